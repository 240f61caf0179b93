/*
 * Context type for the RX64M POE component, adding nothing to AbstractRXComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX64MPOEContext extends AbstractRXComponentContext {

}
