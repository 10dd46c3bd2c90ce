/*
 * View contract that shows health-care info or an error, toggles loading, exposes a lifecycle
 * owner, and can be dismissed.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import nl.melleRa.core.healthcare.domain.models.HealthCareInfo;

public interface HealthCareView {
    void showHealthCareInfo(HealthCareInfo healthCareInfo);

    LifecycleOwner getRouter();

    void dismiss();

    void showError(String str);

    void showLoading();

    void hideLoading();
}
