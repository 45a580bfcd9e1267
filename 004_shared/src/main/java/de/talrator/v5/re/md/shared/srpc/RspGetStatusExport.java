/*
 * Represents an export status answer: result code, running flag, current timestamp and exported
 * volume. parseGObject reads the four children by index and createGObject writes them back in the
 * same order, so the layout is fixed at four slots. The getters expose every field except the
 * result code.
 */
package de.talrator.v5.re.md.shared.srpc;

import de.talrator.v5.shared.networking.srpc.GObject;

public class RspGetStatusExport {

	private final Integer resultCode;
	private final Boolean running;
	private final Long actualTimestamp;
	private final Long exportedVolume;

	public RspGetStatusExport(Integer nResultCode, Boolean bRunning, Long nActualTimestamp, Long nExportedVolume) {
		this.resultCode = nResultCode;
		this.running = bRunning;
		this.actualTimestamp = nActualTimestamp;
		this.exportedVolume = nExportedVolume;
	}

	/**
	 * Indices 0 to 3 must match createGObject; the running flag is the only boolean child, at
	 * index 1.
	 */
	public static RspGetStatusExport parseGObject(GObject goResponse) {
		Integer nResultCode = goResponse.getChildAt(0).getAsInt();
		Boolean bRunning = goResponse.getChildAt(1).getAsBoolean();
		Long nActualTimestamp = goResponse.getChildAt(2).getAsLong();
		Long nExportedVolume = goResponse.getChildAt(3).getAsLong();
		return new RspGetStatusExport(nResultCode, bRunning, nActualTimestamp, nExportedVolume);
	}

	/**
	 * The children must keep this order for parseGObject to decode them.
	 */
	public GObject createGObject() {
		GObject goResponse = GObject.createList();
		goResponse.addChild(resultCode);
		goResponse.addChild(running);
		goResponse.addChild(actualTimestamp);
		goResponse.addChild(exportedVolume);
		return goResponse;
	}

	public Boolean isRunning() {
		return running;
	}

	public Long getActualTimestamp() {
		return actualTimestamp;
	}

	public Long getExportedVolume() {
		return exportedVolume;
	}

}
