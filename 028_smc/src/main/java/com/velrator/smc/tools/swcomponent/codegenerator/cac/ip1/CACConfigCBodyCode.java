/*
 * Extends the generated C body with GroupBL0 globals. After the inherited globals it adds a Type
 * entry, then one ISR name for each of the FERRF, MENDF and OVFF bindings that exists and is
 * effective, in that order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;

import java.util.Collection;
import java.util.LinkedList;

public class CACConfigCBodyCode extends ConfigurationCBodyCode {

	public CACConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		String g = "GroupBL0";
		String n = "Type";
		String v = "GroupBL0";
		String tmp = v + "_CAC";
		// Every added entry shares the group g; this first entry carries the group name itself as
		// its value.
		globles.add(new Global(g, n, v));

		// generate channel isr method declaration
		IAllocatableInterruptSource intSource = getAllocatable()
				.getAdapter(IAllocatableInterruptSource.class);
		IInterruptBinding b = intSource.getBinding("FERRF");
		if (b != null) {
			if (b.getEffective()) {
				// For a configuration named Config_CAC this yields the name GroupBL0_CAC_FERRI_ISR
				// with the value r_Config_CAC_ferri_interrupt; absent or ineffective bindings add
				// nothing.
				n = tmp + "_FERRI_ISR";
				v = "r_" + getAllocatable().getConfiguration().getName() + "_ferri_interrupt";
				globles.add(new Global(g, n, v));

			}
		}
		b = intSource.getBinding("MENDF");
		if (b != null) {
			if (b.getEffective()) {
				n = tmp + "_MENDI_ISR";
				v = "r_" + getAllocatable().getConfiguration().getName() + "_mendi_interrupt";
				globles.add(new Global(g, n, v));
			}
		}
		b = intSource.getBinding("OVFF");
		if (b != null) {
			if (b.getEffective()) {
				n = tmp + "_OVFI_ISR";
				v = "r_" + getAllocatable().getConfiguration().getName() + "_ovfi_interrupt";
				globles.add(new Global(g, n, v));
			}
		}

		return globles;
	}

}
