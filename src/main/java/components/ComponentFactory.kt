package components

import com.google.firebase.components.ComponentContainer
import componentcontainer.ComponentContext

/** A firebase component factory whose container comes wrapped as a [ComponentContext]. */
interface ComponentFactory : com.google.firebase.components.ComponentFactory<Any?> {
    fun createComponent(container: ComponentContext): Any?

    override fun create(container: ComponentContainer): Any? = createComponent(ComponentContext(container))
}
