/*
 * Builds the plain motor component from a motor-setting child on channel "10", an A/D child of
 * type RX72M_MOTORAdIP1 on channel "30" and a sensor child. It also changes the sensor items of
 * matching options. Before code is emitted, it sets the parent's and the sensor child's tags and
 * registers three configuration outputs: a header, a body and a user source, each read from a
 * template entry.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx72m;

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

/**
 * Plain MOTOR
 */
public class RX72M_MOTORIP1 extends MOTORIP1 {
	
	// ---------------------------------------------
	// Override IParts
	// --------------------------------------------- 	 		
    /**
     * Initialize processing
     *
     * @param parent
     * @param allocator
     */
    @Override
    public void initialize( Allocatable parent, Allocator allocator ){    	    	    	
    	super.initialize( parent, allocator );
    	// Assigns childSensorSetting after the parent setup; setTags calls setSensorTags on that
    	// field, so initialize must run before setTags.
    	addSensorSetting();
    }    
    @Override
    protected void addMotorSetting() {
    	childMotorSetting = new RX72M_MOTORMotorIP1();
        // Channels are set as strings at Level1, so this child gets "10" and the A/D child gets
        // "30".
        childMotorSetting.setChannel( ChannelLevel.Level1, Integer.toString( 10 ) );
        addChild(childMotorSetting);
    } 
    @Override
    protected void addInterruptSetting() {
    	childAdSetting = new RX72M_MOTORAdIP1();
        childAdSetting.setChannel( ChannelLevel.Level1, Integer.toString( 30 ) );
        addChild( childAdSetting);
    }   
    @Override
    protected void addSensorSetting() {    
    	childSensorSetting = new RX72M_MotorSensorIP1();
    	addChild(childSensorSetting);
    }
    // ---------------------------------------------
  	// Override IAllocatable
  	// --------------------------------------------- 	        
  	@Override
  	protected void initializeOption(Option option){
  		super.initializeOption(option);  
  		// A substring test, so any option whose id contains "TabNum" gets HallSensor masked and
  		// MagnetSensorDigiOut enabled. The change is applied after the parent's own initialization
  		// of the option.
  		if (option.getId().contains("TabNum")){
  			option.getItem("HallSensor").setMasked( true );
  			option.getItem("MagnetSensorDigiOut").setEnabled( true );	
  		}
  	}  	
	@Override
    protected void setTags( ) {       		     
        super.setTags();  
        // The sensor child's tags are set after the parent's tags, once per setTags call.
        childSensorSetting.setSensorTags();
    }
	
	//---------------------------------------------
	// Override IAllocatable 
	//---------------------------------------------  	
	@Override
	protected void  initializeCode( AllocatableCodeSource codeSource ) {
	    // Tags are set before any code object is created or registered. Each output gets its own
	    // template before it is added to codeSource.
	    setTags();
	    // Header template shared with RX24T, source templates shared with RX66T.
	    ICode code = new ConfigurationCHeadCode(this);
	    code.setTempleate(Utils.getEntry("resource/template/RX24T/motor.h"));    
	    codeSource.addCode(code);
	    code = new ConfigurationCBodyCode(this);
	    code.setTempleate(Utils.getEntry("resource/template/RX66T/motor.c"));   
	    codeSource.addCode(code); 
	    code = new ConfigurationCUserCode(this);
	    code.setTempleate(Utils.getEntry("resource/template/RX66T/motor_user.c"));   
	    codeSource.addCode(code);
	} 
	
	
}
