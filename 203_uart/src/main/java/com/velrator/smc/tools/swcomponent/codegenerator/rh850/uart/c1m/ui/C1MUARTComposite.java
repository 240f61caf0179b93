/*
 * Adapts the shared UART settings composite for the RH850/C1M. It builds the drive strength
 * settings exactly as the base class does, then removes the drive strength caution label.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.ui.UARTComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * RH850/C1Mシリーズ用のUIRファイル設定画面クラスです。一部設定画面を無効化しています。
 * 
 */
public class C1MUARTComposite extends UARTComposite {

	/**
	 * コンストラクタです。
	 * 
	 * @param parent
	 *            コンポジエントの親コンポジエント
	 * @param style
	 *            リソースのスタイル
	 */
	public C1MUARTComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initDriveStrengthSettingGUI() {
		super.initDriveStrengthSettingGUI();
		// Skips the dispose when the base class did not create the label or has already disposed
		// it.
		if (null != this.lblDriveStrengthCaution && !this.lblDriveStrengthCaution.isDisposed()) {
			this.lblDriveStrengthCaution.dispose();
		}
	}

}
