/*
 * Keeps an SWT label's visibility tied to the item currently selected in an option. The label
 * shows only while the selected item's id is in a given list, and its text is filled from a
 * message template when the selected item's name mentions DMAC or DTC. The constructor applies the
 * current state and then registers a selection listener on the option and a dispose listener on
 * the label. Each selection change re-runs the refresh on the display thread, and disposing the
 * label removes both listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelVisibleBindingToOption 
{

	private Label label;
	private IOption option;
	private List<String> itemIds  = new ArrayList<String>(); 
	
	public LabelVisibleBindingToOption(Label lbl, IOption opt, String[] items)
	{
		label = lbl;
		option = opt;
		// Arrays.asList wraps the caller's array as a fixed-size list, replacing the empty
		// ArrayList; all three fields must be set before refreshVisible reads them.
		itemIds = Arrays.asList(items);
		refreshVisible();
		installListeners();
	}
	
	public void disconnect()
	{
		unstallListeners();
		label = null;
		option = null;
	}
	
	private void refreshVisible()
	{
		// Ids are matched by exact equality: with items {"DTC","DMAC"}, a selected id "DMAC" makes
		// the label visible. The text choice below checks the item's name instead, and leaves the
		// text unchanged when the name has neither word.
		boolean visible = itemIds.contains(option.getSelection().getId());
		if(visible)
		{
			if(option.getSelection().getName().contains("DMAC"))
			{
				label.setText(Messages.SCI_CONFIGHOTTRACK.replace("xxx", "DMAC"));
			}
			else if(option.getSelection().getName().contains("DTC"))
			{
				label.setText(Messages.SCI_CONFIGHOTTRACK.replace("xxx", "DTC"));
			}
		}
		label.setVisible(visible);
	}
	
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener()
	{		
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			synRefreshSelection();
		}
	};
	
	private void installListeners()
	{
		option.addSelectionListener(optionSelectionListener);
		label.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners()
	{
		option.removeSelectionListener(optionSelectionListener);
		label.removeDisposeListener(disposeListener);
	}
	
	private DisposeListener disposeListener = new DisposeListener(){
		public void widgetDisposed(DisposeEvent e) {	
			disconnect();
		}};
		
		protected void synRefreshSelection() {
			// syncExec runs the refresh on the label's display thread and blocks the notifying
			// thread until it finishes.
			label.getDisplay().syncExec(new Runnable()
			{
				public void run()
				{
					refreshVisible();
				}
			});
		}
}
