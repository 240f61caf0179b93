/*
 * Shows or hides an SWT label according to whether one or two setting items are active in their
 * options. Each constructor sets the initial visibility and then subscribes to selection changes
 * on the item options. A change re-evaluates visibility on the label's display thread through
 * syncExec. Disposing the label calls disconnect, which unsubscribes and clears the fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelVisibleBindingToItemSelection {
	
	protected Label label;
	protected IItem item1;
	protected IItem item2;
	
	public LabelVisibleBindingToItemSelection(Label label, IItem item1, IItem item2) {
        if (label != null && item1 != null && item2 != null) {
            this.label = label;
            this.item1 = item1;
            this.item2 = item2;
            refreshVisible();
            installListeners();
        }
	}
	
	/**
	 * Single-item form: item2 stays null, which refreshVisible, installListeners and
	 * unstallListeners check so they skip the second item.
	 */
	public LabelVisibleBindingToItemSelection(Label label1, IItem item1) {
        if (label1 != null && item1 != null) {
            this.label = label1;
            this.item1 = item1;
            refreshVisible();
            installListeners();
        }
	}

	/**
	 * Shows the label while any of the bound items is active.
	 */
	protected void refreshVisible()
	{
	    if(null == item2)
	    {
	        label.setVisible(item1.getOption().isActive(item1.getId()));
	    }
	    else
	    {
            label.setVisible(item1.getOption().isActive(item1.getId())
                    || item2.getOption().isActive(item2.getId()));
	    }
	}
	
	/**
	 * Disconnect this binding
	 */
	public void disconnect(){
        // item2 is not part of the guard because it is null in the single-item form; once label is
        // cleared, repeated calls do nothing.
        if (label != null && item1 != null)
        {
            unstallListeners();
            label = null;
            item1 = null;
            item2 = null;
        }
	}
	
	private void installListeners() {
        item1.getOption().addSelectionListener(optionSelectionListener);
        if(null != item2)
        {
            // The same listener instance is registered on both options, so unstallListeners must
            // remove that exact instance.
            item2.getOption().addSelectionListener(optionSelectionListener);
        }
        label.addDisposeListener(disposeListener);
    }

	private void unstallListeners() {
        item1.getOption().removeSelectionListener(optionSelectionListener);
        if(null != item2)
        {
            item2.getOption().removeSelectionListener(optionSelectionListener);
        }
        label.removeDisposeListener(disposeListener);
    }

    private void synRefreshVisible() {
		// Runs refreshVisible synchronously on the label's display thread, blocking the caller
		// until the visibility is updated.
		label.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshVisible();
			}
		});
	}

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
