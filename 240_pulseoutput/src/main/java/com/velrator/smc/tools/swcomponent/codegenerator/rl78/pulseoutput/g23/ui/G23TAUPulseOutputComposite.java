/*
 * Trims the G23 pulse output settings page by disposing the widgets that do not apply to the
 * current unit, Level1 channel and pin count, then lets PulseOutputComposite build the rest. The
 * input source widgets survive only for unit 0 with channel 0. Which slave buttons remain depends
 * on the unit, the pin count and the channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.ui.PulseOutputComposite;

import org.eclipse.swt.widgets.Composite;

public class G23TAUPulseOutputComposite extends PulseOutputComposite {
    
    public G23TAUPulseOutputComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeUI() {
        // Unit "0" with channel "0" keeps lblInput, cmbInput and lblSet. Unit "0" with any other
        // channel, and every other unit, disposes them.
        if ("0".equals(getAllocatable().getAllocator().getChannelLevel0())) {
            if (!"0".equals(getAllocatable().getAllocator().getChannelLevel1())) {
                lblInput.dispose();
                cmbInput.dispose();
                lblSet.dispose();
            }
        } else {
            lblInput.dispose();
            cmbInput.dispose();
            lblSet.dispose();
        }
        
        // For unit "1" with a pin count other than 128, btslave4 to btslave7 are always disposed,
        // and channel "2" also drops btslave1 and btslave2. Unit 1 at 128 pins and all other units
        // go through disposeckslave.
        if(getAllocatable().getChannel(ChannelLevel.Level0).equals("1")){
           if(pincount == 128){
               disposeckslave();
           }else{
               if(getAllocatable().getChannel(ChannelLevel.Level1).equals("2")){
                   btslave1.dispose();
                   btslave2.dispose();
               }
               btslave4.dispose();
               btslave5.dispose();
               btslave6.dispose();
               btslave7.dispose();
               
           }
        }else{
            disposeckslave();
        }
        
        
       // Disposal happens before the base setup runs, so super.initializeUI sees these widgets
       // already disposed.
       super.initializeUI();
       
   }
   
   /**
    * Disposes the slave buttons numbered up to the Level1 channel: "2" drops 1 and 2, "4" drops 1
    * to 4, and "6" drops 1 to 6. Any other channel disposes none.
    */
   private void disposeckslave(){
       if(getAllocatable().getChannel(ChannelLevel.Level1).equals("2")){
           btslave1.dispose();
           btslave2.dispose();
       }else{
           if(getAllocatable().getChannel(ChannelLevel.Level1).equals("4")){
               btslave1.dispose();
               btslave2.dispose();
               btslave3.dispose();
               btslave4.dispose();
           }else{
               if(getAllocatable().getChannel(ChannelLevel.Level1).equals("6")){
                   btslave1.dispose();
                   btslave2.dispose();
                   btslave3.dispose();
                   btslave4.dispose();
                   btslave5.dispose();
                   btslave6.dispose();
               }
           }
       }
   }
}
