/*
 * Binds the RX23W smart card SCI panel's widgets to their options, reusing the RX231 panel but
 * overriding its option lookup, UI bindings and GUI update.
 */
package com.velrator.smc.swc.cg.rx.scismartcard.rx23w.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx231.ui.RX231SCIComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class RX23WSCIComposite extends RX231SCIComposite {

	public RX23WSCIComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * The empty body means the inherited RX231 GUI update does nothing for this panel.
	 */
	@Override
	protected void updateRX231GUI() {
	}

	@Override
	protected void initializeOptionSpecific(
			IAllocatableOptionSource optionSource) {
		// initializeUISpecific reads optModulate and optSCK, so both must be set here before it
		// runs; the PinFunction option is kept in optSCK.
		optModulate = optionSource.getOption("Modulate");
		optSCK = optionSource.getOption("PinFunction");
	}

	@Override
	protected void initializeUISpecific() {
		// Each GSM radio button is bound only when optGSM offers the matching item; if an item is
		// missing, its button stays unbound.
		if(optGSM.getItem("GSMNomalMode")!=null)
			new RadioButtonBindingItem(rdoGSMNormalMode, optGSM.getItem("GSMNomalMode"));
		if(optGSM.getItem("GSMMode")!=null)
			new RadioButtonBindingItem(rdoGSM, optGSM.getItem("GSMMode"));

		new CheckButtonBindingItem(chkModulate,
				optModulate.getItem("Enable"));
		// The label and the combo are both bound to the same PinFunction option.
		new LabelBindingOption(lblPinFunction, optSCK);		
		new ComboBindingOption(cmbPinFunction, optSCK);
	}
}
