/*
 * Reuses the RX13T encoder sensor for RX72M. After the parent sets up the input bindings, the
 * countClockValue binding is pointed at the "pclka" dependence key. After the parent adds its
 * encoder tags, setIntValue is applied.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.rx13t.RX13T_MotorSensorEncoder;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;

public class RX72M_MotorSensorEncoder extends RX13T_MotorSensorEncoder {

	protected void initializeInputBinding(AllocatableDependenceSource dependence, RequirementBinding binding) {
		super.initializeInputBinding(dependence, binding);
		// All other bindings keep the key the parent gave them.
		if (binding.getId().equals("countClockValue")) {
			binding.setDependenceKey("pclka");
		}
	}
	
	@Override
	protected void addEncoderTags() {
		super.addEncoderTags();
		// The tag source is this component's IAllocatableTagSource adapter.
		IAllocatableTagSource aTagSource = getAdapter(IAllocatableTagSource.class);
		setIntValue(aTagSource);
	}
	
}
