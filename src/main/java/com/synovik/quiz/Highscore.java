/*
 * Shows a single text view as the whole screen, holding the string TinyDB has under
 * sel_group_name, which is the empty string when nothing was stored.
 */
package com.synovik.quiz;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

// The high scores screen: shows the category that category_new stored in TinyDB.
public class Highscore extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView group = new TextView(this);
        group.setText(new TinyDB(getApplicationContext()).getString("sel_group_name"));
        setContentView(group);
    }
}
