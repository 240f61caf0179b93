/*
 * Models the RX64M interrupt controller as one allocatable with one IRQ child per channel. After
 * the inherited initialization, it creates channels 0 to 15, and each child carries its decimal
 * channel number. It supplies the composite source for its settings panel and the binding id for
 * its tags. It also registers three generated-code templates from the plugin: the header, the body
 * and the user file.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.ICUPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.AbstractICU;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.ICUConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx64m.ui.RX64MICUCompositeSource;

/**
 * <p>
 * Overview: RX64M ICU.
 * </p>
 */
public class RX64MICU extends AbstractICU {

    /** The ICU body code. */
    private ICUConfigurationCBodyCode icuBodyCode;

    /**
     * super.initialize runs first so that parent and allocator are set before any IRQ child is
     * added with addChild.
     */
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        addIRQChildren();
    }

    /**
     * Adds the irq children.
     */
    protected void addIRQChildren() {
        // The loop adds 16 children with channels "0" to "15". RX64MIRQ indexes its 16-entry table
        // by this number, so channels must stay within this range.
        for (int i = 0; i < 16; i++) {
            addIRQChild(i);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX64MICUCompositeSource(this);
    }

    /**
     * {@inheritDoc}
     */
    protected String getBindingId() {
        return RX64MICUConstants.bindingId_Icu;
    }

    /**
     * Registers the header, body and user code templates.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code;

        // The codes are added in the order header, body, user, and the same local variable is
        // reused for the header and user codes.
        code = new ConfigurationCHeadCode(this);
        code.setTempleate(ICUPlugin.getEntry("resource/template/RX64M/icu.h"));
        codeSource.addCode(code);

        // The body code is kept in a field so the ICU can reach it after registration. It is cast
        // to ConfigurationCode when it is added.
        icuBodyCode = new ICUConfigurationCBodyCode(this);
        icuBodyCode.setTempleate(ICUPlugin.getEntry("resource/template/RX64M/icu.c"));
        codeSource.addCode((ConfigurationCode) icuBodyCode);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(ICUPlugin.getEntry("resource/template/RX64M/icu_user.c"));
        codeSource.addCode(code);
    }

    /**
     * Adds one IRQ child for the given channel number.
     */
    protected void addIRQChild(int childNo) {
        // The channel is stored as a decimal string at Level1. For childNo 7 this gives "7", which
        // RX64MIRQ later puts in place of "#n" in its tags.
        String irqno = Integer.toString(childNo);
        RX64MIRQ irq = new RX64MIRQ();
        irq.setChannel(ChannelLevel.Level1, irqno);
        addChild(irq);
    }

}
