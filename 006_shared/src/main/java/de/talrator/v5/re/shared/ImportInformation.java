/*
 * Bundles a SequenceInfo with two configuration strings. Every sequence getter and the password
 * check pass straight through to that SequenceInfo. The two configuration strings are returned
 * exactly as given to the constructor.
 */
package de.talrator.v5.re.shared;

public class ImportInformation
{
	private final SequenceInfo sequenceInfo;
	private final String videoSourceConfiguration;
	private final String videoServerConfiguration;
	
	/**
	 * No argument is checked; every delegating method dereferences sequenceInfo, so it must not be
	 * null.
	 */
	public ImportInformation(SequenceInfo sequenceInfo, String videoSourceConfiguration, String videoServerConfiguration)
	{
		this.sequenceInfo = sequenceInfo;
		this.videoSourceConfiguration = videoSourceConfiguration;
		this.videoServerConfiguration = videoServerConfiguration;
	}

	public long getContentID()
	{
		return sequenceInfo.getContentID();
	}

	public String getContentAlias()
	{
		return sequenceInfo.getContentAlias();
	}

	public long getVideoSourceType()
	{
		return sequenceInfo.getVideoSourceType();
	}

	public long getVideoServerType()
	{
		return sequenceInfo.getVideoServerType();
	}

	public String getSequenceHash()
	{
		return sequenceInfo.getSequenceHash();
	}

	public String getSequencePath()
	{
		return sequenceInfo.getSequencePath();
	}

	public long getSequenceId()
	{
		// Renames SequenceInfo's getSequenceID to getSequenceId while returning the same value.
		return sequenceInfo.getSequenceID();
	}

	public boolean checkPassword(String password)
	{
		// The password comparison is left entirely to SequenceInfo.
		return sequenceInfo.checkPassword(password);
	}

	public String getVideoSourceConfiguration()
	{
		return videoSourceConfiguration;
	}

	public String getVideoServerConfiguration()
	{
		return videoServerConfiguration;
	}
}
