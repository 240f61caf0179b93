/*
 * Shows one enable checkbox for a port and binds it to the PortnEnable option of the composite's
 * allocatable. The constructor places the button inside the parent's first Group rather than in
 * this composite. initializeOption then looks up the option, and initializeUI, which needs that
 * option, binds the button to its Enable item and labels it from the allocatable's port text when
 * the allocatable is an AbstractPortnCheckbox. getPreference and setPreference store and restore
 * the option's selected item id under the option's id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.AbstractPortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

/**
 * @internal
 * @generic CG_MCU : port
 * @ingroup CG_MCU
 *
 * Port checkbox composite
 */
public class PortnCheckboxComposite extends AbstractComposite
{
	private IOption optPortEnable;
	private Button chkPort;


	/**
	 * The  constructor.
	 *
	 * @param parent parent composite control.
	 * @param style of the composite control.
	 */
	public PortnCheckboxComposite(Composite parent, int style)
	{
		super(parent, style);

		// The parent must already contain a Group: the loop stops at the first one, and chkPort is
		// used without a check right after.
		Control[] controls = parent.getChildren();
		for (Control control : controls)
		{
			//Check if it is Group and get group member for Checkbox
			if (control instanceof Group)
			{
				chkPort = new Button((Group) control, SWT.CHECK);
				break;
			}
		}

		GridLayout layout = new GridLayout(1, false);
		this.setLayout(layout);

		chkPort.setEnabled(true);
	}

	/**
	 * Initialize option
	 */
	@Override
	protected void initializeOption()
	{
		IAllocatableOptionSource iAllocatableOptionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		// Stored for initializeUI, getPreference and setPreference, which all read it, so this
		// must run before any of them.
		optPortEnable = iAllocatableOptionSource.getOption("PortnEnable");
	}

	/**
	 * Initialize UI
	 */
	@Override
	protected void initializeUI()
	{
		new CheckButtonBindingItem(chkPort, optPortEnable.getItem("Enable"));

		Allocatable portcheckAllocatable  = this.getAllocatable();

		// Other allocatable types keep the button without a label.
		if(portcheckAllocatable instanceof AbstractPortnCheckbox)	{
			AbstractPortnCheckbox portnCheck = (AbstractPortnCheckbox) portcheckAllocatable;
			String portno =  portnCheck.getPortcheckInfo();
			chkPort.setText(portno);
		}
	}

	public Button getPortcheck()	{
		return this.chkPort;
	}

	/**
	 * Override the super method
	 */
	@Override
	protected void deinitializeUI()
	{
		// Do nothing
	}

	/**
	 * Override the super method
	 */
	@Override
	protected void deinitializeOption()
	{
		// Do nothing
	}

	/**
	 * @return the preference
	 */
	@Override
	public CompositePreference getPreference()
	{
		CompositePreference preference = new CompositePreference();

		preference.putString(this.optPortEnable.getId(), this.optPortEnable.getSelection().getId());

		return preference;
	}

	/**
	 * @param preference
	 */
	@Override
	public void setPreference(CompositePreference preference)
	{
		// Matching is case-insensitive, and a value other than Enable leaves the current selection
		// unchanged.
		if (preference.getString(this.optPortEnable.getId()).equalsIgnoreCase("Enable"))
		{
			this.chkPort.setSelection(true);
		}

	}
}
