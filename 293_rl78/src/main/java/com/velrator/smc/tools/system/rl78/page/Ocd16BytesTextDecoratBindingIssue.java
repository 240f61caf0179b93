/*
 * Marks a Text bound to an ItemDao as wrong, with red text and an error ControlDecoration, when
 * the item's input is not "0x" followed by 32 hex digits, or is all F's. The constructor validates
 * once, paints, then registers listeners. Input changes revalidate and repaint, enable changes of
 * the parent OptionDao repaint, a double-click sends a help message, and disposing the Text calls
 * disconnect. hasError links validation to painting.
 */
package com.velrator.smc.tools.system.rl78.page;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.system.rl78.Messages;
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

public class Ocd16BytesTextDecoratBindingIssue {

	protected Text text;
	protected ItemDao item;

	private ControlDecoration decoration;
	/**
	 * Loaded once at class initialization and shared by every instance.
	 */
	private static final Image errorImage;

	/**
	 * Lets hidenDecoration restore the color that showDecoration replaced with red.
	 */
	private Color defaultForegroundColor;

	private boolean hasError;

	static {
		ImageDescriptor errorDescriptor = ImageDescriptor.createFromURL(
				SystemUtility.getEntry("/resource/icons/Icons_16x16_Error.png"));
		errorImage = errorDescriptor.createImage();
	}

	public Ocd16BytesTextDecoratBindingIssue(Text text, ItemDao item) {
		if (text != null && item != null) {

			this.text = text;
			this.item = item;
			
			getInputNumber();
			
			// Read before refreshDecoration: for input already invalid, showDecoration would paint
			// red first, and red would be saved as the default.
			defaultForegroundColor = this.text.getForeground();

			refreshDecoration();

			// Field initializers run before this constructor body, so the listener fields are
			// already non-null here.
			installListeners();

		}
	}

	protected void refreshDecoration() {
		// A disabled option hides the marker even when hasError is true; re-enabling fires
		// enableChanged, which repaints.
		if (!((OptionDao) item.getParent()).getEnabled()) {
			hidenDecoration();
			return;
		}

		if (hasError) {
			showDecoration(Messages.Error16byteInformation);
		} else {
			hidenDecoration();
		}
	}

	protected final void hidenDecoration() {
		this.text.setForeground(defaultForegroundColor);
		if (decoration != null) {
			decoration.hide();
		}
	}

	protected final void showDecoration(String decoration) {
		this.text.setForeground(this.text.getDisplay().getSystemColor(SWT.COLOR_RED));

		if (this.decoration == null) {
			this.decoration = new ControlDecoration(text, 16908288);
			this.decoration.setImage(errorImage);
		}

		this.decoration.setDescriptionText(decoration);
		this.decoration.show();
	}

	public void disconnect() {

		// The guard makes a second call, such as from the dispose listener after an explicit
		// disconnect, do nothing.
		if (this.text != null && this.item != null) {
			unstallListeners();

			this.text = null;
			this.item = null;

			decoration = null;
		}
	}

	private void installListeners() {
		((OptionDao) this.item.getParent()).addEnableListener(optionEnalbeListener);
		this.item.addInputListener(itemInputListener);
		this.text.addDisposeListener(disposeListener);
		this.text.addMouseListener(mouseListener);
	}

	private void unstallListeners() {
		((OptionDao) this.item.getParent()).removeEnableListener(optionEnalbeListener);
		this.item.removeInputListener(itemInputListener);
		this.text.removeDisposeListener(disposeListener);
		this.text.removeMouseListener(mouseListener);
	}
	
	private void synRefreshDecoration() {
		// syncExec blocks the caller until refreshDecoration has run on the UI thread, so model
		// events from other threads can touch the widgets.
		this.text.getDisplay().syncExec(new Runnable() {

			@Override
			public void run() {
				refreshDecoration();
			}
		});
	}

	private DisposeListener disposeListener = new DisposeListener() {

		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private MouseListener mouseListener = new MouseListener() {

		@Override
		public void mouseDoubleClick(MouseEvent e) {
			// Only double-click acts, and it sends the message whether or not an error is shown.
			outputMessage();
		}

		@Override
		public void mouseDown(MouseEvent e) {

		}

		@Override
		public void mouseUp(MouseEvent e) {

		}
	};

	private void outputMessage() {
		String message = Messages.Output16byteInformation;
		ServiceWriter<IMessageService> outputErrorMessage = new ServiceWriter<IMessageService>(IMessageService.class) {

			@Override
			protected void operation(IMessageService service) {
				service.sendMessage(message);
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
		strInput = strInput.trim();

		// Hex strings of equal length compare case-insensitively in numeric order, so the upper
		// bound acts as a number check. "0x" followed by 32 F's is above the limit ending in FE
		// and is an error, while "0x" followed by 31 zeros and a 1 passes. Spaces around the input
		// are trimmed first.
		hasError = !strInput.matches("^0[xX][0-9a-fA-F]{32}$")
				|| strInput.compareToIgnoreCase("0xFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFE") > 0
				|| strInput.compareToIgnoreCase("0x00000000000000000000000000000000") < 0;

	}

	private OptionEnableListener optionEnalbeListener = new OptionEnableListener() {

		@Override
		public void enableChanged(OptionEvent event) {
			synRefreshDecoration();
		}
	};

	private ItemInputListener itemInputListener = new ItemInputListener() {

		@Override
		public void inputChanged(ItemEvent event) {
			// Revalidate before repainting so refreshDecoration reads the new result.
			getInputNumber();
			synRefreshDecoration();
		}
	};
}
