/*
 * Keeps an SWT label's text and enabled state in step with a function-type option. The constructor
 * stores the pair, works out the channel and pin, sets the text once and then registers the
 * selection, enable and dispose listeners. Each selection or enable change re-runs refreshText on
 * the display thread through syncExec. Disposing the label calls disconnect, which removes all
 * three listeners and drops both references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0.TKBPWMMessages;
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
	
	/**
	 * If the label or the option is null, the object stays unbound: no listeners are added and
	 * disconnect returns at once.
	 */
	public LabelBindingToOptionSelect( final Label label , final IOption option ) {
		if( label == null || option == null )
			return;
		this.label = label;
		this.option = option;
		this.label.setForeground(this.label.getDisplay().getSystemColor( 36));
		initialChannelInfo();
		refreshText();
		installListeners();
	}
	
	/**
	 * The channel comes from the allocatable at Level0. The pin is "0" only when the option id
	 * contains TKBO0; any other id gives "1".
	 */
	protected void initialChannelInfo()
	{
		channel = option.getPeers().getAllocatable().getChannel(ChannelLevel.Level0);
		if (option.getId().contains("TKBO0"))
			pinnumb = "0";
		else
			pinnumb = "1";
	}
	
	/**
	 * Picks the text from the option id and the selected item. Ids containing Fun2 use the type1
	 * text, or the type2 text for any other selection. All other ids use type1 to type3, with
	 * type4 as the fallback. For example, channel "2", an id containing TKBO0 and selection type3
	 * give the Func1Type3 text with #n replaced by 2 and #p by 0.
	 */
	protected void refreshText()
	{
		this.label.setEnabled(option.getEnabled());
		String activeItemName = option.getSelection().getId();
		if (option.getId().contains("Fun2"))
		{
			if (activeItemName.equals("type1"))
				this.label.setText(TKBPWMMessages.KB3StandaloneComposite_Func2Type1);
			else
				this.label.setText(TKBPWMMessages.KB3StandaloneComposite_Func2Type2);
		}
		else
		{
			if (activeItemName.equals("type1"))
				this.label.setText(TKBPWMMessages.KB3StandaloneComposite_Func1Type1.replace("#n", channel).replace("#p", pinnumb));
			else if (activeItemName.equals("type2"))
				this.label.setText(TKBPWMMessages.KB3StandaloneComposite_Func1Type2.replace("#n", channel).replace("#p", pinnumb));
			else if (activeItemName.equals("type3"))
				this.label.setText(TKBPWMMessages.KB3StandaloneComposite_Func1Type3.replace("#n", channel).replace("#p", pinnumb));
			else
				this.label.setText(TKBPWMMessages.KB3StandaloneComposite_Func1Type4.replace("#n", channel).replace("#p", pinnumb));			
		}
	}

	public void disconnect() {

		// The guard turns a second disconnect, such as the one the dispose listener makes after an
		// explicit call, into a no-op.
		if (label == null || option == null)
			return;
		unstallListeners();
		label = null;
		option = null;
	}

	private void installListeners() {
		option.addSelectionListener(optionSelectionListener);
		option.addEnableListener(optionEnalbeListener);
		label.addDisposeListener(disposeListener );
	}

	private void unstallListeners() {
		option.removeSelectionListener(optionSelectionListener);
		option.removeEnableListener(optionEnalbeListener);
		label.removeDisposeListener(disposeListener );
	}

	/**
	 * syncExec blocks the caller until refreshText has run on the UI thread, so listeners fired on
	 * other threads can still update the label.
	 */
	private void synRefreshVisible()
	{
		label.getDisplay().syncExec(new Runnable() {

			@Override
			public void run() {
				refreshText();
			}
		});
	}

	private DisposeListener disposeListener = new DisposeListener() {

		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};
	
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
