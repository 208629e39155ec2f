package app.profile;

import androidx.profileinstaller.ProfileInstaller;

/** ProfileInstaller's DiagnosticsCallback for implementors that take a diagnostic in d and a result in e. */
public interface DiagnosticsCallbackView extends ProfileInstaller.DiagnosticsCallback {
    void d();

    void e(int code, Object data);

    @Override
    default void onDiagnosticReceived(int code, Object data) {
        d();
    }

    @Override
    default void onResultReceived(int code, Object data) {
        e(code, data);
    }
}
