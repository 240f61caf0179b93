/*
 * Holds string identifiers as static constants. The private constructor throws IllegalAccessError,
 * so instantiation always fails, even through reflection.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.sap5;

public class SAP5IICModeConstants{
	public static final String IP1_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.iic.iicmaster.ip1"; //$NON-NLS-1$
	public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.iic.iicmaster.sapporo5"; 
	public static final String IIC_ENDI = "SAUm_ENDIn";
	public static final String IIC_ENDI_VECT = "IIC_ENDI_VECT";
	public static final String IIC_ENDI_VECT_19 = "IIC_ENDI_VECT_19";
 	private SAP5IICModeConstants (){
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
