package q1;

import n2.xq;

/**
 * Stand-in for the ads SDK's task that hands a start-up listener the manager's status.
 */
public class u_2 implements Runnable {

    public final xq a;
    public final n1.b_2 b;

    public u_2(xq manager, n1.b_2 listener, int type) {
        a = manager;
        b = listener;
    }

    @Override
    public void run() {
        b.a(a.g);
    }
}
