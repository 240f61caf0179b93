/*
 * Declares no members, so it behaves exactly as RX113TMRContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx113.RX113TMRContext;

public class RX66TTMRContext extends RX113TMRContext{
	
	
}
