/*
 * Enables a label only while its option is enabled and the id of the option's selected item is one
 * of the ids given to the constructor. Option enable and selection events both trigger a recompute
 * on the UI thread through syncExec. Disposal of the label, or disconnect, removes all three
 * listeners.
 */
package com.velrator.smc.tools.system.rx.page.binding;

import com.velrator.smc.tools.system.rx.model.service.OptionDao;
import com.velrator.smc.tools.system.rx.model.service.listener.OptionEnableListener;
import com.velrator.smc.tools.system.rx.model.service.listener.OptionEvent;
import com.velrator.smc.tools.system.rx.model.service.listener.OptionSelectionListener;

import java.util.Arrays;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelEnableBindingToOptionSelections {
	protected Label label;
	protected OptionDao option;
	protected String[] validSelections;

	/**
	 * The varargs array is stored as passed. With no ids the array is empty, no selection matches,
	 * and the label stays disabled.
	 */
	public LabelEnableBindingToOptionSelections(Label label, OptionDao option,
			String ... selectionIds) {
		if (label == null || option == null || selectionIds == null) {
			return;
		}
		this.label = label;
		this.option = option;
		this.validSelections = selectionIds;
		refreshEnable();
		installListeners();
	}

	protected void refreshEnable() {
		// Example: ids {"a","b"}, selection "b" and an enabled option enable the label; selection
		// "c" or a disabled option disables it.
		boolean validSelection = Arrays.asList(validSelections).contains(option.getSelection().getId());
		label.setEnabled(option.getEnabled() && validSelection);
	}

	public void disconnect() {
		// validSelections is checked too because the constructor leaves every field null when any
		// argument is null.
		if (label == null || option == null || validSelections == null) {
			return;
		}

		unstallListeners();
		label = null;
		option = null;
		validSelections = null;
	}

	private void installListeners() {
		option.addEnableListener(optionEnableListener);
		option.addSelectionListener(optionSelectionListener);
		label.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		option.removeEnableListener(optionEnableListener);
		option.removeSelectionListener(optionSelectionListener);
		label.removeDisposeListener(disposeListener);
	}

	private void synRefreshEnable() {
		label.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshEnable();
			}
		});
	}

	// listeners
	private DisposeListener disposeListener = new DisposeListener() {
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private OptionEnableListener optionEnableListener = new OptionEnableListener() {
		@Override
		public void enableChanged(OptionEvent event) {
			synRefreshEnable();
		}
	};

	private OptionSelectionListener optionSelectionListener = new OptionSelectionListener() {
		@Override
		public void selectionChanged(OptionEvent event) {
			synRefreshEnable();
		}
	};
}
