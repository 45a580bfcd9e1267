/*
 * Encodes an import-info answer as a GObject list holding a single nested list. Each SequenceInfo
 * becomes one five-child entry. No decoding side exists in this class.
 */
package de.talrator.v5.re.md.shared.srpc;

import de.talrator.v5.shared.networking.srpc.GObject;

import java.util.List;

public class RspGetImportInfo {

	private final List<SequenceInfo> contents;

	public RspGetImportInfo(List<SequenceInfo> contents) {
		this.contents = contents;
	}

	public GObject createGObject() {
		GObject goResponse = GObject.createList();
		GObject goContentList = GObject.createList();
		// Only five of the interface's getters go on the wire: content ID, alias, source type,
		// server type and sequence hash, always in this order.
		for (SequenceInfo sequenceInfo : contents) {
			GObject goContent = GObject.createList();
			goContentList.addChild(goContent);
			goContent.addChild(sequenceInfo.getContentID());
			goContent.addChild(sequenceInfo.getContentAlias());
			goContent.addChild(sequenceInfo.getVideoSourceType());
			goContent.addChild(sequenceInfo.getVideoServerType());
			goContent.addChild(sequenceInfo.getSequenceHash());
		}
		goResponse.addChild(goContentList);
		return goResponse;
	}

}
