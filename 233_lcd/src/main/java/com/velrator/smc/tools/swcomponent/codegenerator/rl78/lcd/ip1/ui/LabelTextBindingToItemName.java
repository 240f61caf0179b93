/*
 * Keeps an SWT label's text and visibility in step with an option. The label text read at
 * construction serves as a template: its "xxx" placeholder is replaced by a word picked from
 * whichever item is active, and the label is hidden while the option is disabled. Selection and
 * enable events from the option re-run the refresh on the label's display thread, and disposing
 * the label removes all three listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * 
 * 标签文本跟随选项的选择变更
 *
 */

public class LabelTextBindingToItemName {
	protected Label label;
	protected IOption option;
	/**
	 * Original label text, kept so each refresh substitutes into the placeholder again; after the
	 * first refresh the label's own text no longer holds "xxx".
	 */
	protected String labelText;

	public LabelTextBindingToItemName(Label label, IOption option) {
		// With either argument null nothing is stored or registered, and disconnect then does
		// nothing.
		if (label == null || option == null) {
			return;
		}
		this.label = label;
		this.option = option;

		this.labelText = this.label.getText();

		refreshText();

		installListeners();
	}

	protected void refreshText() {
		if (option.getEnabled()) {
			label.setVisible(true);
			if(option.isActive("TimeINTRTC")){
				label.setText(labelText.replace("xxx", Messages.lcdConcatHottrack));
			}else if(option.isActive("TimeHalfSecond")){
				label.setText(labelText.replace("xxx", "RTC"));
			}else {
				label.setText(labelText.replace("xxx", "ELC"));
			}
		} else {
			label.setVisible(false);
		}
	}

	/**
	 * Guarded by the null check, so a second call, such as one from the dispose listener after a
	 * manual disconnect, does nothing.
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
		option.addEnableListener(optionEnableListener);
		label.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		option.removeSelectionListener(optionSelectionListener);
		option.removeEnableListener(optionEnableListener);
		label.removeDisposeListener(disposeListener);
	}

	/**
	 * syncExec runs the refresh on the display's thread and blocks the caller until it finishes,
	 * whatever thread fires the option event.
	 */
	private void synRefreshText() {
		label.getDisplay().syncExec(new Runnable() {
			public void run() {
				refreshText();
			}
		});
	}

	private DisposeListener disposeListener = e -> disconnect();
	private IOptionSelectionListener optionSelectionListener = (
			OptionSelectionEvent event) -> synRefreshText();
	private IOptionEnableListener optionEnableListener = (
			OptionEnableEvent event) -> synRefreshText();

}
