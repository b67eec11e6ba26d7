package n1;

/**
 * Stand-in for the ads SDK's start-up listener: a(status) when start-up is complete.
 */
public interface b_2 {

    void a(a_2 initializationStatus);
}
