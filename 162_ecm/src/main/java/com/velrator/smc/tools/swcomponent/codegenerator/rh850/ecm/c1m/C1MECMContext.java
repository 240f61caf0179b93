/*
 * Component context for the C1M ECM that adds nothing to AbstractComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class C1MECMContext extends AbstractComponentContext {
	
	public C1MECMContext() {
		super();
	}
		
}
