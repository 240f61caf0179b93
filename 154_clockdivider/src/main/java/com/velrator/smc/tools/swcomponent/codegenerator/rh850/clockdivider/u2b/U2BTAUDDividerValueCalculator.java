/*
 * Supplies the U2B TAUD divider calculation, choosing its arguments from the peer inputEdge
 * option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2.DividerValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class U2BTAUDDividerValueCalculator extends DividerValueCalculator{

    private IOption optInputEdgeSelect;
    /**
     * With bothEdge active, the input goes to the inherited calculateIntInput with 65536 and 1;
     * otherwise it goes with 131072 and 2.
     */
    @Override
    protected void calculateInput() {
        
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        optInputEdgeSelect = optionSource.getOption("inputEdge");
        
        if(optInputEdgeSelect.isActive("bothEdge")){
            IItem item = getItem();
            calculateIntInput(item.getInput(), 65536, 1);
        }
        else{
            IItem item = getItem();
            calculateIntInput(item.getInput(), 131072, 2);
        }

    }

}
