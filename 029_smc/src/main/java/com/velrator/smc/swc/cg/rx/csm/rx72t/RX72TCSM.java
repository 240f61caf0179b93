/*
 * Initializes the RX72T continuous scan mode options by giving each S12AD channel's sampling
 * option, and the DSH_Sampling option, a default and current input of "0.54". It then applies the
 * inherited voltage item naming and amplifier input issue checker. It does not call the parent's
 * initializeOptionSource.
 */
package com.velrator.smc.swc.cg.rx.csm.rx72t;

import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx66t.RX66TCSM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * 
 * Continuous scan mode for RX72T; sets the default sampling times
 * 
 */
public class RX72TCSM extends RX66TCSM {
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// s12adChaninfor is inherited; channels that share a sampling ID set the same option again
		// with the same value.
		for (int i = 0; i < s12adChaninfor.size(); i++) {
			String id = s12adChaninfor.get(i).getSamplingID() + "_Sampling";
			setDefautSamplingTime(optionSource, id, "0.54");
		}
		// set default input sampling
		String id = "DSH_Sampling";
		setDefautSamplingTime(optionSource, id, "0.54");
		setSDFVoltItemName(optionSource);
		updateAmpInputIssueChecker(optionSource);
	}

	/**
	 * Options absent from the source are skipped; the item is looked up by the option's own id,
	 * and both the default and the current input are set so the value shows at once.
	 */
	private void setDefautSamplingTime(AllocatableOptionSource optionSource, String id, String value) {
		Option sampOption = optionSource.getOption(id);
		if (sampOption != null) {
			Item item = sampOption.getItem(id);
			item.setDefaultInput(value);
			item.setInput(value);
		}
	}

}
