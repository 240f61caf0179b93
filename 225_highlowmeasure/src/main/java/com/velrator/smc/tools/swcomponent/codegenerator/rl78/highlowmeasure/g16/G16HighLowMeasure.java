/*
 * Describes a high/low measurement component for the G16 family. It names itself after its two
 * channel levels, supplies its own setting and binding ids, and builds the G16 settings panel. It
 * registers header, body and user C files from G16 templates after the base class's code.
 * Channel-specific rules are applied during option and pin setup: CK2/CK3, the input source and a
 * TImn pin condition depend on the Level1 channel, and channel 1 gets a renamed noise filter
 * option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.HighLowMeasureUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g16.ui.G16HighLowCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip3.AbstractHighLowMeasure;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class G16HighLowMeasure extends AbstractHighLowMeasure {

	@Override
	protected String getSettingId() {
		return  "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip3.g16";
	}
	protected String getBindingId() {
		return  "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g16";
	}
	public String getId() {
		// The id and the name are the same string: Level0 "0" with Level1 "3" gives "TAU03".
		return "TAU"+getChannel(ChannelLevel.Level0)+getChannel(ChannelLevel.Level1);
	}
	public String getName() {
		return "TAU"+getChannel(ChannelLevel.Level0)+getChannel(ChannelLevel.Level1);
	}
	/**
	 * 初始化复合UI
	 * 
	 * @return ICompositeSource
	 */
	protected ICompositeSource initializeComposite() {
		return new G16HighLowCompositeSource(this);
	} // initializeComposite
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
	     // On every channel except 1, the TImn binding gets a TrueCondition. Every binding is then
	     // added, whether or not it has a condition.
	     int channel = Integer.parseInt(getChannel(ChannelLevel.Level1));
        //如果不是ch1，TImn引脚加上条件
        if (1 != channel && binding.getId().equals("TImn")) 
        {
        	binding.setCondition(new TrueCondition());
        }     
 
        pinSource.addBinding(binding);
    } // initializePin

    @Override 
	protected void initializeCode(AllocatableCodeSource codeSource) {
		super.initializeCode(codeSource);
		// Each template is read from the bundle and attached before its code is added to the
		// source.
		ICode code = new G16HLMConfigurationCHeadCode(this);
		code.setTempleate(HighLowMeasureUtility.getBundle().getEntry("resource/template/RL78G16/tau.h"));
		codeSource.addCode(code);
			// 新建代码文件 tau.c
		code = new G16HLMConfigurationCBodyCode(this);
		code.setTempleate(HighLowMeasureUtility.getBundle().getEntry("resource/template/RL78G16/tau.c"));
		codeSource.addCode(code);
        // 新建用户代码文件
        code = new ConfigurationCUserCode(this);
        code.setTempleate(HighLowMeasureUtility.getBundle().getEntry("resource/template/RL78G16/tau_user.c"));
        codeSource.addCode(code);
	}
	
	 
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		int channel = Integer.parseInt(getChannel(ChannelLevel.Level1));
		
		// Only channels 1 and 3 keep CK2 and CK3 selectable; channel 2, for example, masks both.
		if ((1 != channel) && (3 != channel)) {
			optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
			optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
		}
        adjustInputSrcOptSrc(optionSource,channel);
        modifyEnableNoise(optionSource);
    } // initializeOptionSource
	

    /**
     * 修改输入源显示内容
     * 
     * @param optionSource
     *            AllocatableOptionSource
     */
    private void adjustInputSrcOptSrc(
            AllocatableOptionSource optionSource,int channel) {
        // The input source option stays visible only on channels 1 and 5.
        if ((1 != channel) && (5 != channel)) {
            optionSource.getOption("InputSource").setMasked(true);
        }
       
    } // adjustInputSrcOptSrc
    
	  private void modifyEnableNoise(AllocatableOptionSource optionSource) {
	        Option optEnableNoise = optionSource.getAnyOption("NoiseFilter");
	        // When no NoiseFilter option is found, the method returns and leaves the option names
	        // unchanged.
	        if(null == optEnableNoise){
	        	return;
	        }
	        String channel = this.getChannel(ChannelLevel.Level1);
	        if("1".equals(channel)){
	        	String name = optEnableNoise.getName();
	        	// For channel 1, every "TI01" in the option name becomes "TI01/RxD0".
	        	optEnableNoise.setName(name.replace("TI0"+channel, "TI0"+channel+"/RxD0"));
	        }
	    } // modifyEnableNoise
	
  
}
