package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of list_item_conversation_detail, as the module's mapper makes it. */
public class ListItemConversationDetailBinding extends ConversationItemBinding {
  public ListItemConversationDetailBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view);
  }
}
