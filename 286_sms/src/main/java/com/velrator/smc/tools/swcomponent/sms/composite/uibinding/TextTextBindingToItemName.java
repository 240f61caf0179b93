/*
 * Shows a static item's name in a text field and updates it when the item reports a name change,
 * running the update on the text's display thread; disposing the text detaches the binding.
 */
package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItemNameListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IStaticItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ItemNameEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;

public class TextTextBindingToItemName
{
	protected org.eclipse.swt.widgets.Text text;
	protected IStaticItem staticItem;

	public TextTextBindingToItemName(final org.eclipse.swt.widgets.Text text, final IStaticItem staticItem)
	{
		if (text != null && staticItem != null)
		{
			this.text = text;
			this.staticItem = staticItem;

			refreshText();
			installListeners();
		}
	}

	// REFRESH METHOD
	protected void refreshText()
	{
		String input = staticItem.getName();
		// Writing only when the text differs avoids a needless setText and the modify events it
		// would raise.
		if (!text.getText().equals(input))
		{
			text.setText(input);
		}
	}

	// DISCONNECT METHOD
	public void disconnect()
	{
		// The guard makes a second call, such as the dispose event after an explicit disconnect,
		// do nothing.
		if (text != null && staticItem != null)
		{
			unstallListeners();
			text = null;
			staticItem = null;
		}
	}

	// INSTALL AND UNINSTALL
	private void installListeners()
	{
		staticItem.addNameListener(itemNameListener);
		text.addDisposeListener(disposeListener);
	}

	private void unstallListeners()
	{
		staticItem.removeNameListner(itemNameListener);
		text.removeDisposeListener(disposeListener);
	}

	// REFRESH SYNC METHOD
	private void synRefreshText()
	{
		// Runs the refresh synchronously on the UI thread, as SWT requires for widget access.
		text.getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				refreshText();
			}
		});
	}

	// LISTENER AND ADAPTER
	private DisposeListener disposeListener = new DisposeListener()
	{
		public void widgetDisposed(DisposeEvent e)
		{
			disconnect();
		}
	};

	private IItemNameListener itemNameListener = new IItemNameListener()
	{
		public void nameChanged(ItemNameEvent event)
		{
			synRefreshText();
		}
	};
}
