package n2;

/**
 * Stand-in for one of the ads SDK's flags; a is its value.
 */
public class xr<T> {

    public final T a;

    public xr(T value) {
        a = value;
    }
}
