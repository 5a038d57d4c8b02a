/*
 * Sends a Request and parses the reply data into the given class.
 */
package com.miroren.thirdparty;

public interface Requester {
    <T> T sendRequest(Request request, Class<T> cla) throws ClientException;
}
