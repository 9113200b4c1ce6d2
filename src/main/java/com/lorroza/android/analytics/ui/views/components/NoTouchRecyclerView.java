/*
 * A RecyclerView that declines every touch event it would handle itself; both constructors pass
 * straight through to RecyclerView.
 */
package com.lorroza.android.analytics.ui.views.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Allows RecyclerViews to not receive any touch event.
 */
public class NoTouchRecyclerView extends RecyclerView {

  public NoTouchRecyclerView(Context context) {
    super(context);
  }

  public NoTouchRecyclerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onTouchEvent(MotionEvent e) {
    // Returning false without calling super skips RecyclerView's own drag scrolling and lets the
    // touch fall back to the parent.
    return false;
  }
}
