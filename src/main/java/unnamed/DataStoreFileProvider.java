/*
 * Supplies the file that backs a preferences DataStore under the app's files directory, choosing
 * between two store names by kind.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class DataStoreFileProvider extends LambdaBase implements ValueSupplier {
    public final int kind;
    public final Context context;

    public DataStoreFileProvider(Context context, int kind) {
        super(0);
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Context context = this.context;
        // Kind 0 uses the alternate name and every other kind uses the main name. Both build
        // filesDir/datastore/<name>.preferences_pb from the application context, so the path does
        // not depend on which Context was passed in.
        switch (kind) {
            default:
                String mainName = DataStoreNames.mainStoreName;
                String mainFileName = mainName.concat(".preferences_pb");
                return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(mainFileName));
            case 0:
                String altName = DataStoreNames.altStoreName;
                String altFileName = altName.concat(".preferences_pb");
                return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(altFileName));
        }
    }
}
