/*
 * Shows an error decoration on a radio button while the condition of its item fails, with the
 * item's tooltip as the text. The item's parent must be an OptionDao: the decoration is drawn at
 * construction and again, on the button's display thread, each time that option's enable state
 * changes. The binding listens to the option and to the button's disposal, and disconnect removes
 * both listeners, so disposing the button ends the binding. A null button or item leaves every
 * field null and installs nothing.
 */
package com.velrator.smc.tools.system.rx.page.binding;

import com.velrator.smc.tools.system.rx.SystemUtility;
import com.velrator.smc.tools.system.rx.model.service.ItemDao;
import com.velrator.smc.tools.system.rx.model.service.OptionDao;
import com.velrator.smc.tools.system.rx.model.service.listener.OptionEnableListener;
import com.velrator.smc.tools.system.rx.model.service.listener.OptionEvent;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;

public class RadioButtonDecorationBindingToItemIssue {
	protected Button button;
	protected ItemDao item;
	private ControlDecoration decoration;
	private static final Image errorImage;

	public RadioButtonDecorationBindingToItemIssue(Button button, ItemDao item) {
		if ((button == null) || (item == null)) {
			return;
		}
		this.button = button;
		this.item = item;
		refreshDecoration();
		installListeners();
	}

	protected void refreshDecoration() {
		// A disabled option leaves the decoration as it is, shown or hidden, instead of hiding it.
		if (false == ((OptionDao) this.item.getParent()).getEnabled()) {
			return;
		}
		// checkIsValided evaluates the formula at this moment rather than reading the cached
		// validity; an item without a condition is never decorated.
		if ((this.item.getCondition() != null) && (false == this.item.getCondition().checkIsValided()))
			showDecoration(this.item.getTooltip());
		else
			hidenDecoration();
	}

	protected final void hidenDecoration() {
		if (this.decoration != null) {
			this.decoration.hide();
		}
	}

	protected final void showDecoration(String decoration) {
		if (this.decoration == null) {
			// Created when first needed and then reused; the error image is one static instance
			// shared by every binding.
			this.decoration = new ControlDecoration(this.button, 16908288);
			this.decoration.setImage(errorImage);
		}
		this.decoration.setDescriptionText(decoration);
		this.decoration.show();
	}

	/**
	 * The nulled fields make any later call return early, so the listeners are removed only once.
	 */
	public void disconnect() {
		if ((this.button == null) || (this.item == null))
			return;
		unstallListeners();
		this.button = null;
		this.item = null;
		this.decoration = null;
	}

	private void installListeners() {
		((OptionDao) this.item.getParent()).addEnableListener(this.optionEnalbeListener);
		this.button.addDisposeListener(this.disposeListener);
	}

	private void unstallListeners() {
		((OptionDao) this.item.getParent()).removeEnableListener(this.optionEnalbeListener);
		this.button.removeDisposeListener(this.disposeListener);
	}

	private void synRefreshDecoration() {
		// syncExec runs the refresh on the button's display thread and blocks the caller until it
		// is done, so a notification from another thread can still touch the widget.
		this.button.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				RadioButtonDecorationBindingToItemIssue.this.refreshDecoration();
			}
		});
	}

	private DisposeListener disposeListener = new DisposeListener() {

		@Override
		public void widgetDisposed(DisposeEvent e) {
			RadioButtonDecorationBindingToItemIssue.this.disconnect();
		}
	};

	private OptionEnableListener optionEnalbeListener = new OptionEnableListener() {
		@Override
		public void enableChanged(OptionEvent event) {
			RadioButtonDecorationBindingToItemIssue.this.synRefreshDecoration();
		}

	};

	static {
		// Loaded once, when the class is initialized.
		ImageDescriptor descriptor = ImageDescriptor.createFromURL(SystemUtility.getEntry("/resource/icons/Icons_16x16_Error.png"));
		errorImage = descriptor.createImage();
	}
}
