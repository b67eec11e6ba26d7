package n2;

/**
 * Stand-in for the listener the ads service calls when start-up is done: it marks the manager
 * started and notifies the listeners the manager holds.
 */
public class wq {

    public final xq a;

    public wq(xq manager) {
        a = manager;
    }

    public void a() {
        synchronized (a.b) {
            a.d = false;
            a.e = true;
            a.g = new vq(a);
            for (n1.b_2 listener : a.a) {
                listener.a(a.g);
            }
            a.a.clear();
        }
    }
}
