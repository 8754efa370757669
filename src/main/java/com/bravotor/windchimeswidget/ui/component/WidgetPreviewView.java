/*
 * Renders a live preview of a configured widget inside this FrameLayout. setupWidgetConfig sizes
 * this view and a centred inner container from the config's dp size, derives the pixel scale and
 * runs every layer's init script. It then sends each visible layer to a builder chosen by its
 * type. Each builder draws its content into an ImageView, wraps it in an animation frame from
 * inflateAnimLayout, and hands it to attachLayer, which positions it and returns click rectangles.
 * The collected rectangles become one click overlay, added last so it sits above every layer;
 * container, scale, containerWidth, containerHeight and properties must be set before any builder
 * runs.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.bravotor.windchimeswidget.config.ClickRectVO;
import com.bravotor.windchimeswidget.config.ClickTypeEnum;
import com.bravotor.windchimeswidget.config.ImageAnimationVO;
import com.bravotor.windchimeswidget.config.LayerAnimTypeEnum;
import com.bravotor.windchimeswidget.config.ParamTypeEnum;
import com.bravotor.windchimeswidget.config.TodoListItemVO;
import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;
import com.bravotor.windchimeswidget.databinding.AnimLayoutFanRotateRunningBinding;
import com.bravotor.windchimeswidget.databinding.AnimLayoutFanRotateStoppingBinding;
import com.bravotor.windchimeswidget.databinding.AnimLayoutNoneBinding;
import com.bravotor.windchimeswidget.databinding.AnimLayoutTimeRotateSecondHandBinding;
import com.bravotor.windchimeswidget.databinding.LayerClickRectBinding;
import com.bravotor.windchimeswidget.databinding.LayerImageBinding;
import com.bravotor.windchimeswidget.databinding.WidgetTodolistItemBinding;
import com.bravotor.windchimeswidget.utils.CalendarWidgetUtils;
import com.bravotor.windchimeswidget.utils.HotSearchUtils;
import com.bravotor.windchimeswidget.utils.WidgetUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.UriUtils;
import com.google.gson.reflect.TypeToken;

public class WidgetPreviewView extends FrameLayout {
    public static final int ZERO_VALUE = 0;
    /**
     * Inner frame holding every layer and the click overlay; created once by setupWidgetConfig and
     * emptied on each later call.
     */
    public FrameLayout container = null;
    //布局的尺寸
    public int viewWidth;
    /**
     * Pixel size of this view, including the margin that setupWidgetConfig leaves around the
     * widget.
     */
    public int viewHeight;
    public int containerWidth;
    public int containerHeight;
    /**
     * Pixels per config unit, set to containerHeight divided by the config height; every layer
     * width, height, margin, padding and font size is multiplied by it.
     */
    public double scale = 1.0;
    public WidgetConfigBO widgetConfig;
    /**
     * Property map taken from the config; layer content and style values that name a key or a
     * "$[...]" expression are looked up here through CalendarWidgetUtils.resolveProperty.
     */
    public Map properties;

    public WidgetPreviewView(@NonNull Context context) {
        super(context);
    }

    public WidgetPreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetPreviewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Builds the click overlay from one inflated layout that holds a fixed set of click slots,
     * slot i being found by the ids WidgetUtils gives for index i. An id of -1 means there is no
     * slot for that index, so rectangles beyond the available slots are skipped.
     */
    private void setupClickLayer(List<ClickRectVO> clickRectVOList) {
        //构建蒙版
        LayerClickRectBinding binding = LayerClickRectBinding.inflate(LayoutInflater.from(getContext()));
        for (int i = 0; i < clickRectVOList.size(); i++) {
            ClickRectVO clickRectVO = clickRectVOList.get(i);
            int frameLayoutId = WidgetUtils.getFlBoxClickId(i);
            int imageViewId = WidgetUtils.getIvClickId(i);
            // A slot whose id exists but is not found in this layout is also skipped.
            if (frameLayoutId == -1 || imageViewId == -1) continue;
            FrameLayout flBoxClick = binding.rootLayout.findViewById(frameLayoutId);
            ImageView ivClick = binding.rootLayout.findViewById(imageViewId);
            if (flBoxClick == null || ivClick == null) {
                continue;
            }
            // A null type, the none type, or a script/URI type with an empty payload leaves the
            // slot hidden.
            if (clickRectVO.getClickType() == null) {
                continue;
            }
            if (clickRectVO.getClickType() == ClickTypeEnum.none) {
                continue;
            }
            if (clickRectVO.getClickType() == ClickTypeEnum.clickScript) {
                if (TextUtils.isEmpty(clickRectVO.getClickScript())) {
                    continue;
                }
                // Mode 0 runs the payload as a script; mode 1 further down treats the same
                // getClickScript payload as a scheme URI.
                ivClick.setOnClickListener(new PreviewClickListener(this, clickRectVO, 0));
            } else if (clickRectVO.getClickType() == ClickTypeEnum.jumpSchemeUri) {
                if (TextUtils.isEmpty(clickRectVO.getClickScript())) {
                    continue;
                }
                ivClick.setOnClickListener(new PreviewClickListener(this, clickRectVO, 1));
            }
            // The rectangle's four values are distances from the container edges, used as padding
            // so the inner ImageView covers exactly the clickable area. Any other click type
            // reaches here without a listener but is still laid out and shown.
            flBoxClick.setPadding(clickRectVO.getLeft(), clickRectVO.getTop(), clickRectVO.getRight(), clickRectVO.getBottom());
            flBoxClick.setVisibility(View.VISIBLE);
        }
        // Added after all layers, so the overlay is drawn on top of them.
        container.addView(binding.rootLayout);
    }

    /**
     * Returns a fresh animation wrapper frame for one layer, chosen from the "layerAnimation"
     * style value.
     */
    public final FrameLayout inflateAnimLayout(WidgetConfigBO.LayersBO layersBO) {
        try {
            String layerAnimationName = layersBO.getStyle().get("layerAnimation");
            LayerAnimTypeEnum layerAnimTypeEnum = LayerAnimTypeEnum.valueNameOf(layerAnimationName);
            // When the style value does not map to a known animation, it is treated as a property
            // reference, resolved through properties, and its data is mapped again.
            if (layerAnimTypeEnum == LayerAnimTypeEnum.none) {
                String layerAnimationValue = CalendarWidgetUtils.resolveProperty(layerAnimationName, properties).getData().toString();
                layerAnimTypeEnum = LayerAnimTypeEnum.valueNameOf(layerAnimationValue);
            }
            // The three named animations get their own layouts; every other value, and any
            // exception from a missing style or property, falls back to the plain none layout.
            switch (layerAnimTypeEnum) {
                case UniformRotate:
                    return AnimLayoutFanRotateRunningBinding.inflate(LayoutInflater.from(getContext())).getRoot();
                case SlowDownRotate:
                    return AnimLayoutFanRotateStoppingBinding.inflate(LayoutInflater.from(getContext())).getRoot();
                case RotateSecondHand:
                    return AnimLayoutTimeRotateSecondHandBinding.inflate(LayoutInflater.from(getContext())).getRoot();
                default:
                    return AnimLayoutNoneBinding.inflate(LayoutInflater.from(getContext())).getRoot();
            }
        } catch (Exception ignored) {
        }
        return AnimLayoutNoneBinding.inflate(LayoutInflater.from(getContext())).getRoot();
    }

    /**
     * Draws a month calendar into a bitmap sized to the layer, using separate styles for weekday
     * headers, dates and lunar text. Each style also has a "select" variant passed alongside the
     * normal one.
     */
    public final ClickRectVO[] buildCalendarLayer(WidgetConfigBO.LayersBO layersBO) {
        FrameLayout frameLayout = inflateAnimLayout(layersBO);
        LayerImageBinding binding = LayerImageBinding.inflate(LayoutInflater.from(getContext()));
        //构建位图
        int containerWidth = (int) (layersBO.getWidth() * scale);
        int containerHeight = (int) (layersBO.getHeight() * scale);
        // The current time is what drawCalendarBitmap receives as the calendar's moment.
        long timestamp = System.currentTimeMillis(); // 获取当前时间戳
        //获取字体与尺寸
        int defaultColor = Color.BLACK;
        // Fallback font size used when a style block cannot be read, for example scale 2.5 gives
        // 2.5 * 16 / 5 = 8.
        int defaultTextSize = (int) (scale * 16.0 / 5.0);
        Map<String, String> style = layersBO.getStyle();
        //解析星期
        int week_color = defaultColor;
        int week_selectColor = defaultColor;
        float week_fontSize = defaultTextSize;
        float week_selectFontSize = defaultTextSize;
        Typeface week_typeface = Typeface.DEFAULT;
        Typeface week_selectTypeface = Typeface.DEFAULT;
        // The weekday style is a JSON string; every listed key is required. Results are copied
        // into the outer variables only after all reads succeed, so one missing key or bad value
        // keeps the whole block at its black/default fallback.
        try {
            String weekStyle = Objects.requireNonNull(style.get("weekStyle"), "样式为空");
            JsonObject weekStyleJson = JsonParser.parseString(weekStyle).getAsJsonObject();
            String colorStr = weekStyleJson.get("color").getAsString();
            int color = CalendarWidgetUtils.parseColorValue(colorStr, properties);
            int selectColor = CalendarWidgetUtils.parseColorValue(weekStyleJson.get("selectColor").getAsString(), properties);
            float fontSize = CalendarWidgetUtils.resolveDimension(weekStyleJson.get("fontSize").getAsString(), scale, properties);
            float selectFontSize = CalendarWidgetUtils.resolveDimension(weekStyleJson.get("selectFontSize").getAsString(), scale, properties);
            // Opacity is a 0–100 percentage defaulting to 100; for example 50 becomes an alpha
            // fraction of 0.5 on the parsed colour.
            double opacity = weekStyleJson.has("opacity") ? weekStyleJson.get("opacity").getAsDouble() : 100.0;
            double selectOpacity = weekStyleJson.has("selectOpacity") ? weekStyleJson.get("selectOpacity").getAsDouble() : 100.0;
            color = ColorUtils.setAlphaComponent(color, (float) opacity / 100f);
            selectColor = ColorUtils.setAlphaComponent(selectColor, (float) selectOpacity / 100f);
            int fontStyle = CalendarWidgetUtils.resolveFontStyle(weekStyleJson.get("fontStyle").getAsString(), weekStyleJson.get("fontWeight").getAsString(), properties);
            String fontFamily = weekStyleJson.get("fontFamily").getAsString();
            int selectFontStyle = CalendarWidgetUtils.resolveFontStyle(weekStyleJson.get("selectFontStyle").getAsString(), weekStyleJson.get("selectFontWeight").getAsString(), properties);
            String selectFontFamily = weekStyleJson.get("selectFontFamily").getAsString();
            Typeface typeface = CalendarWidgetUtils.loadTypeface(getContext(), fontFamily);
            Typeface selectTypeface = CalendarWidgetUtils.loadTypeface(getContext(), selectFontFamily);
            week_color = color;
            week_selectColor = selectColor;
            week_fontSize = fontSize;
            week_selectFontSize = selectFontSize;
            // Typeface.create combines the loaded family with the style bits that resolveFontStyle
            // derived from fontStyle and fontWeight.
            week_typeface = Typeface.create(typeface, fontStyle);
            week_selectTypeface = Typeface.create(selectTypeface, selectFontStyle);
        } catch (Exception ignore) {
        }
        //解析日期
        int date_color = defaultColor;
        int date_selectColor = defaultColor;
        float date_fontSize = defaultTextSize;
        float date_selectFontSize = defaultTextSize;
        Typeface date_typeface = Typeface.DEFAULT;
        Typeface date_selectTypeface = Typeface.DEFAULT;
        // Same parsing as the weekday block, for the date numbers, with the same all-or-nothing
        // fallback.
        try {
            String dateStyle = Objects.requireNonNull(style.get("dateStyle"), "样式为空");
            JsonObject dateStyleJson = JsonParser.parseString(dateStyle).getAsJsonObject();
            int color = CalendarWidgetUtils.parseColorValue(dateStyleJson.get("color").getAsString(), properties);
            int selectColor = CalendarWidgetUtils.parseColorValue(dateStyleJson.get("selectColor").getAsString(), properties);
            double opacity = dateStyleJson.has("opacity") ? dateStyleJson.get("opacity").getAsDouble() : 100.0;
            double selectOpacity = dateStyleJson.has("selectOpacity") ? dateStyleJson.get("selectOpacity").getAsDouble() : 100.0;
            color = ColorUtils.setAlphaComponent(color, (float) opacity / 100f);
            selectColor = ColorUtils.setAlphaComponent(selectColor, (float) selectOpacity / 100f);
            float fontSize = CalendarWidgetUtils.resolveDimension(dateStyleJson.get("fontSize").getAsString(), scale, properties);
            float selectFontSize = CalendarWidgetUtils.resolveDimension(dateStyleJson.get("selectFontSize").getAsString(), scale, properties);
            int fontStyle = CalendarWidgetUtils.resolveFontStyle(dateStyleJson.get("fontStyle").getAsString(), dateStyleJson.get("fontWeight").getAsString(), properties);
            String fontFamily = dateStyleJson.get("fontFamily").getAsString();
            int selectFontStyle = CalendarWidgetUtils.resolveFontStyle(dateStyleJson.get("selectFontStyle").getAsString(), dateStyleJson.get("selectFontWeight").getAsString(), properties);
            String selectFontFamily = dateStyleJson.get("selectFontFamily").getAsString();
            Typeface typeface = CalendarWidgetUtils.loadTypeface(getContext(), fontFamily);
            Typeface selectTypeface = CalendarWidgetUtils.loadTypeface(getContext(), selectFontFamily);
            date_color = color;
            date_selectColor = selectColor;
            date_fontSize = fontSize;
            date_selectFontSize = selectFontSize;
            date_typeface = Typeface.create(typeface, fontStyle);
            date_selectTypeface = Typeface.create(selectTypeface, selectFontStyle);
        } catch (Exception ignore) {
        }

        //解析农历
        int lunar_color = defaultColor;
        int lunar_selectColor = defaultColor;
        float lunar_fontSize = defaultTextSize;
        float lunar_selectFontSize = defaultTextSize;
        Typeface lunar_typeface = Typeface.DEFAULT;
        Typeface lunar_selectTypeface = Typeface.DEFAULT;
        // Same parsing again, for the lunar line under each date.
        try {
            String lunarStyle = Objects.requireNonNull(style.get("lunarStyle"), "样式为空");
            JsonObject lunarStyleJson = JsonParser.parseString(lunarStyle).getAsJsonObject();
            int color = CalendarWidgetUtils.parseColorValue(lunarStyleJson.get("color").getAsString(), properties);
            int selectColor = CalendarWidgetUtils.parseColorValue(lunarStyleJson.get("selectColor").getAsString(), properties);
            double opacity = lunarStyleJson.has("opacity") ? lunarStyleJson.get("opacity").getAsDouble() : 100.0;
            double selectOpacity = lunarStyleJson.has("selectOpacity") ? lunarStyleJson.get("selectOpacity").getAsDouble() : 100.0;
            color = ColorUtils.setAlphaComponent(color, (float) opacity / 100f);
            selectColor = ColorUtils.setAlphaComponent(selectColor, (float) selectOpacity / 100f);
            float fontSize = CalendarWidgetUtils.resolveDimension(lunarStyleJson.get("fontSize").getAsString(), scale, properties);
            float selectFontSize = CalendarWidgetUtils.resolveDimension(lunarStyleJson.get("selectFontSize").getAsString(), scale, properties);
            int fontStyle = CalendarWidgetUtils.resolveFontStyle(lunarStyleJson.get("fontStyle").getAsString(), lunarStyleJson.get("fontWeight").getAsString(), properties);
            String fontFamily = lunarStyleJson.get("fontFamily").getAsString();
            int selectFontStyle = CalendarWidgetUtils.resolveFontStyle(lunarStyleJson.get("selectFontStyle").getAsString(), lunarStyleJson.get("selectFontWeight").getAsString(), properties);
            String selectFontFamily = lunarStyleJson.get("selectFontFamily").getAsString();
            Typeface typeface = CalendarWidgetUtils.loadTypeface(getContext(), fontFamily);
            Typeface selectTypeface = CalendarWidgetUtils.loadTypeface(getContext(), selectFontFamily);
            lunar_color = color;
            lunar_selectColor = selectColor;
            lunar_fontSize = fontSize;
            lunar_selectFontSize = selectFontSize;
            lunar_typeface = Typeface.create(typeface, fontStyle);
            lunar_selectTypeface = Typeface.create(selectTypeface, selectFontStyle);
        } catch (Exception ignore) {
        }

        //解析选中样式
        Bitmap selectImage = null;
        double selectWidth = -1;
        double selectHeight = -1;
        // Selection marker: an image property plus a width and height scaled to pixels. If the
        // image reference resolves to a property that is not of Image type, no bitmap is set but
        // the size is still used.
        try {
            String selectStyle = Objects.requireNonNull(style.get("selectStyle"), "样式为空");
            JsonObject selectStyleJson = JsonParser.parseString(selectStyle).getAsJsonObject();
            String image = selectStyleJson.get("image").getAsString();
            WidgetConfigBO.PropertiesBO imagePropertiesBO = CalendarWidgetUtils.resolveProperty(image, properties);
            if (imagePropertiesBO == null) {
                throw new Exception("图片为空");
            }
            if (imagePropertiesBO.getType() == ParamTypeEnum.Image) {
                String selectImagePath = (String) imagePropertiesBO.getData();
                Uri imageUri = UriUtils.file2Uri(new File(selectImagePath));
                selectImage = WidgetUtils.decodeUriBitmap(getContext(), imageUri);
            }
            selectWidth = selectStyleJson.get("width").getAsDouble() * scale;
            selectHeight = selectStyleJson.get("height").getAsDouble() * scale;
        } catch (Exception ignore) {
            // Any failure, including a missing or unresolvable image, resets everything to null
            // and the -1 size that marks "no selection style".
            selectImage = null;
            selectWidth = -1;
            selectHeight = -1;
        }
        //获取日历的显示内容
        String showType = "all";
        boolean showLunar = true;
        try {
            // A missing showType key yields null here rather than "all", because Map.get does not
            // throw; the lunar line is drawn only when lunarEnabled is exactly "true".
            showType = style.get("showType");
            showLunar = Objects.equals(style.get("lunarEnabled"), "true");
        } catch (Exception e) {
            showType = "all";
        }

        //绘制日历
        Bitmap bitmap = CalendarWidgetUtils.drawCalendarBitmap(timestamp, containerWidth, containerHeight, showType, week_color, week_selectColor, week_typeface, week_selectTypeface, week_fontSize, week_selectFontSize, date_color, date_selectColor, date_typeface, date_selectTypeface, date_fontSize, date_selectFontSize, showLunar, lunar_color, lunar_selectColor, lunar_typeface, lunar_selectTypeface, lunar_fontSize, lunar_selectFontSize, selectImage, selectWidth, selectHeight);
        binding.image.setImageBitmap(bitmap);

        // The calendar ImageView from LayerImageBinding is wrapped, positioned and given its click
        // rectangle by attachLayer.
        return attachLayer(binding.rootView, frameLayout, layersBO);
    }


    /**
     * Draws a single text value into a bitmap the size of the layer, so the preview shows the text
     * already laid out and scaled.
     */
    public final ClickRectVO[] buildTextLayer(WidgetConfigBO.LayersBO layersBO) {
        FrameLayout frameLayout = inflateAnimLayout(layersBO);
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //绘制文字
        int[] colors = new int[1];
        Map<String, String> style = layersBO.getStyle();
        String fontSizeTemp = style.get("fontSize");
        float fontSize = CalendarWidgetUtils.resolveDimension(fontSizeTemp, scale, properties);
        colors[0] = CalendarWidgetUtils.parseColorValue(style.get("color"), properties);
        int textAlign = CalendarWidgetUtils.resolveGravity(style.get("textAlign"), properties);
        String fontFamily = style.get("fontFamily");
        Typeface typeface = CalendarWidgetUtils.loadTypeface(getContext(), fontFamily);
        String showText = "";
        String contentParam = layersBO.getContent();
        Log.i("WidgetPreviewView", "读取外部文字，contentParam=" + contentParam);
        // Content is read in one of three ways: a "$[...]" expression resolved through properties,
        // a plain key present in properties, or otherwise the literal text itself. A reference
        // that resolves to nothing leaves the text empty.
        if (contentParam.startsWith("$[") && contentParam.endsWith("]")) {
            WidgetConfigBO.PropertiesBO propertiesBO = CalendarWidgetUtils.resolveProperty(contentParam, properties);
            if (propertiesBO != null) {
                showText = String.valueOf(propertiesBO.getData());
            }
        } else if (properties.containsKey(contentParam)) {
            WidgetConfigBO.PropertiesBO propertiesBO = CalendarWidgetUtils.resolveProperty(contentParam, properties);
            if (propertiesBO != null) {
                showText = String.valueOf(propertiesBO.getData());
            }
        } else {
            showText = contentParam;
        }
        // Despite the names, these are scaled pixel sizes, the same values attachLayer computes
        // for the frame.
        int widthDp = (int) (layersBO.getWidth() * scale);
        int heightDp = (int) (layersBO.getHeight() * scale);
        Bitmap textBitmap = CalendarWidgetUtils.drawTextBitmap(showText, widthDp, heightDp, fontSize, textAlign, colors, typeface);
        imageView.setImageBitmap(textBitmap);
        return attachLayer(imageView, frameLayout, layersBO);
    }

    /**
     * Shows a frame-by-frame animation whose frame files and delay come from an ImageAnimation
     * property named by the layer content.
     */
    public final ClickRectVO[] buildImageAnimationLayer(WidgetConfigBO.LayersBO layersBO) {
        FrameLayout frameLayout = inflateAnimLayout(layersBO);
        LayerImageBinding binding = LayerImageBinding.inflate(LayoutInflater.from(getContext()));
        String contentParam = layersBO.getContent();
        WidgetConfigBO.PropertiesBO propertiesBO = CalendarWidgetUtils.resolveProperty(contentParam, properties);
        // An unresolved property, a property of another type or data of an unexpected class
        // returns null, so no view is attached and no click rectangle is produced.
        if (propertiesBO == null) {
            return null;
        }
        if (propertiesBO.getType() != ParamTypeEnum.ImageAnimation) {
            return null;
        }
        ImageAnimationVO imageAnimationVO;
        if (propertiesBO.getData() instanceof ImageAnimationVO) {
            imageAnimationVO = (ImageAnimationVO) propertiesBO.getData();
        } else if (propertiesBO.getData() instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) propertiesBO.getData();
            Gson gson = new Gson();
            imageAnimationVO = gson.fromJson(gson.toJson(map), ImageAnimationVO.class);
        } else if (propertiesBO.getData() instanceof String) {
            Gson gson = new Gson();
            String jsonString = (String) propertiesBO.getData();
            imageAnimationVO = gson.fromJson(jsonString, ImageAnimationVO.class);
        } else {
            return null;
        }
        String[] filePaths = imageAnimationVO.getUrls();
        // Each path in urls becomes one frame, shown for the given delay.
        AnimationDrawable animationDrawable = CalendarWidgetUtils.createFrameAnimation(getContext(), filePaths, imageAnimationVO.getDelay());
        binding.image.setImageDrawable(animationDrawable);
        // Started at once so the preview plays without any user action.
        animationDrawable.start();
        return attachLayer(binding.rootView, frameLayout, layersBO);
    }


    /**
     * Draws a ranked hot-search list into a bitmap: the resolved content names which cached list
     * to load, and the style decides how many entries to show and how to draw them.
     */
    public final ClickRectVO[] buildHotSearchLayer(WidgetConfigBO.LayersBO layersBO) {
        FrameLayout frameLayout = inflateAnimLayout(layersBO);
        ImageView imageView = new ImageView(getContext());
        //构建位图
        int widthDP = (int) (layersBO.getWidth() * scale);
        int heightDP = (int) (layersBO.getHeight() * scale);
        Map<String, String> style = layersBO.getStyle();
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //绘制文字
        String fontSizeTemp = style.get("fontSize");
        float fontSize = CalendarWidgetUtils.resolveDimension(fontSizeTemp, scale, properties);
        // The alignment is resolved, but its result is not passed to drawHotSearchBitmap.
        CalendarWidgetUtils.resolveGravity(style.get("textAlign"), properties);
        String fontFamily = style.get("fontFamily");
        Typeface typeface = CalendarWidgetUtils.loadTypeface(getContext(), fontFamily);
        String showText = "";

        String contentParam = layersBO.getContent();
        Log.i("WidgetPreviewView", "读取外部文字，contentParam=" + contentParam);
        // Content is resolved as in buildTextLayer, except that a "$[...]" result is cast straight
        // to String, so non-string data throws and the whole layer is dropped by the per-layer
        // catch in setupWidgetConfig.
        if (contentParam.startsWith("$[") && contentParam.endsWith("]")) {
            WidgetConfigBO.PropertiesBO propertiesBO = CalendarWidgetUtils.resolveProperty(contentParam, properties);
            if (propertiesBO != null) {
                showText = (String) propertiesBO.getData();
            }
        } else if (properties.containsKey(contentParam)) {
            WidgetConfigBO.PropertiesBO propertiesBO = CalendarWidgetUtils.resolveProperty(contentParam, properties);
            if (propertiesBO != null) {
                showText = String.valueOf(propertiesBO.getData());
            }
        } else {
            showText = contentParam;
        }
        // 加载热搜榜单
        List hotSearchBOS = HotSearchUtils.loadCachedHotSearch(showText);

        //获取计划显示个数
        int showCount = Integer.parseInt(Objects.requireNonNull(style.get("pageSize")));
        // showCount comes from the required "pageSize" style key; a missing or non-numeric value
        // throws before anything is attached.
        ArrayList showHotSearchBOS = new ArrayList<>();
        // Takes the first showCount cached entries: for example pageSize 5 with 3 cached gives 3,
        // and pageSize 0 or no cache gives an empty list.
        if (showCount != 0 && hotSearchBOS != null) {
            showHotSearchBOS.addAll(hotSearchBOS.subList(0, Math.min(showCount, hotSearchBOS.size())));
        }

        String showTextColor = style.get("color");


        // Rank numbers are shown only when showSort is exactly "true".
        boolean itemShowSort = style.get("showSort") != null && Objects.equals(style.get("showSort"), "true");
        double itemShowSortRight = 0;
        // A bad sortMarginRight value is only logged, leaving the rank margin at 0.
        try {
            if (style.get("sortMarginRight") != null && !style.get("sortMarginRight").isEmpty()) {
                itemShowSortRight = Double.parseDouble(Objects.requireNonNull(style.get("sortMarginRight")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // iconList is a JSON array of maps; only each map's "start" path is kept, in order, and
        // passed to drawHotSearchBitmap. If the key is missing, Gson returns null and the loop
        // throws, so the layer is dropped.
        String iconListStr = style.get("iconList");
        Type listType = new com.google.gson.reflect.TypeToken<List<Map<String, String>>>() {}.getType();
        Gson gson = new Gson();
        List<Map<String, String>> iconList = gson.fromJson(iconListStr, listType);
        ArrayList<String> iconPathList = new ArrayList<>();
        for (Map<String, String> stringMap : iconList) {
            String startIconPath = stringMap.get("start");
            iconPathList.add(startIconPath);
        }

        Bitmap textBitmap = CalendarWidgetUtils.drawHotSearchBitmap(getContext(), widthDP, heightDP, showTextColor, typeface, fontSize, itemShowSort, itemShowSortRight, iconPathList, showHotSearchBOS);
        imageView.setImageBitmap(textBitmap);
        return attachLayer(imageView, frameLayout, layersBO);
    }

    /**
     * Loads an image file into the layer; the path may be literal, a property key, a "$[...]"
     * expression or a weather placeholder.
     */
    public final ClickRectVO[] buildImageLayer(WidgetConfigBO.LayersBO layersBO) {
        FrameLayout frameLayout = inflateAnimLayout(layersBO);
        LayerImageBinding binding = LayerImageBinding.inflate(LayoutInflater.from(getContext()));
        //获取图片
        ImageView imageView = binding.image;
        // This local copy hides the field of the same name; both refer to the same map.
        Map properties = this.properties;
        String contentParam = layersBO.getContent();
        try {
            Log.i("k0", "读取外部图片，contentParam=" + contentParam);
            String filePath = contentParam;
            // A plain property key is checked before the "$[...]" form; in both cases an
            // unresolved reference becomes an empty path, so no image is loaded but the empty
            // layer is still attached.
            if (properties.containsKey(contentParam)) {
                WidgetConfigBO.PropertiesBO propertiesBO = CalendarWidgetUtils.resolveProperty(contentParam, properties);
                if (propertiesBO != null) {
                    filePath = (String) propertiesBO.getData();
                } else {
                    filePath = "";
                }
            } else if (contentParam.startsWith("$[") && contentParam.endsWith("]")) {
                WidgetConfigBO.PropertiesBO propertiesBO = CalendarWidgetUtils.resolveProperty(contentParam, properties);
                if (propertiesBO != null) {
                    filePath = (String) propertiesBO.getData();
                } else {
                    filePath = "";
                }
            }
            // A "%[weather...]" path is a placeholder that resolveWeatherImage turns into a
            // concrete image path using the current properties.
            if (filePath.startsWith("%[") && filePath.endsWith("]") && filePath.contains("%[weather")) {
                filePath = CalendarWidgetUtils.resolveWeatherImage(filePath, properties);
            }
            if (!TextUtils.isEmpty(filePath)) {
                Log.i("k0", "读取外部图片，filePath=" + filePath);
                File file = new File(filePath);
                // Glide decodes the file off the main thread and sets it on the ImageView when
                // ready, so the view may appear empty at first.
                Glide
                        .with(imageView)
                        .load(file)
                        .into(imageView);
            }
        } catch (Exception e) {
            // Load errors are only logged; the layer, empty or not, is still positioned by
            // attachLayer.
            Log.i("k0", "读取外部图片，异常=" + e.getMessage());
            e.printStackTrace();
        }
        return attachLayer(binding.rootView, frameLayout, layersBO);
    }

    public final ClickRectVO[] buildTodoListLayer(WidgetConfigBO.LayersBO layersBO) {
        Map<String, String> style = layersBO.getStyle();
        String showType = style.get("showType");
        String pageSizeStr = style.get("pageSize");
        // pageSize is the fixed number of rows drawn, whatever the number of items.
        int pageSize = CalendarWidgetUtils.parseIntValue(pageSizeStr, properties);

        //获取内容参数
        String contentParam = layersBO.getContent();
        WidgetConfigBO.PropertiesBO propertiesBO = CalendarWidgetUtils.resolveProperty(contentParam, properties);
        List<TodoListItemVO> todoListItemVOList = new ArrayList<>();
        try {
            // From here contentParam is the property's own name, which the row scripts use as the
            // key they write the toggled list back to.
            contentParam = propertiesBO.getName();
            //序列化
            Gson gson = new Gson();
            String jsonString = gson.toJson(propertiesBO.getData());
            //反序列化
            List<TodoListItemVO> oldTodoListItemVOList = gson.fromJson(jsonString, TypeToken.getParameterized(List.class, TodoListItemVO.class).getType());
            if (oldTodoListItemVOList != null) {
                // showType filters items: "all" keeps every item, "checked" only checked ones,
                // "uncheck" only unchecked ones; any other value, including null, keeps none.
                for (TodoListItemVO todoListItemVO : oldTodoListItemVOList) {
                    //已读
                    if (todoListItemVO.isCheck()) {
                        //已读 或 全部
                        if ("all".equals(showType) || "checked".equals(showType)) {
                            todoListItemVOList.add(todoListItemVO);
                        } else {
                            continue;
                        }
                    }
                    //未读
                    else {
                        //未读 或 全部
                        if ("all".equals(showType) || "uncheck".equals(showType)) {
                            todoListItemVOList.add(todoListItemVO);
                        } else {
                            continue;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while reading or filtering leaves an empty list, so the layer shows only
            // blank rows.
            todoListItemVOList = new ArrayList<>();
        }
        int currentCount = todoListItemVOList.size();
        // Blank unchecked items pad the list up to pageSize; for example 2 items with pageSize 4
        // add 2 blanks. Items beyond pageSize are not drawn but are still in the JSON the scripts
        // edit.
        for (int i = currentCount; i < pageSize; i++) {
            todoListItemVOList.add(new TodoListItemVO(false, ""));
        }
        //获取对应的字体与尺寸
        String fontSizeStr = style.get("fontSize");
        String checkFontSizeStr = style.get("checkFontSize");
        float fontSize = CalendarWidgetUtils.resolveDimension(fontSizeStr, scale, properties);
        float checkFontSize = CalendarWidgetUtils.resolveDimension(checkFontSizeStr, scale, properties);
        //获取text的字体
        String fontFamily = style.get("fontFamily");
        String checkFontFamily = style.get("checkFontFamily");
        Typeface typeface = CalendarWidgetUtils.loadTypeface(getContext(), fontFamily);
        Typeface checkTypeface = CalendarWidgetUtils.loadTypeface(getContext(), checkFontFamily);
        //获取text的颜色
        String textColorStr = style.get("color");
        String checkTextColorStr = style.get("checkColor");
        int textColor = CalendarWidgetUtils.parseColorValue(textColorStr, properties);
        int checkTextColor = CalendarWidgetUtils.parseColorValue(checkTextColorStr, properties);
        //获取图标
        boolean showIcon = false;
        // showIcon accepts a literal "true"/"false" in any case, or else a property reference
        // whose data is read as a boolean; any failure leaves icons off.
        String showIconStr = style.get("showIcon");
        try {
            if (showIconStr != null) {
                String showIconStrTemp = showIconStr.toLowerCase(Locale.ROOT);
                if ("true".equals(showIconStrTemp) || "false".equals(showIconStrTemp)) {
                    showIcon = Boolean.parseBoolean(showIconStr);
                } else {
                    WidgetConfigBO.PropertiesBO propertiesBOTemp = CalendarWidgetUtils.resolveProperty(showIconStr, properties);
                    if (propertiesBOTemp != null && propertiesBOTemp.getData() != null) {
                        String showIconValue = propertiesBOTemp.getData().toString();
                        showIcon = Boolean.parseBoolean(showIconValue);
                    }
                }
            }
        } catch (Exception e) {
        }
        String iconPath = style.get("icon");
        String checkIconPath = style.get("checkIcon");
        // Both icon bitmaps may be null; a row whose bitmap is null keeps the icon slot but hides
        // it.
        Bitmap icon = CalendarWidgetUtils.loadImageBitmap(getContext(), iconPath, properties);
        Bitmap checkIcon = CalendarWidgetUtils.loadImageBitmap(getContext(), checkIconPath, properties);
        // Icon size and right margin are config units here and are multiplied by scale where each
        // row is laid out.
        int iconMarginRight = CalendarWidgetUtils.parseIntValue(style.get("iconMarginRight"), properties);
        int iconHeight = CalendarWidgetUtils.parseIntValue(style.get("iconHeight"), properties);
        int iconWidth = CalendarWidgetUtils.parseIntValue(style.get("iconWidth"), properties);
        //解析位置尺寸
        int width = (int) (layersBO.getWidth() * scale);
        int height = (int) (layersBO.getHeight() * scale);
        // Margin arrays are ordered top, right, bottom, left: index 3 is the left edge and index 0
        // the top. The right margin is whatever is left of the container width, for example 400 -
        // 20 - 300 = 80.
        int marginLeft = (int) (layersBO.getMargin()[3] * scale);
        int marginTop = (int) (layersBO.getMargin()[0] * scale);
        int marginRight = containerWidth - marginLeft - width;
        //创建外部容器
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        //==条目列表的高度默认是0，必须明确规定
        int itemHeight = pageSize != 0 ? height / pageSize : 0;
        // Each row's height is height / pageSize, for example 300 px over 4 rows gives 75 px;
        // pageSize 0 avoids the division and yields no rows. The rows themselves share height by
        // layout weight, so this value is used only for the click rectangles.
        List<ClickRectVO> clickRectVOList = new ArrayList<>();
        // The whole padded list is serialized once and escaped so it can sit inside a quoted
        // string in each row's script.
        String translateJsonStr = new Gson().toJson(todoListItemVOList);
        translateJsonStr = CalendarWidgetUtils.escapeJson(translateJsonStr);
        //遍历添加条目
        for (int i = 0; i < pageSize; i++) {
            //绘制条目
            TodoListItemVO todoListItemVO = todoListItemVOList.get(i);
            // Each row is its own inflated item layout, added to the vertical LinearLayout in list
            // order.
            WidgetTodolistItemBinding binding = WidgetTodolistItemBinding.inflate(LayoutInflater.from(getContext()));
            //外部容器-配置LayoutParams
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
            // Zero height with weight 1 makes every row take an equal share of the list height.
            binding.rootLayout.setLayoutParams(linearLayoutParams);
            //图标
            ImageView imageView = binding.checkBox;
            if (showIcon) {
                LinearLayout.LayoutParams imageViewLayoutParams = ((LinearLayout.LayoutParams) imageView.getLayoutParams());
                imageViewLayoutParams.width = (int) (iconWidth * scale);
                imageViewLayoutParams.height = (int) (iconHeight * scale);
                imageViewLayoutParams.rightMargin = (int) (iconMarginRight * scale);
                imageView.setLayoutParams(imageViewLayoutParams);
                Bitmap currentIcon = todoListItemVO.isCheck() ? checkIcon : icon;
                if (currentIcon == null || TextUtils.isEmpty(todoListItemVO.getContent())) {
                    // INVISIBLE keeps the icon's space so text stays aligned with rows that do
                    // show an icon; blank rows and missing bitmaps both hide it this way.
                    imageView.setVisibility(View.INVISIBLE);
                } else {
                    //添加图标
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(currentIcon);
                }
            } else {
                // With icons off the slot is GONE, so the text takes the full row width.
                imageView.setVisibility(View.GONE);
            }
            //文字
            boolean isCheck = todoListItemVO.isCheck();
            TextView textView = binding.contentText;
            // Checked and unchecked rows use separate sizes, colours and typefaces; font padding
            // is removed in both so the text sits tightly in short rows.
            if (isCheck) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, checkFontSize);
                textView.setTextColor(checkTextColor);
                textView.setTypeface(checkTypeface);
                textView.setIncludeFontPadding(false);
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
                textView.setTextColor(textColor);
                textView.setTypeface(typeface);
                textView.setIncludeFontPadding(false);
            }
            textView.setText(todoListItemVO.getContent());
            //添加条目
            linearLayout.addView(binding.rootLayout);
            //计算蒙版
            int itemLeft = marginLeft;
            // The row rectangle uses container-edge distances like attachLayer does: for example
            // container height 400, marginTop 20, row height 75 and row 1 give top 95 and bottom
            // 400 - 95 - 75 = 230.
            int itemTop = marginTop + itemHeight * i;
            int itemRight = marginRight;
            int itemBottom = containerHeight - itemTop - itemHeight;
            // The script embeds the whole list as a JSON string under the property name, flips the
            // check flag of this row's index, and returns an object mapping that name to the
            // re-serialized list.
            ClickRectVO clickRectVO = new ClickRectVO(itemLeft, itemTop, itemRight, itemBottom, ClickTypeEnum.clickScript, "(()=>{\n" +
                    "    var result = {\n" +
                    "        " + contentParam + " : \"" + translateJsonStr + "\"" +
                    "    }\n" +
                    "    var clickIndex = + " + i + ";\n" +
                    "    var todolist = JSON.parse(result." + contentParam + ")\n" +
                    "    todolist[clickIndex].check = !todolist[clickIndex].check\n" +
                    "    result." + contentParam + "" + " = JSON.stringify(todolist)\n" +
                    "    return result\n" +
                    "})()", true);
            clickRectVOList.add(clickRectVO);
        }

        // The animation frame is inflated only after the rows are built, and it wraps the finished
        // bitmap rather than the live rows.
        FrameLayout animLayout = inflateAnimLayout(layersBO);
        Bitmap listBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(listBitmap);
        // The LinearLayout is never attached to a window, so it is measured and laid out at the
        // exact layer size by hand before being drawn onto the bitmap.
        linearLayout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        linearLayout.layout(0, 0, width, height);
        linearLayout.draw(canvas);

        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setImageBitmap(listBitmap);
        // The bitmap view goes through attachLayer like every other layer, getting the same
        // position, padding, opacity and layer-level click rectangle.
        ClickRectVO[] images = attachLayer(imageView, animLayout, layersBO);
        if (images != null) {
            // Layer-level rectangles are put at the front, so they come before the row rectangles
            // in the returned array.
            clickRectVOList.addAll(0, Arrays.asList(images));
        }
        return clickRectVOList.toArray(new ClickRectVO[0]);

    }

    /**
     * Positions a built view inside its animation frame and adds the frame to the container, then
     * returns the layer's click rectangle or null. The frame fills the container, and its padding
     * places the view at the layer's scaled rectangle.
     */
    public final ClickRectVO[] attachLayer(ImageView view, FrameLayout frameLayout, WidgetConfigBO.LayersBO layersBO) {
        // Layer padding uses the same top, right, bottom, left order as the margin array, scaled
        // to pixels.
        view.setPadding((int) (layersBO.getPadding()[3] * scale), (int) (layersBO.getPadding()[0] * scale), (int) (layersBO.getPadding()[1] * scale), (int) (layersBO.getPadding()[2] * scale));
        frameLayout.addView(view);
        int width = (int) (layersBO.getWidth() * scale);
        int height = (int) (layersBO.getHeight() * scale);
        int marginLeft = (int) (layersBO.getMargin()[3] * scale);
        int marginTop = (int) (layersBO.getMargin()[0] * scale);
        // Right and bottom are derived so the four padding values enclose exactly width by height;
        // for example container width 400, marginLeft 20 and width 100 give a right padding of
        // 280.
        int marginRight = containerWidth - marginLeft - width;
        int marginBottom = containerHeight - marginTop - height;
        frameLayout.setPadding(marginLeft, marginTop, marginRight, marginBottom);
        container.addView(frameLayout);
        //设置透明度
        float opacity = 1f;
        // Opacity is an integer percentage in the style, for example "80" becomes 0.8 alpha; a
        // missing or non-integer value such as "80.5" keeps the frame fully opaque.
        try {
            Map<String, String> style = layersBO.getStyle();
            String text = style.get("opacity");
            opacity = Integer.parseInt(text) * 0.01f;
        } catch (Exception ignore) {
        }
        frameLayout.setAlpha(opacity);
        //添加蒙板
        if (layersBO.getEnableLaunchApp() != null && layersBO.getEnableLaunchApp() && !layersBO.getLaunchApp().isEmpty()) {
            return new ClickRectVO[]{
                    new ClickRectVO(marginLeft, marginTop, marginRight, marginBottom, ClickTypeEnum.jumpSchemeUri, layersBO.getLaunchApp())
            };
        } else if (!TextUtils.isEmpty(layersBO.getClickScript())) {
            return new ClickRectVO[]{
                    new ClickRectVO(marginLeft, marginTop, marginRight, marginBottom, ClickTypeEnum.clickScript, layersBO.getClickScript())
            };
        }
        // Null means the layer adds no clickable area.
        return null;
    }

    /**
     * Rebuilds the whole preview from a config; a null config leaves the current preview as it is.
     * Any exception outside a single layer is only logged and stops the rebuild where it happened.
     */
    public void setupWidgetConfig(WidgetConfigBO widgetConfigBO) {
        if (widgetConfigBO == null) return;
        try {
            this.widgetConfig = widgetConfigBO;
            // The container is created on first use only, and its earlier children are removed
            // further down so each call renders from scratch.
            if (container == null) {
                container = new FrameLayout(getContext());
                this.addView(container);
            }
            // Logs each layer's component name and content before rendering; it has no effect on
            // the result.
            for (WidgetConfigBO.LayersBO layersBO : widgetConfig.getLayers()) {
                String componentName = layersBO.getComponentName();
                String content = layersBO.getContent();
                Log.e("WidgetPreviewView", "组件刷新：" + componentName + "当前选定元素：" + content);
            }
            List<WidgetConfigBO.LayersBO> originalLayerList = widgetConfigBO.getLayers();

            container.removeAllViews();

            //预览容器的尺寸，重新设置预览图
            double marginPixel = 20;
            //1*1与2*1放置小组件，仅调整一半的剩余空间
            if (widgetConfigBO.getX() == 1 || widgetConfigBO.getX() == 2) {
                // The dp margin around the widget is 20, or 10 when the widget is 1 or 2 cells
                // wide.
                marginPixel = 10;
            }
            double containerDPWidth = widgetConfigBO.getWidth() - marginPixel;
            // The preview height follows the cell ratio: for example width 170 dp, X 2, Y 2 gives
            // a margin of 10, a width of 160 and a height of 160 / 2 * 2 = 160.
            double containerDPHeight = containerDPWidth / widgetConfigBO.getX() * widgetConfigBO.getY();
            Log.e("WidgetPreviewView", "预览容器尺寸确定（DP）：" + containerDPWidth + "，" + containerDPHeight);
            double widgetDPWidth = widgetConfigBO.getWidth();
            double widgetDPHeight = widgetConfigBO.getHeight();
            //长宽，整体低于最低值，则要等比例拉伸
            double demarcation = 100;
            // Previews shorter than 100 dp are enlarged evenly: for example a width of 320 and a
            // height of 80 give a ratio of 1.25, so the preview becomes 400 by 100 and the widget
            // size grows by 1.25 too.
            if (containerDPHeight < demarcation) {
                double heightRatio = demarcation / containerDPHeight;
                containerDPWidth = containerDPWidth * heightRatio;
                widgetDPWidth = widgetDPWidth * heightRatio;
                widgetDPHeight = widgetDPHeight * heightRatio;

                containerDPHeight = demarcation;

            }
            //设置当前布局容器
            ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
            // dp values become pixels with the screen density, and adding 0.5 before truncating
            // rounds to the nearest pixel. This view must already have layout params, or the
            // following assignment throws into the outer catch.
            this.viewWidth = (int) ((float) containerDPWidth * getContext().getResources().getDisplayMetrics().density + 0.5f);
            this.viewHeight = (int) ((float) containerDPHeight * getContext().getResources().getDisplayMetrics().density + 0.5f);
            layoutParams.width = this.viewWidth;
            layoutParams.height = this.viewHeight;
            this.setLayoutParams(layoutParams);
            //设置组件容器
            FrameLayout.LayoutParams containerLayoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
            // The container's pixel size is the widget's own, possibly stretched, size. scale is
            // then containerHeight divided by the unstretched config height: for example 160 dp at
            // density 3 gives 480 px and scale 3.0, and any stretch ratio carries into scale.
            this.containerWidth = (int) ((float) widgetDPWidth * getContext().getResources().getDisplayMetrics().density + 0.5f);
            this.containerHeight = (int) ((float) widgetDPHeight * getContext().getResources().getDisplayMetrics().density + 0.5f);
            containerLayoutParams.width = this.containerWidth;
            containerLayoutParams.height = this.containerHeight;
            // The cast holds because the container is a child of this FrameLayout; centring leaves
            // the margin on all sides.
            containerLayoutParams.gravity = Gravity.CENTER;   //设置成居中
            container.setLayoutParams(containerLayoutParams);
            //==重新设置容器尺寸
            scale = (double) containerHeight / widgetConfigBO.getHeight();
            //预览时，先运行初始化脚本函数，之后重新刷新组件
            this.properties = widgetConfig.getProperties();
            List<WidgetConfigBO.LayersBO> layerList = originalLayerList;
            Map map = properties;
            // Horoscope values are merged into the config's own property map, so they are visible
            // to the init scripts and builders through that shared map.
            Map horoscopePropertiesMap = CalendarWidgetUtils.buildHoroscopeProperties(map);
            map.putAll(horoscopePropertiesMap);
            // Init scripts for every layer, including hidden or typeless ones, run before any
            // layer is built, and each receives the whole config.
            for (WidgetConfigBO.LayersBO layersBO: layerList) {
                String initScript = layersBO.getInitScript();
                CalendarWidgetUtils.execInitJs(getContext(), initScript, widgetConfigBO);
            }
            List<ClickRectVO> clickRectVOList = new ArrayList<>();
            for (WidgetConfigBO.LayersBO layersBO: layerList) {
                // Each layer is built inside its own try, so a layer that throws is skipped while
                // the rest still render.
                try {
                    //跳过空白占位的元器件
                    if (layersBO.getType() == null) {
                        // Layers with no type are placeholders and are never drawn.
                        continue;
                    }
                    //隐藏时不渲染
                    if (layersBO.isHidden()) {
                        continue;
                    }
                    ClickRectVO[] clickRectVOS = null;
                    // Integer, String and Countdown share the text builder, and progressBar shares
                    // the image builder; a type not listed here draws nothing and adds no
                    // rectangles.
                    switch (layersBO.getType()) {
                        case Integer:
                        case String:
                            clickRectVOS = buildTextLayer(layersBO);
                            break;
                        case Image:
                            clickRectVOS = buildImageLayer(layersBO);
                            break;
                        case todoList:
                            clickRectVOS = buildTodoListLayer(layersBO);
                            break;
                        case progressBar:
                            clickRectVOS = buildImageLayer(layersBO);
                            break;
                        case Countdown:
                            clickRectVOS = buildTextLayer(layersBO);
                            break;
                        case ImageAnimation:
                            clickRectVOS = buildImageAnimationLayer(layersBO);
                            break;
                        case calendar:
                            clickRectVOS = buildCalendarLayer(layersBO);
                            break;
                        case hotSearch:
                            clickRectVOS = buildHotSearchLayer(layersBO);
                            break;
                    }
                    if (clickRectVOS != null) {
                        Collections.addAll(clickRectVOList, clickRectVOS);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The overlay is built after every layer has been added, so its click slots sit above
            // all layer views.
            setupClickLayer(clickRectVOList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
