/*
 * Reads recording settings from the inherited root node, where each recording kind has its own
 * child node named after the kind plus "Recording". Values are parsed again on every call rather
 * than cached, so malformed entries surface as ConfigurationException when a getter is called.
 */
package de.talrator.v5.re.shared;

import de.talrator.v5.shared.util.ConfigurationException;

public class AudioSrvCnf
        extends EntityCnf
        implements MDBCnfIntf
{
    private static final String CLASS_NAME = "de.talrator.v5.re.shared.AudioSrvCnf";

    @Override
    public boolean isRecordingEnabled()
            throws ConfigurationException
    {
        // The "Standard" check runs first and short-circuits, so the "Alarm" node is read only
        // when Standard recording is off.
        return isRecordingEnabled("Standard") || isRecordingEnabled("Alarm");
    }

    @Override
    public boolean isRecordingEnabled( final String recording )
            throws ConfigurationException
    {
        // For recording "Alarm" this looks up the child "AlarmRecording", then its
        // "RecordingEnabled" child.
        var cnfRecording       = super.getRoot().getChild( recording + "Recording" );
        var cnfEnableRecording = cnfRecording.getChild( "RecordingEnabled" );
        return cnfEnableRecording.getAsBoolean();
    }

    public long getTimeRangeID( final String recording )
            throws ConfigurationException
    {
        var cnfRecording  = super.getRoot().getChild( recording + "Recording" );
        var cnfTimeRangeID = cnfRecording.getChild( "TimeRangeID" );
        return cnfTimeRangeID.getAsInt8();
    }

    public long getPostEventTime()
            throws ConfigurationException
    {
        var cnfRecording      = getRoot().getChild( "AlarmRecording" );
        var cnfPostEventTime = cnfRecording.getChild( "PostEventTime" );

        var postEventTime = cnfPostEventTime.getAsInt8();

        // Negative post-event times are rejected, while zero is accepted.
        if( postEventTime < 0 )
        {
            throw new ConfigurationException( "Parameter [PostEventTime]=[" + postEventTime + " is invalid" );
        }
        return postEventTime;
    }

    @Override
    public int getFramerate( final String recording )
            throws ConfigurationException
    {
        // Framerate is not held here; -1 is returned for every recording kind.
        return -1;
    }

    /**
     * The value is ignored, so getFramerate keeps returning -1.
     */
    @Override
    public void setTemporaryAlarmFramerate( int nTemporaryAlarmFramerate )
    {
        // nothing
    }

    @Override
    public String toString()
    {
        var sThis = AudioSrvCnf.class.getName() + "@" + Integer.toHexString( hashCode() );
        // Strips the package from the class name, giving e.g. "[AudioSrvCnf@1a2b ,...]", followed
        // by the parent's string.
        return "[" + sThis.substring( sThis.lastIndexOf( '.' ) + 1 ) + " ," + super.toString() + "]";
    }
}
