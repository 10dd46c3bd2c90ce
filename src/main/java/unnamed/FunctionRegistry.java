/*
 * Collects enhanced function signatures through nested builders. A FunctionBuilder, fixed to one
 * class name, runs a caller block against a SignatureBuilder. That builder records parameter types
 * with optional qualifiers and a return type, then produces a class-qualified signature string
 * paired with a FunctionEnhancement. define stores the pair in the registry's shared LinkedHashMap
 * keyed by that string, which keeps insertion order; defining the same signature twice replaces
 * the first entry.
 */
package unnamed;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FunctionRegistry {
    /**
     * Maps signature strings to FunctionEnhancement values; every FunctionBuilder of this registry
     * writes into it through getFunctions.
     */
    private final Map functions;
    /**
     * Inner class, so each builder writes into the registry instance that created it.
     */
    public final class FunctionBuilder {
        private final String className;

        public FunctionBuilder(String str) {
            Intrinsics.checkNotNullParameter(str, "className");
            this.className = str;
        }

        public final void define(String str, Function1 block) {
            Intrinsics.checkNotNullParameter(str, "name");
            Intrinsics.checkNotNullParameter(block, "block");
            // build runs only after the block returns, so all addParameter and setReturnType calls
            // must happen inside the block to be recorded.
            Map registeredFunctions = FunctionRegistry.getFunctions(FunctionRegistry.this);
            FunctionBuilder functionBuilder = this;
            String str2 = str;
            SignatureBuilder signatureBuilder = functionBuilder.new SignatureBuilder(str2);
            block.invoke(signatureBuilder);
            Pair build = signatureBuilder.build();
            registeredFunctions.put(build.getFirst(), build.getSecond());
        }

        public final String getClassName() {
            return this.className;
        }

        public final class SignatureBuilder {
            private final String name;
            private final List parameters;
            /**
             * Pair of type descriptor and enhancement; it is void with a null enhancement until a
             * setter replaces it.
             */
            private Pair returnType;

            public SignatureBuilder(String str) {
                Intrinsics.checkNotNullParameter(str, "functionName");
                this.name = str;
                this.parameters = new ArrayList();
                // V is the JVM descriptor for void.
                this.returnType = TuplesKt.to("V", null);
            }

            public final Pair build() {
                SignatureBuilding instance = SignatureBuilding.INSTANCE;
                String ownerClassName = FunctionBuilder.this.getClassName();
                String functionName = name;
                Iterable params = this.parameters;
                // Parameter types are taken in the order they were added; the enhancements are
                // gathered below in the same order, so index i in both lists is the same
                // parameter.
                ArrayList parameterTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(params, 10));
                for (Pair parameter : (Iterable<Pair>) params) {
                    parameterTypes.add((String) parameter.getFirst());
                }
                // SignatureBuilding forms the descriptor from name, parameter types and return
                // type, then qualifies it with the owner class name.
                String signature = instance.inClass(ownerClassName,
                    instance.jvmDescriptor(functionName, parameterTypes, (String) returnType.getFirst()));
                TypeEnhancement returnEnhancement = (TypeEnhancement) returnType.getSecond();
                Iterable enhancedParams = this.parameters;
                ArrayList parameterEnhancements = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(enhancedParams, 10));
                for (Pair parameter : (Iterable<Pair>) enhancedParams) {
                    parameterEnhancements.add((TypeEnhancement) parameter.getSecond());
                }
                // Parameters added without qualifiers contribute null entries to the parameter
                // enhancement list.
                return TuplesKt.to(signature, new FunctionEnhancement(returnEnhancement, parameterEnhancements));
            }

            public final void addParameter(String str, TypeQualifiers... qualifiers) {
                Intrinsics.checkNotNullParameter(str, "type");
                Intrinsics.checkNotNullParameter(qualifiers, "qualifiers");
                List params = this.parameters;
                TypeEnhancement enhancement;
                // With no qualifiers the parameter gets a null enhancement rather than one holding
                // an empty map.
                if (((Object[])qualifiers).length == 0) {
                    enhancement = null;
                } else {
                    
                        Iterable indexed = ArrayUtils.withIndex((Object[])qualifiers);
                        // Map capacity is sized from the qualifier count but never below 16.
                        LinkedHashMap linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(indexed, 10)), 16));
                        for (IndexedValue indexedValue : (Iterable<IndexedValue>)indexed) {
                            // LinkedHashMap keeps the qualifiers in array order; a repeated key
                            // would overwrite the earlier entry.
                            linkedHashMap.put(indexedValue.component1(), (TypeQualifiers)indexedValue.component2());
                        }
                        enhancement = new TypeEnhancement((Map)linkedHashMap);
                    
                }
                params.add(TuplesKt.to(str, enhancement));
            }

            public final void setReturnTypeFromDesc(PrimitiveJvmType type) {
                Intrinsics.checkNotNullParameter(type, "type");
                String desc = type.getDesc();
                Intrinsics.checkNotNullExpressionValue(desc, "type.desc");
                // Replaces any earlier return type, including one set with qualifiers, and drops
                // its enhancement.
                this.returnType = TuplesKt.to(desc, null);
            }

            /**
             * Unlike addParameter, an empty qualifier list here still yields a TypeEnhancement
             * holding an empty map, not null.
             */
            public final void setReturnType(String str, TypeQualifiers... qualifiers) {
                Intrinsics.checkNotNullParameter(str, "type");
                Intrinsics.checkNotNullParameter(qualifiers, "qualifiers");
                Iterable iterable = ArrayUtils.withIndex((Object[])qualifiers);
                LinkedHashMap linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10)), 16));
                for (IndexedValue indexedValue : (Iterable<IndexedValue>)iterable) {
                    linkedHashMap.put(indexedValue.component1(), (TypeQualifiers)indexedValue.component2());
                }
                this.returnType = TuplesKt.to(str, new TypeEnhancement((Map)linkedHashMap));
            }
        }
    }

    public FunctionRegistry() {
        this.functions = new LinkedHashMap();
    }

    /**
     * Static accessor the inner builder uses to reach the map; it returns the live field, not a
     * copy.
     */
    public static final Map getFunctions(FunctionRegistry registry) {
        return registry.functions;
    }

    /**
     * Returns the same live map, so callers see later definitions and any change they make affects
     * the registry.
     */
    public final Map getFunctionMap() {
        return this.functions;
    }
}
