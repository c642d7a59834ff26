package app.nav;

import androidx.activity.OnBackPressedDispatcher;

import g.o.g_2;

/**
 * Implementers must expose their OnBackPressedDispatcher and also satisfy g_2.
 */
public interface BackPressOwner extends g_2 {

    OnBackPressedDispatcher getBackPressedDispatcher();

}
