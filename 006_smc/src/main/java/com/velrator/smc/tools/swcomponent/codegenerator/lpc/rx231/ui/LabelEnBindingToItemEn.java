/*
 * Enables an SWT label only while two options each have a selected item whose id is in that
 * option's own id list. The constructor stores the label, options and lists, evaluates once, then
 * registers one shared selection listener on both options and a dispose listener on the label. Any
 * selection change re-evaluates on the label's display thread. Disposing the label calls
 * disconnect, which removes all three listeners and drops the references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelEnBindingToItemEn {
	private Label label;

	private IOption option1;

	private IOption option2;

	private List<String> itemIds1 = new ArrayList<String>();

	private List<String> itemIds2 = new ArrayList<String>();

	public LabelEnBindingToItemEn(Label lbl, IOption opt1, String[] items1,
			IOption opt2, String[] items2) {
		super();
		this.label = lbl;
		this.option1 = opt1;
		this.option2 = opt2;
		// Arrays.asList wraps the given arrays as fixed-size lists, replacing the empty lists from
		// the field initializers.
		this.itemIds1 = Arrays.asList(items1);
		this.itemIds2 = Arrays.asList(items2);

		// The state is computed before listening starts, so the label is correct even if no
		// selection ever changes.
		refreshEnable();
		installListeners();
	}

	private void refreshEnable() {
		// Both ids must match. For example, with lists {"Main"} and {"Mdl","Low"}, the selections
		// "Main" and "Low" enable the label, but "Main" and "High" disable it.
		boolean enable = itemIds1.contains(option1.getSelection().getId())
				&& itemIds2.contains(option2.getSelection().getId());
		label.setEnabled(enable);
	}

	public void disconnect() {
		unstallListeners();

		label = null;
		option1 = null;
		option2 = null;
	}

	private void installListeners() {
		this.option1.addSelectionListener(optionSelectionListener);
		this.option2.addSelectionListener(optionSelectionListener);
		label.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		this.option1.removeSelectionListener(optionSelectionListener);
		this.option2.removeSelectionListener(optionSelectionListener);
		label.removeDisposeListener(disposeListener);
	}

	/**
	 * Instance initializers like this one run before the constructor body, so installListeners
	 * never registers a null listener.
	 */
	private DisposeListener disposeListener = new DisposeListener() {

		@Override
		public void widgetDisposed(DisposeEvent e) {
			LabelEnBindingToItemEn.this.disconnect();
		}
	};

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshSelection();
		}
	};

	protected void synRefreshSelection() {
		// syncExec runs refreshEnable on the UI thread and blocks the notifying thread until it
		// finishes, because SWT widgets may only be touched on their display thread.
		label.getDisplay().syncExec(new Runnable() {

			@Override
			public void run() {
				refreshEnable();
			}
		});
	}
}
