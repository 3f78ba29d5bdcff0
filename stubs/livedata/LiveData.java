package livedata;

import androidx.lifecycle.MutableLiveData;

// Stand-in for androidx LiveData with its postValue internals (package-private in the real class) made public.
public class LiveData<T> extends MutableLiveData<T> {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;
}
