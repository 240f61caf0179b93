/*
 * Builds the A/D settings composite, handing it the selected item id of the filter option whose id
 * is MotorType.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORFilter;

import org.eclipse.swt.widgets.Composite;

public class MOTORAdCompositeSource extends AbstractCompositeSource {

	public MOTORAdCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Get the Filter option
		String filteredOpt = null;

		// The cast requires the allocator context's filter to be a MOTORFilter.
		MOTORFilter filter = (MOTORFilter) getAllocatable().getAllocator()
				.getContext().getFilter();

		// If several options had that id the last one would win; if none matches, null is passed
		// to the composite.
		for (FilterOption opt : filter.getOptions()) {

			if (opt.getId().equals("MotorType")) {
				filteredOpt = opt.getSelection().getId();
			}
		}
		return new MOTORAdSheetComposite(parent, style, filteredOpt);
	}

}
