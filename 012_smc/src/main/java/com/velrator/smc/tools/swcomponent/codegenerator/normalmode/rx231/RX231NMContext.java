/*
 * Adds nothing to RX130NMContext, so RX231 normal mode reuses that context as it is.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx130.RX130NMContext;

public class RX231NMContext extends RX130NMContext {
}
