/*
 * Stand-in for the LoadToast library, which no registry here serves. It has only the members that
 * ActivityEscogerTablero calls: show() puts a spinner and the text in a bordered box over the
 * activity, success() takes the box away.
 */
package net.steamcrafted.loadtoast;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadToast {

    private final ViewGroup contenedor;
    private final LinearLayout caja;
    private final ProgressBar progreso;
    private final TextView texto;
    private final GradientDrawable borde = new GradientDrawable();

    public LoadToast(Context context) {
        contenedor = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        progreso = new ProgressBar(context);
        texto = new TextView(context);
        caja = new LinearLayout(context);
        caja.setGravity(Gravity.CENTER_VERTICAL);
        caja.addView(progreso);
        caja.addView(texto);
        borde.setColor(Color.WHITE);
        caja.setBackground(borde);
    }

    public LoadToast setProgressColor(int color) {
        progreso.setIndeterminateTintList(ColorStateList.valueOf(color));
        return this;
    }

    public LoadToast setText(String text) {
        texto.setText(text);
        return this;
    }

    public LoadToast setTranslationY(int y) {
        caja.setTranslationY(y);
        return this;
    }

    public LoadToast setBorderColor(int color) {
        borde.setStroke(4, color);
        return this;
    }

    public void show() {
        if (caja.getParent() == null)
            contenedor.addView(caja, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * Takes the box away at once, whereas the LoadToast library's success() first shows a success
     * mark before the toast hides.
     */
    public void success() {
        contenedor.removeView(caja);
    }
}
