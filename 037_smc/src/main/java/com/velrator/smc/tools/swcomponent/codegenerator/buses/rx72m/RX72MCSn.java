/*
 * Sets up one chip-select area of the RX72M external bus: its binding id, its settings panel
 * source, masking of the 32bit bus width on 144-pin parts, pin bindings, and tag values built from
 * the chosen timing options. updateCycleWaitTags reads each option's selected item id and parses
 * it as a decimal int. It then writes that number in hex at a fixed place in a run of zeros,
 * followed by "_BSC_", the tag name and the raw id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.AbstractCSn;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx72m.ui.RX72MCSnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX72MCSn extends AbstractCSn {
	
	/**
	 * Fixed id; it differs from the RX72MSDCS id only in its csn segment.
	 */
	protected String getBindingId() {
		
		return "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.csn.rx72m";
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new RX72MCSnCompositeSource(this);
	}

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // Only an exactly 144-pin platform masks the 32bit item; any other pin count leaves every
        // BusWidth item unmasked.
        if(Constants.getPlatform(this.getProject()).getPinCount()==144)
        {
        //32bit shall be disable in 144pin
        optionSource.getOption("BusWidth").getItem("32bit").setMasked(true);}
    }

	/**
	 * Each binding passed in is added as is, with no filtering by pin or platform.
	 */
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		pinSource.addBinding(binding);
	}

	/**
	 * Every tag is rewritten from the current selections on each call, so repeating the call is
	 * harmless. parseInt throws NumberFormatException if a selected id is not a decimal number.
	 */
	public void updateCycleWaitTags() {
		IAllocatableTagSource tagSource=getAdapter(IAllocatableTagSource.class);
		IAllocatableOptionSource optSource=getAdapter(IAllocatableOptionSource.class);
		String strID="";
		TagBinding tagPri;
		
		strID=optSource.getOption("ReadRecoveryCycle").getSelection().getId();
		tagPri=(TagBinding)tagSource.getTag("RRCV");
		// Example: id "3" gives "_00" + "03", that is "_0003_BSC_RRCV_3"; %02X pads to two hex
		// digits, so ids 0 to 255 keep this width.
		tagPri.setValue("_00"+String.format("%02X",Integer.parseInt(strID))+"_BSC_RRCV_"+strID);

		strID=optSource.getOption("WriteRecoveyCycle").getSelection().getId();
		tagPri=(TagBinding)tagSource.getTag("WRCV");
		tagPri.setValue("_"+String.format("%02X",Integer.parseInt(strID))+"00_BSC_WRCV_"+strID);
		
		strID=optSource.getOption("PageReadCycle").getSelection().getId();
		tagPri=(TagBinding)tagSource.getTag("CSPRWAIT");
		tagPri.setValue("_0000"+String.format("%02X",Integer.parseInt(strID))+"00_BSC_CSPRWAIT_"+strID);

		strID=optSource.getOption("PageWriteCycle").getSelection().getId();
		tagPri=(TagBinding)tagSource.getTag("CSPWWAIT");
		tagPri.setValue("_000000"+String.format("%02X",Integer.parseInt(strID))+"_BSC_CSPWWAIT_"+strID);

		strID=optSource.getOption("NormalReadCycle").getSelection().getId();
		tagPri=(TagBinding)tagSource.getTag("CSRWAIT");
		// Id "5" gives "_05000000_BSC_CSRWAIT_5". CSWWAIT, CSPRWAIT and CSPWWAIT in turn shift the
		// same two digits two places further right.
		tagPri.setValue("_"+String.format("%02X",Integer.parseInt(strID))+"000000_BSC_CSRWAIT_"+strID);

		strID=optSource.getOption("NormalWriteCycle").getSelection().getId();
		tagPri=(TagBinding)tagSource.getTag("CSWWAIT");
		tagPri.setValue("_00"+String.format("%02X",Integer.parseInt(strID))+"0000_BSC_CSWWAIT_"+strID);

		strID=optSource.getOption("ReadaccessCsExtension").getSelection().getId();
		tagPri=(TagBinding)tagSource.getTag("CSROFF");
		// From here %X has no width, so one hex digit fills one place; id "2" gives
		// "_00000002_BSC_CSROFF_2", and only ids 0 to 15 keep eight digits.
		tagPri.setValue("_0000000"+String.format("%X",Integer.parseInt(strID))+"_BSC_CSROFF_"+strID);

		strID=optSource.getOption("WriteaccessCsExtension").getSelection().getId();
		tagPri=(TagBinding)tagSource.getTag("CSWOFF");
		// CSWOFF puts its digit in the seventh place, and each following field moves one place
		// left, down to CSON in the first.
		tagPri.setValue("_000000"+String.format("%X",Integer.parseInt(strID))+"0_BSC_CSWOFF_"+strID);

		strID=optSource.getOption("WriteDataOutputExtension").getSelection().getId();
		tagPri=(TagBinding)tagSource.getTag("WDOFF");
		tagPri.setValue("_00000"+String.format("%X",Integer.parseInt(strID))+"00_BSC_WDOFF_"+strID);

		strID=optSource.getOption("AddressCycleWait").getSelection().getId();
		tagPri=(TagBinding)tagSource.getTag("AWAIT");
		tagPri.setValue("_0000"+String.format("%X",Integer.parseInt(strID))+"000_BSC_AWAIT_"+strID);

		strID=optSource.getOption("RdAssetWait").getSelection().getId();
		tagPri=(TagBinding)tagSource.getTag("RDON");
		tagPri.setValue("_000"+String.format("%X",Integer.parseInt(strID))+"0000_BSC_RDON_"+strID);

		strID=optSource.getOption("WrAssetWait").getSelection().getId();
		tagPri=(TagBinding)tagSource.getTag("WRON");
		tagPri.setValue("_00"+String.format("%X",Integer.parseInt(strID))+"00000_BSC_WRON_"+strID);

		strID=optSource.getOption("WriteDataOutput").getSelection().getId();
		tagPri=(TagBinding)tagSource.getTag("WDON");
		tagPri.setValue("_0"+String.format("%X",Integer.parseInt(strID))+"000000_BSC_WDON_"+strID);

		strID=optSource.getOption("CsAssetWait").getSelection().getId();
		tagPri=(TagBinding)tagSource.getTag("CSON");
		tagPri.setValue("_"+String.format("%X",Integer.parseInt(strID))+"0000000_BSC_CSON_"+strID);
	}
}
