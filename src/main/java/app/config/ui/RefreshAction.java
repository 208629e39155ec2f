/*
 * Refresh click handler: each invocation builds a new ServerTask from the store, the scope and the
 * refreshing, error, counter and snackbar state. It then passes that task, with the progress and
 * status state and ConfigSource.REFRESH, to MainScreens.startAdSearch. The task is handed over and
 * not run here. Holding the state holders rather than their values means each click works with
 * whatever they contain at that moment.
 */
package app.config.ui;

import androidx.compose.material3.SnackbarHostState;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import storage.ServerCacheStore;
import task.ServerTask;

public final class RefreshAction implements kotlin.jvm.functions.Function0 {

    public final ServerCacheStore viewModel;

    public final CoroutineScope scope;

    public final MutableState refreshingState;

    public final MutableState errorState;

    public final MutableIntState counterState;

    public final SnackbarHostState snackbarHostState;

    public final MutableState progressState;

    public final MutableState statusState;

    public RefreshAction(ServerCacheStore viewModel, CoroutineScope scope, MutableState refreshingState, MutableState errorState, MutableIntState counterState, SnackbarHostState snackbarHostState, MutableState progressState, MutableState statusState) {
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
        CoroutineScope scope = this.scope;
        // A fresh task is made on every click, so no task object is shared between refreshes; the
        // same scope goes to both the task and startAdSearch.
        ServerTask task = new ServerTask(this.viewModel, scope, this.refreshingState, this.errorState, this.counterState, this.snackbarHostState, 2);
        MainScreens.startAdSearch(scope, this.progressState, this.statusState, ConfigSource.REFRESH, task);
        return Unit.INSTANCE;
    }
}
