/*
 * Builds the analog magnet sensor's settings for code generation. During initialization it adds
 * analog pin bindings and the sin and cos pin options with their values. It also registers
 * disabled tags for the pins, channels, pin ids and the sampling value. Later, addAnaTags reads
 * the SinPin and CosPin selections and splits each selected name into an AD channel and a register
 * part. It writes those parts into the tags and then enables the tag of each selected pin. The
 * string fields carry the parsed parts from addAnaTags into setPinTag and setChanTag, so they only
 * hold meaningful values after that call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui.MOTORMagnetAnaSensorCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.util.Utils;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class MOTORMagnetAnaSensorIP extends EditorGeneratedAllcatable {

    /**
     * Pin count read from the allocator in initialize.
     */
    protected String pinCount;

    /**
     * AD channel and register parts parsed from the SinPin and CosPin selection names in
     * addAnaTags. setChanTag then strips a leading zero from the register fields, so after
     * addAnaTags they hold the stripped form.
     */
    protected String adChannel1;

    protected String adChannel2;

    protected String register1;

    protected String register2;

    /**
     * Channel digit joined with the unstripped register part, written to the AnPin1 and AnPin2
     * tags.
     */
    protected String pin1;

    protected String pin2;

    /**
     * Option ids the pin options are looked up by. Each ADPinIssueChecker created in
     * addAnPinOptions gets a list copied from these.
     */
    protected static final String[] optAnInput = new String[] { "SinPin",
            "CosPin" };

    /**
     * Display names and ids of the analog pin values, paired by index. addAnPinOptions uses entry
     * i of this array as the name and entry i of VALS_ANPINS as the id, and addAnInTags keys one
     * tag per id.
     */
    protected static final String[] nameAnPins = new String[] {

    };

    protected static final String[] VALS_ANPINS = new String[] {

    };

    
    public String getId() {
        return "AnalogMagnet";
    }

    public String getName() {
        return "AnalogMagnet";
    }
    @Override
    public String getType() {
        return "AnalogMagnet";
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new MOTORMagnetAnaSensorCompositeSource(this);
    }

    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.motor.sensor.anamagnet.ip1";
    }

    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.motor.sensor.anamagnet.binding.ip1";
    }

    /**
     * pinCount is read from the same allocator only after the base initialization has run.
     */
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        pinCount = Utils.getPinCountInformation(allocator);
    }

    @Override
    protected AllocatablePinSource initializePins() {
        AllocatablePinSource pinSource = super.initializePins();
        addPinBinding(pinSource);
        return pinSource;
    }

    @Override
    protected AllocatableOptionSource initializeOptions() {
        AllocatableOptionSource optionSource = super.initializeOptions();
        addAdOptions(optionSource);
        return optionSource;
    }

    /**
     * Adds every tag key that addAnaTags and setAnInTags later look up or set, so these keys must
     * exist before those calls run. The bindings built directly here start disabled under a
     * FalseCondition.
     */
    @Override
    protected AllocatableTagSource initializeTags() {
        //set channel and pin tag
        AllocatableTagSource tagSource = super.initializeTags();
        addPinTag(tagSource);
        addChannelTag(tagSource);
        //set input adpin tag
        addAdTags(tagSource);
        //set sampling time calculate
        addSamplingCalculator(tagSource);
        return tagSource;
    }

    protected void addAdOptions(AllocatableOptionSource optionSource) {
        addAnPinOptions(optionSource, nameAnPins, VALS_ANPINS);
    }

    protected void addAdTags(IAllocatableTagSource tagBinding) {
        //set input adpin tag
        addAnInTags(tagBinding, VALS_ANPINS);
    }


    /**
     * For each of SinPin and CosPin that the option source holds, this masks the NotUsed item and
     * adds one StaticItem per id with its paired name. It then picks a default and listens for
     * selection changes. An option the source lacks is skipped.
     */
    protected void addAnPinOptions(AllocatableOptionSource optionSource,
            String[] nameAnPins, String[] VALS_ANPINS) {
        // A mutable list shared by every checker created below, so each checker sees both option
        // ids.
        List<String> optAnInputList = new LinkedList<String>(
        Arrays.asList(optAnInput));
        for (String anInput : optAnInputList) {
            Option opt = optionSource.getOption(anInput);
            if (opt != null) {
                StaticItem itemNoUse = (StaticItem) opt.getItem("NotUsed");
                if (itemNoUse != null) {
                    itemNoUse.setMasked(true);
                }
                for (int i = 0; i < VALS_ANPINS.length; i++) {
                    StaticItem value = new StaticItem();
                    //special checker for automatically detecting pinlock status of ad
                    value.setIssueChecker(new ADPinIssueChecker(optionSource, optAnInputList));
                    value.setEnabled(true);
                    value.setId(VALS_ANPINS[i]);
                    value.setName(nameAnPins[i]);
                    opt.addValue(value);
                    // Defaults differ by option: CosPin selects the second id and SinPin the
                    // first, so the two start on different pins. The selection is set again on
                    // every pass of the loop.
                    if (opt.getId().equals("CosPin")) {
                        opt.setSelection(VALS_ANPINS[1]);
                    } else {
                        opt.setSelection(VALS_ANPINS[0]);
                    }
                }
                // listen to selection changed event in order to check ad pin issue.
                opt.addSelectionListener(new IOptionSelectionListener() {

                    @Override
                    public void selectionChanged(OptionSelectionEvent event) {
                        checkAdPinIssue(event.getOption());
                    }
                });
            }
        }
    }

    protected void addPinBinding(AllocatablePinSource pinSource) {
        addAnPinBinding(pinSource, nameAnPins, VALS_ANPINS);
    }

    /**
     * Adds one pin binding per name, using the first five characters of the name as both the
     * function id and the binding id. The binding is gated by a MagnetADPinEnableCondition on that
     * prefix. A name with an empty prefix is skipped, and substring(0, 5) needs every name to have
     * at least five characters.
     */
    protected void addAnPinBinding(AllocatablePinSource pinSource,
            String[] nameAnPins, String[] VALS_ANPINS) {
        for (int i = 0; i < nameAnPins.length; i++) {
            String pinName = nameAnPins[i].substring(0, 5);
            if (!pinName.equals("")) {
                MagnetADPinEnableCondition pinCdt = new MagnetADPinEnableCondition(
                        pinName);
                PinBinding pinBindingItem = new PinBinding();
                pinBindingItem.setFunctionId(pinName);
                pinBindingItem.setId(pinName);
                pinBindingItem.setCondition(pinCdt);
                pinSource.addBinding(pinBindingItem);
            }
        }
    }


    /**
     * The items created in addAnPinOptions carry an ADPinIssueChecker. When the selection adapts
     * to no checker, the check is skipped.
     */
    private void checkAdPinIssue(IOption option) {
        ADPinIssueChecker checker = (ADPinIssueChecker) option
                .getSelection().getAdapter(IItemIssueChecker.class);
        if (checker != null) {
            checker.checkAdPinIssue(option);
        }
    }

    /**
     * Turns off every tag binding of this allocatable. The parent sensor calls this before
     * re-enabling tags for the chosen sensor type, so an earlier selection leaves nothing enabled.
     */
    protected void disableTags() {
        IAllocatableTagSource tags = this
                .getAdapter(IAllocatableTagSource.class);
        TagBinding currntTag;
        for (ITagBinding tag : tags.getBindings()) {
            currntTag = (TagBinding) tag;
            currntTag.setEnable(false);
        }
    }

    /**
     * Fills the tags for the current pin selections. For example, if the SinPin selection name has
     * "1" at index 2 and "07" at indexes 3 to 4, then adChannel1 is "1", register1 is "07" and
     * pin1 is "107". setChanTag then writes sinAd "1" and sinPinNum "7". A name shorter than five
     * characters makes substring throw.
     */
    protected void addAnaTags() {
        IAllocatableTagSource tags = this
                .getAdapter(IAllocatableTagSource.class);
        Constants.setTagbinding(tags, "AnaMagEnable", null);
        Constants.setTagbinding(tags, "ADSSTR", null);
        //init register
        IAllocatableOptionSource optionSource = this
                .getAdapter(IAllocatableOptionSource.class);

        // The channel and register digits are read from the selection names, not the ids;
        // setAnInTags uses the ids instead.
        String analogPin1 = optionSource.getOption("SinPin").getSelection()
                .getName(); //from 2 - 5
        String analogPin2 = optionSource.getOption("CosPin").getSelection()
                .getName();
        adChannel1 = analogPin1.substring(2, 3);
        adChannel2 = analogPin2.substring(2, 3);
        register1 = analogPin1.substring(3, 5);
        register2 = analogPin2.substring(3, 5);
        pin1 = adChannel1 + register1;
        pin2 = adChannel2 + register2;
        // Ana0, Ana1 and Ana2 are each set only when at least one of the two pins uses that
        // channel. If both pins are on channel 1, Ana1 is set once and the other two are left
        // alone.
        if (adChannel1.equals("0") || adChannel2.equals("0")) {
            Constants.setTagbinding(tags, "Ana0", null);
        }
        if (adChannel1.equals("1") || adChannel2.equals("1")) {
            Constants.setTagbinding(tags, "Ana1", null);
        }
        if (adChannel1.equals("2") || adChannel2.equals("2")) {
            Constants.setTagbinding(tags, "Ana2", null);
        }
        // pin1 and pin2 were built before setChanTag strips the leading zero. The AnPin tags
        // therefore keep the two-digit register, while sinPinNum and cosPinNum get the stripped
        // one.
        setPinTag(tags);
        setChanTag(tags);
        setAnInTags();
    }

    private void setPinTag(IAllocatableTagSource tags) {
        Constants.setTagbinding(tags, "AnPin1", pin1);
        Constants.setTagbinding(tags, "AnPin2", pin2);

    }

    private void setChanTag(IAllocatableTagSource tags) {
        // Channel 0 is written as an empty string and any other channel as its digit. For example,
        // channel "0" gives sinAd "" and channel "2" gives sinAd "2".
        if (adChannel1.equals("0")) {
            Constants.setTagbinding(tags, "sinAd", "");
        } else {
            Constants.setTagbinding(tags, "sinAd", adChannel1);
        }
        if (adChannel2.equals("0")) {
            Constants.setTagbinding(tags, "cosAd", "");
        } else {
            Constants.setTagbinding(tags, "cosAd", adChannel2);
        }
        // Drops one leading zero, so "07" becomes "7" and "00" becomes "0". The fields keep the
        // stripped value afterwards.
        if (register1.startsWith("0")) {
            register1 = register1.substring(1, 2);
        }
        if (register2.startsWith("0")) {
            register2 = register2.substring(1, 2);
        }
        Constants.setTagbinding(tags, "sinPinNum", register1);
        Constants.setTagbinding(tags, "cosPinNum", register2);
    }

    /*
     * add sin pin and cos pin tags
     */
    private void addPinTag(AllocatableTagSource tagSource) {
        // The sin pin starts at "0" and the cos pin at "1" until setPinTag writes the parsed pins.
        TagBinding sinPinTag = new TagBinding();
        sinPinTag.setId("AnPin1");
        sinPinTag.setKey("AnPin1");
        sinPinTag.setCondition(new FalseCondition());
        sinPinTag.setEnable(false);
        sinPinTag.setValue("0");
        tagSource.addBinding(sinPinTag);
        
        TagBinding cosPinTag = new TagBinding();
        cosPinTag.setId("AnPin2");
        cosPinTag.setKey("AnPin2");
        cosPinTag.setCondition(new FalseCondition());
        cosPinTag.setEnable(false);
        cosPinTag.setValue("1");
        tagSource.addBinding(cosPinTag);
    }

    /**
     * Empty-valued tags that setChanTag later fills with channel digits and register numbers.
     */
    private void addChannelTag(AllocatableTagSource tagSource) {
        tagSource.addBinding(Constants.createTag("sinAd", "",
                new FalseCondition()));
        tagSource.addBinding(Constants.createTag("cosAd", "",
                new FalseCondition()));
        tagSource.addBinding(Constants.createTag("sinPinNum", "",
                new FalseCondition()));
        tagSource.addBinding(Constants.createTag("cosPinNum", "",
                new FalseCondition()));
    }

    /**
     * Adds one disabled tag per pin id, with the id as both key and value; setAnInTags enables the
     * selected ones. The null check on the source is repeated on every pass.
     */
    protected void addAnInTags(IAllocatableTagSource tagBinding,
            String[] VALS_ANPINS) {
        for (int i = 0; i < VALS_ANPINS.length; i++) {
            if (tagBinding != null) {
                TagBinding tag = new TagBinding();
                tag.setId(VALS_ANPINS[i]);
                tag.setKey(VALS_ANPINS[i]);
                tag.setEnable(false);
                tag.setCondition(new FalseCondition());
                String value = VALS_ANPINS[i];
                tag.setValue(value);
                tagBinding.addBinding(tag);
            }
        }
    }

    /* 
     * when an ad pin is selected, the selected tag status will be enabled. 
     * */
    protected void setAnInTags() {
        IAllocatableOptionSource optionSource = this
                .getAdapter(IAllocatableOptionSource.class);
        String analogPin1 = optionSource.getOption("SinPin").getSelection()
                .getId();
        String analogPin2 = optionSource.getOption("CosPin").getSelection()
                .getId();
        IAllocatableTagSource tags = this
                .getAdapter(IAllocatableTagSource.class);
        // Tags are keyed by pin id, as added in addAnInTags, and the null checks skip a selection
        // with no matching tag. An enabled tag stays enabled until disableTags runs.
        TagBinding sinPinTag = (TagBinding) tags.getTag(analogPin1);
        TagBinding cosPinTag = (TagBinding) tags.getTag(analogPin2);
        if (sinPinTag != null) {
            sinPinTag.setEnable(true);
        }
        if (cosPinTag != null) {
            cosPinTag.setEnable(true);
        }
    }

    /**
     * ADSSTR gets its value from a DynamicItemByteTagValueCalculator built with the
     * "SamplingValue" id rather than from a fixed value. addAnaTags sets this key when the analog
     * sensor is chosen.
     */
    private void addSamplingCalculator(AllocatableTagSource tagSource){
        TagBinding samplingTag = new TagBinding();
        samplingTag.setId("ADSSTR");
        samplingTag.setKey("ADSSTR");
        samplingTag.setCondition(new FalseCondition());
        samplingTag.setEnable(false);
        DynamicItemByteTagValueCalculator valueCalculator = new DynamicItemByteTagValueCalculator("SamplingValue");
        samplingTag.setValueCalculator(valueCalculator);
        tagSource.addBinding(samplingTag);
    }
}
