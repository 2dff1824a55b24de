/*
 * Base fragment that takes its layout resource in the constructor and binds the host activity as
 * its DataListener on attach. Its optimize method first tells the host that optimization has
 * started and then runs the subclass's onOptimize. The views cache is emptied each time the
 * fragment's view is destroyed.
 */
package app.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import listener.DataListener;

public abstract class BaseFragment extends Fragment {
    protected DataListener dataPasser;

    public Map<Integer, View> views = new LinkedHashMap<>();

    public BaseFragment(int layoutResId) {
        super(layoutResId);
    }

    public void clearViews() {
        views.clear();
    }

    protected abstract void onOptimize();

    public final void optimize() {
        // The host receives the OPTIMIZATION flag before any subclass work starts. This call
        // throws if onAttach has not yet set the listener.
        getDataPasser().onDataReceived("OPTIMIZATION", Boolean.TRUE);
        onOptimize();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The host activity must implement DataListener, or the cast below throws
        // ClassCastException.
        super.onAttach(context);
        // The host activity passes data for this fragment
        setDataPasser((DataListener) context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("DEV_TAG", "Called onResume");
    }

    protected final int getColor(int resId){
        return ContextCompat.getColor(requireContext(), resId);
    }

    protected final DataListener getDataPasser() {
        DataListener dataListener = dataPasser;
        if (dataListener != null) {
            return dataListener;
        }
        // Works like a Kotlin lateinit property: this call throws, so the null return below is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("dataPasser");
        return null;
    }

    protected final void setDataPasser(DataListener dataListener) {
        Intrinsics.checkNotNullParameter(dataListener, "<set-?>");
        dataPasser = dataListener;
    }
}
