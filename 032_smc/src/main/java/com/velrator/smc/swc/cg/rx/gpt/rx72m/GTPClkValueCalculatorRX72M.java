/*
 * Clock-source item calculator for RX72M. RX72MGPT attaches one shared instance to every ClkSrc
 * item whose id contains Pclk, and this subclass changes only where the IP2 calculation reads
 * PCLK: the CountClockA input socket.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.GTPClkValueCalculatorIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * @see GTPClkValueCalculatorIP2
 */
public class GTPClkValueCalculatorRX72M extends GTPClkValueCalculatorIP2 {

    /**
     * @param optionSource
     * @return the CountClockA input socket used as PCLK
     */
    protected IInputSocket getPCLK(IAllocatableOptionSource optionSource){
        IInputSocket pclkSocket = optionSource.getInputSocket("CountClockA");
        return pclkSocket;
    }
}
