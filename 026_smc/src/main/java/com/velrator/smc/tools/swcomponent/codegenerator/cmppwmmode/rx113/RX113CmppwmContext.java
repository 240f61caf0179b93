/*
 * RX113 context with no members of its own, reusing the RX231 context unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx231.RX231CmppwmContext;

public class RX113CmppwmContext extends RX231CmppwmContext {
}
