/*
 * Computes a two-digit hex tag value from the allocatable's IrqPriority selection. Level0 yields
 * FF, and each higher level lowers the first digit by one, down to 0F at Level15.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class HexHeadValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        IAllocatableOptionSource options = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        // The options are reached through the tag's peers and the allocatable's adapter. The
        // switch runs on the selection ID, so it must be one of the Level strings to match a case.
        switch (options.getOption(IP1Constants.OPTION_IRQ_PRIORITY).getSelection().getId()) {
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
        // Level15 shares the default branch, so any unrecognised ID also yields "0F", the same as
        // Level15.
        case "Level15":
        default:
            return "0F";
        }
    }

}
