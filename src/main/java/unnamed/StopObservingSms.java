package unnamed;

/**
 * Stops listening for the SMS with the code.
 */
public final class StopObservingSms {
    private final DataReceiverRepository dataReceiverRepository;

    public StopObservingSms(DataReceiverRepository dataReceiverRepository) {
        this.dataReceiverRepository = dataReceiverRepository;
    }

    public final void stop() {
        this.dataReceiverRepository.stop();
    }
}
