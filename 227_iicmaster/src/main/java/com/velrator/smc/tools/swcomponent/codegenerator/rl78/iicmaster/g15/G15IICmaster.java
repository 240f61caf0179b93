/*
 * Binds a G15 IIC master allocatable to the generator by mapping its Level0 and Level1 channel
 * strings to a SAU unit and channel. It uses these values to name the peripheral, fill tag
 * templates, and resolve "#m" in interrupt function ids and syn keys. The peripheral, interrupt
 * and syn overrides adjust their binding before delegating to the superclass. The tag and code
 * overrides call the superclass first and then patch or extend the source. Three code objects are
 * registered, each from an RL78G15 template.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.IICmasterUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g15.ui.G15IICCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.AbstractIICmaster;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

/**
 * 绑定模型类
 */
public class G15IICmaster extends AbstractIICmaster{
	
	@Override
	protected AbstractCompositeSource initializeComposite(){
		return  new G15IICCompositeSource(this);
	}
	
	@Override
	protected void initializePeripheral(AllocatablePeripheralSource peripheralSource, PeripheralBinding binding){		
		// Level0 "1" or "3" raises the Level1 channel by 2, and the unit is Level0/2. For example,
		// Level0 "3" with Level1 "1" gives unit 1, channel 3 and peripheral id "SAU13".
		int sauChannel = Integer.parseInt(getChannel(ChannelLevel.Level1));
		if("1".equals(getChannel(ChannelLevel.Level0)) || "3".equals(getChannel(ChannelLevel.Level0))){
			sauChannel+=2;			
		}
		int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0))/2;  
		binding.setPeripheralId("SAU"+sauUnit+String.valueOf(sauChannel));
		
		super.initializePeripheral(peripheralSource, binding);
	}
	
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource){
		String unit = String.valueOf(Integer.parseInt(getChannel(ChannelLevel.Level0))/2);
		
		super.initializeTagSource(tagSource);

		String chan;
		// Here every Level0 value other than "0" or "2" adds 2. For example, Level0 "1" with
		// Level1 "0" gives chan "2" and unit "0".
		if("0".equals(getChannel(ChannelLevel.Level0)) || "2".equals(getChannel(ChannelLevel.Level0))){
			chan = getChannel(ChannelLevel.Level1);
		}else{
			chan = String.valueOf(2+Integer.parseInt(getChannel(ChannelLevel.Level1)));
		}
		
		tagSource.getTag("sauChannel").setValue(chan);
		tagSource.getTag("sauUnit").setValue(unit);
		
		TagBinding tag;
		// In each of these tags, "#k" is replaced by the channel and "xxx" by 2^chan as four hex
		// digits, so chan 3 gives "0008". replace leaves a value without placeholders unchanged.
		tag = tagSource.getTag("transferEnable");
		tag.setValue(tag.getValue().replace("#k", chan));
		tag.setValue(tag.getValue().replace("xxx",String.format(Locale.ENGLISH,"%04X",(int)Math.pow(2d,Integer.parseInt(chan)))));
		
		tag = tagSource.getTag("transferDisable");
		tag.setValue(tag.getValue().replace("#k", chan));
		tag.setValue(tag.getValue().replace("xxx",String.format(Locale.ENGLISH,"%04X",(int)Math.pow(2d,Integer.parseInt(chan)))));		
		
		tag = tagSource.getTag("outputEnable");
		tag.setValue(tag.getValue().replace("#k", chan));
		tag.setValue(tag.getValue().replace("xxx",String.format(Locale.ENGLISH,"%04X",(int)Math.pow(2d,Integer.parseInt(chan)))));
		
		tag = tagSource.getTag("dataOutput1");
		tag.setValue(tag.getValue().replace("#k", chan));
		tag.setValue(tag.getValue().replace("xxx",String.format(Locale.ENGLISH,"%04X",(int)Math.pow(2d,Integer.parseInt(chan)))));
		
		tag = tagSource.getTag("clockOutput1");
		tag.setValue(tag.getValue().replace("#k", chan));
		// The clock-output bit is shifted a further 8 bits, so chan 3 gives 8<<8 = "0800".
		tag.setValue(tag.getValue().replace("xxx",String.format(Locale.ENGLISH,"%04X",(int)Math.pow(2d,Integer.parseInt(chan))<<8)));
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource){
		// Adds the header, body and user code in that order after the superclass codes, each with
		// its template entry from the bundle.
		super.initializeCode(codeSource);

		ICode code;
		
		code = new G15IICConfigCHeadCode(this);
		code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78G15/iic.h"));
		codeSource.addCode(code);

		code = new G15IICConfigCBodyCode(this);
		code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78G15/iic.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78G15/iic_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding){
		int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0))/2;
		// Resolves "#m" to the unit before delegating, so the superclass receives the final
		// function id. For example, Level0 "2" gives "1".
		binding.setFunctionId(binding.getFunctionId().replace("#m", String.valueOf(sauUnit)));
		super.initializeInt(interruptSource, binding);
	}
	
	@Override
	protected void initializeSyn(AllocatableSynSource synSource, SynBinding synBinding){
		int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0))/2;
		// Applies the same "#m" substitution to the syn key before the superclass sees it.
		synBinding.setKey(synBinding.getKey().replace("#m", String.valueOf(sauUnit)));
		super.initializeSyn(synSource, synBinding);
	}
	
	/**
	 * This setting id differs from the binding id below by its extra "ip1" segment.
	 */
	protected String getSettingId(){
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.g15";
	}

	protected String getBindingId(){
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g15";
	}
}
