/*
 * Adds nothing to its parent context; it only gives this device family its own context type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx64m.RX64MCmppwmContext;

public class RX66TCmppwmContext extends RX64MCmppwmContext {

}
