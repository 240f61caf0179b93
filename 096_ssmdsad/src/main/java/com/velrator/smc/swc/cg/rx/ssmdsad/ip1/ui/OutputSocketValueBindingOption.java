package com.velrator.smc.swc.cg.rx.ssmdsad.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

/**
 * The OutputSocketValueBindingOption is used to bind the updating of socket
 * data ({@link IOutputSocket#setValue(Object)}) with the change of
 * corresponding Option.
 * 
 */
public class OutputSocketValueBindingOption
{
	/**
	 * Constructor
	 * 
	 * @param socket The OutputSocket to as the updating destination
	 * @param option The Option as the updating source.
	 */
	public OutputSocketValueBindingOption(IOutputSocket socket, IOption option)
	{
		// With either argument null, no fields are set and no listener is installed.
		if (socket == null || option == null) return;
		this.option = option;
		this.socket = socket;
		// The socket gets the current selection before listening starts, so it is correct even if
		// the selection never changes.
		updateSocketValue();
		installListeners();
	}

	/**
	 * Update socket value based on the current selection of option.
	 */
	private void updateSocketValue()
	{
		// The socket receives the id of the selected item.
		socket.setValue(option.getSelection().getId());
	}

	/** disconnect. */
	public void disconnect()
	{
		// The listener is removed before the fields are cleared, because unstallListeners reads
		// option.
		unstallListeners();
		option = null;
		socket = null;
	}

	/** install listeners. */
	private void installListeners()
	{
		option.addSelectionListener(optionSelectionListener);
	}

	/** unstall listener. */
	private void unstallListeners()
	{
		option.removeSelectionListener(optionSelectionListener);
	}
	/** optionSelectionListener. */
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener()
	{
		public void selectionChanged(OptionSelectionEvent e)
		{
			updateSocketValue();
		}
	};

	/** The Option as the updating source. */
	private IOption option;
	/** The OutputSocket to as the updating destination */
	private IOutputSocket socket;
}
