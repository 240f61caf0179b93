/*
 * Decides whether the sub-clock source is usable, setting errMessage on failure. The allocatable
 * must be enabled, the inputSocketLptclk value nonzero and the source socket "0", and the PCLKB
 * and ICLK values each at least four times the LPTCLK value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.lpt.Messages;

public class SubClockCondition extends ClockCondition {

    @Override
    public boolean getEffective() {
        if (!this.allocatable.getEnable()) {
            return false;
        }
        boolean isClockSourceEnable= true;
        String source = (String) this.inputSocketLptClockSource.getValue();
        if(Double.compare((Double)this.inputSocketLptclk.getValue(),0) != 0){
            this.clockFrequency = (Double)this.inputSocketLptclk.getValue() / 1000;
        }
        if((Double.compare((Double)this.inputSocketLptclk.getValue(),0) != 0)&&("0".equals(source))){
            // clockFrequency * 4000 equals LPTCLK * 4; for example LPTCLK 32768 gives
            // clockFrequency 32.768 and a threshold of 131072.
            if(((Double) this.inputSocketPclkb.getValue() < this.clockFrequency * 4000) ||
                    (((Double) this.inputSocketIclk.getValue() < this.clockFrequency * 4000))){
                this.errMessage = Messages.LPT_errInvalidSetting;
                isClockSourceEnable=false;
            }
        }else{
            this.errMessage = Messages.LPT_errSourceErrorSub;
            isClockSourceEnable=false;
        }
        return isClockSourceEnable;
    }

}
