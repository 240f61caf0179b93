/*
 * Marker context type for the RX111 ELC; it adds nothing to AbstractRXComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX111ELCContext extends AbstractRXComponentContext {

}
