/*
 * Each call to getLiveData first calls start on the repository and then returns the repository's
 * code LiveData, so repeated calls call start repeatedly.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public final class DataReceiverLiveDataProvider {
    private final DataReceiverRepository dataReceiverRepository;

    public DataReceiverLiveDataProvider(DataReceiverRepository dataReceiverRepository) {
        this.dataReceiverRepository = dataReceiverRepository;
    }

    public final LiveData getLiveData() {
        this.dataReceiverRepository.start();
        return this.dataReceiverRepository.getCodeLiveData();
    }
}
