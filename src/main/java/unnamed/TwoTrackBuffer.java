/*
 * Double-buffers encoded video samples in two alternating halves, plus a pair of auxiliary
 * buffers, so one half can fill while the other drains. writeSample appends bytes to the half
 * chosen by activeTrack and records size, time, flags, track id and byte offset in parallel
 * tables. When that half runs out of bytes or slots, it is flipped, marked full, and writing moves
 * to the other half. writeAuxSample places auxiliary samples by comparing their times with the
 * switch times that writeSample records. The read methods hand out full buffers sample by sample
 * and clear them when exhausted, the finish methods flip partly filled buffers, and release drops
 * the buffers.
 */
package unnamed;

public final class TwoTrackBuffer {
    public java.nio.ByteBuffer auxBuffer;
    public boolean auxFinished;
    public boolean auxFull;
    public int auxReadIndex;
    public boolean auxReading;
    public java.nio.ByteBuffer auxSecondBuffer;
    public boolean auxSecondFull;
    public int auxSecondReadIndex;
    public boolean auxSecondReading;
    public int auxSecondWriteIndex;
    public int auxSecondWriteSnapshot;
    /**
     * Aux tables use row 0 for auxBuffer and row 1 for auxSecondBuffer, indexed by each buffer's
     * write count.
     */
    public long[][] auxTimestamps;
    public int auxWriteIndex;
    /**
     * Sample count of auxBuffer, copied on every store. readAux and readAuxBuffer read up to it
     * instead of looking for a zero size, and their drain resets it to 0.
     */
    public int auxWriteSnapshot;

    public int[][] auxFlags;

    public int[][] auxOffsets;

    public int[][] auxSizes;

    public long[][] auxDurations;

    public int[][] auxTrackIds;

    public java.nio.ByteBuffer primaryBuffer;

    public java.nio.ByteBuffer secondaryBuffer;

    public java.nio.ByteBuffer groupTwoPrimaryBuffer;

    public java.nio.ByteBuffer groupTwoSecondaryBuffer;

    public byte[] groupTwoPrimaryBytes;
    public byte[] groupTwoSecondaryBytes;

    public int groupTwoPrimaryWriteIndex;
    public int groupTwoSecondaryWriteIndex;
    public int groupTwoPrimaryReadIndex;
    public int groupTwoSecondaryReadIndex;
    public boolean groupTwoFinished;

    public boolean primaryPendingEos;

    public boolean secondaryPendingEos;

    /**
     * Time of the last sample stored in auxBuffer, and writeAuxSample skips that buffer for any
     * earlier time. lastSecondaryTimeUs does the same for auxSecondBuffer.
     */
    public long lastAuxTimeUs;
    public long lastSecondaryTimeUs;
    public int frameDuration;

    public boolean hasSecondGroup;
    public boolean hasAuxTrack;
    /**
     * Most samples a video half may hold. Reaching it closes the half even when bytes remain.
     */
    public int capacityLimit;

    /**
     * Set from the first sample read out of the primary half until the read that finds it empty.
     * finish leaves a half alone while this is set.
     */
    public boolean primaryReading;
    public boolean secondaryReading;
    public boolean pausedFlag;

    public boolean primaryEos;
    /**
     * Set by finish. From then on writeSample stores nothing and only clears the caller's buffer.
     */
    public boolean finished;
    /**
     * Set by the writer when the half is flipped for reading, and cleared by the reader once it is
     * drained. While the other half still has this set, writeSample cannot switch to it and
     * returns 0.
     */
    public boolean primaryFull;

    public int primaryReadIndex;

    public boolean secondaryEos;

    public long durationUs;
    public boolean secondaryFull;
    public int secondaryReadIndex;

    /**
     * Largest presentation time stored in either half, which never decreases. It gives the
     * provisional first duration of a half at a switch.
     */
    public long maxTimestampUs;
    public int primaryWriteIndex;

    public Integer lastFrameIndex;

    /**
     * Video tables use row 0 for primaryBuffer and row 1 for secondaryBuffer, indexed by sample
     * slot. A slot's duration is written only when a later sample or a switch supplies the next
     * time, as the gap to that time.
     */
    public long[][] primaryDurations;
    public int[][] primaryFlags;
    public boolean resetFlag;
    public int[][] primarySizes;
    /**
     * Set by the first key frame with data, and again at each switch back to the primary half.
     * auxEndTimeUs is set at each switch to the secondary half, and writeAuxSample compares aux
     * times against both.
     */
    public long auxStartTimeUs;

    public int[][] primaryOffsets;
    public long auxEndTimeUs;

    public long[][] primaryTimestamps;

    public int codecState;
    public long keyframeTimeUs;
    public int secondaryWriteIndex;
    /**
     * Half-width, in microseconds, of the window around a switch time within which an aux sample
     * goes into both aux buffers.
     */
    public long tolerance;
    public int[][] primaryTrackIds;
    public long syncTimeUs;
    /**
     * The half now being written: 0 for primaryBuffer, 1 for secondaryBuffer.
     */
    public int activeTrack;
    /**
     * The last aux label other than 2. A change in it closes the aux buffer that stops being
     * written.
     */
    public int lastState;
    public int pendingTrackMask;
    public int[][] frameIndexes;
    public int[][] extraIndexes;
    // Gyro samples (group two): index rows per half, like the video and aux tables.
    public int[][] gyroSizes;
    public long[][] gyroTimestamps;
    public int[][] gyroFlags;
    public int[][] gyroOffsets;
    public int currentTrack;
    public long track0LastUs;
    public long track1LastUs;
    // A full slot is signalled to the encoder callback once, until it empties again.
    public boolean slot0Signaled;
    public boolean slot1Signaled;

    /**
     * Stores one encoded sample in the active video half and returns a status. 1 means stored or
     * nothing to store, 0 means the active half is full and the other is still full, and 11 or 12
     * means the primary or secondary half could not take it. On a store, put consumes the caller's
     * buffer rather than clearing it, and on 0, 11 or 12 the buffer is left untouched. trackIndex
     * is only recorded in the track id table.
     */
    public final int writeSample(java.nio.ByteBuffer buffer, android.media.MediaCodec.BufferInfo info, int trackIndex) {
        int[][] sizes = primarySizes;
        int[][] offsets = primaryOffsets;
        int[][] trackIds = primaryTrackIds;
        int[][] flags = primaryFlags;
        boolean hasAudio = hasAuxTrack;
        long[][] timestamps = primaryTimestamps;
        int maxCount = capacityLimit;
        long[][] durations = primaryDurations;
        if (!finished) {

            // A sample with data and flags exactly 1 (BUFFER_FLAG_KEY_FRAME alone) sets the aux
            // start time if it is still 0. Until it is positive, writeAuxSample stores nothing.
            if (hasAudio && info.size > 0 && auxStartTimeUs == 0L && info.flags == 1) {
                auxStartTimeUs = info.presentationTimeUs;
            }
            if (activeTrack == 0) {
                boolean full0 = false;
                // The half closes when this sample would overrun its bytes or all capacityLimit
                // slots are used. For example, position 900 plus size 200 gives 1100, which is
                // above capacity 1000. A zero-size sample can still close a half through the slot
                // count.
                if (primaryBuffer.position() + info.size > primaryBuffer.capacity() || primaryWriteIndex >= maxCount) {
                    full0 = true;
                }
                if (full0) {
                    // Closes the last stored sample's duration with this sample's time, since no
                    // later sample will land in this half.
                    if (primaryWriteIndex > 0) {
                        long[] dur0 = durations[0];
                        int idx = primaryWriteIndex - 1;
                        dur0[idx] = info.presentationTimeUs - timestamps[0][idx];
                    }
                    // The other half has not been drained, so there is nowhere to switch. The
                    // sample is dropped with 0, and this half stays open, so the next call tests
                    // it again.
                    if (secondaryFull) {
                        return 0;
                    }
                    // Hands the half to the reader. It marks it full, restarts its slot index for
                    // the next fill, and flips it so its bytes run from 0 to the written end.
                    primaryFull = true;
                    primaryWriteIndex = 0;
                    primaryBuffer.flip();
                    long ts = info.presentationTimeUs;
                    // The primary-to-secondary switch time becomes the end time that
                    // writeAuxSample uses to split aux samples.
                    if (hasAudio) {
                        auxEndTimeUs = ts;
                    }
                    activeTrack = 1;
                    // Provisional duration for slot 0 of the new half, as the gap from the latest
                    // stored time. It is overwritten once a second sample lands in that half.
                    durations[1][0] = ts - maxTimestampUs;
                }
            } else if (activeTrack == 1) {
                boolean full1 = false;
                // Same closing rule for the secondary half. A switch back sets auxStartTimeUs
                // instead of auxEndTimeUs.
                if (secondaryBuffer.position() + info.size > secondaryBuffer.capacity() || secondaryWriteIndex >= maxCount) {
                    full1 = true;
                }
                if (full1) {
                    if (secondaryWriteIndex > 0) {
                        long[] dur0 = durations[1];
                        int idx = secondaryWriteIndex - 1;
                        dur0[idx] = info.presentationTimeUs - timestamps[1][idx];
                    }
                    if (primaryFull) {
                        return 0;
                    }
                    secondaryFull = true;
                    secondaryWriteIndex = 0;
                    secondaryBuffer.flip();
                    long ts = info.presentationTimeUs;
                    if (hasAudio) {
                        auxStartTimeUs = ts;
                    }
                    activeTrack = 0;
                    durations[0][0] = ts - maxTimestampUs;
                }
            }
            // After any switch, the sample goes into whichever half is now active. A zero-size
            // sample stores nothing and falls through to clearing the caller's buffer.
            if (info.size > 0) {
                int track = activeTrack;
                if (track == 0) {
                    // Checked again, because the half just switched to may also lack room or slots
                    // for this sample.
                    boolean hasSpace = primaryBuffer.position() + info.size <= primaryBuffer.capacity()
                            && primaryWriteIndex < maxCount;
                    if (hasSpace) {
                        long ts = info.presentationTimeUs;
                        // Only ever raised, so an out-of-order earlier time does not lower the
                        // latest stored time.
                        if (ts > maxTimestampUs) {
                            maxTimestampUs = ts;
                        }
                        try {
                            int size = info.size;
                            sizes[0][primaryWriteIndex] = size;
                            timestamps[0][primaryWriteIndex] = ts;
                            if (primaryWriteIndex > 0) {
                                long[] dur0 = durations[0];
                                int idx = primaryWriteIndex - 1;
                                dur0[idx] = ts - timestamps[0][idx];
                            }
                            flags[0][primaryWriteIndex] = info.flags;
                            trackIds[0][primaryWriteIndex] = trackIndex;
                            // The offset is the position before put, so the reader finds this
                            // sample from info.offset for info.size bytes in the flipped buffer.
                            offsets[0][primaryWriteIndex] = primaryBuffer.position();
                        } catch (ArrayIndexOutOfBoundsException witem) {
                            // When the slot index is beyond a table's length, the sample is not
                            // stored and the index does not advance, though entries already
                            // written for this slot remain.
                            witem.printStackTrace();
                            return 11;
                        }
                        try {
                            // put copies from the caller's position to its limit and advances both
                            // buffers' positions.
                            primaryBuffer.put(buffer);
                        } catch (java.nio.BufferOverflowException wex) {
                            wex.printStackTrace();
                            return 11;
                        }
                        // The slot index advances only after both the metadata and the bytes are
                        // stored.
                        ++primaryWriteIndex;
                        return 1;
                    }
                    return 11;
                } else if (track == 1) {
                    boolean hasSpace = secondaryBuffer.position() + info.size <= secondaryBuffer.capacity()
                            && secondaryWriteIndex < maxCount;
                    if (hasSpace) {
                        long ts = info.presentationTimeUs;
                        if (ts > maxTimestampUs) {
                            maxTimestampUs = ts;
                        }
                        try {
                            int size = info.size;
                            sizes[1][secondaryWriteIndex] = size;
                            timestamps[1][secondaryWriteIndex] = ts;
                            if (secondaryWriteIndex > 0) {
                                long[] dur0 = durations[1];
                                int idx = secondaryWriteIndex - 1;
                                dur0[idx] = ts - timestamps[1][idx];
                            }
                            flags[1][secondaryWriteIndex] = info.flags;
                            trackIds[1][secondaryWriteIndex] = trackIndex;
                            offsets[1][secondaryWriteIndex] = secondaryBuffer.position();
                        } catch (ArrayIndexOutOfBoundsException witem) {
                            witem.printStackTrace();
                            return 12;
                        }
                        try {
                            secondaryBuffer.put(buffer);
                        } catch (java.nio.BufferOverflowException wex) {
                            wex.printStackTrace();
                            return 12;
                        }
                        ++secondaryWriteIndex;
                        return 1;
                    }
                    return 12;
                }
            }
        }

        // Reached when finished or when the sample has no data. The caller's buffer is cleared and
        // 1 is returned, and any exception from clear is swallowed.
        try {
            buffer.clear();
            return 1;
        } catch (Exception ignored) {
            return 1;
        }
    }

    /**
     * Stores one aux sample in auxBuffer, auxSecondBuffer or both, chosen by its time relative to
     * the video switch times. Returns 11 or 12 when the first or second aux buffer is full or
     * short of room, and otherwise 1, including when the sample is skipped. origBuffer is cleared
     * only when it was stored nowhere.
     */
    public final int writeAuxSample(java.nio.ByteBuffer origBuffer, android.media.MediaCodec.BufferInfo info) {
        int[][] offsets = auxOffsets;
        int[][] flags = auxFlags;
        long[][] timestamps = auxTimestamps;
        int[][] sizes = auxSizes;
        long tol = tolerance;
        boolean hasAudio = hasAuxTrack;

        int intaux = 0;

        // Nothing is stored without an aux track, after finishAux, or before auxStartTimeUs
        // becomes positive.
        if (hasAudio && !(auxFinished)) {
            long startUs = auxStartTimeUs;
            if (startUs > 0) {
                long endUs = auxEndTimeUs;
                // 0: first aux buffer only, 1: second aux buffer only, 2: both (near a switch point)
                int label;
                // For example, with start 1,000,000, end 2,000,000 and tolerance 50,000, a time of
                // 1,500,000 gives 0, 1,960,000 and 2,040,000 give 2, and 2,100,000 gives 1.
                if (endUs > 0) {
                    if (endUs > startUs) {
                        long ts = info.presentationTimeUs;
                        if (ts < endUs) {
                            if (ts >= endUs - tol) {
                                label = 2;
                            } else {
                                label = 0;
                            }
                        } else if (ts > endUs + tol) {
                            label = 1;
                        } else {
                            label = 2;
                        }
                    } else {
                        // An end time not after the start time means writing last switched back to
                        // the primary half. Times more than the tolerance past the start go to
                        // buffer 0, times more than the tolerance before it go to buffer 1, and
                        // times within the tolerance go to both.
                        long ts = info.presentationTimeUs;
                        if (ts >= startUs) {
                            if (ts > startUs + tol) {
                                label = 0;
                            } else {
                                label = 2;
                            }
                        } else if (ts >= startUs - tol) {
                            label = 2;
                        } else {
                            label = 1;
                        }
                    }
                } else {
                    // No switch to the secondary half has happened yet, so every sample belongs to
                    // the first aux buffer.
                    label = 0;
                }

                // Moving to a new single buffer closes the other one for reading: label 0 flips
                // auxSecondBuffer and label 1 flips auxBuffer. Label 2 never changes lastState, so
                // samples near a switch close neither buffer.
                if (lastState != label && label != 2) {
                    lastState = label;
                    if (label == 0) {
                        auxSecondFull = true;
                        auxSecondWriteIndex = 0;
                        auxSecondBuffer.flip();
                    }
                    if (label == 1) {
                        auxFull = true;
                        auxWriteIndex = 0;
                        auxBuffer.flip();
                    }
                }

                // Times earlier than the last one stored in this buffer are skipped for it.
                if ((label == 0 || label == 2) && info.presentationTimeUs >= lastAuxTimeUs) {
                    if (auxFull || auxBuffer.position() + info.size > auxBuffer.capacity()) {
                        return 11;
                    }
                    // The time guard moves forward before the copy, so it has advanced even if the
                    // put below fails with 11.
                    long ts = lastAuxTimeUs = info.presentationTimeUs;
                    try {
                        int idx = auxWriteIndex;
                        sizes[0][idx] = info.size;
                        timestamps[0][idx] = ts;
                        flags[0][idx] = info.flags;
                        offsets[0][idx] = auxBuffer.position();
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                        return 11;
                    }
                    try {
                        // The buffer returned by CameraMathUtils.copyBuffer is put rather than
                        // origBuffer itself, so with label 2 the same origBuffer is passed again
                        // for the second aux buffer.
                        auxBuffer.put(CameraMathUtils.copyBuffer(origBuffer));
                    } catch (IllegalArgumentException | java.nio.BufferOverflowException e) {
                        e.printStackTrace();
                        return 11;
                    }
                    // The snapshot mirrors the count for the readers, which stop at it.
                    auxWriteSnapshot = ++auxWriteIndex;
                    intaux = 1;
                }
                // With label 2, this runs after the first store succeeded, so a 12 here leaves the
                // sample in auxBuffer only.
                if ((label == 1 || label == 2) && info.presentationTimeUs >= lastSecondaryTimeUs) {
                    if (auxSecondFull || auxSecondBuffer.position() + info.size > auxSecondBuffer.capacity()) {
                        return 12;
                    }
                    long ts = lastSecondaryTimeUs = info.presentationTimeUs;
                    try {
                        int idx = auxSecondWriteIndex;
                        sizes[1][idx] = info.size;
                        timestamps[1][idx] = ts;
                        flags[1][idx] = info.flags;
                        offsets[1][idx] = auxSecondBuffer.position();
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                        return 12;
                    }
                    try {
                        auxSecondBuffer.put(CameraMathUtils.copyBuffer(origBuffer));
                    } catch (IllegalArgumentException | java.nio.BufferOverflowException e) {
                        e.printStackTrace();
                        return 12;
                    }
                    auxSecondWriteSnapshot = ++auxSecondWriteIndex;
                    intaux = 1;
                }
            }
        }

        // When the sample was stored anywhere, origBuffer is left as it is for the caller.
        if (intaux == 0) {
            try {
                origBuffer.clear();
            } catch (Exception e) {
            }
        }

        return 1;
    }

    /**
     * Clears each buffer and drops its reference. Putting an empty array writes nothing. The aux
     * and group-two buffers are touched only when their track or group is enabled. Afterwards the
     * position and capacity getters return 0 through their null checks.
     */
    public final void release() {
        primaryBuffer.clear();
        byte[] byteArray = new byte[0];
        primaryBuffer.put(byteArray);
        primaryBuffer.clear();
        primaryBuffer = null;
        secondaryBuffer.clear();
        byte[] byteArray2 = new byte[0];
        secondaryBuffer.put(byteArray2);
        secondaryBuffer.clear();
        secondaryBuffer = null;
        if (hasAuxTrack) {
            auxBuffer.clear();
            byte[] byteArray3 = new byte[0];
            auxBuffer.put(byteArray3);
            auxBuffer.clear();
            auxBuffer = null;
            auxSecondBuffer.clear();
            byte[] byteArray4 = new byte[0];
            auxSecondBuffer.put(byteArray4);
            auxSecondBuffer.clear();
            auxSecondBuffer = null;
        }
        if (hasSecondGroup) {
            groupTwoPrimaryBuffer.clear();
            byteArray = new byte[0];
            groupTwoPrimaryBytes = byteArray;
            groupTwoPrimaryBuffer.put(byteArray);
            groupTwoPrimaryBuffer.clear();
            groupTwoPrimaryBuffer = null;
            groupTwoPrimaryBytes = null;
            groupTwoSecondaryBuffer.clear();
            byteArray = new byte[0];
            groupTwoSecondaryBytes = byteArray;
            groupTwoSecondaryBuffer.put(byteArray);
            groupTwoSecondaryBuffer.clear();
            groupTwoSecondaryBuffer = null;
            groupTwoSecondaryBytes = null;
        }

    }

    /**
     * Reports the aux buffers' positions: 1 selects auxBuffer and 2 selects auxSecondBuffer. Any
     * other index, or a released buffer, gives 0.
     */
    public final long writePosition(int trackIndex) {
        if (trackIndex == 1) {
            if (auxBuffer == null) {
                return 0L;
            }
            return auxBuffer.position();
        } else if (trackIndex == 2) {
            if (auxSecondBuffer == null) {
                return 0L;
            }
            return auxSecondBuffer.position();
        }
        return 0L;
    }

    /**
     * Capacity of auxBuffer in bytes, or 0 once released.
     */
    public final long auxCapacity() {
        java.nio.ByteBuffer buf = auxBuffer;
        return buf != null ? buf.capacity() : 0L;

    }

    /**
     * Index 1 selects primaryBuffer and 2 selects secondaryBuffer, unlike the 0/1 numbering of the
     * read methods. Any other value, or a released buffer, gives 0.
     */
    public final long readPosition(int trackIndex) {
        if (trackIndex == 1) {
            if (primaryBuffer == null) {
                return 0L;
            }
            return primaryBuffer.position();
        } else if (trackIndex == 2) {
            if (secondaryBuffer == null) {
                return 0L;
            }
            return secondaryBuffer.position();
        }
        return 0L;
    }

    public final long primaryCapacity() {
        java.nio.ByteBuffer buf = primaryBuffer;
        return buf != null ? buf.capacity() : 0L;

    }

    /**
     * Reads the next sample's metadata from a full video half, where trackIndex 0 is the primary
     * half and 1 the secondary. Returns true with info and outPair filled and the read index
     * advanced. The first slot with size 0 ends the half, which is then cleared and given back to
     * the writer with false. When the half is not full, it returns false and changes nothing.
     */
    public final boolean readPrimary(android.media.MediaCodec.BufferInfo info, int trackIndex, SampleMeta outPair) {
        long[][] durations = primaryDurations;
        int[][] trackIds = primaryTrackIds;
        int[][] offsets = primaryOffsets;
        long[][] timestamps = primaryTimestamps;
        int[][] flags = primaryFlags;
        int[][] sizes = primarySizes;
        if (trackIndex == 0 && primaryFull) {
            int count = sizes[trackIndex][primaryReadIndex];
            info.size = count;
            if (count > 0) {
                primaryReading = true;
                info.flags = flags[trackIndex][primaryReadIndex];
                info.presentationTimeUs = timestamps[trackIndex][primaryReadIndex];
                info.offset = offsets[trackIndex][primaryReadIndex];
                outPair.trackId = trackIds[trackIndex][primaryReadIndex];
                outPair.durationUs = durations[trackIndex][primaryReadIndex];
                ++primaryReadIndex;
                return true;
            }
            // At the end of the half, zeroing the size row keeps a zero end marker after the last
            // sample of the next, possibly shorter, fill.
            primaryReading = false;
            primaryBuffer.clear();
            java.util.Arrays.fill(sizes[trackIndex], 0);
            primaryReadIndex = 0;
            primaryFull = false;
            info.flags = 0;
            info.presentationTimeUs = 0L;
            info.offset = 0;
            outPair.trackId = 0;
            return false;
        } else if (trackIndex == 1 && secondaryFull) {
            int count = sizes[trackIndex][secondaryReadIndex];
            info.size = count;
            if (count > 0) {
                secondaryReading = true;
                info.flags = flags[trackIndex][secondaryReadIndex];
                info.presentationTimeUs = timestamps[trackIndex][secondaryReadIndex];
                info.offset = offsets[trackIndex][secondaryReadIndex];
                outPair.trackId = trackIds[trackIndex][secondaryReadIndex];
                outPair.durationUs = durations[trackIndex][secondaryReadIndex];
                ++secondaryReadIndex;
                return true;
            }
            // Unlike track 0, the secondary drain leaves info's flags, time and offset and outPair
            // as they were. Only info.size is 0.
            secondaryReading = false;
            secondaryBuffer.clear();
            java.util.Arrays.fill(sizes[trackIndex], 0);
            secondaryReadIndex = 0;
            secondaryFull = false;
            return false;
        }
        return false;
    }

    /**
     * Aux counterpart of readPrimary, without track id or duration. It stops at the write snapshot
     * rather than at a zero size, and its drain leaves the size row as it is.
     */
    public final boolean readAux(android.media.MediaCodec.BufferInfo info, int trackIndex) {
        int[][] offsets = auxOffsets;
        long[][] timestamps = auxTimestamps;
        int[][] flags = auxFlags;
        int[][] sizes = auxSizes;
        if (trackIndex == 0 && auxFull) {
            if (auxReadIndex < auxWriteSnapshot) {
                auxReading = true;
                info.size = sizes[trackIndex][auxReadIndex];
                info.flags = flags[trackIndex][auxReadIndex];
                info.presentationTimeUs = timestamps[trackIndex][auxReadIndex];
                info.offset = offsets[trackIndex][auxReadIndex];
                ++auxReadIndex;
                return true;
            }
            auxReading = false;
            auxBuffer.clear();
            auxReadIndex = 0;
            auxWriteSnapshot = 0;
            auxFull = false;
            return false;
        } else if (trackIndex == 1 && auxSecondFull) {
            if (auxSecondReadIndex < auxSecondWriteSnapshot) {
                auxSecondReading = true;
                info.size = sizes[trackIndex][auxSecondReadIndex];
                info.flags = flags[trackIndex][auxSecondReadIndex];
                info.presentationTimeUs = timestamps[trackIndex][auxSecondReadIndex];
                info.offset = offsets[trackIndex][auxSecondReadIndex];
                ++auxSecondReadIndex;
                return true;
            }
            auxSecondReading = false;
            auxSecondBuffer.clear();
            auxSecondReadIndex = 0;
            auxSecondWriteSnapshot = 0;
            auxSecondFull = false;
            return false;
        }
        return false;
    }

    /**
     * Same stepping as readAux, but it returns the buffer that holds the sample, to be read at
     * info.offset for info.size bytes. It returns null when the buffer is not full or was just
     * drained, and this drain also zeroes the size row.
     */
    public final java.nio.ByteBuffer readAuxBuffer(android.media.MediaCodec.BufferInfo info, int trackIndex) {
        int[][] offsets = auxOffsets;
        long[][] timestamps = auxTimestamps;
        int[][] flags = auxFlags;
        int[][] sizes = auxSizes;
        if (trackIndex == 0 && auxFull) {
            if (auxReadIndex < auxWriteSnapshot) {
                auxReading = true;
                info.size = sizes[trackIndex][auxReadIndex];
                info.flags = flags[trackIndex][auxReadIndex];
                info.presentationTimeUs = timestamps[trackIndex][auxReadIndex];
                info.offset = offsets[trackIndex][auxReadIndex];
                ++auxReadIndex;
                return auxBuffer;
            }
            auxReading = false;
            auxBuffer.clear();
            java.util.Arrays.fill(sizes[trackIndex], 0);
            auxReadIndex = 0;
            auxWriteSnapshot = 0;
            auxFull = false;
            return null;
        } else if (trackIndex == 1 && auxSecondFull) {
            if (auxSecondReadIndex < auxSecondWriteSnapshot) {
                auxSecondReading = true;
                info.size = sizes[trackIndex][auxSecondReadIndex];
                info.flags = flags[trackIndex][auxSecondReadIndex];
                info.presentationTimeUs = timestamps[trackIndex][auxSecondReadIndex];
                info.offset = offsets[trackIndex][auxSecondReadIndex];
                ++auxSecondReadIndex;
                return auxSecondBuffer;
            }
            auxSecondReading = false;
            auxSecondBuffer.clear();
            java.util.Arrays.fill(sizes[trackIndex], 0);
            auxSecondReadIndex = 0;
            auxSecondWriteSnapshot = 0;
            auxSecondFull = false;
            return null;
        }
        return null;
    }

    /**
     * Same stepping and drain as readPrimary, returning the half's buffer where readPrimary
     * returns true, and null where it returns false.
     */
    public final java.nio.ByteBuffer readPrimaryBuffer(android.media.MediaCodec.BufferInfo info, int trackIndex, SampleMeta outPair) {
        long[][] durations = primaryDurations;
        int[][] trackIds = primaryTrackIds;
        int[][] offsets = primaryOffsets;
        long[][] timestamps = primaryTimestamps;
        int[][] flags = primaryFlags;
        int[][] sizes = primarySizes;
        if (trackIndex == 0 && primaryFull) {
            int count = sizes[trackIndex][primaryReadIndex];
            info.size = count;
            if (count > 0) {
                primaryReading = true;
                info.flags = flags[trackIndex][primaryReadIndex];
                info.presentationTimeUs = timestamps[trackIndex][primaryReadIndex];
                info.offset = offsets[trackIndex][primaryReadIndex];
                outPair.trackId = trackIds[trackIndex][primaryReadIndex];
                outPair.durationUs = durations[trackIndex][primaryReadIndex];
                ++primaryReadIndex;
                return primaryBuffer;
            }
            primaryReading = false;
            primaryBuffer.clear();
            java.util.Arrays.fill(sizes[trackIndex], 0);
            primaryReadIndex = 0;
            primaryFull = false;
            info.flags = 0;
            info.presentationTimeUs = 0L;
            info.offset = 0;
            outPair.trackId = 0;
            return null;
        } else if (trackIndex == 1 && secondaryFull) {
            int count = sizes[trackIndex][secondaryReadIndex];
            info.size = count;
            if (count > 0) {
                secondaryReading = true;
                info.flags = flags[trackIndex][secondaryReadIndex];
                info.presentationTimeUs = timestamps[trackIndex][secondaryReadIndex];
                info.offset = offsets[trackIndex][secondaryReadIndex];
                outPair.trackId = trackIds[trackIndex][secondaryReadIndex];
                outPair.durationUs = durations[trackIndex][secondaryReadIndex];
                ++secondaryReadIndex;
                return secondaryBuffer;
            }
            secondaryReading = false;
            secondaryBuffer.clear();
            java.util.Arrays.fill(sizes[trackIndex], 0);
            secondaryReadIndex = 0;
            secondaryFull = false;
            return null;
        }
        return null;
    }

    /**
     * Ends video writing, so later writeSample calls only clear their buffer. Each half that is
     * neither full nor being read is flipped and marked full so its partial contents can be
     * drained.
     */
    public final void finish() {
        int fd = frameDuration;
        long dur = durationUs;
        long[][] durations = primaryDurations;
        finished = true;
        if (!primaryFull && !primaryReading) {
            try {
                // The slot at the current write index, one past the last stored sample, gets
                // durationUs divided by frameDuration, rounded. For example, 1,000,000 and 30 give
                // 33,333. A frameDuration of 0 gives float infinity, which Math.round turns into
                // Integer.MAX_VALUE instead of throwing.
                float ft = (float) dur / (float) fd;
                durations[0][primaryWriteIndex] = Math.round(ft);
            } catch (Exception we) {
                we.printStackTrace();
            }
            primaryFull = true;
            primaryBuffer.flip();
        }
        if (!secondaryFull && !secondaryReading) {
            try {
                float ft = (float) dur / (float) fd;
                durations[1][secondaryWriteIndex] = Math.round(ft);
            } catch (Exception we) {
                we.printStackTrace();
            }
            secondaryFull = true;
            secondaryBuffer.flip();
        }
    }

    /**
     * Ends aux writing, after which writeAuxSample stores nothing. It flips each aux buffer that
     * is neither full nor being read so readAux can drain it. Without an aux track, only the flag
     * is set.
     */
    public final void finishAux() {
        auxFinished = true;
        if (hasAuxTrack) {
            if (!auxFull && !auxReading) {
                auxFull = true;
                auxBuffer.flip();
            }
            if (!auxSecondFull && !auxSecondReading) {
                auxSecondFull = true;
                auxSecondBuffer.flip();
            }
        }
    }

    /**
     * Sets groupTwoFinished. When a second group exists, it flips each group-two buffer whose
     * end-of-stream and pending flags are both clear, and sets the end-of-stream flag so that
     * buffer is flipped only once.
     */
    public final void finishGroupTwo() {
        groupTwoFinished = true;
        if (hasSecondGroup) {
            if (!primaryEos && !primaryPendingEos) {
                primaryEos = true;
                groupTwoPrimaryBuffer.flip();
            }
            if (!secondaryEos && !secondaryPendingEos) {
                secondaryEos = true;
                groupTwoSecondaryBuffer.flip();
            }
        }
    }
}
