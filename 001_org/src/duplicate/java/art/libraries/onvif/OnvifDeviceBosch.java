/*
 * Adapts pan-tilt-zoom moves to a camera that takes normalized coordinates: pan degrees divided by
 * 360, tilt degrees by 90, and zoom and speed percent by 100. relativeMove reads the current
 * position back into these units, adds the offsets and passes the totals to absoluteMove.
 * absoluteMove sends one request through the inherited ptz port and ptztoken. Both methods return
 * false on an exception instead of throwing.
 */
package art.libraries.onvif;

import org.pellatec.ver10.schema.PTZSpeed;
import org.pellatec.ver10.schema.PTZStatus;
import org.pellatec.ver10.schema.PTZVector;
import org.pellatec.ver10.schema.Vector1D;
import org.pellatec.ver10.schema.Vector2D;

public class OnvifDeviceBosch extends OnvifDevice
{
	public OnvifDeviceBosch(String address, int port, String user, String password) throws Exception
	{
		super(address, port, user, password);
	}	
	@Override
	public boolean absoluteMove(int x, int y, int z, int velocity) 
	{	
		PTZVector position = new PTZVector();
		PTZSpeed speed = new PTZSpeed();
		
		// full speed when no velocity is given
		int vel = velocity;
		// Negative velocities are handled the same way as zero.
		if (vel <= 0) vel = 100;
		
		try 
	    {
			// position: pan in degrees / 360, tilt in degrees / 90, zoom in percent / 100
			Vector2D panTilt = new Vector2D();
			
		
		    // Example: x = 90, y = 45 and z = 50 give pan 0.25, tilt 0.5 and zoom 0.5.
		    panTilt.setX((float) x/ 360.0f);
		    panTilt.setY((float) y/ 90.0f);
		 
		    Vector1D zoom = new Vector1D();
		    zoom.setX((float) z/100);
						    
		    position.setPanTilt(panTilt);
		    position.setZoom(zoom);
		    
		    // speed in percent / 100
			Vector2D panTilt1 = new Vector2D();
	
		    Vector1D zoom1 = new Vector1D();
		    // All three speed components get the same value; vel 40 gives 0.4 each.
		    panTilt1.setX((float) vel/ 100.0f);
		    panTilt1.setY((float) vel/ 100.0f);
		    zoom1.setX((float) vel/100);
		    
		    speed.setPanTilt(panTilt1);
		    speed.setZoom(zoom1);
		    
	        ptz.absoluteMove(ptztoken,position, speed);
			return true;
		} 
	    catch (Exception e) { e.printStackTrace(); }
	   
		// Reached when building or sending the request threw; the trace has already been printed.
		return false;
	}

	@Override
	public boolean relativeMove(int x, int y, int z, int velocity) 
	{	 
		try 
	    {
			// read the current position and move relative to it
			PTZStatus ptzstatus = this.getPTZStatus();
			PTZVector position = ptzstatus.getPosition();
			
			 // The int casts below truncate, so a pan of 0.2501 reads back as 90 degrees.
			 float X = (float)position.getPanTilt().getX();
	         float Y = (float)position.getPanTilt().getY();
	         float Z = (float)position.getZoom().getX();
    		 int xrelative = (int)(X*360);
    		 xrelative = xrelative + x;
	         // Pan wraps only once and only upward: 90 plus x = 300 gives 390, which becomes 30.
	         if ( xrelative >= 360 ) xrelative = xrelative - 360;
             int yrelative = (int)(Y*90);
             yrelative = yrelative + y;
             // Tilt is capped at 90 rather than wrapped.
             if ( yrelative > 90 ) yrelative = 90;
             
             // Zoom is scaled by 100 here, matching absoluteMove. A zoom of 0.5 reads
             // back as 50.
             int zrelative = (int)(Z*100);
    		 zrelative = zrelative + z;
	         // Zoom wraps once at 100: 80 plus 30 gives 110, which becomes 10.
	         if ( zrelative >= 100 ) zrelative = zrelative - 100;
	         
			return absoluteMove(xrelative, yrelative, zrelative, velocity);
		} 
	    catch (Exception e) { ; }
		// Reached silently when reading the status or any of its parts threw, including a
		// NullPointerException.
		return false;
		
	}
}
