/*
 * Adapts the inherited RX231 LVD settings panel to the RX130. The voltage combo list is switched
 * per channel, and the stable wait register value is recalculated from iclk and written both to
 * the panel field and to its tag. The LOCO wait and digital filter steps are overridden with empty
 * bodies. The level combo is widened for channel 1 after the base class has built the
 * other-channel options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130.ui;

import static com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130.RX130LVDConstants.VAL_186;
import static com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130.RX130LVDConstants.VAL_190;
import static com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130.RX130LVDConstants.VAL_196;
import static com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130.RX130LVDConstants.VAL_220;
import static com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130.RX130LVDConstants.VAL_248;
import static com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130.RX130LVDConstants.VAL_251;
import static com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130.RX130LVDConstants.VAL_258;
import static com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130.RX130LVDConstants.VAL_268;
import static com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130.RX130LVDConstants.VAL_279;
import static com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130.RX130LVDConstants.VAL_282;
import static com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130.RX130LVDConstants.VAL_290;
import static com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130.RX130LVDConstants.VAL_300;
import static com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130.RX130LVDConstants.VAL_310;
import static com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130.RX130LVDConstants.VAL_384;
import static com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130.RX130LVDConstants.VAL_384LVD12;
import static com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130.RX130LVDConstants.VAL_402LVD12;
import static com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130.RX130LVDConstants.VAL_414LVD12;
import static com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130.RX130LVDConstants.VAL_429LVD12;

import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx231.ui.RX231LVDComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * The three arrays hold 4, 14 and 4 entries. setVoltLvlVals0 and setVoltLvlVals1 point valsVoltLvl
 * at one of these arrays; they do not copy it.
 */
public class RX130LVDComposite extends RX231LVDComposite {
	
	//Voltage values for lvd channel0
	private String[] voltLvlRX130Chan0 = { VAL_384, VAL_282, VAL_251, VAL_190 };
	
	//Voltage values for lvd channel1
	private String[] voltLvlRX130Chan1 = { VAL_429LVD12, VAL_414LVD12, VAL_402LVD12, VAL_384LVD12, 
		VAL_310, VAL_300, VAL_290,VAL_279, VAL_268, VAL_258, VAL_248, VAL_220, VAL_196, VAL_186};
	
	//Voltage values for lvd channel2
	private String[] voltLvlRX130Chan2 = { VAL_429LVD12, VAL_414LVD12, VAL_402LVD12, VAL_384LVD12 };
	
	public RX130LVDComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	/**
	 * This empty override skips the base LOCO wait calculation entirely for RX130.
	 */
	@Override
	protected void calculateLOCOWaitTime() {
		// do nothing
	}
	//rewrite it for modifying wait time = 300 * iclk(MHZ) + 1
	@Override
	protected void calculateStableWaitTime() {
		// Gets the stable wait tag through the allocatable's tag adapter; the cast requires the
		// tag to be a TagBinding.
		IAllocatableTagSource tags = getAllocatable().getAdapter(
				IAllocatableTagSource.class);
		TagBinding tag = (TagBinding) tags.getTag("LVD_STABLE_WAIT_VALUE");
		//wait time = 300 * iclk(MHZ) + 1, register value is in units of 5
		int value = (Double.valueOf(Math.ceil(((300 * iclk + 1) / 5)))).intValue();
		// %04X gives four uppercase hex digits padded with zeros, so 1921 becomes "0781";
		// Locale.ENGLISH keeps the digits ASCII.
		String regValue = String.format(Locale.ENGLISH, "%04X", value);
		// The same count goes to the panel's valStableWait as a number and to the tag as hex text,
		// which keeps the two in step.
		valStableWait.setValue(value);
		tag.setValue(regValue);
	}
	
	@Override
	protected void iniLVDOtherChanOptions() {
		// The base setup runs first, and the resize then measures cmbVoltLvl as the base class has
		// left it.
		super.iniLVDOtherChanOptions();
		//change cmbVoltLvl' size for GUI show correctly
		resizeRX130Como();
	}
	
	private void resizeRX130Como(){
		if( "1".equals(chan) ){
			GridData gdcmbVoltLvl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			// The width is the combo's preferred width plus 30 pixels. Only channel 1, whose list
			// has 14 levels against 4 for the others, gets this width.
			gdcmbVoltLvl.widthHint = cmbVoltLvl.computeSize(SWT.DEFAULT,
					SWT.DEFAULT).x + 30;
			cmbVoltLvl.setLayoutData(gdcmbVoltLvl);
		}
	}
	
	@Override
	protected void updateDigFilter() {
		//Do nothing, because currently GUI has no digital filter option for RX130
	}
	
	//get voltage list of channel0
	@Override
	protected void setVoltLvlVals0(){
		this.valsVoltLvl = this.voltLvlRX130Chan0;
	}
	
	//get voltage list by selected channel
	@Override
	protected void setVoltLvlVals1(){
		// Channel "1" gets the 14-entry list and "2" the 4-entry list. Any other chan value, null
		// included, leaves valsVoltLvl unchanged, because equals is called on the literal.
		if( "1".equals(chan) ){
			this.valsVoltLvl = this.voltLvlRX130Chan1;
		}else if( "2".equals(chan) ){
			this.valsVoltLvl = this.voltLvlRX130Chan2;
		}
	}

}
