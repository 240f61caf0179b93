/*
 * Declares an RX130 TMR context type with no members beyond RX64MTMRContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx64m.RX64MTMRContext;

public class RX130TMRContext extends RX64MTMRContext {

}
