package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * LabelVisibleBindingToOptions
 * Shows the label only while both options have one of the given items selected.
 *  
 */

public class LabelVisibleBindingToOptions 
{
	/**
	 * The label.
	 */
	private Label label;
	
	/**
	 * The options.
	 */
	private IOption option1;
	private IOption option2;
	
	private List<String> itemIds1 = new ArrayList<String>();
	private List<String> itemIds2 = new ArrayList<String>();
		
	/**
	 * Constructor.
	 * @param 	lbl		The label.
	 * @param 	opt1	  The first option
	 * @param 	items1  item ids of the first option
	 * @param 	opt2	  The second option
	 * @param 	items2  item ids of the second option
	 */
	public LabelVisibleBindingToOptions(Label lbl, IOption opt1, String[] items1, IOption opt2, String[] items2) 
	{
		this.label = lbl;
		this.option1 = opt1;
		this.option2 = opt2;
		// Arrays.asList wraps the arrays as fixed-size views, replacing the initial lists. A null
		// array throws here.
		this.itemIds1 = Arrays.asList(items1);
		this.itemIds2 = Arrays.asList(items2);
		
		// Visibility is set before listeners are added, so the label is correct before the first
		// selection event.
		refreshVisible();
                
		installListeners();
	}
		
	/**
	 * Refresh the visible. 
	 */
	private void refreshVisible() 
	{
		// Both options must match. An empty id array means the label never shows, and each option
		// must have a selection with an id.
		boolean visible = (itemIds1.contains(option1.getSelection().getId()) && itemIds2.contains(option2.getSelection().getId()));
		label.setVisible(visible); 
		
	}
	
	/**
	 * Disconnect.
	 */
	public void disconnect() 
	{
		// After this, all references are null. A second call throws, and so would a refresh.
		unstallListeners();
		this.label = null;
		this.option1 = null;
		this.option2 = null;
	}
	
	/**
	 * Install listeners.
	 */
	private void installListeners() 
	{
		option1.addSelectionListener(optionSelectionListener);
		option2.addSelectionListener(optionSelectionListener);
		// The binding lives as long as the label. Disposing the label detaches it from both
		// options.
		label.addDisposeListener(disposeListener);
	}
	
	/**
	 * Uninstall listeners.
	 */
	private void unstallListeners() 
	{
		option1.removeSelectionListener(optionSelectionListener);
		option2.removeSelectionListener(optionSelectionListener);
		label.removeDisposeListener(disposeListener);
	}
	
	/**
	 * Dispose listener.
	 */
	private DisposeListener disposeListener = new DisposeListener() {
		public void widgetDisposed(DisposeEvent e) 
		{
			// The options outlive the widget, so their listeners are removed here to stop
			// refreshes on a disposed label.
			LabelVisibleBindingToOptions.this.disconnect();
		}
	};
	
	/**
	 * The option selection listener.
	 */
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() 
	{
		
		@Override
		public void selectionChanged(OptionSelectionEvent event) 
		{
			synRefreshSelection();
		}
	};
	
	/**
	 * Synchronously refresh the visibility of the label.
	 */
	protected void synRefreshSelection() 
	{
		// Selection events may come from any thread. syncExec runs the refresh on the UI thread
		// and blocks the caller until it finishes.
		label.getDisplay().syncExec(new Runnable() 
		{
			
			@Override
			public void run() 
			{
				refreshVisible();
			}
		});
	}
}
