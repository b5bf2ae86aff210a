package com.zenlatia.battle.combat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.startapp.android.publish.adsCommon.StartAppSDK;

public class ActivityHowPlay extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StartAppSDK.init(this, "205841871", true);
        setContentView(R.layout.activity_how_pay);

        AdsClasses.init(this);
        AdsClasses.ApplovinInitialize(this);
        AdsClasses.loadLoopNative(0,0,this);

        Button start = findViewById(R.id.btn_start_game);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(ActivityHowPlay.this, ActivityMain.class));
                AdsClasses.InterstitialAdsNoApplovin(ActivityHowPlay.this);
                finish();

            }
        });

    }

}
