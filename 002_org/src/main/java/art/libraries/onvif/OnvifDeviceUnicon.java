package art.libraries.onvif;

import org.pellatec.ver10.schema.PTZSpeed;
import org.pellatec.ver10.schema.PTZStatus;
import org.pellatec.ver10.schema.PTZVector;
import org.pellatec.ver10.schema.Vector1D;
import org.pellatec.ver10.schema.Vector2D;

/**
 * Unicon PTZ camera: degrees and percent are scaled into ONVIF values, and relative moves are
 * computed against the current status.
 */
public class OnvifDeviceUnicon extends OnvifDevice {

	public OnvifDeviceUnicon(String address, int port, String user, String password) throws Exception {
		super(address, port, user, password);
	}
	
	@Override
	public boolean absoluteMove(int x, int y, int z, int velocity) {
			PTZVector position = new PTZVector();
			PTZSpeed speed = new PTZSpeed();
			
			try {
				/*
				 * Unicon Implementation.
				 * 
				 * Pan 0..360, tilt 0..90 and zoom 0..100 are scaled down to the normalized ONVIF values.
				 */
				
				Vector2D panTilt = new Vector2D();
				panTilt.setX(x / 360f);
				panTilt.setY(y / 90f); // Upper Axis is 0..1
				
				Vector1D zoom = new Vector1D();
				// (z*30/100)/30 is the same as z / 100; for example z = 100 gives 1.0.
				zoom.setX((z*30f/100f)/30f);
				
				position.setPanTilt(panTilt);
				position.setZoom(zoom);

				Vector2D panTilt1 = new Vector2D();
				Vector1D zoom1 = new Vector1D();
				// Unlike the Bosch class, a velocity of zero or less is not replaced here and is
				// sent as is.
				panTilt1.setX(velocity / 100f);
				panTilt1.setY(velocity / 100f);
				zoom1.setX(velocity / 100f);
				speed.setPanTilt(panTilt1);
				speed.setZoom(zoom1);
				
				ptz.absoluteMove(ptztoken, position, speed);
			} catch(Exception e) {
				e.printStackTrace();
				return false;
			}

			return true;
	}

	@Override
	public boolean relativeMove(int x, int y, int z, int velocity) {

		// The target is calculated from the current position and moved to absolutely
		
		try {
			PTZStatus ptzstatus = getPTZStatus();
			PTZVector position = ptzstatus.getPosition();
			
			float X = position.getPanTilt().getX();
			float Y = position.getPanTilt().getY();
			float Z = position.getZoom().getX();
			
			// The current pan, tilt and zoom are converted back into degrees and a 0..100 zoom;
			// pan and zoom wrap once when they reach their upper bound, tilt stops at its limit.
			int xrelative = (int) (X*360);
			xrelative=xrelative+x;
			if(xrelative>=360) {xrelative=xrelative-360;}
			
			int yrelative = (int) (Y*90);
			yrelative=yrelative+y;
			if(yrelative>90) {yrelative=90;}
			
			int zrelative = (int) (Z*100);
			zrelative=zrelative+z;
			if(zrelative>=100) {zrelative=zrelative-100;}
			
			if(absoluteMove(xrelative, yrelative, zrelative, velocity)) {return true;} else {return false;}
		} catch(Exception e) {return false;}
	}

}
