/*
 * Settings page for the G24 TRJ counter. It reuses the shared TRJ layout and then trims it: the
 * slow-mode button is removed, and the lblIntp label is hidden when the option source has no intp4
 * item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g24.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.trj.ui.AbstractTRJExtEvtCountComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class G24TRJComposite extends AbstractTRJExtEvtCountComposite {

	/**
     * This is the default constructor.
     * 
     * @param parent
     *            the parent composite
     * @param style
     *            the style
     */
	public G24TRJComposite(final Composite parent, final int style) {
		super(parent, style);
	}
	protected void initializeUI() {
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		
		// The option source is fetched before the parent builds the UI, but it is read only after
		// that call, together with btnSlow and lblIntp.
		super.initializeUI();
		btnSlow.dispose();
		   if(optionSource.getOption("EventInput").getItem("intp4") == null)
		   {
			   lblIntp.setVisible(false);
		   }
	}
}
