/*
 * Top-level multi-PWM function for S1/S4, named after its Level0 timer channel. It creates master
 * and slave children (S1S4TAUBMaster and S1S4TAUBSlave), each given its channel at Level1 before
 * it is added to the parent. It adds three code templates (header, body and user source), and it
 * fills the "masterValue" tag from the IntervalValue option before the base class handles each
 * tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.MultiPWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kms1s4.ui.S1S4MultiPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.AbstractMultiPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

/**
 * Multi-PWM function on TAUB. Supplies the tag values and registers the
 * code templates for the generated code.
 */
public class S1S4TAUBMultiPWM extends AbstractMultiPWM {

    /**
     * The panel source gets this allocatable so the panel edits its options.
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new S1S4MultiPWMCompositeSource(this);
    }


    /**
     * Default master children are built by the static helper, so instance and static callers
     * create them the same way.
     */
    @Override
    protected void addDefaultChild(Allocatable parentAllocatable, String childChannel) {
        addChildRH850F1KM(parentAllocatable, childChannel);

    }

    /**
     * This is the slave counterpart of addDefaultChild and goes through the static slave helper.
     */
    @Override
    protected void addDefaultslaveChild(Allocatable parentAllocatable, String childChannel) {
        addslaveildRH850F1KM(parentAllocatable, childChannel);

    }
    /**
     * The channel is set before addChild, so the child's Level1 channel is already there when its
     * ID, name or condition is read later.
     */
    public static void addChildRH850F1KM(Allocatable parentAllocatable, String childChannel) {
        S1S4TAUBMaster cmd = new S1S4TAUBMaster();
        cmd.setChannel(ChannelLevel.Level1, childChannel);
        parentAllocatable.addChild(cmd);
    }
    
    /**
     * This builds a slave the same way as the master helper: the channel is set first, then the
     * slave is attached to the parent.
     */
    public static void addslaveildRH850F1KM(Allocatable parentAllocatable, String childChannel) {
        S1S4TAUBSlave cmd = new S1S4TAUBSlave();
        cmd.setChannel(ChannelLevel.Level1, childChannel);
        parentAllocatable.addChild(cmd);
    }

    /**
     * This is the unqualified function ID, not the TAUD or TAUJ one.
     */
    protected String getBindingId() {
        return S1S4MultiPWMConstants.BINDINGID;
    }

    /**
     * For example, allocator Level0 "0" gives "TAUB0". The name below is built the same way, so ID
     * and name are always equal.
     */
    @Override
    public String getId() {
        //Channel ID is LEVEL0
        return "TAUB" + getAllocator().getChannelLevel0(); //$NON-NLS-1$
    }

    public String getName() {
        //Channel Name is LEVEL0
        return "TAUB" + getAllocator().getChannelLevel0(); //$NON-NLS-1$
    }

    @Override
    public String getType() {
        return "TAUB"; //$NON-NLS-1$
    }

    /**
     * All three templates come from the RH850F1KMS1S4 resource folder. The header goes into a
     * head-code object, the body into a body-code object and the user file into a user-code
     * object, and each is added to codeSource.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(
                MultiPWMPlugin.getEntry("resource/template/RH850F1KMS1S4/taub.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(
                MultiPWMPlugin.getEntry("resource/template/RH850F1KMS1S4/taub.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(
                MultiPWMPlugin.getEntry("resource/template/RH850F1KMS1S4/taub_user.c"));
        codeSource.addCode(code);

    }

    /**
     * This works the same way as the master's tag handling but reads the option on this function's
     * own adapter. For example, 255 gives "00FF". All bindings then go to the base class.
     */
    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
        if (binding.getId().equals("masterValue")) { //$NON-NLS-N$
            IDynamicItem selectedValue = (IDynamicItem) options.getOption("IntervalValue").getSelection(); //$NON-NLS-1$
            long value = selectedValue.getValue();
            String regValue = String.format(Locale.ENGLISH, "%04X", value);
            binding.setValue(regValue);
        }


        super.initializeTag(tagSource, binding);
    }
}
