/*
 * Configures the RX72M IIC master component on top of the RX66T version. When options are built,
 * it installs the RX72M bitrate calculator and masks bitrate presets per mode and channel.
 * refreshBitrateTag later reads that calculator back to fill the bitrate tags and the FMPE
 * fast-mode-plus tag. Code generation refreshes tag values and then emits header, body and user
 * sources from RX72M templates. Group vector tags are set for channels 0 to 2, and tag and pin
 * bindings are added unconditionally.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.I2CMasterPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1.I2CConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx66t.RX66TI2C;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * RX72M I2C.
 *
 */
public class RX72MI2C extends RX66TI2C {

	/**
	 * Initialize the code of this allocatable.
	 *
	 * @param codeSource
	 *            the code source.
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Tags are refreshed before the code objects are created, so the templates see current
		// values.
		this.refreshTagValues();
		// Create code for i2c.h files.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX72M/i2c.h"));
		codeSource.addCode(code);

		// Create code for i2c.c files.
		code = new I2CConfigurationCBodyCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX72M/i2c.c"));
		codeSource.addCode(code);

		// Create code for i2c_user.c files.
		code = new ConfigurationCUserCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX72M/i2c_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void refreshGroupVectNo(IAllocatableTagSource tags) {
		TagBinding teiVectTag = (TagBinding) tags.getTag("TEIGroupVect");
		TagBinding eeiVectTag = (TagBinding) tags.getTag("EEIGroupVect");
		String channelNo = this.getChannel(ChannelLevel.Level0);

		// Only channels 0, 1 and 2 have entries, and for any other channel both vector tags keep
		// their previous values. The separate ifs act as alternatives, because a channel string
		// equals at most one of them.
		if("0".equals(channelNo)) {
			teiVectTag.setValue("13");
			eeiVectTag.setValue("14");
		}

		if("1".equals(channelNo)) {
			teiVectTag.setValue("28");
			eeiVectTag.setValue("29");
		}

		if("2".equals(channelNo)) {
			teiVectTag.setValue("15");
			eeiVectTag.setValue("16");
		}
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		// Every binding is added, with no filtering here.
		tagSource.addBinding(binding);
	}

	@Override
	protected void refreshBitrateTag(IAllocatableTagSource tags) {
		IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);

		// get bitrate calculator of this SW component
		DynamicItem brrItem = (DynamicItem) options.getOption("Bitrate").getItem("FreeValue");
		// The cast relies on initializeOptions having installed an RX72MBitrateValueCalculatorI2C
		// on the FreeValue item; any other calculator type there throws ClassCastException.
		RX72MBitrateValueCalculatorI2C calculator = (RX72MBitrateValueCalculatorI2C) brrItem
				.getAdapter(IItemValueCalculator.class);

		updateBitrateTag(tags, calculator);
		// Both tag updates read the same calculator, so the fast-mode flag follows the bitrate
		// that the calculator holds.
		refreshFastModeTag(tags, calculator);
	}

	private void refreshFastModeTag(final IAllocatableTagSource tags, final RX72MBitrateValueCalculatorI2C cal) {

		TagBinding fastTag = (TagBinding) tags.getTag("FMPE");
		// Fast-mode Plus is enabled only strictly above 400 kHz: 1000 enables it, while exactly
		// 400 leaves it disabled.
		if (cal.getInputBitrateValue() > 400) {
			fastTag.setValue("_80_IIC_FASTPLUS_MODE_ENABLE");
		} else {
			fastTag.setValue("_00_IIC_FASTPLUS_MODE_DISABLE");
		}
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		// The inherited options are built first, and then the FreeValue item's calculator is
		// replaced so the RX72M range and error rules apply.
		AllocatableOptionSource options = super.initializeOptions();
		IOption bitRateOpt = options.getOption("Bitrate");
		DynamicItem item = (DynamicItem) bitRateOpt.getItem("FreeValue");
		item.setValueCalculator(new RX72MBitrateValueCalculatorI2C());
		return options;
	}

	@Override
	protected void updateBitrateOptItem(final AllocatableOptionSource optSrc, final IOption optMode) {
		// The masking mirrors the calculator's caps. In I2C mode, channel 0 may reach 1000 kHz and
		// other channels stop at 400. Outside I2C mode the cap is 100, so both the 1000 and 400
		// presets are hidden. A preset item that is missing is skipped through the null checks.
		if (optMode.isActive("I2C")) {
			if (!"0".equals(this.getChannel(ChannelLevel.Level0))) {
				Option optBitrate = optSrc.getOption("Bitrate");
				Item item1000 = optBitrate.getItem("1000");
				if (null != item1000)
					item1000.setMasked(true);
			}
		} else {
			Option optBitrate = optSrc.getOption("Bitrate");
			Item item1000 = optBitrate.getItem("1000");
			if (null != item1000)
				item1000.setMasked(true);
			Item item400 = optBitrate.getItem("400");
			if (null != item400)
				item400.setMasked(true);
		}
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		pinSource.addBinding(binding);
	}
}
