// Stand-in for PRDownloader's OnDownloadListener: one of the two is called on the main thread.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
