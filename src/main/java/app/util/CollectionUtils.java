package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List helpers for code without Java 8 streams. A null list counts as empty.
 */
public class CollectionUtils {

    public interface Consumer<T> {
        void accept(T item);
    }

    public interface Mapper<I, O> {
        O map(I item);
    }

    public interface Predicate<T> {
        boolean test(T item, int index);
    }

    public static <T> void forEachItem(List<T> list, Consumer<T> consumer) {
        if (list == null) {
            return;
        }
        for (T item : list) {
            consumer.accept(item);
        }
    }

    /**
     * Returns a new list that the caller may change.
     */
    public static <I, O> List<O> mapList(List<I> list, Mapper<I, O> mapper) {
        List<O> result = new ArrayList<>();
        if (list != null) {
            for (I item : list) {
                result.add(mapper.map(item));
            }
        }
        return result;
    }

    public static <T> List<T> filter(List<T> list, Predicate<T> predicate) {
        List<T> result = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (predicate.test(list.get(i), i)) {
                    result.add(list.get(i));
                }
            }
        }
        return result;
    }

    /**
     * The items that pass at least one of the predicates.
     */
    public static <T> List<T> filterAny(List<T> list, List<? extends Predicate<T>> predicates) {
        List<T> result = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                for (Predicate<T> predicate : predicates) {
                    if (predicate.test(list.get(i), i)) {
                        result.add(list.get(i));
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * The first item that passes, or null.
     */
    public static <T> T findFirst(List<T> list, Predicate<T> predicate) {
        int index = indexOfFirst(list, predicate);
        return index == -1 ? null : list.get(index);
    }

    /**
     * The index of the first item that passes, or -1.
     */
    public static <T> int indexOfFirst(List<T> list, Predicate<T> predicate) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (predicate.test(list.get(i), i)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * The item at the index, or null when the index is outside the list.
     */
    public static <T> T getOrNull(List<T> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static int sizeOrZero(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
