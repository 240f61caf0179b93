/*
 * Context type for the RX130 variant that adds nothing and inherits all behaviour from
 * RX64MCmppwmContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx64m.RX64MCmppwmContext;

public class RX130CmppwmContext extends RX64MCmppwmContext {

}
