// Stand-in for Forge's IEventBus: listeners by event class, and classes or objects with @SubscribeEvent methods.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

public interface IEventBus {
	<E extends Event> void addListener(Class<E> type, Consumer<E> listener);

	void register(Object target);

	void post(Event event);

	static IEventBus create() {
		record Listener(Class<?> type, Consumer<Event> consumer) {
		}
		List<Listener> listeners = new ArrayList<>();
		return new IEventBus() {
			@Override
			@SuppressWarnings("unchecked")
			public <E extends Event> void addListener(Class<E> type, Consumer<E> listener) {
				listeners.add(new Listener(type, (Consumer<Event>) listener));
			}

			@Override
			public void register(Object target) {
				boolean isClass = target instanceof Class<?>;
				Class<?> type = isClass ? (Class<?>) target : target.getClass();
				for (Method method : type.getMethods()) {
					if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
						listeners.add(new Listener(method.getParameterTypes()[0], event -> {
							try {
								method.invoke(isClass ? null : target, event);
							} catch (ReflectiveOperationException e) {
								throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
							}
						}));
					}
				}
			}

			@Override
			public void post(Event event) {
				// Listeners run in the order added, without Forge's priorities or cancellation,
				// and post returns nothing where Forge's returns whether the event was cancelled.
				for (Listener listener : new ArrayList<>(listeners)) {
					if (listener.type().isInstance(event)) {
						listener.consumer().accept(event);
					}
				}
			}
		};
	}
}
