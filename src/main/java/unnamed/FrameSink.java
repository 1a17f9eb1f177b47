/*
 * Receives frames one at a time through its single deliver method.
 */
package unnamed;

public interface FrameSink {
    void deliver(Frame frame);
}
