/*
 * Builds styled text that gives the first occurrence of one or two substrings their own pixel size
 * and color.
 */
package com.talvivia.android.solo.batteryapp.common.utils;

import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class SpanUtils {

    /**
     * 文本中的一段字变成不同大小不同颜色
     * @param text 对应的文字
     * @param id 需要更改的文字
     * @param changedSize 变更后文字的大小
     * @param changedColor 变更后文字的颜色
     * @param flag 标记
     */
    public static CharSequence highlightText(String text, String id, float changedSize, int changedColor, int flag) {
        // Empty text is returned unchanged as a String; any other result is a
        // SpannableStringBuilder.
        if (text.length() <= 0) {
            return text;
        }
        // The float size is truncated to whole pixels for AbsoluteSizeSpan, e.g. 40.7 becomes 40.
        int size = (int) changedSize;
        int start = text.indexOf(id);
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // Only the first match is styled, and if the substring is absent the text comes back with
        // no spans. For "85%" with id "85", both spans cover indexes 0 to 2.
        if (start != -1) {
            style.setSpan(new AbsoluteSizeSpan(size), start, start + id.length(), flag);
            style.setSpan(new ForegroundColorSpan(changedColor), start, start + id.length(), flag);
        }
        return style;
    }

    /**
     * 文本中的两段字变成不同大小不同颜色
     * @param text 对应的文字
     * @param id 需要更改的文字
     * @param changedSize 变更后文字的大小
     * @param changedColor 变更后文字的颜色
     * @param flag 标记
     */
    public static CharSequence highlightTwoTexts(String text, String id, float changedSize, int changedColor, String id2, float changedSize2, int changedColor2, int flag) {
        if (text.length() <= 0) {
            return text;
        }
        int size = (int) changedSize;
        int start = text.indexOf(id);
        int size2 = (int) changedSize2;
        // Each substring is located on its own in the full text, so the second can lie before or
        // overlap the first.
        int start2 = text.indexOf(id2);
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        if (start != -1) {
            style.setSpan(new AbsoluteSizeSpan(size), start, start + id.length(), flag);
            style.setSpan(new ForegroundColorSpan(changedColor), start, start + id.length(), flag);
        }
        if (start2 != -1) {
            style.setSpan(new AbsoluteSizeSpan(size2), start2, start2 + id2.length(), flag);
            style.setSpan(new ForegroundColorSpan(changedColor2), start2, start2 + id2.length(), flag);
        }
        return style;
    }

}
