/*
 * Data-binding class for the image_and_text_item layout, exposing two image views and a styled
 * title text as final fields set once at construction. Callers inflate through the static methods,
 * which hand the layout id to ViewDataBinding's internal inflation and cast the result to this
 * type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melleRa.ui.widgets.StyledTextView;

public abstract class ImageAndTextItemBinding extends ViewDataBinding
{
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final StyledTextView titleText;
    
    protected ImageAndTextItemBinding(Object bindingComponent, final View root, final int localFieldCount, final ImageView firstImage, final ImageView secondImage, final StyledTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
    }
    
    public static ImageAndTextItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // The default component is fetched, and inflation then goes through the component-taking
        // overload with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(layoutInflater, viewGroup, b, null);
    }
    
    public static ImageAndTextItemBinding inflateWithComponent(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        // The boolean is the attach-to-parent flag passed straight through; the cast holds only if
        // the layout's generated binding extends this class.
        return (ImageAndTextItemBinding)ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.image_and_text_item, viewGroup, b, o);
    }
}
