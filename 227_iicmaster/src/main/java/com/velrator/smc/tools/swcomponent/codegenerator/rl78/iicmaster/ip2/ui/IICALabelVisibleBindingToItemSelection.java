/*
 * Shows a label stating a maximum signal rise or fall time, and toggles its visibility from option
 * selections. The constructor reads two peer options, "operationMode" and "setSignalTime", from
 * the first item's option source. It then sets the text and visibility, and registers one
 * selection listener on the first item's option, the second item's option and both peer options.
 * Each selection change runs refreshVisible synchronously on the label's display thread, which
 * rewrites the text and then the visibility. Disposing the label, or calling disconnect, removes
 * the listeners and clears the widget and item references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class IICALabelVisibleBindingToItemSelection
{
	protected Label label;

	protected IItem item;

	protected IItem item2;

	/**
	 * Looked up once by id in the constructor; disconnect does not clear it.
	 */
	private IOption OperationMode;
	
	private IOption UseSignalTime;
	
	private IAllocatableOptionSource OptionSource;
	

	/**
	 * Default Constructor.
	 * 
	 * @param label
	 *        Label widget
	 * @param item
	 *        item which contain the option.
	 * @param item2
	 *        the item whose option id selects the shown text.
	 */
	public IICALabelVisibleBindingToItemSelection(Label label, IItem item, IItem item2)
	{
		// If label or item is null nothing is bound, and disconnect later does nothing.
		if ((label == null) || (item == null))
		{
			// ignore
		}
		else
		{
			this.label = label;
			this.item = item;
			this.item2 = item2;
			
			// Both peer options must be found by id, since installListeners, refreshVisible and
			// UpdateText dereference them.
			OptionSource = item.getOption().getPeers();
			
			OperationMode = OptionSource.getOption("operationMode");
			
			UseSignalTime = OptionSource.getOption("setSignalTime");

			refreshVisible();
			installListeners();
		}
	}

	/**
	 * Refresh the text and the visibility of the label.
	 * 
	 */
	protected void refreshVisible()
	{
		// The text is rewritten before visibility changes, so a label that becomes visible already
		// shows the value for the current mode and item2 option.
		UpdateText(label);
		// The label is visible only when item's own id is the active choice of its option and
		// setSignalTime has "enable" active. For example, with setSignalTime not set to "enable"
		// the label is hidden whatever item selects.
		label.setVisible(item.getOption().isActive(item.getId())&&(UseSignalTime.isActive("enable")));
	}

	/**
	 * Disconnect. Removes the listeners and clears all references to the widget and items.
	 */
	public void disconnect()
	{
		if ((label == null) || (item == null))
		{
			// ignore
		}
		else
		{
			unstallListeners();

			label = null;
			item = null;

			item2 = null;

		}
	}

	/**
	 * Install the listeners
	 */
	private void installListeners()
	{

		// One listener is shared by four options, so a change to any of them rewrites both the
		// text and the visibility.
		item.getOption().addSelectionListener(optionSelectionListener);
		item2.getOption().addSelectionListener(optionSelectionListener);
		OperationMode.addSelectionListener(optionSelectionListener);
		UseSignalTime.addSelectionListener(optionSelectionListener);

		label.addDisposeListener(disposeListener);
	}

	/**
	 * Uninstall the listeners.
	 */
	private void unstallListeners()
	{
		item.getOption().removeSelectionListener(optionSelectionListener);
		item2.getOption().removeSelectionListener(optionSelectionListener);
		
		OperationMode.removeSelectionListener(optionSelectionListener);
		UseSignalTime.removeSelectionListener(optionSelectionListener);

		label.removeDisposeListener(disposeListener);
	}


	/**
	 *  call Refresh visible.
	 */
	private void synRefreshVisible()
	{
		// syncExec blocks the calling thread until refreshVisible has run on the display's UI
		// thread, where SWT widget calls must happen.
		label.getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				refreshVisible();
			}

		});
	}


	/**
	 * Listener for dispose.
	 */
	private DisposeListener disposeListener = new DisposeListener()
	{
		@Override
		public void widgetDisposed(DisposeEvent e)
		{
			disconnect();
		}
	};

	/**
	 * Listener for option selection.
	 */
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener()
	{
		public void selectionChanged(OptionSelectionEvent event)
		{
			synRefreshVisible();
		}
	};

	/**
	 * The label parameter shadows the field of the same name.
	 */
	private void UpdateText(Label label)
	{
		String MaxValue="";
		String time="";
		// Worked case: in "standard" mode with item2's option id "timeRising", time becomes
		// "tR_MAX" and the value "1"; any other id gives "tF_MAX" and "0.3".
		if (OperationMode.isActive("standard"))
		{
			if(item2.getOption().getId().equals("timeRising"))
			{
				MaxValue="1";
				time="tR_MAX";
			}
			else
			{
				MaxValue="0.3";
				time="tF_MAX";
			}
		}
		else
		{
			if(item2.getOption().getId().equals("timeRising"))
			{
				MaxValue="0.3";
				time="tR_MAX";
			}
			else
			{
				MaxValue="0.3";
				time="tF_MAX";
			}
		}
		
		// The "{Time}" and "xxx" tokens in the message template are replaced by the chosen time
		// name and maximum value.
		label.setText(Messages.text_Max.replace("{Time}",time).replace("xxx",MaxValue));
	}

}
