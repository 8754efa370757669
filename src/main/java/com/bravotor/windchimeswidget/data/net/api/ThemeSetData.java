/*
 * Holds a set name and an enabled flag, with Lombok-generated accessors.
 */
package com.bravotor.windchimeswidget.data.net.api;

import lombok.Data;

@Data
public class ThemeSetData {
    private String setName;
    private boolean isEnable;
}
