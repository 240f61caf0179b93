package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.f1kh;

/** class include constants for input position detection
 * Utility Class
 * @ingroup -
 * @ingroup HAL-Software-Components-Files-F1KH
 */
public class F1KHInputPositionDetectionConstants {
	
	private F1KHInputPositionDetectionConstants() {
		// Thrown even when the constructor is reached through reflection, so the class is never
		// instantiated; use only the static ids.
		throw new IllegalAccessError("Utility class");
	}
	
	/** TAUB binding id  */
	public static final String TAUBBINDINGID ="com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.taub.f1kh.ip1";
	/** TAUD binding id
	 * ip1: indicates Input position detection based on 
	 * Interrupt (or polling)
	 * */
	public static final String TAUDBINDINGID 
		="com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetection.taud.f1kh.ip1";

	/** TAUJ binding id
	 * ip1: indicates Input position detection based on 
	 * Interrupt (or polling)
	 *  
	 */
	public static final String TAUJBINDINGID 
		 	="com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetection.tauj.f1kh.ip1";

}
