/*
 * Lets the user pick one picture from six categories of asset images and hands the pick back to
 * the calling screen through static fields on Utils. onCreate binds the six category tabs, calls
 * FindViews for the grid and back button, lists each asset folder's file names, and fills the grid
 * with the first category. A tab click swaps the visible marker image and the grid's file list and
 * updates the category code. A grid click copies the tapped file name into the Utils field for the
 * current code, sets RESULT_OK and closes, or opens a notice dialog when a far item is tapped
 * offline.
 */
package app.lock.photo.editor.photomkaer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class FlowerViewAct extends Activity {

    /**
     * Assigned by FindViews, so it stays null until that call in onCreate.
     */
    GridView tattooGrid ;
    ImageView back ;
    TextView titleView ;
ImageView dogi,camera,fall,flower,food,love ;
    /**
     * Per-tab marker images; each tab click leaves exactly one of them visible, the one for its
     * own category.
     */
    ImageView dogi1,camera1,fall1,flower1,food1,love1 ;
    /**
     * Clickable tab containers; each switches the grid to its category.
     */
    LinearLayout dogi2,camera2,fall2,flower2,food2,love2;
    /**
     * Category code: 1 DogyFaces, 2 Camera, 3 Fall, 4 Flower, 5 Food, 6 Love; it decides which
     * array and which Utils field a grid click uses.
     */
    int selectedCategory ;

    /**
     * File names, not full paths, of the matching asset folders as AssetManager.list returns them;
     * a grid position indexes straight into the current category's array.
     */
    String[] stfood;
    String[] stlove;
    String[] stflower;
    String[] stfall;
    String[] stcamera;
    String[] stdogi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tattoo_grid);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        titleView = (TextView)findViewById(R.id.textView142);
        Typeface tfTop =
                Typeface.createFromAsset(getAssets(), "font/AvenirLTStd-Medium.otf");
        titleView.setTypeface(tfTop);

        // Flips Utils.counter between 0 and 1 on each launch when it starts at 0 or 1: 0 becomes
        // 1, while 1 becomes 2 and is reset to 0.
        Utils.counter++;
        if (Utils.counter == 2) {
            Utils.counter = 0;
        }


        camera = (ImageView) findViewById(R.id.ivcamera12);
        fall = (ImageView) findViewById(R.id.ivfall12);
        dogi = (ImageView) findViewById(R.id.ivdog12);
        flower = (ImageView) findViewById(R.id.ivflower12);
        food = (ImageView) findViewById(R.id.ivfood12);
        love = (ImageView) findViewById(R.id.ivlove12);

        camera1 = (ImageView) findViewById(R.id.ivcamera);
        fall1 = (ImageView) findViewById(R.id.ivfall);
        dogi1 = (ImageView) findViewById(R.id.ivdog);
        flower1 = (ImageView) findViewById(R.id.ivflower);
        food1 = (ImageView) findViewById(R.id.ivfood);
        love1 = (ImageView) findViewById(R.id.ivlove);

        camera2 = (LinearLayout) findViewById(R.id.camera);
        fall2 = (LinearLayout) findViewById(R.id.fall);
        dogi2 = (LinearLayout) findViewById(R.id.dog);
        flower2 = (LinearLayout) findViewById(R.id.flower);
        food2 = (LinearLayout) findViewById(R.id.food);
        love2 = (LinearLayout) findViewById(R.id.love);

        // Each category tab shows only its own marker image, rebuilds the grid from its file list
        // and records its code in both selectedCategory and Utils.category.
        dogi2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                camera1.setVisibility(View.GONE);
                food1.setVisibility(View.GONE);
                flower1.setVisibility(View.GONE);
                dogi1.setVisibility(View.VISIBLE);
                fall1.setVisibility(View.GONE);
                love1.setVisibility(View.GONE);

                // A new adapter over a fresh ArrayList copy of the array replaces the previous
                // adapter entirely rather than updating it.
                FlowerAdpt adapter = new FlowerAdpt(getApplicationContext(), new ArrayList<String>(Arrays.asList(stdogi)));
                FlowerViewAct.this.tattooGrid.setAdapter(adapter);

                selectedCategory = 1;
                Utils.category = 1;
            }
        });
        camera2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                camera1.setVisibility(View.VISIBLE);
                food1.setVisibility(View.GONE);
                flower1.setVisibility(View.GONE);
                dogi1.setVisibility(View.GONE);
                fall1.setVisibility(View.GONE);
                love1.setVisibility(View.GONE);

                FlowerAdpt adapter = new FlowerAdpt(getApplicationContext(), new ArrayList<String>(Arrays.asList(stcamera)));
                FlowerViewAct.this.tattooGrid.setAdapter(adapter);

                selectedCategory = 2;
                Utils.category = 2;
            }
        });
        fall2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                camera1.setVisibility(View.GONE);
                food1.setVisibility(View.GONE);
                flower1.setVisibility(View.GONE);
                dogi1.setVisibility(View.GONE);
                fall1.setVisibility(View.VISIBLE);
                love1.setVisibility(View.GONE);

                FlowerAdpt adapter = new FlowerAdpt(getApplicationContext(), new ArrayList<String>(Arrays.asList(stfall)));
                FlowerViewAct.this.tattooGrid.setAdapter(adapter);

                selectedCategory = 3;
                Utils.category = 3;
            }
        });
        flower2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                camera1.setVisibility(View.GONE);
                food1.setVisibility(View.GONE);
                flower1.setVisibility(View.VISIBLE);
                dogi1.setVisibility(View.GONE);
                fall1.setVisibility(View.GONE);
                love1.setVisibility(View.GONE);

                FlowerAdpt adapter = new FlowerAdpt(getApplicationContext(), new ArrayList<String>(Arrays.asList(stflower)));
                FlowerViewAct.this.tattooGrid.setAdapter(adapter);
                selectedCategory = 4;
                Utils.category = 4;
            }
        });
        food2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                camera1.setVisibility(View.GONE);
                food1.setVisibility(View.VISIBLE);
                flower1.setVisibility(View.GONE);
                dogi1.setVisibility(View.GONE);
                fall1.setVisibility(View.GONE);
                love1.setVisibility(View.GONE);

                FlowerAdpt adapter = new FlowerAdpt(getApplicationContext(), new ArrayList<String>(Arrays.asList(stfood)));
                FlowerViewAct.this.tattooGrid.setAdapter(adapter);
                selectedCategory = 5;
                Utils.category = 5;
            }
        });
        love2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                camera1.setVisibility(View.GONE);
                food1.setVisibility(View.GONE);
                flower1.setVisibility(View.GONE);
                dogi1.setVisibility(View.GONE);
                fall1.setVisibility(View.GONE);
                love1.setVisibility(View.VISIBLE);

                FlowerAdpt adapter = new FlowerAdpt(getApplicationContext(), new ArrayList<String>(Arrays.asList(stlove)));
                FlowerViewAct.this.tattooGrid.setAdapter(adapter);
                selectedCategory = 6;
                Utils.category = 6;
            }
        });

        // Must run before the setAdapter call below because it assigns tattooGrid; the tab
        // listeners above only reach the grid when clicked, after onCreate has returned.
        FindViews();

        // If a listing throws, the stack trace is printed and the arrays not yet reached stay
        // null.
        try {
            stdogi = getImage("DogyFaces");
            stcamera = getImage("Camera");
            stfall = getImage("Fall");
            stflower = getImage("Flower");
            stfood = getImage("Food");
            stlove = getImage("Love");

        } catch (IOException e) {
            e.printStackTrace();
        }
        // The dog-face folder is the starting list, matching code 1 set just below.
        FlowerAdpt adapter = new FlowerAdpt(getApplicationContext(), new ArrayList<String>(Arrays.asList(stdogi)));
        tattooGrid.setAdapter(adapter);

        selectedCategory = 1;
        Utils.category = 1;

        // Worked case: position 38, the 39th cell, is accepted offline; position 39 is accepted
        // only while isNetworkAvailable returns true, otherwise showdilog opens and the activity
        // stays open.
        tattooGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // items past index 38 need a network connection
                if (!(position > 38) || (isNetworkAvailable() && position > 38)) {
                    // Only the Utils field of the current category is written; the other five keep
                    // any earlier picks.
                    if (selectedCategory == 1) {
                        Utils.Selectedog = stdogi[position];
                    }
                    if (selectedCategory == 2) {
                        Utils.SelectedCamera = stcamera[position];
                    }
                    if (selectedCategory == 3) {
                        Utils.Selectedfall = stfall[position];
                    }
                    if (selectedCategory == 4) {
                        Utils.Selectedflower = stflower[position];
                    }
                    if (selectedCategory == 5) {
                        Utils.Selectedfood = stfood[position];
                    }
                    if (selectedCategory == 6) {
                        Utils.Selectedlove = stlove[position];
                    }
                    // RESULT_OK tells the caller a new pick is waiting in Utils; no data intent is
                    // attached.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showdilog();
                }


            }
        });

    }

    /**
     * Binds the grid and the back button; the back button goes through onBackPressed, which closes
     * without setResult, so the caller receives RESULT_CANCELED.
     */
    private void FindViews() {
        tattooGrid = (GridView) findViewById(R.id.tattooGrid);
        back = (ImageView) findViewById(R.id.btnBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });
    }


    /**
     * True only when the system reports an active network that is connected; having no active
     * network counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Returns the entry names inside the given assets folder; AssetManager.list throws IOException
     * when the assets cannot be read.
     */
    private String[] getImage(String folderName) throws IOException {

        AssetManager assetManager = getAssets();
        return assetManager.list(folderName);

    }


    /**
     * Shows a full-screen translucent dialog built from edt_custome_dilog; its button3 only
     * dismisses it, leaving the grid and the current category unchanged.
     */
    public void showdilog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.edt_custome_dilog, null);
        dialog.setContentView(v);
        dialog.show();
        v.findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });


    }
}
