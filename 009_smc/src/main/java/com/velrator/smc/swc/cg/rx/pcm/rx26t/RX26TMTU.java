/*
 * Sets up the RX26T MTU component on top of RX66TMTU. It reads templates from the RX26T folder,
 * makes the RX26T panel, and skips the package-dependent option masking. While the option source
 * is set up, options the device lacks are masked, and on channel 1 the Input item of TGRBFunction
 * is made available again.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx26t;

import com.velrator.smc.swc.cg.rx.pcm.rx26t.ui.RX26TMTUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx66t.RX66TMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX26TMTU extends RX66TMTU {

	public RX26TMTU() {
		super();
		templateFolder = "resource/template/RX26T/";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX26TMTUCompositeSource(this);
	}

	@Override
	protected void  maskPackageDiffereces(Option option) {		
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		String chanNo = getChannel(ChannelLevel.Level0);

		// Mask nonexist option
		maskNonexistOption(optionSource);

		// The unmasking comes after maskNonexistOption so that the masking cannot hide the item
		// again; if the option or the item is missing, nothing changes.
		if ("1".equals(chanNo)) {
			// unmask the Input item of TGRB function on channel 1
			Option opt = optionSource.getAnyOption("TGRBFunction");

			if (opt != null) {
				Item itm = opt.getAnyItem("Input");

				if (itm != null) {
					itm.setMasked(false);
				}
			}
		}
	}

}
