/*
 * Shows a label only while an option's selected item id is in a given set, and titles it from
 * SCI_CONFIGHOTTRACK with "xxx" replaced by "DMAC" or "DTC" according to the selected item's name.
 * The constructor refreshes once and then installs two listeners. A selection change re-runs the
 * refresh on the label's display thread through syncExec. Disposing the label removes both
 * listeners and drops the references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;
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
  protected Label label;
  protected IOption option;
  protected List<String> itemIds = new ArrayList<String>();

  protected IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener()
  {

	@Override
	public void selectionChanged(OptionSelectionEvent event)
	{
	  synRefreshSelection();
	}
  };

  private DisposeListener disposeListener = new DisposeListener()
  {

	@Override
	public void widgetDisposed(DisposeEvent e)
	{
	  disconnect();

	}

  };

  public LabelVisibleBindingToOption(Label lbl, IOption opt, String[] items)
  {
	label = lbl;
	option = opt;
	itemIds = Arrays.asList(items);
	refreshVisible();
	installListeners();
  }

  /**
   * After this, label and option are null, so no refresh may run again.
   */
  public void disconnect()
  {
	unstallListeners();
	label = null;
	option = null;
  }

  protected void refreshVisible()
  {
	// "DMAC" is tested before "DTC", so a name holding both gets "DMAC". A selected name with
	// neither keeps the old text, yet the label is still shown.
	boolean selected = itemIds.contains(option.getSelection().getId());
	if (selected){
		if(option.getSelection().getName().contains("DMAC")){
			label.setText(Messages.SCI_CONFIGHOTTRACK.replace("xxx", "DMAC"));
		}
		else if(option.getSelection().getName().contains("DTC")){
			label.setText(Messages.SCI_CONFIGHOTTRACK.replace("xxx", "DTC"));
		}
	}
	
	label.setVisible(selected);
  }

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

  protected void synRefreshSelection()
  {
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
