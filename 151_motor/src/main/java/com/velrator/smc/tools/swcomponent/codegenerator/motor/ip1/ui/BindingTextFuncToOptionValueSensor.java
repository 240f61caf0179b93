/*
 * Enables or disables a function text box together with a function-name option. Both are enabled
 * only while the function-call option is enabled and its selection has the id "Use". The
 * constructor stores the options, applies this state once, then listens for text disposal, for
 * enable and selection changes on the function-call option, and for actual-input changes from each
 * IItemValueCalculator adapter of that option's items. Every event reruns the refresh on the
 * display thread, and disposal removes the same listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculatorListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueCalculatorEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Text;

/**
 * Bind the text box for sensor function with the option value sensor.
 */
public class BindingTextFuncToOptionValueSensor
{
	/** The text box. */
	protected Text txtFunc;

	/** The option . */
	protected IOption optEnaFuncCall;
	/**
	 * Enabled and disabled by refreshText in step with the text box.
	 */
	protected IOption optFuncName;

	/**
	 * Instantiates a new binding text func to option value sensor.
	 *
	 * @param txt_func the text box.
	 * @param option_enaFuncCall the option.
	 * @param option_enaFuncName the function name option.
	 */
	public BindingTextFuncToOptionValueSensor(Text txt_func, IOption option_enaFuncCall, IOption option_enaFuncName)
	{
		// Only the text box and the function-call option are tested here; if either is null,
		// nothing is bound.
		if ((txt_func != null) && (option_enaFuncCall != null))
		{
			txtFunc = txt_func;
			optEnaFuncCall = option_enaFuncCall;
			optFuncName = option_enaFuncName;
			// Sets the starting enable state before any listener exists.
			refreshText();
			installListeners();
		}
	}

	/**
	 * Disconnect listeners.
	 */
	public void disconnect()
	{
		// Clearing the references makes repeated calls, such as the one from the dispose listener,
		// do nothing.
		if (txtFunc != null && optEnaFuncCall != null)
		{
			unstallListeners();
			txtFunc = null;
			optEnaFuncCall = null;
			optFuncName = null;
		}

	}

	/**
	 * Install listeners.
	 */
	private void installListeners()
	{
		txtFunc.addDisposeListener(disposeListener);
		optEnaFuncCall.addEnableListener(optionEnalbeListener);
		optEnaFuncCall.addSelectionListener(optionSelectionListener);
		// Only items that offer a calculator adapter get the listener; the others are skipped.
		for (IItem item : optEnaFuncCall.getItems())
		{
			IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
			if (calculator != null)
			{
				calculator.addItemValueCalculatorListener(valueCalculatorListener);
			}
		}
	}

	/**
	 * Uninstall listeners.
	 */
	private void unstallListeners()
	{
		txtFunc.removeDisposeListener(disposeListener);
		optEnaFuncCall.removeEnableListener(optionEnalbeListener);
		optEnaFuncCall.removeSelectionListener(optionSelectionListener);
		// The items are fetched again here, so removal reaches the items the option holds at
		// disconnect time.
		for (IItem item : optEnaFuncCall.getItems())
		{
			IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
			if (calculator != null)
			{
				calculator.removeItemValueCalculatorListener(valueCalculatorListener);
			}

		}
	}

	/**
	 * Refresh text.
	 */
	protected void refreshText()
	{
		// Example: enabled with selection "Use" enables both controls; enabled with any other id,
		// or disabled with any selection, disables both.
		if (optEnaFuncCall.getEnabled() && optEnaFuncCall.getSelection().getId().equals("Use"))
		{
			txtFunc.setEnabled(true);
			optFuncName.setEnabled(true);
		}
		else
		{
			txtFunc.setEnabled(false);
			optFuncName.setEnabled(false);
		}
	}

	/**
	 * Refresh text on the UI thread.
	 */
	private void synRefreshDecoration()
	{
		// syncExec blocks the caller until refreshText has run on the display thread.
		txtFunc.getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				refreshText();
			}
		});
	}

	/** The dispose listener. */
	private DisposeListener disposeListener = new DisposeListener()
	{
		public void widgetDisposed(DisposeEvent e)
		{
			// Disposal of the text box is the point where the listeners on the options and
			// calculators are removed.
			disconnect();
		}
	};

	/** The option listener. */
	private IOptionEnableListener optionEnalbeListener = new IOptionEnableListener()
	{
		public void enableChanged(OptionEnableEvent e)
		{
			synRefreshDecoration();
		}
	};

	/** The option listener. */
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener()
	{
		public void selectionChanged(OptionSelectionEvent e)
		{
			synRefreshDecoration();
		}
	};

	/** The item value listener. */
	private IItemValueCalculatorListener valueCalculatorListener = new IItemValueCalculatorListener()
	{
		public void actualInputChanged(ItemValueCalculatorEvent event)
		{
			synRefreshDecoration();
		}
	};
}
