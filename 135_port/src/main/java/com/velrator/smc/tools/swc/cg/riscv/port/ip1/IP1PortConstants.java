package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

/**
 * Option ids and option values for the port component.
 */
public final class IP1PortConstants {
	/**
	 * Define the id that pointed to the component
	 */
	public static final String IP1PORT =
	        "com.velrator.smc.tools.swcomponent.codegenerator.riscv.port.port1";

	/**
	 * Define the id pointed to Option id for different port units to decide PortInuse or PortUnuse
	 *
	 * */
	public static final String OPTIONPORTUSESTATUS = "PortUseStatus";

	/**
	 * The option value to make sure Port in use
	 */
	public static final String VALUEPORTINUSE = "PortInuse";
	/**
	 * The option value to make sure Port unuse
	 */
	public static final String VALUEPORTUNUSE = "PortUnuse";

	//---------------------------------------------------------------//

	public static final String WAITCYCLECON = "WaitCycleControl";

	public static final String WAIT_10 = "Wait_Count_10";

	public static final String INPUT_CLOCK = "IClock";

	public static final String INPUT_CLOCK_MAX = "ICLK_MAX";
	//---------------------------------------------------------------//
	public static final String[] CURRENT_TRIMINGS = { "level15", "level14", "level13", "level12",
	        "level11", "level10", "level9", "level8", "level7", "level6", "level5", "level4",
	        "level3", "level2", "level1", "level0" };

	/**
	 * CURRENT_TRIMINGS runs from level15 down to level0, so index 0 is level15 and index 15 is
	 * level0. This class holds constants only and has no instances.
	 */
	private IP1PortConstants() {

	};
}
