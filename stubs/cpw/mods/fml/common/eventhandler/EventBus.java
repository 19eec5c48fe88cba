// Stand-in for the game (Forge/FML 1.7.10), which cannot be had here: only what the mod calls.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Calls each registered object's public @SubscribeEvent methods whose one parameter takes the
 * posted event. The list is copied on write, so a listener may register from another thread or
 * unregister itself while an event is being posted.
 */
public class EventBus {
    private final List<Object[]> listeners = new CopyOnWriteArrayList<Object[]>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes().length == 1) {
                listeners.add(new Object[] {target, method});
            }
        }
    }

    public void unregister(Object target) {
        for (Object[] listener : listeners) {
            if (listener[0] == target) {
                listeners.remove(listener);
            }
        }
    }

    /** As in the game, a listener's exception stops the post and is thrown on. */
    public boolean post(Event event) {
        for (Object[] listener : listeners) {
            Method method = (Method) listener[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(listener[0], event);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return false;
    }
}
