/*
 * Fills the screen with one white-on-colour text view built from two launch extras: Group_name
 * supplies the text and Group_color the background.
 */
package com.synovik.quiz;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

// The quiz screen: shows the category that category_new hands it, on its colour.
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView group = new TextView(this);
        group.setText(getIntent().getCharSequenceExtra("Group_name"));
        group.setTextColor(Color.WHITE);
        // Group_color must be a colour string Color.parseColor accepts, such as #088A85, or
        // parsing throws and the screen fails to open.
        group.setBackgroundColor(Color.parseColor(getIntent().getStringExtra("Group_color")));
        setContentView(group);
    }
}
