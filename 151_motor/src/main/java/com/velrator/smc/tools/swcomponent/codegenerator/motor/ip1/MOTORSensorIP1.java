/*
 * Parent settings node for the motor sensors. Initialization adds hall and encoder children.
 * setSensorTags later switches each child's tags off and back on according to the sensor type
 * chosen in the parent's TabNum option. The magnet children would come from addMagnet and
 * addAnMagnet, which do nothing here, so setSensorTags checks them for null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui.MOTORSensorCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class MOTORSensorIP1 extends EditorGeneratedAllcatable {

    /**
     * Child nodes whose tags setSensorTags toggles. hallIrq and childEncoder are set in
     * initialize; the two magnet fields are assigned only where addMagnet or addAnMagnet set them.
     */
    protected MOTORHallSensorIP1 hallIrq;

    protected MOTOREncoderSensorIP1 childEncoder;

    protected MOTORMagnetDiSensorIP1 childMagnet;

    protected MOTORMagnetAnaSensorIP childAnMagnet;

    /**
     * Overridden with an empty body, so this node does no per-option setup.
     */
    @Override
    protected void initializeOption(Option option) {
    }

    /**
     * Replaces the Level1 channel sequence in the string with this node's Level1 channel.
     */
    protected String parseChannel(String string) {
        return string.replace(ChannelLevel.Level1.subSequence(), getChannel(ChannelLevel.Level1));
    }

    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.motor.sensor.ip1";
    }

    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.motor.sensor.binding.ip1";
    }

    public String getName() {
        return "Sensor Settings";
    }

    @Override
    public String getType() {
        return "Sensor Settings";
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return new MOTORSensorCompositeSource(this);
    }

    public String getId() {
        return "Sensor Settings";
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        // The base initialization runs before any child is added.
        super.initialize(parent, allocator);
        //add children sensor widget, hall, encoder, magnet and an magnet
        addIRQChild();
        addEncoder();
        addMagnet();
        addAnMagnet();
    }

    @Override
    protected AllocatablePinSource initializePins() {
        AllocatablePinSource pinSource = super.initializePins();
        return pinSource;
    }

    protected void addEncoder() {
        childEncoder = new MOTOREncoderSensorIP1();
        this.addChild(childEncoder);
    }

    protected void addIRQChild() {
        hallIrq = new MOTORHallSensorIP1();
        this.addChild(hallIrq);
    }

    protected void addMagnet() {

    }

    protected void addAnMagnet() {

    }

    @Override
    protected AllocatableTagSource initializeTags() {
        AllocatableTagSource tagSource = super.initializeTags();

        return tagSource;
    }

    /**
     * Requires initialize to have run, because hallIrq and childEncoder are used without null
     * checks, and needs a parent whose option source holds TabNum. Each child is disabled first
     * and then enabled for the matching type. "EncoderAndHall" contains "Hall", so it turns on
     * both the hall IRQ tags and the encoder tags, while "MagnetSensorAnaOut" enables only the
     * analog magnet tags.
     */
    public void setSensorTags() {
        IAllocatableTagSource tags = this
                .getAdapter(IAllocatableTagSource.class);

        IAllocatableOptionSource optionSource = this
                .getParent().getAdapter(IAllocatableOptionSource.class);
        IOption sensorType = optionSource.getOption("TabNum");

        //set btn tag enable or disable 
        TagBinding sensorStatus = (TagBinding) tags.getTag("SensorEnableTag");
        // SensorEnableTag always takes the sensor type id as its value but is enabled only when
        // the id contains "Hall"; otherwise its enable state is left as it was.
        sensorStatus.setValue(sensorType.getSelection().getId());
        hallIrq.disableTags();

        if (sensorType.getSelection().getId().contains("Hall")) {
            sensorStatus.setEnable(true);
            hallIrq.addIRQTags();
        }
        childEncoder.disableTags();
        if (sensorType.getSelection().getId().equals("EncoderAndHall")) {
            childEncoder.addEncoderTags();
        }

        if (childMagnet != null) {
            childMagnet.disableTags();
            if (sensorType.getSelection().getId()
                    .equals("MagnetSensorDigiOut")) {
                childMagnet.addEncoderTags();
            }
        }
        if (childAnMagnet != null) {
            childAnMagnet.disableTags();
            if (sensorType.getSelection().getId().equals("MagnetSensorAnaOut")) {
                childAnMagnet.addAnaTags();
            }
        }
    }

}
