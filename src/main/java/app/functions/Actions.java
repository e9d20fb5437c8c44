/*
 * Provides one shared, stateless do-nothing object that can act as a Task2 or as a Consumer, typed
 * to suit each caller.
 */
package app.functions;

public final class Actions {

    @SuppressWarnings("rawtypes")
    private static final EmptyAction EMPTY = new EmptyAction();

    /**
     * Every call returns the same instance; neither method reads or keeps its argument, so the
     * type arguments only matter to the compiler.
     */
    @SuppressWarnings("unchecked")
    public static <T0, T1, T2, T3, T4, T5, T6, T7, T8> EmptyAction<T0, T1, T2, T3, T4, T5, T6, T7, T8> empty() {
        return EMPTY;
    }

    public static final class EmptyAction<T0, T1, T2, T3, T4, T5, T6, T7, T8> implements Task2, Consumer<T0> {
        EmptyAction() {}

        @Override
        public void call() {
            // this method is a no op
        }

        @Override
        public void accept(T0 v) {
            // this method is a no op
        }
    }
}
