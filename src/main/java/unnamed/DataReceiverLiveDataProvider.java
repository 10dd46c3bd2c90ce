package unnamed;

import androidx.lifecycle.LiveData;

public final class DataReceiverLiveDataProvider {
    private final DataReceiverRepository dataReceiverRepository;

    public DataReceiverLiveDataProvider(DataReceiverRepository dataReceiverRepository) {
        this.dataReceiverRepository = dataReceiverRepository;
    }

    public final LiveData getLiveData() {
        this.dataReceiverRepository.refresh();
        return this.dataReceiverRepository.getLiveData();
    }
}
