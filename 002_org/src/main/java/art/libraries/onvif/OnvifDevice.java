package art.libraries.onvif;

import org.pellatec.ver10.deviceio.wsdl.DeviceIOPService;
import org.pellatec.ver10.deviceio.wsdl.DeviceIOPort;
import org.pellatec.ver10.media.wsdl.Media;
import org.pellatec.ver10.media.wsdl.MediaService;
import org.pellatec.ver10.schema.PTZSpeed;
import org.pellatec.ver10.schema.PTZStatus;
import org.pellatec.ver10.schema.PTZVector;
import org.pellatec.ver10.schema.Vector1D;
import org.pellatec.ver10.schema.Vector2D;
import org.pellatec.ver20.ptz.wsdl.PTZ;
import org.pellatec.ver20.ptz.wsdl.PtzService;

/**
 * An ONVIF device at host:port: JAX-WS ports of its media, PTZ and device IO services, each sending
 * a UsernameToken with the credentials. PTZ moves use the first media profile.
 */
public class OnvifDevice {

	// service paths on the device
	public static final String DEVICE_SERVICE = "/onvif/device_service";
	public static final String MEDIA_SERVICE = "/onvif/media_service";
	public static final String PTZ_SERVICE = "/onvif/ptz_service";
	public static final String DEVICEIO_SERVICE = "/onvif/deviceio_service";

	// PTZ port and the media profile token its moves use
	protected PTZ ptz;
	protected String ptztoken;

	private final DeviceIOPort io;

	public OnvifDevice(String address, int port, String user, String password) throws Exception {
		String base = "http://" + address + ":" + port;
		Media media = UsernameTokenHandler.bind(new MediaService().getMediaPort(), base + MEDIA_SERVICE, user, password);
		ptz = UsernameTokenHandler.bind(new PtzService().getPtzPort(), base + PTZ_SERVICE, user, password);
		io = UsernameTokenHandler.bind(new DeviceIOPService().getDeviceIOPort(), base + DEVICEIO_SERVICE, user, password);
		ptztoken = media.getProfiles().get(0).getToken();
	}

	public DeviceIOPort getIO() {
		return io;
	}

	public PTZStatus getPTZStatus() {
		return ptz.getStatus(ptztoken);
	}

	/**
	 * Pan 0..360, tilt 0..90, zoom and velocity 0..100, scaled to 0..1.
	 */
	public boolean absoluteMove(int x, int y, int z, int velocity) {
		try {
			ptz.absoluteMove(ptztoken, vector(x / 360f, y / 90f, z / 100f), speed(velocity));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * The same scaling as absoluteMove, sent as a translation.
	 */
	public boolean relativeMove(int x, int y, int z, int velocity) {
		try {
			ptz.relativeMove(ptztoken, vector(x / 360f, y / 90f, z / 100f), speed(velocity));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	private static PTZVector vector(float x, float y, float z) {
		Vector2D panTilt = new Vector2D();
		panTilt.setX(x);
		panTilt.setY(y);
		Vector1D zoom = new Vector1D();
		zoom.setX(z);
		PTZVector vector = new PTZVector();
		vector.setPanTilt(panTilt);
		vector.setZoom(zoom);
		return vector;
	}

	private static PTZSpeed speed(int velocity) {
		Vector2D panTilt = new Vector2D();
		panTilt.setX(velocity / 100f);
		panTilt.setY(velocity / 100f);
		Vector1D zoom = new Vector1D();
		zoom.setX(velocity / 100f);
		PTZSpeed speed = new PTZSpeed();
		speed.setPanTilt(panTilt);
		speed.setZoom(zoom);
		return speed;
	}

}
