package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

/**
 * Defines the context of the RX64M CMTW component.<br>
 */
public class RX64MCMTWContext extends AbstractRXComponentContext {
}
