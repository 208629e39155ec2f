package o2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LockKt;
import androidx.core.os.BundleKt;

import kotlin.Pair;

/** Merged statics: the close-icon cache, the lock icon, bundleOf and opening a VPN client. */
public final class f_2 {
    /** Cache of {@code Icons.Filled.Close}. */
    public static i1.f_2 a_4;

    private f_2() {
    }

    public static i1.f_2 t() {
        return new i1.f_2(LockKt.getLock(Icons.Filled.INSTANCE));
    }

    /** androidx.core.os.bundleOf(pairs). */
    public static Bundle i(Pair<String, ?>[] pairs) {
        return BundleKt.bundleOf(pairs);
    }

    /** Starts the app {@code pkg} when installed, else opens its store page (the web page without a store app). */
    public static void w(Context context, String pkg) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(pkg);
        try {
            context.startActivity(launch != null ? launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : view("market://details?id=" + pkg));
        } catch (ActivityNotFoundException e) {
            context.startActivity(view("https://play.google.com/store/apps/details?id=" + pkg));
        }
    }

    private static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
