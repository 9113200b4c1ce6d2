/*
 * An edit text that passes its XML attributes to TypefaceUtils with the TypefacedEditText
 * styleable. On Android 8.0 and later it also reports itself as not autofillable. Only the
 * constructors that take attributes apply a typeface.
 */
package com.lorroza.android.ui.typeface;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.lorroza.android.ui.legacy.R;
import com.lorroza.android.ui.typeface.util.TypefaceUtils;

/**
 * A typefaced edit text allowing for the view's text to use a custom typeface.
 */
@Deprecated
public class TypefacedEditText extends AppCompatEditText implements TypefacedView {

  public TypefacedEditText(Context context) {
    super(context);
  }

  public TypefacedEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypefaceUtils.extractAndApplyTypeface(this, context, attrs, R.styleable.TypefacedEditText,
                                          R.styleable.TypefacedEditText_typeface);
  }

  public TypefacedEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    TypefaceUtils.extractAndApplyTypeface(this, context, attrs, R.styleable.TypefacedEditText,
                                          R.styleable.TypefacedEditText_typeface);
  }

  /**
   * From API 26 (O) this returns AUTOFILL_TYPE_NONE, so the autofill framework treats the field as
   * holding no fillable value. Earlier versions defer to the superclass.
   */
  @Override
  public int getAutofillType() {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      return AUTOFILL_TYPE_NONE;
    }

    return super.getAutofillType();
  }
}
