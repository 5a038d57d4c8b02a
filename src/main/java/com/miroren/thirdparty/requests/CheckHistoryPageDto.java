/*
 * Carries the page number and size of an order-list query, and a builder that wraps them with the
 * caller's openId into a Request aimed at Endpoint.USER_ORDER_LIST.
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
public class CheckHistoryPageDto extends CheckHistoryBaseDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer pageNo;
    private Integer pageSize;

    /**
     * Builds the /user/order/list request. Either setter creates the DTO on first use; if neither
     * is called, build() passes a null dto.
     */
    public static class CheckHistoryPageBuilder extends RequestBuilder {
        /**
         * Both setters fill this one instance, so a repeated call overwrites the earlier value;
         * build() hands over this same reference, so setter calls after build() still change a
         * Request already built.
         */
        CheckHistoryPageDto dto ;

        public CheckHistoryPageBuilder pageNo(Integer pageNo) {
            if(this.dto == null){
                this.dto = new CheckHistoryPageDto();
            }
            dto.setPageNo(pageNo);
            return this;
        }

        public CheckHistoryPageBuilder pageSize(Integer pageSize) {
            if(this.dto == null){
                this.dto = new CheckHistoryPageDto();
            }
            dto.setPageSize(pageSize);
            return this;
        }

        @Override
        public Request build(){
            Request request = new Request();
            request.setDto(dto);
            request.setOpenId(openId);
            request.setPath(Endpoint.USER_ORDER_LIST);
            return request;
        }
    }
}
