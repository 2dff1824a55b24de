/*
 * Each property calls findViewById afresh on every access and caches nothing, and finds its view
 * only once activity_optimization is the activity's content view.
 */
package kotlinx.android.synthetic.main.activity_optimization

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galmeren.turbocleaner.R
import com.galmeren.turbocleaner.custom.waves.BoostedWaveView

// The view accessors of layout activity_optimization that the Kotlin Android Extensions plugin
// used to generate (the plugin is gone from current Kotlin), written as findViewById lookups.

val Activity.recyclerView: RecyclerView
    get() = findViewById(R.id.recyclerView)

/**
 * The getter casts to the declared type, so the element with this id must be a BoostedWaveView or
 * the access throws ClassCastException.
 */
val Activity.waveHumidity: BoostedWaveView
    get() = findViewById(R.id.waveHumidity)

val Activity.modeIconForeground: ImageView
    get() = findViewById(R.id.modeIconForeground)

val Activity.modeIconBackground: ImageView
    get() = findViewById(R.id.modeIconBackground)

val Activity.optToolbarTitle: TextView
    get() = findViewById(R.id.optToolbarTitle)
