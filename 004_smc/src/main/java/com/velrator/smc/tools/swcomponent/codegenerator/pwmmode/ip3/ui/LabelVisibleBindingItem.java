/*
 * Keeps an SWT label shown only while its item is active in the item's option. The constructor
 * sets the starting visibility and then registers listeners. Each option selection change
 * re-checks visibility on the display thread, and disposing the label detaches both listeners and
 * drops the references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelVisibleBindingItem {
	protected Label label;
	protected IItem item;
	
	public LabelVisibleBindingItem(Label targetLabel, IItem item) {
		this.label = targetLabel;
		this.item = item;
		
		// Sets the correct state before any selection event can arrive.
		refreshVisible();
		installListeners();
	}
	
	protected void refreshVisible() {
		boolean visible = item.getOption().isActive(item.getId());
		label.setVisible(visible);
	}

	public void disconnect() {
		// Must run before the fields are nulled, because unregistering reads both label and item.
		unstallListeners();
		
		label = null;
		item = null;
	}

	private void installListeners() {
		item.getOption().addSelectionListener(optionSelectionListener);
		label.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		item.getOption().removeSelectionListener(optionSelectionListener);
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
		// SWT widgets may only be touched on their display thread; syncExec runs the refresh there
		// and blocks the caller until it finishes.
		label.getDisplay().syncExec(new Runnable(){
			public void run() {
				refreshVisible();
			}});
	}
}
