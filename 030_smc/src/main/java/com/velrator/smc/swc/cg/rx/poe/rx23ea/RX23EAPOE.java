/*
 * Sets up the POE component for the RX23EA by supplying its ids, its composite source and three
 * code objects built from RX23EA templates. It adds no option masking or tag disabling here, and
 * the tag source is fetched inside setPOEprityTags, so poeTags is set whenever that method has
 * run. RX23WPOE extends this class and reuses setPOEprityTags, the ids and the composite source.
 */
package com.velrator.smc.swc.cg.rx.poe.rx23ea;

import com.velrator.smc.swc.cg.rx.poe.rx23ea.ui.RX23EAPOECompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.POEConfigCBodyCode2;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.AbstractPOEPOEG;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;

public class RX23EAPOE extends AbstractPOEPOEG {
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX23EAPOECompositeSource(this);
    }

    @Override
    public String getId() {
        return "POE";
    }

    @Override
    public String getType() {
        return "POE";
    }

    public String getName() {
        return "POE";
    }

    protected String getSettingId() {
        return "com.velrator.smc.swc.cg.rx.poe.ip6";
    }

    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Fills poeTags and the OEI priority tags before any code object is created.
        setPOEprityTags();

        // Header, body and user code are added in that order from fixed RX23EA template paths.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(POEPlugin.getEntry("resource/template/RX23EA/poe.h"));
        codeSource.addCode(code);

        code = new POEConfigCBodyCode2(this);
        code.setTempleate(POEPlugin.getEntry("resource/template/RX23EA/poe.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(POEPlugin.getEntry("resource/template/RX23EA/poe_user.c"));
        codeSource.addCode(code);
    }

    protected void setPOEprityTags() {
        // Assigned here rather than in initializeCode, so subclasses that call only this method
        // still get poeTags set.
        poeTags = getAdapter(IAllocatableTagSource.class);
        IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);
        // Priority
        setPrtyTag(optionSource.getOption("oei1Priority"), poeTags.getTag("OEI1_INTPriority"));
        setPrtyTag(optionSource.getOption("oei2Priority"), poeTags.getTag("OEI2_INTPriority"));
    }

    protected String getBindingId() {
        return "com.velrator.smc.swc.cg.rx.poe.rx23ea";
    }
}
