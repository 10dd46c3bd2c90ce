package unnamed

/**
 * What the app does at its start (AppInfoRepositoryImpl).
 */
interface AppInfoSource {
    suspend fun fetchAppInfo(): Resource<AppStateResult>
}
