/*
 * Reuses the RX66T TMR context unchanged as the RX24U TMR context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx66t.RX66TTMRContext;

public class RX24UTMRContext extends RX66TTMRContext {

}
