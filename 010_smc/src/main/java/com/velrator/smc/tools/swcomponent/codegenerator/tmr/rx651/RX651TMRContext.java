/*
 * Declares no members, so it behaves exactly as RX64MTMRContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx64m.RX64MTMRContext;

public class RX651TMRContext extends RX64MTMRContext{
}
