/*
 * Keeps a text field's disabled state the inverse of an option's enabled flag. It sets the state
 * once at construction and again on each enable-change event from the option. disconnect removes
 * the listener and drops both references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import javafx.scene.control.TextField;

public class TextEnableOptionEnable 
{
	protected TextField text;
	protected IOption option;
	
	public TextEnableOptionEnable(TextField text, IOption option)
	{
		// With a null field or option nothing is stored or registered, and a later disconnect does
		// nothing.
		if (text!=null&&option!=null)
		{
			this.text = text;
			this.option = option;
			refreshEnable();
			installListeners();
		}
	}

	protected void refreshEnable() 
	{
	     text.setDisable(!option.getEnabled());
	}

	public void disconnect() 
	{
		// The guard makes repeated calls no-ops; the listener is removed before option is nulled
		// because the removal needs it.
		if (this.text!=null&&this.option!=null)
		{
			unstallListeners();
			text = null;
			option = null;
		}
	}
	
	private void installListeners() 
	{
		option.addEnableListener(optionEnableListener);
	}
	
	private void unstallListeners()
	{
		option.removeEnableListener(optionEnableListener);
	}
	
	private void synRefreshEnable()
	{
		refreshEnable();
	}
	
	private IOptionEnableListener optionEnableListener = new IOptionEnableListener()
	{

		@Override
		public void enableChanged(OptionEnableEvent event)
		{
			synRefreshEnable();
		}
		
	};
}
