/*
 * Shows an about dialog whose four text views use the app font, plus two buttons that hand off to
 * other apps. The phone button opens the dialer with a number read from resources. The email
 * button opens a chooser for sending mail to an address read from resources. When no app can
 * handle either intent, a short toast appears instead of an exception. onCreateDialog removes the
 * title and makes the window background transparent, so only the inflated layout is visible.
 */
package gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.R;
import gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.utils.Utils;

public class DialogAbout extends DialogFragment {

    private TextView txtVersion, txtAcercaDe,txtAcercaDeTitulo,txtCreditos;
    private Context context;
    private ImageButton btn_phone,btn_email;
    private View rootView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        rootView= inflater.inflate(R.layout.activity_about,container,false);
        // The host activity, used below to load the font.
        context = getActivity();

        txtVersion=(TextView) rootView.findViewById(R.id.acerca_de_autor);
        txtAcercaDe=(TextView) rootView.findViewById(R.id.acerca_de_datos);
        txtAcercaDeTitulo=(TextView) rootView.findViewById(R.id.acerca_de_creditos);
        txtCreditos=(TextView) rootView.findViewById(R.id.acerca_de_creditos_texto);

        btn_phone =(ImageButton)rootView.findViewById(R.id.btn_telefonodev);
        btn_email=(ImageButton)rootView.findViewById(R.id.btn_emaildev);

        txtVersion.setTypeface(Utils.fuentesita(context));
        txtAcercaDe.setTypeface(Utils.fuentesita(context));
        txtAcercaDeTitulo.setTypeface(Utils.fuentesita(context));
        txtCreditos.setTypeface(Utils.fuentesita(context));

        // Wrapped in a one-element array because Intent.EXTRA_EMAIL expects a String array of
        // recipients.
        final String[] mail = {getResources().getString(R.string.email_correo)};
        final String telefono = getResources().getString(R.string.tel_numero);

        btn_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather
                // than placing the call.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("tel:"+telefono));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(view.getContext(), view.getResources().getString(R.string.sinapp_telefono),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                Resources resources=v.getResources();

                intent.setData(Uri.parse("mailto: "));
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_EMAIL, mail);
                // Only the last setType counts. message/rfc822 steers the chooser toward apps that
                // handle email messages.
                intent.setType("message/rfc822");

                try {
                    // The chooser lets the user pick the mail app each time, with a title from
                    // resources.
                    startActivity(Intent.createChooser(intent,resources.getString(R.string.titulo_enviarmail)));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(v.getContext(), resources.getString(R.string.sinapp_email),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        return rootView;
    }

    @NonNull
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog=super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the dialog's content is set, which is why it happens
        // here rather than in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }
}
