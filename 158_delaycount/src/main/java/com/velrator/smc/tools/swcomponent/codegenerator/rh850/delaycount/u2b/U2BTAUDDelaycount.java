/*
 * Sets up a delay-count component on one TAUD timer channel of an RH850 U2B device. Level 0 of the
 * channel is parsed as the unit number and level 1 as the channel number. It registers three code
 * templates and keeps only some of the pin and interrupt bindings. It also reshapes the option
 * source: it masks and unmasks input-source items and fills the #m, #n, #x, #y and #num
 * placeholders in names with numbers derived from unit and channel, mostly by pairing even numbers
 * with the next value and odd numbers with the previous one. In initializeOptionSource the base
 * setup runs first, then the mask lists, then the renaming, then modifyopTaudInputSel, whose
 * masking depends on the platform group read through a platform service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.u2b;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.DelayCountCountPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip2.AbstractDelaycount;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip2.IPERI1IntervalvalueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.u2b.ui.U2BDelaycountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class U2BTAUDDelaycount extends AbstractDelaycount {

	/**
	 * Option ids that modifyOptions unmasks; an id not found in the option source is skipped.
	 */
	private String[] modifyOptions = { "inputSignal" };
	/**
	 * Items of the taudinputsel option that modifyItems unmasks. Several of them are masked again
	 * by modifyopTaudInputSel depending on unit, channel and platform group, so their final state
	 * comes from that later pass.
	 */
	private String[] modifyItems = { "TAUD0I0sel2", "TAUD0I1sel2", "TAUD1I0sel2", "TAUD1I1sel2" ,"PortTAUD", "TAUD0ch1", "TAUD0ch0", "TAUD1ch0", "TSG30ch1", "PortRSENT0RX",
			                           "TimerCCH0ofsubblock0", "TimerCCH0ofsubblock4", "TimerCCH0ofsubblock8", "TimerCCH0ofsubblock12",
			                           "TimerDCH0ofsubblock0", "TimerDCH0ofsubblock1",
			                           "BoostMOSFETcontrolforchannel0", "HighSideMOSFETcontrolforchannel0", "LowSideMOSFETcontrolforchannel0"};

	/**
	 * Items of taudinputsel that modifyItems masks before it unmasks modifyItems. The two lists
	 * share no id, so their order does not affect these items.
	 */
	private String[] maskItems = {"TAUD0I0sel", "TAUD0I1sel", "TAUD1I0sel", "TAUD1I1sel"};

	/**
	 * Both fields are assigned in modifyopTaudInputSel and stay null until initializeOptionSource
	 * has reached that call.
	 */
	protected Option opInputSignal;
	protected Option opTaudInputSel;

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new U2BDelaycountCompositeSource(this);
    }

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.u2b.taud";
	}

	@Override
	public String getId() {
		// Unit and channel are joined without a separator; for example, unit 1 with channel 2
		// gives TAUD12, and getName builds the same string.
		return "TAUD"+this.getChannel(ChannelLevel.Level0) +this.getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "TAUD"+this.getChannel(ChannelLevel.Level0) +this.getChannel(ChannelLevel.Level1);
	}

	public String getType() {
		return "TAUD";
	}

	/**
	 * Each of the three code objects is bound to this component and added in the order header,
	 * body, user template.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code;
		code = new ConfigurationCHeadCode(this);
        code.setTempleate(DelayCountCountPlugin
          .getEntry("resource/template/RH850U2B/taud.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(DelayCountCountPlugin
          .getEntry("resource/template/RH850U2B/taud.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(DelayCountCountPlugin
          .getEntry("resource/template/RH850U2B/taud_user.c"));
        codeSource.addCode(code);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

		// Both channel levels must be decimal strings, otherwise Integer.parseInt throws
		// NumberFormatException.
		int unitNo = Integer.parseInt(this.getChannel(ChannelLevel.Level0));

		String channelNo1 = this.getChannel(ChannelLevel.Level1);
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint +1;
		int channelNOintn = channelNOint -1;
		// A binding whose id does not contain pinsleTAUD is never added to the pin source, so such
		// bindings are dropped here.
		if(binding.getId().contains("pinsleTAUD"))
		{
			// replace #x with the paired channel
			if(channelNOint % 2 == 0){
				binding.setFunctionId(binding.getFunctionId().replace("#x", Integer.toString(channelNOintm)));
			}else{
				binding.setFunctionId(binding.getFunctionId().replace("#x", Integer.toString(channelNOintn)));
			}
			// replace #y with the paired unit
			if(unitNo % 2 == 0){
				binding.setFunctionId(binding.getFunctionId().replace("#y", Integer.toString(unitNo+1)));
			}else{
				binding.setFunctionId(binding.getFunctionId().replace("#y", Integer.toString(unitNo-1)));
			}
			pinSource.addBinding(binding);
		}
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The base setup runs first, so the masking and renaming below override whatever it set on
		// the same options and items.
		super.initializeOptionSource(optionSource);
		// unmask the options and items used by this peripheral
		modifyOptions(optionSource);
		modifyItems(optionSource);

		// Both option names get their #n placeholder replaced by TAUD when the option exists.
		Option opintenable = optionSource.getOption("IntEnable");
		if(opintenable != null){
			opintenable.setName(opintenable.getName().replace("#n", "TAUD"));
		}

		Option opintvalue = optionSource.getOption("IntervalValue");
		if(opintvalue != null){
			opintvalue.setName(opintvalue.getName().replace("#n", "TAUD"));
		}

		// add default value
		opintvalue.getAnyItem("IntervalValue").setDefaultValue(0L);
		opintvalue.getAnyItem("IntervalValue").setValueCalculator(new IPERI1IntervalvalueCalculator());

		// For unit 3 the interruptNumber option is shown and its items are renamed in iteration
		// order through getInterruptChannel. Example: channel 2 gives 381, 507 and 795. A fourth
		// item would get index 3 and be named 0.
		if("3".equals(this.getChannel(ChannelLevel.Level0))){
			Option IntNumSelect = optionSource.getAnyOption("interruptNumber");
			IntNumSelect.setMasked(false);

			int i = 0;
			for (IItem item : IntNumSelect.getItems()) {
				item.setName(getInterruptChannel(Integer.parseInt(this.getChannel(ChannelLevel.Level1)), i));
				i++;
			}
		}

		Option oprepla = optionSource.getAnyOption("Replaceinput");
		Option optaudinpus = optionSource.getAnyOption("taudinputsel");
		// set default input source for Channel
		optaudinpus.setDefaultSelection("TAUD0I0sel2");
		if (optaudinpus.getSelection() == null) {
			optaudinpus.setSelection("TAUD0I0sel2");
		}
		optaudinpus.setName(Messages.textlblInputSource);

		// set CH1 function.
		String channelNo = this.getChannel(ChannelLevel.Level1);
		String unitNo = this.getChannel(ChannelLevel.Level0);

		// For units 0 to 3, Replaceinput is hidden and taudinputsel is shown; any other unit keeps
		// the masking it already had.
		if("0".equals(unitNo) || "1".equals(unitNo) || "2".equals(unitNo) || "3".equals(unitNo)){
			oprepla.setMasked(true);
			optaudinpus.setMasked(false);
		}

		int channelNOint = Integer.parseInt(channelNo);
		int channelNOintm = channelNOint +1;
		int channelNOintn = channelNOint -1;

		// Each unit fills the same three names. TAUD0I1sel2 gets the paired channel; TAUD1I0sel2
		// gets this channel and the paired unit (0 with 1, 2 with 3); TAUD1I1sel2 gets both paired
		// values. Example: unit 2, channel 7 gives 6; 7 and 3; 6 and 3. For other units the
		// placeholders stay.
		if("0".equals(unitNo)){
			if(channelNOint % 2 == 0){
				optaudinpus.getAnyItem("TAUD0I1sel2").setName(
						optaudinpus.getAnyItem("TAUD0I1sel2").getName().replace("#m", Integer.toString(channelNOintm)));

				optaudinpus.getAnyItem("TAUD1I0sel2").setName(
						optaudinpus.getAnyItem("TAUD1I0sel2").getName().replace("#m", channelNo).replace("#n", "1"));
				optaudinpus.getAnyItem("TAUD1I1sel2").setName(
						optaudinpus.getAnyItem("TAUD1I1sel2").getName().replace("#m", Integer.toString(channelNOintm)).replace("#n", "1"));
			}else{
				optaudinpus.getAnyItem("TAUD0I1sel2").setName(
						optaudinpus.getAnyItem("TAUD0I1sel2").getName().replace("#m", Integer.toString(channelNOintn)));


				optaudinpus.getAnyItem("TAUD1I0sel2").setName(
						optaudinpus.getAnyItem("TAUD1I0sel2").getName().replace("#m", channelNo).replace("#n", "1"));
				optaudinpus.getAnyItem("TAUD1I1sel2").setName(
						optaudinpus.getAnyItem("TAUD1I1sel2").getName().replace("#m", Integer.toString(channelNOintn)).replace("#n", "1"));
			}
		}else if("1".equals(unitNo)){
			if(channelNOint % 2 == 0){
				optaudinpus.getAnyItem("TAUD0I1sel2").setName(
						optaudinpus.getAnyItem("TAUD0I1sel2").getName().replace("#m", Integer.toString(channelNOintm)));

				optaudinpus.getAnyItem("TAUD1I0sel2").setName(
						optaudinpus.getAnyItem("TAUD1I0sel2").getName().replace("#m", channelNo).replace("#n", "0"));
				optaudinpus.getAnyItem("TAUD1I1sel2").setName(
						optaudinpus.getAnyItem("TAUD1I1sel2").getName().replace("#m", Integer.toString(channelNOintm)).replace("#n", "0"));
			}else{
				optaudinpus.getItem("TAUD0I1sel2").setName(
						optaudinpus.getItem("TAUD0I1sel2").getName().replace("#m", Integer.toString(channelNOintn)));


				optaudinpus.getItem("TAUD1I0sel2").setName(
						optaudinpus.getItem("TAUD1I0sel2").getName().replace("#m", channelNo).replace("#n", "0"));
				optaudinpus.getItem("TAUD1I1sel2").setName(
						optaudinpus.getItem("TAUD1I1sel2").getName().replace("#m", Integer.toString(channelNOintn)).replace("#n", "0"));
			}

		}else if("2".equals(unitNo)){
			if(channelNOint % 2 == 0){
				optaudinpus.getAnyItem("TAUD0I1sel2").setName(
						optaudinpus.getAnyItem("TAUD0I1sel2").getName().replace("#m", Integer.toString(channelNOintm)));


				optaudinpus.getAnyItem("TAUD1I0sel2").setName(
						optaudinpus.getAnyItem("TAUD1I0sel2").getName().replace("#m", channelNo).replace("#n", "3"));
				optaudinpus.getAnyItem("TAUD1I1sel2").setName(
						optaudinpus.getAnyItem("TAUD1I1sel2").getName().replace("#m", Integer.toString(channelNOintm)).replace("#n", "3"));
			}else{
				optaudinpus.getAnyItem("TAUD0I1sel2").setName(
						optaudinpus.getAnyItem("TAUD0I1sel2").getName().replace("#m", Integer.toString(channelNOintn)));


				optaudinpus.getAnyItem("TAUD1I0sel2").setName(
						optaudinpus.getAnyItem("TAUD1I0sel2").getName().replace("#m", channelNo).replace("#n", "3"));
				optaudinpus.getAnyItem("TAUD1I1sel2").setName(
						optaudinpus.getAnyItem("TAUD1I1sel2").getName().replace("#m", Integer.toString(channelNOintn)).replace("#n", "3"));
			}

		}else if("3".equals(unitNo)){
			if(channelNOint % 2 == 0){
				optaudinpus.getAnyItem("TAUD0I1sel2").setName(
						optaudinpus.getAnyItem("TAUD0I1sel2").getName().replace("#m", Integer.toString(channelNOintm)));


				optaudinpus.getAnyItem("TAUD1I0sel2").setName(
						optaudinpus.getAnyItem("TAUD1I0sel2").getName().replace("#m", channelNo).replace("#n", "2"));
				optaudinpus.getAnyItem("TAUD1I1sel2").setName(
						optaudinpus.getAnyItem("TAUD1I1sel2").getName().replace("#m", Integer.toString(channelNOintm)).replace("#n", "2"));
			}else{
				optaudinpus.getAnyItem("TAUD0I1sel2").setName(
						optaudinpus.getAnyItem("TAUD0I1sel2").getName().replace("#m", Integer.toString(channelNOintn)));


				optaudinpus.getAnyItem("TAUD1I0sel2").setName(
						optaudinpus.getAnyItem("TAUD1I0sel2").getName().replace("#m", channelNo).replace("#n", "2"));
				optaudinpus.getAnyItem("TAUD1I1sel2").setName(
						optaudinpus.getAnyItem("TAUD1I1sel2").getName().replace("#m", Integer.toString(channelNOintn)).replace("#n", "2"));
			}

		}
		// This runs last because it masks again several items that modifyItems unmasked above.
		modifyopTaudInputSel(optionSource);
	}
	private void modifyopTaudInputSel(AllocatableOptionSource optionSource) {
		opInputSignal = optionSource.getAnyOption("inputSignal");
		opTaudInputSel = optionSource.getAnyOption("taudinputsel");

		String channelNo = this.getChannel(ChannelLevel.Level1);
		int unitNo = Integer.parseInt(this.getChannel(ChannelLevel.Level0));

		//set taudinputsel
		if(unitNo == 2){
			if("12".equals(channelNo) || "13".equals(channelNo) || "14".equals(channelNo) || "15".equals(channelNo)){
				opTaudInputSel.getAnyItem("TSG30ch1").setMasked(true);
			}
		}
		else{
			opInputSignal.getAnyItem("selByPort").setMasked(true);

			opTaudInputSel.getAnyItem("PortTAUD").setMasked(true);

			opTaudInputSel.getAnyItem("TAUD0ch1").setMasked(true);
			opTaudInputSel.getAnyItem("TAUD0ch0").setMasked(true);
			opTaudInputSel.getAnyItem("TAUD1ch0").setMasked(true);

			opTaudInputSel.getAnyItem("TSG30ch1").setMasked(true);
		}

		//set select signal from sub block
		String TimerCCH0ofsubblock0 = opTaudInputSel.getItem("TimerCCH0ofsubblock0").getName();
		String TimerCCH0ofsubblock4 = opTaudInputSel.getItem("TimerCCH0ofsubblock4").getName();
		String TimerCCH0ofsubblock8 = opTaudInputSel.getItem("TimerCCH0ofsubblock8").getName();
		String TimerCCH0ofsubblock12 = opTaudInputSel.getItem("TimerCCH0ofsubblock12").getName();

		String TimerDCH0ofsubblock0 = opTaudInputSel.getItem("TimerDCH0ofsubblock0").getName();
		String TimerDCH0ofsubblock1 = opTaudInputSel.getItem("TimerDCH0ofsubblock1").getName();

		opTaudInputSel.getItem("TimerCCH0ofsubblock0").setName(TimerCCH0ofsubblock0.replace("#m", Integer.toString(Integer.parseInt(channelNo) % 4)));
		opTaudInputSel.getItem("TimerCCH0ofsubblock4").setName(TimerCCH0ofsubblock4.replace("#m", Integer.toString(Integer.parseInt(channelNo) % 4)));
		opTaudInputSel.getItem("TimerCCH0ofsubblock8").setName(TimerCCH0ofsubblock8.replace("#m", Integer.toString(Integer.parseInt(channelNo) % 4)));
		opTaudInputSel.getItem("TimerCCH0ofsubblock12").setName(TimerCCH0ofsubblock12.replace("#m", Integer.toString(Integer.parseInt(channelNo) % 4)));

		opTaudInputSel.getItem("TimerDCH0ofsubblock0").setName(TimerDCH0ofsubblock0.replace("#m", Integer.toString(Integer.parseInt(channelNo) % 4)));
		opTaudInputSel.getItem("TimerDCH0ofsubblock1").setName(TimerDCH0ofsubblock1.replace("#m", Integer.toString(Integer.parseInt(channelNo) % 4)));

		//set select signal from FCLA
		String BoostMOSFETcontrolforchannel0 = opTaudInputSel.getItem("BoostMOSFETcontrolforchannel0").getName();
		String HighSideMOSFETcontrolforchannel0 = opTaudInputSel.getItem("HighSideMOSFETcontrolforchannel0").getName();
		String LowSideMOSFETcontrolforchannel0 = opTaudInputSel.getItem("LowSideMOSFETcontrolforchannel0").getName();


		// Units other than 3 hide interruptNumber. Unit 3 fills #num1 to #num3 with the same
		// numbers getInterruptChannel derives; for example, channel 12 gives 391, 517 and 817.
		if(unitNo != 3){
			Option opinterruptNumber = optionSource.getAnyOption("interruptNumber");
			opinterruptNumber.setMasked(true);
		}else{
			String num1 = optionSource.getAnyOption("interruptNumber").getItem("num1").getName();
			String num2 = optionSource.getAnyOption("interruptNumber").getItem("num2").getName();
			String num3 = optionSource.getAnyOption("interruptNumber").getItem("num3").getName();

			optionSource.getAnyOption("interruptNumber").getItem("num1").setName(num1.replace("#num1", Integer.toString(379+Integer.parseInt(channelNo))));
			optionSource.getAnyOption("interruptNumber").getItem("num2").setName(num2.replace("#num2", Integer.toString(505+Integer.parseInt(channelNo))));
			if(Integer.parseInt(channelNo) < 12){
				optionSource.getAnyOption("interruptNumber").getItem("num3").setName(num3.replace("#num3", Integer.toString(793+Integer.parseInt(channelNo))));
			}else{
				optionSource.getAnyOption("interruptNumber").getItem("num3").setName(num3.replace("#num3", Integer.toString(805+Integer.parseInt(channelNo))));
			}
		}

		//modify the FCMP and RSENT items according to the platform
		IPlatform platform = getPlatform();
		// On RH850U2B10 the FCMP sources are kept only for unit 0, channels 0 to 3, with #m set to
		// the channel. Otherwise selByFCMP and the three MOSFET items are masked. Groups other
		// than the two named keep these items as modifyItems left them.
		if("RH850U2B10".equals(platform.getGroup())){
			if(unitNo == 0 && Integer.parseInt(channelNo) < 4){
				opTaudInputSel.getItem("BoostMOSFETcontrolforchannel0").setName(BoostMOSFETcontrolforchannel0.replace("#m", channelNo));
				opTaudInputSel.getItem("HighSideMOSFETcontrolforchannel0").setName(HighSideMOSFETcontrolforchannel0.replace("#m", channelNo));
				opTaudInputSel.getItem("LowSideMOSFETcontrolforchannel0").setName(LowSideMOSFETcontrolforchannel0.replace("#m", channelNo));
			}else{
				opInputSignal.getItem("selByFCMP").setMasked(true);
				opTaudInputSel.getItem("BoostMOSFETcontrolforchannel0").setMasked(true);
				opTaudInputSel.getItem("HighSideMOSFETcontrolforchannel0").setMasked(true);
				opTaudInputSel.getItem("LowSideMOSFETcontrolforchannel0").setMasked(true);
			}

			// RSENT is masked for unit 3, channels 12 and up. Otherwise #m becomes unit*8 +
			// channel/2 with integer division; even channels take the port receive message and odd
			// channels the interrupt message. Example: unit 1, channel 5 gives 8 + 2 = 10 with
			// itemINTRSENT0RI.
			if(unitNo == 3 && Integer.parseInt(channelNo) >= 12){
				opInputSignal.getAnyItem("selByRSENT").setMasked(true);
				opTaudInputSel.getAnyItem("PortRSENT0RX").setMasked(true);
			}else if(Integer.parseInt(channelNo) % 2 == 0){
				opTaudInputSel.getItem("PortRSENT0RX").setName(Messages.itemPortRSENT0RX.replace("#m", Integer.toString(unitNo*8+Integer.parseInt(channelNo)/2)));
			}else{
				opTaudInputSel.getItem("PortRSENT0RX").setName(Messages.itemINTRSENT0RI.replace("#m", Integer.toString(unitNo*8+Integer.parseInt(channelNo)/2)));
			}
		}else if("RH850U2B6".equals(platform.getGroup())){
			if(unitNo == 0 && Integer.parseInt(channelNo) < 4){
				opTaudInputSel.getItem("BoostMOSFETcontrolforchannel0").setName(BoostMOSFETcontrolforchannel0.replace("#m", channelNo));
				opTaudInputSel.getItem("HighSideMOSFETcontrolforchannel0").setName(HighSideMOSFETcontrolforchannel0.replace("#m", channelNo));
				opTaudInputSel.getItem("LowSideMOSFETcontrolforchannel0").setName(LowSideMOSFETcontrolforchannel0.replace("#m", channelNo));
			}else{
				opInputSignal.getItem("selByFCMP").setMasked(true);
				opTaudInputSel.getItem("BoostMOSFETcontrolforchannel0").setMasked(true);
				opTaudInputSel.getItem("HighSideMOSFETcontrolforchannel0").setMasked(true);
				opTaudInputSel.getItem("LowSideMOSFETcontrolforchannel0").setMasked(true);
			}
			// RSENT is only available up to unit 1 channel 3
			if(unitNo > 1 || (unitNo == 1 && Integer.parseInt(channelNo) > 3)){
				opInputSignal.getItem("selByRSENT").setMasked(true);
				opTaudInputSel.getItem("PortRSENT0RX").setMasked(true);
			}else if(Integer.parseInt(channelNo) % 2 == 0){
				opTaudInputSel.getAnyItem("PortRSENT0RX").setName(Messages.itemPortRSENT0RX.replace("#m", Integer.toString(unitNo*8+Integer.parseInt(channelNo)/2)));
			}else{
				opTaudInputSel.getAnyItem("PortRSENT0RX").setName(Messages.itemINTRSENT0RI.replace("#m", Integer.toString(unitNo*8+Integer.parseInt(channelNo)/2)));
			}
		}
	}

	/**
	 * The allocator's project is captured in a final local so the anonymous ServiceReader can
	 * resolve that project's service entry and return its platform when run.
	 */
	private IPlatform getPlatform() {
		final ISMCProject smcProject = this.getAllocator().getProject();

		ServiceReader<IPlatformService, IPlatform> platFormReader =
			      new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
			      @Override
			      protected IPlatform operation(IPlatformService service) {
			        IPlatformServiceEntry platformServiceEntry =
			          service.getServiceEntry(smcProject);
			        return platformServiceEntry.getPlatform();
			      }
			    };
		IPlatform platform = platFormReader.run();
		return platform;
	}

	/**
	 * Index 0 adds 379, index 1 adds 505, and index 2 adds 793 below channel 12 or 805 from
	 * channel 12 on. Any other index yields "0". Example: channel 11 at index 2 gives 804, and
	 * channel 12 gives 817.
	 */
	private String getInterruptChannel(int channel, int index) {
		int intChannel = 0;
		if (index == 0) {
			intChannel = channel + 379;
		} else if (index == 1){
			intChannel = channel + 505 ;
		} else if (index == 2) {
			if (channel < 12) {
			intChannel = channel + 793;
			} else {
				intChannel = channel + 805;
			}
		}
		return String.valueOf(intChannel);
	}

	/**
	 * When taudinputsel is absent nothing changes; ids not found among its items are skipped in
	 * both loops.
	 */
	private void modifyItems(AllocatableOptionSource optionSource) {
		Option sourOption = optionSource.getAnyOption("taudinputsel");
		if(sourOption == null){
			return;
		}

		for(String maskItemId : maskItems){
			Item maskItem = sourOption.getAnyItem(maskItemId);

			if(maskItem != null){
				maskItem.setMasked(true);
			}
		}

		for(String modifyItemId : modifyItems){
	  		Item addedSourItem =sourOption.getAnyItem(modifyItemId);

			if(addedSourItem != null){
				addedSourItem.setMasked(false);
			}
	  	}
	}

	/**
	 * Unmasks each option listed in modifyOptions that the option source contains.
	 */
	private void modifyOptions(AllocatableOptionSource optionSource) {
		for(String modifyOption : modifyOptions){
			Option option = optionSource.getAnyOption(modifyOption);
			if(option != null){
				option.setMasked(false);
			}
	  	}
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		// The problem checker receives this component so it can inspect its channel and options.
		return new U2BTAUDProblemChecker(this);
	}

	/**
	 * For unit 3, only the three TAUD3_Int bindings are added. Every lowercase x in their function
	 * id is replaced by the interrupt number for index 0, 1 or 2. Other units add only TAUD0_Int,
	 * unchanged; any other binding is never added.
	 */
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		String unit = this.getChannel(ChannelLevel.Level0);
		String channel = this.getChannel(ChannelLevel.Level1);

		if (unit.equals("3")) {
			if (binding.getId().equals("TAUD3_Int1")) {
				binding.setFunctionId(binding.getFunctionId().replaceAll("x", this.getInterruptChannel(Integer.parseInt(channel), 0)));

				interruptSource.addBinding(binding);
			} else if (binding.getId().equals("TAUD3_Int2")) {
				binding.setFunctionId(binding.getFunctionId().replaceAll("x", this.getInterruptChannel(Integer.parseInt(channel), 1)));

				interruptSource.addBinding(binding);
			} else if (binding.getId().equals("TAUD3_Int3")) {
				binding.setFunctionId(binding.getFunctionId().replaceAll("x", this.getInterruptChannel(Integer.parseInt(channel), 2)));

				interruptSource.addBinding(binding);
			}
		} else {
			if(binding.getId().equals("TAUD0_Int")){
				interruptSource.addBinding(binding);
			}
		}
	}

}
