/*
 * Empty context type for the U2A ADCJ component, extending AbstractComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class U2AADCJContext extends AbstractComponentContext
{
}
