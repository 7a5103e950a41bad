// Stand-in for AndroidX's ViewBinding interface, which the generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
