/*
 * On each refresh, this label binding keeps the inherited enable handling and also makes the label
 * visible only while the bound option reports itself enabled.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Label;

public class ActualLabelEnableBindingToOptionEnable
        extends LabelEnableBindingToOptionEnable
{

    public ActualLabelEnableBindingToOptionEnable ( Label label, IOption option )
    {
        super ( label, option );
    }

    @Override
    protected void refreshEnable ( )
    { 
        super.refreshEnable ( );       
        label.setVisible ( option.getEnabled ( ) );
    }

}
