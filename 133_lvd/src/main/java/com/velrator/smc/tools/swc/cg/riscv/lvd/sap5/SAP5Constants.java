/*
 * Holds the string identifiers shared by the SAP5 LVD classes: the binding id, the interrupt tag
 * id, the two vector tag ids and the two clock input socket names.
 */
package com.velrator.smc.tools.swc.cg.riscv.lvd.sap5;

public final class SAP5Constants {
    public static final String SAP5_LVD_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.lvd.sap5";
    
	public static final String INT_TAG_ID = "LVD";

	public static final String INT_VECT = "INT_VECT";
	public static final String INT_VECT_19 = "INT_VECT_19";
	
	public static final String INPUT_SOCKET_ICLK = "IClock";
	public static final String INPUT_SOCKET_ICLK_MAX = "ICLK_MAX";
	
	/** utility class,hide constructor **/
    private SAP5Constants() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
