package de.talrator.v5.re.shared;

import de.talrator.v5.shared.proxy.ent.EntMgrProxy;

/**
 * Any CoreServiceWrapperWatchdog must implement this interface as such that the CoreServiceWrapper can provide the respective proxies 
 * 
 */


public interface CoreServiceWrapperWatchdog extends Runnable {

	/**
	 * Initialize the CoreServiceWrapperWatchdog as soon as the references to the to be watched proxy classes have been created.
	 * @param coreServiceWrapper 
	 * 	Watchdog needs to access query functionality for not existing proxies.
	 * @return ERROR_CODE_OK or proper error code in case initialization failed.
	 */
	public int init(CoreServiceWrapper coreServiceWrapper);
	
	/**
	 * Get the watched entMgrProxy
	 * @return EntMgrProxy
	 */
	public EntMgrProxy getEntMgrProxy();
	
	/**
	 * Shutdown the watchdog
	 * @return ERROR_CODE_OK or proper error code in case shutdown failed.
	 */
	public int shutdown();
	
	
}
