/*
 * Keeps one shared receiver that turns a battery level into an estimated remaining time and
 * publishes it as a BatteryInfoModel through LiveData. Callers get it with companion.getOrCreate
 * and observe getLevelLiveData. Only a broadcast that arrives while no estimate is held produces
 * one, and reschedule recomputes from the stored level so new random minutes and the current
 * JunkStats savings are applied.
 */
package app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.battery.BatteryInfoModel;
import stats.JunkStats;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryLevelReceiver extends BroadcastReceiver {
    public static final BatteryLevelReceiver.Companion companion = new BatteryLevelReceiver.Companion();
    /**
     * Created lazily by Companion.getOrCreate; the private constructor keeps other code from
     * making more instances.
     */
    private static BatteryLevelReceiver instance;
    /**
     * Null until the first estimate is posted; onReceive and reschedule both test this to decide
     * whether to act.
     */
    private final MutableLiveData<BatteryInfoModel> levelLiveData = new MutableLiveData();

    public static final BatteryLevelReceiver getInstance() {
        return BatteryLevelReceiver.instance;
    }

    public static final void setInstance(BatteryLevelReceiver receiver) {
        instance = receiver;
    }

    public final LiveData<BatteryInfoModel> getLevelLiveData() {
        return levelLiveData;
    }

    private BatteryLevelReceiver() {
    }


    /**
     * Example: level 50 gives battMin 650, so hours are 10 + extraHours and minutes are (650 +
     * extraMinutes) % 60, which is 50 to 56 by default.
     */
    private void postEstimate(int batteryLevel) {
        int extraHours = 0;
        Random random = new Random();
        // extraMinutes is 0 to 6 by default and 0 to 29 when any saving applies.
        int extraMinutes = random.nextInt(7);
        // Thirteen minutes per percent: level 100 gives 1300 minutes, shown as 21 hours plus
        // extraHours. Minutes past 60 wrap: level 50 with 20 extra minutes gives (650 + 20) % 60 =
        // 10, while hours stay 650 / 60 + extraHours.
        int battMin = batteryLevel * 13;
        if (JunkStats.INSTANCE.hasMinorSaving()) {
            extraMinutes = random.nextInt(30);
        }
        // These checks run in order, so the last matching one sets extraHours: major gives 6,
        // medium gives 3, otherwise 0.
        if (JunkStats.INSTANCE.hasMediumSaving()) {
            extraHours = 3;
            extraMinutes = random.nextInt(30);
        }
        if (JunkStats.INSTANCE.hasMajorSaving()) {
            extraHours = 6;
            extraMinutes = random.nextInt(30);
        }
        BatteryInfoModel model = new BatteryInfoModel(batteryLevel,
                battMin / 60 + extraHours, (battMin + extraMinutes) % 60);
        // postValue hands the model to the main thread, so a getValue read right after may still
        // return the previous value.
        levelLiveData.postValue(model);
    }

    /**
     * Does nothing before the first estimate; otherwise repeats the calculation for the stored
     * level with new random extras.
     */
    public final void reschedule() {
        if (levelLiveData.getValue() != null) {
            BatteryInfoModel current = levelLiveData.getValue();
            Intrinsics.checkNotNull(current);
            postEstimate(current.getLevel());
        }

    }


    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // A missing level extra is read as 0.
        int newLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        if (levelLiveData.getValue() == null) {
            postEstimate(newLevel);
        }
    }


    public static final class Companion {
        public final BatteryLevelReceiver getOrCreate() {
            if (BatteryLevelReceiver.getInstance() == null) {
                BatteryLevelReceiver.setInstance(new BatteryLevelReceiver());
            }
            BatteryLevelReceiver receiver = BatteryLevelReceiver.getInstance();
            Intrinsics.checkNotNull(receiver);
            return receiver;
        }

        private Companion() {
        }
    }
}
