/*
 * Shows a message dialog whose accept button first runs a listener supplied by the host and then
 * closes the dialog. setTarjetasTermiadas stores that listener and returns the dialog so the call
 * can be chained before showing. Unlike the other dialogs, it extends the support-library
 * DialogFragment, so it has to be shown through a support FragmentManager.
 */
package gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.R;
import gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.utils.Utils;

public class DialogJuegoTerminadoGriton extends DialogFragment {

    private TextView txtMensaje;
    private ImageView btnAceptar;
    private View rootView;

    private View.OnClickListener onClickListener;

    /**
     * Must be called with a non-null listener before the button is tapped. Otherwise the click
     * handler throws a NullPointerException.
     */
    public DialogJuegoTerminadoGriton setTarjetasTermiadas(View.OnClickListener onClickListener){
        this.onClickListener=onClickListener;
        return this;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.dialog_griton_terminado,container,false);

        txtMensaje =(TextView)rootView.findViewById(R.id.txt_dialogo_griton_mensaje);
        btnAceptar = (ImageView)rootView.findViewById(R.id.btn_griton_aceptar);

        txtMensaje.setTypeface(Utils.fuentesita(getActivity()));

        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // The listener receives the accept button view. It runs before dismiss, so the host
            // reacts while the dialog is still showing.
            onClickListener.onClick(v);
            dismiss();
            }
        });

        return rootView;
    }

    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }
}
