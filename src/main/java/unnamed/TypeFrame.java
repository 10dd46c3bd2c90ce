/*
 * Immutable node of a parent-linked chain: each frame holds a non-null type key and the frame it
 * was reached from, which may be null at a chain's start.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Links a type to the frame it was reached from.
 */
final class TypeFrame {
   private final AbstractItemKey type;
   private final TypeFrame parent;

   public TypeFrame(AbstractItemKey type, TypeFrame parent) {
      Intrinsics.checkNotNullParameter(type, "type");
      this.type = type;
      this.parent = parent;
   }

   public final TypeFrame getParent() {
      TypeFrame frame =  this.parent;
   return frame;
}

   public final AbstractItemKey getType() {
      AbstractItemKey key =  this.type;
   return key;
}
}
