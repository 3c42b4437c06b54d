// Stand-in for the data binding runtime's DataBindingUtil: inflates a layout and asks the app's
// layout table (DataBinderMapper) for its binding.
package android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class DataBindingUtil {
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true this binds the returned parent, unlike the library, which binds
        // the newly added child.
        return (T) DataBinderMapper.getDataBinder(inflater.inflate(layoutId, parent, attachToParent), layoutId);
    }
}
