/*
 * Value calculator that RX72MGPT sets on the GTIOC_NF_WAIT_COUNT tag. It keeps the IP2 calculation
 * and overrides only getPCLK, so PCLK comes from the CountClockA input socket.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.GTIOCNFCNTValueCalculatorIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class GTIOCNFCNTValueCalculatorRX72M extends GTIOCNFCNTValueCalculatorIP2 {

    protected IInputSocket getPCLK(IAllocatableOptionSource optionSource){
        IInputSocket pclkSocket = optionSource.getInputSocket("CountClockA");
        return pclkSocket;
    }
}
