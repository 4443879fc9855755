/*
 * Test helpers shared by the Robolectric tests. tocar sends a real touch down and up and then runs
 * pending main-looper work, so click handlers and dialog transactions have finished before any
 * assertion. imagen reads which resource a view's drawable came from, and dialogo finds a shown
 * platform dialog by its tag.
 */
package gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import static org.robolectric.Shadows.shadowOf;

public class Toque {

    /**
     * A finger down and up on the view, as the screen hands it on: a view that takes no taps
     * ignores it.
     */
    public static void tocar(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static int imagen(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /**
     * The platform dialog shown under tag, or null when none shows.
     */
    public static DialogFragment dialogo(Activity activity, String tag) {
        DialogFragment dialogo = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
        // A fragment that is found but whose dialog no longer shows also gives null.
        return dialogo != null && dialogo.getDialog().isShowing() ? dialogo : null;
    }
}
