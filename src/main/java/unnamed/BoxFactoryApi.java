package unnamed;

import org.jcodec.containers.mp4.IBoxFactory;
import org.jcodec.containers.mp4.boxes.Box;
import org.jcodec.containers.mp4.boxes.Header;

/**
 * Creates the box for a header. It is jcodec's box factory under the app's method name, so
 * jcodec's NodeBox.setFactory accepts it.
 */
public interface BoxFactoryApi extends IBoxFactory {
    Box createBox(Header header);

    @Override
    default Box newBox(Header header) {
        return createBox(header);
    }
}
