/*
 * Wraps another fh5 and forwards A, B, getMember, m and n to it, so the wrapper acts like the
 * wrapped property except in k. In k, a zf6 thrown while computing the value either becomes a
 * PendingReference queued on the exception's t(), or becomes an error when v and r.m() are both
 * null. G, H and J return new wrappers that keep the same delegate.
 */
package unnamed;

import java.io.IOException;

public class ForwardReferenceProperty extends fh5 {
    /**
     * Set in every constructor; the copies made by G, H and J take it from their source, so they
     * share one delegate.
     */
    private final fh5 delegate;

    public ForwardReferenceProperty(fh5 delegate, f94 deserializer) {
        super(delegate);
        this.delegate = delegate;
        this.v = deserializer;
    }

    @Override
    public void A(Object obj, Object value) {
        this.delegate.A(obj, value);
    }

    @Override
    public Object B(Object obj, Object value) {
        return this.delegate.B(obj, value);
    }

    @Override
    public fh5 G(lq4 deserializer) {
        return new ForwardReferenceProperty(this, deserializer);
    }

    @Override
    public fh5 H(u74 nullProvider) {
        return new ForwardReferenceProperty(this, this.r, nullProvider);
    }

    @Override
    public fh5 J(q13 newName) {
        q13 name = this.r;
        // This is an identity check: renaming to the same q13 object returns this without making a
        // copy.
        if (name == newName) {
            return this;
        }
        u74 nullProvider = this.t;
        // If the null provider is the very object used as the name, the new name replaces it too,
        // so the two stay the same object.
        if (name == nullProvider) {
            nullProvider = newName;
        }
        return new ForwardReferenceProperty(this, newName, nullProvider);
    }

    @Override
    public zc getMember() {
        return this.delegate.getMember();
    }

    @Override
    public void j(b33 jsonParser, aj1 deserializationContext, Object obj) throws IOException {
        // Delegates to k and discards the value it returns.
        k(jsonParser, deserializationContext, obj);
    }

    // An unresolved forward reference is registered and assigned once it resolves.
    @Override
    public Object k(b33 jsonParser, aj1 deserializationContext, Object obj) throws IOException {
        try {
            return B(obj, i(jsonParser, deserializationContext));
        } catch (zf6 e) {
            boolean hasIdentityInfo = true;
            // When both v and r.m() are missing, the zf6 becomes the cause of the thrown error.
            if (this.v == null && this.r.m() == null) {
                hasIdentityInfo = false;
            }
            if (!hasIdentityInfo) {
                throw p23.k(jsonParser, "Unresolved forward reference but no identity info", e);
            }
            // The PendingReference keeps this wrapper, the exception, the class from o.q() and the
            // bean; null is returned because no value exists yet.
            e.t().a(new PendingReference(this, e, this.o.q(), obj));
            return null;
        }
    }

    @Override
    public void m(yi1 visitor) {
        fh5 delegate = this.delegate;
        // Skips the visitor when no delegate is set.
        if (delegate != null) {
            delegate.m(visitor);
        }
    }

    @Override
    public int n() {
        return this.delegate.n();
    }

    /**
     * Copy constructor used by H and J: it keeps the source's delegate and v, while super applies
     * the new name and null provider.
     */
    public ForwardReferenceProperty(ForwardReferenceProperty source, q13 name, u74 nullProvider) {
        super(source, name, nullProvider);
        this.delegate = source.delegate;
        this.v = source.v;
    }

    /**
     * Copy constructor used by G: it keeps delegate and v, and super receives the new
     * deserializer.
     */
    public ForwardReferenceProperty(ForwardReferenceProperty source, lq4 deserializer) {
        super(source, deserializer);
        this.delegate = source.delegate;
        this.v = source.v;
    }

    /**
     * Queued entry for one unresolved reference, holding the owning property and the bean that
     * awaits the value.
     */
    public static final class PendingReference extends i05.a {
        private final ForwardReferenceProperty owner;
        public final Object bean;

        public PendingReference(ForwardReferenceProperty owner, zf6 reference, Class<?> cls, Object bean) {
            super(reference, cls);
            this.owner = owner;
            this.bean = bean;
        }
    }
}
