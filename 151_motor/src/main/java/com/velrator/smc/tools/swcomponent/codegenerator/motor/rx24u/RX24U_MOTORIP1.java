/*
 * Builds the RX24U variant of the motor configuration tree. Initialization adds motor and AD
 * children with fixed channel numbers, plus a sensor child. Options get device-specific masking,
 * and code generation attaches header, body and user-code templates after tags are set. setTags
 * depends on the sensor child, which only initialize creates, so initialize must have run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.util.Utils;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX24U_MOTORIP1 extends MOTORIP1
{

    @Override
    public void initialize(Allocatable parent, Allocator allocator)
    {
        // The base initialization runs first, so the sensor child is added after whatever children
        // the base initialization adds.
        super.initialize(parent, allocator);
        
        //create MotorSensorIP1 allocatable
        addSensorSetting();
    }
    
    @Override
    protected void addMotorSetting()
    {
        //create motor allocatable
        childMotorSetting = new RX24U_MOTORMotorIP1();
        // Integer.toString(10) yields "10", the same text the subclasses write as a literal.
        childMotorSetting.setChannel(ChannelLevel.Level1, Integer.toString(10));
        addChild(childMotorSetting);
    }
    
    @Override
    protected void addInterruptSetting()
    {
        //create ad allocatable
        childAdSetting = new RX24U_MOTORAdIP1();
        // The AD child sits on channel "30", apart from the motor child's "10".
        childAdSetting.setChannel(ChannelLevel.Level1, Integer.toString(30));
        addChild(childAdSetting);
    }
    
    @Override
    protected void initializeOption(Option option)
    {
        super.initializeOption(option);
        // These changes run after the base setup, so for any option whose id contains "TabNum"
        // they take precedence over what the base set.
        if (option.getId().contains("TabNum"))
        {
            option.getItem("HallSensor").setMasked(true);
            option.getItem("MagnetSensorDigiOut").setEnabled(true);
        }

    }

    @Override
    protected void setTags()
    {
        super.setTags();
        
        // Sensor tags are set after the base tags. childSensorSetting is assigned only in
        // addSensorSetting.
        childSensorSetting.setSensorTags();
    }
    
    @Override
    protected void addSensorSetting()
    {
        //create MotorSensorIP1 allocatable
        childSensorSetting = new RX24U_MotorSensorIP1();
        addChild(childSensorSetting);
    }
    
    @Override 
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        // Tags are set before any template is attached. The three templates are then added in
        // head, body, user order and are taken from the RX24T template folder.
        setTags();
        ICode code;
        code = new ConfigurationCHeadCode(this);
        code.setTempleate(Utils.getEntry("resource/template/RX24T/motor.h"));
        codeSource.addCode(code);
        
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(Utils.getEntry("resource/template/RX24T/motor.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(Utils.getEntry("resource/template/RX24T/motor_user.c"));
        codeSource.addCode(code);
        
    }
    
}
