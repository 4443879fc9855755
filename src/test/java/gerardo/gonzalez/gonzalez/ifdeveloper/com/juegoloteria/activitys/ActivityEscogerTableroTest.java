/*
 * Robolectric tests of the board-choice screen, read through its views, the intent it starts and
 * its private soundPool. Picking an avatar or a game type marks that button with comprobado and
 * ignores taps on the other buttons of its group. comenzar_juego passes the choice on as the
 * extras avatar and tipo_juego_apuntador, and limpiar shows a notice that clears the choice once
 * it expires.
 */
package gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.activitys;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

import gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.R;

import static gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.Toque.imagen;
import static gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.Toque.tocar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityEscogerTableroTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets a fresh activity
     * from this initializer.
     */
    private final ActivityEscogerTablero pantalla = Robolectric.setupActivity(ActivityEscogerTablero.class);

    private ImageView boton(int id) {
        return (ImageView) pantalla.findViewById(id);
    }

    private Intent comenzar() {
        tocar(boton(R.id.comenzar_juego));
        // getNextStartedActivity removes the intent it returns, so each call sees the next started
        // one.
        return shadowOf(pantalla).getNextStartedActivity();
    }

    /**
     * findViewsWithText matches views whose text contains the string, ignoring case, so 1 means
     * the limpiando notice is on screen and 0 that it is gone.
     */
    private int textosLimpiando() {
        ArrayList<View> vistas = new ArrayList<>();
        pantalla.getWindow().getDecorView().findViewsWithText(vistas,
                pantalla.getString(R.string.escoger_tablero_limpiando), View.FIND_VIEWS_WITH_TEXT);
        return vistas.size();
    }

    @Test
    public void unAvatarSeMarcaSuenaYBloqueaALosOtros() {
        tocar(boton(R.id.segundo_avatar));
        assertEquals(R.drawable.comprobado, imagen(boton(R.id.segundo_avatar)));
        // The field is read by reflection, so renaming soundPool in the activity breaks this test.
        SoundPool sonidos = ReflectionHelpers.getField(pantalla, "soundPool");
        assertTrue(shadowOf(sonidos).wasResourcePlayed(R.raw.sound_mariocoin));

        tocar(boton(R.id.primer_avatar));
        assertEquals(R.drawable.imagen_transparente, imagen(boton(R.id.primer_avatar)));
    }

    @Test
    public void unTipoDeJuegoSeMarcaYBloqueaAlOtro() {
        tocar(boton(R.id.juego_completo));
        tocar(boton(R.id.juego_lineas));
        assertEquals(R.drawable.comprobado, imagen(boton(R.id.juego_completo)));
        assertEquals(R.drawable.imagen_transparente, imagen(boton(R.id.juego_lineas)));
    }

    @Test
    public void comenzarLlevaLaEleccionAlJuego() {
        tocar(boton(R.id.tercer_avatar));
        tocar(boton(R.id.juego_completo));
        Intent juego = comenzar();
        assertEquals(ActivityJugadorNormal.class.getName(), juego.getComponent().getClassName());
        // tercer_avatar gives 2 and juego_completo gives 1, the values ActivityJugadorNormal
        // reads.
        assertEquals(2, juego.getIntExtra("avatar", -1));
        assertEquals(1, juego.getIntExtra("tipo_juego_apuntador", -1));
    }

    @Test
    public void limpiarBorraLaEleccionTrasElAviso() {
        tocar(boton(R.id.cuarto_avatar));
        tocar(boton(R.id.juego_completo));
        tocar(boton(R.id.limpiar));
        assertEquals(1, textosLimpiando());
        assertEquals(pantalla.getResources().getColor(R.color.background_dialod),
                ((ColorDrawable) pantalla.findViewById(R.id.relative_parent).getBackground()).getColor());

        // Advances the main looper clock by 1200 ms so the delayed clearing runs; a longer delay
        // in the activity would fail the asserts below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(0, textosLimpiando());
        assertEquals(R.drawable.imagen_transparente, imagen(boton(R.id.cuarto_avatar)));
        assertEquals(R.drawable.imagen_transparente, imagen(boton(R.id.juego_completo)));

        // After the clear, taps are accepted again and the new choice replaces the old one:
        // primer_avatar gives 0 and juego_lineas gives 0.
        tocar(boton(R.id.primer_avatar));
        tocar(boton(R.id.juego_lineas));
        Intent juego = comenzar();
        assertEquals(0, juego.getIntExtra("avatar", -1));
        assertEquals(0, juego.getIntExtra("tipo_juego_apuntador", -1));
    }
}
