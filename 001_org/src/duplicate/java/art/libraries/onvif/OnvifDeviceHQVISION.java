package art.libraries.onvif;

import org.pellatec.ver10.schema.PTZSpeed;
import org.pellatec.ver10.schema.PTZStatus;
import org.pellatec.ver10.schema.PTZVector;
import org.pellatec.ver10.schema.Vector1D;
import org.pellatec.ver10.schema.Vector2D;

/**
 * HQVISION variant: pan 0 to 180 maps to 0 to 1, and pan above 180 maps to negative values.
 */
public class OnvifDeviceHQVISION extends OnvifDevice
{
	public OnvifDeviceHQVISION(String address, int port, String user, String password) throws Exception
	{
		super(address, port, user, password);
	}	
	@Override
	public boolean absoluteMove(int x, int y, int z, int velocity) 
	{	// pan X = 0~180 is converted to 0~1, X = 181~360 is converted to -1~0
		// tilt is degrees / 90, zoom is percent / 100
		PTZVector position = new PTZVector();
		PTZSpeed speed = new PTZSpeed();
		try 
	    {
			Vector2D panTilt = new Vector2D();
		    // Example: 90 gives 0.5 and 180 gives 1.0.
		    if ( x <= 180)
		    {
			   float xs =((float) x)/ 180.0f; //pan 
			   panTilt.setX( xs );
		    } 
		    else 
		    {
		       // Example: 270 gives 0.5 - 1 = -0.5, and 360 gives 0.0. The sign flip below only
		       // matters when x is over 360.
		       float xs =(((float) x)-180.0f) / 180.0f; //pan
		       if (x> 180)
		       {
		          xs = xs - 1.0f; //smaller than 0
		          if(xs > 0) xs = -xs;
		       }
		       panTilt.setX( xs );
		    }
		    panTilt.setY((float) y/ 90.0f); //tilt
		 
		    Vector1D zoom = new Vector1D();
		    // Integer arithmetic happens before the float division. For z = 50, 50*30 = 1500, then
		    // 1500/100 = 15, then 15/30 = 0.5. The truncation makes z = 7 give 0.2, not 0.21.
		    zoom.setX((float) z*30/100 / 30.0f);
						    
		    position.setPanTilt(panTilt);
		    position.setZoom(zoom);
		    
		    // speed in percent / 100
			Vector2D panTilt1 = new Vector2D();
		    Vector1D zoom1 = new Vector1D();
		    // Unlike the Bosch variant, velocity is not defaulted, so 0 sends zero speed.
		    panTilt1.setX((float) velocity/ 100.0f);
		    panTilt1.setY((float) velocity/ 100.0f);
		    zoom1.setX((float) velocity/100);
		    
		    speed.setPanTilt(panTilt1);
		    speed.setZoom(zoom1);
	        ptz.absoluteMove(ptztoken,position, speed);
			return true;
		} 
	    catch (Exception e) { e.printStackTrace(); }
	   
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
			
			 float X = (float)position.getPanTilt().getX();
	         float Y = (float)position.getPanTilt().getY();
	         float Z = (float)position.getZoom().getX();
    		 // Reads the negative pan back as a negative number of degrees. Pan wraps at 360 and
    		 // zoom at 100, each only once; tilt stops at 90.
    		 int xrelative = (int)(X*180);
    		 xrelative = xrelative + x;
	         if ( xrelative >= 360 ) xrelative = xrelative - 360;
             int yrelative = (int)(Y*90);
             yrelative = yrelative + y;
             if ( yrelative > 90 ) yrelative = 90;
             
             int zrelative = (int)(Z*100);
    		 zrelative = zrelative + z;
	         if ( zrelative >= 100 ) zrelative = zrelative - 100;
	         
			// Any exception, including a missing position, returns false without printing.
			return absoluteMove(xrelative, yrelative, zrelative, velocity);
		} 
	    catch (Exception e) { return false; }
		
	}
}
