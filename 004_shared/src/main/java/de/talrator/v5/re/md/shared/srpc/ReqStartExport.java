/*
 * Request describing an export of one content item: track selection, a password, a time range, a
 * split size, target paths, and an optional async value and additional data. createGObject always
 * writes nine children in fixed order and appends the async long and the byte array only when they
 * are non-null. parseGObject reads the first eight by position and then takes each optional child
 * only if it is present. The constructor also adjusts the split size, so an instance may not hold
 * the exact value passed in.
 */
package de.talrator.v5.re.md.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

import java.util.Date;
import java.util.List;

public class ReqStartExport extends RequestWrapper
{
	static final String METHOD_NAME = Methods.MD_REQ_STARTEXPORT.methodName();

	private final Long contentID;
	private final Boolean standardTrack;
	private final Boolean alarmTrack;
	private final String password;
	private final Long tsFrom;
	private final Long tsTo;
	/**
	 * Not final because the constructor may overwrite it with 0 right after the first assignment.
	 */
	private Long splitSize;
	private final String path;
	private final String additionalPath;
	private final Long asyncServersideExport;
	private final byte[] additionalData;

	public ReqStartExport(final Long contentID, final Boolean standardTrack, final Boolean alarmTrack, final String password, final Long tsFrom, final Long tsTo, final Long splitSize, final String path, final String additionalPath, final Long asyncServersideExport, final byte[] additionalData)
	{
		this.contentID = contentID;
		this.standardTrack = standardTrack;
		this.alarmTrack = alarmTrack;
		this.password = password;
		this.tsFrom = tsFrom;
		this.tsTo = tsTo;
		this.splitSize = splitSize;
		// Any split size below 1048576 (2^20) is replaced by 0. For example, 500000 is stored as
		// 0, while 3145728 is kept and toString shows it as 3, since 3145728 >> 20 = 3.
		if (splitSize < 1048576)
			this.splitSize = 0L;
		this.path = path;
		this.additionalPath = additionalPath;
		this.asyncServersideExport = asyncServersideExport;
		this.additionalData = additionalData;
	}

	public static RequestWrapper parseGObject(final GObject goRequest)
	{
		// index starts at -1 and is pre-incremented, so each read takes the next child; after path
		// it is 7. The optional reads below compare children.size() with index+1 to see whether
		// another child exists.
		int index = -1;
		final List<GObject> children = goRequest.getChildren();

		final Long contentID = children.get(++index).getAsLong();
		final Boolean standardTrack = children.get(++index).getAsBoolean();
		final Boolean alarmTrack = children.get(++index).getAsBoolean();
		final String password = children.get(++index).getAsString();
		final Long tsFrom = children.get(++index).getAsLong();
		final Long tsTo = children.get(++index).getAsLong();
		final Long splitSize = children.get(++index).getAsLong();
		final String path = children.get(++index).getAsString();

		// A missing additional path becomes the empty string, not null, so an eight-child message
		// yields "", and createGObject later writes it out as the ninth child.
		String additionalPath = "";
		if (children.size() > index+1)
			additionalPath = children.get(++index).getAsString();
		
		Long asyncServersideExport = null;
		// The async long is read only when the next child passes isType((byte) 2); otherwise that
		// child is left for the additionalData read below. For example, with ten children where
		// the tenth fails the check, the tenth becomes additionalData and async stays null.
		if (children.size() > index+1 && children.get(index+1).isType((byte) 2))
		{
			asyncServersideExport = children.get(++index).getAsLong();
		}

		// Whichever child remains at this position is read as the byte array; any children after
		// it are ignored.
		byte[] additionalData = null;
		if (children.size() > index+1)
		{
			additionalData = children.get(++index).getAsArrayOfByte();
		}
		
		return new ReqStartExport(contentID, standardTrack, alarmTrack, password, tsFrom, tsTo, splitSize, path, additionalPath, asyncServersideExport, additionalData);
	}

	@Override
	public GObject createGObject()
	{
		final GObject goResponse = GObject.createList();
		goResponse.addChild(this.contentID);
		goResponse.addChild(this.standardTrack);
		goResponse.addChild(this.alarmTrack);
		goResponse.addChild(this.password);
		goResponse.addChild(this.tsFrom);
		goResponse.addChild(this.tsTo);
		goResponse.addChild(this.splitSize);
		goResponse.addChild(this.path);
		goResponse.addChild(this.additionalPath);
		// The async flag is written only when set; parseGObject recognises it by its type.
		if (asyncServersideExport != null)
			goResponse.addChild(this.asyncServersideExport);
		if (additionalData != null)
			goResponse.addChild(this.additionalData);

		return goResponse;
	}

	public Long getContentID()
	{
		return this.contentID;
	}

	public Boolean getStandardTrack()
	{
		return this.standardTrack;
	}

	public Boolean getAlarmTrack()
	{
		return this.alarmTrack;
	}

	public String getPassword()
	{
		return this.password;
	}

	public Long getFrom()
	{
		return this.tsFrom;
	}

	public Long getTo()
	{
		return this.tsTo;
	}

	public Long getSplitSize()
	{
		return this.splitSize;
	}

	public String getPath()
	{
		return this.path;
	}

	public String getAdditionalPath()
	{
		return this.additionalPath;
	}
	
	public Long getAsyncServersideExport()
	{
		return this.asyncServersideExport;
	}

	public byte[] getAdditionalData()
	{
		return additionalData;
	}
	
	@Override
	public String toString()
	{
		// Timestamps that are null or not positive print as __undefined__; positive values are
		// shown through java.util.Date as epoch milliseconds.
		String from = "__undefined__";
		String to = "__undefined__";
		String additionalDataLength = "__undefined__";

		if ((tsFrom != null) && (tsFrom > 0))
			from = new Date(tsFrom).toString();
		if ((tsTo != null) && (tsTo > 0))
			to = new Date(tsTo).toString();

		if (additionalData != null)
			additionalDataLength = Basic.longToFormattedString(additionalData.length)+" B";
		
		// The password is not part of this text. Split size is shown in whole megabytes by
		// shifting right 20 bits, so a value normalised to 0 prints as 0 MB.
		return "[" + METHOD_NAME +
			", ContentID=["           + this.contentID +
			"], StandardTrack=["      + this.standardTrack +
			"], AlarmTrack=["         + this.alarmTrack +
			"], From=["               + from +
			"], To=["                 + to +
			"], SplitSize=["          + Basic.longToFormattedString(this.splitSize >> 20) + " MB" +
			"], Path=["               + this.path +
			"], AdditionalPath=["     + this.additionalPath +
			"], AsyncServersideExport=[" + this.getAsyncServersideExport() +
			"], AdditionalData=["     + additionalDataLength +
			"]]";
	}
}
