package b;

import androidx.lifecycle.q0_2;

/** ComponentActivity.NonConfigurationInstances: what survives a configuration change. */
public final class g_2 {

    public q0_2 a;
}
