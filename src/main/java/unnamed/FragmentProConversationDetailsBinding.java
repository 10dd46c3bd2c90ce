/*
 * Adds no views of its own: the constructor hands the component and root view unchanged to
 * LayoutRootBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_pro_conversation_details. */
public class FragmentProConversationDetailsBinding extends LayoutRootBinding {
  public FragmentProConversationDetailsBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view);
  }
}
