/*
 * Function2 whose kind, fixed at construction, picks one of eleven bodies, each run with a k0_2
 * composer in obj and an Integer flag word in obj2. Cases 0 to 7 first call O on the composer with
 * bits taken from the flags, and then either make their content calls or call R. Cases 8 and above
 * skip that check and pass straight to a MainScreens function with f0.s_2.v(1). Cases 2 and 6
 * build a vector icon on first use and keep it in a static field, which later calls reuse.
 */
package app.config.ui;

import kotlin.jvm.functions.Function2;
import c0.l0_2;
import c0.o3_2;

import c1.p0_2;

import sessions.coroutine.k0_2;

import graphics.VectorDefaults;

import java.util.ArrayList;

import app.theme.AppColors;

public final class ComposableFunction implements Function2 {
    /**
     * Any value outside 0 to 9 reaches the default case; for example 10 or -1 runs SettingsScreen.
     */
    public final int kind;

    public ComposableFunction(int i) {
        this.kind = i;
    }

    /**
     * The first argument is discarded; new ComposableFunction(7, 3) gets kind 3 and runs the
     * Privacy Policy case.
     */
    public ComposableFunction(int i, int i2) {
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i1.f_2 icon;
        // Unboxing happens before the switch, so a null obj2 throws NullPointerException and a
        // non-Integer throws ClassCastException in every case.
        int intValue = (Integer) obj2;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                k0_2 composer = (k0_2) obj;
                // O receives bit 0 of the flags and whether the low two bits differ from 2. For
                // flags 2 (binary 10) that is 0 and false; for flags 3 it is 1 and true.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    o3_2.b("Remove timed-out servers", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    // Reached whenever O returns false; the case then makes no other call.
                    composer.R();
                }
                return unit;
            case 1:
                k0_2 composer2 = (k0_2) obj;
                if (composer2.O(intValue & 1, (intValue & 3) != 2)) {
                    o3_2.b("Restore hidden servers", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                } else {
                    composer2.R();
                }
                return unit;
            case 2:
                k0_2 composer3 = (k0_2) obj;
                if (composer3.O(intValue & 1, (intValue & 3) != 2)) {
                    // Build the close icon once and cache it
                    i1.f_2 cachedIcon = o2.f_2.a_4;
                    if (cachedIcon != null) {
                        icon = cachedIcon;
                    } else {
                        // The builder gets 24 by 24 sizes, and every coordinate below falls
                        // between 5 and 19 on both axes.
                        i1.e_2 builder = new i1.e_2("Filled.Close", 24.0f, 24.0f, 96);
                        int i = VectorDefaults.defaultFillType;
                        p0_2 brush = new p0_2(c1.u_2.b);
                        i1.g_2 pathBuilder = new i1.g_2(0);
                        pathBuilder.k(19.0f, 6.41f);
                        pathBuilder.i(17.59f, 5.0f);
                        pathBuilder.i(12.0f, 10.59f);
                        pathBuilder.i(6.41f, 5.0f);
                        pathBuilder.i(5.0f, 6.41f);
                        pathBuilder.i(10.59f, 12.0f);
                        pathBuilder.i(5.0f, 17.59f);
                        pathBuilder.i(6.41f, 19.0f);
                        pathBuilder.i(12.0f, 13.41f);
                        pathBuilder.i(17.59f, 19.0f);
                        pathBuilder.i(19.0f, 17.59f);
                        pathBuilder.i(13.41f, 12.0f);
                        pathBuilder.b();
                        i1.e_2.a(builder, pathBuilder.a, brush, 14336);
                        icon = builder.b();
                        // Stored only after the build completes, so later calls find a non-null
                        // field and skip the path construction.
                        o2.f_2.a_4 = icon;
                    }
                    // Unlike case 6, this call passes a string, "Cancel", in the second position,
                    // where case 6 passes null.
                    l0_2.a(icon, "Cancel", null, AppColors.textMuted, composer3, 48, 4);
                } else {
                    composer3.R();
                }
                return unit;
            case 3:
                k0_2 composer4 = (k0_2) obj;
                if (composer4.O(intValue & 1, (intValue & 3) != 2)) {
                    o3_2.b("Privacy Policy", null, AppColors.textPrimary, 0, null, 0, null, 0, 0, false, 0, 0, null, composer4, 6, 0, 262138);
                } else {
                    composer4.R();
                }
                return unit;
            case 4:
                k0_2 composer5 = (k0_2) obj;
                if (composer5.O(intValue & 1, (intValue & 3) != 2)) {
                    o3_2.b("How we handle your data", null, AppColors.textSecondary, 0, null, 0, null, 0, 0, false, 0, 0, null, composer5, 6, 0, 262138);
                } else {
                    composer5.R();
                }
                return unit;
            case 5:
                k0_2 composer6 = (k0_2) obj;
                if (composer6.O(intValue & 1, (intValue & 3) != 2)) {
                    // This icon comes from o2.f_2.t() on each call, with no local cache check like
                    // the ones in cases 2 and 6.
                    l0_2.a(o2.f_2.t(), null, null, AppColors.accent, composer6, 48, 4);
                } else {
                    composer6.R();
                }
                return unit;
            case 6:
                k0_2 composer7 = (k0_2) obj;
                if (composer7.O(intValue & 1, (intValue & 3) != 2)) {
                    // Build the phone icon once and cache it
                    i1.f_2 cachedIcon2 = o2.a_2.d;
                    if (cachedIcon2 != null) {
                        icon = cachedIcon2;
                    } else {
                        i1.e_2 builder2 = new i1.e_2("Filled.Phone", 24.0f, 24.0f, 96);
                        int i2 = VectorDefaults.defaultFillType;
                        p0_2 brush2 = new p0_2(c1.u_2.b);
                        i1.g_2 pathBuilder2 = new i1.g_2(0);
                        pathBuilder2.k(6.62f, 10.79f);
                        pathBuilder2.d(1.44f, 2.83f, 3.76f, 5.14f, 6.59f, 6.59f);
                        pathBuilder2.j(2.2f, -2.2f);
                        pathBuilder2.d(0.27f, -0.27f, 0.67f, -0.36f, 1.02f, -0.24f);
                        pathBuilder2.d(1.12f, 0.37f, 2.33f, 0.57f, 3.57f, 0.57f);
                        pathBuilder2.d(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                        // The node goes straight into pathBuilder2.a, which is the same list later
                        // handed to e_2.a, so it becomes part of the icon's path data.
                        graphics.VerticalToNode node = new graphics.VerticalToNode(20.0f);
                        ArrayList arrayList = pathBuilder2.a;
                        arrayList.add(node);
                        pathBuilder2.d(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                        pathBuilder2.d(-9.39f, 0.0f, -17.0f, -7.61f, -17.0f, -17.0f);
                        pathBuilder2.d(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                        pathBuilder2.h(3.5f);
                        pathBuilder2.d(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                        pathBuilder2.d(0.0f, 1.25f, 0.2f, 2.45f, 0.57f, 3.57f);
                        pathBuilder2.d(0.11f, 0.35f, 0.03f, 0.74f, -0.25f, 1.02f);
                        pathBuilder2.j(-2.2f, 2.2f);
                        pathBuilder2.b();
                        i1.e_2.a(builder2, arrayList, brush2, 14336);
                        icon = builder2.b();
                        // Cached in o2.a_2.d, a different static field from case 2's o2.f_2.a_4,
                        // so the two icons never overwrite each other.
                        o2.a_2.d = icon;
                    }
                    l0_2.a(icon, null, null, AppColors.accent, composer7, 48, 4);
                } else {
                    composer7.R();
                }
                return unit;
            case 7:
                k0_2 composer8 = (k0_2) obj;
                if (composer8.O(intValue & 1, (intValue & 3) != 2)) {
                    // This is the only text call in this class that fills the style positions: a
                    // modifier from q.o_2.k, AppColors.accent, o2.a_2.E(12) and g2.k_2.e. Its flag
                    // and mask values differ from the other text cases.
                    o3_2.b("Install", q.o_2.k(v0.l_2.a, 14, 7), AppColors.accent, o2.a_2.E(12), g2.k_2.e, 0, null, 0, 0, false, 0, 0, null, composer8, 1597494, 0, 262056);
                } else {
                    composer8.R();
                }
                return unit;
            case 8:
                ((Integer) obj2).intValue();
                MainScreens.AdPreloader((k0_2) obj, f0.s_2.v(1));
                return unit;
            case 9:
                ((Integer) obj2).intValue();
                MainScreens.MainScreen((k0_2) obj, f0.s_2.v(1));
                return unit;
            default:
                ((Integer) obj2).intValue();
                MainScreens.SettingsScreen((k0_2) obj, f0.s_2.v(1));
                return unit;
        }
    }
}
