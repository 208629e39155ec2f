/*
 * Two composable lambda bodies share this class, chosen by kind, which each constructor fixes.
 * Kind 0, from the three-argument constructor, lays out a row holding either a progress indicator
 * or the icon, then a gap and the label, all in the accent colour. Kind 1, from the four-argument
 * constructor, forwards a file entry, busy flag and click callback to MainScreens.ConfigFileCard.
 * The target and payload fields change type with kind, so each branch casts them itself and the
 * constructor used must match the branch taken.
 */
package app.config.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import c0.l0_2;
import c0.o3_2;
import material3.CircularProgressIndicatorAdapter;

import sessions.coroutine.k0_2;

import app.model.FileEntry;

import q.r0_2;
import q.s0_2;

import app.theme.AppColors;

public final class ConfigCardContent implements Function2 {
    // Selects which lambda body runs.
    public final int kind;

    /**
     * Icon for kind 0, FileEntry for kind 1; the cast in invoke fails with ClassCastException if
     * this does not match kind.
     */
    public final Object target;

    public final boolean busy;

    /**
     * Label String for kind 0, click callback for kind 1.
     */
    public final Object payload;

    /**
     * Sets kind 0; no callback is stored, so this variant only displays.
     */
    public ConfigCardContent(boolean busy, i1.f_2 icon, String label) {
        this.kind = 0;
        this.busy = busy;
        this.target = icon;
        this.payload = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                i1.f_2 icon = (i1.f_2) this.target;
                String label = (String) this.payload;
                k0_2 composer = (k0_2) obj;
                int intValue = (Integer) obj2;
                // Bit 0 and whether the low two bits differ from 2 decide between building the row
                // and calling R; e.g. intValue 2 gives false as the second argument, while 3 gives
                // true.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    float gap = 6;
                    v0.l_2 modifier = v0.l_2.a;
                    // The same 6 held in gap feeds this modifier and the spacer placed after the
                    // leading element.
                    v0.o_2 padded = q.o_2.k(modifier, 12, gap);
                    v0.f_2 centerVertically = v0.b_2.k;
                    s0_2 rowPolicy = r0_2.a(q.g_2.a, centerVertically, composer, 48);
                    long key = composer.T;
                    // Folds the 64-bit key into an int by XOR of its upper and lower halves, e.g.
                    // key 0x100000002 gives 3.
                    int hash = (int) (key ^ key >>> 32);
                    p0.g_2 locals = composer.l();
                    v0.o_2 materialized = v0.a_2.b(composer, padded);
                    t1.h_2.G.getClass();
                    t1.f_2 factory = t1.g_2.b;
                    composer.Z();
                    // The S flag chooses between k with the node factory and j0; either path runs
                    // before the five setter calls below.
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.j0();
                    }
                    f0.s_2.u(composer, rowPolicy, t1.g_2.f);
                    f0.s_2.u(composer, locals, t1.g_2.e);
                    f0.s_2.u(composer, hash, t1.g_2.g);
                    f0.s_2.q(composer, t1.g_2.h);
                    f0.s_2.u(composer, materialized, t1.g_2.d);
                    // Busy swaps the icon for a progress indicator of the same size 14; each
                    // branch passes its own constant to W and ends with p(false).
                    if (this.busy) {
                        composer.W(-2077348919);
                        CircularProgressIndicatorAdapter.circularProgressIndicator(q.o_2.n(modifier, 14), AppColors.accent, 2, 0L, 0, 0.0F, composer, 390, 56);
                        composer.p(false);
                    } else {
                        composer.W(-2077200398);
                        l0_2.a(icon, null, q.o_2.n(modifier, 14), AppColors.accent, composer, 432, 0);
                        composer.p(false);
                    }
                    // The spacer reuses gap, so the padding and the gap between the leading
                    // element and the label change together.
                    q.o_2.a(composer, q.o_2.s(gap));
                    o3_2.b(label, null, AppColors.accent, o2.a_2.D(11.5), g2.k_2.e, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                    composer.p(true);
                } else {
                    composer.R();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                FileEntry file = (FileEntry) this.target;
                Function0 onClick = (Function0) this.payload;
                k0_2 composer = (k0_2) obj;
                ((Integer) obj2).getClass();
                // The changed value here is built from the constant 1; the fourth constructor
                // argument is not stored.
                int changed = f0.s_2.v(1);
                MainScreens.ConfigFileCard(file, this.busy, onClick, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 1, so invoke takes the default branch with target as the file and payload as the
     * click callback.
     */
    public ConfigCardContent(FileEntry file, boolean busy, Function0 onClick, int i) {
        this.kind = 1;
        this.target = file;
        this.busy = busy;
        this.payload = onClick;
    }
}
