package unnamed

/**
 * The Thuisarts subjects the app offers.
 */
interface SubjectsSource {
    suspend fun fetchSubjects(): Resource<List<ThuisartsSubjectItem>?>
}
