/*
 * Drives RIIC slave-mode code generation for RX23T-class parts on top of RX130RIIC. It selects the
 * ip1b setting set and the RX66T composite, attaches conditions to the two interrupt tags, and
 * builds header, body and user code from RX231 templates. refreshBitrateTag turns the bitrate
 * calculator's CKS, ICBRL and ICBRH results into tag strings. Bitrate presets are masked according
 * to the work mode. Several other RX parts in this package extend this class without changes.
 */
package com.velrator.smc.swc.cg.rx.i2cslavemode.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.OptionRefCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.RIICPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1b.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx130.RX130RIIC;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx64m.EEIComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx66t.ui.RX66TRIICCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX23TRIIC extends RX130RIIC {

	@Override
	protected String getSettingId() {
		// refreshBitrateTag casts the FreeValue item's calculator to BitrateValueCalculator, so
		// the options named here must supply one.
		return "com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1b";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TRIICCompositeSource(this);
	}

	@Override
	protected void setTagCondition(TagBinding tag, int level) {
		// The priority tag becomes true when the GrpBL1Priority option equals "Level" plus the
		// level. For example, level 3 matches Level3. The error-interrupt tag gets
		// EEIComplexCondition, and every other tag is left untouched here.
		if ("RX130EEIPRIORITY".equals(tag.getKey())) {
			OptionRefCondition cond = new OptionRefCondition("GrpBL1Priority",
					"Level" + level);
			tag.setCondition(cond);
		} else if ("ENERRORINTER".equals(tag.getKey())) {
			EEIComplexCondition cond = new EEIComplexCondition();
			tag.setCondition(cond);
		}
	}

	/**
	 * Left empty, so pin bindings keep their defined names and functions; RX23WRIIC overrides this
	 * to rename channel-0 pins.
	 */
	@Override
	protected void setPinFunc(PinBinding binding) {
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Tag information is prepared before any code object is created. Header, body and user
		// code are then registered in that order.
		prepareTagInfo();
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(RIICPlugin
				.getEntry("resource/template/RX231/riic.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(RIICPlugin
				.getEntry("resource/template/RX231/riic.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(RIICPlugin
				.getEntry("resource/template/RX231/riic_user.c"));
		codeSource.addCode(code);

	}

	@Override
	protected void refreshBitrateTag(IAllocatableTagSource tags) {
		// The calculator is read back from the Bitrate option's FreeValue item. A missing option
		// or item, or a different item type, fails here.
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		DynamicItem brrItem = (DynamicItem) options.getOption("Bitrate")
				.getItem("FreeValue");
		BitrateValueCalculator calculator = (BitrateValueCalculator) brrItem
				.getAdapter(IItemValueCalculator.class);

		TagBinding cksTag = (TagBinding) tags.getTag("CKSValue");
		String strCKS = calculator.getCksValue().toString();
		// The divider is 2 to the power of CKS. For example, CKS 3 gives divider 8 and the tag
		// value _30_IIC_PCLK_DIV_8.
		String strDIV = String.format("%d",
				(long) Math.pow(2, calculator.getCksValue()));
		String strValue = "_" + strCKS + "0_IIC_PCLK_DIV_" + strDIV;
		cksTag.setValue(strValue);

		TagBinding icbrlTag = (TagBinding) tags.getTag("ICBRL");
		// OR with 0xE0 sets the top three bits and keeps the low five as the count. A count of 15
		// is written as EF.
		strValue = String.format("%02X", calculator.getICBRLValue() | 0xE0);
		icbrlTag.setValue(strValue);

		TagBinding icbrhTag = (TagBinding) tags.getTag("ICBRH");
		strValue = String.format("%02X", calculator.getICBRHValue() | 0xE0);
		icbrhTag.setValue(strValue);

	}

	@Override
	protected void updateBitrateOptItem(AllocatableOptionSource options) {
		Option optBitrate = options.getOption("Bitrate");

		// The 1000 preset is always masked here. An absent item is skipped rather than failing.
		Item item1000 = optBitrate.getItem("1000");
		if (item1000 != null)
			item1000.setMasked(true);

		// SMBus mode additionally masks the 400 preset.
		if (getWorkMode().equals("SMBusMode")) {
			Item item400 = optBitrate.getItem("400");
			if (item400 != null)
				item400.setMasked(true);
		}
	}
}
