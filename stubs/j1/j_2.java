package j1;

/**
 * Stand-in for the ads SDK's load error; b is its message.
 */
public class j_2 extends a_2 {

    public String b;
}
