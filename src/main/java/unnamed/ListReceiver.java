package unnamed;

/**
 * What a ListReceiverHolder hands its lists to.
 */
public interface ListReceiver {
}
