// Stand-in for Forge's EventBus.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<Object> listeners = new ArrayList<>();

    public void register(Object listener) {
        listeners.add(listener);
    }

    /** Calls the fitting @SubscribeEvent methods of each object, or the static ones of each class. */
    public void post(Event event) {
        for (Object listener : listeners) {
            boolean isClass = listener instanceof Class;
            for (Method method : (isClass ? (Class<?>) listener : listener.getClass()).getMethods()) {
                // Matches the event class only; Forge also checks a generic event's type, as in
                // Register<Block>.
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass
                    && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(isClass ? null : listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
