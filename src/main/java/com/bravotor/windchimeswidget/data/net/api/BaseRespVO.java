/*
 * Generic response body with a message, a status code and a typed data payload.
 */
package com.bravotor.windchimeswidget.data.net.api;

import lombok.Data;

@Data
public class BaseRespVO<T> {
    private String msg;
    private Integer code;
    private T data;

    /**
     * Matches any BaseRespVO instance, whatever its type argument.
     */
    public boolean canEqual(Object o) {
        return o instanceof BaseRespVO;
    }
}
