/*
 * Annotation descriptor for the deprecated annotation name. Its argument map is built on demand by
 * AllValueArgumentsSupplier, through a lazy value from the context's storage manager.
 */
package unnamed;

import java.util.Map;

/**
 * Дескриптор аннотации Deprecated, аргументы которой вычисляются лениво
 */
public final class LazyAnnotationDescriptor extends AnnotationDescriptorBase {
    private final LazyValue allValueArgumentsLazy;

    /**
     * Property reference for allValueArguments, passed to LazyValues.getValue as the delegated
     * property being read.
     */
    static final KPropertyArray[] propertyDelegates = new KPropertyArray[]{KotlinReflection.g(new KPropertyReference(KotlinReflection.b(LazyAnnotationDescriptor.class), "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};

    public LazyAnnotationDescriptor(AnnotationSource annotation, LazyContext c) {
        super(c, annotation, SourceElements.Names.deprecated);
        this.allValueArgumentsLazy = c.getStorageManager().createLazyValue(AllValueArgumentsSupplier.INSTANCE);
    }

    /**
     * Возвращает все аргументы аннотации
     *
     * @return все аргументы аннотации
     */
    @Override
    public Map getAllValueArguments() {
        // Reads through the lazy value, so the supplier runs on access rather than in the
        // constructor.
        Map arguments = (Map) LazyValues.getValue(this.allValueArgumentsLazy, (Object) this, (KPropertyArray) propertyDelegates[0]);
        return arguments;
    }
}
