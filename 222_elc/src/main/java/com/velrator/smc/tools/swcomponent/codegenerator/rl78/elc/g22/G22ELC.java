/*
 * Configures the G22 event link controller. After base initialization, it adds one G22ELSELR child
 * for each entry in the inherited desInfo list. It supplies the G22 binding id and a
 * G22ELCCompositeSource, which lays out those children in the user interface. It also registers
 * three code generators, for the header, the body and the user C file, each reading its template
 * from the RL78G22 folder of the ELC bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ELCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.g22.ui.G22ELCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1.AbstractELC;

/***********************************************************************************************************************
 <Exported>Global variables and functions (to be accessed by other files)
 ***********************************************************************************************************************/

/**
 * This class is used for ELCG22 dialog.
 */
public class G22ELC extends AbstractELC
{
    @Override
    public void initialize(Allocatable parent, Allocator allocator)
    {
        // The base initialization runs first, so the links below are added to an object that is
        // already attached to its parent and allocator.
        super.initialize(parent, allocator);
        addELCLink();
    }

    /**
     * This method is used for adding ELSELR to the composite.
     */
    protected void addELCLink()
    {
        // Each desInfo entry gives one link child, and its index becomes the channel. For example,
        // three entries produce children on channels "0", "1" and "2", in list order.
        for (int i = 0; i < desInfo.size(); i++)
        {
            G22ELSELR link = new G22ELSELR();
            link.setChannel(ChannelLevel.Level1, Integer.toString(i));
            // The link takes its display name from the module id of the matching desInfo entry.
            link.setName(desInfo.get(i).getModuleId());
            this.addChild(link);
        }

    }

    @Override
    protected String getBindingId()
    {
        return G22Constants.BINDING;
    }

    @Override
    protected ICompositeSource initializeComposite()
    {
        // The source receives this object so that it can walk the children added in addELCLink
        // when it builds the panel.
        return new G22ELCCompositeSource(this);
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        // Generators are added in the order header, body, user code, and each is bound to this
        // object and to its own template entry.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(ELCUtility.getBundle().getEntry("resource/template/RL78G22/elc.h")); //$NON-NLS-1$
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(ELCUtility.getBundle().getEntry("resource/template/RL78G22/elc.c")); //$NON-NLS-1$
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(ELCUtility.getBundle().getEntry("resource/template/RL78G22/elc_user.c")); //$NON-NLS-1$
        codeSource.addCode(code);

    }

    @Override
    protected String getSettingId()
    {
        // no setting for this class.
        return null;
    }

}
