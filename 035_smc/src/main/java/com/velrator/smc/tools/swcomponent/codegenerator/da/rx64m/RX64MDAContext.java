package com.velrator.smc.tools.swcomponent.codegenerator.da.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

/**
 * This class is for creating AllocatableContext using RX64M name.
 */
public class RX64MDAContext extends AbstractRXComponentContext {

}
