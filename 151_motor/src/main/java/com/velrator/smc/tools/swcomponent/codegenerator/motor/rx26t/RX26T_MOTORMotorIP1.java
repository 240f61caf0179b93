/*
 * RX26T motor-control child for IP1. It keeps the parent's input bindings but redirects the
 * MTU_PCLK requirement to the pclkc dependence key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx26t;

import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORMotorIP1;

/**
 * This is the component section for motor control
 *  */
public class RX26T_MOTORMotorIP1 extends MOTORMotorIP1 {
    protected void initializeInputBinding( AllocatableDependenceSource dependenceSource, RequirementBinding binding )
    {
        super.initializeInputBinding( dependenceSource, binding );

        // Checked after super, so this key replaces whatever the parent assigned. Other bindings
        // are left unchanged.
        if (binding.getId().equals("MTU_PCLK"))
        {
            binding.setDependenceKey("pclkc");
        }
    }
}
