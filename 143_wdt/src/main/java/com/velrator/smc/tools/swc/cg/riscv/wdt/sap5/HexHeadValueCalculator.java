/*
 * Turns the selected "Priority" option of the allocatable that owns the tag into a two-character
 * hexadecimal string for a template tag. The option's selection id is compared without regard to
 * case against level15 down to level0. Each level n gives the high hex digit 15 minus n followed
 * by a fixed "F".
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class HexHeadValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource optSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        
        IOption optOperationMode = optSource.getOption("Priority");
        // For example, "Level5" matches "level5" because the comparison ignores case, and 15 - 5 =
        // 10 gives "AF".
        if (optOperationMode.getSelection().getId().equalsIgnoreCase("level15")) {
            return "0F";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level14")) {
            return "1F";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level13")) {
            return "2F";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level12")) {
            return "3F";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level11")) {
            return "4F";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level10")) {
            return "5F";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level9")) {
            return "6F";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level8")) {
            return "7F";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level7")) {
            return "8F";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level6")) {
            return "9F";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level5")) {
            return "AF";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level4")) {
            return "BF";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level3")) {
            return "CF";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level2")) {
            return "DF";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level1")) {
            return "EF";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level0")) {
            return "FF";
        }
        // Any id not in the level0 to level15 range falls through to "0F", the same string that
        // level15 produces.
        return "0F";
    }

}
