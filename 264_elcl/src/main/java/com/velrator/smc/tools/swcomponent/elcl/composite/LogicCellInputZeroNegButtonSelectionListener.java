/*
 * Check-box listener for the input-zero negation flag, which four model types support: gate,
 * pass-through, selector and flip-flop. The button is initialized from the model's flag. Each
 * click writes the button state back through the matching setter and then triggers a negation
 * refresh on the model. To support a new model type, a branch must be added to both the
 * constructor and widgetSelected.
 */
package com.velrator.smc.tools.swcomponent.elcl.composite;

import com.velrator.smc.tools.swcomponent.elcl.gef.model.FlipFlopModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceGateModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.PassThroughModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.SelectorModel;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class LogicCellInputZeroNegButtonSelectionListener extends LogicCellNegButtonSelectionListener {

	public LogicCellInputZeroNegButtonSelectionListener() {
		super();
	}
	
	/**
	 * Tests the types in a fixed order and stops at the first match. For any other model the
	 * button is left as it was.
	 */
	public LogicCellInputZeroNegButtonSelectionListener(Button button, Composite drawBoardComposite, LogicDeviceModel selectedModel) {
		super(button, drawBoardComposite, selectedModel);
		
		if(selectedModel instanceof LogicDeviceGateModel) {
			button.setSelection(((LogicDeviceGateModel)selectedModel).isInputZeroNeg());
		} else if(selectedModel instanceof PassThroughModel) {
			button.setSelection(((PassThroughModel)selectedModel).isInputZeroNeg());
		} else if(selectedModel instanceof SelectorModel) {
			button.setSelection(((SelectorModel)selectedModel).isInputZeroNeg());
		} else if(selectedModel instanceof FlipFlopModel) {
			button.setSelection(((FlipFlopModel)selectedModel).isInputZeroNeg());
		} else {
			return;
		}	
	}	
	
	/**
	 * A button that is now selected sets the flag to true, and a cleared one sets it to false. If
	 * the model matches none of the four types, the method returns before awakeChildNeg, so the
	 * display is not refreshed for it.
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {	
		if(button.getSelection() == true) {			
			if(selectedModel instanceof LogicDeviceGateModel) {
				((LogicDeviceGateModel)selectedModel).setInputZeroNeg(true);
			} else if(selectedModel instanceof PassThroughModel) {
				((PassThroughModel)selectedModel).setInputZeroNeg(true);
			} else if(selectedModel instanceof SelectorModel) {
				((SelectorModel)selectedModel).setInputZeroNeg(true);
			} else if(selectedModel instanceof FlipFlopModel) {
				((FlipFlopModel)selectedModel).setInputZeroNeg(true);
			} else {
				return;
			}	
		} else {
			if(selectedModel instanceof LogicDeviceGateModel) {
				((LogicDeviceGateModel)selectedModel).setInputZeroNeg(false);
			} else if(selectedModel instanceof PassThroughModel) {
				((PassThroughModel)selectedModel).setInputZeroNeg(false);
			} else if(selectedModel instanceof SelectorModel) {
				((SelectorModel)selectedModel).setInputZeroNeg(false);
			} else if(selectedModel instanceof FlipFlopModel) {
				((FlipFlopModel)selectedModel).setInputZeroNeg(false);
			} else {
				return;
			}	
		}
		//Refresh the interface
		selectedModel.awakeChildNeg("", null); //$NON-NLS-1$
	} 
}
