/*
 * Common base for IP2 DTC item allocatables, each bound to a Level1 channel: its ID and name
 * append that channel, its editor comes from DTCIP2ItemCompositeSource, and it hides the two
 * register-field options that CountCalculator fills.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.IP1DTCitemConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.ui.DTCIP2ItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public abstract class AbstractIP2DTCItem extends EditorGeneratedAllcatable {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new DTCIP2ItemCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.item"; //$NON-NLS-1$
	}
	@Override
	public String getId() {
		// For a Level1 channel string of 3 the ID is DTC_Item3 and the name is DTC3.
		return "DTC_Item"+getChannel(ChannelLevel.Level1);
	}
	
	public String getName() {
		return "DTC"+getChannel(ChannelLevel.Level1); //$NON-NLS-1$
	}

	@Override
	public String getType() {
		return "DTC_Item";
	}
	
	@Override
	protected String parseChannel(String string) {
		return string.replace(ChannelLevel.Level1.subSequence(), getChannel(ChannelLevel.Level1));
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
	
	   // transferCount1 and transferBlockSize1 are written by CountCalculator from the count and
	   // block inputs, so they are hidden rather than edited directly.
	   IP1DTCitemConstants.hideOption(optionSource, "transferCount1", "transferBlockSize1");//$NON-NLS-1$
	}
}
