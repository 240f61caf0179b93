/*
 * Derives the non-FIFO synchronous SCI for RX72M from the FIFO variant. It always uses its own
 * settings composite, whatever the platform group. It hides the options named in fifoMaskOptList,
 * and hides flow control on channels 2, 4 and 6 when the pin count is 100. Group vector tags are
 * set for its own channel set, and trigger-number refresh does nothing.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx72m;

import com.velrator.smc.swc.cg.rx.scisync.rx72m.ui.RX72MSCISyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX72MSCISync extends RX72MSCIFSync {

	/**
	 * Option ids passed to maskingOptions; each names a FIFO setting that this variant hides.
	 */
	protected String[] fifoMaskOptList = {"FIFOMode", "OutActiveNum", "TransFIFONum", "RecvFIFONum"};

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX72MSCISyncCompositeSource(this);
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource options = super.initializeOptions();
		//Mask items
		this.maskingOptions(options, fifoMaskOptList);
		//HW flow control
		if ((100 == pinCount) && ("2".equals(chanNo) || "4".equals(chanNo) ||
			"6".equals(chanNo))) {
			options.getAnyOption("FlowControl").setMasked(true);
		}
		return options;
	}

	@Override
	protected void refreshTriggerNum(IAllocatableTagSource tagSource) {

	}

	@Override
	protected void refreshGroupVectNo(IAllocatableTagSource tagSource) {
		TagBinding teiVectNo = (TagBinding)tagSource.getTag("TEIGroupVect");
		TagBinding eriVectNo = (TagBinding)tagSource.getTag("ERIGroupVect");

		// Channels 1 to 6 and 12 get fixed pairs; for example, channel 3 sets TEI to 6 and ERI to
		// 7. Any other channel leaves both tags unchanged.
		switch (this.getChannel(ChannelLevel.Level0)) {
		case "1":
			teiVectNo.setValue("2");
			eriVectNo.setValue("3");
			break;
		case "2":
			teiVectNo.setValue("4");
			eriVectNo.setValue("5");
			break;
		case "3":
			teiVectNo.setValue("6");
			eriVectNo.setValue("7");
			break;
		case "4":
			teiVectNo.setValue("8");
			eriVectNo.setValue("9");
			break;
		case "5":
			teiVectNo.setValue("10");
			eriVectNo.setValue("11");
			break;
		case "6":
			teiVectNo.setValue("12");
			eriVectNo.setValue("13");
			break;
		case "12":
			teiVectNo.setValue("16");
			eriVectNo.setValue("17");
			break;
		}
	}
}
