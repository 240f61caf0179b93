/*
 * Keeps an SWT DateTime widget's enabled state equal to an option's enabled flag. The constructor
 * copies the current flag, then registers an enable listener on the option and a dispose listener
 * on the widget. Option changes are applied on the widget's display thread, and disposing the
 * widget disconnects the binding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.DateTime;

public class DateTimeEnableBindingToOptionEnable {
	private DateTime datetime;
	private IOption option;

	public DateTimeEnableBindingToOptionEnable(DateTime datetime, IOption option) {
		this.datetime = datetime;
		this.option = option;

		refreshEnable();
		installListeners();
	}

	private void refreshEnable() {
		datetime.setEnabled(option.getEnabled());
	}

	public void disconnect() {
		// Listeners are removed first because removal needs both references, which are cleared
		// right afterwards.
		unstallListeners();
		datetime = null;
		option = null;
	}

	private void installListeners() {
		option.addEnableListener(optionEnableListener);
		datetime.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		option.removeEnableListener(optionEnableListener);
		datetime.removeDisposeListener(disposeListener);
	}

	private void synRefreshEnable() {
		// syncExec blocks the notifying thread until the update has run on the display thread,
		// since SWT widgets may only be touched there.
		datetime.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshEnable();
			}
		});
	}

	private DisposeListener disposeListener = new DisposeListener() {
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private IOptionEnableListener optionEnableListener = new IOptionEnableListener() {
		@Override
		public void enableChanged(OptionEnableEvent event) {
			synRefreshEnable();
		}
	};
}
