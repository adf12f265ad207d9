// Stand-in for PRDownloader's DownloadRequestBuilder: a download's URL, target file and timeouts.
package com.downloader;

public final class DownloadRequestBuilder {
    private final String url;
    private final String dirPath;
    private final String fileName;
    private int connectTimeout = PRDownloader.config.connectTimeout;
    private int readTimeout = PRDownloader.config.readTimeout;

    DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequestBuilder setConnectTimeout(int millis) {
        connectTimeout = millis;
        return this;
    }

    public DownloadRequestBuilder setReadTimeout(int millis) {
        readTimeout = millis;
        return this;
    }

    /** Accepted for its form: every download starts at once, so the priority changes nothing. */
    public DownloadRequestBuilder setPriority(Priority priority) {
        return this;
    }

    public DownloadRequest build() {
        return new DownloadRequest(url, dirPath, fileName, connectTimeout, readTimeout);
    }
}
