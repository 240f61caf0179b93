/*
 * An RX113 component context that inherits all of its behaviour.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX113DTCOMPContext extends	AbstractRXComponentContext {
}
