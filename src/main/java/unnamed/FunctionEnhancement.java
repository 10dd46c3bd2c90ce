package unnamed;

import java.util.List;

/**
 * The enhancements of a function's return type and parameters.
 */

public final class FunctionEnhancement {
    private final TypeEnhancement returnType;
    private final List parametersInfo;

    public FunctionEnhancement(TypeEnhancement returnType, List parametersInfo) {
        this.returnType = returnType;
        this.parametersInfo = parametersInfo;
    }
}
