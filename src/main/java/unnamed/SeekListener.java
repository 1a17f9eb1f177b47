package unnamed;

/**
 * A listener set on the focus/zoom wheel. The wheel hands it, as a SeekHandler, to
 * ValueChangeTask for the start (1), change (2) and end (0) of a drag.
 */
public interface SeekListener {
}
