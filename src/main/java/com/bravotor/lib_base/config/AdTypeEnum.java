/*
 * Ad kinds keyed by a numeric string code, with lookups by code or by declaration position that
 * both fall back to unknown.
 */
package com.bravotor.lib_base.config;

import java.util.Objects;

public enum AdTypeEnum {
    unknown(""),
    splash("1"),
    interaction("2"),
    banner("3"),
    multipleSplash("4"),
    multipleInteraction("5"),
    infoFlow("6"),
    reward("7");

    String index;

    AdTypeEnum(String index) {
        this.index = index;
    }

    /**
     * The lookup is a linear scan using null-tolerant equality. A null or unmatched code gives
     * unknown, and "" matches unknown itself.
     */
    public static AdTypeEnum get(String index) {
        for (AdTypeEnum value : AdTypeEnum.values()) {
            if (Objects.equals(value.index, index)) {
                return value;
            }
        }
        return unknown;
    }

    /**
     * Position 0 is unknown, so valueOf(1) gives splash. A position out of range gives unknown
     * instead of throwing.
     */
    public static AdTypeEnum valueOf(int position) {
        if (position < 0 || position >= values().length) return unknown;
        return values()[position];
    }
}
