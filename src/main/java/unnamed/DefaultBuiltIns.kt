/*
 * Built-ins backed by a storage manager named DefaultBuiltIns; the shared Instance creates its
 * module when constructed.
 */
package unnamed

class DefaultBuiltIns(createBuiltInsModule: Boolean = true) : BuiltIns(StorageManager("DefaultBuiltIns")) {

    init {
        if (createBuiltInsModule) {
            createModule(false)
        }
    }

    companion object {

        @JvmStatic
        val Instance: DefaultBuiltIns = DefaultBuiltIns()

    }

}
