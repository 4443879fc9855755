/*
 * Plays one game on a 4x4 board: onCreate deals the board and orders the caller's deck, taps on
 * the caller card reveal the next card, and taps on a board card go to marcar, which tests the win
 * for the chosen game type. The methods share griton as the call order and cantadas as the count
 * called so far, so griton.subList(0, cantadas) is always the set of called cards. When the deck
 * is used up, the next caller tap shows DialogJuegoTerminadoGriton, whose listener finishes the
 * activity.
 */
package gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.R;
import gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.dialogs.DialogConfirmacion;
import gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.dialogs.DialogConfirmarSalida;
import gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.dialogs.DialogJuegoTerminadoGriton;
import gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.dialogs.DialogJugadorGanador;
import gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.interfaces.TarjetasTermiadas;
import gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.utils.Utils;

/**
 * The game: a board of 16 cards of the deck, and the caller, who calls the shuffled deck one card
 * a tap. A called card of the board is marked when tapped. tipo_juego_apuntador 0 wins with a row
 * or a column of four, 1 with the full board.
 */
public class ActivityJugadorNormal extends AppCompatActivity implements View.OnClickListener, TarjetasTermiadas {

    /**
     * CARTAS_BARAJA must match the drawables carta_1 to carta_54 that carta() looks up; the tests
     * read both constants through package access.
     */
    static final int CARTAS_BARAJA = 54, CARTAS_TABLERO = 16;

    private final ImageView[] cartasTablero = new ImageView[CARTAS_TABLERO];
    /**
     * Both arrays are indexed by board position, row by row: position p is in row p / 4 and column
     * p % 4, so 6 is row 1, column 2.
     */
    private final boolean[] marcadas = new boolean[CARTAS_TABLERO];
    private final List<Integer> tablero = new ArrayList<>(), griton = new ArrayList<>();
    /**
     * cantadas is both the next index into griton and the number of cards called, from 0 to 54.
     * avatar indexes avatares, so it must be 0 to 3. Any tipo_juego_apuntador other than 0 plays
     * the full board.
     */
    private int cantadas, avatar, tipo_juego_apuntador;
    private ImageView cartaGriton;
    /**
     * A single field, so the same listener goes both to a new end dialog and to one restored after
     * recreation.
     */
    private final View.OnClickListener terminar = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_jugador_normal);
        // A dialog the system brings back after a rotation comes without its listener.
        DialogJuegoTerminadoGriton terminado = (DialogJuegoTerminadoGriton)
                getSupportFragmentManager().findFragmentByTag("griton_terminado");
        if (terminado != null)
            terminado.setTarjetasTermiadas(terminar);

        avatar = getIntent().getIntExtra("avatar", 0);
        tipo_juego_apuntador = getIntent().getIntExtra("tipo_juego_apuntador", 0);

        int[] avatares = {R.drawable.primer_avatar, R.drawable.segundo_avatar,
                R.drawable.tercer_avatar, R.drawable.cuato_avatar};
        ((ImageView) findViewById(R.id.avatar_jugador)).setImageResource(avatares[avatar]);
        ((TextView) findViewById(R.id.txt_griton)).setTypeface(Utils.fuentesita(this));
        cartaGriton = (ImageView) findViewById(R.id.carta_griton);
        cartaGriton.setOnClickListener(this);

        // The board takes the first 16 of one shuffle, the caller calls a second shuffle.
        for (int i = 0; i < CARTAS_BARAJA; i++)
            griton.add(i);
        Collections.shuffle(griton);
        // addAll copies the 16 values out of the subList view, so the reshuffle below leaves
        // tablero alone; the 16 are distinct because they come from one permutation of 0..53.
        tablero.addAll(griton.subList(0, CARTAS_TABLERO));
        Collections.shuffle(griton);

        GridLayout grid = (GridLayout) findViewById(R.id.tablero);
        int ancho = getResources().getDimensionPixelSize(R.dimen.carta_ancho);
        int alto = getResources().getDimensionPixelSize(R.dimen.carta_alto);
        for (int i = 0; i < CARTAS_TABLERO; i++) {
            cartasTablero[i] = new ImageView(this);
            cartasTablero[i].setScaleType(ImageView.ScaleType.FIT_XY);
            cartasTablero[i].setImageResource(carta(tablero.get(i)));
            cartasTablero[i].setTag(i);
            cartasTablero[i].setOnClickListener(this);
            grid.addView(cartasTablero[i], ancho, alto);
        }
    }

    private int carta(int numero) {
        // Card number n maps to drawable carta_(n + 1), so 0 gives carta_1 and 53 gives carta_54;
        // getIdentifier gives 0 when no such drawable exists.
        return getResources().getIdentifier("carta_" + (numero + 1), "drawable", getPackageName());
    }

    @Override
    public void onClick(View v) {
        if (v == cartaGriton) {
            // After 54 calls cantadas stays 54, so every further tap shows another end dialog.
            // Before that, the post-increment shows griton[cantadas] and then advances: the first
            // tap shows griton.get(0) and leaves cantadas at 1.
            if (cantadas == CARTAS_BARAJA) {
                OnFinishTarjet(terminar);
            } else {
                cartaGriton.setImageResource(carta(griton.get(cantadas++)));
            }
        } else {
            marcar((Integer) v.getTag());
        }
    }

    /**
     * Marks the board card at posicion if it has been called and is not marked yet, then shows
     * the winner's dialog of the game type when this mark wins.
     */
    private void marcar(int posicion) {
        // A repeat tap on a marked card returns here, so the same mark never shows a win dialog
        // twice.
        if (marcadas[posicion] || !griton.subList(0, cantadas).contains(tablero.get(posicion)))
            return;
        marcadas[posicion] = true;
        cartasTablero[posicion].setForeground(getDrawable(R.drawable.comprobado));

        if (tipo_juego_apuntador == 0) {
            // Only the row and the column through the new mark can have just become complete, so
            // only those two are tested.
            int linea = lineaCompleta(marcadas, posicion);
            if (linea != -1) {
                int[] p = posiciones(linea);
                DialogConfirmacion dialogConfirmacion = new DialogConfirmacion();
                dialogConfirmacion.arregloDeGanador(linea, cartasTablero[p[0]], cartasTablero[p[1]],
                        cartasTablero[p[2]], cartasTablero[p[3]], avatar);
                dialogConfirmacion.show(getFragmentManager(), "ganador_linea");
            }
        } else if (tablaLlena(marcadas)) {
            new DialogJugadorGanador().recibiendoAvatar(avatar).show(getFragmentManager(), "ganador_completo");
        }
    }

    /**
     * The board positions of a line: 0..3 are the rows, 4..7 the columns.
     */
    static int[] posiciones(int linea) {
        return linea < 4 ? new int[]{linea * 4, linea * 4 + 1, linea * 4 + 2, linea * 4 + 3}
                : new int[]{linea - 4, linea, linea + 4, linea + 8};
    }

    /**
     * The row or the column through posicion that is all marked, or -1 when neither is.
     */
    static int lineaCompleta(boolean[] marcadas, int posicion) {
        for (int linea : new int[]{posicion / 4, 4 + posicion % 4}) {
            boolean completa = true;
            for (int p : posiciones(linea))
                completa &= marcadas[p];
            if (completa)
                return linea;
        }
        return -1;
    }

    static boolean tablaLlena(boolean[] marcadas) {
        for (boolean marcada : marcadas)
            if (!marcada)
                return false;
        return true;
    }

    @Override
    public void OnFinishTarjet(View.OnClickListener listener) {
        // This dialog lives in the support fragment manager, unlike the other dialogs here, so the
        // lookup in onCreate must use that manager too; the listener is set before show.
        new DialogJuegoTerminadoGriton().setTarjetasTermiadas(listener)
                .show(getSupportFragmentManager(), "griton_terminado");
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity by itself; leaving is up to DialogConfirmarSalida.
        new DialogConfirmarSalida().show(getFragmentManager(), "confirmar_salida");
    }
}
