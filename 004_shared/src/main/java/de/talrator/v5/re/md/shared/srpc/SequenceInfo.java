/*
 * Describes a stored sequence through getters plus a single setter, setContentID; RspGetImportInfo
 * serialises five of these getters.
 */
package de.talrator.v5.re.md.shared.srpc;

public interface SequenceInfo {

	long getContentID();

	String getContentAlias();

	String getSequenceCipher();

	long getVideoSourceType();

	long getVideoServerType();

	String getVersion();

	String getSequenceHash();

	String getSequencePath();

	long getSequenceID();

	void setContentID(long contentID);


}
