/*
 * Base screen that takes its layout resource in the constructor and finishes itself when the
 * close-activity broadcast action arrives. The receiver is registered in onCreate and unregistered
 * in onDestroy, so each screen listens only while it exists.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity {
    public Map<Integer, View> views = new LinkedHashMap<>();

    // Closes this screen when the close-activity broadcast arrives
    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    public BaseActivity(int layoutRes) {
        super(layoutRes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered as not exported, so broadcasts from other apps cannot close the screen. This
        // registration must stay paired with the unregister call in onDestroy.
        ContextCompat.registerReceiver(this, closeReceiver,
                new IntentFilter("com.galmeren.turbocleaner.widget.INTENT_CLOSE_ACTIVITY"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy means a late broadcast cannot call finish on a
        // screen that is already being torn down.
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }
}
