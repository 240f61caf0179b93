/*
 * Port channel allocatable. On initialization it adds one item child per pin in its list, and when
 * its tags are built it adds a PDR_DEFAULT binding whose value depends on the pin package and the
 * channel. With 100 pins, channels 0, 1, 5 and J get a value; with 144 or 145 pins, channels 1, 9
 * and F; with 176 or 177 pins, only channel 5. Every other combination adds nothing beyond the
 * inherited tags. Each added binding has id PDR_DEFAULT_TAG, key PDR_DEFAULT and a TrueCondition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx64m.ui.RX64MPortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.List;

public class RX64MPortChan extends AbstractPortChan {

	public RX64MPortChan(List<PortPin> portnInfor) {
		super(portnInfor);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);

		addPortChanChildren();

	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX64MPortChanCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.portchan.ip1";
	}

	@Override
	protected AllocatableTagSource initializeTags() {
		// The channel is read before the pin-package check. If it is null and the pin package
		// matches, the String switch in the chosen helper throws NullPointerException.
		String chanNo = getChannel(ChannelLevel.Level1);
		// The PDR binding is added to the source the parent built, so the inherited bindings are
		// kept alongside it.
		AllocatableTagSource tagSource = super.initializeTags();

		// Any pinpack other than 100, 144, 145, 176 or 177, including null, leaves the tag source
		// exactly as the parent built it.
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

		switch (chanNo) {
		case "0":
			setPDR0tag100pin(tagSource);
			break;
		case "1":
			// Channel 1 uses the same value in the 100-pin and the 144-pin tables.
			setPDR1tag100144pin(tagSource);
			break;
		case "5":
			setPDR5tag100pin(tagSource);
			break;
		case "J":
			setPDRJtag100pin(tagSource);
			break;
		}
	}

	private void setPDR0tag100pin(AllocatableTagSource tagSource) {
		TagBinding tag0 = new TagBinding();
		tag0.setId("PDR_DEFAULT_TAG");
		tag0.setKey("PDR_DEFAULT");
		tag0.setValue("_0F_PDR0_DEFAULT");
		TrueCondition cond = new TrueCondition();
		tag0.setCondition(cond);
		tagSource.addBinding(tag0);

	}

	private void setPDR1tag100144pin(AllocatableTagSource tagSource) {
		TagBinding tag1 = new TagBinding();
		tag1.setId("PDR_DEFAULT_TAG");
		tag1.setKey("PDR_DEFAULT");
		tag1.setValue("_03_PDR1_DEFAULT");
		TrueCondition cond1 = new TrueCondition();
		tag1.setCondition(cond1);
		tagSource.addBinding(tag1);

	}

	private void setPDR5tag100pin(AllocatableTagSource tagSource) {
		TagBinding tag5 = new TagBinding();
		tag5.setId("PDR_DEFAULT_TAG");
		tag5.setKey("PDR_DEFAULT");
		tag5.setValue("_40_PDR5_DEFAULT");
		TrueCondition cond5 = new TrueCondition();
		tag5.setCondition(cond5);
		tagSource.addBinding(tag5);

	}

	private void setPDRJtag100pin(AllocatableTagSource tagSource) {
		TagBinding tagJ = new TagBinding();
		tagJ.setId("PDR_DEFAULT_TAG");
		tagJ.setKey("PDR_DEFAULT");
		tagJ.setValue("_20_PDRJ_DEFAULT");
		TrueCondition condJ = new TrueCondition();
		tagJ.setCondition(condJ);
		tagSource.addBinding(tagJ);

	}

	private void setPDRtag144pin(String chanNo, AllocatableTagSource tagSource) {

		// Channel 1 reuses the helper shared with the 100-pin table; channels not listed add
		// nothing.
		switch (chanNo) {
		case "1":
			setPDR1tag100144pin(tagSource);
			break;
		case "9":
			setPDR9tag144pin(tagSource);
			break;
		case "F":
			setPDRFtag144pin(tagSource);
			break;
		}

	}

	private void setPDR9tag144pin(AllocatableTagSource tagSource) {
		TagBinding tag9 = new TagBinding();
		tag9.setId("PDR_DEFAULT_TAG");
		tag9.setKey("PDR_DEFAULT");
		tag9.setValue("_F0_PDR9_DEFAULT");
		TrueCondition cond9 = new TrueCondition();
		tag9.setCondition(cond9);
		tagSource.addBinding(tag9);

	}

	private void setPDRFtag144pin(AllocatableTagSource tagSource) {
		TagBinding tagF = new TagBinding();
		tagF.setId("PDR_DEFAULT_TAG");
		tagF.setKey("PDR_DEFAULT");
		tagF.setValue("_1F_PDRF_DEFAULT");
		TrueCondition condF = new TrueCondition();
		tagF.setCondition(condF);
		tagSource.addBinding(tagF);
	}

	private void setPDRtag176pin(String chanNo, AllocatableTagSource tagSource) {

		// Only channel 5 has an entry at 176 or 177 pins, and its value differs from the 100-pin
		// channel 5 value.
		switch (chanNo) {
		case "5":
			setPDR5tag176pin(tagSource);
			break;
		}
	}

	private void setPDR5tag176pin(AllocatableTagSource tagSource) {
		TagBinding tag5 = new TagBinding();
		tag5.setId("PDR_DEFAULT_TAG");
		tag5.setKey("PDR_DEFAULT");
		tag5.setValue("_70_PDR5_DEFAULT");
		TrueCondition cond5 = new TrueCondition();
		tag5.setCondition(cond5);
		tagSource.addBinding(tag5);

	}

	private void addPortChanChildren() {
		if (portninfor != null) {
			// Adds one item per pin, in list order. Each item gets the pin record and a Level2
			// channel taken from the pin name minus its first two characters, so "P03" gives "3".
			// A name shorter than two characters would throw.
			for (int i = 0; i < portninfor.size(); i++) {
				RX64MPortItem portmn = new RX64MPortItem();

				portmn.setChannel(ChannelLevel.Level2, portninfor.get(i)
						.getpinname().substring(2));
				portmn.setPinInfo(portninfor.get(i));
				this.addChild(portmn);
			}
		}
	}
}
