package gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.interfaces;

import android.widget.ImageView;

public interface ParametrosDialogoGanador {
    /**
     * Callback taking a column index, four card image views and the winner's avatar index.
     */
    void arregloDeGanador(int columna, ImageView card1, ImageView card2, ImageView card3, ImageView card4, int indexAvatar);
}
