/*
 * Shows an SWT label while at least one of the given items is the selected, active choice of its
 * option, and hides it otherwise. The constructor evaluates visibility once, then listens for
 * selection changes on each item's option and for disposal of the label. Disposing the label calls
 * disconnect, which removes the listeners and drops the references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelVisibleBindingToItems {
	
	protected Label label;
	protected IItem[] items;
	
	public LabelVisibleBindingToItems(Label label, IItem...items) {
		// With a null label or array the binding does nothing: no listeners are added, and
		// disconnect later does nothing either.
		if(null == label || null == items) {
			return;
		}
		this.label = label;
		this.items = items;
		refreshVisible();
		installListeners();
	}

	protected void refreshVisible() {
		boolean visible = false;
		// Null entries are skipped; if no item is active, or every entry is null, the label is
		// hidden.
		for (IItem i : items) {
			if (null == i) {
				continue;
			}
			IOption option = i.getOption();
			String selection = i.getId();
			if (true == option.isActive(selection)) {
				visible = true;
				break;
			}
		}
		label.setVisible(visible);
	}

	public void disconnect() {
		// The guard makes a second call harmless, for example an explicit disconnect after the
		// label has already been disposed.
		if(label != null && items != null) {
			unstallListeners();
			label = null;
			items = null;
		}
	}
	
	private void installListeners() {
		for (IItem i : items) {
			if (null == i) {
				continue;
			}
			i.getOption().addSelectionListener(optionSelectionListener);
		}

		label.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		for (IItem i : items) {
			if (null == i) {
				continue;
			}
			i.getOption().removeSelectionListener(optionSelectionListener);
		}

		label.removeDisposeListener(disposeListener);
	}
	
	private void synRefreshVisible() {
		// syncExec runs the refresh on the label's display thread and blocks the caller until it
		// finishes, so the widget is touched only from that thread.
		this.label.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshVisible();
			}
		});
	}
	
	/**
	 * Field initializers run before the constructor body, so both listeners exist by the time
	 * installListeners adds them.
	 */
	private DisposeListener disposeListener = new DisposeListener() {
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};
	
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
			@Override
			public void selectionChanged(OptionSelectionEvent event) {
				synRefreshVisible();
			}
	};
}
