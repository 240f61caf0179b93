package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
* RegisterFuncD active setting
 *
 */
public class RegisterFuncDTagValue extends AbstractTagValueCalculator{

    /**
     * Builds the register-D function macro name with the level-0 channel embedded. For unit "0":
     * GeneralD gives "_00_TRD_TRDGRD0_GENERAL" and BufferForB gives "_20_TRD_TRDGRD0_BUFFER".
     */
    public String getValue(){
        String tagValue = "";
        String unit = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
        String macroValue = "";
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
               .getAdapter(IAllocatableOptionSource.class);
        IOption optRegisterFuncD = source.getOption("RegisterD");

        // The buffer prefix is "20" for unit "0" and "80" for any other unit value.
        if("0".equals(unit))
        {
            macroValue = "20";
        }               
        else
        {
            macroValue = "80";
        }
        if(optRegisterFuncD.isActive("GeneralD"))
        {
            tagValue = "_00_TRD_TRDGRD" + unit + "_GENERAL";
        }
        else if(optRegisterFuncD.isActive("BufferForB"))
        {
            // For unit "1", BufferForB produces "_80_TRD_TRDGRD1_BUFFER".
            tagValue = "_" + macroValue + "_TRD_TRDGRD" + unit + "_BUFFER";
        }
        
        // An empty string is returned when RegisterD has neither GeneralD nor BufferForB active.
        return tagValue;
    }
}
