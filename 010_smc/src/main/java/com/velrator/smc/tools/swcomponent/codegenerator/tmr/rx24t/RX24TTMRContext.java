/*
 * Empty subclass that reuses RX66TTMRContext unchanged for this device.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx66t.RX66TTMRContext;

public class RX24TTMRContext extends RX66TTMRContext
{

}
