package app.nav;

import androidx.activity.OnBackPressedDispatcher;

import androidx.lifecycle.LifecycleOwner;

/**
 * Implementers must expose their OnBackPressedDispatcher and also satisfy LifecycleOwner.
 */
public interface BackPressOwner extends LifecycleOwner {

    OnBackPressedDispatcher getBackPressedDispatcher();

}
