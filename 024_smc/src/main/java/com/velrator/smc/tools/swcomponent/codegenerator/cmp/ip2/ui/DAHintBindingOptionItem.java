/*
 * Keeps a hint label in step with an option's current selection: the label shows CMP_HINT, with
 * its xxx placeholder replaced by the selected item id, only when that id contains "DA", and is
 * hidden otherwise. The constructor applies this once, then registers a selection listener on the
 * option and a dispose listener on the label. A selection change re-runs the update synchronously
 * on the label's display thread. Disposing the label removes both listeners and drops the
 * references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.cmp.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class DAHintBindingOptionItem
{
	protected Label label;
	protected IOption option;
	
	protected OptionSelectionListener optionSelectionListener = new OptionSelectionListener();
	
	public DAHintBindingOptionItem(Label label, IOption option)
	{
		this.label = label;
		this.option = option;
		
		refreshVisible();
		installListeners();
	}
	protected void refreshVisible() 
	{
		// Example: a selected id of DA0 shows the hint with xxx replaced by DA0, while an id
		// without the substring DA hides the label; the test is case-sensitive.
		String itemId = option.getSelection().getId();
		if(itemId.contains("DA") == true){
			label.setVisible(true);
			label.setText(Messages.CMP_HINT.replace("xxx", itemId));
		} else {
			label.setVisible(false);
		}

	}

	public void disconnect()
	{
		// Listeners are removed before the fields are cleared, because unstallListeners reads both
		// fields.
		unstallListeners();

		label = null;
		option = null;
	}

	private void installListeners()
	{
		option.addSelectionListener(optionSelectionListener);
		label.addDisposeListener(disposeListener);
	}

	private void unstallListeners()
	{
		option.removeSelectionListener(optionSelectionListener);
		label.removeDisposeListener(disposeListener); 
	}
	
	private class OptionSelectionListener implements IOptionSelectionListener
	{
		public void selectionChanged(OptionSelectionEvent event)
		{
			synRefreshEnable();
		}
	}
	
	private void synRefreshEnable()
	{
		// syncExec blocks the caller until the refresh has run on the UI thread, so a selection
		// event raised on another thread can still update the label.
		label.getDisplay().syncExec(new Runnable()
		{
			@Override
			public void run()
			{
				refreshVisible();
			}
		});
	}
	
	/**
	 * Field initialisers run before the constructor body, so this listener already exists when
	 * installListeners registers it.
	 */
	private DisposeListener disposeListener = new DisposeListener()
	{
		@Override
		public void widgetDisposed(DisposeEvent e)
		{
			disconnect();
		}
	};
}
