/*
 * Static helpers for null-tolerant string and collection checks, object equality, case-insensitive
 * substring search, UTF-8 URL decoding and reading values from the current theme.
 */
package com.lorroza.android.commons.util;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.StyleRes;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collection;

public final class Utils {

    private Utils() {
    }

    /**
     * Whitespace-only strings count as blank, so both null and "  " return true.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection collection) {
        return !isEmpty(collection);
    }

    /**
     * When obj1 is null, obj2 cannot also be null because the identity check already passed, so
     * obj2.equals(null) decides the result.
     */
    public static boolean equal(Object obj1, Object obj2) {
        if (obj1 == obj2) {
            return true;
        }
        if (obj1 == null) {
            return obj2.equals(obj1);
        }
        return obj1.equals(obj2);
    }

    public static boolean notEqual(Object obj1, Object obj2) {
        return !equal(obj1, obj2);
    }

    /**
     * Region comparison that works on any CharSequence by falling back
     * to String comparison.
     */
    private static boolean regionMatches(CharSequence one, boolean ignoreCase,
            int toffset, CharSequence two, int ooffset, int len) {
        if (one instanceof String && two instanceof String) {
            return ((String) one).regionMatches(ignoreCase,
                    toffset, (String) two, ooffset, len);
        } else {
            return one.toString().regionMatches(ignoreCase, toffset,
                    two.toString(), ooffset, len);
        }

    }

    /**
     * Case-insensitive check whether {@code big} contains {@code self},
     * using {@link #regionMatches}.
     */
    public static boolean containsIgnoreCase(CharSequence big, CharSequence self) {
        // Tries every start offset in big. For "Hello" and "LL", maxBigOffset is 3 and the match
        // is found at offset 2. An empty self matches at offset 0. A self longer than big gives a
        // negative bound, so the loop never runs and false is returned.
        if (big == null || self == null) return false;
        int selfLength = self.length();
        int maxBigOffset = big.length() - selfLength;
        for (int bigOffset = 0; bigOffset <= maxBigOffset; bigOffset++) {
            if (regionMatches(big, true, bigOffset, self, 0, selfLength)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns %XX escapes into UTF-8 characters and plus signs into spaces, so "a%20b+c" becomes "a
     * b c".
     */
    public static String decodeUrl(String url) {
        String decoded = null;
        try {
            decoded = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // we know that utf-8 is a valid encoding, this should never happen
            throw new RuntimeException(e);
        }
        return decoded;
    }

    /**
     * Resolves the theme attribute, following references, and returns the resource id it ends at,
     * such as a style.
     */
    @StyleRes
    public static int getStyleResId(Context context, @AttrRes int attrId) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attrId, typedValue, true);
        return typedValue.resourceId;
    }

    /**
     * Returns the raw data word of the resolved value, which is the color when the attribute
     * points at a color.
     */
    @ColorInt
    public static int getThemeColor(Context c, @AttrRes int attrId) {
        TypedValue tv = new TypedValue();
        c.getTheme().resolveAttribute(attrId, tv, true);
        return tv.data;
    }

    /**
     * @param maybeNull - a string you know could be null
     * @return maybeNull or "" (empty string) if null
     */
    public static String nullToEmpty(String maybeNull) {
        return maybeNull == null ? "" : maybeNull;
    }

}
