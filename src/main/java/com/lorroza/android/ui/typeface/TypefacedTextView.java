/*
 * A text view that passes its XML attributes and the TypefacedTextView styleable to TypefaceUtils.
 * A typeface is applied only when the view is built with attributes, as in layout inflation, and
 * not through the context-only constructor.
 */
package com.lorroza.android.ui.typeface;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorroza.android.ui.legacy.R;
import com.lorroza.android.ui.typeface.util.TypefaceUtils;

/**
 * A typefaced text view allowing for the view's text to use a custom typeface.
 */
@Deprecated
public class TypefacedTextView extends AppCompatTextView implements TypefacedView {

  public TypefacedTextView(Context context) {
    super(context);
  }

  /**
   * Both attribute-taking constructors make the same call, so inflation with or without a default
   * style behaves alike.
   */
  public TypefacedTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypefaceUtils.extractAndApplyTypeface(this, context, attrs, R.styleable.TypefacedTextView,
                                          R.styleable.TypefacedTextView_typeface);
  }

  public TypefacedTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    TypefaceUtils.extractAndApplyTypeface(this, context, attrs, R.styleable.TypefacedTextView,
                                          R.styleable.TypefacedTextView_typeface);
  }
}
