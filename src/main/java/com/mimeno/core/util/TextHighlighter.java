/*
 * Builds a spannable copy of the text that colors only the first occurrence of a substring.
 */
package com.mimeno.core.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * 文字高亮
 */
public class TextHighlighter {

    /**
     * 把 text 中第一次出现的 part 标成 color 色
     */
    public static CharSequence highlight(String text, String part, int color) {
        SpannableString spannable = new SpannableString(text);
        // A null or absent part gives -1, so the text comes back uncolored; e.g. "abcabc" with
        // part "bc" colors indices 1 to 3, end exclusive.
        int start = part == null ? -1 : text.indexOf(part);
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + part.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
