/*
 * Shows the start menu full screen and sends taps on both buttons to one onClick, which tells them
 * apart by view id and either starts ActivityEscogerTablero or shows DialogAbout. Both buttons get
 * the font from Utils.fuentesita before the listener is set.
 */
package gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.activitys.ActivityEscogerTablero;
import gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.dialogs.DialogAbout;
import gerardo.gonzalez.gonzalez.ifdeveloper.com.juegoloteria.utils.Utils;

/**
 * Start of the app: play opens the board choice, about shows DialogAbout.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or the platform
        // throws, so this call has to stay above the layout call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);

        Button btnJugar = (Button) findViewById(R.id.btn_jugar);
        Button btnAcercaDe = (Button) findViewById(R.id.btn_acerca_de);

        btnJugar.setTypeface(Utils.fuentesita(this));
        btnAcercaDe.setTypeface(Utils.fuentesita(this));

        btnJugar.setOnClickListener(this);
        btnAcercaDe.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_jugar:
                startActivity(new Intent(this, ActivityEscogerTablero.class));
                break;

            case R.id.btn_acerca_de:
                // DialogAbout goes through the platform fragment manager under the tag acerca_de,
                // and the tests look it up by that tag.
                new DialogAbout().show(getFragmentManager(), "acerca_de");
                break;
        }
    }
}
