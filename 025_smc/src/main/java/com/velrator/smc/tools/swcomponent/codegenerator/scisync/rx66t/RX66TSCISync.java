/*
 * Derives the plain SCI variant from the RX66T SCIF channel. It uses its own panel source and
 * masks the FIFO-related options on top of the inherited mode masking. It writes no trigger-number
 * tags and sets the TEI and ERI group vector tags from a fixed table per channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx66t.ui.RX66TSCISyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX66TSCISync extends RX66TSCIFSync {
	
	protected String[] fifoMaskOptList = {"FIFOMode","OutActiveNum", "TransFIFONum", "RecvFIFONum"};

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TSCISyncCompositeSource(this);
	}
	
	@Override
	protected AllocatableOptionSource initializeOptions() {
		
		// Runs after the parent's renaming, so channel 11 already carries AL0 and is left alone
		// here.
		AllocatableOptionSource options = super.initializeOptions();
		
		// Write right priority, channels 8 and 9 use BL1
		Option optAL0 = options.getOption("IntERIPriority");
		
		// flow control is masked for channel 6 on 64 pin products
		if("6".equals(chanNo) && (pinCount == 64))
			options.getOption("FlowControl").setMasked(true);
		else if ("8".equals(chanNo) || "9".equals(chanNo))
			optAL0.setName(optAL0.getName().replace("BL0", "BL1"));
		// the following options are not necessary for SCI
		maskingOptions(options, fifoMaskOptList);
		
		return options;
	}
	
	@Override
	protected void refreshTriggerNum(IAllocatableTagSource tags) {
		
	}
	
	@Override
	protected void refreshGroupVectNo(IAllocatableTagSource tags) {
		// Both tags are fetched up front, but only the channels listed in the switch give them
		// values.
		TagBinding teiVectTag = (TagBinding)(Object)tags.getTag("TEIGroupVect");
		TagBinding eriVectTag = (TagBinding)(Object)tags.getTag("ERIGroupVect");
		String channelNo = getChannel(ChannelLevel.Level0);
		
		// For example, channel 5 sets TEI to 10 and ERI to 11; unlisted channels such as 11 leave
		// both tags unchanged.
		switch(channelNo) {
			case "1":
				teiVectTag.setValue("2");
				eriVectTag.setValue("3");
				break;
			case "5":
				teiVectTag.setValue("10");
				eriVectTag.setValue("11");
				break;
			case "6":
				teiVectTag.setValue("12");
				eriVectTag.setValue("13");
				break;
			case "8":
				teiVectTag.setValue("24");
				eriVectTag.setValue("25");
				break;
			case "9":
				teiVectTag.setValue("26");
				eriVectTag.setValue("27");
				break;
			case "12":
				teiVectTag.setValue("16");
				eriVectTag.setValue("17");
				break;
		}
    }

}
