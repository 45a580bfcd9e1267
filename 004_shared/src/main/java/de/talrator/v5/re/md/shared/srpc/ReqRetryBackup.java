/*
 * Request asking to retry the backup of one entity on one day. It is laid out as a two-element
 * list of entity ID, then backup day. parseGObject reads positions 0 and 1 as longs. Since both
 * are longs, an order mismatch between writer and reader would not be caught when parsing.
 */
package de.talrator.v5.re.md.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

public class ReqRetryBackup extends RequestWrapper
{
	static final String METHOD_NAME = Methods.MD_REQ_RETRYBACKUP.methodName();

	private final Long entityID;
	private final Long backupDay;

	public ReqRetryBackup(final Long entityID, final Long backupDay)
	{
		this.entityID = entityID;
		this.backupDay = backupDay;
	}

	public static RequestWrapper parseGObject(final GObject goRequest)
	{
		final Long entityID = goRequest.getChildAt(0).getAsLong();
		final Long backupDay = goRequest.getChildAt(1).getAsLong();

		return new ReqRetryBackup(entityID, backupDay);
	}

	@Override
	public GObject createGObject()
	{
		final GObject goResponse = GObject.createList();
		goResponse.addChild(this.entityID);
		goResponse.addChild(this.backupDay);

		return goResponse;
	}

	public Long getEntityID()
	{
		return this.entityID;
	}

	public Long getBackupDay()
	{
		return this.backupDay;
	}

	@Override
	public String toString()
	{
		// Both values are passed through Basic.longToFormattedString, so the backup day shows as a
		// number.
		return "["+ METHOD_NAME +
			", EntityID=[" + Basic.longToFormattedString(this.entityID) +
			"], BackupDay=["   + Basic.longToFormattedString(this.backupDay) +
			"]]";
	}
}
