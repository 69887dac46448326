/*
 * Mixes two file inputs into one output a chunk at a time. processChunk reads up to 49152 bytes
 * from input and a mode-dependent byte count from altInput, passes both buffers and gain to a.k,
 * then writes buffOut to out. Callers repeat it until it returns false, then call closeStreams.
 */
package app.media;

import com.talribex.videoeditor.raw.a;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class DualStreamProcessor
{
	public int mode = -1;
	public FileInputStream input;
	public FileInputStream altInput;
	public FileOutputStream out;
	/**
	 * buffB and buffOut are twice this size so mode 1, which reads and writes used * 2 bytes,
	 * still fits: 49152 * 2 = 98304.
	 */
	public final byte[] buffA = new byte[49152];
	public final byte[] buffB = new byte[98304];
	public final byte[] buffOut = new byte[98304];
    public long offset;
    public long bytesRead;
    public float gain;
	
	public final void closeStreams()
	{
		try {
			OutputStream stream = out;
			if(stream!=null) {
				stream.flush();
				out.close();
			}
			if(input != null) input.close();
			if(altInput != null) altInput.close();
		} catch(Exception ignored){}
	}
    public final boolean processChunk()
    {
    	try {
	    	int used, altUsed;
	    	final int mode = this.mode;
			// mode starts at -1, so any value other than 0 or 1 takes the last branch, which reads
			// used / 2 alt bytes; for example, used 49152 gives 24576.
			if(mode==0) {
	        	if((used = input.read(buffA, 0, 49152)) != -1) {
		            bytesRead += used;
					altUsed = altInput.read(buffB, 0, used);
					a.k(0, buffOut, buffA, buffB, used, altUsed, gain);
					out.write(buffOut, 0, used);
					return true;
				}
			} else if(mode==1) {
				if((used = input.read(buffA, 0, 49152)) != -1) {
		            bytesRead += used;
					altUsed = altInput.read(buffB, 0, used * 2);
					a.k(1, buffOut, buffA, buffB, used, altUsed, gain);
					out.write(buffOut, 0, used * 2);
					return true;
				}
			} else {
				if((used = input.read(buffA, 0, 49152)) != -1) {
		            bytesRead += used;
					altUsed = altInput.read(buffB, 0, used / 2);
					a.k(2, buffOut, buffA, buffB, used, altUsed, gain);
					out.write(buffOut, 0, used);
					return true;
				}
			}
			return false;
    	} catch(Throwable thrown) {
    		throw sneakyThrow(thrown);
    	}
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
    	throw (T) thrown;
    }
}
