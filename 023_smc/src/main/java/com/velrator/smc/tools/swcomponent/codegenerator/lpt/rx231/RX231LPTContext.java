/*
 * Adds nothing; all context behaviour comes from AbstractRXComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX231LPTContext extends AbstractRXComponentContext {

}
