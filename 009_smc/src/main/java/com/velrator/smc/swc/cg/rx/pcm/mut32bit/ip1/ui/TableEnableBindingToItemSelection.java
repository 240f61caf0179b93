/*
 * Keeps a Table's enabled state, body background and header background in step with whether one
 * option item is active. Refresh runs once at construction and again on the UI thread for each
 * option selection change. Each of the two colours is created the first time it is needed and
 * reused after that. Both colours are freed when the table is disposed.
 */
package com.velrator.smc.swc.cg.rx.pcm.mut32bit.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Table;

public class TableEnableBindingToItemSelection {
	protected Table table;
	protected IItem item;
	private Color activeBackground;
	private Color inactiveBackground;

	public TableEnableBindingToItemSelection(Table table, IItem item) {
		if (table == null || item == null) {
			// Null input leaves the binding inert, with no listeners added.
			return;
		}

		this.table = table;
		this.item = item;

		this.refreshEnable();
		this.installListeners();
	}

	protected void refreshEnable() {

		table.setEnabled(item.getOption().isActive(item.getId()));

		if (item.getOption().isActive(item.getId())) {

			// Created once and reused, so repeated refreshes do not allocate a new Color each
			// time.
			if (activeBackground == null) {
				activeBackground = new Color(table.getDisplay(), new RGB(255, 255, 255));
			}
			table.setBackground(activeBackground);

			// The header is coloured too, so it matches the body in both states.
			table.setHeaderBackground(activeBackground);

		} else {
			if (inactiveBackground == null) {
				inactiveBackground = new Color(table.getDisplay(), new RGB(240, 240, 240));
			}
			table.setBackground(inactiveBackground);
			table.setHeaderBackground(inactiveBackground);
		}
	}

	public void disconnect() {
		if (table != null && item != null) {
			unstallListeners();
			table = null;
			item = null;
		}
	}

	private void installListeners() {
		item.getOption().addSelectionListener(optionSelectionListener);
		table.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		item.getOption().removeSelectionListener(optionSelectionListener);
		table.removeDisposeListener(disposeListener);
	}

	private void synRefreshEnable() {
		// syncExec runs the refresh on the table's UI thread and blocks until it finishes.
		table.getDisplay().syncExec(new Runnable() {
			public void run() {
				refreshEnable();
			}

		});
	}

	private DisposeListener disposeListener = new DisposeListener() {
		public void widgetDisposed(DisposeEvent e) {
			// disconnect removes the listeners first, and only then are the owned colours freed
			// and their fields cleared.
			disconnect();
			if (activeBackground != null) {
				activeBackground.dispose();
				activeBackground = null;
			}
			if (inactiveBackground != null) {
				inactiveBackground.dispose();
				inactiveBackground = null;
			}
		}
	};

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

		public void selectionChanged(OptionSelectionEvent event) {

			synRefreshEnable();
		}
	};
}
