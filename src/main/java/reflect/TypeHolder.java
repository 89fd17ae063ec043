package reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures the type argument of a subclass (e.g. ColorListType) in {@link #type}, so Gson can read
 * generic lists, as Gson's TypeToken does.
 */
public abstract class TypeHolder<T> {
    public final Type type =
            ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
}
