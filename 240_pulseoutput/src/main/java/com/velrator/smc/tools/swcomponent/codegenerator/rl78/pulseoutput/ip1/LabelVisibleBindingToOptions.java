/*
 * Keeps an SWT label visible only while both options have a selected item whose id is in that
 * option's id list. The constructor sets visibility once and then listens to selection changes on
 * both options and to the label's disposal. Disposing the label calls disconnect, which removes
 * those listeners and drops the references to the label and options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * label visible binding to options
 *
 */
public class LabelVisibleBindingToOptions {
	private Label label;
	private IOption option1;
	private IOption option2;
	
	private List<String> itemIds1 = new ArrayList<String>();
	private List<String> itemIds2 = new ArrayList<String>();
	
	public LabelVisibleBindingToOptions(Label lbl, IOption opt1, String[] itemIds1, IOption opt2, String[] itemIds2) {
		label = lbl;
		option1 = opt1;
		option2 = opt2;
		this.itemIds1 = Arrays.asList(itemIds1);
		this.itemIds2 = Arrays.asList(itemIds2);
		
		refreshVisible();
		
		installListeners();
	}
	
	private void refreshVisible() {
		// With id lists {"a"} and {"b"}, selections "a" and "c" hide the label, while "a" and "b"
		// show it.
		boolean visible = itemIds1.contains(option1.getSelection().getId()) && itemIds2.contains(option2.getSelection().getId());
		
		label.setVisible(visible);
	}
	
	/**
	 * dispose
	 */
	public void disconnect() {
		// Listeners are removed before the fields are set to null, because unstallListeners reads
		// those fields.
		unstallListeners();
		
		label = null;
		option1 = null;
		option2 = null;
	}
	
	/**
	 * install listeners
	 */
	private void installListeners() {
		option1.addSelectionListener(optionSelectionListener);
		
		option2.addSelectionListener(optionSelectionListener);
		
		label.addDisposeListener(disposeListener);
	}

	/**
	 * dis_install listeners
	 */
	private void unstallListeners() {
		option1.removeSelectionListener(optionSelectionListener);
		
		option2.removeSelectionListener(optionSelectionListener);
		
		label.removeDisposeListener(disposeListener);
	}

	/**
	 * dispose listener
	 */
	private DisposeListener disposeListener = new DisposeListener() {
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	/**
	 * option selection listener
	 */
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
		public void selectionChanged(OptionSelectionEvent e) {
			synRefreshSelection();
		}
	};
	
	protected void synRefreshSelection() {
		// syncExec runs the refresh on the label's display thread and blocks the notifying thread
		// until it ends, so a selection change on another thread still updates the widget.
		label.getDisplay().syncExec(new Runnable() {
			public void run() {
				refreshVisible();
			}
		});
	}
}
