package r1;

import j1.j_2;

/**
 * Stand-in for the ads SDK's interstitial load callback: a(error) the load failed, b(ad) it loaded.
 */
public abstract class b_2 {

    public abstract void a(j_2 error);

    public abstract void b(Object ad);
}
