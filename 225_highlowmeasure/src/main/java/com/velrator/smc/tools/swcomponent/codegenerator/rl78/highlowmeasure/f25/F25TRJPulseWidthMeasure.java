/*
 * Defines the F25 pulse width measurement component on a TRJ unit, identified only by its Level0
 * unit. It supplies its binding id, id and name, and its UI composite. It also registers head,
 * body and user code built from the TRJ templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.HighLowMeasureUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f25.ui.F25TRJPulseWidthCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.trj.AbstractPulseWidthMeasure;

/**
 * F25 パルス幅測定(TRJ)のComponentを定義する。
 */
public class F25TRJPulseWidthMeasure extends AbstractPulseWidthMeasure {

    /**
     * Returned by getBindingId. Being public and static, it can be read without an instance.
     */
    public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f25.trj";
    
    /*
     * @see AbstractComponent#getBindingId();
     */
    @Override
    protected String getBindingId() {
        return BINDING_ID;
    }

    /*
     * @see AbstractComponent#getId();
     */
    public String getId() {
        // Unit "0" gives "TRJ0". getName builds the same string, and no Level1 channel is used.
        return "TRJ" + getChannel(ChannelLevel.Level0);
    }
    
    
    /*
     * @see AbstractComponent#getName()
     */
    public String getName() {
        return "TRJ" +  getChannel(ChannelLevel.Level0);
    }
    
    /*
     * @see AbstractAllocatable#initializeComposite()
     */
    @Override
    protected ICompositeSource initializeComposite() {
        return new F25TRJPulseWidthCompositeSource(this);
    }

    /*
     * @see AbstractComponent#initializeCode(AllocatableCodeSource)
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Unlike the TAU component, this override does not call the superclass version. It adds
        // only these three codes here, in head, body, user order.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(HighLowMeasureUtility.getBundle().getEntry(
                "resource/template/RL78F25/trj.h"));
        codeSource.addCode(code);
        
        // The generic head and body classes are used here, so the Init and Include globals added
        // by the F25HLM subclasses are not produced for TRJ.
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(HighLowMeasureUtility.getBundle().getEntry(
                "resource/template/RL78F25/trj.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(HighLowMeasureUtility.getBundle().getEntry(
                "resource/template/RL78F25/trj_user.c"));
        codeSource.addCode(code);
    }
}
