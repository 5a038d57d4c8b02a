/*
 * Wraps a single history id for the order-reverse call. The builder's historyId() fills the DTO,
 * and build() returns a new Request with that DTO, the inherited open id and the
 * USER_ORDER_REVERSE path.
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
public class CheckHistoryReverseDto extends CheckHistoryBaseDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer historyId;

    public static class CheckHistoryReverseBuilder extends RequestBuilder {
        CheckHistoryReverseDto dto ;

        public CheckHistoryReverseBuilder historyId(Integer historyId) {
            // The DTO is created lazily, so a build() without historyId() sends a null DTO, and
            // calling historyId() again overwrites the same instance.
            if(this.dto == null){
                this.dto = new CheckHistoryReverseDto();
            }
            dto.setHistoryId(historyId);
            return this;
        }

        @Override
        public Request build(){
            Request request = new Request();
            request.setDto(dto);
            request.setOpenId(openId);
            request.setPath(Endpoint.USER_ORDER_REVERSE);
            return request;
        }
    }
}
