/*
 * Builds a ConversationRepository from a parameter map with a ResultBuilder and rejects a null
 * result.
 */
package unnamed;

import java.util.Map;

public abstract class ResultFactory implements ResultProvider {

    public static ConversationRepository provideRepository(ResultBuilder builder, Map params) {
        return (ConversationRepository) Asserts.requireNonNull(builder.build(params));
    }
}
