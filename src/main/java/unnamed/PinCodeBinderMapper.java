/*
 * Maps one layout to its data binding. Given that layout's id and an inflated root view, it checks
 * the root's tag and builds the binding; getLayoutId turns the tag back into the layout id. Other
 * layouts give null from getDataBinder and 0 from getLayoutId.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.melleRa.R;

/**
 * The PIN change's layout, activity_reset_pin_code, bound through DataBindingUtil; the app module's
 * mapper (nl.melleRa.DataBinderMapperImpl) names it activity_reset_pincode.
 */
public class PinCodeBinderMapper extends DataBinderMapper {
  private static final String ACTIVITY_RESET_PIN_CODE = "layout/activity_reset_pin_code_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.activity_reset_pin_code) {
      // A root with the right layout id but a different tag throws instead of returning null, so a
      // tag mismatch is not taken for an unknown layout.
      if (ACTIVITY_RESET_PIN_CODE.equals(view.getTag())) {
        return new ActivityResetPinCodeBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_reset_pin_code is invalid. Received: " + view.getTag());
    }
    return null;
  }

  /**
   * Layouts with several root views are not mapped here, so this returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return ACTIVITY_RESET_PIN_CODE.equals(tag) ? R.layout.activity_reset_pin_code : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding variable ids are mapped to names.
    return null;
  }
}
