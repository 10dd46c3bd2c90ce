/*
 * Writes a deserialized value into an object by reflectively calling a single-argument method
 * taken from the member given at construction. j and k read the current token: a null token, or a
 * null result from r.d when no type deserializer is set, is either skipped or replaced by
 * t.a(context), depending on B. The value is then passed to the method, and failures go to f or g.
 * k and B return the method's non-null result or else the target object.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodProperty
    extends fh5
{
    /**
     * Kept so getMember can return it and m can pass it the configuration flag.
     */
    protected final ad z;

    /**
     * This property setter is for a method that takes single argument.
     */
    protected final transient Method A;

    /**
     * When true, a null token, or a null from r.d when no type deserializer is set, leaves the
     * property unset; it is derived from the null provider by i84.c.
     */
    protected final boolean B;

    public MethodProperty(v00 name, cz2 type,
            lb6 typeDeserializer, zd annotations,
            ad setter)
    {
        super(name, type, typeDeserializer, annotations);
        this.z = setter;
        A = setter.a();
        B = i84.c(t);
    }

    @Override
    public final void A(Object instance, Object value) {
        try {
            A.invoke(instance, value);
        } catch (Exception e) {
            g(e, value);
        }
    }

    @Override
    public Object B(Object instance, Object value) {
        try {
            Object result = A.invoke(instance, value);
            // A method returning void makes invoke yield null, so the target instance itself is
            // returned.
            return (result != null) ? result : instance;
        } catch (Exception e) {
            g(e, value);
            return null;
        }
    }

    @Override
    public fh5 G(lq4 typeDeserializer) {
        return new MethodProperty(this, typeDeserializer);
    }

    @Override
    public fh5 H(u74 nullProvider) {
        return new MethodProperty(this, r, nullProvider);
    }

    @Override
    public fh5 J(q13 deserializer) {
        q13 current = this.r;
        // Identity check: passing the current deserializer returns this instead of a copy.
        if (current == deserializer) {
            return this;
        }
        u74 nullProvider = this.t;
        // the deserializer also served as null provider: replace both
        u74 newNullProvider = (current == nullProvider) ? deserializer : nullProvider;
        return new MethodProperty(this, deserializer, newNullProvider);
    }

    @Override
    public zc getMember() {
        return z;
    }

    @Override
    public void j(b33 parser, aj1 context,
            Object instance)
    {
        Object value;
        if (parser.F0(c43.VALUE_NULL)) {
            // skipped nulls leave the property untouched
            if (B) {
                return;
            }
            value = t.a(context);
        } else {
            lb6 typeDeserializer = this.s;
            // Only this branch treats a null result as null input; a value from r.f with a type
            // deserializer is used even when null.
            if (typeDeserializer == null) {
                value = r.d(parser, context);
                if (value == null) {
                    if (B) {
                        return;
                    }
                    value = t.a(context);
                }
            } else {
                value = r.f(parser, context, typeDeserializer);
            }
        }
        // The parser is passed to f along with the exception and value.
        try {
            A.invoke(instance, value);
        } catch (Exception e) {
            f(parser, e, value);
        }
    }

    @Override
    public Object k(b33 parser,
            aj1 context, Object instance)
    {
        Object value;
        if (parser.F0(c43.VALUE_NULL)) {
            if (B) {
                // Skipping returns the untouched instance so the caller keeps using it.
                return instance;
            }
            value = t.a(context);
        } else {
            lb6 typeDeserializer = this.s;
            if (typeDeserializer == null) {
                value = r.d(parser, context);
                if (value == null) {
                    if (B) {
                        return instance;
                    }
                    value = t.a(context);
                }
            } else {
                value = r.f(parser, context, typeDeserializer);
            }
        }
        try {
            Object result = A.invoke(instance, value);
            return (result != null) ? result : instance;
        } catch (Exception e) {
            f(parser, e, value);
            return null;
        }
    }

    @Override
    public void m(yi1 config) {
        z.h(config.C(sl3.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
    }

    protected MethodProperty(MethodProperty src, q13 deserializer,
            u74 nullProvider) {
        super(src, deserializer, nullProvider);
        z = src.z;
        A = src.A;
        // B is recomputed because the null provider may have changed.
        B = i84.c(nullProvider);
    }

    protected MethodProperty(MethodProperty src, lq4 typeDeserializer) {
        super(src, typeDeserializer);
        z = src.z;
        A = src.A;
        // The null provider is unchanged here, so the skip flag is copied.
        B = src.B;
    }
}
