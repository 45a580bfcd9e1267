/*
 * Wraps an already connected TCP socket for sending export data. The constructor captures the peer
 * address, port and output stream once. Callers write a header built from a file ID and length,
 * then stream raw bytes. Every write is flushed at once. shutdown relies on Basic's shutdown state
 * to decide whether to close the socket.
 */
package de.talrator.v5.re.shared;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.util.TalraTorException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

public class ExportNetworkClientProxy extends Basic
{

	private static final String CLASS_NAME = "ExportNetworkClientProxy";
	private final Socket tcpSocket;
	private final InetAddress host;
	private final int port;
	private final OutputStream outputStream;
	private final long serviceId;

	public ExportNetworkClientProxy(Socket tcpSocket, long serviceId) throws TalraTorException
	{
		this.tcpSocket = tcpSocket;
		// A null socket fails with code -20002 before any field that needs it is read.
		if (tcpSocket == null)
			throw new TalraTorException(-20002,
					"Implementation error: Paramter [TcpSocket] is null!");

		this.host = this.tcpSocket.getInetAddress();
		this.port = this.tcpSocket.getPort();
		try
		{
			this.outputStream = this.tcpSocket.getOutputStream();
		}
		catch (IOException ex)
		{
			// An I/O error while getting the output stream becomes a TalraTorException with code
			// -20001 and keeps the original cause.
			throw new TalraTorException(-20001, ex.getMessage(), ex);
		}
		this.serviceId = serviceId;
	}

	public final boolean isShutdown()
	{
		return isShutdown(CLASS_NAME);
	}

	public int shutdown()
	{
		// When startShutdown returns true the method returns 0 at once and leaves the socket open.
		if (startShutdown(CLASS_NAME))
			return 0;

		if (tcpSocket != null)
		{
			try
			{
				tcpSocket.close();
			}
			catch (IOException e)
			{
			}
		}

		return 0;
	}

	public void writeExportFrameHeader(String sFileID, long nLength) //
		throws IOException, TalraTorException
	{
		// NativeExportFrameHeader encodes the file ID and length into bytes, which are sent and
		// flushed before the method returns.
		this.outputStream.write(//
				new NativeExportFrameHeader(sFileID, nLength)//
						.create()//
				);
		this.outputStream.flush();
	}

	public void streamExportFrameDate(byte[] data, int offset, int length) //
		throws IOException
	{
		// Sends exactly length bytes starting at offset, then flushes so they are not held in a
		// buffer.
		this.outputStream.write(data, offset, length);
		this.outputStream.flush();
	}

	@Override
	public String toString()
	{
		// Uses the host and port captured at construction, so the output still works after the
		// socket is closed.
		return new StringBuilder().append('[').append(CLASS_NAME).append('@')//
				.append(Integer.toHexString(hashCode())).append(", ServiceID=[")//
				.append(longToFormattedString(serviceId)).append("]").append(", Address=[")//
				.append(this.host.toString()).append(':').append(this.port)//
				.append("]]").toString();
	}
}
