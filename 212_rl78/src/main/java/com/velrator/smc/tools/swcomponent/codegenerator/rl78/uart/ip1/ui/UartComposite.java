/*
 * Builds the tabbed configuration panel for a UART channel whose transmit and receive settings
 * come from child functions of the allocatable. initializeOption fetches the Mode option, and
 * initializeUI reads its selected id to decide which tabs to add. Each tab creator embeds the
 * panel of the first child whose mode matches. The tab folder made in the constructor is shared by
 * both tabs and by the preference methods, which save and restore the selected tab index under the
 * key TabSelect.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.AbstractFunction;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * The composite for UARTx configuration.
 */

public class UartComposite extends AbstractComposite {
	protected Composite compTransmit;
	protected Composite compReceive;
	
	protected TabFolder tabFolder;
	protected TabItem tbtmTransmit;
	protected TabItem tbtmReceive;
	private IOption mode;
	/**
	 * Instantiates a new chip channel composite for UARTx.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	public UartComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));
		
		tabFolder = new TabFolder(this, 0);
		// Lets the tab folder grab spare space in both directions, spanning one cell.
		GridData gdtabFolder = new GridData(4, 4, true, true, 1, 1);
		tabFolder.setLayoutData(gdtabFolder);
	}

	
	/**
	 * Create transmit setting group.
	 */
	protected void createTransmitSettingGrp() {
		compTransmit = new Composite(tabFolder, 4);
		compTransmit.setLayout(new GridLayout(1, false));
		
		Allocatable allocatable = getAllocatable();

		/* add the first transmit group */
		for (Allocatable child : allocatable.getChildren()) {
			// Every child is cast to AbstractFunction, so the allocatable must hold only children
			// of that type.
			AbstractFunction subchild = (AbstractFunction)child;
			if (!"transmit".equals(subchild.getMode())) continue;
				
			ICompositeSource guiSource = subchild
					.getAdapter(ICompositeSource.class);
	
			// The child's own composite source builds its panel inside compTransmit. The break
			// then stops after the first matching child, so later transmit children get no panel.
			Composite chipchannel = guiSource.createComposite(compTransmit, SWT.NONE);
			
			GridData gdChipchannel = new GridData(4, 4, true, true, 1, 1);
			chipchannel.setLayoutData(gdChipchannel);
			break;
		}
		
		// tbtmTransmit must already exist; initializeUI creates it just before calling this
		// method.
		tbtmTransmit.setControl(compTransmit);
	}
	
	/**
	 * Create receive setting group.
	 */
	protected void createReceiveSettingGrp() {
		compReceive = new Composite(tabFolder, 4);
		compReceive.setLayout(new GridLayout(1, false));
		
		Allocatable allocatable = getAllocatable();

		/* add the first receive group */
		for (Allocatable child : allocatable.getChildren()) {
				AbstractFunction subchild = (AbstractFunction)child;
				if (!"receive".equals(subchild.getMode())) continue;
					
	        ICompositeSource guiSource = subchild
					.getAdapter(ICompositeSource.class);
	        Composite chipchannel = guiSource.createComposite(compReceive, SWT.NONE);
			
			GridData gdChipchannel = new GridData(4, 4, true, true, 1, 1);
			chipchannel.setLayoutData(gdChipchannel);
			break;
		}
		
		// As with transmit, tbtmReceive is created by initializeUI before this method runs.
		tbtmReceive.setControl(compReceive);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite
	 * #initializeOption()
	 */
	@Override
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// initializeUI reads this option, so it must be set before the UI is built.
		mode = options.getOption("Mode");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite
	 * #initializeUI()
	 */
	@Override
	protected void initializeUI() {
		// A mode id of receive skips the transmit tab, and transmit skips the receive tab. Any
		// other id, such as both, adds both tabs, with transmit first at index 0 and receive at
		// index 1.
		if (!"receive".equals(mode.getSelection().getId())) {
			tbtmTransmit = new TabItem(tabFolder, 0);
			tbtmTransmit.setText(Messages.filterItem1Name);
			createTransmitSettingGrp();
		}
		
		if (!"transmit".equals(mode.getSelection().getId())) {
			tbtmReceive = new TabItem(tabFolder, 0);
			tbtmReceive.setText(Messages.filterItem2Name);
			createReceiveSettingGrp();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite
	 * #deinitializeOption()
	 */
	@Override
	protected void deinitializeOption() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite
	 * #deinitializeUI()
	 */
	@Override
	protected void deinitializeUI() {
	}
	
	@Override
	public CompositePreference getPreference() {

		CompositePreference preference = new CompositePreference();
		// Stores the selected tab index so a rebuilt panel can reopen the same tab.
		preference.putInteger("TabSelect", tabFolder.getSelectionIndex());

		return preference;
	}

	@Override
	public void setPreference(CompositePreference preference) {
		super.setPreference(preference);

		// Reapplies the saved index after the base class has handled the rest of the preference.
		tabFolder.setSelection(preference.getInteger("TabSelect"));
	}
	
}
