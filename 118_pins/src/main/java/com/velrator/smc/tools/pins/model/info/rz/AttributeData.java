/*
 * Defines fixed string values for output level, interrupt state and initialization source; the
 * private constructor keeps the class from being instantiated, so the constants are read
 * statically.
 */
package com.velrator.smc.tools.pins.model.info.rz;

public class AttributeData {
	private AttributeData() {}

	// Output
	public static final String OUTPUT_LOW = "Low"; //$NON-NLS-1$
	public static final String OUTPUT_HIGH = "High"; //$NON-NLS-1$
	// Interrupt
	public static final String INTERRUPT_DISABLE = "Disabled"; //$NON-NLS-1$
	public static final String INTERRUPT_ENABLE = "Enabled"; //$NON-NLS-1$
	// Initialize
	public static final String INITIALIZE_BYGPIOINIT = "ByGPIOInit";
	public static final String INITIALIZE_BYDRIVER = "ByDriver";
	public static final String INITIALIZE_BYMANUAL = "ByManual";
}
