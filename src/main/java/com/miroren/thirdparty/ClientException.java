package com.miroren.thirdparty;

import lombok.Getter;

/**
 * Thrown for a setting that fails Client's checks, an HTTP status other than 200, or a response
 * whose result is not 1; in the last case the whole response is kept.
 */
@Getter
public class ClientException extends Exception {
    private static final long serialVersionUID = 1L;

    private final Response response;

    private ClientException(String message, Response response) {
        super(message);
        this.response = response;
    }

    public static ClientException build(String message) {
        return new ClientException(message, null);
    }

    public static ClientException build(Response response) {
        return new ClientException(String.valueOf(response), response);
    }
}
