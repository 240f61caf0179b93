/*
 * Component context for the U2B ADC that adds nothing to AbstractComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class U2BADCContext extends AbstractComponentContext {
	
	
}
