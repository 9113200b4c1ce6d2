/*
 * A shared type for views taking a typeface; the Typefaced widgets fulfil it through TextView's
 * setTypeface.
 */
package com.lorroza.android.ui.typeface;

import android.graphics.Typeface;

@Deprecated
public interface TypefacedView {

  void setTypeface(Typeface tf);
}
