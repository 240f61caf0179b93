package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.PortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

/**
 *Port Enable Check Box Composite class.
 */
public class PortnCheckboxComposite extends AbstractComposite
{

    /** Option port enable. */
    private IOption optPortEnable;

    /** Check box port enable. */
    protected Button chkPort;

    /**
     * Constructor.
     * @param parent
     *            composite parent
     * @param style
     *            composite style
     */
    public PortnCheckboxComposite(Composite parent, final int style)
    {
        super(parent, style);
        // The check box goes into the first Group among the parent's children, not into this
        // composite. If the parent has no Group, chkPort stays null.
        for (Control item : parent.getChildren())
        {
            if (item instanceof Group)
            {
                Group group = (Group) item;
                this.chkPort = new Button(group, SWT.CHECK);
                break;
            }
        }
        // set layout in composite
        super.setLayout(new GridLayout(1, false));
    }

    /**
     * Initialize option
     * @return none
     */
    protected void initializeOption()
    {
        // get IOptionSource from allocatable
        IAllocatableOptionSource options = this.getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        // The PortnEnable option must exist on the allocatable, because initializeUI reads its
        // Enable item.
        this.optPortEnable = options.getOption("PortnEnable");
    }

    /**
     * Initialize UI
     * @return none
     */
    protected void initializeUI()
    {
        // Binds the check box state to the Enable item, so optPortEnable must already be set by
        // initializeOption.
        new CheckButtonBindingItem(this.chkPort, this.optPortEnable.getItem("Enable"));

        Allocatable portcheckAllocatable;
        portcheckAllocatable = this.getAllocatable();

        // The label is set only for PortnCheckbox allocatables; otherwise the box keeps no text.
        if (portcheckAllocatable instanceof PortnCheckbox)
        {
            PortnCheckbox portCheck = (PortnCheckbox) portcheckAllocatable;
            String portno = portCheck.getPortcheckInfo();

            this.chkPort.setText(portno);

        }
    }

    /**
     * Deinitialize Option
     * @return none
     */
    protected void deinitializeOption()
    {

    }

    /**
     * Deinitialize UI
     * @return none
     */
    protected void deinitializeUI()
    {

    }

    /**
     * get check box of the port
     * @return chkPort: check box of the port
     */
    public Button getPortcheck()
    {
        return this.chkPort;
    }

}
