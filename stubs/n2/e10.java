package n2;

/**
 * Stand-in for the ads SDK's adapter creator, handed to the ads service.
 */
public class e10 {
}
