package com.velrator.smc.swc.cg.rx.gpt.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.TmPeriodValueCalculatorIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class TmPeriodValueCalculatorRX72M extends TmPeriodValueCalculatorIP2 {

    protected IInputSocket getPCLK(IAllocatableOptionSource optionSource){
        IInputSocket pclkSocket = optionSource.getInputSocket("CountClockA");
        return pclkSocket;
    }
}
