/*
 * Value holder for a device snapshot: battery level and velocity, proximity, orientation, RAM use
 * and disk use. equals, hashCode and toString each cover all six fields. batteryLevel is the only
 * field that may be null, and it is compared and hashed null-safely.
 */
package unnamed;

public final class Device extends DeviceBase {
    public final long ramUsed;
    public final long diskUsed;
    public final Double batteryLevel;
    public final int batteryVelocity;
    public final boolean proximityOn;
    public final int orientation;

    public Device(Double batteryLevel, int batteryVelocity, boolean proximityOn, int orientation, long ramUsed, long diskUsed) {
        super();
        this.batteryLevel = batteryLevel;
        this.batteryVelocity = batteryVelocity;
        this.proximityOn = proximityOn;
        this.orientation = orientation;
        this.ramUsed = ramUsed;
        this.diskUsed = diskUsed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any DeviceBase passes the type test and is then read as a Device. batteryLevel goes
        // through Double.equals and the other fields through ==.
        if (obj instanceof DeviceBase) {
            DeviceBase other = (DeviceBase) obj;
            Double batteryLevel = this.batteryLevel;
            if (batteryLevel == null ? ((Device) other).batteryLevel == null : batteryLevel.equals(((Device) other).batteryLevel)) {
                Device that = (Device) other;
                if (batteryVelocity == that.batteryVelocity && proximityOn == that.proximityOn && orientation == that.orientation
                        && ramUsed == that.ramUsed && diskUsed == that.diskUsed) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Double batteryLevel = this.batteryLevel;
        // Each step XORs a field into the running value and multiplies by 1000003. Booleans use
        // 1231 and 1237 as in Boolean.hashCode, and a null batteryLevel counts as 0.
        int i = (((((batteryLevel == null ? 0 : batteryLevel.hashCode()) ^ 1000003) * 1000003 ^ batteryVelocity) * 1000003
                ^ (proximityOn ? 1231 : 1237)) * 1000003 ^ orientation) * 1000003;
        long ram = this.ramUsed;
        long disk = this.diskUsed;
        // Longs are folded high half into low half as Long.hashCode does. By operator precedence
        // the RAM term is XORed into i and multiplied first, and the disk term is XORed in last.
        return (int) (disk ^ disk >>> 32) ^ (i ^ (int) (ram ^ ram >>> 32)) * 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Device{batteryLevel=");
        builder.append(batteryLevel);
        builder.append(", batteryVelocity=");
        builder.append(batteryVelocity);
        builder.append(", proximityOn=");
        builder.append(proximityOn);
        builder.append(", orientation=");
        builder.append(orientation);
        builder.append(", ramUsed=");
        builder.append(ramUsed);
        builder.append(", diskUsed=");
        builder.append(diskUsed);
        builder.append("}");
        return builder.toString();
    }
}
