/*
 * Shows a label only while the option's selected item id is in a given list, and writes that id
 * into the label text. A selection listener re-evaluates on the display thread, and disposing the
 * label detaches both listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelVisibleBindingToOptionItems {

	private Label label;
	private IOption opt;
	private List<String> itemIds = new ArrayList<String>();
	
	public LabelVisibleBindingToOptionItems(Label lbl, IOption opt,
			String[] items) {
		this.label = lbl;
		this.opt = opt;
		// Arrays.asList gives a fixed-size list view of the array, replacing the empty list the
		// field started with.
		this.itemIds = Arrays.asList(items);
		refreshVisible();
		installListeners();
	}

	private void refreshVisible(){
		// With items {"A","B"}, selecting "B" shows the label and selecting "C" hides it; the text
		// is rewritten in both cases, with "xxx" in the message becoming the selected id.
		boolean visible = itemIds.contains(opt.getSelection().getId());
		label.setText(Messages.DMACDTC_Config.replace("xxx", opt.getSelection().getId()));
		label.setVisible(visible);
	}

	public void disconnect(){
		unstallListeners();
		label = null;
		opt = null;
	}
	
	private void installListeners(){
		opt.addSelectionListener(optionSelectionListener);
		label.addDisposeListener(disposeListener);
	}

	private void unstallListeners(){
		opt.removeSelectionListener(optionSelectionListener);
		label.removeDisposeListener(disposeListener);
	}
	
	private DisposeListener disposeListener = new DisposeListener() {
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};
	
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
		
		public void selectionChanged(final OptionSelectionEvent event) {
			synRefreshSelection();			
		}
	};
	
	/**
	 * Runs refreshVisible on the label's display thread and waits for it, so selection events
	 * raised on another thread still update the widget safely in order.
	 */
	protected void synRefreshSelection(){
		label.getDisplay().syncExec(new Runnable() {
			public void run() {
				refreshVisible();
			}
		});
	}
	
}
