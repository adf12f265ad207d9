// Stand-in for PRDownloader's PRDownloaderConfig: the default timeouts of every download.
package com.downloader;

public final class PRDownloaderConfig {
    final int readTimeout;
    final int connectTimeout;

    private PRDownloaderConfig(int readTimeout, int connectTimeout) {
        this.readTimeout = readTimeout;
        this.connectTimeout = connectTimeout;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int readTimeout = 20_000;
        private int connectTimeout = 20_000;

        private Builder() {
        }

        /** Accepted for its form: the stand-in keeps no download records and resumes nothing. */
        public Builder setDatabaseEnabled(boolean enabled) {
            return this;
        }

        public Builder setReadTimeout(int millis) {
            readTimeout = millis;
            return this;
        }

        public Builder setConnectTimeout(int millis) {
            connectTimeout = millis;
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig(readTimeout, connectTimeout);
        }
    }
}
