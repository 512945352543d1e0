import com.jaltatia.smgr.commonutilities.commonutils.HttpConnect;

import java.io.IOException;
import java.net.URL;

/**
 * Connects to each URL on the command line through HttpConnect and prints how it went.
 */
public class Connect {

	public static void main(String[] args) {
		for (String url : args) {
			try {
				HttpConnect.connect(new URL(url).openConnection());
				System.out.println(url + " connected");
			} catch (IOException e) {
				// Prints only the exception's class name, which HttpConnectTest looks for after
				// the URL.
				System.out.println(url + " " + e.getClass().getName());
			}
		}
	}
}
