package com.velrator.smc.service.device.pininformation;

/**
 * PIN ENUM:
 * <code>Pin Function IO</code>
 */
public enum PinFunctionIO {
	/** I */
	I,
	/** O */
	O,
	/** IO */
	IO,
	/** None */
	None
}
