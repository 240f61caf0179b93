/*
 * Configures one TAUJ channel as an input interval component for RH850 C1M code generation,
 * following the same structure as the TAUD variant but without pin handling. Its id is the prefix
 * plus the Level0 unit and the Level1 channel, e.g. "TAUJ12" for unit 1, channel 2. initializeCode
 * attaches three TAUJ templates. initializeTag fills the compare value, channel and interrupt
 * number tags, then passes every binding to the base class. initializeOptionSource runs the base
 * setup first, then masks options and sampling items and installs the interval value calculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.InputIntervalPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.c1m.ui.C1MTAUJInputintervalCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.AbstractInputinterval;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.TAUJIntervalvalueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

@SuppressWarnings("deprecation")
public class C1MTAUJInputinterval extends AbstractInputinterval {

    /**
     * Unlike TAUD, the input selection option taudinputsel is hidden as well; options absent from
     * the source are skipped.
     */
    private String[] maskedOptions =
            new String[] {"TAUJTTINselection", "Replaceinput", "taudinputsel",};

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new C1MTAUJInputintervalCompositeSource(this);
    }

    protected String getBindingId() {
        return C1MInputintervalConstants.TAUJBINDINGID;
    }

    @Override
    public String getId() {
        // getName returns the same string.
        return "TAUJ" + this.getChannel(ChannelLevel.Level0)
                + this.getChannel(ChannelLevel.Level1);
    }

    public String getName() {
        return "TAUJ" + this.getChannel(ChannelLevel.Level0)
                + this.getChannel(ChannelLevel.Level1);
    }

    public String getType() {
        return "TAUJ";
    }

    /**
     * Adds header, body and user code in this order, with templates resolved from this bundle,
     * which requires the plugin to be started.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(InputIntervalPlugin.getEntry("resource/template/RH850C1M/tauj.h"));
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(InputIntervalPlugin.getEntry("resource/template/RH850C1M/tauj.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(InputIntervalPlugin.getEntry("resource/template/RH850C1M/tauj_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource,
            TagBinding binding) {
        IAllocatableOptionSource options =
                this
                        .getAdapter(IAllocatableOptionSource.class);
        // The selection is cast to IDynamicItem and formatted as uppercase hex padded to four
        // digits, e.g. 255 becomes "00FF".
        if (binding.getId().equals("TAUJCDRValue")) {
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
        // The interrupt number is 90 plus 4 per unit plus the channel, e.g. unit 1, channel 2
        // gives 90 + 4 + 2 = 96; non-numeric levels throw NumberFormatException.
        if (binding.getId().equals("taujtagint")) {
            int INTERRUPNUM;
            INTERRUPNUM =
                    INTERRUPNUM0 + Integer.parseInt(this.getChannel(ChannelLevel.Level0))
                            * 4 + Integer.parseInt(this.getChannel(ChannelLevel.Level1));
            binding.setValue(Integer.toString(INTERRUPNUM));
        }
        // Called for every binding after the component-specific values are set.
        super.initializeTag(tagSource, binding);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // Runs first so the options it creates exist for the masking below.
        super.initializeOptionSource(optionSource);

        for (String maskedOption : maskedOptions) {
            Option option = optionSource.getAnyOption(maskedOption);
            if (option != null) {
                option.setMasked(true);
            }
        }

        Option optioninervalue = optionSource.getOption("IntervalValue");
        Option optiongenerates = optionSource.getOption("Generates");
        Option optionintena = optionSource.getOption("IntEnable");
        Option opsamp = optionSource.getOption("sampling");

        // Unlike the TAUD variant, each option here is null-checked, so a missing one is skipped.
        if (optioninervalue != null) {
            optioninervalue.getAnyItem("IntervalValue").setDefaultValue(0L);
            optioninervalue
                    .getAnyItem("IntervalValue")
                    .setValueCalculator(
                            new TAUJIntervalvalueCalculator());
        }
        // "#n" in the Generates and IntEnable names becomes "TAUJ".
        if (optiongenerates != null) {
            optiongenerates.setName(optiongenerates.getName().replace("#n",
                    "TAUJ"));
        }
        if (optionintena != null) {
            optionintena.setName(optionintena.getName().replace("#n", "TAUJ"));
        }
        // Masks the 32, 64 and 128 sampling items when present.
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
    }
    /**
     * Base interrupt number for unit 0, channel 0 in the taujtagint calculation.
     */
    public static final int INTERRUPNUM0 = 90;
    

}
