/*
 * Declares a context type that adds nothing to AbstractRXComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx230;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX230BUSESContext extends AbstractRXComponentContext {

}
