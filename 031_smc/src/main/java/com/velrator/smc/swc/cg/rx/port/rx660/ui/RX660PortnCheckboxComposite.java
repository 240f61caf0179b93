/*
 * Keeps a port-wide enable checkbox and its "PortnEnable" option in step in both directions.
 * Unchecking it also clears every pin entry of that port from the port page's socket string. The
 * option listener is registered in initializeOption, and the checkbox listener in initializeUI.
 */
package com.velrator.smc.swc.cg.rx.port.rx660.ui;

import com.velrator.smc.swc.cg.rx.port.rx660.RX660Port;
import com.velrator.smc.swc.cg.rx.port.rx660.RX660PortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.ui.PortnCheckbox2Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;

public class RX660PortnCheckboxComposite extends PortnCheckbox2Composite
{
	/**
	 * Copies the option state into the checkbox. SWT's setSelection does not fire a selection
	 * event, so this cannot loop back through portSelectionListener.
	 */
	private IOptionSelectionListener portEnableChangedListener =new IOptionSelectionListener() 
	{
		public void selectionChanged(OptionSelectionEvent event) 
		{
			if (optPortEnable.isActive("Enable")) 
			{
				chkPort.setSelection(true);
			} 
			else if (optPortEnable.isActive("Disable")) 
			{
				chkPort.setSelection(false);
			}
		}
	};
	private SelectionAdapter portSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) 
		{
			// Only unchecking touches the socket string. Checking leaves it alone, and each pin's
			// entry is added back when that pin's own controls change.
			if (chkPort.getSelection()) {
				optPortEnable.setSelection("Enable");
			} else {
				optPortEnable.setSelection("Disable");
				updatePortSocketValue();
			}
		}
	};
	public RX660PortnCheckboxComposite(Composite parent, int style)
	{
		super(parent, style);
	}
	@Override
	protected void initializeOption()
	{
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optPortEnable = options.getOption("PortnEnable"); 
		// sync the check box with the current option state
		portEnableChangedListener.selectionChanged(null); 
		optPortEnable.addSelectionListener(portEnableChangedListener);	
	}
	@Override
	protected void initializeUI()
	{	
		new CheckButtonBindingItem(chkPort, optPortEnable.getItem("Enable"));
		Allocatable portcheckAllocatable = getAllocatable();
		if (portcheckAllocatable instanceof RX660PortnCheckbox) {
			RX660PortnCheckbox tmp = ((RX660PortnCheckbox) portcheckAllocatable);
			String portno = tmp.getPortcheckInfo();
			chkPort.setText(portno);
		}
		chkPort.addSelectionListener(portSelectionListener);
	}
	@Override
	protected void deinitializeOption()
	{
		optPortEnable.removeSelectionListener(portEnableChangedListener);
	}
	@Override
	protected void deinitializeUI()
	{
		// A disposed widget cannot have listeners removed, so the guard skips that step during
		// teardown after disposal.
		if (!chkPort.isDisposed())
		{
			chkPort.removeSelectionListener(portSelectionListener);
		}
	}
	@Override
	protected void updatePortSocketValue() 
	{
		// Here the checkbox's allocatable parent is the port page itself, not a channel.
		RX660Port portPage = (RX660Port) getAllocatable().getParent();
		String portNo = "P" + getAllocatable().getChannel(ChannelLevel.Level1);

		String socketValue = (String) portPage.getPortSocket().getValue();
		// Strips pins 0 to 7 of this port. For example, channel "1" removes "P10_I;" through
		// "P17_O;" and leaves other ports' entries untouched.
		for (int i = 0; i < 8; ++i) {
			socketValue = socketValue.replace(portNo + i + "_I;", "");
			socketValue = socketValue.replace(portNo + i + "_O;", "");
		}
		portPage.getPortSocket().setValue(socketValue);
	}
}
