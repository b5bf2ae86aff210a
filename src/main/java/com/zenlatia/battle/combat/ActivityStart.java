package com.zenlatia.battle.combat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class ActivityStart extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StartAppSDK.init(this, "205841871", true);
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.USER_DEFINED)
                        .setCustomScreen(R.layout.activity_splash));

        setContentView(R.layout.activity_start);



        AdsClasses.init(this);
        AdsClasses.ApplovinInitialize(this);
        AdsClasses.loadLoopNative(0,1,this);

        Button start = findViewById(R.id.btn_start_game);
        Button howplay = findViewById(R.id.btn_how_to_play);
        Button playgame = findViewById(R.id.btn_paly_game);
        Button shareit = findViewById(R.id.btn_share_friend);
        Button aboutus = findViewById(R.id.btn_about_us);
        Button tips = findViewById(R.id.btn_tips_trick);

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(ActivityStart.this, ActivityMain.class));
                AdsClasses.InterstitialAdsNoApplovin(ActivityStart.this);
                finish();

            }
        });

        howplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(ActivityStart.this, ActivityHowPlay.class));
                AdsClasses.InterstitialAdsNoApplovin(ActivityStart.this);
                finish();

            }
        });

        playgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(ActivityStart.this, ActivityMain.class);
                i.putExtra("play_game",true);
                startActivity(i);
                AdsClasses.InterstitialAdsNoApplovin(ActivityStart.this);

            }
        });

        aboutus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(ActivityStart.this, ActivityAbout.class));
                AdsClasses.InterstitialAdsNoApplovin(ActivityStart.this);

            }
        });

        tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(ActivityStart.this, ActivityTips.class));
                AdsClasses.InterstitialAdsNoApplovin(ActivityStart.this);

            }
        });

        shareit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent share_link = new Intent(Intent.ACTION_SEND);
                share_link.setType("text/plain");
                share_link.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                share_link.putExtra(Intent.EXTRA_SUBJECT, "Check it Out \"" + getString(R.string.app_name) + "\"");
                share_link.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName());

                startActivity(Intent.createChooser(share_link, "Share link!"));

            }
        });

    }

}
