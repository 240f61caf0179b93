/*
 * Models one G22 ITL interval-timer channel as an allocatable, with id and name formed from ITL
 * and the level-0 channel. Code setup registers header, configuration body and user code templates
 * after the base code. Interrupt setup gives the INTITL binding its own handler. Option setup fits
 * the interval-value defaults to the counter width chosen by FilterMode and renames some clock
 * items. Peripheral setup claims extra ITL channels next to the allocated one when the mode needs
 * more counter width, and it admits ITL012/ITL013 bindings only in 16-bit capture mode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.IntervaltimerUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.ui.G22ITLIntervalTimerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.AbstractITLIntervalTimer;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * This class is used as the model of interval timer.
 * </p>
 * 
 */
public class G22ITLIntervaltimer extends AbstractITLIntervalTimer {

    /**
     * Binding id for the G22 ITL model, taken from the shared constants.
     */
    protected String getBindingId() {
        return G22IntervaltimerConstants.ITL_BINDING_ID;
    }

    /**
     * Id and name are built the same way: level-0 channel 000 gives ITL000.
     */
    public String getId() {
        return "ITL" + getChannel(ChannelLevel.Level0);
    }

    public String getName() {
        return "ITL" + getChannel(ChannelLevel.Level0);
    }

    /**
     * Settings UI comes from the G22 ITL composite source, which is given this model.
     */
    protected ICompositeSource initializeComposite() {
        return new G22ITLIntervalTimerCompositeSource(this);
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Base code is registered first, then the header, body and user templates in that order.
        // Each ICode is given its template from the interval-timer bundle before it is added.
        super.initializeCode(codeSource);

        ICode code = new G22ITLCHeadCode(this);
        code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78G22/itl.h"));
        codeSource.addCode(code);

        code = new G22ITLConfigCBody(this);
        code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78G22/itl.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78G22/itl_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
        String id = binding.getId();
        // Only the binding whose id is exactly INTITL gets an ITLInterruptHandler. The base
        // initialization still runs for every binding afterwards.
        if ("INTITL".equals(id)) {
            binding.setInterruptHanlder(new ITLInterruptHandler("r_itl_interrupt"));
        }
        super.initializeInt(interruptSource, binding);
    }

    /**
     * Reset the option source.
     * </p>
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        Option optFilter = optionSource.getOption("FilterMode");
        Option optIntervalValue = optionSource.getOption("IntervalValue");
        Option option = optionSource.getOption("OperationClock0");
        Option option1 = optionSource.getOption("TriggerSource");
        Option option2 = optionSource.getOption("OperationClock1");

        // Defaults follow the counter width: 65535 (2^16-1) in 16-bit count mode, 4294967295
        // (2^32-1) in 32-bit count mode, and in 8-bit mode both the default and the current input
        // are set to 2. FilterMode is read without a null check inside this guard, and the item
        // must be a DynamicItem.
        if(optIntervalValue != null) {
            DynamicItem item = (DynamicItem)optIntervalValue.getItem("intervalValueText");
            if (optFilter.isActive("16bitCountMode")) {
                item.setDefaultValue(65535L);
            } else if (optFilter.isActive("32bitCountMode")) {
                item.setDefaultValue(4294967295L);
            } else if (optFilter.isActive("8bitCountMode")) {
                item.setDefaultInput("2");
                item.setInput("2");
            }
        }
        // Each clock-item rename runs only when that option exists, so settings without it are
        // left alone.
        if (option != null) {
            ((IOption) option).getItem("ELCL").setName(MessagesIP1.clockELC);
        }
        if (option1 != null) {
            ((IOption) option1).getItem("fSXP").setName(MessagesIP1.fSXPRSClock);
            ((IOption) option1).getItem("ELCL").setName(MessagesIP1.clockELCRising);
        }
        if (option2 != null) {
            ((IOption) option2).getItem("ELCL").setName(MessagesIP1.clockELC);
        }
    }

    protected void initializePeripheral(AllocatablePeripheralSource peripheralSource, PeripheralBinding binding) {
        // ITL012 and ITL013 bindings are added only in 16bitCaptureMode; every other binding is
        // added unconditionally.
        if(binding.getId().equals("ITL012") || (binding.getId().equals("ITL013"))) {
            IAllocatableOptionSource source =
                    this.getAdapter(IAllocatableOptionSource.class);
            IOption optFilter = source.getOption("FilterMode");
            if(optFilter.isActive("16bitCaptureMode")) {
                peripheralSource.addBinding(binding);
            }
        } else {
            peripheralSource.addBinding(binding);
        }
    }

    @Override
    protected AllocatablePeripheralSource initializePeripherals() {
        // After the base peripherals, extra non-shared bindings are added for the neighbouring
        // channels that the wider modes occupy.
        AllocatablePeripheralSource peripheralSource = super.initializePeripherals();

        IAllocatableOptionSource source =
                this.getAdapter(IAllocatableOptionSource.class);
        IOption optFilter = source.getOption("FilterMode");
        String level0 = getChannel(ChannelLevel.Level0);
        // The third character of the level-0 channel is the digit that gets incremented, and the
        // second character is the one bumped in 32-bit mode. Both are parsed as single digits.
        String curLastNum = level0.substring(2, 3);
        int newLastNum = Integer.parseInt(curLastNum);
        StringBuilder newLevel0 = new StringBuilder(level0);

        // 16-bit capture and 16-bit count modes pair the channel with the next one: level-0 000
        // adds ITL001.
        if(optFilter.isActive("16bitCaptureMode") || optFilter.isActive("16bitCountMode")) {
            newLastNum++;
            newLevel0 = newLevel0.replace(2, 3, Integer.toString(newLastNum));
            peripheralSource.addBinding(createPeripheralBinding(newLevel0));
        } else if(optFilter.isActive("32bitCountMode")) {
            // Worked example for level-0 000. When i=1 the last digit becomes 1, giving ITL001.
            // When i=2, i/2 is 1, so the middle digit is also raised, giving 012 and ITL012. When
            // i=3 the result is 013, so ITL013 is added.
            for (int i = 1; i < 4; i++) {
                newLastNum++;
                newLevel0 = newLevel0.replace(2, 3, Integer.toString(newLastNum));
                if (i/2 ==1) {
                    String curMiddleNum = level0.substring(1, 2);
                    int newMiddleNum = Integer.parseInt(curMiddleNum) + 1;
                    newLevel0 = newLevel0.replace(1, 2, Integer.toString(newMiddleNum));
                }
                peripheralSource.addBinding(createPeripheralBinding(newLevel0));
            }
        }
        return peripheralSource;
    }

    /**
     * The same ITL-prefixed string serves as both id and peripheral id. The binding is not shared
     * and carries a TrueCondition.
     */
    private PeripheralBinding createPeripheralBinding(StringBuilder level0) {
        PeripheralBinding itlSec = new PeripheralBinding();
        itlSec.setId("ITL" + level0);
        itlSec.setPeripheralId("ITL" + level0);
        itlSec.setShare(false);

        TrueCondition itlSecCon = new TrueCondition();
        itlSec.setCondition(itlSecCon);

        return itlSec;
    }
}
