/*
 * Immutable holder of the four values RequesterImpl reads on each request: version, signing key,
 * platform id and base URL; Lombok @Data supplies the getters.
 */
package com.miroren.thirdparty;

import lombok.Data;

@Data
public final class Config {
    private final String apiVersion;

    private final String secretKey;

    private final Integer platformId;

    private final String basePath;

    public Config(String apiVersion, String secretKey, Integer platformId, String basePath) {
        this.apiVersion = apiVersion;
        this.secretKey = secretKey;
        this.platformId = platformId;
        this.basePath = basePath;
    }
    /**
     * Private, so it cannot be called from outside the class.
     */
    private Config(){
        this.apiVersion = null;
        this.secretKey = null;
        this.platformId = null;
        this.basePath = null;
    }
}
