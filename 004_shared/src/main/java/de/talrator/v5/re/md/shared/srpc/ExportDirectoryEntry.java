/*
 * Value object holding one exported file's relative path, hash and length in final fields, with a
 * slash-separated toString.
 */
package de.talrator.v5.re.md.shared.srpc;

import de.talrator.v5.shared.Basic;

public class ExportDirectoryEntry
{
	private final String relativeFilePath;
	private final String fileHash;
	private final Long   fileLength;

	public ExportDirectoryEntry(final String relativeFilePath, final String fileHash, final Long fileLength)
	{
		this.relativeFilePath = relativeFilePath;
		this.fileHash         = fileHash;
		this.fileLength       = fileLength;
	}

	public String getRelativeFilePath()
	{
		return this.relativeFilePath;
	}

	public String getFileHash()
	{
		return this.fileHash;
	}

	public Long getFileLength()
	{
		return this.fileLength;
	}

	@Override
	public String toString()
	{
		// For example, path a/b.mp4 and hash h1 render as [a/b.mp4/h1/…], with the length
		// formatted by Basic.longToFormattedString; slashes inside the path are not escaped.
		final StringBuilder result = new StringBuilder("[");
		result.append(this.relativeFilePath);
		result.append("/");
		result.append(this.fileHash);
		result.append("/");
		result.append(Basic.longToFormattedString(this.fileLength));
		result.append("]");

		return result.toString();
	}
}
