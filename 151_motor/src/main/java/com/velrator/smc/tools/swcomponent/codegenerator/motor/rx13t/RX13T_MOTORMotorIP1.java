/*
 * A motor-setting child that keeps the inherited input binding but points the "MTU_PCLK"
 * requirement at the "pclkb" key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx13t;

import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORMotorIP1;

public class RX13T_MOTORMotorIP1 extends MOTORMotorIP1 {

    @Override
    protected void initializeInputBinding(
            AllocatableDependenceSource dependenceSource,
            RequirementBinding binding) {
        super.initializeInputBinding(dependenceSource, binding);
        // The parent runs first, so this replaces whatever key it set, and other binding ids are
        // left as the parent made them.
        if (binding.getId().equals("MTU_PCLK")) {
            binding.setDependenceKey("pclkb");
        }
    }
}
