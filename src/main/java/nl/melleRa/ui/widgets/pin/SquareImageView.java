/*
 * Image view that measures itself as a square, after the normal measure pass has run.
 */
package nl.melleRa.ui.widgets.pin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView
  extends AppCompatImageView
{
  public SquareImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  // Uses the smaller measured side for both dimensions.
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int width = getMeasuredWidth();
    int height = getMeasuredHeight();
    // For example, 200 wide by 300 high becomes 200 by 200. When the sides are equal, the else
    // branch uses the height, which is the same value.
    if (height > width) {
      setMeasuredDimension(width, width);
    } else {
      setMeasuredDimension(height, height);
    }
  }
}
