/*
 * Keeps one tab per command in the tab folder, and one matching RSPI_CMD child allocatable, in
 * step with the selected command-count option. On construction and on every refresh it finds the
 * first active value of VALS_CMDNUM and takes its count from the parallel CMDNUM array. It then
 * creates the missing children and tabs for indices below that count, and removes those from the
 * count up to 7. The tabsCMD map, keyed by the index string, records which tabs currently exist.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboItemsBindingToOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.AbstractRSPI;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.AbstractRSPICMD;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class CmdNumBindingOptionItems extends ComboItemsBindingToOptionItems
{
	private Map<String, TabItem>	tabsCMD		= new HashMap<String, TabItem>();
	private AbstractRSPI			rspiAlloc;
	private TabFolder				tabFolder;
	
	public CmdNumBindingOptionItems(Combo combo, IOption option, TabFolder tabFolder)
	{
		super(combo, option);
		this.tabFolder = tabFolder;
		
		// The option's peer allocatable must be an AbstractRSPI, or this cast throws
		// ClassCastException.
		rspiAlloc = (AbstractRSPI)this.option.getPeers().getAllocatable();
		
		updateCMDTabs();
	}
	
	@Override
	protected void refreshItems()
	{
		super.refreshItems();
		
		// tabFolder stays null until the constructor body assigns it, so a refresh arriving before
		// then skips the tab update.
		if (tabFolder != null)
		{
			updateCMDTabs();
		}
	}
	
	private void updateCMDTabs()
	{
		// Only the first active value counts, and if none is active nothing changes; for example
		// "2CMD4FR" at index 5 gives CMDNUM[5] = 2 commands.
		for (int i=0; i < IP1Constants.VALS_CMDNUM.length; i++)
		{
			if (option.isActive(IP1Constants.VALS_CMDNUM[i]))
			{
				updateCmdNum(IP1Constants.CMDNUM[i]);
				break;
			}
		}
	}
	
	private void updateCmdNum(int numCmd)
	{
		for (int i=0; i < numCmd; i++)
		{
			String cmdNo = Integer.toString(i);
			String cmdKey = "RSPI_CMD" + cmdNo;
			// The child is added before its tab is created, so that createTabCMD finds it and
			// fills the tab's composite.
			if (!rspiAlloc.containsChild(cmdKey))
			{
				rspiAlloc.addChildCMD(rspiAlloc, cmdNo);
			}
			
			if (tabsCMD.get(cmdNo) == null)
			{
				createTabCMD(cmdNo);
			}
		}
		
		// With numCmd = 2, indices 2 to 7 lose their tab first and then their child allocatable.
		for (int i=numCmd; i < 8; i++)
		{
			String cmdNo = Integer.toString(i);
			String cmdKey = "RSPI_CMD" + cmdNo;
			if (tabsCMD.get(cmdNo) != null)
			{
				removeTabCMD(cmdNo);
			}
			
			if (rspiAlloc.containsChild(cmdKey))
			{
				rspiAlloc.removeChild(cmdKey);
			}
		}
		
		tabFolder.redraw();
	}
	
	private void createTabCMD(String cmdNo)
	{
		TabItem tabCMD = new TabItem(tabFolder, SWT.NONE);
		// The "#n" placeholder in the tab title becomes the command index.
		tabCMD.setText(Messages.texttabCMD.replace("#n", cmdNo));
		
		Composite comCMD = new Composite(tabFolder, SWT.NONE);
		comCMD.setLayout(new GridLayout(1, false));
		comCMD.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
		
		tabCMD.setControl(comCMD);
		tabsCMD.put(cmdNo, tabCMD);
		
		String cmdKey = "RSPI_CMD" + cmdNo;
		if (rspiAlloc.containsChild(cmdKey))
		{
			Allocatable cmd = rspiAlloc.getChild(cmdKey);
			// Only AbstractRSPICMD children get their settings composite; any other child leaves
			// the tab empty.
			if (cmd instanceof AbstractRSPICMD)
			{
				ICompositeSource guiSource = cmd.getAdapter(ICompositeSource.class);
				guiSource.createComposite(comCMD, SWT.NONE);
			}
		}
	}
	
	private void removeTabCMD(String cmdNo)
	{
		TabItem tabCMD = tabsCMD.get(cmdNo);
		tabsCMD.remove(cmdNo);
		// The control is fetched before the tab is disposed, so both widgets can be released.
		Control comCMD = tabCMD.getControl();
		tabCMD.dispose();
		comCMD.dispose();
	}
}
