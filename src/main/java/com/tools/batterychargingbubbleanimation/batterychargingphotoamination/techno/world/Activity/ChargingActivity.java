/*
 * Drives a settings screen for charging animations. Two toggles that exclude each other start
 * either the charging service through ChargeModeHelper or ChargeService directly. Checkboxes
 * choose an animation mode, which is written to the static ChargeModeHelper.mode and saved in the
 * default SharedPreferences. onCreate restores the switch and checkbox states from those
 * preferences before it attaches any listener. It then copies the bundled Gif, Bubble and
 * Background assets into internal storage and lists them in three-column grids. Picking a photo
 * runs a chain: a storage permission check, a gallery pick with request code 101, a UCrop crop
 * into the cache directory, and finally the cropped Uri is saved and handed to WavesActivity.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.charge.mode.helper.ChargeModeHelper;
import app.gif.picker.BackgroundAdapter;
import app.gif.picker.GifAdapter;
import app.gif.picker.GifAdapter2;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.R;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Service.ChargeService;
import app.gif.prefs.PhotoGifPrefs;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the views and the three path lists behind the grids, and passes itself to each adapter as
 * the pick listener.
 */
public class ChargingActivity extends AppCompatActivity implements GifAdapter2.GifListener, GifAdapter.GifPickListener, BackgroundAdapter.BackgroundPickListener {

    public RelativeLayout bgRelative,serviceRelative,photoServiceRelative,gifRelative,bubbleRelative;
    public ImageView backButton,settingButton,previewImage;
    public CheckBox defaultCheck;
    public CheckBox bubbleCheck;
    public CheckBox photoCheck,bgCheck;
    public ToggleButton serviceSwitch,photoServiceSwitch;
    public RecyclerView gifList;
    public GifAdapter2 gifAdapter;
    public RecyclerView bgList;
    public RecyclerView bubbleList;
    public GifAdapter bubbleAdapter;
    /**
     * Absolute paths under getFilesDir(), in asset-list order, with one entry for each GIF asset
     * whose input and output streams both opened.
     */
    public List<String> gifPaths = new ArrayList<>();
    public List<String> bgPaths = new ArrayList<>();
    public List<String> bubblePaths = new ArrayList<>();
    /**
     * Overwritten by every asset copy, so after onCreate it holds the path of the last file that
     * was processed.
     */
    public String lastImagePath;

    public PhotoGifPrefs preferenceHelper;
    /**
     * Base name for the crop target, so every crop writes CropImage.png in the cache directory and
     * replaces the previous one.
     */
    public String cropFileName = "CropImage";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charging);

        preferenceHelper = new PhotoGifPrefs(this);

        defaultCheck=findViewById(R.id.default_check);
        bubbleCheck=findViewById(R.id.bubble_check);
        photoCheck=findViewById(R.id.photo_check);
        bgCheck=findViewById(R.id.bg_check);
        gifRelative=findViewById(R.id.gif_relative);
        bubbleRelative=findViewById(R.id.bubble_rl);
        gifList=findViewById(R.id.gif_list);
        bgList=findViewById(R.id.bg_list);
        bubbleList=findViewById(R.id.bubble_list);
        TextView defaultText = (TextView)findViewById(R.id.txt_default);
        TextView bubbleText = (TextView)findViewById(R.id.txt_bubble);
        serviceSwitch=findViewById(R.id.switch_service);
        photoServiceSwitch=findViewById(R.id.switch_photo_service);
        backButton=findViewById(R.id.back);
        settingButton=findViewById(R.id.setting);
        previewImage=findViewById(R.id.img_view);
        photoServiceRelative=findViewById(R.id.r2);
        serviceRelative=findViewById(R.id.r1);
        bgRelative=findViewById(R.id.bg_rl);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getApplicationContext(),SpeechSettingActivity.class);
                startActivity(i);

            }
        });



        // The default SharedPreferences store the screen state under short keys: "bool" for the
        // photo service, "b" for the charging service, "check" for GIF mode, "b_check" for bubble
        // mode and "bg_check" for the background. Missing keys read as false, so a first launch
        // shows everything off.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ChargingActivity.this);


        boolean photoServiceChecked=prefs.getBoolean("bool", false);
        boolean serviceChecked=prefs.getBoolean("b", false);
        boolean gifChecked=prefs.getBoolean("check", false);
        boolean bubbleChecked=prefs.getBoolean("b_check", false);
        boolean bgChecked=prefs.getBoolean("bg_check", false);

        // State is restored here, before any listener is attached, so these setChecked calls
        // neither start services nor rewrite preferences.
        if(photoServiceChecked){
            photoServiceSwitch.setChecked( true );
            photoServiceSwitch.setBackgroundResource(R.drawable.toggle_on);
            photoServiceRelative.setVisibility(View.VISIBLE);

            if(bgChecked){
                bgRelative.setVisibility(View.VISIBLE);
            }

        }else {

            photoServiceSwitch.setChecked( false );
            photoServiceSwitch.setBackgroundResource(R.drawable.toggle_off);
            photoServiceRelative.setVisibility(View.GONE);

        }

        if(serviceChecked){

            serviceSwitch.setChecked(true);
            serviceSwitch.setBackgroundResource(R.drawable.toggle_on);
            serviceRelative.setVisibility(View.VISIBLE);

            // Bubble takes priority: if "b_check" and "check" are both stored as true, only the
            // bubble panel is shown.
            if (bubbleChecked){
                bubbleRelative.setVisibility(View.VISIBLE);
                gifRelative.setVisibility(View.GONE);

            }else if(gifChecked){
                gifRelative.setVisibility(View.VISIBLE);
                bubbleRelative.setVisibility(View.GONE);

            }else{
                gifRelative.setVisibility(View.GONE);
                bubbleRelative.setVisibility(View.GONE);
            }

        }else {
            serviceSwitch.setChecked(false);
            serviceSwitch.setBackgroundResource(R.drawable.toggle_off);
            serviceRelative.setVisibility(View.GONE);

        }

        // These two blocks run in order so the bubble result wins. With both flags true,
        // defaultCheck is set here and then cleared by the next block.
        if(gifChecked){
            defaultCheck.setChecked(true);
            bubbleCheck.setChecked(false);

        }else{
            defaultCheck.setChecked(false);
        }

        if(bubbleChecked){
            bubbleCheck.setChecked(true);
            defaultCheck.setChecked(false);

        }else{
            bubbleCheck.setChecked(false);

        }

        if(bgChecked){
            bgCheck.setChecked( true );
        }else{
            bgCheck.setChecked(false);
        }



        // Each switch turns the other off through setChecked, which fires the other switch's
        // listener only when its state actually changes. The "b" key is written whichever way this
        // switch goes.
        serviceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(b){

                    // Keep this order: the flag is set and the service stopped, then cleared and the
                    // service started.
                    // saveMarkAll runs after both calls.
                    preferenceHelper.setStopService(true);
                    ChargeModeHelper.stopChargingService(ChargingActivity.this);

                    preferenceHelper.setStopService(false);
                    ChargeModeHelper.startChargingService(ChargingActivity.this);

                    saveMarkAll();
                    serviceRelative.setVisibility(View.VISIBLE);
                    photoServiceRelative.setVisibility(View.GONE);

                    // Both reads use the same default preferences file, so the panel chosen here
                    // matches the one onCreate would choose.
                    boolean bubbleOn=PreferenceManager.getDefaultSharedPreferences(ChargingActivity.this).getBoolean("b_check", false);
                    boolean gifOn=prefs.getBoolean("check", false);

                    if(bubbleOn){
                        bubbleRelative.setVisibility(View.VISIBLE);
                        gifRelative.setVisibility(View.GONE);

                    }else if(gifOn){
                        gifRelative.setVisibility(View.VISIBLE);
                        bubbleRelative.setVisibility(View.GONE);

                    }else{
                        gifRelative.setVisibility(View.GONE);
                        bubbleRelative.setVisibility(View.GONE);
                    }

                    serviceSwitch.setBackgroundResource(R.drawable.toggle_on);

                    // If the photo switch was on, this fires its off branch, which stops
                    // ChargeService and stores "bool" as false.
                    photoServiceSwitch.setChecked(false);
                    bgRelative.setVisibility(View.GONE);

                }else{
                    // Off: only the stop half of the restart sequence runs, and the service, GIF
                    // and bubble panels are all hidden.
                    preferenceHelper.setStopService(true);
                    ChargeModeHelper.stopChargingService(ChargingActivity.this);
                    saveMarkAll();
                    serviceRelative.setVisibility(View.GONE);
                    gifRelative.setVisibility(View.GONE);
                    bubbleRelative.setVisibility(View.GONE);

                    serviceSwitch.setBackgroundResource(R.drawable.toggle_off);
                }


                //======service prefs=================
                final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ChargingActivity.this);
                SharedPreferences.Editor editor=prefs.edit();

                editor.putBoolean("b", b);
                editor.apply();

            }
        });

        // Starts or stops ChargeService directly with foreground start and stop actions rather
        // than through ChargeModeHelper, then stores the state under "bool".
        photoServiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(b){
                    serviceRelative.setVisibility(View.GONE);
                    photoServiceRelative.setVisibility(View.VISIBLE);
                    // If the charging switch was on, this fires its off branch, which stops that
                    // service, so this screen does not leave both switches on.
                    serviceSwitch.setChecked(false);

                    boolean bgOn=PreferenceManager.getDefaultSharedPreferences(ChargingActivity.this).getBoolean("bg_check", false);


                    // The background panel is shown only if a background was chosen earlier; when
                    // the flag is false, the visibility is left as it was.
                    if(bgOn){
                        bgRelative.setVisibility(View.VISIBLE);
                    }

                    gifRelative.setVisibility(View.GONE);
                    bubbleRelative.setVisibility(View.GONE);

                    photoServiceSwitch.setBackgroundResource(R.drawable.toggle_on);


                    final Intent intent = new Intent(ChargingActivity.this, ChargeService.class);
                    intent.setAction("android.intent.action.ACTION_STARTFOREGROUND_ACTION");
                    startService(intent);


                }else{

                    photoServiceRelative.setVisibility(View.GONE);
                    bgRelative.setVisibility(View.GONE);
                    photoServiceSwitch.setBackgroundResource(R.drawable.toggle_off);


                    Intent intent = new Intent(ChargingActivity.this, ChargeService.class);
                    intent.setAction("android.intent.action.ACTION_STOPFOREGROUND_ACTION");
                    stopService(intent);
                }

                //======service prefs=================
                final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ChargingActivity.this);
                SharedPreferences.Editor editor=prefs.edit();

                editor.putBoolean("bool", b);
                editor.apply();
            }
        });

        // Sets mode 2 and unchecks the background option, whose listener then stores "bg_check" as
        // false. This checkbox's own state is never saved, and unchecking it does nothing.
        photoCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    ChargeModeHelper.mode = 2;
                    // The box is already checked at this point, so this call does not fire the
                    // listener again.
                    photoCheck.setChecked(true);
                    bgCheck.setChecked(false);
                    bgRelative.setVisibility(View.GONE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The picker opens only when both storage permissions are already held.
                        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED ||
                                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {

                            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE};

                            // Request code 101 is also used for the gallery pick. Permission
                            // results arrive in onRequestPermissionsResult and image results in
                            // onActivityResult, so the two do not collide.
                            requestPermissions(permissions, 101);

                        } else {
                            openImagePicker();
                            // Turns the charging switch off, which fires its off branch and stops
                            // the charging service.
                            serviceSwitch.setChecked(false);
                        }
                    } else {
                        // Below API 23, storage permissions are granted at install time, so the
                        // picker opens directly.
                        openImagePicker();
                        serviceSwitch.setChecked(false);

                    }
                }


            }
        });

        // Mode 4. Checking it unchecks photoCheck, whose listener has no off branch, and the
        // choice is saved under "bg_check".
        bgCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(b){
                    ChargeModeHelper.mode = 4;
                    bgCheck.setChecked(true);

                    photoCheck.setChecked(false);

                    bgRelative.setVisibility(View.VISIBLE);
                }else{
                    bgRelative.setVisibility(View.GONE);

                }

                final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ChargingActivity.this);
                SharedPreferences.Editor editor=prefs.edit();

                editor.putBoolean("bg_check", b);
                editor.apply();
            }
        });

        // copy the bundled assets into internal storage and list them in the grids
        String[] files = null;
        // Each asset folder is copied flat into getFilesDir() under the bare file name. A name
        // used in two folders therefore ends as one file holding the later folder's copy, while
        // both lists keep that same path.
        AssetManager assetManager = getAssets();

        try {
            files = assetManager.list("Gif");

        } catch (IOException ex) {
            Log.e("tag", ex.getMessage());
        }

        // Runs on every onCreate. FileOutputStream truncates an existing file, so each launch
        // rewrites every copy.
        for(String _file : files){
            System.out.println("File name => "+_file);
            InputStream istr;
            try {
                istr = assetManager.open("Gif/"+_file);
                OutputStream myOutput = new FileOutputStream(getFilesDir() + "/" + _file);

                // The path is listed as soon as the output file opens, before any bytes are
                // copied. An exception during the copy therefore still leaves the entry in the
                // grid.
                lastImagePath = getFilesDir().getPath()+File.separator+_file;
                gifPaths.add(lastImagePath);
                // A new adapter and a three-column layout are set for each file, so after the loop
                // the grid is bound to an adapter over the full list.
                gifAdapter = new GifAdapter2(this, gifPaths, this);
                gifList.setLayoutManager(new GridLayoutManager(this, 3));
                gifList.setAdapter(gifAdapter);

                // Copies in 1024-byte chunks until read returns -1 at the end of the stream; a
                // 2500-byte asset is written as 1024, 1024 and 452 bytes.
                byte[] buffer = new byte[1024];
                int read;

                while ((read = istr.read(buffer)) != -1) {
                    myOutput.write(buffer, 0, read);
                }

                istr.close();
                myOutput.flush();
                myOutput.close();

            } catch (Exception e) {
                // A failure on one file is logged, and the loop moves on to the next file.
                Log.e("tag", e.getMessage());
            }


        }


        String[] files2 = null;
        AssetManager assetManager2 = getAssets();

        try {
            files2 = assetManager2.list("Bubble");
        } catch (IOException ex) {
            Log.e("tag", ex.getMessage());
        }

        // The same copy as the GIF loop, but these paths feed GifAdapter instead of GifAdapter2.
        for(String _file : files2){
            System.out.println("File name => "+_file);
            InputStream istr;
            try {
                istr = assetManager2.open("Bubble/"+_file);
                OutputStream myOutput = new FileOutputStream(getFilesDir() + "/" + _file);

                lastImagePath = getFilesDir().getPath()+File.separator+_file;
                bubblePaths.add(lastImagePath);
                bubbleAdapter = new GifAdapter(this, bubblePaths, this);
                bubbleList.setLayoutManager(new GridLayoutManager(this, 3));
                bubbleList.setAdapter(bubbleAdapter);

                byte[] buffer = new byte[1024];
                int read;

                while ((read = istr.read(buffer)) != -1) {
                    myOutput.write(buffer, 0, read);
                }

                istr.close();
                myOutput.flush();
                myOutput.close();

            } catch (Exception e) {
                Log.e("tag", e.getMessage());
            }

        }


        String[] files3 = null;
        AssetManager assetManager3 = getAssets();

        try {
            files3 = assetManager3.list("Background");

        } catch (IOException ex) {
            Log.e("tag", ex.getMessage());
        }

        // The same copy again. Here the adapter is a local variable and is not kept in a field.
        for(String _file : files3){
            System.out.println("File name => "+_file);
            InputStream istr;
            try {
                istr = assetManager3.open("Background/"+_file);
                OutputStream myOutput = new FileOutputStream(getFilesDir() + "/" + _file);

                lastImagePath = getFilesDir().getPath()+File.separator+_file;
                bgPaths.add(lastImagePath);
                BackgroundAdapter bgadapter = new BackgroundAdapter(this, bgPaths, this);
                bgList.setLayoutManager(new GridLayoutManager(this, 3));
                bgList.setAdapter(bgadapter);

                byte[] buffer = new byte[1024];
                int read;

                while ((read = istr.read(buffer)) != -1) {
                    myOutput.write(buffer, 0, read);
                }

                istr.close();
                myOutput.flush();
                myOutput.close();

            } catch (Exception e) {
                Log.e("tag", e.getMessage());
            }

        }


        //=====================GIF===================================//

        defaultCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Mode 1. Checking it unchecks bubbleCheck, whose off branch hides the bubble
                // panel and stores "b_check" as false, so the two modes stay exclusive.
                if(b){
                    ChargeModeHelper.mode = 1;
                    bubbleCheck.setChecked(false);
                    gifRelative.setVisibility(View.VISIBLE);



                }else{

                    gifRelative.setVisibility(View.GONE);


                }

                //======gif prefs=================
                final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ChargingActivity.this);
                SharedPreferences.Editor editor=prefs.edit();

                editor.putBoolean("check", b);
                editor.apply();
            }
        });

        bubbleCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Mode 3, the mirror of the GIF option: checking it unchecks defaultCheck, whose
                // listener then stores "check" as false.
                if(b){
                    ChargeModeHelper.mode = 3;
                    defaultCheck.setChecked(false);
                    gifRelative.setVisibility(View.GONE);
                    bubbleRelative.setVisibility(View.VISIBLE);



                }else{

                    bubbleRelative.setVisibility(View.GONE);


                }

                //======gif prefs=================
                final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ChargingActivity.this);
                SharedPreferences.Editor editor=prefs.edit();

                editor.putBoolean("b_check", b);
                editor.apply();
            }
        });



    }


    /**
     * Stores "markall" as 0 when the helper's preferences hold "battery_photo_StopService" as
     * true, and as 1 otherwise; a missing key reads as false and gives 1. commit writes
     * synchronously, so the value is saved before the calling listener continues.
     */
    public void saveMarkAll(){

        int markAll;
        if(preferenceHelper.preferences.getBoolean("battery_photo_StopService", false))
            markAll = 0;
        else
            markAll = 1;
        preferenceHelper.editor.putInt("markall", markAll);
        preferenceHelper.editor.commit();
    }

    /**
     * Handles two results in turn: the gallery pick (101) starts UCrop, and UCrop's own result
     * then saves the cropped Uri and opens WavesActivity. The three checks are independent ifs,
     * and each one tests the incoming result on its own.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 101) {
            Uri uri = data.getData();
            Log.d("image", "=== " + uri);

            // The file name is fixed, so each new crop overwrites the last cropped image in the
            // cache directory.
            String filename = cropFileName + ".png";
            Log.d("uri", "-- " + filename);

            UCrop.Options options = new UCrop.Options();
            options.setActiveControlsWidgetColor(Color.parseColor("#7f39f8"));
            options.setToolbarWidgetColor(Color.parseColor("#ffffff"));
            options.setStatusBarColor(Color.parseColor("#7f39f8"));
            options.setToolbarColor(Color.parseColor("#7f39f8"));

            // Keeps the picked image's aspect ratio. The crop result comes back to this method
            // with UCrop.REQUEST_CROP.
            UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), filename)))
                    .useSourceImageAspectRatio()
                    .withOptions(options)
                    .start(ChargingActivity.this);
        }


        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                final Uri resultUri = UCrop.getOutput(data);
                Intent intent=new Intent(getApplicationContext(),WavesActivity.class);
                // Uri is Parcelable, so it goes into the intent as a Uri extra, not as a string.
                intent.putExtra("imagePath",resultUri);

                // The path is saved in a separate named preferences file, not the default one used
                // for the switches. commit finishes the write before WavesActivity is started.
                SharedPreferences prefs = getSharedPreferences("BatteryChargingPhoto", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("main_image_path", String.valueOf(resultUri));
                editor.commit();

                startActivity(intent);


            }
        }

        // Only fills in the error's stack trace; nothing is logged or shown to the user.
        if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data).fillInStackTrace();
        }


    }

    /**
     * ACTION_PICK over external image content. The chosen item's content Uri comes back to
     * onActivityResult under code 101.
     */
    public void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);


        startActivityForResult(intent, 101);

    }


    /**
     * Only the first result is checked, which is READ_EXTERNAL_STORAGE because it is listed first.
     * The length guard covers an empty result array; on a grant the picker opens, and otherwise a
     * toast is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImagePicker();
            } else {
                Toast.makeText(this, "Permission denied...!", Toast.LENGTH_SHORT).show();
            }
        }


    }



}
