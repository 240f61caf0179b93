/*
 * Configures the RX113 timer component for code generation: it names the unit after its level-0
 * channel, builds peripheral, pin, tag, option and interrupt bindings, and registers three C
 * templates. The count mode decides between 8-bit and 16-bit handling. It is read from the
 * filter's CountMode option in initializePeripherals and through getMode() as is8Bit elsewhere. In
 * 16-bit mode the next channel is claimed as a second peripheral, the counter-clock input pin
 * moves to the partner channel, and compare-match values widen to four hex digits. OVI, CMIA and
 * CMIB interrupts point at a priority option whose sixteen levels become tags in
 * addRX113PrirotyTag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.TMRPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1.InterruptComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1b.AbstractIP1BTMR;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx113.ui.RX113TMRCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx64m.RX64MTMRFilter;

import java.util.Locale;

public class RX113TMR extends AbstractIP1BTMR {

    /**
     * Every template path in initializeCode is built by appending a file name to this folder, so
     * it must keep its trailing slash.
     */
    protected String templateFolder="resource/template/RX113/";
    
    /**
     * Selection values of the priority option, paired by index with tagPriority: entry i of one
     * matches entry i of the other.
     */
    protected static final String[] valuesPriority = new String[] { "Level0","Level1","Level2","Level3","Level4","Level5",
                                            "Level6","Level7","Level8","Level9","Level10","Level11","Level12","Level13","Level14","Level15" };
    
	/**
	 * Tag values emitted for each priority level; the two-digit hex prefix is the level number, so
	 * index 10 gives _0A.
	 */
	protected String[] tagPriority = new String[] { 
            "_00_TMR_PRIORITY_LEVEL0", 
            "_01_TMR_PRIORITY_LEVEL1", 
            "_02_TMR_PRIORITY_LEVEL2", 
            "_03_TMR_PRIORITY_LEVEL3",
            "_04_TMR_PRIORITY_LEVEL4", 
            "_05_TMR_PRIORITY_LEVEL5", 
            "_06_TMR_PRIORITY_LEVEL6", 
            "_07_TMR_PRIORITY_LEVEL7",
            "_08_TMR_PRIORITY_LEVEL8", 
            "_09_TMR_PRIORITY_LEVEL9", 
            "_0A_TMR_PRIORITY_LEVEL10", 
            "_0B_TMR_PRIORITY_LEVEL11",
            "_0C_TMR_PRIORITY_LEVEL12", 
            "_0D_TMR_PRIORITY_LEVEL13", 
            "_0E_TMR_PRIORITY_LEVEL14", 
            "_0F_TMR_PRIORITY_LEVEL15"
            };
    
    /**
     * The id, name and type are identical, so channel "2" yields "TMR2" for all three.
     */
    public String getId()
    {
        return "TMR" + this.getChannel(ChannelLevel.Level0);
    }
    
    public String getName()
    {
        return "TMR" + this.getChannel(ChannelLevel.Level0);
    }

    public String getType()
    {
        return "TMR" + this.getChannel(ChannelLevel.Level0);
    }
    
    @Override
    protected AbstractCompositeSource initializeComposite() {
         return new RX113TMRCompositeSource(this); 
    }

	/**
	 * The returned id names the rx64m binding set, so RX113 reuses those bindings.
	 */
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1.rx64m";
	}
	
	@Override
	protected AllocatablePeripheralSource initializePeripherals()
    {
        // The partner channel of a 16-bit pair is the next number, so channel "0" gives 1 and
        // TMR1. A non-numeric channel makes parseInt throw NumberFormatException.
        int secChan = Integer.parseInt(this.getChannel(ChannelLevel.Level0))+ 1;
       
        // The context filter must be an RX64MTMRFilter or this cast throws; RX113TMRContext
        // creates exactly that type.
        RX64MTMRFilter tf = (RX64MTMRFilter) getAllocator().getContext().getFilter();
        for(FilterOption fo : tf.getOptions()){
        	// The first CountMode option sets mode; if none is found, mode keeps whatever value it
        	// had before.
        	if(fo.getId().equals("CountMode")){
        		mode = fo.getSelection().getId();
        		break;
        	}
        }
		
		// Superclass bindings are built first, and the partner channel is only appended to them.
		AllocatablePeripheralSource peripheralSource = super.initializePeripherals();
		// when user select the 16bit mode , the secChan will be used.
		if(mode.equals("16bitMode")){
		    // Initializes TMR{secChan}
		    PeripheralBinding tmrSec = new PeripheralBinding();
		    tmrSec.setId("TMR" + secChan); 
		    tmrSec.setPeripheralId("TMR" + secChan);
		    // The partner is not shared, so it is held exclusively by this component while the
		    // pair runs as one 16-bit counter.
		    tmrSec.setShare(false);
		    TrueCondition tmrSecCon = new TrueCondition();
		    tmrSec.setCondition(tmrSecCon);
		    peripheralSource.addBinding(tmrSec);
		}
		
		return peripheralSource;
    }

	@Override
	 protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		// getMode() is called before is8Bit is read, as in the other methods that branch on it.
		getMode();
		// Mode-specific tags are kept only when they match the current mode and are otherwise
		// dropped silently; every other tag is handled by the superclass.
		if(binding.getId().equals("16bitMode")){
			if(!is8Bit){
				tagSource.addBinding(binding);
			}
		}else if(binding.getId().equals("8bitMode")){
			if(is8Bit){
				tagSource.addBinding(binding);
			}
		}else{
			super.initializeTag(tagSource, binding);	
		}
    }
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
	    String chanNo = this.getChannel(ChannelLevel.Level0);
	    // getMode() must run before is8Bit is tested so that the pin mapping follows the current
	    // count mode.
	    getMode();
		// In 8-bit mode both helpers run, but each reacts to different channel numbers, so at most
		// one renames the binding.
		if(is8Bit){
			initializePinforlChannel01(binding, chanNo);
			initializePinforlChannel23(binding, chanNo);	
		}else{
			initializePinfor16bitChannel02(binding, chanNo);
		}	
		
		// The binding, renamed or not, is always passed on to the superclass, which handles the
		// pin source.
		super.initializePin(pinSource,binding);
	}
	
	/**
	 * Renames the generic channel-0 pin bindings to channel 0 or 1 names; any other channel or
	 * binding id leaves the binding unchanged.
	 */
	private void initializePinforlChannel01(PinBinding binding,String chanNo) {
		if("0".equals(chanNo)){
			if("PinTMO0".equals(binding.getId())){
				binding.setName("TMO0");
				binding.setFunctionId("TMO0");
			}
			if("PinTMCI0".equals(binding.getId())){
				binding.setName("TMCI0");
				binding.setFunctionId("TMCI0");
			}
			if("PinTMRI0".equals(binding.getId())){
				binding.setName("TMRI0");
				binding.setFunctionId("TMRI0");
			}
		}else if("1".equals(chanNo)){
			if("PinTMO0".equals(binding.getId())){
				binding.setName("TMO1");
				binding.setFunctionId("TMO1");
			}
			if("PinTMCI0".equals(binding.getId())){
				binding.setName("TMCI1");
				binding.setFunctionId("TMCI1");
			}
			if("PinTMRI0".equals(binding.getId())){
				binding.setName("TMRI1");
				binding.setFunctionId("TMRI1");
			}
		}
	}
	
	/**
	 * Same renaming as initializePinforlChannel01, for channels 2 and 3.
	 */
	private void initializePinforlChannel23(PinBinding binding,String chanNo) {
		if("2".equals(chanNo)){
			if("PinTMO0".equals(binding.getId())){
				binding.setName("TMO2");
				binding.setFunctionId("TMO2");
			}
			if("PinTMCI0".equals(binding.getId())){
				binding.setName("TMCI2");
				binding.setFunctionId("TMCI2");
			}
			if("PinTMRI0".equals(binding.getId())){
				binding.setName("TMRI2");
				binding.setFunctionId("TMRI2");
			}
		}else if("3".equals(chanNo)){
			if("PinTMO0".equals(binding.getId())){
				binding.setName("TMO3");
				binding.setFunctionId("TMO3");
			}
			if("PinTMCI0".equals(binding.getId())){
				binding.setName("TMCI3");
				binding.setFunctionId("TMCI3");
			}
			if("PinTMRI0".equals(binding.getId())){
				binding.setName("TMRI3");
				binding.setFunctionId("TMRI3");
			}
		}
	}
	
	/**
	 * In 16-bit mode only channels 0 and 2 lead a pair. Output and reset pins keep the leading
	 * channel, but the clock input comes from the partner: channel 0 takes TMCI1 and channel 2
	 * takes TMCI3. Channels 1 and 3 are left unchanged.
	 */
	private void initializePinfor16bitChannel02(PinBinding binding,String chanNo) {
		
			if("0".equals(chanNo)){
				if("PinTMO0".equals(binding.getId())){
					binding.setName("TMO0");
					binding.setFunctionId("TMO0");
				}
				if("PinTMCI0".equals(binding.getId())){
					binding.setName("TMCI1");
					binding.setFunctionId("TMCI1");
				}
				if("PinTMRI0".equals(binding.getId())){
					binding.setName("TMRI0");
					binding.setFunctionId("TMRI0");
				}
			}else if("2".equals(chanNo)){
				if("PinTMO0".equals(binding.getId())){
					binding.setName("TMO2");
					binding.setFunctionId("TMO2");
				}
				if("PinTMCI0".equals(binding.getId())){
					binding.setName("TMCI3");
					binding.setFunctionId("TMCI3");
				}
				if("PinTMRI0".equals(binding.getId())){
					binding.setName("TMRI2");
					binding.setFunctionId("TMRI2");
				}
			}
	}
	
	
	/**
	 * Writes compare-match A as uppercase hex, two digits in 8-bit mode and four in 16-bit mode:
	 * 200 becomes "C8" or "00C8". The width is a minimum, so larger values print more digits.
	 * Locale.ENGLISH keeps the output in ASCII digits.
	 */
	protected void refreshDynamicATag(IAllocatableTagSource tags, IAllocatableOptionSource options){
		TagBinding compareMatchATag =  (TagBinding)tags.getTag("BindingMatchAValue");
		IDynamicItem item = (IDynamicItem) options.getOption("CompareMatchAValue").getSelection();
        long value = item.getValue();
        String compareAregValue=null;
        if(is8Bit){
        	compareAregValue = String.format(Locale.ENGLISH,"%02X",value);
		}else{
			compareAregValue = String.format(Locale.ENGLISH,"%04X",value);
		}
        compareMatchATag.setValue(compareAregValue);
        
	}
	
	
	/**
	 * Same formatting as refreshDynamicATag, for compare-match B.
	 */
	protected void refreshDynamicBTag(IAllocatableTagSource tags, IAllocatableOptionSource options){
		TagBinding compareMatchBTag =  (TagBinding)tags.getTag("BindingMatchBValue");
		IDynamicItem item = (IDynamicItem) options.getOption("CompareMatchBValue").getSelection();
        long value = item.getValue();
        String compareBregValue=null;
        if(is8Bit){
			compareBregValue  = String.format(Locale.ENGLISH,"%02X",value);
		}else{
			compareBregValue  = String.format(Locale.ENGLISH,"%04X",value);
		}
        compareMatchBTag.setValue(compareBregValue);
	}
	
	protected void initializeCode(AllocatableCodeSource codeSource)
    {
        /* Get tag source */
        IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
        /* Get option source */
        IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
        // getMode() runs before the two refreshes so that the hex width matches the current count
        // mode when the templates are generated.
        getMode();
		refreshDynamicATag(tags,options);
		refreshDynamicBTag(tags,options);
		ICode code;
        // Header, body and user files are added in this order, each from its own template in
        // templateFolder.
        code = new ConfigurationCHeadCode(this);
        code.setTempleate(TMRPlugin.getEntry(templateFolder + "tmr.h"));
        codeSource.addCode(code);
    
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(TMRPlugin.getEntry(templateFolder + "tmr.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(TMRPlugin.getEntry(templateFolder + "tmr_user.c"));
        codeSource.addCode(code);
    }
    
    
    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding)
    {
    	// These three interrupts get the priority option whose id matches the prefix of the tags
    	// built in addRX113PrirotyTag. Every binding, changed or not, is then added.
    	if("OVI".equals(binding.getId())||"CMIB".equals(binding.getId())||"CMIA".equals(binding.getId())){
    		binding.setInterruptPriority(new InterruptPriority("130InterruptOption"));
    	}
    	interruptSource.addBinding(binding);
    }
    
	@Override
    protected void initializeOption(Option option)
    {
        super.initializeOption(option);
        maskOpt(option);
    }
    
    /**
     * Hides the S12ADEnable, TCORAOption, TCORBOption and TCNTOption options after the superclass
     * has set them up; all other options keep their state.
     */
    protected void maskOpt(Option option) {
        if (option.getId().equals("S12ADEnable")) {
            option.setMasked(true);
        }
        if (option.getId().equals("TCORAOption") || option.getId().equals("TCORBOption")
            || option.getId().equals("TCNTOption")) {
            option.setMasked(true);
        }
    }
    
    @Override
	protected AllocatableTagSource initializeTags() {
		// Priority tags are added after the superclass tags, so both sets end up in one source.
		AllocatableTagSource tagSource = super.initializeTags();
		addRX113PrirotyTag(tagSource);
		return tagSource;
	}
	
	/**
	 * Builds one tag per priority level, ids "130InterruptOption0" to "130InterruptOption15", all
	 * keyed RX113PRIORITY. Each is conditioned on its matching level, so i=10 pairs "Level10" with
	 * "_0A_TMR_PRIORITY_LEVEL10". The loop is bounded by tagPriority but also indexes
	 * valuesPriority, so both arrays must keep equal length.
	 */
	protected void addRX113PrirotyTag(AllocatableTagSource tagSource){
    	for(int i=0;i<tagPriority.length;i++ ){
			TagBinding tag = new TagBinding();
			tag.setId("130InterruptOption"+i);
			tag.setKey("RX113PRIORITY");
			tag.setValue(tagPriority[i]);
			InterruptComplexCondition cond = new InterruptComplexCondition();
			cond.initialize(valuesPriority[i]);
			tag.setCondition(cond);				
			tagSource.addBinding(tag);
    	}
	}
	
	
}
