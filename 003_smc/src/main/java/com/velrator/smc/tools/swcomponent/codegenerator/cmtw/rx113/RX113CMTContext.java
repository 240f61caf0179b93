/*
 * Declares the RX113 CMT context, which adds nothing to AbstractRXComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX113CMTContext extends AbstractRXComponentContext {

}
