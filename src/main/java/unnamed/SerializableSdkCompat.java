/*
 * Subclass of SdkCompat marked Serializable, adding no members of its own.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableSdkCompat extends SdkCompat implements Serializable {}
