/*
 * A span that swaps the paint's typeface for one resolved once from an AvailableTypeface. It sets
 * the same paint state for text measurement and drawing, so measured widths match the drawn
 * glyphs.
 */
package com.lorroza.android.ui.typeface.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * A span type used for Android's SpannableString to manage typeface assignment in a granular
 * manner.
 */
@Deprecated
public class TypefaceSpan extends MetricAffectingSpan {

  private Typeface typeface;

  /**
   * The typeface is looked up here only, not on each draw.
   */
  public TypefaceSpan(Context context, AvailableTypeface availableTypeface) {
    typeface = TypefaceUtils.getTypeface(context, availableTypeface);
  }

  @Override
  public void updateMeasureState(TextPaint paint) {
    updateTextPaint(paint);
  }

  @Override
  public void updateDrawState(TextPaint paint) {
    updateTextPaint(paint);
  }

  /**
   * OR-ing in the subpixel flag keeps the paint's existing flags intact.
   */
  private void updateTextPaint(TextPaint paint) {
    paint.setTypeface(typeface);
    paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  }
}
