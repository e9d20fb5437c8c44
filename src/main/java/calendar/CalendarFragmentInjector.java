package calendar;

import events.EventBus;
import repository.DataStore;

/** Sets the injected fields of CalendarFragment, as the component calls it. */
public final class CalendarFragmentInjector {
    public static void injectSessionManager(CalendarFragment instance, EventBus value) {
        instance.eventBus = value;
    }

    public static void injectExerciseRepository(CalendarFragment instance, DataStore value) {
        instance.presenter = value;
    }
}
