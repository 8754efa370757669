/*
 * Describes a request for a paged order list and the shape of its reply. The request carries a
 * page number and a page size, and getApi gives the endpoint path. The reply holds a total count,
 * a status code and message, and the order rows. Each row keeps its identifiers, goods, payment
 * type, status, amount and refund details, with most times and refund values kept as strings.
 */
package com.bravotor.windchimeswidget.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class GetOrderListApi implements IRequestApi {
    /**
     * Has no default, so it stays null until a caller sets it.
     */
    private Integer pageNum;
    /**
     * Defaults to 20 when the caller does not set it.
     */
    private Integer pageSize = 20;

    @Override
    @NonNull
    public String getApi() {
        return "/app/order/order-list";
    }

    @Data
    public static class GetOrderListDTO {

        private Integer total;
        private Integer code;
        private String msg;
        private List<RowsDTO> rows;

        @NoArgsConstructor
        @Data
        public static class RowsDTO {

            private Long id;
            private Object cancelVip;
            private String tradeNo;
            private Object payNo;
            private String goodsName;
            private Long goodsId;
            private Integer payType;
            private Integer orderStatus;
            private Double amount;
            private String refundOrderNumber;
            private String refundStatus;
            private String refundAmount;
            private String createTime;
            private String updateBy;
            private String updateTime;
            private String payTime;
            private String refundTime;
        }
    }
}
