package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of list_item_conversation_unknown, as the module's mapper makes it. */
public class ListItemConversationUnknownBinding extends ListItemFallbackBinding {
  public ListItemConversationUnknownBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view);
  }
}
