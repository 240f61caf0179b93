/*
 * Fills the inherited samplingChan list from the channel information of the single scan mode
 * allocatable, then lets the parent register its calculation triggers. If the peer allocatable is
 * not an AbstractSSM, samplingChan keeps whatever value it already had.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx660;

import com.velrator.smc.swc.cg.rx.ssm.utility.S12ADUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ADinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4.ConvertTimeCalculator4;

import java.util.List;

public class ConvertTimeCalculatorRX660 extends ConvertTimeCalculator4{
    /*
     * (non-Javadoc)
     *
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4.ConvertTimeCalculator4#registerCalculateTriggers()
     */
    @Override
    public void registerCalculateTriggers() {
        IAllocatableOptionSource source = getItem().getOption().getPeers();

        // The instanceof check guards the cast on the next line, so any other allocatable type
        // skips the channel setup without failing.
        if(source.getAllocatable() instanceof AbstractSSM) {
            AbstractSSM ssm = (AbstractSSM) source.getAllocatable();
            List<ADinformation> s12adInfo = ssm.getS12ADChanInfor();
            this.samplingChan = S12ADUtility.createListSampling(s12adInfo);
        }

        // Runs after samplingChan is assigned, so the parent's trigger registration sees the list
        // built from this device's channel data.
        super.registerCalculateTriggers();
    }
}
