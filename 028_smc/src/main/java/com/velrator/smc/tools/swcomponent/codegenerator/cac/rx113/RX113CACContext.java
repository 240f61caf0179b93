/*
 * Adds nothing to the RX231 context; RX113 reuses it as is.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx231.RX231CACContext;

public class RX113CACContext extends RX231CACContext {
}
