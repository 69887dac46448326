/*
 * IOException carrying a malformed flag and a data type code. Both factories fix dataType at 1;
 * withCause sets the flag true and malformed sets it false.
 */
package app.media;

import java.io.IOException;

public class MalformedContentException extends IOException
{
	public final boolean contentMalformed;
	public final int dataType;
	
	public MalformedContentException(String msg, RuntimeException re, boolean malf, int type)
	{
		super(msg, re);
		contentMalformed = malf;
		dataType = type;
	}
	public static MalformedContentException withCause(String msg, RuntimeException re)
	{
		return new MalformedContentException(msg, re, true, 1);
	}
	public static MalformedContentException malformed(String msg)
	{
		return new MalformedContentException(msg, null, false, 1);
	}
	/**
	 * Appends the fields to any message, so "bad" gives "bad {contentIsMalformed=false,
	 * dataType=1}".
	 */
	@Override
	public String getMessage() {
		String msg = super.getMessage();
		if(msg == null) msg = "";
		else msg += " ";
		msg += "{contentIsMalformed=" + contentMalformed + ", dataType=" + dataType + "}";
		return msg;
	}
}
