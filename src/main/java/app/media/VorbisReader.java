/*
 * Parses Vorbis headers from Ogg packets and reports audio packet durations. When no
 * identification header exists yet, readHeaders builds one along with the stream format. A packet
 * of type 3 rebuilds that header with parsed tags and creates the VorbisState. A packet starting
 * with byte 0xFF hands that state to the holder and returns false. A hard onReset discards both
 * stored headers.
 */
package app.media;

import java.util.Arrays;
import java.util.Objects;

public final class VorbisReader extends AudioExtractorBase {
   public OggHeader identificationHeader;
   public VorbisState setupState;

   @Override
   public final long getPacketDuration(ParsableBytes packet) {
      byte[] data = packet.data;
      if ((data[0] & 0xFF) == 0xFF) {
         int mode = (data[2] & 0xFF) >> 4;
         if ((mode == 6) || (mode == 7)) {
            packet.skipBytes(4);
            packet.byteAlign();
         }
         int blockSize = OggUtil.blockDuration(mode, packet);
         packet.setPosition(0);
         return blockSize;
      }
      return -1L;
   }

   @Override
   public final boolean readHeaders(ParsableBytes packet, long position, SetupHolder holder) {
      byte[] data = packet.data;

      OggHeader header = identificationHeader;
      if (header == null) {
         // The identification header is built from the packet with arguments 17 and 0. Comments
         // are taken from byte 9 up to the packet limit before the mime type is set.
         FormatBuilder builder = (identificationHeader = new OggHeader(data, 17, 0))
               .parseComments(Arrays.copyOfRange(data, 9, packet.limit), null).build();
         builder.mimeType = MimeTypeUtil.fromString("audio/ogg");
         holder.format = new Format2(builder);
         return true;
      }
      byte headerType = data[0];
      // Masking with 127 ignores the top bit, so both 3 and 0x83 match. The new header copies
      // every field of the old one except the tags.
      if ((headerType & 127) == 3) {
         TaggedHolder tags = MediaUtils.parseSampleTable(packet);
         long durationUs = header.durationUs;
         StreamMetadata metadata = (StreamMetadata) header.metadata;
         int sampleRate = header.sampleRate;
         int bitrateMax = header.bitrateMax;
         int maxPageSize = header.maxPageSize;
         int blockSize0 = header.blockSize0;
         int bitrateNominal = header.bitrateNominal;
         int bitrateMin = header.bitrateMin;
         int blockSize1 = header.blockSize1;
         OggHeader updatedHeader = new OggHeader(sampleRate, bitrateMax, maxPageSize, blockSize0, bitrateNominal, bitrateMin, blockSize1, durationUs, tags, metadata);
         identificationHeader = updatedHeader;
         VorbisState state = new VorbisState();
         state.header = updatedHeader;
         state.comments = tags;
         // Both positions start at -1; only the 0xFF branch below sets position.
         state.position = -1L;
         state.lastGranule = -1L;
         setupState = state;
         return true;
      }
      // -1 is the signed byte 0xFF, the same first byte getPacketDuration accepts. The format must
      // already have been stored by the first branch, or requireNonNull throws
      // NullPointerException.
      if (headerType == -1) {
         VorbisState state = setupState;
         if (state != null) {
            state.position = position;
            holder.state = state;
         }
         Objects.requireNonNull((Format2) holder.format);
         return false;
      }
      return true;
   }

   @Override
   public final void onReset(boolean hard) {
      super.onReset(hard);
      // Only a hard reset drops the parsed headers; a soft reset keeps them.
      if (hard) {
         identificationHeader = null;
         setupState = null;
      }
   }

   public VorbisReader(int i) {
      super(i);
   }
}
