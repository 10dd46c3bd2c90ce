/*
 * Binds list_item_pro_conversations by passing the component and root view unchanged to
 * LayoutRootBinding, and adds no fields of its own.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of list_item_pro_conversations. */
public class ListItemProConversationsBinding extends LayoutRootBinding {
  public ListItemProConversationsBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view);
  }
}
