/*
 * Pulls a list of Bundles from a remote binder in rounds. Each request carries the index of the
 * next Bundle wanted, and each reply streams Bundles until an end marker says whether the list is
 * complete or another round is needed.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BundleParcelStub extends Binder {

    /**
     * Size cap per binder transaction: API 30 and later ask the platform, and earlier versions fix
     * it at 65536 bytes.
     */
    private static final int MAX_IPC_SIZE =
            Util.SDK_INT >= 30 ? IBinder.getSuggestedMaxIpcSizeBytes() : 65536;

    public static ImmutableList readBundles(IBinder bundlesIBinder) {
        ImmutableList.Builder builder = ImmutableList.builder();

        int nextIndex = 0;
        boolean finished = false;

        while (!finished) {
            Parcel requestParcel = Parcel.obtain();
            // nextIndex counts every Bundle received so far, so the next round resumes where the
            // last reply stopped. For example, after 3 Bundles the request asks from index 3.
            requestParcel.writeInt(nextIndex);

            Parcel responseParcel = Parcel.obtain();
            try {
                try {
                    bundlesIBinder.transact(/* code= */ 1, requestParcel, responseParcel, 0);
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }

                // 1 precedes each bundle; 0 ends the list, any other value asks for another round.
                int marker;
                while ((marker = responseParcel.readInt()) == 1) {
                    Bundle bundle = (Bundle) Assertions.checkNotNull(responseParcel.readBundle());
                    builder.add(bundle);
                    nextIndex++;
                }
                finished = marker == 0;
            } finally {
                responseParcel.recycle();
                requestParcel.recycle();
            }
        }

        return builder.build();
    }
}
