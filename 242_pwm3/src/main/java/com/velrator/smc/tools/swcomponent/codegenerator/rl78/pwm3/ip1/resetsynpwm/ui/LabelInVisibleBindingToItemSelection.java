/*
 * Hides a label while its item is the selected one in the item's option, and shows it otherwise.
 * The constructor sets the first visibility and then adds two listeners. An option selection
 * change re-checks visibility on the label's display thread. Disposing the label calls disconnect,
 * which removes both listeners and drops both references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelInVisibleBindingToItemSelection {
	public LabelInVisibleBindingToItemSelection(Label label, IItem item) {
		// With a null argument the object stays unbound: no listeners are added, and a later
		// disconnect returns at once.
		if ((label == null) || (item == null))
		{
			return;
		}
		
		this.label = label;
		this.item = item;
		refreshVisible();
		// The listener fields below are initialised before this constructor body runs, so they are
		// already non-null here.
		installListeners();
	}

	protected Label label;
	protected IItem item;
	
	protected void refreshVisible() {
		label.setVisible(!item.getOption().isActive(item.getId()));
	}
	
	public void disconnect()
	{
		// This check also makes a second disconnect a no-op, for example an explicit call followed
		// by disposal of the label.
		if ((label == null) || (item == null))
		{
			return;
		}
		
		unstallListeners();
		
		label = null;
		item = null;
	}
	
	private void installListeners() {
		item.getOption().addSelectionListener(optionSelectionListener);
		label.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners() {
		item.getOption().removeSelectionListener(optionSelectionListener);
		label.removeDisposeListener(disposeListener);
	}

	
	private void synRefreshVisible(){
		// syncExec runs the refresh on the label's display thread and waits for it, so the widget
		// is touched there whichever thread fired the selection event.
		label.getDisplay().syncExec(new Runnable() {
			public void run()
			{
				refreshVisible();
			}
		});
	}
	
	private DisposeListener disposeListener = new DisposeListener() {
		public void widgetDisposed(DisposeEvent e)
		{
			disconnect();
		}
	};
	
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
		public void selectionChanged(OptionSelectionEvent event)
		{
			synRefreshVisible();
		}
	};
}
