/*
 * Keeps an SWT label hidden while a given item is the active choice of its option, and shown
 * otherwise. The constructor sets the initial visibility and then registers a selection listener
 * on the option plus a dispose listener on the label. Every selection change re-evaluates
 * visibility on the label's display thread. Disposing the label, or calling disconnect, removes
 * both listeners and drops the references.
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
public class LabelInvisibleBindingToItem
{
	protected Label label;

	protected IItem item;

	public LabelInvisibleBindingToItem(Label label, IItem item)
	{

		// With a null argument the object stays unbound and registers no listeners; its fields
		// remain null, so disconnect later returns early.
		if (label == null || item == null)
			return;

		this.label = label;

		this.item = item;

		refreshVisible();

		installListeners();
	}

	protected void refreshVisible()
	{
		// Inverts isActive. For example, if the option's active choice has the item's id, isActive
		// is true and the label is hidden; any other choice shows it.
		this.label.setVisible(!this.item.getOption().isActive(item.getId()));
	}

	public void disconnect()
	{
		if (this.label == null || this.item == null)
		{
			return;
		}

		// Listeners must be removed before the fields are nulled, because unstallListeners reaches
		// the option and label through those fields. The second disconnect call then sees null and
		// returns.
		unstallListeners();

		this.label = null;

		this.item = null;
	}

	private void installListeners()
	{
		this.item.getOption().addSelectionListener(
				this.optionSelectionListener);

		this.label.addDisposeListener(this.disposeListener);
	}

	private void unstallListeners()
	{
		this.item.getOption().removeSelectionListener(
				this.optionSelectionListener);

		this.label.removeDisposeListener(this.disposeListener);
	}

	private void synRefreshVisible()
	{
		// syncExec runs refreshVisible on the display's UI thread and blocks the caller until it
		// finishes, so the widget is only touched from that thread.
		this.label.getDisplay().syncExec(new Runnable()
		{

			@Override
			public void run()
			{
				LabelInvisibleBindingToItem.this.refreshVisible();
			}
		});
	}

	/**
	 * Disposing the label triggers disconnect, so the option no longer holds a listener that would
	 * refresh a dead widget.
	 */
	private DisposeListener disposeListener = new DisposeListener()
	{
		public void widgetDisposed(DisposeEvent e)
		{
			LabelInvisibleBindingToItem.this.disconnect();
		}

	};

	private IOptionSelectionListener optionSelectionListener =
			new IOptionSelectionListener()
			{
				@Override
				public void selectionChanged(OptionSelectionEvent event)
				{
					LabelInvisibleBindingToItem.this.synRefreshVisible();
				}
			};

}
