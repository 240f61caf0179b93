/*
 * Adapts the 65N bus component: it reuses the 65N setting and binding ids and supplies its own
 * page, child item type and templates. It also adjusts tags from the project's pin information.
 * initialize records whether a BCLK pin function exists, which initializeTag uses to drop the EXBE
 * binding. Code setup first rewrites chip-select tags on 100-pin packages, then registers header,
 * body and user templates in that order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx230;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.BUSESPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.BUSConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.BusesItem;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx230.ui.RX230BUSESCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n.RX65NBUSES;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX230BUSES extends RX65NBUSES {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX230BUSESCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.rx65n";
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.rx65n";
	}

	/**
	 * True when the pin table has no BCLK function; set in initialize after the parent has run, so
	 * it reads false until then.
	 */
	protected boolean noExtBus;

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		noExtBus = Constants.getPinInfoEntry(getProject()).getFun("BCLK") == null; //$NON-NLS-1$
	}

	@Override
	protected void initializeCode(final AllocatableCodeSource codeSource) {
		checkTagBindings();		
		// Only on 100-pin packages are the CS0 to CS3 tags rewritten; each call names the port-C
		// pin and the two candidate values.
		if (getPlatform().getPinCount() == 100) {
			modifyPinOutput(0, "PC7", "_01_BSC_CS0E_PC7", "_10_BSC_CS4E_P24");
			modifyPinOutput(1, "PC6", "_02_BSC_CS1E_PC6", "_20_BSC_CS5E_P25");
			modifyPinOutput(2, "PC5", "_40_BSC_CS6E_PC5", "_04_BSC_CS2E_P26");
			modifyPinOutput(3, "PC4", "_80_BSC_CS7E_PC4", "_08_BSC_CS3E_P27");
		}
		// Configurations

		ICode code = new BUSConfigurationCHeadCode(this);
		code.setTempleate(BUSESPlugin.getEntry("resource/template/RX230/bsc.h")); //$NON-NLS-1$
		codeSource.addCode(code);
		// Configurations
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(BUSESPlugin.getEntry("resource/template/RX230/bsc.c")); //$NON-NLS-1$
		codeSource.addCode(code);
		// User Code
		code = new ConfigurationCUserCode(this);
		code.setTempleate(BUSESPlugin.getEntry("resource/template/RX230/bsc_user.c")); //$NON-NLS-1$
		codeSource.addCode(code);
	}

	@Override
	protected AllocatableTagSource initializeTags() {
		AllocatableTagSource tagSource = super.initializeTags();
		TagBinding binding = new TagBinding();
		binding.setId("pinno");
		binding.setKey("pinno");
		// For a 100-pin platform the pinno value is the string 100.
		binding.setValue(String.valueOf(getPlatform().getPinCount()));
		binding.setCondition(new TrueCondition());
		tagSource.addBinding(binding);
		return tagSource;
	}

	protected void initializeTag(final AllocatableTagSource tagSource, final TagBinding binding) {
		// Without a BCLK function, the EXBE binding is dropped instead of added.
		if (noExtBus && "EXBE".equals(binding.getId())) { //$NON-NLS-1$
			return;
		}
		if ("ALEOE".equals(binding.getId())) { //$NON-NLS-1$
			// ALEOE is still added, but with this fixed value in place of the one it came with.
			binding.setValue("_04_BSC_ALEOE_P54"); //$NON-NLS-1$
		}
		tagSource.addBinding(binding);
	}

	/**
	 * If chip select index is used and CS<index># is allocated, sets reg_CS<index>Eenable to value
	 * when the pin equals key, else to other; with no allocation the tag is left unchanged.
	 * Example: index 2 on PC5 gives _40_BSC_CS6E_PC5, on another pin _04_BSC_CS2E_P26. Unused chip
	 * selects disable reg_CS<index>Edisabled instead.
	 */
	private void modifyPinOutput(int index, String key, String value, String other) {
		IOption csxEnable = options.getOption("usecs" + index);
		boolean inusedCS = csxEnable.isActive("check");
		if (index == 0) {
			// CS0 counts as used only when its check is on and the on-chip ROM setting is disable
			// as well.
			inusedCS = inusedCS && options.getOption("onchipRomSetting").isActive("disable");
		}
		if (inusedCS) {
			String allocatedNum = getAllocatedPinNum("CS" + index + "#");
			if (allocatedNum != null) {
				TagBinding tag = (TagBinding) tags.getTag("reg_CS" + index + "Eenable");
				if (allocatedNum.equals(key)) {
					tag.setValue(value);
				} else {
					tag.setValue(other);
				}
			}
		} else {
			TagBinding tag = (TagBinding) tags.getTag("reg_CS" + index + "Edisabled");
			tag.setEnable(false);
		}
	}

	@Override
	protected void addBusChildren() {
		// Indices 0 to 3 only; a chip select whose CS<i># function is absent from the pin table
		// gets no child.
		for (int i = 0; i < 4; i++) {
			if (Constants.getPinInfoEntry(getProject()).getFun("CS" + i + "#") != null) {
				addChild(Integer.toString(i));
			}
		}
	}

	@Override
	protected void addChild(String index) {
		BusesItem item = new RX230BUSESItem();
		// The index string becomes the item's first-level channel, for example 2 for CS2.
		item.setChannel(ChannelLevel.Level1, index);
		addChild(item);
	}

	@Override
	protected void maskExtBusOption(final AllocatableOptionSource optionSource) {
		// The WRBC1 option stays available only if the pin table offers WR1#.
		if (Constants.getPinInfoEntry(getProject()).getFun("WR1#") == null) {
			Constants.maskOptions(optionSource, "WRBC1");
		}
	}
}
