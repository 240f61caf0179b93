/*
 * Base allocatable for TAU event counting. It reports the shared IP1 setting ID and the TAU type,
 * and during option setup it masks a fixed set of items in the input-source option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * This class is for IP1: For TAU function.
 * 
 */
public abstract class AbstractExtEvtCount extends EditorGeneratedAllcatable {

	/**
	 * These values equal IP1Constants.ITEM_ELC_INPUT and ITEM_TI03, the item IDs that are masked
	 * in the InputSrc option.
	 */
	private String[] maskedInputSource = {"ELCInput", "TI03"};

	/**
	 * {@inheritDoc}
	 */
	protected String getSettingId() {
		return IP1Constants.IP1_SETTING_ID;
	}

	@Override
	public String getType() {
		return IP1Constants.TYPE_TAU;
	}

	/**
	 * {@inheritDoc}
	 */
	protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
		maskInputSource(optionSource);
	}

	private void maskInputSource(AllocatableOptionSource optionSource) {
		Option optInputSource = optionSource.getOption(IP1Constants.OPTION_INPUT);
		// An absent InputSrc option, or an absent item inside it, is skipped, so option sets that
		// lack these entries are left unchanged.
		if (optInputSource == null) {
			return;
		}
		for (String itemId : maskedInputSource) {
			Item item = optInputSource.getItem(itemId);
			if (item != null) {
				item.setMasked(true);
			}
		}
	}
}
