/*
 * Builds a new mutable list holding one instance of each optional feature whose isSupported check
 * passes, with One before Two; the list may be empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class OptionalFeatureFactory {

    static List createOptionalFeatures() {
        ArrayList features = new ArrayList<>();
        if (OptionalFeatureOne.isSupported()) {
            features.add(new OptionalFeatureOne());
        }
        if (OptionalFeatureTwo.isSupported()) {
            features.add(new OptionalFeatureTwo());
        }
        return features;
    }
}
