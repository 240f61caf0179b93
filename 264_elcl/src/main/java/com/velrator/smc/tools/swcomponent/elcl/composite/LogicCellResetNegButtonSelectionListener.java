package com.velrator.smc.tools.swcomponent.elcl.composite;

import com.velrator.smc.tools.swcomponent.elcl.gef.model.FlipFlopModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * <p>A derivation class of {@link LogicCellNegButtonSelectionListener} whose main
 * responsibility is to listen to the selection event from the logic cell "reset"
 * negative logic button.</p>
 * 
 * @see LogicCellNegButtonSelectionListener
 *
 */
public class LogicCellResetNegButtonSelectionListener extends
		LogicCellNegButtonSelectionListener {

	/**
	 * The default constructor
	 */
	public LogicCellResetNegButtonSelectionListener(){}
	
	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.elcl.composite.LogicCellNegButtonSelectionListener#LogicCellNegButtonSelectionListener(org.eclipse.swt.widgets.Button, org.eclipse.swt.widgets.Composite, com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel)
	 */
	public LogicCellResetNegButtonSelectionListener(Button button,
			Composite drawBoardComposite, LogicDeviceModel selectedModel) {
		super(button, drawBoardComposite, selectedModel);
		// The button starts out showing the model's current reset polarity; for other kinds its
		// state is left as it is.
		if(selectedModel instanceof FlipFlopModel) {
			button.setSelection(((FlipFlopModel)selectedModel).isResetNeg());
		}
	}
	
	@Override
	public void widgetSelected(SelectionEvent e) {
		// Clicks on a model that is not a flip-flop are ignored, and no notification is sent.
		if(super.button.getSelection()) {
			if(!(super.selectedModel instanceof FlipFlopModel)) {
				return;
			}
			((FlipFlopModel)super.selectedModel).setResetNeg(true);
		} else {
			if(!(super.selectedModel instanceof FlipFlopModel)) {
				return;
			}
			((FlipFlopModel)super.selectedModel).setResetNeg(false);
		}
		// Listeners are notified only after the polarity flag has been stored.
		this.selectedModel.awakeChildNeg("", null);
	}
}
