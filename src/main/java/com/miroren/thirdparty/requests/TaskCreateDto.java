/*
 * Carries a history id and a deposit flag for the device-rent call. The builder fills one DTO
 * through historyId() and deposit(), and build() sends it with the inherited open id on the
 * DEVICE_RENT path.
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
public class TaskCreateDto extends CheckHistoryBaseDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer historyId;
    /**
     * This is a primitive boolean, so it stays false unless deposit(true) is called, while
     * historyId stays null when unset.
     */
    private boolean deposit;

    public static class TaskCreateBuilder extends RequestBuilder {
        TaskCreateDto dto ;

        public TaskCreateBuilder historyId(Integer historyId) {
            if(this.dto == null){
                this.dto = new TaskCreateDto();
            }
            dto.setHistoryId(historyId);
            return this;
        }

        public TaskCreateBuilder deposit(boolean deposit) {
            if(this.dto == null){
                this.dto = new TaskCreateDto();
            }
            dto.setDeposit(deposit);
            return this;
        }

        @Override
        public Request build(){
            Request request = new Request();
            request.setDto(dto);
            request.setOpenId(openId);
            request.setPath(Endpoint.DEVICE_RENT);
            return request;
        }
    }
}
