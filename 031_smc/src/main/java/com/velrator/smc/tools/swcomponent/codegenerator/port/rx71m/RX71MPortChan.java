/*
 * Port channel allocatable that creates one item child per pin in its list and, while building
 * tags, adds a PDR default tag chosen by pin package and channel. initializeTags takes the
 * superclass tag source and calls setPDRTag at most once. Package and channel pairs that are not
 * listed leave the tags unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx71m.ui.RX71MPortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

import java.util.List;

public class RX71MPortChan extends AbstractPortChan {

	
	public RX71MPortChan(List<PortPin> portnInfor) {
		super(portnInfor);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		addPortChanChildren();
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX71MPortChanCompositeSource(this);
	}

	@Override
	protected AllocatableTagSource initializeTags() {
		String chanNo = getChannel(ChannelLevel.Level1);
		AllocatableTagSource tagSource = super.initializeTags();
		// Pin counts are compared as strings. 144 and 145 share one table, as do 176 and 177. Any
		// other count, or a null pinpack, skips the PDR step.
		if ("100".equals(pinpack)) {
			setPDRtag100pin(chanNo, tagSource);
		} else if ("144".equals(pinpack) || "145".equals(pinpack)) {
			setPDRtag144pin(chanNo, tagSource);
		} else if ("176".equals(pinpack) || "177".equals(pinpack)) {
			setPDRtag176pin(chanNo, tagSource);
		}
		return tagSource;
	}

	private void setPDRtag100pin(String chanNo, AllocatableTagSource tagSource) {
		// chanNo must not be null, because a switch on a null String throws NullPointerException;
		// channels not listed fall through to default and add no tag.
		switch (chanNo) {
		case "0":
			setPDRTag(tagSource, "_0F_PDR0_DEFAULT");
			break;
		case "1":
			setPDRTag(tagSource, "_03_PDR1_DEFAULT");
			break;
		case "5":
			setPDRTag(tagSource, "_40_PDR5_DEFAULT");
			break;
		case "J":
			setPDRTag(tagSource, "_20_PDRJ_DEFAULT");
			break;
		default:
			break;
		}
	}

	private void setPDRtag144pin(String chanNo, AllocatableTagSource tagSource) {
		switch (chanNo) {
		case "1":
			setPDRTag(tagSource, "_03_PDR1_DEFAULT");
			break;
		case "9":
			setPDRTag(tagSource, "_F0_PDR9_DEFAULT");
			break;
		case "F":
			setPDRTag(tagSource, "_1F_PDRF_DEFAULT");
			break;
		default:
			break;
		}
	}

	private void setPDRtag176pin(String chanNo, AllocatableTagSource tagSource) {
		// In the 176/177-pin packages only channel 5 gets a PDR default tag.
		switch (chanNo) {

		case "5":
			setPDRTag(tagSource, "_70_PDR5_DEFAULT");
			break;
		default:
			break;
		}
	}

	private void addPortChanChildren() {
		// A null pin list gives a channel with no items.
		if (portninfor == null) {
			return;
		}
		for (int i = 0; i < portninfor.size(); i++) {
			RX71MPortItem portmn = new RX71MPortItem();
			// Each item sits at Level2 under this channel; substring(2) drops the first two
			// characters of the pin name, so a name such as "P05" gives "05".
			portmn.setChannel(ChannelLevel.Level2, portninfor.get(i).getpinname().substring(2));
			portmn.setPinInfo(portninfor.get(i));
			addChild(portmn);
		}
	}

}
