package com.zenlatia.battle.combat;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ActivityWebview extends WebView {

    public ActivityWebview(Context context) {
        super(context);
    }

    public ActivityWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityWebview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


}
