/*
 * Holds one exported file's relative path, hash string and length as immutable fields, and renders
 * all three on one line for logging.
 */
package de.talrator.v5.re.shared;

import de.talrator.v5.shared.Basic;

public class ExportDirectoryEntry
{
	private final String relativeFilePath;
	private final String fileHash;
	private final long fileLength;

	public ExportDirectoryEntry(String relativeFilePath, String fileHash, long fileLength)
	{
		this.relativeFilePath = relativeFilePath;
		this.fileHash = fileHash;
		this.fileLength = fileLength;
	}

	public String getRelativeFilePath()
	{
		return relativeFilePath;
	}

	public String getFileHash()
	{
		return fileHash;
	}

	public long getFileLength()
	{
		return fileLength;
	}

	@Override
	public String toString()
	{
		// Prints path, then length, then hash, with the length formatted by
		// Basic.longToFormattedString.
		StringBuilder result = new StringBuilder();

		result.append("RelativeFilePath=[");
		result.append(relativeFilePath);
		result.append("], FileLength=[");
		result.append(Basic.longToFormattedString(fileLength));
		result.append("], FileHash=[");
		result.append(fileHash);
		result.append("]");

		return result.toString();
	}
}
