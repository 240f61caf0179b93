/*
 * Adds nothing; all context behaviour comes from AbstractRXComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX130LPTContext extends AbstractRXComponentContext {

}
