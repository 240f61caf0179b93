/*
 * Component context that adds no state or behaviour to its inherited base.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class U2BABFGContext extends AbstractComponentContext {

	public U2BABFGContext(){
	}
}
