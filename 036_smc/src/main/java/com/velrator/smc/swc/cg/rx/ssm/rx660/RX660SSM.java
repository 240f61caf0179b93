/*
 * Configures the single scan mode A/D allocatable for this device. It supplies its own setting and
 * binding ids, a template folder and a wait time, and builds the mask channel list once the parent
 * has initialized. Option setup hides the masked channel options and, on 48- and 64-pin packages,
 * the ANLarger sampling option. cutTags removes the matching tag bindings. Several parent hooks
 * are overridden with empty bodies or a null return and never call super, so the parent's versions
 * of those steps do not run for this device.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx660;

import com.velrator.smc.swc.cg.rx.ssm.rx660.ui.RX660SSMCompositeSource;
import com.velrator.smc.swc.cg.rx.ssm.utility.S12ADUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4.AbstractSSM4;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx66t.RX66TSSMConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX660SSM extends AbstractSSM4{
    /**
     * Starts empty and is replaced in initialize. initializeOptionSource and cutTags both read it,
     * and cutTags checks it for null before looping.
     */
    protected String[] maskListChan = new String[] {
    };
    /**
     * Passed to the mask list builder in initialize, together with the project and the channel
     * number.
     */
    protected String largestPin = "144"; //$NON-NLS-1$
    private String rx660TempDir = "resource/template/RX660"; //$NON-NLS-1$

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM#getSettingId()
     */
    @Override
    protected String getSettingId() {
        return "com.velrator.smc.swc.cg.rx.ssm.ip4.rx660"; //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM#getBindingId()
     */
    @Override
    protected String getBindingId() {
        return "com.velrator.smc.swc.cg.rx.ssm.rx660"; //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4.AbstractSSM4#
     * initialize(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable,
     * com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator)
     */
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);

        // Replaces the empty default array with the list built from the project, chanNo and
        // largestPin.
        this.maskListChan = S12ADUtility.createListMaskChan(getProject(), chanNo, largestPin);
        // Overrides the template folder and wait value that super.initialize may have set.
        // initializeCode later writes tempWait into the WAIT200US tag.
        tempDir = rx660TempDir;
        tempWait = 200.0;
    }

    @Override
    protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);

        setTriggerOptionItemsX(optionSource) ;
        setLargerChanName(optionSource);
        // Masks every option named in maskListChan, which initialize builds.
        maskOptions(optionSource, maskListChan) ;

        // 48pins/64pins ANLarger group isn't existed
        maskANLargerSamplingOption(optionSource);
    }

    /**
     * Adds only the X-variant trigger tag. The addADTriggerTag override below returns null and
     * takes no part in this setup.
     */
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        addADTriggerTagX(tagSource);

    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4.AbstractSSM4#initializeCode(com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource)
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        super.initializeCode(codeSource);

        IAllocatableTagSource tagSource = this.getAdapter(IAllocatableTagSource.class) ;

        // Writes the 200.0 set in initialize into the WAIT200US tag. The tag source is fetched
        // through the adapter because this method only receives a code source.
        refreshWaitTimeTag(tagSource, "WAIT200US", tempWait) ; //$NON-NLS-1$

    }

    /**
     * Returns an RX66TSSMConfigurationCBodyCode bound to this allocatable, so C body generation
     * uses that strategy class.
     */
    @Override
    protected ConfigurationCBodyCode setBodyCode() {
        // Create CBody code strategy
        return new RX66TSSMConfigurationCBodyCode(this);
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM#initializeComposite()
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        // Create UI composite source
          return new RX660SSMCompositeSource(this) ;
    }

    /**
     * The path is derived from deviceName and pinCount, so both must hold their final values
     * before this is called.
     */
    @Override
    protected String getAdInfoPath() {
        return S12ADUtility.getAdInfoPath(deviceName, pinCount);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM#setAnalogPathOptionItem(com.velrator.smc.tools
     * .swcomponent.codegenerator.setting.AllocatableOptionSource)
     */
    @Override
    protected void setAnalogPathOptionItem(AllocatableOptionSource optionSource) {}

    /*
     * (non-Javadoc)
     *
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM#setTriggerOptionItems(com.velrator.smc.tools.
     * swcomponent.codegenerator.setting.AllocatableOptionSource)
     */
    @Override
    protected void setTriggerOptionItems(final AllocatableOptionSource options) {
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM#setANLargerSamplingOption(com.velrator.smc.tools
     * .swcomponent.codegenerator.setting.AllocatableOptionSource)
     */
    @Override
    protected void setANLargerSamplingOption(final AllocatableOptionSource options) {
        // No need to set a ANLarger sampling option.
    }


    /**
     * Returns the tag id unchanged, so no channel-specific rewriting of tag ids happens here.
     */
    @Override
    protected String setTagChan(String tagID) {
        return tagID ;
    }

    /**
     * A binding is cut when its id contains any masked channel name as a substring. For example,
     * if maskListChan held "AN005", then AN005_Sampling_Tag would be cut. When nothing matches,
     * the ANLarger pin-count check decides.
     */
    @Override
    protected boolean cutTags(TagBinding binding) {

        if (maskListChan != null) {
            for (String cut : maskListChan) {
                String bindingId = binding.getId();
                // The exact id ANx00_Sampling is exempt from the substring test for every mask
                // entry, so this loop never cuts it.
                if (("ANx00_Sampling".equals(bindingId)) //$NON-NLS-1$
                        || !bindingId.contains(cut)) {
                    continue;
                }

                return true;
            }
        }

        // Reached when maskListChan is null or no entry matched.
        return maskANLargerSamplingTag(binding);
    }

    /**
     * @fn maskANLargerSamplingOption
     *
     * @brief mask AN Larger sampling option for 48pins/64pins products.
     *
     * @param optionSource: the option source
     *
     */
    protected void maskANLargerSamplingOption(final AllocatableOptionSource optionSource) {
        // pinCount is compared as a string, so only the exact values "64" and "48" mask the
        // option. A null pinCount simply does not match.
        if ("64".equals(pinCount) || "48".equals(pinCount)) { //$NON-NLS-1$ //$NON-NLS-2$
            optionSource.getAnyOption("ANLarger_Sampling").setMasked(true); //$NON-NLS-1$
        }
    }

    /**
     * @fn maskANLargerSamplingTag
     *
     * @brief mask AN Larger sampling tag for 48pins/64pins products.
     *
     * @param binding: a binding
     *
     * @return true: product is 48pins/64pins, false: other device.
     */
    protected boolean maskANLargerSamplingTag(TagBinding binding) {
        boolean needCut = false;

        // This is a substring test, so on 48- and 64-pin devices any id containing
        // ANLarger_Sampling is cut, for example ANLarger_Sampling_Tag. On other pin counts the
        // result stays false.
        if (binding.getId().contains("ANLarger_Sampling") //$NON-NLS-1$
                && ("64".equals(pinCount) || "48".equals(pinCount))) { //$NON-NLS-1$ //$NON-NLS-2$
            needCut = true;
        }

        return needCut;
    }

    /**
     * Returns null instead of a tag source. Tag setup for this device goes through
     * addADTriggerTagX in initializeTagSource.
     */
    @Override
    protected AllocatableTagSource addADTriggerTag(AllocatableTagSource tagSource) {

        return null ;
    }
}
