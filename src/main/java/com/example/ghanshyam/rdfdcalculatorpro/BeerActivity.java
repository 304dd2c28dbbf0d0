/*
 * Shows the support screen: onCreate inflates the layout, installs its toolbar as the action bar
 * with an up arrow and a title, and onOptionsItemSelected turns a tap on that arrow into a back
 * press. The three size click handlers take a View and have empty bodies.
 */
package com.example.ghanshyam.rdfdcalculatorpro;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.rdfdcalculatorpro.R;

public class BeerActivity extends AppCompatActivity {

    String supportMessage="Thank you for your support.";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beer);
        Toolbar toolBar = findViewById(R.id.toolBarBeer);
        setSupportActionBar(toolBar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //show back button
        getSupportActionBar().setTitle("Buy me a coffee!");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The up arrow enabled in onCreate reports this id. Returning true marks the tap as
            // handled, so the superclass never sees it.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    public void clickSmall(View v)
    {

    }
    public void clickMid(View v)
    {

    }
    public void clickLarge(View v)
    {

    }

}
