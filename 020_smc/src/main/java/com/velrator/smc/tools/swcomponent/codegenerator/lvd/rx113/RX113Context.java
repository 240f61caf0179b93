/*
 * Context for this LVD variant; it adds nothing beyond the RX component context it builds through
 * super().
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX113Context extends AbstractRXComponentContext{

	/**
	 * Constructor
	 */
	public RX113Context() {
		super();
	}

	

}
