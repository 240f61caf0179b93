package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g15;

/**
 * Shared ids for the G15 comparator; the binding id must equal G15COMP.getBindingId.
 */
public class G15Constants {
	private G15Constants() {
		// Prohibit instance.
	}

	/** for binding **/
	public static final String RL78G15_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g15"; //$NON-NLS-1$

	/* Asyn binding id for the internal reference voltage */ 
	public static final String ASYN_BINDING_INTERVTGASYN = "InterVtgAsyn"; //$NON-NLS-1$

}
