/*
 * Component context with no members of its own; everything is inherited from
 * AbstractComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class S1S4inputpulseintervalContext extends AbstractComponentContext{
}
