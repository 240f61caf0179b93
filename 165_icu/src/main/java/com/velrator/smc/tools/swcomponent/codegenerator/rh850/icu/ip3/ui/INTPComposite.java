/*
 * Fills the inherited option fields for one external interrupt (INTP) channel and binds the
 * inherited widgets to them. initializeOption looks up six options by the ids in IP3Constants.
 * initializeUI dereferences those options, so it must run after initializeOption. It titles the
 * group with the channel through NLS.bind and pairs each label and combo with the same option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip3.IP3Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;

/**
 * <p>
 * Setting INTP# interface
 * </p>
 */
@SuppressWarnings("nls")
public class INTPComposite extends IP3Composite {

	public INTPComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		// The adapter is used without a check. A null result fails at the first getOption call.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		// If getOption returns null for the enable or noise-filter id, the getItem calls in
		// initializeUI fail.
		optINTP = options.getOption(IP3Constants.OPTION_ENABLE_INTP);
		optINTPType = options.getOption(IP3Constants.OPTION_INTP_DETECTION_TYPE);
		optPriority = options.getOption(IP3Constants.OPTION_INTP_PRIORITY);
		optDigitalNoise = options.getOption(IP3Constants.OPTION_DIGITAL_NOISE);
		optNumSampl = options.getOption(IP3Constants.OPTION_NUM_SAMPLING);
		optSamplFreq = options.getOption(IP3Constants.OPTION_SAMPLING_FREQ);
	}

	@Override
	protected void initializeUI() {

		String irqChan = getAllocatable().getChannel(ChannelLevel.Level1);

		// NLS.bind fills irqChan into the message's first argument placeholder.
		grpIntpnSetting.setText(NLS.bind(MessagesIP3UI.grpINTPSetting, irqChan));

		// grpIntpnSetting
		new CheckButtonBindingItem(btnIntpn, optINTP.getItem(IP3Constants.ITEM_ENABLE));

		// lblDetectType and comboDetectType
		new LabelBindingOption(lblDetectType, optINTPType);
		new ComboBindingOption(comboDetectType, optINTPType);

		// lblPriority and comboPriority
		new LabelBindingOption(lblPriority, optPriority);
		new ComboBindingOption(comboPriority, optPriority);

		// btnEnableDNF
		new CheckButtonBindingItem(btnEnableDNF, optDigitalNoise.getItem(IP3Constants.ITEM_ENABLE));

		// lblNumSampl and comboNumSampl
		new LabelBindingOption(lblNumSampl, optNumSampl);
		new ComboBindingOption(comboNumSampl, optNumSampl);

		// lblSamplFreq and comboSamplFreq
		new LabelBindingOption(lblSamplFreq, optSamplFreq);
		new ComboBindingOption(comboSamplFreq, optSamplFreq);
	}
}
