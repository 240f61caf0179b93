/*
 * Builds the RX231 CRC settings page on RX64MCRCComposite's widgets, binding the polynomial and
 * bit order combos, an editable initial value combo and the invert check box to their options.
 * initializeOption fetches the Poly, BitOrd, InitVal and Invert options from the allocatable and
 * has to run before initializeUI, which wraps each widget in a binding object using those fields.
 * Both deinitialize steps are left empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.InputableComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.rx64m.ui.RX64MCRCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

public class RX231CRCComposite extends RX64MCRCComposite {
	/**
	 * InitVal option, kept together with its InitVal item valInit so the initial value combo can
	 * bind to both.
	 */
	protected IOption optInit;
	
	public RX231CRCComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optPoly = options.getOption("Poly");
		optBitOrd = options.getOption("BitOrd");
		optInit = options.getOption("InitVal");
		valInit = (IDynamicItem) optInit.getItem("InitVal");
		optInvert = options.getOption("Invert");
	}

	@Override
	protected void deinitializeOption() {
		// Do-nothing
	}

	@Override
	protected void initializeUI() {
  		new ComboBindingOption(cmbPoly, optPoly);
  		new ComboBindingOption(cmbBitOrd, optBitOrd);
  		// The initial value combo is the only one bound to an item, valInit, as well as to its
  		// option.
  		new InputableComboBindingOption(cmbInitVal, optInit, valInit);
		// The check box binds to the Enable item of Invert, not to the option itself.
		new CheckButtonBindingItem(chkInvert, optInvert.getItem("Enable"));
	}

	@Override
	protected void deinitializeUI() {
		// Do-nothing
	}
}
