package com.solo.familylibrary.familyview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the family library's FamilyActivity (the maker's other apps; not served): a plain
 * screen with its title.
 */
public class FamilyActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, FamilyActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Solo family");
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Solo family");
        setContentView(text);
    }
}
