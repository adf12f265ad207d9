// Stand-in for PRDownloader's DownloadRequest: fetches the URL over HttpURLConnection into a temp file, then renames it.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class DownloadRequest {
    private final String url;
    private final String dirPath;
    private final String fileName;
    private final int connectTimeout;
    private final int readTimeout;
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;

    DownloadRequest(String url, String dirPath, String fileName, int connectTimeout, int readTimeout) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    /**
     * Returns nothing here, whereas PRDownloader's start returns the download's id.
     */
    public void start(OnDownloadListener listener) {
        PRDownloader.started(this);
        PRDownloader.EXECUTOR.execute(() -> {
            Error error = download();
            PRDownloader.finished(this);
            new Handler(Looper.getMainLooper()).post(() -> {
                // cancelAll runs on the main thread too, so a cancelled download never reports.
                if (cancelled) return;
                if (error == null) listener.onDownloadComplete();
                else listener.onError(error);
            });
        });
    }

    void cancel() {
        cancelled = true;
        HttpURLConnection open = connection;
        if (open != null) open.disconnect();
    }

    /** Returns null when the file is in place. */
    private Error download() {
        File dir = new File(dirPath);
        File temp = new File(dir, fileName + ".download");
        int code = 0;
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            connection = conn;
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                InputStream err = conn.getErrorStream();
                return new Error(true, code, err == null ? conn.getResponseMessage() : readText(err), null);
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                for (int n; !cancelled && (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            }
            if (cancelled) throw new IOException("Cancelled");
            File target = new File(dir, fileName);
            if (!temp.renameTo(target)) throw new IOException("Cannot rename " + temp + " to " + target);
            return null;
        } catch (IOException | RuntimeException e) {
            temp.delete();
            return new Error(false, code, null, e);
        } finally {
            HttpURLConnection open = connection;
            if (open != null) open.disconnect();
        }
    }

    private static String readText(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) text.write(buffer, 0, n);
            return text.toString(StandardCharsets.UTF_8.name());
        }
    }
}
