/*
 * Computes the register value for a slave's duty item in a master/slave PWM setting with dead
 * time, and sets bounds on the time the user may enter for it. registerCalculateTriggers finds the
 * parent allocatable's options and every MASTER and SLAVE child numbered 0 to 15, and registers
 * them as recalculation triggers. calculateInput then rebinds the interval and dead-time fields to
 * the channels chosen in the master and slave3 selectors and derives the input's minimum and
 * maximum. calculateRegisterValue turns the master interval, this item's input and the dead time
 * into counts through AbstractCalculator and combines them into one 16-bit register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class DutyvalueCalculator extends AbstractItemValueCalculator {

    private IInputSocket inputClockclock;
    private IOption clockDivision;
    private IOption clockCK;
    private IDynamicItem itembaudvalue;
    /**
     * Refreshed by every checkBuadValueEnable call and read by the calls that follow it; it stays
     * 0 while no Bauevalue item exists.
     */
    private int buadvalue = 0;
    private IOption opmasterchannel;
 
    private IOption opsalve3channel;
    /**
     * Until calculateInput runs, interval, intervalUnit, opdtime and dtUnit hold whichever MASTER
     * or SLAVE child the trigger loop visited last, not the selected channel.
     */
    private IDynamicItem interval;
    private IDynamicItem opdtime;

    private String masterchannel;
  
    private String salve3channel;

    private IOption intervalUnit;
    private IOption dtUnit;

    private IOption opnpunit;
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        // Options come from the parent of the peers' allocatable, where the channel selectors and
        // the MASTER/SLAVE children live; only the npvalueUnit option below is read from the peers
        // themselves.
        IAllocatableOptionSource sourceparent = getItem().getOption().getPeers().getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
        clockDivision = sourceparent.getOption("Prescaler");
        registerCalculateTrigger(clockDivision);
        opmasterchannel = sourceparent.getOption("masterchannelsel");
        opsalve3channel = sourceparent.getOption("slave3channelsel");
        inputClockclock = sourceparent.getInputSocket("CountingClock");
        registerCalculateTrigger(inputClockclock);
        IInputSocket inputClockclocks = sourceparent.getInputSocket("slaveClock");
        registerCalculateTrigger(inputClockclocks);
        IOption channelnumsel = sourceparent.getOption("masterchannelsel");
        registerCalculateTrigger(channelnumsel);
        registerCalculateTrigger(opsalve3channel);
        clockCK = sourceparent.getOption("Operation");
        registerCalculateTrigger(clockCK);

       
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        opnpunit = source.getOption("npvalueUnit");
        registerCalculateTrigger(opnpunit);
        IOption clockbaud = sourceparent.getOption("Bauevalue");

        // The baud option is optional; without it itembaudvalue stays null and
        // checkBuadValueEnable reports false.
        if (clockbaud != null) {
            itembaudvalue = (IDynamicItem) clockbaud.getItem("Bauevalue");
            registerCalculateTrigger(itembaudvalue);
        }
        // Channels 0 to 15 are probed by name so that an edit in any existing master or slave
        // retriggers the calculation, whichever channel is selected; each hit overwrites the
        // shared fields.
        for (int i = 0; i <= 15; i++) {

            if (sourceparent.getAllocatable().containsChild("MASTER" + i)) {
                Allocatable master = sourceparent.getAllocatable().getChild("MASTER" + i);
                IAllocatableOptionSource masterop = ((master.getAdapter(IAllocatableOptionSource.class))
                        .getAllocatable().getAdapter(IAllocatableOptionSource.class));
                interval = (IDynamicItem) masterop.getOption("IntervalValue").getItem("IntervalValue");
                registerCalculateTrigger(interval);
                intervalUnit = masterop.getOption("IntervalUnit");
                registerCalculateTrigger(intervalUnit);

            } 
          

            if (sourceparent.getAllocatable().containsChild("SLAVE" + i)) {
               
                Allocatable slave2 = sourceparent.getAllocatable().getChild("SLAVE" + i);
               
                IAllocatableOptionSource slave2op = ((slave2.getAdapter(IAllocatableOptionSource.class))
                        .getAllocatable().getAdapter(IAllocatableOptionSource.class));

                // A slave without a dtvalue or dtvalueUnit option is left out of the triggers for
                // that option instead of failing.
                if(slave2op.getOption("dtvalue")!=null) {
                    opdtime = (IDynamicItem) slave2op.getOption("dtvalue").getItem("dtvalue");
                    registerCalculateTrigger(opdtime);
                }
                dtUnit = slave2op.getOption("dtvalueUnit");
                
                if(dtUnit!=null) {
                registerCalculateTrigger(dtUnit);
                }

            } 
           
        }

    }

    @Override
    protected void calculateRegisterValue() {
        double doublemasterInput;
        try {
            // Any exception while reading or parsing the interval replaces it with 65535, the same
            // value as the register maximum used below.
            doublemasterInput = parseDoubleInput(interval.getInput());
        } catch (Exception e) {
            doublemasterInput = 65535;
        }

        double doubleslave3Input;
        try {
            doubleslave3Input = parseDoubleInput(opdtime.getInput());
        } catch (Exception e) {
            doubleslave3Input = 65535;
        }

       
        
        double masterunit = AbstractCalculator.getMasterUnit(intervalUnit);
        double slave2unit = AbstractCalculator.getslave2Unit(opnpunit);
        double slave3unit = AbstractCalculator.getslave3Unit(dtUnit);

        // checkBuadValueEnable() comes before buadvalue in each argument list; Java evaluates
        // arguments left to right, so the freshly parsed baud value is what gets passed.
        int masterregValue = AbstractCalculator.getregvalue(doublemasterInput, masterunit, clockDivision,inputClockclock, clockCK,checkBuadValueEnable(),buadvalue);

      
        double normalphaseregValue = AbstractCalculator.getnormalphasevalue(getInput(), slave2unit, clockDivision,inputClockclock, clockCK,checkBuadValueEnable(),buadvalue);

        int slave3regValue = AbstractCalculator.getregvalue(doubleslave3Input, slave3unit, clockDivision,inputClockclock, clockCK,checkBuadValueEnable(),buadvalue);

      
        int regmax= 65535;
        int regmin= 0;
        // Only the sum normal + (slave3 + 1) is halved, and adding 0.5 before the int cast rounds
        // non-negative results half up. Example: master 999, normal 500 and slave3 99 give 1000 −
        // 600 / 2.0 + 0.5 = 700.5, which is stored as 700.
        int registerValue = (int) ((masterregValue+1) -  (normalphaseregValue + (slave3regValue + 1)) / 2.0+0.5);

        // The value is clamped into the range 0 to 65535, so a negative result becomes 0.
        registerValue = registerValue > regmax ? regmax : registerValue;
        registerValue = registerValue > regmin ? registerValue : regmin;
      
        setRegisterValue(registerValue);

    }

    /**
     * Sets no actual-value text for this item.
     */
    @Override
    protected void calculateActualInput() {
    
       
    }

    @Override
    protected void calculateInput() {
        // The selector inputs are channel numbers as text, appended to MASTER and SLAVE to find
        // the chosen children.
        masterchannel = opmasterchannel.getSelection().getInput();
       
        salve3channel = opsalve3channel.getSelection().getInput();

        IAllocatableOptionSource sourceparent = getItem().getOption().getPeers().getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
        Allocatable master = sourceparent.getAllocatable().getChild("MASTER" + masterchannel);
        IAllocatableOptionSource masterop = (master.getAdapter(IAllocatableOptionSource.class).getAllocatable()
                .getAdapter(IAllocatableOptionSource.class));
        interval = (IDynamicItem) masterop.getOption("IntervalValue").getItem("IntervalValue");
        intervalUnit = masterop.getOption("IntervalUnit");
        Allocatable  slave2 = sourceparent.getAllocatable().getChild("SLAVE" + salve3channel);
          

          IAllocatableOptionSource slave2op = ((slave2.getAdapter(IAllocatableOptionSource.class))
                  .getAllocatable().getAdapter(IAllocatableOptionSource.class));
          opdtime = (IDynamicItem) slave2op.getOption("dtvalue").getItem("dtvalue");
          dtUnit = slave2op.getOption("dtvalueUnit");
       

        IItem item = getItem();

        // The prescaler division is parsed from the selection's text; a non-numeric selection
        // throws NumberFormatException out of this method.
        double devide = Double.parseDouble(clockDivision.getSelection().getInput());

        double unit = AbstractCalculator.getslave2Unit(opnpunit);

        double clock = (double) inputClockclock.getValue();
        double doublemasterInput;
        try {
            doublemasterInput = parseDoubleInput(interval.getInput());
        } catch (Exception e) {
            doublemasterInput = 65535;
        }
       
        double masterunit = getMasterUnit();
        
        // The master count plus one becomes the tick count for the upper bound.
        long regValue = AbstractCalculator.getregvalue(doublemasterInput, masterunit, clockDivision,inputClockclock, clockCK,checkBuadValueEnable(),buadvalue) + 1;

        double doubleMax;
        double doubleMin;
        // The minimum is the duration of one count and the maximum is the duration of regValue
        // counts, both scaled by unit; CK3 with a valid baud value also multiplies by buadvalue.
        // Example without baud: clock 80,000,000, division 1, unit 1,000,000 and regValue 1000
        // give a minimum of 0.0125 and a maximum of 12.5.
        if (clockCK.isActive("CK3") && checkBuadValueEnable()) {

            doubleMin = 1.0 / ((clock / devide ) /buadvalue / unit);
            doubleMax = regValue * devide * unit * buadvalue / clock;

        } else {
            doubleMax = regValue * devide * unit / clock;
            doubleMin = 1.0 / ((clock / devide ) / unit);
        }
        // A maximum below the minimum is raised to equal it, so the range is never inverted.
        doubleMax = doubleMax < doubleMin ? doubleMin : doubleMax;
        int fractionDigits = 0;

        // The number of decimal places follows the selected unit: 6 for ms, 3 for us and 0
        // otherwise.
        if (opnpunit.isActive("ms")) {
            
            fractionDigits = 6;
        } else if (opnpunit.isActive("us")) {
            
            fractionDigits = 3;
        }

        // The upper bound is passed with rounding DOWN and the lower bound with rounding UP.
        calculateDoubleInput(item.getInput(), doubleMax, RoundingMode.DOWN, doubleMin, RoundingMode.UP, fractionDigits);
    }

    /**
     * Returns a factor for the interval unit: 1000 for ms, 1,000,000 for us, 1,000,000,000 for ns,
     * and 1000 when none of these is active.
     */
    private double getMasterUnit() {
        double unit = 1000.0;
        if (intervalUnit.isActive("ms")) {
            unit = 1000.0;
        } else if (intervalUnit.isActive("us")) {
            unit = 1000.0 * 1000.0;
        } else if (intervalUnit.isActive("ns")) {
            unit = 1000.0 * 1000.0 * 1000.0;
        }
        return unit;
    }
  
    /**
     * Returns true only when the Bauevalue item exists and its trimmed text parses to a non-zero
     * integer, which is left in buadvalue. Zero or unparsable text resets buadvalue to 1 and
     * returns false, and a missing item returns false without touching buadvalue.
     */
    private boolean checkBuadValueEnable() {
        if (itembaudvalue == null) {
            return false;
        }
        String stringInput = itembaudvalue.getInput().trim();

        try {
            buadvalue = parseIntInput(stringInput);
            if(buadvalue==0) {
                buadvalue=1;
                return false;
            }
        } catch (Exception e) {
            buadvalue = 1;
            return false;
        }

        return true;
    }
}
