/*
 * Keeps an SWT label's visibility the inverse of an option's enabled state, so the label shows
 * only while the option is disabled. The constructor sets the state once and then registers an
 * enable listener on the option and a dispose listener on the label. Each enable change refreshes
 * the label on the display thread. Disposing the label, or calling disconnect, removes both
 * listeners and drops both references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelVisibleBindingToOptionEnable {
	/**
	 * The listener fields are initialized before this constructor body runs, so they already exist
	 * when installListeners registers them. With a null argument nothing is bound, and disconnect
	 * then does nothing.
	 */
	public LabelVisibleBindingToOptionEnable(Label label, IOption option) {
		if(label == null ||
				option == null) {
			return;
		}
		this.label = label;
		this.option = option;
		refreshVisible();
		installListeners();
	}
	
	public void disconnect() {
		if(label == null ||
				option == null) {
			return;
		}
		// Listeners are removed before the fields are cleared, because unstallListeners needs both
		// references; the cleared fields make a second disconnect a no-op.
		unstallListeners();
		this.label = null;
		this.option = null;
	}
	
	private void installListeners() {
		option.addEnableListener(optionVisibleListener);
		label.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners() {
		option.removeEnableListener(optionVisibleListener);
		label.removeDisposeListener(disposeListener);
	}
	
	private void synRefreshVisible() {
		// syncExec runs the refresh on the display thread and blocks the caller until it finishes,
		// so the enable event may arrive on any thread.
		label.getDisplay().syncExec(
				new Runnable() {
					@Override
					public void run() {
						refreshVisible();
					}
				}
		);
	}
	
	protected void refreshVisible() {
		label.setVisible(!option.getEnabled());
	}
	
	/**
	 * Disposal of the label triggers disconnect, which keeps the option from holding a listener
	 * that points at a dead widget.
	 */
	private DisposeListener disposeListener = 
			new DisposeListener() {
				@Override
				public void widgetDisposed(DisposeEvent e) {
					disconnect();
				}
			};
	
	private IOptionEnableListener optionVisibleListener =
			new IOptionEnableListener() {
				@Override
				public void enableChanged(OptionEnableEvent event) {
					synRefreshVisible();
				}
			};
	
	protected Label label;
	protected IOption option;
}
