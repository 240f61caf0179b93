/*
 * Sets the minimum count iMIN to 1 when DbBf is enabled, else 0, then runs the inherited input
 * calculation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class RegValueCalculator extends ADRegValueCalculator {
    
    protected IOption optDbBf;
    
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
    }
     
    @Override
    protected void calculateInput() {
        // A null optDbBf counts as disabled.
        if (optDbBf != null && optDbBf.isActive("Enable")) {
        	iMIN= 1;
        } else {
        	iMIN= 0;
        }
        super.calculateInput();
    } 
}
