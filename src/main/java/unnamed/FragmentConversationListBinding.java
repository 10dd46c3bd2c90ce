package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_conversation_list, as the module's mapper makes it. */
public class FragmentConversationListBinding extends nl.melleRa.features.conversations.databinding.FragmentConversationListBinding {
  public FragmentConversationListBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view);
  }
}
