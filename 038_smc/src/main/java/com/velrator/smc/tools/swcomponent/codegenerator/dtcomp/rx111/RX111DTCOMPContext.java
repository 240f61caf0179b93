/*
 * An RX111 component context that inherits all of its behaviour.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX111DTCOMPContext extends	AbstractRXComponentContext {
}
