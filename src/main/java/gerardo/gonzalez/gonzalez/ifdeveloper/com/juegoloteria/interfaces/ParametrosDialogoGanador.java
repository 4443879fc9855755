package gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.interfaces;

import android.widget.ImageView;

public interface ParametrosDialogoGanador {
    /**
     * Callback taking a column index, four card image views and famil.
     */
    void arregloDeGanador(int columna, ImageView card1, ImageView card2, ImageView card3, ImageView card4, int famil);
}
