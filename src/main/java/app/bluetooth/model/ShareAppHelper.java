/*
 * Starts three outside activities with NEW_TASK, since the stored Context need not be an Activity:
 * a browser on the privacy page, an email draft with a localized subject, and a chooser sharing a
 * recommendation with the app's Play Store link.
 */
package app.bluetooth.model;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galmeren.turbocleaner.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class ShareAppHelper {
    private final Context context;
    private final String playStoreUrl;

    public ShareAppHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Built once from the package name, so it always points at the store page of the running
        // app.
        this.playStoreUrl = "https://play.google.com/store/apps/details?id=" + this.context.getPackageName();
    }

    public final boolean openPrivacyPolicy() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse("https://privacy.example/policy"));
        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(browserIntent);
        return false;
    }

    public final boolean sendFeedbackEmail() {
        // ACTION_SENDTO with a mailto URI resolves only to apps that handle mailto, and Uri.encode
        // percent-escapes the subject so spaces and symbols survive in the query.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:support@mail.example" + "?subject=" + Uri.encode(this.context.getString(R.string.feedback))));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without a mail app installed there is nothing to open.
        try {
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
        }
        return false;
    }

    public final boolean shareApp() {
        // trimIndent drops the leading empty line, leaving the message text, a blank line, then
        // the store URL.
        String shareAppMessage = StringsKt.trimIndent("\n" +
                this.context.getString(R.string.let_me_recommend_you_this_application) +
                "\n\n " +
                this.playStoreUrl
        );

        Intent sendIntent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, this.context.getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareAppMessage);
        Intent intent = Intent.createChooser(sendIntent, this.context.getString(R.string.choose_one));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
        return false;
    }
}
