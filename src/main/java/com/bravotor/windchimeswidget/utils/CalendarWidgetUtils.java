/*
 * Renders widget content into bitmaps and resolves widget configuration values. The drawing
 * methods produce a month calendar grid with lunar labels, a hot-search list built from off-screen
 * views, and a block of gravity-aligned text. Configuration strings are looked up in a property
 * map through resolveProperty, which follows reference chains; the parse and resolve helpers then
 * turn the result into colors, sizes, gravity, typefaces, ints or images, with fixed fallbacks on
 * any failure. Text is passed through replaceDynamicPlaceholders, which swaps one kind of %[...]
 * placeholder per call for device, date, lunar, weather or holiday values read from cached stores.
 * execInitJs inlines &[name] property values as script literals through replaceScriptParams,
 * expands placeholders, runs the script in Rhino and writes the fields of the returned object back
 * into the properties; the first run also installs Rhino's process-wide security controller and
 * context factory.
 */
package com.bravotor.windchimeswidget.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import logging.AppLogger;

import com.blankj.utilcode.util.UriUtils;

import rhino.AndroidContextFactory;
import rhino.RhinoSecurityController;

import com.google.gson.reflect.TypeToken;

import almanac.GanzhiTable;
import base.Ganzhi;
import lunar.LunarInfo;
import app.calendar.LunarCalendar;
import zodiac.ZodiacTable;

import cn.hutool.core.date.ChineseDate;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.date.Week;

import com.google.gson.Gson;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.config.CalendarInfoVO;
import com.bravotor.windchimeswidget.config.ParamTypeEnum;
import com.bravotor.windchimeswidget.config.TodoListItemVO;
import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;
import com.bravotor.windchimeswidget.data.net.api.GetHoliday;
import com.bravotor.windchimeswidget.data.net.api.GetHotSearchList;
import com.bravotor.windchimeswidget.ui.component.EditLayersPickerView;
import com.tencent.bugly.proguard.e1_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.SecurityController;

/**
 * Declared abstract and holds only static members, so callers use it without creating instances.
 */
public abstract class CalendarWidgetUtils {

    /**
     * Fallback for the three volume reads in replaceDynamicPlaceholders when no stored value
     * exists.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Draws the month containing nowTimes onto a calendarWidth by calendarHeight bitmap in a
     * Sunday-first grid of seven columns. Every row is one seventh of the height, so an optional
     * weekday header plus at most six week rows (42 cells) fit. showRow picks "all", "date" or
     * "week"; any other value, null included, draws both. The cell for today uses the *Today
     * color, typeface and size arguments and can get the mark image scaled behind it.
     */
    public static Bitmap drawCalendarBitmap(long nowTimes,
                                            int calendarWidth,
                                            int calendarHeight,
                                            String showRow,
                                            //星期颜色
                                            int weekColor,
                                            int weekTodayColor,
                                            Typeface weekTypeface,
                                            Typeface weekTodayTypeface,
                                            float weekSize,
                                            float weekTodaySize,
                                            //日期颜色
                                            int dateColor,
                                            int dateTodayColor,
                                            Typeface dateTypeface,
                                            Typeface dateTodayTypeface,
                                            float dateSize,
                                            float dateTodaySize,
                                            //农历颜色
                                            boolean showLunar,
                                            int lunarColor,
                                            int lunarTodayColor,
                                            Typeface lunarTypeface,
                                            Typeface lunarTodayTypeface,
                                            float lunarSize,
                                            float lunarTodaySize,
                                            //标记
                                            Bitmap mark,
                                            double markWidth,
                                            double markHeight) {
        // Both flags start true, so a showRow value that matches none of the three branches
        // behaves like "all".
        boolean showWeek = true;
        boolean showDate = true;
        if (Objects.equals(showRow, "all")) {
            showWeek = true;
            showDate = true;
        } else if (Objects.equals(showRow, "date")) {
            showWeek = false;
            showDate = true;
        } else if (Objects.equals(showRow, "week")) {
            showWeek = true;
            showDate = false;
        }
        //一行7天，横向均分
        int itemWidth = calendarWidth / 7;
        // 计算出列分割
        int columnDivider = calendarWidth / 7;
        //行高按高度的七分之一分配
        int lineDivider = calendarHeight / 7;
        // Extra offset added to the header baseline; at zero the weekday labels are simply centred
        // in the first row.
        int weekDayPaddingBottom = 0;
        // 定义画笔与画布样式
        Paint weekPaint = new Paint();
        // One Paint per kind of text; the loops below reconfigure these same objects for every
        // cell, so each cell must set color, typeface and size before its text is measured.
        weekPaint.setColor(weekColor);
        weekPaint.setTypeface(weekTypeface);
        weekPaint.setTextSize(weekSize);
        weekPaint.setTextAlign(Paint.Align.CENTER);
        Paint datePaint = new Paint();
        datePaint.setColor(dateColor);
        datePaint.setTypeface(dateTypeface);
        datePaint.setTextSize(dateSize);
        datePaint.setTextAlign(Paint.Align.CENTER);
        Paint lunarPaint = new Paint();
        lunarPaint.setColor(lunarColor);
        lunarPaint.setTypeface(lunarTypeface);
        lunarPaint.setTextSize(lunarSize);
        lunarPaint.setTextAlign(Paint.Align.CENTER);
        // nowTimes is epoch milliseconds; this instant decides both the month drawn and which cell
        // counts as today.
        DateTime nowTime = new DateTime(nowTimes);
        //填充数据
        List<CalendarInfoVO> calendarInfoList = new ArrayList<>();
        // DateUtil.month is zero-based; maxMonth is the month the loop must stay inside, and
        // maxDay marks the today cell when the loop reaches that day.
        int maxMonth = DateUtil.month(nowTime);
        int maxDay = DateUtil.dayOfMonth(nowTime);
        // The walk starts on the first of the month and moves forward one day per pass until the
        // month index changes.
        DateTime aDateTime = DateUtil.beginOfMonth(nowTime);
        int minMonth = DateUtil.month(aDateTime);
        Week week = DateUtil.dayOfWeekEnum(aDateTime);
        // Week.getValue runs from 1 for Sunday to 7 for Saturday, so weekDay is the number of
        // leading blank cells; a month that starts on a Wednesday has value 4 and gets 3 blanks.
        int weekDay = week.getValue() - 1;//每月第一天是星期几
        //填充空白信息
        for (int i = 0; i < weekDay; i++) {
            // Blank cells carry no day or lunar text; the mark loop skips them and the text loop
            // draws them as empty strings.
            calendarInfoList.add(new CalendarInfoVO());
        }
        //填充月份内数据
        while (maxMonth == minMonth) {
            ChineseDate chineseDate = new ChineseDate(aDateTime);
            int day = DateUtil.dayOfMonth(aDateTime);
            String chineseDay = chineseDate.getChineseDay();
            String term = chineseDate.getTerm();
            // Label rule: a solar term wins; otherwise the first lunar day shows the lunar month
            // name and every other day shows the lunar day name.
            if (TextUtils.isEmpty(term)) {
                term = chineseDate.getDay() == 1 ? chineseDate.getChineseMonth() : chineseDay;
            }
            // The third argument is true only for the entry whose day-of-month equals today's,
            // which drives both the mark and the today styling.
            CalendarInfoVO calendarInfoVO = new CalendarInfoVO(String.valueOf(day), term, maxDay == day);
            calendarInfoList.add(calendarInfoVO);
            aDateTime = DateUtil.offsetDay(aDateTime, 1);
            minMonth = DateUtil.month(aDateTime);
        }
        // 初始化画笔
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.FILL);
        // ARGB_8888 starts fully transparent, so only drawn text and the mark are visible; both
        // dimensions must be positive for createBitmap.
        Bitmap bitmap = Bitmap.createBitmap(calendarWidth, calendarHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect itemRect = new Rect();
        // Index 0 is Sunday, matching the Sunday-first blank-cell offset computed above.
        String weekStr[] = {"日", "一", "二", "三", "四", "五", "六"};
        //绘制星期
        for (int i = 0; i < 7; i++) {
            // Breaking out skips the header entirely, and the date rows then start at row 0
            // instead of row 1.
            if (!showWeek) {
                break;
            }
            //判断是否是当日
            if (DateUtil.dayOfWeek(nowTime) == (i + 1)) {
                weekPaint.setColor(weekTodayColor);
                weekPaint.setTypeface(weekTodayTypeface);
                weekPaint.setTextSize(weekTodaySize);
            } else {
                weekPaint.setColor(weekColor);
                weekPaint.setTypeface(weekTypeface);
                weekPaint.setTextSize(weekSize);
            }
            //绘制文字
            String str = weekStr[i];
            // Bounds are taken after the paint is configured for this label, so a larger today
            // size is reflected in the centring.
            weekPaint.getTextBounds(str, 0, str.length(), itemRect);
            //居中显示
            float weekNameBaseY = (lineDivider - itemRect.height()) / 2F - itemRect.top + weekDayPaddingBottom;
            // When the text is taller than the row the formula would push the glyph tops above the
            // bitmap; clamping to -top keeps the top edge at y = 0.
            if (weekNameBaseY < -itemRect.top) {
                weekNameBaseY = -itemRect.top;
            }
            // With Align.CENTER the x value is the column centre; for columnDivider 100 and i = 2
            // that is 250.
            canvas.drawText(weekStr[i], (i + 0.5f) * columnDivider, weekNameBaseY, weekPaint);
        }

        //绘制角标 圆环
        int todayPosition = 0;
        // The mark is drawn only when dates are shown and both mark sizes are positive, and before
        // any date text so the numbers paint over it.
        if (showDate && mark != null && markWidth > 0 && markHeight > 0) {
            for (int k = 0; k < calendarInfoList.size(); k++) {
                CalendarInfoVO calendarInfo = calendarInfoList.get(k);
                //判断不存在空白日期
                if (TextUtils.isEmpty(calendarInfo.getDay()) || TextUtils.isEmpty(calendarInfo.getChineseDay())) {
                    continue;
                }
                //判断是否是现在日期
                if (calendarInfo.isThisDay()) {
                    todayPosition = k;
                } else {
                    continue;
                }
                // Seven entries per row; when the header is shown every date row moves down by
                // one.
                int row = todayPosition / 7;
                if (showWeek) {
                    row += 1;
                }
                //判断列（因为首行不一定是从第一个开始）
                int column = todayPosition % 7;
                //计算边距
                int weekMarginLeft = (int) ((itemWidth - markWidth) / 2);
                int weekMarginTop = (int) ((lineDivider - markHeight) / 2);
                //添加标签 圆形
                Rect bitmapRect = new Rect();
                bitmapRect.left = columnDivider * column + weekMarginLeft;
                bitmapRect.right = (column + 1) * columnDivider - weekMarginLeft;
                bitmapRect.top = lineDivider * row + weekMarginTop;
                bitmapRect.bottom = (row + 1) * lineDivider - weekMarginTop;
                int originalWidth = mark.getWidth();
                int originalHeight = mark.getHeight();
                // 计算缩放后的宽度和高度
                int targetWidth = bitmapRect.width();
                int targetHeight = bitmapRect.height();
                // Fits the mark inside the box while keeping its aspect ratio: a 120 by 90 image
                // in a 60 by 60 box gets scale min(0.5, 0.667) = 0.5, so 60 by 45.
                float scale = Math.min((float) targetWidth / originalWidth, (float) targetHeight / originalHeight);
                int newWidth = (int) (originalWidth * scale);
                int newHeight = (int) (originalHeight * scale);
                // 计算居中显示时需要的左上角坐标
                int xPos = bitmapRect.left + (targetWidth - newWidth) / 2;
                // Centres the scaled image in the box; in the 60 by 45 case yPos sits (60 - 45) /
                // 2 = 7 pixels below the box top.
                int yPos = bitmapRect.top + (targetHeight - newHeight) / 2;
                Rect sourceRect = new Rect(xPos, yPos, xPos + newWidth, yPos + newHeight);
                // A null source rectangle draws the whole mark bitmap scaled into the destination
                // rectangle.
                canvas.drawBitmap(mark, null, sourceRect, datePaint);
                datePaint.setColor(dateTodayColor);
                lunarPaint.setColor(lunarTodayColor);
            }
        }
        //上方绘制日期 下方绘制农历
        for (int i = 0; i < calendarInfoList.size(); i++) {
            // With dates hidden only the header row is drawn.
            if (!showDate) {
                break;
            }
            CalendarInfoVO calendarInfo = calendarInfoList.get(i);
            // Position comes from the list index: with 3 leading blanks, day 1 sits at index 3,
            // giving row 0 (row 1 below a header) and column 3, Wednesday.
            int row = i / 7;
            if (showWeek) {
                row += 1;
            }
            //判断列（因为首行不一定是从第一个开始）
            int column = i % 7;
            //当前日期
            if (TextUtils.isEmpty(calendarInfo.getDay())) {
                calendarInfo.setDay("");
            }
            if (TextUtils.isEmpty(calendarInfo.getChineseDay())) {
                calendarInfo.setChineseDay("");
            }
            // With lunar text each cell holds two lines, the date above the row's midline and the
            // lunar label below it.
            if (showLunar) {
                //绘制日期
                //判断是否是当日
                if (calendarInfo.isThisDay()) {
                    datePaint.setColor(dateTodayColor);
                    datePaint.setTypeface(dateTodayTypeface);
                    datePaint.setTextSize(dateTodaySize);
                    lunarPaint.setColor(lunarTodayColor);
                    lunarPaint.setTypeface(lunarTodayTypeface);
                    lunarPaint.setTextSize(lunarTodaySize);
                } else {
                    datePaint.setColor(dateColor);
                    datePaint.setTypeface(dateTypeface);
                    datePaint.setTextSize(dateSize);
                    lunarPaint.setColor(lunarColor);
                    lunarPaint.setTypeface(lunarTypeface);
                    lunarPaint.setTextSize(lunarSize);
                }
                //绘制文字
                datePaint.getTextBounds(calendarInfo.getDay(), 0, calendarInfo.getDay().length(), itemRect);
                float monthNameBaseX = (column + 0.5f) * columnDivider;
                // The date baseline sits at the row midline minus the font descent, so the digits
                // end at the midline; for row 1, lineDivider 100 and descent 5 the baseline is 50
                // - 5 + 100 = 145.
                float monthNameBaseY = lineDivider * 0.5f - datePaint.getFontMetrics().descent + row * lineDivider;
                canvas.drawText(calendarInfo.getDay(), monthNameBaseX, monthNameBaseY, datePaint);
                lunarPaint.getTextBounds(calendarInfo.getChineseDay(), 0, calendarInfo.getChineseDay().length(), itemRect);
                // Subtracting the bounds top puts the top of the lunar glyphs at the midline; with
                // top -20 in row 1 the baseline is 150 + 20 = 170.
                float monthNameBaseLunarY = (row + 0.5f) * lineDivider - itemRect.top;
                canvas.drawText(calendarInfo.getChineseDay(), monthNameBaseX, monthNameBaseLunarY, lunarPaint);
            } else {
                //判断是否是当日
                if (calendarInfo.isThisDay()) {
                    datePaint.setColor(dateTodayColor);
                    datePaint.setTypeface(dateTodayTypeface);
                    datePaint.setTextSize(dateTodaySize);
                } else {
                    datePaint.setColor(dateColor);
                    datePaint.setTypeface(dateTypeface);
                    datePaint.setTextSize(dateSize);
                }
                //绘制文字
                datePaint.getTextBounds(calendarInfo.getDay(), 0, calendarInfo.getDay().length(), itemRect);
                float monthNameBaseX = (column + 0.5f) * columnDivider;
                // Without lunar text the date is centred in its cell the same way as the header
                // labels, offset by its row.
                float weekDateBaseY = (lineDivider - itemRect.height()) / 2F - itemRect.top + row * lineDivider;
                canvas.drawText(calendarInfo.getDay(), monthNameBaseX, weekDateBaseY, datePaint);
            }
        }
        // The bitmap is new on every call and is owned by the caller.
        return bitmap;

    }

    /**
     * Builds an off-screen view tree from widget_hot_search_box with one row per dataList entry,
     * lays it out at widthPixels by heightPixels and draws it into a new bitmap. Each row is
     * either a title alone or a 1-based index number followed by the title, both in the given
     * color, typeface and pixel text size. When the rows' natural heights do not fill the bitmap,
     * the leftover height is spread as equal gaps between rows; otherwise they are stacked with no
     * gaps.
     */
    public static Bitmap drawHotSearchBitmap(Context context,
                                             int widthPixels,
                                             int heightPixels,
                                             String color,
                                             Typeface typeface,
                                             float textSize,
                                             boolean showIndex,
                                             double indexSpace,
                                             ArrayList<String> indexColorList,
                                             ArrayList<GetHotSearchList.HotSearDTO.DataDTO> dataList) {
        // Inflated with no parent, so the explicit layout parameters set below decide its size.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.widget_hot_search_box, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0); // 初始宽高可以为0，因为我们将在下面设置具体值
        params.width = widthPixels;
        params.height = heightPixels;
        // 应用布局参数到视图
        linearLayout.setLayoutParams(params);
        Bitmap bitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < dataList.size(); i++) {
            if (showIndex) {
                // Fallback color for the index number; when indexColorList is shorter than
                // dataList the get call throws and the empty catch keeps this default.
                String indexColor = "#ff9812";
                try {
                    indexColor = indexColorList.get(i);
                } catch (Exception e) {
                }
                // A horizontal row holds the number first and the title second.
                LinearLayout itemLinearLayout = new LinearLayout(context);
                itemLinearLayout.setOrientation(LinearLayout.HORIZONTAL); // 设置为水平方向
                // 设置LinearLayout的宽度和高度
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                itemLinearLayout.setLayoutParams(layoutParams);
                // 创建第一个TextView
                TextView textView = new TextView(context);
                // Color.parseColor throws on a malformed string and nothing here catches it, so
                // one bad color aborts the whole bitmap.
                textView.setTextColor(Color.parseColor(color)); // 设置文本颜色
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize); // 设置文本大小
                textView.setTypeface(typeface);
                textView.setText(dataList.get(i).getHotSearchTitle()); // 设置文本
                textView.setPadding(0, 0, 0, 0); // 设置内边距
                textView.setIncludeFontPadding(false); // 去除额外的字体填充
                TextView sNumber = new TextView(context);
                sNumber.setTextColor(Color.parseColor(indexColor)); // 设置文本颜色
                sNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize); // 设置文本大小
                sNumber.setTypeface(typeface);
                // 设置右侧边距
                LinearLayout.LayoutParams sNumberLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // indexSpace is truncated to whole pixels and becomes the gap between the number
                // and the title.
                sNumberLayoutParams.setMargins(0, 0, (int) indexSpace, 0); // (left, top, right, bottom)
                sNumber.setLayoutParams(sNumberLayoutParams);
                // Numbers are 1-based positions in dataList, not values from the data.
                sNumber.setText(String.valueOf(i + 1)); // 设置文本
                sNumber.setPadding(0, 0, 0, 0); // 设置内边距
                sNumber.setIncludeFontPadding(false); // 去除额外的字体填充
                itemLinearLayout.addView(sNumber);
                itemLinearLayout.addView(textView);
                // Measured without constraints to get the row's natural height, which the spacing
                // rule below depends on.
                itemLinearLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int height = itemLinearLayout.getMeasuredHeight();
                // Rows that already overflow or exactly fill the height are added without gaps.
                if (dataList.size() * height >= heightPixels) {
                    linearLayout.addView(itemLinearLayout);
                } else {
                    // Spreads the leftover height over the gaps between rows: 5 rows of 40 px in
                    // 300 px leave 100 px, so each of the 4 gaps is 25 px; Math.max avoids
                    // dividing by zero for a single row.
                    int lineSpacing = (heightPixels - (dataList.size() * height)) / Math.max(1, dataList.size() - 1);
                    // The first row gets no top margin, so the gaps fall only between rows.
                    if (i > 0) {
                        layoutParams.setMargins(0, lineSpacing, 0, 0); // 设置上边距为 lineSpacing 像素
                        itemLinearLayout.setLayoutParams(layoutParams);
                    }
                    linearLayout.addView(itemLinearLayout);
                    Log.d("k0", "drawHotSearchBitmap: 宽高----" + itemLinearLayout.getMeasuredHeight() + "----" + heightPixels + "----lineSpacing :" + lineSpacing);
                }
                // 限制标题的最大宽度，超出部分省略
                textView.setMaxWidth(widthPixels - sNumber.getMeasuredWidth());
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setMaxLines(1);
            } else {
                TextView textView = new TextView(context);
                textView.setTextColor(Color.parseColor(color)); // 设置文本颜色
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize); // 设置文本大小
                textView.setTypeface(typeface);
                textView.setText(dataList.get(i).getHotSearchTitle()); // 设置文本
                textView.setPadding(0, 0, 0, 0); // 设置内边距
                textView.setIncludeFontPadding(false); // 去除额外的字体填充
                // 获取或设置布局参数
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // Measured unconstrained, like the indexed rows, to get the natural line height
                // used for spacing.
                textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // 限制标题的最大宽度，超出部分省略
                textView.setMaxWidth(widthPixels);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setMaxLines(1);
                int height = textView.getMeasuredHeight();
                if (dataList.size() * height >= heightPixels) {
                    linearLayout.addView(textView);
                } else {
                    // Same gap rule as the indexed branch, computed from the plain title height.
                    int lineSpacing = (heightPixels - (dataList.size() * height)) / Math.max(1, dataList.size() - 1);
                    if (i > 0) {
                        layoutParams.setMargins(0, lineSpacing, 0, 0); // 设置上边距为 lineSpacing 像素
                        textView.setLayoutParams(layoutParams);
                    }
                    linearLayout.addView(textView);
                }
            }
        }
        // 测量并布局后绘制到画布
        linearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        linearLayout.layout(0, 0, widthPixels, heightPixels);
        // Draws the laid-out tree onto the bitmap canvas without attaching it to a window.
        linearLayout.draw(canvas);
        AppLogger.warn(linearLayout.getMeasuredHeight(), "drawHotSearchBitmap: 宽高--外层---------", "k0");
        return bitmap;
    }

    /**
     * Draws content into a textWidth by textHeight bitmap, after placeholder expansion, wrapping
     * lines at the box width and placing the text block according to gravity. capColor chooses the
     * text color. Sizes at or below zero are raised to one pixel so the bitmap can still be
     * created.
     */
    public static Bitmap drawTextBitmap(String content,
                                        int textWidth,
                                        int textHeight,
                                        float textSize,
                                        int gravity,
                                        int[] capColor,
                                        Typeface typeface) {
        // Only one placeholder kind is expanded per call to replaceDynamicPlaceholders, so text
        // mixing two kinds keeps the second one literally.
        content = replaceDynamicPlaceholders(content);
        // Bitmap.createBitmap rejects zero or negative sizes, so both dimensions are clamped to 1.
        if (textWidth <= 0) {
            textWidth = 1;
        }
        if (textHeight <= 0) {
            textHeight = 1;
        }
        Bitmap textBitmap = Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_8888);
        // 绘制文字样式
        Canvas textCanvas = new Canvas(textBitmap);
        TextPaint textPaint = new TextPaint();
        float fontSize = textSize;
        Typeface textTypeface = typeface;
        // A null typeface leaves the paint's default font in place.
        if (typeface != null) {
            textPaint.setTypeface(textTypeface);
        }
        textPaint.setTextSize(fontSize);
        //算出文字长度
        float floatWidth = Math.min(textWidth, textPaint.measureText(content));
        // 使用 StaticLayout 处理文字换行
        StaticLayout staticLayout = new StaticLayout(content, textPaint, (int) floatWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        // 按 gravity 计算绘制文字的起始位置
        float textX = 0;
        // Gravity is compared by full masks because LEFT (0x03) and RIGHT (0x05) both contain the
        // CENTER_HORIZONTAL bit (0x01); LEFT is tested first, and when nothing matches the block
        // stays at x = 0.
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            textX = 0;
        } else if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            // Right alignment puts the block flush with the right edge: a 300 px box and a 120 px
            // layout give textX = 180.
            textX = textWidth - staticLayout.getWidth();
        } else if ((gravity & Gravity.CENTER_HORIZONTAL) == Gravity.CENTER_HORIZONTAL) {
            textX = (textWidth - staticLayout.getWidth()) / 2f;
        }
        float textY = 0;
        // Vertical gravity uses the same mask test with TOP (0x30), BOTTOM (0x50) and
        // CENTER_VERTICAL (0x10); a layout taller than the box gets a negative offset for bottom
        // or centre, and the overflow is clipped.
        if ((gravity & Gravity.TOP) == Gravity.TOP) {
            textY = 0;
        } else if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            textY = textHeight - staticLayout.getHeight();
        } else if ((gravity & Gravity.CENTER_VERTICAL) == Gravity.CENTER_VERTICAL) {
            textY = (textHeight - staticLayout.getHeight()) / 2f;
        }
        // An empty capColor gives black text and a single entry gives that color; with two or more
        // entries no color is set here, so the paint keeps the color it was created with.
        if (capColor.length == 0) {
            textPaint.setColor(Color.BLACK);  // 设置文字颜色
            textPaint.setShader(null);
        } else if (capColor.length == 1) {
            textPaint.setColor(capColor[0]);  // 设置文字颜色
            textPaint.setShader(null);
        } else {
            textPaint.setShader(null);
        }
        // StaticLayout always draws from the canvas origin, so the canvas is shifted to the
        // computed start point and restored afterwards.
        textCanvas.save();
        textCanvas.translate(textX, textY);  // 将画布移动到文字起始位置
        staticLayout.draw(textCanvas);  // 绘制文字
        textCanvas.restore();  // 还原画布
        return textBitmap;
    }

    /**
     * Escapes double quote, backslash, newline, carriage return, tab and forward slash so the
     * result can sit inside a double-quoted JSON or script string literal. Other control
     * characters are copied unchanged. For example a"b followed by a newline becomes a\"b\n. A
     * null argument throws NullPointerException.
     */
    public static String escapeJson(String json) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            switch (c) {
                case '"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                case '/':
                    sb.append("\\/");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Runs a widget's init script and copies the fields of the returned object into widgetConfig's
     * properties. The script first has &[name] tokens inlined by replaceScriptParams and one kind
     * of %[...] placeholder expanded; an empty result at any step returns without running
     * anything. Every exception is logged and swallowed, and any property already written before
     * the failure keeps its new value.
     */
    public static void execInitJs(Context context, String script, WidgetConfigBO widgetConfig) {
        try {
            // An empty script returns before any Rhino setup happens.
            if (TextUtils.isEmpty(script)) {
                return;
            }
            Log.d("属性测试", "execInitJs 脚本替换前: " + script);
            // 初始化 Rhino 运行环境
            File classCacheDir = new File(context.getCacheDir(), "classes");
            // Rhino's global security controller is process-wide and set once; the hasGlobal check
            // lets later calls skip straight to the factory.
            if (!SecurityController.hasGlobal()) {
                SecurityController.initGlobal(new RhinoSecurityController());
            }
            ContextFactory factory;
            // The first call installs an AndroidContextFactory as the global factory; if some
            // other factory type is already global, the IllegalStateException is caught below and
            // the script does not run.
            if (!ContextFactory.hasExplicitGlobal()) {
                factory = new AndroidContextFactory(classCacheDir);
                ContextFactory.getGlobalSetter().setContextFactoryGlobal(factory);
            } else {
                if (!(ContextFactory.getGlobal() instanceof AndroidContextFactory)) {
                    throw new IllegalStateException("Cannot initialize factory for Android Rhino: There is already another factory");
                }
                factory = (AndroidContextFactory) ContextFactory.getGlobal();
            }
            // enterContext binds a Rhino context to the current thread; the script is evaluated in
            // that context.
            org.mozilla.javascript.Context jsContext = factory.enterContext();
            // A fresh standard scope per call, so no variables survive from one script run to the
            // next.
            ScriptableObject scope = jsContext.initStandardObjects();
            // Property values are inlined before the placeholder pass, so %[...] text sitting
            // directly in the script is expanded afterwards, one kind only.
            String replacedScript = replaceScriptParams(script, widgetConfig);
            if (TextUtils.isEmpty(replacedScript)) {
                return;
            }
            String replaceResult = replaceDynamicPlaceholders(replacedScript);
            if (TextUtils.isEmpty(replaceResult)) {
                return;
            }
            Log.d("属性测试", "execInitJs replaceResult: " + replaceResult);
            Object result = jsContext.evaluateString(scope, replaceResult, "JavaScript", 1, null);
            // Only a JavaScript object result is applied; any other result type changes nothing.
            if (result instanceof NativeObject) {
                Set<Object> keys = ((NativeObject) result).keySet();
                Map<String, WidgetConfigBO.PropertiesBO> properties = widgetConfig.getProperties();
                // 将脚本返回的对象写回对应属性
                for (Object key : keys) {
                    // Keys are cast to String; a numeric key fails the cast and ends the loop
                    // through the catch, leaving keys already processed applied.
                    String name = (String) key;
                    Object value = ((NativeObject) result).get(key);
                    Log.e("属性测试", "key=" + name + "，Value=" + value);
                    // Returned keys with no matching property are ignored.
                    WidgetConfigBO.PropertiesBO property = properties.get(name);
                    if (property == null) {
                        continue;
                    }
                    // Script numbers arrive as Double, so Integer properties get the truncated
                    // value, for example 3.9 becomes 3.
                    if (property.getType() == ParamTypeEnum.Integer && value instanceof Double) {
                        property.setData(((Double) value).intValue());
                        continue;
                    }
                    if (property.getType() == ParamTypeEnum.todoList) {
                        property.setData(new Gson().fromJson((String) value, TypeToken.getParameterized(List.class, TodoListItemVO.class).getType()));
                        continue;
                    }
                    // All other types store the object exactly as Rhino returned it.
                    property.setData(value);
                }
            }
            Log.e("属性测试", "转换完成");
        } catch (Exception e) {
            Log.e("属性测试", "转换异常=" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Replaces one kind of placeholder in superText with a current value: the else-if chain stops
     * at the first placeholder kind it finds, in the order written, and String.replace swaps every
     * occurrence of that exact token. Text carrying several kinds keeps all but the first, so
     * callers needing more must call again. Device values come from e1_2.d under fixed keys, date
     * values from the current clock, and weather, holiday and weekday tokens from their own
     * helpers. A null argument throws NullPointerException.
     */
    public static String replaceDynamicPlaceholders(String superText) {
        String text = superText;
        if (text.contains("%[device_power]")) { //当前电池百分比
            String prefValue = "KEY_WIDGET_DEVICE_PARAMS_BATTERY_VALUE";
            // The stored float is multiplied by 100 and truncated, so 0.876 becomes 87; a missing
            // value gives 0.
            int currentProgress = (int) (e1_2.d.getFloat(prefValue, 0) * 100);
            text = text.replace("%[device_power]", "" + currentProgress);
        } else if (text.contains("%[device_power_status]")) {//是否充电，1为充电中
            String prefValue = "KEY_WIDGET_DEVICE_PARAMS_BATTERY_STATE";
            boolean currentProgress = e1_2.d.getBoolean(prefValue, false);
            // Booleans are written as "1" or "0".
            text = text.replace("%[device_power_status]", currentProgress ? "1" : "0");
        } else if (text.contains("%[device_volume_media]")) { //媒体音量
            String prefValue = "KEY_WIDGET_DEVICE_PARAMS_MUSIC_VOLUME";
            // Volume is inserted as the stored int, or DEFAULT_VALUE when nothing is stored.
            int currentProgress = e1_2.d.getInt(prefValue, DEFAULT_VALUE);
            text = text.replace("%[device_volume_media]", "" + currentProgress);
        } else if (text.contains("%[device_volume_ring]")) { //铃声音量
            String prefValue = "KEY_WIDGET_DEVICE_PARAMS_RING_VOLUME";
            int currentProgress = e1_2.d.getInt(prefValue, DEFAULT_VALUE);
            text = text.replace("%[device_volume_ring]", "" + currentProgress);
        } else if (text.contains("%[device_volume_call]")) { //通话音量
            String prefValue = "KEY_WIDGET_DEVICE_PARAMS_VOICE_VOLUME";
            int currentProgress = e1_2.d.getInt(prefValue, DEFAULT_VALUE);
            text = text.replace("%[device_volume_call]", "" + currentProgress);
        } else if (text.contains("%[device_brightness]")) {//屏幕亮度
            String prefValue = "KEY_WIDGET_DEVICE_PARAMS_BRIGHTNESS";
            // Brightness uses the same scale-by-100 and truncate rule as the battery level.
            int currentProgress = (int) (e1_2.d.getFloat(prefValue, 0) * 100);
            text = text.replace("%[device_brightness]", "" + currentProgress);
        } else if (text.contains("%[device_inner_storage_used_per]")) { //内部存储已用百分比
            String prefValue1 = "KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_TOTAL";
            String prefValue2 = "KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_AVAILABLE";
            // Missing values default to a total of 100 and 0 available, which reads as 100 percent
            // used; with total 200 and available 50 the result is 100 - 25 = 75.
            long currentProgress1 = e1_2.d.getLong(prefValue1, 100);
            long currentProgress2 = e1_2.d.getLong(prefValue2, 0);
            int currentProgress = (int) (100.0F - currentProgress2 * 100.0F / currentProgress1);
            text = text.replace("%[device_inner_storage_used_per]", currentProgress + "");
        } else if (text.contains("%[device_inner_storage_free_per]")) { //内部存储可用百分比
            String prefValue1 = "KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_TOTAL";
            String prefValue2 = "KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_AVAILABLE";
            long currentProgress1 = e1_2.d.getLong(prefValue1, 100);
            long currentProgress2 = e1_2.d.getLong(prefValue2, 0);
            // Free percentage is available over total, truncated: 50 of 200 gives 25.
            int currentProgress = (int) (currentProgress2 * 100.0F / currentProgress1);
            text = text.replace("%[device_inner_storage_free_per]", currentProgress + "");
        } else if (text.contains("%[device_inner_storage_used]")) { //内部存储已用空间
            String prefValue1 = "KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_TOTAL";
            String prefValue2 = "KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_AVAILABLE";
            long currentProgress1 = e1_2.d.getLong(prefValue1, 100);
            long currentProgress2 = e1_2.d.getLong(prefValue2, 0);
            // Used space is total minus available, formatted by WallpaperUtils.formatFileSize.
            long currentProgress = (currentProgress1 - currentProgress2);
            text = text.replace("%[device_inner_storage_used]", WallpaperUtils.formatFileSize(currentProgress));
        } else if (text.contains("%[device_inner_storage_free]")) { //内部存储可用空间
            String prefValue2 = "KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_AVAILABLE";
            // Unlike the percentage branches, a missing available value defaults to 100 here
            // before formatting.
            long currentProgress2 = e1_2.d.getLong(prefValue2, 100);
            text = text.replace("%[device_inner_storage_free]", WallpaperUtils.formatFileSize(currentProgress2));
        } else if (text.contains("%[device_inner_storage_total]")) { //内部存储总空间
            String prefValue1 = "KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_TOTAL";
            long currentProgress1 = e1_2.d.getLong(prefValue1, 100);
            text = text.replace("%[device_inner_storage_total]", WallpaperUtils.formatFileSize(currentProgress1));
        } else if (text.contains("%[device_outside_storage_used_per]")) { //外部存储已用百分比
            String prefValue1 = "KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_TOTAL";
            String prefValue2 = "KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_AVAILABLE";
            long currentProgress1 = e1_2.d.getLong(prefValue1, 100);
            long currentProgress2 = e1_2.d.getLong(prefValue2, 0);
            int currentProgress = (int) (100.0F - currentProgress2 * 100.0F / currentProgress1);
            text = text.replace("%[device_outside_storage_used_per]", currentProgress + "");
        } else if (text.contains("%[device_outside_storage_free_per]")) { //外部存储可用百分比
            String prefValue1 = "KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_TOTAL";
            String prefValue2 = "KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_AVAILABLE";
            long currentProgress1 = e1_2.d.getLong(prefValue1, 100);
            long currentProgress2 = e1_2.d.getLong(prefValue2, 0);
            int currentProgress = (int) (currentProgress2 * 100.0F / currentProgress1);
            text = text.replace("%[device_outside_storage_free_per]", currentProgress + "");
        } else if (text.contains("%[device_outside_storage_used]")) { //外部存储已用空间
            String prefValue1 = "KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_TOTAL";
            String prefValue2 = "KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_AVAILABLE";
            long currentProgress1 = e1_2.d.getLong(prefValue1, 100);
            long currentProgress2 = e1_2.d.getLong(prefValue2, 0);
            long currentProgress = (currentProgress1 - currentProgress2);
            text = text.replace("%[device_outside_storage_used]", WallpaperUtils.formatFileSize(currentProgress));
        } else if (text.contains("%[device_outside_storage_free]")) { //外部存储可用空间
            String prefValue2 = "KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_AVAILABLE";
            long currentProgress2 = e1_2.d.getLong(prefValue2, 100);
            text = text.replace("%[device_outside_storage_free]", WallpaperUtils.formatFileSize(currentProgress2));
        } else if (text.contains("%[device_outside_storage_total]")) { //外部存储总空间
            String prefValue1 = "KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_TOTAL";
            long currentProgress1 = e1_2.d.getLong(prefValue1, 100);
            text = text.replace("%[device_outside_storage_total]", WallpaperUtils.formatFileSize(currentProgress1));
        } else if (text.contains("%[device_system_version]")) { //系统版本
            String prefValue = "KEY_WIDGET_DEVICE_PARAMS_ANDROID_RELEASE";
            // String device values default to an empty string, so the placeholder simply
            // disappears when nothing is stored.
            String currentProgress = e1_2.d.getString(prefValue, "");
            text = text.replace("%[device_system_version]", currentProgress);
        } else if (text.contains("%[device_model_name]")) { //型号
            String prefValue = "KEY_WIDGET_DEVICE_PARAMS_MODEL_NAME";
            String currentProgress = e1_2.d.getString(prefValue, "");
            text = text.replace("%[device_model_name]", currentProgress);
        } else if (text.contains("%[device_bluetooth_name]")) { //蓝牙名称
            String prefValue = "KEY_WIDGET_DEVICE_PARAMS_BLUETOOTH_NAME";
            String currentProgress = e1_2.d.getString(prefValue, "");
            text = text.replace("%[device_bluetooth_name]", currentProgress);
        } else if (text.contains("%[device_maker_name]")) { //制造商名称
            String prefValue = "KEY_WIDGET_DEVICE_PARAMS_MANUFACTURER";
            String currentProgress = e1_2.d.getString(prefValue, "");
            text = text.replace("%[device_maker_name]", currentProgress);
        } else if (text.contains("%[device_wifi_status]")) { //WiFi状态
            String prefValue = "KEY_WIDGET_DEVICE_PARAMS_WIFI_ENABLE";
            boolean currentProgress = e1_2.d.getBoolean(prefValue, false);
            text = text.replace("%[device_wifi_status]", currentProgress ? "1" : "0");
        } else if (text.contains("%[device_cell_network_status]")) { //蜂窝网络状态
            String prefValue = "KEY_WIDGET_DEVICE_PARAMS_CELLULAR_ENABLE";
            boolean currentProgress = e1_2.d.getBoolean(prefValue, false);
            text = text.replace("%[device_cell_network_status]", currentProgress ? "1" : "0");
        } else if (text.contains("%[date_yyyy]")) {
            text = text.replace("%[date_yyyy]", DateUtil.thisYear() + "");
        } else if (text.contains("%[date_mm]")) {
            // DateUtil.thisMonth is zero-based, so one is added; single-digit months go through
            // AppLogger.padLeft and larger ones are inserted as plain numbers.
            int thisMonth = DateUtil.thisMonth() + 1;
            text = text.replace("%[date_mm]", thisMonth < 10 ? AppLogger.padLeft(thisMonth, "0") : thisMonth + "");
        } else if (text.contains("%[date_yyyy年mm月dd日]")) {
            text = text.replace("%[date_yyyy年mm月dd日]", DateUtil.format(new Date(), "yyyy年MM月dd日"));
        } else if (text.contains("%[date_yyyy年mm月]")) {
            text = text.replace("%[date_yyyy年mm月]", DateUtil.format(new Date(), "yyyy年MM月"));
        } else if (text.contains("%[date_mm月dd日]")) {
            text = text.replace("%[date_mm月dd日]", DateUtil.format(new Date(), "MM月dd日"));
        } else if (text.contains("%[date_yyyy/mm/dd]")) {
            text = text.replace("%[date_yyyy/mm/dd]", DateUtil.format(new Date(), "yyyy/MM/dd"));
        } else if (text.contains("%[date_yyyy/mm]")) {
            text = text.replace("%[date_yyyy/mm]", DateUtil.format(new Date(), "yyyy/MM"));
        } else if (text.contains("%[date_mm/dd]")) {
            text = text.replace("%[date_mm/dd]", DateUtil.format(new Date(), "MM/dd"));
        } else if (text.contains("%[date_yyyy-mm-dd]")) {
            text = text.replace("%[date_yyyy-mm-dd]", DateUtil.format(new Date(), "yyyy-MM-dd"));
        } else if (text.contains("%[date_yyyy-mm]")) {
            text = text.replace("%[date_yyyy-mm]", DateUtil.format(new Date(), "yyyy-MM"));
        } else if (text.contains("%[date_mm-dd]")) {
            text = text.replace("%[date_mm-dd]", DateUtil.format(new Date(), "MM-dd"));
        } else if (text.contains("%[date_day_of_year]")) {
            // Day of the year, 1 on the first of January.
            text = text.replace("%[date_day_of_year]", DateUtil.dayOfYear(new Date()) + "");
        } else if (text.contains("%[date_week_of_year]")) {
            text = text.replace("%[date_week_of_year]", DateUtil.weekOfYear(new Date()) + "");
        } else if (text.contains("%[date_week]")) {
            // Full Chinese weekday name from the hutool Week enum.
            text = text.replace("%[date_week]", DateUtil.thisDayOfWeekEnum().toChinese());
        } else if (text.contains("%[date_week_simple]")) {
            text = text.replace("%[date_week_simple]", DateUtil.thisDayOfWeekEnum().toChinese("周"));
        } else if (text.contains("%[date_week_en]")) {
            // Three-letter English abbreviation; the empty default stays only if the enum value
            // matches none of the cases.
            String week = "";
            switch (DateUtil.thisDayOfWeekEnum()) {
                case MONDAY:
                    week = "Mon";
                    break;
                case TUESDAY:
                    week = "Tue";
                    break;
                case WEDNESDAY:
                    week = "Wed";
                    break;
                case THURSDAY:
                    week = "Thu";
                    break;
                case FRIDAY:
                    week = "Fri";
                    break;
                case SATURDAY:
                    week = "Sat";
                    break;
                case SUNDAY:
                    week = "Sun";
                    break;
            }
            text = text.replace("%[date_week_en]", week);
        } else if (text.contains("%[date_day]")) {
            int day = DateUtil.thisDayOfMonth();
            // Day of month, with single digits passed through AppLogger.padLeft.
            text = text.replace("%[date_day]", day < 10 ? AppLogger.padLeft(day, "0") : day + "");
        } else if (text.contains("%[date_HH_12]")) { //12小时制
            // The 12-hour form comes from the Calendar HOUR field, which runs 0 to 11, so half
            // past twelve gives 00.
            int hour = DateUtil.hour(DateUtil.date(), false);
            text = text.replace("%[date_HH_12]", hour < 10 ? AppLogger.padLeft(hour, "0") : hour + "");
        } else if (text.contains("%[date_HH_24]")) { //24小时制
            int hour = DateUtil.hour(DateUtil.date(), true);
            text = text.replace("%[date_HH_24]", hour < 10 ? AppLogger.padLeft(hour, "0") : hour + "");
        } else if (text.contains("%[date_MM]")) {
            // %[date_MM] is minutes; it differs from the month token %[date_mm] only by letter
            // case.
            int minute = DateUtil.minute(DateUtil.date());
            text = text.replace("%[date_MM]", minute < 10 ? AppLogger.padLeft(minute, "0") : minute + "");
        } else if (text.contains("%[date_HH_12:mm]")) {
            int hour = DateUtil.hour(DateUtil.date(), false);
            String hourStr = hour < 10 ? AppLogger.padLeft(hour, "0") : hour + "";
            int minute = DateUtil.minute(DateUtil.date());
            String minuteStr = minute < 10 ? AppLogger.padLeft(minute, "0") : minute + "";
            text = text.replace("%[date_HH_12:mm]", hourStr + ":" + minuteStr);
        } else if (text.contains("%[date_HH_24:mm]")) {
            int hour = DateUtil.hour(DateUtil.date(), true);
            String hourStr = hour < 10 ? AppLogger.padLeft(hour, "0") : hour + "";
            int minute = DateUtil.minute(DateUtil.date());
            String minuteStr = minute < 10 ? AppLogger.padLeft(minute, "0") : minute + "";
            text = text.replace("%[date_HH_24:mm]", hourStr + ":" + minuteStr);
        } else if (text.contains("%[date_today_now_ss]")) {
            // Seconds since midnight, read from the h:m:s part of the time's string form; 08:30:15
            // gives 8*3600 + 30*60 + 15 = 30615, and 0 when no such part is found.
            int todayNowSs = 0;
            DateTime time = DateUtil.date();
            String timeStr = time.toString();
            Pattern pattern = Pattern.compile("\\d+:\\d+:\\d+");
            Matcher matcher = pattern.matcher(timeStr);
            if (matcher.find()) {
                String dateStr = matcher.group();
                todayNowSs = (int) DateUtil.timeToSecond(dateStr);
            }
            text = text.replace("%[date_today_now_ss]", todayNowSs + "");
        } else if (text.contains("%[date_apm_en]")) {
            text = text.replace("%[date_apm_en]", DateUtil.isAM(DateUtil.date()) ? "AM" : "PM");
        } else if (text.contains("%[date_apm_zh]")) {
            text = text.replace("%[date_apm_zh]", DateUtil.isAM(DateUtil.date()) ? "上午" : "下午");
        } else if (text.contains("%[date_chinese_year]")) { //干支年
            // ChineseDate.getCyclical gives the year in stem-branch form.
            ChineseDate chineseDate = new ChineseDate(DateUtil.date());
            text = text.replace("%[date_chinese_year]", chineseDate.getCyclical());
        } else if (text.contains("%[date_chinese_mm]")) { //月
            ChineseDate chineseDate = new ChineseDate(DateUtil.date());
            text = text.replace("%[date_chinese_mm]", chineseDate.getChineseMonthName());
        } else if (text.contains("%[date_chinese_dd]")) { //日
            ChineseDate chineseDate = new ChineseDate(DateUtil.date());
            text = text.replace("%[date_chinese_dd]", chineseDate.getChineseDay());
        } else if (text.contains("%[date_chinese_yymmdd]")) {
            ChineseDate chineseDate = new ChineseDate(DateUtil.date());
            text = text.replace("%[date_chinese_yymmdd]", chineseDate.getCyclical() + chineseDate.getChineseMonthName() + chineseDate.getChineseDay());
        } else if (text.contains("%[date_chinese_yymm]")) {
            ChineseDate chineseDate = new ChineseDate(DateUtil.date());
            text = text.replace("%[date_chinese_yymm]", chineseDate.getCyclical() + chineseDate.getChineseMonthName());
        } else if (text.contains("%[date_chinese_mmdd]")) {
            ChineseDate chineseDate = new ChineseDate(DateUtil.date());
            text = text.replace("%[date_chinese_mmdd]", chineseDate.getChineseMonthName() + chineseDate.getChineseDay());
        } else if (text.contains("%[date_chinese_day_yi]")) { //今日宜
            // Today's lunar data is built from the Gregorian year, one-based month and day.
            LunarInfo today = LunarCalendar.of(DateUtil.thisYear(), DateUtil.thisMonth() + 1, DateUtil.thisDayOfMonth()).getLunarInfo();
            Ganzhi year = today.getYear();
            Ganzhi day = today.getDay();
            String[] gz = GanzhiTable.NAMES;
            String[] zodiac = ZodiacTable.NAMES;
            // The two branches differ only in the last argument to GanzhiTable.pick, 0 for the 宜
            // list and 1 for the 忌 list; the year index is reduced modulo 12 and then into the
            // range of ZodiacTable.NAMES.
            List yi = GanzhiTable.pick(gz,
                    Math.floorMod(year.index % 12, zodiac.length),
                    day.index, 0);
            // The picked entries are turned into strings and passed to
            // WallpaperUtils.joinTopThree.
            text = text.replace("%[date_chinese_day_yi]", WallpaperUtils.joinTopThree((List) yi.stream().map(String::valueOf).collect(Collectors.toList())));
        } else if (text.contains("%[date_chinese_day_ji]")) { //今日忌
            LunarInfo today = LunarCalendar.of(DateUtil.thisYear(), DateUtil.thisMonth() + 1, DateUtil.thisDayOfMonth()).getLunarInfo();
            Ganzhi year = today.getYear();
            Ganzhi day = today.getDay();
            String[] gz = GanzhiTable.NAMES;
            String[] zodiac = ZodiacTable.NAMES;
            List ji = GanzhiTable.pick(gz,
                    Math.floorMod(year.index % 12, zodiac.length),
                    day.index, 1);
            text = text.replace("%[date_chinese_day_ji]", WallpaperUtils.joinTopThree((List) ji.stream().map(String::valueOf).collect(Collectors.toList())));
        } else if (text.contains("%[date_constellation]")) {//星座
            // Star sign name for today's Gregorian date.
            text = text.replace("%[date_constellation]", LunarCalendar.of(DateUtil.thisYear(), DateUtil.thisMonth() + 1, DateUtil.thisDayOfMonth()).getConstellation().getName());
        } else if (text.contains("%[position.city]")) {
            String prefValue = "KEY_WIDGET_IP_CITY";
            // The stored city, or 未知 when none is stored.
            String position = e1_2.d.getString(prefValue, "未知");
            text = text.replace("%[position.city]", position);
        } else if (text.contains("%[weather")) {
            try {
                // Matches a 1 to 3 digit day index and a type made of letters, digits, slash or
                // underscore; %[weather0.tem_max] gives index 0 and type tem_max.
                String temPattern = "%\\[weather(\\d{1,3})\\.([a-zA-Z0-9/_]+)]";
                Pattern pattern = Pattern.compile(temPattern);
                Matcher matcher = pattern.matcher(text);
                if (matcher.find()) {
                    String calendarNum = matcher.group(1);
                    String type = matcher.group(2);
                    // The token is rebuilt from the first match so exactly that placeholder is
                    // replaced; a second weather token with a different index or type in the same
                    // text is left as is.
                    String tempKey = "%[weather" + calendarNum + "." + type + "]";
                    int day = Integer.parseInt(calendarNum);
                    // With no cached weather for that index, or a type not listed below, the text
                    // stays unchanged, and any exception also leaves it as it was.
                    CityWeatherInfo cityWeatherInfo = CityWeatherUtils.getCachedCityWeather(day);
                    if (cityWeatherInfo != null && type != null) {
                        switch (type) {
                            case "status_code":
                                text = text.replace(tempKey, cityWeatherInfo.statusCode);
                                break;
                            case "status_zh":
                                text = text.replace(tempKey, cityWeatherInfo.statusZh);
                                break;
                            case "day":
                                text = text.replace(tempKey, cityWeatherInfo.day);
                                break;
                            case "tem_min":
                                text = text.replace(tempKey, cityWeatherInfo.tempMin + "");
                                break;
                            case "tem_max":
                                text = text.replace(tempKey, cityWeatherInfo.tempMax + "");
                                break;
                            case "tem_max/min_full_unit":
                                // Full-unit form puts the maximum first: max 30 and min 20 give
                                // 30℃/20℃.
                                text = text.replace(tempKey, cityWeatherInfo.tempMax + "℃/" + cityWeatherInfo.tempMin + "℃");
                                break;
                            case "tem_max/min":
                                text = text.replace(tempKey, cityWeatherInfo.tempMax + "˚/" + cityWeatherInfo.tempMin + "˚");
                                break;
                            case "now_temp":
                                text = text.replace(tempKey, cityWeatherInfo.nowTemp + "");
                                break;
                            case "humidity":
                                text = text.replace(tempKey, cityWeatherInfo.humidity + "");
                                break;
                            case "sunrise":
                                text = text.replace(tempKey, cityWeatherInfo.sunrise);
                                break;
                            case "sunset":
                                text = text.replace(tempKey, cityWeatherInfo.sunset);
                                break;
                            case "prs":
                                text = text.replace(tempKey, cityWeatherInfo.pressure + "");
                                break;
                            case "aqi":
                                text = text.replace(tempKey, cityWeatherInfo.aqi + "");
                                break;
                            case "aqi_label":
                                text = text.replace(tempKey, cityWeatherInfo.aqiLabel);
                                break;
                        }
                    }
                }
            } catch (Exception e) {

            }
            Log.i("k0", "读取天气数据，superText=" + superText + "，text=" + text);
            if (text == null) {
                text = "";
            }
        } else if (text.contains("%[Date_Holiday_")) {
            try {
                // "%[Date_Holiday_" is 15 characters, so the name is everything after it up to the
                // last character; "%[Date_Holiday_X]" gives X, and the whole text, not just the
                // token, becomes a date.
                String holidayName = text.substring(15, text.length() - 1);
                Log.i("k0", "读取节假日数据，superText=" + superText + "，holidayName=" + holidayName);
                GetHoliday.ResponseData.DataDTO data = EditLayersPickerView.findHoliday(holidayName);
                if (data == null) {
                    // An unknown holiday, or any exception, yields today's date as yyyy-MM-dd
                    // instead.
                    text = DateUtil.format(new Date(), "yyyy-MM-dd");
                } else {
                    text = data.getStartDate();
                }
            } catch (Exception e) {
                text = DateUtil.format(new Date(), "yyyy-MM-dd");
            }
            Log.i("k0", "读取节假日数据，superText=" + superText + "，text=" + text);
            if (text == null) {
                text = "";
            }
        } else if (text.contains("%[holiday")) {
            // Holiday tokens are replaced first and weekday tokens afterwards, so text mixing one
            // of each gets both.
            text = replaceHolidayPlaceholders(text);
            text = replaceWeekdayPlaceholders(text);
            Log.i("k0", "读取下个节假日数据，superText=" + superText + "，text=" + text);
            if (text == null) {
                text = "";
            }
        } else if (text.contains("%[weekday")) {
            text = replaceWeekdayPlaceholders(text);
            Log.i("k0", "读取周数据，superText=" + superText + "，text=" + text);
            if (text == null) {
                text = "";
            }
        }
        return text;
    }

    /**
     * Replaces the first %[holidayN.format] token using the N-th entry of the holiday list stored
     * under KEY_HOLIDAY_DATA. The format picks the name, a day count, or the start date, end date
     * or start-to-end range in one of three date styles. An index past the end of the list, an
     * unknown format or any exception leaves the input unchanged.
     */
    public static String replaceHolidayPlaceholders(String input) {
        // The format part is everything up to the first closing bracket, so %[holiday0.day_mm/dd]
        // gives index 0 and format day_mm/dd.
        String pattern = "%\\[holiday(\\d{1,3})\\.([^]]+)]"; // 匹配节假日序号和格式标识
        Pattern regex = Pattern.compile(pattern);

        try {
            Matcher matcher = regex.matcher(input);
            if (matcher.find()) {
                String daysStr = matcher.group(1); // 节假日序号
                String formatKey = matcher.group(2); // 格式化标识
                String fullPlaceholder = "%[holiday" + daysStr + "." + formatKey + "]"; // 构建完整的占位符

                // The index is zero-based into the stored list; it must be below the list size to
                // have any effect.
                int days = Integer.parseInt(daysStr);
                List<GetHoliday.ResponseData.DataDTO> holidayList = null;
                try {
                    String prefValue = "KEY_HOLIDAY_DATA";
                    // A read failure falls back to an empty list, which leaves the placeholder in
                    // place.
                    holidayList = e1_2.getJsonList(prefValue, GetHoliday.ResponseData.DataDTO.class);
                } catch (Exception e) {
                    holidayList = new ArrayList<>();
                }
                if (holidayList != null && holidayList.size() > days) {
                    GetHoliday.ResponseData.DataDTO holiday = holidayList.get(days);
                    if (holiday != null && formatKey != null) {
                        // Both dates are parsed before the switch, so an unparseable start or end
                        // date aborts even the name format and leaves the input unchanged.
                        DateTime startDate = DateUtil.parse(holiday.getStartDate());
                        DateTime endDate = DateUtil.parse(holiday.getEndDate());
                        switch (formatKey) {
                            case "name": {
                                input = input.replace(fullPlaceholder, holiday.getHolidayName());
                            }
                            break;
                            case "day_left": {
                                // Whole calendar days between today and the holiday start.
                                long diffTime = DateUtil.betweenDay(new Date(), startDate, true);
                                input = input.replace(fullPlaceholder, "" + diffTime);
                            }
                            break;
                            case "day": {
                                // The span from start to end without clearing the time of day, so
                                // a holiday whose end date is two days after its start date yields
                                // 2.
                                long diffTime = DateUtil.betweenDay(startDate, endDate, false);
                                input = input.replace(fullPlaceholder, "" + diffTime);
                            }
                            break;
                            case "day_start_mm\u6708dd\u65e5": {
                                input = input.replace(fullPlaceholder, DateUtil.format(startDate, "MM月dd日"));
                            }
                            break;
                            case "day_start_mm-dd": {
                                input = input.replace(fullPlaceholder, DateUtil.format(startDate, "MM-dd"));
                            }
                            break;
                            case "day_start_mm/dd": {
                                input = input.replace(fullPlaceholder, DateUtil.format(startDate, "MM/dd"));
                            }
                            break;
                            case "day_end_mm\u6708dd\u65e5": {
                                input = input.replace(fullPlaceholder, DateUtil.format(endDate, "MM月dd日"));
                            }
                            break;
                            case "day_end_mm-dd": {
                                input = input.replace(fullPlaceholder, DateUtil.format(endDate, "MM-dd"));
                            }
                            break;
                            case "day_end_mm/dd": {
                                input = input.replace(fullPlaceholder, DateUtil.format(endDate, "MM/dd"));
                            }
                            break;
                            // Range formats join the formatted start and end dates with a hyphen,
                            // for example 10-01-10-07 in the MM-dd style.
                            case "day_mm\u6708dd\u65e5": {
                                input = input.replace(fullPlaceholder, DateUtil.format(startDate, "MM月dd日") + "-" + DateUtil.format(endDate, "MM月dd日"));
                            }
                            break;
                            case "day_mm-dd": {
                                input = input.replace(fullPlaceholder, DateUtil.format(startDate, "MM-dd") + "-" + DateUtil.format(endDate, "MM-dd"));
                            }
                            break;
                            case "day_mm/dd": {
                                input = input.replace(fullPlaceholder, DateUtil.format(startDate, "MM/dd") + "-" + DateUtil.format(endDate, "MM/dd"));
                            }
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return input;
    }

    /**
     * Replaces the first %[weekdayN.format] token with the day N days after the start of the
     * current Sunday-first week, as a Chinese weekday name, a short name or a month-and-day date.
     * Unknown formats or any exception leave the input unchanged.
     */
    public static String replaceWeekdayPlaceholders(String input) {
        String pattern = "%\\[weekday(\\d{1,3})\\.([^]]+)]"; // 匹配天数和格式标识
        Pattern regex = Pattern.compile(pattern);

        try {
            Matcher matcher = regex.matcher(input);
            if (matcher.find()) {
                String daysStr = matcher.group(1); // 距本周第一天的天数
                String formatKey = matcher.group(2); // 格式化标识
                String fullPlaceholder = "%[weekday" + daysStr + "." + formatKey + "]"; // 构建完整的占位符

                int days = Integer.parseInt(daysStr);
                Date weekDate = new Date();
                // beginOfWeek with false starts weeks on Sunday, so index 0 is this week's Sunday,
                // 3 is Wednesday, and 7 already reaches next Sunday.
                DateTime startWeek = DateUtil.beginOfWeek(weekDate, false);
                DateTime targetDate = DateUtil.offsetDay(startWeek, days);
                if (targetDate != null && formatKey != null) {
                    switch (formatKey) {
                        case "week": {
                            // The full name for Sunday is rewritten from 星期日 to 星期天; the short
                            // form below is not rewritten.
                            input = input.replace(fullPlaceholder, DateUtil.dayOfWeekEnum(targetDate).toChinese().replace("星期日", "星期天"));
                        }
                        break;
                        case "week_simple": {
                            input = input.replace(fullPlaceholder, DateUtil.dayOfWeekEnum(targetDate).toChinese("周"));
                        }
                        break;
                        case "week_date-mm\u6708dd\u65e5": {
                            input = input.replace(fullPlaceholder, DateUtil.format(targetDate, "MM月dd日"));
                        }
                        break;
                        case "week_date-mm-dd": {
                            input = input.replace(fullPlaceholder, DateUtil.format(targetDate, "MM-dd"));
                        }
                        break;
                        case "week_date-mm/dd": {
                            input = input.replace(fullPlaceholder, DateUtil.format(targetDate, "MM/dd"));
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {

        }
        return input;
    }

    /**
     * Returns the bitmap for an Image-typed property reached from keyString through
     * resolveProperty, or null when the key is missing, the type differs, or decoding fails.
     */
    public static Bitmap loadImageBitmap(Context context, String keyString, Map<String, WidgetConfigBO.PropertiesBO> trainSoul) {
        try {//读取图片路径
            WidgetConfigBO.PropertiesBO propertiesBO = resolveProperty(keyString, trainSoul);
            if (propertiesBO == null) {
                throw new Exception("图片为空");
            }
            if (propertiesBO.getType() == ParamTypeEnum.Image) {
                // An Image property's data is a file path string, converted to a Uri before
                // decoding.
                File imageFile = new File((String) propertiesBO.getData());
                Bitmap bitmap = WidgetUtils.decodeUriBitmap(context, UriUtils.file2Uri(imageFile));
                return bitmap;
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Turns keyString into a color int: a literal #RRGGBB-style string is parsed directly,
     * otherwise it is resolved to a Color-typed property whose string data is parsed. Every other
     * case, parse errors included, gives black.
     */
    public static int parseColorValue(String keyString, Map<String, WidgetConfigBO.PropertiesBO> trainSoul) {
        try {
            // Strings starting with "#[" are treated as property keys rather than literal colors.
            if (keyString != null && keyString.startsWith("#") && !keyString.startsWith("#[")) {//直接是颜色
                return Color.parseColor(keyString);
            }
            WidgetConfigBO.PropertiesBO propertiesBO = resolveProperty(keyString, trainSoul);
            if (propertiesBO != null && propertiesBO.getData() != null && propertiesBO.getType() == ParamTypeEnum.Color) {
                String color = (String) propertiesBO.getData();
                return Color.parseColor(color);
            }
        } catch (Exception e) {

        }
        return Color.BLACK;
    }

    /**
     * Loads the custom font registered under paramValue when its file exists, otherwise the font
     * bundled in assets, and otherwise Typeface.DEFAULT. The method never returns null.
     */
    public static Typeface loadTypeface(Context context, String paramValue) {
        Typeface typeface = null;
        try {
            if (!TextUtils.isEmpty(paramValue)) {
                // Fonts are looked up by name in FontsUtilsHolder.fontsUtils.fonts and cast to
                // FontVO.
                FontVO fontVO = (FontVO) FontsUtilsHolder.fontsUtils.fonts.get(paramValue);
                if (fontVO != null) {
                    if (!TextUtils.isEmpty(fontVO.filePath)) {
                        File file = new File(fontVO.filePath);
                        if (file.exists()) {
                            typeface = Typeface.createFromFile(file);
                        }
                    }
                }
            }
            if (typeface != null) {
                return typeface;
            }
        } catch (Exception e) {
            Log.i("k0", "读取字体错误=" + e.getMessage());
            e.printStackTrace();
        } finally {
            // 未读取到自定义字体时使用内置字体
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), "fonts/思源黑体 CN-Regular.otf");
                } catch (Exception e) {

                }
            }
        }
        return typeface == null ? Typeface.DEFAULT : typeface;
    }

    /**
     * Returns a size scaled by ratio / 5 and truncated to a whole number. sizeStr is a literal
     * number or a property key: Integer properties accept Double, Float or Integer data, other
     * property types parse string data, and any failure returns the default size 16 scaled the
     * same way.
     */
    public static float resolveDimension(String sizeStr, double ratio, Map<String, WidgetConfigBO.PropertiesBO> trainSoul) {
        float currentValue = 0;
        try {
            WidgetConfigBO.PropertiesBO property = resolveProperty(sizeStr, trainSoul);
            double size = 0;
            // With no usable property, sizeStr itself must be a number, otherwise the catch
            // supplies the default.
            if (property == null || property.getData() == null) {
                size = Double.parseDouble(sizeStr);
            } else if (property.getType() == ParamTypeEnum.Integer) {//整数
                if (property.getData() instanceof Double) {
                    size = (double) property.getData();
                } else if (property.getData() instanceof Float) {
                    size = (double) (float) property.getData();
                } else if (property.getData() instanceof Integer) {
                    size = (double) (int) property.getData();
                } else {
                    // Unsupported numeric data returns the default 16 scaled by ratio; ratio 2.5
                    // gives 8.
                    return (int) (ratio * 16 / 5);
                }
            } else {
                // Non-Integer property types must hold numeric text; other data fails the cast and
                // falls to the default.
                size = Double.parseDouble((String) property.getData());
            }
            // Size 20 with ratio 2.5 gives 20 * 2.5 / 5 = 10.
            currentValue = (int) (size * ratio / 5);
        } catch (Exception e) {
            currentValue = (int) (ratio * 16 / 5);
        }
        return currentValue;
    }

    /**
     * Builds a Typeface style constant from two settings that are either literal values or
     * property keys whose string data replaces them. Only the exact values "bold" and "italic"
     * count; anything else means not set.
     */
    public static int resolveFontStyle(String Italic, String Bold, Map<String, WidgetConfigBO.PropertiesBO> trainSoul) {
        try {
            WidgetConfigBO.PropertiesBO ItalicBO = resolveProperty(Italic, trainSoul);
            if (ItalicBO != null && ItalicBO.getData() != null && ItalicBO.getData() instanceof String) {
                Italic = (String) ItalicBO.getData();
            }

            WidgetConfigBO.PropertiesBO BoldBO = resolveProperty(Bold, trainSoul);
            if (BoldBO != null && BoldBO.getData() != null && BoldBO.getData() instanceof String) {
                Bold = (String) BoldBO.getData();
            }
            boolean isBold = Objects.equals(Bold, "bold");
            boolean isItalic = Objects.equals(Italic, "italic");
            // Both set gives BOLD_ITALIC, one gives BOLD or ITALIC, neither gives NORMAL.
            return isBold ? (isItalic ? Typeface.BOLD_ITALIC : Typeface.BOLD) : (isItalic ? Typeface.ITALIC : Typeface.NORMAL);
        } catch (Exception e) {
            return Typeface.NORMAL;
        }
    }

    /**
     * Parses a "vertical|horizontal" gravity string, given directly or through a property's
     * non-empty string data, into Gravity flags. Text without exactly one separator, empty input
     * and any exception fall back to LEFT | CENTER_VERTICAL.
     */
    public static int resolveGravity(String gravityStr, Map<String, WidgetConfigBO.PropertiesBO> trainSoul) {
        try {
            WidgetConfigBO.PropertiesBO propertiesBO = resolveProperty(gravityStr, trainSoul);
            if (propertiesBO != null && propertiesBO.getData() != null && propertiesBO.getData() instanceof String
                    && !TextUtils.isEmpty((String) propertiesBO.getData())) {
                gravityStr = (String) propertiesBO.getData();
            }
            if (!TextUtils.isEmpty(gravityStr)) {
                String[] shortGravity = null;
                if (gravityStr != null && gravityStr.contains("|")) {
                    // Only a split into exactly two parts is used; "top|left|x" keeps the default.
                    shortGravity = gravityStr.split("\\|");
                    if (shortGravity == null || shortGravity.length != 2) {
                        shortGravity = null;
                    }
                }
                int shortGravityNub = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                if (shortGravity != null) {
                    // Any vertical word other than top or bottom means CENTER_VERTICAL, and any
                    // horizontal word other than left or right means CENTER_HORIZONTAL.
                    if ("top".equals(shortGravity[0])) {
                        shortGravityNub = Gravity.TOP;
                    } else if ("bottom".equals(shortGravity[0])) {
                        shortGravityNub = Gravity.BOTTOM;
                    } else {
                        shortGravityNub = Gravity.CENTER_VERTICAL;
                    }
                    if ("left".equals(shortGravity[1])) {
                        shortGravityNub |= Gravity.LEFT;
                    } else if ("right".equals(shortGravity[1])) {
                        shortGravityNub |= Gravity.RIGHT;
                    } else {
                        shortGravityNub |= Gravity.CENTER_HORIZONTAL;
                    }
                }
                // "bottom|center" yields BOTTOM | CENTER_HORIZONTAL, and "top|right" yields TOP |
                // RIGHT.
                return shortGravityNub;
            }
        } catch (Exception e) {

        }
        return Gravity.LEFT | Gravity.CENTER_VERTICAL;
    }

    /**
     * Returns valueString as an int when it is numeric, otherwise the int parsed from the
     * referenced property's data. Null input, a missing property or unparseable data give 0.
     */
    public static int parseIntValue(String valueString, Map<String, WidgetConfigBO.PropertiesBO> trainSoul) {
        if (valueString != null) {
            try {
                return Integer.parseInt(valueString);
            } catch (Exception e) {
                try {
                    WidgetConfigBO.PropertiesBO propertiesBO = resolveProperty(valueString, trainSoul);
                    if (propertiesBO != null && propertiesBO.getData() != null) {
                        // Parsing goes through toString, so Double data such as 3.0 fails parseInt
                        // and yields 0.
                        return Integer.parseInt(propertiesBO.getData().toString());
                    } else {
                        return 0;
                    }
                } catch (Exception e1) {
                    return 0;
                }
            }
        } else {
            return 0;
        }
    }

    /**
     * Turns a %[weatherN.status_code] token into the image path stored in the property named
     * $[weather_image_<code>], or an empty string when no such property exists. Any other type or
     * a failure returns the text unchanged.
     */
    public static String resolveWeatherImage(String text, Map<String, WidgetConfigBO.PropertiesBO> trainSoul) {
        try {
            // The \w+ type group excludes slashes, so the slash-containing weather formats never
            // match here.
            Matcher matcher = Pattern.compile("%\\[weather(\\d{1,3})\\.(\\w+)]").matcher(text);
            if (matcher.find()) {
                String calendarNum = matcher.group(1);
                String type = matcher.group(2);
                CityWeatherInfo cityWeatherInfo = CityWeatherUtils.getCachedCityWeather(Integer.parseInt(calendarNum));
                if (cityWeatherInfo != null && type != null) {
                    switch (type) {
                        case "status_code": {
                            // 按天气状态码读取对应的天气图片属性
                            WidgetConfigBO.PropertiesBO propertiesBO = resolveProperty("$[weather_image_" + cityWeatherInfo.statusCode + "]", trainSoul);
                            if (propertiesBO == null) {
                                text = "";
                            } else {
                                text = (String) propertiesBO.getData();
                            }
                        }
                        break;
                        // aqi is listed but leaves the text as it is.
                        case "aqi":
                            break;
                    }
                }
            }
        } catch (Exception e) {

        }
        return text;
    }

    /**
     * Looks a key up in the property map and follows indirections. A "$[...]" key is passed
     * through AppLogger.dropEnd before the lookup. A reference-typed property holds another key
     * and is resolved again, as far as the chain goes. A non-reference property whose data is
     * itself a %[...] key in the map is also followed, unless the lookup key already had that
     * form. Empty input or a missing key gives null.
     */
    public static WidgetConfigBO.PropertiesBO resolveProperty(String valueString, Map<String, WidgetConfigBO.PropertiesBO> trainSoul) {
        String out = valueString;
        if (TextUtils.isEmpty(out)) {
            return null;
        }
        if (valueString.startsWith("$[") && valueString.endsWith("]")) {//表示读隐藏的属性
            out = AppLogger.dropEnd(valueString, 1, 2);
        }//表示读属性值
        WidgetConfigBO.PropertiesBO propertiesBO = trainSoul.get(out);
        if (propertiesBO == null) {
            return null;
        }
        // The data in string form; null data becomes the text "null".
        String propString = String.valueOf(propertiesBO.getData());
        if (propertiesBO.getType() == ParamTypeEnum.reference) {
            return resolveProperty(propString, trainSoul);
        } else {
            if (trainSoul.containsKey(propString)) {
                // Following is limited to lookups that did not start with %[, so one hop from a %[
                // key to another %[ key is not taken.
                if (propString.startsWith("%[") && !out.startsWith("%[")) {
                    return resolveProperty(propString, trainSoul);
                }
            }
        }
        return propertiesBO;
    }

    /**
     * Builds a looping AnimationDrawable from image files in the order given, every frame shown
     * for duration milliseconds. Null or empty input gives an animation with no frames, and files
     * that fail to decode are logged and skipped.
     */
    public static AnimationDrawable createFrameAnimation(Context context, String[] pngPaths, int duration) {
        // 创建AnimationDrawable
        AnimationDrawable animationDrawable = new AnimationDrawable();
        // 加载所有图片帧
        if (pngPaths == null || pngPaths.length == 0) {
            Log.e("k0", "图片路径下没有 PNG 图片: " + Arrays.toString(pngPaths));
            return animationDrawable;
        }
        for (String pngPath : pngPaths) {
            // decodeFile returns null for missing or undecodable files, which drops that frame.
            Bitmap bitmap = BitmapFactory.decodeFile(new File(pngPath).getAbsolutePath());
            if (bitmap == null) {
                Log.e("k0", "加载图片失败: " + pngPath);
                continue;
            }
            animationDrawable.addFrame(new BitmapDrawable(context.getResources(), bitmap), duration);
        }
        // 设置动画循环模式
        animationDrawable.setOneShot(false); // 是否仅播放一次
        return animationDrawable;
    }

    public static void setTextFromParam(EditText editText, Map<String, WidgetConfigBO.PropertiesBO> trainSoul, String value) {
        try {
            Log.i("k0", "读取外部文字，contentParam=" + value);
            // A "$[...]" value is always resolved and becomes an empty string when no property
            // matches.
            if (value.startsWith("$[") && value.endsWith("]")) {//表示读隐藏的属性
                WidgetConfigBO.PropertiesBO propertiesBO = resolveProperty(value, trainSoul);
                if (propertiesBO != null) {
                    value = String.valueOf(propertiesBO.getData());
                } else {
                    value = "";
                }
            } else {
                // A plain value is resolved only when it is a key in the map; otherwise it is
                // written as literal text.
                if (trainSoul.containsKey(value)) {//表示读属性值
                    WidgetConfigBO.PropertiesBO propertiesBO = resolveProperty(value, trainSoul);
                    if (propertiesBO != null) {
                        value = String.valueOf(propertiesBO.getData());
                    } else {
                        value = "";
                    }
                }
            }
            // A null value throws before this point and the catch leaves the field unchanged.
            editText.setText(value);
        } catch (Exception e) {
            Log.i("k0", "读取外部文字，异常=" + e.getMessage());
            e.printStackTrace();
        }
    }

    public static String replaceScriptParams(String script, WidgetConfigBO widgetConfig) {
        Map<String, WidgetConfigBO.PropertiesBO> properties = widgetConfig.getProperties();
        // 将脚本中的 &[属性名] 替换为属性值
        for (String name : properties.keySet()) {
            // Properties are resolved by plain name, so reference chains are followed before the
            // value is inserted.
            WidgetConfigBO.PropertiesBO property = resolveProperty(name, properties);
            if (property != null && !TextUtils.isEmpty(script)) {
                // Null data becomes the text "null".
                String value = Objects.toString(property.getData());
                // Placeholders inside a value are expanded once, one kind only, before insertion.
                if (value.contains("%[")) {
                    value = replaceDynamicPlaceholders(value);
                }
                if (property.getType() == ParamTypeEnum.Integer) {
                    // Numeric values become bare literals: data 5.0 for &[count] is written as 5.
                    script = script.replace("&[" + name + "]", toScriptLiteral(value));
                    continue;
                }
                if (property.getType() == ParamTypeEnum.Double) {
                    script = script.replace("&[" + name + "]", toScriptLiteral(value));
                    continue;
                }
                if (property.getType() == ParamTypeEnum.String) {
                    // Text is escaped and quoted: He said "hi" becomes "He said \"hi\"".
                    script = script.replace("&[" + name + "]", "\"" + escapeJson(value) + "\"");
                    continue;
                }
                if (property.getType() == ParamTypeEnum.StringHoroscope) {
                    script = script.replace("&[" + name + "]", "\"" + escapeJson(value) + "\"");
                    continue;
                }
                if (property.getType() == ParamTypeEnum.LayerAnimation) {
                    script = script.replace("&[" + name + "]", "\"" + escapeJson(value) + "\"");
                    continue;
                }
                if (property.getType() == ParamTypeEnum.Color) {
                    script = script.replace("&[" + name + "]", "\"" + escapeJson(value) + "\"");
                    continue;
                }
                if (property.getType() == ParamTypeEnum.Image) {
                    script = script.replace("&[" + name + "]", "\"" + escapeJson(value) + "\"");
                    continue;
                }
                if (property.getType() == ParamTypeEnum.reference) {
                    script = script.replace("&[" + name + "]", "\"" + escapeJson(value) + "\"");
                    continue;
                }
                if (property.getType() == ParamTypeEnum.CountdownDate) {
                    script = script.replace("&[" + name + "]", "\"" + escapeJson(value) + "\"");
                    continue;
                }
                if (property.getType() == ParamTypeEnum.CountdownRepeat) {
                    script = script.replace("&[" + name + "]", toScriptLiteral(value));
                    continue;
                }
                if (property.getType() == ParamTypeEnum.ComponentReturn) {
                    script = script.replace("&[" + name + "]", "\"" + escapeJson(value) + "\"");
                    continue;
                }
                if (property.getType() == ParamTypeEnum.ImageList) {
                    try {
                        // The JSON text is escaped and quoted, so the script receives it as a
                        // string it must parse itself; a list ["a"] arrives as "[\"a\"]".
                        String json = escapeJson(new Gson().toJson(property.getData()));
                        script = script.replace("&[" + name + "]", "\"" + json + "\"");
                        continue;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("属性测试", "图片组序列化失败，type=" + property.getType() + "，name=" + name + "，Value=" + property.getData());
                        continue;
                    }
                }
                if (property.getType() == ParamTypeEnum.todoList) {
                    try {
                        String json = escapeJson(new Gson().toJson(property.getData()));
                        script = script.replace("&[" + name + "]", "\"" + json + "\"");
                        continue;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("属性测试", "TodoList序列化失败，type=" + property.getType() + "，name=" + name + "，Value=" + property.getData());
                        continue;
                    }
                }
                if (property.getType() == ParamTypeEnum.ImageAnimation) {
                    try {
                        String json = escapeJson(new Gson().toJson(property.getData()));
                        script = script.replace("&[" + name + "]", "\"" + json + "\"");
                        continue;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("属性测试", "图片组序列化失败，type=" + property.getType() + "，name=" + name + "，Value=" + property.getData());
                        continue;
                    }
                }
                // A type not handled above is only logged; its &[name] token stays in the script
                // text.
                Log.e("属性测试", "未知的参数类型，type=" + property.getType() + "，name=" + name + "，Value=" + property.getData());
            }
        }
        return script;
    }

    /**
     * Renders a value as a script literal: the words true, false and null pass through, finite
     * numbers become numeric literals, and everything else becomes an escaped double-quoted
     * string.
     */
    private static String toScriptLiteral(String value) {
        String trimmed = value == null ? "" : value.trim();
        if ("true".equals(trimmed) || "false".equals(trimmed) || "null".equals(trimmed)) {
            return trimmed;
        }
        try {
            double number = Double.parseDouble(trimmed);
            if (!Double.isNaN(number) && !Double.isInfinite(number)) {
                // Whole numbers below 1e15 in magnitude print without a fraction, so "5.0" becomes
                // 5; larger whole numbers keep Double's form, such as 1.0E15.
                if (number == Math.rint(number) && Math.abs(number) < 1e15) {
                    return Long.toString((long) number);
                }
                // Fractional numbers use Double.toString, so "2.50" becomes 2.5.
                return Double.toString(number);
            }
        } catch (NumberFormatException e) {
        }
        // NaN and Infinity parse but are rejected above, so they end up quoted as "NaN" or
        // "Infinity"; the quoted form uses the untrimmed original text.
        return "\"" + escapeJson(value == null ? "null" : value) + "\"";
    }

    /**
     * Expands every StringHoroscope property into twelve derived properties keyed "%[name.date]"
     * through "%[name.summary]", covering the date range, name, lucky color, number, direction,
     * index scores, lucky sign and summary. When the data cannot be parsed, strings default to
     * empty and scores to 50. Two source properties sharing a name write the same keys, so the
     * later one wins.
     */
    public static HashMap<String, WidgetConfigBO.PropertiesBO> buildHoroscopeProperties(Map<String, WidgetConfigBO.PropertiesBO> properties) {
        HashMap<String, WidgetConfigBO.PropertiesBO> resultAllNub = new HashMap<>();
        for (WidgetConfigBO.PropertiesBO one : properties.values()) {
            // Null entries and other types are skipped.
            if (one != null && one.getType() != null && one.getType() == ParamTypeEnum.StringHoroscope) {
                String name = one.getName();
                // ZodiacNames.parse reads the property's string data; a null result selects the
                // default branch.
                HoroscopeVO oneA = ZodiacNames.parse((String) one.getData());
                // 每次写入一项属性，并返回以 "%[" + name 开头的下一项键名
                String key = "%[" + name + ".date]";
                if (oneA == null) {
                    key = logging.AppLogger.putAndStart(resultAllNub, key, new WidgetConfigBO.PropertiesBO("%[" + name + ".date]", "起止时间", ParamTypeEnum.String, ""), "%[", name).append(".name]").toString();
                    key = logging.AppLogger.putAndStart(resultAllNub, key, new WidgetConfigBO.PropertiesBO("%[" + name + ".name]", "名称", ParamTypeEnum.String, ""), "%[", name).append(".color]").toString();
                    key = logging.AppLogger.putAndStart(resultAllNub, key, new WidgetConfigBO.PropertiesBO("%[" + name + ".color]", "幸运色", ParamTypeEnum.String, ""), "%[", name).append(".number]").toString();
                    key = logging.AppLogger.putAndStart(resultAllNub, key, new WidgetConfigBO.PropertiesBO("%[" + name + ".number]", "幸运数字", ParamTypeEnum.Integer, 50), "%[", name).append(".position]").toString();
                    key = logging.AppLogger.putAndStart(resultAllNub, key, new WidgetConfigBO.PropertiesBO("%[" + name + ".position]", "幸运方位", ParamTypeEnum.String, ""), "%[", name).append(".allIndex]").toString();
                    key = logging.AppLogger.putAndStart(resultAllNub, key, new WidgetConfigBO.PropertiesBO("%[" + name + ".allIndex]", "综合指数", ParamTypeEnum.Integer, 50), "%[", name).append(".health]").toString();
                    key = logging.AppLogger.putAndStart(resultAllNub, key, new WidgetConfigBO.PropertiesBO("%[" + name + ".health]", "健康指数", ParamTypeEnum.Integer, 50), "%[", name).append(".love]").toString();
                    key = logging.AppLogger.putAndStart(resultAllNub, key, new WidgetConfigBO.PropertiesBO("%[" + name + ".love]", "爱情指数", ParamTypeEnum.Integer, 50), "%[", name).append(".money]").toString();
                    key = logging.AppLogger.putAndStart(resultAllNub, key, new WidgetConfigBO.PropertiesBO("%[" + name + ".money]", "财运指数", ParamTypeEnum.Integer, 50), "%[", name).append(".work]").toString();
                    key = logging.AppLogger.putAndStart(resultAllNub, key, new WidgetConfigBO.PropertiesBO("%[" + name + ".work]", "工作指数", ParamTypeEnum.Integer, 50), "%[", name).append(".qFriend]").toString();
                    key = logging.AppLogger.putAndStart(resultAllNub, key, new WidgetConfigBO.PropertiesBO("%[" + name + ".qFriend]", "幸运星座", ParamTypeEnum.String, ""), "%[", name).append(".summary]").toString();
                    // The last entry is put directly because no further key has to be built after
                    // it.
                    resultAllNub.put(key, new WidgetConfigBO.PropertiesBO("%[" + name + ".summary]", "今日概述", ParamTypeEnum.String, ""));
                } else {
                    // Start and end are formatted as M.d without padding and joined by a tilde, as
                    // in 3.21~4.19.
                    key = logging.AppLogger.putAndStart(resultAllNub, key, new WidgetConfigBO.PropertiesBO("%[" + name + ".date]", "起止时间", ParamTypeEnum.String, DateUtil.format(new Date(oneA.getDateStart()), "M.d") + "~" + DateUtil.format(new Date(oneA.getDateEnd()), "M.d")), "%[", name).append(".name]").toString();
                    key = logging.AppLogger.putAndStart(resultAllNub, key, new WidgetConfigBO.PropertiesBO("%[" + name + ".name]", "名称", ParamTypeEnum.String, oneA.getName()), "%[", name).append(".color]").toString();
                    key = logging.AppLogger.putAndStart(resultAllNub, key, new WidgetConfigBO.PropertiesBO("%[" + name + ".color]", "幸运色", ParamTypeEnum.String, oneA.getColor()), "%[", name).append(".number]").toString();
                    key = logging.AppLogger.putAndStart(resultAllNub, key, new WidgetConfigBO.PropertiesBO("%[" + name + ".number]", "幸运数字", ParamTypeEnum.Integer, oneA.getNumber()), "%[", name).append(".position]").toString();
                    // The direction entry is empty even when the data parsed.
                    key = logging.AppLogger.putAndStart(resultAllNub, key, new WidgetConfigBO.PropertiesBO("%[" + name + ".position]", "幸运方位", ParamTypeEnum.String, ""), "%[", name).append(".allIndex]").toString();
                    key = logging.AppLogger.putAndStart(resultAllNub, key, new WidgetConfigBO.PropertiesBO("%[" + name + ".allIndex]", "综合指数", ParamTypeEnum.Integer, oneA.getAllIndex()), "%[", name).append(".health]").toString();
                    key = logging.AppLogger.putAndStart(resultAllNub, key, new WidgetConfigBO.PropertiesBO("%[" + name + ".health]", "健康指数", ParamTypeEnum.Integer, oneA.getHealth()), "%[", name).append(".love]").toString();
                    key = logging.AppLogger.putAndStart(resultAllNub, key, new WidgetConfigBO.PropertiesBO("%[" + name + ".love]", "爱情指数", ParamTypeEnum.Integer, oneA.getLove()), "%[", name).append(".money]").toString();
                    key = logging.AppLogger.putAndStart(resultAllNub, key, new WidgetConfigBO.PropertiesBO("%[" + name + ".money]", "财运指数", ParamTypeEnum.Integer, oneA.getMoney()), "%[", name).append(".work]").toString();
                    key = logging.AppLogger.putAndStart(resultAllNub, key, new WidgetConfigBO.PropertiesBO("%[" + name + ".work]", "工作指数", ParamTypeEnum.Integer, oneA.getWork()), "%[", name).append(".qFriend]").toString();
                    key = logging.AppLogger.putAndStart(resultAllNub, key, new WidgetConfigBO.PropertiesBO("%[" + name + ".qFriend]", "幸运星座", ParamTypeEnum.String, oneA.getQfriend()), "%[", name).append(".summary]").toString();
                    resultAllNub.put(key, new WidgetConfigBO.PropertiesBO("%[" + name + ".summary]", "今日概述", ParamTypeEnum.String, oneA.getSummary()));
                }

            }
        }
        // A new map each call; the source properties themselves are not modified.
        return resultAllNub;
    }
}
