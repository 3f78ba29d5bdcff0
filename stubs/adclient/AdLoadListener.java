package adclient;

import android.os.RemoteException;

// Stand-in for the Mobile Ads load listener.
public interface AdLoadListener {
    void onAdFailedToLoad(int code) throws RemoteException;
}
