/*
 * Dead-time value calculator for RX72M GPT options. It keeps the IP2 calculation and overrides
 * only getPCLK, reading the PCLK frequency from the CountClockA input socket.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.DeadTimeValueCalculatorIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class DeadTimeValueCalculatorRX72M extends DeadTimeValueCalculatorIP2 {

    protected IInputSocket getPCLK(IAllocatableOptionSource optionSource){
        IInputSocket pclkSocket = optionSource.getInputSocket("CountClockA");
        return pclkSocket;
    }
}
