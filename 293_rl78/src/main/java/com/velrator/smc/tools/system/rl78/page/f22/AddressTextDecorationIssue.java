/*
 * Checks an address item's input and marks the text field in red with an error icon when the value
 * is rejected. hasError holds the result of the last check: getInputNumber computes it,
 * refreshDecoration shows it, and the item input listener runs both in that order. A disabled
 * parent option hides the mark whatever the input. Double-clicking the field sends an information
 * message through the message service, and disposing the field unregisters the option, item,
 * dispose and mouse listeners.
 */
package com.velrator.smc.tools.system.rl78.page.f22;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.system.rl78.SystemUtility;
import com.velrator.smc.tools.system.rl78.model.service.ItemDao;
import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.listener.ItemEvent;
import com.velrator.smc.tools.system.rl78.model.service.listener.ItemInputListener;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEnableListener;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEvent;
import com.velrator.smc.utility.ServiceWriter;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Text;

public class AddressTextDecorationIssue {

	/** The instance of Text */
	protected Text text;

	/** The instance of ItemModel */
	protected ItemDao item;

	/** The instance of ControlDecoration */
	private ControlDecoration decoration;

	/** The image of the decoration */
	private static final Image errorImage;

	/** Original display color */
	private Color defaultForegroundColor;
	/**
	 * Set by getInputNumber; it is also true when the input is null.
	 */
	private boolean hasError;

	static {
		// Loaded once when the class is initialised and shared by every instance.
		ImageDescriptor errorDescriptor = ImageDescriptor.createFromURL(SystemUtility.getEntry("/resource/icons/Icons_16x16_Error.png"));
		errorImage = errorDescriptor.createImage();
	}

	public AddressTextDecorationIssue(Text text, ItemDao item) {

		if (text == null || item == null) {
			return;
		}
		this.text = text;
		this.item = item;
		// The check must run before refreshDecoration, which reads hasError.
		getInputNumber();
		// Captured before any refresh can turn the text red, so hiding restores the first colour.
		this.defaultForegroundColor = this.text.getForeground();

		refreshDecoration();
		installListeners();
	}

	/**
	 * Shows or hides the error decoration according to the last input check.
	 */
	protected void refreshDecoration() {
			// Determine whether disabled
			if (!((OptionDao)this.item.getParent()).getEnabled()) {
				// A disabled option hides the mark even if hasError is true.
				this.hidenDecoration();
				return;
			}

			if (hasError) {
				String information = Messages.AddressErrorInformationF22;
				this.showDecoration(information);
			}
			else {
				this.hidenDecoration();
			}
	}

	protected final void hidenDecoration() {
		this.text.setForeground(defaultForegroundColor);
		if (this.decoration != null) {
			this.decoration.hide();
		}
	}

	protected final void showDecoration(String decoration) {

		// The red foreground and the icon are shown together; hidenDecoration undoes both.
		this.text.setForeground(this.text.getDisplay().getSystemColor(SWT.COLOR_RED));

		// The decoration is created on the first error and reused after that; only its description
		// text is replaced.
		if (this.decoration == null) {
			this.decoration = new ControlDecoration(this.text, 16908288);
			this.decoration.setImage(errorImage);
		}
		this.decoration.setDescriptionText(decoration);
		this.decoration.show();
	}

	/**
	 * Disconnecting
	 */
	public void disconnect() {

		if (this.text == null || this.item == null) {
			return;
		}
		this.unstallListeners();
		this.text = null;
		this.item = null;
		this.decoration = null;
	}

	private void installListeners() {
		((OptionDao) this.item.getParent()).addEnableListener(this.optionEnalbeListener);
		this.item.addInputListener(this.itemInputListener);
		this.text.addDisposeListener(this.disposeListener);
		this.text.addMouseListener(this.mouseListener);
	}

	private void unstallListeners() {
		((OptionDao) this.item.getParent()).removeEnableListener(this.optionEnalbeListener);
		this.item.removeInputListener(this.itemInputListener);
		this.text.removeDisposeListener(this.disposeListener);
		this.text.removeMouseListener(this.mouseListener);
	}

	private void synRefreshDecoration() {
        text.getDisplay().syncExec(
            new Runnable() {
                public void run() {
                	refreshDecoration();
                }
            }
        );
	}

	private DisposeListener disposeListener = new DisposeListener() {

		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private MouseListener mouseListener = new MouseListener() {

		@Override
		public void mouseDown(MouseEvent e) {
		}

		@Override
		public void mouseUp(MouseEvent e) {
		}

		@Override
		public void mouseDoubleClick(MouseEvent e) {
			// Only double-clicks act; single presses and releases are ignored.
			outputMessage();
		}
	};

	/**
	 * Out put message to console.
	 */
	private void outputMessage() {
		String message = Messages.AddressOutputInformationF22;
		final String errorMessage = message;
		// The ServiceWriter subclass supplies the operation that sends the text to the
		// IMessageService, and run performs it.
		ServiceWriter<IMessageService> outputErrorMessage
		= new ServiceWriter<IMessageService>(IMessageService.class){
			@Override
			protected void operation(IMessageService service) {
				service.sendMessage(errorMessage);
			}
		};
		outputErrorMessage.run();
	}

	private void getInputNumber() {
		String strInput = item.getInput();
		if (strInput == null) {
			hasError = true;
			return;
		}
		// Surrounding whitespace is ignored. An input is accepted if it is "0x" or "0X", then one
		// digit from d to f, then one hex digit, excluding FF and FE. For example, " 0xd0 "
		// passes, while "0xFE" and "0xC0" fail.
		String input = strInput.trim();
		hasError = !input.matches("^0[xX][d-fD-F][0-9a-fA-F]$")
				|| input.equalsIgnoreCase("0xFF")
				|| input.equalsIgnoreCase("0xFE");

		// 0xCF is accepted even though it fails the pattern, so "0xcf" clears the error.
		hasError = hasError && !input.equalsIgnoreCase("0xCF");

	}

	/**
	 * OptionListener.
	 */
	private OptionEnableListener optionEnalbeListener = new OptionEnableListener() {

		@Override
		public void enableChanged(OptionEvent event) {
			// Enable changes reuse the stored hasError without checking the input again.
			synRefreshDecoration();
		}
	};

	private ItemInputListener itemInputListener = new ItemInputListener() {

		@Override
		public void inputChanged(ItemEvent event) {
			// Recomputed before the refresh, on the notifying thread, so the display thread sees
			// the new value.
			getInputNumber();
			synRefreshDecoration();
		}
	};
}
