/*
 * Lists the literal keywords and looks them up by name, ignoring case, through a table keyed by
 * lowercase names.
 */
package com.bytedance.adsdk.expr.token;

import java.util.HashMap;

public enum LiteralKeyword implements NodeType {
    TRUE, FALSE, NULL;

    public static final HashMap byName = new HashMap(128);

    static {
        for (LiteralKeyword keyword : LiteralKeyword.values()) {
            byName.put(keyword.name().toLowerCase(), keyword);
        }
    }

    /**
     * Unknown names return null.
     */
    public static LiteralKeyword fromName(String name) {
        return (LiteralKeyword) byName.get(name.toLowerCase());
    }
}
