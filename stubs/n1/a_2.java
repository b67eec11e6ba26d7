package n1;

/**
 * Stand-in for the ads SDK's start-up status, handed to start-up listeners.
 */
public class a_2 {
}
