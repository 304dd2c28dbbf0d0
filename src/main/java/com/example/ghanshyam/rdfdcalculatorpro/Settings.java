/*
 * Lets the user switch the stored number format between lakh/crore and million/billion. onCreate
 * sets up the toolbar with an up arrow and a title, then checks the radio button matching the
 * "count" value in the MyCount preferences. Each radio handler overwrites that same key, which
 * MainActivity reads when deciding whether to prompt.
 */
package com.example.ghanshyam.rdfdcalculatorpro;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.rdfdcalculatorpro.R;

public class Settings extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        Toolbar toolBar = findViewById(R.id.toolSettings);
        setSupportActionBar(toolBar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //show back button
        getSupportActionBar().setTitle("Settings");
        selectCurrentCount();
    }
    /**
     * Only "Lakh" checks the lakh button. Any other value, including the empty default when
     * nothing was ever chosen, checks the million button.
     */
    public void selectCurrentCount(){
        // check the radio button of the saved number count
        SharedPreferences pref = getSharedPreferences("MyCount",MODE_PRIVATE);
        String currentCount = pref.getString("count","");

        int currentSelection;
        RadioButton setSelected;
        if(currentCount.equals("Lakh"))
        {
            currentSelection = R.id.lack;
        }else
        {
             currentSelection = R.id.million;
        }
        setSelected = findViewById(currentSelection);
        setSelected.setChecked(true);
    }

    /**
     * Writes the same key and value as the prompt in MainActivity, so choosing here also stops
     * that prompt from appearing.
     */
    public void lackCrore(View v){
        SharedPreferences.Editor editor = getSharedPreferences("MyCount", MODE_PRIVATE).edit();
        editor.putString("count","Lakh");
        editor.apply();
    }

    /**
     * Stores "Million", the only value other than "Lakh" that promptNumberCount accepts as already
     * chosen.
     */
    public void millionBillion(View v){
        SharedPreferences.Editor editor = getSharedPreferences("MyCount", MODE_PRIVATE).edit();
        editor.putString("count", "Million");
        editor.apply();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // Handles the up arrow enabled in onCreate the same way the device back button
                // does.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }
}
