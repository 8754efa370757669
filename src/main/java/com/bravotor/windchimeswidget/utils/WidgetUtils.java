/*
 * Renders a configurable home-screen widget into RemoteViews from a WidgetConfigVO that holds
 * named parameters and WidgetLayerVO layers. findParam resolves a parameter name, following
 * "$[...]" wrappers and reference chains, and almost every other helper uses it to read colours,
 * fonts, sizes, alignment and image paths. On that basis they fall back to defaults such as black
 * or the default typeface rather than throwing. replaceParams inlines parameter values into script
 * text, and runInitScript runs such a script in Rhino and writes the keys of the returned object
 * back into the shared properties map. buildLayer dispatches on layer type, and each path ends in
 * attachLayer, which positions the layer inside an animation container, adds it to the root layout
 * and returns the layer's click rectangles.
 */
package com.bravotor.windchimeswidget.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;

import logging.AppLogger;

import com.blankj.utilcode.util.ColorUtils;

import cn.hutool.core.io.FileUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.config.ClickRectVO;
import com.bravotor.windchimeswidget.config.ClickTypeEnum;
import com.bravotor.windchimeswidget.config.ImageAnimationVO;
import com.bravotor.windchimeswidget.config.LayerAnimTypeEnum;
import com.bravotor.windchimeswidget.config.ParamTypeEnum;
import com.bravotor.windchimeswidget.config.TodoListItemVO;
import com.bravotor.windchimeswidget.config.WidgetConfigVO;
import com.bravotor.windchimeswidget.config.WidgetLayerVO;
import com.bravotor.windchimeswidget.config.WidgetParamsVO;
import com.bravotor.windchimeswidget.databinding.WidgetTodolistItemBinding;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.blankj.utilcode.util.UriUtils;

import rhino.AndroidContextFactory;
import rhino.RhinoSecurityController;

import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.SecurityController;

import com.google.gson.reflect.TypeToken;

/**
 * Holds only static helpers and is never instantiated. The config's properties map is the one
 * piece of shared state: runInitScript writes to it, and every findParam call reads it.
 */
public abstract class WidgetUtils {

    /**
     * 执行JS并赋值属性
     * @param initScript    初始化脚本
     */
    public static void runInitScript(Context context, String initScript, WidgetConfigVO config){

        try
        {
            // An empty or null script returns before any Rhino setup, so the properties are left
            // exactly as they were.
            if (TextUtils.isEmpty(initScript)) return;
            Log.d("属性测试", "execInitJs 脚本替换前: "+initScript);

            File cacheDirClasses = new File(context.getCacheDir(), "classes");
            // The Rhino security controller is process-wide, so it is installed only on the first
            // call. Later calls find it already present and skip installing it again.
            if (!SecurityController.hasGlobal())
            {
                SecurityController.initGlobal(new RhinoSecurityController());
            }
            AndroidContextFactory cf;
            // The first call creates an AndroidContextFactory backed by the cache "classes"
            // directory and makes it global. Later calls reuse that same instance. If some other
            // factory type already owns the global slot, the IllegalStateException is caught
            // below, so the script is skipped with only a log line.
            if (!ContextFactory.hasExplicitGlobal())
            {
                cf = new AndroidContextFactory(cacheDirClasses);
                ContextFactory.getGlobalSetter().setContextFactoryGlobal(cf);
            }
            else
            {
                final ContextFactory factory = ContextFactory.getGlobal();
                if (!(factory instanceof AndroidContextFactory))
                {
                    throw new IllegalStateException("Cannot initialize factory for Android Rhino: There is already another factory");
                }
                else
                {
                    cf = (AndroidContextFactory) factory;
                }
            }
            // enterContext binds a Rhino context to the calling thread, and initStandardObjects
            // gives a fresh scope with the JS built-ins. Each call therefore starts with no
            // variables left from earlier scripts.
            org.mozilla.javascript.Context cx = cf.enterContext();
            ScriptableObject scope = cx.initStandardObjects();

            //将占位符替换成参数值
            String replaceResult = replaceParams(config, initScript);
            if (TextUtils.isEmpty(replaceResult)) return;

            //将脚本替换为脚本结果
            replaceResult = CalendarWidgetUtils.replaceDynamicPlaceholders(replaceResult);
            if (TextUtils.isEmpty(replaceResult)) return;

            Log.d("属性测试", "execInitJs replaceResult: "+replaceResult);
            // Only a plain JS object result is used. Each of its keys names a property to
            // overwrite. For example, a script ending in ({size: 14, title: "Hi"}) updates the
            // properties "size" and "title".
            Object result = cx.evaluateString(scope, replaceResult, "JavaScript", 1, null);
            if(result instanceof NativeObject mapResult) {
                Set<Object> keySet = mapResult.keySet();
                Map<String, WidgetParamsVO> properties = config.getProperties();
                for (Object keyTemp : keySet) {
                    // Keys are cast to String. A non-string key throws, and because the catch sits
                    // outside the loop, every key after it is left unassigned.
                    String key = (String) keyTemp;
                    Object Value = mapResult.get(keyTemp);
                    Log.e("属性测试", "key=" + key + "，Value=" + Value);
                    WidgetParamsVO widgetParamsVO = properties.get(key);
                    // Keys that are not already declared in the properties map are ignored, so a
                    // script can update parameters but cannot create new ones.
                    if (widgetParamsVO == null) continue;
                    // JS numbers that arrive as Double are truncated when stored into an Integer
                    // parameter, so 14.9 becomes 14. Negative values truncate toward zero.
                    if (widgetParamsVO.getParamType() == ParamTypeEnum.Integer && Value instanceof Double) {
                        widgetParamsVO.setParamValue(((Double) Value).intValue());
                    } else if (widgetParamsVO.getParamType() == ParamTypeEnum.todoList) {
                        Gson gson = new Gson();
                        widgetParamsVO.setParamValue(gson.fromJson((String) Value, TypeToken.getParameterized(List.class, TodoListItemVO.class).getType()));
                    } else {
                        // Every other type stores the raw Rhino value unchanged, so later readers
                        // such as scaleFontSize or parseColor must handle whatever Java type Rhino
                        // produced.
                        widgetParamsVO.setParamValue(Value);
                    }
                }
            }
            Log.e("属性测试", "转换完成");

        } catch (Exception r) {
            Log.e("属性测试", "转换异常="+r.getMessage());
            r.printStackTrace();
        }
    }

    /**
     * 根据数字获取对应的点击覆盖图层ID
     */
    public static int getFlBoxClickId(int index) {
        // Maps indexes 0 to 20 onto the 21 click overlay ids. Any other index returns -1, which
        // callers must check before using the value as a view id.
        switch (index) {
            case 0: return R.id.flBoxClick00;
            case 1: return R.id.flBoxClick01;
            case 2: return R.id.flBoxClick02;
            case 3: return R.id.flBoxClick03;
            case 4: return R.id.flBoxClick04;
            case 5: return R.id.flBoxClick05;
            case 6: return R.id.flBoxClick06;
            case 7: return R.id.flBoxClick07;
            case 8: return R.id.flBoxClick08;
            case 9: return R.id.flBoxClick09;
            case 10: return R.id.flBoxClick10;
            case 11: return R.id.flBoxClick11;
            case 12: return R.id.flBoxClick12;
            case 13: return R.id.flBoxClick13;
            case 14: return R.id.flBoxClick14;
            case 15: return R.id.flBoxClick15;
            case 16: return R.id.flBoxClick16;
            case 17: return R.id.flBoxClick17;
            case 18: return R.id.flBoxClick18;
            case 19: return R.id.flBoxClick19;
            case 20: return R.id.flBoxClick20;
            default: return -1;
        }
    }

    /**
     * 根据数字获取对应的点击ImageView图层的ID
     */
    public static int getIvClickId(int index) {
        // Uses the same 0 to 20 mapping as getFlBoxClickId, but for the click ImageViews.
        // Out-of-range indexes also give -1.
        switch (index) {
            case 0: return R.id.ivClick00;
            case 1: return R.id.ivClick01;
            case 2: return R.id.ivClick02;
            case 3: return R.id.ivClick03;
            case 4: return R.id.ivClick04;
            case 5: return R.id.ivClick05;
            case 6: return R.id.ivClick06;
            case 7: return R.id.ivClick07;
            case 8: return R.id.ivClick08;
            case 9: return R.id.ivClick09;
            case 10: return R.id.ivClick10;
            case 11: return R.id.ivClick11;
            case 12: return R.id.ivClick12;
            case 13: return R.id.ivClick13;
            case 14: return R.id.ivClick14;
            case 15: return R.id.ivClick15;
            case 16: return R.id.ivClick16;
            case 17: return R.id.ivClick17;
            case 18: return R.id.ivClick18;
            case 19: return R.id.ivClick19;
            case 20: return R.id.ivClick20;
            default: return -1;
        }
    }

    /**
     * 获取动画对应的布局文件
     */
    public static RemoteViews getAnimLayout(Context context, WidgetConfigVO config, WidgetLayerVO layerVO) {
        try {
            // The "layerAnimation" style may hold an animation name directly or the key of a
            // parameter that holds one. It is first read as a name, and only when that yields none
            // is it retried as a parameter.
            String animTypeKey = layerVO.getStyleMap().get("layerAnimation");
            LayerAnimTypeEnum layerAnimTypeEnum = LayerAnimTypeEnum.valueNameOf(animTypeKey);
            if (layerAnimTypeEnum == LayerAnimTypeEnum.none) {
                //可能引用了其它参数，从参数值中取动画类型
                WidgetParamsVO paramsVO = WidgetUtils.findParam(config, animTypeKey);
                if (paramsVO != null) {
                    // A referenced parameter with a null value throws here, and the catch below
                    // turns that into the no-animation layout.
                    layerAnimTypeEnum = LayerAnimTypeEnum.valueNameOf(paramsVO.getParamValue().toString());
                }
            }
            // The three recognised animation types each get their own container layout, and all
            // other types share anim_layout_none.
            switch (layerAnimTypeEnum) {
                case UniformRotate:
                    return new RemoteViews(context.getPackageName(), R.layout.anim_layout_fan_rotate_running);
                case SlowDownRotate:
                    return new RemoteViews(context.getPackageName(), R.layout.anim_layout_fan_rotate_stopping);
                case RotateSecondHand:
                    return new RemoteViews(context.getPackageName(), R.layout.anim_layout_time_rotate_second_hand);
                default:
                    return new RemoteViews(context.getPackageName(), R.layout.anim_layout_none);
            }
        } catch (Exception e) {
            // Any failure, such as a missing style map, still returns a container. attachLayer
            // needs one to add the layer to, so a layer is never left without a parent.
            return new RemoteViews(context.getPackageName(), R.layout.anim_layout_none);
        }
    }

    /**
     * 分析参数取出实际图片
     */
    public static Bitmap loadImageParam(Context context, String paramName, WidgetConfigVO config) {
        try {
            WidgetParamsVO widgetParamsVO = WidgetUtils.findParam(config, paramName);
            if (widgetParamsVO == null) throw new Exception("图片为空");
            if (widgetParamsVO.getParamType() == ParamTypeEnum.Image) {
                return WidgetUtils.decodeUriBitmap(context, UriUtils.file2Uri(new File((String) widgetParamsVO.getParamValue())));
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A literal such as "#FF0000" is parsed directly. A string starting "#[" is not a literal, so
     * like any other key it is looked up as a parameter. The looked-up parameter must be of Color
     * type with a non-null value. Every miss or parse error gives black.
     */
    public static int parseColor(WidgetConfigVO config, String colorKey) {
        try {
            if (colorKey == null) return Color.BLACK;
            if (colorKey.startsWith("#") && !colorKey.startsWith("#[")) {
                return Color.parseColor(colorKey);
            } else {
                WidgetParamsVO widgetParamsVO = WidgetUtils.findParam(config, colorKey);
                if (widgetParamsVO != null && widgetParamsVO.getParamValue() != null && widgetParamsVO.getParamType() == ParamTypeEnum.Color) {
                    return Color.parseColor((String) widgetParamsVO.getParamValue());
                } else {
                    return Color.BLACK;
                }
            }
        } catch (Exception e) {
            return Color.BLACK;
        }
    }

    /**
     * Scans the app's external "fonts" directory for a file whose name without extension equals
     * fontFamily, so "Foo" matches "Foo.ttf". The loop does not break, so if several files share
     * the base name, the last one listed wins.
     */
    public static Typeface loadTypeface(Context context, String fontFamily) {
        Typeface typeface = null;
        try {
            if (!TextUtils.isEmpty(fontFamily)) {
                String[] children = context.getExternalFilesDir("fonts").list();
                if (children != null) {
                    for (String child : children) {
                        String fileName = FileUtil.getPrefix(child);
                        if (Objects.equals(fileName, fontFamily)) {
                            typeface = Typeface.createFromFile(new File(context.getExternalFilesDir("fonts"), child));
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.i("WidgetUtils", "读取字体错误=" + e.getMessage());
            e.printStackTrace();
        }finally {
            // The fallback sits in finally so that it also runs after an exception, for example
            // when the external fonts directory is unavailable. The chain is: matched external
            // file, then the bundled asset font, then Typeface.DEFAULT.
            if (typeface == null) {
                    try {
                        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/思源黑体 CN-Regular.otf");
                    } catch (Exception e) {
                    }
                }
            }
        //最后兜底
        return typeface == null ? Typeface.DEFAULT : typeface;
    }

    /**
     * The size comes from a parameter when fontSize names one, otherwise from fontSize as a
     * literal number. It is then scaled as size * scaleHeight / 5 and truncated to a whole number.
     * For example, 20 with scaleHeight 2.5 gives 10. Any failure uses 16, which gives 8 at that
     * scale.
     */
    public static float scaleFontSize(String fontSize, double scaleHeight, WidgetConfigVO config) {
        try {
            WidgetParamsVO widgetParamsVO = WidgetUtils.findParam(config, fontSize);
            double fSize;
            if (widgetParamsVO != null && widgetParamsVO.getParamValue() != null) {
                if (widgetParamsVO.getParamType() == ParamTypeEnum.Integer) {
                    if (widgetParamsVO.getParamValue() instanceof Double) {
                        fSize = (Double) widgetParamsVO.getParamValue();
                    } else if (widgetParamsVO.getParamValue() instanceof Float) {
                        fSize = (Float) widgetParamsVO.getParamValue();
                    } else if (widgetParamsVO.getParamValue() instanceof Integer) {
                        fSize = (Integer) widgetParamsVO.getParamValue();
                    } else {
                        // An Integer-typed parameter holding some other numeric class, such as
                        // Long, falls back to the default size of 16 scaled.
                        return (int) (16.0 * scaleHeight / 5.0);
                    }
                } else {
                    // A non-Integer parameter must hold a numeric String. Any other value type
                    // fails the cast and falls back to the default size through the catch.
                    fSize = Double.parseDouble((String) widgetParamsVO.getParamValue());
                }
            } else {
                fSize = Double.parseDouble(fontSize);
            }
            return (int) (fSize * scaleHeight / 5.0);
        } catch (Exception e) {
            return (int) (16.0 * scaleHeight / 5.0);
        }
    }

    /**
     * fontStyle and fontWeight may each be a literal or a parameter name. Only a String parameter
     * value replaces the literal. Only the exact values "bold" and "italic" count, so "bold" with
     * "italic" gives BOLD_ITALIC, while a weight such as "700" is treated as not bold.
     */
    public static int resolveFontStyle(String fontStyle, String fontWeight, WidgetConfigVO config) {
        try {
            //判断筛选器中的斜体
            WidgetParamsVO styleParam = WidgetUtils.findParam(config, fontStyle);
            if (styleParam != null && styleParam.getParamValue() != null
                    && styleParam.getParamValue() instanceof String) {
                fontStyle = (String) styleParam.getParamValue();
            }
            //判断筛选器中的文本粗细
            WidgetParamsVO weightParam = WidgetUtils.findParam(config, fontWeight);
            String fontWeightStr =
                    weightParam != null && weightParam.getParamValue() != null
                            && weightParam.getParamValue() instanceof String
                            ? (String) weightParam.getParamValue()
                            : fontWeight;
            if (Objects.equals(fontWeightStr, "bold")) {
                return Objects.equals(fontStyle, "italic")
                        ? Typeface.BOLD_ITALIC
                        : Typeface.BOLD;
            }

            return Objects.equals(fontStyle, "italic")
                    ? Typeface.ITALIC
                    : Typeface.NORMAL;
        } catch (Exception e) {
            return Typeface.NORMAL;
        }
    }

    /**
     * Accepts "vertical|horizontal", either literally or through a parameter. For example,
     * "top|right" gives TOP|RIGHT, and "center|center" or any unknown words give
     * CENTER_VERTICAL|CENTER_HORIZONTAL. A value without a pipe, or with other than two parts,
     * keeps the default CENTER_VERTICAL|LEFT. A null value throws on contains and also returns the
     * default.
     */
    public static int parseGravity(WidgetConfigVO config, String value) {
        try {
            int alignment = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            //判断筛选器中的值
            WidgetParamsVO widgetParamsVO = WidgetUtils.findParam(config, value);
            String alignTemp = widgetParamsVO != null && widgetParamsVO.getParamValue() != null && widgetParamsVO.getParamValue() instanceof String ? (String) widgetParamsVO.getParamValue() : value;
            // An empty parameter value is ignored here, so the original string is parsed instead.
            if(!TextUtils.isEmpty(alignTemp)) value = alignTemp;
            if (value.contains("|")) {
                String[] result = value.split(("\\|"));
                if (result.length == 2) {
                    if ("top".equals(result[0])) {
                        alignment = Gravity.TOP;
                    } else if ("bottom".equals(result[0])) {
                        alignment = Gravity.BOTTOM;
                    } else {
                        alignment = Gravity.CENTER_VERTICAL;
                    }
                    if ("left".equals(result[1])) {
                        alignment = alignment | Gravity.LEFT;
                    } else if ("right".equals(result[1])) {
                        alignment = alignment | Gravity.RIGHT;
                    } else {
                        alignment = alignment | Gravity.CENTER_HORIZONTAL;
                    }
                }
            }
            return alignment;
        } catch (Exception e) {
            return Gravity.CENTER_VERTICAL | Gravity.LEFT;
        }
    }

    /**
     * A literal integer such as "12" wins first. Otherwise the string is treated as a parameter
     * name and its value's toString is parsed. A value like "12.0" or a missing parameter yields
     * 0, so callers must treat 0 as "unset".
     */
    public static int parseIntParam(WidgetConfigVO config, String value) {
        if (value == null) return 0;
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            try {
                //判断筛选器中的值
                WidgetParamsVO widgetParamsVO = WidgetUtils.findParam(config, value);
                if (widgetParamsVO != null && widgetParamsVO.getParamValue() != null) {
                    return Integer.parseInt(widgetParamsVO.getParamValue().toString());
                } else {
                    return 0;
                }
            } catch (Exception ex) {
                return 0;
            }
        }
    }


    /**
     * Handles the "%[weatherN.field]" form, where N has 1 to 3 digits, and uses only the first
     * match. For "%[weather2.status_code]" the cached weather for id 2 supplies statusCode, and
     * the whole input is replaced by the value of the parameter "$[weather_image_<statusCode>]".
     * Other fields, an empty cache or any error return the input unchanged.
     */
    public static String replaceWeatherPlaceholder(WidgetConfigVO config, String contentParam) {
        try {
            String weatherId, paramName;
            String regex = "%\\[weather(\\d{1,3})\\.(\\w+)]";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(contentParam);
            if (matcher.find()) {
                weatherId = matcher.group(1);// 提取ID
                paramName = matcher.group(2);// 提取参数名称
                CityWeatherInfo cityWeatherInfo = CityWeatherUtils.getCachedCityWeather(Integer.parseInt(weatherId));
                if (cityWeatherInfo != null && paramName != null) {
                    switch (paramName) {
                        case "status_code":
                            WidgetParamsVO widgetParamsVO = WidgetUtils.findParam(config, "$[weather_image_" + cityWeatherInfo.statusCode + "]");
                            // A missing image parameter yields an empty string, which
                            // setImageFromParam treats as "set no image".
                            contentParam = widgetParamsVO == null ? "" : (String) widgetParamsVO.getParamValue();
                            break;
                        case "aqi":

                            break;
                    }
                }
            }
        } catch (Exception ignored) {

        }
        return contentParam;
    }

    /**
     * Returns null for an empty name. A name in the "$[...]" form is passed through
     * AppLogger.dropEnd before it is used as the key. A reference-type parameter holds another
     * parameter's name, and resolution recurses until a non-reference parameter is reached.
     */
    public static WidgetParamsVO findParam(WidgetConfigVO config, String paramName) {
        Log.e("属性测试", "获取属性值："+paramName);
        if(TextUtils.isEmpty(paramName)) return null;
        if (paramName.startsWith("$[") && paramName.endsWith("]")) {
            paramName = AppLogger.dropEnd(paramName, 1, 2);
        }
        Log.e("属性测试", "去除前后缀："+paramName);
        WidgetParamsVO widgetParamsVO = config.getProperties().get(paramName);
        if (widgetParamsVO == null) return null;
        // String.valueOf turns a null value into the text "null", so a null value can never match
        // a key in the check below.
        String valueRaw = String.valueOf(widgetParamsVO.getParamValue());
        if (widgetParamsVO.getParamType() == ParamTypeEnum.reference) {
            return WidgetUtils.findParam(config, valueRaw);
        } else {
            //如果该值在参数中，说明指向了另一个参数
            if (config.getProperties().containsKey(valueRaw) && valueRaw.startsWith("%[") && !paramName.startsWith("%[")) {
                return WidgetUtils.findParam(config, valueRaw);
            } else {
                return widgetParamsVO;
            }
        }
    }


    /**
     * Opens the Uri through the ContentResolver and decodes it. The result is null when the stream
     * cannot be opened with an IOException or the data is not a decodable image. The stream is
     * closed in finally on every path.
     */
    public static Bitmap decodeUriBitmap(Context context, Uri uri) {
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return bitmap;
    }

    /**
     * Resolves contentParam into a file path. A "$[...]" form or a bare property key is replaced
     * by the parameter's String value, and a literal is kept as it is. The path is then decoded
     * and set as the view's bitmap. An empty path leaves the view untouched, and errors such as a
     * non-String value are only logged.
     */
    public static void setImageFromParam(Context context, RemoteViews layerLayout, int viewId, WidgetConfigVO config, String contentParam) {
        try {
            String filePath = "";
            Log.i("WidgetUtils", "读取外部图片，contentParam=" + contentParam);
            if (contentParam.startsWith("$[") && contentParam.endsWith("]")) {
                WidgetParamsVO widgetParamsVO = WidgetUtils.findParam(config, contentParam);
                contentParam = widgetParamsVO != null ? (String) widgetParamsVO.getParamValue() : "";
            } else if (config.getProperties().containsKey(contentParam)) {
                WidgetParamsVO widgetParamsVO = WidgetUtils.findParam(config, contentParam);
                contentParam = widgetParamsVO != null ? (String) widgetParamsVO.getParamValue() : "";
            }
            if (!TextUtils.isEmpty(contentParam)) filePath = contentParam;
            // Only a path that is still a "%[...weather..." placeholder after parameter resolution
            // is sent through replaceWeatherPlaceholder, which turns it into an image path.
            if (filePath.startsWith("%[") && filePath.endsWith("]")) {
                //如果占位符中包含了weather字符串，则为天气脚本语法
                if (filePath.contains("%[weather")) {
                    filePath = WidgetUtils.replaceWeatherPlaceholder(config, filePath);
                }
            }
            if (TextUtils.isEmpty(filePath)) return;
            Log.i("WidgetUtils", "读取外部图片，filePath=" + filePath);
            layerLayout.setImageViewBitmap(viewId, WidgetUtils.decodeUriBitmap(context, UriUtils.file2Uri(new File(filePath))));
        } catch (Exception e) {
            Log.i("WidgetUtils", "读取外部图片，异常=" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Every property is resolved through findParam, so a reference substitutes its target's value,
     * and each "&[name]" in result is replaced. Integer, Double and CountdownRepeat values go in
     * bare, so an Integer size 12 makes "&[size]" become 12. String-like types are JSON-escaped
     * and wrapped in double quotes, so "abc" becomes "abc" in quotes. Unknown types leave the
     * placeholder in place.
     */
    public static String replaceParams(WidgetConfigVO config, String result) {
        //将脚本中的占位符，替换为实际参数值
        Set<String> paramSet = config.getProperties().keySet();
        for (String paramName : paramSet) {
            WidgetParamsVO widgetParamsVO = WidgetUtils.findParam(config, paramName);
            if (widgetParamsVO == null) continue;
            // A null or empty script skips every substitution and is returned as it is. The check
            // sits inside the loop, so an empty map also returns the input unchanged.
            if (TextUtils.isEmpty(result)) continue;
            // Objects.toString renders a null value as "null", so a null Integer parameter becomes
            // the JS literal null in the script.
            String paramValue = Objects.toString(widgetParamsVO.getParamValue());
            //判断有无动态脚本占位符，如果有的话先解析占位符
            if (paramValue.contains("%[")) {
                paramValue = CalendarWidgetUtils.replaceDynamicPlaceholders(paramValue);
            }
            if (widgetParamsVO.getParamType() == ParamTypeEnum.Integer) {
                //&[参数名] 前缀后缀
                result = result.replace(AppLogger.concat("&[", paramName, "]"), Objects.toString(paramValue));
            } else if (widgetParamsVO.getParamType() == ParamTypeEnum.Double) {
                result = result.replace(AppLogger.concat("&[", paramName, "]"), Objects.toString(paramValue));
            } else if (widgetParamsVO.getParamType() == ParamTypeEnum.String) {
                result = result.replace(AppLogger.concat("&[", paramName, "]"), "\"" + CalendarWidgetUtils.escapeJson(paramValue) + "\"");
            } else if (widgetParamsVO.getParamType() == ParamTypeEnum.LayerAnimation) {
                result = result.replace(AppLogger.concat("&[", paramName, "]"), "\"" + CalendarWidgetUtils.escapeJson(paramValue) + "\"");
            } else if (widgetParamsVO.getParamType() == ParamTypeEnum.Color) {
                result = result.replace(AppLogger.concat("&[", paramName, "]"), "\"" + CalendarWidgetUtils.escapeJson(paramValue) + "\"");
            } else if (widgetParamsVO.getParamType() == ParamTypeEnum.Image) {
                result = result.replace(AppLogger.concat("&[", paramName, "]"), "\"" + CalendarWidgetUtils.escapeJson(paramValue) + "\"");
            } else if (widgetParamsVO.getParamType() == ParamTypeEnum.reference) {
                result = result.replace(AppLogger.concat("&[", paramName, "]"), "\"" + CalendarWidgetUtils.escapeJson(paramValue) + "\"");
            } else if (widgetParamsVO.getParamType() == ParamTypeEnum.CountdownDate) {
                result = result.replace(AppLogger.concat("&[", paramName, "]"), "\"" + CalendarWidgetUtils.escapeJson(paramValue) + "\"");
            } else if (widgetParamsVO.getParamType() == ParamTypeEnum.CountdownRepeat) {
                result = result.replace(AppLogger.concat("&[", paramName, "]"), Objects.toString(paramValue));
            } else if (widgetParamsVO.getParamType() == ParamTypeEnum.ComponentReturn) {
                result = result.replace(AppLogger.concat("&[", paramName, "]"), "\"" + CalendarWidgetUtils.escapeJson(paramValue) + "\"");
            } else if (widgetParamsVO.getParamType() == ParamTypeEnum.ImageList) {
                //图片组属于json字符串，要求同样进行json转义
                try {
                    Gson gson = new Gson();
                    // The raw object is serialized with Gson instead of using paramValue, so the
                    // script gets a JSON string it can JSON.parse. A failed serialization leaves
                    // that placeholder in place and the loop continues.
                    String paramConfig = gson.toJson(widgetParamsVO.getParamValue());
                    paramConfig = CalendarWidgetUtils.escapeJson(paramConfig);
                    result = result.replace("&[" + paramName + "]", "\"" + paramConfig + "\"");
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("属性测试", "图片组序列化失败，type=" + widgetParamsVO.getParamType() + "，name=" + paramName + "，Value=" + widgetParamsVO.getParamValue());
                }
            } else if (widgetParamsVO.getParamType() == ParamTypeEnum.ImageAnimation) {
                //图片组属于json字符串，要求同样进行json转义
                try {
                    Gson gson = new Gson();
                    String paramConfig = gson.toJson(widgetParamsVO.getParamValue());
                    paramConfig = CalendarWidgetUtils.escapeJson(paramConfig);
                    result = result.replace("&[" + paramName + "]", "\"" + paramConfig + "\"");
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("属性测试", "图片组序列化失败，type=" + widgetParamsVO.getParamType() + "，name=" + paramName + "，Value=" + widgetParamsVO.getParamValue());
                }
            } else {
                Log.e("属性测试", "未知的参数类型，type=" + widgetParamsVO.getParamType() + "，name=" + paramName + "，Value=" + widgetParamsVO.getParamValue());
            }
        }
        return result;
    }

    /**
     * 构建文本图层
     * @return 存在可点击图层时，返回对应列表，反之null
     */
    public static ClickRectVO[] buildTextImageLayer(Context context, RemoteViews rootLayout, WidgetConfigVO config, WidgetLayerVO layerVO) {
        RemoteViews animLayout = WidgetUtils.getAnimLayout(context, config, layerVO);
        //处理文本内容
        String contentParam = layerVO.getContentParam();
        if (contentParam.startsWith("%[") && contentParam.endsWith("]")) {
            WidgetParamsVO widgetParamsVO = WidgetUtils.findParam(config, contentParam);
            if (widgetParamsVO == null) return null;
            contentParam = String.valueOf(widgetParamsVO.getParamValue());
        } else if (contentParam.startsWith("$[") && contentParam.endsWith("]")) {
            WidgetParamsVO widgetParamsVO = WidgetUtils.findParam(config, contentParam);
            if (widgetParamsVO == null) return null;
            contentParam = String.valueOf(widgetParamsVO.getParamValue());
        } else if (config.getProperties().containsKey(contentParam)) {
            WidgetParamsVO widgetParamsVO = WidgetUtils.findParam(config, contentParam);
            if (widgetParamsVO == null) return null;
            contentParam = String.valueOf(widgetParamsVO.getParamValue());
        }
        RemoteViews layerLayout = new RemoteViews(context.getPackageName(), R.layout.layer_image);
        double scaleWidth = config.getScaleWidth();
        double scaleHeight = config.getScaleHeight();
        int layerWidth = (int) ((layerVO.getWidth() - layerVO.getPadding()[1] - layerVO.getPadding()[3]) * scaleWidth);//图层宽度
        int layerHeight = (int) ((layerVO.getHeight() - layerVO.getPadding()[0] - layerVO.getPadding()[2]) * scaleHeight);//图层高度
        float fontSize = WidgetUtils.scaleFontSize(layerVO.getStyleMap().get("fontSize"), scaleHeight, config);
        int textColor = WidgetUtils.parseColor(config, (String) layerVO.getStyleMap().get("color"));
        // The text is rasterised into a bitmap of the padded layer size with a single colour. The
        // bitmap is then shown in a plain image layer, so font, alignment and colour are all
        // applied here rather than by the widget host.
        Bitmap textBmp = CalendarWidgetUtils.drawTextBitmap(
                contentParam, layerWidth, layerHeight,
                fontSize, parseGravity(config, layerVO.getStyleMap().get("textAlign")), new int[]{textColor},
                loadTypeface(context, layerVO.getStyleMap().get("fontFamily")));
        layerLayout.setImageViewBitmap(R.id.ivLayerImage, textBmp);
        float alpha = 1f;
        try {
            // Opacity is a percentage string. "60" gives 0.6, which becomes setAlpha(153). A
            // missing or non-integer value leaves the layer fully opaque at 255.
            alpha = Integer.parseInt((String) layerVO.getStyleMap().get("opacity")) * 0.01f;
        } catch (Exception e) {
        }
        layerLayout.setInt(R.id.ivLayerImage, "setAlpha", (int) (alpha * 255));
        return WidgetUtils.attachLayer(rootLayout, layerLayout, animLayout, R.id.ivLayerImage, config, layerVO);
    }

    /**
     * Builds a static image layer. The image path comes from contentParam through
     * setImageFromParam, and a layer whose image fails to load is still attached, just without a
     * bitmap.
     */
    public static ClickRectVO[] buildImageLayer(Context context, RemoteViews rootLayout, WidgetConfigVO config, WidgetLayerVO layerVO) {
        RemoteViews animLayout = WidgetUtils.getAnimLayout(context, config, layerVO);
        //处理本地图片
        RemoteViews layerLayout = new RemoteViews(context.getPackageName(), R.layout.layer_image);
        setImageFromParam(context, layerLayout, R.id.ivLayerImage, config, layerVO.getContentParam());
        float alpha = 1f;
        try {
            alpha = Integer.parseInt((String) layerVO.getStyleMap().get("opacity")) * 0.01f;
        } catch (Exception e) {
        }
        layerLayout.setInt(R.id.ivLayerImage, "setAlpha", (int) (alpha * 255));
        return WidgetUtils.attachLayer(rootLayout, layerLayout, animLayout, R.id.ivLayerImage, config, layerVO);
    }

    /**
     * 按图层类型构建图层并加入根布局
     *
     * @return 存在可点击图层时，返回对应列表，反之null
     */
    public static ClickRectVO[] buildLayer(Context context, RemoteViews rootLayout, WidgetConfigVO configVO, WidgetLayerVO layerVO) {
        // Hidden layers return null before anything is added to rootLayout, so they take no space
        // and have no click area.
        if (layerVO.isHidden()) return null;
        switch (layerVO.getLayerType()) {
            // Integer and String layers share the text renderer, because both show a value as
            // text.
            case Integer:
            case String:
                return WidgetUtils.buildTextImageLayer(context, rootLayout, configVO, layerVO);
            case Image:
                //处理本地图片
                return WidgetUtils.buildImageLayer(context, rootLayout, configVO, layerVO);
            case ImageAnimation:
                //处理动图
                RemoteViews animLayout = WidgetUtils.getAnimLayout(context, configVO, layerVO);
                WidgetParamsVO widgetParamsVO = WidgetUtils.findParam(configVO, layerVO.getContentParam());
                // The animation parameter may hold an ImageAnimationVO, a Map from JSON or Rhino,
                // or a JSON string. The Map case is round-tripped through Gson to build the typed
                // object. Any other form, or a non-ImageAnimation parameter, returns null and adds
                // no layer.
                if (widgetParamsVO != null && widgetParamsVO.getParamType() == ParamTypeEnum.ImageAnimation) {
                    ImageAnimationVO imageAnimationVO = null;
                    if (widgetParamsVO.getParamValue() instanceof ImageAnimationVO) {
                        imageAnimationVO = (ImageAnimationVO) widgetParamsVO.getParamValue();
                    } else if (widgetParamsVO.getParamValue() instanceof Map) {
                        Gson gson = new Gson();
                        String animationJson = gson.toJson(widgetParamsVO.getParamValue());
                        imageAnimationVO = gson.fromJson(animationJson, ImageAnimationVO.class);
                    } else if (widgetParamsVO.getParamValue() instanceof String) {
                        Gson gson = new Gson();
                        imageAnimationVO = gson.fromJson((String) widgetParamsVO.getParamValue(), ImageAnimationVO.class);
                    } else {
                        return null;
                    }
                    //按帧间隔选择对应的翻页布局
                    RemoteViews flipperLayout;
                    // The frame delay is rounded up to the nearest fixed flipper layout. For
                    // example, a delay of 120 picks layer_flipper_150, a delay of 50 or less picks
                    // the _50 layout, and anything above 250 picks _300.
                    if (imageAnimationVO.getDelay() <= 50) {
                        flipperLayout = new RemoteViews(context.getPackageName(), R.layout.layer_flipper_50);
                    } else if (imageAnimationVO.getDelay() <= 100) {
                        flipperLayout = new RemoteViews(context.getPackageName(), R.layout.layer_flipper_100);
                    } else if (imageAnimationVO.getDelay() <= 150) {
                        flipperLayout = new RemoteViews(context.getPackageName(), R.layout.layer_flipper_150);
                    } else if (imageAnimationVO.getDelay() <= 200) {
                        flipperLayout = new RemoteViews(context.getPackageName(), R.layout.layer_flipper_200);
                    } else if (imageAnimationVO.getDelay() <= 250) {
                        flipperLayout = new RemoteViews(context.getPackageName(), R.layout.layer_flipper_250);
                    } else {
                        flipperLayout = new RemoteViews(context.getPackageName(), R.layout.layer_flipper_300);
                    }

                    // Each URL can be a literal path or a parameter or placeholder and is resolved
                    // separately. setImageFromParam swallows its own errors, so a frame that fails
                    // to load is still added as a blank page.
                    for (String url : imageAnimationVO.getUrls()) {
                        try {
                            //每个地址可能是参数或占位符，逐个解析后加入翻页视图
                            RemoteViews layerLayout = new RemoteViews(context.getPackageName(), R.layout.layer_image);
                            WidgetUtils.setImageFromParam(context, layerLayout, R.id.ivLayerImage, configVO, url);
                            float alpha = 1f;
                            try {
                                alpha = Integer.parseInt((String) layerVO.getStyleMap().get("opacity")) * 0.01f;
                            } catch (Exception e) {
                            }
                            layerLayout.setInt(R.id.ivLayerImage, "setAlpha", (int) (alpha * 255));
                            flipperLayout.addView(R.id.flipper, layerLayout);
                        } catch (Exception e) {
                            Log.i("WidgetUtils", "读取外部图片，异常=" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    // The flipper view, not a single image, is passed as the content id, so
                    // padding in attachLayer applies to the whole frame stack.
                    return WidgetUtils.attachLayer(rootLayout, flipperLayout, animLayout, R.id.flipper, configVO, layerVO);
                } else {
                    return null;
                }
            // Each of the week, date and lunar style blocks starts from black, the default
            // typeface and 16 scaled. Each block is parsed as a whole. Any missing key in it, such
            // as "selectFontFamily", throws and resets every value of that block, including those
            // already parsed.
            case calendar: {
                //处理日历
                RemoteViews animLayout2 = WidgetUtils.getAnimLayout(context, configVO, layerVO);
                RemoteViews layerLayout2 = new RemoteViews(context.getPackageName(), R.layout.layer_image);
                double scaleWidth = configVO.getScaleWidth();
                double scaleHeight = configVO.getScaleHeight();
                //设置星期样式
                int weekColor = Color.BLACK;
                int weekSelectColor = Color.BLACK;
                float weekFontSize = (int) (16.0 * scaleHeight / 5.0);
                Typeface weekTypeface = Typeface.DEFAULT;
                float weekSelectFontSize = weekFontSize;
                Typeface weekSelectTypeface = weekTypeface;
                try {
                    String weekStyle = layerVO.getStyleMap().get("weekStyle");
                    if (weekStyle == null) throw new Exception("样式为空");
                    JsonObject jsonObject = JsonParser.parseString(weekStyle).getAsJsonObject();
                    // Colour entries go through parseColor, so they may be "#RRGGBB" literals or
                    // parameter names.
                    int weekColorInit = WidgetUtils.parseColor(configVO, jsonObject.get("color").getAsString());
                    int weekSelectColorInit = WidgetUtils.parseColor(configVO, jsonObject.get("selectColor").getAsString());
                    // "opacity" and "selectOpacity" are 0 to 100 percentages, and 100 is used when
                    // absent. They are divided by 100 for ColorUtils.setAlphaComponent, so 50
                    // gives half alpha.
                    double weekColorAlpha = jsonObject.has("opacity") ? jsonObject.get("opacity").getAsDouble() : 100.0;
                    double weekSelectColorAlpha = jsonObject.has("selectOpacity") ? jsonObject.get("selectOpacity").getAsDouble() : 100.0;
                    weekColor = ColorUtils.setAlphaComponent(weekColorInit, (float) weekColorAlpha / 100f);
                    weekSelectColor = ColorUtils.setAlphaComponent(weekSelectColorInit, (float) weekSelectColorAlpha / 100f);

                    weekFontSize = WidgetUtils.scaleFontSize(jsonObject.get("fontSize").getAsString(), scaleHeight, configVO);
                    weekSelectFontSize = WidgetUtils.scaleFontSize(jsonObject.get("selectFontSize").getAsString(), scaleHeight, configVO);

                    int weekBoldIndex = WidgetUtils.resolveFontStyle(jsonObject.get("fontStyle").getAsString(), jsonObject.get("fontWeight").getAsString(), configVO);
                    // Typeface.create applies the resolved bold or italic style on top of the
                    // family that loadTypeface found.
                    weekTypeface = Typeface.create(WidgetUtils.loadTypeface(context, jsonObject.get("fontFamily").getAsString()), weekBoldIndex);
                    int weekSelectBoldIndex = WidgetUtils.resolveFontStyle(jsonObject.get("selectFontStyle").getAsString(), jsonObject.get("selectFontWeight").getAsString(), configVO);
                    weekSelectTypeface = Typeface.create(WidgetUtils.loadTypeface(context, jsonObject.get("selectFontFamily").getAsString()), weekSelectBoldIndex);
                } catch (Exception e) {
                    weekFontSize = (int) (16.0 * scaleHeight / 5.0);
                    weekTypeface = Typeface.DEFAULT;
                    weekSelectFontSize = weekFontSize;
                    weekSelectTypeface = weekTypeface;
                    weekColor = Color.BLACK;
                    weekSelectColor = Color.BLACK;
                }
                //设置日期样式
                int dateColor = Color.BLACK;
                int dateSelectColor = Color.BLACK;
                float dateFontSize = (int) (16.0 * scaleHeight / 5.0);
                Typeface dateTypeface = Typeface.DEFAULT;
                float dateSelectFontSize = dateFontSize;
                Typeface dateSelectTypeface = dateTypeface;
                try {
                    String dateStyle = layerVO.getStyleMap().get("dateStyle");
                    if (dateStyle == null) throw new Exception("样式为空");
                    JsonObject jsonObject = JsonParser.parseString(dateStyle).getAsJsonObject();
                    int dateColorInit = WidgetUtils.parseColor(configVO, jsonObject.get("color").getAsString());
                    int dateSelectColorInit = WidgetUtils.parseColor(configVO, jsonObject.get("selectColor").getAsString());
                    double dateColorAlpha = jsonObject.has("opacity") ? jsonObject.get("opacity").getAsDouble() : 100.0;
                    double dateSelectColorAlpha = jsonObject.has("selectOpacity") ? jsonObject.get("selectOpacity").getAsDouble() : 100.0;
                    dateColor = ColorUtils.setAlphaComponent(dateColorInit, (float) dateColorAlpha / 100f);
                    dateSelectColor = ColorUtils.setAlphaComponent(dateSelectColorInit, (float) dateSelectColorAlpha / 100f);
                    dateFontSize = WidgetUtils.scaleFontSize(jsonObject.get("fontSize").getAsString(), scaleHeight, configVO);
                    dateSelectFontSize = WidgetUtils.scaleFontSize(jsonObject.get("selectFontSize").getAsString(), scaleHeight, configVO);

                    int dateBoldIndex = WidgetUtils.resolveFontStyle(jsonObject.get("fontStyle").getAsString(), jsonObject.get("fontWeight").getAsString(), configVO);
                    dateTypeface = Typeface.create(WidgetUtils.loadTypeface(context, jsonObject.get("fontFamily").getAsString()), dateBoldIndex);
                    int dateSelectBoldIndex = WidgetUtils.resolveFontStyle(jsonObject.get("selectFontStyle").getAsString(), jsonObject.get("selectFontWeight").getAsString(), configVO);
                    dateSelectTypeface = Typeface.create(WidgetUtils.loadTypeface(context, jsonObject.get("selectFontFamily").getAsString()), dateSelectBoldIndex);
                } catch (Exception e) {
                    dateFontSize = (int) (16.0 * scaleHeight / 5.0);
                    dateTypeface = Typeface.DEFAULT;
                    dateSelectFontSize = dateFontSize;
                    dateSelectTypeface = dateTypeface;
                    dateColor = Color.BLACK;
                    dateSelectColor = Color.BLACK;
                }
                //设置农历样式
                int lunarColor = Color.BLACK;
                int lunarSelectColor = Color.BLACK;
                float lunarFontSize = (int) (16.0 * scaleHeight / 5.0);
                Typeface lunarTypeface = Typeface.DEFAULT;
                float lunarSelectFontSize = lunarFontSize;
                Typeface lunarSelectTypeface = lunarTypeface;
                try {
                    String lunarStyle = layerVO.getStyleMap().get("lunarStyle");
                    if (lunarStyle == null) throw new Exception("样式为空");
                    JsonObject jsonObject = JsonParser.parseString(lunarStyle).getAsJsonObject();
                    int lunarColorInit = WidgetUtils.parseColor(configVO, jsonObject.get("color").getAsString());
                    int lunarSelectColorInit = WidgetUtils.parseColor(configVO, jsonObject.get("selectColor").getAsString());
                    double lunarColorAlpha = jsonObject.has("opacity") ? jsonObject.get("opacity").getAsDouble() : 100.0;
                    double lunarSelectColorAlpha = jsonObject.has("selectOpacity") ? jsonObject.get("selectOpacity").getAsDouble() : 100.0;
                    lunarColor = ColorUtils.setAlphaComponent(lunarColorInit, (float) lunarColorAlpha / 100f);
                    lunarSelectColor = ColorUtils.setAlphaComponent(lunarSelectColorInit, (float) lunarSelectColorAlpha / 100f);
                    lunarFontSize = WidgetUtils.scaleFontSize(jsonObject.get("fontSize").getAsString(), scaleHeight, configVO);
                    lunarSelectFontSize = WidgetUtils.scaleFontSize(jsonObject.get("selectFontSize").getAsString(), scaleHeight, configVO);

                    int lunarBoldIndex = WidgetUtils.resolveFontStyle(jsonObject.get("fontStyle").getAsString(), jsonObject.get("fontWeight").getAsString(), configVO);
                    lunarTypeface = Typeface.create(WidgetUtils.loadTypeface(context, jsonObject.get("fontFamily").getAsString()), lunarBoldIndex);
                    int lunarSelectBoldIndex = WidgetUtils.resolveFontStyle(jsonObject.get("selectFontStyle").getAsString(), jsonObject.get("selectFontWeight").getAsString(), configVO);
                    lunarSelectTypeface = Typeface.create(WidgetUtils.loadTypeface(context, jsonObject.get("selectFontFamily").getAsString()), lunarSelectBoldIndex);
                } catch (Exception e) {
                    lunarFontSize = (int) (16.0 * scaleHeight / 5.0);
                    lunarTypeface = Typeface.DEFAULT;
                    lunarSelectFontSize = lunarFontSize;
                    lunarSelectTypeface = lunarTypeface;
                    lunarColor = Color.BLACK;
                    lunarSelectColor = Color.BLACK;
                }
                //设置选中图样式
                Bitmap selectBmp = null;
                double selectWidth = -1;
                double selectHeight = -1;
                try {
                    String selectStyle = layerVO.getStyleMap().get("selectStyle");
                    if (selectStyle == null) throw new Exception("样式为空");
                    JsonObject jsonObject = JsonParser.parseString(selectStyle).getAsJsonObject();
                    WidgetParamsVO widgetParamsVO2 = WidgetUtils.findParam(configVO, jsonObject.get("image").getAsString());
                    if (widgetParamsVO2 == null) throw new Exception("图片为空");
                    if (widgetParamsVO2.getParamType() == ParamTypeEnum.Image) {
                        selectBmp = WidgetUtils.decodeUriBitmap(context, UriUtils.file2Uri(new File((String) widgetParamsVO2.getParamValue())));
                    }
                    selectWidth = jsonObject.get("width").getAsDouble() * scaleWidth;
                    selectHeight = jsonObject.get("height").getAsDouble() * scaleHeight;
                } catch (Exception e) {
                    selectWidth = -1;
                    selectHeight = -1;
                    selectBmp = null;
                }

                //处理日历图层本体
                String showType = "all";
                boolean lunarEnabled = true;
                try {
                    // A missing "showType" key yields null rather than an exception, so null can
                    // reach drawCalendarBitmap instead of "all". Likewise, lunarEnabled becomes
                    // false unless the style holds exactly "true", even though it starts as true.
                    showType = (String) layerVO.getStyleMap().get("showType");//显示类型
                    String lunarStr = (String) layerVO.getStyleMap().get("lunarEnabled");//显示阴历
                    lunarEnabled = Objects.equals(lunarStr, "true");
                } catch (Exception e) {
                }
                int layerWidth = (int) ((layerVO.getWidth() - layerVO.getPadding()[1] - layerVO.getPadding()[3]) * scaleWidth);//图层宽度
                int layerHeight = (int) ((layerVO.getHeight() - layerVO.getPadding()[0] - layerVO.getPadding()[2]) * scaleHeight);//图层高度
                // The calendar is drawn for the current time, so it only changes when the widget
                // is rebuilt.
                Bitmap calendarBmp = CalendarWidgetUtils.drawCalendarBitmap(
                        System.currentTimeMillis(),
                        layerWidth,
                        layerHeight,
                        showType,
                        weekColor,
                        weekSelectColor,
                        weekTypeface,
                        weekSelectTypeface,
                        weekFontSize,
                        weekSelectFontSize,
                        dateColor,
                        dateSelectColor,
                        dateTypeface,
                        dateSelectTypeface,
                        dateFontSize,
                        dateSelectFontSize,
                        lunarEnabled,
                        lunarColor,
                        lunarSelectColor,
                        lunarTypeface,
                        lunarSelectTypeface,
                        lunarFontSize,
                        lunarSelectFontSize,
                        selectBmp,
                        selectWidth,
                        selectHeight
                );
                layerLayout2.setImageViewBitmap(R.id.ivLayerImage, calendarBmp);
                float alpha = 1f;
                try {
                    alpha = Integer.parseInt((String) layerVO.getStyleMap().get("opacity")) * 0.01f;
                } catch (Exception e) {
                }
                layerLayout2.setInt(R.id.ivLayerImage, "setAlpha", (int) (alpha * 255));
                return WidgetUtils.attachLayer(rootLayout, layerLayout2, animLayout2, R.id.ivLayerImage, configVO, layerVO);
            }
            case Countdown:
                //处理倒数日
                return WidgetUtils.buildTextImageLayer(context, rootLayout, configVO, layerVO);
            case progressBar:
                //处理进度条
                return WidgetUtils.buildImageLayer(context, rootLayout, configVO, layerVO);
            case hotSearch:
                //处理热搜
                RemoteViews animLayout5 = WidgetUtils.getAnimLayout(context, configVO, layerVO);
                String contentParam = layerVO.getContentParam();
                // The hot-search content must resolve to a String parameter. Its value is handed
                // to HotSearchUtils.loadCachedHotSearch as the cache key. Any other type or a
                // missing parameter returns null and adds no layer.
                if (contentParam.startsWith("%[") && contentParam.endsWith("]")) {
                    WidgetParamsVO widgetParamsVO2 = WidgetUtils.findParam(configVO, contentParam);
                    if (widgetParamsVO2 == null) return null;
                    if (widgetParamsVO2.getParamType() != ParamTypeEnum.String) return null;
                    contentParam = (String) widgetParamsVO2.getParamValue();
                } else if (contentParam.startsWith("$[") && contentParam.endsWith("]")) {
                    WidgetParamsVO widgetParamsVO2 = WidgetUtils.findParam(configVO, contentParam);
                    if (widgetParamsVO2 == null) return null;
                    if (widgetParamsVO2.getParamType() != ParamTypeEnum.String) return null;
                    contentParam = (String) widgetParamsVO2.getParamValue();
                } else if (configVO.getProperties().containsKey(contentParam)) {
                    WidgetParamsVO widgetParamsVO2 = WidgetUtils.findParam(configVO, contentParam);
                    if (widgetParamsVO2 == null) return null;
                    if (widgetParamsVO2.getParamType() != ParamTypeEnum.String) return null;
                    contentParam = String.valueOf(widgetParamsVO2.getParamValue());
                }
                double scaleWidth5 = configVO.getScaleWidth();
                double scaleHeight5 = configVO.getScaleHeight();

                int layerWidth5 = (int) ((layerVO.getWidth() - layerVO.getPadding()[1] - layerVO.getPadding()[3]) * scaleWidth5);//图层宽度
                int layerHeight5 = (int) ((layerVO.getHeight() - layerVO.getPadding()[0] - layerVO.getPadding()[2]) * scaleHeight5);//图层高度
                Map<String, String> styleMap5 = layerVO.getStyleMap();
                //首先获取数据，确定实际要渲染的数量
                List list = HotSearchUtils.loadCachedHotSearch(contentParam);
                // "pageSize" must be present and numeric, because requireNonNull or parseInt
                // throws otherwise and the exception leaves buildLayer.
                int pageSize5 = Integer.parseInt(Objects.requireNonNull(styleMap5.get("pageSize")));
                ArrayList drawList = new ArrayList<>();
                if (pageSize5 != 0 && list != null) {
                    // Only the first pageSize entries are drawn. For example, 30 cached items with
                    // pageSize 10 draw 10, while pageSize 0 or an empty cache draws an empty list.
                    drawList.addAll(list.subList(0, Math.min(pageSize5, list.size())));
                }
                float fontSize5 = WidgetUtils.scaleFontSize(styleMap5.get("fontSize"), scaleHeight5, configVO);
                String color5 = styleMap5.get("color");
                int gravity5 = WidgetUtils.parseGravity(configVO, styleMap5.get("textAlign"));

                Typeface typeface5 = WidgetUtils.loadTypeface(context, styleMap5.get("fontFamily"));
                //序号样式
                boolean showSort = false;
                if (styleMap5.get("showSort") != null)
                    showSort = Objects.equals(styleMap5.get("showSort"), "true");
                double sortMarginRight = 0;
                try {
                    if (styleMap5.get("sortMarginRight") != null && !styleMap5.get("sortMarginRight").isEmpty())
                        sortMarginRight = Double.parseDouble(Objects.requireNonNull(styleMap5.get("sortMarginRight")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Gson gson2 = new Gson();
                String iconListJson = styleMap5.get("iconList");
                // "iconList" is parsed as a list of maps, and each map's "start" value is
                // collected for drawHotSearchBitmap. A style without iconList leaves iconList
                // null, and the loop below cannot run on null.
                List<Map<String, String>> iconList = gson2.fromJson(iconListJson, new UtilsBaseAdapter().getType());
                ArrayList<String> blockingSearchIcon = new ArrayList<>();
                for (Map<String, String> keyMap : iconList) {
                    blockingSearchIcon.add(keyMap.get("start"));
                }
                Bitmap listBmp = CalendarWidgetUtils.drawHotSearchBitmap
                        (context,
                                layerWidth5,
                                layerHeight5,
                                color5,
                                typeface5,
                                fontSize5,
                                showSort,
                                sortMarginRight,
                                blockingSearchIcon,
                                drawList);
                //处理热搜图层本体
                RemoteViews layerLayout5 = new RemoteViews(context.getPackageName(), R.layout.layer_image);
                layerLayout5.setImageViewBitmap(R.id.ivLayerImage, listBmp);
                float alpha5 = 1f;
                try {
                    alpha5 = Integer.parseInt((String) layerVO.getStyleMap().get("opacity")) * 0.01f;
                } catch (Exception e) {
                }
                layerLayout5.setInt(R.id.ivLayerImage, "setAlpha", (int) (alpha5 * 255));
                //渲染出来后计算点击区域
                return WidgetUtils.attachLayer(rootLayout, layerLayout5, animLayout5, R.id.ivLayerImage, configVO, layerVO);
            // Renders a to-do list into one bitmap and adds a click rectangle for each row.
            // startX7 and startY7 mirror the margin arithmetic in attachLayer, so the row
            // rectangles line up with where that method places the layer.
            case todoList: {
                RemoteViews animLayout7 = WidgetUtils.getAnimLayout(context, configVO, layerVO);

                //处理待办列表
                RemoteViews layerLayout7 = new RemoteViews(context.getPackageName(), R.layout.layer_image);
                double scaleWidth7 = configVO.getScaleWidth();
                double scaleHeight7 = configVO.getScaleHeight();
                int layerWidth7 = (int) ((layerVO.getWidth() - layerVO.getPadding()[1] - layerVO.getPadding()[3]) * scaleWidth7);//图层宽度
                int layerHeight7 = (int) ((layerVO.getHeight() - layerVO.getPadding()[0] - layerVO.getPadding()[2]) * scaleHeight7);//图层高度
                int startX7 = (int) (layerVO.getMargin()[3] * configVO.getScaleWidth());//起始X
                int startY7 = (int) (layerVO.getMargin()[0] * configVO.getScaleHeight());//起始Y
                int endX7 = (int) configVO.getPreviewWidth() - startX7 - layerWidth7;
                int endY7 = (int) configVO.getPreviewHeight() - startY7 - layerHeight7;
                Map<String, String> styleMap7 = layerVO.getStyleMap();
                //待办列表显示类型(all:显示完全部（无论选中与否），checked：只显示选中的，uncheck：只显示未选中的)
                String showType7 = styleMap7.get("showType");
                //列表页显示的数量
                int pageSize7 = WidgetUtils.parseIntParam(configVO, styleMap7.get("pageSize"));
                // paramName7 starts as the raw contentParam. It is replaced by the resolved
                // parameter's own name, so click scripts write to the parameter that actually
                // holds the list, even when contentParam is a "$[...]" or reference form.
                WidgetParamsVO widgetParamsVO7 = WidgetUtils.findParam(configVO, layerVO.getContentParam());
                String paramName7 = layerVO.getContentParam();
                List<TodoListItemVO> todoList = new ArrayList<>();
                try {
                    if (widgetParamsVO7 != null) paramName7 = widgetParamsVO7.getParamName();
                    Gson gson7 = new Gson();
                    String paramConfig = gson7.toJson(widgetParamsVO7.getParamValue());
                    List<TodoListItemVO> todoListTemp = gson7.fromJson(paramConfig, TypeToken.getParameterized(List.class, TodoListItemVO.class).getType());
                    //过滤一下，不满足显示条件的丢弃
                    if (todoListTemp != null) {
                        // showType "all" keeps every item, "checked" keeps only checked items and
                        // "uncheck" keeps only unchecked ones. Any other value, including null,
                        // keeps nothing.
                        for (TodoListItemVO todoListItemVO : todoListTemp) {
                            if (todoListItemVO.isCheck()) {//选中
                                if ("all".equals(showType7) || "checked".equals(showType7)) {
                                    todoList.add(todoListItemVO);
                                }
                            } else {//未选中
                                if ("all".equals(showType7) || "uncheck".equals(showType7)) {
                                    todoList.add(todoListItemVO);
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                    todoList = new ArrayList<>();
                }
                //如果当前有效待办事项数量小于页数量，则补充dummy数据
                for (int i7 = todoList.size(); i7 < pageSize7; i7++) {
                    todoList.add(new TodoListItemVO(false, ""));
                }
                //未选中状态字体
                float fontSize7 = WidgetUtils.scaleFontSize(styleMap7.get("fontSize"), scaleHeight7, configVO);
                //选中状态字体
                float checkFontSize7 = WidgetUtils.scaleFontSize(styleMap7.get("checkFontSize"), scaleHeight7, configVO);
                //字体类型
                Typeface typeface7 = WidgetUtils.loadTypeface(context, styleMap7.get("fontFamily"));
                //选中字体类型
                Typeface checkTypeface7 = WidgetUtils.loadTypeface(context, styleMap7.get("checkFontFamily"));

                //未选中状态字体颜色
                int color7 = WidgetUtils.parseColor(configVO, styleMap7.get("color"));
                //选中状态字体颜色
                int checkColor7 = WidgetUtils.parseColor(configVO, styleMap7.get("checkColor"));
                //是否显示icon
                String showIconParam = styleMap7.get("showIcon");//可能是参数引用
                boolean showIcon7 = false;
                try {
                    if (showIconParam != null) {
                        // A literal "true" or "false" in any letter case is used directly. Any
                        // other text is treated as a parameter name whose value's text is parsed,
                        // and anything that is not "true" counts as false.
                        if ("true".equals(showIconParam.toLowerCase(Locale.ROOT)) || "false".equals(showIconParam.toLowerCase(Locale.ROOT))) {
                            //直接解析成boolean
                            showIcon7 = Boolean.parseBoolean(showIconParam);
                        } else {
                            WidgetParamsVO widgetParamsVO71 = WidgetUtils.findParam(configVO, showIconParam);
                            if (widgetParamsVO71 != null && widgetParamsVO71.getParamValue() != null) {
                                showIcon7 = Boolean.parseBoolean(widgetParamsVO71.getParamValue().toString());
                            } else {
                                showIcon7 = false;
                            }
                        }
                    }
                } catch (Exception ignored) {

                }
                //未选中图标
                Bitmap icon7 = WidgetUtils.loadImageParam(context, styleMap7.get("icon"), configVO);
                //选中图标
                Bitmap checkIcon7 = WidgetUtils.loadImageParam(context, styleMap7.get("checkIcon"), configVO);
                //图标尺寸、间隔
                int iconMarginRight7 = WidgetUtils.parseIntParam(configVO, styleMap7.get("iconMarginRight"));
                int iconHeight7 = WidgetUtils.parseIntParam(configVO, styleMap7.get("iconHeight"));
                int iconWidth7 = WidgetUtils.parseIntParam(configVO, styleMap7.get("iconWidth"));
                LinearLayout linearLayout7 = new LinearLayout(context);
                linearLayout7.setOrientation(LinearLayout.VERTICAL);
                linearLayout7.setLayoutParams(new LinearLayout.LayoutParams(layerWidth7, layerHeight7));
                //每一项的单独高度
                int itemHeight7 = pageSize7 != 0 ? layerHeight7 / pageSize7 : 0;
                List<ClickRectVO> listClick = new ArrayList<>();
                //构建待办列表
                Gson gson7 = new Gson();
                // The filtered and padded list is serialized and escaped once and then embedded in
                // every row's click script. Each script therefore starts from the list as
                // currently displayed.
                String todoItems = gson7.toJson(todoList);
                todoItems = CalendarWidgetUtils.escapeJson(todoItems);
                for (int i7 = 0; i7 < pageSize7; i7++) {
                    TodoListItemVO todoItem = todoList.get(i7);
                    WidgetTodolistItemBinding binding = WidgetTodolistItemBinding.inflate(LayoutInflater.from(context));
                    LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,  // 宽度：匹配父级
                            0,  // 高度：0
                            1.0f  // 权重
                    );
                    LinearLayout itemRoot = binding.rootLayout;
                    itemRoot.setLayoutParams(contentParams);
                    ImageView ivCheck = binding.checkBox;
                    if (showIcon7) {
                        //自定义大小
                        LinearLayout.LayoutParams checkParams = (LinearLayout.LayoutParams) ivCheck.getLayoutParams();
                        checkParams.width = (int) (iconWidth7 * scaleWidth7);
                        checkParams.height = (int) (iconHeight7 * scaleHeight7);
                        checkParams.rightMargin = (int) (iconMarginRight7 * scaleWidth7);
                        ivCheck.setLayoutParams(checkParams);
                        //设置图
                        Bitmap iconSrc7 = todoItem.isCheck() ? checkIcon7 : icon7;
                        // Blank padding rows and rows whose icon failed to load keep the icon slot
                        // INVISIBLE, so their text stays aligned with real rows. GONE is used only
                        // when icons are switched off entirely.
                        if (iconSrc7 == null || TextUtils.isEmpty(todoItem.getContent())) {
                            ivCheck.setVisibility(View.INVISIBLE);
                        } else {
                            ivCheck.setVisibility(View.VISIBLE);
                            ivCheck.setImageBitmap(iconSrc7);
                        }
                    } else {
                        ivCheck.setVisibility(View.GONE);
                    }
                    if (todoItem.isCheck()) {
                        binding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, checkFontSize7);
                        binding.contentText.setTextColor(checkColor7);
                        binding.contentText.setTypeface(checkTypeface7);
                        binding.contentText.setIncludeFontPadding(false);
                    } else {
                        binding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize7);
                        binding.contentText.setTextColor(color7);
                        binding.contentText.setTypeface(typeface7);
                        binding.contentText.setIncludeFontPadding(false);
                    }
                    binding.contentText.setText(todoItem.getContent());
                    linearLayout7.addView(itemRoot);
                    // Row i's rectangle uses the layer's left margin and right gap, with top =
                    // startY7 + i * itemHeight7 and bottom = previewHeight - (top + itemHeight7).
                    // For example, startY7 20, itemHeight7 75, i = 2 and previewHeight 400 give
                    // top 170 and bottom 155.
                    int topMargin7 = (int) (itemHeight7 * i7 + startY7);
                    int clickRightMargin = endX7;
                    int bottomMargin7 = (int) configVO.getPreviewHeight() - (topMargin7 + itemHeight7);
                    int leftMargin7 = startX7;
                    //考虑点击回调
                    ClickRectVO clickRectVO = new ClickRectVO(
                            leftMargin7,
                            topMargin7,
                            clickRightMargin,
                            bottomMargin7,
                            ClickTypeEnum.clickScript,
                            AppLogger.buildClickScript(
                                    paramName7,
                                    " = JSON.stringify(todolist)\n" + "\n    return result\n}" +
                                            ")()",
                                    AppLogger.newBuilder("(()=>{\n    var result = {\n        ", paramName7, " : \"", todoItems,
                                                    "\"    }\n\n    var clickIndex = + ").append(i7)
                                            .append(";\n\n    var todolist = JSON.parse(result.").append(paramName7)
                                            .append(")\n\n    todolist[clickIndex].check = !todolist[clickIndex].check\n\n     result.")
                            ),
                            true
                    );
                    listClick.add(clickRectVO);
                }
                // The inflated LinearLayout is never attached to a window. It therefore has to be
                // measured with EXACTLY specs and laid out by hand before draw, or its children
                // would have no size. The drawn bitmap is what RemoteViews actually carries.
                Bitmap profileBmp7 = Bitmap.createBitmap(layerWidth7, layerHeight7, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(profileBmp7);
                // 测量和布局
                linearLayout7.measure(View.MeasureSpec.makeMeasureSpec(layerWidth7, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(layerHeight7, View.MeasureSpec.EXACTLY));
                linearLayout7.layout(0, 0, layerWidth7, layerHeight7);
                linearLayout7.draw(canvas);

                layerLayout7.setImageViewBitmap(R.id.ivLayerImage, profileBmp7);
                float alpha7 = 1;
                try {
                    alpha7 = Integer.parseInt((String) layerVO.getStyleMap().get("opacity")) * 0.01f;
                } catch (Exception ignored) {
                }
                layerLayout7.setInt(R.id.ivLayerImage, "setAlpha", (int) (alpha7 * 255));

                //加载对应尺寸
                ClickRectVO[] baseClickArray = WidgetUtils.attachLayer(rootLayout, layerLayout7, animLayout7, R.id.ivLayerImage, configVO, layerVO);
                // Any layer-level rectangle from attachLayer, either launch-app or click script,
                // is placed before the per-row rectangles in the returned array.
                if (baseClickArray != null) listClick.addAll(0, Arrays.asList(baseClickArray));
                return listClick.toArray(new ClickRectVO[0]);
            }

            default:
                return null;
        }
    }

    /**
     * 部分图层提供点击能力，直接返回对应的ClickRectVO列表
     */
    public static ClickRectVO[] attachLayer(RemoteViews rootLayout, RemoteViews layerLayout, RemoteViews animLayout, int contentImageId, WidgetConfigVO configVO, WidgetLayerVO layerVO) {
        //考虑图层padding（上、右、下、左），单位px
        int paddingLeft = (int) (layerVO.getPadding()[3] * configVO.getScaleWidth());
        int paddingTop = (int) (layerVO.getPadding()[0] * configVO.getScaleHeight());
        int paddingRight = (int) (layerVO.getPadding()[1] * configVO.getScaleWidth());
        int paddingBottom = (int) (layerVO.getPadding()[2] * configVO.getScaleHeight());

        int layerWidth = (int) (layerVO.getWidth() * configVO.getScaleWidth());//图层宽度
        int layerHeight = (int) (layerVO.getHeight() * configVO.getScaleHeight());//图层高度

        //考虑图层margin
        int startX = (int) (layerVO.getMargin()[3] * configVO.getScaleWidth());//起始X
        int startY = (int) (layerVO.getMargin()[0] * configVO.getScaleHeight());//起始Y
        int endX = (int) configVO.getPreviewWidth() - startX - layerWidth;//计算出终止X
        int endY = (int) configVO.getPreviewHeight() - startY - layerHeight;//计算出终止Y
        Log.d("WidgetUtils", "图层尺寸：" + layerVO.getLayerName() + "，layerWidth=" + layerWidth + ",layerHeight=" + layerHeight + ",getWidth=" + layerVO.getWidth() + ",getHeight=" + layerVO.getHeight() + ",getScaleWidth=" + configVO.getScaleWidth() + ",getScaleHeight=" + configVO.getScaleHeight() + ",getPreviewWidth=" + configVO.getPreviewWidth() + ",getPreviewHeight=" + configVO.getPreviewHeight());
        layerLayout.setViewPadding(contentImageId, paddingLeft, paddingTop, paddingRight, paddingBottom);
        // The layer goes into the animation container and the container into the root, so any
        // animation in the container layout moves the whole layer.
        animLayout.addView(R.id.animBox, layerLayout); //将图层放入动画容器
        animLayout.setViewPadding(R.id.animBox, startX, startY, endX, endY);
        rootLayout.addView(R.id.rootBox, animLayout);
        // launchApp takes priority over clickScript. Both produce a single rectangle covering the
        // layer's full margin box, padding included. getEnableLaunchApp may be null, which counts
        // as disabled, but when it is true getLaunchApp must be non-null. A layer with neither
        // returns null.
        if (layerVO.getEnableLaunchApp() != null && layerVO.getEnableLaunchApp() && !layerVO.getLaunchApp().isEmpty()) {
            ClickRectVO clickRectVO = new ClickRectVO(startX, startY, endX, endY, ClickTypeEnum.jumpSchemeUri, layerVO.getLaunchApp());
            return new ClickRectVO[]{clickRectVO};
        } else if (!TextUtils.isEmpty(layerVO.getClickScript())) {
            ClickRectVO clickRectVO = new ClickRectVO(startX, startY, endX, endY, ClickTypeEnum.clickScript, layerVO.getClickScript());
            return new ClickRectVO[]{clickRectVO};
        } else {
            return null;
        }
    }
}
