/*
 * Configures one TAU channel on RL78/F22 devices for input pulse interval measurement. It names
 * the channel TAU plus unit and channel, binds its pins, adds header, body and user C code
 * templates, and adapts the settings options to unit, channel, device and package pin count.
 * initializeOptionSource lets the base class build the options, then masks input sockets, clock
 * sources and input-source items, and rewrites the noise filter option. It then attaches
 * ClockItemValueCalculator to fIL and fSL and masks operation clocks. isDevice and isPinCount
 * fetch the platform on first use and cache it in a field.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f22;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.InputPulIntUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f22.ui.F22InputPulIntCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.AbstractInputPulInt;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;

@SuppressWarnings("restriction")
public class F22InputPulInt extends AbstractInputPulInt {

    /**
     * Platform object
     */
    private IPlatform platform;

    /** The masked item id */
    private String[] maskedClockSourceItemIds = { "FCLK1", "FCLK8", "FCLK32", "FCLK128", "FCLK512", "FCLK2048",
            "FCLK8192", "FCLK32768" };

    /**
     * Clock-source items that, on unit 1 channels other than 1 and 3, stay selectable with
     * operation clock CK2 as well as CK0 or CK1.
     */
    private String[] ck2ClockSourceItemIds = { "FCLK2", "FCLK4", "FCLK16", "FCLK64" };

    /**
     * Same as the CK2 list, but these items accept CK3 instead of CK2.
     */
    private String[] ck3ClockSourceItemIds = { "FCLK256", "FCLK1024", "FCLK4096", "FCLK16384" };

    /**
     * Input-source items masked whenever the InputSrc option itself stays visible.
     */
    private String[] maskedInputSourceItemIds = { "fIMP", "fSUB" };

    /**
     * These sockets are masked and the next list's sockets unmasked for every channel; keys the
     * option source lacks are skipped.
     */
    private String[] maskedInputSocketKeys = { "fIMP", "fSXL" };

    private String[] unmaskedInputSocketKeys = { "fSL", "fMP_fCLK" };


    @Override
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f22";
    }

    /**
     * Get allocatable id The coding rule was TAUchannelchannel
     * 
     * @return id allocatable id
     */
    @Override
    public String getId() {
        // Example: unit "0" and channel "3" give "TAU03"; getName builds the same string.
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    /**
     * Get allocatable name The coding rule was TAUchannelchannel
     * 
     * @return name allocatable name
     */
    @Override
    public String getName() {
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return new F22InputPulIntCompositeSource(this);
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        String unit = getChannel(ChannelLevel.Level0);
        String channel = getChannel(ChannelLevel.Level1);
        // Unit 0 pin rules: channel 3 keeps only TI03, active only while InputSrc selects Tin.
        // Channels 4 and 5 keep only TImn on 24-pin packages but every binding otherwise. Other
        // channels keep only TImn with its existing condition.
        if (unit.equals("0")) {
            if (channel.equals("3")) {// TAU0_3
                if (binding.getId().equals("TI03")) {
                    SelectionCondition condition = new SelectionCondition("InputSrc", "Tin");
                    binding.setCondition(condition);
                    pinSource.addBinding(binding);
                }
            } else if (channel.equals("4") || channel.equals("5")) {// TAU0_4, TAU0_5
                if (this.isPinCount(24)) {// 24-pin package
                    if ("TImn".equals(binding.getId())) {
                        pinSource.addBinding(binding);
                    }
                } else {
                    pinSource.addBinding(binding);
                }

            } else if (binding.getId().equals("TImn")) {
                pinSource.addBinding(binding);
            }
        } else if (binding.getId().equals("TImn")) {
            TrueCondition mnCondition = new TrueCondition();
            binding.setCondition(mnCondition);
            pinSource.addBinding(binding);
        }
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {

        // The base code goes in first, then the header, body and user templates from the RL78F22
        // template folder of this bundle.
        super.initializeCode(codeSource);

        ICode code = new F22TAUConfigurationCHeadCode(this);
        code.setTempleate(InputPulIntUtility.getBundle().getEntry("resource/template/RL78F22/tau.h"));
        codeSource.addCode(code);

        code = new F22TAUConfigurationCBodyCode(this);
        code.setTempleate(InputPulIntUtility.getBundle().getEntry("resource/template/RL78F22/tau.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(InputPulIntUtility.getBundle().getEntry("resource/template/RL78F22/tau_user.c"));
        codeSource.addCode(code);

    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The base class builds the options first so the masks below have options to act on.
        // maskInputSource ends by choosing the default selection, so its item masks are final by
        // then.
        super.initializeOptionSource(optionSource);

        // mask the input socket
        this.maskInputSockets(optionSource);

        // mask the clock source
        this.maskClockSource(optionSource);
        
        // mask the input source
        this.maskInputSource(optionSource);

        // modify the noise option
        this.modifyEnableNoise(optionSource);

        // set item valueCalculator
        this.setItemValueCalculator(optionSource);

        // mask the operation clock
        this.maskOperationClock(optionSource);
    }


    /**
     * Applies the same socket masks to every channel; keys the option source lacks are skipped.
     */
    private void maskInputSockets(AllocatableOptionSource optionSource) {

        InputSocket socket;
        for (String key : maskedInputSocketKeys) {
            socket = optionSource.getAnyInputSocket(key);
            if (socket != null) {
                socket.setMasked(true);
            }
        }

        for (String key : unmaskedInputSocketKeys) {
            socket = optionSource.getAnyInputSocket(key);
            if (socket != null) {
                socket.setMasked(false);
            }
        }
    }


    private void maskOperationClock(AllocatableOptionSource optionSource) {
        String unit = this.getChannel(ChannelLevel.Level0);
        String channel = this.getChannel(ChannelLevel.Level1);
        // Only TAU10 and TAU12 lose the CK2 and CK3 operation clocks.
        if ("1".equals(unit) && ("0".equals(channel) || "2".equals(channel))) {
            Option optOperationClock = optionSource.getAnyOption("OperationClock");
            if (optOperationClock != null) {
                Item operationClockItem = optOperationClock.getAnyItem("CK2");
                operationClockItem.setMasked(true);
                operationClockItem = optOperationClock.getAnyItem("CK3");
                operationClockItem.setMasked(true);
            }
        }
    }


    private void maskClockSource(AllocatableOptionSource optionSource) {
        // mask the clock source
        Option optClockSource = optionSource.getAnyOption("ClockSource");
        String unit = this.getChannel(ChannelLevel.Level0);
        String channel = this.getChannel(ChannelLevel.Level1);

        if (optClockSource == null) {
            return;
        }

        // first, I set all items true condition
        for (Item subItem : optClockSource.getAnyItems()) {
            // The class is fully qualified because the TrueCondition imported above is the binding
            // class with the same simple name. Resetting every item replaces any existing
            // condition, so unit 0 keeps all clock sources unconditionally.
            subItem.setCondition(new com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition());
        }

        // On unit 1, channels 1 and 3 allow every clock source only with CK0 or CK1. Other unit 1
        // channels split the items: the masked list needs CK0 or CK1, the CK2 list also accepts
        // CK2, and the CK3 list accepts CK3. Example: FCLK4 on TAU14 is offered with CK2 but not
        // with CK3.
        if ("1".equals(unit)) {
            switch (channel) {
            case "1":
            case "3":
                // mask some clock sources
                for (Item subItem : optClockSource.getAnyItems()) {
                    subItem.setCondition(new OrCondition("OperationClock", "CK0", "OperationClock", "CK1"));
                }
                break;
            default:
                Item item;
                for (String itemId : this.maskedClockSourceItemIds) {
                    item = optClockSource.getAnyItem(itemId);
                    item.setCondition(new OrCondition("OperationClock", "CK0", "OperationClock", "CK1"));
                }

                for (String itemId : this.ck2ClockSourceItemIds) {
                    item = optClockSource.getAnyItem(itemId);
                    item.setCondition(
                            new OrCondition("OperationClock", "CK0", "OperationClock", "CK1", "OperationClock", "CK2"));
                }

                for (String itemId : this.ck3ClockSourceItemIds) {
                    item = optClockSource.getAnyItem(itemId);
                    item.setCondition(
                            new OrCondition("OperationClock", "CK0", "OperationClock", "CK1", "OperationClock", "CK3"));
                }
            }
        }
    }


    private void maskInputSource(AllocatableOptionSource optionSource) {
        // mask the input source items
        Option optInputSource = optionSource.getAnyOption("InputSrc");

        // Stops when InputSrc is absent or masked as a whole, so the item masks and default
        // selection below apply only to a visible option.
        if (this.maskOptInputSource(optInputSource)) {
            return;
        }

        for (String maskedItemId : this.maskedInputSourceItemIds) {
            Item item = optInputSource.getAnyItem(maskedItemId);
            if (item != null) {
                item.setMasked(true);
            }
        }
        this.maskTInmItem(optInputSource);
        this.maskELCItem(optInputSource);
        this.maskTI03Item(optInputSource);
        this.maskRTC1HZItem(optInputSource);
        this.maskRxD0Item(optInputSource);
        this.maskFILItem(optInputSource);
        this.maskFSLItem(optInputSource);
        // Runs last so the default becomes the first item left unmasked by all the masks above.
        this.setDefaultSelection(optInputSource);
    }


    /**
     * Returns true for a missing option so the caller stops; otherwise it sets the option's mask
     * and returns it. Example: on RL78F22, TAU12 gives true, TAU14 gives false, and any unit 0
     * channel gives false.
     */
    private boolean maskOptInputSource(Option optInputSource) {
        if (optInputSource == null) {
            return true;
        }
        boolean isMasked = false;
        String unit = this.getChannel(ChannelLevel.Level0);
        String channel = this.getChannel(ChannelLevel.Level1);
        if (this.isDevice("RL78F22") && "1".equals(unit)) {
            switch (channel) {
            case "0":
            case "1":
            case "2":
            case "3":
                isMasked = true;
                break;
            default:
                break;
            }
        }
        optInputSource.setMasked(isMasked);
        return isMasked;
    }


    private void maskTInmItem(Option optInputSource) {
        String unit = this.getChannel(ChannelLevel.Level0);
        Item item = optInputSource.getAnyItem("Tin");

        if (item != null) {
            // Tin is only masked here, on unit 1; on unit 0 its mask state is left as it was.
            if ("1".equals(unit)) {
                // mask Tin
                item.setMasked(true);
            }
        }
    }


    private void maskELCItem(Option optInputSource) {
        // In RL78/F22, the ELC input item is disable
        // mask ELCInput
        Item item = optInputSource.getAnyItem("ELCInput");

        if (item != null) {
            item.setMasked(true);
        }
    }


    private void maskTI03Item(Option optInputSource) {
        String unit = this.getChannel(ChannelLevel.Level0);
        String channel = this.getChannel(ChannelLevel.Level1);
        Item item = optInputSource.getAnyItem("TI03");

        if (item != null) {
            // TI03 is offered only on TAU04 and TAU05 outside the 24-pin package, matching the pin
            // bindings in initializePin.
            if ("0".equals(unit) && ("4".equals(channel) || "5".equals(channel)) && !this.isPinCount(24)) {
                item.setMasked(false);
            } else {
                item.setMasked(true);
            }
        }
    }


    private void maskRTC1HZItem(Option optInputSource) {
        String channel = this.getChannel(ChannelLevel.Level1);
        Item item = optInputSource.getAnyItem("RTC1HZ");

        if (item != null) {
            // RTC1HZ depends on the channel alone, so channels 6 and 7 of either unit offer it.
            if ("6".equals(channel) || "7".equals(channel)) {
                item.setMasked(false);
            } else {
                item.setMasked(true);
            }
        }
    }


    private void maskRxD0Item(Option optInputSource) {
        // RxD0: TAU0_7
        Item item = optInputSource.getAnyItem("RxD0");

        if (item != null) {
            String unit = this.getChannel(ChannelLevel.Level0);
            String channel = this.getChannel(ChannelLevel.Level1);
            if ("0".equals(unit) && "7".equals(channel)) {
                // unmask RxD0 in tau0_7
                item.setMasked(false);
            } else {
                item.setMasked(true);
            }
        }
    }


    private void maskFILItem(Option optInputSource) {
        // fIL: TAU0_1
        String unit = this.getChannel(ChannelLevel.Level0);
        String channel = this.getChannel(ChannelLevel.Level1);
        Item item = optInputSource.getAnyItem("fIL");

        if (item != null) {
            if ("0".equals(unit) && "1".equals(channel)) {
                // unmask fIL in tau0_1
                item.setMasked(false);
            } else {
                item.setMasked(true);
            }
        }
    }


    private void maskFSLItem(Option optInputSource) {
        // fSL: TAU0_1
        String unit = this.getChannel(ChannelLevel.Level0);
        String channel = this.getChannel(ChannelLevel.Level1);
        Item item = optInputSource.getAnyItem("fSL");

        if (item != null) {
            if ("0".equals(unit) && "1".equals(channel)) {
                // unmask fSL in tau0_1
                item.setMasked(false);
            } else {
                item.setMasked(true);
            }
        }
    }


    private void modifyEnableNoise(AllocatableOptionSource optionSource) {
        // modify the noise option
        Option optEnableNoise = optionSource.getAnyOption("NoiseFilter");
        if (optEnableNoise == null) {
            return;
        }
        String unit = this.getChannel(ChannelLevel.Level0);
        String channel = this.getChannel(ChannelLevel.Level1);

        // set condition
        OrCondition condition = new OrCondition("InputSrc", "Tin", "InputSrc", "TI03", "InputSrc", "RxD0");
        // The noise filter option is shown only while InputSrc is Tin, TI03 or RxD0.
        optEnableNoise.setCondition(condition);

        // Only unit 0 names change. Example: TAU04 on a non-24-pin package turns "TI04" in the
        // name into "TI03/TI04", and TAU07 turns "TI07" into "TI07/RxD0". A name without that text
        // is left unchanged by replace.
        if ("0".equals(unit)) {
            String name = optEnableNoise.getName();
            if ("4".equals(channel) || "5".equals(channel)) {
                // for the 24-pin package the name stays unchanged,
                // for all other packages TI03 is added to the name
                if (!this.isPinCount(24)) {
                    optEnableNoise.setName(name.replace("TI" + unit + channel, "TI03/TI" + unit + channel));
                }
            } else if ("0".equals(unit) && "7".equals(channel)) {
                // TAU0_7, RxD0 is added to the name
                optEnableNoise.setName(name.replace("TI" + unit + channel, "TI" + unit + channel + "/RxD0"));
            }
        }

    }


    /**
     * set some item valueCalculator
     * 
     * @param optionSource
     */
    private void setItemValueCalculator(AllocatableOptionSource optionSource) {
        Option optInputSource = optionSource.getAnyOption("InputSrc");
        if (optInputSource != null) {
            Item item = optInputSource.getAnyItem("fIL");
            if (item != null) {
                // Each calculator gets its item's own key, so fIL and fSL each report issues from
                // their matching source socket.
                item.setValueCalculator(new ClockItemValueCalculator("fIL"));
            }
            item = optInputSource.getAnyItem("fSL");
            if (item != null) {
                item.setValueCalculator(
                        new ClockItemValueCalculator("fSL"));
            }
        }
    }


    public boolean isDevice(String deviceName) {
        if (deviceName == null) {
            return false;
        }
        // The platform is fetched on the first call and kept; isPinCount shares the same field.
        if (platform == null) {
            platform = InputPulIntUtility.getPlatform(this);
        }
        String packagePath = platform.getProperty("PackagePath");
        // This is a substring match on the PackagePath property, so any path containing the given
        // name, such as "RL78F22", matches.
        return packagePath.contains(deviceName);
    }


    public boolean isPinCount(int pinCount) {
        if (platform == null) {
            platform = InputPulIntUtility.getPlatform(this);
        }
        // Exact comparison with the platform's pin count; this class calls it with 24 to pick the
        // 24-pin package rules.
        if (platform.getPinCount() == pinCount) {
            return true;
        }
        return false;
    }


    /**
     * set default value
     * 
     * @param option
     */
    private void setDefaultSelection(Option option) {
        // The first item in getAnyItems order that is not masked becomes both the default and the
        // current selection. If every item is masked, neither is changed.
        for (Item subItem : option.getAnyItems()) {
            if (subItem.getMasked() == false) {
                // set Default Selection
                option.setDefaultSelection(subItem.getId());

                // set Selection
                option.setSelection(subItem.getId());
                break;
            }
        }
    }

}
