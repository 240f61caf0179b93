package com.velrator.smc.swc.cg.rx.port.rx26t;

import com.velrator.smc.swc.cg.rx.port.rx26t.ui.RX26TPortCheckCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OptionRefCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.PortnCheckbox2;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Represents a node on the Port component tree representing the
 * configuraitons for a given port channel. Provides mechanisms to record
 * configuration settings, store data, manage user interface elements and a
 * method to retrieve the SFR tag binding array of the configuration, which will
 * be used by the code generator to modify the registries based on user
 * choices.
 * 
 */
public class RX26TPortCheck extends PortnCheckbox2
{
    /**
     * portBitPOHSR store all ports and po*hsr registration bits.
     */
    protected Map<String, Integer> portBitPOHSR = new HashMap<String, Integer>();

    public RX26TPortCheck()
    {
        // Maps a port channel to its bit in the PnHLD value. Every channel reaching
        // initializeTagSource must be a key here, otherwise unboxing the null result throws. "N"
        // shares bit 7 with port 7.
        this.portBitPOHSR.put("0", 0);
        this.portBitPOHSR.put("1", 1);
        this.portBitPOHSR.put("2", 2);
        this.portBitPOHSR.put("3", 3);
        this.portBitPOHSR.put("4", 4);
        this.portBitPOHSR.put("5", 5);
        this.portBitPOHSR.put("6", 6);
        this.portBitPOHSR.put("7", 7);
        this.portBitPOHSR.put("8", 8);
        this.portBitPOHSR.put("9", 9);
        this.portBitPOHSR.put("A", 10);
        this.portBitPOHSR.put("B", 11);
        this.portBitPOHSR.put("D", 13);
        this.portBitPOHSR.put("E", 14);
        this.portBitPOHSR.put("N", 7);
    }

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new RX26TPortCheckCompositeSource(this);
    }

    @Override
    protected String getSettingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.portcheck.rx26t";
    }

    protected void initializeTagSource(AllocatableTagSource tagsource)
    {

        String portChan = this.getChannel(ChannelLevel.Level1);
        // String.replace swaps every "n", so channel "B" gives "PBHLD".
        String level1 = "PnHLD".replace("n", portChan);

        // Example: port A is bit 10, which gives 1024 and the value "_0400_PAHLD_RETAINED".
        int tempCode = (int) Math.pow(2, portBitPOHSR.get(portChan));

        String retainedcode = "_" + String.format(Locale.ENGLISH, "%04X", tempCode) + "_" + level1 + "_RETAINED";
        // The retained value applies only while PortnOutHold is set to Enable.
        tagsource.addBinding(Constants.createTag(level1, level1, retainedcode, new OptionRefCondition(
                "PortnOutHold", "Enable")));

    }

}
