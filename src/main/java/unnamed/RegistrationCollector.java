package unnamed;

import java.util.Set;

/**
 * The registrations found in the container, with the shared registrar beside them.
 */
public final class RegistrationCollector {
    public final Set registrations;
    public final Callback3 registrar;

    public RegistrationCollector(Set registrations, Callback3 registrar) {
        this.registrations = registrations;
        this.registrar = registrar;
    }
}
