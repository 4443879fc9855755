/*
 * Declares one callback, OnFinishTarjet, which passes an implementer a View.OnClickListener.
 */
package gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.interfaces;

import android.view.View;

public interface TarjetasTermiadas {
    void OnFinishTarjet(View.OnClickListener listener);
}
