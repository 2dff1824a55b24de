/*
 * A dialog fragment shows a title, a message, an action button and a Lottie animation; its action
 * button opens the usage access settings screen. Values go from the Builder through the
 * five-argument constructor into the fragment's arguments bundle. onCreate copies them back into
 * fields, so they survive when the system rebuilds the fragment with the empty constructor.
 * onViewCreated binds them to views found through a per-instance id-to-view cache, and
 * onDestroyView empties that cache so a recreated view never gets stale references.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.galmeren.turbocleaner.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import app.di.ViewIds;

public final class AppManagerDialog extends DialogFragment {
  private String title;
  private String message;
  private String buttonText;
  private int backgroundRes;
  private int animationRes;

  /**
   * The system rebuilds a restored dialog with this constructor; onCreate reads its values back
   * from the arguments.
   */
  public AppManagerDialog() {
    super(R.layout.app_manager_dialog);
  }

  public AppManagerDialog(String title, String message, String buttonText, int backgroundRes, int animationRes) {
    super(R.layout.app_manager_dialog);
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(message, "message");
    Intrinsics.checkNotNullParameter(buttonText, "buttonText");
    Bundle arguments = new Bundle();
    // The texts are packed in the order title, message, button text, and onCreate reads indices 0,
    // 1 and 2 in that same order, so both places must change together.
    arguments.putStringArray("texts", new String[] {title, message, buttonText});
    arguments.putIntArray("resources", new int[] {backgroundRes, animationRes});
    setArguments(arguments);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requireArguments throws IllegalStateException when no bundle was set, and a missing key
    // yields a null array, so the indexing below fails unless the five-argument constructor set
    // the arguments.
    String[] texts = requireArguments().getStringArray("texts");
    int[] resources = requireArguments().getIntArray("resources");
    this.title = texts[0];
    this.message = texts[1];
    this.buttonText = texts[2];
    this.backgroundRes = resources[0];
    this.animationRes = resources[1];
  }

  @Override
  public int getTheme() {
    return R.style.RoundedCornersDialog;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The cache is cleared here because cached views belong to the layout being destroyed and must
    // not be reused after the view is recreated.
    clearViewCache();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    ((TextView) findViewCached(ViewIds.titleText)).setText(title);
    ((TextView) findViewCached(ViewIds.messageText)).setText(message);
    ((TextView) findViewCached(ViewIds.actionButton)).setText(buttonText);
    ((TextView) findViewCached(ViewIds.actionButton)).setBackground(ContextCompat.getDrawable(requireContext(), backgroundRes));
    ((LottieAnimationView) findViewCached(ViewIds.animationView)).setAnimation(animationRes);
    ((ImageView) findViewCached(ViewIds.closeButton)).setOnClickListener(clicked -> onDismissClick(this, clicked));
    ((TextView) findViewCached(ViewIds.actionButton)).setOnClickListener(clicked -> onOpenSettingsClick(this, clicked));
  }

  private static final void onDismissClick(AppManagerDialog dialog, View view) {
    dialog.dismiss();
  }

  /** Opens the usage access settings, for this app when the system can resolve it. */
  private static final void onOpenSettingsClick(AppManagerDialog dialog, View view) {
    Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
    intent.setData(Uri.fromParts("package", dialog.requireContext().getPackageName(), null));
    // resolveActivity returns null when no activity accepts the package-scoped intent, and the
    // fallback then opens the general usage access list without data.
    if (intent.resolveActivity(dialog.requireContext().getPackageManager()) != null) {
      dialog.requireContext().startActivity(intent);
    } else {
      dialog.requireContext().startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }
    dialog.dismiss();
  }

  public static final class Builder {
    private String title;
    private String message;
    private String buttonText;
    /**
     * Integer wrappers let an unset value stay null so build can reject it, where an int would
     * silently default to 0.
     */
    private Integer backgroundRes;
    private Integer animationRes;

    public final Builder setTitle(String title) {
      Intrinsics.checkNotNullParameter(title, "title");
      this.title = title;
      return this;
    }

    public final Builder setMessage(String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      this.message = message;
      return this;
    }

    public final Builder setButtonText(String buttonText) {
      Intrinsics.checkNotNullParameter(buttonText, "buttonText");
      this.buttonText = buttonText;
      return this;
    }

    public final Builder setBackgroundRes(int backgroundRes) {
      this.backgroundRes = backgroundRes;
      return this;
    }

    public final Builder setAnimationRes(int animationRes) {
      this.animationRes = animationRes;
      return this;
    }

    public final AppManagerDialog build() {
      // Each checkNotNull throws NullPointerException for any setter that was never called, so a
      // partly configured builder fails here rather than in the dialog.
      Intrinsics.checkNotNull(title);
      Intrinsics.checkNotNull(message);
      Intrinsics.checkNotNull(buttonText);
      // backgroundRes is drawn as the action button's background.
      Intrinsics.checkNotNull(backgroundRes);
      Intrinsics.checkNotNull(animationRes);
      // The two Integer fields are unboxed to int here, which is safe only because of the null
      // checks above.
      return new AppManagerDialog(title, message, buttonText, backgroundRes, animationRes);
    }
  }

  /**
   * Maps view ids to views found in the current layout and is filled lazily by findViewCached.
   */
  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  public void clearViewCache() {
    this.viewCache.clear();
  }

  /**
   * Only views that are found get cached. A missing id, or a null root from getView(), returns
   * null each time and is looked up again on the next call.
   */
  public View findViewCached(int id) {
    View view = viewCache.get(Integer.valueOf(id));
    if (view == null) {
      View rootView = getView();
      View foundView = rootView != null ? rootView.findViewById(id) : null;
      if (foundView == null) {
        return null;
      }
      viewCache.put(Integer.valueOf(id), foundView);
      view = foundView;
    }
    return view;
  }
}
