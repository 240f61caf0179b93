/*
 * Keeps a read-only Text widget showing the formula text for the selected overflow-time item,
 * refreshing it when the option's selection changes. The constructor shows the current formula and
 * registers a selection listener on the option and a dispose listener on the widget. Selection
 * changes run refreshText on the widget's display thread through syncExec. Disposing the widget
 * calls disconnect, which removes both listeners and clears the references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Text;

/**
 * 在控件和谋一选项之间建立绑定关系。 当选项改变时，自动更新控件的值。
 */
public class TextBindingToItem {
	private Text text;
	private IOption option;

	/**
	 * If either argument is null, nothing is stored or registered, and a later disconnect returns
	 * at once.
	 */
	public TextBindingToItem(Text label, IOption option) {
		if (label == null) {
			return;
		}
		if (option == null) {
			return;
		}
		this.text = label;
		this.option = option;
		refreshText();
		installListeners();
	}

	protected void refreshText() {
		// 取回Option的被选择项
		String activeItemId = option.getSelection().getId();
		// Each known ID maps to its power of two over fIL times 0.75; an unknown ID leaves the
		// current text unchanged.
		switch (activeItemId) {
		case "16s":
			text.setText("2^16/fIL × 0.75");
			break;
		case "6s":
			text.setText("2^6/fIL × 0.75");
			break;
		case "7s":
			text.setText("2^7/fIL × 0.75");
			break;
		case "8s":
			text.setText("2^8/fIL × 0.75");
			break;
		case "9s":
			text.setText("2^9/fIL × 0.75");
			break;
		case "11s":
			text.setText("2^11/fIL × 0.75");
			break;
		case "13s":
			text.setText("2^13/fIL × 0.75");
			break;
		case "14s":
			text.setText("2^14/fIL × 0.75");
			break;
		default:
			break;
		}

	}

	/**
	 * 打断控件和选项之间的绑定关系。
	 */
	public void disconnect() {
		// Repeated calls return early, since the first call sets both fields to null.
		if (text == null || option == null) {
			return;
		}
		unstallListeners();
		text = null;
		option = null;
	}

	private void installListeners() {
		option.addSelectionListener(optionSelectionListener);
		text.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {

		option.removeSelectionListener(optionSelectionListener);
		text.removeDisposeListener(disposeListener);
	}

	private void synRefreshVisible() {
		// syncExec blocks the caller until refreshText has run on the UI thread; SWT widgets may
		// only be touched from their display thread, and selection events may arrive on another
		// thread.
		text.getDisplay().syncExec(new Runnable() {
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

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshVisible();
		}
	};
}
