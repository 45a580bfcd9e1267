/*
 * Counts full video frames (mediatypes 0 and 33) in a list of ContentFrames and stops as soon as
 * the requested number is reached.
 */
package de.talrator.v5.re.shared;

import java.util.ArrayList;
import java.util.List;

public class ContentFrameTools {
    public static boolean containsAtLeastNumberOfFullFrames(List<ContentFrame> contentFrameBuffer , int numberOfFrames){

        if (contentFrameBuffer==null )
            return false;

        // The loop runs over a copy, so later changes to the caller's list don't affect it.
        List<ContentFrame> copyContentFrameBuffer = new ArrayList<>(contentFrameBuffer);

        if (copyContentFrameBuffer.size()<numberOfFrames){
            return false;
        }
        int fullFrameCounter=0;
        for (ContentFrame contentFrame :copyContentFrameBuffer){
            if (contentFrame.isFullVideoFrame()){
                fullFrameCounter++;
                if( fullFrameCounter >= numberOfFrames ){
                    return true;
                }
            }
        }
        // Reached only when too few full frames were found; zero still succeeds, e.g. an empty
        // list with numberOfFrames 0 returns true.
        return numberOfFrames == 0;
    }
}
