/*
 * Three composable lambda bodies for the screen shown when no client app takes a config, chosen by
 * kind. Kind 0 draws a surface in the background colour whose content is a remembered kind-2
 * instance. Kind 2 lays out a padded column with a heading, an explanation and two full-width
 * buttons wired to the two callbacks. Kind 1 forwards both callbacks to MainScreens.DialogBody.
 * The same two callbacks pass unchanged from the outer instance to the inner one.
 */
package app.config.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import material3.ShapesAdapter;
import material3.LocalShapesAdapter;
import c0.m3_2;
import c0.o3_2;
import material3.OutlinedButtonAdapter;

import sessions.coroutine.k0_2;

import app.theme.AppColors;

public final class EmptyStateContent implements Function2 {
    // Selects which lambda body runs.
    public final int kind;

    public final Function0 onRetry;

    /**
     * A callback, not text: it is the outlined button's action in kind 2 and the second argument
     * to DialogBody in kind 1.
     */
    public final Function0 title;

    /**
     * The byte parameter gives this constructor a signature apart from the kind-1 one; any kind
     * value passed is stored as is.
     */
    public EmptyStateContent(Function0 onRetry, Function0 title, int i, byte b) {
        this.kind = i;
        this.onRetry = onRetry;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                k0_2 composer = (k0_2) obj;
                int intValue = (Integer) obj2;
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // A new kind-2 instance is built with the same callbacks, so the surface
                    // content and this lambda act on the same actions.
                    m3_2.a(null, ((ShapesAdapter) composer.j(LocalShapesAdapter.local)).d, AppColors.background, 0L, 0.0F, 0.0F, null,
                            runtime.RememberComposableLambdaAdapter.rememberComposableLambda(182715941, new EmptyStateContent(onRetry, title, 2, (byte) 0), composer), composer, 12582912, 121);
                } else {
                    composer.R();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                k0_2 composer = (k0_2) obj;
                ((Integer) obj2).getClass();
                // This forwarder builds changed from 7, where the other forwarders shown use 1.
                int changed = f0.s_2.v(7);
                MainScreens.DialogBody(onRetry, title, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                k0_2 composer = (k0_2) obj;
                int intValue = (Integer) obj2;
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    v0.l_2 modifier = v0.l_2.a;
                    v0.o_2 padded = q.o_2.j(modifier, 24);
                    q.r_2 columnPolicy = q.p_2.a(q.g_2.b, v0.b_2.m, composer, 0);
                    long key = composer.T;
                    // Same XOR fold of the 64-bit key into an int as in the row builders elsewhere
                    // in this package.
                    int hash = (int) (key ^ key >>> 32);
                    p0.g_2 locals = composer.l();
                    v0.o_2 materialized = v0.a_2.b(composer, padded);
                    t1.h_2.G.getClass();
                    t1.f_2 factory = t1.g_2.b;
                    composer.Z();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.j0();
                    }
                    f0.s_2.u(composer, columnPolicy, t1.g_2.f);
                    f0.s_2.u(composer, locals, t1.g_2.e);
                    f0.s_2.u(composer, hash, t1.g_2.g);
                    f0.s_2.q(composer, t1.g_2.h);
                    // The column node gets the same five setter calls in the same order as the
                    // rows built elsewhere.
                    f0.s_2.u(composer, materialized, t1.g_2.d);
                    o3_2.b("No app found for this config", null, AppColors.textPrimary, o2.a_2.E(18), g2.k_2.f, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 1597446, 0, 262058);
                    float gap = 8;
                    q.o_2.a(composer, q.o_2.f(modifier, gap));
                    o3_2.b("Install a VLESS client like v2rayNG, NekoBox or Hiddify, or copy the config and import it manually.",
                            null, AppColors.textSecondary, o2.a_2.E(13), null, 0L, null, o2.a_2.E(19), 0, false, 0, 0, null, composer,
                            24582, 48, 260074);
                    q.o_2.a(composer, q.o_2.f(modifier, 20));
                    foundation.CornerBasedShapeAdapter shape = ((ShapesAdapter) composer.j(LocalShapesAdapter.local)).c;
                    long accent = AppColors.accent;
                    layout.FillMaxWidthModifier fillWidth = q.o_2.a;
                    runtime.ComposableLambdaAdapter warningContent = MainScreens.getWarningIconContent();
                    // onRetry is the first argument of m3_2.b, with the shared full-width modifier
                    // and the warning icon content from MainScreens.
                    m3_2.b(onRetry, fillWidth, false, shape, accent, 0L, 0.0F, null, null, warningContent, composer, 48, 996);
                    q.o_2.a(composer, q.o_2.f(modifier, gap));
                    runtime.ComposableLambdaAdapter serverContent = MainScreens.getServerIconContent();
                    // The second button runs the title callback with the server icon content and
                    // the same full-width modifier as the first.
                    OutlinedButtonAdapter.outlinedButton(title, fillWidth, false, null, null, null, serverContent, composer, 805306416, 508);
                    composer.p(true);
                } else {
                    composer.R();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Always yields kind 1, the DialogBody forwarder, whatever value i has.
     */
    public EmptyStateContent(Function0 onRetry, Function0 title, int i) {
        this.kind = 1;
        this.onRetry = onRetry;
        this.title = title;
    }
}
