package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

/**
 * RX71MELC component context definition
 *
 */
@SuppressWarnings("serial")
public class RX71MELCContext extends AbstractRXComponentContext
{
}
