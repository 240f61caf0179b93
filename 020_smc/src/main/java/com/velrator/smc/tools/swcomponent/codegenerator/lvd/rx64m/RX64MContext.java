package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

/**
 * The context of a RX component.
 */
public class RX64MContext extends AbstractRXComponentContext {

}
