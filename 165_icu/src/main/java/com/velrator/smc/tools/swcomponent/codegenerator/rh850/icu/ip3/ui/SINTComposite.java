/*
 * Adapts the shared interrupt grid to a software interrupt channel, keeping only the enable check
 * box and the priority label and combo. Options are read from the allocatable's option source, and
 * the other widgets are disposed before binding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;

public class SINTComposite extends IP3Composite {

	public SINTComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		IAllocatableOptionSource options = 
			getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optINTP = options.getOption("enableSINT");
		optPriority = options.getOption("sintPriority");
		
		// Disposes widgets built by the IP3Composite constructor, so this must run after
		// construction; the two unnamed filler labels are not disposed and move into the first row
		// after comboPriority.
		lblDetectType.dispose();
		comboDetectType.dispose();
		btnEnableDNF.dispose();
		lblDNF1.dispose();
		lblDNF2.dispose();
		lblDNF3.dispose();
		lblDNF4.dispose();
		lblNumSampl.dispose();
		comboNumSampl.dispose();
		lblSamplFreq.dispose();
		comboSamplFreq.dispose();
		
	}

	@Override
	protected void initializeUI() {
		String irqChan = getAllocatable().getChannel(ChannelLevel.Level1);
		// The group title is the grpSINTSetting pattern with the Level1 channel bound as its
		// argument.
		grpIntpnSetting.setText(NLS.bind(MessagesIP3UI.grpSINTSetting, irqChan));

		// The check box is bound to the "enable" item of the enableSINT option, not to the option
		// itself.
		new CheckButtonBindingItem(btnIntpn, optINTP.getItem("enable"));
		new LabelBindingOption(lblPriority, optPriority);
		new ComboBindingOption(comboPriority, optPriority);
	}
}
