/*
 * Keeps a label's text and enabled state in step with an option. The constructor derives channel
 * and pin number, renders the text, and registers listeners on both objects. Selection or enable
 * changes re-render the text on the display thread through synRefreshVisible. Disposing the label
 * runs disconnect, which removes the listeners and clears both references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0.TKBPWMMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * If label bind option ,option's Selection will affect text. When option
 * disconnect from label ,option class must invoke method :
 * 
 *            {@link LabelBindingToOptionSelect#disconnect()}
 * 
 */
public class LabelBindingToOptionSelect {

	protected Label label;

	/**
	 * a label binding to IOption change while IOption's selection change
	 */
	protected IOption option;

	/**
	 * channel information
	 */
	protected String channel;
	
	/**
	 * Pin number substituted for "#p": "0" when the option id contains "TKBO0", otherwise "1".
	 */
	protected String pinnumb;

	/**
	 * If either argument is null, no field is set and no listener is installed, so the object does
	 * nothing.
	 */
	public LabelBindingToOptionSelect(Label label, IOption option) {
		if (label != null && option != null) {
			this.label = label;
			this.option = option;
			this.label.setForeground(this.label.getDisplay().getSystemColor(
					36));
			initialChannelInfo();
			refreshText();
			installListeners();
		}
	}

	protected void initialChannelInfo() {
		// The channel is the Level0 channel of the option's allocatable and fills the "#n"
		// placeholder.
		channel = option.getPeers().getAllocatable().getChannel(ChannelLevel.Level0);	
		if(option.getId().contains("TKBO0")){
			pinnumb = "0";
		}
		else{
			pinnumb = "1";
			}
		
	}

	/**
	 * Option ids containing "Fun2" use Func2Type1 for selection "type1" and Func2Type2 for any
	 * other selection. All other ids pick Func1Type1 to Type3 by selection id, and any other id
	 * falls to Type4. Example: with channel "1" and pin "0", every "#n" in the chosen text becomes
	 * "1" and every "#p" becomes "0".
	 */
	protected void refreshText() {
		label.setEnabled(option.getEnabled());
		String activeItemName = option.getSelection().getId();
		if(option.getId().contains("Fun2")){
			if (activeItemName.equals("type1")) {
				label.setText(TKBPWMMessages.KB3SimultaneousComposite_Func2Type1);
			}
			else{
				label.setText(TKBPWMMessages.KB3SimultaneousComposite_Func2Type2);
			}
		}
		else{
			if (activeItemName.equals("type1")) {
				label.setText(TKBPWMMessages.KB3SimultaneousComposite_Func1Type1.replace("#n", channel).replace("#p", pinnumb));
			} else if (activeItemName.equals("type2")) {
				label.setText(TKBPWMMessages.KB3SimultaneousComposite_Func1Type2.replace("#n", channel).replace("#p", pinnumb));
			} else if(activeItemName.equals("type3")){
				label.setText(TKBPWMMessages.KB3SimultaneousComposite_Func1Type3.replace("#n", channel).replace("#p", pinnumb));
			} else{
				label.setText(TKBPWMMessages.KB3SimultaneousComposite_Func1Type4.replace("#n", channel).replace("#p", pinnumb));
			}
			
		}
	}

	/**
	 * The null guard makes repeated calls harmless, for example dispose after an explicit
	 * disconnect.
	 */
	public void disconnect() {
		if (label != null && option != null) {
			unstallListeners();
			label = null;
			option = null;
		}
	}

	private void installListeners() {
		option.addSelectionListener(optionSelectionListener);
		option.addEnableListener(optionEnalbeListener);
		label.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		option.removeSelectionListener(optionSelectionListener);
		option.removeEnableListener(optionEnalbeListener);
		label.removeDisposeListener(disposeListener);
	}

	/**
	 * SWT widgets may only be touched on the display thread; syncExec runs refreshText there and
	 * blocks the caller until it finishes.
	 */
	private void synRefreshVisible() {
		label.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshText();
			}
		});
	}

	/**
	 * Disposing the label disconnects the binding, so the option no longer holds listeners for a
	 * disposed widget.
	 */
	private DisposeListener disposeListener = new DisposeListener() {
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	/**
	 * Selection and enable changes both trigger a full re-render of text and enabled state.
	 */
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshVisible();
		}
	};

	private IOptionEnableListener optionEnalbeListener = new IOptionEnableListener() {
		@Override
		public void enableChanged(OptionEnableEvent event) {
			synRefreshVisible();
		}
	};
}
