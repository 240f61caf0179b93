/*
 * Turns the allocatable's "Priority" option into a two-digit hex byte. The level number is used as
 * an index into a fixed table, so level 0 gives "FF" and each step down the table lowers the high
 * nibble by one.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class HexHeadValueCalculator extends AbstractTagValueCalculator
{
    @Override
    public String getValue ()
    {
        // Index i holds the high nibble 15 - i followed by "F", so the table covers levels 0 to 15
        // only.
        final String[] hexInt = { "FF", "EF", "DF", "CF", "BF", "AF", "9F", "8F", "7F", "6F", "5F", "4F", "3F", "2F", "1F", "0F" };
        // This default is used when there is no Priority option, and it selects the last entry,
        // "0F".
        String priority = "15";
        Allocatable allocatablle = this.getTag().getPeers().getAllocatalbe();
        IAllocatableOptionSource source = allocatablle.getAdapter(IAllocatableOptionSource.class);
        IOption optionPrio = source.getOption("Priority");
        if (optionPrio != null)
        {
            priority = optionPrio.getSelection().getId().replace("Level", "");
        }
        // For example, a selection id of "Level2" becomes "2", then index 2, then "DF". A number
        // outside 0..15 throws ArrayIndexOutOfBoundsException, and a non-numeric id throws
        // NumberFormatException.
        priority = hexInt[Integer.parseInt(priority)];
        return priority;
    }
}
