/*
 * Keeps an SWT label hidden only while two items are both the active choices of their options. It
 * reacts to selection changes on either option and re-evaluates on the label's display thread. The
 * lifecycle matches the single-item binding: the constructor installs, and disconnect or label
 * disposal uninstalls and clears all three references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * invisible label on item with option selection change
 *
 */
public class LabelInvisibleBindingToMultiItem
{
	 protected Label label;

	 protected IItem item;
	 
	 protected IItem item2;

	public LabelInvisibleBindingToMultiItem(Label label, IItem item, IItem item2)
	{
		
		// If any of the three arguments is null, nothing is bound or registered, and disconnect
		// later does nothing.
		if (label == null || item == null || item2 == null)
			return;
		
		this.label = label;
		
		this.item = item;
		
		this.item2 = item2;

		refreshVisible();

		installListeners();
	}

	protected void refreshVisible()
	{
		// The label is visible when at least one item is not active. For example, item active and
		// item2 inactive gives false || true, so it is shown; only both active hides it.
		this.label.setVisible(!this.item.getOption().isActive(item.getId())
		 || !this.item2.getOption().isActive(item2.getId()));
	}

	public void disconnect()
	{
		if (this.label == null || this.item == null || this.item2 == null)
		{
			return;
		}

		// Listeners come off before the fields are cleared, because removal goes through item,
		// item2 and label.
		unstallListeners();

		this.label = null;

		this.item = null;
		
		this.item2 = null;
	}

	private void installListeners()
	{
		// The same listener instance goes on both options, so a change in either one triggers a
		// refresh.
		this.item.getOption().addSelectionListener(
				this.optionSelectionListener);
		
		this.item2.getOption().addSelectionListener(
				this.optionSelectionListener);

		this.label.addDisposeListener(this.disposeListener);
	}

	private void unstallListeners()
	{
		this.item.getOption().removeSelectionListener(
				this.optionSelectionListener);
		
		this.item2.getOption().removeSelectionListener(
				this.optionSelectionListener);

		this.label.removeDisposeListener(this.disposeListener);
	}
	
	private void synRefreshVisible()
	{
		// Runs the refresh on the label's UI thread and waits for it, because selection events
		// call this method directly.
		this.label.getDisplay().syncExec(new Runnable()
		{
			
			@Override
			public void run()
			{
				LabelInvisibleBindingToMultiItem.this.refreshVisible();
			}
		});
	}

	/**
	 * Disposal of the label unbinds everything via disconnect.
	 */
	private DisposeListener disposeListener = new DisposeListener()
	{
		public void widgetDisposed(DisposeEvent e)
		{
			LabelInvisibleBindingToMultiItem.this.disconnect();
		}

	};
	
	private IOptionSelectionListener optionSelectionListener =
			new IOptionSelectionListener()
			{
				@Override
				public void selectionChanged(OptionSelectionEvent event)
				{
					LabelInvisibleBindingToMultiItem.this.synRefreshVisible();
				}
			};

}
