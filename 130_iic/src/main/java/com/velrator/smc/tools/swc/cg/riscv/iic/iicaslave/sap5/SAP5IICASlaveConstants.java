package com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.sap5;

/**
 * SAP5 IIC A Slave Constants
 */
public class SAP5IICASlaveConstants {

	/**
	 * Binding id returned by IICAslave.getBindingId.
	 */
	public static final String IICA_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.iicaslave.sap5";
	
	/** the private constructor */
	private SAP5IICASlaveConstants() {
	}
}
