/*
 * Keeps an SWT label's visibility in step with an item's option selection. The label is hidden
 * whenever the selected id contains input, as both pin input clock ids do. The constructor applies
 * the state once and then listens for selection changes and for the label's disposal. disconnect
 * removes both listeners and clears the fields, and it also runs when the label is disposed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * Hides the label while the item's option selection is a pin input.
 */
public class LabelVisibleBindingToItem
{
	protected Label	label;

	protected IItem item;
	
	/**
	 * @param label
	 * @param item
	 */
	public LabelVisibleBindingToItem(Label label, IItem item)
	{
		super();
		// If the label or the item is null, nothing is stored or installed, and a later disconnect
		// does nothing.
		if (label != null && item != null)
		{		
			this.label = label;
			this.item = item;
			this.refreshVisible();
			this.installListeners();
		}
	}

	protected void refreshVisible()
	{
		// This is a case-sensitive substring match: TRGCLKAinput and TRGCLKBinput hide the label,
		// while clk8 shows it.
		this.label.setVisible(!this.item.getOption().getSelection().getId().contains("input"));
	}

	public void disconnect()
	{
		// The null check turns a second call, such as an explicit disconnect followed by disposal,
		// into a no-op.
		if (this.label != null && this.item != null)
		{
			this.unstallListeners();
			this.label = null;
			this.item = null;
		}
	}

	private void installListeners()
	{
		this.item.getOption().addSelectionListener(this.optionSelectionListener);
		this.label.addDisposeListener(this.disposeListener);
	}

	private void unstallListeners()
	{
		this.item.getOption().removeSelectionListener(this.optionSelectionListener);
		this.label.removeDisposeListener(this.disposeListener);
	}

	private void synRefreshVisible()
	{

		// syncExec runs refreshVisible on the label's display thread, which SWT requires for
		// widget access, and blocks the notifying thread until it returns.
		this.label.getDisplay().syncExec(new Runnable()
		{

			public void run()
			{
				refreshVisible();
			}
        });
	}

	private DisposeListener disposeListener = new DisposeListener()
	{

		public void widgetDisposed(DisposeEvent e)
		{
			disconnect();
		}
	};
	
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener()
	{

		public void selectionChanged(OptionSelectionEvent event)
		{
			synRefreshVisible();
		}

	};
}
