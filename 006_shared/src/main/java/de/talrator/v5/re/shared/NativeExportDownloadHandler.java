/*
 * Streams an exported directory to one client over a socket, throttled to a bandwidth limit. The
 * constructor checks the core and the path, registers with the core's SRPC dispatcher under the
 * export id, and creates a single-thread executor; startExportDownload then runs run on that
 * thread. handleRequest, called through the dispatcher, creates the client proxy that run polls
 * for, for up to 10 seconds. Each file is then sent as a frame header holding a path hash and
 * length, followed by its bytes in chunks. shutdown deregisters, stops the executor, deletes the
 * export directory and closes the proxy.
 */
package de.talrator.v5.re.shared;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.SRPCDispatcherListener;
import de.talrator.v5.shared.networking.srpc.NetworkDispatcherHeader;
import de.talrator.v5.shared.util.NamedThreadFactory;
import de.talrator.v5.shared.util.TalraTorException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Abstraction of download of exported files over a connected client
 * - see {@link ExportNetworkClientProxy}
 *
 */
public class NativeExportDownloadHandler implements Runnable, SRPCDispatcherListener {

	private static final String CLASS_NAME = "NativeExportDownloadHandler";
	private final Logger logger;
	private final RECore core;
	private final long idExportedSequence;
	private final File pathExportedSequence;
	private final int bandwidthLimitation;
	/**
	 * Written by handleRequest on the dispatcher's thread and read by the worker thread; stays
	 * null until a client connects.
	 */
	private ExportNetworkClientProxy networkClientProxy = null;
	private ExecutorService scheduler = null;
	/**
	 * Set once by shutdown, so later shutdown calls return 0 at once and the streaming loop stops
	 * before its next chunk.
	 */
	private boolean isShutdown;

	/**
	 * Constructor
	 * 
	 * @param core
	 *            RECore on which all actions are done
	 * @param idExportedSequence
	 *            Export id as identifier how previously exported sequence of
	 *            data can be identified
	 * @param pathExportedSequence
	 *            location of export
	 * @param bandwidthLimitation
	 *            bandwidth limitation in bits per second
	 * @throws TalraTorException
	 */
	public NativeExportDownloadHandler(final RECore core, final long idExportedSequence,
			final File pathExportedSequence, final int bandwidthLimitation) throws TalraTorException {
		this.isShutdown = false;
		this.logger = LogManager.getLogger(NativeExportDownloadHandler.CLASS_NAME);
		this.core = core;
		if (this.core == null) {
			throw new TalraTorException(-20002, "Core is null");
		}

		this.idExportedSequence = idExportedSequence;
		this.pathExportedSequence = pathExportedSequence;
		if (this.pathExportedSequence == null) {
			throw new TalraTorException(-20002, "Path of exported Sequence is null");
		} else if (pathExportedSequence.exists() == false) {
			throw new TalraTorException(-20002, "Can't access path '" + pathExportedSequence + "'");
		}

		this.bandwidthLimitation = bandwidthLimitation;

		// Registering under the export id is what lets a client's connection for this export
		// arrive in handleRequest, which supplies the proxy run waits for.
		this.core.registerToSRPCDispatcher(this, idExportedSequence);
		this.scheduler = Executors.newSingleThreadExecutor(new NamedThreadFactory(this.toString()));
	}

	public void startExportDownload() {
		this.logger.info("Starting export download for sequence [" + this.idExportedSequence + "]/["
				+ this.pathExportedSequence + "]");
		// Queues run on the single worker thread, so the caller returns at once.
		this.scheduler.execute(this);
	}

	/**
	 * Thread execution as upload to one client
	 */
	@Override
	public void run() {
		try {
			// False only after the 10 second timeout, and by then waitForClientConnection has
			// already called shutdown.
			if (!this.waitForClientConnection()) {
				return;
			}
			this.logger.info("Streaming export [" + this.idExportedSequence + "] to " + this.networkClientProxy);
			this.streamFilesToClient(networkClientProxy, pathExportedSequence, this.getDirectoryEntries());
		} catch (Throwable ex) {
			this.logger.warn(ex.getMessage());
		}

		/*
		 * Shutdown safety
		 */
		long timeoutTimestamp = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(1);
		// Polls every 100 ms for up to one minute; the loop ends early once the proxy, this
		// handler or the core shuts down, or if no proxy exists.
		while (timeoutTimestamp > System.currentTimeMillis() && this.networkClientProxy != null
				&& this.networkClientProxy.isShutdown() == false && this.isShutdown() == false
				&& this.core.isShutdown() == false) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException ex) {
			}
		}
		/*
		 * shutdown own processes
		 */
		this.shutdown();
	}

	private boolean waitForClientConnection() throws InterruptedException {
		final long timeoutTimestamp = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
		// Also returns true when shutdown was already set, even if no proxy has arrived.
		while (this.networkClientProxy == null && this.isShutdown() == false) {
			if ((timeoutTimestamp - System.currentTimeMillis()) < 0) {
				this.logger.error("No NetworkClientProxy connected, so discarding " + this);
				this.shutdown();
				return false;
			}
			Thread.sleep(100);
		}
		return true;
	}

	public boolean isShutdown() {
		return this.isShutdown;
	}

	public int shutdown() {
		// Repeated calls from run, waitForClientConnection or handleRequest do the cleanup only
		// once.
		if (this.isShutdown == true) {
			return 0;
		}
		this.isShutdown = true;

		this.logger.info("Starting shutdown of " + this + " ...");
		/*
		 * Unregister itself from core's SRPCDispatcher
		 */
		try {
			this.core.deregisterFromSRPCDispatcher(this.idExportedSequence);
		} catch (Exception ex) {
			// A failed deregistration is only logged, so the executor, directory and proxy are
			// still cleaned up.
			this.logger.warn("Not possible to deregister as srpc listener for " + this);
		}

		// shutdownNow interrupts the worker thread, and awaitTermination then waits up to one hour
		// for it to end.
		this.scheduler.shutdownNow();
		try {
			if (this.scheduler.awaitTermination(1, TimeUnit.HOURS) == false) {
				this.logger.warn(
						"Canceling NativeExportDownloadHandler timed out. Removing left-overs in temp folder on a best-effort base.");
			}
		} catch (InterruptedException e) {
		}

		try {
			// Removes the whole export directory and its files; NullPointerException and
			// IOException are only logged.
			FileUtils.deleteDirectory(this.pathExportedSequence);
		} catch (NullPointerException | IOException ex) {
			this.logger.warn("Removing of " + this.pathExportedSequence + "' failed. Message: " + ex.getMessage());
		}
		if (this.networkClientProxy != null) {
			this.networkClientProxy.shutdown();
		}
		return 0;
	}

	private void streamFilesToClient(final ExportNetworkClientProxy networkClientProxy,
			final File directoryToUpload, List<ExportDirectoryEntry> exportDirectoryList) throws TalraTorException {

		// Files go in the order Files.walk listed them; the first failure aborts all remaining
		// files.
		for (int i = 0; i < exportDirectoryList.size(); i++) {
			ExportDirectoryEntry exportDirectoryEntry = exportDirectoryList.get(i);
			final String relativeFilePath = exportDirectoryEntry.getRelativeFilePath();
			final String fileHash = exportDirectoryEntry.getFileHash();
			final Long fileLength = exportDirectoryEntry.getFileLength();
			final String fullPath = directoryToUpload.getAbsolutePath() + RECore.FileSeparator + relativeFilePath;

			this.logger.info("Streaming Export (" + (i + 1) + "/" + exportDirectoryList.size() + "): FileLength=["
					+ Basic.longToFormattedString(fileLength) + "], RelativeFilePath=[" + relativeFilePath
					+ "], FileHash=[" + fileHash + "]");
			/*
			 * calculate buffer length for bandwidth limitation
			 */
			try {
				// Buffer size and sleep time are derived from the same limit, so each chunk stays
				// within that limit's share of a second.
				final byte[] buffer = getBuffer(this.bandwidthLimitation);
				// cycle time in millisecond to get send only "limitation" number of data
				long cycleTime = calculateCycleTime(this.bandwidthLimitation, buffer.length);
				try (FileInputStream fis = new FileInputStream(fullPath);) {
					networkClientProxy.writeExportFrameHeader(fileHash, fileLength);
					int length;
					while (true) {
						// Checked before every chunk, so a shutdown aborts mid-file; the exception
						// is rewrapped below as -20001.
						if (this.isShutdown()) {
							throw new TalraTorException(-20000, "Shutdown initiated");
						}
						if ((length = fis.read(buffer, 0, buffer.length)) <= 0) {
							break;
						}
						networkClientProxy.streamExportFrameDate(buffer, 0, length);
						// Sleeping after each chunk caps throughput at about one buffer per
						// cycleTime milliseconds.
						if (cycleTime > 0) {
							try {
								Thread.sleep(cycleTime);
							} catch (InterruptedException ie) {
								// nothing to do here
							}
						}
					}
				}
			} catch (Throwable t) {
				// Wraps any failure, including I/O errors and the shutdown signal, with the
				// failing file's path.
				throw new TalraTorException(
						-20001, "Streaming file [" + fullPath + "] to ["
								+ networkClientProxy + "] failed. Reason: " + t.getMessage(),
						t);
			}
		}
		this.logger.info("Completed: [" + exportDirectoryList.size() + "] files streamed!");
	}

	private long calculateCycleTime(Integer bandwidthLimitation, int bufferLength) {
		long cycleTime;
		// Example: a limit of 1,048,576 bits/s gets an 8,192-byte buffer; 1,048,576 / 8 / 8,192
		// gives 16 cycles, so 1000 / 16 = 62.5, truncated to 62 ms. Limits of 1,073,741,824 bits/s
		// or more never sleep.
		if (bandwidthLimitation >= megabitsIntoBits(1024)) {
			cycleTime = 0L;
		} else {
			// A limit of 0 gives 0.0 cycles, so 1000 / cycles is infinity and the cast yields
			// Long.MAX_VALUE; a negative limit gives a negative cycleTime, which skips the sleep.
			double cycles = bandwidthLimitation / 8.0 / bufferLength;
			// cycle time in millisecond to get send only "limitation" number of data
			cycleTime = (long) (1000 / cycles);
		}
		return cycleTime;
	}

	private byte[] getBuffer(Integer bandwidthLimitation) {
		final byte[] buffer;
		// Limits of 1,073,741,824 bits/s or more use 65,536 bytes, limits below 262,144 bits/s use
		// 1,024 bytes, and all others use one sixteenth of a second's bytes (limit >> 7 is limit /
		// 8 / 16).
		if (bandwidthLimitation >= megabitsIntoBits(1024)) {
			buffer = new byte[kilobitsIntoBit(64)];
		} else if (bandwidthLimitation < kilobitsIntoBit(256)) {
			/*
			 * Buffer length have to be at least set to 1024 bytes
			 */
			buffer = new byte[kilobitsIntoBit(1)];
		} else {
			// Example: 2,000,000 >> 7 = 15,625, cut to 15,360. Because the limit is at least
			// 262,144 here, the result is at least 2,048.
			final int bufferLength = cutToFullKilobit(bandwidthLimitation >> 7);
			buffer = new byte[bufferLength];
		}
		return buffer;
	}

	private int cutToFullKilobit(final int bit) {
		// Integer division truncates, rounding down to a multiple of 1024.
		return (bit / 1024) * 1024;
	}

	private int kilobitsIntoBit(final int kilobit) {
		return kilobit * 1024;
	}

	private int megabitsIntoBits(final int megabit) {
		return megabit * 1024 * 1024;
	}

	/**
	 * Lists every regular file in the tree, including subdirectories, with a path relative to the
	 * export directory, an MD5 hash of the path string and the file length.
	 */
	public List<ExportDirectoryEntry> getDirectoryEntries()
			throws TalraTorException, NoSuchAlgorithmException, UnsupportedEncodingException {
		List<ExportDirectoryEntry> exportDirectoryList = new ArrayList<>();
		Path entryPoint = pathExportedSequence.toPath();
		if (entryPoint.toFile().isDirectory() == false) {
			throw new TalraTorException(-20001, "[" + pathExportedSequence + "] is not a folder.");
		}

		try {
			Files.walk(entryPoint).filter(path -> !Files.isDirectory(path)).forEach(path -> {
				try {
					// The relative path drops as many characters as the directory's absolute path
					// has, plus one for the separator.
					exportDirectoryList.add(new ExportDirectoryEntry(
							path.toString().substring(pathExportedSequence.getAbsolutePath().length() + 1),
							stringToHash(path.toString()), path.toFile().length()));
				} catch (NoSuchAlgorithmException | UnsupportedEncodingException ex) {
					// A file whose hash fails is logged and left out, so the list can be shorter
					// than the tree.
					LogManager.getLogger(NativeExportDownloadHandler.CLASS_NAME)
							.error("Exception while creating file hash: " + ex.getMessage());
				}
			});

		} catch (IOException ex) {
			throw new TalraTorException(-20001, "[" + pathExportedSequence + "] not existing/usable.");
		}
		return exportDirectoryList;
	}

	private static String stringToHash(final String sStringToHash)
			throws NoSuchAlgorithmException, UnsupportedEncodingException {
		// MD5 yields 16 bytes, each written as two uppercase hex digits, giving the 32 characters
		// that NativeExportFrameHeader requires.
		MessageDigest hash = MessageDigest.getInstance("MD5");
		hash.reset();

		hash.update(sStringToHash.getBytes("UTF-8"));
		byte[] result = hash.digest();
		StringBuffer hexString = new StringBuffer(32);
		for (int i = 0; i < result.length; i++) {
			hexString.append(String.format("%02X", result[i]));
		}
		return hexString.toString();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		sb.append(NativeExportDownloadHandler.CLASS_NAME + "@");
		sb.append(Integer.toHexString(this.hashCode()));
		sb.append(", IDExportedSequence=[" + this.idExportedSequence + "]");
		sb.append(", PathExporetedSequence=[" + this.pathExportedSequence + "]");
		sb.append("]");
		return sb.toString();
	}

	@Override
	public int handleRequest(Socket socket) {
		// Only the overload that takes a header is supported; this one always throws.
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public int handleRequest(Socket socket, NetworkDispatcherHeader networkDispatcherHeader) {
		// Only protocol 0x02 is accepted; any other protocol shuts the handler down, which also
		// ends run's waiting loops.
		if (networkDispatcherHeader.getProtocol() != 0x02) {
			logger.error("Protocol [" + networkDispatcherHeader.getProtocol() + "] not supported");
			this.shutdown();
			return -21005;
		}
		logger.info("Handling ExportStream " + socket + " / " + networkDispatcherHeader);
		try {
			// Returning 0 signals success, and the new proxy ends the poll in
			// waitForClientConnection.
			this.networkClientProxy = new ExportNetworkClientProxy(socket, networkDispatcherHeader.getServiceID());
			return 0;
		} catch (TalraTorException talraTorException) {
			logger.error("Creating " + networkClientProxy + " failed with error ["
					+ talraTorException.getErrorCode() + "]");
			// The constructor threw, so the field still holds any earlier proxy, and only that one
			// is shut down here.
			if (this.networkClientProxy != null) {
				this.networkClientProxy.shutdown();
			}
			return talraTorException.getErrorCode();
		}
	}

}
