package unnamed;

import com.fasterxml.jackson.databind.type.ClassKey;
import java.io.Serializable;
import java.util.Map;

/**
 * Mix-in source that asks an optional delegate first and then falls back
 * to locally registered mix-ins.
 */
public class MixInResolver implements ClassIntrospector.MixInSource, Serializable
{
    /**
     * "Next resolver" to use for resolver
     */
    protected final ClassIntrospector.MixInSource _delegate;

    /**
     * Explicit mix-ins added along with this resolver
     */
    protected Map<ClassKey, Class<?>> _localMixins;

    public MixInResolver(ClassIntrospector.MixInSource delegate)  {
        this._delegate = delegate;
    }

    public boolean hasMixIns() {
        // True when local mix-ins exist or a delegate is set. A delegate that is not a
        // MixInResolver always counts; a MixInResolver delegate is asked recursively.
        return (_localMixins != null) || ((_delegate != null)
                && (!(_delegate instanceof MixInResolver)
                || ((MixInResolver) _delegate).hasMixIns()));
    }
    
    @Override
    public Class<?> findMixInClassFor(Class cls)
    {
        // Delegate takes precedence over local mix-ins
        Class<?> result = (_delegate == null) ? null : _delegate.findMixInClassFor(cls);
        // Local mix-ins are consulted only when the delegate finds nothing. The map is keyed by a
        // ClassKey wrapping cls.
        if (result == null && (_localMixins != null)) {
             result = _localMixins.get(new ClassKey(cls));
        }
        return result;
    }

}
