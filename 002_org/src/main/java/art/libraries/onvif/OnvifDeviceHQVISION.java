package art.libraries.onvif;

import org.pellatec.ver10.schema.PTZSpeed;
import org.pellatec.ver10.schema.PTZStatus;
import org.pellatec.ver10.schema.PTZVector;
import org.pellatec.ver10.schema.Vector1D;
import org.pellatec.ver10.schema.Vector2D;

public class OnvifDeviceHQVISION extends OnvifDevice {

	public OnvifDeviceHQVISION(String address, int port, String user, String password) throws Exception {
		super(address, port, user, password);
	}
	
	@Override
	public boolean absoluteMove(int x, int y, int z, int velocity) {
			PTZVector position = new PTZVector();
			PTZSpeed speed = new PTZSpeed();
			
			try {
				/*
				 * HQV Implementation.
				 * 
				 * Pan 0..360 is mapped to (-1)..1, tilt 0..90 and zoom 0..100 are scaled down to the normalized ONVIF values.
				 */
				System.out.println("1.OnvifHQVISION AbsMove "+x+" - "+y+" - "+z+" - "+velocity);
				// Pan 0..180 maps to 0..1 and 181..360 maps to -1..0, so that 360 and 0 meet at
				// the same point.
				Vector2D panTilt = new Vector2D(); // Lower and Upper Axis are the same as range 0..360°
				if(x<=180) {
					float xs = x/180f;
					panTilt.setX(xs);
				} else {
					float xs = ((x-180f)/180f);
					// For example x = 270 gives xs = 0.5, then 1 - 0.5 = 0.5, which is negated to
					// -0.5; x = 360 gives 0.
					if(x>180) {xs=1f-xs; if(xs>0) {xs=-xs;}}
					panTilt.setX(xs);
				}
				
				panTilt.setY(y/90f); // Upper Axis is 0..1
				
				Vector1D zoom = new Vector1D();
				// Multiplying by 30 and then dividing by 30 cancels out, so this equals z / 100;
				// for example z = 50 gives 0.5.
				zoom.setX((z*30f/100f)/30f);
				
				position.setPanTilt(panTilt);
				position.setZoom(zoom);

				Vector2D panTilt1 = new Vector2D();
				Vector1D zoom1 = new Vector1D();
				panTilt1.setX(velocity / 100f);
				panTilt1.setY(velocity / 100f);
				zoom1.setX(velocity / 100f);
				speed.setPanTilt(panTilt1);
				speed.setZoom(zoom1);

				System.out.println("2.OnvifUnicon AbsMove "+position.getPanTilt().getX()+" - "+position.getPanTilt().getY()+" - "+position.getZoom().getX());
				System.out.println("3.OnvifUnicon AbsMove "+speed.getPanTilt().getX()+" - "+speed.getPanTilt().getY()+" - "+speed.getZoom().getX());

				ptz.absoluteMove(ptztoken, position, speed);
				System.out.println("4.OnvifUnicon AbsMove");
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
			
			// Pan is read back by reversing the signed mapping in absoluteMove:
			// 0..1 gives 0..180 and a negative X gives 360 + X * 180.
			int xrelative = Math.round(X>=0 ? X*180f : 360f+X*180f);
			xrelative=xrelative+x;
			if(xrelative>=360) {xrelative=xrelative-360;}
			
			int yrelative = (int) (Y*90);
			yrelative=yrelative+y;
			if(yrelative>90) {yrelative=90;}
			
			// Zoom is read back on the 0..100 scale that absoluteMove expects.
			int zrelative = Math.round(Z*100f);
			zrelative=zrelative+z;
			if(zrelative>100) {zrelative=zrelative-100;}
			
			if(absoluteMove(xrelative, yrelative, zrelative, velocity)) {return true;} else {return false;}
		} catch(Exception e) {return false;}
	}

}
