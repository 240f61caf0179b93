/*
 * The RX72M sensor IP1 component, which supplies RX72M-specific Hall IRQ, encoder and magnet
 * children. Each child is stored in its field and registered through addChild.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORSensorIP1;

public class RX72M_MotorSensorIP1 extends MOTORSensorIP1{
    
    protected void addIRQChild(){
        this.hallIrq = new RX72M_MotorSensorHall();
        addChild(this.hallIrq);

    }

    protected void addEncoder(){
        this.childEncoder = new RX72M_MotorSensorEncoder();
        addChild(this.childEncoder);
    }

    protected void addMagnet(){
        this.childMagnet = new RX72M_MotorMagnetDiSensor();
        addChild(this.childMagnet);

    }
    
}
