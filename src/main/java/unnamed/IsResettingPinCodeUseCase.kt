package unnamed

/** Whether the user is going through the activation again to reset the PIN code. */
class IsResettingPinCodeUseCase(private val generalUserDataRepository: GeneralUserDataRepository) {
    operator fun invoke(): Boolean = generalUserDataRepository.isResettingPincode()
}
