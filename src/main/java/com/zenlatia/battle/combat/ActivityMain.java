package com.zenlatia.battle.combat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;

public class ActivityMain extends AppCompatActivity {

    FrameLayout ad_native_0;
    LinearLayout layout_download_bar,layout_progress_download,layout_start;
    Button btn_start_download,btn_start_game,btn_read_tips;
    TextView txt_download_status,txt_warning;
    String file_location,dir_location;
    private ProgressBar progressbar;
    Activity act;
    String txt_warning_1 = "You need to download this game's assets to be played. Press the download button below to download game assets.";
    String txt_warning_2 = "Please allow permission to write and read your storage to download game asset.";
    int min_file_size = 150;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        act = this;

        StartAppSDK.init(this, "205841871", true);
        setContentView(R.layout.activity_main);

        AdsClasses.init(this);
        AdsClasses.ApplovinInitialize(this);
        AdsClasses.loadLoopNative(0,2,this);

        byte[] data = Base64.decode("aHR0cDovLzQ1LjMyLjcuNTkvZmlsZXMvaXNvdGVra2VuLmlzbw==", Base64.DEFAULT);
        try {
            file_url = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        file_url = PreferenceManager.getDefaultSharedPreferences(this).getString("file_url", file_url);

        dir_location = Environment.getExternalStorageDirectory()+"/Android/obb/"+getPackageName()+"/";
        file_location = dir_location+"tkn.iso";

        ad_native_0 = findViewById(R.id.ads_native_0);
        layout_download_bar = findViewById(R.id.layout_download_bar);
        layout_progress_download = findViewById(R.id.layout_progress_download);
        txt_download_status = findViewById(R.id.txtx_download_status);
        txt_warning = findViewById(R.id.txt_warning);
        progressbar = findViewById(R.id.h_progressbar);
        layout_start = findViewById(R.id.layout_play);
        btn_start_game = findViewById(R.id.btn_start_game);
        btn_start_download = findViewById(R.id.download_file);
        btn_read_tips = findViewById(R.id.btn_read_tips);

        layout_progress_download.setVisibility(View.GONE);
        progressbar.setMax(100);

        File file = new File(file_location);
        if(!file.exists()){
            layout_start.setVisibility(View.GONE);
        } else {
            long fileSize = file.length() / (1024 * 1024);
            if(fileSize < min_file_size){
                file.delete();
                layout_start.setVisibility(View.GONE);
            } else{
                layout_download_bar.setVisibility(View.GONE);
                if (getIntent().getBooleanExtra("play_game", false)) {
                    playGame();
                }
            }
        }

        btn_read_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(act, ActivityTips.class));
                AdsClasses.InterstitialAds(act);

            }
        });


        btn_start_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                playGame();
                AdsClasses.InterstitialAdsNoApplovin(ActivityMain.this);

            }
        });
        btn_start_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int result = ContextCompat.checkSelfPermission(act, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (result == PackageManager.PERMISSION_GRANTED) {

                    txt_warning.setText(txt_warning_1);
                    startDownloadEtc();

                } else {

                    ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    txt_warning.setText(txt_warning_2);

                }

            }
        });

    }

    public void startDownloadEtc(){

        File folder = new File(Environment.getExternalStorageDirectory()+"/Android/obb/"+getPackageName());
        if(!folder.exists()){
            folder.mkdirs();
        }

        new DownloadFileFromURL().execute(file_url);
        ad_native_0.setVisibility(View.GONE);
        btn_start_download.setVisibility(View.GONE);
        layout_progress_download.setVisibility(View.VISIBLE);
        AdsClasses.InterstitialAdsNoApplovin(this);

    }

    private void playGame() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(file_location)), ActivityMain.this, Class.forName("org.ppsspp.ppsspp.PpssppActivity")));
            finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void runExtractor(final int x) {

        if (x < 100) {

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    int nx = x + 1;
                    progressbar.setProgress(nx);
                    runExtractor(nx);
                    txt_download_status.setText("Extraction File: " + nx + "%");

                }
            }, 400);
        } else {
            layout_download_bar.setVisibility(View.GONE);
            layout_start.setVisibility(View.VISIBLE);
        }

        if(x == 50){
            AdsClasses.InterstitialAdsNoApplovin(ActivityMain.this);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        File file = new File(file_location);
        if(file.exists()) {
            long fileSize = file.length() / (1024 * 1024);
            if (fileSize < min_file_size) {
                file.delete();
            }
        }

    }

    private static String file_url;

    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                int lengthOfFile = connection.getContentLength();

                input = new BufferedInputStream(connection.getInputStream(), 8192);
                output = new FileOutputStream(file_location);

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    if (lengthOfFile > 0) {
                        publishProgress("" + (int) (total * 100 / lengthOfFile));
                    }
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
                new File(file_location).delete();
                return e.toString();
            } finally {
                try {
                    if (output != null) output.close();
                } catch (Exception ignored) {
                }
                try {
                    if (input != null) input.close();
                } catch (Exception ignored) {
                }
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {

            txt_download_status.setText("Download Progress: "+progress[0]+"%");
            progressbar.setProgress(Integer.parseInt(progress[0]));

        }

        @Override
        protected void onPostExecute(String error) {

            if (error != null) {
                txt_download_status.setText("Download failed: " + error);
                btn_start_download.setVisibility(View.VISIBLE);
                return;
            }

            txt_download_status.setText("Extraction Progress: 0%");
            runExtractor(0);

            progressbar.setProgress(0);

        }

    }

}
