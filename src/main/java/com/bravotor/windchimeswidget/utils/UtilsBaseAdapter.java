package com.bravotor.windchimeswidget.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * Gson type of a hot-search layer's icon list: a list of string maps.
 */
public final class UtilsBaseAdapter extends TypeToken<List<Map<String, String>>> { }
