package app.config.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.model.FileEntry as VpnFile

class CopyFileAction(private val scope: CoroutineScope, private val context :Context, private val snackbarHost: SnackbarHostState, private val fileExportLoading: MutableState<Boolean>, private val refreshCounter: MutableIntState):(VpnFile)->Unit{
    override fun invoke(file: VpnFile) {
        // The task built by CopyFileTask is not run here; it goes to showInterstitialAd together with
        // refreshCounter.
        val task = CopyFileTask(scope,file, context, snackbarHost,fileExportLoading)
        showInterstitialAd(refreshCounter,task)

    }
}
