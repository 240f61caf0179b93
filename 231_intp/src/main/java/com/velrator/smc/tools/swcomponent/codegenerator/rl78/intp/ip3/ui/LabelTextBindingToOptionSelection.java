/*
 * Keeps a label's text in step with an option's selection by showing the selected item's
 * calculated actual input inside a message template. The constructor fills in the text once, then
 * registers three kinds of listener. Changes to the option's selection and input changes on any
 * item's calculator both redraw the text on the UI thread. Disposing the label detaches all the
 * listeners, which is the same cleanup disconnect performs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculatorListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueCalculatorEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelTextBindingToOptionSelection
{ 	
	protected Label label;
	
	protected IOption option;
	
	public LabelTextBindingToOptionSelection(Label label, IOption option)
	{
		// With a null argument the binding stays inert: nothing is registered and disconnect
		// returns immediately.
		if(label == null || option == null) return;
		this.label = label;
		this.option = option;
		
		// Field initializers have already run by this point, so the listener objects that
		// installListeners adds are not null.
		refreshText();
		installListeners();
	}
	
	protected void refreshText()
	{
		// While "sync_tau_out" is active the label is blanked. Otherwise "xxx" in the message is
		// replaced with the calculator's actual input, and a selection with no calculator leaves
		// the previous text unchanged.
		if (option.isActive("sync_tau_out") == true)
		{
			label.setText("");
		}
		else
		{
			IItem activeItem = option.getSelection();
			IItemValueCalculator calculator = activeItem.getAdapter(IItemValueCalculator.class);
			if(calculator != null)
			{
					label.setText(Messages.lblClockActValue.replace("xxx", calculator.getActualInput()));
			}
		}
	}
	
	public void disconnect()
	{
		// Clearing the fields below makes any later call, such as a second dispose event, return
		// here.
		if(label == null || option == null) return;
		
		unstallListeners();
	
		label = null;
		option = null;
	}
	
	private void installListeners()
	{
		option.addSelectionListener(optionSelectionListener);
		
		// Every item's calculator is watched, not just the selected one's, so a change of
		// selection needs no re-registration.
		for(IItem item : option.getItems())
		{
			IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
			if (calculator != null)
			{
				calculator.addItemValueCalculatorListener(valueCalculatorListener);
			}
		}
				
		label.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners()
	{
		option.removeSelectionListener(optionSelectionListener);
		for(IItem item : option.getItems())
		{
			IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
			if (calculator != null)
			{
				calculator.removeItemValueCalculatorListener(valueCalculatorListener);
			}
		}
		
			
		label.removeDisposeListener(disposeListener);
	}
	
	private void synRefreshText()
	{
		// syncExec runs the refresh on the label's display thread and blocks until it finishes, so
		// the widget is only touched from that thread, whichever thread raised the event.
		label.getDisplay().syncExec(
			new Runnable(){
				@Override
				public void run() {
					refreshText();
				}
			}
		);
	}
	
	
	private DisposeListener disposeListener = new DisposeListener()
	{
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};
	
	
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener()
	{  
		@Override
		public void selectionChanged(OptionSelectionEvent event) 
		{
			synRefreshText();
		}
		
	};
		 
	private IItemValueCalculatorListener valueCalculatorListener = new IItemValueCalculatorListener()
	{
		@Override
		public void actualInputChanged(ItemValueCalculatorEvent event) {
			synRefreshText();	
		}
		
	};

}
