/*
 * Mirrors RX140SCI's rule in the UI, reporting no SCK pin when pinCount is "48" or "32" and chanNo
 * is "12".
 */
package com.velrator.smc.swc.cg.rx.scismartcard.rx140.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx231.ui.RX231SCIComposite;

import org.eclipse.swt.widgets.Composite;

public class RX140SCIComposite extends RX231SCIComposite{

	public RX140SCIComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected boolean noSCKpin() {
		if((("48".equals(pinCount))||("32".equals(pinCount)))&&("12".equals(chanNo)))
		{
			return true;
		}
		return false;
	}
}
