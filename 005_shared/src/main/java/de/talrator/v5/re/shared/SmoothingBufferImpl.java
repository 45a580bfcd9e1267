package de.talrator.v5.re.shared;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SmoothingBufferImpl implements SmoothingBuffer {

	private final LinkedList<ContentFrame> elements = new LinkedList<ContentFrame>();
	private final Logger logger;

	private enum SmoothingMode {
		SMOOTHING_AND_TIMESTAMP_COLLISION_PREVENTION, TIMESTAMP_COLLISION_PREVENTION
	};

	/**
	 * Class constructor providing a {@link Logger} (could be <b>null</b> which results in the fact, that the
	 * {@link #logger} will be set to a default {@link Logger}).
	 * 
	 * @param logger
	 *            The {@link Logger} to be used inside this class (might be <b>null</b>).
	 */
	public SmoothingBufferImpl(Logger logger) {
		if (logger != null) {
			this.logger = logger;
		} else {
			this.logger = LogManager.getLogger(SmoothingBufferImpl.class);
		}
	}

	/**
	 * Default class constructor.
	 */
	public SmoothingBufferImpl() {
		this((Logger) null);
	}

	/**
	 * Class constructor providing a {@link List} of {@link ContentFrame}s the instance should contain already.
	 * 
	 * @param frames
	 */
	public SmoothingBufferImpl(List<ContentFrame> frames) {
		this();
		if (frames != null) {
			synchronized (elements) {
				elements.addAll(frames);
			}
		}
	}

	/**
	 * @see SmoothingBuffer#addContentFrame(ContentFrame)
	 */
	@Override
	public void addContentFrame(ContentFrame frame) {
		if (frame == null) {
			return;
		}
		synchronized (elements) {
			elements.addLast(frame);
		}
	}

	/**
	 * @see SmoothingBuffer#getUnsmoothedBuffer()
	 */
	@Override
	public List<ContentFrame> getUnsmoothedBuffer() {
		return elements;
	}

	/**
	 * @see de.talrator.v5.re.shared.SmoothingBuffer#flushBuffer()
	 */
	@Override
	public List<ContentFrame> flushBuffer() {
		List<ContentFrame> returnList = new ArrayList<ContentFrame>();
		synchronized (elements) {
			returnList.addAll(elements);
			elements.clear();
		}
		return returnList;
	}

	/**
	 * @see SmoothingBuffer#getSmoothAndCollisionPreventedFrames()
	 */
	@Override
	public List<ContentFrame> getSmoothAndCollisionPreventedFrames() {
		return getSmoothFramesAndRemoveFromBuffer(SmoothingMode.SMOOTHING_AND_TIMESTAMP_COLLISION_PREVENTION);
	}

	/**
	 * @see SmoothingBuffer#getCollisionPreventedFrames()
	 */
	@Override
	public List<ContentFrame> getCollisionPreventedFrames() {
		return getSmoothFramesAndRemoveFromBuffer(SmoothingMode.TIMESTAMP_COLLISION_PREVENTION);
	}

	/**
	 * Hands out buffered frames in order and removes them from the buffer. In smoothing mode
	 * nothing is returned until two full frames exist, and frames from the last full frame onward
	 * stay buffered. The other mode returns and removes every frame.
	 */
	private List<ContentFrame> getSmoothFramesAndRemoveFromBuffer(SmoothingMode smoothingMode) {
		int totalIndex;
		int pFrameIndex;
		long newTimestamp;
		List<ContentFrame> resultList = new ArrayList<ContentFrame>();

		if ((smoothingMode == SmoothingMode.SMOOTHING_AND_TIMESTAMP_COLLISION_PREVENTION) && (!containsAtLeast2FullFrames())) {
			return resultList;
		}
		synchronized (elements) {
			// These helpers are called while holding the elements lock, so the positions found
			// here stay valid during the loop below.
			double distanceBetweenFrames = getFrameDistance();
			ContentFrame firstFullFrame = getFirstFullFrame();
			int firstFullFrameIndex = elements.indexOf(firstFullFrame);
			ContentFrame lastFullFrame = getLastFullFrame();
			int lastFullFrameIndex = elements.indexOf(lastFullFrame);

			Iterator<ContentFrame> iteratorOverElements = elements.iterator();

			// initialize the counters
			totalIndex = 0;
			// Starts at 1 so the first retimed frame lands one distance after the first full
			// frame. With a distance of 40.0 and a first full frame at 1000, the timestamps are
			// 1040, 1080, and so on.
			pFrameIndex = 1;

			// initialize the map for timestamp collision prevention
			Map<Long, ContentFrame> timestampMap = new HashMap<Long, ContentFrame>();
			// Non-video frames reserve their timestamps first, so retimed video frames move away
			// from them. When two non-video frames share a timestamp, the earlier one is kept.
			for (ContentFrame cf : elements) {
				if (!cf.isVideoFrame()) {
					if (!timestampMap.containsKey(cf.getStartTimestamp())) {
						timestampMap.put(cf.getStartTimestamp(), cf);
					}
				}
			}

			while (iteratorOverElements.hasNext()) {
				ContentFrame frame = iteratorOverElements.next();
				if (smoothingMode == SmoothingMode.SMOOTHING_AND_TIMESTAMP_COLLISION_PREVENTION) {

					// Only video frames strictly between the first and last full frame are
					// retimed. Both full frames keep their own timestamps.
					if ((totalIndex > firstFullFrameIndex) && (totalIndex < lastFullFrameIndex)) {
						if (frame.isVideoFrame()) {
							newTimestamp = firstFullFrame.getStartTimestamp() + Math.round(distanceBetweenFrames * pFrameIndex);
							updateTimestamp(frame, newTimestamp, timestampMap);
							pFrameIndex++;
						}
					}

					// hand out only the frames before the last full frame, the rest stays in the buffer
					if (totalIndex < lastFullFrameIndex) {
						resultList.add(frame);
						iteratorOverElements.remove();
					}
					totalIndex++;
				} else {
					// prevent timestamp collisions for video frames without smoothing!
					if (frame.isVideoFrame()) {
						// Keeps the frame's own timestamp unless another frame already claimed it.
						// In that case the nearest free value within nine steps is used.
						updateTimestamp(frame, frame.getStartTimestamp(), timestampMap);
					}

					resultList.add(frame);
					iteratorOverElements.remove();
				}
			}
		}
		return resultList;
	}

	/**
	 * @see SmoothingBuffer#getFrameDistance()
	 */
	@Override
	public double getFrameDistance() {
		// returns the calculated distance between video frames solely! No Metadata-frames involved here!
		long fullFrameDistance = getFullFrameDistance();
		// Counts video frames from the first full frame up to, but not including, the last full
		// frame. For example, a 1000 ms span containing 25 such frames gives a distance of 40.0.
		int numberOfVideoFrames = getNumberOfVideoFramesWithoutLastFullFrame();
		if ((fullFrameDistance == 0L) || (numberOfVideoFrames == 0)) {
			// Returns zero when there are fewer than two full frames or the span is empty, which
			// avoids dividing by zero.
			return 0L;
		}
		double distanceBetweenFrames = (double) fullFrameDistance / (double) numberOfVideoFrames;
		return distanceBetweenFrames;
	}

	@Override
	public long getFullFrameDistance() {
		// returns the distance between the first and last full frame in the list in milliseconds

		if (!containsAtLeast2FullFrames()) {
			return 0L;
		}
		ContentFrame firstFullFrame = getFirstFullFrame();
		ContentFrame lastFullFrame = getLastFullFrame();
		if ((firstFullFrame == null) || (lastFullFrame == null)) {
			return 0L;
		}
		return lastFullFrame.getStartTimestamp() - firstFullFrame.getStartTimestamp();
	}

	/**
	 * Selects frames by timestamp rather than by position, so out-of-order timestamps can change
	 * the count.
	 */
	private int getNumberOfVideoFramesWithoutLastFullFrame() {
		int count = 0;
		ContentFrame firstFullFrame = getFirstFullFrame();
		ContentFrame lastFullFrame = getLastFullFrame();
		if ((firstFullFrame == null) || (lastFullFrame == null)) {
			return 0;
		}

		Iterator<ContentFrame> iteratorOverElements = elements.iterator();

		while (iteratorOverElements.hasNext()) {
			ContentFrame frame = iteratorOverElements.next();
			if ((frame.getStartTimestamp() >= firstFullFrame.getStartTimestamp())
					&& (frame.getStartTimestamp() < lastFullFrame.getStartTimestamp())) {
				if (frame.isVideoFrame()) {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * @return the first full frame in this list
	 */
	private ContentFrame getFirstFullFrame() {
		Iterator<ContentFrame> iteratorOverElements = elements.iterator();

		while (iteratorOverElements.hasNext()) {
			ContentFrame frame = iteratorOverElements.next();
			if (frame.isFullVideoFrame()) {
				return frame;
			}
		}
		return null;
	}

	/**
	 * @return the last full frame in this list
	 */
	private ContentFrame getLastFullFrame() {
		ListIterator<ContentFrame> iteratorOverElements = elements.listIterator(elements.size());
		while (iteratorOverElements.hasPrevious()) {
			ContentFrame frame = iteratorOverElements.previous();
			if (frame.isFullVideoFrame()) {
				return frame;
			}
		}
		return null;
	}

	/**
	 * The new timestamp is reserved in the map, so later frames avoid it. Start and end are both
	 * set to the same value.
	 */
	private void updateTimestamp(ContentFrame frame, long timestamp, Map<Long, ContentFrame> timestampMap) {
		timestamp = getNearestTimestampForSmoothing(timestamp, timestampMap);
		if (!timestampMap.containsKey(timestamp)) {
			timestampMap.put(timestamp, frame);
		}
		frame.setStartTimestamp(timestamp);
		frame.setEndTimestamp(timestamp);
	}

	@Override
	public boolean containsAtLeast2FullFrames() {
		return ContentFrameTools.containsAtLeastNumberOfFullFrames(elements, 2);
	}

	/**
	 * Get the nearest timestamp to the provided <code>calculatedTimestamp</code> starting with the provided timestamp, then increasing and decreasing the value
	 * step by step by one as long as the value already exists in the <code>timestampMap</code>. <br/>
	 * Preventing an endless loop, the algorithm gives up and returning the <code>calculatedTimestamp</code> after changing at max. 9 times to the positive and
	 * negative direction relative to the provided <code>calculatedTimestamp</code>.
	 * 
	 * @param calculatedTimestamp
	 * @param timestampMap
	 * @return the nearest timestamp to the provided <code>calculatedTimestamp</code> or <code>calculatedTimestamp</code> if nothing can be found
	 */
	private long getNearestTimestampForSmoothing(long calculatedTimestamp, Map<Long, ContentFrame> timestampMap) {
		// Tries +1, -1, +2, -2 and so on up to ±9. If all are taken, the colliding value is
		// returned unchanged.
		if ((timestampMap == null) || (timestampMap.isEmpty()) || (!timestampMap.containsKey(calculatedTimestamp))) {
			return calculatedTimestamp;
		}
		long testTimestamp;
		for (int tryCount = 1; tryCount < 10; tryCount++) {
			testTimestamp = calculatedTimestamp + tryCount;
			if (!timestampMap.containsKey(testTimestamp)) {
				return testTimestamp;
			}
			testTimestamp = calculatedTimestamp - tryCount;
			if (!timestampMap.containsKey(testTimestamp)) {
				return testTimestamp;
			}
		}
		return calculatedTimestamp;
	}
}
