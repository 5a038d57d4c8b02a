/*
 * Field-less serializable parent type for the request DTOs.
 */
package com.miroren.thirdparty.requests;

import lombok.Data;

import java.io.Serializable;

@Data
public class CheckHistoryBaseDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
