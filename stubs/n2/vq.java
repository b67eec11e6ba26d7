package n2;

/**
 * Stand-in for the ads SDK's start-up status of a settings manager.
 */
public class vq extends n1.a_2 {

    public final xq a;

    public vq(xq manager) {
        a = manager;
    }
}
