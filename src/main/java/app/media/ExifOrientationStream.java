/*
 * Wraps an input stream and splices a fixed header and one orientation byte into it after its
 * first two bytes. The position counts every byte handed out, spliced ones included. Positions 0
 * and 1 come from the wrapped stream, 2 through 30 from the 29-byte EXIF_HEADER, and 31 is the
 * orientation byte. From 32, reading resumes on the wrapped stream, which is not advanced in the
 * meantime.
 */
package app.media;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExifOrientationStream extends FilterInputStream {
	public static final byte[] EXIF_HEADER;
	public static final int EXIF_SEGMENT_LENGTH;
	public final byte orientationByte;
	public int position;

	@Override
	public void mark(int readLimit) {
		// Marking is refused because reset would move the wrapped stream back without moving
		// position, which would misalign the spliced bytes.
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean markSupported() {
		return false;
	}

	@Override
	public void reset() {
		throw new UnsupportedOperationException();
	}

	@Override
	public int read() throws IOException {

		int result;
		if (this.position >= 2 && this.position <= EXIF_SEGMENT_LENGTH) {

			if (this.position == EXIF_SEGMENT_LENGTH) {
				result = this.orientationByte;
			} else {
				result = EXIF_HEADER[this.position - 2] & 255;
			}
		} else {
			result = super.read();
		}

		if (result != -1) {
			++this.position;
		}

		return result;
	}

	@Override
	public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {

		int bytesRead;

		if (this.position > EXIF_SEGMENT_LENGTH) {

			bytesRead = super.read(buffer, byteOffset, byteCount);
		} else if (this.position == EXIF_SEGMENT_LENGTH) {
			buffer[byteOffset] = this.orientationByte;
			bytesRead = 1;
		} else if (this.position < 2) {
			// Before the splice point, the read is capped at the bytes left until position 2, so a
			// bulk read never crosses into the header.
			bytesRead = super.read(buffer, byteOffset, 2 - this.position);
		} else {

			// At most the rest of the header is copied. For example, at position 2 with byteCount
			// 100 it copies 29 bytes, and the next call returns the orientation byte alone.
			bytesRead = Math.min(EXIF_SEGMENT_LENGTH - this.position, byteCount);
			System.arraycopy(EXIF_HEADER, this.position - 2, buffer, byteOffset, bytesRead);
		}

		if (bytesRead > 0) {
			this.position += bytesRead;
		}

		return bytesRead;
	}

	@Override
	public long skip(long n) throws IOException {
		long skipped = super.skip(n);
		if (skipped > 0L) {
			this.position = (int) ((long) this.position + skipped);
		}

		return skipped;
	}

	public ExifOrientationStream(InputStream in, int orientation) {
		super(in);
		if (orientation >= -1 && orientation <= 8) {
			this.orientationByte = (byte) orientation;
		} else {
			throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
		}
	}

	static {
		EXIF_HEADER = new byte[]{-1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 0, 0, 0, 0, 8, 0, 1, 1, 18, 0, 2, 0, 0, 0, 1, 0};
		EXIF_SEGMENT_LENGTH = EXIF_HEADER.length + 2;
	}
}
