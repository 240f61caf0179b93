/*
 * Top-level G16 interrupt-controller allocatable, whose id, name and type are all "INTC". During
 * initialize it adds one G16INTPn child per external interrupt pin, with the count taken from the
 * platform's pin count; each child carries its pin number as its Level1 channel. It supplies the
 * shared INTP settings panel and registers the header, body and user C templates from the RL78G16
 * resource folder. It also hands out a cached ConfiguraitonTagCustomize so tag bindings can be
 * collected over it and its children. It reports no setting of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g16;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.INTPUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1.ui.INTPCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

/**
 * The G16 INTP class.
 * 
 */
public class G16INTP extends EditorGeneratedAllcatable {

    /**
     * Created on the first request in getAdapter and reused afterwards, so every
     * IConfiguraitonTagCustomize lookup on this object returns the same instance.
     */
    private ConfiguraitonTagCustomize tagCustomize;

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable
     * #getId()
     */
    @Override
    public String getId() {
        return "INTC";
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatable
     * #getName()
     */
    public String getName() {
        return "INTC";
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable
     * #getType()
     */
    @Override
    public String getType() {
        return "INTC";
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable
     * #getAdapter(java.lang.Class)
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapterType) {
        // The check compares Class objects by identity, so it matches only
        // IConfiguraitonTagCustomize itself. Any other adapter type, including subtypes, is passed
        // to the parent implementation.
        if (adapterType == IConfiguraitonTagCustomize.class) {
            if (tagCustomize == null) {
                tagCustomize = new ConfiguraitonTagCustomize(this);
            }
            return (T) tagCustomize;
        } else {
            return super.getAdapter(adapterType);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable
     * #initialize
     * (com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable,
     * com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator)
     */
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        // Children are added only after the inherited initialization has received the allocator,
        // because addINTPChildren reaches the project through getAllocator().
        addINTPChildren();
    }

    /**
     * Add the INTPn by configuration.
     */
    protected void addINTPChildren() {
        ISMCProject smcProject = getAllocator().getContext().getProject();
        IPlatform platform = INTPUtility.getPlatform(smcProject);
        
        int intpnum = 0;
        // intpnum is the highest pin index, not a count. A 20-pin platform gives 7, which adds
        // INTP0 to INTP7. A platform with 24 or more pins gives 9, which adds INTP0 to INTP9.
        if (platform.getPinCount() < 24) {
            // less 24 pins, it'll have 8 INTPs
            intpnum = 7;
        } else {
            // 24 pins or more, it'll have 10 INTPs
            intpnum = 9;
        }
        addINTP(intpnum);
    }

    /**
     * Add the INTP to list by INTP number.
     * 
     * @param intpnum
     *            the INTP Number
     */
    private void addINTP(int intpnum) {
        // The bound is inclusive, so intpnum 7 adds eight children. Children are added in
        // ascending order. Each gets its index as a decimal string channel, which later forms
        // names such as "INTP0" and feeds the tag value calculators.
        for (int i = 0; i <= intpnum; i++) {
            String intpno = Integer.toString(i);
            G16INTPn intp = new G16INTPn();
            intp.setChannel(ChannelLevel.Level1, intpno);
            addChild(intp);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable
     * #initializeComposite()
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {

        // The controller uses the shared INTP panel; each G16INTPn supplies its own per-pin panel.
        return new INTPCompositeSource(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable
     * #initializeCode(com.velrator.smc.tools.swcomponent.codegenerator.code.
     * AllocatableCodeSource)
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code = new ConfigurationCHeadCode(this);
        // Header, body and user templates are registered in that order. Each template is tied to
        // this allocatable through its own code object, and its path is resolved with getEntry on
        // the bundle from INTPUtility.getBundle().
        code.setTempleate(INTPUtility.getBundle()
                .getEntry("resource/template/RL78G16/intc.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(INTPUtility.getBundle()
                .getEntry("resource/template/RL78G16/intc.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(INTPUtility.getBundle()
                .getEntry("resource/template/RL78G16/intc_user.c"));
        codeSource.addCode(code);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable
     * #getBindingId()
     */
    @Override
    protected String getBindingId() {
        return G16Constants.BINDINGIDINTP;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable
     * #getSettingId()
     */
    @Override
    protected String getSettingId() {
        // No setting id is given, which agrees with hasSetting() returning false.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable
     * #hasSetting()
     */
    @Override
    protected boolean hasSetting() {
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable
     * #parseChannel(java.lang.String)
     */
    @Override
    protected String parseChannel(String string) {
        // Every occurrence of the Level0 placeholder sequence in the text is replaced with this
        // object's Level0 channel. Placeholders for other levels are left as they are.
        return string.replace(ChannelLevel.Level0.subSequence(),
                getChannel(ChannelLevel.Level0));
    }

}
