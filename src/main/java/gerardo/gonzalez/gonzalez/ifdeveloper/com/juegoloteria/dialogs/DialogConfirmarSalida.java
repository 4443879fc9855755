/*
 * Asks the player to confirm leaving. Accept dismisses the dialog, plays a button sound when it
 * loaded, and returns to MainActivity. Close only dismisses the dialog.
 */
package gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.MainActivity;
import gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.R;
import gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.utils.Utils;

public class DialogConfirmarSalida extends DialogFragment implements View.OnClickListener {

    private ImageView fabAceptar,fabCerrar;
    private int soundId;
    private SoundPool sp;
    private TextView txtMensaje;
    private View rootView;

    public DialogConfirmarSalida() {
        soundId=0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView= inflater.inflate(R.layout.dialog_confirmar_salida,container,false);

        sp = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
        // A nonzero result means the sound can be played. It is checked in onClick.
        soundId = sp.load(getActivity(), R.raw.soundboton, 1);

        fabAceptar = (ImageView) rootView.findViewById(R.id.fab_aceptar);
        fabCerrar = (ImageView) rootView.findViewById(R.id.fab_cerrar);
        txtMensaje = (TextView) rootView.findViewById(R.id.txt_mensaje_abandonar_juego);

        fabAceptar.setOnClickListener(this);
        fabCerrar.setOnClickListener(this);

        txtMensaje.setTypeface(Utils.fuentesita(getActivity()));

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
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.fab_aceptar:
                dismiss();
                // An id of 0 means load gave no sound, so playback is skipped.
                if(soundId != 0)
                    sp.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);

                // CLEAR_TOP finishes the activities above an existing MainActivity in the task.
                // SINGLE_TOP lets that instance receive the intent through onNewIntent instead of
                // being recreated.
                startActivity(new Intent(getActivity(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;

            case R.id.fab_cerrar:
                dismiss();
                break;
        }
    }

}
