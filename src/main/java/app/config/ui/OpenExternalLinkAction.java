/*
 * Click handler that, by kind, passes the stored context and one of three fixed package names to
 * o2.f_2.w. Any kind other than 0, 1 or 2 starts a view intent for a fixed privacy page instead.
 */
package app.config.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

public final class OpenExternalLinkAction implements kotlin.jvm.functions.Function0 {
    // Selects which app or link is opened.
    public final int kind;
    public final Context context;

    public OpenExternalLinkAction(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                o2.f_2.w(this.context, "com.v2ray.ang");
                return Unit.INSTANCE;
            case 1:
                o2.f_2.w(this.context, "com.nick.mobile");
                return Unit.INSTANCE;
            case 2:
                o2.f_2.w(this.context, "app.hiddify.com");
                return Unit.INSTANCE;
            default:
                // Any failure to start the activity, such as no app able to handle the view
                // intent, is caught and dropped, so the click then does nothing.
                Context context = this.context;
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://app.example/privacy.html")));
                } catch (Throwable unused) {
                }
                return Unit.INSTANCE;
        }
    }
}
