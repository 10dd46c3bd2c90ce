package unnamed;

import java.util.Map;

/**
 * An annotation of a Java declaration, with its arguments by name.
 */
public abstract class AnnotationDescriptorBase implements AnnotationDescriptor {
    private final LazyContext c;
    private final AnnotationSource annotation;
    private final Name name;

    protected AnnotationDescriptorBase(LazyContext c, AnnotationSource annotation, Name name) {
        this.c = c;
        this.annotation = annotation;
        this.name = name;
    }

    public abstract Map getAllValueArguments();
}
