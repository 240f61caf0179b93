package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.c1m;

/**
 * The Class C1MDTCConstants.
 */
public final class C1MDTCConstants {

	/** The Constant C1M_DTC_BINDING_ID. */
	public static final String C1M_DTC_BINDING_ID =
			"com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.c1m.bindings";

	/** The Constant C1M_DTC_BINDING_CHAN_ID. */
	public static final String C1M_DTC_BINDING_CHAN_ID =
			"com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.channel.c1m.bindings";

	/* interrupt control */
	/** The Constant INTDMAERR_BINDING_ID. */
	public static final String INTDMAERR_BINDING_ID = "INTDMAERR";

	/**
	 * Option key strings; they must match the keys used in option and template data exactly.
	 */
	public static final String TAG_CPU_SUPERVISON_MODE = "cpuSupervisonMode";

	/**
	 * Key of the primary transfer-request entry.
	 */
	public static final String TAG_TRANSFER_REQUEST_KEY = "transferRequestPrimary";


	/**
	 * Instantiates a new c1 m dtc constants.
	 */
	private C1MDTCConstants() {
	}


}
