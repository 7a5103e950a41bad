// Stand-in for AndroidX Core's ActivityCompat: asks the context for the permission's grant state.
package androidx.core.app;

import android.content.Context;

public class ActivityCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
