/*
 * One class plays several roles, chosen by the int kind set at construction: a component factory,
 * a transform from reports or events to JSON bytes, a failure listener, and static helpers that
 * throw exceptions. create switches on kind to return a RegistrationCollector, one of three
 * scheduled executors or a shared executor, and otherwise falls through to
 * FirebaseInstallationsRegistrar. apply picks one of two JSON encoders by kind. The
 * ConstructorMarker constructor sets kind 16, which no case names, so such an instance takes the
 * default branch in both create and apply.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class MultiRoleComponent implements Transform, ComponentFactory, FailureListener {
    /**
     * Kind selects the behaviour of create and apply. Cases 10, 11 and 17 to 20 are named; every
     * other value goes to the default branch.
     */
    public final int kind;

    public MultiRoleComponent(ConstructorMarker marker) {
        this.kind = 16;
    }

    public MultiRoleComponent(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(DependencyContainer container) {
        switch (kind) {
            case 11: {
                // Callback3.instance is created lazily with double-checked locking. The second
                // read inside the lock stops two threads that both saw null from each creating an
                // instance.
                Set registrations = container.setOf(InjectionKey.of(Registration.class));
                Callback3 instance = Callback3.instance;
                if (instance == null) {
                    synchronized (Callback3.class) {
                        instance = Callback3.instance;
                        if (instance == null) {
                            instance = new Callback3(0);
                            Callback3.instance = instance;
                        }
                    }
                }
                return new RegistrationCollector(registrations, instance);
            }
            case 17:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 18:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 19:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 20:
                LazyProvider laziness = ExecutorsRegistrar.a;
                return SharedExecutor.INSTANCE;
            default:
                // Any kind without a case here, 10 and 16 included, builds the installations
                // component from the container.
                return FirebaseInstallationsRegistrar.a(container);
        }
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 10: {
                Report report = (Report) input;
                // Kind 10 encodes a Report and converts the JSON to bytes as UTF-8. Every other
                // kind casts the input to EventRecord and uses TextEncoding.charset.
                String json = ReportJson.encoder.encode(report);
                return json.getBytes(Charset.forName("UTF-8"));
            }
            default: {
                EventRecord event = (EventRecord) input;
                String json = EventRecordJson.encoder.encode(event);
                return json.getBytes(TextEncoding.charset);
            }
        }
    }

    // Logs a standardized message when fetching Crashlytics settings fails
    @Override
    public void onFailure(Exception error) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", error);
    }

    // Helper methods for throwing exceptions with formatted messages
    public static void throwIllegalArgumentWithLong(long value, String prefix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        throw new IllegalArgumentException(builder.toString());
    }

    public static void throwIllegalArgumentObject(Object object) {
        // The message is object.toString(), so a null object makes this throw NullPointerException
        // instead.
        throw new IllegalArgumentException(object.toString());
    }

    public static void throwIOExceptionWithPrefix(Object object, String prefix) throws IOException {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(object);
        throw new IOException(builder.toString());
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentWithPrefix(Object object, String prefix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(object);
        throw new IllegalArgumentException(builder.toString());
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    // An expression function called with the wrong number of arguments.
    public static void assertArgCount(String name, int count, List args) {
        // Example: name "max", count 2 and a list of 3 give the message "max takes 2 arguments,
        // got 3".
        if (args.size() != count) {
            throw new IllegalArgumentException(name + " takes " + count + " arguments, got " + args.size());
        }
    }
}
