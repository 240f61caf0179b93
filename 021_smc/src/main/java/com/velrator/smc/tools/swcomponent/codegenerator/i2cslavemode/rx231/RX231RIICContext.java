/*
 * Adds nothing to RX130RIICContext, so an RX231 context behaves exactly like the RX130 one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx130.RX130RIICContext;

public class RX231RIICContext extends RX130RIICContext
{
    /**
     * constructor.
     */
    public RX231RIICContext()
    {
        super();
    }
}
