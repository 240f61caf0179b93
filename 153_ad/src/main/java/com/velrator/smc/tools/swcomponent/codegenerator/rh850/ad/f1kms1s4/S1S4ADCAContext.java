/*
 * Component context that adds nothing to what AbstractComponentContext provides.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class S1S4ADCAContext extends AbstractComponentContext {
 
}
