/*
 * Supplies the display text for the trigger item. Input "1" or "2" picks one of two message
 * labels, and calculateInput stores that text as the item's actual input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class MspiTriggerValueCalculator  extends AbstractItemValueCalculator{

	protected String getText(){

		String returnText = "";
		IItem item = this.getItem();
		// A null input gives six spaces rather than an empty string.
		if(item.getInput()==null){
			returnText = "      ";
			return returnText;
		}
		String stringInput = item.getInput().trim();
		// The input is trimmed first, so " 1 " also selects the first label. Any input other than
		// "1" or "2" yields the empty string.
		if (stringInput.equals("1")) {
			returnText = Messages.optionHwTriggerLableView0;
		} else if (stringInput.equals("2")) {
			returnText = Messages.optionHwTriggerLableView1;
		}
		return returnText;
	}

	/**
	 * The actual input is replaced with the label text, not the raw "1" or "2".
	 */
	protected void calculateInput(){
		this.setActualInput(this.getText());
	}

	/**
	 * Both hooks do nothing in this class.
	 */
	protected void calculateRegisterValue() {}
	protected void calculateActualInput() {}
}
