/*
 * Generic paged response body: message, status code, one page of rows and total count, with
 * Lombok-generated members.
 */
package com.bravotor.windchimeswidget.data.net.api;

import java.util.List;

import lombok.Data;

@Data
public class BasePageListRespVO<T> {
    private String msg;
    private Integer code;
    private List<T> rows;
    private Integer total;

    /**
     * Because of type erasure, this accepts any BasePageListRespVO, whatever its type argument.
     */
    public boolean canEqual(Object o) {
        return o instanceof BasePageListRespVO;
    }
}
