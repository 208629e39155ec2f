/*
 * Parses a JSON server list into ServerConfig objects, mapping the type and config_format strings
 * to enums, and decodes payloads given as prefixed hex or Base64. It also holds small helpers:
 * piecewise-linear interpolation, encoding of protocol names into a buffer, and signature lookup.
 * The class implements several interfaces at once, and the kind field picks behavior per instance:
 * kind 15 mutes the diagnostics callbacks and kind 20 renames toString.
 */
package app.profile;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import stdlib.IterablesAdapter;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.Result;

import o2.s_2;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.Protocol;

import app.server.ConfigFormat;
import app.server.ProtocolType;
import app.server.ServerConfig;

/**
 * Instances differ only by kind. Kind 15 silences both diagnostics callbacks, kind 20 gives
 * toString a fixed name, and BaseHashIterator creates the shared instance with 6.
 */
public class ConfigParser implements uinode.NestedScrollConnectionView, DiagnosticsCallbackView, CoroutineContext.Key, Factory {
	public static ConfigParser instance;
	public final int kind;

	public ConfigParser(int kind) {
		this.kind = kind;
	}

	// Decodes a "\x"-prefixed hex string or else Base64; returns null when decoding fails.
	public static final byte[] decodeBytes(ConfigParser thisServersRemote, String data) {
		byte[] bytes;
		// Example: \x0aff keeps "0aff" and yields {10, -1}, because 0xff is cast to a signed byte.
		// An odd trailing digit is dropped by length / 2, and \x alone gives an empty array. A
		// non-hex pair makes parseInt throw, and that becomes null.
		if (data.startsWith("\\x")) {
			Object result;
			try {
				String hex = data.substring(2);
				bytes = new byte[hex.length() / 2];
				result = bytes;
				for (int i = 0; i < bytes.length; i++) {
					int start = i * 2;
					String pair = hex.substring(start, start + 2);
					stdlib.CharStatics.checkRadix(16);
					bytes[i] = (byte) Integer.parseInt(pair, 16);
				}
			} catch (Throwable th) {
				result = new Result.Failure(th);
			}
			return (byte[]) (!(result instanceof Result.Failure) ? result : null);
		}

		Object decoded;
		// Invalid Base64 makes the decoder throw IllegalArgumentException, which is caught and
		// turned into null just like the hex case.
		try {
			decoded = Base64.getDecoder().decode(data);
		} catch (Throwable th2) {
			decoded = new Result.Failure(th2);
		}

		return (byte[]) (!(decoded instanceof Result.Failure) ? decoded : null);
	}

	// Piecewise-linear lookup of |baseNumber| in xIndexes, with the sign of baseNumber applied to the result.
	public static final float interpolate(float baseNumber, float[] xIndexes, float[] yValues) {
		float abs = Math.abs(baseNumber);
		float signum = Math.signum(baseNumber);
		// xIndexes must be sorted ascending for binarySearch. A hit returns the matching y at
		// once, and a miss encodes the insertion point as -(point) - 1.
		int binarySearch = Arrays.binarySearch(xIndexes, abs);
		if (binarySearch >= 0) {
			return yValues[binarySearch] * signum;
		}
		// Example with x {1, 2, 4} and y {10, 20, 40}: for -3 the search returns -3 and lowerIndex
		// is 1. The fraction is (3 - 2) / 2 = 0.5, which gives 30, and the sign makes it -30.
		int lowerIndex = (-(binarySearch + 1)) - 1;
		// Past the last x, the line from the origin through the last point is extended: 8 gives
		// (40 / 4) * 8 = 80. Here baseNumber carries its own sign.
		if (lowerIndex >= xIndexes.length - 1) {
			float lastX = xIndexes[xIndexes.length - 1];
			float lastY = yValues[xIndexes.length - 1];
			return lastX == 0.0f ? 0.0f : (lastY / lastX) * baseNumber;
		}
		float min = 0.0f;
		float firstX = 0.0f;
		float firstY = 0.0f;
		if (lowerIndex != -1) {
			float lowerX = xIndexes[lowerIndex];
			float upperX = xIndexes[lowerIndex + 1];
			float lowerY = yValues[lowerIndex];
			float upperY = yValues[lowerIndex + 1];
			return ((upperY - lowerY) * Math.max(0.0f, Math.min(1.0f, lowerX == upperX ? 0.0f : (abs - lowerX) / (upperX - lowerX))) + lowerY) * signum;
		}
		// Below the first x, the segment runs from (0, 0) to the first point, so 0.5 gives 10 *
		// 0.5 = 5.
		firstX = xIndexes[0];
		firstY = yValues[0];
		return ((firstY - min) * Math.max(0.0f, Math.min(1.0f, firstX == min ? 0.0f : (abs - min) / (firstX - min))) + min) * signum;
	}

	public static final ArrayList parseServers(ConfigParser thisServersRemote, JSONArray jSONArray) {
		ArrayList arrayList = new ArrayList();
		int length = jSONArray.length();
		for (int i = 0; i < length; i++) {
			// Entries that are not objects are skipped, as are those whose config makes d8.h_2.y0
			// return true.
			JSONObject server = jSONArray.optJSONObject(i);
			if (server != null) {
				String config = server.optString("config");
				config.getClass();
				if (!d8.h_2.y0(config)) {
					String name = server.optString("name", "Server");
					name.getClass();
					String flag = server.optString("flag", "\ud83c\udf10");
					flag.getClass();
					String country = server.optString("country", "Cloud");
					country.getClass();
					// A missing type or config_format reads as the empty string, which falls
					// through to VLESS and LINK. premium_only defaults to false.
					String type = server.optString("type");
					ProtocolType.Companion.getClass();
					ProtocolType protocolType = parseProtocolType(type);
					String format = server.optString("config_format");
					ConfigFormat.Companion.getClass();
					ConfigFormat configFormat = parseConfigFormat(format);
					boolean premiumOnly = server.optBoolean("premium_only", false);
					String createdAt = server.optString("created_at", "");
					createdAt.getClass();
					// created_at becomes null under the same y0 test, so ServerConfig gets null
					// rather than the empty default.
					if (d8.h_2.y0(createdAt)) {
						createdAt = null;
					}
					arrayList.add(new ServerConfig(name, flag, country, config, protocolType, configFormat, null, premiumOnly, createdAt));
				}
			}
		}
		return arrayList;
	}

	public static ArrayList toProtocolStrings(List list) {
		list.getClass();
		ArrayList filtered = new ArrayList();
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			Object next = iterator.next();
			// HTTP_1_0 is dropped. The other protocols keep their order and are turned into their
			// toString text.
			if (((Protocol) next) != Protocol.HTTP_1_0) {
				filtered.add(next);
			}
		}
		ArrayList protocols = new ArrayList(IterablesAdapter.collectionSizeOrDefault(filtered));
		int size = filtered.size();
		for (int i = 0; i < size; i++) {
			Object item = filtered.get(i);
			protocols.add(((Protocol) item).toString());
		}
		return protocols;
	}

	public static byte[] encodeStringList(List list) throws EOFException {
		list.getClass();
		BufferAdapter buffer = new BufferAdapter();
		ArrayList protocolStrings = toProtocolStrings(list);
		int size = protocolStrings.size();
		// Each name goes to the buffer as its String.length() in chars, followed by its text, in
		// the order toProtocolStrings returns.
		for (int i = 0; i < size; i++) {
			String protocol = (String) protocolStrings.get(i);
			buffer.B(protocol.length());
			buffer.H(protocol);
		}
		return buffer.m(buffer.b);
	}

	public static ConfigFormat parseConfigFormat(String value) {
		// Locale.ROOT keeps lowercasing the same on every device locale, so "JSON" matches "json".
		// Null and unknown values fall back to LINK.
		String lowerCase = value != null ? value.toLowerCase(Locale.ROOT) : null;
		if (lowerCase != null) {
			switch (lowerCase) {
				case "json":
					return ConfigFormat.JSON;
				case "conf":
					return ConfigFormat.CONF;
				case "sip":
					return ConfigFormat.SIP;
				case "npv":
					return ConfigFormat.NPV;
				case "raw":
					return ConfigFormat.RAW;
			}
		}
		return ConfigFormat.LINK;
	}

	public static ProtocolType parseProtocolType(String value) {
		String lowerCase = value != null ? value.toLowerCase(Locale.ROOT) : null;
		// VLESS is the result for null, for "vless" and for any unknown name. "ss" and the socks
		// variants are aliases.
		ProtocolType vless = ProtocolType.VLESS;
		if (lowerCase == null) {
			return vless;
		}

		switch (lowerCase) {
			case "vmess":
				return ProtocolType.VMESS;
			case "trojan":
				return ProtocolType.TROJAN;
			case "shadowsocks":
			case "ss":
				return ProtocolType.SHADOWSOCKS;
			case "wireguard":
				return ProtocolType.WIREGUARD;
			case "socks":
			case "socks4":
			case "socks5":
			case "socks5h":
				return ProtocolType.SOCKS;
		}
		return vless;
	}

	@Override
	public long D(int source, long consumed, long available) {
		return 0L;
	}

	@Override
	public Object Q(long velocity, Continuation continuation) {
		return new s_2(0L);
	}

	@Override
	public long W(int source, long available) {
		return 0L;
	}

	@Override
	public void d() {
		// Kind 15 logs nothing, and every other kind writes a debug line.
		switch (this.kind) {
			case 15:
				return;
			default:
				Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
				return;
		}
	}

	@Override
	public void e(int resultCode, Object data) {
		switch (this.kind) {
			case 15:
				return;
			default:
				String str;
				// Code 9 and any unlisted code log an empty message.
				switch (resultCode) {
					case 1:
						str = "RESULT_INSTALL_SUCCESS";
						break;
					case 2:
						str = "RESULT_ALREADY_INSTALLED";
						break;
					case 3:
						str = "RESULT_UNSUPPORTED_ART_VERSION";
						break;
					case 4:
						str = "RESULT_NOT_WRITABLE";
						break;
					case 5:
						str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
						break;
					case 6:
						str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
						break;
					case 7:
						str = "RESULT_IO_EXCEPTION";
						break;
					case 8:
						str = "RESULT_PARSE_EXCEPTION";
						break;
					case 9:
					default:
						str = "";
						break;
					case 10:
						str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
						break;
					case 11:
						str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
						break;
				}
				// Codes 6, 7 and 8 log at error level with data cast to Throwable, so for these
				// codes data must be a Throwable or null. Every other code logs at debug level.
				if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
					Log.d("ProfileInstaller", str);
					return;
				}
				Log.e("ProfileInstaller", str, (Throwable) data);
				return;
		}
	}

	private final void emptyInit() {

	}

	private final void emptyReport(int code, Object obj) {

	}

	@Override
	public Object g(long consumed, long available, Continuation continuation) {
		return new s_2(0L);
	}

	@Override
	public Object get() {
		return ExecutionModule_ExecutorFactory.executor();
	}

	public Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
		// 64 is PackageManager.GET_SIGNATURES, which makes the signatures field filled in. An
		// unknown package name throws NameNotFoundException to the caller.
		return packageManager.getPackageInfo(str, 64).signatures;
	}

	public boolean isEmptyText(CharSequence charSequence) {
		// Returns false for every input, including an empty sequence.
		return false;
	}

	public List wrapComponents(ComponentRegistrar componentRegistrar) {
		ArrayList arrayList = new ArrayList();
		for (Component<?> component : componentRegistrar.getComponents()) {
			String name = component.getName();
			// Components with a null name pass through unchanged. Named ones are rebuilt with the
			// same fields except the factory, which becomes a firebase.TracedComponentFactory holding the name and the
			// original component. Order and count are kept.
			if (name != null) {
				firebase.TracedComponentFactory factory = new firebase.TracedComponentFactory(6, name, component);
				Component wrapped = component.withFactory(factory);
				component = wrapped;
			}
			arrayList.add(component);
		}
		return arrayList;
	}

	@Override
	public String toString() {
		// Kind 20 returns a fixed name, and other kinds use Object's default class-and-hash text.
		switch (this.kind) {
			case 20:
				return "CompositionErrorContext";
			default:
				return super.toString();
		}
	}
}
