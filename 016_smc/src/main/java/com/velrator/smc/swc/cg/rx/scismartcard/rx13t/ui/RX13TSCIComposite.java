/*
 * Hides the pin-related widgets and skips the pin function binding when pinCount is "32" and
 * chanNo is "1". optSCK is fetched only outside that case, and pinRelatedUI binds its label and
 * combo only then, so the three conditions must stay identical.
 */
package com.velrator.smc.swc.cg.rx.scismartcard.rx13t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx231.ui.RX231SCIComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class RX13TSCIComposite extends RX231SCIComposite{

	public RX13TSCIComposite(Composite parent, int style) {
		super(parent, style);
	}
	

	@Override
	protected void updateRX231GUI() {
		if(("32".equals(pinCount))&&("1".equals(chanNo))){
    		// The disposed widgets are the ones pinRelatedUI leaves unbound in this case.
    		rdoGSM.dispose();
    		cmbPinFunction.dispose();
    		lblPinFunction.dispose();
    	}
	}

	@Override
	protected void initializeOptionSpecific(IAllocatableOptionSource options) {
		optModulate = options.getOption("Modulate");
		if (!(("32".equals(pinCount))&&("1".equals(chanNo))))
			optSCK = options.getOption("PinFunction");
	}
	
	@Override
	protected void pinRelatedUI() {
		if (!(("32".equals(pinCount))&&("1".equals(chanNo))))
		{
			new LabelBindingOption(lblPinFunction, optSCK);
			new ComboBindingOption(cmbPinFunction, optSCK);
		}
	}
}
