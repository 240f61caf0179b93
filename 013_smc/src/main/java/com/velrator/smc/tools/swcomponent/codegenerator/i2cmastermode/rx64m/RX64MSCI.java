/*
 * Adapts the inherited SCI-based I2C component to this device. It uses the RX64M settings panel
 * and adds the input binding straight as a requirement. It leaves the TEI priority option name as
 * it is and reports "BL0" as the group name. It also fills the TEI and ERI group vector tags from
 * the channel number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m;

import com.velrator.smc.swc.cg.rx.i2cmastermode.rx72m.RX72MSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m.ui.RX64MSCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX64MSCI extends RX72MSCI {
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX64MSCICompositeSource(this);
	}
	
	/**
	 * Replaces the inherited handling: the given binding is simply added to the dependence source
	 * as a requirement.
	 */
	@Override
	protected void initializeInputBinding(
			AllocatableDependenceSource dependenceSource,
			RequirementBinding binding) {
		dependenceSource.addRequirement(binding);
	}

	/**
	 * The empty body means the TEI priority option keeps its name for this device.
	 */
	@Override
	protected void modifyTEIPriOptName(AllocatableOptionSource options) {
	}

	@Override
	protected String getGroupName() {
		return "BL0";
	}
	
	/**
	 * Set the TEI and ERI group vector numbers for the channel.
	 */
	@Override
	protected void refreshGroupVectNo(IAllocatableTagSource tags) {
		
		// Both tags are fetched by name and cast to TagBinding, so they must exist in the tag
		// source with that type.
		TagBinding teiVectTag = (TagBinding)tags.getTag("TEIGroupVect");
		TagBinding eriVectTag = (TagBinding)tags.getTag("ERIGroupVect");
		
		String channelNo = this.getChannel(ChannelLevel.Level0);
		
		// For channels 0 through 7, TEI gets 2n and ERI gets 2n+1, so channel 3 gives "6" and "7".
		// Channel 12 gives "16" and "17".
		switch(channelNo){
		case "0":
			teiVectTag.setValue("0");
			eriVectTag.setValue("1");
			break;
		case "1":
			teiVectTag.setValue("2");
			eriVectTag.setValue("3");
			break;
		case "2":
			teiVectTag.setValue("4");
			eriVectTag.setValue("5");
			break;
		case "3":
			teiVectTag.setValue("6");
			eriVectTag.setValue("7");
			break;
		case "4":
			teiVectTag.setValue("8");
			eriVectTag.setValue("9");
			break;
		case "5":
			teiVectTag.setValue("10");
			eriVectTag.setValue("11");
			break;
		case "6":
			teiVectTag.setValue("12");
			eriVectTag.setValue("13");
			break;
		case "7":
			teiVectTag.setValue("14");
			eriVectTag.setValue("15");
			break;
		// There is no default branch, so any other channel leaves both tags with their earlier
		// values.
		case "12":
			teiVectTag.setValue("16");
			eriVectTag.setValue("17");
			break;
		}
	}


}
