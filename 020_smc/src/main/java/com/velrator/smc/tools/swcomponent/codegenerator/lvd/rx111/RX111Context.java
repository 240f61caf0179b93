/*
 * Context for this LVD variant; it adds nothing beyond the RX component context it builds through
 * super().
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX111Context extends AbstractRXComponentContext{

	
    
	public RX111Context() {
		super();
	}


}
