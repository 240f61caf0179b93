/*
 * Turns the selected interrupt level of the owning allocatable into a two-character hex string for
 * a tag, reading the selection id of the Interrupt option through the allocatable's option source.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class HexHeadValueCalculator extends AbstractTagValueCalculator{

    /**
     * get priority ,return Corresponding priority value.
     */
    public String getValue() {
        // Every path through the switch below assigns this, so the empty starting value is never
        // what gets returned.
        String priority = "";
        Allocatable allocatalbe = this.getTag().getPeers().getAllocatalbe();
        IAllocatableOptionSource source = allocatalbe.getAdapter(IAllocatableOptionSource.class);
        // The high digit is 15 minus the level and the low digit is always F: Level3 gives C
        // followed by F, "CF", and Level0 gives "FF".
        switch (source.getOption(IP1Constants.INTERRUPT).getSelection().getId()) {
        case "Level15":
            priority = "0F";
            break;
        case "Level14":
            priority = "1F";
            break;
        case "Level13":
            priority = "2F";
            break;
        case "Level12":
            priority = "3F";
            break;
        case "Level11":
            priority = "4F";
            break;
        case "Level10":
            priority = "5F";
            break;
        case "Level9":
            priority = "6F";
            break;
        case "Level8":
            priority = "7F";
            break;
        case "Level7":
            priority = "8F";
            break;
        case "Level6":
            priority = "9F";
            break;
        case "Level5":
            priority = "AF";
            break;
        case "Level4":
            priority = "BF";
            break;
        case "Level3":
            priority = "CF";
            break;
        case "Level2":
            priority = "DF";
            break;
        case "Level1":
            priority = "EF";
            break;
        case "Level0":
            priority = "FF";
            break;
        // Any other selection id falls back to "0F", the same text as Level15.
        default:
            priority = "0F";
        }

        return priority;
    }
}
