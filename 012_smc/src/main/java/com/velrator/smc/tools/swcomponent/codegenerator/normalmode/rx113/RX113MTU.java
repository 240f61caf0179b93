/*
 * Reuses the channel tables, option masks and binding id of RX130MTU, but builds an
 * RX113NMCompositeSource and takes its generated code from the RX11x template set. RX111MTU and
 * RX110MTU inherit both overrides.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.NMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx113.ui.RX113NMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx130.RX130MTU;

public class RX113MTU extends RX130MTU {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX113NMCompositeSource(this);
    }

    /**
     * Replaces the parent's version without calling super, so no RX130 template is registered.
     * Three code units are added in order, header, body, then user file, each bound to this object
     * and given its template through NMPlugin.getEntry.
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {

        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(NMPlugin.getEntry("resource/template/RX11x/mtu.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(NMPlugin.getEntry("resource/template/RX11x/mtu.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(NMPlugin.getEntry("resource/template/RX11x/mtu_user.c"));
        codeSource.addCode(code);
    }
}
