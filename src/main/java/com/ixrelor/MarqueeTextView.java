/*
 * A single-line TextView whose text scrolls as a marquee without end; it reports itself as focused
 * at all times, and passes a focus loss on to TextView only while focusLocked is false.
 */
package com.ixrelor;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.TextView;

public final class MarqueeTextView extends TextView
{
  private boolean focusLocked = false;

  public MarqueeTextView(Context context)
  {
    super(context);

    this.setFocusable(true);
    this.setFocusableInTouchMode(true);

    // Set single line
    this.setSingleLine();

    //Set ellipsize
    this.setEllipsize(TextUtils.TruncateAt.MARQUEE);

    // Set the infinite loop
    this.setMarqueeRepeatLimit(-1);
  }

  @Override
  protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) 
  {
    if (focused)
    {
      super.onFocusChanged(focused, direction, previouslyFocusedRect);
    } else
    {
      if (!this.focusLocked) super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }
  }
  
  /**
   * Reporting focus at all times lets TextView keep the marquee animating even while another view
   * actually holds focus.
   */
  @Override
  public boolean isFocused() {
    return true;
  }
}
