/*
 * Declares an empty subclass that inherits all behaviour of AbstractRXComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX64MDMACContext extends AbstractRXComponentContext {



}
