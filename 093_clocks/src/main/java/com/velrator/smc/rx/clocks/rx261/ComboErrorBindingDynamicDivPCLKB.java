/*
 * Error decoration for the PCLKB divider with a voltage-dependent maximum: 32 at 1.8 V or above, 4
 * below, and 32 when there is no voltage option.
 */
package com.velrator.smc.rx.clocks.rx261;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.ui.ComboErrorBindingDynamic2Range;

import javafx.scene.control.ComboBox;
import javafx.scene.image.ImageView;

public class ComboErrorBindingDynamicDivPCLKB extends ComboErrorBindingDynamic2Range{
	public ComboErrorBindingDynamicDivPCLKB(ComboBox<String> combo, ImageView decoration, Option option) {
		super(combo, decoration, option);
	}
	@Override 
	protected String getRangeMax(){
		if (optVcc != null){
			// Double.valueOf throws NumberFormatException unless the selected voltage value is
			// numeric.
			Double vcc = Double.valueOf(optVcc.getSelection().getValue());
			if (vcc >= 1.8){
				return "32";
			}else{
				return "4";
			}
		}else{
			return "32";
		}		
	}
}
