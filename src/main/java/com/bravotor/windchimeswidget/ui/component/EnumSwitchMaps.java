/*
 * Holds two lookup tables that turn a layer enum constant's ordinal into a fixed case number from
 * 1 upward, so a switch can branch on that number rather than on the ordinal itself. Both tables
 * are filled once in the static initializer, and any ordinal not assigned keeps the default 0,
 * which matches no numbered case. Each assignment sits in its own try block that swallows
 * NoSuchFieldError. If an enum no longer has one of the named constants, only that slot stays 0
 * and class initialization still completes.
 */
package com.bravotor.windchimeswidget.ui.component;

import com.bravotor.windchimeswidget.config.LayerAnimTypeEnum;
import com.bravotor.windchimeswidget.config.LayerTypeEnum;

/**
 * Ordinal lookup tables for switches over the layer enums.
 */
public abstract class EnumSwitchMaps {
    /**
     * Sized from values().length so every ordinal of LayerAnimTypeEnum is a valid index; none
     * through RotateSecondHand map to 1 through 4.
     */
    public static final int[] $SwitchMap$com$shts$windchimeswidget$config$LayerAnimTypeEnum = new int[LayerAnimTypeEnum.values().length];
    public static final int[] $SwitchMap$com$shts$windchimeswidget$config$LayerTypeEnum;

    static {
        try {
            $SwitchMap$com$shts$windchimeswidget$config$LayerAnimTypeEnum[LayerAnimTypeEnum.none.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$shts$windchimeswidget$config$LayerAnimTypeEnum[LayerAnimTypeEnum.UniformRotate.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$shts$windchimeswidget$config$LayerAnimTypeEnum[LayerAnimTypeEnum.SlowDownRotate.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$shts$windchimeswidget$config$LayerAnimTypeEnum[LayerAnimTypeEnum.RotateSecondHand.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$shts$windchimeswidget$config$LayerTypeEnum = new int[LayerTypeEnum.values().length];
        try {
            $SwitchMap$com$shts$windchimeswidget$config$LayerTypeEnum[LayerTypeEnum.Integer.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$shts$windchimeswidget$config$LayerTypeEnum[LayerTypeEnum.String.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$shts$windchimeswidget$config$LayerTypeEnum[LayerTypeEnum.Countdown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$shts$windchimeswidget$config$LayerTypeEnum[LayerTypeEnum.Image.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$shts$windchimeswidget$config$LayerTypeEnum[LayerTypeEnum.ImageAnimation.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$shts$windchimeswidget$config$LayerTypeEnum[LayerTypeEnum.calendar.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$shts$windchimeswidget$config$LayerTypeEnum[LayerTypeEnum.progressBar.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$shts$windchimeswidget$config$LayerTypeEnum[LayerTypeEnum.hotSearch.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$shts$windchimeswidget$config$LayerTypeEnum[LayerTypeEnum.todoList.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
