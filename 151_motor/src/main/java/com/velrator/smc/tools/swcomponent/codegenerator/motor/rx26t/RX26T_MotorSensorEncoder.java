/*
 * RX26T encoder sensor child. It keeps the IP1 encoder bindings but binds countClockValue to the
 * pclkc dependence key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx26t;

import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTOREncoderSensorIP1;

/**
 * This is the component section for motor control
 *  */
public class RX26T_MotorSensorEncoder extends MOTOREncoderSensorIP1 {
    protected void initializeInputBinding( AllocatableDependenceSource dependenceSource, RequirementBinding binding )
    {
        super.initializeInputBinding( dependenceSource, binding );

        // Checked after super, so this key replaces the parent's for that one binding.
        if (binding.getId().equals("countClockValue"))
        {
            binding.setDependenceKey("pclkc");
        }
    }
}
