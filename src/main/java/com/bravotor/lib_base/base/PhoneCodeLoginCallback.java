/*
 * Holds a kind and a target for PhoneCodeLoginDialog and defines no behavior of its own.
 */
package com.bravotor.lib_base.base;

public final class PhoneCodeLoginCallback {

    public final int kind;
    public final Object target;

    public PhoneCodeLoginCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
