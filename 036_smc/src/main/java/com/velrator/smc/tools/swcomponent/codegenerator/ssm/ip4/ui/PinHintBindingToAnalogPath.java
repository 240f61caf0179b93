/*
 * Keeps an SWT label's pin hint in step with one option's selection. The label is shown with a
 * channel-specific message for certain analog-path items and hidden for all others. The
 * constructor draws the label once and then subscribes to option changes and label disposal. Each
 * selection change redraws the label through the label's display. Disposing the label calls
 * disconnect, which unsubscribes both listeners and drops both references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class PinHintBindingToAnalogPath {

	protected Label label;
	protected IOption option;

	public PinHintBindingToAnalogPath(Label label, IOption option) {
		this.label = label;
		this.option = option;
		refreshVisible();
		installListeners();
	}

	protected void refreshVisible() {
		String itemId = option.getSelection().getId();
		// The channel number comes from the option's peer allocatable at Level0 and fills both
		// message templates.
		String chanNo = option.getPeers().getAllocatable().getChannel(ChannelLevel.Level0); 
		if ("ANx-Px".equals(itemId)) {
			String optId = option.getId();
			// Takes the final character of the option id as the pin digit. For example, channel
			// "1" and an id ending in "3" put "103" in place of "xxx".
			String pinNo = optId.substring(optId.length()-1, optId.length());
			label.setVisible(true);
			label.setText(Messages.hintANxpin.replace("xxx", chanNo+"0"+pinNo));
		} else if ("-ANxPx".equals(itemId)
				|| "ANxANxPx".equals(itemId)
				|| "PxANxPx".equals(itemId)) {
			label.setVisible(true);
			// String.replace swaps every "x" in the template for the channel number, not just the
			// first.
			label.setText(Messages.hintPGAVSSpin.replace("x",chanNo));
		} else {
			label.setVisible(false);
		}
	}
	
	public void disconnect() {
		unstallListeners();
		// After this the binding holds no label or option, so refreshVisible cannot run again.
		label = null;
		option = null;
	}

	private void installListeners() {
		option.addSelectionListener(optionSelectionListener);
		label.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners() {
		option.removeSelectionListener(optionSelectionListener);
		label.removeDisposeListener(disposeListener);
	}
	
	protected OptionSelectionListener optionSelectionListener = new OptionSelectionListener();
	@SuppressWarnings("unused")
	private class OptionSelectionListener implements IOptionSelectionListener {
		
		public void selectionChanged(OptionSelectionEvent event) {	
			synRefreshEnable();
		}
	}
		
	private void synRefreshEnable() {
		// syncExec runs the refresh on the label's UI thread and blocks the caller until it
		// finishes.
		label.getDisplay().syncExec(()->refreshVisible());
	}
	
	/**
	 * Disposal of the label triggers disconnect, so the option stops calling back into a disposed
	 * widget.
	 */
	private DisposeListener disposeListener = e ->	disconnect();
}
