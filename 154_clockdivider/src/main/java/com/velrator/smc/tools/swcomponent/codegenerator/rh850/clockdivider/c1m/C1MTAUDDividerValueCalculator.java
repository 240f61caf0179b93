/*
 * Supplies the divider-value item's input calculation for C1M TAUD channels, choosing its
 * parameters from the inputEdge option among the item's peer options. When bothEdge is active, it
 * passes 65536 and 1 to calculateIntInput; otherwise it passes 131072 and 2. The inputEdge option
 * must exist, or a NullPointerException follows.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2.DividerValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class C1MTAUDDividerValueCalculator extends DividerValueCalculator
{
    private IOption optInputEdgeSelect;
    @Override
    protected void calculateInput()
    {
        IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();
        optInputEdgeSelect = optionSource.getOption("inputEdge");
        if (optInputEdgeSelect.isActive("bothEdge"))
        {
            IItem item = this.getItem();
            this.calculateIntInput(item.getInput(),65536, 1);
        }
        else
        {
            IItem item = this.getItem();
            this.calculateIntInput(item.getInput(),131072, 2);
        }
        
    }
}
