package n2;

/**
 * Stand-in for the ads SDK's flag reader: d is the shared one, d.c.a(flag) reads a flag.
 */
public class ho {

    public static final ho d = new ho();

    public final Reader c = new Reader();

    public static class Reader {

        public <T> T a(xr<T> flag) {
            return flag.a;
        }
    }
}
