/*
 * Adapts the RX71M slave-mode RIIC generator to RX66T. It switches to the ip1b setting id and
 * composite, masks bitrate choices, renames the channel-0 pin functions and skips the FMPE tag.
 * Refreshing the bitrate tags reads the calculator attached to the Bitrate option's FreeValue
 * item. It then writes three tags: the clock-select macro name and the ICBRL and ICBRH register
 * values. Refreshing the fast mode tag does nothing here, so the parent's version never runs for
 * this device.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1b.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx66t.ui.RX66TRIICCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx71m.RX71MRIIC;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX66TRIIC extends RX71MRIIC
{
	/**
	 * Points this generator at the ip1b setting definitions instead of the inherited ones.
	 */
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1b";
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Each call builds a new RX66T composite source bound to this instance.
		return new RX66TRIICCompositeSource(this);
	}
	
	@Override
	protected void updateBitrateOptItem(AllocatableOptionSource options) {
		Option optBitrate = options.getOption("Bitrate");
		
		// 1000 is always masked; 400 is masked as well in SMBus mode
		Item item1 = optBitrate.getItem("1000");
		// Missing items are skipped, so a bitrate list without 1000 or 400 is left as it is.
		if (item1 != null) {
			item1.setMasked(true);
		}
		
		// The comparison is case-sensitive, so any work mode other than exactly SMBusMode leaves
		// 400 selectable.
		if (getWorkMode().equals("SMBusMode")) {
			item1 = optBitrate.getItem("400");
			if (item1 != null) {
				item1.setMasked(true);
			}
		}
	}
		
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// Only the channel-0 bindings are renamed, and the ids are matched case-insensitively;
		// every other pin keeps the function id it came with.
		if ("PinSCL0".equalsIgnoreCase(binding.getId())) {
			binding.setFunctionId("SCL");
		}
		
		if ("PinSDA0".equalsIgnoreCase(binding.getId())) {
			binding.setFunctionId("SDA");
		}
		
		// Runs after the renaming, so the inherited pin setup sees SCL or SDA as the function id.
		super.initializePin(pinSource, binding);
	}
	

	@Override
	protected void refreshBitrateTag(IAllocatableTagSource tags) {
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		// Both casts assume the FreeValue item is a DynamicItem whose calculator adapter is a
		// BitrateValueCalculator; any other type throws ClassCastException.
		DynamicItem brrItem = (DynamicItem)options.getOption("Bitrate").getItem("FreeValue");
		BitrateValueCalculator calculator = (BitrateValueCalculator)brrItem.getAdapter(IItemValueCalculator.class); 
		updateBitrateTag(tags, calculator);
	}
	
	/**
	 * Formats the calculator's CKS, ICBRL and ICBRH results as tag text and writes them to the
	 * tags with the ids CKSValue, ICBRL and ICBRH.
	 */
	protected void updateBitrateTag(IAllocatableTagSource tags, BitrateValueCalculator calculator) {
		TagBinding cksTag = (TagBinding)tags.getTag("CKSValue");
		String strCKS = calculator.getCksValue().toString();
		// The divider is 2 raised to the CKS value, printed as a plain integer: CKS 3 gives 8.
		String strDIV = String.format("%d",(long)Math.pow(2, calculator.getCksValue().intValue()));
		// For CKS 3 the value becomes _30_IIC_PCLK_DIV_8; the digit that follows the CKS value is
		// always a literal 0.
		String strValue = "_" + strCKS + "0_IIC_PCLK_DIV_" + strDIV;
		cksTag.setValue(strValue);
		
		TagBinding icbrlTag = (TagBinding)tags.getTag("ICBRL");
		// OR-ing with 0xE0 sets the top three bits before printing at least two upper-case hex
		// digits: an ICBRL of 0x0F gives EF, and 0x1F gives FF.
		strValue = String.format("%02X",calculator.getICBRLValue() | 0xE0);
		icbrlTag.setValue(strValue);
		
		TagBinding icbrhTag = (TagBinding)tags.getTag("ICBRH");
		// ICBRH is formatted the same way, so 0x05 gives E5.
		strValue = String.format("%02X",calculator.getICBRHValue() | 0xE0);
		icbrhTag.setValue(strValue);
	}
	
	@Override
	protected void refreshFastModeTag(IAllocatableTagSource tags) {
		// The fast mode tag is not refreshed here
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		// The FMPE tag is skipped
		if (binding.getId().equalsIgnoreCase("FMPE")) {
			// Returning before the parent call means FMPE gets none of the inherited tag setup.
			return;
		}
		
		super.initializeTag(tagSource, binding);
	}
}
