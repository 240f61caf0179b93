/*
 * Reshapes the inherited compare/PWM settings panel for this device. The constructor runs super
 * first, so every inherited widget exists before updateIntSettingLayout moves, resizes or disposes
 * it to make the interrupt group two columns wide. initializeOption reads the option source and
 * fills pinCount, channel, optMode and isCmppwm1 before calling updateLayout. That order matters
 * because disposeBufSyn reads the mode and the channel when it removes the groups and controls
 * this device does not offer.
 */
package com.velrator.smc.swc.cg.rx.cmppwmmode.rx23ea.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx66t.ui.RX66TCmppwmComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class RX23EACmppwmComposite extends RX66TCmppwmComposite
{


	public RX23EACmppwmComposite(Composite parent, int style)
	{
		super(parent, style);
		updateIntSettingLayout();
	}
	
	/**
	 * Update interrupt setting group layout.  
	 * 
	 * @param None
	 * 
	 */
	protected void updateIntSettingLayout(){
		// Update the column of interrupt setting to 2 columns
		this.glgrpIntset.numColumns = 2;
		this.glgrpIntset.horizontalSpacing = 40;
		// The layout is set again on the group after its fields change, so the two-column grid is
		// applied.
		this.grpIntset.setLayout(glgrpIntset);
		
		// Update interrupt check box layout.
		this.chkCmpIntA3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		this.chkCmpIntB3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		this.chkCmpIntA4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		this.chkCmpIntB4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		this.chkCmpIntV4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		
		// These four controls are disposed here, so no later step may touch them.
		this.lblCmpPri3.dispose();
		this.cmbPrioB.dispose();
		this.lblCmpIntB4.dispose();
		this.cmbCmpIntB4.dispose();
		
		this.cmbCmpIntSkp3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		// moveBelow places a control right after its anchor. Moving cmbPrioA and then lblCmpPriA3
		// below chkCmpIntB3 gives the order checkbox, label, combo.
		this.cmbPrioA.moveBelow(chkCmpIntB3);
		this.lblCmpPriA3.moveBelow(chkCmpIntB3);
		this.lblCmpPriA3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		this.cmbPrioA.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		
		// Same two-step move as for channel 3, so the priority 4 label comes before its combo.
		this.cmbCmpPri4.moveBelow(chkCmpIntB4);
		this.lblCmpPri4.moveBelow(chkCmpIntB4);
		this.lblCmpPri4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		this.cmbCmpPri4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		
		this.lblCmpIntSkp4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		this.cmbCmpIntSkp4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		this.lblCmpIntV4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
	}
	
	/**
	 * Empty override, so wherever the base panel calls this, no ADSM controls are created.
	 */
	@Override
	protected void createADSMset(){
		// ADSM settings are not supported, do nothing.
	}

	@Override
	protected void initializeOption()
	{
		IAllocatableOptionSource optSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		// Initialize all member variable of this layout
		this.pinCount = getDevicePinCount();
		this.channel  = getAllocatable().getChannel(ChannelLevel.Level0);
		messageService = Activator.getInstance().getService(IMessageService.class);

		this.optMode  = optSource.getOption("Mode");
		// The filtered mode is selected before isCmppwm1 is read, so the flag reflects that
		// selection.
		this.optMode.setSelection(getFilterMode());
		this.isCmppwm1 = optMode.isActive("Cmppwm1");

		updateChanNo();
		getOptions(optSource);

		updateLayout ();
	}
	
	/**
	 * Each removal is a separate protected method, so a subclass can override one step alone.
	 */
	protected void updateLayout() {
		disposeExtNoise();
		disposeSynClr();
		disposeIntset();
		disposeBufSyn();
	}
	
	protected void disposeExtNoise() {
		this.grpExtClk.dispose();
	}
	
	protected void disposeSynClr() {
		this.grpSynClr.dispose();;
	}
	
	protected void disposeIntset() {
		// Dispose interrupt skip settings group
		this.lblIntSkpM.dispose();
		this.cmbIntSkpM.dispose();
		this.lblCmpIntSkp.dispose();
		this.cmbCmpIntSkp.dispose();
		
	}

	protected void disposeBufSyn() {
		// Dispose Double-buffer/synchronous compatibility settings.
		this.chkDbBf.dispose();
		// 'chkSyCler' is only shown for 'Cmppwm1' mode.
		if(!this.optMode.isActive("Cmppwm1"))
		{
			this.chkSyCler.dispose();
		}
		else {
			// In Cmppwm1 mode the checkbox stays, and its "#n" placeholder becomes the channel
			// read in initializeOption; for example, channel "3" yields the digit 3.
			this.chkSyCler.setText(this.chkSyCler.getText().replace("#n", this.channel));
		}
	}

}
