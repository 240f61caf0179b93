/*
 * Groups a name binding and an enable binding for one label and option. Disconnect tests only the
 * text binding because the constructor creates both bindings or neither.
 */
package com.velrator.smc.tools.system.rx.page.binding;

import com.velrator.smc.tools.system.rx.model.service.OptionDao;

import org.eclipse.swt.widgets.Label;

public class LabelBindingOption {
	private LabelTextBindingToOptionName textBinding;
	private LabelEnableBindingToOptionEnable enableBinding;
	
	public LabelBindingOption(Label label, OptionDao option) {
		if(label == null || option == null) return;
		
		textBinding = new LabelTextBindingToOptionName(label, option);
		enableBinding = new LabelEnableBindingToOptionEnable(label, option);
	}
	
	public void disconnect(){
		if(textBinding != null) {
			textBinding.disconnect();
			enableBinding.disconnect();
		}
	}

}
