/*
 * Final subclass of ArrayBuilder that adds no members or behavior.
 */
package unnamed;

public final class DefaultFrameConfig extends ArrayBuilder {}
