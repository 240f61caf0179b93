/*
 * Produces the read-only actual value shown for a slave's normal-phase duty time.
 * registerCalculateTriggers registers the peers' channel selectors, prescaler, counting clock,
 * operation and baud options. It also registers the interval, duty, dead-time and output options
 * of every MASTER and SLAVE child numbered 0 to 15. calculateInput rebinds fields to the master,
 * slave2 and slave3 channels picked in the selectors. calculateActualInput converts the entered
 * times to counts through AbstractCalculator and computes the slave2 register value, then turns
 * the resulting normal-phase count back into a time and formats it with a unit name and, when a
 * dtoutput selection has the id dtoutan, a slave channel label.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class NormalPhaseCalculator extends AbstractItemValueCalculator{
    
   
    /**
     * The counting clock socket; its value is passed to AbstractCalculator and is also the divisor
     * when counts are converted back to time.
     */
    private IInputSocket inputClock;
    
    
    private IOption opmasterchannel;
    private IOption opsalve2channel;
    private IOption opsalve3channel;
  
    
    private IDynamicItem interval;
    private IOption clockDivision;
    
    private IOption intervalUnit ;
      
   
    /**
     * Channel numbers as text, read from the selectors in calculateInput; they name the MASTER and
     * SLAVE children and label the result.
     */
    private String masterchannel;
    private String salve2channel;
    private String salve3channel;
    
 
    /**
     * The duty value item of the slave2 channel; its text is the normal-phase time being
     * converted.
     */
    private IDynamicItem optextduty;
    private IOption opnpunit;
      
    private IDynamicItem opdtime;
    private IOption dtUnit;
    
    
    private IOption clockCK;
    
    /**
     * Refreshed by checkBuadValueEnable to the parsed baud value or 1; it is 0 only while no baud
     * item has been read.
     */
    private int buadvalue = 0;
    
    private IDynamicItem itembaudvalue;
  
    /**
     * salveoutput and salvedtoutput are only assigned and registered in the trigger loop; the
     * formatter reads the salve2 and salve3 options bound in calculateInput.
     */
    private IOption salveoutput;
    
    private IOption salvedtoutput;
   
    private IOption salve2output;
   
    private IOption salve2dtoutput;
    
    private IOption salve3output;
    
    private IOption salve3dtoutput;
    
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        // Unlike DutyvalueCalculator, options and MASTER/SLAVE children are looked up on the
        // peers' own allocatable, not on its parent.
        IAllocatableOptionSource sourceparent = getItem().getOption().getPeers();
        opmasterchannel = sourceparent.getOption("masterchannelsel");
        opsalve2channel = sourceparent.getOption("slavechannelsel");
        opsalve3channel = sourceparent.getOption("slave3channelsel");
        registerCalculateTrigger(opmasterchannel);
        registerCalculateTrigger(opsalve2channel);
        registerCalculateTrigger(opsalve3channel);
   
        clockDivision=sourceparent.getOption("Prescaler");
        registerCalculateTrigger(clockDivision);
        inputClock = sourceparent.getInputSocket("CountingClock");
        registerCalculateTrigger(inputClock);

        // This local shadows the field, so the field keeps the Prescaler option while the local
        // only registers the master channel selector a second time.
        IOption clockDivision = sourceparent.getOption("masterchannelsel");
        registerCalculateTrigger(clockDivision);
        IInputSocket inputClockclock = sourceparent.getInputSocket("CountingClock");
        registerCalculateTrigger(inputClockclock);
         clockCK = sourceparent.getOption("Operation");
        registerCalculateTrigger(clockCK);
    
        // Without a Bauevalue option, itembaudvalue stays null and checkBuadValueEnable returns
        // false.
        IOption clockbaud= sourceparent.getOption("Bauevalue");
        
        if(clockbaud!=null) {
            itembaudvalue = (IDynamicItem) clockbaud.getItem("Bauevalue");
            registerCalculateTrigger(itembaudvalue);
        }
        
        // All channels 0 to 15 are probed so that edits to any existing child retrigger the
        // calculation. Each hit overwrites interval, opdtime and the other shared fields, leaving
        // them on the last child found until calculateInput rebinds them.
        for(int i=0;i<=15;i++) {
            
            if (sourceparent.getAllocatable().containsChild("MASTER"+ i)) {
                
                Allocatable cmd = sourceparent.getAllocatable().getChild("MASTER"+ i);
                IAllocatableOptionSource ap = cmd.getAdapter(IAllocatableOptionSource.class).getAllocatable().getAdapter(IAllocatableOptionSource.class);

                interval = (IDynamicItem) ap.getOption("IntervalValue").getItem("IntervalValue");
                intervalUnit = ap.getOption("IntervalUnit");
                registerCalculateTrigger(interval);
                registerCalculateTrigger(intervalUnit);

            }
                    
            
            if (sourceparent.getAllocatable().containsChild("SLAVE"+ i)) {
                Allocatable slaveac = sourceparent.getAllocatable().getChild("SLAVE"+ i);
                IAllocatableOptionSource op = slaveac.getAdapter(IAllocatableOptionSource.class).getAllocatable().getAdapter(IAllocatableOptionSource.class);

                
                // dutyvalue, npvalueUnit, dtvalue and dtvalueUnit are optional per slave and are
                // skipped when absent; salveoutput and dtoutput are registered without a check.
                if(op.getOption("dutyvalue")!=null) {
                    optextduty = (IDynamicItem) op.getOption("dutyvalue").getItem("dutyvalue");
                    registerCalculateTrigger(optextduty);
                }
                
                opnpunit = op.getOption("npvalueUnit");
           if(opnpunit!=null) {
                registerCalculateTrigger(opnpunit);
           }
                    
                if(op.getOption("dtvalue")!=null) {
                    opdtime = (IDynamicItem) op.getOption("dtvalue").getItem("dtvalue");
                    registerCalculateTrigger(opdtime);
                }         
                
                dtUnit = op.getOption("dtvalueUnit");
                if(dtUnit!=null) {
                registerCalculateTrigger(dtUnit);
                }
                
                salveoutput = op.getOption("salveoutput");
                registerCalculateTrigger(salveoutput);
                
                salvedtoutput = op.getOption("dtoutput");
                registerCalculateTrigger(salvedtoutput);
            }
        }


        
        
    }

    @Override
    protected void calculateInput() {
        
        
       
        // salve2output, salve2dtoutput, salve3output and salve3dtoutput are assigned only in this
        // method, so calculateActualInput depends on it having run first.
        masterchannel = opmasterchannel.getSelection().getInput();
        salve2channel = opsalve2channel.getSelection().getInput();
        salve3channel = opsalve3channel.getSelection().getInput();
    

        
            Allocatable cmd = getItem().getOption().getPeers().getAllocatable().getChild("MASTER"+ masterchannel);
            IAllocatableOptionSource ap = cmd.getAdapter(IAllocatableOptionSource.class).getAllocatable().getAdapter(IAllocatableOptionSource.class);

            interval = (IDynamicItem) ap.getOption("IntervalValue").getItem("IntervalValue");
            intervalUnit = ap.getOption("IntervalUnit");
            
      
        
            // The slave2 channel supplies the duty time, its unit and the output options used for
            // the label.
            Allocatable  slave2ac = getItem().getOption().getPeers().getAllocatable().getChild("SLAVE" + salve2channel);
           
            IAllocatableOptionSource op2 = slave2ac.getAdapter(IAllocatableOptionSource.class).getAllocatable().getAdapter(IAllocatableOptionSource.class);
            
            optextduty = (IDynamicItem) op2.getOption("dutyvalue").getItem("dutyvalue");
            
        
            opnpunit = op2.getOption("npvalueUnit");
            
            salve2output = op2.getOption("salveoutput");
            
            salve2dtoutput = op2.getOption("dtoutput");
            
            
            // The slave3 channel supplies the dead time and its unit, plus its own output options.
            Allocatable slave3ac = getItem().getOption().getPeers().getAllocatable().getChild("SLAVE" + salve3channel) ;
            IAllocatableOptionSource op3 = slave3ac.getAdapter(IAllocatableOptionSource.class).getAllocatable().getAdapter(IAllocatableOptionSource.class);
            
            opdtime = (IDynamicItem) op3.getOption("dtvalue").getItem("dtvalue");
           
            dtUnit = op3.getOption("dtvalueUnit");

            salve3output = op3.getOption("salveoutput");
            
            salve3dtoutput = op3.getOption("dtoutput");
            
            
        
        
    }

    /**
     * Sets no register value; this item only shows an actual value.
     */
    @Override
    protected void calculateRegisterValue() {
     
        
        
    }

    @Override
    protected void calculateActualInput() {
       
            // Any exception while reading or parsing one of the three inputs replaces that input
            // with 65535.
            double doublemasterInput;
            try {
                doublemasterInput = parseDoubleInput(interval.getInput());
            } catch (Exception e) {
                doublemasterInput = 65535;
            }
         
            double doubleslave2Input;
            try {
                doubleslave2Input = parseDoubleInput(optextduty.getInput());
            } catch (Exception e) {
                doubleslave2Input = 65535;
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
           
            
            // Non-numeric prescaler text throws NumberFormatException out of this method.
            double devide = Double.parseDouble(clockDivision.getSelection().getInput());
            
            
            // unit is fixed at 1,000,000 whatever unit the user picked, which matches the us item
            // name appended to the result and the 3 decimal places chosen in actualInputToString.
            double unit = 1000.0*1000.0;
                 
          
            double clock = (double) inputClock.getValue();
            
            
            // checkBuadValueEnable() runs before buadvalue is read in each argument list, so each
            // call passes the freshly parsed baud value.
            int masterregValue =AbstractCalculator. getregvalue(doublemasterInput, masterunit, clockDivision,inputClock, clockCK,checkBuadValueEnable(),buadvalue);
           
            double normalphaseregValue = AbstractCalculator.getnormalphasevalue(doubleslave2Input, slave2unit, clockDivision,inputClock, clockCK,checkBuadValueEnable(),buadvalue);
          
            int slave3regValue = AbstractCalculator.getregvalue(doubleslave3Input, slave3unit, clockDivision,inputClock, clockCK,checkBuadValueEnable(),buadvalue);
          
           
            int regmax= 65535;
            int regmin= 0;
            // Only normal + (slave3 + 1) is halved, and adding 0.5 rounds half up. Example: master
            // 999, normal 500 and slave3 99 give 1000 − 300 + 0.5 = 700.5, so the value is 700.
            int slave2regValue = (int) (masterregValue +1- (normalphaseregValue + (slave3regValue+1)) / 2.0+0.5);
          
            // The value is clamped into the range 0 to 65535.
            slave2regValue=slave2regValue>regmax?regmax:slave2regValue;
            slave2regValue=slave2regValue>regmin?slave2regValue:regmin;
            double actualInput; 
    
            // The normal-phase count is rebuilt as 2 × (master + 1 − slave2) − (slave3 + 1) and
            // converted to time as × division × unit / clock, with an extra × buadvalue under CK3.
            // Example: 2 × (1000 − 700) − 100 = 500 counts, the normal count put in, and at clock
            // 80,000,000 with division 1 this gives 500 × 1,000,000 / 80,000,000 = 6.25.
            if(clockCK.isActive("CK3")&&checkBuadValueEnable()) {
                actualInput= (((masterregValue +1- slave2regValue)*2 - (slave3regValue+1)))*devide*unit*buadvalue/clock;  
            }else {
                actualInput=(((masterregValue +1- slave2regValue)*2 - (slave3regValue+1)))*devide*unit/clock; 
            }
            
            setActualInput(actualInputToString(actualInput,unit));
       
    }
   /**
    * Formats the value with 6 decimals when unit is 1000, 3 when it is 1,000,000 and 0 otherwise;
    * the only caller passes 1,000,000, so 3 decimals are used.
    */
   private String actualInputToString(Double actualInput, Double unit) {
    
        int scale =0;
        if( unit== 1000.0) {
              scale =6; 
        }else  if( unit== 1000.0*1000.0) {
            scale =3; 
        }
        // The label names the slave whose dtoutput selection has the id dtoutan. Slave3 is checked
        // after slave2 and replaces its label when both match, and when neither matches the label
        // stays null.
        String normaluchannel = null ;
        if("dtoutan".equals(salve2dtoutput.getSelection().getId())){
           
            // With outputah selected, the selection's name is used; otherwise the name of the
            // outputal item is used.
            if("outputah".equals(salve2output.getSelection().getId())) {
                normaluchannel = Messages.tabslave.replace("#n", salve2channel)+":"+salve2output.getSelection().getName();
            }else {
                normaluchannel = Messages.tabslave.replace("#n", salve2channel)+":"+salve2output.getItem("outputal").getName();
            }
        }
        if("dtoutan".equals(salve3dtoutput.getSelection().getId())){
            
            
            if("outputah".equals(salve3output.getSelection().getId())) {
                normaluchannel = Messages.tabslave.replace("#n", salve3channel)+":"+salve3output.getSelection().getName();
            }else {
                normaluchannel = Messages.tabslave.replace("#n", salve3channel)+":"+salve3output.getItem("outputal").getName();
            }
        }
       
        
     // Example: 6.25 becomes "6.250", followed by the name of the interval unit's us item and,
     // when a label exists, " (" + label + ")".
     return doubleToString(actualInput,RoundingMode.HALF_UP, scale)+ intervalUnit.getItem("us").getName()+ (normaluchannel == null ? "" : " ("+normaluchannel + ")");
   
        
    }
    
    
    /**
     * Unlike DutyvalueCalculator, this returns true whenever the baud item exists. Unparsable text
     * or zero sets buadvalue to 1 but still enables it.
     */
    private boolean checkBuadValueEnable() {
        // A missing item returns false and leaves buadvalue unchanged.
        if(itembaudvalue==null) {
            return false;
        }
        String stringInput = itembaudvalue.getInput().trim();
         
        try {
         buadvalue = parseIntInput(stringInput);
            if(buadvalue==0) {
                buadvalue=1;
            }
        } catch (Exception e) {
            buadvalue=1;
        }
        return true;
    }
  
}
