/*
 * Row of PIN dots that shows how many digits have been entered. Construction reads the empty and
 * filled dot drawables from styled attributes, falling back to default drawables, and inflates a
 * layout that holds the dot container. setPinLength rebuilds one dot image per digit and resets
 * the count. setCurrentLength then repaints every dot in the list.
 */
package nl.melleRa.ui.widgets.pin;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import unnamed.DrawableResources;
import unnamed.IdResources;
import unnamed.LayoutResources;
import unnamed.StyleableResources;

public class PinCodeRoundView
  extends RelativeLayout
{
  private Drawable emptyDrawable;
  private Drawable filledDrawable;
  private List itemViews;
  private int currentLength;
  private ViewGroup pinContainer;
  private Context context;
  
  public PinCodeRoundView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }
  
  public PinCodeRoundView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    this.context = context;
    initViews(attrs, defStyleAttr);
  }
  
  private void initViews(AttributeSet attrs, int defStyleAttr)
  {
    // The drawables, container and list are only created when attributes are present and the view
    // is not in the layout editor. setPinLength and setCurrentLength both rely on them.
    if ((attrs != null) && (!isInEditMode()))
    {
      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableResources.pinCodeRoundView, defStyleAttr, 0);
      this.emptyDrawable = typedArray.getDrawable(StyleableResources.pinCodeRoundViewEmptyDrawable);
      // If the attribute is missing, the drawable is null and the bundled default is used instead.
      if (this.emptyDrawable == null) {
        this.emptyDrawable = ContextCompat.getDrawable(context, DrawableResources.pinEmpty);
      }
      this.filledDrawable = typedArray.getDrawable(StyleableResources.pinCodeRoundViewFilledDrawable);
      if (this.filledDrawable == null) {
        this.filledDrawable = ContextCompat.getDrawable(context, DrawableResources.pinFilled);
      }
      typedArray.recycle();
      // Inflating into this view attaches the layout and returns this view, so the container is
      // looked up among the new children.
      this.pinContainer = ((ViewGroup)((LayoutInflater)context.getSystemService("layout_inflater")).inflate(LayoutResources.pinCodeRoundView, this).findViewById(IdResources.pinContainer));
      this.itemViews = new ArrayList();
    }
  }
  
  // Shows the first currentLength dots as filled and the rest as empty.
  public void setCurrentLength(int currentLength)
  {
    this.currentLength = currentLength;
    for (int j = 0; j < this.itemViews.size(); j++) {
      // For example, with 4 dots and currentLength 2, dots 0 and 1 are filled and dots 2 and 3 are
      // empty. A value of 0 or less empties every dot. A value above the dot count fills every dot
      // and is still stored as given.
      if (currentLength - 1 >= j) {
        ((ImageView)this.itemViews.get(j)).setImageDrawable(this.filledDrawable);
      } else {
        ((ImageView)this.itemViews.get(j)).setImageDrawable(this.emptyDrawable);
      }
    }
  }
  
  public int getCurrentLength()
  {
    return this.currentLength;
  }
  
  public void setPinLength(int pinLength)
  {
    LayoutInflater inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    // The container and the list are cleared together so they stay in step. A pinLength of 0 or
    // less leaves no dots.
    this.pinContainer.removeAllViews();
    this.itemViews.clear();
    for (int i = 0; i < pinLength; i++)
    {
      // The dot is inflated with the container as parent for its layout params but is not attached
      // yet, because addView attaches it on the next line.
      ImageView dotView = (ImageView)inflater.inflate(LayoutResources.pinDot, this.pinContainer, false);
      this.pinContainer.addView(dotView);
      this.itemViews.add(dotView);
    }
    setCurrentLength(0);
  }
}
