package unnamed;

/**
 * The camera-role provider of a PresetController; it only ties the controller to its screen.
 */
public final class PresetListener {
    public final PresetController controller;

    public PresetListener(PresetController controller) {
        this.controller = controller;
    }
}
