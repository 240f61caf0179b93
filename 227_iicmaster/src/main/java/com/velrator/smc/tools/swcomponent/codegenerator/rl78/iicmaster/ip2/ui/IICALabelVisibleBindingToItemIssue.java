/*
 * Keeps an SWT label's visibility in step with the error state of two items. The label is shown
 * only while the first item's option is enabled and at least one of the two items' value
 * calculators reports an error. The constructor sets the initial state, then registers one
 * calculator listener on both calculators, an enable listener on the first item's option and a
 * dispose listener on the label. Each of these events recomputes the visibility. Disposing the
 * label, or calling disconnect, removes the listeners and drops the references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculatorListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueCalculatorEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class IICALabelVisibleBindingToItemIssue
{
	protected Label label;

	protected IItem item1;
	protected IItem item2;

	public IICALabelVisibleBindingToItemIssue(Label label,  IItem item1,IItem item2)
	{
		// If any argument is null nothing is bound and all fields stay null, so a later disconnect
		// call does nothing.
		if ((label == null)  || (item1 == null)  || (item2 == null))
		{
			// ignore
		}
		else
		{
			this.label = label;
			this.item1=item1;
			this.item2=item2;
			// Visibility is computed before listeners are attached so the label starts in the
			// right state; both calls need the fields assigned just above.
			refreshVisible();
			installListeners();
		}
	}

	protected void refreshVisible()
	{
		// Only the first item's option is tested for enablement; when it is disabled the label is
		// hidden whatever errors exist, and neither calculator is consulted.
		if(item1.getOption().getEnabled() == false)
		{
			label.setVisible(false);
			return;
		}
		
		// An item that does not adapt to a calculator yields null and counts as error-free; if
		// neither item adapts, the label is hidden.
		IItemValueCalculator topCalculator = item1.getAdapter(IItemValueCalculator.class);
		IItemValueCalculator lowCalculator = item2.getAdapter(IItemValueCalculator.class);

		boolean hasIssue;
		hasIssue = false;
		
		if (topCalculator != null)
		{
			hasIssue = hasIssue || topCalculator.hasError();
		}
		
		if (lowCalculator != null)
		{
			hasIssue = hasIssue || lowCalculator.hasError();
		}

		
		label.setVisible(hasIssue);
	}


	private void installListeners()
	{
		IItemValueCalculator topCalculator = item1.getAdapter(IItemValueCalculator.class);
		if (topCalculator != null)
		{
			topCalculator.addItemValueCalculatorListener(valueCalculatorListener);
		}
		IItemValueCalculator lowCalculator = item2.getAdapter(IItemValueCalculator.class);
		if (lowCalculator != null)
		{
			lowCalculator.addItemValueCalculatorListener(valueCalculatorListener);
		}

		item1.getOption().addEnableListener(optionEnableListener);
		
		label.addDisposeListener(disposeListener);
	}

	private void unstallListeners()
	{
		// Calculators are looked up again through getAdapter rather than stored, and the same
		// listener instances added in installListeners are removed.
		IItemValueCalculator topCalculator = item1.getAdapter(IItemValueCalculator.class);
		if (topCalculator != null)
		{
			topCalculator.removeItemValueCalculatorListener(valueCalculatorListener);
		}
		
		IItemValueCalculator lowCalculator = item2.getAdapter(IItemValueCalculator.class);
		if (lowCalculator != null)
		{
			lowCalculator.removeItemValueCalculatorListener(valueCalculatorListener);
		}
		
		item1.getOption().removeEnableListener(optionEnableListener);
		
		label.removeDisposeListener(disposeListener);
	}


	/**
	 * A second call is harmless: the first call nulls the fields, so the next one takes the empty
	 * branch.
	 */
	public void disconnect()
	{
		if ((label == null)  || (item1 == null)  || (item2 == null))
		{
			// ignore
		}
		else
		{
			unstallListeners();

			label = null;
			item1 = null;
			item2 = null;
		}
	}
	
	
	/**
	 * Listener for dispose.
	 */
	private DisposeListener disposeListener = new DisposeListener()
	{
		// Disposing the label detaches the item listeners so they stop refreshing a widget that no
		// longer exists.
		@Override
		public void widgetDisposed(DisposeEvent e)
		{
			disconnect();
		}
	};

	
	/**
	 * Listener for item value calculator.
	 */
	private IItemValueCalculatorListener valueCalculatorListener = new IItemValueCalculatorListener()
	{
		@Override
		public void actualInputChanged(ItemValueCalculatorEvent event)
		{
			// refreshVisible runs directly on whichever thread raises the calculator event.
			refreshVisible();
		}
	};

	/**
	 * Listener for option enable.
	 */
	private IOptionEnableListener optionEnableListener = new IOptionEnableListener()
	{
		@Override
		public void enableChanged(OptionEnableEvent event)
		{
			refreshVisible();
		}
	};
}
