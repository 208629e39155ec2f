/*
 * Function3 that, by its kind, casts obj to a scope type, obj2 to a k0_2 composer and obj3 to an
 * Integer flag word. It then calls O on the composer and either makes its content calls or calls
 * R. The scope is cast to t0_2, s.c_2 or q.s_2 depending on the case, so a wrong argument type
 * throws ClassCastException. The content is a text call, a q.o_2.a call, or a sequence of three
 * InfoBanner calls.
 */
package app.config.ui;

import kotlin.jvm.functions.Function3;
import c0.o3_2;

import sessions.coroutine.k0_2;

import q.t0_2;

import app.theme.AppColors;

public final class ScopedContent implements Function3 {
    public final int kind;

    /**
     * Values other than 0 to 4 reach the default Update Now case.
     */
    public ScopedContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                t0_2 scope2 = (t0_2) obj;
                k0_2 composer2 = (k0_2) obj2;
                int intValue2 = (Integer) obj3;
                // The mask 17 tests bits 0 and 4 together. Flags 16 give false; flags 0 or 17 give
                // true.
                if (composer2.O(intValue2 & 1, (intValue2 & 17) != 16)) {
                    o3_2.b("Close", null, AppColors.textMuted, 0, null, 0, null, 0, 0, false, 0, 0, null, composer2, 6, 0, 262138);
                } else {
                    composer2.R();
                }
                return unit;
            case 1:
                s.c_2 scope3 = (s.c_2) obj;
                k0_2 composer3 = (k0_2) obj2;
                int intValue3 = (Integer) obj3;
                if (composer3.O(intValue3 & 1, (intValue3 & 17) != 16)) {
                    // Cases 1 and 2 make the same call with q.o_2.f(v0.l_2.a, 8); they differ only
                    // in their kind value.
                    q.o_2.a(composer3, q.o_2.f(v0.l_2.a, 8));
                } else {
                    composer3.R();
                }
                return unit;
            case 2:
                s.c_2 scope4 = (s.c_2) obj;
                k0_2 composer4 = (k0_2) obj2;
                int intValue4 = (Integer) obj3;
                if (composer4.O(intValue4 & 1, (intValue4 & 17) != 16)) {
                    q.o_2.a(composer4, q.o_2.f(v0.l_2.a, 8));
                } else {
                    composer4.R();
                }
                return unit;
            case 3:
                t0_2 scope5 = (t0_2) obj;
                k0_2 composer5 = (k0_2) obj2;
                int intValue5 = (Integer) obj3;
                if (composer5.O(intValue5 & 1, (intValue5 & 17) != 16)) {
                    // Like case 0 this passes AppColors.textMuted, and it also passes o2.a_2.E(12)
                    // in the fourth position, with its own flag and mask values.
                    o3_2.b("Continue without ad", null, AppColors.textMuted, o2.a_2.E(12), null, 0, null, 0, 0, false, 0, 0, null, composer5, 24582, 0, 262122);
                } else {
                    composer5.R();
                }
                return unit;
            case 4:
                q.s_2 scope6 = (q.s_2) obj;
                k0_2 composer6 = (k0_2) obj2;
                int intValue6 = (Integer) obj3;
                if (composer6.O(intValue6 & 1, (intValue6 & 17) != 16)) {
                    // The three banners are called in the order 1, 2, 3, each with flags 54, so
                    // their order in the source is their call order.
                    MainScreens.InfoBanner("1", "Pick a server and tap Export — the config opens in your installed VPN client (v2rayNG, NekoBox, Hiddify…).", composer6, 54);
                    MainScreens.InfoBanner("2", "Every 3rd export shows a short picture ad first — once it closes, the config opens.", composer6, 54);
                    MainScreens.InfoBanner("3", "No client installed? The app will offer to copy the config so you can import it anywhere.", composer6, 54);
                } else {
                    composer6.R();
                }
                return unit;
            default:
                t0_2 scope = (t0_2) obj;
                k0_2 composer = (k0_2) obj2;
                int intValue = (Integer) obj3;
                if (composer.O(intValue & 1, (intValue & 17) != 16)) {
                    g2.k_2 f = g2.k_2.f;
                    // The fontSize from o2.a_2.D(0.5) goes in the sixth position and g2.k_2.f in
                    // the fifth, alongside a modifier from q.o_2.k(v0.l_2.a, 12, 4).
                    long fontSize = o2.a_2.D(0.5);
                    o3_2.b("Update Now", q.o_2.k(v0.l_2.a, 12, 4), 0, 0, f, fontSize, null, 0, 0, false, 0, 0, null, composer, 102236214, 0, 261820);
                } else {
                    composer.R();
                }
                return unit;
        }
    }
}
