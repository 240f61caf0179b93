/*
 * Two-way binding between an SWT text field and an item's input string. The constructor copies the
 * input into the text, then registers an item input listener, a modify listener and a dispose
 * listener. Typing stores the text into the item, an input change from the model re-reads it on
 * the display thread, and disposing the text unregisters everything through disconnect.
 */
package com.velrator.smc.tools.system.rl78.page.binding;

import com.velrator.smc.tools.system.rl78.model.service.ItemDao;
import com.velrator.smc.tools.system.rl78.model.service.listener.ItemEvent;
import com.velrator.smc.tools.system.rl78.model.service.listener.ItemInputListener;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Text;

public class TextTextBindingToItemText {

	protected Text text;

	protected ItemDao item;

	/**
	 * Constructor of this class
	 * @param text The instance of Text
	 * @param item The instance of ItemDao
	 */
	public TextTextBindingToItemText(Text text, ItemDao item) {
		// With a null argument nothing is stored or registered, and disconnect becomes a no-op.
		if (text == null || item == null) {
			return;
		}
		this.text = text;
		this.item = item;

		refreshText();

		installListeners();
	}

	/**
	 * Binds the item input to the text.
	 */
	protected void refreshText() {
		String input = this.item.getInput();
		// A null input is shown as an empty field.
		if (input == null) {
			input = "";
		}
		// Setting the text fires the modify listener, which writes back to the item; skipping
		// equal values stops that echo. For example, if the user types "0xD0" and the item reports
		// "0xD0" back, no second write occurs.
		if (!this.text.getText().equals(input)){
			this.text.setText(input);
		}
	}

	/**
	 * Deregisters the binding.
	 */
	public void disconnect() {

		if (this.text == null || this.item == null) {
			return;
		}
		
		this.unstallListeners();
		
		// The fields are cleared only after unstallListeners, which needs both references.
		this.text = null;
		this.item = null;
	}

	private void installListeners() {

		this.item.addInputListener(this.itemInputListener);
		this.text.addModifyListener(this.listener);
		this.text.addDisposeListener(this.disposeListener);
	}

	private void unstallListeners() {

		this.item.removeInputListener(this.itemInputListener);
		this.text.removeModifyListener(this.listener);
		this.text.removeDisposeListener(this.disposeListener);
	}

	private ModifyListener listener = new ModifyListener() {

		public void modifyText(ModifyEvent e) {
			// The raw, untrimmed text is stored; any checking is left to other listeners of the
			// item.
			item.setInput(text.getText());
		}
	};

	private DisposeListener disposeListener = new DisposeListener() {

		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

    private void synRefreshText() {

        // Blocks the notifying thread until refreshText has run on the display thread.
        text.getDisplay().syncExec(
                new Runnable() {
                    public void run() {
                    	refreshText();
                    }
                }
            );
    }
	/**
	 * ItemModelListener
	 */
	private ItemInputListener itemInputListener = new ItemInputListener() {

		@Override
		public void inputChanged(ItemEvent event) {
			synRefreshText();
		}
	};
}
