package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

/**
 * Context for RX651 Continuous Scan Mode.
 *
 */
public class RX651CSMContext  extends AbstractRXComponentContext
{

}
