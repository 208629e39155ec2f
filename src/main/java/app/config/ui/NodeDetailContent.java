/*
 * Draws the details for one server config inside a column scope: a bordered card, the name with an
 * optional PREMIUM tag, the protocol, a source and format line, an optional formatted time, an
 * optional latency badge, and a button row with Copy and an optional Export. Every layout block is
 * set up by the same steps: compute a policy, fold T, read locals, build a modifier, then apply
 * setters fetched once from t1.g_2. A protocol or format ordinal outside the known cases stops
 * drawing and returns null.
 */
package app.config.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import c0.m3_2;
import c0.o3_2;

import sessions.coroutine.k0_2;

import app.theme.AppColors;

import app.server.ConfigFormat;
import app.server.ServerConfig;

import q.h0_2;
import q.r0_2;
import q.s0_2;

import icons.AppIcons;

import v4.TimeFormatter;

public final class NodeDetailContent implements Function3 {
    public final ServerConfig node;
    public final Function0 onCopy;
    public final boolean busy;
    public final Function0 onOpen;

    public NodeDetailContent(ServerConfig node, Function0 onCopy, boolean busy, Function0 onOpen) {
        this.node = node;
        this.onCopy = onCopy;
        this.busy = busy;
        this.onOpen = onOpen;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        q.s_2 columnScope = (q.s_2) scopeArg;
        k0_2 composer = (k0_2) composerArg;
        int changed = (Integer) changedArg;
        // Dereferences the scope, so a null scopeArg fails here with NullPointerException.
        columnScope.getClass();
        if (composer.O(changed & 1, (changed & 0x11) != 16)) {
            v0.f_2 verticalAlignment = v0.b_2.k;
            layout.HorizontalArrangementAdapter horizontalArrangement = q.g_2.a;
            s0_2 outerRowPolicy = r0_2.a(horizontalArrangement, verticalAlignment, composer, 48);
            long outerKey = composer.T;
            // Folds the 64-bit key into an int the way Long.hashCode does: for T = 0x100000002 the
            // high word 1 xor the low word 2 gives 3.
            int outerKeyHash = (int) (outerKey ^ outerKey >>> 32);
            p0.g_2 outerLocals = composer.l();
            v0.l_2 modifier = v0.l_2.a;
            v0.o_2 outerModifier = v0.a_2.b(composer, modifier);
            t1.h_2.G.getClass();
            t1.f_2 nodeFactory = t1.g_2.b;
            // The branch on S picks k(nodeFactory) or j0 before any setter runs. The setters then
            // always go policy, locals, key hash, key-hash step, modifier, and the column, title
            // row and button row repeat this order with the same setter objects and nodeFactory.
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            t1.e_2 setPolicy = t1.g_2.f;
            f0.s_2.u(composer, outerRowPolicy, setPolicy);
            t1.e_2 setLocals = t1.g_2.e;
            f0.s_2.u(composer, outerLocals, setLocals);
            Integer boxedOuterKeyHash = outerKeyHash;
            t1.e_2 setKeyHash = t1.g_2.g;
            f0.s_2.u(composer, boxedOuterKeyHash, setKeyHash);
            uinode.NodeStep keyHashUpdate = t1.g_2.h;
            f0.s_2.q(composer, keyHashUpdate);
            t1.e_2 setModifier = t1.g_2.d;
            f0.s_2.u(composer, outerModifier, setModifier);
            // largeGap is both the card's corner radius and the gap before the button row;
            // smallGap separates the text lines.
            float largeGap = 10;
            ServerConfig node = this.node;
            // The card's corners are rounded by largeGap, its border is 1 wide in
            // AppColors.border, and its content lambda is remembered under the fixed key
            // 1656989627 with a TwoArgumentLambda built from node.
            m3_2.a(null, foundation.RoundedCornerShapeAdapter.roundedCornerShape(largeGap), c1.u_2.b(0.8F, AppColors.surface), 0L, 0.0F, 0.0F,
                    foundation.FoundationStatics.borderStroke(1, AppColors.border), runtime.RememberComposableLambdaAdapter.rememberComposableLambda(1656989627, new app.flow.TwoArgumentLambda(17, node), composer), composer,
                    12582912, 57);
            q.o_2.a(composer, q.o_2.n(modifier, 12));
            // This check tests the same literal 1.0F that h0_2 receives below; if that weight is
            // edited, this literal has to change with it or the guard no longer covers it.
            if (!(1.0F > 0.0)) {
                layout.LayoutFailures.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            h0_2 weight = new h0_2(1.0F, true);
            q.r_2 columnPolicy = q.p_2.a(q.g_2.b, v0.b_2.m, composer, 0);
            long columnKey = composer.T;
            int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
            p0.g_2 columnLocals = composer.l();
            v0.o_2 columnModifier = v0.a_2.b(composer, weight);
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            f0.s_2.u(composer, columnPolicy, setPolicy);
            f0.s_2.u(composer, columnLocals, setLocals);
            f0.s_2.u(composer, columnKeyHash, setKeyHash);
            f0.s_2.q(composer, keyHashUpdate);
            f0.s_2.u(composer, columnModifier, setModifier);
            s0_2 titleRowPolicy = r0_2.a(horizontalArrangement, verticalAlignment, composer, 48);
            long titleRowKey = composer.T;
            int titleRowKeyHash = (int) (titleRowKey ^ titleRowKey >>> 32);
            p0.g_2 titleRowLocals = composer.l();
            v0.o_2 titleRowModifier = v0.a_2.b(composer, modifier);
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            f0.s_2.u(composer, titleRowPolicy, setPolicy);
            f0.s_2.u(composer, titleRowLocals, setLocals);
            f0.s_2.u(composer, titleRowKeyHash, setKeyHash);
            f0.s_2.q(composer, keyHashUpdate);
            f0.s_2.u(composer, titleRowModifier, setModifier);
            o3_2.b(node.name, null, AppColors.textPrimary, o2.a_2.E(15), g2.k_2.f, 0L, null, 0L, 2, false, 1, 0, null,
                    composer, 1597440, 24960, 241578);
            if (node.premium) {
                // Both branches call W with their own key and then p(false), so the call sequence
                // has the same shape whether or not node.premium is set; the tag adds a 6 gap
                // before "PREMIUM" in AppColors.accent.
                composer.W(-1395936764);
                q.o_2.a(composer, q.o_2.n(modifier, 6));
                o2.a_2.g("PREMIUM", AppColors.accent, null, composer, 6);
                composer.p(false);
            } else {
                composer.W(-1395781082);
                composer.p(false);
            }
            composer.p(true);
            float smallGap = 2;
            q.o_2.a(composer, q.o_2.f(modifier, smallGap));
            String protocol;
            // The label comes from the enum ordinal, so it follows the declaration order of the
            // protocol enum: ordinal 3 gives "protocol: WireGuard". Any ordinal past 5 calls
            // a7.u_2.b() and then returns null, drawing nothing after this point.
            switch (node.protocol.ordinal()) {
                case 0:
                    protocol = "VLESS";
                    break;
                case 1:
                    protocol = "VMess";
                    break;
                case 2:
                    protocol = "Trojan";
                    break;
                case 3:
                    protocol = "WireGuard";
                    break;
                case 4:
                    protocol = "Shadowsocks";
                    break;
                case 5:
                    protocol = "SOCKS";
                    break;
                default:
                    a7.u_2.b();
                    return null;
            }
            o3_2.b("protocol: ".concat(protocol), null, AppColors.textMuted, o2.a_2.E(11), g2.k_2.d, 0L, null, 0L,
                    0, false, 0, 0, null, composer, 1597440, 0, 262058);
            q.o_2.a(composer, q.o_2.f(modifier, smallGap));
            ConfigFormat format = node.format;
            String formatLabel;
            // LINK entries get no format label; every other format is looked up by ordinal, for
            // example ordinal 1 gives "JSON", and an unknown ordinal ends the call with null as in
            // the protocol switch.
            if (format == ConfigFormat.LINK) {
                formatLabel = null;
            } else {
                switch (format.ordinal()) {
                    case 0:
                        formatLabel = "Link";
                        break;
                    case 1:
                        formatLabel = "JSON";
                        break;
                    case 2:
                        formatLabel = "NPV";
                        break;
                    case 3:
                        formatLabel = "WireGuard Conf";
                        break;
                    case 4:
                        formatLabel = "Raw";
                        break;
                    case 5:
                        formatLabel = "SIP (SOCKS only)";
                        break;
                    default:
                        a7.u_2.b();
                        return null;
                }
            }
            // node.source and formatLabel, which may be null, go through a.a_2.K and are passed
            // with " · " as separator to j7.k_2.q0 to form the details line, drawn at size 10.5 in
            // textMuted.
            String details = j7.k_2.q0(a.a_2.K(new String[]{node.source, formatLabel}), " · ", null, null, null, 62);
            long secondaryColor = AppColors.textMuted;
            o3_2.b(details, null, secondaryColor, o2.a_2.D(10.5), null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    24576, 0, 262122);
            // A null timestamp adds nothing. When TimeFormatter.format returns null, the spacer
            // and the time line are both skipped, but W and p(false) still run.
            String timestamp = node.timestamp;
            if (timestamp == null) {
                composer.W(-919237752);
                composer.p(false);
            } else {
                composer.W(-919237751);
                String formattedTime = TimeFormatter.format(timestamp);
                if (formattedTime != null) {
                    q.o_2.a(composer, q.o_2.f(modifier, smallGap));
                    o3_2.b("🕗 ".concat(formattedTime), null, secondaryColor, o2.a_2.D(10.5), null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 24576, 0, 262122);
                }
                composer.p(false);
            }
            composer.p(true);
            // A negative value shows "Timeout" in AppColors.error; otherwise below 150 is accent,
            // 150 to 399 warning, 400 and up error, so 120 shows "120ms" in accent and 400 shows
            // "400ms" in error. intValue truncates, so 149.9 counts as 149. A null latency adds
            // nothing.
            Number latency = node.latency;
            if (latency == null) {
                composer.W(-263931357);
                composer.p(false);
            } else {
                composer.W(-263931356);
                int latencyMs = latency.intValue();
                q.o_2.a(composer, q.o_2.n(modifier, 8));
                boolean timedOut = latencyMs < 0;
                long latencyColor = timedOut ? AppColors.error
                        : latencyMs < 150 ? AppColors.accent : latencyMs < 400 ? AppColors.warning : AppColors.error;
                o2.a_2.g(timedOut ? "Timeout" : latencyMs + "ms", latencyColor, null, composer, 0);
                composer.p(false);
            }
            composer.p(true);
            q.o_2.a(composer, q.o_2.f(modifier, largeGap));
            // Buttons sit in a row spaced by 8, with h6.g_2(10) as its second argument, set up by
            // the same steps as the other layout blocks.
            s0_2 buttonRowPolicy = r0_2.a(new layout.SpacedByAdapter(8, new h6.g_2(10)), v0.b_2.j, composer, 6);
            long buttonRowKey = composer.T;
            int buttonRowKeyHash = (int) (buttonRowKey ^ buttonRowKey >>> 32);
            p0.g_2 buttonRowLocals = composer.l();
            v0.o_2 buttonRowModifier = v0.a_2.b(composer, modifier);
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            f0.s_2.u(composer, buttonRowPolicy, setPolicy);
            f0.s_2.u(composer, buttonRowLocals, setLocals);
            f0.s_2.u(composer, buttonRowKeyHash, setKeyHash);
            f0.s_2.q(composer, keyHashUpdate);
            f0.s_2.u(composer, buttonRowModifier, setModifier);
            MainScreens.ActionButton("Copy", (i1.f_2) AppIcons.copy.getValue(), false, false, onCopy, composer, 6, 12);
            // Export is only offered for entries whose link has a URI scheme
            if (d8.h_2.t0(d8.h_2.K0(node.link).toString(), "://")) {
                composer.W(-1430641510);
                // While busy the label reads "Opening…" and the button receives !busy and busy as
                // its two flags; in both states it is wired to onOpen.
                boolean busy = this.busy;
                MainScreens.ActionButton(busy ? "Opening…" : "Export", (i1.f_2) AppIcons.export.getValue(), !busy,
                        busy, onOpen, composer, 0, 0);
                composer.p(false);
            } else {
                composer.W(-1430372957);
                composer.p(false);
            }
            composer.p(true);
        } else {
            // When O returns false the body is skipped and only R is called.
            composer.R();
        }
        return kotlin.Unit.INSTANCE;
    }
}
