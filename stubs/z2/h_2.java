package z2;

/** Gives access to the account a service connection uses. */
public interface h_2 {
}
