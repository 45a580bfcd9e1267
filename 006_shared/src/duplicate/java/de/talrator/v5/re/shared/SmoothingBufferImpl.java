/*
 * Collects content frames in arrival order and hands them out in batches, rewriting video frame
 * timestamps as they leave. Frames are appended under a lock on the list, and both collection
 * methods drain it through one shared routine. In smoothing mode, frames are released only up to
 * the last full frame, and video frames between the first and last full frame get evenly spaced
 * timestamps. In collision mode everything is released. In both modes a map of used start
 * timestamps, seeded from the non-video frames, moves a rewritten video timestamp to a nearby free
 * value.
 */
package de.talrator.v5.re.shared;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class SmoothingBufferImpl implements SmoothingBuffer {
  /**
   * Frames in arrival order; the methods here that change it lock on this list itself.
   */
  private final LinkedList<ContentFrame> elements;

  private enum SmoothingMode {
    SMOOTHING_AND_TIMESTAMP_COLLISION_PREVENTION,
    TIMESTAMP_COLLISION_PREVENTION;
  }

  public SmoothingBufferImpl() {
    super();
    elements = new LinkedList<>();
  }

  public SmoothingBufferImpl(final List<ContentFrame> frames) {
    this();
    if (frames != null) {
      synchronized (elements) {
        elements.addAll(frames);
      }
    }
  }

  @Override
  public void addContentFrame(ContentFrame frame) {
    if (frame == null) {
      return;
    }
    synchronized (elements) {
      elements.addLast(frame);
    }
  }

  @Override
  public List<ContentFrame> getUnsmoothedBuffer() {
    // Returns the internal list itself, not a copy, so callers see later additions and removals.
    return elements;
  }

  @Override
  public List<ContentFrame> flushBuffer() {
    // Copying and clearing happen in one locked step, so a frame added concurrently ends up either
    // in the returned list or in the emptied buffer.
    final List<ContentFrame> returnList = new ArrayList<>();
    synchronized (elements) {
      returnList.addAll(elements);
      elements.clear();
    }
    return returnList;
  }

  @Override
  public List<ContentFrame> getSmoothAndCollisionPreventedFrames() {
    return getSmoothFramesAndRemoveFromBuffer(
        SmoothingMode.SMOOTHING_AND_TIMESTAMP_COLLISION_PREVENTION);
  }

  @Override
  public List<ContentFrame> getCollisionPreventedFrames() {
    return getSmoothFramesAndRemoveFromBuffer(SmoothingMode.TIMESTAMP_COLLISION_PREVENTION);
  }

  /**
   * Gets the smooth frames and remove from the buffer
   * 
   * @param smoothingMode
   * @return List of smoothed frames
   */
  private List<ContentFrame> getSmoothFramesAndRemoveFromBuffer(
      final SmoothingMode smoothingMode) {
    List<ContentFrame> resultList = new ArrayList<>();
    // With fewer than two full frames there is no span to spread timestamps over, so nothing is
    // released and the buffer is left untouched.
    if (smoothingMode == SmoothingMode.SMOOTHING_AND_TIMESTAMP_COLLISION_PREVENTION
        && !containsAtLeast2FullFrames()) {
      return resultList;
    }
    synchronized (elements) {
      // Example: full frames at 1000 and 1300 with three video frames counted in [1000, 1300) give
      // a distance of 100.
      final double distanceBetweenFrames = getFrameDistance();
      final ContentFrame firstFullFrame = getFirstFullFrame();
      final int firstFullFrameIndex = elements.indexOf(firstFullFrame);
      final ContentFrame lastFullFrame = getLastFullFrame();
      final int lastFullFrameIndex = elements.indexOf(lastFullFrame);
      final Iterator<ContentFrame> iteratorOverElements = elements.iterator();
      int totalIndex = 0;
      // Starts at 1 so the first smoothed frame lands one step after the first full frame rather
      // than on it.
      int pFrameIndex = 1;
      // initialize timestamp list with collected timestamps
      final Map<Long, ContentFrame> timestampMap = new HashMap<>();
      for (ContentFrame cf : elements) {
        if (!cf.isVideoFrame()) {
          // only these are stored in database, the videoframes are
          // irrelevant
          if (!timestampMap.containsKey(cf.getStartTimestamp())) {
            timestampMap.put(cf.getStartTimestamp(), cf);
          }
        }
      }
      while (iteratorOverElements.hasNext()) {
        ContentFrame frame = iteratorOverElements.next();
        if (smoothingMode == SmoothingMode.SMOOTHING_AND_TIMESTAMP_COLLISION_PREVENTION) {
          if (totalIndex > firstFullFrameIndex && totalIndex < lastFullFrameIndex
              && frame.isVideoFrame()) {
            // With the distance of 100 above, the smoothed frames get 1100, then 1200, rounded to
            // whole units.
            final long newTimestamp = firstFullFrame.getStartTimestamp()
                + Math.round(distanceBetweenFrames * pFrameIndex);
            updateTimestamp(frame, newTimestamp, timestampMap);
            pFrameIndex += 1;
          }
          // The last full frame and everything after it stay buffered, so the next call starts its
          // span from that frame.
          if (totalIndex < lastFullFrameIndex) {
            resultList.add(frame);
            iteratorOverElements.remove();
          }
          totalIndex += 1;
        } else {
          // Video frames keep their own time unless it is already used, in which case a nearby
          // free value is taken.
          if (frame.isVideoFrame()) {
            updateTimestamp(frame, frame.getStartTimestamp(), timestampMap);
          }
          resultList.add(frame);
          iteratorOverElements.remove();
        }
      }

    }
    return resultList;
  }

  @Override
  public double getFrameDistance() {
    final long fullFrameDistance = getFullFrameDistance();
    final int numberOfVideoFrames = getNumberOfVideoFramesWithoutLastFullFrame();

    // Zero means there is no usable span, and returning it avoids a division by zero.
    if (fullFrameDistance == 0 || numberOfVideoFrames == 0) {
      return 0;
    }

    double distanceBetweenFrames = (double) fullFrameDistance / numberOfVideoFrames;
    return distanceBetweenFrames;
  }

  @Override
  public long getFullFrameDistance() {
    if (!containsAtLeast2FullFrames()) {
      // cannot get frame distance when there is only 1 I-Frame in frame list
      return 0;
    }

    final ContentFrame firstFullFrame = getFirstFullFrame();
    final ContentFrame lastFullFrame = getLastFullFrame();
    if (firstFullFrame == null || lastFullFrame == null) {
      return 0;
    }

    return lastFullFrame.getStartTimestamp() - firstFullFrame.getStartTimestamp();
  }

  private int getNumberOfVideoFramesWithoutLastFullFrame() {
    int count = 0;
    final ContentFrame firstFullFrame = getFirstFullFrame();
    final ContentFrame lastFullFrame = getLastFullFrame();
    if (firstFullFrame == null || lastFullFrame == null) {
      return count;
    }

    final Iterator<ContentFrame> iteratorOverElements = elements.iterator();
    while (iteratorOverElements.hasNext()) {
      ContentFrame frame = iteratorOverElements.next();

      // Counts by timestamp, not position, so the last full frame itself is excluded while frames
      // sharing the first full frame's timestamp are included.
      if (frame.getStartTimestamp() >= firstFullFrame.getStartTimestamp()
          && frame.getStartTimestamp() < lastFullFrame.getStartTimestamp()
          && frame.isVideoFrame()) {
        count += 1;
      }
    }
    return count;
  }

  private ContentFrame getFirstFullFrame() {
    for (ContentFrame frame : elements) {
      if (frame.isFullVideoFrame()) {
        return frame;
      }
    }
    return null;
  }

  private ContentFrame getLastFullFrame() {
    // Walks backwards from the end so the nearest full frame to the tail is found first.
    ListIterator<ContentFrame> iteratorOverElements = elements
        .listIterator(elements.size());
    while (iteratorOverElements.hasPrevious()) {
      ContentFrame frame = iteratorOverElements.previous();
      if (frame.isFullVideoFrame()) {
        return frame;
      }
    }
    return null;
  }

  private void updateTimestamp(ContentFrame frame, long timestamp,
      Map<Long, ContentFrame> timestampMap) {
    timestamp = getNearestTimestampForSmoothing(timestamp, timestampMap);
    // fill timestamp map with collected timestamps of influencing markers to
    // avoid timestamp collisions during format change
    if (!timestampMap.containsKey(timestamp)) {
      timestampMap.put(timestamp, frame);
    }

    // Start and end are set to the same value, so a rewritten frame has no duration.
    frame.setStartTimestamp(timestamp);
    frame.setEndTimestamp(timestamp);
  }

  /**
   * Returns true if frame list contains at least 2 full frames.
   */
  @Override
  public boolean containsAtLeast2FullFrames() {
    return ContentFrameTools.containsAtLeastNumberOfFullFrames(elements, 2);
  }

  private long getNearestTimestampForSmoothing(long calculatedTimestamp,
      Map<Long, ContentFrame> timestampMap) {
    if (timestampMap == null || timestampMap.isEmpty()
        || !timestampMap.containsKey(calculatedTimestamp)) {
      return calculatedTimestamp;
    }
    // Probes +1, -1, +2, -2 and so on up to ±9; with 1100 and 1101 taken, 1099 is returned.
    for (int tryCount = 1; tryCount < 10; tryCount++) {
      long testTimestamp = calculatedTimestamp + tryCount;
      if (!timestampMap.containsKey(testTimestamp)) {
        return testTimestamp;
      }
      testTimestamp = calculatedTimestamp - tryCount;
      if (!timestampMap.containsKey(testTimestamp)) {
        return testTimestamp;
      }
    }
    // If all eighteen neighbours are taken, the colliding value is kept and the map still points
    // at the earlier frame.
    return calculatedTimestamp;
  }
}
