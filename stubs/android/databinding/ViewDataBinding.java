// Stand-in for the data binding runtime's ViewDataBinding: holds the root view; the layout's
// binding class sets its views from a variable as soon as it is set.
package android.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public final View getRoot() {
        return root;
    }

    public abstract boolean setVariable(int variableId, Object value);
}
