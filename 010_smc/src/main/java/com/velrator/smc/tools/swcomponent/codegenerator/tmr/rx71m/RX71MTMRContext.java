/*
 * Timer context that inherits everything from its parent unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx64m.RX64MTMRContext;

public class RX71MTMRContext extends RX64MTMRContext
{
}
