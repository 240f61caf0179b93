/*
 * Shows an error icon beside a combo while its option is enabled and the option's selected item
 * has a condition that reports invalid, and hides it otherwise. The check runs at construction and
 * on option enable or selection events, which reach the UI thread through syncExec. It also runs
 * when the is-valid state of any item's condition changes. One listener per item id is kept so
 * that the same instance can be removed again. The decoration is created lazily on the first show,
 * and one error image, loaded once for the class, is reused.
 */
package com.velrator.smc.tools.system.rx.page.binding;

import com.velrator.smc.tools.system.rx.SystemUtility;
import com.velrator.smc.tools.system.rx.model.service.ItemDao;
import com.velrator.smc.tools.system.rx.model.service.OptionDao;
import com.velrator.smc.tools.system.rx.model.service.listener.ConditionEvent;
import com.velrator.smc.tools.system.rx.model.service.listener.ConditionIsValidListener;
import com.velrator.smc.tools.system.rx.model.service.listener.OptionEnableListener;
import com.velrator.smc.tools.system.rx.model.service.listener.OptionEvent;
import com.velrator.smc.tools.system.rx.model.service.listener.OptionSelectionListener;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Combo;

//bind to selected item issue
public class ComboDecorationBindingToItemIssue {
	protected Combo combo;
	protected OptionDao option;
	private ControlDecoration decoration;
	/**
	 * Keyed by item id so unstallListeners can look up the exact instance registered for each
	 * item, since removal needs that same object.
	 */
	private Map<String, ItemConditionListener> itemConditionListeners = new HashMap<String, ItemConditionListener>();
	/**
	 * Created in the static initializer when the class is first loaded and shared by every
	 * instance.
	 */
	private static final Image errorImage;

	static {
		ImageDescriptor descriptor = ImageDescriptor
				.createFromURL(SystemUtility
						.getEntry("/resource/icons/Icons_16x16_Error.png"));
		errorImage = descriptor.createImage();
	}

	public ComboDecorationBindingToItemIssue(Combo combo, OptionDao option) {
		if (combo == null || option == null) {
			return;
		}
		this.combo = combo;
		this.option = option;
		refreshDecoration();
		installListeners();
	}

	public void disconnect() {
		if (combo == null || option == null) {
			return;
		}
		unstallListeners();
		option = null;
		decoration = null;
	}

	private void installListeners() {
		option.addEnableListener(optionEnalbeListener);
		option.addSelectionListener(optionSelectionListener);
		combo.addDisposeListener(disposeListener);

		// A listener is created and stored for every item but attached only to items whose
		// condition is non-null; removal applies the same null test.
		for (ItemDao item : option.getItems()) {
			ItemConditionListener itemCondListener = new ItemConditionListener();
			itemConditionListeners.put(item.getId(), itemCondListener);
			if (item.getCondition() != null) {
				item.getCondition().addIsValidListener(itemCondListener);
			}
		}
	}

	private void unstallListeners() {
		option.removeEnableListener(optionEnalbeListener);
		option.removeSelectionListener(optionSelectionListener);
		combo.removeDisposeListener(disposeListener);

		for (ItemDao item : option.getItems()) {
			if (item.getCondition() != null) {
				item.getCondition().removeIsValidListener(
						itemConditionListeners.get(item.getId()));
			}
		}
	}

	// ------------------------------------------------------------------------------
	// Refresh
	// ------------------------------------------------------------------------------
	protected void refreshDecoration() {
		// A disabled option hides the decoration before the selection is examined, so an invalid
		// selection on a disabled option shows no error.
		if (!option.getEnabled()) {
			hidenDecoration();
			return;
		}

		if (option.getSelection().getCondition() != null
				&& !option.getSelection().getCondition().checkIsValided()) {
			// Example: an option tooltip "Pick a mode" and a selected-item tooltip "Needs driver"
			// give the description "Pick a mode", a newline, then "Needs driver". Without an item
			// tooltip, only the option tooltip is shown.
			String message = option.getTooltip();
			if (option.getSelection().getTooltip() != null) {
				message += "\n" + option.getSelection().getTooltip();
			}
			showDecoration(message);
			return;
		}

		hidenDecoration();
	}

	final protected void hidenDecoration() {
		if (decoration != null) {
			decoration.hide();
		}
	}

	final protected void showDecoration(String decoration) {
		// The first show creates the decoration at the right, vertically centred, with the shared
		// error image; later calls only replace its text and show it again.
		if (this.decoration == null) {
			this.decoration = new ControlDecoration(combo, SWT.RIGHT | SWT.CENTER);
			this.decoration.setImage(errorImage);
		}
		this.decoration.setDescriptionText(decoration);
		this.decoration.show();
	}

	private void synRefreshDecoration() {
		combo.getDisplay().syncExec(new Runnable() {

			@Override
			public void run() {
				refreshDecoration();
			}
		});
	}

	// --------------------------------------------
	// Listener
	// --------------------------------------------
	private DisposeListener disposeListener = new DisposeListener() {
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private OptionSelectionListener optionSelectionListener = new OptionSelectionListener() {
		@Override
		public void selectionChanged(OptionEvent event) {
			synRefreshDecoration();
		}
	};

	private OptionEnableListener optionEnalbeListener = new OptionEnableListener() {
		@Override
		public void enableChanged(OptionEvent event) {
			synRefreshDecoration();
		}
	};

	private class ItemConditionListener extends ConditionIsValidListener {
		@Override
		public void isValidChanged(ConditionEvent event) {
			refreshDecoration();
		}
	}

}
