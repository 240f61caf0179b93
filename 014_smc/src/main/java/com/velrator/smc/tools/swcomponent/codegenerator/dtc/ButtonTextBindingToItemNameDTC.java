/*
 * Keeps a button's text and an item's name equal to one of two interrupt labels, picked by whether
 * the option's repeat transfer mode is active. Option selection changes re-apply the label on the
 * button's display thread. Disposing the button detaches both listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Button;

public class ButtonTextBindingToItemNameDTC {

	protected Button button;

	protected IOption option;
	
	protected IItem item;
	
	public ButtonTextBindingToItemNameDTC(Button button, IOption option, IItem item)
	{
		// If any argument is null, nothing is bound, and disconnect later does nothing.
		if(button != null && option != null && item != null)
		{
			this.button = button;
			this.option = option;
			this.item = item;
			
			refreshText();
			installListeners();
		}
	}
	
	protected void refreshText() {
		if (option.isActive("transferModeRepeat")) /* repeat mode,interrupt is "Disable interrupt"*/
		{
			button.setText(Messages.DTCDisableInterrupt);
			item.setName(Messages.DTCDisableInterrupt);
		} else 
		{	
			button.setText(Messages.DTCInterruptCompleted);
			item.setName(Messages.DTCInterruptCompleted);
		}
	}
	
	public void disconnect() {
		if(button != null && option != null && item != null)
		{
			unstallListeners();
			button = null;
			option = null;
			item = null;
		}
	}
	
	
	private void installListeners()
	{
		option.addSelectionListener(optionSelectionListener);
		button.addDisposeListener(disposeListener);
	}
	private void unstallListeners()
	{
		option.removeSelectionListener(optionSelectionListener);
		button.removeDisposeListener(disposeListener);
	}
	
	/**
	 * syncExec blocks the notifying thread until refreshText has run on the UI thread.
	 */
	private void synRefreshText() {
		button.getDisplay().syncExec(new Runnable() {
			public void run() {
				refreshText();
			}
		});	
	}
	
	/**
	 * Built by field initializers, which run before the constructor body, so installListeners
	 * never registers null.
	 */
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener(){

		public void selectionChanged(OptionSelectionEvent event) {
				synRefreshText();
		}
	};
	
	private DisposeListener disposeListener = new DisposeListener(){

		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};	


}
