/*
 * C1M delay-count settings panel built on the ip2 DelaycountComposite layout. Once that layout is
 * built, it disposes the input-setting group and the TAUD input-selection group when their options
 * are absent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip2.ui.DelaycountComposite;

import org.eclipse.swt.widgets.Composite;

public class C1MDelaycountComposite extends DelaycountComposite 
{
	public C1MDelaycountComposite(Composite parent, int style) 
	{
		super(parent, style);
	}

	@Override
	protected void initializeUI() 
	{
		super.initializeUI();
		// Runs after super.initializeUI() so that the groups it disposes have already been built.
		if(opReplaceinput==null){
			grpInputSetting.dispose();
		}
		if(opTAUDinputsel==null){
			grptaudinputsel.dispose();
		}
	}
}
