package com.miroren.thirdparty;

/**
 * Parent of every request builder; openId is common to all requests.
 */
public abstract class RequestBuilder {
    protected String openId;

    public RequestBuilder openId(String openId) {
        this.openId = openId;
        return this;
    }

    public abstract Request build();
}
