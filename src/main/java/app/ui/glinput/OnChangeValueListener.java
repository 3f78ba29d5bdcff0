package app.ui.glinput;

/** Told the new value after each step of a PreferenceItemUpDownView. */
public interface OnChangeValueListener {
    void onChangeValue(int value);
}
