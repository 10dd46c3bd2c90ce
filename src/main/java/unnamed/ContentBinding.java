/*
 * Data-binding holder for the fragment_content layout. The static inflate methods inflate that
 * layout and cast the result to this type. A concrete subclass passes each view it found to the
 * constructor, which keeps it as a public final field so callers reach the title and subtitle
 * texts, logo, image, button row and buttons directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melleRa.R;

import nl.melleRa.ui.widgets.StyledButton;
import nl.melleRa.ui.widgets.StyledIconButton;
import nl.melleRa.ui.widgets.StyledTextView;

public abstract class ContentBinding extends ViewDataBinding {

  public final StyledButton primaryButton;
  public final StyledIconButton iconButton;

  public final ImageView imageView;

  public final RelativeLayout contentLayout;
  public final LinearLayout buttonLayout;

  public final ImageView logoImage;

  public final StyledTextView titleText;
  public final StyledTextView subtitleText;

  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StyledButton primaryButton, StyledIconButton iconButton,
      ImageView imageView, RelativeLayout contentLayout,
      LinearLayout buttonLayout, ImageView logoImage,
      StyledTextView titleText, StyledTextView subtitleText) {

    // The superclass gets the binding component, root view and local field count before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.iconButton = iconButton;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.buttonLayout = buttonLayout;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static ContentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {

    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ContentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {

    // inflateInternal inflates R.layout.fragment_content into root, attaching it only when
    // attachToRoot is true, and the cast requires that layout's binding to extend ContentBinding.
    return (ContentBinding) inflateInternal(inflater, R.layout.fragment_content, root, attachToRoot, component);
  }
}
