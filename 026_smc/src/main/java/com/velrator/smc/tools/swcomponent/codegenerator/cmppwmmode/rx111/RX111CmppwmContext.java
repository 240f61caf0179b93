/*
 * RX111 context with no members of its own, reusing the RX113 context unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx113.RX113CmppwmContext;

public class RX111CmppwmContext extends RX113CmppwmContext {
}
