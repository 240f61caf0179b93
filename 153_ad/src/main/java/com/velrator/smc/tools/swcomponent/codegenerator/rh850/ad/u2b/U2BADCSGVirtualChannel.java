/*
 * Sets up a scan-group virtual channel for the U2B platform. After base initialization it builds
 * an enable condition from the virtual channel number at Level3. It also supplies the binding id
 * and the U2BADCSGVirtualChannelSource composite, and attaches conditions to the
 * conversionTypeSelect option and to its items.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.ADCSGVirChanEnableStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractADCSGVirtualChannel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.ui.U2BADCSGVirtualChannelSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class U2BADCSGVirtualChannel extends AbstractADCSGVirtualChannel {

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);

		// Level3 must hold a decimal integer, otherwise parseInt throws NumberFormatException. The
		// parsed number goes to ADCSGVirChanEnableStingCondition, and its getCondition() result
		// becomes this channel's enable condition.
		int virChanId = Integer.parseInt(this
				.getChannel(ChannelLevel.Level3));
		ADCSGVirChanEnableStingCondition stingCondition = new ADCSGVirChanEnableStingCondition(
				virChanId);
		this.setCondition(stingCondition.getCondition());
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.virtualSG";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2BADCSGVirtualChannelSource(this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// The option as a whole is gated by U2BConversionTypeSelectStingCondition, independently
		// of the per-item conditions set below.
		Option conversionTypeOp =	optionSource.getAnyOption("conversionTypeSelect"); 
		conversionTypeOp.setCondition(new U2BConversionTypeSelectStingCondition());
		
		// Every item except addModeADConverType gets an item condition.
		// pinLevelSelfDiagADConverType uses i0to0, and each remaining item uses i0to2.
		for (Item op : conversionTypeOp.getAnyItems()) {
			if (op.getId().equals("addModeADConverType")) {
				continue;//addModeADConverType gets no extra condition.
			}
			if (op.getId().equals("pinLevelSelfDiagADConverType")){
				op.setCondition(new U2BConversionTypeSelectItemStingCondition("i0to0"));
			}else{
				op.setCondition(new U2BConversionTypeSelectItemStingCondition("i0to2"));
			}
				
		}
	 
	}
}
