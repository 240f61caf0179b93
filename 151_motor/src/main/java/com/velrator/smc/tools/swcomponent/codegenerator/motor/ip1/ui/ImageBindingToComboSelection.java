/*
 * Shows one of two locale-specific plugin images in a label according to the option's selection.
 * It swaps the image on each selection change and drops the listener when the label is disposed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.Locale;

import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.ResourceManager;

public class ImageBindingToComboSelection {

	private IOption option;
	private Label label;
	 /**
	  * Read once per instance; a later change of default locale is not seen.
	  */
	 private boolean isJa = "ja".equals(Locale.getDefault().getLanguage());
	
	public ImageBindingToComboSelection(IOption option, Label label){
		this.option = option;
		this.label = label;
		option.addSelectionListener(optionSelectionListener);
		label.addDisposeListener(e -> option.removeSelectionListener(optionSelectionListener));
		updatePic();
	}
	
	private void updatePic (){
		// A Japanese default locale picks the "_jp.jpg" variant; any other language picks
		// "_en.jpg".
		String picLan = (isJa)? "_jp.jpg":"_en.jpg";
		// Only the id "Mode1" selects the PhaseCount1 image; every other id gets PhaseCount4.
		if (option.getSelection().getId().equals("Mode1")){
			String picName = "resource/icons/PhaseCount1" + picLan;
			label.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor", picName));
		}else{
			String picName = "resource/icons/PhaseCount4" + picLan;
			 label.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor", picName));
		}
	}
	
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener(){

		@Override
		public void selectionChanged(OptionSelectionEvent paramSelectionEvent) {
			updatePic();
		}
		
	};
}
