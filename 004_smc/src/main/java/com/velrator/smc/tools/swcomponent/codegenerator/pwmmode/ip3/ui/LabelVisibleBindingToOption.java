/*
 * Shows a label only while an option's current selection id is one of a given list. For the ids
 * "CasTpu2" and "CasTpu5" it also rewrites the label text from a shared message. Listeners follow
 * the same lifecycle as the item-based binding: an initial refresh, then registration, a
 * display-thread refresh on each selection change, and teardown when the label is disposed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelVisibleBindingToOption {
	private Label label;
	private IOption option;
	private List<String> itemIds = new ArrayList<String>();
	
	public LabelVisibleBindingToOption(Label targetLabel, IOption targetOption, String[] itemIdArray) {
		label = targetLabel;
		option = targetOption;
		// Replaces the initial ArrayList with a fixed-size list view over the caller's array.
		itemIds = Arrays.asList(itemIdArray);
		
		refreshVisible();
		installListeners();
	}
	
	private void refreshVisible() {
		String selectionId = option.getSelection().getId();
		// Matching uses exact, case-sensitive string equality on the id.
		boolean visible = itemIds.contains(selectionId);
		
		// Hot Track
		if (visible) {
			// Text is rewritten only while visible, and only for these two ids; other visible ids
			// keep whatever text the label already had. For example, "CasTpu5" yields the message
			// with "MTU2" replaced by "TPU5".
			if (selectionId.equals("CasTpu2")) {
				label.setText(Messages.textHotTrackCascade.replace("MTU2", "TPU2"));
			} else if (selectionId.equals("CasTpu5")) {
				label.setText(Messages.textHotTrackCascade.replace("MTU2", "TPU5"));
			}
		}
		
		label.setVisible(visible);
	}

	public void disconnect() {
		// Unregistering needs both fields, so it has to come before they are cleared.
		unstallListeners();
		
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
	
	private DisposeListener disposeListener = new DisposeListener(){
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener(){
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshSelection();
		}
	};
	
	protected void synRefreshSelection() {
		label.getDisplay().syncExec(new Runnable(){
			public void run() {
				refreshVisible();
			}});
	}
}
