/*
 * Mirrors the enabled state of an OptionDao onto an SWT text field. The constructor applies the
 * current state and registers an option enable listener plus a dispose listener. Each enable
 * change re-reads the state on the display thread, and disposing the text calls disconnect, which
 * unregisters both listeners and clears the fields.
 */
package com.velrator.smc.tools.system.rl78.page.binding;

import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEnableListener;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Text;

public class TextEnableBindingToOptionEnable {

	protected Text text;

	protected OptionDao option;

	/**
	 * Constructor of this class
	 * @param text The instance of Text
	 * @param option The instance of OptionDao
	 */
	public TextEnableBindingToOptionEnable(Text text, OptionDao option) {

		// A null argument leaves both fields null, so the binding stays inert and disconnect
		// returns at once.
		if (text == null || option == null) {
			return;
		}

		this.text = text;
		this.option = option;

		refreshEnable();

		installListeners();
	}

	/**
	 * Binds the enabled / disabled state of the option to the text.
	 */
	protected void refreshEnable() {

		// The binding is one-way: the text never writes the enabled state back to the option.
		this.text.setEnabled(this.option.getEnabled());
	}

	/**
	 * Deregisters the binding.
	 */
	public void disconnect() {

		if (this.text == null || this.option == null) {
			return;
		}
		unstallListeners();
		// Nulling the fields guards against a repeated disconnect, such as an explicit call
		// followed by the dispose event.
		this.text = null;
		this.option = null;
	}

	private void installListeners() {

		this.option.addEnableListener(this.optionEnableListener);
		this.text.addDisposeListener(this.disposeListener);
	}

	private void unstallListeners() {

		this.option.removeEnableListener(this.optionEnableListener);
		this.text.removeDisposeListener(this.disposeListener);
	}
	
	private void synRefreshEnable() {

        // syncExec blocks the caller until the refresh has run on the display thread, so the
        // option may fire from a non-UI thread.
        text.getDisplay().syncExec(
            new Runnable() {
                public void run() {
                	refreshEnable();
                }
            }
        );
	}

	private DisposeListener disposeListener = new DisposeListener() {

		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	/**
	 * OptionListener
	 */
	private OptionEnableListener optionEnableListener = new OptionEnableListener() {

		@Override
		public void enableChanged(OptionEvent event) {
			synRefreshEnable();
		}
	};
}
