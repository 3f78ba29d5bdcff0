package app.listeners;

// Stand-in for the LiveData that receives a loader's result.
public interface ResultListener {
    void setValue(Object value);

    void postValue(Object value);
}
