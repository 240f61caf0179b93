/*
 * Builds the motor sheet composite from three values taken from the allocatable: the device ID of
 * its project, a peripheral kind read from the parent's type string, and the selected item id of
 * the filter's MotorType option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.util.Utils;

import org.eclipse.swt.widgets.Composite;

public class MOTORMotorCompositeSource extends AbstractCompositeSource {
	public MOTORMotorCompositeSource(Allocatable allocatable) {
		super(allocatable);		
	}
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		MOTORFilter filter = (MOTORFilter)getAllocatable().getAllocator().getContext().getFilter();
		String filteredOpt = null, periNo = null, deviceID;
		
		deviceID = Utils.getDeviceId(getAllocatable().getProject());
		// Order matters because a type containing GPT_Dynamic also contains GPT, so it is tested
		// first. MTU is tested next, and anything else falls back to GPT.
		if(getAllocatable().getParent().getType().contains("GPT_Dynamic")){
			periNo = "GPT_Dynamic";
		}else if(getAllocatable().getParent().getType().contains("MTU")){
			periNo = "MTU";
		}else{
			periNo = "GPT";
		}

		// The loop has no break, so if several options have id MotorType the last one wins; if
		// none match, filteredOpt stays null and is passed on as null.
		for(FilterOption opt : filter.getOptions()){
			if(opt.getId().equals("MotorType"))
				filteredOpt = opt.getSelection().getId();
		}
		return new MOTORMotorSheetBaseComposite(parent, style, filteredOpt, periNo, deviceID);
	}
}
