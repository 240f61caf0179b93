/*
 * Follows the same binding pattern as the single-item version, but with two items. The label is
 * visible when item2 is not active, or when item2 is active and item1's selected id does not
 * contain input. Selection changes on both items' options and the label's disposal trigger
 * updates, and disconnect removes all three registrations and nulls the fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * Label visibility bound to a clock source item and a second item's active state.
 */
public class LabelVisibleBindingToTwoItem
{
	protected Label	label;

	protected IItem item1;
	
	protected IItem item2;

	/**
	 * @param label
	 * @param item1
	 * @param item2
	 */
	public LabelVisibleBindingToTwoItem(Label label, IItem item1 , IItem item2)
	{
		super();
		// All three arguments must be non-null; otherwise the binding stays inert and disconnect
		// does nothing.
		if (label != null && item1 != null && item2 != null)
		{
			this.label = label;
			this.item1 = item1;
			this.item2 = item2;
			this.refreshVisible();
			this.installListeners();
		}

	}

	protected void refreshVisible()
	{
		// Because && binds tighter than ||, this reads (not input and item2 active) or item2
		// inactive. That reduces to: the label is hidden only when item1 is a pin input and item2
		// is active. Example: TRGCLKBinput with item2 inactive stays visible, and the same
		// selection with item2 active hides the label.
		this.label.setVisible(!this.item1.getOption().getSelection().getId().contains("input")&&this.item2.getOption().isActive(this.item2.getId())||!this.item2.getOption().isActive(this.item2.getId()));
	}

	public void disconnect()
	{
		if (this.label != null && this.item1 != null && this.item2!= null)
		{
			this.unstallListeners();
			this.label = null;
			this.item1 = null;
			this.item2 = null;
		}
	}

	private void installListeners()
	{
		this.item1.getOption().addSelectionListener(this.optionSelectionListener);
		// The same listener instance is added to both options, so a change on either one
		// re-evaluates visibility.
		this.item2.getOption().addSelectionListener(this.optionSelectionListener);
		this.label.addDisposeListener(this.disposeListener);
	}

	private void unstallListeners()
	{
		this.item1.getOption().removeSelectionListener(this.optionSelectionListener);
		this.item2.getOption().removeSelectionListener(this.optionSelectionListener);
		this.label.removeDisposeListener(this.disposeListener);
	}

	private void synRefreshVisible()
	{

		// Runs refreshVisible on the label's display thread and blocks until it finishes, as SWT
		// widget access requires.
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
