/*
 * Feeds microphone PCM from an AudioRecord into an audio MediaCodec running in asynchronous
 * callback mode, and sends the encoded frames to one of several sinks chosen by mode. Input
 * callbacks do a blocking read from the recorder, process the bytes, optionally monitor them,
 * queue them and advance a presentation clock kept on the activity. Output callbacks filter frames
 * by timestamp, then write to a MediaMuxer (modes 0 and 1) or to a native muxer handle or
 * videoBuffers (mode 2 and any other value). Format changes register the audio track with the
 * matching muxer, and end of stream tears down or finishes the sink through tasks posted to the
 * activity's handler. Most of the state lives on the shared CameraActivity, so these callbacks and
 * the activity read and write the same fields.
 */
package unnamed;

import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import java.nio.ByteBuffer;

import lv.brivirio.mcpro24fps.NativeMuxer;

public final class AudioEncoderCallback extends MediaCodec.Callback {
   /**
    * Receives every successfully read chunk, together with the activity's gain, before the chunk
    * is monitored or copied into the codec.
    */
   public final BufferWorker processor;
   public final boolean monitorEnabled;
   /**
    * One-element holder written at index 0, so whoever shares the array sees the size of the last
    * read; -1 marks a read that failed or never happened.
    */
   public final int[] readCount;
   public final AudioRecord audioRecord;
   /**
    * One-element holder for the fractional timestamp advance of the last chunk, computed as
    * readCount * bytesScale * durationScale.
    */
   public final double[] ptsIncrement;
   /**
    * One-element holder for the whole-unit part of ptsIncrement, which is always added to
    * audioPts.
    */
   public final long[] wholeIncrement;
   /**
    * Only the product bytesScale * durationScale is used, so together they convert a byte count
    * into clock units.
    */
   public final double bytesScale;
   public final double durationScale;
   public final CameraActivity activity;
   /**
    * One-element holder for the whole units taken out of the accumulated fractional remainder on
    * each chunk; it can be 0 or 1 for small fractions, or negative if the remainder goes below
    * -0.5.
    */
   public final int[] roundedRemainder;
   // Selects which of the four encoder variants this callback serves
   public final int mode;
   /**
    * Upper bound on the bytes read per callback; the read is also capped by the codec input
    * buffer's capacity.
    */
   public final int maxReadSize;

   /**
    * Stores every argument as given; the one-element arrays are kept by reference, so later writes
    * to index 0 are shared with the caller.
    */
   public AudioEncoderCallback(CameraActivity activity, int[] readCount, int maxReadSize, AudioRecord audioRecord, BufferWorker processor, boolean monitorEnabled, double[] ptsIncrement, double bytesScale, double durationScale, long[] wholeIncrement, int[] roundedRemainder, int mode) {
      super();
      this.mode = mode;
      this.activity = activity;
      this.readCount = readCount;
      this.maxReadSize = maxReadSize;
      this.audioRecord = audioRecord;
      this.processor = processor;
      this.monitorEnabled = monitorEnabled;
      this.ptsIncrement = ptsIncrement;
      this.bytesScale = bytesScale;
      this.durationScale = durationScale;
      this.wholeIncrement = wholeIncrement;
      this.roundedRemainder = roundedRemainder;
   }

   /**
    * Every mode, including the fallthrough after the switch, does the same thing: print the codec
    * exception and stop recording through the activity.
    */
   @Override
   public final void onError(MediaCodec codec, MediaCodec.CodecException e) {
      switch (this.mode) {
         case 0: {
            e.printStackTrace();
            this.activity.stopRecording();
            return;
         }
         case 1: {
            e.printStackTrace();
            this.activity.stopRecording();
            return;
         }
         case 2: {
            e.printStackTrace();
            this.activity.stopRecording();
            return;
         }
      }

      e.printStackTrace();
      this.activity.stopRecording();
   }

   /**
    * While recording, each call reads one chunk of PCM into a fresh array, queues it stamped with
    * the current audioPts and then advances audioPts by the chunk's duration. Once recording has
    * stopped after having started, it stops the recorder and queues an end-of-stream buffer. The
    * four branches differ only in whether the ByteBuffer is flipped after the put.
    */
   @Override
   public final void onInputBufferAvailable(MediaCodec codec, int index) {
      switch (this.mode) {
         case 0: {
            if (this.activity.isRecording) {
               // audioStartPts of 0 means no chunk has been stamped yet, so the first buffer sets
               // both the start and the running clock from the current time in activity.clockUnit;
               // later buffers continue from audioPts.
               if(this.activity.audioStartPts == 0) {
                  this.activity.audioPts = this.activity.audioStartPts = ParcelUtils2.nowInUnit(this.activity.clockUnit);
               }// Else use the stored value
               // Reset before the read so that if getInputBuffer or read throws, the readCount > 0
               // test below skips queueing this index.
               this.readCount[0] = -1;
               ByteBuffer audioEncoderInputBuffer = null;
               try {
                  // Read audio
                  audioEncoderInputBuffer = codec.getInputBuffer(index);
                  audioEncoderInputBuffer.clear();
                  // Example: maxReadSize 8192 with an input buffer capacity of 4096 gives a
                  // 4096-byte array, so the chunk always fits in the codec buffer.
                  int byteSize = Math.min(this.maxReadSize, audioEncoderInputBuffer.capacity());
                  this.activity.audioBytes = new byte[byteSize];
                  // Read mode 0 is AudioRecord.READ_BLOCKING, so this callback thread waits for
                  // data; a negative result (an error code) or zero leaves nothing to queue.
                  this.readCount[0] = this.audioRecord.read(this.activity.audioBytes, 0, this.activity.audioBytes.length, 0);
               } catch (Exception e) {
                  this.activity.reportException(e, new Pair[0]);
                  e.printStackTrace();
               }
               if (this.readCount[0] > 0) {
                  // Add data to queue
                  try {
                     // Runs on the whole array with the activity's gain before the monitor write
                     // and the codec copy, so any in-place change it makes reaches both.
                     this.processor.processBytes(this.activity.audioBytes, this.activity.audioGain);
                     if (this.monitorEnabled) {
                        this.activity.monitorTrack.write(this.activity.audioBytes, 0, this.readCount[0], 1);
                     }
                     // Copies only the bytes actually read; the flip then sets the limit to that
                     // count and rewinds the position to 0.
                     audioEncoderInputBuffer.put(this.activity.audioBytes, 0, this.readCount[0]);
                     audioEncoderInputBuffer.flip();
                     // The chunk is stamped with audioPts before the advance below, so each
                     // timestamp is the start time of its own chunk.
                     codec.queueInputBuffer(index, 0, this.readCount[0], this.activity.audioPts, 0);
                     // Find how much we need to increase presentation time
                     this.ptsIncrement[0] = (double)this.readCount[0] * this.bytesScale * this.durationScale;
                     long increaseLongAmount = this.wholeIncrement[0] = (long)Math.floor(this.ptsIncrement[0]);
                     // ptsRemainder is a float on the activity that carries fractional units
                     // between calls, so rounding never lets the drift go past about half a unit.
                     this.activity.ptsRemainder = (float)(this.activity.ptsRemainder + (this.ptsIncrement[0] - (double)increaseLongAmount));
                     this.roundedRemainder[0] = Math.round(this.activity.ptsRemainder);
                     // Subtracting the rounded part keeps ptsRemainder roughly within [-0.5, 0.5]
                     // for the next chunk.
                     this.activity.ptsRemainder = this.activity.ptsRemainder - (float)this.roundedRemainder[0];
                     this.activity.audioPts += this.wholeIncrement[0] + (long)this.roundedRemainder[0];
                  } catch (Exception e) {
                     this.activity.reportException(e, new Pair[0]);
                     e.printStackTrace();
                  }
               }
            } else if (this.activity.audioStartPts > 0) {
               this.activity.stopAudioRecord(this.audioRecord);
               // Flag 4 is MediaCodec.BUFFER_FLAG_END_OF_STREAM; an empty buffer at the final
               // audioPts makes the encoder drain and later emit an output buffer with that flag,
               // which onOutputBufferAvailable handles.
               codec.queueInputBuffer(index, 0, 0, this.activity.audioPts, 4);
            }
            return;
         }
         // Same read, queue and clock steps as mode 0, except the buffer is not flipped after the
         // put; queueInputBuffer still receives an explicit offset 0 and size readCount.
         case 1: {
            if (this.activity.isRecording) {
               if(this.activity.audioStartPts == 0) {
                  this.activity.audioPts = this.activity.audioStartPts = ParcelUtils2.nowInUnit(this.activity.clockUnit);
               }// Else use the stored value
               this.readCount[0] = -1;
               ByteBuffer audioEncoderInputBuffer = null;
               try {
                  // Read audio
                  audioEncoderInputBuffer = codec.getInputBuffer(index);
                  audioEncoderInputBuffer.clear();
                  int byteSize = Math.min(this.maxReadSize, audioEncoderInputBuffer.capacity());
                  this.activity.audioBytes = new byte[byteSize];
                  this.readCount[0] = this.audioRecord.read(this.activity.audioBytes, 0, this.activity.audioBytes.length, 0);
               } catch (Exception e) {
                  this.activity.reportException(e, new Pair[0]);
                  e.printStackTrace();
               }
               if (this.readCount[0] > 0) {
                  // Add data to queue
                  try {
                     this.processor.processBytes(this.activity.audioBytes, this.activity.audioGain);
                     if (this.monitorEnabled) {
                        this.activity.monitorTrack.write(this.activity.audioBytes, 0, this.readCount[0], 1);
                     }
                     // The position is left after the copied bytes; the codec takes the data range
                     // from the offset and size arguments of queueInputBuffer.
                     audioEncoderInputBuffer.put(this.activity.audioBytes, 0, this.readCount[0]);
                     codec.queueInputBuffer(index, 0, this.readCount[0], this.activity.audioPts, 0);
                     // Find how much we need to increase presentation time
                     this.ptsIncrement[0] = (double)this.readCount[0] * this.bytesScale * this.durationScale;
                     long increaseLongAmount = this.wholeIncrement[0] = (long)Math.floor(this.ptsIncrement[0]);
                     this.activity.ptsRemainder = (float)(this.activity.ptsRemainder + (this.ptsIncrement[0] - (double)increaseLongAmount));
                     this.roundedRemainder[0] = Math.round(this.activity.ptsRemainder);
                     this.activity.ptsRemainder = this.activity.ptsRemainder - (float)this.roundedRemainder[0];
                     this.activity.audioPts += this.wholeIncrement[0] + (long)this.roundedRemainder[0];
                  } catch (Exception e) {
                     this.activity.reportException(e, new Pair[0]);
                     e.printStackTrace();
                  }
               }
            } else if (this.activity.audioStartPts > 0) {
               // After a started session ends, stops the recorder and queues the empty
               // end-of-stream buffer at the last stamped time.
               this.activity.stopAudioRecord(this.audioRecord);
               codec.queueInputBuffer(index, 0, 0, this.activity.audioPts, 4);
            }
            return;
         }
         // Same read, queue and clock steps as mode 0, including the flip.
         case 2: {
            if (this.activity.isRecording) {
               if(this.activity.audioStartPts == 0) {
                  this.activity.audioPts = this.activity.audioStartPts = ParcelUtils2.nowInUnit(this.activity.clockUnit);
               }// Else use the stored value
               this.readCount[0] = -1;
               ByteBuffer audioEncoderInputBuffer = null;
               try {
                  // Read audio
                  audioEncoderInputBuffer = codec.getInputBuffer(index);
                  audioEncoderInputBuffer.clear();
                  int byteSize = Math.min(this.maxReadSize, audioEncoderInputBuffer.capacity());
                  this.activity.audioBytes = new byte[byteSize];
                  this.readCount[0] = this.audioRecord.read(this.activity.audioBytes, 0, this.activity.audioBytes.length, 0);
               } catch (Exception e) {
                  this.activity.reportException(e, new Pair[0]);
                  e.printStackTrace();
               }
               if (this.readCount[0] > 0) {
                  // Add data to queue
                  try {
                     // Processing comes first, then the optional monitor write of exactly
                     // readCount bytes, then the copy into the codec buffer.
                     this.processor.processBytes(this.activity.audioBytes, this.activity.audioGain);
                     if (this.monitorEnabled) {
                        this.activity.monitorTrack.write(this.activity.audioBytes, 0, this.readCount[0], 1);
                     }
                     audioEncoderInputBuffer.put(this.activity.audioBytes, 0, this.readCount[0]);
                     audioEncoderInputBuffer.flip();
                     codec.queueInputBuffer(index, 0, this.readCount[0], this.activity.audioPts, 0);
                     // Find how much we need to increase presentation time
                     this.ptsIncrement[0] = (double)this.readCount[0] * this.bytesScale * this.durationScale;
                     long increaseLongAmount = this.wholeIncrement[0] = (long)Math.floor(this.ptsIncrement[0]);
                     this.activity.ptsRemainder = (float)(this.activity.ptsRemainder + (this.ptsIncrement[0] - (double)increaseLongAmount));
                     this.roundedRemainder[0] = Math.round(this.activity.ptsRemainder);
                     this.activity.ptsRemainder = this.activity.ptsRemainder - (float)this.roundedRemainder[0];
                     this.activity.audioPts += this.wholeIncrement[0] + (long)this.roundedRemainder[0];
                  } catch (Exception e) {
                     this.activity.reportException(e, new Pair[0]);
                     e.printStackTrace();
                  }
               }
            } else if (this.activity.audioStartPts > 0) {
               // The end-of-stream path is identical in every branch: stop the recorder, then
               // queue a zero-length buffer with flag 4.
               this.activity.stopAudioRecord(this.audioRecord);
               codec.queueInputBuffer(index, 0, 0, this.activity.audioPts, 4);
            }
            return;
         }
      }

      // Any mode other than 0, 1 or 2 lands here; it follows mode 1's input handling, without the
      // flip.
      if (this.activity.isRecording) {
         if(this.activity.audioStartPts == 0) {
            this.activity.audioPts = this.activity.audioStartPts = ParcelUtils2.nowInUnit(this.activity.clockUnit);
         }// Else use the stored value
         this.readCount[0] = -1;
         ByteBuffer audioEncoderInputBuffer = null;
         try {
            // Read audio
            audioEncoderInputBuffer = codec.getInputBuffer(index);
            audioEncoderInputBuffer.clear();
            int byteSize = Math.min(this.maxReadSize, audioEncoderInputBuffer.capacity());
            this.activity.audioBytes = new byte[byteSize];
            // The blocking read fills at most byteSize bytes; the readCount[0] test below decides
            // whether anything is queued.
            this.readCount[0] = this.audioRecord.read(this.activity.audioBytes, 0, this.activity.audioBytes.length, 0);
         } catch (Exception e) {
            this.activity.reportException(e, new Pair[0]);
            e.printStackTrace();
         }
         if (this.readCount[0] > 0) {
            // Add data to queue
            try {
               this.processor.processBytes(this.activity.audioBytes, this.activity.audioGain);
               if (this.monitorEnabled) {
                  this.activity.monitorTrack.write(this.activity.audioBytes, 0, this.readCount[0], 1);
               }
               audioEncoderInputBuffer.put(this.activity.audioBytes, 0, this.readCount[0]);
               // Queued with offset 0 and size readCount at the pre-advance timestamp, as in the
               // other branches.
               codec.queueInputBuffer(index, 0, this.readCount[0], this.activity.audioPts, 0);
               // Find how much we need to increase presentation time
               this.ptsIncrement[0] = (double)this.readCount[0] * this.bytesScale * this.durationScale;
               long increaseLongAmount = this.wholeIncrement[0] = (long)Math.floor(this.ptsIncrement[0]);
               this.activity.ptsRemainder = (float)(this.activity.ptsRemainder + (this.ptsIncrement[0] - (double)increaseLongAmount));
               // Math.round on a float returns an int, which is why roundedRemainder is an int
               // array.
               this.roundedRemainder[0] = Math.round(this.activity.ptsRemainder);
               this.activity.ptsRemainder = this.activity.ptsRemainder - (float)this.roundedRemainder[0];
               // audioPts now points to the start of the next chunk and is used both for the next
               // stamp and for the end-of-stream buffer.
               this.activity.audioPts += this.wholeIncrement[0] + (long)this.roundedRemainder[0];
            } catch (Exception e) {
               this.activity.reportException(e, new Pair[0]);
               e.printStackTrace();
            }
         }
      } else if (this.activity.audioStartPts > 0) {
         // Only a session that stamped audio (audioStartPts > 0) is stopped and sent end of
         // stream.
         this.activity.stopAudioRecord(this.audioRecord);
         codec.queueInputBuffer(index, 0, 0, this.activity.audioPts, 4);
      }
   }

   /**
    * Each encoded frame is either dropped (codec config or a stale timestamp), written to its
    * sink, or, at end of stream, used to trigger the finishing work. Modes 0 and 1 write to
    * activity.audioMuxer; mode 2 and the fallthrough buffer frames in the native muxer or in
    * videoBuffers and report a detailed message when that fails. Modes 0 and 2 also rescale the
    * timestamps by audioTimeScale around audioStartPts.
    */
   @Override
   public final void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
      switch (this.mode) {
         case 0: {
            // Flag value exactly 2 is BUFFER_FLAG_CODEC_CONFIG; it is released unwritten because
            // MediaMuxer takes codec-specific data from the format given to addTrack. Combined
            // flag values do not match this test and go to the data branch.
            if (info.flags == 2) {
               codec.releaseOutputBuffer(index, false);
               return;
            } else if (info.flags == 4) {
               if (this.activity.audioMuxer != null) {
                  try {
                     if (this.activity.audioMuxerStarted) {
                        this.activity.audioMuxer.stop();
                     }
                     this.activity.audioMuxer.release();
                     this.activity.audioMuxer = null;
                     this.activity.audioMuxerStarted = false;
                  } catch (Exception e) {
                     this.activity.reportException(e, new Pair[0]);
                     e.printStackTrace();
                  }
               }
               if (this.activity.handler != null) {
                  this.activity.handler.post(new EncoderFinishTaskA(this, 0));
               }
            } else {
               ByteBuffer encoderOutputBuffer = codec.getOutputBuffer(index);
               if (encoderOutputBuffer != null) {
                  // Writes only non-empty frames whose raw timestamp is strictly greater than the
                  // last one written; duplicate or earlier timestamps are skipped, but the buffer
                  // is still released below.
                  if(info.size > 0 && info.presentationTimeUs > this.activity.lastAudioOutputPts)
                  {
                     // Stores the raw encoder timestamp, before rescaling, so the ordering test
                     // always compares values in encoder time.
                     this.activity.lastAudioOutputPts = info.presentationTimeUs;

                     // Scales the offset from audioStartPts and leaves the start point where it
                     // is; example: start 1000, frame 3000 and scale 0.5 give round(2000 * 0.5) +
                     // 1000 = 2000.
                     info.presentationTimeUs = Math.round(((double)info.presentationTimeUs - this.activity.audioStartPts) * this.activity.audioTimeScale) + this.activity.audioStartPts;
                     // Narrows the buffer view to exactly the encoded bytes, from offset to offset
                     // + size, for writeSampleData.
                     encoderOutputBuffer.limit(info.offset + info.size);
                     encoderOutputBuffer.position(info.offset);
                     try {
                        this.activity.audioMuxer.writeSampleData(this.activity.audioTrackIndex, encoderOutputBuffer, info);
                        // writtenBytes grows and remainingBytes shrinks by the size of each frame
                        // written.
                        this.activity.writtenBytes += info.size;

                        this.activity.remainingBytes -= info.size;
                     } catch (Exception e) {
                        this.activity.reportException(e, new Pair[0]);
                        e.printStackTrace();
                        if (this.activity.audioMuxer != null) {
                           try {
                              if (this.activity.audioMuxerStarted) {
                                 this.activity.audioMuxer.stop();
                              }
                              this.activity.audioMuxer.release();
                              this.activity.audioMuxer = null;
                              this.activity.audioMuxerStarted = false;
                           } catch (Exception e2) {
                              this.activity.reportException(e2, new Pair[0]);
                              e.printStackTrace();
                           }
                        }
                        this.activity.isRecording = false;
                     }
                  }
                  // Returns the output buffer to the codec whether or not the frame was written;
                  // an IllegalStateException here is reported rather than rethrown.
                  try {
                     codec.releaseOutputBuffer(index, false);
                  } catch (IllegalStateException e) {
                     this.activity.reportException(e, new Pair[0]);
                     e.printStackTrace();
                  }
               } else {
                  // With no buffer to read, only a log entry is written and this index is not
                  // released.
                  ErrorLogger.log("encoderOutputBuffer was null");
               }
            }
            return;
         }
         // Same as mode 0 except that the timestamps are not rescaled: frames go to the muxer with
         // the encoder's own presentationTimeUs.
         case 1: {
            if (info.flags == 2) {
               codec.releaseOutputBuffer(index, false);
               return;
            } else if (info.flags == 4) {
               if (this.activity.audioMuxer != null) {
                  try {
                     if (this.activity.audioMuxerStarted) {
                        this.activity.audioMuxer.stop();
                     }
                     this.activity.audioMuxer.release();
                     this.activity.audioMuxer = null;
                     this.activity.audioMuxerStarted = false;
                  } catch (Exception e) {
                     this.activity.reportException(e, new Pair[0]);
                     e.printStackTrace();
                  }
               }
               if (this.activity.handler != null) {
                  this.activity.handler.post(new EncoderFinishTaskA(this, 0));
               }
            } else {
               ByteBuffer encoderOutputBuffer = codec.getOutputBuffer(index);

               if (encoderOutputBuffer != null) {
                  // Only non-empty frames with a raw timestamp later than the last written one
                  // pass.
                  if(info.size > 0 && info.presentationTimeUs > this.activity.lastAudioOutputPts) {
                     this.activity.lastAudioOutputPts = info.presentationTimeUs;

                     // Sets the position before the limit; both together bound the view to the
                     // frame's bytes.
                     encoderOutputBuffer.position(info.offset);
                     encoderOutputBuffer.limit(info.offset + info.size);
                     try {
                        this.activity.audioMuxer.writeSampleData(this.activity.audioTrackIndex, encoderOutputBuffer, info);
                        this.activity.writtenBytes += info.size;

                        this.activity.remainingBytes -= info.size;
                     } catch (Exception e) {
                        this.activity.reportException(e, new Pair[0]);
                        e.printStackTrace();
                        if (this.activity.audioMuxer != null) {
                           try {
                              if (this.activity.audioMuxerStarted) {
                                 this.activity.audioMuxer.stop();
                              }
                              this.activity.audioMuxer.release();
                              this.activity.audioMuxer = null;
                              this.activity.audioMuxerStarted = false;
                           } catch (Exception e2) {
                              this.activity.reportException(e2, new Pair[0]);
                              e.printStackTrace();
                           }
                        }
                        this.activity.isRecording = false;
                     }
                  }
                  try {
                     codec.releaseOutputBuffer(index, false);
                  } catch (IllegalStateException e) {
                     this.activity.reportException(e, new Pair[0]);
                     e.printStackTrace();
                  }
               } else {
                  ErrorLogger.log("encoderOutputBuffer was null");
               }
            }
            return;
         }
         // Buffers frames for a later mux step instead of writing a MediaMuxer directly: a nonzero
         // activity.muxerHandle sends them to NativeMuxer, otherwise to videoBuffers.
         case 2: {
            if (info.flags == 2) {
               codec.releaseOutputBuffer(index, false);
               return;
            } else if (info.flags == 4) {
               // End of stream posts CodecRunnable and then EncoderFinishTaskA to the activity's
               // handler, in that order; this mode tears down no muxer here.
               if (this.activity.handler != null) {
                  this.activity.handler.post(new CodecRunnable(this, 0));
                  this.activity.handler.post(new EncoderFinishTaskA(this, 0));
               }
            } else {
               ByteBuffer encoderOutputBuffer = codec.getOutputBuffer(index);
               if (encoderOutputBuffer != null) {
                  // Beyond size and timestamp order, a sink must exist and no earlier frame may
                  // have failed; after the first failure audioBufferFailed stays set and every
                  // later frame is dropped.
                  if(info.size > 0 && (this.activity.videoBuffers != null || this.activity.muxerHandle != 0) && !this.activity.audioBufferFailed && info.presentationTimeUs > this.activity.lastAudioOutputPts) {
                     this.activity.lastAudioOutputPts = info.presentationTimeUs;

                     // Same rescaling around audioStartPts as mode 0, done before the frame is
                     // buffered, so the stored timestamp is the scaled one.
                     info.presentationTimeUs = Math.round(((double)info.presentationTimeUs - this.activity.audioStartPts) * this.activity.audioTimeScale) + this.activity.audioStartPts;
                     encoderOutputBuffer.limit(info.offset + info.size);
                     encoderOutputBuffer.position(info.offset);
                     int fillCode;
                     // The native handle takes priority whenever it is nonzero; videoBuffers is
                     // used only when the handle is 0.
                     if (this.activity.muxerHandle != 0) {
                        fillCode = NativeMuxer.bufferAudioFrame(this.activity.muxerHandle, encoderOutputBuffer, info.offset, info.size, info.presentationTimeUs, info.flags);
                     } else {
                        fillCode = this.activity.videoBuffers.writeAuxSample(encoderOutputBuffer, info);
                     }
                     // A fill code of 1 counts as success; any other value is treated as a buffer
                     // failure.
                     if (fillCode == 1) {
                        this.activity.writtenBytes += info.size;
                        this.activity.audioFrameCount ++;
                     } else {
                        String output = "";
                        // Set before the report is built, so later frames stop at the guard above
                        // even while recording is being stopped.
                        this.activity.audioBufferFailed = true;
                        int sec;
                        long maxBuffer;
                        long memoryAI;
                        // Each figure comes from whichever sink is active, matching the one that
                        // just failed.
                        if (this.activity.muxerHandle != 0) {
                           sec = NativeMuxer.getSeconds(this.activity.muxerHandle);
                        } else {
                           sec = this.activity.videoBuffers.codecState;
                        }
                        if (this.activity.muxerHandle != 0) {
                           maxBuffer = NativeMuxer.getAudioBufferSize(this.activity.muxerHandle);
                        } else {
                           maxBuffer = this.activity.videoBuffers.auxCapacity();
                        }
                        if (this.activity.muxerHandle != 0) {
                           memoryAI = NativeMuxer.getBufferSize(this.activity.muxerHandle);
                        } else {
                           memoryAI = this.activity.videoBuffers.primaryCapacity();
                        }
                        // Code 11 reports the first buffer and code 12 the second; any other
                        // failure code reports both. Each report lists the seconds, maxBuffer in
                        // K, the write position(s) in K, memoryAI in M and the read position(s) in
                        // M, in that order.
                        if (fillCode == 11) {
                           StringBuilder builder = SizeConfigurator.newBuilder(sec, "1st A-Buffer: ", "s,");
                           SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale(maxBuffer, 1024.0F, 10.0F), 10.0F, "K,", builder);
                           SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale((this.activity.muxerHandle != 0) ? NativeMuxer.getAudioBufferPosition(this.activity.muxerHandle, 1) : this.activity.videoBuffers.writePosition(1), 1024.0F, 10.0F), 10.0F, "K,", builder);
                           SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale(memoryAI, 1024.0F, 1024.0F, 10.0F), 10.0F, "M,", builder);
                           output = builder.append(SizeConfigurator.divideAndScale((this.activity.muxerHandle != 0) ? NativeMuxer.getBufferPosition(this.activity.muxerHandle, 1) : this.activity.videoBuffers.readPosition(1), 1024.0F, 1024.0F, 10.0F) / 10.0F).append("M").toString();
                        } else if (fillCode == 12) {
                           StringBuilder builder = SizeConfigurator.newBuilder(sec, "2nd A-Buffer: ", "s,");
                           SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale(maxBuffer, 1024.0F, 10.0F), 10.0F, "K,", builder);
                           SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale((this.activity.muxerHandle != 0) ? NativeMuxer.getAudioBufferPosition(this.activity.muxerHandle, 2) : this.activity.videoBuffers.writePosition(2), 1024.0F, 10.0F), 10.0F, "K,", builder);
                           SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale(memoryAI, 1024.0F, 1024.0F, 10.0F), 10.0F, "M,", builder);
                           output = builder.append(SizeConfigurator.divideAndScale((this.activity.muxerHandle != 0) ? NativeMuxer.getBufferPosition(this.activity.muxerHandle, 2) : this.activity.videoBuffers.readPosition(2), 1024.0F, 1024.0F, 10.0F) / 10.0F).append("M").toString();
                        } else {
                           StringBuilder builder = SizeConfigurator.newBuilder(sec, "Both A-Buffers: ", "s,");
                           SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale(maxBuffer, 1024.0F, 10.0F), 10.0F, "K,", builder);
                           SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale((this.activity.muxerHandle != 0) ? NativeMuxer.getAudioBufferPosition(this.activity.muxerHandle, 1) : this.activity.videoBuffers.writePosition(1), 1024.0F, 10.0F), 10.0F, "K,", builder);
                           SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale((this.activity.muxerHandle != 0) ? NativeMuxer.getAudioBufferPosition(this.activity.muxerHandle, 2) : this.activity.videoBuffers.writePosition(2), 1024.0F, 10.0F), 10.0F, "K,", builder);
                           SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale(memoryAI, 1024.0F, 1024.0F, 10.0F), 10.0F, "M,", builder);
                           SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale((this.activity.muxerHandle != 0) ? NativeMuxer.getBufferPosition(this.activity.muxerHandle, 1) : this.activity.videoBuffers.readPosition(1), 1024.0F, 1024.0F, 10.0F), 10.0F, "M,", builder);
                           output = builder.append(SizeConfigurator.divideAndScale((this.activity.muxerHandle != 0) ? NativeMuxer.getBufferPosition(this.activity.muxerHandle, 2) : this.activity.videoBuffers.readPosition(2), 1024.0F, 1024.0F, 10.0F) / 10.0F).append("M").toString();
                        }
                        // The same text is shown to the user and logged, and then recording is
                        // stopped.
                        this.activity.showMessage(1, output);
                        Log.e("MainFragment", "Error in Audio Buffer: " + output);
                        this.activity.stopRecording();
                     }
                  }
                  try {
                     // Released whether the frame was buffered, dropped or failed.
                     codec.releaseOutputBuffer(index, false);
                  } catch (IllegalStateException e) {
                     this.activity.reportException(e, new Pair[0]);
                     e.printStackTrace();
                  }
               } else {
                  ErrorLogger.log("encoderOutputBuffer was null");
               }
            }
            return;
         }
      }

      // Fallthrough for modes other than 0, 1 and 2: it buffers like mode 2 but does not rescale
      // timestamps, and it records lastAudioOutputPts after the buffering call instead of before.
      if (info.flags == 2) {
         codec.releaseOutputBuffer(index, false);
         return;
      } else if (info.flags == 4) {
         // End of stream posts the same two tasks as mode 2, CodecRunnable first.
         if (this.activity.handler != null) {
            this.activity.handler.post(new CodecRunnable(this, 0));
            this.activity.handler.post(new EncoderFinishTaskA(this, 0));
         }
      } else {
         ByteBuffer encoderOutputBuffer = codec.getOutputBuffer(index);

         if (encoderOutputBuffer != null) {
            // The same four-part guard as mode 2: non-empty, a sink present, no earlier failure
            // and a strictly later timestamp.
            if(info.size > 0 && (this.activity.videoBuffers != null || this.activity.muxerHandle != 0) && !this.activity.audioBufferFailed && info.presentationTimeUs > this.activity.lastAudioOutputPts) {

               encoderOutputBuffer.position(info.offset);
               encoderOutputBuffer.limit(info.offset + info.size);
               int fillCode;
               if(this.activity.muxerHandle != 0)
               {
                  // The unscaled encoder timestamp goes to the sink.
                  fillCode = NativeMuxer.bufferAudioFrame(this.activity.muxerHandle, encoderOutputBuffer,  info.offset, info.size, info.presentationTimeUs, info.flags);
               }
               else
               {
                  fillCode = this.activity.videoBuffers.writeAuxSample(encoderOutputBuffer, info);
               }
               // Updated whether or not the fill succeeded, so a failed frame's timestamp still
               // blocks repeats of it.
               this.activity.lastAudioOutputPts = info.presentationTimeUs;
               // Success adds to writtenBytes and audioFrameCount; on failure the activity's
               // remainingBytes is not touched.
               if(fillCode == 1) {
                  this.activity.writtenBytes += info.size;

                  this.activity.audioFrameCount ++;
               }
               else
               {
                  String output = "";
                  // From here on every later frame fails the guard and is dropped.
                  this.activity.audioBufferFailed = true;
                  int sec;
                  long maxBuffer;
                  long memoryAI;
                  long buffersize;
                  if(this.activity.muxerHandle != 0)
                  {
                     sec = NativeMuxer.getSeconds(this.activity.muxerHandle);
                  }
                  else
                  {
                     sec = this.activity.videoBuffers.codecState;
                  }
                  if(this.activity.muxerHandle != 0)
                  {
                     maxBuffer = NativeMuxer.getAudioBufferSize(this.activity.muxerHandle);
                  }
                  else
                  {
                     maxBuffer = this.activity.videoBuffers.auxCapacity();
                  }
                  if(this.activity.muxerHandle != 0)
                  {
                     memoryAI = NativeMuxer.getBufferSize(this.activity.muxerHandle);
                  }
                  else
                  {
                     memoryAI = this.activity.videoBuffers.primaryCapacity();
                  }
                  // Code 11 reports the first buffer's write and read positions.
                  if(fillCode == 11)
                  {
                     StringBuilder builder = SizeConfigurator.newBuilder(sec, "1st A-Buffer: ", "s,");
                     SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale(maxBuffer, 1024.0F, 10.0F), 10.0F, "K,", builder);
                     if(this.activity.muxerHandle != 0)
                     {
                        buffersize = NativeMuxer.getAudioBufferPosition(this.activity.muxerHandle, 1);
                     }
                     else
                     {
                        buffersize = this.activity.videoBuffers.writePosition(1);
                     }
                     SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale(buffersize, 1024.0F, 10.0F), 10.0F, "K,", builder);
                     SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale(memoryAI, 1024.0F, 1024.0F, 10.0F), 10.0F, "M,", builder);
                     output = builder.append(SizeConfigurator.divideAndScale((this.activity.muxerHandle != 0) ? NativeMuxer.getBufferPosition(this.activity.muxerHandle, 1) : this.activity.videoBuffers.readPosition(1), 1024.0F, 1024.0F, 10.0F) / 10.0F).append("M").toString();
                  }
                  else if(fillCode == 12)
                  {
                     StringBuilder builder = SizeConfigurator.newBuilder(sec, "2nd A-Buffer: ", "s,");
                     SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale(maxBuffer, 1024.0F, 10.0F), 10.0F, "K,", builder);
                     if(this.activity.muxerHandle != 0)
                     {
                        buffersize = NativeMuxer.getAudioBufferPosition(this.activity.muxerHandle, 2);
                     }
                     else
                     {
                        buffersize = this.activity.videoBuffers.writePosition(2);
                     }
                     SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale(buffersize, 1024.0F, 10.0F), 10.0F, "K,", builder);
                     SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale(memoryAI, 1024.0F, 1024.0F, 10.0F), 10.0F, "M,", builder);
                     output = builder.append(SizeConfigurator.divideAndScale((this.activity.muxerHandle != 0) ? NativeMuxer.getBufferPosition(this.activity.muxerHandle, 2) : this.activity.videoBuffers.readPosition(2), 1024.0F, 1024.0F, 10.0F) / 10.0F).append("M").toString();
                  }
                  else
                  {
                     // Any other code reports the write and read positions of both buffers.
                     StringBuilder builder = SizeConfigurator.newBuilder(sec, "Both A-Buffers: ", "s,");
                     SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale(maxBuffer, 1024.0F, 10.0F), 10.0F, "K,", builder);
                     long buffersize2;
                     if(this.activity.muxerHandle != 0)
                     {
                        buffersize = NativeMuxer.getAudioBufferPosition(this.activity.muxerHandle, 1);
                     }
                     else
                     {
                        buffersize = this.activity.videoBuffers.writePosition(1);
                     }
                     SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale(buffersize, 1024.0F, 10.0F), 10.0F, "K,", builder);
                     if(this.activity.muxerHandle != 0)
                     {
                        buffersize2 = NativeMuxer.getAudioBufferPosition(this.activity.muxerHandle, 2);
                     }
                     else
                     {
                        buffersize2 = this.activity.videoBuffers.writePosition(2);
                     }
                     SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale(buffersize2, 1024.0F, 10.0F), 10.0F, "K,", builder);
                     SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale(memoryAI, 1024.0F, 1024.0F, 10.0F), 10.0F, "M,", builder);
                     SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale((this.activity.muxerHandle != 0) ? NativeMuxer.getBufferPosition(this.activity.muxerHandle, 1) : this.activity.videoBuffers.readPosition(1), 1024.0F, 1024.0F, 10.0F), 10.0F, "M,", builder);
                     output = builder.append(SizeConfigurator.divideAndScale((this.activity.muxerHandle != 0) ? NativeMuxer.getBufferPosition(this.activity.muxerHandle, 2) : this.activity.videoBuffers.readPosition(2), 1024.0F, 1024.0F, 10.0F) / 10.0F).append("M").toString();
                  }
                  // Shows, logs, then stops recording, as in mode 2.
                  this.activity.showMessage(1, output);
                  Log.e("MainFragment", "Error in Audio Buffer: " + output);
                  this.activity.stopRecording();
               }
            }
            try {
               // The index goes back to the codec on every path that obtained a buffer.
               codec.releaseOutputBuffer(index, false);
            } catch (IllegalStateException e) {
               this.activity.reportException(e, new Pair[0]);
               e.printStackTrace();
            }
         } else {
            // Logs only; the index stays with this callback.
            ErrorLogger.log("encoderOutputBuffer was null");
         }
      }
   }

   /**
    * Called when the encoder settles its output format, before encoded frames that need it. Modes
    * 0 and 1 add the track to the activity's MediaMuxer and start it; mode 2 and the fallthrough
    * hand the format to the current muxer slot, either by message to a worker thread or by adding
    * the track directly.
    */
   @Override
   public final void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
      switch (this.mode) {
         case 0: {
            // Reads the format from the codec rather than from the format argument.
            MediaFormat newFormat = codec.getOutputFormat();
            // MediaMuxer accepts addTrack only before start, so the track is added first; this
            // assumes audioMuxer is already created.
            this.activity.audioTrackIndex = this.activity.audioMuxer.addTrack(newFormat);
            this.activity.audioMuxer.start();
            // audioMuxerStarted lets the end-of-stream and error paths call stop only on a muxer
            // that was started.
            this.activity.audioMuxerStarted = true;
            this.activity.audioFormatReady = true;
            return;
         }
         case 1: {
            MediaFormat newFormat = codec.getOutputFormat();
            this.activity.audioTrackIndex = this.activity.audioMuxer.addTrack(newFormat);
            this.activity.audioMuxer.start();
            this.activity.audioMuxerStarted = true;
            this.activity.audioFormatReady = true;
            return;
         }
         case 2: {
            // Clears the activity's status text and keeps the format on the activity for the muxer
            // code.
            this.activity.statusMessage =  "";
            this.activity.audioFormat = codec.getOutputFormat();
            // The video format comes on the encoder's thread (VideoCodecCallback), under the same lock.
            synchronized (this.activity.muxerTracks) {
               try {
                  // The static CameraActivity.useMuxerThread chooses between a message to the
                  // MuxerWorker at muxerIndex and a direct addTrack on the MuxerTrack at that
                  // index.
                  if (CameraActivity.useMuxerThread) {
                     MuxerWorker worker = (MuxerWorker) this.activity.muxerWorkers.get(this.activity.muxerIndex);
                     MuxerHandler muxerHandler = worker.handler;
                     // The message carries the audio format in obj and is built by
                     // SoftwareMuxer.newMessage with code 6; the worker's handler processes it on
                     // its own thread.
                     Message message = SoftwareMuxer.newMessage(6);
                     message.obj = this.activity.audioFormat;
                     muxerHandler.sendMessage(message);
                  } else {
                     MuxerTrack track = (MuxerTrack) this.activity.muxerTracks.get(this.activity.muxerIndex);
                     MediaMuxer muxer = track.muxer;
                     // A MuxerTrack without a muxer gets no track index, but audioFormatReady is
                     // still set below.
                     if (muxer != null) {
                        track.trackIndex = muxer.addTrack(this.activity.audioFormat);
                     }
                  }
                  // The flag is set before checkMuxersReady so that the check sees the audio side
                  // as ready.
                  this.activity.audioFormatReady = true;
                  this.activity.checkMuxersReady();
               } catch (Exception e) {
                  this.activity.reportException(e, new Pair[0]);
                  e.printStackTrace();
               }
            }
            return;
         }
      }

      // Fallthrough for modes other than 0, 1 and 2, identical to mode 2.
      this.activity.statusMessage =  "";
      this.activity.audioFormat = codec.getOutputFormat();
      // Holds the same muxerTracks lock as mode 2, so the audio registration and the check that
      // follows happen as one step.
      synchronized (this.activity.muxerTracks) {
      try {
         if (CameraActivity.useMuxerThread) {
            MuxerWorker worker = (MuxerWorker) this.activity.muxerWorkers.get(this.activity.muxerIndex);
            MuxerHandler muxerHandler = worker.handler;
            Message message = SoftwareMuxer.newMessage(6);
            message.obj = this.activity.audioFormat;
            muxerHandler.sendMessage(message);
         } else {
            MuxerTrack track = (MuxerTrack) this.activity.muxerTracks.get(this.activity.muxerIndex);
            MediaMuxer muxer = track.muxer;
            if (muxer != null) {
               track.trackIndex = muxer.addTrack(this.activity.audioFormat);
            }
         }
         this.activity.audioFormatReady = true;
         // Called only after audioFormatReady is set, so the activity sees the audio side ready.
         this.activity.checkMuxersReady();
      } catch (Exception e) {
         this.activity.reportException(e, new Pair[0]);
         e.printStackTrace();
      }
      }
   }
}
