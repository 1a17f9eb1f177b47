/*
 * Encodes an assignments holder by writing its assignments list as a single value under the
 * "assignments" field of the encoding context. The shared INSTANCE can serve every call because
 * the encoder keeps no state.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class AssignmentsEncoder implements LiteMessageMarker {
    public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();
    public static final FieldDescriptor ASSIGNMENTS_KEY = FieldDescriptor.of("assignments");

    public AssignmentsEncoder() {
        super();
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        List assignmentList = ((AssignmentsImpl) (AssignmentsHolder) value).assignments;
        ((EncodingContext) encoderContext).addValue(ASSIGNMENTS_KEY, assignmentList);
    }
}
