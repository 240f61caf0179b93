/*
 * Adds interrupt handler names as globals for the generated configuration C code, chosen by the
 * active mode. TransMode adds the transmit-end handler, and RecvMode adds the receive-error
 * handler only when ERI is enabled. BothMode adds the transmit-end handler plus the receive-error
 * one under the same condition, and any other mode adds nothing.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx660;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.SCIConfigurationCBodyCode;

import java.util.Collection;

public class RX660RSCIConfigurationCBodyCode extends SCIConfigurationCBodyCode {

    public RX660RSCIConfigurationCBodyCode(
            final Allocatable allocatable) {
        super(allocatable);
        // Overrides the inherited key with the RSCI variant once the superclass constructor has
        // run.
        grpAL0IntKey = "GroupAL0_RSCI";
    }

    @Override
    protected void addGlobalTags(Collection<Global> globles,
            String activeMode, String channel,
            String namespace, String type) {

        // Mode names are compared ignoring case. Keys join the type, the channel and a suffix, and
        // values wrap the configuration name. For example, type "SCI", channel "11" and name
        // "Config_SCI11" give "SCI11_TEI_ISR" mapped to "r_Config_SCI11_transmitend_interrupt".
        if ("TransMode".equalsIgnoreCase(activeMode)) {
            //TEI interrupt
            String key = type + channel + "_TEI_ISR";
            String value = "r_" + getAllocatable().getConfiguration().getName()
                    + "_transmitend_interrupt";
            globles.add(new Global(namespace, key, value));

        } else if ("RecvMode".equalsIgnoreCase(activeMode) && isERIEnabled()) {
            //ERI interrupt
            String key = type + channel + "_ERI_ISR";
            String value = "r_" + getAllocatable().getConfiguration().getName()
                    + "_receiveerror_interrupt";
            globles.add(new Global(namespace, key, value));

        } else if ("BothMode".equalsIgnoreCase(activeMode)) {
            //TEI interrupt
            String key = type + channel + "_TEI_ISR";
            String value = "r_" + getAllocatable().getConfiguration().getName()
                    + "_transmitend_interrupt";
            globles.add(new Global(namespace, key, value));

            if (isERIEnabled()) {
                //ERI interrupt
                key = type + channel + "_ERI_ISR";
                value = "r_" + getAllocatable().getConfiguration().getName()
                        + "_receiveerror_interrupt";
                globles.add(new Global(namespace, key, value));
            }
        }
    }
}
