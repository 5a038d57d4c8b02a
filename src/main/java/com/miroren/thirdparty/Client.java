/*
 * Checks a secret key, platform id and base path, then builds one Config and one RequesterImpl
 * that every later sendRequest call delegates to. Instances come only through Builder, whose
 * build() runs the checks and throws ClientException on the first bad value.
 */
package com.miroren.thirdparty;

import org.apache.commons.lang3.StringUtils;

public class Client {

    private Requester requester;

    /**
     * Each check throws before a Config is created, so a Client never exists without a requester.
     */
    private Client(String secretKey, Integer platformId, String basePath) throws ClientException {
        if (StringUtils.isBlank(secretKey)) {
            throw ClientException.build("SECRETKEY_ERROR");
        }
        // The null test runs first so that unboxing in platformId<=0 cannot throw; 0 or -5 both
        // give PLATFORMID_ERROR.
        if (platformId==null||platformId<=0) {
            throw ClientException.build("PLATFORMID_ERROR");
        }
        if (StringUtils.isBlank(basePath)) {
            throw ClientException.build("BASEPATH_ERROR");
        }
        // The API version is fixed from Endpoint and cannot be set by callers.
        Config config = new Config(Endpoint.API_VERSION, secretKey, platformId, basePath);
        requester = new RequesterImpl(config);
    }

    public static class Builder {
        String secretKey;
        Integer platformId;
        String basePath;
        public Builder secretKey(String secretKey) {
            this.secretKey=secretKey;
            return this;
        }
        public Builder platformId(Integer platformId) {
            this.platformId=platformId;
            return this;
        }
        public Builder basePath(String basePath) {
            this.basePath=basePath;
            return this;
        }
        public Client build() throws ClientException {
            return new Client(secretKey,platformId,basePath);
        }
    }

    /**
     * The Class argument decides what the response data is parsed into.
     */
    public <T> T sendRequest(Request request, Class<T> cla) throws ClientException {
        return requester.sendRequest(request, cla);
    }
}
