/*
 * Configures one low-voltage detection channel for the RX23W by building on RX231LVD: it supplies
 * the RX23W UI source, the voltage level choices, the LVDnLVL tags and the generated code
 * templates. Which parts apply depends on the inherited channo string. Channel "0" receives only
 * its three level items. Channel "1" receives ten level items and matching tags. Several inherited
 * hooks are overridden as no-ops, and code is produced for every channel except "0".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx23w;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.LVDPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx231.RX231LVD;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx231.RX231LVDConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx23w.ui.RX23WLVDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX23WLVD extends RX231LVD{

    /**
     * Option item ids for channel 0. Entry i pairs with entry i of voltLvlRX23WChan0Text, so both
     * arrays need the same length and order.
     */
    private String[] voltLvlRX23WChan0 = new String[] { 
    		"lvd_282",
    		"lvd_251",
    		"lvd_190"};



    private String[] voltLvlRX23WChan0Text = new String[] { 
            Messages.item282,
            Messages.item251,
            Messages.item190 };

    /**
     * Option item ids for channel 1, paired by index with voltLvlRX23WChan1Text and
     * tagLvlRX23WChan1. A shorter partner array would make the loops below throw
     * ArrayIndexOutOfBoundsException.
     */
    private String[] voltLvlRX23WChan1 = new String[] { 
    		"lvd_310",
    		"lvd_300",
    		"lvd_290",
    		"lvd_279",
    		"lvd_268",
    		"lvd_258",
    		"lvd_248",
    		"lvd_220",
    		"lvd_196",
    		"lvd_186"};



    private String[] voltLvlRX23WChan1Text = new String[] { 
            Messages.item310,
            Messages.item300,
            Messages.item290,
            Messages.item279,
            Messages.item268,
            Messages.item258,
            Messages.item248,
            Messages.item220,
            Messages.item196,
            Messages.item186 };

    /**
     * LVDnLVL tag values for the channel 1 voltage levels
     */
    private String[] tagLvlRX23WChan1 = new String[] { 
    		"_04_LVD_LVD1LVL_3_10",
    		"_05_LVD_LVD1LVL_3_00",
    		"_06_LVD_LVD1LVL_2_90",
    		"_07_LVD_LVD1LVL_2_79",
    		"_08_LVD_LVD1LVL_2_68",
    		"_09_LVD_LVD1LVL_2_58",
    		"_0A_LVD_LVD1LVL_2_48",
    		"_0B_LVD_LVD1LVL_2_20",
    		"_0C_LVD_LVD1LVL_1_96",
    		"_0D_LVD_LVD1LVL_1_86"};

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX23WLVDCompositeSource(this);
    }
    /**
     * Only the binding whose id is "LVD" gets a function id, formed by appending the value
     * returned for ChannelLevel.Level0 to "LVD_LVD". Every binding, renamed or not, is then added
     * to the source.
     */
    protected void initializeInt(AllocatableInterruptSource interruptSource,
			InterruptBinding binding) {
    	if ("LVD".equals(binding.getId())) {
			binding.setFunctionId("LVD_LVD"+ getChannel(ChannelLevel.Level0));
		}
		interruptSource.addBinding(binding);

	}

    /**
     * Left empty, so no monitoring voltage option is added for this device.
     */
    @Override
    protected void addMonitVoltSetOption(AllocatableOptionSource optionSource){
    }
    
    /**
     * Add voltage level items for channel 0
     * 
     * @param option
     */
    @Override
    protected void addLVD0VoltItems(Option option) {
        // Items are added only when this instance is channel "0". For any other channel the option
        // is left as it was passed in.
        if("0".equals(channo)){
	        for (int i = 0; i < voltLvlRX23WChan0.length; i++) {
	            StaticItem item = new StaticItem();
	            item.setId(voltLvlRX23WChan0[i]);
	            item.setName(voltLvlRX23WChan0Text[i]);
	            item.setEnabled(true);
	            // add item
	            option.addValue(item);
	        }
	        // set default value
	        option.setDefaultSelection("lvd_190");
	        option.setSelection("lvd_190");
        }
    }
    
    
    /**
     * Add voltage level items for channel 1
     * 
     * @param option
     */
    @Override
    protected void addLVD12VoltItems(Option option) {
        if("1".equals(channo)){
	        for (int i = 0; i < voltLvlRX23WChan1.length; i++) {
	            StaticItem item = new StaticItem();
	            item.setId(voltLvlRX23WChan1[i]);
	            item.setName(voltLvlRX23WChan1Text[i]);
	            item.setEnabled(true);
	            // add item
	            option.addValue(item);
	        }
	        // set default value
	        option.setDefaultSelection("lvd_279");
	        // lvd_279 is the fourth of the ten channel 1 ids, and both the default and the current
	        // selection start there.
	        option.setSelection("lvd_279");
        }
    }
    /**
     * Empty, so no LVD2 interrupt condition name is set here.
     */
    @Override
    protected void setLVD2IntCondName(Option option) {

    }

    /**
     * Set LVD2 Interrupt Condition Item's ShowContent. <br>
     * Not used.
     * 
     * @param option
     */
    @Override
    protected void setLVD2IntCondItemName(Option option) {

    }
    
    
    /**
     * Set LVD2 Item's ShowContent. <br>
     * Not used.
     * 
     * @param option
     */
    @Override
    protected void setLVD2NegName(Option option) {

    }

    
    /**
     * Monitoring source voltage tags are not used.
     */
    @Override
    protected void addMonitVoltSetTags(AllocatableTagSource tagSource){

    }
    
    
    @Override
    protected void addVoltLevelTags(AllocatableTagSource tagSource) {
        // For channel 1, one tag per level is bound under key LVDnLVL and applies only when the
        // LVD_VoltLvl selection equals that level. For example, selecting lvd_279 (index 3)
        // activates tag LVD_VoltLvl_lvd_279 with value _07_LVD_LVD1LVL_2_79. Other channels get no
        // level tags.
        if("1".equals(channo)){
	        for (int i = 0; i < voltLvlRX23WChan1.length; i++) {
	            TagBinding tagVolt = new TagBinding();
	            tagVolt.setId("LVD_VoltLvl" + "_" + voltLvlRX23WChan1[i]);
	            tagVolt.setKey("LVDnLVL");
	            tagVolt.setValue(tagLvlRX23WChan1[i]);
	            SelectionCondition cond = new SelectionCondition("LVD_VoltLvl", voltLvlRX23WChan1[i]);  
	            tagVolt.setCondition(cond);
	            // add tag
	            tagSource.addBinding(tagVolt);
	        }
        }
    }
    

    @Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
    	// Channel "0" generates no code at all. Every other channel refreshes the stable wait and
    	// delay tags through the inherited refreshStableTimeTagValue before the templates are
    	// added.
    	if(!"0".equals(channo)){
	    	IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
	        refreshStableTimeTagValue(tags,"LVD_STABLE_WAIT_VALUE",300.0);
	        refreshStableTimeTagValue(tags,"LVD_DELAY_TIME",2.0);
	        
			// Header, body and user files are added in this order, each reading its template from
			// the RX23W resource folder through LVDPlugin. The body reuses the RX231 body code
			// class.
			ICode code=new ConfigurationCHeadCode(this);
			code.setTempleate(LVDPlugin.getEntry("resource/template/RX23W/lvd.h"));
		    codeSource.addCode(code);
		    
			code=new RX231LVDConfigCBodyCode(this);
			code.setTempleate(LVDPlugin.getEntry("resource/template/RX23W/lvd.c"));
		    codeSource.addCode(code);

			code=new ConfigurationCUserCode(this);
			code.setTempleate(LVDPlugin.getEntry("resource/template/RX23W/lvd_user.c"));
	        codeSource.addCode(code);
    	}
    }
}
