/*
 * Decides which peripheral bindings a multi-PWM slave allocatable hooks, and which setting id and
 * channel text it uses. getHookedPeripherals reads the parent allocatable's option source and
 * checks slave channels 1 to 7 as one if/else chain. It then always checks channels 8 to 15 as a
 * second chain, so each chain adds the source's bindings at most once. A channel N matches only
 * when three things hold: the parent has option slavechannelN, that option is enabled and active
 * on Enable, and the peripheral source holds a TAUB0, TAUB1 or TAUD0 peripheral named with N.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.ui.SlaveCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * Subclasses inherit the slave composite, the hooking rules, the setting id choice and the channel
 * placeholder substitution defined here.
 */
public abstract class AbstractMultiSlave extends EditorGeneratedAllcatable {
    @Override
    protected AbstractCompositeSource initializeComposite() {
        // The composite is built around this allocatable so its UI can reach the slave's options.
        return new SlaveCompositeSource(this);
    }

    /**
     * Options for slave channels are looked up on the parent, not on this allocatable, so
     * optionSource is only used to reach that parent.
     */
    protected void getHookedPeripherals(AllocatableHookedPeripherals hookedPeripherals,
                                        IAllocatablePeripheralSource peripheralSource, IAllocatableOptionSource optionSource) {
        IAllocatableOptionSource parentOptionsource = optionSource
                .getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);

        // contaionsOption is checked first so getOption is only called for channel options the
        // parent actually defines; within this chain the first matching channel wins and the rest
        // are skipped.
        if (parentOptionsource.contaionsOption("slavechannel1")
                && (getOptionSlavEnabled(parentOptionsource, "slavechannel1"))
                && (getcontainsPeripheral(peripheralSource, "1"))) {
            hookedPeripherals
                    .addHookedBinding(peripheralSource.getBindings());
        }else
        if (parentOptionsource.contaionsOption("slavechannel2")
                && (getOptionSlavEnabled(parentOptionsource, "slavechannel2"))
                && (getcontainsPeripheral(peripheralSource, "2"))) {
            hookedPeripherals
                    .addHookedBinding(peripheralSource.getBindings());
        }else
        if (parentOptionsource.contaionsOption("slavechannel3")
                && (getOptionSlavEnabled(parentOptionsource, "slavechannel3"))
                && (getcontainsPeripheral(peripheralSource, "3"))) {
            hookedPeripherals
                    .addHookedBinding(peripheralSource.getBindings());
        }else
        if (parentOptionsource.contaionsOption("slavechannel4")
                && (getOptionSlavEnabled(parentOptionsource, "slavechannel4"))
                && (getcontainsPeripheral(peripheralSource, "4"))) {
            hookedPeripherals
                    .addHookedBinding(peripheralSource.getBindings());
        }else
        if (parentOptionsource.contaionsOption("slavechannel5")
                && (getOptionSlavEnabled(parentOptionsource, "slavechannel5"))
                && (getcontainsPeripheral(peripheralSource, "5"))) {
            hookedPeripherals
                    .addHookedBinding(peripheralSource.getBindings());

        }else
        if (parentOptionsource.contaionsOption("slavechannel6")
                && (getOptionSlavEnabled(parentOptionsource, "slavechannel6"))
                && (getcontainsPeripheral(peripheralSource, "6"))) {
            hookedPeripherals
                    .addHookedBinding(peripheralSource.getBindings());
        }else
        if (parentOptionsource.contaionsOption("slavechannel7")
                && (getOptionSlavEnabled(parentOptionsource, "slavechannel7"))
                && (getcontainsPeripheral(peripheralSource, "7"))) {
            hookedPeripherals
                    .addHookedBinding(peripheralSource.getBindings());
         }
        
            // Runs whether or not a channel from 1 to 7 matched, so a source can get its bindings
            // added once here as well as once above.
            getHookedPeripheralsslave8to15(hookedPeripherals, peripheralSource, parentOptionsource);

    }
    /**
     * Same test as channels 1 to 7, written as a separate if/else chain over channels 8 to 15 that
     * stops at the first match.
     */
    private void getHookedPeripheralsslave8to15(AllocatableHookedPeripherals hookedPeripherals,
                                                IAllocatablePeripheralSource peripheralSource, IAllocatableOptionSource parentOptionsource) {
        
    	if (parentOptionsource.contaionsOption("slavechannel8")
                && (getOptionSlavEnabled(parentOptionsource, "slavechannel8"))
                && (getcontainsPeripheral(peripheralSource, "8"))) {
            hookedPeripherals
                    .addHookedBinding(peripheralSource.getBindings());
        }else
        if (parentOptionsource.contaionsOption("slavechannel9")
        		&& (getOptionSlavEnabled(parentOptionsource, "slavechannel9"))
                && (getcontainsPeripheral(peripheralSource, "9"))) {
            hookedPeripherals
                    .addHookedBinding(peripheralSource.getBindings());
        }else
        if (parentOptionsource.contaionsOption("slavechannel10")
                && (getOptionSlavEnabled(parentOptionsource, "slavechannel10"))
                && (getcontainsPeripheral(peripheralSource, "10"))) {
            hookedPeripherals
                    .addHookedBinding(peripheralSource.getBindings());
        }else
        if (parentOptionsource.contaionsOption("slavechannel11")
                && (getOptionSlavEnabled(parentOptionsource, "slavechannel11"))
                && (getcontainsPeripheral(peripheralSource, "11"))) {
            hookedPeripherals
                    .addHookedBinding(peripheralSource.getBindings());
        }else
        if (parentOptionsource.contaionsOption("slavechannel12")
                && (getOptionSlavEnabled(parentOptionsource, "slavechannel12"))
                && (getcontainsPeripheral(peripheralSource, "12"))) {
            hookedPeripherals
                    .addHookedBinding(peripheralSource.getBindings());
        }else
        if (parentOptionsource.contaionsOption("slavechannel13")
                && (getOptionSlavEnabled(parentOptionsource, "slavechannel13"))
                && (getcontainsPeripheral(peripheralSource, "13"))) {
            hookedPeripherals
                    .addHookedBinding(peripheralSource.getBindings());
        }else
        if (parentOptionsource.contaionsOption("slavechannel14")
                && (getOptionSlavEnabled(parentOptionsource, "slavechannel14"))
                && (getcontainsPeripheral(peripheralSource, "14"))) {
            hookedPeripherals
                    .addHookedBinding(peripheralSource.getBindings());
        }else
        if (parentOptionsource.contaionsOption("slavechannel15")
                && (getOptionSlavEnabled(parentOptionsource, "slavechannel15"))
                && (getcontainsPeripheral(peripheralSource, "15"))) {
            hookedPeripherals
                    .addHookedBinding(peripheralSource.getBindings());
        }
    }

    /**
     * True only when the named option is both active on its Enable selection and enabled; either
     * one alone gives false.
     */
    private boolean getOptionSlavEnabled(IAllocatableOptionSource parentOptionsource, String slavenum) {
    	if (parentOptionsource.getOption(slavenum).isActive("Enable")
                && (parentOptionsource.getOption(slavenum).getEnabled())) {
            return true;
        }
        return false;
    }
    /**
     * Builds three candidate names by plain string concatenation, e.g. channel "3" gives TAUB03,
     * TAUB13 and TAUD03, and channel "12" gives TAUB012, TAUB112 and TAUD012.
     */
    private boolean getcontainsPeripheral(
            IAllocatablePeripheralSource peripheralSource, String channelnum) {
        String TAUB0name = "TAUB0" + channelnum;
        String TAUB1name = "TAUB1" + channelnum;
        String TAUD0name = "TAUD0" + channelnum;

        // Any one of the three names being present is enough for a match.
        if (peripheralSource.containsPeripheral(TAUB0name) || peripheralSource.containsPeripheral(TAUB1name)
                || peripheralSource.containsPeripheral(TAUD0name)) {
            return true;
        }
        return false;
    }


    /**
     * Choice rests on a substring test of the parent's id: any id containing TAUB gets the
     * multipwm slave setting id, and every other id gets the TAUD slave id.
     */
    protected String getSettingId() {
    	 String taudslaveid =  "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.taud.slave.ip1";
        if (this.getParent().getId().contains("TAUB")) {
            return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.slave.ip1";
        } else {
            return taudslaveid;
        }
    }

    /**
     * Always replaces the Level0 placeholder with the Level0 channel; the Level1 placeholder is
     * also replaced only when the Level1 channel parses to a number above zero, and a non-numeric
     * Level1 channel makes Integer.parseInt throw NumberFormatException.
     */
    protected String parseChannel(String string) {
        if (Integer.parseInt(this.getChannel(ChannelLevel.Level1)) > 0) {
            return string.replace(ChannelLevel.Level0.subSequence(),
                    getChannel(ChannelLevel.Level0)).replace(
                    ChannelLevel.Level1.subSequence(),
                    getChannel(ChannelLevel.Level1));
        }

        return string.replace(ChannelLevel.Level0.subSequence(),
                getChannel(ChannelLevel.Level0));
    }

}
