package firebase;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Firebase's ComponentMonitor factory: builds the named component inside a trace section of that name. The
 * shrinker merged it into a lambda class whose kind picks it (6); no other kind is built.
 */
public final class TracedComponentFactory implements ComponentFactory {
    private final String name;
    private final Component component;

    public TracedComponentFactory(int kind, String name, Component component) {
        this.name = name;
        this.component = component;
    }

    @Override
    public Object create(ComponentContainer container) {
        Trace.beginSection(name);
        try {
            return component.getFactory().create(container);
        } finally {
            Trace.endSection();
        }
    }
}
