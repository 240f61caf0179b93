/*
 * Turns the selected interrupt priority level of the tag's allocatable into a two-character hex
 * string for a code template. getValue reads the "intPriority" option through the allocatable's
 * option source and compares the selection id against Level15 down to Level0. Each step down in
 * level raises the leading hex digit by one while the trailing F stays fixed, so Level15 gives
 * "0F", Level14 gives "1F" and Level0 gives "FF".
 */
package com.velrator.smc.tools.swc.cg.riscv.divider.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class HexHeadValueCalculator extends AbstractTagValueCalculator {


    @Override
    public String getValue() {
        // get the option source of the allocatable
        IAllocatableOptionSource source = this.getTag().getPeers()
                .getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

        // The option is looked up by the fixed key "intPriority", the same key that
        // SAP5TAUPriorityTagValue reads for its plain number form.
        IOption optOperationMode = source.getOption("intPriority");
        
        // The match ignores case, so an id of "level5" also yields "AF". The selection id is
        // fetched again for each branch rather than once, so every comparison depends on
        // getSelection returning a non-null selection.
        if (optOperationMode.getSelection().getId().equalsIgnoreCase("Level15")) {
            return "0F";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("Level14")) {
            return "1F";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("Level13")) {
            return "2F";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("Level12")) {
            return "3F";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("Level11")) {
            return "4F";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("Level10")) {
            return "5F";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("Level9")) {
            return "6F";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("Level8")) {
            return "7F";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("Level7")) {
            return "8F";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("Level6")) {
            return "9F";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("Level5")) {
            return "AF";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("Level4")) {
            return "BF";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("Level3")) {
            return "CF";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("Level2")) {
            return "DF";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("Level1")) {
            return "EF";
        } else if (optOperationMode.getSelection().getId().equalsIgnoreCase("Level0")) {
            return "FF";
        } 
        // Any id outside Level0 to Level15, such as "Level16" or an empty id, falls through to
        // "0F", which is the same string that Level15 produces.
        return "0F";
        
    }
}
