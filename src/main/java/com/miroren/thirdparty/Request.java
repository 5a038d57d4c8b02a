package com.miroren.thirdparty;

import com.miroren.thirdparty.requests.CheckHistoryBaseDto;
import lombok.Data;

/**
 * What a builder hands to Client.sendRequest: the signed body (dto), the openId header and the
 * path appended to the base path.
 */
@Data
public class Request {
    private CheckHistoryBaseDto dto;

    private String openId;

    private String path;
}
