/*
 * Shows a dialog with one of four avatar images and a message, and the accept button dismisses it.
 * The host sets the avatar index through recibiendoAvatar, which returns the dialog for chaining.
 * It must be called before the view is created, because onCreateView reads the index once. Without
 * that call the index stays 0, which is the first avatar.
 */
package gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.utils.Utils;

public class DialogJugadorGanador extends DialogFragment {

    private int [] arrayImage;
    private ImageView avatarGanador;
    private View rootView;
    private ImageView fabAceptar;
    private SoundPool sp;
    TextView mensaje;
    private int index;

    /**
     * The public no-argument constructor lets the framework instantiate the fragment.
     */
    public DialogJugadorGanador() {

    }

    /**
     * index must be 0 to 3, or onCreateView throws ArrayIndexOutOfBoundsException when it picks
     * the image.
     */
    public DialogJugadorGanador recibiendoAvatar(int index) {
        this.index =index;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        rootView =  inflater.inflate(R.layout.dialog_jugador_ganador,container,false);
        mensaje = (TextView) rootView.findViewById(R.id.txt_mensaje);
        avatarGanador = (ImageView) rootView.findViewById(R.id.dialogo_ganador_completo_avatar);
        fabAceptar = (ImageView) rootView.findViewById(R.id.dia_ganador_fabaceptar);

        fabAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Same order as the avatar array in DialogConfirmacion, so a given index shows the same
        // avatar in both dialogs.
        arrayImage = new int [] {R.drawable.primer_avatar,
                R.drawable.segundo_avatar,
                R.drawable.tercer_avatar,
                R.drawable.cuato_avatar
        };
        avatarGanador.setImageResource(arrayImage[index]);

        mensaje.setTypeface(Utils.fuentesita(getActivity()));
        return rootView;
    }
    @NonNull
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog=super.onCreateDialog(savedInstanceState);
        // Removing the title and clearing the background leaves only the inflated layout visible.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }
}
