/*
 * Draws one config file's detail row as the body of a scoped composable lambda: a rounded,
 * bordered surface holding a nested lambda for the file, a weighted column with name, protocol and
 * a size, date and count line, and a copy button. The copying flag drives both the button label
 * and the flags passed to it. Row and column are each built by the same sequence of node creation
 * and setter calls, and the column reuses the factory and setter handles taken for the row.
 */
package app.config.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import c0.m3_2;
import c0.o3_2;

import sessions.coroutine.k0_2;

import icons.AppIcons;

import java.text.SimpleDateFormat;
import java.util.Arrays;

import app.model.FileEntry;

import q.h0_2;
import q.r0_2;
import q.s0_2;

import app.theme.AppColors;

import util.DateFormats;

public final class ConfigDetailsContent implements Function3 {

    public final boolean copying;

    public final FileEntry config;

    public final Function0 onCopy;

    public ConfigDetailsContent(boolean copying, Function0 onCopy, FileEntry config) {
        this.copying = copying;
        this.onCopy = onCopy;
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The scope argument is only null-checked; nothing else reads it.
        q.s_2 scope = (q.s_2) obj;
        k0_2 composer = (k0_2) obj2;
        int intValue = (Integer) obj3;
        scope.getClass();
        // Mask 0x11 checks bits 0 and 4; e.g. intValue 16 gives false as the second argument while
        // 17 gives true, and bit 0 is passed on its own.
        if (composer.O(intValue & 1, (intValue & 0x11) != 16)) {
            v0.f_2 centerVertically = v0.b_2.k;
            s0_2 rowPolicy = r0_2.a(q.g_2.a, centerVertically, composer, 48);
            long rowKey = composer.T;
            int rowHash = (int) (rowKey ^ rowKey >>> 32);
            p0.g_2 rowLocals = composer.l();
            v0.l_2 modifier = v0.l_2.a;
            v0.o_2 rowModifier = v0.a_2.b(composer, modifier);
            t1.h_2.G.getClass();
            t1.f_2 factory = t1.g_2.b;
            composer.Z();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            // Setter handles are kept in locals so the column below can apply them in the same
            // order.
            t1.e_2 setPolicy = t1.g_2.f;
            f0.s_2.u(composer, rowPolicy, setPolicy);
            t1.e_2 setLocals = t1.g_2.e;
            f0.s_2.u(composer, rowLocals, setLocals);
            Integer rowHashKey = rowHash;
            t1.e_2 setHash = t1.g_2.g;
            f0.s_2.u(composer, rowHashKey, setHash);
            uinode.NodeStep setReuse = t1.g_2.h;
            f0.s_2.q(composer, setReuse);
            t1.e_2 setModifier = t1.g_2.d;
            f0.s_2.u(composer, rowModifier, setModifier);
            FileEntry file;
            // file is assigned inside the lambda argument and read again below for name, protocol,
            // timestamp, size and count.
            m3_2.a(null, foundation.RoundedCornerShapeAdapter.roundedCornerShape(10), c1.u_2.b(0.8F, AppColors.surface), 0L, 0.0F, 0.0F, foundation.FoundationStatics.borderStroke(1, AppColors.border),
                    runtime.RememberComposableLambdaAdapter.rememberComposableLambda(1876919220, new app.flow.TwoArgumentLambda(16, file = this.config), composer), composer, 12582912, 57);
            q.o_2.a(composer, q.o_2.n(modifier, 12));
            // With the constant 1.0 the check always passes; a weight of zero or less would throw
            // here.
            if (!(1.0F > 0.0)) {
                layout.LayoutFailures.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            h0_2 weight = new h0_2(1.0F, true);
            q.r_2 columnPolicy = q.p_2.a(q.g_2.b, v0.b_2.m, composer, 0);
            long columnKey = composer.T;
            int columnHash = (int) (columnKey ^ columnKey >>> 32);
            p0.g_2 columnLocals = composer.l();
            // The weighted modifier is what the column node materializes, unlike the row, which
            // uses the plain modifier.
            v0.o_2 columnModifier = v0.a_2.b(composer, weight);
            composer.Z();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            f0.s_2.u(composer, columnPolicy, setPolicy);
            f0.s_2.u(composer, columnLocals, setLocals);
            f0.s_2.u(composer, columnHash, setHash);
            f0.s_2.q(composer, setReuse);
            f0.s_2.u(composer, columnModifier, setModifier);
            o3_2.b(file.name, null, AppColors.textPrimary, o2.a_2.E(14), g2.k_2.f, 0L, null, 0L, 2, false, 1, 0, null, composer, 1597440,
                    24960, 241578);
            float smallGap = 2;
            q.o_2.a(composer, q.o_2.f(modifier, smallGap));
            // The protocol() result is appended after the fixed prefix.
            String protocol = "protocol: ".concat(file.protocol());
            long mutedColor = AppColors.textMuted;
            o3_2.b(protocol, null, mutedColor, o2.a_2.E(11), g2.k_2.d, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            q.o_2.a(composer, q.o_2.f(modifier, smallGap));
            SimpleDateFormat simpleDateFormat = DateFormats.dateFormat;
            // A null date leaves the clock and date part out of the meta line.
            String date = DateFormats.format(file.timestamp);
            StringBuilder sb2 = new StringBuilder();
            long size = file.sizeBytes;
            // Sizes use binary units with one decimal: 1048576 or more shows MB, 1024 or more KB,
            // otherwise raw bytes; e.g. 1536 gives 1.5 KB and 500 gives 500 B. String.format uses
            // the default locale, so the decimal separator can be a comma.
            if (size >= 1048576L) {
                Object[] objArr = {Double.valueOf(((double) size) / 1048576.0d)};
                sb2.append(String.format("%.1f MB", Arrays.copyOf(objArr, objArr.length)));
            } else if (size >= 1024L) {
                Object[] objArr2 = {Double.valueOf(((double) size) / 1024.0d)};
                sb2.append(String.format("%.1f KB", Arrays.copyOf(objArr2, objArr2.length)));
            } else {
                sb2.append(size + " B");
            }
            // Parts join with a middle dot; e.g. 2097152 bytes, a date and 3 configs give "2.0 MB
            // · 🕗 date · 3 configs".
            if (date != null) {
                sb2.append(" · 🕗 ".concat(date));
            }
            int configCount = file.configCount;
            // A count of zero or less is omitted.
            if (configCount > 0) {
                sb2.append(" · " + configCount + " configs");
            }
            o3_2.b(sb2.toString(), null, mutedColor, o2.a_2.D(10.5), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576,
                    0, 262122);
            // This p(true) pairs with the column's Z; the final one pairs with the row's.
            composer.p(true);
            q.o_2.a(composer, q.o_2.n(modifier, 8));
            boolean copying = this.copying;
            // Per ActionButton's parameter order, primary gets !copying and enabled gets copying,
            // so both flip together when copying starts.
            MainScreens.ActionButton(copying ? "Copying…" : "Copy", (i1.f_2) AppIcons.copy.getValue(), !copying, copying, this.onCopy, composer, 0, 0);
            composer.p(true);
        } else {
            composer.R();
        }
        return kotlin.Unit.INSTANCE;
    }
}
