/*
 * Message with four repeated fields, two held as qf7 lists and two as ProtobufLists. The static
 * helpers change a list in place only after swapping in a replacement built from it whenever its
 * zza() check is false. Getters hand out the field's current list object, and u dispatches numeric
 * method codes to the default instance, new instances, builders or schema data.
 */
package unnamed;

import java.util.List;

public final class ItineraryMessage extends MessageLiteBase implements ItineraryMessageOrBuilder {
    /**
     * Built once in the static block, registered with MessageLiteBase.s, and shared by newBuilder,
     * getDefaultInstance and u.
     */
    static final ItineraryMessage DEFAULT_INSTANCE;
    qf7 primaryItems_ = MessageLiteBase.l();
    qf7 secondaryItems_ = MessageLiteBase.l();
    ProtobufList stops_ = MessageLiteBase.n();
    ProtobufList legs_ = MessageLiteBase.n();

    static {
        ItineraryMessage defaultInstance = new ItineraryMessage();
        DEFAULT_INSTANCE = defaultInstance;
        MessageLiteBase.s(ItineraryMessage.class, defaultInstance);
    }

    private ItineraryMessage() {
    }

    public static ItineraryMessageBuilder newBuilder() {
        // The cast assumes p() on the default instance returns an ItineraryMessageBuilder.
        return (ItineraryMessageBuilder) DEFAULT_INSTANCE.p();
    }

    public static ItineraryMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void addAllPrimaryItems(ItineraryMessage message, Iterable values) {
        qf7 primaryItems = message.primaryItems_;
        // The swap must come before hd7.i so that the added values go into the replacement list
        // and not into the list the check rejected.
        if (!primaryItems.zza()) {
            message.primaryItems_ = MessageLiteBase.m(primaryItems);
        }
        hd7.i(values, message.primaryItems_);
    }

    static void clearPrimaryItems(ItineraryMessage message) {
        // Clearing assigns a fresh list instead of emptying the old one, so a list returned
        // earlier by getPrimaryItemsList keeps its items.
        message.primaryItems_ = MessageLiteBase.l();
    }

    static void addAllSecondaryItems(ItineraryMessage message, Iterable values) {
        qf7 secondaryItems = message.secondaryItems_;
        if (!secondaryItems.zza()) {
            message.secondaryItems_ = MessageLiteBase.m(secondaryItems);
        }
        hd7.i(values, message.secondaryItems_);
    }

    static void clearSecondaryItems(ItineraryMessage message) {
        message.secondaryItems_ = MessageLiteBase.l();
    }

    static void addAllStops(ItineraryMessage message, Iterable values) {
        message.ensureStopsMutable();
        hd7.i(values, message.stops_);
    }

    static void removeStop(ItineraryMessage message, int index) {
        message.ensureStopsMutable();
        // The index goes to the list unchecked, so its range rules are those of the list's remove.
        message.stops_.remove(index);
    }

    static void addAllLegs(ItineraryMessage message, Iterable values) {
        message.ensureLegsMutable();
        hd7.i(values, message.legs_);
    }

    static void removeLeg(ItineraryMessage message, int index) {
        message.ensureLegsMutable();
        message.legs_.remove(index);
    }

    final void ensureStopsMutable() {
        ProtobufList stops = this.stops_;
        if (!stops.zza()) {
            this.stops_ = MessageLiteBase.o(stops);
        }
    }

    final void ensureLegsMutable() {
        ProtobufList legs = this.legs_;
        if (!legs.zza()) {
            this.legs_ = MessageLiteBase.o(legs);
        }
    }

    public final List getPrimaryItemsList() {
        // Returns the field's list object itself. After a clear, or an add that swaps the field, a
        // previously returned list no longer tracks the message.
        return this.primaryItems_;
    }

    public final int getPrimaryItemsCount() {
        return this.primaryItems_.size();
    }

    public final List getSecondaryItemsList() {
        return this.secondaryItems_;
    }

    public final int getSecondaryItemsCount() {
        return this.secondaryItems_.size();
    }

    public final List getStopsList() {
        return this.stops_;
    }

    public final int getStopsCount() {
        return this.stops_.size();
    }

    public final Stop getStop(int index) {
        // Casts the element to Stop. The index is checked only by the list's get.
        return (Stop) this.stops_.get(index);
    }

    public final List getLegsList() {
        return this.legs_;
    }

    public final int getLegsCount() {
        return this.legs_.size();
    }

    public final Leg getLeg(int index) {
        return (Leg) this.legs_.get(index);
    }

    @Override
    protected final Object u(int method, Object arg1, Object arg2) {
        if (method != 1) {
            if (method == 3) {
                // The Stop.class and Leg.class entries give the element types of the two message
                // lists. The other entries pass through as they are.
                return MessageLiteBase.t(DEFAULT_INSTANCE, "", new Object[]{"", "", "", Stop.class, "", Leg.class});
            }
            if (method != 4) {
                if (method != 5) {
                    if (method != 6) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ItineraryMessageBuilder(null);
            }
            return new ItineraryMessage();
        }
        return (byte) 1;
    }
}
