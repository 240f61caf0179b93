/*
 * Adds one check box to the inherited channel panel's "all" group, and that box sets the
 * outputELCL option on every item panel at once. initializeUI creates and places the box.
 * checkPortstatus marks the pin holder when a child allocatable offers outputELCL, and
 * initializeAllgroup shows the box only under that mark. A shared listener on the apply-all box
 * and the new box writes outputELCLUse or outputELCLUnuse into each item panel. The box state is
 * saved and restored under the preference key outputELCL.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortChanComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class G23PortChanComposite extends PortChanComposite {

	/**
	 * Created in initializeUI, so it is null until that runs; the other overrides except
	 * checkPortstatus dereference it.
	 */
	protected Button chkOutputELCLAll;

	protected class G23Selectionlistener extends PortChanComposite.Selectionlistener {

		/*@see com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortChanComposite#groupAllitemsRefresh()*/
		@Override
		protected void groupAllitemsRefresh()
        {
            super.groupAllitemsRefresh();
            
            // Only direct children of this panel are visited, and only G23PortItemComposite
            // children get the option; other controls are skipped.
            Control[] controls = G23PortChanComposite.this.getChildren();
            for (Control c:controls)
            {
                if (c instanceof G23PortItemComposite)
                {
                    G23PortItemComposite tempitem = (G23PortItemComposite)c;
                    
                    // apply the "all" output ELCL check to every item
                    if (chkOutputELCLAll.getSelection())
                    {
                        tempitem.setOptOutputELCL("outputELCLUse");
                    }
                    else
                    {
                        tempitem.setOptOutputELCL("outputELCLUnuse");
                    }
                }
            }
        }		
	}
	
	public G23PortChanComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * One instance serves both boxes, so a removal in removeAllListener matches the earlier add.
	 */
	private SelectionAdapter G23uiControlSelectionListener = new G23Selectionlistener(){};
	
	/*@see com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortChanComposite#initializeUI()*/
	@Override
	protected void initializeUI() {
		GridLayout glgroupAll = new GridLayout(14, false);
		glgroupAll.horizontalSpacing = 20;
		groupAll.setLayout(glgroupAll);
		
		GridData gridlblInputBufferInfo = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 14, 1);
		lblInputBufferInfo.setLayoutData(gridlblInputBufferInfo);

		GridData gridchkApplyall = new GridData(SWT.LEFT, SWT.CENTER, false, false, 14, 1);
		chkApplyall.setLayoutData(gridchkApplyall);

		// Created before super.initializeUI; moveBelow puts it right after chkOut1All in the child
		// order, which GridLayout follows when filling its 14 columns.
		chkOutputELCLAll = new Button(groupAll,SWT.CHECK);
		chkOutputELCLAll.setText(Messages.Port_OutputELCL);
		
		chkOutputELCLAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		chkOutputELCLAll.moveBelow(chkOut1All);
		
		super.initializeUI();
	}
	
	@Override
	protected void checkPortstatus() {
		super.checkPortstatus();
		
		// The mark is set if any child allocatable offers outputELCL; with no such child PMCE
		// stays as the superclass left it.
		for (Allocatable child : getAllocatable().getChildren()){
			IAllocatableOptionSource options = child.getAdapter(IAllocatableOptionSource.class);
			IOption opt = options.getOption("outputELCL");
			
			if (opt != null) {
				tempportPin.setPMCE("true");
			}
		}
	}
	
	/*@see com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortChanComposite#initializeAllgroup()*/
	@Override
	protected void initializeAllgroup() {
		super.initializeAllgroup();
		
		// Shown only when PMCE is exactly the string true; null or any other value hides it.
		chkOutputELCLAll.setVisible("true".equals(tempportPin.getPMCE()));
	}

	@Override
	protected void refleshUIenable(boolean status) {
		super.refleshUIenable(status);
		
		// For example, status true with rdoOutAll unselected still gives a disabled box.
		chkOutputELCLAll.setEnabled(status && rdoOutAll.getSelection());
	}

	@Override
	protected void addAllListener() {
		super.addAllListener();
		
		chkApplyall.addSelectionListener(G23uiControlSelectionListener);
		chkOutputELCLAll.addSelectionListener(G23uiControlSelectionListener);
	}
	@Override
	protected void removeAllListener() {
		super.removeAllListener();

		chkApplyall.removeSelectionListener(G23uiControlSelectionListener);
		chkOutputELCLAll.removeSelectionListener(G23uiControlSelectionListener);
	}
	
	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = super.getPreference();
		preference.putBoolean("outputELCL", chkOutputELCLAll.getSelection());

		return preference;
	}
	
	@Override
	public void setPreference(CompositePreference preference) {
		
		// Restored before super.setPreference, so whatever the superclass does next already sees
		// this saved state.
		chkOutputELCLAll.setSelection(preference.getBoolean("outputELCL"));

		super.setPreference(preference);
	}	
	
}
