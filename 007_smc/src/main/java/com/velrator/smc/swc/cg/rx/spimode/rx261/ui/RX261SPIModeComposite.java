/*
 * Reuses the RX23EB SPI mode settings composite, except that once its options are initialized it
 * disposes the SSLA1 check box and the SSLA1 polarity combo when their backing options are absent.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx261.ui;

import com.velrator.smc.swc.cg.rx.spimode.rx23eb.ui.RX23EBSPIModeComposite;

import org.eclipse.swt.widgets.Composite;

public class RX261SPIModeComposite extends RX23EBSPIModeComposite {
	
	/**
	 * コンストラクタ
	 * @param parent 親コンポジット
	 * @param style スタイル情報
	 */
	public RX261SPIModeComposite(Composite parent, int style){
		super(parent, style);
	}
	
	@Override
	protected void initializeOption() {
		// The null checks run after super.initializeOption, so they see the option state that the
		// inherited initialization left.
		super.initializeOption();

		//Configure the unsupported widget
		if(optChkSSLA1 == null)
			chkSSLA1.dispose();
		if(optSSLA1Pol == null)
			cmbSSLA1Pol.dispose();
	}

}
