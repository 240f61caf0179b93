/*
 * Context type for the RX231 variant that adds nothing and inherits all behaviour from
 * RX130CmppwmContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx130.RX130CmppwmContext;

public class RX231CmppwmContext extends RX130CmppwmContext {

}
