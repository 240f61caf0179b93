/*
 * Ties a CLabel's enabled state and icon to whether one option item is active. The label's tooltip
 * picks the icon family, and the item's state picks the normal or disabled variant. After the
 * first refresh the binding reacts to option selection changes on the UI thread. It detaches
 * itself when the label is disposed.
 */
package com.velrator.smc.swc.cg.rx.pcm.mut32bit.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.wb.swt.ResourceManager;

public class CLabelBindingToItemSelection {
	private CLabel cLabel;
	private IItem item;

	public CLabelBindingToItemSelection(CLabel cLabel, IItem item) {
		if (cLabel == null || item == null) {
			// A null label or item leaves the binding inert, with no listeners and nothing to
			// disconnect.
			return;
		}
		this.cLabel = cLabel;
		this.item = item;

		refreshEnable();
		installListeners();
	}

	protected void refreshEnable() {
		cLabel.setEnabled(item.getOption().isActive(item.getId()));
		if (item.getOption().isActive(item.getId())) {
			// The tooltip must already be set, since a null tooltip would throw here. A tooltip
			// equal to Messages.addLink selects the add icon, and any other text selects the
			// delete icon.
			if (cLabel.getToolTipText().equals(Messages.addLink)) {
				cLabel.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode", "resource/icons/add.png"));

			} else {
				cLabel.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode", "resource/icons/delete.png"));

			}
		} else {
			// Same tooltip test as the active branch, but choosing the disabled icon variants.
			if (cLabel.getToolTipText().equals(Messages.addLink)) {
				cLabel.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode", "resource/icons/addDisable.png"));
			} else {
				cLabel.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode", "resource/icons/deleteDisable.png"));
			}
		}
	}

	public void disconnect() {
		// The null check makes a second call, such as one from the dispose listener after a manual
		// disconnect, a no-op.
		if (cLabel != null && item != null) {
			unstallListeners();

			cLabel = null;
			item = null;
		}
	}

	private void installListeners() {
		item.getOption().addSelectionListener(optionSelectionListener);
		cLabel.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		item.getOption().removeSelectionListener(optionSelectionListener);
		cLabel.removeDisposeListener(disposeListener);
	}

	private void synRefreshEnable() {
		// syncExec runs the refresh on the label's UI thread and waits for it.
		cLabel.getDisplay().syncExec(new Runnable() {
			public void run() {
				refreshEnable();
			}
		});
	}

	private DisposeListener disposeListener = new DisposeListener() {
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

		public void selectionChanged(OptionSelectionEvent event) {

			synRefreshEnable();
		}
	};
}
