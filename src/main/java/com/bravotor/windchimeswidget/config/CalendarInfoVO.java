/*
 * Holds one calendar cell's date text, lunar date text and a current-day flag, with accessors and
 * constructors from Lombok.
 */
package com.bravotor.windchimeswidget.config;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class CalendarInfoVO {

    /**  日历信息 */
    private String day;

    /**  农历信息 */
    private String chineseDay;

    /**  是否为当前的日期（true，这里需显示不同样式） */
    private boolean isThisDay;

    /**
     * Leaves both texts null and the flag false.
     */
    public CalendarInfoVO() {
        isThisDay = false;
    }
}
