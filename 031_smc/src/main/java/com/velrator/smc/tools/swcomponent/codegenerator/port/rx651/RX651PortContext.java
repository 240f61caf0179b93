/*
 * Adds nothing of its own; all context behaviour comes from AbstractRXComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX651PortContext extends AbstractRXComponentContext {

}
