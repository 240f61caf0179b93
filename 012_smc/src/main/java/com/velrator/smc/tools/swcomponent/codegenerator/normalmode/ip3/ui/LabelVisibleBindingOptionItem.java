/*
 * Shows an SWT label only while an option's selected item id is in a given list. It re-checks on
 * every selection change and drops its listeners when the label is disposed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3.ui;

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
 * Binds a label's visibility to the selected item of an option.
 * 
 */
public class LabelVisibleBindingOptionItem {
	protected Label label;
	protected IOption option;
	protected List<String> itemIds = new ArrayList<String>();
	private IOptionSelectionListener optionSelectionListener;
	private DisposeListener disposeListener;

	/**
	 * Constructor.
	 * 
	 * @param label
	 *            - Label
	 * @param option
	 *            - IOption
	 * @param itemIds
	 *            - option item ids
	 */
	public LabelVisibleBindingOptionItem(Label label, IOption option, String[] itemIds) {
		// With a null label or option the binding stays inert and registers nothing.
		if (option == null || label == null) {
			return;
		}
		this.label = label;
		this.option = option;
		// Arrays.asList wraps the caller's array, so later writes to that array change which ids
		// match.
		this.itemIds = Arrays.asList(itemIds);
		refreshVisible();
		installListeners();
	}

	/**
	 * Change label visible.
	 */
	protected void refreshVisible() {
		String selectionId = option.getSelection().getId();
		// Visible only on an exact, case-sensitive id match: with ids InR and InF, a selection of
		// InB hides the label.
		label.setVisible(itemIds.contains(selectionId));
	}

	/**
	 * Install listeners.
	 */
	private void installListeners() {
		optionSelectionListener = (OptionSelectionEvent event) -> { synRefreshSelection(); };
		option.addSelectionListener(optionSelectionListener);
		disposeListener = (DisposeEvent event) -> { disconnect(); };
		label.addDisposeListener(disposeListener);
	}

	/**
	 * Unstall listeners.
	 */
	private void unstallListeners() {
		option.removeSelectionListener(optionSelectionListener);
		label.removeDisposeListener(disposeListener);
	}

	/**
	 * Synchronize the refresh selection.
	 */
	private void synRefreshSelection() {
		// Moves to the label's display thread and waits, because option events may arrive on
		// another thread.
		label.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshVisible();
			}
		});
	}

	/**
	 * disconnect listeners and reset members.
	 */
	private void disconnect() {
		// Listeners are removed before the fields are nulled, since removal uses them.
		unstallListeners();
		label = null;
		option = null;
	}
}
