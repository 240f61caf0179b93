package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

/**
 * S1S4ClockDividerContext Context class
 */
public class S1S4ClockDividerContext extends AbstractComponentContext
{
}
