/*
 * Declares the RX130 port context, which adds nothing to AbstractRXComponentContext and inherits
 * all its behaviour.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

@SuppressWarnings("rawtypes")
public class RX130PortContext extends AbstractRXComponentContext {


}
