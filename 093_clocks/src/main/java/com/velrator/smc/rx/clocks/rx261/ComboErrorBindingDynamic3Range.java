/*
 * Error decoration for divider combo boxes whose maximum depends on supply voltage across three
 * bands. Before the message is shown, the current maximum replaces the xxx placeholder in it.
 */
package com.velrator.smc.rx.clocks.rx261;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.ui.ComboErrorBindingDynamic;

import javafx.scene.control.ComboBox;
import javafx.scene.image.ImageView;

public class ComboErrorBindingDynamic3Range extends ComboErrorBindingDynamic{
	public ComboErrorBindingDynamic3Range(ComboBox<String> combo, ImageView decoration, Option option) {
		super(combo, decoration, option);
	}
	public ComboErrorBindingDynamic3Range(ComboBox<String> combo, ImageView decoration, Option option, String max1, String max2, String max3) {
		super(combo, decoration, option);
		maxRange1 = max1;
		maxRange2 = max2;
		maxRange3 = max3;
	}
	@Override
	protected void showDecoration(String message){
		super.showDecoration(message.replace("xxx", getRangeMax()));
	}
	@Override
	protected String getRangeMax(){
		// With no voltage option, the first limit applies. Otherwise 2.4 V and above uses
		// maxRange1, 2.0 V uses maxRange2 and 1.5 V uses maxRange3, so 64/48/4 yields 48 at 2.0 V.
		String max = maxRange1;
		if (optVcc != null){
			Double vcc = Double.valueOf(optVcc.getSelection().getValue());
			if (vcc < 1.8){
				max = maxRange3;
			}else if (vcc < 2.4){
				max = maxRange2;
			}
		}
		return max;
	}
}
