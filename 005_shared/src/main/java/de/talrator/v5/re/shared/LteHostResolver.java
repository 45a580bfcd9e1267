/*
 * Maps a UE IP address to a destination address by asking a TCP mapping service named in the LTE
 * support configuration. resolve opens a new socket for each attempt, sends the address as one
 * line and takes the second reply line as the answer. It retries up to the configured count,
 * pausing after each failure. When no usable answer arrives, the input address is returned
 * unchanged.
 */
package de.talrator.v5.re.shared;

import de.talrator.v5.re.shared.configuration.ltesupport.LTESupportConfiguration;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LteHostResolver {

  private final Logger logger = LogManager.getLogger(this.getClass().getName());
  private final LTESupportConfiguration lteConfig;


  public LteHostResolver(LTESupportConfiguration lteConfig) {
    super();
    this.lteConfig = lteConfig;
  }

  public String resolve(String realUEipaddress) {

    if (lteConfig == null) {
      return realUEipaddress; // no LTE configuration, keep the input address
    }
    
    /**
     * Resolve host over network
     */
    final int connectTimeout = lteConfig.getResolveIPTimeout();
    // The same value is used as the connect timeout and the read timeout. A retry count of zero or
    // less skips the loop and returns the input address.
    for (int counter = 0; counter < lteConfig.getResolveIPRetryCount(); counter++) {
      
      final Socket clientSocket = new Socket();
      try {
        // connect to mapping service
        clientSocket.connect(new InetSocketAddress(lteConfig.getResolveIPHost(), 
            lteConfig.getResolveIPPort()), connectTimeout);
        
        // set socket timeout
        clientSocket.setSoTimeout(connectTimeout);
        
        // send real UE IP; the writer is not closed, as that would close the socket before the answer is read
        PrintWriter writer = new PrintWriter(
            new OutputStreamWriter(clientSocket.getOutputStream()), true);
        writer.println(realUEipaddress);

        // read real DST IP
        try (BufferedReader reader = new BufferedReader(
            new InputStreamReader(clientSocket.getInputStream()))) {
          // The first reply line is discarded; only the second carries the mapped address.
          reader.readLine();
          String line2 = reader.readLine();
          // Null, empty or "0" means there is no mapping, and the input address is returned at
          // once without a retry.
          if ((line2 == null) || line2.equals("") || line2.equals("0")) {
            logger.warn("No mapping exists for " + realUEipaddress + ": "
                + line2 + ". Use input IP address " + realUEipaddress);
            line2 = realUEipaddress;
          }
          return line2;
        }
        
      } catch (Exception e) {
        logger.warn("Can't communicate with IP mapping service: " + e.getMessage());
        try {
          // The pause also follows the last failed attempt. An interrupt ends it early, is logged,
          // and the loop goes on.
          Thread.sleep(lteConfig.getResolveIPRetryInterval());
        } catch (InterruptedException ie) {
          logger.error("Error during sleeping: " + ie.getMessage());
        }
      } finally {
        try {
          // Runs on every path, including the successful return, so the socket of each attempt is
          // closed.
          clientSocket.close();
        } catch (IOException e) {
          logger.error("Error during closing socket: " + e.getMessage());
        }
      }
    }
    
    logger.error("Can't get IP address from IP mapping service. Tried "
        + lteConfig.getResolveIPRetryCount() + " times. Use input IP address "
        + realUEipaddress);
    return realUEipaddress;
    
    
  }

}
