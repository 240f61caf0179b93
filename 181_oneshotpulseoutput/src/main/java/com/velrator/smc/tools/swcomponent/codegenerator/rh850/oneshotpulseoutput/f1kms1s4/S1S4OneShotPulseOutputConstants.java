/*
 * Holds the binding ids for this device family. There is one set of three for the unit, master and
 * slave, and a second set that carries a "taud" segment. It has only static constants and cannot
 * be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kms1s4;

public class S1S4OneShotPulseOutputConstants {
	/*bindingId for S1S4*/
	public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.f1kms1s4";
	/**
	 * Returned by S1S4TAUBMaster.getBindingId. BINDINGSLAVEID below is returned by
	 * S1S4TAUBSlave.getBindingId, and BINDINGID by S1S4TAUBOneShotPulseOutput.getBindingId.
	 */
	public static final String BINDINGMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.master.ip1.f1kms1s4";
	public static final String BINDINGSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.slave.ip1.f1kms1s4";

	/*bindingId for S1S4*/
	public static final String BINDINGTAUDID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.taud.f1kms1s4";
	public static final String BINDINGTAUDMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.master.ip1.taud.f1kms1s4";
	public static final String BINDINGTAUDSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.slave.ip1.taud.f1kms1s4";
	
	/**
	 * Throws IllegalAccessError, so even a reflective call to the private constructor produces no
	 * instance.
	 */
	private S1S4OneShotPulseOutputConstants(){
		throw new IllegalAccessError("Utility class");
	}
}
