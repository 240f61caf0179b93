/*
 * Replaces the inherited magnet step so the RX24U sensor creates a MOTORMagnetDiSensorIP1, stores
 * it in childMagnet and adds it as a child.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORMagnetDiSensorIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORSensorIP1;

public class RX24U_MotorSensorIP1 extends MOTORSensorIP1
{
    
    @Override
    protected void addMagnet()
    {
        childMagnet = new MOTORMagnetDiSensorIP1();
        this.addChild(childMagnet);
    }
}
