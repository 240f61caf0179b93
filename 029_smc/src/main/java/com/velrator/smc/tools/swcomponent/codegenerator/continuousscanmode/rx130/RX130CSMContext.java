/*
 * An empty subclass of AbstractRXComponentContext that inherits all of its behavior and adds
 * nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX130CSMContext extends AbstractRXComponentContext {
}
