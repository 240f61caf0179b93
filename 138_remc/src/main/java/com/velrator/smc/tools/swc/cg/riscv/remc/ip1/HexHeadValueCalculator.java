/*
 * Produces the interrupt-priority tag as two hex digits taken from the selected INTPriority item.
 * levelN gives a high nibble of 15 minus N and a low nibble of F. For example, level15 gives "0F",
 * level3 gives "CF" and level0 gives "FF".
 */
package com.velrator.smc.tools.swc.cg.riscv.remc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This calculator is to calculate the tag value for the interrupt priority.
 */
public class HexHeadValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue()
    {
        IAllocatableOptionSource pageAssist = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        // The option is INTPriority (OPT_PRI), whatever the variable name says.
        IOption optOperationMode = pageAssist.getOption(IP1Constants.OPT_PRI);
        // Each test uses equalsIgnoreCase. The ids "Level1" and "Level2" from IP1Constants
        // therefore match the level1 and level2 branches and give "EF" and "DF".
        if(optOperationMode.getSelection().getId().equalsIgnoreCase("level15"))
        {
            return "0F";
        }
        else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level14"))
        {
            return "1F";
        }
        else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level13"))
        {
            return "2F";
        }
        else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level12"))
        {
            return "3F";
        }
        else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level11"))
        {
            return "4F";
        }
        else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level10"))
        {
            return "5F";
        }
        else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level9"))
        {
            return "6F";
        }
        else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level8"))
        {
            return "7F";
        }
        else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level7"))
        {
            return "8F";
        }
        else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level6"))
        {
            return "9F";
        }
        else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level5"))
        {
            return "AF";
        }
        else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level4"))
        {
            return "BF";
        }
        else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level3"))
        {
            return "CF";
        }
        else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level2"))
        {
            return "DF";
        }
        else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level1"))
        {
            return "EF";
        }
        else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level0"))
        {
            return "FF";
        }
        else
        {
            // Any id that matches no branch, for example "High" or "Low", falls back to "0F", the
            // same text as level15.
            return "0F";
        }
    }
}
