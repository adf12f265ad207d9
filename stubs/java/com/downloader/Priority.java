// Stand-in for PRDownloader's Priority.
package com.downloader;

public enum Priority {
    IMMEDIATE
}
