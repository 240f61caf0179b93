/*
 * An RX110 component context that inherits all of its behaviour.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx110;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX110DTCOMPContext extends	AbstractRXComponentContext {
}
