package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**sync with selection event of item of an option, and set visible of label
 *
 */
public class LabelVisibleBindingItem {

    protected Label label;
    protected IItem item;
	
	/**
	 * Visibility is set once before the listeners are installed, so the label is correct even if
	 * no selection event ever arrives.
	 */
	public LabelVisibleBindingItem(Label lbl, IItem item) {
        this.label = lbl;
        this.item = item;

        refreshVisible();
        installListeners();
    }
	
	/**
	 * Shows the label only while the item is the active selection of its option.
	 */
	protected void refreshVisible() {
        boolean visible = this.item.getOption().isActive(item.getId());
        label.setVisible(visible);
	}
	
	/**
	 * The listeners are removed through item and label, so both fields can be cleared only after
	 * that. A second call would find them null.
	 */
	public void disconnect() {
        unstallListeners();
        label = null;
        item = null;
	}
	
	/**
	 * Install listener.
	 */
	private void installListeners() {
        this.item.getOption().addSelectionListener(optionSelectionListener);
        this.label.addDisposeListener(disposeListener);
	}
	
	/**
	 * Uninstall listener.
	 */
	private void unstallListeners() {
        this.item.getOption().removeSelectionListener(optionSelectionListener);
        this.label.removeDisposeListener(disposeListener);
	}
	/**
	 * Disconnects when the label is disposed.
	 */
	private DisposeListener disposeListener = new DisposeListener() {
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};
	
    /** Refreshes the label visibility when the option selection changes */
    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            synRefreshSelection();
        }
    };

	
	/**
	 * Sync option selection with UI.
	 */
	protected void synRefreshSelection() {
		// syncExec runs the refresh on the label's UI thread and blocks the notifying thread until
		// it is done. This lets selection events come from outside the UI thread.
		label.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshVisible();
			}
		});
	}
}
