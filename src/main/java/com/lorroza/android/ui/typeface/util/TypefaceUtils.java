package com.lorroza.android.ui.typeface.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorroza.android.ui.typeface.TypefaceCache;
import com.lorroza.android.ui.typeface.TypefacedView;

/**
 * Loads the typefaces of {@link AvailableTypeface} from their font resources, through the
 * {@link TypefaceCache}, and applies them to views.
 */
@Deprecated
public final class TypefaceUtils {

  private TypefaceUtils() {
  }

  /**
   * Each typeface is loaded once; later calls return the cached instance.
   */
  public static Typeface getTypeface(Context context, AvailableTypeface availableTypeface) {
    TypefaceCache cache = TypefaceCache.getInstance();
    Typeface typeface = cache.getTypeface(availableTypeface);
    if (typeface == null) {
      typeface = ResourcesCompat.getFont(context, availableTypeface.equivalentLibUIFontResource);
      cache.putTypeface(availableTypeface, typeface);
    }
    return typeface;
  }

  public static void applyTypefaceToTextView(TextView textView, AvailableTypeface availableTypeface) {
    textView.setTypeface(getTypeface(textView.getContext(), availableTypeface));
  }

  /**
   * Reads the typeface attribute (a file name such as "GothamSSm-Book.otf") at the given index of
   * the styleable. An unset or unknown name leaves the view's typeface as it is.
   */
  public static void extractAndApplyTypeface(TypefacedView view, Context context, AttributeSet attrs,
                                             int[] styleable, int typefaceIndex) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, styleable);
    try {
      AvailableTypeface availableTypeface = AvailableTypeface.fromString(typedArray.getString(typefaceIndex));
      if (availableTypeface != null) {
        view.setTypeface(getTypeface(context, availableTypeface));
      }
    } finally {
      typedArray.recycle();
    }
  }
}
