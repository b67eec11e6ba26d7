package l2;

/**
 * Stand-in for the ads SDK's object wrapper handed to its service.
 */
public class b_2<T> {

    public final T a;

    public b_2(T wrapped) {
        a = wrapped;
    }
}
