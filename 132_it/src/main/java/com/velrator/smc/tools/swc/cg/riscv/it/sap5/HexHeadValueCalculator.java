/*
 * Turns a priority option of the allocatable into a two-character hex string whose high digit
 * counts down as the level counts up. The tag id picks which option is read. The selected item id,
 * compared without regard to case, is then mapped from level0..level15 to FF..0F, and each result
 * ends in F.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The type hex head value calculator.
 */
public class HexHeadValueCalculator extends AbstractTagValueCalculator
{

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
     */
    public String getValue()
    {

        IOption optOperationMode;
        // The option source is looked up once and shared by all three branches below.
        IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        
        String tagID = this.getTag().getId();
        // The hexheadH test runs first, so an id containing both hexheadH and hexheadL reads
        // PriorityH; an id with neither falls through to PriorityITL.
        if (tagID.contains("hexheadH"))
        {
            optOperationMode = source.getOption("PriorityH");
        } 
        else if (tagID.contains("hexheadL"))
        {
            optOperationMode = source.getOption("Priority");
        } 
        else
        {
            optOperationMode = source.getOption("PriorityITL");
        }
        // The high digit is 15 minus the level: level15 gives 0F, level5 gives AF (15 - 5 = 10 =
        // A), and level0 gives FF.
        if (optOperationMode.getSelection().getId().equalsIgnoreCase("level15"))
        {
            return "0F";
        }
        else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level14"))
        {
            return "1F";
        }
        else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level13"))
        {
            return "2F";
        }
        else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level12"))
        {
            return "3F";
        }
        else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level11"))
        {
            return "4F";
        }
        else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level10"))
        {
            return "5F";
        }
        else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level9"))
        {
            return "6F";
        }
        else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level8"))
        {
            return "7F";
        }
        else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level7"))
        {
            return "8F";
        }
        else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level6"))
        {
            return "9F";
        }
        else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level5"))
        {
            return "AF";
        }
        else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level4"))
        {
            return "BF";
        }
        else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level3"))
        {
            return "CF";
        }
        else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level2"))
        {
            return "DF";
        }
        else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level1"))
        {
            return "EF";
        }
        else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level0"))
        {
            return "FF";
        }
        // Any selection id outside level0..level15 yields 0F, the same string as level15, so an
        // unknown level cannot be told apart from level15 in the output.
        return "0F";        
    }

}
