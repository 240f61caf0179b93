/*
 * Sets up one TAUD channel of the C1M device for input position detection by overriding the hooks
 * of AbstractInputPositionDetection, which asks it for its settings composite, deserializer,
 * options, code templates, pins and tags. The unit number comes from ChannelLevel.Level0 and the
 * channel number from ChannelLevel.Level1. Both values rewrite option item names and TAUD pin
 * function ids: #m becomes the paired channel (an even n gives n+1, an odd n gives n-1) and #p
 * becomes the paired unit (units 0 and 1 swap, as do units 2 and 3).
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.InputPositionDetectionPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.c1m.ui.C1MTAUDInputPDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2.AbstractInputPositionDetection;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class C1MTAUDInputPositionDetection extends AbstractInputPositionDetection {

    /**
     * Ids of the SampleFrequency items that maskItems hides for this peripheral.
     */
    private String[] maskItems;

    public C1MTAUDInputPositionDetection() {
        maskItems = new String[] {"scs32", "scs64", "scs128"};
    }

    /**
     * {@inheritDoc}
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#initializeComposite()
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new C1MTAUDInputPDCompositeSource(this);
    }

    /**
     * {@inheritDoc}
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#
     *      initializeAllocatableFullDeserializer()
     */
    @Override
    protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
        return new C1MAllocatableFullDeserializer(this);
    }

    @Override
    protected String getBindingId() {
        return C1MInputPositionDetectionConstants.TAUDBINDINGID;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.code.ICodable#getId()
     */
    @Override
    public String getId() {
        // Type prefix followed by the unit and channel digits, so unit 1 and channel 4 give
        // TAUD14; getName builds the identical string.
        return C1MInputPositionDetectionConstants.DEFINE_TAUD + getChannel(ChannelLevel.Level0)
                + getChannel(ChannelLevel.Level1);
    }

    @Override
    public String getName() {
        return C1MInputPositionDetectionConstants.DEFINE_TAUD + getChannel(ChannelLevel.Level0)
                + getChannel(ChannelLevel.Level1);
    }

    /**
     * {@inheritDoc}
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getType()
     */
    @Override
    public String getType() {
        return C1MInputPositionDetectionConstants.DEFINE_TAUD;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelAllocatable#
     *      initializeOptionSource(com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSource)
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The superclass fills the option source first, so the options looked up below are already
        // in place.
        super.initializeOptionSource(optionSource);

        maskItems(optionSource);

        // The TTIN selection and replace-input options are masked for TAUD channels.
        Option optionTaujChannel0 = optionSource.getOption("TAUJTTINselection");
        optionTaujChannel0.setMasked(true);

        Option optionInput = optionSource.getOption("Replaceinput");
        optionInput.setMasked(true);

        // Three items of Taudselection carry placeholders: taudone takes only #m, taudtwo only #p,
        // and taudthree takes both.
        Option option_pic = optionSource.getOption("Taudselection");
        Item taudone = option_pic.getItem("taudone");
        Item taudtwo = option_pic.getItem("taudtwo");
        Item taudthree = option_pic.getItem("taudthree");

        // #m is the paired channel, #p the paired unit
        String channelNum = getChannel(ChannelLevel.Level1);
        String channelNumUnit = getChannel(ChannelLevel.Level0);
        // parseInt throws NumberFormatException if the Level1 value is not a decimal number.
        int channelnum_int = Integer.parseInt(channelNum);
        int channelm = channelnum_int + 1;
        int channeln = channelnum_int - 1;

        // Channels pair as 0-1, 2-3 and so on. Channel 5 is odd, so #m becomes 4; channel 4 is
        // even, so #m becomes 5. channeln is used only for odd channels, so it is never -1 here.
        if (channelnum_int % 2 == 0) {

            taudone.setName(taudone.getName().replace("#m", Integer.toString(channelm)));

            taudthree.setName(taudthree.getName().replace("#m", Integer.toString(channelm)));
        } else {

            taudone.setName(taudone.getName().replace("#m", Integer.toString(channeln)));

            taudthree.setName(taudthree.getName().replace("#m", Integer.toString(channeln)));
        }

        // Units pair as 0-1 and 2-3, so unit 2 turns #p into 3. A unit outside 0 to 3 leaves #p
        // unreplaced in the names.
        if ("0".equals(channelNumUnit)) {

            taudtwo.setName(taudtwo.getName().replace("#p", "1"));

            taudthree.setName(taudthree.getName().replace("#p", "1"));
        }

        if ("1".equals(channelNumUnit)) {

            taudtwo.setName(taudtwo.getName().replace("#p", "0"));

            taudthree.setName(taudthree.getName().replace("#p", "0"));
        }

        if ("2".equals(channelNumUnit)) {

            taudtwo.setName(taudtwo.getName().replace("#p", "3"));

            taudthree.setName(taudthree.getName().replace("#p", "3"));
        }

        if ("3".equals(channelNumUnit)) {

            taudtwo.setName(taudtwo.getName().replace("#p", "2"));

            taudthree.setName(taudthree.getName().replace("#p", "2"));
        }

        // The noise filter option is masked, and the conditions on SampleNum and SampleFrequency
        // are set to null so neither keeps the condition it was created with.
        Option noiseOption = optionSource.getAnyOption("Noisefilter");
        noiseOption.setMasked(true);

        Option noiseOption1 = optionSource.getAnyOption("SampleNum");
        noiseOption1.setCondition(null);

        Option noiseOption2 = optionSource.getAnyOption("SampleFrequency");
        noiseOption2.setCondition(null);
    }

    /**
     * {@inheritDoc}
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelAllocatable#initializeCode(com.
     *      velrator.smc.tools.swcomponent.codegenerator.code.CodeSource)
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Header, body and user templates are added in this order. getEntry resolves them through
        // the static bundle context, which is set only while the plug-in is started.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(InputPositionDetectionPlugin
                .getEntry("resource/template/RH850C1M/taud.h")); //$NON-NLS-1$
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(InputPositionDetectionPlugin
                .getEntry("resource/template/RH850C1M/taud.c")); //$NON-NLS-1$
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(InputPositionDetectionPlugin
                .getEntry("resource/template/RH850C1M/taud_user.c")); //$NON-NLS-1$
        codeSource.addCode(code);

    }

    /**
     * {@inheritDoc}
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelAllocatable#initializePin(com.
     *      velrator.smc.tools.swcomponent.codegenerator.pin.PinSource,
     *      com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding)
     */
    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

        // Here channelNum holds the Level0 unit and channelNumUnit the Level1 channel, the reverse
        // of initializeOptionSource. The rules match: parity comes from the channel and #p from
        // the unit.
        String channelNum = getChannel(ChannelLevel.Level0);
        String channelNumUnit = getChannel(ChannelLevel.Level1);
        int channelnum_int = Integer.parseInt(channelNumUnit);
        int channelm = channelnum_int + 1;
        int channeln = channelnum_int - 1;
        // Only bindings whose id contains pinsleTAUD get their placeholders replaced and reach
        // super.initializePin; any other binding returns without calling the superclass.
        if (binding.getId().contains("pinsleTAUD")) {

            if (channelnum_int % 2 == 0) {

                binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelm)));
            } else {

                binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channeln)));
            }

            // For example, unit 3 with channel 6 turns #m into 7 and #p into 2.
            if ("0".equals(channelNum)) {

                binding.setFunctionId(binding.getFunctionId().replace("#p", "1"));
            }

            if ("1".equals(channelNum)) {

                binding.setFunctionId(binding.getFunctionId().replace("#p", "0"));
            }

            if ("2".equals(channelNum)) {

                binding.setFunctionId(binding.getFunctionId().replace("#p", "3"));
            }

            if ("3".equals(channelNum)) {

                binding.setFunctionId(binding.getFunctionId().replace("#p", "2"));
            }

            super.initializePin(pinSource, binding);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelAllocatable#initializeTagSource(com.
     *      velrator.smc.tools.swcomponent.codegenerator.tag.TagSource)
     */
    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource) {

        // Channelnused receives the Level1 channel number as a string, e.g. "5" for channel 5.
        TagBinding tagTAUD = tagSource.getTag("Channelnused");

        if (tagTAUD.getId().equals("Channelnused")) {
            tagTAUD.setValue(getChannel(ChannelLevel.Level1));
        }
    }

    /**
     * Masks the item that shall be not visible.
     *
     * @param optionSource
     *            Source for the option containing the item to mask.
     */
    private void maskItems(AllocatableOptionSource optionSource) {
        // Returns without masking when the option is absent, and skips any listed item the option
        // does not contain.
        Option sourOption = optionSource.getAnyOption("SampleFrequency");

        if (sourOption == null) {
            return;
        }

        for (String maskItemId : maskItems) {
            Item addedSourItem = sourOption.getAnyItem(maskItemId);

            if (addedSourItem != null) {
                addedSourItem.setMasked(true);
            }
        }
    }
}
