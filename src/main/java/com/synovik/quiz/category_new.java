/*
 * Shows a grid of thirty-nine coloured category buttons and, when one is tapped, records the
 * chosen group and then opens either the quiz screen for that group or the high-score screen,
 * depending on the integer "id" extra the activity was started with. onCreate looks up the buttons
 * and sets their visibility, enabled state and background colour from the colors array, then
 * attaches click handlers. Buttons 1 to 26 have inline handlers, while buttons 27 to 39 delegate
 * to menuloader, which does the same work after turning the button number into a zero-based group
 * index. Both paths write "sel_group" and "sel_group_name" into settings_db before starting the
 * next activity. Last, onCreate starts a loadads task: its background request fetches an ad unit
 * id, and its completion adds a banner AdView to the ad container.
 */
package com.synovik.quiz;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * A single activity holds both modes; the mode is taken from the launching intent, and all per-tap
 * state is written to settings_db rather than kept in fields.
 */
public class category_new extends AppCompatActivity {
    ProgressDialog progressDialog;
    /**
     * Background colours as #RRGGBB strings for Color.parseColor. Index i belongs to group i, so
     * button gN uses colors[N-1] both as its background and as its Group_color extra. Entries
     * repeat, so several groups share a colour. The array holds 44 entries, and indices 0 to 38
     * are read here.
     */
    private String[] colors = {"#088A85", "#084B8A", "#6A0888", "#0080FF", "#d2149c", "#587639", "#424242", "#d2149c", "#0080FF", "#424242",
            "#088A85", "#084B8A", "#886A08", "#3B0B0B", "#868A08",
            "#088A85", "#886A08", "#3B0B0B", "#088A85", "#084B8A", "#6A0888", "#0080FF",
            "#088A85", "#084B8A", "#6A0888", "#0080FF", "#d2149c", "#587639", "#424242",
            "#868A08", "#088A85", "#886A08", "#3B0B0B", "#088A85", "#084B8A", "#6A0888", "#0080FF",
            "#088A85", "#084B8A", "#6A0888", "#0080FF", "#d2149c", "#587639", "#424242"};

    /**
     * Created in onCreate before any listener is attached, so every click handler can rely on it
     * being non-null when a tap arrives.
     */
    public TinyDB settings_db;
    /**
     * Mode chosen by the launching intent. A value of 1 sends a tapped category to MainActivity
     * and 10 sends it to Highscore. Any other value, including the default 0 kept when there are
     * no extras, makes a tap only record the selection without leaving this screen.
     */
    public int id_valu = 0;
    private static final String TOAST_TEXT = "Test ads are being shown. "
            + "To show live ads, replace the ad unit ID in res/values/strings.xml "
            + "with your own ad unit ID.";

    /**
     * Builds the screen in one pass: layout, custom action bar, mode from the intent, button setup
     * and handlers, then the ad request. The handlers read settings_db and id_valu only at tap
     * time, and both are set before any button can be clicked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain b_group1 to b_group39 and the adm container, because later steps
        // look each of them up by id.
        setContentView(R.layout.activity_category_new);

        // DISPLAY_SHOW_CUSTOM on its own replaces the title and home display options, so only the
        // custom view set next is shown. getSupportActionBar returns null when the theme supplies
        // no action bar, and this line would then throw.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.abs_layout);
        // Built from the application context rather than the activity, so the store does not hold
        // on to this activity instance.
        settings_db = new TinyDB(getApplicationContext());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt returns 0 when the key is absent, so an intent that has extras but no
            // "id" behaves like one with no extras at all.
            id_valu = extras.getInt("id");
        }
        // Each b_groupN id must resolve in activity_category_new. A missing one yields null, and
        // its first setVisibility call below would throw NullPointerException.
        final Button g1 = findViewById(R.id.b_group1);
        final Button g2 = findViewById(R.id.b_group2);
        final Button g3 = findViewById(R.id.b_group3);
        final Button g4 = findViewById(R.id.b_group4);
        final Button g5 = findViewById(R.id.b_group5);
        final Button g6 = findViewById(R.id.b_group6);
        final Button g7 = findViewById(R.id.b_group7);
        final Button g8 = findViewById(R.id.b_group8);
        final Button g9 = findViewById(R.id.b_group9);
        final Button g10 = findViewById(R.id.b_group10);
        final Button g11 = findViewById(R.id.b_group11);
        final Button g12 = findViewById(R.id.b_group12);
        final Button g13 = findViewById(R.id.b_group13);
        final Button g14 = findViewById(R.id.b_group14);
        final Button g15 = findViewById(R.id.b_group15);
        final Button g16 = findViewById(R.id.b_group16);
        final Button g17 = findViewById(R.id.b_group17);
        final Button g18 = findViewById(R.id.b_group18);
        final Button g19 = findViewById(R.id.b_group19);
        final Button g20 = findViewById(R.id.b_group20);
        final Button g21 = findViewById(R.id.b_group21);
        final Button g22 = findViewById(R.id.b_group22);
        final Button g23 = findViewById(R.id.b_group23);
        final Button g24 = findViewById(R.id.b_group24);
        final Button g25 = findViewById(R.id.b_group25);
        final Button g26 = findViewById(R.id.b_group26);
        final Button g27 = findViewById(R.id.b_group27);
        final Button g28 = findViewById(R.id.b_group28);
        final Button g29 = findViewById(R.id.b_group29);
        final Button g30 = findViewById(R.id.b_group30);
        final Button g31 = findViewById(R.id.b_group31);
        final Button g32 = findViewById(R.id.b_group32);
        final Button g33 = findViewById(R.id.b_group33);
        final Button g34 = findViewById(R.id.b_group34);
        final Button g35 = findViewById(R.id.b_group35);
        final Button g36 = findViewById(R.id.b_group36);
        final Button g37 = findViewById(R.id.b_group37);
        final Button g38 = findViewById(R.id.b_group38);
        final Button g39 = findViewById(R.id.b_group39);

        // Buttons 1 to 38 are forced visible here, whatever visibility the layout file gives them.
        g1.setVisibility(View.VISIBLE);
        g2.setVisibility(View.VISIBLE);
        g3.setVisibility(View.VISIBLE);
        g4.setVisibility(View.VISIBLE);
        g5.setVisibility(View.VISIBLE);
        g6.setVisibility(View.VISIBLE);
        g7.setVisibility(View.VISIBLE);
        g8.setVisibility(View.VISIBLE);
        g9.setVisibility(View.VISIBLE);
        g10.setVisibility(View.VISIBLE);
        g11.setVisibility(View.VISIBLE);
        g12.setVisibility(View.VISIBLE);
        g13.setVisibility(View.VISIBLE);
        g14.setVisibility(View.VISIBLE);
        g15.setVisibility(View.VISIBLE);
        g16.setVisibility(View.VISIBLE);
        g17.setVisibility(View.VISIBLE);
        g18.setVisibility(View.VISIBLE);
        g19.setVisibility(View.VISIBLE);
        g20.setVisibility(View.VISIBLE);
        g21.setVisibility(View.VISIBLE);
        g22.setVisibility(View.VISIBLE);
        g23.setVisibility(View.VISIBLE);
        g24.setVisibility(View.VISIBLE);
        g25.setVisibility(View.VISIBLE);
        g26.setVisibility(View.VISIBLE);
        g27.setVisibility(View.VISIBLE);
        g28.setVisibility(View.VISIBLE);
        g29.setVisibility(View.VISIBLE);
        g30.setVisibility(View.VISIBLE);
        g31.setVisibility(View.VISIBLE);
        g32.setVisibility(View.VISIBLE);
        g33.setVisibility(View.VISIBLE);
        g34.setVisibility(View.VISIBLE);
        g35.setVisibility(View.VISIBLE);
        g36.setVisibility(View.VISIBLE);
        g37.setVisibility(View.VISIBLE);
        g38.setVisibility(View.VISIBLE);
        // INVISIBLE hides button 39 but keeps its space in the layout, unlike GONE, so the grid
        // keeps its shape. A listener is still attached below, but a hidden view receives no taps.
        g39.setVisibility(View.INVISIBLE);

        // Button 38 stays visible but is disabled, so user taps do not reach its listener; it is
        // still coloured with colors[37] below.
        g38.setEnabled(false);

        // Button N takes colors[N-1]; for example, g1 gets colors[0] = "#088A85". Color.parseColor
        // throws IllegalArgumentException on a malformed string, which would abort onCreate
        // partway through.
        g1.setBackgroundColor(Color.parseColor(colors[0]));
        g2.setBackgroundColor(Color.parseColor(colors[1]));
        g3.setBackgroundColor(Color.parseColor(colors[2]));
        g4.setBackgroundColor(Color.parseColor(colors[3]));
        g5.setBackgroundColor(Color.parseColor(colors[4]));
        g6.setBackgroundColor(Color.parseColor(colors[5]));
        g7.setBackgroundColor(Color.parseColor(colors[6]));
        g8.setBackgroundColor(Color.parseColor(colors[7]));
        g9.setBackgroundColor(Color.parseColor(colors[8]));
        g10.setBackgroundColor(Color.parseColor(colors[9]));
        g11.setBackgroundColor(Color.parseColor(colors[10]));
        g12.setBackgroundColor(Color.parseColor(colors[11]));
        g13.setBackgroundColor(Color.parseColor(colors[12]));
        g14.setBackgroundColor(Color.parseColor(colors[13]));
        g15.setBackgroundColor(Color.parseColor(colors[14]));
        g16.setBackgroundColor(Color.parseColor(colors[15]));
        g17.setBackgroundColor(Color.parseColor(colors[16]));
        g18.setBackgroundColor(Color.parseColor(colors[17]));
        g19.setBackgroundColor(Color.parseColor(colors[18]));
        g20.setBackgroundColor(Color.parseColor(colors[19]));
        g21.setBackgroundColor(Color.parseColor(colors[20]));
        g22.setBackgroundColor(Color.parseColor(colors[21]));
        g23.setBackgroundColor(Color.parseColor(colors[22]));
        g24.setBackgroundColor(Color.parseColor(colors[23]));
        g25.setBackgroundColor(Color.parseColor(colors[24]));
        g26.setBackgroundColor(Color.parseColor(colors[25]));
        g27.setBackgroundColor(Color.parseColor(colors[26]));
        g28.setBackgroundColor(Color.parseColor(colors[27]));
        g29.setBackgroundColor(Color.parseColor(colors[28]));
        g30.setBackgroundColor(Color.parseColor(colors[29]));
        g31.setBackgroundColor(Color.parseColor(colors[30]));
        g32.setBackgroundColor(Color.parseColor(colors[31]));
        g33.setBackgroundColor(Color.parseColor(colors[32]));
        g34.setBackgroundColor(Color.parseColor(colors[33]));
        g35.setBackgroundColor(Color.parseColor(colors[34]));
        g36.setBackgroundColor(Color.parseColor(colors[35]));
        g37.setBackgroundColor(Color.parseColor(colors[36]));
        g38.setBackgroundColor(Color.parseColor(colors[37]));
        g39.setBackgroundColor(Color.parseColor(colors[38]));


        // Each of the first 26 handlers follows one pattern: store the zero-based group index and
        // the cleaned button text, then branch on id_valu. For g1 the index is 0 and the colour
        // passed on is colors[0].
        g1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The stored index is the button number minus one. menuloader computes the same
                // value as group - 1 for buttons 27 onward, so both paths leave identical values
                // in sel_group.
                settings_db.putInt("sel_group", 0);
                settings_db.putString("sel_group_name", g1.getText().toString().replace("\u21db", ""));
                // id_valu is read when the tap happens, but it is only assigned in onCreate, so
                // the branch taken is fixed for the life of this activity instance.
                if (id_valu == 1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 0);
                    myIntent.putExtra("Group_name", g1.getText());
                    // Group_color carries the hex string itself, not a parsed int, so the receiver
                    // gets the same #RRGGBB text used for this button's background.
                    myIntent.putExtra("Group_color", colors[0]);
                    category_new.this.startActivity(myIntent);
                } else if (id_valu == 10) {
                    // The Highscore intent carries no extras. The index and name written to
                    // settings_db just above are the only record of which category was tapped.
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }

            }
        });

        // This handler writes the name before the index, the reverse of g1. Both writes still come
        // before any activity is started, so their order has no effect on the stored result.
        g2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                settings_db.putString("sel_group_name", g2.getText().toString().replace("\u21db", ""));

                settings_db.putInt("sel_group", 1);
                //Setting values
                if (id_valu == 1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    // Group 1 pairs with colors[1] = "#084B8A", which matches the background set
                    // on g2 in onCreate.
                    myIntent.putExtra("Group", 1);
                    myIntent.putExtra("Group_name", g2.getText());
                    myIntent.putExtra("Group_color", colors[1]);
                    category_new.this.startActivity(myIntent);
                } else if (id_valu == 10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }

            }
        });

        // Button 3 maps to group index 2 and colour colors[2] = "#6A0888", the same pairing used
        // for its background.
        g3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                settings_db.putString("sel_group_name", g3.getText().toString().replace("\u21db", ""));

                settings_db.putInt("sel_group", 2);
                if (id_valu == 1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 2);
                    myIntent.putExtra("Group_name", g3.getText());
                    myIntent.putExtra("Group_color", colors[2]);
                    category_new.this.startActivity(myIntent);
                } else if (id_valu == 10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });

        // Button 4 stores index 3 and passes colors[3]; the numbers inside each handler must be
        // edited together if a button is moved.
        g4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                settings_db.putString("sel_group_name", g4.getText().toString().replace("\u21db", ""));
                settings_db.putInt("sel_group", 3);
                if (id_valu == 1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 3);
                    myIntent.putExtra("Group_name", g4.getText());
                    myIntent.putExtra("Group_color", colors[3]);
                    category_new.this.startActivity(myIntent);
                } else if (id_valu == 10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });

        // Button 5 stores index 4. Its colour colors[4] is "#d2149c", the same string used later
        // for g8.
        g5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                settings_db.putString("sel_group_name", g5.getText().toString().replace("\u21db", ""));
                settings_db.putInt("sel_group", 4);
                if (id_valu == 1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 4);
                    myIntent.putExtra("Group_name", g5.getText());
                    myIntent.putExtra("Group_color", colors[4]);
                    category_new.this.startActivity(myIntent);
                } else if (id_valu == 10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });

        // From g6 on, most handlers write the index first and the name second. The stored values
        // are the same with either order.
        g6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                settings_db.putInt("sel_group", 5);
                settings_db.putString("sel_group_name", g6.getText().toString().replace("\u21db", ""));
                if (id_valu == 1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 5);
                    myIntent.putExtra("Group_name", g6.getText());
                    myIntent.putExtra("Group_color", colors[5]);
                    category_new.this.startActivity(myIntent);
                } else if (id_valu == 10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });

        // Button 7 stores index 6 and passes colors[6] = "#424242".
        g7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                settings_db.putInt("sel_group", 6);
                settings_db.putString("sel_group_name", g7.getText().toString().replace("\u21db", ""));
                if (id_valu == 1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 6);
                    myIntent.putExtra("Group_name", g7.getText());
                    myIntent.putExtra("Group_color", colors[6]);
                    category_new.this.startActivity(myIntent);
                } else if (id_valu == 10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });

        // g8 uses colors[7], which holds the same string as colors[4] for g5. Two categories can
        // therefore share a background while keeping distinct indices.
        g8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                settings_db.putInt("sel_group", 7);
                settings_db.putString("sel_group_name", g8.getText().toString().replace("\u21db", ""));
                if (id_valu == 1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 7);
                    myIntent.putExtra("Group_name", g8.getText());
                    myIntent.putExtra("Group_color", colors[7]);
                    category_new.this.startActivity(myIntent);
                } else if (id_valu == 10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });

        // Button 9 stores index 8 and passes colors[8], which holds the same string as colors[3]
        // for g4.
        g9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                settings_db.putString("sel_group_name", g9.getText().toString().replace("\u21db", ""));

                settings_db.putInt("sel_group", 8);
                if (id_valu == 1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 8);
                    myIntent.putExtra("Group_name", g9.getText());
                    myIntent.putExtra("Group_color", colors[8]);
                    category_new.this.startActivity(myIntent);
                } else if (id_valu == 10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });

        // g10 stores index 9 and passes colors[9] = "#424242", the same colour as g7.
        g10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                settings_db.putString("sel_group_name", g10.getText().toString().replace("\u21db", ""));
                //Setting values
                settings_db.putInt("sel_group", 9);
                if (id_valu == 1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 9);
                    myIntent.putExtra("Group_name", g10.getText());
                    myIntent.putExtra("Group_color", colors[9]);
                    category_new.this.startActivity(myIntent);
                } else if (id_valu == 10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });

        // The 10 stored for g11 is a group index. The 10 compared against id_valu below is the
        // mode value, and the two are unrelated.
        g11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                settings_db.putString("sel_group_name", g11.getText().toString().replace("\u21db", ""));
                //Setting values
                settings_db.putInt("sel_group", 10);
                if (id_valu == 1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 10);
                    myIntent.putExtra("Group_name", g11.getText());
                    myIntent.putExtra("Group_color", colors[10]);
                    category_new.this.startActivity(myIntent);
                } else if (id_valu == 10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });

        // Button 12 stores index 11 and passes colors[11]; the highscore branch ignores both.
        g12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                settings_db.putString("sel_group_name", g12.getText().toString().replace("\u21db", ""));

                //Setting values
                settings_db.putInt("sel_group", 11);
                if (id_valu == 1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 11);
                    myIntent.putExtra("Group_name", g12.getText());
                    myIntent.putExtra("Group_color", colors[11]);
                    category_new.this.startActivity(myIntent);
                } else if (id_valu == 10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });

        // Button 13 stores index 12 and passes colors[12].
        g13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                settings_db.putInt("sel_group", 12);
                settings_db.putString("sel_group_name", g13.getText().toString().replace("\u21db", ""));
                if (id_valu == 1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 12);
                    myIntent.putExtra("Group_name", g13.getText());
                    myIntent.putExtra("Group_color", colors[12]);
                    category_new.this.startActivity(myIntent);
                } else if (id_valu == 10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });

        // Button 14 stores index 13 and passes colors[13].
        g14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                settings_db.putInt("sel_group", 13);
                settings_db.putString("sel_group_name", g14.getText().toString().replace("\u21db", ""));
                if (id_valu == 1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 13);
                    myIntent.putExtra("Group_name", g14.getText());
                    myIntent.putExtra("Group_color", colors[13]);
                    category_new.this.startActivity(myIntent);
                } else if (id_valu == 10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });
        // Button 15 stores index 14 and passes colors[14], the last colour of the array's second
        // row.
        g15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                settings_db.putInt("sel_group", 14);
                settings_db.putString("sel_group_name", g15.getText().toString().replace("\u21db", ""));
                if (id_valu == 1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 14);
                    myIntent.putExtra("Group_name", g15.getText());
                    myIntent.putExtra("Group_color", colors[14]);
                    category_new.this.startActivity(myIntent);
                } else if (id_valu == 10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });

        // Button 16 stores index 15. colors[15] equals colors[0], so g16 and g1 share a
        // background.
        g16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                settings_db.putInt("sel_group", 15);
                settings_db.putString("sel_group_name", g16.getText().toString().replace("\u21db", ""));
                if (id_valu == 1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 15);
                    myIntent.putExtra("Group_name", g16.getText());
                    myIntent.putExtra("Group_color", colors[15]);
                    category_new.this.startActivity(myIntent);
                } else if (id_valu == 10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });
        // Button 17 stores index 16 and passes colors[16].
        g17.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                settings_db.putInt("sel_group", 16);
                settings_db.putString("sel_group_name", g17.getText().toString().replace("\u21db", ""));
                if (id_valu == 1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 16);
                    myIntent.putExtra("Group_name", g17.getText());
                    myIntent.putExtra("Group_color", colors[16]);
                    category_new.this.startActivity(myIntent);
                } else if (id_valu == 10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });

        // Button 18 stores index 17 and passes colors[17].
        g18.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                settings_db.putInt("sel_group", 17);
                settings_db.putString("sel_group_name", g18.getText().toString().replace("\u21db", ""));
                if (id_valu == 1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 17);
                    myIntent.putExtra("Group_name", g18.getText());
                    myIntent.putExtra("Group_color", colors[17]);
                    category_new.this.startActivity(myIntent);
                } else if (id_valu == 10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });

        // Button 19 stores index 18 and passes colors[18], which equals colors[0].
        g19.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                settings_db.putInt("sel_group", 18);
                settings_db.putString("sel_group_name", g19.getText().toString().replace("\u21db", ""));
                if (id_valu == 1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 18);
                    myIntent.putExtra("Group_name", g19.getText());
                    myIntent.putExtra("Group_color", colors[18]);
                    category_new.this.startActivity(myIntent);
                } else if (id_valu == 10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });

        // g20 stores index 19 and passes colors[19].
        g20.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                settings_db.putInt("sel_group", 19);
                settings_db.putString("sel_group_name", g20.getText().toString().replace("\u21db", ""));
                if (id_valu == 1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 19);
                    myIntent.putExtra("Group_name", g20.getText());
                    myIntent.putExtra("Group_color", colors[19]);
                    category_new.this.startActivity(myIntent);
                } else if (id_valu == 10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });

        // Button 21 stores index 20 and passes colors[20].
        g21.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                settings_db.putInt("sel_group", 20);
                settings_db.putString("sel_group_name", g21.getText().toString().replace("\u21db", ""));
                if (id_valu == 1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 20);
                    myIntent.putExtra("Group_name", g21.getText());
                    myIntent.putExtra("Group_color", colors[20]);
                    category_new.this.startActivity(myIntent);
                } else if (id_valu == 10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });

        // Button 22 stores index 21 and passes colors[21].
        g22.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                settings_db.putInt("sel_group", 21);
                settings_db.putString("sel_group_name", g22.getText().toString().replace("\u21db", ""));
                if (id_valu == 1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 21);
                    myIntent.putExtra("Group_name", g22.getText());
                    myIntent.putExtra("Group_color", colors[21]);
                    category_new.this.startActivity(myIntent);
                } else if (id_valu == 10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });

        // Button 23 stores index 22 and passes colors[22], which again equals colors[0].
        g23.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                settings_db.putInt("sel_group", 22);
                settings_db.putString("sel_group_name", g23.getText().toString().replace("\u21db", ""));
                if (id_valu == 1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 22);
                    myIntent.putExtra("Group_name", g23.getText());
                    myIntent.putExtra("Group_color", colors[22]);
                    category_new.this.startActivity(myIntent);
                } else if (id_valu == 10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });

        // Button 24 stores index 23 and passes colors[23].
        g24.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                settings_db.putInt("sel_group", 23);
                settings_db.putString("sel_group_name", g24.getText().toString().replace("\u21db", ""));
                if (id_valu == 1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 23);
                    myIntent.putExtra("Group_name", g24.getText());
                    myIntent.putExtra("Group_color", colors[23]);
                    category_new.this.startActivity(myIntent);
                } else if (id_valu == 10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });

        // Button 25 stores index 24 and passes colors[24].
        g25.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                settings_db.putInt("sel_group", 24);
                settings_db.putString("sel_group_name", g25.getText().toString().replace("\u21db", ""));
                if (id_valu == 1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 24);
                    myIntent.putExtra("Group_name", g25.getText());
                    myIntent.putExtra("Group_color", colors[24]);
                    category_new.this.startActivity(myIntent);
                } else if (id_valu == 10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });
        // This is the last inline handler: button 26 stores index 25 and uses colors[25]. Every
        // button after this one delegates to menuloader.
        g26.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                settings_db.putInt("sel_group", 25);
                settings_db.putString("sel_group_name", g26.getText().toString().replace("\u21db", ""));
                if (id_valu == 1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 25);
                    myIntent.putExtra("Group_name", g26.getText());
                    myIntent.putExtra("Group_color", colors[25]);
                    category_new.this.startActivity(myIntent);
                } else if (id_valu == 10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });

        // From button 27 on, the handler passes the one-based button number and menuloader
        // subtracts one, so g27 yields group index 26 and colour colors[26].
        g27.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menuloader(g27, 27);
            }
        });

        // g28 passes 28, which becomes index 27 and colors[27].
        g28.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menuloader(g28, 28);
            }
        });
        g29.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menuloader(g29, 29);
            }
        });

        // g30 passes 30, which becomes index 29 and colors[29].
        g30.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menuloader(g30, 30);
            }
        });
        g31.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menuloader(g31, 31);
            }
        });
        g32.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menuloader(g32, 32);
            }
        });
        // g33 passes 33, which becomes index 32 and colors[32].
        g33.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menuloader(g33, 33);
            }
        });
        g34.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menuloader(g34, 34);
            }
        });
        g35.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menuloader(g35, 35);
            }
        });
        g36.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menuloader(g36, 36);
            }
        });
        g37.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menuloader(g37, 37);
            }
        });
        // This listener is attached even though g38 is disabled. If the button is enabled again, a
        // tap yields group index 37 and colors[37].
        g38.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menuloader(g38, 38);
            }
        });
        // g39 maps to index 38, the highest colors index read in this class. The button is
        // INVISIBLE, so this handler runs only if its visibility is changed.
        g39.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menuloader(g39, 39);
            }
        });

        // Passes the banner ad unit id from resources as the task's single argument, and flag 1
        // selects the POST branch in doInBackground. An AsyncTask instance can run only once, so a
        // fresh loadads is created for this execute call on the main thread.
        new loadads(1).execute(getResources().getString(R.string.banner_ad_unit_id));
    }

    /**
     * Returns true without inflating any menu resource, so no menu items are added by this
     * activity.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action_settings item is consumed without any action, and every other item goes to
        // the superclass handling.
        int id = item.getItemId();
//noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Buttons are numbered from 1, groups and colors from 0.
    public void menuloader(Button button, int group) {
        // This method serves buttons 27 to 39. group must be the one-based button number, and for
        // colors to be indexed it must lie between 1 and 44. A group of 0 stores -1 and then
        // throws on colors[-1] when id_valu is 1, after both writes have already happened.
        settings_db.putInt("sel_group", group - 1);
        settings_db.putString("sel_group_name", button.getText().toString().replace("\u21db", ""));

        // This is the same branching as in the inline handlers. When id_valu is neither 1 nor 10,
        // the method ends after the two writes and the screen stays open.
        if (id_valu == 1) {
            Intent myIntent = new Intent(category_new.this, MainActivity.class);
            myIntent.putExtra("Group", group - 1);
            myIntent.putExtra("Group_name", button.getText());
            myIntent.putExtra("Group_color", colors[group - 1]);
            category_new.this.startActivity(myIntent);
        } else if (id_valu == 10) {
            Intent myIntent = new Intent(category_new.this, Highscore.class);
            category_new.this.startActivity(myIntent);
        }
    }

    /**
     * Fetches, off the main thread, the text that becomes the banner's ad unit id. doInBackground
     * sends the id passed to execute to a remote endpoint and returns the first response line,
     * then onPostExecute builds the AdView from it on the main thread. As an inner class, the task
     * holds the activity and uses its findViewById.
     */
    public class loadads extends AsyncTask<String, Void, String> {
        /**
         * Set once in the constructor. doInBackground tests only for 0, so 0 selects the GET
         * branch and every other value, such as the 1 passed from onCreate, selects POST.
         */
        private int byGetOrPost = 0;

        //flag 0 means get and 1 means post.(By default it is get.)
        public loadads(int flag) {
            byGetOrPost = flag;
        }


        /**
         * Does nothing, so the request starts with no change to the screen.
         */
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... adUnitIds) {
            // Both branches read only adUnitIds[0]. Calling execute with no argument makes that
            // access throw, and the catch turns the exception into a null result.
            if (byGetOrPost == 0) { //means by Get Method

                try {
                    String ID = adUnitIds[0];

                    // The id goes into the query string of a GET request. The response is decoded
                    // with the platform default charset by the InputStreamReader below.
                    String link = "http://ads.example/AdLink/ad.php?ID=" + ID;
                    HttpClient client = new DefaultHttpClient();
                    HttpGet request = new HttpGet();
                    request.setURI(new URI(link));
                    // This call blocks until the server answers, which is why it runs in
                    // doInBackground rather than on the main thread.
                    HttpResponse response = client.execute(request);
                    BufferedReader in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
                    StringBuffer sb = new StringBuffer("");
                    String line = "";

                    // Only the first line of the response is used
                    while ((line = in.readLine()) != null) {
                        sb.append(line);
                        // The break after the first append means a multi-line body contributes
                        // only its first line. An empty body skips the loop and returns "" rather
                        // than null.
                        break;
                    }

                    in.close();
                    // Even an empty string here is non-null, so onPostExecute still creates and
                    // loads a banner with it.
                    return sb.toString();
                } catch (Exception e) {
                    // Any failure, from a malformed URI to a network error, ends as null, which
                    // onPostExecute treats as no ad.
                    return null;
                }
            } else {
                //means by Post Method

                try {

                    // This is the POST branch, the one taken here because onCreate passes flag 1.
                    String ID = adUnitIds[0];

                    String PASS = "YOUR_AD_PASSWORD";

                    String link = "http://ads.example/ads/ad.php";
                    // Each name and value is form-URL-encoded in UTF-8 and joined with = and &,
                    // giving a body of the form ID=<id>&PASS=<encoded value>.
                    String data = URLEncoder.encode("ID", "UTF-8") + "=" + URLEncoder.encode(ID, "UTF-8");
                    data += "&" + URLEncoder.encode("PASS", "UTF-8") + "=" + URLEncoder.encode(PASS, "UTF-8");

                    URL url = new URL(link);
                    URLConnection conn = url.openConnection();

                    // setDoOutput(true) must come before getOutputStream, which otherwise throws.
                    // For an HTTP URL it also turns the request into a POST.
                    conn.setDoOutput(true);
                    // After URL encoding, the body holds only ASCII characters, so the writer's
                    // default charset does not change the bytes sent.
                    OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                    wr.write(data);
                    wr.flush();
                    // The body is flushed and closed before the response is requested, so the
                    // whole form is sent before reading begins.
                    wr.close();

                    // getInputStream waits for the response and throws on a connection or HTTP
                    // error status, and the catch below converts that to null.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line = null;

                    // Read Server Response
                    while ((line = reader.readLine()) != null) {
                        // Append server response in string
                        sb.append(line);
                        // As in the GET branch, only the first response line is kept, and an empty
                        // response gives "".
                        break;
                    }

                    reader.close();
                    return sb.toString();
                } catch (Exception e) {
                    // The POST path fails the same way as GET: with a null result, so no banner is
                    // added.
                    return null;
                }

            }

        }

        // The onPostExecute method receives the results of the AsyncTask.
        @Override
        protected void onPostExecute(String result) {
            // A null result means the request failed, so no AdView is added and the container
            // stays as the layout left it.
            if (result == null) {
                return;
            }

// Create an ad.
            FrameLayout adContainer = findViewById(R.id.adm);
            // The AdView is built only after the id arrives, because its ad unit id is set once,
            // before loading.
            AdView mAdView = new AdView(category_new.this);
            mAdView.setAdSize(AdSize.BANNER);
            // readLine has already dropped the line ending, and trim also removes leading and
            // trailing spaces from the server text.
            mAdView.setAdUnitId(result.trim());
            // findViewById resolves through the enclosing activity's layout. If the adm container
            // were missing, addView here would throw.
            adContainer.addView(mAdView);

            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            // An AdRequest with default settings starts the load, and the result appears in the
            // view just added to the container.
            mAdView.loadAd(adRequest);

        }
    }

}
