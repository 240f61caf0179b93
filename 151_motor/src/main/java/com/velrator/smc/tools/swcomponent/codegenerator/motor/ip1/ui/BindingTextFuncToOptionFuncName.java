/*
 * Copies the text box contents into the dynamic selection of a function-name option and checks
 * that value, setting an InputInvalidIssue when the name has special characters, is a standard
 * function or is empty. The issue is cleared when the name passes or when the option is disabled.
 * The constructor captures the option's item and dynamic selection, pushes the current text once,
 * then listens for text disposal, option enable changes and the dynamic item's input and value
 * changes. Each event reruns refresh and check on the display thread, and disposal of the text box
 * disconnects the listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputInvalidIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.util.FunctionNameFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Text;

/**
 * Bind the text box for sensor function with the text box of function name of option.
 */
public class BindingTextFuncToOptionFuncName
{
	/** The text box. */
	protected Text txtFunc;

	/** The option . */
	protected IOption optFuncName;
	/**
	 * Looked up from the option by the option's own id; its IItemIssueChecker adapter holds the
	 * issue.
	 */
	protected IItem item;
	/**
	 * The option's selection at construction time; the input and value listeners stay on this
	 * captured instance.
	 */
	protected DynamicItem dynItem;

	/**
	 * Assigned only in installListeners, and setIssue and getIssue delegate to it, so checks
	 * cannot run before the listeners are installed.
	 */
	protected IItemIssueChecker checker;

	/**
	 * Instantiates a new binding text func to option func.
	 *
	 * @param txt_func the text box.
	 * @param option_funcName the function name option.
	 */
	public BindingTextFuncToOptionFuncName(Text txt_func, IOption option_funcName)
	{
		// If either argument is null, no field is set and no listener is installed.
		if ((txt_func != null) && (option_funcName != null))
		{
			txtFunc = txt_func;
			optFuncName = option_funcName;
			item = optFuncName.getItem(optFuncName.getId());
			dynItem = (DynamicItem) optFuncName.getSelection();
			// Runs before installListeners, so this first setInput is not seen by this binding's
			// own listeners and no check is made yet.
			refreshText();
			installListeners();
		}
	}

	/**
	 * Disconnect listeners.
	 */
	public void disconnect()
	{
		// Disconnect nulls both references, so a later call, such as the one from the dispose
		// listener, does nothing.
		if (txtFunc != null && optFuncName != null)
		{
			unstallListeners();
			txtFunc = null;
			optFuncName = null;
		}

	}

	/**
	 * Install listeners.
	 */
	private void installListeners()
	{
		txtFunc.addDisposeListener(disposeListener);
		optFuncName.addEnableListener(optEnableListener);
		dynItem.addInputListener(itemInputListener);
		dynItem.addValueListener(itemValueListener);
		// When the item offers no checker, nothing is attached to the dynamic item.
		checker = item.getAdapter(IItemIssueChecker.class);
		if (checker != null)
			checker.attachTo(dynItem);
	}

	/**
	 * Uninstall listeners.
	 */
	private void unstallListeners()
	{
		txtFunc.removeDisposeListener(disposeListener);
		optFuncName.removeEnableListener(optEnableListener);
		dynItem.removeInputListener(itemInputListener);
		dynItem.removeValueListener(itemValueListener);
	}

	/**
	 * Refresh text.
	 */
	protected void refreshText()
	{
		// Reads the option's current selection rather than dynItem and writes the raw text box
		// contents as its input.
		IDynamicItem valFuncName = (IDynamicItem)optFuncName.getSelection();
		valFuncName.setInput(txtFunc.getText());
	}

	/**
	 * check function name
	 */
	protected void checkFunctionName()
	{
		// A disabled option skips every test and falls through to clear the issue.
		if(optFuncName.getEnabled())
		{
			String funcName = optFuncName.getSelection().getInput();
			boolean hasSpecialChar = false;
			boolean isStdFunction = false;

			if(FunctionNameFilter.hasSpecialChar(funcName))
			{
				hasSpecialChar = true;
			}

			if(FunctionNameFilter.isStdFunction(funcName))
			{
				isStdFunction = true;
			}

			// An empty name is invalid even without special characters; a name that
			// FunctionNameFilter reports as a standard function is also invalid.
			if(hasSpecialChar || isStdFunction || funcName.isEmpty())
			{
				setIssue(new InputInvalidIssue());
				return;
			}
		}
		setIssue(null);
	}

	/**
	 * Refresh text and check the function name on the UI thread.
	 */
	private void synRefreshDecoration()
	{
		// syncExec blocks the calling thread until the runnable finishes on the display thread;
		// the refresh comes first so the check reads the text just written.
		txtFunc.getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				refreshText();
				checkFunctionName();
			}
		});
	}

	/** The dispose listener. */
	private DisposeListener disposeListener = new DisposeListener()
	{
		public void widgetDisposed(DisposeEvent e)
		{
			disconnect();
		}
	};

	/** The item listener. */
	private IItemInputListener itemInputListener = new IItemInputListener()
	{
		public void inputChanged(ItemInputEvent event)
		{
			synRefreshDecoration();
		}
	};

	/** The item listener. */
	private IItemValueListener itemValueListener = new IItemValueListener()
	{
		public void valueChanged(ItemValueEvent event)
		{
			synRefreshDecoration();
		}
	};

	/** The option listener. */
	private IOptionEnableListener optEnableListener = new IOptionEnableListener()
	{
		public void enableChanged(OptionEnableEvent e)
		{
			synRefreshDecoration();
		}
	};

	/**
	 * Delegates to the checker set in installListeners.
	 */
	protected void setIssue(IIssue issue) {
		checker.setIssue(issue);
	}
	
	protected IIssue getIssue() {
		return checker.getIssue();
	}
}
