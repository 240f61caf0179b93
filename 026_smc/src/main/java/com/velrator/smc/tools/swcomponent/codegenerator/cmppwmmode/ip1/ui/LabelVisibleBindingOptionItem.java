package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1.ui;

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
 * This class Implemented the binding between the Labels and Options. The
 * visible of the Labels can be set by the selection of given option.
 * 
 */
public class LabelVisibleBindingOptionItem {

	/**
	 * the Label which needs to refresh by the selection of option.
	 */
	protected Label label;

	/**
	 * the option which controls the visible of controls
	 */
	protected IOption option;

	/**
	 * the ids of the option items for which the label is visible
	 */
	protected List<String> itemIds = new ArrayList<String>();

	/**
	 * the listener to listen option selection changed . It will
	 * refresh the visible of the label by the changes of
	 * given options
	 */
	private IOptionSelectionListener optionSelectionListener;

	/**
	 * the listener which is to listen when the controls disposed . It
	 * will disconnect the binding
	 */
	private DisposeListener disposeListener;

	/**
	 * constructor with given resources
	 * 
	 * @param label
	 *            the labels
	 * @param option
	 *            the option which used to control the visible
	 * @param itemIds
	 *            the ids of the option items for which the label
	 *            is visible
	 */
	public LabelVisibleBindingOptionItem(Label label, IOption option,
			final String[] itemIds) {
		// With a null label or option nothing is bound and no listener is installed. Both fields
		// stay null and itemIds stays an empty list.
		if (option != null && label != null) {
			this.label = label;
			this.option = option;
			// Arrays.asList wraps the caller's array without copying it, so later writes to that
			// array change which items show the label. A null itemIds throws here.
			this.itemIds = Arrays.asList(itemIds);
			// initial the visible of the label
			refreshVisible();
			// install listeners
			installListeners();
		}
	}

	/**
	 * refresh the visible of related controls
	 */
	protected void refreshVisible() {
		String selectionId = option.getSelection().getId();
		// The label is visible only when the id of the selected item is in itemIds.
		label.setVisible(itemIds.contains(selectionId));
	}

	/**
	 * install listeners which listen the selection of option. It can
	 * refresh the visible of the label according to the changes of
	 * option.
	 */
	private void installListeners() {
		optionSelectionListener = new IOptionSelectionListener() {
			public void selectionChanged(
					OptionSelectionEvent event) {
				// syncExec runs the refresh on the label's UI thread and blocks the caller until
				// it finishes. This lets option changes from other threads update the label.
				synRefreshSelection();
			}
		};
		option.addSelectionListener(optionSelectionListener);

		// listener for to disconnect when dispose label
		disposeListener = new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				disconnect();
			}
		};
		label.addDisposeListener(disposeListener);
	}

	/**
	 * uninstall listeners
	 */
	private void unstallListeners() {
		option.removeSelectionListener(optionSelectionListener);
		label.removeDisposeListener(disposeListener);
	}

	/**
	 * update the SelectionUI
	 */
	private void synRefreshSelection() {
		label.getDisplay().syncExec(new Runnable() {
			public void run() {
				refreshVisible();
			}
		});
	}

	/**
	 * disconnect the binding
	 */
	private void disconnect() {
		// Listeners are removed before the fields are cleared, because unstallListeners needs both
		// references.
		unstallListeners();
		label = null;
		option = null;
	}

}
