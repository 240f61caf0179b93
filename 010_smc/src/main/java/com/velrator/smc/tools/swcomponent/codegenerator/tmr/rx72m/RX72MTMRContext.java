/*
 * Timer context that inherits everything from its parent unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx66t.RX66TTMRContext;

public class RX72MTMRContext extends RX66TTMRContext
{
}
