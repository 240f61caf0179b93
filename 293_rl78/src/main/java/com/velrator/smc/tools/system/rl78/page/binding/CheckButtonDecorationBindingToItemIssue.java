/*
 * Shows an error marker to the right of a check button when the option is enabled, the item is
 * active in the option, and the item's condition check fails. The item's tooltip is used as the
 * description. Option enable and selection events trigger a refresh through the display's
 * syncExec. The binding detaches when the button is disposed. The ControlDecoration is created on
 * the first show and reused after that.
 */
package com.velrator.smc.tools.system.rl78.page.binding;

import com.velrator.smc.tools.system.rl78.SystemUtility;
import com.velrator.smc.tools.system.rl78.model.service.ItemDao;
import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEnableListener;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEvent;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionSelectionListener;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;

public class CheckButtonDecorationBindingToItemIssue {
	protected Button button;
	protected ItemDao item;
	private ControlDecoration decoration;
	private OptionDao optionDao;
	/**
	 * The image is loaded once when the class is initialised and shared by every instance.
	 */
	private static final Image errorImage;

	static {
		ImageDescriptor descriptor = ImageDescriptor.createFromURL(SystemUtility
				.getEntry("/resource/icons/Icons_16x16_Error.png"));
		errorImage = descriptor.createImage();
	}

	public CheckButtonDecorationBindingToItemIssue(Button button, ItemDao item) {
		super();
		if (button == null || item == null)
			return;

		this.button = button;
		this.item = item;

		// The parent is cached so that listeners are added to and removed from the same option.
		optionDao = (OptionDao) item.getParent();

		refreshDecoration();

		installListeners();
	}

	protected void refreshDecoration() {
		// A disabled option, or an item with no condition, always hides the marker.
		if (!optionDao.getEnabled() || item.getCondition() == null) {
			hidenDecoration();
			return;
		}
		// Show the error only when the item is active and its condition fails
		boolean status = optionDao.isActive(item.getId());
		// For example, an active item whose checkIsValided returns false shows the marker, while
		// an inactive item hides it whatever its condition says.
		status = status && !item.getCondition().checkIsValided();

		if (status)
			showDecoration(item.getTooltip());
		else
			hidenDecoration();
	}

	final protected void hidenDecoration() {
		if (decoration != null)
			decoration.hide();
	}

	final protected void showDecoration(String decoration) {
		// Creating the decoration only on first show means a button that never reports an error
		// gets no ControlDecoration.
		if (this.decoration == null) {
			this.decoration = new ControlDecoration(button,
					SWT.RIGHT | SWT.CENTER);

			this.decoration.setImage(errorImage);
		}

		this.decoration.setDescriptionText(decoration);
		this.decoration.show();
	}

	public void disconnect() {
		if (button == null || item == null)
			return;

		// Listeners are removed before the fields are nulled, because unstallListeners still needs
		// the button.
		unstallListeners();

		button = null;
		item = null;
		decoration = null;
	}

	/**
	 * Option enable and selection changes trigger a refresh. A condition change alone is not
	 * redrawn until refreshDecoration is called again.
	 */
	private void installListeners() {
		optionDao.addEnableListener(optionEnalbeListener);
		optionDao.addSelectionListener(optionSelectionListener);

		button.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		optionDao.removeEnableListener(optionEnalbeListener);
		optionDao.removeSelectionListener(optionSelectionListener);

		button.removeDisposeListener(disposeListener);
	}

	private void synRefreshDecoration() {
		// The refresh is marshalled onto the UI thread and the caller waits for it, because option
		// events may arrive from other threads.
		button.getDisplay().syncExec(new Runnable() {
			public void run() {
				refreshDecoration();
			}
		});
	}

	private DisposeListener disposeListener = new DisposeListener() {

		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private OptionEnableListener optionEnalbeListener = new OptionEnableListener() {

		public void enableChanged(OptionEvent event) {
			synRefreshDecoration();

		}
	};

	private OptionSelectionListener optionSelectionListener = new OptionSelectionListener() {

		public void selectionChanged(OptionEvent event) {
			synRefreshDecoration();
		}
	};

}
