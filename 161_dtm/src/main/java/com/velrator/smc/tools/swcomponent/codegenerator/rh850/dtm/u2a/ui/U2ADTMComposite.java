/*
 * Adds a clock-dependent hint label to the DTM settings panel and sends new channels through
 * U2ADTM.addChildRH850U2A. initializeOption looks up the "opcss" option, subscribes a listener to
 * it and sets the label once. deinitializeOption unsubscribes that listener, so the two calls must
 * pair up.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1.ui.DTMComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.u2a.U2ADTM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.widgets.Composite;

public class U2ADTMComposite extends DTMComposite {


	private IOption opcmbclockss;
	private OptU2AseleSelectionListener u2aSelectionListener;
	
	public U2ADTMComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void addchannel(String childChannel) {
		// add new channel
		U2ADTM.addChildRH850U2A(this.getAllocatable(), childChannel);
		
		
	}

	// Refreshes the hint label when the clock selection changes
	private class OptU2AseleSelectionListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			// Skips the refresh once the superclass clock combo is disposed.
			if (!cmbclockss.isDisposed()) {
				refreshu2alblcomsle();
		}
		}
	}
	@Override
	protected void initializeOption() {
		super.initializeOption();
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		opcmbclockss = options.getOption("opcss");
		
		u2aSelectionListener = new OptU2AseleSelectionListener();
		opcmbclockss.addSelectionListener(u2aSelectionListener);
		refreshu2alblcomsle();
			
	}
	
	@Override
	protected void deinitializeOption() {
		opcmbclockss.removeSelectionListener(u2aSelectionListener);
	}
	
	private void refreshu2alblcomsle()
	{
		// Ids "itemsys" and "itemcmuc0" clear the label, while "itemcmuc1" and "itemcmuc2" show
		// textlblsel with "xxx" replaced by "ATOM". Any other id leaves the previous text in
		// place.
		if(opcmbclockss.getSelection().getId().equals("itemsys")||opcmbclockss.getSelection().getId().equals("itemcmuc0"))
		{
			lbseletom.setText("");
		}
		else
		{
			if (opcmbclockss.getSelection().getId().equals("itemcmuc1")||opcmbclockss.getSelection().getId().equals("itemcmuc2"))
			{
				 lbseletom.setText(Messages.textlblsel.replace("xxx", "ATOM"));
			}
		}
		
	}
}
