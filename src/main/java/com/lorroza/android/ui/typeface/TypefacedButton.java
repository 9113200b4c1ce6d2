/*
 * A button that passes its inflation attributes to TypefaceUtils.extractAndApplyTypeface, along
 * with the TypefacedButton styleable and its typeface attribute index. The one-argument
 * constructor skips that call, so buttons created in code keep the default typeface unless
 * setTypeface is called.
 */
package com.lorroza.android.ui.typeface;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.lorroza.android.ui.legacy.R;
import com.lorroza.android.ui.typeface.util.TypefaceUtils;

/**
 * A typefaced button allowing for custom typeface to be used for the view's label.
 */
@Deprecated
public class TypefacedButton extends AppCompatButton implements TypefacedView {

  public TypefacedButton(Context context) {
    super(context);
  }

  public TypefacedButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypefaceUtils.extractAndApplyTypeface(this, context, attrs, R.styleable.TypefacedButton,
                                          R.styleable.TypefacedButton_typeface);
  }

  /**
   * This follows the two-argument path, with defStyle forwarded to the base button.
   */
  public TypefacedButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    TypefaceUtils.extractAndApplyTypeface(this, context, attrs, R.styleable.TypefacedButton,
                                          R.styleable.TypefacedButton_typeface);
  }
}
