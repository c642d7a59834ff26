package app.pager.helper;

import android.os.Parcelable;

/**
 * Lets a component export its state as a Parcelable and restore it.
 */
public interface SavedStateHandler {

    Parcelable saveState();

    void restoreState(Parcelable savedState);

}
