// Stand-in for PRDownloader's Error: why a download failed (an HTTP error answer, or a connection exception).
package com.downloader;

public final class Error {
    private final boolean serverError;
    private final int responseCode;
    private final String serverErrorMessage;
    private final Exception connectionException;

    Error(boolean serverError, int responseCode, String serverErrorMessage, Exception connectionException) {
        this.serverError = serverError;
        this.responseCode = responseCode;
        this.serverErrorMessage = serverErrorMessage;
        this.connectionException = connectionException;
    }

    public boolean isServerError() {
        return serverError;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }

    public Exception getConnectionException() {
        return connectionException;
    }

    @Override
    public String toString() {
        return serverError ? "Error{HTTP " + responseCode + "}" : "Error{" + connectionException + "}";
    }
}
