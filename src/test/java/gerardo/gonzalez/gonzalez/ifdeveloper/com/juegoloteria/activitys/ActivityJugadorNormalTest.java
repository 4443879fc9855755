/*
 * Robolectric tests of the game screen, started the way the app starts it: jugar taps choices on a
 * real ActivityEscogerTablero and builds ActivityJugadorNormal from the intent that screen sends.
 * Board cards are the children of the tablero grid in position order, and cards are told apart by
 * the drawable resource they were made from. Because the board is random, tests that mark cards
 * first call the whole deck with cantarTodas, so every board card is already called. The last test
 * checks the line and full-board rules directly on boolean arrays.
 */
package gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.activitys;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

import gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.MainActivity;
import gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.R;

import static gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.Toque.dialogo;
import static gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.Toque.imagen;
import static gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.Toque.tocar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityJugadorNormalTest {

    /**
     * Kept so that a test can recreate the activity as a rotation would.
     */
    private ActivityController<ActivityJugadorNormal> controlador;
    private ActivityJugadorNormal juego;

    /**
     * Chooses on the board-choice screen and starts the game with the intent it sends.
     */
    private void jugar(int avatar, int tipoJuego) {
        ActivityEscogerTablero escoger = Robolectric.setupActivity(ActivityEscogerTablero.class);
        tocar(escoger.findViewById(avatar));
        tocar(escoger.findViewById(tipoJuego));
        tocar(escoger.findViewById(R.id.comenzar_juego));
        Intent intent = shadowOf(escoger).getNextStartedActivity();
        controlador = Robolectric.buildActivity(ActivityJugadorNormal.class, intent).setup();
        juego = controlador.get();
    }

    private ImageView carta(int posicion) {
        // Child i is position i because onCreate adds the cards to the grid in position order.
        return (ImageView) ((ViewGroup) juego.findViewById(R.id.tablero)).getChildAt(posicion);
    }

    private void cantarTodas() {
        // Exactly 54 taps call the whole deck without showing the end dialog, which only the 55th
        // tap brings.
        for (int i = 0; i < ActivityJugadorNormal.CARTAS_BARAJA; i++)
            tocar(juego.findViewById(R.id.carta_griton));
    }

    @Test
    public void muestraElAvatarYUnTableroDe16CartasDistintas() {
        jugar(R.id.tercer_avatar, R.id.juego_lineas);
        assertEquals(R.drawable.tercer_avatar, imagen((ImageView) juego.findViewById(R.id.avatar_jugador)));
        Set<Integer> cartas = new HashSet<>();
        for (int i = 0; i < 16; i++)
            cartas.add(imagen(carta(i)));
        // Each card number has its own drawable, so 16 distinct resources mean 16 distinct cards.
        assertEquals(16, cartas.size());
        assertEquals(16, ((ViewGroup) juego.findViewById(R.id.tablero)).getChildCount());
    }

    @Test
    public void elGritonCantaCadaCartaUnaVez() {
        jugar(R.id.primer_avatar, R.id.juego_lineas);
        Set<Integer> cantadas = new HashSet<>();
        for (int i = 0; i < ActivityJugadorNormal.CARTAS_BARAJA; i++) {
            tocar(juego.findViewById(R.id.carta_griton));
            cantadas.add(imagen((ImageView) juego.findViewById(R.id.carta_griton)));
        }
        assertEquals(54, cantadas.size());
    }

    @Test
    public void soloSeMarcaUnaCartaCantada() {
        jugar(R.id.primer_avatar, R.id.juego_lineas);
        tocar(carta(5));
        // Nothing has been called yet, so the tap must leave the card unmarked.
        assertNull(carta(5).getForeground());
        cantarTodas();
        tocar(carta(5));
        assertNotNull(carta(5).getForeground());
    }

    @Test
    public void unaLineaGanaYMuestraSusCartas() {
        jugar(R.id.segundo_avatar, R.id.juego_lineas);
        cantarTodas();
        for (int p : new int[]{2, 6, 10})
            tocar(carta(p));
        assertNull(dialogo(juego, "ganador_linea"));
        tocar(carta(14));
        DialogFragment ganador = dialogo(juego, "ganador_linea");
        // assertSame checks that the dialog shows the board's own Drawable objects; the third
        // dialog card is position 10.
        assertSame(carta(10).getDrawable(), ((ImageView) ganador.getView().findViewById(R.id.dialogo_tarjeta_tres)).getDrawable());
        assertEquals(R.drawable.segundo_avatar, imagen((ImageView) ganador.getView().findViewById(R.id.dialogo_ganador_avatar)));
        tocar(ganador.getView().findViewById(R.id.dia_ganador_aceptar));
        assertNull(dialogo(juego, "ganador_linea"));
    }

    @Test
    public void laTablaLlenaGanaConSuAvatar() {
        jugar(R.id.cuarto_avatar, R.id.juego_completo);
        cantarTodas();
        // Positions 0 to 14 already fill rows 0 to 2, yet no line dialog may appear in full-board
        // mode; only position 15 completes the board.
        for (int p = 0; p < 15; p++)
            tocar(carta(p));
        assertNull(dialogo(juego, "ganador_linea"));
        assertNull(dialogo(juego, "ganador_completo"));
        tocar(carta(15));
        DialogFragment ganador = dialogo(juego, "ganador_completo");
        assertEquals(R.drawable.cuato_avatar, imagen((ImageView) ganador.getView().findViewById(R.id.dialogo_ganador_completo_avatar)));
        tocar(ganador.getView().findViewById(R.id.dia_ganador_fabaceptar));
        assertNull(dialogo(juego, "ganador_completo"));
    }

    /**
     * The end dialog is a support-library fragment, which Toque.dialogo cannot see, so it is
     * looked up in the support fragment manager.
     */
    private android.support.v4.app.DialogFragment terminado() {
        return (android.support.v4.app.DialogFragment)
                juego.getSupportFragmentManager().findFragmentByTag("griton_terminado");
    }

    @Test
    public void alAcabarLaBarajaElAvisoTerminaElJuego() {
        jugar(R.id.primer_avatar, R.id.juego_lineas);
        cantarTodas();
        assertNull(terminado());
        tocar(juego.findViewById(R.id.carta_griton));
        assertTrue(terminado().getDialog().isShowing());
        tocar(terminado().getView().findViewById(R.id.btn_griton_aceptar));
        assertTrue(juego.isFinishing());
    }

    @Test
    public void elAvisoTerminaElJuegoTrasGirarLaPantalla() {
        jugar(R.id.primer_avatar, R.id.juego_lineas);
        cantarTodas();
        tocar(juego.findViewById(R.id.carta_griton));
        // recreate() destroys and rebuilds the activity, and the tap goes to the dialog restored
        // with the new instance, whose listener onCreate has set again.
        juego = controlador.recreate().get();
        tocar(terminado().getView().findViewById(R.id.btn_griton_aceptar));
        assertTrue(juego.isFinishing());
    }

    private DialogFragment atras() {
        juego.onBackPressed();
        // The dialog's show is committed later, so the looper must run before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return dialogo(juego, "confirmar_salida");
    }

    @Test
    public void salirPreguntaAntesDeVolverAlInicio() {
        jugar(R.id.primer_avatar, R.id.juego_lineas);
        tocar(atras().getView().findViewById(R.id.fab_cerrar));
        assertNull(dialogo(juego, "confirmar_salida"));
        assertFalse(juego.isFinishing());

        tocar(atras().getView().findViewById(R.id.fab_aceptar));
        Intent inicio = shadowOf(juego).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), inicio.getComponent().getClassName());
        assertTrue((inicio.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void reglasDeLineaYTablaLlena() {
        boolean[] marcadas = new boolean[16];
        for (int p : new int[]{4, 5, 6})
            marcadas[p] = true;
        assertEquals(-1, ActivityJugadorNormal.lineaCompleta(marcadas, 6));
        marcadas[7] = true;
        assertEquals(1, ActivityJugadorNormal.lineaCompleta(marcadas, 7));
        for (int p : new int[]{3, 11, 15})
            marcadas[p] = true;
        assertEquals(7, ActivityJugadorNormal.lineaCompleta(marcadas, 3));

        // Only seven positions are marked, so the board is not full.
        assertFalse(ActivityJugadorNormal.tablaLlena(marcadas));
        java.util.Arrays.fill(marcadas, true);
        assertTrue(ActivityJugadorNormal.tablaLlena(marcadas));
    }
}
