/*
 * Makes one signed HTTP POST per call. It serializes the request's dto to JSON, signs that body
 * with HMAC-SHA256 under the secret key, and sends platform id, signature, openId and version as
 * headers. A 200 reply is parsed as a Response envelope. When result is 1, its data is parsed
 * again into the caller's class; any other result or HTTP status becomes a ClientException.
 */
package com.miroren.thirdparty;

import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.digest.HmacAlgorithm;
import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpStatus;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;

import java.util.Map;

public class RequesterImpl implements Requester {

    Config config;

    public RequesterImpl(Config config) {
        this.config = config;
    }

    @Override
    public <T> T sendRequest(Request request, Class<T> cla) throws ClientException {
        String body = JSONObject.toJSONString(request.getDto());
        // The signature covers exactly the string sent as the body, so the body must not be
        // serialized again between signing and sending.
        String signature = SecureUtil.hmac(HmacAlgorithm.HmacSHA256,
                config.getSecretKey()).digestHex(body);
        Map<String, String> headers = Maps.newHashMap();
        headers.put("platform_id", String.valueOf(config.getPlatformId()));
        headers.put("signature", signature);
        headers.put("openId", request.getOpenId());
        headers.put("softVersion", config.getApiVersion());
        // The URL is base path plus the request's path, with no separator added, so one of them
        // must supply the slash.
        HttpResponse response = HttpUtil
                .createPost(config.getBasePath() + request.getPath())
                .addHeaders(headers)
                .body(body)
                .execute();
        // Other statuses skip body parsing; a 404 throws ClientException built from HTTP_CODE:404.
        if (response.getStatus() == HttpStatus.HTTP_OK) {
            Response resp = JSONObject.parseObject(response.body(), Response.class);
            // Checking for 1 as an int needs getResult() to return a value, never null, or
            // unboxing throws.
            if (resp.getResult() == 1) {
                return JSONObject.parseObject(resp.getData(), cla);
            } else {
                throw ClientException.build(resp);

            }
        } else {
            throw ClientException.build("HTTP_CODE:" + response.getStatus());
        }

    }

}
