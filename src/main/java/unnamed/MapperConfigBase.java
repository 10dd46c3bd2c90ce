/*
 * Holds the immutable settings shared by mapper configurations. The root name falls back to a type
 * lookup. Per-type config overrides are layered over global defaults, and the annotation
 * introspector is consulted when present. Mapper features live in a bitmask. with and without
 * return this when the mask is unchanged, and otherwise ask the subclass for a new instance
 * through withMapperFeatures.
 */
package unnamed;

/**
 * Shared base for mapper configurations, holding mix-in, subtype, root name,
 * attribute and per-type override settings.
 */
public abstract class MapperConfigBase
    extends MapperConfig
{
    /*
    /**********************************************************
    /* Constants
    /**********************************************************
     */

    /**
     * Bitmap that indicates features that are enabled by default.
     */
    private final static int DEFAULT_FEATURES = MapperConfig.collectFeatureDefaults(MapperFeature.class);

    /**
     * Override returned for types that have none configured.
     */
    protected final static ConfigOverride DEFAULT_OVERRIDES = ConfigOverride.empty();

    /**
     * OR of the five auto-detect feature bits. getDefaultVisibilityChecker compares against it to
     * skip the per-feature checks when all five are enabled.
     */
    private final static int AUTO_DETECT_MASK =
            MapperFeature.AUTO_DETECT_FIELDS.getMask()
                    | MapperFeature.AUTO_DETECT_GETTERS.getMask()
                    | MapperFeature.AUTO_DETECT_IS_GETTERS.getMask()
                    | MapperFeature.AUTO_DETECT_SETTERS.getMask()
                    | MapperFeature.AUTO_DETECT_CREATORS.getMask()
            ;

    /*
    /**********************************************************
    /* Immutable instance dependencies
    /**********************************************************
     */

    /**
     * Configured mix-in definitions: stored to allow copy-constructors
     * to work.
     */
    protected final MixInResolver _mixInResolver;

    protected final SubtypeResolver _subtypeResolver;

    protected final RootNameLookup _schemaFactory;

    /**
     * When non-null, this wins over _schemaFactory in both root-name lookups.
     */
    protected final PropertyName _rootName;

    protected final Class<?> _view;

    protected final ContextAttributes _attributes;

    protected final ConfigOverrides _configOverrides;

    /*
    /**********************************************************
    /* Life-cycle
    /**********************************************************
     */

    /**
     * Constructor for creating basic instance with defaults
     */
    protected MapperConfigBase(BaseSettings base, SubtypeResolver str,
            MixInResolver mixins, RootNameLookup schemaFactory,
            ConfigOverrides configOverrides)
    {
        // The bitmap of features enabled by default becomes the starting feature set.
        super(base, DEFAULT_FEATURES);
        _mixInResolver = mixins;
        _subtypeResolver = str;
        _schemaFactory = schemaFactory;
        // A base config has no explicit root name or view, so root names always come from
        // _schemaFactory.
        _rootName = null;
        _view = null;
        _attributes = ContextAttributes.getEmpty();
        _configOverrides = configOverrides;
    }

    /**
     * Constructor for use by sub-classes
     */
    protected MapperConfigBase(MapperConfigBase src, int mapperFeatures) {
        // Every dependency is shared with src; only the feature bitmap can differ.
        super(src, mapperFeatures);
        _mixInResolver = src._mixInResolver;
        _subtypeResolver = src._subtypeResolver;
        _schemaFactory = src._schemaFactory;
        _rootName = src._rootName;
        _view = src._view;
        _attributes = src._attributes;
        _configOverrides = src._configOverrides;
    }

    /*
    /**********************************************************
    /* Accessors
    /**********************************************************
     */

    public PropertyName findTypeInfo(JavaType valueType) {
        PropertyName ti = _rootName;
        // An explicit root name applies to every type; only without one is the per-type lookup
        // asked.
        return (ti != null) ? ti : _schemaFactory.findRootName(valueType, this);
    }

    public PropertyName findTypeInfoForClass(Class<?> cls) {
        PropertyName ti = _rootName;
        return (ti != null) ? ti : _schemaFactory.findRootName(cls, this);
    }

    public final Class<?> getViewClass() {
        return _view;
    }

    public final ContextAttributes getDefaultAttributes() {
        return _attributes;
    }

    /**
     * The per-type mergeable setting wins if set. Otherwise the global default is used, which may
     * itself be null. Example: an override with mergeable unset falls through to
     * getDefaultMergeable.
     */
    public Boolean findConfiguredBoolean(Class<?> forType) {
        ConfigOverride overrides = _configOverrides.findOverride(forType);
        if (overrides != null) {
            Boolean enabled = overrides.getMergeable();
            if (enabled != null) {
                return enabled;
            }
        }
        return _configOverrides.getDefaultMergeable();
    }

    /**
     * Returns null when the type has no override or the override has no ignorals.
     */
    public final PropertyIgnorals.Value findFormatOverride(Class<?> topLevel) {
        ConfigOverride overrides = _configOverrides.findOverride(topLevel);
        if (overrides != null) {
            PropertyIgnorals.Value format = overrides.getIgnorals();
            if (format != null) {
                return format;
            }
        }
        return null;
    }


    public final PropertyIgnorals.Value getFormatOverrides(Class<?> topLevel, AnnotatedClass a) {
        PropertyIgnorals.Value format0 = null;
        AnnotationIntrospector intr = getAnnotationIntrospector();
        if (intr != null) {
            format0 = intr.findPropertyIgnorals(this, a);
        }
        // Either argument may be null: no introspector, or no per-type override. The annotation
        // value is passed first and the override second.
        return PropertyIgnorals.Value.merge(format0, findFormatOverride(topLevel));
    }

    public final PropertyInclusion.Value getDefaultPropertyInclusion() {
        return _configOverrides.getDefaultInclusion();
    }

    public final IncludedProperties.Value findSetterInfo(Class<?> implClass, AnnotatedClass a) {
        AnnotationIntrospector intr = getAnnotationIntrospector();
        // Yields null when no annotation introspector is configured.
        return (intr == null) ? null : intr.findIncludedProperties(this, a);
    }

    public final VisibilityChecker getDefaultVisibilityChecker()
    {
        // Example: with only AUTO_DETECT_GETTERS disabled, the masked bits differ from the mask,
        // and only the getter visibility is set to NONE.
        VisibilityChecker vchecker = _configOverrides.getDefaultVisibility();
        // Auto-detection that is switched off by a mapper feature turns the matching visibility to NONE
        if ((mapperFeatures & AUTO_DETECT_MASK) != AUTO_DETECT_MASK) {
            if (!isEnabled(MapperFeature.AUTO_DETECT_FIELDS)) {
                vchecker = vchecker.withFieldVisibility(AutoDetect.Visibility.NONE);
            }
            if (!isEnabled(MapperFeature.AUTO_DETECT_GETTERS)) {
                vchecker = vchecker.withGetterVisibility(AutoDetect.Visibility.NONE);
            }
            if (!isEnabled(MapperFeature.AUTO_DETECT_IS_GETTERS)) {
                vchecker = vchecker.withIsGetterVisibility(AutoDetect.Visibility.NONE);
            }
            if (!isEnabled(MapperFeature.AUTO_DETECT_SETTERS)) {
                vchecker = vchecker.withSetterVisibility(AutoDetect.Visibility.NONE);
            }
            if (!isEnabled(MapperFeature.AUTO_DETECT_CREATORS)) {
                vchecker = vchecker.withCreatorVisibility(AutoDetect.Visibility.NONE);
            }
        }
        return vchecker;
    }

    public final PropertyName getRootProvider() {
        return _rootName;
    }

    public final SubtypeResolver getSubtypeResolver() {
        return _subtypeResolver;
    }

    @Override
    public Boolean getDefaultMergeable() {
        return _configOverrides.getDefaultMergeable();
    }

    /*
    /**********************************************************
    /* Methods sub-classes need to implement
    /**********************************************************
     */

    protected abstract MapperConfigBase withMapperFeatures(int flags);

    /*
    /**********************************************************
    /* ClassIntrospector.MixInSource implementation
    /**********************************************************
     */

    @Override
    public final Class<?> findMixInClassFor(Class cls) {
        return _mixInResolver.findMixInClassFor(cls);
    }

    /*
    /**********************************************************
    /* Config overrides
    /**********************************************************
     */

    @Override
    public final ConfigOverride getConfigOverride(Class type) {
        ConfigOverride o = _configOverrides.findOverride(type);
        // An empty override is returned instead of null, so callers can read getters from the
        // result without a null check.
        return (o == null) ? DEFAULT_OVERRIDES : o;
    }

    @Override
    public final PropertyInclusion.Value getDefaultInclusion(Class baseType, Class propertyType) {
        // Property-type inclusion is layered over the base type's inclusion. Without a base
        // default, the property-type value is returned as is, even if null.
        PropertyInclusion.Value v = getConfigOverride(propertyType).getIncludeAsProperty();
        PropertyInclusion.Value def = getDefaultPropertyInclusion(baseType);
        if (def == null) {
            return v;
        }
        return def.withOverrides(v);
    }

    /*
    /**********************************************************
    /* Feature support
    /**********************************************************
     */

    public final MapperConfigBase with(MapperFeature... features) {
        // Setting bits only adds features. Example: enabling a feature that is already on leaves
        // flags equal, so this instance is returned.
        int flags = this.mapperFeatures;
        for (MapperFeature f : features) {
            flags |= f.getMask();
        }
        if (flags == this.mapperFeatures) {
            return this;
        }
        return withMapperFeatures(flags);
    }

    /**
     * Clears each feature's bit. If none of them were set, flags is unchanged and no new config is
     * built.
     */
    public final MapperConfigBase without(MapperFeature... features) {
        int flags = this.mapperFeatures;
        for (MapperFeature f : features) {
            flags &= ~f.getMask();
        }
        if (flags == this.mapperFeatures) {
            return this;
        }
        return withMapperFeatures(flags);
    }

    /*
    /**********************************************************************
    /* Config override accessors
    /**********************************************************************
     */

    @Override
    public final PropertyFormat.Value getDefaultPropertyFormat(Class type) {
        return _configOverrides.findFormatDefaults(type);
    }

    /*
    /**********************************************************************
    /* Default inclusion and visibility
    /**********************************************************************
     */

    @Override
    public final PropertyInclusion.Value getDefaultPropertyInclusion(Class baseType) {
        // The base type's own include override is layered over the global default inclusion; a
        // null global default leaves the base value alone.
        PropertyInclusion.Value b = getConfigOverride(baseType).getInclude();
        PropertyInclusion.Value g = getDefaultPropertyInclusion();
        if (g == null) {
            return b;
        }
        return g.withOverrides(b);
    }

    @Override
    public final SetterSettings.Value getDefaultSetterInfo() {
        return _configOverrides.getDefaultSetterInfo();
    }

    @Override
    public final VisibilityChecker getDefaultVisibilityChecker(Class forType, AnnotatedClass base) {
        // Layering order: the feature-adjusted default first, then class annotations, and finally
        // the per-type config override, which is applied last.
        VisibilityChecker vc = getDefaultVisibilityChecker();
        AnnotationIntrospector ai = getAnnotationIntrospector();
        if (ai != null) {
            vc = ai.findAutoDetectVisibility(base, vc);
        }
        ConfigOverride overrides = _configOverrides.findOverride(forType);
        if (overrides != null) {
            vc = vc.withOverrides(overrides.getVisibility());
        }
        return vc;
    }
}
