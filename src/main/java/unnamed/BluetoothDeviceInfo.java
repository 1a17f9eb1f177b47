package unnamed;

/**
 * One Bluetooth device in the remote list: name as the device reports it (may be null) and its
 * hardware address.
 */
public final class BluetoothDeviceInfo {
    public final String name;
    public final String address;

    public BluetoothDeviceInfo(String name, String address) {
        this.name = name;
        this.address = address;
    }
}
