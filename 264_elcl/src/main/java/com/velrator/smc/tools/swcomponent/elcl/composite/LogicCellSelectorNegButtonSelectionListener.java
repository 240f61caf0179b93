package com.velrator.smc.tools.swcomponent.elcl.composite;

import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.SelectorModel;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * <p>A derivation class of {@link LogicCellNegButtonSelectionListener} whose main
 * responsibility is to listen to the selection event from the logic cell "selector"
 * negative logic button.</p>
 * @see LogicCellNegButtonSelectionListener
 *
 */
public class LogicCellSelectorNegButtonSelectionListener extends
		LogicCellNegButtonSelectionListener {

	/**
	 * The default constructor
	 */
	public LogicCellSelectorNegButtonSelectionListener(){}
	
	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.elcl.composite.LogicCellNegButtonSelectionListener#LogicCellNegButtonSelectionListener(org.eclipse.swt.widgets.Button, org.eclipse.swt.widgets.Composite, com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel)
	 */
	public LogicCellSelectorNegButtonSelectionListener(Button button,
			Composite drawBoardComposite, LogicDeviceModel selectedModel) {
		super(button, drawBoardComposite, selectedModel);
		// The button starts out showing the model's current selector polarity; for other kinds its
		// state is left as it is.
		if(selectedModel instanceof SelectorModel) {
			button.setSelection(((SelectorModel)selectedModel).isSelectorNeg());
		}
	}
	
	@Override
	public void widgetSelected(SelectionEvent e) {
		// Clicks on a model that is not a selector are ignored, and no notification is sent.
		if(super.button.getSelection()) {
			if(!(super.selectedModel instanceof SelectorModel)) {
				return;
			}
			((SelectorModel)super.selectedModel).setSelectorNeg(true);
		} else {
			if(!(super.selectedModel instanceof SelectorModel)) {
				return;
			}
			((SelectorModel)super.selectedModel).setSelectorNeg(false);
		}
		// Listeners are notified only after the polarity flag has been stored.
		this.selectedModel.awakeChildNeg("", null);
	}
}
