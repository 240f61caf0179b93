package com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Text;

/**
 * Shows the name of the option's selected item in a Text, for an option whose selection the
 * program sets (such as the RTC clock source chosen from the clock inputs). The text is refreshed
 * on every selection change until the Text is disposed.
 */
public class TextValueBindingToOptionSelection {

	protected Text text;

	protected IOption option;

	public TextValueBindingToOptionSelection(Text text, IOption option) {
		if ((text == null) || (option == null)) {
			return;
		}
		this.text = text;
		this.option = option;

		refreshText();
		this.option.addSelectionListener(this.optionSelectionListener);
		this.text.addDisposeListener(this.disposeListener);
	}

	public void disconnect() {
		if ((this.text == null) || (this.option == null)) {
			return;
		}
		this.option.removeSelectionListener(this.optionSelectionListener);
		this.text.removeDisposeListener(this.disposeListener);
		this.option = null;
		this.text = null;
	}

	/**
	 * An option without a selection leaves the text as it is.
	 */
	protected void refreshText() {
		if ((this.text == null) || (this.option == null) || this.text.isDisposed()) {
			return;
		}
		if (this.option.getSelection() != null) {
			this.text.setText(this.option.getSelection().getName());
		}
	}

	private DisposeListener disposeListener = new DisposeListener() {
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	/**
	 * Selection events may come off the UI thread, so the refresh runs on the Text's display.
	 */
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			text.getDisplay().syncExec(new Runnable() {
				@Override
				public void run() {
					refreshText();
				}
			});
		}
	};
}
