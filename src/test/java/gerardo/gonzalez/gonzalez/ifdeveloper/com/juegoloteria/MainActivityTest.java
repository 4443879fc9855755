/*
 * Robolectric tests of the start screen: each test launches MainActivity through the package's
 * launcher intent, taps with Toque.tocar, and then reads the started intent, the shown dialog or
 * the latest toast. The phone and mail tests tap the same about button twice. The first tap runs
 * while Robolectric lets any intent start. The second runs with checkActivities(true), under which
 * an intent that no activity resolves makes startActivity throw, so the dialog must catch that and
 * show its toast instead.
 */
package gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.activitys.ActivityEscogerTablero;

import static gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.Toque.dialogo;
import static gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.Toque.tocar;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity inicio;

    @Before
    public void abrir() {
        Intent lanzador = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria");
        // Fails if the manifest's launcher entry stops pointing at MainActivity.
        assertEquals(MainActivity.class.getName(), lanzador.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views exist before
        // each test.
        inicio = Robolectric.buildActivity(MainActivity.class, lanzador).setup().get();
    }

    private View acercaDe() {
        tocar(inicio.findViewById(R.id.btn_acerca_de));
        // dialogo gives null when the dialog is not showing, so a tap that opens nothing fails
        // here with a NullPointerException.
        return dialogo(inicio, "acerca_de").getView();
    }

    @Test
    public void laAppAbreElMenu() {
        assertEquals("Jugar", ((TextView) inicio.findViewById(R.id.btn_jugar)).getText().toString());
        assertEquals(View.VISIBLE, inicio.findViewById(R.id.btn_acerca_de).getVisibility());
    }

    @Test
    public void jugarAbreLaEleccionDeTablero() {
        tocar(inicio.findViewById(R.id.btn_jugar));
        assertEquals(ActivityEscogerTablero.class.getName(),
                shadowOf(inicio).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void acercaDeMuestraSusTextosConLaFuente() {
        TextView creditos = (TextView) acercaDe().findViewById(R.id.acerca_de_creditos_texto);
        assertEquals(inicio.getString(R.string.acerca_de_creditos_texto), creditos.getText().toString());
        // Robolectric's shadow Typeface keeps the asset path as the family name, which ties the
        // text to Utils.fuentesita.
        assertEquals("fonts/fuentesita.ttf", shadowOf(creditos.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void telefonoAbreElMarcadorOAvisaQueNoHayApp() {
        tocar(acercaDe().findViewById(R.id.btn_telefonodev));
        Intent marcador = shadowOf(inicio).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, marcador.getAction());
        assertEquals("tel:" + inicio.getString(R.string.tel_numero), marcador.getDataString());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The dialog is looked up again here, so it must still be showing after the first tap.
        tocar(dialogo(inicio, "acerca_de").getView().findViewById(R.id.btn_telefonodev));
        assertEquals(inicio.getString(R.string.sinapp_telefono), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void correoAbreElSelectorOAvisaQueNoHayApp() {
        View acercaDe = acercaDe();
        tocar(acercaDe.findViewById(R.id.btn_emaildev));
        Intent selector = shadowOf(inicio).getNextStartedActivity();
        // The chooser carries the mail intent as EXTRA_INTENT and its title as EXTRA_TITLE.
        Intent correo = selector.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(inicio.getString(R.string.titulo_enviarmail), selector.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("message/rfc822", correo.getType());
        assertArrayEquals(new String[]{inicio.getString(R.string.email_correo)},
                correo.getStringArrayExtra(Intent.EXTRA_EMAIL));

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Reuses the dialog view from before, so the dialog must stay open after the first tap.
        tocar(acercaDe.findViewById(R.id.btn_emaildev));
        assertEquals(inicio.getString(R.string.sinapp_email), ShadowToast.getTextOfLatestToast());
    }
}
