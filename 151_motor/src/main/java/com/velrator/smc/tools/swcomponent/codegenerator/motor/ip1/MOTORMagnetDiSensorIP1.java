/*
 * Defines the digital-output magnet sensor as an encoder sensor under its own ids, settings and
 * composite. It reuses the encoder's tag handling, reads the pin count on initialization, and
 * after the encoder tags are added rewrites the EncoderType tag to "Magnet".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui.MOTORMagnetSensorCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.util.Utils;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class MOTORMagnetDiSensorIP1 extends MOTOREncoderSensorIP1 {

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        // pinCount is inherited and is read from the allocator after the base initialization.
        pinCount = Utils.getPinCountInformation(allocator);
       
    }

    @Override
    public String getId() {
        return "MotorMagnet";
    }

    @Override
    public String getName() {
        return "MotorMagnet";
    }
    @Override
    public String getType() {
        return "MotorMagnet";
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new MOTORMagnetSensorCompositeSource(this);
    }

    @Override
    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.motor.sensor.magnet.ip1";
    }

    @Override
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.motor.sensor.magnet.binding.ip1";
    }

    // ============================ override methods:  tags ============================ //

    @Override
    protected void addEncoderTags() {
        // The base call must run first so that its EncoderType value gets replaced. getTag must
        // find EncoderType, since the result is used without a null check.
        super.addEncoderTags();
        IAllocatableTagSource tags = this
                .getAdapter(IAllocatableTagSource.class);
        TagBinding EncoderType = (TagBinding) tags.getTag("EncoderType");
        EncoderType.setValue("Magnet");
    }
 
}
