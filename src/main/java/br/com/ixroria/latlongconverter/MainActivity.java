/*
 * Starts the app's screens: onCreate loads activity_main and makes its toolbar the action bar, and
 * each public open method starts one screen by an explicit Intent. The layout's onClick binding
 * finds these methods by name, so each must stay public, return void and take the tapped View,
 * which none of them uses.
 */
package br.com.ixroria.latlongconverter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Launcher screen: one button per screen, each bound in activity_main by android:onClick.
 */
public class MainActivity extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar can only be found after setContentView has inflated the layout, so these two
        // steps must come after it.
        setSupportActionBar(toolbar);
    }

    public void openLaLo2LaLo(View view) {
        startActivity(new Intent(this, LaLo2LaLoActivity.class));
    }

    public void openUtm2Utm(View view) {
        startActivity(new Intent(this, Utm2UtmActivity.class));
    }

    public void openLL2Utm(View view) {
        startActivity(new Intent(this, LL2UtmActivity.class));
    }

    public void openUtm2LL(View view) {
        startActivity(new Intent(this, Utm2LLActivity.class));
    }

    public void openFile(View view) {
        startActivity(new Intent(this, FileActivity.class));
    }

    public void openHelp(View view) {
        startActivity(new Intent(this, HelpActivity.class));
    }
}
