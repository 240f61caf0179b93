/*
 * Supplies S1S4 limits to the inherited baud-item condition: initParas sets LBRP 0 to 0xFFFF, LPRS
 * 0 to 7, NSPB 5 to 15 and a 1,500,000 maximum baud rate.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.AbstractBaudItemCondition;

public class S1S4BaudItemCondition extends AbstractBaudItemCondition {

    public S1S4BaudItemCondition(String baudRateTypeId, double baudrate) {
        super(baudRateTypeId, baudrate);
    }

    @Override
    protected void initParas() {
        minLBRP = 0x0000;
        maxLBRP = 0xFFFF;
        minLPRS = 0x000;
        maxLPRS = 7;
        minNSPB = 5;
        maxNSPB = 15;

        this.maxBaudrate = 1500000;

    }
}
