/*
 * Option id and its values for a port unit's enable switch. The tag calculators test
 * OPTIONPORTENABLE against the literal "Enable", which equals VALUEPORTENABLE.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

public final class IP1PortcheckConstants {
	/**
	 * Define the id that pointed to the component
	 */

	public static final String IP1PORTCHECK = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.port.portcheck1";

	public static final String OPTIONPORTENABLE = "PortnEnable";

	public static final String VALUEPORTENABLE = "Enable";

	public static final String VALUEPORTDISABLE = "Disable";

	private IP1PortcheckConstants() {

	};
}
