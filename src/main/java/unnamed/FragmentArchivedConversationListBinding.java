package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_archived_conversation_list, as the module's mapper makes it. */
public class FragmentArchivedConversationListBinding extends nl.melleRa.features.conversations.databinding.FragmentArchivedConversationListBinding {
  public FragmentArchivedConversationListBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view);
  }
}
