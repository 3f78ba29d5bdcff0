package client;

import android.os.IInterface;

/** Stand-in for the Mobile Ads IAppEventListener. */
public interface AppEventListener extends IInterface {
}
