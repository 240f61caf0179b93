/*
 * Keeps a hint label in step with one option's selection. The constructor renders it once and
 * subscribes to the option and to the label's disposal. Each selection change re-renders on the UI
 * thread, and disposing the label triggers disconnect, which unsubscribes and drops both
 * references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip5.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class PinHintBindingToAnalogPath {
	
	protected Label label;
	protected IOption option;

	protected OptionSelectionListener optionSelectionListener = new OptionSelectionListener();
	

	public PinHintBindingToAnalogPath(Label label, IOption option) {
		this.label = label;
		this.option = option;

		refreshVisible();

		installListeners();
	}

	/**
	 * 根据选项的当前选择刷新提示标签的显示和文本
	 */
	protected void refreshVisible() {
		String itemId = option.getSelection().getId();
		// Channel number for Level0 of the allocatable that owns this option, used in both hint
		// texts.
		String chanNo = option.getPeers().getAllocatable().getChannel(ChannelLevel.Level0);
		if ( "ANx-Px".equals(itemId) ) {
			String optId = option.getId();
			// The last character of the option id is taken as the pin number; for example, an id
			// ending in "3" with channel "1" fills the placeholder with "103".
			String pinNo = optId.substring(optId.length()-1, optId.length());
			label.setVisible(true);
			label.setText(Messages.hintANxpin.replace("xxx", chanNo+"0"+pinNo));
			
		} else if ( "-ANxPx".equals(itemId) || "ANxANxPx".equals(itemId) || "PxANxPx".equals(itemId) ) {
			label.setVisible(true);
			// String.replace swaps every "x" in the message, not only the first.
			label.setText(Messages.hintPGAVSSpin.replace("x", chanNo));
		} else {
			label.setVisible(false);	
		}
	}
	
	/**
	 * 断开与其他对象的绑定，并在合适的时机移除监听器。
	 */
	public void disconnect() {
		unstallListeners();
		label = null;
		option = null;
	}
	
	private void installListeners() {
		option.addSelectionListener(optionSelectionListener);
		label.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners() {
		option.removeSelectionListener(optionSelectionListener);
		label.removeDisposeListener(disposeListener);
	}

	/*
	 * Listeners
	 */

	private class OptionSelectionListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshEnable();
		}
	}	

	/**
	 * Field initializers run before the constructor body, so this listener exists by the time
	 * installListeners adds it.
	 */
	private DisposeListener disposeListener = e -> disconnect();

	/**
	 * 在UI线程中同步地调用刷新方法。
	 */
	private void synRefreshEnable() {
		// syncExec blocks the caller until refreshVisible has run on the display thread, the only
		// thread allowed to touch SWT widgets.
		label.getDisplay().syncExec( () -> refreshVisible() );
	}
}
