/*
 * Full-screen pager over the saved images listed in GallaryActivity.listFile, opened at
 * Utils.position, with delete, share and back buttons. onCreate decodes every file into its own
 * ImageView before building the pager, so all bitmaps are held in memory at once. The delete and
 * share buttons are rebound to the current page's file from onPageScrolled, and once by hand for
 * the starting page. Deleting a file asks the media scanner to rescan it, then starts the gallery
 * screen again and closes this one.
 */
package app.lock.photo.editor.photomkaer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyimageActivity extends Activity {
    List<ImageView> images;
     String imagePath;
    ImageView imageView;
    int index;
     static final int DRAG = 6;
     static final int NONE = 5;
    static final int ZOOM = 7;
    ViewPager viewPager;
    Bitmap icon;
    RelativeLayout flEditor;
    TextView titleView;
    Context context;
    int dili, dilip, idq, position1;
    TextView id1;
    Matrix savedMatrix = new Matrix();
    PointF start = new PointF();
    int mode = DRAG;
    float[] lastEvent = null;
    PointF mid = new PointF();
    float d = 0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myimage);

        flEditor=(RelativeLayout)findViewById(R.id.shre);



        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
        imageAdapter adapter = new imageAdapter(this);

        titleView = (TextView) findViewById(R.id.textView1);
        Typeface tfTop =
                Typeface.createFromAsset(getAssets(),"font/AvenirLTStd-Medium.otf");
        titleView.setTypeface(tfTop);

        images = new ArrayList<ImageView>();
        index=0;
        // Reads listFile by the adapter's count, so listFile must hold at least that many entries.
        while (index < adapter.getCount()) {
            imageView = new ImageView(this);
            // CENTER shows each bitmap at its own size without scaling, cropped when it is larger
            // than the page.
            imageView.setScaleType(ScaleType.CENTER);



            images.add(imageView);

            imagePath = GallaryActivity.listFile[index].toString();
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            // Decoded at full size; a file that cannot be decoded yields null and an empty page.
            Bitmap bm = BitmapFactory.decodeFile(imagePath, bmOptions);
            imageView.setImageBitmap(bm);


        index++;
        }

        ImagePagerAdapter pageradapter = new ImagePagerAdapter(images);

        viewPager = (ViewPager) findViewById(R.id.pager);

        viewPager.setAdapter(pageradapter);
        // Comes after setAdapter so the pager already has pages to jump to.
        viewPager.setCurrentItem(Utils.position);
        OnPageChangeListener pageListener = new OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @SuppressWarnings("unused")
            @Override
            public void onPageScrolled(final int position, float positionOffset,
                                       int positionOffsetPixels) {
                // Here position is the first visible page, so once a swipe settles the buttons
                // point at the page shown; each call replaces the previous listeners.
                ImageView delete = (ImageView) findViewById(R.id.deleteImageview);
                delete.setOnClickListener(new OnClickListener() {
                    // The File is fixed when the listener is built, naming the file of that page
                    // at that moment.
                    File fdelete = new File(GallaryActivity.listFile[position].toString());

                    @SuppressLint("ShowToast")
                    @Override
                    public void onClick(View v) {
                        // Nothing happens when the file is already gone.
                        if (fdelete.exists()) {

                            fdelete.delete();
                            // The media scan broadcast for the deleted path lets the media store
                            // catch up; then the gallery screen is started again and this activity
                            // finishes.
                            Intent mediaScanIntent = new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri contentUri = Uri.fromFile(fdelete);
                            mediaScanIntent.setData(contentUri);
                            MyimageActivity.this.sendBroadcast(mediaScanIntent);

                            Intent galleryIntent = new Intent(MyimageActivity.this,
                                    GallaryActivity.class);
                            startActivity(galleryIntent);
                            finish();
                        }
                    }

                });


                ImageView shareButton = (ImageView) findViewById(R.id.viewpagerbackimageView11);
                shareButton
                        .setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                String appnameString = getResources().getString(R.string.app_name);
                                // Sends the file's URI, typed image/jpg, through the system
                                // chooser, with the app name as the subject.
                                final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, appnameString);
                                Uri uri = Uri.fromFile(new File(GallaryActivity.listFile[position].toString()));

                                sharingIntent.setType("image/jpg");
                                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                startActivity(Intent.createChooser(sharingIntent, "Share Image"));

                            }
                        });

            }


        };
        viewPager.setOnPageChangeListener(pageListener);
        // The pager reports no scroll for the page it opens on, so its buttons are set up here.
        pageListener.onPageScrolled(Utils.position, 0, 0);


        ImageView backButton = (ImageView) findViewById(R.id.backpressedd111);
        backButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });



    }



    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
    }



}
