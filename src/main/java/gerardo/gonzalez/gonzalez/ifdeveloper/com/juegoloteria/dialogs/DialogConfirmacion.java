/*
 * Shows a dialog with four card images, a message and the avatar of the player it is about. The
 * host must call arregloDeGanador before the view is built. That call captures the drawables
 * currently shown by four ImageViews, a score and an avatar index. onCreateView then puts those
 * drawables into the dialog's own card views and picks the avatar image by index. The accept
 * button dismisses the dialog, and the sound pool created with the view is released in
 * onDestroyView.
 */
package gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.R;
import gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.interfaces.ParametrosDialogoGanador;
import gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.utils.Utils;

public class DialogConfirmacion extends DialogFragment implements View.OnClickListener,ParametrosDialogoGanador {

    private ImageView tarjetaUno,tarjetaDos,tarjetaTres,tarjetaCuatro;
    private Drawable drawableUno,drawableDos,drawableTres,drawableCuatro;
    private int [] arrayImage;
    private ImageView idAvatar;
    private TextView txtMensaje;
    private int marcador;
    private int soundId;
    private SoundPool sp;
    private int indexAvatar;
    private ImageView aceptar;
    private View rootView;

    public DialogConfirmacion() {

        // Starts at 0 and is overwritten by the load result in onCreateView.
        soundId = 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        rootView= inflater.inflate(R.layout.dialog_ganador,container,false);
        tarjetaUno = (ImageView) rootView.findViewById(R.id.dialogo_tarjeta_uno);
        tarjetaDos = (ImageView) rootView.findViewById(R.id.dialogo_tarjeta_dos);
        tarjetaTres = (ImageView) rootView.findViewById(R.id.dialogo_tarjeta_tres);
        tarjetaCuatro = (ImageView) rootView.findViewById(R.id.dialogo_tarjeta_cuatro);

        aceptar = (ImageView) rootView.findViewById(R.id.dia_ganador_aceptar);

        // A new pool is made each time the view is created, and is released in onDestroyView.
        sp = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
        // soundId stays 0 if the sound fails to load.
        soundId = sp.load(getActivity(), R.raw.soundboton, 1);

        txtMensaje = (TextView) rootView.findViewById(R.id.txt_dialogo_ganador_mensaje);
        txtMensaje.setTypeface(Utils.fuentesita(getActivity()));

        aceptar.setOnClickListener(this);
        /*
          Set the information.
        */
        tarjetaUno.setImageDrawable(drawableUno);
        // Without a prior arregloDeGanador call these drawables are still null, and the card views
        // show no image.
        tarjetaDos.setImageDrawable(drawableDos);
        tarjetaTres.setImageDrawable(drawableTres);
        tarjetaCuatro.setImageDrawable(drawableCuatro);

        // Index order: 0 is the first avatar through 3 the fourth. This is the same numbering
        // ActivityEscogerTablero uses for its avatar choice.
        arrayImage= new int[]{R.drawable.primer_avatar,
                R.drawable.segundo_avatar,
                R.drawable.tercer_avatar,
                R.drawable.cuato_avatar
        };

        idAvatar = (ImageView) rootView.findViewById(R.id.dialogo_ganador_avatar);
        // indexAvatar must be 0 to 3, or the array access throws ArrayIndexOutOfBoundsException.
        idAvatar.setImageResource(arrayImage[indexAvatar]);

        return rootView;
    }

    @NonNull
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog=super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        sp.release();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dia_ganador_aceptar:
                dismiss();
                break;
        }
    }
    /**
     * Keeps references to the Drawable objects shown at call time. If the source views later
     * switch images, the drawables captured here do not change. The view fields are read once in
     * onCreateView.
     */
    @Override
    public void arregloDeGanador(int sumador, ImageView v1, ImageView v2, ImageView v3, ImageView v4,int indexAvatar) {
        marcador=sumador;
        drawableUno=v1.getDrawable();
        drawableDos=v2.getDrawable();
        drawableTres=v3.getDrawable();
        drawableCuatro=v4.getDrawable();
        this.indexAvatar=indexAvatar;
    }
}
