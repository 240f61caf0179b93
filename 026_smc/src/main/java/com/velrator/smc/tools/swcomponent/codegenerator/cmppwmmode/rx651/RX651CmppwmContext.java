/*
 * Adds nothing to its parent context; it gives this device its own type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx64m.RX64MCmppwmContext;

public class RX651CmppwmContext extends RX64MCmppwmContext {

}
