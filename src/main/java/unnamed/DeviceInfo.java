/*
 * Immutable value record of device facts (architecture, model, core count, RAM, disk space,
 * simulator flag, state, manufacturer and model class) with field-by-field equality, hashing and a
 * readable string. equals and hashCode both use all nine fields and both dereference the three
 * String fields, so those must be non-null.
 */
package unnamed;

public final class DeviceInfo extends SessionDevice
{

    public final int arch;

    public final String model;

    public final int cores;

    public final long ram;

    public final long diskSpace;

    public final boolean simulator;

    public final int state;

    public final String manufacturer;

    public final String modelClass;
    public DeviceInfo(final int arch, final String model, final int cores, final long ram, final long diskSpace, final boolean simulator, final int state, final String manufacturer, final String modelClass)
    {
        super();
        this.arch = arch;
        this.model = model;
        this.cores = cores;
        this.ram = ram;
        this.diskSpace = diskSpace;
        this.simulator = simulator;
        this.state = state;
        this.manufacturer = manufacturer;
        this.modelClass = modelClass;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (o instanceof SessionDevice)
        {
            final DeviceInfo other = (DeviceInfo) o;
            // Equal only when every one of the nine fields matches; the strings are compared with
            // equals(), not by reference.
            return this.arch == other.arch && this.model.equals(other.model) && this.cores == other.cores && this.ram == other.ram && this.diskSpace == other.diskSpace && this.simulator == other.simulator && this.state == other.state && this.manufacturer.equals(other.manufacturer) && this.modelClass.equals(other.modelClass);
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Multiply-xor chain seeded with 1000003 (0xF4243): h = 1000003 ^ arch, then for each
        // later field h = h * 1000003 ^ fieldHash, so the order of the fields changes the result.
        final int n = (this.arch ^ 0xF4243) * 1000003 ^ this.model.hashCode();
        final int cores = this.cores;
        final long ram = this.ram;
        // A long is folded to an int by xoring its high and low halves; for example, ram
        // 0x100000001 gives 1 ^ 1 = 0.
        final int n2 = (n * 1000003 ^ cores) * 1000003 ^ (int) (ram ^ ram >>> 32);
        final long diskSpace = this.diskSpace;
        // The boolean hashes as 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        return ((((n2 * 1000003 ^ (int) (diskSpace ^ diskSpace >>> 32)) * 1000003 ^ (this.simulator ? 1231 : 1237)) * 1000003 ^ this.state) * 1000003 ^ this.manufacturer.hashCode()) * 1000003 ^ this.modelClass.hashCode();
    }

    @Override
    public String toString()
    {
        final int arch = this.arch;
        final String model = this.model;
        final int cores = this.cores;
        final long ram = this.ram;
        final long diskSpace = this.diskSpace;
        final boolean simulator = this.simulator;
        final int state = this.state;
        final String manufacturer = this.manufacturer;
        final String modelClass = this.modelClass;
        final StringBuilder sb = new StringBuilder("Device{arch=");
        sb.append(arch);
        sb.append(", model=");
        sb.append(model);
        sb.append(", cores=");
        sb.append(cores);
        sb.append(", ram=");
        sb.append(ram);
        sb.append(", diskSpace=");
        sb.append(diskSpace);
        sb.append(", simulator=");
        sb.append(simulator);
        sb.append(", state=");
        sb.append(state);
        sb.append(", manufacturer=");
        sb.append(manufacturer);
        sb.append(", modelClass=");
        // The last value and the closing brace are passed to MathUtils2.appendAll along with the
        // builder to finish the "Device{...}" text.
        return MathUtils2.appendAll(sb, modelClass, "}");
    }
}
