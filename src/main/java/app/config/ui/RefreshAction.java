package app.config.ui;

import c0.z2_2;

import sessions.coroutine.f1_2;
import sessions.coroutine.m1_2;

/**
 * Keeps every state the refresh flow touches, so a tap only needs invoke().
 */
public final class RefreshAction implements v7.a_2 {

    public final p4.a_2 viewModel;

    public final f8.v_2 scope;

    public final f1_2 refreshingState;

    public final f1_2 errorState;

    public final m1_2 counterState;

    public final z2_2 snackbarHostState;

    public final f1_2 progressState;

    public final f1_2 statusState;

    public RefreshAction(p4.a_2 viewModel, f8.v_2 scope, f1_2 refreshingState, f1_2 errorState, m1_2 counterState, z2_2 snackbarHostState, f1_2 progressState, f1_2 statusState) {
        this.viewModel = viewModel;
        this.scope = scope;
        this.refreshingState = refreshingState;
        this.errorState = errorState;
        this.counterState = counterState;
        this.snackbarHostState = snackbarHostState;
        this.progressState = progressState;
        this.statusState = statusState;
    }

    @Override
    public final Object invoke() {
        f8.v_2 scope = this.scope;
        s0.a_2 task = new s0.a_2(this.viewModel, scope, this.refreshingState, this.errorState, this.counterState, this.snackbarHostState, 2);
        // The call is tagged ConfigSource.REFRESH. The same scope goes to both the task and
        // startAdSearch. Only startAdSearch gets the progress and status states.
        MainScreens.startAdSearch(scope, this.progressState, this.statusState, ConfigSource.REFRESH, task);
        return i7.k_2.a;
    }
}
