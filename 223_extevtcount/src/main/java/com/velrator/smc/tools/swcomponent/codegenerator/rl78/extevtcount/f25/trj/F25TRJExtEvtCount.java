/*
 * Represents one RL78F25 TRJ external event counter instance. Its type, id and name come from the
 * Level0 channel. On top of what AbstractTRJExtEvtCount provides, it supplies the F25 binding id,
 * the F25 TRJ settings UI source and the F25 code templates. initializeCode adds to the parent's
 * code list rather than replacing it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f25.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ExtEvtCountUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f25.trj.ui.F25TRJCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.trj.AbstractTRJExtEvtCount;

/**
 * RL78F25の外部イベントカウンタ(TRJ)機能のツリー上に表示されるインスタンスです
 */
public class F25TRJExtEvtCount extends AbstractTRJExtEvtCount {
    /**
     * getBindingId returns this value, so the shared TRJ base class uses the binding id of the f25
     * package.
     */
    public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f25"; //$NON-NLS-1$

    /*
     * (非 Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.math.allocatable.IAllocatable#getType()
     */
    @Override
    public String getType() {
        return "TRJ"; //$NON-NLS-1$
    }

    /*
     * (非 Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.trj.AbstractTRJExtEvtCount#
     * getBindingId()
     */
    @Override
    protected String getBindingId() {
        return BINDING_ID;
    }

    /*
     * (非 Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponent#getId()
     */
    @Override
    public String getId() {
        // The id is the type prefix plus the Level0 channel, so channel "0" gives "TRJ0"; getName
        // builds the same string.
        return "TRJ" + getChannel(ChannelLevel.Level0); //$NON-NLS-1$
    }

    /*
     * (非 Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.multichannel.AbstractMultiChannel#getName()
     */
    @Override
    public String getName() {
        return "TRJ" + getChannel(ChannelLevel.Level0); //$NON-NLS-1$
    }

    /*
     * (非 Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.multichannel.AbstractMultiChannel#initializeComposite()
     */
    @Override
    protected ICompositeSource initializeComposite() {
        // Supplies the factory that later creates the F25-specific TRJ settings panel for this
        // instance.
        return new F25TRJCompositeSource(this);
    }

    /*
     * (非 Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.trj.AbstractTRJExtEvtCount#
     * initializeCode(com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource)
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // The parent's codes are added first, so the three F25 codes below follow them in
        // codeSource.
        super.initializeCode(codeSource);
        // One variable is reused for each code object, and each object is added to codeSource
        // before the variable is reassigned.
        ICode code = null;
        // ConfigurationCHeadCode
        code = new ConfigurationCHeadCode(this);
        // The header, body and user-code generators each take their template from the RL78F25
        // folder of the bundle that ExtEvtCountUtility returns.
        code.setTempleate(ExtEvtCountUtility.getBundle().getEntry("resource/template/RL78F25/trj.h")); //$NON-NLS-1$
        codeSource.addCode(code);
        // ConfigurationCBodyCode
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(ExtEvtCountUtility.getBundle().getEntry("resource/template/RL78F25/trj.c")); //$NON-NLS-1$
        codeSource.addCode(code);

        // ConfigurationCUserCode
        code = new ConfigurationCUserCode(this);
        code.setTempleate(ExtEvtCountUtility.getBundle().getEntry("resource/template/RL78F25/trj_user.c")); //$NON-NLS-1$
        codeSource.addCode(code);
    }

}
