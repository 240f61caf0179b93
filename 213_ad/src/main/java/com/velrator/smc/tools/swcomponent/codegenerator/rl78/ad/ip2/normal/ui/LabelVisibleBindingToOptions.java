/*
 * Keeps an SWT label's visibility in step with two options: the label is shown when option1's
 * selected id is in items1 or option2's selected id is in items2. The constructor sets visibility
 * once, then listens to both options and to the label's disposal. Each selection change reruns the
 * check on the display thread, and disposing the label or calling disconnect removes the listeners
 * and drops the references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.normal.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelVisibleBindingToOptions {

	private Label label;
	private IOption option1;
	private IOption option2;

	private List<String> itemIds1 = new ArrayList<String>();
	private List<String> itemIds2 = new ArrayList<String>();

	public LabelVisibleBindingToOptions(Label lbl, IOption opt1,
			String[] items1, IOption opt2, String[] items2) {
		this.label = lbl;
		this.option1 = opt1;
		this.option2 = opt2;

		// Arrays.asList wraps the given arrays, so these lists are fixed-size and reflect later
		// writes to those arrays.
		this.itemIds1 = Arrays.asList(items1);
		this.itemIds2 = Arrays.asList(items2);

		refreshVisible();
		installListeners();
	}

	private void refreshVisible() {
		boolean visible = itemIds1.contains(option1.getSelection().getId())
				|| itemIds2.contains(option2.getSelection().getId());
		label.setVisible(visible);
	}

	public void disconnect() {
		unstallListeners();

		this.label = null;
		this.option1 = null;
		this.option2 = null;
	}

	private void installListeners() {
		option1.addSelectionListener(optionSelectionListener);
		option2.addSelectionListener(optionSelectionListener);
		label.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		option1.removeSelectionListener(optionSelectionListener);
		option2.removeSelectionListener(optionSelectionListener);
		label.removeDisposeListener(disposeListener);
	}

	/**
	 * Field initializers run before the constructor body, so installListeners never registers a
	 * null listener.
	 */
	private DisposeListener disposeListener = new DisposeListener() {
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshSelection();
		}
	};

	/**
	 * syncExec runs the refresh on the label's UI thread and blocks the notifying thread until it
	 * finishes, because widgets may only be touched from that thread.
	 */
	protected void synRefreshSelection() {
		label.getDisplay().syncExec(new Runnable() {
			public void run() {
				refreshVisible();
			}
		});
	}
}
