// Stand-in for PRDownloader: downloads each URL to a file off the main thread and reports on the main thread.
package com.downloader;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PRDownloader {
    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "PRDownloader");
        thread.setDaemon(true);
        return thread;
    });
    static volatile PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();
    private static final Set<DownloadRequest> RUNNING = new HashSet<>();

    private PRDownloader() {
    }

    /**
     * The context is ignored in this stub, unlike PRDownloader, which keeps it to open its
     * database of download records.
     */
    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        config = downloaderConfig;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** Stops every running download; none of them calls its listener afterwards. */
    public static void cancelAll() {
        ArrayList<DownloadRequest> requests;
        synchronized (RUNNING) {
            requests = new ArrayList<>(RUNNING);
            RUNNING.clear();
        }
        for (DownloadRequest request : requests) {
            request.cancel();
        }
    }

    static void started(DownloadRequest request) {
        synchronized (RUNNING) {
            RUNNING.add(request);
        }
    }

    static void finished(DownloadRequest request) {
        synchronized (RUNNING) {
            RUNNING.remove(request);
        }
    }
}
