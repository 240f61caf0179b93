/*
 * Adjusts the inherited PWM settings panel for this device by relabelling pin controls or
 * disposing them, depending on resource, PWM mode, channel and pin count. The constructor sizes
 * two GridData objects for the B-pin label and combo from inherited layout values. Only the TPU
 * branch of updateLayoutbyMode uses them, and only outside isPwm1 mode. updateLayoutbyMode picks
 * the MTU or TPU handler by the resource name prefix.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx23w.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx231.ui.RX231PWMComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class RX23WPWMComposite extends RX231PWMComposite {

	protected GridData	gdlblBpin	= new GridData(SWT.LEFT, SWT.CENTER, false, false,1, 1);
	protected GridData	gdcmbBpin;

	public RX23WPWMComposite(Composite parent, int style) {
		super(parent, style);

	gdlblBpin.widthHint=vAlign;
	// The combo width is the inherited column length plus the trigger group's horizontal spacing
	// plus the preferred width of cmbBufA; for example 100 + 5 + 60 gives 165.
	int colLen2 = colLen + glgrpTgr.horizontalSpacing + cmbBufA.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
	gdcmbBpin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
	gdcmbBpin.widthHint = colLen2;	}


	@Override
	protected void updateLayoutbyMode()
	{
		// Any resource not starting with "MTU" goes to the TPU handler.
		if(this.resource.startsWith("MTU") ){
			updateLayoutbyModeMTU();
		}else{
			updateLayoutbyModeTPU();
		}
	}

	protected void updateLayoutbyModeMTU()
	{
		if(this.isPwm1){
			lblIOB.setText(Messages.textlblBpinPwm1);
			// On MTU0 in PWM1 mode the C and D pins are removed, and a 56-pin package also loses
			// the B pin.
			if("MTU0".equals(this.resource)){
				lblIOC.dispose();
				cmbIOC.dispose();
				lblIOD.dispose();
				cmbIOD.dispose();
				if("56".equals(this.pinCount)){
					lblIOB.dispose();
					cmbIOB.dispose();
				}
			}
		}else{
			lblIOB.setText(Messages.textlblBpinPwm2);
			if(is4Pin){
				lblIOD.setText(Messages.textlblDpinPwm2);
			}
			// The D label is set first when is4Pin, and then on MTU0 the D controls are disposed
			// anyway.
			if("MTU0".equals(resource)){
				lblIOD.dispose();
				cmbIOD.dispose();
			}
		}
	}

	protected void updateLayoutbyModeTPU()
	{
		// TPU channels 0, 1, 2 and 5 have no usable IOA pin in these modes
		boolean	noIOA = "0".equals(chanNo)||"1".equals(chanNo)||"2".equals(chanNo)||"5".equals(chanNo);
		if(this.isPwm1){
			// Without an IOA pin the whole IO group goes in PWM1 mode; channel 3 is never in
			// noIOA, so its D-pin handling below still applies.
			if(noIOA){
				grpIO.dispose();
			}else{
				lblIOB.setText(Messages.textlblBpinPwm1);
			}
			if("3".equals(chanNo)){
				if("56".equals(pinCount)){
					lblIOD.dispose();
					cmbIOD.dispose();
				}else{
					lblIOD.setText(Messages.textlblDpinPwm1);
				}
			}
		}else{
			if(noIOA){
				lblIOA.dispose();
				cmbIOA.dispose();
			}
			// The label and combo take the widths computed in the constructor.
			lblIOB.setLayoutData(gdlblBpin);
			cmbIOB.setLayoutData(gdcmbBpin);
			lblIOB.setText(Messages.textlblBpinPwm2);
			if(this.is4Pin){
				// Channel 0 with four pins drops both the C and D controls, so no D label is set.
				if("0".equals(chanNo)){
					lblIOC.dispose();
					cmbIOC.dispose();
					lblIOD.dispose();
					cmbIOD.dispose();
				}else{
					lblIOD.setText(Messages.textlblDpinPwm2);
				}
			}
		}
	}
}
