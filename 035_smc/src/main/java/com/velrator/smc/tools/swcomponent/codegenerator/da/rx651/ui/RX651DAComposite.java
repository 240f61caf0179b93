/*
 * Settings panel that removes the ASW check boxes and recomputes the stable-wait value from iclk.
 * The value goes to the panel field when one exists and to both amplifier tags.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.da.rx64m.ui.RX64MDAComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

import org.eclipse.swt.widgets.Composite;

public class RX651DAComposite extends RX64MDAComposite {

	public RX651DAComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void removeGUIitems()
	{
		if(!chkDA0ASW.isDisposed()){chkDA0ASW.dispose();}
		chkDA1ASW.dispose();
	}
	
	@Override
	protected void refreshTagValue()
	{
		// For an iclk of 8 this gives (24+1)/5 = 5, formatted as "0005". Locale.ENGLISH keeps the
		// hex digits in ASCII whatever the default locale is.
		timeTamp = (int) Math.ceil((3*iclk+1)/5);
		strTamp = String.format(Locale.ENGLISH, "%04X", timeTamp);
		
		// When there is no wait field, only the tags are updated.
		if(null!=valDA1StableWait)
		{
			valDA1StableWait.setValue(timeTamp);
		}

		IAllocatableTagSource tags
			= getAllocatable().getAdapter(IAllocatableTagSource.class);
		
		TagBinding tTamp0 = (TagBinding)tags.getTag("DA0AmpUsed");
		tTamp0.setValue(strTamp);
		
		TagBinding tTamp1 = (TagBinding)tags.getTag("DA1AmpUsed");
		tTamp1.setValue(strTamp);
	}
	
}
