/*
 * Specializes the chip-select bus component for one platform family. It supplies its binding id
 * and UI composite source, adds the pin binding only for packages other than 64 or 80 pins, and
 * disables and masks the 32-bit bus width after the parent sets up its options.
 * updateCycleWaitTags turns each selected wait option into a tag value. It parses the selection id
 * as a decimal number, places it as hex at a fixed digit position inside a zero-padded field, and
 * appends "_BSC_<tag>_<id>".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.AbstractCSn;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx66t.ui.RX66TCSnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * The Class RX66TCSn.
 */
public class RX66TCSn extends AbstractCSn{

protected String getBindingId() {
    return "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.csn.rx66t";
}

/**
 * Returns a new source on each call, passing this component as its allocatable, so the composite
 * reads this component's options.
 */
protected ICompositeSource initializeComposite() {
    return new RX66TCSnCompositeSource(this);
}


protected void initializePin(AllocatablePinSource pinSource, PinBinding b) {
	
    int pkgType = Constants.getPlatform(getProject()).getPinCount();

    // The pin binding is dropped for 64- and 80-pin packages; every other pin count registers it
    // through addBinding.
    if (pkgType == 64 || pkgType == 80) {
        //Package Type is 64 or 80, 
    } else {
        pinSource.addBinding(b);
    }
            
}


	/**
	 * Both adapters must be present, and each named option must have a selection whose id parses
	 * as a decimal int, or parseInt throws NumberFormatException. Option keys are looked up by
	 * these exact strings, including "WriteRecoveyCycle", so they must match the option
	 * definitions.
	 */
	public void updateCycleWaitTags() {
    //CS wait settings
    IAllocatableTagSource tagSource = this.getAdapter(IAllocatableTagSource.class);
	IAllocatableOptionSource optSource =this.getAdapter(IAllocatableOptionSource.class);
	String strID;	
	
	//recovery
	strID = optSource.getOption("ReadRecoveryCycle").getSelection().getId();
	TagBinding tagPri=(TagBinding) tagSource.getTag("RRCV");
    tagPri.setValue("_00"+String.format("%02X", Integer.parseInt(strID)) + "_"+"BSC_RRCV_"+strID);
    strID = optSource.getOption("WriteRecoveyCycle").getSelection().getId();
    tagPri=(TagBinding) tagSource.getTag("WRCV");
    tagPri.setValue("_"+String.format("%02X", Integer.parseInt(strID)) + "00_"+"BSC_WRCV_"+strID);
	
	//page wait
	strID = optSource.getOption("PageReadCycle").getSelection().getId();
	tagPri=(TagBinding) tagSource.getTag("CSPRWAIT");
    tagPri.setValue("_0000"+String.format("%02X",Integer.parseInt(strID))+"00_"+"BSC_CSPRWAIT_"+strID);
	strID = optSource.getOption("PageWriteCycle").getSelection().getId();
	tagPri=(TagBinding) tagSource.getTag("CSPWWAIT");
    tagPri.setValue("_000000"+String.format("%02X",Integer.parseInt(strID))+"_"+"BSC_CSPWWAIT_"+strID);
    	
	//normal wait
	strID = optSource.getOption("NormalReadCycle").getSelection().getId();
	tagPri=(TagBinding) tagSource.getTag("CSRWAIT");
	tagPri.setValue("_"+String.format("%02X",Integer.parseInt(strID))+"000000"+"_"+"BSC_CSRWAIT_"+strID);
	strID = optSource.getOption("NormalWriteCycle").getSelection().getId();
	tagPri=(TagBinding) tagSource.getTag("CSWWAIT");
	tagPri.setValue("_00"+String.format("%02X",Integer.parseInt(strID))+"0000"+"_"+"BSC_CSWWAIT_"+strID);
	
	//CS
	strID = optSource.getOption("ReadaccessCsExtension").getSelection().getId();
	tagPri=(TagBinding) tagSource.getTag("CSROFF");
	// From here the tags use "%X", one hex digit in a single nibble. The eight-digit width holds
	// only for ids 0 to 15. For id "2", CSROFF becomes "_00000002_BSC_CSROFF_2".
	tagPri.setValue("_0000000"+String.format("%X",Integer.parseInt(strID))+"_"+"BSC_CSROFF_"+strID);
	strID = optSource.getOption("WriteaccessCsExtension").getSelection().getId();
	tagPri=(TagBinding) tagSource.getTag("CSWOFF");
	tagPri.setValue("_000000"+String.format("%X",Integer.parseInt(strID))+"0"+"_"+"BSC_CSWOFF_"+strID);		
	
	//Write 
	strID = optSource.getOption("WriteDataOutputExtension").getSelection().getId();
	tagPri=(TagBinding) tagSource.getTag("WDOFF");
	tagPri.setValue("_00000"+String.format("%X",Integer.parseInt(strID))+"00"+"_"+"BSC_WDOFF_"+strID);
	
	//address
	strID = optSource.getOption("AddressCycleWait").getSelection().getId();
	tagPri=(TagBinding) tagSource.getTag("AWAIT");
	tagPri.setValue("_0000"+String.format("%X",Integer.parseInt(strID))+"000"+"_"+"BSC_AWAIT_"+strID);		
	
	//asset wait
	strID = optSource.getOption("RdAssetWait").getSelection().getId();
	tagPri=(TagBinding) tagSource.getTag("RDON");
	tagPri.setValue("_000"+String.format("%X",Integer.parseInt(strID))+"0000"+"_"+"BSC_RDON_"+strID);	
	strID = optSource.getOption("WrAssetWait").getSelection().getId();
	tagPri=(TagBinding) tagSource.getTag("WRON");
	tagPri.setValue("_00"+String.format("%X",Integer.parseInt(strID))+"00000"+"_"+"BSC_WRON_"+strID);	
	strID = optSource.getOption("WriteDataOutput").getSelection().getId();
	tagPri=(TagBinding) tagSource.getTag("WDON");
	tagPri.setValue("_0"+String.format("%X",Integer.parseInt(strID))+"000000"+"_"+"BSC_WDON_"+strID);
	strID = optSource.getOption("CsAssetWait").getSelection().getId();
	tagPri=(TagBinding) tagSource.getTag("CSON");
	// CSON takes the top nibble. For id "5" it becomes "_50000000_BSC_CSON_5".
	tagPri.setValue("_"+String.format("%X",Integer.parseInt(strID))+"0000000"+"_"+"BSC_CSON_"+strID);
	} 
	

@Override
protected void initializeOptionSource(AllocatableOptionSource optionSource) {
	// The parent call runs first so the BusWidth option and its 32bit item exist before that item
	// is disabled and masked.
	super.initializeOptionSource(optionSource);
	optionSource.getOption("BusWidth").getItem("32bit").setEnabled(false);
	optionSource.getOption("BusWidth").getItem("32bit").setMasked(true);
}
}
