package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Label;

/**
 * Groups the text and enable bindings of one label and option so both connect and disconnect
 * together.
 */
public class LabelBindingOption {

	private LabelTextBindingToOptionName textBinding;
	private LabelEnableBindingToOptionEnable enableBinding;

	public LabelBindingOption(Label label, IOption option) {
		if (label == null || option == null) {
			return;
		}
		textBinding = new LabelTextBindingToOptionName(label, option);
		enableBinding = new LabelEnableBindingToOptionEnable(label, option);
	}

	public void disconnect() {
		if (textBinding != null) {
			textBinding.disconnect();
		}
		if (enableBinding != null) {
			enableBinding.disconnect();
		}
	}
}
