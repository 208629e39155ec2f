package app.savedstate;

/**
 * SavedStateRegistry.AutoRecreated: a class the Recreator builds again after restore. The only
 * implementation's onRecreated is inlined into the Recreator, so no callback is declared.
 */
public interface c_2 {
}
