/*
 * Declares the RX111 CMT context, which adds nothing to AbstractRXComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX111CMTContext extends AbstractRXComponentContext {

}
