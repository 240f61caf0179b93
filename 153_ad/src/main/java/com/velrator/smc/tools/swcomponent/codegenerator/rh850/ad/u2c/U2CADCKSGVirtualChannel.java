/*
 * Configures a scan-group virtual channel of a U2C ADCK unit. initialize builds an enable
 * condition from the Level3 channel number. initializeOptionSource attaches a conversion-type
 * condition, then either gives the conversion-type items their own conditions (channel 0) or hides
 * the pin-level self-diagnosis type (every other channel).
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.ADCSGVirChanEnableStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractADCSGVirtualChannel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.ui.U2CADCKSGVirtualChannelSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;

public class U2CADCKSGVirtualChannel extends AbstractADCSGVirtualChannel {

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {

		super.initialize(parent, allocator);
		// The Level3 channel must be a decimal string, such as "2" giving 2; any other text makes
		// Integer.parseInt throw NumberFormatException and stops initialization.
		int channel = Integer.parseInt(getChannel(ChannelLevel.Level3));
		this.setCondition(new ADCSGVirChanEnableStingCondition(channel).getCondition());
	
}
    protected String getBindingId() {
        return U2CADCKConstants.U2C_ADCK_VIRTUAL_CHAN_SG_BINDING_ID;
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
            return new U2CADCKSGVirtualChannelSource(this);
    }

    @Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		optionSource.getAnyOption("conversionTypeSelect").setCondition(
				new U2CConversionTypeSelectStingCondition());

		// Only virtual channel "0" offers pinLevelSelfDiagADConverType, tied to the "i0to0"
		// condition; every other item except addModeADConverType gets "i0to2", and
		// addModeADConverType is skipped so it keeps whatever condition it already had.
		if (getChannel(ChannelLevel.Level3).equals("0")) {
			for (Item item : optionSource.getAnyOption("conversionTypeSelect")
					.getAnyItems()) {
				if (item.getId().equals("addModeADConverType"))
					continue;

				if (item.getId().equals("pinLevelSelfDiagADConverType")) {
					item.setCondition(new U2CConversionTypeSelectItemStingCondition("i0to0"));
				} else {
					item.setCondition(new U2CConversionTypeSelectItemStingCondition("i0to2"));
				}

			}

		} else {
			optionSource.getAnyOption("conversionTypeSelect")
					.getAnyItem("pinLevelSelfDiagADConverType")
					.setMasked(true);

		}

	}
	
}
