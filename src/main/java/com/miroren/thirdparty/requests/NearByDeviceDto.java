/*
 * Collects coordinates and a count for the nearby-device query. Five chained builder setters fill
 * one lazily created DTO, and build() packs it with the inherited open id and the DEVICE_NEARBY
 * path into a new Request. The setters may be called in any order or skipped.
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
public class NearByDeviceDto extends CheckHistoryBaseDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * These fields use boxed types, so any value not set through the builder stays null rather
     * than zero.
     */
    private Double lngCen;
    private Double latCen;
    private Double myLng;
    private Double myLat;
    private Integer count;

    public static class NearByDeviceBuilder extends RequestBuilder {
        NearByDeviceDto dto;

        public NearByDeviceBuilder lngCen(Double lngCen){
            // Each setter repeats this null check, so whichever runs first creates the DTO and the
            // rest write into that same instance.
            if(this.dto == null){
                this.dto = new NearByDeviceDto();
            }
            this.dto.setLngCen(lngCen);
            return this;
        }

        public NearByDeviceBuilder latCen(Double latCen){
            if(this.dto == null){
                this.dto = new NearByDeviceDto();
            }
            this.dto.setLatCen(latCen);
            return this;
        }

        public NearByDeviceBuilder myLng(Double myLng){
            if(this.dto == null){
                this.dto = new NearByDeviceDto();
            }
            this.dto.setMyLng(myLng);
            return this;
        }

        public NearByDeviceBuilder myLat(Double myLat){
            if(this.dto == null){
                this.dto = new NearByDeviceDto();
            }
            this.dto.setMyLat(myLat);
            return this;
        }

        public NearByDeviceBuilder count(Integer count){
            if(this.dto == null){
                this.dto = new NearByDeviceDto();
            }
            this.dto.setCount(count);
            return this;
        }

        @Override
        public Request build(){
            Request request = new Request();
            request.setDto(dto);
            request.setOpenId(openId);
            request.setPath(Endpoint.DEVICE_NEARBY);
            return request;
        }
    }
}
