/*
 * Carries a history id and a deposit flag for the order-paid call. Its builder collects both
 * through chained setters, and build() packs them, the inherited open id and the USER_ORDER_PAID
 * path into a new Request.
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
public class CheckHistoryPaidDto extends CheckHistoryBaseDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * This field is primitive, so it reads false whenever depositPay() is not called, even if
     * historyId() already created the DTO.
     */
    private boolean depositPay;
    private Integer historyId;

    public static class CheckHistoryPaidBuilder extends RequestBuilder {
        CheckHistoryPaidDto dto ;

        public CheckHistoryPaidBuilder historyId(Integer historyId) {
            // Both setters share this lazy creation, so either may be called first and both fill
            // the same DTO.
            if(this.dto == null){
                this.dto = new CheckHistoryPaidDto();
            }
            dto.setHistoryId(historyId);
            return this;
        }

        public CheckHistoryPaidBuilder depositPay(boolean depositPay) {
            if(this.dto == null){
                this.dto = new CheckHistoryPaidDto();
            }
            dto.setDepositPay(depositPay);
            return this;
        }

        @Override
        public Request build(){
            Request request = new Request();
            request.setDto(dto);
            request.setOpenId(openId);
            request.setPath(Endpoint.USER_ORDER_PAID);
            return request;
        }
    }
}
