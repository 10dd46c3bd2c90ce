/*
 * Gathers a type's non-synthetic constructors and static non-synthetic methods as creator
 * candidates, each wrapped in a property carrying merged annotations. collect forces annotation
 * collection on whenever a mix-in class is given. collectAll then runs the constructor pass, then
 * the factory pass, then drops entries the inherited introspector reports as ignorable. Each pass
 * reserves one null slot per primary member and fills the slots whose member has a mix-in
 * counterpart with an equal MemberKey. It then fills the remaining slots without mix-in data. The
 * constructor pass also stores its index-0 entry in ctorProperty, which collectAll reads
 * afterwards.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects the constructors and static factory methods of a type, optionally
 * merging in annotations from a mix-in class.
 */
final class ParamAnnotationCollector extends AnnotationCollector {

	/**
	 * Set as a side effect of collectConstructorParams from the last non-synthetic entry with
	 * index 0, and read by collectAll; it stays null for record types or when no such entry
	 * exists.
	 */
	private CreatorProperty ctorProperty;

	/**
	 * Configuration given to every constructor property; factories matched to a mix-in also use
	 * it, while unmatched factories get a per-method config from MethodConfigResolver.
	 */
	private final ConfigContext config;
	
	/**
	 * When false, parameter annotation maps come back empty and collectAll keeps ignorable
	 * entries; factory member annotations are still read when an introspector is present.
	 */
	private final boolean annotationsEnabled;

	
	/**
	 * Constructor for this helper class
	 */
	ParamAnnotationCollector(CollectorContext context, ConfigContext config, boolean annotationsEnabled) {
		super(context);
		this.config = config;
		this.annotationsEnabled = annotationsEnabled;
	}

	/**
	 * @param primaryType Primary type with constructor parameters
	 * @param mixinType Optional mix-in type that also has constructor parameters
	 */
	private List collectConstructorParams(JavaType primaryType, Class mixinType) {
		// Holds the last non-synthetic entry whose getIndex() is 0; a later such entry replaces an
		// earlier one.
		ReflectionUtils.ParamInfo skippedAnyLocalOrVisible = null;
		// Created lazily, so null afterwards means no non-synthetic entry with a non-zero index
		// was found.
		List skippedParametricProps = null;

		final boolean isRecord = primaryType.isRecordType();
		if (isRecord) {
		    // no constructors to consider, return right away
			return Collections.emptyList();
		}

		ReflectionUtils.ParamInfo[] params = ReflectionUtils.getConstructorParams(primaryType.getRawClass());
		// Entries owned by synthetic constructors are skipped here, so they never reach the
		// result.
		for (ReflectionUtils.ParamInfo param : params) {
			Constructor ctor = param.getOwner();
			if (isNonSynthetic(ctor)) {
			    if (param.getIndex() == 0) {
			        skippedAnyLocalOrVisible = param;
			    } else {
			        if (skippedParametricProps == null) {
			            skippedParametricProps = new ArrayList();
			        }
			        skippedParametricProps.add(param);
			    }
			}
		}
		List implicitNames;
		final int paramCount;

		// implicitNames gets one null placeholder per collected entry so mix-in matches can be
		// stored by position; with none, the immutable empty list is harmless because collectAll's
		// backward removal loop runs zero times on it.
		if (skippedParametricProps == null) {
		    implicitNames = Collections.emptyList();
	        if (skippedAnyLocalOrVisible == null) { // nothing collected
	            return implicitNames;
	        }
	        paramCount = 0;
		} else {
	        paramCount = skippedParametricProps.size();
	        implicitNames = new ArrayList(paramCount);
	        for (int i = 0; i < paramCount; i++) {
	            implicitNames.add(null);
	        }
		}

		if (mixinType != null) {
		    ReflectionUtils.ParamInfo[] mixInParams = ReflectionUtils.getConstructorParams(mixinType);
            MemberKey[] ck = null;

			for (ReflectionUtils.ParamInfo param : mixInParams) {
				// A mix-in entry with index 0 is merged into the stored index-0 entry at most
				// once; clearing the stored entry stops the default step below from overwriting
				// the merged result.
				if (param.getIndex() == 0) {
					if (skippedAnyLocalOrVisible != null) {
					    ctorProperty = createCtorProperty(skippedAnyLocalOrVisible, param);
						skippedAnyLocalOrVisible = null;
					}
					continue;
				}
				if (skippedParametricProps == null) {
				    continue;
				}
                // mix-in constructors are matched to the primary ones by their signature
    			if (ck == null) {
    				// Primary keys are built at most once, and only when a mix-in entry with a
    				// non-zero index needs matching.
    				ck = new MemberKey[paramCount];
    				for (int i = 0; i < paramCount; ++i) {
    				    ck[i] = new MemberKey(((ReflectionUtils.ParamInfo) skippedParametricProps.get(i)).getOwner());
    				}
    			}
    			final MemberKey key = new MemberKey(param.getOwner());
    			// Only the first primary slot with an equal key is filled; if several primary
    			// entries share one owner constructor, the later ones stay null here and are
    			// defaulted below without mix-in annotations.
    			for (int i = 0; i < paramCount; ++i) {
    				if (key.equals(ck[i])) {
    				    implicitNames.set(i, createCreatorParam((ReflectionUtils.ParamInfo) skippedParametricProps.get(i), param));
    					break;
    				}
    			}
			}
		}
		// and if anything is still missing, default
		if (skippedAnyLocalOrVisible != null) {
		    ctorProperty = createCtorProperty(skippedAnyLocalOrVisible, null);
		}
		// After this loop no slot is null, because createCreatorParam either returns a new
		// property or throws, so the list holds exactly paramCount entries in primary order.
		for (int i = 0; i < paramCount; ++i) {
		    if (implicitNames.get(i) == null) {
		        implicitNames.set(i, createCreatorParam((ReflectionUtils.ParamInfo) skippedParametricProps.get(i), null));
		    }
		}
		
		return implicitNames;
	}

	/**
	 * @param primaryType Primary type with potential factory methods
	 * @param mixinType Optional mix-in type that can also have additional
	 *    factory methods that can alter or override annotations.
	 */
	private List collectFactoryMethods(TypeIdResolver typeIdResolver, JavaType primaryType, Class mixinType) {
		List baseFactories = null;
        // Primary methods come from ReflectionUtils, but the mix-in side below reads only
        // getDeclaredMethods, so methods the mix-in inherits are never matched.
        Method[] methods = ReflectionUtils.getClassMethods(primaryType.getRawClass());
		for (Method m : methods) {
		    if (isFactoryMethod(m)) {
		        if (baseFactories == null) {
		            baseFactories = new ArrayList();
		        }
		        baseFactories.add(m);
		    }
		}
		if (baseFactories == null) {
		    return Collections.emptyList();
		}
        final ConfigContext config = this.config;
		final int factoryCount = baseFactories.size();
		final List implicitNames = new ArrayList(factoryCount);
        for (int i = 0; i < factoryCount; i++) {
            implicitNames.add(null);
        }
		if (mixinType != null) {
            Method[] mixinFactories = mixinType.getDeclaredMethods();
            MemberKey[] mk = null;

            for (Method  m : mixinFactories) {
                if (isFactoryMethod(m)) {
                    if (mk == null) {
                        mk = new MemberKey[factoryCount];
                        for (int i = 0; i < factoryCount; ++i) {
                            mk[i] = new MemberKey((Method) baseFactories.get(i));
                        }
                    }
                    final MemberKey key = new MemberKey(m);
                    for (int i = 0; i < factoryCount; ++i) {
                        // A mix-in match uses this collector's config unchanged, unlike the
                        // default path below, which resolves a config per factory.
                        if (key.equals(mk[i])) {
                            implicitNames.set(i, createFactoryProperty((Method) baseFactories.get(i), config, m));
                            break;
                        }
                    }
                }
            }
        }
				
		// and if anything is still missing, default
		for (int i = 0; i < factoryCount; ++i) {
		    if (implicitNames.get(i) == null) {
		        Method factory = (Method) baseFactories.get(i);
		        // An unmatched factory gets a config resolved from the factory, the primary type
		        // and the type id resolver, and no mix-in method.
		        implicitNames.set(i, createFactoryProperty(factory,
		                MethodConfigResolver.resolve(factory, primaryType, typeIdResolver, config), null));
			}
		}
		return implicitNames;
	}    

	/**
	 * Any static, non-synthetic method qualifies, whatever its name, return type or visibility;
	 * instance methods never do.
	 */
	private static boolean isFactoryMethod(Method m) {
	    if (Modifier.isStatic(m.getModifiers())) {
	        return !m.isSynthetic();
	    }
	    return false;
	}

	private AnnotationMap buildParamAnnotation(ReflectionUtils.ParamInfo paramInfo,
            ReflectionUtils.ParamInfo mixinPI)
    {
        // The primary parameter's annotations are collected first and the mix-in's are added to
        // that collection; with collection disabled the mix-in is ignored as well.
        if (annotationsEnabled) {
            AnnotationCollection c = collectAnnotations(paramInfo.getAnnotations());
            if (mixinPI != null) {
                c = addAnnotations(c, mixinPI.getAnnotations());
            }
            return c.build();
        }
        return emptyMap();
    }

	/**
	 * Collects the declared annotations of the given element, merged with
	 * those of the optional mix-in element.
	 *
	 * @param base Primary annotated pointer for which to collect annotations
	 * @param mixin Optional secondary annotated pointer (which typically hosts mix-in
	 *   annotations) for which to collect annotations
	 */
	private final AnnotationMap buildMemberAnnotations(AnnotatedElement base,
	        AnnotatedElement mixin)
	{
	    // Unlike the parameter builders, this does not consult annotationsEnabled, and it reads
	    // declared annotations only, so inherited annotations are left out.
	    AnnotationCollection c = collectAnnotations(base.getDeclaredAnnotations());
	    if (mixin != null) {
	        c = addAnnotations(c, mixin.getDeclaredAnnotations());
	    }
	    return c.build();
	}

    private AnnotationMap[] buildParamAnnotations(Annotation[][] primaryAnn,
            Annotation[][] mixinParamAnn)
    {
        if (annotationsEnabled) {
            final int pcount = primaryAnn.length;
            AnnotationMap[] resolved = new AnnotationMap[pcount];
            // mixinParamAnn is indexed with the same i, so it must have at least as many entries
            // as primaryAnn; each map starts from an empty collection.
            for (int i = 0; i < pcount; ++i) {
                AnnotationCollection c = addAnnotations(AnnotationCollection.empty(), primaryAnn[i]);
                if (mixinParamAnn != null) {
                    c = addAnnotations(c, mixinParamAnn[i]);
                }
                resolved[i] = c.build();
            }
            return resolved;
        }
        // The shared EMPTY_MAPS is returned whatever the parameter count.
        return EMPTY_MAPS;
    }

	/**
	 * Entry point for collecting creators of the primary type, with
	 * annotations from the optional mix-in type.
	 */
	public static CreatorCollector.Result collect(CollectorContext context,
	        TypeIdResolver typeIdResolver, ConfigContext config,
            JavaType primaryType, Class mixinType, boolean annotationsEnabled)
	{
		// A mix-in forces annotation collection on even if the caller disabled it, because
		// buildParamAnnotation would otherwise discard the mix-in's annotations.
		return new ParamAnnotationCollector(context, config,
		        annotationsEnabled | (mixinType != null))
                .collectAll(typeIdResolver, primaryType, mixinType);
	}

    private static boolean isNonSynthetic(Constructor ctor) {
        return !ctor.isSynthetic();
    }

	/**
	 * @param mixinType Optional mix-in type to merge in annotations from, if any.
	 */
	CreatorCollector.Result collectAll(TypeIdResolver typeIdResolver,
	        JavaType primaryType, Class mixinType)
	{
		// Constructors must be collected first, because that pass sets ctorProperty, which is
		// checked below.
		final List implicitNames = collectConstructorParams(primaryType, mixinType);
        final List implicitFactoryMethods = collectFactoryMethods(typeIdResolver, primaryType, mixinType);

        if (annotationsEnabled) {
            if ((ctorProperty != null) && introspector.isIgnorable(ctorProperty)) {
                ctorProperty = null;
            }
            // Iterating from the end means removing index i never shifts an element not yet
            // visited; for size 3, i takes 2, 1, 0.
            for (int i = implicitNames.size(); --i >= 0; ) {
                if (introspector.isIgnorable((CreatorMember) implicitNames.get(i))) {
                    implicitNames.remove(i);
                }
            }
            for (int i = implicitFactoryMethods.size(); --i >= 0; ) {
                if (introspector.isIgnorable((CreatorMember) implicitFactoryMethods.get(i))) {
                    implicitFactoryMethods.remove(i);
                }
            }
        }
        return new CreatorCollector.Result(ctorProperty, implicitNames, implicitFactoryMethods);
	}

    protected CreatorProperty createCtorProperty(ReflectionUtils.ParamInfo pi,
            ReflectionUtils.ParamInfo mixinPI) {
        // The index-0 entry never gets per-parameter maps, only its merged member-level
        // annotations.
        return new CreatorProperty(config, pi.getOwner(),
                buildParamAnnotation(pi, mixinPI),
                EMPTY_MAPS);
    }

    protected FactoryProperty createFactoryProperty(Method factory, ConfigContext config,
            Method mixinFactory) {
        // Without an introspector no annotations are read: the property gets an empty member map
        // and emptyMaps(argCount).
        final int argCount = factory.getParameterTypes().length;

        if (introspector == null) {
            return new FactoryProperty(config, factory, emptyMap(), emptyMaps(argCount));
        }
        // A zero-argument factory still gets its member annotations merged with the mix-in
        // method's, but shares EMPTY_MAPS for parameters.
        if (argCount == 0) {
            return new FactoryProperty(config, factory,
                    buildMemberAnnotations(factory, mixinFactory),
                    EMPTY_MAPS);
        }
        // The mix-in method's parameter annotations are merged position by position with the
        // factory's own.
        return new FactoryProperty(config, factory,
                buildMemberAnnotations(factory, mixinFactory),
                buildParamAnnotations(factory.getParameterAnnotations(),
                        (mixinFactory == null) ? null : mixinFactory.getParameterAnnotations()));
    }

    protected CreatorProperty createCreatorParam(ReflectionUtils.ParamInfo primaryPI,
                        ReflectionUtils.ParamInfo mixinPI)
    {
        // getIndex() is compared with the number of parameter-annotation sets and is reported as
        // the parameter count on mismatch.
        final int index = primaryPI.getIndex();

        if (introspector == null) {
            return new CreatorProperty(config, primaryPI.getOwner(),
                    emptyMap(), emptyMaps(index));
        }
        // Index 0 takes the same path as createCtorProperty: merged member annotations and
        // EMPTY_MAPS.
        if (index == 0) {
            return new CreatorProperty(config, primaryPI.getOwner(),
                    buildParamAnnotation(primaryPI, mixinPI), EMPTY_MAPS);
        }

        Annotation[][] primaryParamAnnotations = primaryPI.getParameterAnnotations();
        final int explicitParamCount = primaryParamAnnotations.length;
        AnnotationMap[] resolved = null;
        // When the counts differ, mix-in parameter annotations are not used, and only the two
        // padding cases below are accepted.
        if (index != explicitParamCount) {
            // Check for potential non-static inner class case
            final Class primaryType = primaryPI.getRawType();
            // The original sets are copied two places right and slots 0 and 1 are left unfilled;
            // for example, 1 annotation set with index 3 gives an array of 3 with that set at slot
            // 2.
            if (ReflectionUtils.isNonStaticInnerClass(primaryType) && (index == explicitParamCount + 2)) {
                Annotation[][] oldAnnotations = primaryParamAnnotations;
                primaryParamAnnotations = new Annotation[oldAnnotations.length+2][];
                System.arraycopy(oldAnnotations, 0, primaryParamAnnotations, 2, oldAnnotations.length);
                resolved = buildParamAnnotations(primaryParamAnnotations, null);
            } else if (primaryType.isMemberClass() && (index == explicitParamCount + 1)) {
                Annotation[][] oldAnnotations = primaryParamAnnotations;
                primaryParamAnnotations = new Annotation[oldAnnotations.length+1][];
                System.arraycopy(oldAnnotations, 0, primaryParamAnnotations, 1, oldAnnotations.length);
                primaryParamAnnotations[0] = EMPTY_ANNOTATIONS;
                resolved = buildParamAnnotations(primaryParamAnnotations, null);
            }
            // Neither padding case replaced the array, so the message reports the original count
            // of annotation sets.
            if (resolved == null) {
                throw new IllegalStateException(String.format("Internal error: constructor for %s has mismatch: %d parameters; %d sets of annotations",
                        primaryPI.getRawType().getName(),
                    		index, primaryParamAnnotations.length));
                        }
        } else {
            // Otherwise, same count; no problem:
            resolved = buildParamAnnotations(primaryParamAnnotations,
                    (mixinPI == null) ? null : mixinPI.getParameterAnnotations());
        }
        return new CreatorProperty(config, primaryPI.getOwner(),
                buildParamAnnotation(primaryPI, mixinPI), resolved);
    }
}
