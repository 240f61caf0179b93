/*
 * Empty subclass that adds nothing to the inherited RX component context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX64MPortContext extends AbstractRXComponentContext {

}
