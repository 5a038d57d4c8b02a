package com.miroren.thirdparty;

import lombok.Data;

/**
 * The envelope of every answer: result 1 means success, data holds the JSON text of the payload,
 * and msg the server's message.
 */
@Data
public class Response {
    private Integer result;

    private String msg;

    private String data;
}
