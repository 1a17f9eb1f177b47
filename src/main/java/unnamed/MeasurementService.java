/*
 * Every call takes the app's metadata parcel and may throw RemoteException when the remote call
 * fails.
 */
package unnamed;

import android.os.RemoteException;

/**
 * The remote measurement service.
 */
public interface MeasurementService {
    String getAppInstanceId(AppInfoParcel appMetadata) throws RemoteException;

    void updateBatchUploadStatus(AppInfoParcel appMetadata, QueuedBatchInfo batchInfo) throws RemoteException;

    void updateMetadata(AppInfoParcel appMetadata) throws RemoteException;
}
