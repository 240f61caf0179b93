/*
 * Binding condition whose effectiveness mirrors the enabled state of one interrupt priority
 * option: Priority0 when the parameter is int0, Priority1 for any other parameter. attachTo
 * registers one listener on both options, and any enable change on either recomputes the value and
 * pushes it through setEffective.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

public class ELCBindingComplexCondition extends AbstractComplexCondition {
	String param;

	protected void parseParameter(String parameter) {
		param = parameter;
	}

	protected boolean calculateEffective() {
		Allocatable allocatable = getAllocatalbe();
		IAllocatableOptionSource optionSource = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		// parseParameter must have run first, since a null param fails here. Any value other than
		// int0 selects Priority1.
		if (param.equals("int0"))
			return optionSource.getOption("Priority0").getEnabled();
		else
			return optionSource.getOption("Priority1").getEnabled();
	}

	private IOptionEnableListener interrupt = new IOptionEnableListener() {

		@Override
		public void enableChanged(OptionEnableEvent event) {
			boolean b = calculateEffective();
			setEffective(b);
		}
	};
	
	@Override
	public void attachTo(Allocatable allocatable) {
		super.attachTo(allocatable);
		IAllocatableOptionSource optionSource = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		IOption opt = optionSource.getOption("Priority0");
		opt.addEnableListener(interrupt);
		opt = optionSource.getOption("Priority1");
		opt.addEnableListener(interrupt);
	}
}
