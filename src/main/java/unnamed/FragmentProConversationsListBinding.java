/*
 * Passes its component and root view straight to LayoutRootBinding and adds nothing to it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_pro_conversations_list. */
public class FragmentProConversationsListBinding extends LayoutRootBinding {
  public FragmentProConversationsListBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view);
  }
}
