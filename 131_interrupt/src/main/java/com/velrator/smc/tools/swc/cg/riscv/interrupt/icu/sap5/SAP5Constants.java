package com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.sap5;

/**
 * Constants mapping s different interrups and interrups used to identify function binding points in the UI.
 */
public final class SAP5Constants{
	/** IRQ Binding id  */
	public  static final String BINDINGIDIRQ    = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.icu.sap5";
	/** IRQn Binding id  */
	public static final String BINDINGIDIRQN = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.irqn.sap5";

	/** falling edger detection  macro definition  */
	public static final String FALLINGEGP = "_INTP#n_EDGE_FALLING_SEL";
	/** rising edge detection macro definition  */
	public static final String RISINGEGP = "_INTP#n_EDGE_RISING_SEL";

	/** default vector number */
	public  static final String  DEFAULT_VECTNUMBER= "";
	
	/** IRQ interrupt id*/
	public  static final String  IRQ_INT_ID = "IRQ";
	/** IRQ interrupt vect*/
	public  static final String  IRQ_VECT ="IRQ_VECT";
	/** IRQ_VECT vector relative address */
	public  static final String  IRQ_VECT_19 ="IRQ_VECT_19";
	
	/**
	 *''@constructor''
	 */
	private SAP5Constants() {
		// Throwing here means that even a reflective call to the constructor fails, so the class
		// only ever serves its static constants.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

}
