/*
 * Builds the font from fonts/fuentesita.ttf in the app assets, reading the asset and creating a
 * new Typeface on every call.
 */
package gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.utils;

import android.content.Context;
import android.graphics.Typeface;

public class Utils {

    /**
     * The font that every screen and dialog sets on its texts.
     */
    public static Typeface fuentesita(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/fuentesita.ttf");
    }
}
