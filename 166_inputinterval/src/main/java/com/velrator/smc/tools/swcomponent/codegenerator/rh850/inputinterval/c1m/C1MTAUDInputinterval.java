/*
 * Configures one TAUD channel as an input interval component for RH850 C1M code generation, on top
 * of AbstractInputinterval. The channel comes from two levels, Level0 as the unit and Level1 as
 * the channel number, both parsed as integers, so non-numeric values throw NumberFormatException.
 * initializeCode attaches the header, body and user templates. initializePin and initializeTag
 * fill pin function ids and tag values from those numbers and the selected options before
 * delegating to the base class. initializeOptionSource runs the base setup first, then masks
 * unused options, rewrites placeholders in input selection names and installs the interval value
 * calculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.InputIntervalPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.c1m.ui.C1MTAUDInputintervalCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.AbstractInputinterval;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.TAUDIntervalvalueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

@SuppressWarnings("deprecation")
public class C1MTAUDInputinterval extends AbstractInputinterval {

    /**
     * Options hidden in initializeOptionSource; names that the option source does not contain are
     * skipped.
     */
    private String[] maskedOptions =
            new String[] {"Replaceinput", "TAUJTTINselection"};

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new C1MTAUDInputintervalCompositeSource(this);
    }

    protected String getBindingId() {
        return C1MInputintervalConstants.TAUDBINDINGID;
    }

    @Override
    public String getId() {
        // Concatenates the prefix with the unit and the channel, e.g. unit 0 and channel 3 give
        // "TAUD03"; getName builds the same string.
        return "TAUD" + this.getChannel(ChannelLevel.Level0)
                + this.getChannel(ChannelLevel.Level1);
    }

    public String getName() {
        return "TAUD" + this.getChannel(ChannelLevel.Level0)
                + this.getChannel(ChannelLevel.Level1);
    }

    public String getType() {
        return "TAUD";
    }

    /**
     * Adds header, body and user code in this order, each bound to a template inside this bundle;
     * the plugin must be started for getEntry to resolve them.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(InputIntervalPlugin.getEntry("resource/template/RH850C1M/taud.h"));
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(InputIntervalPlugin.getEntry("resource/template/RH850C1M/taud.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(InputIntervalPlugin.getEntry("resource/template/RH850C1M/taud_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource,
            PinBinding binding) {
        String channelNo0 = this.getChannel(ChannelLevel.Level0);
        String channelNo1 = this.getChannel(ChannelLevel.Level1);
        // Pairs each channel with its neighbour: an even channel uses the next one and an odd
        // channel the previous one, e.g. 4 pairs with 5 and 5 with 4.
        final int channelNOint = Integer.parseInt(channelNo1);
        int channelNOintm, channelNOintn;
        channelNOintm = channelNOint + 1;
        channelNOintn = channelNOint - 1;

        // For pin selection bindings, "#x" becomes the paired channel and "#y" the partner unit,
        // swapping 0 with 1 and 2 with 3; e.g. unit 2, channel 6 gives "#x" = 7 and "#y" = 3. A
        // unit outside 0 to 3 leaves "#y" in place.
        if (binding.getId().contains("pinsleTAUD")) {
            if (channelNOint % 2 == 0) {
                binding.setFunctionId(binding.getFunctionId().replace("#x",
                        Integer.toString(channelNOintm)));
            } else {
                binding.setFunctionId(binding.getFunctionId().replace("#x",
                        Integer.toString(channelNOintn)));
            }
            // The four checks are independent, but at most one matches, since the unit string can
            // equal only one of them.
            if ("0".equals(channelNo0)) {
                binding.setFunctionId(binding.getFunctionId().replace("#y",
                        "1"));
            }
            if ("1".equals(channelNo0)) {
                binding.setFunctionId(binding.getFunctionId().replace("#y",
                        "0"));
            }
            if ("2".equals(channelNo0)) {
                binding.setFunctionId(binding.getFunctionId().replace("#y",
                        "3"));
            }
            if ("3".equals(channelNo0)) {
                binding.setFunctionId(binding.getFunctionId().replace("#y",
                        "2"));
            }
            super.initializePin(pinSource, binding);
        }
        // Bindings that match neither substring are not passed to the base class here.
        if (binding.getId().contains("pinTAUD0O0")) {
            super.initializePin(pinSource, binding);
        }
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource,
            TagBinding binding) {
        // Read through the adapter so the tag values reflect the current option selections.
        IAllocatableOptionSource options =
                this
                        .getAdapter(IAllocatableOptionSource.class);
        // The selected IntervalValue item must be an IDynamicItem, otherwise the cast throws
        // ClassCastException. Its value is formatted as uppercase hex padded to four digits, e.g.
        // 1000 becomes "03E8"; values above 0xFFFF yield more digits.
        if (binding.getId().equals("TAUDCDRValue")) {
            IDynamicItem item =
                    ((IDynamicItem) options.getOption("IntervalValue")
                            .getSelection());
            long value = item.getValue();
            String regValue = String.format(Locale.ENGLISH, "%04X", value);
            binding.setValue(regValue);
        }
        if (binding.getId().equals("Channelnused")) {
            binding.setValue(this.getChannel(ChannelLevel.Level1));
        }

        if (binding.getId().equals("taudtagint")) {
            int tagintchannel;
            // The interrupt number is 98 plus 16 per unit plus the channel, e.g. unit 1, channel 3
            // gives 98 + 16 + 3 = 117.
            tagintchannel =
                    INTERRUPNUM0 + Integer.parseInt(this.getChannel(ChannelLevel.Level0))
                            * 16 + Integer.parseInt(this.getChannel(ChannelLevel.Level1));
            binding.setValue(Integer.toString(tagintchannel));
        }

        // Every binding, including those set above, is then passed to the base class.
        super.initializeTag(tagSource, binding);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The base class populates the option source first, so the masking and renaming below find
        // the options it created.
        super.initializeOptionSource(optionSource);

        for (String maskedOption : maskedOptions) {
            Option option = optionSource.getAnyOption(maskedOption);
            if (option != null) {
                option.setMasked(true);
            }
        }
        // taudinputsel and IntervalValue are dereferenced without null checks, so the base option
        // source must provide them; the other three are checked before use.
        Option optaudinpus = optionSource.getOption("taudinputsel");
        Option opintvalue = optionSource.getOption("IntervalValue");
        Option opgenerates = optionSource.getOption("Generates");
        Option opintenable = optionSource.getOption("IntEnable");
        Option opsamp = optionSource.getOption("sampling");
        String channelNo = getChannel(ChannelLevel.Level1);
        String unitNo = getChannel(ChannelLevel.Level0);
        int channelNOint = Integer.parseInt(channelNo);
        int channelNOintm, channelNOintn;
        channelNOintm = channelNOint + 1;
        channelNOintn = channelNOint - 1;

        // The item names are read once before any renaming, so every branch below substitutes into
        // these original names.
        String opitem1name = optaudinpus.getItem("TAUD0I1sel").getName();
        String opitem2name = optaudinpus.getItem("TAUD1I0sel").getName();
        String opitem3name = optaudinpus.getItem("TAUD1I1sel").getName();

        if (opgenerates != null) {
            // "#n" in these two option names becomes the type prefix "TAUD".
            opgenerates.setName(opgenerates.getName().replace("#n", "TAUD"));
        }
        if (opintenable != null) {
            opintenable.setName(opintenable.getName().replace("#n", "TAUD"));
        }

        // The 32, 64 and 128 sampling items are masked when present.
        if (opsamp != null) {
            Item itemsamp32 = opsamp.getItem("scs32");
            if (itemsamp32 != null) {
                itemsamp32.setMasked(true);
            }
            Item itemsamp64 = opsamp.getItem("scs64");
            if (itemsamp64 != null) {
                itemsamp64.setMasked(true);
            }
            Item itemsamp128 = opsamp.getItem("scs128");
            if (itemsamp128 != null) {
                itemsamp128.setMasked(true);
            }
        }
        // The four unit branches differ only in the partner unit written for "#n" (0 to 1, 1 to 0,
        // 2 to 3, 3 to 2). Parity picks the paired channel for "#m" as in initializePin, while
        // TAUD1I0sel keeps the channel itself. For example, unit 3, channel 5 gives: TAUD0I1sel
        // gets 4; TAUD1I0sel gets 5 and 2; TAUD1I1sel gets 4 and 2. Units outside 0 to 3 leave the
        // names unchanged.
        if ("0".equals(unitNo)) {
            if (channelNOint % 2 == 0) {
                optaudinpus.getItem("TAUD0I1sel").setName(
                        opitem1name
                                .replace("#m", Integer.toString(channelNOintm)));
                optaudinpus.getItem("TAUD1I0sel").setName(
                        opitem2name.replace("#m", channelNo).replace("#n", "1"));
                optaudinpus.getItem("TAUD1I1sel").setName(
                        opitem3name
                                .replace("#m", Integer.toString(channelNOintm))
                                .replace("#n", "1"));
            } else {
                optaudinpus.getItem("TAUD0I1sel").setName(
                        opitem1name
                                .replace("#m", Integer.toString(channelNOintn)));
                optaudinpus.getItem("TAUD1I0sel").setName(
                        opitem2name.replace("#m", channelNo).replace("#n", "1"));
                optaudinpus.getItem("TAUD1I1sel").setName(
                        opitem3name
                                .replace("#m", Integer.toString(channelNOintn))
                                .replace("#n", "1"));
            }
        } else if ("1".equals(unitNo)) {
            // Unit 1 partners with unit 0.
            if (channelNOint % 2 == 0) {
                optaudinpus.getItem("TAUD0I1sel").setName(
                        opitem1name
                                .replace("#m", Integer.toString(channelNOintm)));
                optaudinpus.getItem("TAUD1I0sel").setName(
                        opitem2name.replace("#m", channelNo).replace("#n", "0"));
                optaudinpus.getItem("TAUD1I1sel").setName(
                        opitem3name
                                .replace("#m", Integer.toString(channelNOintm))
                                .replace("#n", "0"));
            } else {
                optaudinpus.getItem("TAUD0I1sel").setName(
                        opitem1name
                                .replace("#m", Integer.toString(channelNOintn)));
                optaudinpus.getItem("TAUD1I0sel").setName(
                        opitem2name.replace("#m", channelNo).replace("#n", "0"));
                optaudinpus.getItem("TAUD1I1sel").setName(
                        opitem3name
                                .replace("#m", Integer.toString(channelNOintn))
                                .replace("#n", "0"));
            }
        } else if ("2".equals(unitNo)) {
            // Unit 2 partners with unit 3.
            if (channelNOint % 2 == 0) {
                optaudinpus.getItem("TAUD0I1sel").setName(
                        opitem1name
                                .replace("#m", Integer.toString(channelNOintm)));
                optaudinpus.getItem("TAUD1I0sel").setName(
                        opitem2name.replace("#m", channelNo).replace("#n", "3"));
                optaudinpus.getItem("TAUD1I1sel").setName(
                        opitem3name
                                .replace("#m", Integer.toString(channelNOintm))
                                .replace("#n", "3"));
            } else {
                optaudinpus.getItem("TAUD0I1sel").setName(
                        opitem1name
                                .replace("#m", Integer.toString(channelNOintn)));
                optaudinpus.getItem("TAUD1I0sel").setName(
                        opitem2name.replace("#m", channelNo).replace("#n", "3"));
                optaudinpus.getItem("TAUD1I1sel").setName(
                        opitem3name
                                .replace("#m", Integer.toString(channelNOintn))
                                .replace("#n", "3"));
            }
        } else if ("3".equals(unitNo)) {
            // Unit 3 partners with unit 2.
            if (channelNOint % 2 == 0) {
                optaudinpus.getItem("TAUD0I1sel").setName(
                        opitem1name
                                .replace("#m", Integer.toString(channelNOintm)));
                optaudinpus.getItem("TAUD1I0sel").setName(
                        opitem2name.replace("#m", channelNo).replace("#n", "2"));
                optaudinpus.getItem("TAUD1I1sel").setName(
                        opitem3name
                                .replace("#m", Integer.toString(channelNOintm))
                                .replace("#n", "2"));
            } else {
                optaudinpus.getItem("TAUD0I1sel").setName(
                        opitem1name
                                .replace("#m", Integer.toString(channelNOintn)));
                optaudinpus.getItem("TAUD1I0sel").setName(
                        opitem2name.replace("#m", channelNo).replace("#n", "2"));
                optaudinpus.getItem("TAUD1I1sel").setName(
                        opitem3name
                                .replace("#m", Integer.toString(channelNOintn))
                                .replace("#n", "2"));
            }
        }
        // The interval value item starts at 0, and TAUDIntervalvalueCalculator is installed to
        // compute its value.
        opintvalue.getAnyItem("IntervalValue").setDefaultValue(0L);
        opintvalue.getAnyItem("IntervalValue").setValueCalculator(
                new TAUDIntervalvalueCalculator());
        // These three options are looked up without null checks, so they must exist; numos and
        // sampling get a null condition, replacing whatever the base setup assigned.
        optionSource.getAnyOption("enabledne").setMasked(true);
        optionSource.getAnyOption("numos").setCondition(null);
        optionSource.getAnyOption("sampling").setCondition(null);
    }

    /**
     * Base interrupt number for unit 0, channel 0 in the taudtagint calculation.
     */
    public static final int INTERRUPNUM0 = 98;
}
