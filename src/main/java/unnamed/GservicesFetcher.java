package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

/**
 * MetadataTask for a recording written through the content resolver: a media store entry is
 * published (no longer pending) once the job has rewritten it; a document provider's file needs
 * nothing more.
 */
public final class GservicesFetcher implements MetadataTask {
    public final boolean documentProvider;
    public final Context context;
    public final Uri uri;

    public GservicesFetcher(boolean documentProvider, Context context, Uri uri) {
        this.documentProvider = documentProvider;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final void execute() {
        if (!this.documentProvider && Build.VERSION.SDK_INT >= 29) {
            ContentValues values = new ContentValues();
            values.put("is_pending", 0);
            this.context.getContentResolver().update(this.uri, values, null, null);
        }
    }
}
