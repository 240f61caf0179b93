/*
 * Variant of the shared 1B SPI settings panel: once the base panel has built its option widgets,
 * it removes the receive and error priority label/combo pairs, and it removes the SSL3 assert
 * checkbox and polarity combo when their option objects are null.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx23eb.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.ui.SPIMode1BComposite;

import org.eclipse.swt.widgets.Composite;

public class RX23EBSPIModeComposite extends SPIMode1BComposite {

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親
	 * @param style スタイル
	 */
	public RX23EBSPIModeComposite(Composite parent, int style) {
		super(parent, style);

	}

	@Override
	protected void initializeOption() {

		super.initializeOption();

		if (!lblPriRx.isDisposed()) {
			lblPriRx.dispose();
			cmbPriRx.dispose();
		}
		if (!lblPriEx.isDisposed()) {
			lblPriEx.dispose();
			cmbPriEx.dispose();
		}

		// The checkbox and the polarity combo are checked on their own, so one can be removed
		// while the other stays.
		if (optChkSSLA3 == null) {
			chkSSLA3.dispose();
		}

		if (optSSLA3Pol == null) {
			cmbSSLA3Pol.dispose();
		}
	}

}
