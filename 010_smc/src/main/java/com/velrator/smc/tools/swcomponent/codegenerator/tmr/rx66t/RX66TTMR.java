/*
 * Adapts the RX113 timer allocatable: it sets its own template folder, masks options and clock
 * choices by channel and device pin count, and names pin bindings by channel and count mode.
 * initialize records, for this channel, whether the project pin table lacks TMO, TMCI and TMRI
 * functions. The cut checks in initializePin and the 48-pin masking read those flags or the table
 * directly. Bindings that survive the cut checks are renamed for 8-bit or 16-bit mode and then
 * added to the pin source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx66t;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.TMRPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx113.RX113TMR;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx66t.ui.RX66TTMRCompositeSource;

public class RX66TTMR extends RX113TMR {
	
	protected boolean noTMOpin = false;
	
	protected boolean noTMCIpin = false;
	
	protected boolean noTMRIpin = false;
    
    public RX66TTMR(){
        this.templateFolder = "resource/template/RX66T/";
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX66TTMRCompositeSource(this);
    }
    
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
    	super.initialize(parent, allocator);
    	
    	String chNo = this.getChannel(ChannelLevel.Level0);
    	
    	// Each flag is true when the pin table has no such function for this channel; e.g. channel
    	// 3 looks up TMO3, TMCI3 and TMRI3.
    	noTMOpin = Constants.getPinInfoEntry(getProject()).getFun("TMO" + chNo) == null;
    	noTMCIpin = Constants.getPinInfoEntry(getProject()).getFun("TMCI" + chNo) == null;
    	noTMRIpin = Constants.getPinInfoEntry(getProject()).getFun("TMRI" + chNo) == null;
    }
    
    @Override
    protected void maskOpt(Option option) {
    	ISMCProject smcProject = getAllocator().getContext().getProject();
		IPlatformService platformService = TMRPlugin.getService(IPlatformService.class);
		IPlatform platform = platformService.getServiceEntry(smcProject).getPlatform();
		// con, conCh and cnCh classify the option and the channel held in chNo; together they
		// decide which of the masks below apply.
		boolean con = (option.getId().equals("TMO0OutputEnable") || option.getId().equals("OutputMatchA")
				|| option.getId().equals("OutputMatchB"));
		boolean conCh = "5".equals(chNo) || "6".equals(chNo) || "7".equals(chNo);
		boolean cnCh = "3".equals(chNo) || "7".equals(chNo);
		// TCORA, TCORB and TCNT options are masked on every device and channel.
		if(option.getId().equals("TCORAOption") || option.getId().equals("TCORBOption") || option.getId().equals("TCNTOption"))
		{
			option.setMasked(true);
		}
		// On 64- or 80-pin devices, the TMO output-enable and match-output options are masked for
		// channels 5, 6 and 7.
		if((platform.getPinCount()==64 || platform.getPinCount()==80 )&& con && conCh )
		{
			option.setMasked(true);
		}
		// On 64-pin devices, channels 3 and 7 lose the two reset-based counter clear items.
		if (platform.getPinCount() == 64 && option.getId().equals("CounterClearOption")&& cnCh ) {
				option.getItem("ClearedRisingReset").setMasked(true);
				option.getItem("ClearedResetHigh").setMasked(true);
		}
		if (option.getId().equals("ClockSourceOption")) {
			maskPinGUI(option, platform);
		}
		// S12ADEnable is masked for channels 1, 3, 5 and 7.
		if(option.getId().equals("S12ADEnable") && ("1".equals(chNo) || "5".equals(chNo) || cnCh ))
		{
			option.setMasked(true);
		}
	}
    
    protected void maskPinGUI(Option option, IPlatform platform) {
    	// On 64-pin devices, 16-bit mode always masks the three external clock items, and 8-bit
    	// mode masks them except on channels 0, 4 and 6. On 80-pin devices, 8-bit mode masks them
    	// on channels 2, 5 and 7, and 16-bit mode on channels 4 and 6. Other pin counts mask
    	// nothing here.
    	if (platform.getPinCount() == 64) {
			if (is8Bit && !("0".equals(chNo) || "4".equals(chNo))&& !("6".equals(chNo))) {
				option.getItem("ExternalClockRising").setMasked(true);
				option.getItem("ExternalClockFalling").setMasked(true);
				option.getItem("ExternalClockBoth").setMasked(true);
			} else if (!is8Bit) {
				option.getItem("ExternalClockRising").setMasked(true);
				option.getItem("ExternalClockFalling").setMasked(true);
				option.getItem("ExternalClockBoth").setMasked(true);
			}
		}
		else if (platform.getPinCount() == 80) {
			if (is8Bit && ("2".equals(chNo) || "5".equals(chNo) || "7".equals(chNo)) ) {
				option.getItem("ExternalClockRising").setMasked(true);
				option.getItem("ExternalClockFalling").setMasked(true);
				option.getItem("ExternalClockBoth").setMasked(true);
			} else if ( !is8Bit &&   ("4".equals(chNo) || "6".equals(chNo))  ) {
				option.getItem("ExternalClockRising").setMasked(true);
				option.getItem("ExternalClockFalling").setMasked(true);
				option.getItem("ExternalClockBoth").setMasked(true);
			}
		}
    }
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource,PinBinding binding) {
		this.getMode();
		String id = binding.getId();
		boolean cut = isCutPin(id);
		// The 48-pin check runs after isCutPin and can replace its result, so on 48-pin devices
		// the TMCI, TMRI and TMO bindings follow the pin table.
		cut = cutPin48pin(binding, cut);
		if (!cut) {
			if(this.is8Bit){
				initializePinfor8Bit(binding);
			}else {
				initializePinfor16bit(binding);
			}
			// Kept bindings are added only after they are renamed for the current mode; cut
			// bindings are never added.
			pinSource.addBinding(binding);
		}
	}
	
	protected boolean isCutPin(String id) {
		boolean cut = false;
		if("PinTMO0".equals(id))
		{
			cut = noTMOpin;
		}
		return cut;
	}
	
	protected void initializePinfor8Bit(PinBinding binding){
		if("PinTMO0".equals(binding.getId())){
			binding.setName("TMO"+this.chNo);
			binding.setFunctionId("TMO"+this.chNo);
		}
		if("PinTMCI0".equals(binding.getId())){
			binding.setName("TMCI"+this.chNo);
			binding.setFunctionId("TMCI"+this.chNo);
		}
		if("PinTMRI0".equals(binding.getId())){
			binding.setName("TMRI"+this.chNo);
			binding.setFunctionId("TMRI"+this.chNo);
		}
	}
	
	protected void initializePinfor16bit(PinBinding binding){
		if("PinTMO0".equals(binding.getId())){
			binding.setName("TMO"+this.chNo);
			binding.setFunctionId("TMO"+this.chNo);
		}
		if("PinTMCI0".equals(binding.getId())){
			// In 16-bit mode the TMCI input comes from the next channel; e.g. channel 2 binds
			// TMCI3. chNo must parse as an integer, or NumberFormatException is thrown.
			binding.setName("TMCI"+String.valueOf(Integer.parseInt(this.chNo)+1));
			binding.setFunctionId("TMCI"+String.valueOf(Integer.parseInt(this.chNo)+1));
		}
		if("PinTMRI0".equals(binding.getId())){
			binding.setName("TMRI"+this.chNo);
			binding.setFunctionId("TMRI"+this.chNo);
		}
	}
	
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // Only 48-pin devices have options masked here; all other pin counts leave the option
        // source unchanged.
        mask48PinOptions(optionSource, this.platform);
    }
	
	private void mask48PinOptions(AllocatableOptionSource optionSource, IPlatform platform) {
    	// The TMCI mask uses this channel in 8-bit mode and the next channel in 16-bit mode,
    	// matching the binding names. TMRI is checked for every channel, and TMO for every channel
    	// but 1 and 2.
    	if(this.getDevicePinCount()==48){
    		if(this.is8Bit){
    			Constants.maskNoTMCIFunc(optionSource, this.getProject(), Integer.parseInt(this.chNo));
    		}else{
    			Constants.maskNoTMCIFunc(optionSource, this.getProject(), Integer.parseInt(this.chNo)+1);
    		}
    		Constants.maskNoTMRIFunc(optionSource, this.getProject(), this.chNo);
    		if((!this.chNo.equals("1"))&&(!this.chNo.equals("2"))){
    			Constants.maskNoTMOFunc(optionSource, this.getProject(), this.chNo);
    		}
    	}
	}
	
	// On 48-pin devices, pins whose function is missing are cut
	private boolean cutPin48pin(PinBinding binding,boolean cut ){
		// Other pin counts return the incoming cut value unchanged. On 48-pin devices the TMCI,
		// TMRI and TMO bindings have it replaced; e.g. in 16-bit mode channel 0 is cut when the
		// table has no TMCI1.
		if(this.getDevicePinCount()==48){
			if(binding.getId().equals("PinTMCI0")){
				cut = this.is8Bit ? noTMCIpin
						: Constants.getPinInfoEntry(getProject()).getFun("TMCI" + (Integer.parseInt(this.chNo) + 1)) == null;
			}
			if(binding.getId().equals("PinTMRI0")){
				cut = noTMRIpin;
			}
			if(binding.getId().equals("PinTMO0")){
				cut = noTMOpin;
			}
		}
		return cut;
	}

}
