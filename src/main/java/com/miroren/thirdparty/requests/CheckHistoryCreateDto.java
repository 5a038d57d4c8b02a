/*
 * Holds a terminal value and builds a Request for the order-create endpoint. The nested builder
 * fills the DTO through chained calls, then build() wraps that DTO, the inherited open id and a
 * fixed path into a new Request.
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
public class CheckHistoryCreateDto extends CheckHistoryBaseDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String terminal;

    public static class CheckHistoryCreateBuilder extends RequestBuilder {
        CheckHistoryCreateDto dto ;

        public CheckHistoryCreateBuilder terminal(String terminal) {
            // The DTO is created lazily on the first setter call, so if terminal() is never
            // called, build() passes a null DTO.
            if(this.dto == null){
                this.dto = new CheckHistoryCreateDto();
            }
            dto.setTerminal(terminal);
            return this;
        }

        @Override
        public Request build(){
            Request request = new Request();
            request.setDto(dto);
            request.setOpenId(openId);
            request.setPath(Endpoint.USER_ORDER_CREATE);
            return request;
        }
    }
}
