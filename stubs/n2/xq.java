package n2;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Stand-in for the ads SDK's settings manager that Splash starts up. a holds the listeners waiting
 * for start-up, b is the lock, c the ads service once d(context) has bound it, d is set while
 * starting, e once started, g the start-up status.
 */
public class xq {

    private static xq instance;

    public final ArrayList<n1.b_2> a = new ArrayList<>();
    public final Object b = new Object();
    public Service c;
    public boolean d;
    public boolean e;
    public n1.a_2 g;

    public static synchronized xq a() {
        if (instance == null) {
            instance = new xq();
        }
        return instance;
    }

    /**
     * The SDK version.
     */
    public String b() {
        return "1.0";
    }

    /**
     * The status of a start-up already done.
     */
    public n1.a_2 c() {
        return g;
    }

    public void d(Context context) {
        if (c == null) {
            c = new Service();
        }
    }

    /**
     * The ads service. Its calls throw RemoteException as a bound service's do; b() starts it up
     * and tells the listener set with t1(...).
     */
    public static class Service {

        private wq listener;

        public void t1(wq listener) throws RemoteException {
            this.listener = listener;
        }

        public void i2(e10 adapterCreator) throws RemoteException {
        }

        public void b() throws RemoteException {
            if (listener != null) {
                listener.a();
            }
        }

        public void j1(String adUnitId, l2.b_2<?> context) throws RemoteException {
        }
    }
}
