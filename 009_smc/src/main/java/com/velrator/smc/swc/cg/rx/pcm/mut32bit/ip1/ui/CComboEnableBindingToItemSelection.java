/*
 * Keeps a CCombo's enabled state and background in step with whether one option item is active.
 * The constructor sets both at once, then listens for option selection changes and for the combo's
 * disposal. Each selection change reruns the refresh on the UI thread. Disposing the combo frees
 * the current background colour and removes both listeners.
 */
package com.velrator.smc.swc.cg.rx.pcm.mut32bit.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;

public class CComboEnableBindingToItemSelection {
	protected CCombo ccombo;
	protected IItem item;
	private Color background;

	public CComboEnableBindingToItemSelection(CCombo ccombo, IItem item) {
		if (ccombo == null || item == null) {
			// With a null argument the fields stay null and no listener is added, so disconnect
			// later does nothing.
			return;
		}

		this.ccombo = ccombo;
		this.item = item;

		this.refreshEnable();
		this.installListeners();
	}

	protected void refreshEnable() {

		ccombo.setEnabled(item.getOption().isActive(item.getId()));
		// The previous colour is disposed only after the new one is set, so the combo never holds
		// a disposed colour while it is repainted.
		Color old = background;
		if (item.getOption().isActive(item.getId())) {
			background = new Color(ccombo.getDisplay(), new RGB(255, 255, 255));
		} else {
			background = new Color(ccombo.getDisplay(), new RGB(240, 240, 240));

		}
		ccombo.setBackground(background);
		if (old != null) {
			old.dispose();
		}
	}

	public void disconnect() {
		if (ccombo != null && item != null) {
			unstallListeners();
			ccombo = null;
			item = null;
		}
	}

	private void installListeners() {
		item.getOption().addSelectionListener(optionSelectionListener);
		ccombo.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		item.getOption().removeSelectionListener(optionSelectionListener);
		ccombo.removeDisposeListener(disposeListener);
	}

	private void synRefreshEnable() {
		// syncExec blocks the caller until the UI thread has run the refresh, so option changes
		// from another thread can still touch the widget.
		ccombo.getDisplay().syncExec(new Runnable() {
			public void run() {
				refreshEnable();
			}

		});
	}

	private DisposeListener disposeListener = new DisposeListener() {
		public void widgetDisposed(DisposeEvent e) {
			// The colour is freed here because only this binding creates and owns it.
			if (background != null) {
				background.dispose();
				background = null;
			}
			disconnect();
		}
	};

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

		public void selectionChanged(OptionSelectionEvent event) {

			synRefreshEnable();
		}
	};
}
