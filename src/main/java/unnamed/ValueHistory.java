package unnamed;

import java.util.ArrayList;

/**
 * Parallel lists in which one row occupies the same index in every list. addRow must append to all
 * of them, or later lookups by index mismatch.
 */
public final class ValueHistory
{
    public ArrayList bitDepths;
    public ArrayList bitrates;
    public ArrayList codecs;
    public ArrayList exposures;
    public ArrayList frameRates;
    public ArrayList heights;
    public ArrayList isoValues;
    public ArrayList keys;
    public ArrayList levels;
    public ArrayList profiles;
    public ArrayList rawRows;
    public ArrayList rows;
    public ArrayList sizes;
    public ArrayList values;
    public ArrayList widths;

    public final void addRow(final Integer key, final Integer value, final Integer size, final Integer width, final Integer height, final Integer bitrate, final Integer frameRate, final Integer codec, final Integer profile, final Integer level, final Integer bitDepth, final Integer exposure, final Integer iso) {
        this.keys.add(key);
        this.values.add(value);
        this.sizes.add(size);
        this.widths.add(width);
        this.heights.add(height);
        this.bitrates.add(bitrate);
        this.frameRates.add(frameRate);
        this.codecs.add(codec);
        this.profiles.add(profile);
        this.levels.add(level);
        this.bitDepths.add(bitDepth);
        this.exposures.add(exposure);
        this.isoValues.add(iso);
        final Integer unset = -1;
        // Each row gets two fresh 12-slot arrays filled with -1, meaning unset.
        this.rawRows.add(new Integer[] { unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset });
        this.rows.add(new Integer[] { unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset });
    }

    /**
     * Searches keys, not values, and returns -1 when the key is absent. The int is boxed, so
     * matching uses Integer.equals.
     */
    public final int indexOfValue(final int index) {
        return this.keys.indexOf(index);
    }
}
