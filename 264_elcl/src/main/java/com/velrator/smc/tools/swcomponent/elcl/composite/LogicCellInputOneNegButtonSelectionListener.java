/*
 * Check-box listener that ties the button to the input-one negation flag of gate and selector
 * models. It syncs the button from the model at construction and writes the button's state back on
 * each click. It then asks the model to refresh its children's negation display.
 */
package com.velrator.smc.tools.swcomponent.elcl.composite;

import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceGateModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.SelectorModel;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class LogicCellInputOneNegButtonSelectionListener extends LogicCellNegButtonSelectionListener {

	public LogicCellInputOneNegButtonSelectionListener() {
		super();
	}
	
	/**
	 * Covers LogicDeviceGateModel and SelectorModel. The final return only skips the button update
	 * for other model types, since nothing follows it.
	 */
	public LogicCellInputOneNegButtonSelectionListener(Button button, Composite drawBoardComposite, LogicDeviceModel selectedModel) {
		super(button, drawBoardComposite, selectedModel);
		if(selectedModel instanceof LogicDeviceGateModel) {
			button.setSelection(((LogicDeviceGateModel)selectedModel).isInputOneNeg());
		} else if(selectedModel instanceof SelectorModel) {
			button.setSelection(((SelectorModel)selectedModel).isInputOneNeg());
		} else {
			return;
		}	
	}	
	
	/**
	 * Both branches use the same type dispatch, differing only in true or false. An unsupported
	 * model returns before awakeChildNeg, so no refresh happens without a change.
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {	
		if(button.getSelection() == true) {
			if(selectedModel instanceof LogicDeviceGateModel) {
				((LogicDeviceGateModel)selectedModel).setInputOneNeg(true);
			} else if(selectedModel instanceof SelectorModel) {
				((SelectorModel)selectedModel).setInputOneNeg(true);
			} else {
				return;
			}			
		} else {
			if(selectedModel instanceof LogicDeviceGateModel) {
				((LogicDeviceGateModel)selectedModel).setInputOneNeg(false);
			} else if(selectedModel instanceof SelectorModel) {
				((SelectorModel)selectedModel).setInputOneNeg(false);
			} else {
				return;
			}	
		}
		//Refresh the interface
		selectedModel.awakeChildNeg("", null); //$NON-NLS-1$
	} 
}
