/*
 * Sets up the F1KH interrupt controller allocatable: it reports the fixed id ICU and type INTC,
 * builds a fixed set of interrupt pin children during initialize, and attaches a panel source and
 * three code templates. initialize runs the base setup first and only then adds 24 F1KHINTP
 * children with Level1 channels 0 to 23. F1KHICUCompositeSource later draws those children in the
 * order they were added.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ICUPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.f1kh.ui.F1KHICUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip1.AbstractICU;

/**
 * INTC component for RH850F1KH
 */
public class F1KHICU extends AbstractICU {

    /**
     * Constructor of INTC
     */
    public F1KHICU() {
    }

    public String getId() {
        return "ICU";
    }

    public String getName() {
        return "INTC";
    }

    @Override
    public String getType() {
        return "INTC";
    }

    @Override
    protected String getBindingId() {
        return F1KHConstants.BINDINGIDICU;
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        addINTPAllocator();
    }

    private void addINTPAllocator() {

    	// The count is fixed here, unlike F1KMS1S4ICU where it depends on the platform; i becomes
    	// the channel text, so the last child is IRQ23.
    	int pinCount = 24;
        for (int i = 0; i < pinCount; i++) {
            String irqno = Integer.toString(i);
            F1KHINTP intp = new F1KHINTP();
            intp.setChannel(ChannelLevel.Level1, irqno);
            this.addChild(intp);
        }

    }

    @Override
    protected String parseChannel(String s) {
        // Replaces each occurrence of the Level0 marker sequence in s with this component's Level0
        // channel; s must not be null, as String.replace is called on it.
        return s.replace(ChannelLevel.Level0.subSequence(),
                getChannel(ChannelLevel.Level0));
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new F1KHICUCompositeSource(this);
    }

    /**
     * Registers head, body and user code, in that order, each from its template under
     * resource/template/RH850F1KH.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(ICUPlugin.getEntry("resource/template/RH850F1KH/intc.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(ICUPlugin.getEntry("resource/template/RH850F1KH/intc.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(ICUPlugin.getEntry("resource/template/RH850F1KH/intc_user.c"));
        codeSource.addCode(code);
    }
}
