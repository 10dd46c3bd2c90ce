/*
 * Data-binding class for the content layout. It exposes the outer and inner constraint layouts, a
 * title text view, two image views and a frame container as final fields. Its static inflate
 * helpers hand the content_layout id to ViewDataBinding.inflateInternal and cast the returned
 * binding to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melleRa.ui.widgets.StyledTextView;

public abstract class ContentLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final StyledTextView titleView;

    public final AppCompatImageView iconView;

    public final AppCompatImageView closeIconView;

    public final FrameLayout container;

    /**
     * Subclasses pass in the views already resolved from the layout; the fields are final, so each
     * stays fixed for the binding's lifetime.
     */
    protected ContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout contentLayout, StyledTextView titleView, AppCompatImageView iconView, AppCompatImageView closeIconView, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.closeIconView = closeIconView;
        this.container = container;
    }

    public static ContentLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ContentLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only when the binding produced for content_layout is this type;
        // anything else fails with ClassCastException.
        return (ContentLayoutBinding) ViewDataBinding.inflateInternal(inflater, ConversationsLayoutIds.content_layout, root, attachToRoot, component);
    }
}
