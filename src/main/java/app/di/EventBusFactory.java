/*
 * Supplies the EventBus through the module on every get(), creating a new EventBusImpl each time
 * and throwing NullPointerException if the module returns null.
 */
package app.di;

import events.EventBus;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EventBusFactory implements Provider<EventBus> {
  private final AppModule module;

  public EventBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideEventBus(module);
  }

  public static EventBusFactory create(AppModule module) {
    return new EventBusFactory(module);
  }

  public static EventBus provideEventBus(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventBus());
  }
}
