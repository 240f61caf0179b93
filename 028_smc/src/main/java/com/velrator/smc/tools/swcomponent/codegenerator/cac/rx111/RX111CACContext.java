/*
 * Adds nothing to the RX113 context, so RX111 uses it unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx113.RX113CACContext;

public class RX111CACContext extends RX113CACContext {
}
