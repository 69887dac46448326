/*
 * Finds Ogg page granule positions for the logical stream identified by serialNumber, to support
 * seeking. readGranule scans forward one byte at a time for a page that OggUtil.checkPage accepts,
 * then reports its granule from the shared pageFinder. startSearch reads two such granules, the
 * second after a page-size jump, and classifies the target time against them.
 */
package app.media;

import java.nio.ByteOrder;

public final class OggSeeker implements SeekSource {
   public final OggHeader header;
   public final int serialNumber;
   public final PageBuffer pageFinder;

   public OggSeeker(OggHeader header, int serialNumber) {
      this.header = header;
      this.serialNumber = serialNumber;
      this.pageFinder = new PageBuffer();
   }

   /**
    * Returns the granule of the next accepted page at or after the current position. If no page is
    * found before the last 6 bytes, it returns header.durationUs; with length 1000 the scan stops
    * at position 994.
    */
   public final long readGranule(StreamReader input) {
      while (input.getPosition() < input.length - 6L) {
         long start = input.getPosition();
         ParsableBytes scratch = new ParsableBytes(17);
         boolean found = false;
         input.readFully(scratch.data, 0, 2, false);
         // Only a two-byte big-endian match with serialNumber leads to reading the rest of the
         // 17-byte scratch: up to 15 more bytes, stopping early at end of input.
         if (scratch.readChar(0, ByteOrder.BIG_ENDIAN) == this.serialNumber) {
            int totalRead = 0;
            byte[] pageData = scratch.data;

            for(int readResult = 0; totalRead < 15; totalRead += readResult) {
               readResult = input.read(pageData, 2 + totalRead, 15 - totalRead);
               if (readResult == -1) {
                  break;
               }
            }

            scratch.setLimit(2 + totalRead);
            // Both branches reset the peek buffer and move the peek position by start minus
            // peekPosition, which returns it to start, so the next try begins one byte later.
            input.peekBufferLength = 0;
            input.advancePeekPosition((int)(start - input.peekPosition), false);
            found = OggUtil.checkPage(scratch, this.header, this.serialNumber, this.pageFinder);
         } else {
            input.peekBufferLength = 0;
            input.advancePeekPosition((int)(start - input.peekPosition), false);
         }

         if (found) {
            break;
         }

         input.advancePeekPosition(1, false);
      }

      // When no page is found, skip to the end of input and fall back to the stream duration.
      if (input.getPosition() >= input.length - 6L) {
         long searchWindowMax = input.length;
         searchWindowMax -= input.getPosition();
         input.advancePeekPosition((int)searchWindowMax, false);
         long durationUs = header.durationUs;
         return durationUs;
      } else {
         return pageFinder.granule;
      }
   }

   @Override
   public final SeekResult startSearch(StreamReader input, long timePosition) {
      long startPosition = input.peekPosition;
      long pos1 = this.readGranule(input);
      long pos2 = input.getPosition();
      input.advancePeekPosition(Math.max(6, header.maxPageSize), false);
      long pos3 = this.readGranule(input);
      long pos4 = input.getPosition();
      // A target between the two granules gives code 0 with the position after the first page. A
      // target at or past the second gives code -2 with the later granule and position. A target
      // before the first gives code -1 with the first granule and the original peek position.
      if (pos1 <= timePosition && pos3 > timePosition) {
         return new SeekResult(0, -9223372036854775807L, pos2);
      } else {
         return pos3 <= timePosition ? new SeekResult(-2, pos3, pos4) : new SeekResult(-1, pos1, startPosition);
      }
   }
}
