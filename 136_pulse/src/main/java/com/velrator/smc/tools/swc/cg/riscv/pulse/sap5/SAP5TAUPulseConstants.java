/*
 * Holds the string ids shared by the SAP5 pulse classes: binding ids for master and slave
 * allocatables, tag ids that pick the plain or plus-19 vector output, and the interrupt binding
 * names used to find a vector.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.sap5;

public class SAP5TAUPulseConstants 
{
	//BINDINGID_SAP5
	public static final String BINDINGID_SAP5 = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.pulse.sap5";

	//BINDINGSLAVEID_SAP5
	public static final String BINDINGSLAVEID_SAP5 = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.pulse.sap5.slave";

	//tagName TAU_ENDI_VECT_MASTER
	public static final String TAU_ENDI_MASTER_VECT = "TAU_ENDI_VECT_MASTER";

	//tagName TAU_ENDI_VECT_SLAVE
	public static final String TAU_ENDI_SLAVE_VECT = "TAU_ENDI_VECT_SLAVE";

	//tagName TAU_ENDI_VECT_19_MASTER
	public static final String TAU_ENDI_MASTER_VECT_19 = "TAU_ENDI_VECT_19_MASTER";

	//tagName TAU_ENDI_VECT_19_SLAVE
	public static final String TAU_ENDI_SLAVE_VECT_19 = "TAU_ENDI_VECT_19_SLAVE";

	//TAU_vect_master
	public static final String TAU_ENDI_MASTER = "TAUm_ENDIn_MASTER";

	//TAU_vect_slave
	public static final String TAU_ENDI_SLAVE =  "TAUm_ENDIn_SLAVE";

	//DEFAULT_VECTNUMBER
	public static final String DEFAULT_VECTNUMBER = "";


	/**
	 * Throws even when reached through reflection, so the class only serves its static fields.
	 */
	private SAP5TAUPulseConstants()
	{
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
