package j1;

/**
 * Stand-in for the ads SDK's full-screen content callback: a() the ad was dismissed, b(error) it
 * failed to show, c() it was shown.
 */
public abstract class i_2 {

    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
