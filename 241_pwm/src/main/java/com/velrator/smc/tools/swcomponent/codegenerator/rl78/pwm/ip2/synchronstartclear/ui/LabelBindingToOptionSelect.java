/*
 * Keeps an SWT label's text and enabled state in step with an option. The constructor stores both,
 * works out the channel and pin once, sets the text and registers listeners. A selection or enable
 * change on the option re-renders the label on the display thread. Disposing the label calls
 * disconnect, which removes all three listeners and drops both references, so the binding ends
 * with the widget.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear.TKBPWMMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelBindingToOptionSelect {
	protected Label label;
	protected IOption option;
	protected String channel;
	protected String pinnumb;

	
	public LabelBindingToOptionSelect(Label label,IOption option){
		// With a null argument the object is left unbound: no listeners are added, and disconnect
		// later returns at its own guard.
		if(label == null || option == null)
		{
			return;
		}
		this.label = label;
		this.option = option;
		this.label.setForeground(this.label.getDisplay().getSystemColor(36)); //make the text to another color
		initialChannelInfo();
		this.refreshText();
		installListeners();
	}
	
	protected void initialChannelInfo()
	{
		// Channel and pin are read only once here; they are not refreshed if the option's
		// allocatable changes later.
		channel = option.getPeers().getAllocatable().getChannel(ChannelLevel.Level0);
		// Pin is "0" only when the option id contains "TKBO0"; every other id gets "1".
		if(option.getId().contains("TKBO0"))
		{
			pinnumb = "0";
		}
		else
		{
			pinnumb = "1";
		}
	}
	
	
	protected void refreshText(){

		label.setEnabled(option.getEnabled());
		String activeItemName = option.getSelection().getId();
		// Options whose id contains "Fun2" have two texts without placeholders, and any selection
		// other than "type1" shows the second one.
		if(option.getId().contains("Fun2"))
		{
			if(activeItemName.equals("type1"))
			{
				label.setText(TKBPWMMessages.KB3Synchron_Func2Type1);
			}
			else
			{
				label.setText(TKBPWMMessages.KB3Synchron_Func2Type2);
			}
		}
		else
		{
			if(activeItemName.equals("type1"))
			{
				label.setText(TKBPWMMessages.KB3Synchron_Func1Type1.replace("#n", channel).replace("#p", pinnumb));
			}
			else if(activeItemName.equals("type2"))
			{
				label.setText(TKBPWMMessages.KB3Synchron_Func1Type2.replace("#n", channel).replace("#p", pinnumb));
			}
			else if(activeItemName.equals("type3"))
			{
				label.setText(TKBPWMMessages.KB3Synchron_Func1Type3.replace("#n", channel).replace("#p", pinnumb));
			}
			else
			{
				label.setText(TKBPWMMessages.KB3Synchron_Func1Type4.replace("#n", channel).replace("#p", pinnumb));
			}
		}
	}
	
	public void disconnect(){
		if(label == null || option == null)
		{
			return;
		}
		// Listeners must be removed before the fields are cleared, because removal needs both
		// objects; once the fields are null, a second call stops at the guard.
		unstallListeners();
		label = null;
		option = null;
	}
	
	private void installListeners(){
		option.addSelectionListener(optionSelectionListener);
		option.addEnableListener(optionEnalbeListener);
		// The three listener fields are initialized in their declarations, which Java runs before
		// the constructor body, so they are already set when this is called.
		label.addDisposeListener(disposeListener);
	
	}
	private void unstallListeners(){
		option.removeSelectionListener(optionSelectionListener);
		option.removeEnableListener(optionEnalbeListener);
		label.removeDisposeListener(disposeListener);
	}
	
	private void synRefreshVisible(){
		// syncExec runs refreshText on the display's UI thread and blocks the caller until it
		// finishes, so option events from other threads can still update the widget.
		label.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshText();
			}
		});
	}

	
	private DisposeListener disposeListener = new DisposeListener() {
		public void widgetDisposed(DisposeEvent e) {

			disconnect();
		}
	};

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener(){
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshVisible();
		}};

		private IOptionEnableListener optionEnalbeListener = new IOptionEnableListener(){
			public void enableChanged(OptionEnableEvent event) {
				synRefreshVisible();
			}};
}
