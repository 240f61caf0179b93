/*
 * Extends the channel settings panel with a hint label that depends on the "opinput1select"
 * selection and on the channel's place in the allocatable tree. initializeOption reads three
 * options, registers a listener on the input selection and fills the label once. Each later change
 * refills the label until deinitializeOption removes the listener. initializeUI drops the cross
 * and shift checkboxes when their options are missing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1.ui.DTMChannelComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.widgets.Composite;

public class U2ADTMChannelComposite extends DTMChannelComposite {


	private IOption opcmbinputselect;
	private IOption opcksodtm;
	private IOption opckenableshift;
	private OptU2AseleSelectionListener u2aSeleListener;
	
	public U2ADTMChannelComposite(Composite parent, int style) {
		super(parent, style);
		
	}
	
	// Refreshes the hint label when the input selection changes
	private class OptU2AseleSelectionListener implements IOptionSelectionListener {
		/**
		 * Skips the refresh once the superclass input combo is disposed.
		 */
		public void selectionChanged(OptionSelectionEvent event) {
			if (!cmbinputselect.isDisposed()) {
				refreshu2alblcomsle();
		}
		}
	}
	@Override
	protected void initializeOption() {
		super.initializeOption();
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		opcmbinputselect = options.getOption("opinput1select");
		opcksodtm = options.getOption("opcroossdt");
		opckenableshift = options.getOption("opinputss");
		u2aSeleListener = new OptU2AseleSelectionListener();
		opcmbinputselect.addSelectionListener(u2aSeleListener);
		// The listener only reacts to later changes, so this call sets the label for the current
		// selection.
		refreshu2alblcomsle();
			
	}
	@Override
	protected void initializeUI() {
		super.initializeUI();
		// A null here, whether from a missing option or because initializeOption has not run yet,
		// disposes the matching checkbox.
		if(opcksodtm == null) { 
			ckecrossdt.dispose();
		}
		if(opckenableshift == null) { 
			ckenableshift.dispose();
		}
	}
	
	@Override
	protected void deinitializeOption() {
		
		opcmbinputselect.removeSelectionListener(u2aSeleListener);
		
	}

	private void refreshu2alblcomsle()
	{
	
		Allocatable allocatable = getAllocatable().getAdapter(Allocatable.class);
		Allocatable pllocatable = getAllocatable().getParent().getAdapter(Allocatable.class);
		String parentNo0 = pllocatable.getChannel(ChannelLevel.Level0);
		String parentNo1 = pllocatable.getChannel(ChannelLevel.Level1);
		String channelNo = allocatable.getChannel(ChannelLevel.Level2);
		// Level1 must be a decimal string or parseInt throws.
		int parentNo1int = Integer.parseInt(parentNo1);
		int parentNo1intn = parentNo1int - 1;
		IAllocatableOptionSource source = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption input1s = source.getOption("opinput1select");
		// Example: Level0 "1", Level1 "5", channel "0" and a selection other than
		// "itemsignalshift3" give textlblsel with "xxx" replaced by "CDTM1_4 " plus opchannel3.
		// With "itemsignalshift3", only Level1 "4" with channel "0" shows the SHIFT0 text, and
		// every other case clears the label.
		if(input1s.getSelection().getId().equals("itemsignalshift3"))
		{
			if(parentNo1.equals("4"))
			{
				if(channelNo.equals("0"))
				{
					lblPsele.setText("Please set SHIFT0 for Common setting");
				}
				else {
					lblPsele.setText("");
				}
				
			}
			else {
				lblPsele.setText("");
			}
		}
		else
			if(parentNo1.equals("5"))
			{
				if(channelNo.equals("0"))
				{
					lblPsele.setText(Messages.textlblsel.replace("xxx", "CDTM"+parentNo0+"_"+parentNo1intn+" "+Messages.opchannel3));
				}
				else {
					lblPsele.setText("");
				}
			}
			else {
				lblPsele.setText("");
			}
	}
	

}
