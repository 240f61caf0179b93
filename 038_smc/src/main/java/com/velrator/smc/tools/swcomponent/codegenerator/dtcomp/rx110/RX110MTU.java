/*
 * An MTU that reuses RX113MTU and then, after the options are built, masks six input items on the
 * TgrU, TgrV and TgrW options. If an option or item does not exist, it is skipped.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx110;

import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx113.RX113MTU;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX110MTU extends RX113MTU {

	protected String[] maskingArray = new String[]{"In0Trough","In0Crest","In0Both","In1Trough","In1Crest","In1Both"};
	protected String[] selectedOptions = new String[]{"TgrU","TgrV", "TgrW"};

	/**
	 * Left empty: this class does its masking through maskingItems, called from initializeOptions.
	 */
	@Override
	protected void maskingRX110(Option option) {}
	
	protected void maskingItems(Option option) {

		for (String item : maskingArray) {
			// An item that is missing from this option is skipped instead of failing.
			if (option.getItem(item) != null) {
				option.getItem(item).setMasked(true);
			}
		}
		
	}
	
	@Override
	protected AllocatableOptionSource initializeOptions() {
		// The superclass must build every option first, so that the masking is applied on top of
		// it.
		AllocatableOptionSource source = super.initializeOptions();
		
		for (String opt : selectedOptions) {
			Option option = source.getOption(opt);

			if (option != null)  {
				maskingItems(option);
			}
		}
		
		return source;
	}

}
