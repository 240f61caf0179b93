/*
 * Builds a two-column settings page from the allocatable's option source and keeps one binding
 * object per widget. initializeOption has to run before initializeUI, which dereferences
 * optionSource. deinitializeUI disconnects and clears every binding, after which
 * deinitializeOption drops the source. Each loop pass adds exactly two children, a label and one
 * control, filling one grid row.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Settings page of a TPWM channel: one row per visible option of the allocatable, the option name beside
 * a text field for an option whose selection is a dynamic item, or beside a combo of its items
 * otherwise.
 */
public class TPWMLayout extends AbstractComposite {

	/**
	 * Null until initializeOption runs and again after deinitializeOption; protected, so
	 * subclasses see the same source.
	 */
	protected IAllocatableOptionSource optionSource;

	/**
	 * Kept only so deinitializeUI can disconnect each binding created in initializeUI.
	 */
	private final List<LabelBindingOption> labelBindings = new ArrayList<LabelBindingOption>();
	private final List<ComboBindingOption> comboBindings = new ArrayList<ComboBindingOption>();
	private final List<TextBindingItem> textBindings = new ArrayList<TextBindingItem>();

	public TPWMLayout(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(2, false));
	}

	@Override
	protected void initializeOption() {
		optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
	}

	@Override
	protected void initializeUI() {
		for (IOption option : optionSource.getOptions()) {
			Label label = new Label(this, SWT.NONE);
			labelBindings.add(new LabelBindingOption(label, option));
			// The control is chosen from the selection at build time. A dynamic selection gets a
			// bordered text bound to that item. Any other selection, including null, gets a
			// read-only combo bound to the whole option.
			if (option.getSelection() instanceof IDynamicItem) {
				Text text = new Text(this, SWT.BORDER);
				text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
				textBindings.add(new TextBindingItem(text, (IDynamicItem) option.getSelection()));
			} else {
				Combo combo = new Combo(this, SWT.READ_ONLY);
				combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
				comboBindings.add(new ComboBindingOption(combo, option));
			}
		}
		// Lays out this composite and all descendants so the newly added rows receive sizes.
		layout(true, true);
	}

	@Override
	protected void deinitializeOption() {
		optionSource = null;
	}

	@Override
	protected void deinitializeUI() {
		// All bindings are disconnected before the lists are cleared; clearing first would lose
		// the references needed to disconnect them.
		labelBindings.forEach(LabelBindingOption::disconnect);
		comboBindings.forEach(ComboBindingOption::disconnect);
		textBindings.forEach(TextBindingItem::disconnect);
		labelBindings.clear();
		comboBindings.clear();
		textBindings.clear();
	}
}
