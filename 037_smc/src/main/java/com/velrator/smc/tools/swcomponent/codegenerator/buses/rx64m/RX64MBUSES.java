/*
 * Adapts the RX65N bus component to the RX64M: it reuses the RX65N setting and binding ids but
 * emits code from RX64M templates and adds per-pin high-drive tags. initializeTags fills
 * outputMaps and registers Bus_HighDrive plus one BSCpin_ tag per map key. checkTagBindings clears
 * those tags, runs the inherited checks, then sets the tag again for each pin or port the bus
 * uses, and decides Bus_HighDrive. initializeCode calls checkTagBindings before adding code, and
 * that step relies on initializeTags having filled outputMaps; with an empty map nothing is reset
 * and every lookup yields null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.BUSESPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.BUSConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx64m.ui.RX64MBUSESCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n.RX65NBUSES;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;

import java.util.HashMap;
import java.util.Map;

public class RX64MBUSES extends RX65NBUSES {
	/**
	 * Keys are single pins such as P24 or whole ports such as PORT_D; each value is what the
	 * matching BSCpin_ tag receives when that pin or port is in use.
	 */
	private Map<String,String> outputMaps=new HashMap<String,String>();

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX64MBUSESCompositeSource(this);
	}

	@Override
	protected String getSettingId() {

		// The RX65N id is returned on purpose, so the RX64M shares the RX65N option definitions;
		// getBindingId does the same for bindings.
		return "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.rx65n";
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.rx65n";
	}

	@Override
	protected void updateADRHMError(){
		updateTagValue("ADRHM", "error_2M");
		// The final ADRHM value depends on pin count: exactly 100 gives error_2M_100, 121 to 159
		// gives error_2M_144, anything else error_2M; for example, a 144-pin package takes the
		// middle branch.
		if(getPlatform().getPinCount()==100){
			updateTagValue("ADRHM", "error_2M_100");
		}else if(getPlatform().getPinCount()>120&&getPlatform().getPinCount()<160){
			updateTagValue("ADRHM", "error_2M_144");
		}else{
			updateTagValue("ADRHM", "error_2M");
		}

	}
	@Override
	protected void addBusChildren() {
		// Creates nine children named 0 to 8; addSubItemsTags reads indices 0 to 7 through options
		// usecs0 to usecs7 and index 8 through usesdcs, so the count must match those keys.
		for ( int i = 0;i < 9;i++ ) {
			addChild(Integer.toString(i));
		}
	}
	@Override
	protected void checkA16toA23(){
		// getAllocatedStatus fills one slot per address line A16 to A23; null slots are skipped
		// below, and a false return leaves ADRHM and every pin tag untouched.
		String[] result=new String[8];
		boolean itemChecked=getAllocatedStatus(result);
		if(!itemChecked){
			return;
		}
		/*
		 *     Candidate pin maps for A16-A23
		 */
		int option=-1;
		String[] option0={"PC0","PC1","PC2","PC3","PC4","PC5","PC6","PC7"};
		String[] option1={"PC0","PC1","P71","P72","P74","PC5","PC6","PC7"};
		String[] option2={"P90","P91","P92","P93","P94","P95","P96","P97"};

		// Only the first non-null slot decides: if it equals the option2 pin at that index and
		// checkRestPin accepts the remaining slots, option becomes 2; a match whose rest fails
		// leaves option at -1; any other pin is handed to checkforOption0and1. For example, P90
		// through P97 in order gives 2, while PC0 in the first slot is settled by
		// checkforOption0and1.
		for(int i=0;i<=7;i++){
			String allocated=result[i];
			if(allocated==null){
				continue;
			}
			if(allocated.equals(option2[i])&&checkRestPin(option2,result,i,true)){
				option=2;
				break;
			}
			if(allocated.equals(option2[i])){
				break;
			}
			else{
				option=checkforOption0and1(option0,option1,result,i);
				break;
			}
		}
		//========================
		//  Update ADRHM tag   ||
		//========================
		if(option==0){
			// Each recognised map writes its own ADRHM value; option -1 means no map matched and
			// falls through to updateADRHMError.
			updateTagValue("ADRHM", "_00_BSC_ADRHM_PC0_PC7");
		} 
		else if(option==1){
			updateTagValue("ADRHM", "_04_BSC_ADRHM_PC0_P7n_PC7");
		}
		else if(option==2){
			updateTagValue("ADRHM", "_02_BSC_ADRHM_P90_P97");
		}
		else  updateADRHMError();
		//===============================================
		//  Update the tags which allocated to P9X PB PC
		//===============================================
		if(option!=-1){
			// Only with a recognised map does each allocated A16 to A23 pin get its high-drive
			// value; pins such as P71, P72 or P74 have no key in outputMaps, so their lookup
			// yields null.
			for(int i=0;i<=7;i++){
				String allocated=result[i];
				if(allocated==null){
					continue;
				}
				String id="BSCpin_"+allocated;
				updateTagValue(id,outputMaps.get(allocated));
			}
		}
		else{
			return;
		}
	}
	/*
	 *  Add all the High drive states parameters to the tags
	 */
	@Override
	protected AllocatableTagSource initializeTags() {
		// The inherited tags are created first; the map is then filled so that the loop below can
		// register one BSCpin_ tag per key, each with a TrueCondition.
		AllocatableTagSource source = super.initializeTags();
		//===============================
		//  Add all of the temp tag map ||
		//===============================
		outputMaps.put("P24", "_10_P24_HIGHDRIVE_ENABLE");
		outputMaps.put("P25", "_20_P25_HIGHDRIVE_ENABLE");
		outputMaps.put("P26", "_40_P26_HIGHDRIVE_ENABLE");
		outputMaps.put("P27", "_80_P27_HIGHDRIVE_ENABLE");

		outputMaps.put("P50", "_01_P50_HIGHDRIVE_ENABLE");
		outputMaps.put("P51", "_02_P51_HIGHDRIVE_ENABLE");
		outputMaps.put("P52", "_04_P52_HIGHDRIVE_ENABLE");
		outputMaps.put("P53", "_08_P53_HIGHDRIVE_ENABLE");
		outputMaps.put("P54", "_10_P54_HIGHDRIVE_ENABLE");
		outputMaps.put("P55", "_20_P55_HIGHDRIVE_ENABLE");

		outputMaps.put("P90", "_01_P90_HIGHDRIVE_ENABLE");
		outputMaps.put("P91", "_02_P91_HIGHDRIVE_ENABLE");
		outputMaps.put("P92", "_04_P92_HIGHDRIVE_ENABLE");
		outputMaps.put("P93", "_08_P93_HIGHDRIVE_ENABLE");
		outputMaps.put("P94", "_10_P94_HIGHDRIVE_ENABLE");
		outputMaps.put("P95", "_20_P95_HIGHDRIVE_ENABLE");
		outputMaps.put("P96", "_40_P96_HIGHDRIVE_ENABLE");
		outputMaps.put("P97", "_80_P97_HIGHDRIVE_ENABLE");

		outputMaps.put("PB0", "_01_PB0_HIGHDRIVE_ENABLE");
		outputMaps.put("PB1", "_02_PB1_HIGHDRIVE_ENABLE");
		outputMaps.put("PB2", "_04_PB2_HIGHDRIVE_ENABLE");
		outputMaps.put("PB3", "_08_PB3_HIGHDRIVE_ENABLE");
		outputMaps.put("PB4", "_10_PB4_HIGHDRIVE_ENABLE");
		outputMaps.put("PB5", "_20_PB5_HIGHDRIVE_ENABLE");
		outputMaps.put("PB6", "_40_PB6_HIGHDRIVE_ENABLE");
		outputMaps.put("PB7", "_80_PB7_HIGHDRIVE_ENABLE");

		outputMaps.put("PC0", "_01_PC0_HIGHDRIVE_ENABLE");
		outputMaps.put("PC1", "_02_PC1_HIGHDRIVE_ENABLE");
		outputMaps.put("PC2", "_04_PC2_HIGHDRIVE_ENABLE");
		outputMaps.put("PC3", "_08_PC3_HIGHDRIVE_ENABLE");
		outputMaps.put("PC4", "_10_PC4_HIGHDRIVE_ENABLE");
		outputMaps.put("PC5", "_20_PC5_HIGHDRIVE_ENABLE");
		outputMaps.put("PC6", "_40_PC6_HIGHDRIVE_ENABLE");
		outputMaps.put("PC7", "_80_PC7_HIGHDRIVE_ENABLE");

		// Whole-port keys use the PORT_x form: checkTagBindings sets PORT_A, and addSubItemsTags
		// sets PORT_D, PORT_E, PORT_9 and PORT_G.
		outputMaps.put("PORT_9", "_FF_PORT9_HIGHDRIVE_ENABLE");
		outputMaps.put("PORT_A", "_FF_PORTA_HIGHDRIVE_ENABLE");
		outputMaps.put("PORT_D", "_FF_PORTD_HIGHDRIVE_ENABLE");
		outputMaps.put("PORT_E", "_FF_PORTE_HIGHDRIVE_ENABLE");
		outputMaps.put("PORT_G", "_FF_PORTG_HIGHDRIVE_ENABLE");

		//===========================
		//  Register these tags    ||
		//===========================
		addNewTag(source, "Bus_HighDrive", "Bus_HighDrive",null, new TrueCondition());
		for(Map.Entry<String,String> entry:outputMaps.entrySet()){
			addNewTag(source, "BSCpin_"+entry.getKey(),"BSCpin_"+entry.getKey(),null,	new TrueCondition());
		}
		return source;
	}
	@Override
	protected void checkTagBindings() {
		// tags is refreshed before use, and every BSCpin_ tag is cleared first so that a pin no
		// longer used loses its value; clearing before the inherited checks keeps any value those
		// checks set.
		tags = getAdapter(IAllocatableTagSource.class);
		//========================
		//  Reset all the tags   ||
		//========================
		for(Map.Entry<String,String> entry:outputMaps.entrySet()){
			updateTagValue("BSCpin_"+entry.getKey(), null);
		}
		super.checkTagBindings();
		//====================================
		//  Check the address latch enable
		//  If enabled , update the port A
		//  high drive tag
		//====================================
		if(tags.getTag("ADRLEEnable").getEffective()&&tags.getTag("ADRLEEnable").getValue().equals("_01_BSC_ADRLE_ENABLED")){
			updateTagValue("BSCpin_PORT_A", outputMaps.get("PORT_A"));
		}
		//==============================================
		//  Check the A8-A23, if used, set the tag    ||
		//  of its allocated pin's high drive state   ||
		//==============================================
		for ( int item = 8;item <= 23;item++ ) { 

			// Every A8 to A23 option must exist, because getSelection is called on the result
			// without a null check; a checked line whose pin lookup returns null changes nothing.
			IOption itemOption=options.getOption("A"+item);
			if(itemOption.getSelection().getId().equals("check")){
				String result=getAllocatedPinNum("A"+item);
				if(result!=null){
					String id="BSCpin_"+result;
					updateTagValue(id, outputMaps.get(result));
				}
			}
		}

		/*
		 *  Update the data port tags according to the used CS areas  ||
		 *  and their bus width                                       ||
		 */
		addSubItemsTags();

		//=========================================
		// Then we check the items
		//=========================================
		addItemTag("P50","WR0#");
		// Each pair marks the pin only when that signal sits on exactly that pin; P51 is listed
		// for BC1#, WR1# and WAIT#, so any one of them sets it, and WAIT# is tried on P51, PC5 and
		// P55.
		addItemTag("P51","BC1#");
		addItemTag("P51","WR1#");
		addItemTag("P51","WAIT#");
		addItemTag("PC5","WAIT#");
		addItemTag("P55","WAIT#");
		addItemTag("P52","RD#");
		addItemTag("P53","BCLK");
		addItemTag("P54","ALE");
		addItemTag("P24","CS4#");
		addItemTag("P25","CS5#");
		addItemTag("P26","CS6#");
		addItemTag("P27","CS7#");
		//=======================================================
		//  Now all the tags have been updated and we can check
		//  the Drive Capacity state
		//=======================================================
		IAllocatableOptionSource  optionSource =getAdapter(IAllocatableOptionSource.class);
		IOption optDriveCap=optionSource.getOption("driveCap");
		// The socket value is cast to Double, so it must hold one. Bus_HighDrive is true only when
		// that frequency is at least 30000000 and driveCap is checked: 32000000 or exactly
		// 30000000 with driveCap checked gives true, while 24000000 gives false.
		IInputSocket inputSocketbckPin=optionSource.getInputSocket("bckpin");
		//  If the BCLKpin is more than 30.0MHz
		// && the option enabled, update the register
		if(Double.compare((Double)inputSocketbckPin.getValue(),30000000.0)>=0 && optDriveCap.getSelection().getId().equals("check")){
			updateTagValue("Bus_HighDrive", "true");
		}
		else{
			updateTagValue("Bus_HighDrive", "false");
		}
	}
	/**
	 * Looks up the pin that signal number (for example RD#) is allocated to and, only if it equals
	 * pin, sets that pin's BSCpin_ tag; an unallocated signal or another pin leaves the tag as it
	 * is.
	 */
	private void addItemTag(String pin,String number){
		String pinnumber=getAllocatedPinNum(number);
		if(pinnumber!=null&&pin.equals(pinnumber)){
			String id="BSCpin_"+pin;
			updateTagValue(id,outputMaps.get(pin));
		}
	}
	/**
	 * Walks the children in order with i tracking the area index, incremented on both the skip
	 * path and the normal path so that the option keys stay aligned. An area whose option is
	 * uncheck is skipped, and a missing option counts as used. Each used area sets PORT_D; 16bit
	 * adds PORT_E; 32bit adds PORT_E, PORT_9 and PORT_G and ends the walk, since every data port
	 * is then set. Example: usecs0 uncheck, CS1 16bit, CS2 32bit sets D and E, then 9 and G, and
	 * stops.
	 */
	private void addSubItemsTags(){
		int i = 0;
		for(Allocatable allocatable:getChildren()){
			//==========================================
			//  Skip the CS areas which are not used
			//==========================================
			String key = "usecs"+i;
			if(i==8){
				key = "usesdcs";
			}
			IOption option = options.getOption(key);
			if(option!=null&&option.getSelection().getId().equals("uncheck")){
				i++;
				continue;
			}
			//======================================================
			//  DATA pins are used, check the bus width of CS items
			//======================================================
			else{
				updateTagValue("BSCpin_PORT_D",outputMaps.get("PORT_D"));
			}
			IAllocatableOptionSource suboptions = allocatable.getAdapter(IAllocatableOptionSource.class);
			// Every used child must expose a BusWidth option; widths other than 16bit and 32bit
			// add no port beyond PORT_D.
			IOption buswith=suboptions.getOption("BusWidth");
			if("16bit".equals(buswith.getSelection().getId())){
				updateTagValue("BSCpin_PORT_E",outputMaps.get("PORT_E"));
			}
			else if("32bit".equals(buswith.getSelection().getId())){
				updateTagValue("BSCpin_PORT_E",outputMaps.get("PORT_E"));
				updateTagValue("BSCpin_PORT_9",outputMaps.get("PORT_9"));
				updateTagValue("BSCpin_PORT_G",outputMaps.get("PORT_G"));
				break;
			}
			i++;
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Tags are recomputed before any code object is created, so the values are current when
		// code is generated.
		checkTagBindings();
		
		// Header, body and user code come from the RX64M templates and are added in that order.
		ICode code = new BUSConfigurationCHeadCode(this);
		code.setTempleate(BUSESPlugin.getEntry("resource/template/RX64M/bsc.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(BUSESPlugin.getEntry("resource/template/RX64M/bsc.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(BUSESPlugin.getEntry("resource/template/RX64M/bsc_user.c"));
		codeSource.addCode(code);
	}
}
