/*
 * A protobuf-lite message with extensions. It holds three repeated message fields (numbers 3, 4
 * and 5), two optional singular messages (30 and 32), and any unknown bytes. Messages come from
 * the stream constructor through PARSER, or from ProtoContainerBuilder.buildPartial. Both produce
 * read-only lists, and the message is not changed afterwards, which is why the serialized size and
 * the initialization result can be cached. The builder shares lists with messages copy-on-write
 * and tracks ownership and presence in its own bit layout, which buildPartial translates into this
 * class's bits.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoContainer extends GeneratedMessageLite.ExtendableMessage {
    /**
     * Bit 0x1 means dataHeader is present and bit 0x2 means dataFooter is present. The repeated
     * lists need no presence bit.
     */
    private int bitField0;

    private List items;

    private List groups;

    private List records;

    private SettingsMessage dataHeader;

    private ItemList dataFooter;

    /**
     * Bytes of fields this class did not recognise, kept so that writing the message out again
     * reproduces them.
     */
    private final ByteString unknownFields;

    /**
     * Cache for j(): -1 means not yet computed, 0 means nested data is incomplete, and 1 means
     * complete.
     */
    private byte memoizedIsInitialized;

    /**
     * Cache for c(), -1 until first computed. It stays valid because the message is not modified
     * after construction.
     */
    private int memoizedSerializedSize;

    /**
     * Each parse builds a fresh message through the stream constructor.
     */
    public static Parser PARSER =
            new AbstractParser() {

    @Override
    public ProtoContainer b(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ProtoContainer(input, extensionRegistry);
    }

};

    /**
     * Used by buildPartial, which assigns every field after this call. The unknown fields are
     * taken from the builder.
     */
    private ProtoContainer(GeneratedMessageLite.ExtendableBuilder b) {
        super(b);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = b.l();
    }

    /**
     * Used only for DEFAULT_INSTANCE. It skips parsing and starts with no unknown-field bytes.
     */
    private ProtoContainer(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteString.l;
    }

    private static final ProtoContainer DEFAULT_INSTANCE;

    static {
    // Shared empty message. Builders compare against it by identity to skip a merge.
    DEFAULT_INSTANCE = new ProtoContainer(true);

        DEFAULT_INSTANCE.initFields();
    }

    public static ProtoContainer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public ProtoContainer a() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Reads tag/value pairs until tag 0 ends the input or the base class signals a stop. A tag is
     * the field number times eight plus the wire type, and every known field here is
     * length-delimited (type 2). For example, 26 = 3*8+2 is items and 242 = 30*8+2 is dataHeader.
     */
    private ProtoContainer(final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        // Local bits 0x1, 0x2 and 0x4 note which repeated list has been replaced by a fresh
        // ArrayList during this parse. Each list is allocated once and made read-only at the end.
        int mutable$bitField0 = 0;
        final ByteString.Output unknownFields =
                ByteString.z();
        // Unrecognised fields are re-encoded into this buffer, which becomes unknownFields in the
        // finally block.
        final CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.I(unknownFields, 1);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.J();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        // Any tag not matched below goes to the base class along with the
                        // extension registry. A false return ends the loop.
                        if (!this.p(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    case 26:
                        // The first occurrence replaces the shared emptyList from initFields with
                        // a new ArrayList. Later occurrences append, which keeps wire order.
                        if ((mutable$bitField0 & 0x00000001) != 0x00000001) {
                            this.items =
                                    new ArrayList();
                            mutable$bitField0 |= 0x00000001;
                        }
                        this.items.add(input.t(ItemMessage.PARSER, extensionRegistry));
                        break;
                    case 34:
                        if ((mutable$bitField0 & 0x00000002) != 0x00000002) {
                            this.groups =
                                    new ArrayList();
                            mutable$bitField0 |= 0x00000002;
                        }
                        this.groups.add(input.t(GroupMessage.PARSER, extensionRegistry));
                        break;
                    case 42:
                        if ((mutable$bitField0 & 0x00000004) != 0x00000004) {
                            this.records =
                                    new ArrayList();
                            mutable$bitField0 |= 0x00000004;
                        }
                        this.records.add(input.t(RecordMessage.PARSER, extensionRegistry));
                        break;
                    // A singular message may appear several times on the wire. A later copy is
                    // merged into the earlier one rather than replacing it, so fields set only in
                    // the first copy survive.
                    case 242:
                        SettingsMessage.Builder subBuilder = null;
                        if ((this.bitField0 & 0x00000001) == 0x00000001) {
                            subBuilder = this.dataHeader.f();
                        }
                        this.dataHeader = (SettingsMessage) input.t(SettingsMessage.PARSER, extensionRegistry);
                        if (subBuilder != null) {
            subBuilder.mergeFrom(this.dataHeader);
                            this.dataHeader =  subBuilder.buildPartial();
                        }
                        this.bitField0 |= 0x00000001;
                        break;
                    case 258:
                        ItemList.Builder subBuilder2 = null;
                        if ((this.bitField0 & 0x00000002) == 0x00000002) {
                            subBuilder2 = this.dataFooter.f();
                        }
                        this.dataFooter = (ItemList) input.t(ItemList.PARSER, extensionRegistry);
                        if (subBuilder2 != null) {
                            subBuilder2.mergeFrom(this.dataFooter);
                            this.dataFooter = subBuilder2.buildPartial();
                        }
                        this.bitField0 |= 0x00000002;
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly parsed message to the exception. The builder's K() retrieves it
            // with e.a().
            throw e.i(this);
        } catch (IOException e2) {
            // Any other I/O failure is rethrown as the protocol exception and also carries the
            // partial message.
            throw new InvalidProtocolBufferException(e2.getMessage()).i(this);
        } finally {
            // Runs on success and on failure, so even a partial message handed out with an
            // exception has read-only lists and its unknown fields.
            if ((mutable$bitField0 & 0x00000001) == 0x00000001) {
                this.items = Collections.unmodifiableList(this.items);
            }
            if ((mutable$bitField0 & 0x00000002) == 0x00000002) {
                this.groups = Collections.unmodifiableList(this.groups);
            }
            if ((mutable$bitField0 & 0x00000004) == 0x00000004) {
                this.records = Collections.unmodifiableList(this.records);
            }
            try {
                // Flushes the buffered unknown-field bytes before they are captured.
                unknownFieldsCodedOutput.H();
            } catch (IOException ex) {
            } finally {
                this.unknownFields = unknownFields.i();
            }
            this.m();
        }
    }

    public static ProtoContainer parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (ProtoContainer) PARSER.a(input, extensionRegistry);
    }

    @Override
    public int c() {
        // Returns the cached size if there is one. Otherwise it sums the encoded length, tag
        // included, of every field in the same order that h() writes them.
        final int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        for (int i = 0; i < this.items.size(); ++i) {
            size2 += CodedOutputStream.r(3, (MessageLite)this.items.get(i));
        }
        for (int i = 0; i < this.groups.size(); ++i) {
            size2 += CodedOutputStream.r(4, (MessageLite)this.groups.get(i));
        }
        for (int i = 0; i < this.records.size(); ++i) {
            size2 += CodedOutputStream.r(5, (MessageLite)this.records.get(i));
        }
        // Singular fields count only when their bit is set, so an absent header adds nothing even
        // though dataHeader holds a default instance.
        if ((this.bitField0 & 0x00000001) == 0x00000001) {
            size2 += CodedOutputStream.r(30, this.dataHeader);
        }
        if ((this.bitField0 & 0x00000002) == 0x00000002) {
            size2 += CodedOutputStream.r(32, this.dataFooter);
        }
        // Adds the size reported by t() and the raw unknown bytes, then caches the total.
        size2 += this.t();
        size2 += this.unknownFields.size();
        return this.memoizedSerializedSize = size2;
    }

    /**
     * Defaults that keep the getters from returning null for a freshly parsed message: empty lists
     * and the default sub-messages.
     */
    private void initFields() {
        this.items = Collections.emptyList();
        this.groups = Collections.emptyList();
        this.records = Collections.emptyList();
    this.dataHeader = SettingsMessage.getDefaultInstance();
        this.dataFooter = ItemList.getDefaultInstance();
    }

    @Override
    public final boolean j() {
        // Cached answer first. Otherwise every element of the three lists is checked, then
        // dataHeader only when present, then s(). The first failure is cached as 0.
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        for (int i = 0; i < this.getItemCount(); ++i) {
            if (!this.getItem(i).j()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < this.getGroupCount(); ++i) {
            if (!this.getGroup(i).j()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < this.getRecordCount(); ++i) {
            if (!this.getRecord(i).j()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        if (this.hasDataHeader() && !this.getDataHeader().j()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.s()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public static ProtoContainerBuilder newBuilder() {
        return ProtoContainerBuilder.create();
    }

    /**
     * Starts a builder that shares prototype's lists until one of them is changed.
     */
    public static ProtoContainerBuilder newBuilderFrom(final ProtoContainer prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public ProtoContainerBuilder e() {
        return newBuilder();
    }

    @Override
    public ProtoContainerBuilder f() {
        return newBuilderFrom(this);
    }

    @Override
    public void h(final CodedOutputStream output) {
        // Computes and caches sizes before writing, because length-delimited fields are written
        // with their sizes.
        this.c();
        final GeneratedMessageLite.ExtendableMessage.ExtensionWriter extensionWriter = this.y();
        // Writes fields 3, 4 and 5 in list order, then the present singular fields 30 and 32, then
        // the extension writer's output, then the unknown bytes.
        for (int i = 0; i < this.items.size(); ++i) {
            output.c0(3, (MessageLite)this.items.get(i));
        }
        for (int i = 0; i < this.groups.size(); ++i) {
            output.c0(4, (MessageLite)this.groups.get(i));
        }
        for (int i = 0; i < this.records.size(); ++i) {
            output.c0(5, (MessageLite)this.records.get(i));
        }
        if ((this.bitField0 & 0x00000001) == 0x00000001) {
            output.c0(30, this.dataHeader);
        }
        if ((this.bitField0 & 0x00000002) == 0x00000002) {
            output.c0(32, this.dataFooter);
        }
        extensionWriter.a(200, output);
        output.h0(this.unknownFields);
    }

    /**
     * Returns the internal list directly. It is the empty list or a read-only one, so the message
     * cannot be changed through it.
     */
    public List getItemList() {
        return this.items;
    }

    public int getItemCount() {
        return this.items.size();
    }

    public ItemMessage getItem(final int index) {
        return (ItemMessage)this.items.get(index);
    }

    public List getGroupList() {
        return this.groups;
    }

    public int getGroupCount() {
        return this.groups.size();
    }

    public GroupMessage getGroup(final int index) {
        return (GroupMessage)this.groups.get(index);
    }

    public List getRecordList() {
        return this.records;
    }

    public int getRecordCount() {
        return this.records.size();
    }

    public RecordMessage getRecord(final int index) {
        return (RecordMessage)this.records.get(index);
    }

    /**
     * Presence comes from the bit, not from comparing dataHeader with its default instance.
     */
    public boolean hasDataHeader() {
        return (this.bitField0 & 0x00000001) == 0x00000001;
    }

    public SettingsMessage getDataHeader() {
        return this.dataHeader;
    }

    public boolean hasDataFooter() {
        return (this.bitField0 & 0x00000002) == 0x00000002;
    }

    public ItemList getDataFooter() {
        return this.dataFooter;
    }

    /**
     * The builder's bits differ from the message's. Bits 0x1, 0x2 and 0x4 mean items, groups and
     * records are builder-owned ArrayLists that may be changed in place. Bits 0x8 and 0x10 mean
     * dataHeader and dataFooter are set.
     */
    public static final class ProtoContainerBuilder extends GeneratedMessageLite.ExtendableBuilder {
        private int bitField0;

        private List items = Collections.emptyList();

        private List groups = Collections.emptyList();

        private List records = Collections.emptyList();

    private SettingsMessage dataHeader = SettingsMessage.getDefaultInstance();

        private ItemList dataFooter = ItemList.getDefaultInstance();

        private ProtoContainerBuilder() {
            initFields();
        }

        private void initFields() {
        }

        private static ProtoContainerBuilder create() {
            return new ProtoContainerBuilder();
        }

        @Override
        public ProtoContainerBuilder clone() {
            // Goes through buildPartial, which also freezes this builder's lists, so both builders
            // copy a list before their next change.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public ProtoContainer b() {
            final ProtoContainer result =
                    buildPartial();
            if (!result.j()) {
                throw AbstractMessageLite.Builder.k(result);
            }
            return result;
        }

        /**
         * Gives the lists to the message without copying. An owned list is wrapped read-only and
         * its bit cleared, so this builder copies it before any later change. Bits 0x8 and 0x10
         * become message bits 0x1 and 0x2. For example, builder bits 0x19 give the message 0x3 and
         * leave the builder at 0x18.
         */
        public ProtoContainer buildPartial() {
            final ProtoContainer result =
                    new ProtoContainer(this);
            int from_bitField0 = this.bitField0;
            int to_bitField0 = 0;
            if ((this.bitField0 & 0x00000001) == 0x00000001) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0 &= 0xFFFFFFFE;
            }
            result.items = this.items;
            if ((this.bitField0 & 0x00000002) == 0x00000002) {
                this.groups = Collections.unmodifiableList(this.groups);
                this.bitField0 &= 0xFFFFFFFD;
            }
            result.groups = this.groups;
            if ((this.bitField0 & 0x00000004) == 0x00000004) {
                this.records = Collections.unmodifiableList(this.records);
                this.bitField0 &= 0xFFFFFFFB;
            }
            result.records = this.records;
            if ((from_bitField0 & 0x00000008) == 0x00000008) {
                to_bitField0 |= 0x00000001;
            }
            result.dataHeader = this.dataHeader;
            if ((from_bitField0 & 0x00000010) == 0x00000010) {
                to_bitField0 |= 0x00000002;
            }
            result.dataFooter = this.dataFooter;
            result.bitField0 = to_bitField0;
            return result;
        }

        /**
         * Copy-on-write: the first in-place change copies the shared or read-only list into a new
         * ArrayList that the builder then owns.
         */
        private void ensureItemsMutable() {
            if ((this.bitField0 & 0x00000001) != 0x00000001) {
                this.items =
                        new ArrayList(this.items);
                this.bitField0 |= 0x00000001;
            }
        }

        private void ensureGroupsMutable() {
            if ((this.bitField0 & 0x00000002) != 0x00000002) {
                this.groups =
                        new ArrayList(this.groups);
                this.bitField0 |= 0x00000002;
            }
        }

        private void ensureRecordsMutable() {
            if ((this.bitField0 & 0x00000004) != 0x00000004) {
                this.records =
                        new ArrayList(this.records);
                this.bitField0 |= 0x00000004;
            }
        }

        @Override
        public ProtoContainerBuilder K(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Whatever was parsed, even a partial message from a failed parse, is merged into this
            // builder before any exception is rethrown.
            ProtoContainer parsedMessage = null;
            try {
                parsedMessage = (ProtoContainer)ProtoContainer.PARSER.b(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (ProtoContainer)e.a();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public GeneratedMessageLite.Builder m(final GeneratedMessageLite other) {
            return this.mergeFrom((ProtoContainer)other);
        }

        /**
         * When this builder's list is empty, it adopts other's list and clears its ownership bit,
         * so a later change copies first. Otherwise the elements are appended, so merging two
         * items into a builder holding one gives three, in order.
         */
        public ProtoContainerBuilder mergeFrom(final ProtoContainer other) {
            // Merging the shared default instance changes nothing, so it returns at once.
            if (other == ProtoContainer.getDefaultInstance()) {
                return this;
            }
            if (!other.items.isEmpty()) {
                if (this.items.isEmpty()) {
                    this.items = other.items;
                    this.bitField0 &= 0xFFFFFFFE;
                }
                else {
                    this.ensureItemsMutable();
                    this.items.addAll(other.items);
                }
            }
            if (!other.groups.isEmpty()) {
                if (this.groups.isEmpty()) {
                    this.groups = other.groups;
                    this.bitField0 &= 0xFFFFFFFD;
                }
                else {
                    this.ensureGroupsMutable();
                    this.groups.addAll(other.groups);
                }
            }
            if (!other.records.isEmpty()) {
                if (this.records.isEmpty()) {
                    this.records = other.records;
                    this.bitField0 &= 0xFFFFFFFB;
                }
                else {
                    this.ensureRecordsMutable();
                    this.records.addAll(other.records);
                }
            }
            if (other.hasDataHeader()) {
                this.mergeDataHeader(other.getDataHeader());
            }
            if (other.hasDataFooter()) {
                this.mergeDataFooter(other.getDataFooter());
            }
            this.s(other);
            // Unknown bytes are concatenated rather than replaced, so repeated merges keep the
            // bytes from every source.
            this.n(this.l().d(other.unknownFields));
            return this;
        }

        /**
         * Merges field by field only when a non-default header is already set, and otherwise
         * simply replaces it. Either way bit 0x8 is set, even when value is a default instance.
         */
        public ProtoContainerBuilder mergeDataHeader(final SettingsMessage value) {
            if ((this.bitField0 & 0x00000008) == 0x00000008 && this.dataHeader != SettingsMessage.getDefaultInstance()) {
                this.dataHeader = SettingsMessage.newBuilder(this.dataHeader).mergeFrom(value).buildPartial();
            }
            else {
                this.dataHeader = value;
            }
            this.bitField0 |= 0x00000008;
            return this;
        }

        /**
         * Same rule as mergeDataHeader, using bit 0x10 and ItemList.
         */
        public ProtoContainerBuilder mergeDataFooter(final ItemList value) {
            if ((this.bitField0 & 0x00000010) == 0x00000010 && this.dataFooter != ItemList.getDefaultInstance()) {
                this.dataFooter = ItemList.newBuilder(this.dataFooter).mergeFrom(value).buildPartial();
            }
            else {
                this.dataFooter = value;
            }
            this.bitField0 |= 0x00000010;
            return this;
        }
    }
}
