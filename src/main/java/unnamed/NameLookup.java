/*
 * Maps an integer index to a name through one abstract method, so a lambda can implement it.
 */
package unnamed;

public interface NameLookup {
    String nameAt(int index);
}
