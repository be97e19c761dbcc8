package com.norvomex.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamUtils
{
	/**
	 * Writes bytes to the specified file.
	 */
	public static void writeBytes(byte[] bytes, File file) throws IOException
	{
		copy(new ByteArrayInputStream(bytes), new BufferedOutputStream(new FileOutputStream(file)));
	}
	
	/**
	 * Reads file bytes.
	 */
	public static byte[] readFileBytes(File file) throws IOException
	{
		return readStreamBytes(new BufferedInputStream(new FileInputStream(file)));
	}
	
	/**
	 * Copies input stream to the output stream, closes both and returns the number of bytes copied.
	 */
	public static int copy(InputStream in, OutputStream out) throws IOException
	{
		try
		{
			int size = 0;
			{
				byte[] b = new byte[4096];
				for (int n = in.read(b); n != -1; n = in.read(b))
				{
					out.write(b, 0, n);
					size += n;
				}
			}
			out.flush();
			return size;
		}
		finally
		{
			try
			{
				in.close();
			}
			catch (IOException e)
			{
			}
			
			try
			{
				out.close();
			}
			catch (IOException e)
			{
			}
		}
	}
	
	/**
	 * Reads all bytes from the specified stream.
	 */
	public static byte[] readStreamBytes(InputStream in) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream(4096);
		
		copy(in, out);
		
		return out.toByteArray();
	}
}
