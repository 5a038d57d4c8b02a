/*
 * Field-less DTO whose builder yields a Request aimed at the USER_ORDER_UNPAID path, carrying only
 * the inherited open id.
 */
package com.miroren.thirdparty.requests;

import com.miroren.thirdparty.Endpoint;
import com.miroren.thirdparty.Request;
import com.miroren.thirdparty.RequestBuilder;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = false)
public class CheckHistoryUnpaidDto extends CheckHistoryBaseDto implements Serializable {
    private static final long serialVersionUID = 1L;

    public static class CheckHistoryUnpaidBuilder extends RequestBuilder {
        /**
         * No method here assigns this field, so build() always hands the request a null DTO.
         */
        CheckHistoryUnpaidDto dto ;
        @Override
        public Request build(){
            Request request = new Request();
            request.setDto(dto);
            request.setOpenId(openId);
            request.setPath(Endpoint.USER_ORDER_UNPAID);
            return request;
        }
    }
}
