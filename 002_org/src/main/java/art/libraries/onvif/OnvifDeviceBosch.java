package art.libraries.onvif;

import org.pellatec.ver10.schema.PTZSpeed;
import org.pellatec.ver10.schema.PTZStatus;
import org.pellatec.ver10.schema.PTZVector;
import org.pellatec.ver10.schema.Vector1D;
import org.pellatec.ver10.schema.Vector2D;

/**
 * Bosch PTZ camera: degrees and percent are divided straight into ONVIF position and speed values,
 * and a relative move is turned into an absolute one.
 */
public class OnvifDeviceBosch extends OnvifDevice {

	public OnvifDeviceBosch(String address, int port, String user, String password) throws Exception {
		super(address, port, user, password);
	}
	
	@Override
	public boolean absoluteMove(int x, int y, int z, int velocity) {
			PTZVector position = new PTZVector();
			PTZSpeed speed = new PTZSpeed();
			
			// A velocity of zero or less would send a zero speed, so 100 (full speed, 1.0) is used
			// instead.
			if(velocity <= 0) {velocity = 100;}
			
			try {
				/*
				 * BOSCH Implementation.
				 * 
				 * Pan 0..360, tilt 0..90 and zoom 0..100 are scaled down to the normalized ONVIF values.
				 */
				
				Vector2D panTilt = new Vector2D();
				panTilt.setX(x / 360f);
				panTilt.setY(y / 90f); // Upper Axis is 0..1
				
				Vector1D zoom = new Vector1D();
				zoom.setX(z / 100f);
				
				position.setPanTilt(panTilt);
				position.setZoom(zoom);

				Vector2D panTilt1 = new Vector2D();
				Vector1D zoom1 = new Vector1D();
				// Velocity 0..100 becomes a speed of 0..1 on pan, tilt and zoom alike; for example
				// 50 gives 0.5.
				panTilt1.setX(velocity / 100f);
				panTilt1.setY(velocity / 100f);
				zoom1.setX(velocity / 100f);
				speed.setPanTilt(panTilt1);
				speed.setZoom(zoom1);
				
				System.out.println("1.AbsoluteMove: "+position.getPanTilt().getX()+" "+position.getPanTilt().getY()+" "+position.getZoom().getX());
				System.out.println("2.AbsoluteMove: "+speed.getPanTilt().getX()+" "+speed.getPanTilt().getY()+" "+speed.getZoom().getX());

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
			
			// The position is read back as degrees by reversing the scaling in absoluteMove; for
			// example pan 0.25 gives 90 degrees. The cast truncates toward zero.
			int xrelative = (int) (X*360);
			xrelative=xrelative+x;
			// Only one wrap is applied and only at the top, so 350 + 20 gives 10, while a negative
			// sum is passed on unchanged.
			if(xrelative>=360) {xrelative=xrelative-360;}
			
			int yrelative = (int) (Y*90);
			yrelative=yrelative+y;
			if(yrelative>90) {yrelative=90;}
			
			// Zoom is read back on the same 0..100 scale that absoluteMove divides by, so the result
			// feeds back at the scale it was read.
			int zrelative = (int) (Z*100);
			zrelative=zrelative+z;
			if(zrelative>=100) {zrelative=zrelative-100;}
			
			if(absoluteMove(xrelative, yrelative, zrelative, velocity)) {return true;} else {return false;}
		} catch(Exception e) {return false;}
	}

}
