package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
* RegisterFuncC active setting
 *
 */
public class RegisterFuncCTagValue extends AbstractTagValueCalculator{

    /**
     * Builds the register-C function macro name with the level-0 channel embedded. For unit "1":
     * GeneralC gives "_00_TRD_TRDGRC1_GENERAL" and BufferForA gives "_40_TRD_TRDGRC1_BUFFER".
     */
    public String getValue(){
        String tagValue = "";
        String unit = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
        String macroValue = "";
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
               .getAdapter(IAllocatableOptionSource.class);
        IOption optRegisterFuncC = source.getOption("RegisterC");

        // The buffer prefix depends on the channel: "10" for unit "0", and "40" for every other
        // value, including null.
        if("0".equals(unit))
        {
            macroValue = "10";
        }
        else
        {
            macroValue = "40";
        }
 
        if(optRegisterFuncC.isActive("GeneralC"))
        {
            tagValue = "_00_TRD_TRDGRC" + unit + "_GENERAL";
        }
        else if(optRegisterFuncC.isActive("BufferForA"))
        {
            // For unit "0", BufferForA produces "_10_TRD_TRDGRC0_BUFFER".
            tagValue = "_" + macroValue + "_TRD_TRDGRC"+ unit + "_BUFFER";
        }
        
        // If neither GeneralC nor BufferForA is active, the empty string is returned.
        return tagValue;
    }
}
