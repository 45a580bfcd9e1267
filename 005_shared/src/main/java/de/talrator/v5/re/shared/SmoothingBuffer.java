package de.talrator.v5.re.shared;

import java.util.List;

/**
 * An interface to define a SmoothingBuffer.
 * A SmoothingBuffer is used to manage and smooth content frames.
 */
public interface SmoothingBuffer
{
	/**
	 * @return Returns the buffer with all unsmoothed content frames.
	 */
	public List<ContentFrame> getUnsmoothedBuffer();
	
	/**
	 * Clears the buffer completely.
	 * @return Returns all removed elements.
	 */
	public List<ContentFrame> flushBuffer();
	
	/**
	 * Adds a new frame to the buffer.
	 * @param frameToAdd The frame which should be added to the buffer.
	 */
	public void addContentFrame(ContentFrame frameToAdd);
	
	/**
	 * Checks if there are at least two frames with the access unit type "F".
	 * @return true if two or more frames have the unit type "F"
	 */
	public boolean containsAtLeast2FullFrames();
	
	/**
	 * Gets the time between the last two frames of access unit type "F" in milliseconds.
	 * @return The time between the last two frames of access unit type "F" in milliseconds.
	 */
	public long getFullFrameDistance();
	
	/**
	 * Gets the timedifference between the last two frames independently of the type.
	 * @return The timedifference between the last two frames independently of the type.
	 */
	public double getFrameDistance();
	
	/**
	 * Uses the collision prevention and smoothing tool to generate a smoothed list of frames.
	 * The static frames/false positives are still ignored when processing the input.
	 * @return A list of smoothed and collision-prevented frames.
	 */
	public List<ContentFrame> getSmoothAndCollisionPreventedFrames();
	
	/**
	 * May be used to apply a simple collision prevention without smoothing first.
	 * @return A list of collision prevented frames.
	 */
	public List<ContentFrame> getCollisionPreventedFrames();

}
