// Stand-in for AndroidX Core's FileProvider.getUriForFile: a content: URI under the given
// authority that names the file by its path.
package androidx.core.content;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import java.io.File;

public class FileProvider {

    public static Uri getUriForFile(Context context, String authority, File file) {
        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(authority)
                .path(file.getAbsolutePath())
                .build();
    }
}
