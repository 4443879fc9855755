/*
 * Lets the player pick one of four avatars and one of two game types, then start a game with those
 * picks. Each tap on a choice goes through evaluandoClicks, which shows a check image, plays a
 * coin sound and leaves that button as the only clickable one in its group, so clickability itself
 * holds the selection. On the start tap, elementosSeleccionados reads that state back into
 * selectedAvatar, tipo_juego_apuntador and the two flags. ActivityJugadorNormal is launched only
 * when both flags are 1. The clear button makes every button clickable again after a 1.2 second
 * delay.
 */
package gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.R;
import gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.utils.Utils;

import net.steamcrafted.loadtoast.LoadToast;

public class ActivityEscogerTablero extends AppCompatActivity implements View.OnClickListener {

    private ImageView btnComenzarJugar;
    private ImageButton imagenAvatar1, imagenAvatar2, imagenAvatar3, imagenAvatar4;
    private TextView txtAvatar, txtTipoTabla;
    private ImageView limpiar;
    private ImageButton juegoLineas,juegoCompleto;
    /**
     * selectedAvatar is 0 to 3 for avatars one to four. tipo_juego_apuntador is 0 for the lines
     * button and 1 for the full button. Both are sent as intent extras.
     */
    private int selectedAvatar,tipo_juego_apuntador;
    private LoadToast loadToast;
    private RelativeLayout relativeParent;
    private Context context;
    /**
     * banderaUno becomes 1 once an avatar is chosen, and banderaDos once a game type is chosen.
     * elementosSeleccionados recomputes both on every start tap.
     */
    private int banderaUno=0,banderaDos=0;
    private SoundPool soundPool;
    private int soundId;
    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.escoger_tablero);
        banderaUno=0;banderaDos=0;

        // Up to 5 simultaneous streams on the music stream. The pool is released in onDestroy.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        // load returns the sound id. evaluandoClicks plays it only when that id is nonzero.
        soundId = soundPool.load(getApplicationContext(), R.raw.sound_mariocoin, 1);

        btnComenzarJugar = (ImageView) findViewById(R.id.comenzar_juego);
        imagenAvatar1 = (ImageButton) findViewById(R.id.primer_avatar);
        imagenAvatar2 = (ImageButton) findViewById(R.id.segundo_avatar);
        imagenAvatar3 = (ImageButton) findViewById(R.id.tercer_avatar);
        imagenAvatar4 = (ImageButton) findViewById(R.id.cuarto_avatar);
        juegoLineas = (ImageButton) findViewById(R.id.juego_lineas);
        juegoCompleto = (ImageButton) findViewById(R.id.juego_completo);
        limpiar = (ImageView) findViewById(R.id.limpiar);
        context = getApplicationContext();
        relativeParent = (RelativeLayout) findViewById(R.id.relative_parent);
        txtTipoTabla =(TextView) findViewById(R.id.txt_tipo_juego);
        txtAvatar = (TextView) findViewById(R.id.txt_selecciona_avatar);

        txtAvatar.setTypeface(Utils.fuentesita(this));
        txtTipoTabla.setTypeface(Utils.fuentesita(this));

        imagenAvatar1.setOnClickListener(this);
        imagenAvatar2.setOnClickListener(this);
        imagenAvatar3.setOnClickListener(this);
        imagenAvatar4.setOnClickListener(this);
        juegoLineas.setOnClickListener(this);
        juegoCompleto.setOnClickListener(this);
        btnComenzarJugar.setOnClickListener(this);
        limpiar.setOnClickListener(this);

        // Shown while clearing, and switched to its success state when the delayed reset runs.
        loadToast = new LoadToast(this).setProgressColor(Color.RED)
                .setText(getResources().getString(R.string.escoger_tablero_limpiando)).setTranslationY(100)
                .setBorderColor(Color.LTGRAY);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        soundPool.release();
    }

    @Override
    public void onClick(View v) {
        // The four avatar cases pass code 0 and the two game type cases pass code 1, which selects
        // the group that evaluandoClicks locks.
        switch (v.getId()){
            case R.id.primer_avatar:
                evaluandoClicks(0,imagenAvatar1);
                break;

            case R.id.segundo_avatar:
                evaluandoClicks(0,imagenAvatar2);
                break;

            case R.id.tercer_avatar:
                evaluandoClicks(0,imagenAvatar3);
                break;

            case R.id.cuarto_avatar:
                evaluandoClicks(0,imagenAvatar4);
                break;

            case R.id.juego_lineas:
                evaluandoClicks(1, juegoLineas);
                break;

            case R.id.juego_completo:
                evaluandoClicks(1, juegoCompleto);
                break;

            case R.id.comenzar_juego:
                // Must run before the flag test, because the flags are rebuilt from the buttons'
                // current clickability.
                elementosSeleccionados();
                if (banderaUno==1 && banderaDos==1) {
                    Intent intent = new Intent(getApplicationContext(), ActivityJugadorNormal.class);
                    // For example, choosing the third avatar and the full card sends avatar=2 and
                    // tipo_juego_apuntador=1.
                    intent.putExtra("avatar", selectedAvatar);
                    intent.putExtra("tipo_juego_apuntador", tipo_juego_apuntador);
                    startActivity(intent);
                }else{
                    Toast.makeText(context,getResources().getString(R.string.escoger_tablero_llena_datos),Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.limpiar:
                loadToast.show();
                // Dims the screen while the toast shows. The delayed runnable restores the
                // transparent color.
                relativeParent.setBackgroundColor(getResources().getColor(R.color.background_dialod));
                // The Handler is created on the UI thread, so the runnable runs there after 1200
                // ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadToast.success();
                        relativeParent.setBackgroundColor(getResources().getColor(R.color.color_transparente));
                        // Restoring every image and making every button clickable empties both
                        // selections. The flags are not touched here, but the next start tap
                        // recomputes them to 0.
                        juegoLineas.setImageResource(R.drawable.imagen_transparente);
                        juegoCompleto.setImageResource(R.drawable.imagen_transparente);
                        juegoLineas.setClickable(true);
                        juegoCompleto.setClickable(true);

                        imagenAvatar1.setImageResource(R.drawable.imagen_transparente);
                        imagenAvatar2.setImageResource(R.drawable.imagen_transparente);
                        imagenAvatar3.setImageResource(R.drawable.imagen_transparente);
                        imagenAvatar4.setImageResource(R.drawable.imagen_transparente);
                        imagenAvatar1.setClickable(true);
                        imagenAvatar2.setClickable(true);
                        imagenAvatar3.setClickable(true);
                        imagenAvatar4.setClickable(true);
                    }
                }, 1200);
                break;
        }
    }

    /**
     * Takes the first clickable button of each group, in the order avatar 1 to 4, then lines, then
     * full card. evaluandoClicks leaves only the chosen button clickable, so that is the chosen
     * one. While every button in a group is still clickable, its flag is set back to 0.
     */
    private void elementosSeleccionados(){
        if (imagenAvatar1.isClickable()){
            selectedAvatar=0;
            banderaUno=1;
        }else if (imagenAvatar2.isClickable()){
            selectedAvatar=1;
            banderaUno=1;
        }else if (imagenAvatar3.isClickable()){
            selectedAvatar=2;
            banderaUno=1;
        }else if (imagenAvatar4.isClickable()){
            selectedAvatar=3;
            banderaUno=1;
        }

        if (juegoLineas.isClickable()){
            tipo_juego_apuntador=0;
            banderaDos=1;
        }else if (juegoCompleto.isClickable()){
            tipo_juego_apuntador=1;
            banderaDos=1;
        }
        // With every button of a group clickable, nothing is chosen in it yet.
        if (imagenAvatar1.isClickable() && imagenAvatar2.isClickable()) banderaUno=0;
        if (juegoLineas.isClickable() && juegoCompleto.isClickable()) banderaDos=0;
    }

    /**
     * Code 0 locks the avatar group and code 1 locks the game type group. For example, tapping the
     * second avatar makes avatars one, three and four non-clickable, so they ignore taps until the
     * clear button restores them. Any other code only changes the image and plays the sound.
     */
    private void evaluandoClicks(int code,ImageButton imageButton){
        if (code==0){//Seleccion de avatar
            imagenAvatar1.setClickable(false);
            imagenAvatar2.setClickable(false);
            imagenAvatar3.setClickable(false);
            imagenAvatar4.setClickable(false);
            imageButton.setClickable(true);
        }else if(code==1){//Seleccion de tipo de juego
            juegoCompleto.setClickable(false);
            juegoLineas.setClickable(false);
            imageButton.setClickable(true);
        }

        // Marks the tapped button as chosen. Playback is skipped when the sound id is 0.
        imageButton.setImageResource(R.drawable.comprobado);
        if (soundId != 0)
            soundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);
    }
}
