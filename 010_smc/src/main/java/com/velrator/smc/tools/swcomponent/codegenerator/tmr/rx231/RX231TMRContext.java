/*
 * Declares the RX231 timer context, reusing the RX130 context unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx130.RX130TMRContext;

public class RX231TMRContext extends RX130TMRContext {
}
