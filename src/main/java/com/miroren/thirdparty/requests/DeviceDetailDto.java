/*
 * Carries a terminal value for the device-detail lookup. The builder sets it through terminal(),
 * and build() returns a new Request with the DTO, the inherited open id and the DEVICE_DETAIL
 * path.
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
public class DeviceDetailDto extends CheckHistoryBaseDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String terminal;

    public static class DeviceDetailBuilder extends RequestBuilder {
        DeviceDetailDto dto ;

        public DeviceDetailBuilder terminal(String terminal) {
            // The DTO exists only after terminal() runs; otherwise build() sets a null DTO.
            if(this.dto == null){
                this.dto = new DeviceDetailDto();
            }
            dto.setTerminal(terminal);
            return this;
        }

        @Override
        public Request build(){
            Request request = new Request();
            request.setDto(dto);
            request.setOpenId(openId);
            request.setPath(Endpoint.DEVICE_DETAIL);
            return request;
        }
    }
}
