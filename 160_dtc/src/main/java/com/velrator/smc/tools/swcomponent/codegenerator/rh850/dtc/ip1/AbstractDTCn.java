/*
 * Configures a DTC channel child by hiding setting entries. It masks three transferRequestgroup
 * items on every channel. On any channel that is not its parent's chain header, it also masks the
 * cpuOperationMode and SPID options, which are read only from the header.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractDTCn extends EditorGeneratedAllcatable {

	private String[] maskedItems = {"primary","secondary","group4"};
	
	public AbstractDTCn() {
		super();
	}
	
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.channel.settings";
	}

	@Override
	public String getType() {
		return "DTC channel";
	}
	
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		maskItems(optionSource);
		
		// Needs a parent with a Level0 channel; this channel counts as the header when its Level1
		// channel equals that value.
		String chainHeaderChannel = getParent().getChannel(ChannelLevel.Level0);
		String currentChannel = getChannel(ChannelLevel.Level1);
		if(!chainHeaderChannel.equals(currentChannel)) {
			Option sourOptionCpu = optionSource.getAnyOption("cpuOperationMode");
			Option sourOptionSpid = optionSource.getAnyOption("SPID");
			sourOptionCpu.setMasked(true);
			sourOptionSpid.setMasked(true);
		}
	}

	private void maskItems(AllocatableOptionSource optionSource) {
		// This option must exist; only its items are checked for null.
		Option sourOption = optionSource.getAnyOption("transferRequestgroup");
		for(String itemId : maskedItems) {
			Item item = sourOption.getAnyItem(itemId);
			if(null != item) {
				item.setMasked(true);
			}
		}
	}

}
