/*
 * ADCC component context that adds nothing to AbstractComponentContext and inherits all of its
 * behaviour.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class C1MADCCContext extends AbstractComponentContext {
	
}
