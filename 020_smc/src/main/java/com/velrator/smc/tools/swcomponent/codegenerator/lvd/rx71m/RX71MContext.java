package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

/**
 * The RX71M LVD context.
 *
 */
public class RX71MContext extends AbstractRXComponentContext {
}
