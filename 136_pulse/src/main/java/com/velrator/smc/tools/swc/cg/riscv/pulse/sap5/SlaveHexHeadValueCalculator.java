/*
 * Converts the slave interrupt priority level chosen for the allocated component into a two-digit
 * hex string, which becomes the value of a code generator tag.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The calculator of slave hex head value
 *
 */
public class SlaveHexHeadValueCalculator extends AbstractTagValueCalculator
{

    public String getValue()
    {
            IAllocatableOptionSource optionSource = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
            IOption opt = optionSource.getOption("slaveIntPriority");
            // Levels 0 to 15 lower the first hex digit by one per level and always end in F. For
            // example, Level0 gives FF and Level3 gives CF (F minus 3 is C), down to Level15,
            // which gives 0F.
            switch (opt.getSelection().getId())
            {
            case "Level0":
                return "FF";
            case "Level1":
                return "EF";
            case "Level2":
                return "DF";
            case "Level3":
                return "CF";
            case "Level4":
                return "BF";
            case "Level5":
                return "AF";
            case "Level6":
                return "9F";
            case "Level7":
                return "8F";
            case "Level8":
                return "7F";
            case "Level9":
                return "6F";
            case "Level10":
                return "5F";
            case "Level11":
                return "4F";
            case "Level12":
                return "3F";
            case "Level13":
                return "2F";
            case "Level14":
                return "1F";
            case "Level15":
                return "0F";
            }
        // A selection id that matches none of the cases above also yields 0F, the same value as
        // Level15.
        return "0F";
    }
}
