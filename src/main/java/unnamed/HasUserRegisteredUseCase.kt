package unnamed

/** Whether this device has finished an activation. */
class HasUserRegisteredUseCase(private val generalUserDataRepository: GeneralUserDataRepository) {
    operator fun invoke(): Boolean = generalUserDataRepository.hasRegistered()
}
