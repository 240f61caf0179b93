/*
 * Binds an IRQ combo to an option through three helper bindings for items, enable state and issue
 * decoration, and also marks IRQ selections that are used more than once. With all arguments
 * non-null, the constructor creates the helpers, installs listeners and runs updateIssue once.
 * updateIssue clears the issues on this option's items, collects the selected ids of the enabled
 * IrqSelect0 to IrqSelect2 options from the allocatable, and sets an InputInvalidIssue on every
 * selection that appears more than once. Option enable and selection changes and combo selections
 * rerun updateIssue on the display thread, and disposal of the combo disconnects everything.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboEnableBindingOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboItemsBindingToOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputInvalidIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;

/**
 * Bind the combo with the IRQ option and mark duplicate IRQ selections.
 */
public class ComboToIRQBindingOption
{
	/**
	 * Helper bindings created in the constructor and disconnected in disconnect.
	 */
	private ComboItemsBindingToOptionItems itemsBinding;
	private ComboEnableBindingOptionEnable enableBinding;
	private ComboDecorationBindingToItemIssue decorationBinding;

	protected Combo combo;

	protected IOption comboPhase[];

	protected IOption option;

	protected Map<String, Integer> optMap = new HashMap<String, Integer>();

	/** The combo value items. */
	protected ArrayList<IItem> selected = new ArrayList<IItem>();

	/**
	 * Source of the IrqSelect options compared in fillOptMap.
	 */
	protected Allocatable allocatable;

	/**
	 * Instantiates a new combo to IRQ option binding.
	 *
	 * @param combo the combo.
	 * @param option the option.
	 * @param allocatable the allocatable.
	 */
	public ComboToIRQBindingOption(Combo combo, IOption option, Allocatable allocatable)
	{

		// If any argument is null, no helper or listener is created.
		if ((combo != null) && (option != null) && (allocatable != null))
		{
			this.combo = combo;
			this.option = option;
			this.allocatable = allocatable;

			itemsBinding = new ComboItemsBindingToOptionItems(combo, option);
			enableBinding = new ComboEnableBindingOptionEnable(combo, option);
			decorationBinding = new ComboDecorationBindingToItemIssue(combo, option);

			installListeners();

			updateIssue();
		}
	}

	public void disconnect()
	{
		// The null checks cover the case where the constructor created no helpers.
		if (itemsBinding != null)
			itemsBinding.disconnect();
		if (enableBinding != null)
			enableBinding.disconnect();
		if (decorationBinding != null)
			decorationBinding.disconnect();
		// Listeners are removed before the references are cleared, since removal needs both the
		// option and the combo.
		unstallListeners();
		option = null;
		combo = null;
	}

	/**
	 * Install listeners.
	 */
	private void installListeners()
	{
		option.addEnableListener(optionEnableListener);
		option.addSelectionListener(optionSelectionListener);

		combo.addSelectionListener(comboSelectionlistener);
		combo.addDisposeListener(disposeListener);

	}

	/**
	 * Uninstall listeners.
	 */
	private void unstallListeners()
	{
		option.removeEnableListener(optionEnableListener);
		option.removeSelectionListener(optionSelectionListener);

		combo.removeSelectionListener(comboSelectionlistener);
		combo.removeDisposeListener(disposeListener);
	}

	/** The composite listener. */
	private DisposeListener disposeListener = (event) -> {
		// Disposal of the combo tears down the helpers and this binding's listeners.
		disconnect();
	};

	private void fillOptMap(Map<IOption, String> optMap)
	{
		// The loop builds the names IrqSelect0, IrqSelect1 and IrqSelect2; options that are
		// missing or disabled are left out of the count.
		for (int i = 0; i < 3; i++)
		{
			String irqNo = "IrqSelect" + i;
			IAllocatableOptionSource options = allocatable
					.getAdapter(IAllocatableOptionSource.class);
			IOption opt = options.getOption(irqNo);

			if (opt != null && opt.getEnabled())
			{
				// Keyed by option, so each IRQ option adds at most one selected id.
				optMap.put(opt, opt.getSelection().getId());
			}
		}
	}

	/**
	 * Update the issues of the IRQ selections.
	 */
	protected void updateIssue()
	{

		// Clears every item of this option first, so an item that was flagged as a duplicate and
		// is no longer selected loses its issue.
		for (IItem item : option.getItems())
		{
			item.getAdapter(IItemIssueChecker.class).setIssue(null);
		}

		Map<IOption, String> optMap = new HashMap<IOption, String>();

		fillOptMap(optMap);

		for (Map.Entry<IOption, String> entry : optMap.entrySet())
		{
			// The count includes the entry itself, so a selection that is used once counts 1.
			int noOccur = 0;

			for (String sel : optMap.values())
			{
				if (entry.getValue().contentEquals(sel))
				{
					// Example: ids A, A and B give counts 2, 2 and 1, so the first two selections
					// are flagged and the third has any existing issue cleared.
					noOccur++;
				}
			}

			// The issue is set on each option's selected item; a selection without a checker
			// adapter is skipped.
			IItemIssueChecker checker = entry.getKey().getSelection()
					.getAdapter(IItemIssueChecker.class);
			if (checker != null)
			{
				if (noOccur > 1)
				{
					checker.setIssue(new InputInvalidIssue());
				}
				else if (checker.getIssue() != null)
				{
					checker.setIssue(null);
				}
			}
		}

	}

	/**
	 * Update the issues on the UI thread.
	 */
	private void synRefreshDecoration()
	{
		// syncExec blocks the caller until updateIssue has run on the display thread.
		combo.getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				updateIssue();
			}
		});
	}

	/** The option listener. */
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener()
	{
		public void selectionChanged(OptionSelectionEvent e)
		{
			synRefreshDecoration();
		}
	};

	/** The combo listener. */
	private SelectionListener comboSelectionlistener = new SelectionListener()
	{
		// A user pick in the combo also triggers a recount.
		public void widgetSelected(SelectionEvent e)
		{
			synRefreshDecoration();
		}

		// Default selection does not trigger a recount.
		public void widgetDefaultSelected(SelectionEvent e)
		{
		}
	};

	/** The option listener. */
	private IOptionEnableListener optionEnableListener = new IOptionEnableListener()
	{
		public void enableChanged(OptionEnableEvent e)
		{
			synRefreshDecoration();
		}
	};
}
