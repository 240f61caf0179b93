/*
 * Supplies the upper limit for a CKO divider combo's error binding, taken from the selected supply
 * voltage option: "8" at 2.7 or above and "4" below.
 */
package com.velrator.smc.rx.clocks.rx111;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.ui.ComboErrorBindingDynamic2Range;

import javafx.scene.control.ComboBox;
import javafx.scene.image.ImageView;

public class ComboErrorBindingCkoDivRX11x
	extends ComboErrorBindingDynamic2Range
{
	public ComboErrorBindingCkoDivRX11x(ComboBox<String> combo, ImageView decoration, Option option)
	{
		super(combo, decoration, option);
	}

	@Override
	protected String getRangeMax()
	{
		// With no voltage option bound, the wider limit "8" is used.
		if (optVcc != null)
		{
			// The selection text is parsed as a number; for example "3.3" gives 3.3 >= 2.7, so the
			// limit is "8", while "2.5" gives "4".
			Double vcc = Double.valueOf(optVcc.getSelection().getValue());

			if (vcc >= 2.7)
				return "8";
			else
				return "4";
		}
		else
		{
			// Not bind Vcc, use max available range
			return "8";
		}
	}
}
