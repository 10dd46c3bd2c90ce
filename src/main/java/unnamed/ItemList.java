/*
 * Protocol-buffer message holding one repeated embedded-message field, number 1, whose elements
 * are read with the VersionRequirement parser. Messages come either from parsing a stream through
 * PARSER, which runs the private stream constructor, or from a Builder whose buildPartial hands
 * over its list. Both paths leave items unmodifiable and keep any unrecognised wire data in
 * unknownFields so it is written back unchanged. Serialized size and the initialization check are
 * memoized in fields that start at -1.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;

public final class ItemList extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static Parser PARSER;
   private static final ItemList DEFAULT_INSTANCE;
   private byte memoizedIsInitialized = -1;
   private int memoizedSerializedSize = -1;
   /**
    * Raw bytes of fields this message does not recognise, re-emitted verbatim at the end of
    * writeTo.
    */
   private final ByteString unknownFields;
   private List items;

   public static ItemList getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public ItemList getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   private void initFields() {
      this.items = Collections.emptyList();
   }

   public static ItemList.Builder newBuilder() {
      return ItemList.Builder.create();
   }

   @Override
   public ItemList.Builder newBuilderForType() {
      return newBuilder();
   }

   public static ItemList.Builder newBuilder(ItemList prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   @Override
   public ItemList.Builder toBuilder() {
      return newBuilder(this);
   }

   /**
    * Sums the encoded size of every item as field 1 plus the unknown bytes, then caches it, which
    * stays correct because the message does not change after construction. Example: two items of 3
    * body bytes each cost 1 tag byte, 1 length byte and 3 body bytes apiece, giving 10 plus any
    * unknown bytes.
    */
   @Override
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      }

      size = 0;
      for (int i = 0; i < this.items.size(); ++i) {
         size += CodedOutputStream.computeMessageSize(1, (MessageLite)this.items.get(i));
      }

      return this.memoizedSerializedSize = size + this.unknownFields.size();
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Computes and memoizes the sizes first, so the nested sizes needed for each item's length
      // prefix are already cached when the items are written.
      this.getSerializedSize();

      for (int i = 0; i < this.items.size(); ++i) {
         output.writeMessage(1, (MessageLite)this.items.get(i));
      }

      output.writeRawBytes(this.unknownFields);
   }

   @Override
   public final boolean isInitialized() {
      // Nothing is actually checked: the first call records 1, and every call returns true.
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      }

      if (isInitialized == 0) {
         return false;
      }

      this.memoizedIsInitialized = 1;
      return true;
   }

   public int getItemsCount() {
      return this.items.size();
   }

   public List getItemsList() {
      return this.items;
   }

   private ItemList(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   private ItemList(boolean noInit) {
      this.unknownFields = ByteString.EMPTY;
   }

   private ItemList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      // Starts from the shared empty list; a fresh ArrayList is made only when the first item
      // arrives, tracked by bit 1 of mutableBitField0.
      this.initFields();
      ByteString.Output unknownFieldsOutput = ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput, 1);
      boolean done = false;
      int mutableBitField0 = 0;

      try {
         while (!done) {
            int tag = input.readTag();
            if (tag == 0) {
               done = true;
            } else if (tag == 10) {
               // field 1, length-delimited: one item
               if ((mutableBitField0 & 1) != 1) {
                  this.items = new ArrayList();
                  mutableBitField0 |= 1;
               }

               this.items.add(input.readMessage(ProtoBuf.VersionRequirement.PARSER, extensionRegistry));
            } else if (!this.parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
               done = true;
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // The partly filled message is attached to the error so a caller such as
         // Builder.mergeFrom can still merge what was read.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure alike, so even a partial message exposes an unmodifiable
         // list and the unknown bytes collected so far.
         if ((mutableBitField0 & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
         }

         try {
            unknownFieldsCodedOutput.flush();
         } catch (IOException e) {
         } finally {
            this.unknownFields = unknownFieldsOutput.toByteString();
         }

         this.makeExtensionsImmutable();
      }
   }

   static {
      PARSER = new AbstractParser() {
         @Override
         public ItemList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ItemList(input, extensionRegistry);
         }
      };
      DEFAULT_INSTANCE = new ItemList(true);
      DEFAULT_INSTANCE.initFields();
   }

   /**
    * Accumulates items with copy-on-write: bit 1 of bitField0 is set only while items is a private
    * ArrayList this builder may modify; otherwise the list may be the empty list or one shared
    * with a built message.
    */
   public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
      private int bitField0;
      private List items = Collections.emptyList();

      private Builder() {
         this.initBuilder();
      }

      private static ItemList.Builder create() {
         return new ItemList.Builder();
      }

      /**
       * Copies the current list before the first in-place change, so a list shared with another
       * message is never altered.
       */
      private void ensureItemsIsMutable() {
         if ((this.bitField0 & 1) != 1) {
            this.items = new ArrayList(this.items);
            this.bitField0 |= 1;
         }

      }

      private void initBuilder() {
      }

      @Override
      public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
         return this.mergeFrom((ItemList)other);
      }

      @Override
      public ItemList getDefaultInstanceForType() {
         return ItemList.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
         return true;
      }

      @Override
      public ItemList build() {
         ItemList result = this.buildPartial();
         if (!result.isInitialized()) {
            throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Freezes the list and clears bit 1 before sharing it with the result, so a later merge into
       * this builder copies the list instead of changing the built message.
       */
      public ItemList buildPartial() {
         ItemList result = new ItemList(this);
         if ((this.bitField0 & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField0 &= ~1;
         }

         result.items = this.items;
         return result;
      }

      @Override
      public ItemList.Builder clone() {
         // Takes a snapshot through buildPartial, which freezes this builder's list, then merges
         // it into a new builder that starts out sharing that list.
         return create().mergeFrom(this.buildPartial());
      }

      @Override
      public ItemList.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         ItemList parsedMessage = null;

         try {
            parsedMessage = (ItemList)ItemList.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // On a parse failure the partial message is merged before the exception is rethrown,
            // keeping the items read before the error.
            parsedMessage = (ItemList)e.getUnfinishedMessage();
            throw e;
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      public ItemList.Builder mergeFrom(ItemList other) {
         if (other == ItemList.getDefaultInstance()) {
            return this;
         } else {
            if (!other.items.isEmpty()) {
               // An empty builder adopts the other list without copying and clears bit 1, so any
               // later addition copies it first; otherwise the other items are appended after
               // those already held, keeping their order.
               if (this.items.isEmpty()) {
                  this.items = other.items;
                  this.bitField0 &= ~1;
               } else {
                  this.ensureItemsIsMutable();
                  this.items.addAll(other.items);
               }
            }

            // Unknown bytes are appended after this builder's own, preserving both sets.
            this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
            return this;
         }
      }
   }
}
