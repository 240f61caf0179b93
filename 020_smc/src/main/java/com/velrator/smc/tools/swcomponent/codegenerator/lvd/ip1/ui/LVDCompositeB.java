/*
 * LVD settings panel that specializes the hooks of LVDComposite. Channel 0 keeps only the voltage
 * level label and combo plus the reset enable and disable radios. Other channels keep the digital
 * filter, sample clock, voltage level, voltage mode, voltage negate, interrupt and priority
 * controls. Layout hooks dispose the unused widgets, option hooks fetch options by id from the
 * allocatable's IAllocatableOptionSource, and UI hooks bind widgets to those option fields, so the
 * option hooks must run before the UI hooks. All deinit hooks are empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboEnableBindingOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class LVDCompositeB extends LVDComposite {

	public LVDCompositeB(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void iniLVD0() {
		//lvd channel 0 layout:
		/*
		 * Voltage Level  combo
		 */
		
		this.chkDigFlt.dispose();
		// Channel 0 has no sample clock, voltage mode, voltage negate or interrupt controls, so
		// those widgets are removed from the panel.
		this.lblSmpClk.dispose();
		this.cmbSmpClk.dispose();
		this.lblNew.dispose();	
		this.lblVoltMode.dispose();
		this.cmbVoltMode.dispose();
		this.lblVolNeg.dispose();
		this.cmbVolNeg.dispose();
		
		this.grpIntrup.dispose();
		
		GridData gdlblVoltLvl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The label's width hint is set to the preferred width of the reset enable radio, so the
		// two widths match.
		gdlblVoltLvl.widthHint = rdoResetEnable.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		lblVoltLvl.setLayoutData(gdlblVoltLvl);
		
		GridData gdcmbVoltLvl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The hint is the combo's preferred width plus 30 pixels; for example, a preferred width
		// of 80 gives a hint of 110.
		gdcmbVoltLvl.widthHint = cmbVoltLvl.computeSize(SWT.DEFAULT, SWT.DEFAULT).x+30;
		cmbVoltLvl.setLayoutData(gdcmbVoltLvl);
	}
	
	@Override
	protected void iniLVD0Options() {
		//LVD channel 0 options
		IAllocatableOptionSource opts = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		// Channel 0 needs only these two options; every other option field stays unset for this
		// channel.
		this.optcmbVoltLvl = opts.getOption("LVD_VoltLvl");
		
		this.optLVD0Start = opts.getOption("LVD0Start");
	}
	
	@Override
	protected void iniLVDOtherChan() {
		//lvd others channel layout:
		/*
		 * Digital Filter check button
		 * Sample Clock label
		 * Sample Clock combo
		 * Voltage Level label
		 * Voltage Level combo
		 * Voltage Mode label
		 * Voltage Mode combo
		 * Voltage Negate label
		 * Voltage Negate combo
		 * Interrupt Group
		 */
		this.grpLVD0Start.dispose();
		// Other channels have no reset choice, so the start group and both radios are removed.
		this.rdoResetEnable.dispose();
		this.rdoResetDisable.dispose();
	}
	
	@Override
	protected void iniLVDOtherChanOptions() {
		//LVD other channel options 
		IAllocatableOptionSource opts = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		//digiFlt
		this.optChkDigFlt = opts.getOption("DigFilt");
		//Sample clock
		this.optcmbSmpClk = opts.getOption("SmpClk");
		//Voltage Level
		this.optcmbVoltLvl = opts.getOption("LVD_VoltLvl");

		//Voltage Mode
		this.optcmbVoltMode = opts.getOption("VoltMode");			

		//Voltage Negate
		this.optcmbVoltNeg = opts.getOption("VolNeg");
			

		//Interrupt type
		this.optRdoIntType = opts.getOption("IntType");
		
		//Interrupt condition
		this.optcmbIntCond = opts.getOption("IntCond");

		// Each lookup is by a fixed id; the UI hooks dereference several of these results
		// directly.
		this.optcmbPri = opts.getOption("Priority");
	}
	
	@Override
	protected void iniLVD0UI() {
		//Voltage Level
		new ComboBindingOption(this.cmbVoltLvl, this.optcmbVoltLvl);

		// Each radio button is bound to one item of LVD0Start, found by id.
		new RadioButtonBindingItem(this.rdoResetEnable, this.optLVD0Start.getItem("ResetEnable"));
		new RadioButtonBindingItem(this.rdoResetDisable, this.optLVD0Start.getItem("ResetDisable"));

	}
	
	@Override
	protected void iniLVDOtherChanUI() {
		//digiFlt
		this.initLVDOtherChanDigitalFilterUI();
		//Voltage Level

		new LabelBindingOption(this.lblVoltLvl, this.optcmbVoltLvl);
		new ComboBindingOption(this.cmbVoltLvl, this.optcmbVoltLvl);
			
		//Voltage Mode
		new LabelBindingOption(this.lblVoltMode, this.optcmbVoltMode);
		new ComboBindingOption(this.cmbVoltMode, this.optcmbVoltMode);
			
		//Voltage Negate
		new LabelBindingOption(this.lblVolNeg, this.optcmbVoltNeg);
		// Voltage negate gets no ComboBindingOption. Instead, the item list, the enable state and
		// the clock error decoration are bound separately.
		new ComboItemsBindingOptionItemNoHide(this.cmbVolNeg, this.optcmbVoltNeg);
		new ComboEnableBindingOptionEnable(this.cmbVolNeg, this.optcmbVoltNeg);
		new ComboDecorationBindingToClockItemActived(this.cmbVolNeg, this.optcmbVoltNeg);

		//Interrupt condition
		new LabelBindingOption(this.lblIntCond, this.optcmbIntCond);	
		new ComboBindingOption(this.cmbIntCond, this.optcmbIntCond);
		
		//Interrupt type
		new RadioButtonBindingItem(this.rdoNonMsk, this.optRdoIntType.getItem("NonMsk"));
		new RadioButtonBindingItem(this.rdoMsk, this.optRdoIntType.getItem("Msk"));
		
		//Priority
		new LabelBindingOption(this.lblPri, this.optcmbPri);
		new ComboBindingOption(this.cmbPri, this.optcmbPri);
	}
	
	/**
	 * iniLVDOtherChanUI calls this first; it binds the digital filter check button and the sample
	 * clock controls.
	 */
	protected void initLVDOtherChanDigitalFilterUI(){
		//Digital filter
		new ButtonEnableBindingToOptionEnable(this.chkDigFlt, this.optChkDigFlt);
		new ButtonTextBindingToOptionName(this.chkDigFlt, this.optChkDigFlt);
		new CheckButtonSelectionBindingToOptionSelection(this.chkDigFlt, this.optChkDigFlt.getItem("Enable"));
		// The check button's icon reflects issues on the "Enable" item of DigFilt.
		new CheckButtonDecorationBindingToClockActived(this.chkDigFlt, this.optChkDigFlt.getItem("Enable"));
		
		//Sample clock
		new LabelBindingOption(this.lblSmpClk, this.optcmbSmpClk);
		new ComboBindingOption(this.cmbSmpClk, this.optcmbSmpClk);
				
	}

	/**
	 * These hooks do nothing, because the bindings created above are not kept in any field.
	 */
	@Override
	protected void deiniLVD0UI() {
	}

	@Override
	protected void deiniLVD0Options() {
	}

	@Override
	protected void deiniLVDOtherChanUI() {
	}

	@Override
	protected void deiniLVDOtherChanOptions() {
	}
	
}
