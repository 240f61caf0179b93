/*
 * Supplies the RX66T analog input tables to the generic motor A/D component and sends every A/D
 * hook through the table set that fits the package. initialize reads the device id and derives a
 * flag from one of its characters. Each later hook then picks a layout from the inherited pinCount
 * and that flag, and 112 pins, or 100 pins with the flag set, share one layout. A layout is three
 * parallel arrays (display names, tag ids, result register names); setAdTagValue fills tag values
 * in a fixed order and ends with sample-hold enables, which follow from the input tags' effective
 * state.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORAdIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.util.Utils;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * Keeps one per-instance device flag beside static, read-only lookup tables. The same layout
 * choice is repeated in four hooks, so a new package needs the same branch added to each of them.
 */
public class RX66T_MOTORAdIP1 extends MOTORAdIP1
{
    /**
     * Fallback layout, used when pinCount matches none of the listed packages. Each of its three
     * arrays holds 30 entries: AN000–AN007, AN100–AN107, AN200–AN211, AN216 and AN217.
     */
    protected static final String nameAnPins[];
    protected static final String VALS_ANPINS[];
    protected static final String VALS_ADDR[];
    /**
     * Within a layout, entry i of the name, tag-id and register arrays describes the same input,
     * so the three arrays must keep equal length and order. For example, index 4 here is AN007,
     * tag _0080_MTR_AD_AN007_USED and register S12AD.ADDR7.
     */
    protected static final String nameAnPins_112_100PGA[];
    protected static final String VALS_ANPINS_112_100PGA[];
    protected static final String VALS_ADDR_112_100PGA[];
    protected static final String nameAnPins_100[];
    protected static final String VALS_ANPINS_100[];
    protected static final String VALS_ADDR_100[];
    protected static final String nameAnPins_80[];
    protected static final String VALS_ANPINS_80[];
    protected static final String VALS_ADDR_80[];
    protected static final String nameAnPins_64[];
    protected static final String VALS_ANPINS_64[];
    protected static final String VALS_ADDR_64[];
    protected static final String nameAnPins_48[];
    protected static final String VALS_ANPINS_48[];
    protected static final String VALS_ADDR_48[];
    /**
     * Shared by every layout: the unit and interrupt names do not change with the package.
     */
    protected static final String VALS_ADUNIT[];
    protected static final String VALS_ADUINTERRUPT[];
    /**
     * The six sample-hold tag ids belong to AN000–AN002 and AN100–AN102, the same inputs whose
     * display names get the sample-hold suffix.
     */
    protected static final String VALS_SAMPLEHOLD[];
    protected static final String TEXT_PINNAME_SEARCH[];
    /**
     * Set once in initialize from the project and only read to compute withPGA.
     */
    protected String deviceId;
    /**
     * When true, 100-pin packages use the shared 112/100 layout instead of the plain 100-pin one.
     * It stays false until initialize runs.
     */
    protected boolean withPGA;

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        // withPGA is derived from deviceId, so these two assignments must stay in this order. Both
        // must run before any hook that selects a layout.
        super.initialize(parent, allocator);
        deviceId = Utils.getDeviceId(this.getProject());
        withPGA = isWithPGA(deviceId);
    }

    /**
     * Returns true only for a 12-character id whose ninth character (index 8) is A, C, E or G. A
     * null id, any other length, or any other letter gives false. Example: "XXXXXXXXCXXX" has C at
     * index 8 and yields true, while the same text with one character dropped is 11 long and
     * yields false.
     */
    protected boolean isWithPGA(String deviceId) {
        boolean isWithPga = false;
        if (deviceId != null && deviceId.length() == 12) {
            // substring(8, 9) is the single character at index 8, and the length check above keeps
            // that index in range.
            String key = deviceId.substring(8, 9);
            if ("A".equals(key) || "C".equals(key) || "E".equals(key) || "G".equals(key)) {
                isWithPga = true;
            }
        }
        return isWithPga;
    }

    @Override
    protected void addPinBinding(AllocatablePinSource pinSource) {
        // The flagged 100 test must come before the plain 100 test. Otherwise a flagged 100-pin
        // part would get the plain 100-pin layout, which has AN204 and AN205 instead of AN007 and
        // AN107.
        if (pinCount.equals("112")) {
            addAnPinBinding(pinSource, nameAnPins_112_100PGA, VALS_ANPINS_112_100PGA);
        } else if (pinCount.equals("100") && withPGA) {
            addAnPinBinding(pinSource, nameAnPins_112_100PGA, VALS_ANPINS_112_100PGA);
        } else if (pinCount.equals("100")) {
            addAnPinBinding(pinSource, nameAnPins_100, VALS_ANPINS_100);
        } else if (pinCount.equals("80")) {
            addAnPinBinding(pinSource, nameAnPins_80, VALS_ANPINS_80);
        } else if (pinCount.equals("64")) {
            addAnPinBinding(pinSource, nameAnPins_64, VALS_ANPINS_64);
        } else if (pinCount.equals("48")) {
            addAnPinBinding(pinSource, nameAnPins_48, VALS_ANPINS_48);
		} else {
            addAnPinBinding(pinSource, nameAnPins, VALS_ANPINS);
		}
    }

    /**
     * Must pick the same branch as addPinBinding and addAdTags so that options, pin bindings and
     * tags all refer to the same tag ids.
     */
    @Override
    protected void addAdOptions(AllocatableOptionSource optionSource) {
        if (pinCount.equals("112")) {
            addAnPinOptions(optionSource, nameAnPins_112_100PGA, VALS_ANPINS_112_100PGA);
        } else if (pinCount.equals("100") && withPGA) {
            addAnPinOptions(optionSource, nameAnPins_112_100PGA, VALS_ANPINS_112_100PGA);
        } else if (pinCount.equals("100")) {
            addAnPinOptions(optionSource, nameAnPins_100, VALS_ANPINS_100);
        } else if (pinCount.equals("80")) {
            addAnPinOptions(optionSource, nameAnPins_80, VALS_ANPINS_80);
        } else if (pinCount.equals("64")) {
            addAnPinOptions(optionSource, nameAnPins_64, VALS_ANPINS_64);
        } else if (pinCount.equals("48")) {
            addAnPinOptions(optionSource, nameAnPins_48, VALS_ANPINS_48);
		} else {
            addAnPinOptions(optionSource, nameAnPins, VALS_ANPINS);
		}
    }

    /**
     * Creates input tags from the chosen layout. It then adds the unit, interrupt and sample-hold
     * tags, which do not vary with the package, the tag from addAdIntFuncTag, and a device tag
     * with the fixed value "RX66T".
     */
    @Override
    protected void addAdTags(final IAllocatableTagSource tagBinding) {
        if (pinCount.equals("112")) {
            addAnInTags(tagBinding, VALS_ANPINS_112_100PGA);
        } else if (pinCount.equals("100") && withPGA) {
            addAnInTags(tagBinding, VALS_ANPINS_112_100PGA);
        } else if (pinCount.equals("100")) {
            addAnInTags(tagBinding, VALS_ANPINS_100);
        } else if (pinCount.equals("80")) {
            addAnInTags(tagBinding, VALS_ANPINS_80);
        } else if (pinCount.equals("64")) {
            addAnInTags(tagBinding, VALS_ANPINS_64);
        } else if (pinCount.equals("48")) {
            addAnInTags(tagBinding, VALS_ANPINS_48);
		} else {
            addAnInTags(tagBinding, VALS_ANPINS);
		}
        addAdUnitlTags(tagBinding, VALS_ADUNIT);
        addAdInterruptTags(tagBinding, VALS_ADUINTERRUPT);
        addAdSampleHoldTags(tagBinding, VALS_SAMPLEHOLD);
        addAdIntFuncTag(tagBinding);
        addAdDeviceTag(tagBinding, "RX66T");
    }

    /**
     * Fills tag values in order: motor type first, then per-unit pin and input values for the
     * chosen layout, then interrupts, sample-hold enables and the interrupt-function value. The
     * sample-hold step reads the effective state of the input tags, so it stays after the input
     * steps.
     */
    @Override
    public void setAdTagValue(final IAllocatableTagSource tags, final IAllocatableOptionSource optionSource) {
        setMotorTypeTags(tags);
        if (pinCount.equals("112")) {
            // The unit names and search fragments are passed together, and entry k of each refers
            // to the same unit. The input step pairs each tag id with the register name at the
            // same index: here index 14 is _0040_MTR_AD_AN206_USED with S12AD2.ADDR6.
            setAdUnitPinTagValue(tags, optionSource, VALS_ANPINS_112_100PGA, VALS_ADUNIT, TEXT_PINNAME_SEARCH);
            setAdInputTagValue(tags, optionSource, VALS_ANPINS_112_100PGA, VALS_ADDR_112_100PGA);
        } else if (pinCount.equals("100") && withPGA) {
            setAdUnitPinTagValue(tags, optionSource, VALS_ANPINS_112_100PGA, VALS_ADUNIT, TEXT_PINNAME_SEARCH);
            setAdInputTagValue(tags, optionSource, VALS_ANPINS_112_100PGA, VALS_ADDR_112_100PGA);
        } else if (pinCount.equals("100")) {
            setAdUnitPinTagValue(tags, optionSource, VALS_ANPINS_100, VALS_ADUNIT, TEXT_PINNAME_SEARCH);
            setAdInputTagValue(tags, optionSource, VALS_ANPINS_100, VALS_ADDR_100);
        } else if (pinCount.equals("80")) {
            setAdUnitPinTagValue(tags, optionSource, VALS_ANPINS_80, VALS_ADUNIT, TEXT_PINNAME_SEARCH);
            setAdInputTagValue(tags, optionSource, VALS_ANPINS_80, VALS_ADDR_80);
        } else if (pinCount.equals("64")) {
            setAdUnitPinTagValue(tags, optionSource, VALS_ANPINS_64, VALS_ADUNIT, TEXT_PINNAME_SEARCH);
            setAdInputTagValue(tags, optionSource, VALS_ANPINS_64, VALS_ADDR_64);
        } else if (pinCount.equals("48")) {
            setAdUnitPinTagValue(tags, optionSource, VALS_ANPINS_48, VALS_ADUNIT, TEXT_PINNAME_SEARCH);
            setAdInputTagValue(tags, optionSource, VALS_ANPINS_48, VALS_ADDR_48);
		} else {
            setAdUnitPinTagValue(tags, optionSource, VALS_ANPINS, VALS_ADUNIT, TEXT_PINNAME_SEARCH);
            setAdInputTagValue(tags, optionSource, VALS_ANPINS, VALS_ADDR);
		}
        // Unit k is paired with interrupt name k, for example s12ad1 with S12ADI1.
        setAdInterruptTagValue(tags, VALS_ADUNIT, VALS_ADUINTERRUPT);
        setAdSampleHoldTagValue(tags);
        setAdIntFuncTagValue(tags, optionSource);
    }

    /**
     * Sets each of the six sample-hold tags from its matching input tag. A sample-hold tag is
     * enabled only when its input tag exists and is effective, disabled when the input tag is
     * absent or not effective, and left alone when the sample-hold tag itself is absent. The ids
     * are written out here, so they must stay in step with VALS_SAMPLEHOLD and the layout tables.
     */
    @Override
    protected void setAdSampleHoldTagValue(final IAllocatableTagSource tagBinding) {
        TagBinding tagPinAn = (TagBinding)tagBinding.getTag("_0001_MTR_AD_AN000_USED");
        TagBinding tagShAn = (TagBinding)tagBinding.getTag("_01_MTR_AD_DSH_AN000_SELECT");
        // Example: if _0001_MTR_AD_AN000_USED is effective, _01_MTR_AD_DSH_AN000_SELECT is
        // enabled. If it is not effective on a later pass, this same check disables it again, so
        // the result never depends on an earlier call.
        if (tagPinAn != null && tagPinAn.getEffective() && tagShAn != null) {
            tagShAn.setEnable(true);
        } else if (tagShAn != null) {
            tagShAn.setEnable(false);
        }
        tagPinAn = (TagBinding)tagBinding.getTag("_0002_MTR_AD_AN001_USED");
        tagShAn = (TagBinding)tagBinding.getTag("_02_MTR_AD_DSH_AN001_SELECT");
        if (tagPinAn != null && tagPinAn.getEffective() && tagShAn != null) {
            tagShAn.setEnable(true);
        } else if (tagShAn != null) {
            tagShAn.setEnable(false);
        }
        tagPinAn = (TagBinding)tagBinding.getTag("_0004_MTR_AD_AN002_USED");
        tagShAn = (TagBinding)tagBinding.getTag("_04_MTR_AD_DSH_AN002_SELECT");
        if (tagPinAn != null && tagPinAn.getEffective() && tagShAn != null) {
            tagShAn.setEnable(true);
        } else if (tagShAn != null) {
            tagShAn.setEnable(false);
        }
        tagPinAn = (TagBinding)tagBinding.getTag("_0001_MTR_AD_AN100_USED");
        tagShAn = (TagBinding)tagBinding.getTag("_01_MTR_AD_DSH_AN100_SELECT");
        if (tagPinAn != null && tagPinAn.getEffective() && tagShAn != null) {
            tagShAn.setEnable(true);
        } else if (tagShAn != null) {
            tagShAn.setEnable(false);
        }
        // A null input tag is treated like an ineffective one. AN101 and AN102 appear in no 48-pin
        // table, so addAdTags does not add their input tags for that package.
        tagPinAn = (TagBinding)tagBinding.getTag("_0002_MTR_AD_AN101_USED");
        tagShAn = (TagBinding)tagBinding.getTag("_02_MTR_AD_DSH_AN101_SELECT");
        if (tagPinAn != null && tagPinAn.getEffective() && tagShAn != null) {
            tagShAn.setEnable(true);
        } else if (tagShAn != null) {
            tagShAn.setEnable(false);
        }
        tagPinAn = (TagBinding)tagBinding.getTag("_0004_MTR_AD_AN102_USED");
        tagShAn = (TagBinding)tagBinding.getTag("_04_MTR_AD_DSH_AN102_SELECT");
        if (tagPinAn != null && tagPinAn.getEffective() && tagShAn != null) {
            tagShAn.setEnable(true);
        } else if (tagShAn != null) {
            tagShAn.setEnable(false);
        }
    }

    static {
        // Names with the sample-hold suffix mark exactly the inputs that have a sample-hold tag;
        // all other names are shown plain.
        nameAnPins = new String[] { Messages.ad_AN000 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN001 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN002 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN003, Messages.ad_AN004, Messages.ad_AN005, Messages.ad_AN006, Messages.ad_AN007, Messages.ad_AN100 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN101 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN102 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN103, Messages.ad_AN104, Messages.ad_AN105, Messages.ad_AN106, Messages.ad_AN107, Messages.ad_AN200, Messages.ad_AN201, Messages.ad_AN202, Messages.ad_AN203, Messages.ad_AN204, Messages.ad_AN205, Messages.ad_AN206, Messages.ad_AN207, Messages.ad_AN208, Messages.ad_AN209, Messages.ad_AN210, Messages.ad_AN211, Messages.ad_AN216, Messages.ad_AN217 };
        VALS_ANPINS = new String[] { "_0001_MTR_AD_AN000_USED", "_0002_MTR_AD_AN001_USED", "_0004_MTR_AD_AN002_USED", "_0008_MTR_AD_AN003_USED", "_0010_MTR_AD_AN004_USED", "_0020_MTR_AD_AN005_USED", "_0040_MTR_AD_AN006_USED", "_0080_MTR_AD_AN007_USED", "_0001_MTR_AD_AN100_USED", "_0002_MTR_AD_AN101_USED", "_0004_MTR_AD_AN102_USED", "_0008_MTR_AD_AN103_USED", "_0010_MTR_AD_AN104_USED", "_0020_MTR_AD_AN105_USED", "_0040_MTR_AD_AN106_USED", "_0080_MTR_AD_AN107_USED", "_0001_MTR_AD_AN200_USED", "_0002_MTR_AD_AN201_USED", "_0004_MTR_AD_AN202_USED", "_0008_MTR_AD_AN203_USED", "_0010_MTR_AD_AN204_USED", "_0020_MTR_AD_AN205_USED", "_0040_MTR_AD_AN206_USED", "_0080_MTR_AD_AN207_USED", "_0100_MTR_AD_AN208_USED", "_0200_MTR_AD_AN209_USED", "_0400_MTR_AD_AN210_USED", "_0800_MTR_AD_AN211_USED", "_0001_MTR_AD_AN216_USED", "_0002_MTR_AD_AN217_USED" };
        VALS_ADDR = new String[] { "S12AD.ADDR0", "S12AD.ADDR1", "S12AD.ADDR2", "S12AD.ADDR3", "S12AD.ADDR4", "S12AD.ADDR5", "S12AD.ADDR6", "S12AD.ADDR7", "S12AD1.ADDR0", "S12AD1.ADDR1", "S12AD1.ADDR2", "S12AD1.ADDR3", "S12AD1.ADDR4", "S12AD1.ADDR5", "S12AD1.ADDR6", "S12AD1.ADDR7", "S12AD2.ADDR0", "S12AD2.ADDR1", "S12AD2.ADDR2", "S12AD2.ADDR3", "S12AD2.ADDR4", "S12AD2.ADDR5", "S12AD2.ADDR6", "S12AD2.ADDR7", "S12AD2.ADDR8", "S12AD2.ADDR9", "S12AD2.ADDR10", "S12AD2.ADDR11", "S12AD2.ADDR16", "S12AD2.ADDR17" };
        // Shared layout for 112-pin packages and flagged 100-pin ones. It has 22 inputs, keeping
        // AN007, AN107 and AN206 but dropping AN004–AN006, AN104–AN106, AN204 and AN205 from the
        // full set.
        nameAnPins_112_100PGA = new String[] { Messages.ad_AN000 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN001 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN002 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN003, Messages.ad_AN007, Messages.ad_AN100 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN101 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN102 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN103, Messages.ad_AN107, Messages.ad_AN200, Messages.ad_AN201, Messages.ad_AN202, Messages.ad_AN203, Messages.ad_AN206, Messages.ad_AN207, Messages.ad_AN208, Messages.ad_AN209, Messages.ad_AN210, Messages.ad_AN211, Messages.ad_AN216, Messages.ad_AN217 };
        VALS_ANPINS_112_100PGA = new String[] { "_0001_MTR_AD_AN000_USED", "_0002_MTR_AD_AN001_USED", "_0004_MTR_AD_AN002_USED", "_0008_MTR_AD_AN003_USED", "_0080_MTR_AD_AN007_USED", "_0001_MTR_AD_AN100_USED", "_0002_MTR_AD_AN101_USED", "_0004_MTR_AD_AN102_USED", "_0008_MTR_AD_AN103_USED", "_0080_MTR_AD_AN107_USED", "_0001_MTR_AD_AN200_USED", "_0002_MTR_AD_AN201_USED", "_0004_MTR_AD_AN202_USED", "_0008_MTR_AD_AN203_USED", "_0040_MTR_AD_AN206_USED", "_0080_MTR_AD_AN207_USED", "_0100_MTR_AD_AN208_USED", "_0200_MTR_AD_AN209_USED", "_0400_MTR_AD_AN210_USED", "_0800_MTR_AD_AN211_USED", "_0001_MTR_AD_AN216_USED", "_0002_MTR_AD_AN217_USED" };
        VALS_ADDR_112_100PGA = new String[] { "S12AD.ADDR0", "S12AD.ADDR1", "S12AD.ADDR2", "S12AD.ADDR3", "S12AD.ADDR7", "S12AD1.ADDR0", "S12AD1.ADDR1", "S12AD1.ADDR2", "S12AD1.ADDR3", "S12AD1.ADDR7", "S12AD2.ADDR0", "S12AD2.ADDR1", "S12AD2.ADDR2", "S12AD2.ADDR3", "S12AD2.ADDR6", "S12AD2.ADDR7", "S12AD2.ADDR8", "S12AD2.ADDR9", "S12AD2.ADDR10", "S12AD2.ADDR11", "S12AD2.ADDR16", "S12AD2.ADDR17" };
        // Plain 100-pin layout, also 22 inputs. It keeps AN204 and AN205 but has no AN007 or
        // AN107.
        nameAnPins_100 = new String[] { Messages.ad_AN000 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN001 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN002 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN003, Messages.ad_AN100 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN101 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN102 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN103, Messages.ad_AN200, Messages.ad_AN201, Messages.ad_AN202, Messages.ad_AN203, Messages.ad_AN204, Messages.ad_AN205, Messages.ad_AN206, Messages.ad_AN207, Messages.ad_AN208, Messages.ad_AN209, Messages.ad_AN210, Messages.ad_AN211, Messages.ad_AN216, Messages.ad_AN217 };
        VALS_ANPINS_100 = new String[] { "_0001_MTR_AD_AN000_USED", "_0002_MTR_AD_AN001_USED", "_0004_MTR_AD_AN002_USED", "_0008_MTR_AD_AN003_USED", "_0001_MTR_AD_AN100_USED", "_0002_MTR_AD_AN101_USED", "_0004_MTR_AD_AN102_USED", "_0008_MTR_AD_AN103_USED", "_0001_MTR_AD_AN200_USED", "_0002_MTR_AD_AN201_USED", "_0004_MTR_AD_AN202_USED", "_0008_MTR_AD_AN203_USED", "_0010_MTR_AD_AN204_USED", "_0020_MTR_AD_AN205_USED", "_0040_MTR_AD_AN206_USED", "_0080_MTR_AD_AN207_USED", "_0100_MTR_AD_AN208_USED", "_0200_MTR_AD_AN209_USED", "_0400_MTR_AD_AN210_USED", "_0800_MTR_AD_AN211_USED", "_0001_MTR_AD_AN216_USED", "_0002_MTR_AD_AN217_USED" };
        VALS_ADDR_100 = new String[] { "S12AD.ADDR0", "S12AD.ADDR1", "S12AD.ADDR2", "S12AD.ADDR3", "S12AD1.ADDR0", "S12AD1.ADDR1", "S12AD1.ADDR2", "S12AD1.ADDR3", "S12AD2.ADDR0", "S12AD2.ADDR1", "S12AD2.ADDR2", "S12AD2.ADDR3", "S12AD2.ADDR4", "S12AD2.ADDR5", "S12AD2.ADDR6", "S12AD2.ADDR7", "S12AD2.ADDR8", "S12AD2.ADDR9", "S12AD2.ADDR10", "S12AD2.ADDR11", "S12AD2.ADDR16", "S12AD2.ADDR17" };
        // 80-pin layout of 19 inputs. Of unit 2, only AN200–AN203, AN208, AN210, AN211, AN216 and
        // AN217 remain.
        nameAnPins_80 = new String[] { Messages.ad_AN000 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN001 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN002 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN003, Messages.ad_AN007, Messages.ad_AN100 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN101 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN102 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN103, Messages.ad_AN107, Messages.ad_AN200, Messages.ad_AN201, Messages.ad_AN202, Messages.ad_AN203, Messages.ad_AN208, Messages.ad_AN210, Messages.ad_AN211, Messages.ad_AN216, Messages.ad_AN217 };
        VALS_ANPINS_80 = new String[] { "_0001_MTR_AD_AN000_USED", "_0002_MTR_AD_AN001_USED", "_0004_MTR_AD_AN002_USED", "_0008_MTR_AD_AN003_USED", "_0080_MTR_AD_AN007_USED", "_0001_MTR_AD_AN100_USED", "_0002_MTR_AD_AN101_USED", "_0004_MTR_AD_AN102_USED", "_0008_MTR_AD_AN103_USED", "_0080_MTR_AD_AN107_USED", "_0001_MTR_AD_AN200_USED", "_0002_MTR_AD_AN201_USED", "_0004_MTR_AD_AN202_USED", "_0008_MTR_AD_AN203_USED", "_0100_MTR_AD_AN208_USED", "_0400_MTR_AD_AN210_USED", "_0800_MTR_AD_AN211_USED", "_0001_MTR_AD_AN216_USED", "_0002_MTR_AD_AN217_USED" };
        VALS_ADDR_80 = new String[] { "S12AD.ADDR0", "S12AD.ADDR1", "S12AD.ADDR2", "S12AD.ADDR3", "S12AD.ADDR7", "S12AD1.ADDR0", "S12AD1.ADDR1", "S12AD1.ADDR2", "S12AD1.ADDR3", "S12AD1.ADDR7", "S12AD2.ADDR0", "S12AD2.ADDR1", "S12AD2.ADDR2", "S12AD2.ADDR3", "S12AD2.ADDR8", "S12AD2.ADDR10", "S12AD2.ADDR11", "S12AD2.ADDR16", "S12AD2.ADDR17" };
        // 64-pin layout of 15 inputs. AN003 and AN103 are absent, although the 80-pin layout
        // carries both and the 48-pin layout carries AN003.
        nameAnPins_64 = new String[] { Messages.ad_AN000 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN001 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN002 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN007, Messages.ad_AN100 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN101 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN102 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN107, Messages.ad_AN200, Messages.ad_AN201, Messages.ad_AN202, Messages.ad_AN210, Messages.ad_AN211, Messages.ad_AN216, Messages.ad_AN217 };
        VALS_ANPINS_64 = new String[] { "_0001_MTR_AD_AN000_USED", "_0002_MTR_AD_AN001_USED", "_0004_MTR_AD_AN002_USED", "_0080_MTR_AD_AN007_USED", "_0001_MTR_AD_AN100_USED", "_0002_MTR_AD_AN101_USED", "_0004_MTR_AD_AN102_USED", "_0080_MTR_AD_AN107_USED", "_0001_MTR_AD_AN200_USED", "_0002_MTR_AD_AN201_USED", "_0004_MTR_AD_AN202_USED", "_0400_MTR_AD_AN210_USED", "_0800_MTR_AD_AN211_USED", "_0001_MTR_AD_AN216_USED", "_0002_MTR_AD_AN217_USED" };
        VALS_ADDR_64 = new String[] { "S12AD.ADDR0", "S12AD.ADDR1", "S12AD.ADDR2", "S12AD.ADDR7", "S12AD1.ADDR0", "S12AD1.ADDR1", "S12AD1.ADDR2", "S12AD1.ADDR7", "S12AD2.ADDR0", "S12AD2.ADDR1", "S12AD2.ADDR2", "S12AD2.ADDR10", "S12AD2.ADDR11", "S12AD2.ADDR16", "S12AD2.ADDR17" };
        // 48-pin layout of 8 inputs. AN100 is its only unit 1 input, and the sample-hold-suffixed
        // names are AN000–AN002 and AN100.
        nameAnPins_48 = new String[] { Messages.ad_AN000 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN001 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN002 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN003, Messages.ad_AN100 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN208, Messages.ad_AN210, Messages.ad_AN211 };
        VALS_ANPINS_48 = new String[] { "_0001_MTR_AD_AN000_USED", "_0002_MTR_AD_AN001_USED", "_0004_MTR_AD_AN002_USED", "_0008_MTR_AD_AN003_USED", "_0001_MTR_AD_AN100_USED", "_0100_MTR_AD_AN208_USED", "_0400_MTR_AD_AN210_USED", "_0800_MTR_AD_AN211_USED" };
        VALS_ADDR_48 = new String[] { "S12AD.ADDR0", "S12AD.ADDR1", "S12AD.ADDR2", "S12AD.ADDR3", "S12AD1.ADDR0", "S12AD2.ADDR8", "S12AD2.ADDR10", "S12AD2.ADDR11" };
        // Index k of the unit, interrupt and search-fragment arrays refers to the same unit, so
        // all three must keep this order.
        VALS_ADUNIT = new String[] { "s12ad0", "s12ad1", "s12ad2" };
        VALS_ADUINTERRUPT = new String[] { "S12ADI", "S12ADI1", "S12ADI2" };
        VALS_SAMPLEHOLD = new String[] { "_01_MTR_AD_DSH_AN000_SELECT", "_02_MTR_AD_DSH_AN001_SELECT", "_04_MTR_AD_DSH_AN002_SELECT", "_01_MTR_AD_DSH_AN100_SELECT", "_02_MTR_AD_DSH_AN101_SELECT", "_04_MTR_AD_DSH_AN102_SELECT" };
        // Each fragment is a substring of the tag ids of exactly one unit. For example, "_AD_AN1"
        // occurs in "_0004_MTR_AD_AN102_USED" but in no AN0xx or AN2xx id.
        TEXT_PINNAME_SEARCH = new String[] { "_AD_AN0", "_AD_AN1", "_AD_AN2" };
    }
}
