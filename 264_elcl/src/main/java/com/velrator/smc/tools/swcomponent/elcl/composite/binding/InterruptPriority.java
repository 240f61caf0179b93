/*
 * Mirrors the interrupt priority into the configuration's diagram. Each setPriority call writes
 * "level" plus the number to the interruptcategory option found along a fixed block, cell and
 * model path. attachTo starts the priority at level 3.
 */
package com.velrator.smc.tools.swcomponent.elcl.composite.binding;

import com.velrator.smc.service.interrupt.AbstractInterruptPriority;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramService;

public class InterruptPriority extends AbstractInterruptPriority {
	private ELCLConfiguration configuration;
	/**
	 * Priority given to initPriority when the handler is attached.
	 */
	private int level = 3; // default level = level3

	public InterruptPriority(ELCLConfiguration configuration) {
		this.configuration = configuration;
	}

	@Override
	public void setPriority(int level) {
		// Example: level 2 selects "level2" in the diagram option.
		super.setPriority(level);
		configuration
				.getAllocatable()
				.getAdapter(DiagramService.class)
				.getBlockService("interruptblock")
				.getCellService("interruptcell0")
				.getDiagramModelService("interruptmodel0")
				.getOptionService("interruptcategory")
				.setSelect("level" + level);
	}

	@Override
	public void attachTo(IInterruptBinding binding) {
		super.attachTo(binding);
		initPriority(level);
	}

}
