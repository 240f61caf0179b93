/*
 * Sets up the G24 event link controller as an allocatable. The base initialize loads the device's
 * source and destination event lists. This class then creates one G24ELSELR child for each
 * destination entry. It also supplies the G24 binding id, the UI composite source, and three code
 * templates (header, body and user file) taken from the ELC bundle. Order matters: addELCLink
 * reads desInfo, which only super.initialize fills.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.g24;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.g24.ui.G24ELCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1.AbstractELC;

public class G24ELC extends AbstractELC {
 @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
       // Must run after super.initialize, because desInfo is still null until the base class has
       // read the device XML, and desInfo.size() would then throw.
       this.addELCLink();
    }

    protected void addELCLink() {

        for (int i = 0; i < desInfo.size(); i++) {
            G24ELSELR link = new G24ELSELR();
            // The channel is the zero-based index of the destination entry, so the third entry
            // gets channel "2". AbstractELSELR later uses this same index to build its id, such as
            // ELSELR2, and to pick its default source event.
            link.setChannel(ChannelLevel.Level1, Integer.toString(i));
            // The link's name is the destination module id; later steps match this name to find
            // the check box label and the register value.
            link.setName(desInfo.get(i).getModuleId());
            addChild(link);
        }
    }

    @Override
    protected String getBindingId() {
        return G24Constants.BINDING;
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return new G24ELCCompositeSource(this);
    }

    @Override
    protected String getSettingId() {
        // No setting id, so nothing is bound to a separate setting.
        return null;
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Three codes are added, each with its template from resource/template/RL78G24: header,
        // then body, then user file.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(ELCUtility.getBundle().getEntry("resource/template/RL78G24/elc.h")); //$NON-NLS-1$
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(ELCUtility.getBundle().getEntry("resource/template/RL78G24/elc.c")); //$NON-NLS-1$
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(ELCUtility.getBundle().getEntry("resource/template/RL78G24/elc_user.c")); //$NON-NLS-1$
        codeSource.addCode(code);

    }

}
