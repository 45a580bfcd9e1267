/*
 * Integer constants for content access modes, recording modes and two negative error codes.
 * MDSProxy compares against and stores the access modes, and returns the error codes from failed
 * calls.
 */
package de.talrator.v5.re.md.shared;

public interface MDConstantsIntf {

	/*
	  * MD-States
	 */
	int MD_NO_ACCESS_MODE_SET = 0;
	int MD_EXCLUSIVE_READING_MODE = 1;
	int MD_SHARED_READING_MODE = 2;
	int MD_EXCLUSIVE_WRITING_MODE = 3;
	int MD_SHARED_WRITING_MODE = 4;
	int MD_ADDITIONAL_ALARM_WRITING_MODE = 5;

	// Available recording modes
	int MD_CONTENT_NO_RECORDING = -1;
	int MD_CONTENT_ALARM_RECORDING = 0;
	int MD_CONTENT_STANDARD_RECORDING = 1;
	int MD_CONTENT_PREALARM_RECORDING = 255;
	
	/*
	  * MD-Errors
	 */
	int ERR_MD_REQ_FAILED = -23032;
	int ERR_MD_RPC_PROTOCOL = -23034;
		
}
