/*
 * Narrows the RX72M SCI group-interrupt rules for RX671 channels. Only channels 10 and 11 count as
 * group AL0 on PCLKA, channels 8 and 9 move to group BL1, and all others stay in BL0. The
 * inherited clock binding, GROUP tag and TEI priority option name all follow these overrides. TEI
 * and ERI group vector numbers are set per channel from a fixed table.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx671;

import com.velrator.smc.swc.cg.rx.i2cmastermode.rx72m.RX72MSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX671SCI extends RX72MSCI {

	/**
	 * Replaces the parent's 7 to 11 set, so the inherited initializeInputBinding re-keys
	 * CountingClockB to pclka only for channels 10 and 11.
	 */
	@Override
	protected boolean useGroupAL0PCLKA() {
		String chanNo = getChannel(ChannelLevel.Level0);
		switch (chanNo) {
		case "10":
		case "11":
			return true;
		default:
			return false;
		}
	}
	
	@Override
	protected void modifyTEIPriOptName(AllocatableOptionSource options) {
		Option optTEIpri = options.getOption("IntTEIPriority");
		String channelNo = this.getChannel(ChannelLevel.Level0);

		// The branch order matches getGroupName, so the option name and the GROUP tag name the
		// same group; for example, channel 9 turns BL0 into BL1.
		if (useGroupAL0PCLKA()) {
			optTEIpri.setName(optTEIpri.getName().replace("BL0", "AL0"));
		} else if("8".equals(channelNo) || "9".equals(channelNo)) {
			optTEIpri.setName(optTEIpri.getName().replace("BL0", "BL1"));
		}
	}

	@Override
	protected String getGroupName() {
		String channelNo = getChannel(ChannelLevel.Level0);
		String grpPri;

		if (useGroupAL0PCLKA()) {
			grpPri = "AL0";
		} else if("8".equals(channelNo) || "9".equals(channelNo)) {
			grpPri = "BL1";
		} else {
			grpPri = "BL0";
		}
		return grpPri;
	}

	@Override
	protected void refreshGroupVectNo(IAllocatableTagSource tags) {
		TagBinding teiVectTag = (TagBinding) tags.getTag("TEIGroupVect");
		TagBinding eriVectTag = (TagBinding) tags.getTag("ERIGroupVect");
		String channelNo = this.getChannel(ChannelLevel.Level0);

		// Each listed channel gets an even TEI vector and the next odd ERI vector. Channels 4 and
		// 10 share 8/9, and channels 6 and 11 share 12/13. Any channel not listed leaves both tags
		// unchanged.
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
		case "10":
			teiVectTag.setValue("8");
			eriVectTag.setValue("9");
			break;
		case "5":
			teiVectTag.setValue("10");
			eriVectTag.setValue("11");
			break;
		case "6":
		case "11":
			teiVectTag.setValue("12");
			eriVectTag.setValue("13");
			break;
		case "7":
			teiVectTag.setValue("14");
			eriVectTag.setValue("15");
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
