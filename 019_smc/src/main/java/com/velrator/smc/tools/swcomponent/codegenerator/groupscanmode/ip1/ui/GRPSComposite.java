package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.InputSamletimeInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map.Entry;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * The Class GRPSComposite.
 * 
 * The GRPSComposite display information must used for option function, tag 
 * ,feature flag and static variable of IP.
 */
public class GRPSComposite extends AbstractGRPSUIComposite  {

  /** Check input */
  protected CheckInputValue checInput;

  /** The Enum TextErrorType. */
  protected enum TextErrorType {
    /** There is no error */
    NOERROR,
    /** The input value is NOT on type INTERGER */
    NOTINT,
    /** The input value is NOT in range */
    NOTINRANGE
  }
  
  /**
   * Instantiates a new GRPS composite.
   * 
   * @param parent the parent composite
   * @param style the style of ui
   */
  public GRPSComposite(final Composite parent, final int style) {
    super(parent, style);
  }

/**
 * {@inheritDoc}
 */
@Override
protected void initializeOption() {
  // The listener fields must be created by initOptionListeners before they are registered, and
  // callAllOptionsListeners runs last, once every option is fetched.
  super.initializeOption();
  IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
  
  initOptionListeners();
  initializeCommonOption(options);
  initializeANListOptions(options);

  callAllOptionsListeners();
}

/**
 * Inits the listeners of options.
 *
 */
protected void initOptionListeners() {
	GRPSCompositeOptionListeners comGRPS=new GRPSCompositeOptionListeners(this);
	// checInput is assigned only here, so the validation methods rely on initializeOption having
	// run.
	checInput=new CheckInputValue(this);
	
	  inputSocketClockBValueListener = comGRPS.inputClockBValueListener;
	  inputSocketInputClockBValueListener = comGRPS.inputClockBListener;
	  inputSocketClockCValueListener=comGRPS.inputClockCValueListener;
	  inputSocketInputClockCValueListener = comGRPS.inputClockCListener;

	  inputSocketClockDValueListener = comGRPS.inputClockDValueListener;
	  inputSocketInputClockDValueListener = comGRPS.inputClockDListener;
	  inputSocketClockIValueListener = comGRPS.inputClockIValueListener;
	  inputSocketInputClockIValueListener = comGRPS.inputClockIListener;

	  optchkDSHAN000SelectionListener = comGRPS.optchkDSHAN000Listener;
	  optchkDSHAN001SelectionListener = comGRPS.optchkDSHAN001Listener;
	  optchkDSHAN002SelectionListener = comGRPS.optchkDSHAN002Listener;
	  optDoublemodeSelectionListener = comGRPS.optDoublemodeListener;
	  optStarttriggerASelectionListener = comGRPS.optTriggerAListener;
	  optStarttriggerBSelectionListener = comGRPS.optTriggerBListener;
	  optchkS12ADIinterruptSelectionListener = comGRPS.optchkS12ADIListener;

	  optcmbS12ADIprioritySelectionListener = comGRPS.optcmbS12ADIpriorityListener;
	  optchkS12GBADIinterruptSelectionListener = comGRPS.optchkS12GBADIListener;
	  optcmbS12GBADIprioritySelectionListener = comGRPS.optcmbS12GBADIPriorityListener;
	  optcmbSDFmodeSelectionListener = comGRPS.optcmbSDFmodeListener;
	  optcmbSDFvoltageSelectionListener = comGRPS.optcmbSDFvoltageListener;
	  optcmbDDchargeSelectionListener = comGRPS.optcmbDDchargeListener;
	  optcmbDDperiodSelectionListener = comGRPS.optcmbDDperiodListener;
	  optcmbGRPPrioritySelectionListener = comGRPS.optcmbGRPPriorityListener;
	  optcmbGRPActionSelectionListener = comGRPS.optcmbGRPActionListener;

	  optcmbDataplacementSelectionListener = comGRPS.optcmbDataplacementListener;
	  optcmbAutocleanSelectionListener = comGRPS.optcmbAutocleanListener;
	  optcmbCountmodeSelectionListener = comGRPS.optcmbCountmodeListener;
	  optcmbValuecountSelectionListener = comGRPS.optcmbValuecountListener;
	  optWindowFunSelectionListener = comGRPS.optWindowFunListener;
	  optrdoANInputchanSelectionListener = comGRPS.optrdoANChanListener;
	  optionAnChanAddSelectionListener = comGRPS.optionAnChanAddListener;
	  optchkCMPASelectionListener = comGRPS.optchkCMPAListener;
	  optcmbCMPASelectionListener = comGRPS.optcmbCMPAListener;

	  valData0AInputListener = comGRPS.valData0AListener;
	  valData1AInputListener = comGRPS.valData1AListener;
	  valSamplingtimeInputListener = comGRPS.valSamplingtimeListener;
	  valTempWaitInputListener = comGRPS.valTempWaitListener;
	  optchkCompareInterruptSelectionListener = comGRPS.optchkCompareInterruptListener;
	  optcmbS12CMPIprioritySelectionListener = comGRPS.optcmbIntGBL1PriorityListener;
}

/**
 * Initialize the common option.
 *
 * @param options the options
 */
private void initializeCommonOption(IAllocatableOptionSource options) {
	inputSocketClockB = options.getInputSocket("CountingClockB");
	inputSocketClockD = options.getInputSocket("CountingClockD");
	inputSocketClockI = options.getInputSocket("CountingClockI");
	optchkDoublemode = options.getOption("DoubleTriggermode");
	optcmbStarttriggerA = options.getOption("StartTriggerA");
	optcmbStarttriggerB = options.getOption("StartTriggerB");
	optchkS12ADIinterrupt = options.getOption("S12ADIinterruptcheck");
	optcmbS12ADIpriority = options.getOption("S12ADIpriority");
	optchkS12GBADIinterrupt = options.getOption("S12GBADIinterruptcheck");
	optcmbS12GBADIpriority = options.getOption("S12GBADIpriority");
	optcmbSDFmode = options.getOption("SDFmode");
	optcmbSDFvoltage = options.getOption("SDFvoltage");
	optcmbDDcharge = options.getOption("DDcharge");
	optcmbDDperiod = options.getOption("DDperiod");
	optcmbGRPPriority = options.getOption("GRPPriority");
	optcmbGRPAction = options.getOption("GRPAction");
	optcmbDataplacement = options.getOption("Dataplacement");
	optcmbAutoclean = options.getOption("Autoclean");
	optcmbCountmode = options.getOption("Countmode");
	optcmbValuecount = options.getOption("Valuecount");
	optWindowFun = options.getOption("Windowfunction");
	// The compare data selections must be IDynamicItem instances, or the cast fails.
	valData0A = (IDynamicItem) options.getOption("CompareData0A").getSelection();
	valData1A = (IDynamicItem)options.getOption("CompareData1A").getSelection();
	
	//Inputsocket initialize
	inputSocketClockB.addValueListener(inputSocketClockBValueListener);
	inputSocketClockB.addInputListener(inputSocketInputClockBValueListener);
	inputSocketClockD.addValueListener(inputSocketClockDValueListener);
	inputSocketClockD.addInputListener(inputSocketInputClockDValueListener);
	inputSocketClockI.addValueListener(inputSocketClockIValueListener);
	inputSocketClockI.addInputListener(inputSocketInputClockIValueListener);
	//Option initialize
	optchkDoublemode.addSelectionListener(optDoublemodeSelectionListener);
	optcmbStarttriggerA.addSelectionListener(optStarttriggerASelectionListener);
	optcmbStarttriggerB.addSelectionListener(optStarttriggerBSelectionListener);
	optchkS12ADIinterrupt.addSelectionListener(optchkS12ADIinterruptSelectionListener);
	optcmbS12ADIpriority.addSelectionListener(optcmbS12ADIprioritySelectionListener);
	optchkS12GBADIinterrupt.addSelectionListener(optchkS12GBADIinterruptSelectionListener);
	optcmbS12GBADIpriority.addSelectionListener(optcmbS12GBADIprioritySelectionListener);
	optcmbSDFmode.addSelectionListener(optcmbSDFmodeSelectionListener);
	optcmbSDFvoltage.addSelectionListener(optcmbSDFvoltageSelectionListener);
	optcmbDDcharge.addSelectionListener(optcmbDDchargeSelectionListener);
	optcmbDDperiod.addSelectionListener(optcmbDDperiodSelectionListener);
	optcmbGRPPriority.addSelectionListener(optcmbGRPPrioritySelectionListener);
	optcmbGRPAction.addSelectionListener(optcmbGRPActionSelectionListener);
	optcmbDataplacement.addSelectionListener(optcmbDataplacementSelectionListener);
	optcmbAutoclean.addSelectionListener(optcmbAutocleanSelectionListener);
	optcmbCountmode.addSelectionListener(optcmbCountmodeSelectionListener);
	optcmbValuecount.addSelectionListener(optcmbValuecountSelectionListener);
	optWindowFun.addSelectionListener(optWindowFunSelectionListener);
	valData0A.addInputListener(valData0AInputListener);
	valData1A.addInputListener(valData1AInputListener);
	
}
/**
 * De initialize option.
 */
protected void deinitializeOption() {
    //Input socket listeners
    inputSocketClockB.removeValueListener(inputSocketClockBValueListener);
    inputSocketClockB.removeInputListener(inputSocketInputClockBValueListener);
    inputSocketClockD.removeValueListener(inputSocketClockDValueListener);
    inputSocketClockD.removeInputListener(inputSocketInputClockDValueListener);
    inputSocketClockI.removeValueListener(inputSocketClockIValueListener);
    inputSocketClockI.removeInputListener(inputSocketInputClockIValueListener);
    //Option listeners
    optchkDoublemode.removeSelectionListener(optDoublemodeSelectionListener);
    optcmbStarttriggerA.removeSelectionListener(optStarttriggerASelectionListener);
    optcmbStarttriggerB.removeSelectionListener(optStarttriggerBSelectionListener);
    optchkS12ADIinterrupt.removeSelectionListener(optchkS12ADIinterruptSelectionListener);
    optcmbS12ADIpriority.removeSelectionListener(optcmbS12ADIprioritySelectionListener);
    optchkS12GBADIinterrupt.removeSelectionListener(optchkS12GBADIinterruptSelectionListener);
    optcmbS12GBADIpriority.removeSelectionListener(optcmbS12GBADIprioritySelectionListener);
    optcmbSDFmode.removeSelectionListener(optcmbSDFmodeSelectionListener);
    optcmbSDFvoltage.removeSelectionListener(optcmbSDFvoltageSelectionListener);
    optcmbDDcharge.removeSelectionListener(optcmbDDchargeSelectionListener);
    optcmbDDperiod.removeSelectionListener(optcmbDDperiodSelectionListener);
    optcmbGRPPriority.removeSelectionListener(optcmbGRPPrioritySelectionListener);
    optcmbGRPAction.removeSelectionListener(optcmbGRPActionSelectionListener);
    optcmbDataplacement.removeSelectionListener(optcmbDataplacementSelectionListener);
    optcmbAutoclean.removeSelectionListener(optcmbAutocleanSelectionListener);
    optcmbCountmode.removeSelectionListener(optcmbCountmodeSelectionListener);
    optcmbValuecount.removeSelectionListener(optcmbValuecountSelectionListener);
    optWindowFun.removeSelectionListener(optWindowFunSelectionListener);
    valData0A.removeInputListener(valData0AInputListener);
    valData1A.removeInputListener(valData1AInputListener);
    
    removeDynamicOptionListeners();
}

/**
 * Initialize the options A,B group.
 *
 * @param options the options
 */
private void initializeANListOptions(IAllocatableOptionSource options) {
  for (int i=0; i < s12adchannelinfor.size(); i++) {
    String anoption = s12adchannelinfor.get(i).getChanID(); 
    // "-" marks an entry without a channel option. Its channel, addition and compare options are
    // skipped, but its sampling option is still registered.
    if (!"-".equals(anoption)) {
    	// init option value listenter for option AN00n, AN00n value A, B
      if (null != options.getOption(anoption)) {
        IOption tempoption = options.getOption(anoption); 
        tempoption.addSelectionListener(optrdoANInputchanSelectionListener);
        optrdoANChanInput.put(anoption, tempoption);
      }
      // init option value listenter for added selection AN00n_Add
      String anoptionAdd = anoption + "_Add"; 
      IOption tempoptionAdd = options.getOption(anoptionAdd);
      tempoptionAdd.addSelectionListener(optionAnChanAddSelectionListener);
      optionAncheckAdd.put(anoptionAdd,tempoptionAdd);
      
      // init option value listenter for level AN00n_CMPA
      String anoptionCmpa = anoption + "_CMPA"; 
      IOption tempoptionCmpa = options.getOption(anoptionCmpa);
      tempoptionCmpa.addSelectionListener(optchkCMPASelectionListener);
      optchkCMPA.put(anoptionCmpa,tempoptionCmpa);
      
      // init option value listenter for level AN00n_CMPALEVEL
      String anoptionCmpalevel = anoption + "_CMPALEVEL"; 
      IOption tempoptionCmpalevel = options.getOption(anoptionCmpalevel);
      tempoptionCmpalevel.addSelectionListener(optcmbCMPASelectionListener);      
      optcmbCMPA.put(anoptionCmpalevel,tempoptionCmpalevel); 
    }
    
    // Every entry needs a sampling option. For example, sampling ID "ANx00" gives key
    // "ANx00_Sampling", which is also used for the tag "ANx00_Sampling_Tag".
    String samplingItemID = s12adchannelinfor.get(i).getSamplingID() + "_Sampling";
    IOption tempoptionSampling = options.getOption(samplingItemID);
    IDynamicItem item = (IDynamicItem) tempoptionSampling.getSelection();
    item.addInputListener(valSamplingtimeInputListener);
    valSamplingtime.put(samplingItemID,item);
    optSamplingtime.put(samplingItemID,tempoptionSampling);
  }
}

/**
 * The listener used to response to check or uncheck checkbox CMPA channel.
 *
 * @param opt The entry of Option.
 */
protected void optchkCMPAchan(Entry<String, IOption> opt) {
  // Key "ANx00_CMPA" refreshes channel "ANx00".
  chkANCMPA.get(opt.getKey()).setSelection(opt.getValue().isActive("Use"));
  refreshCMPAitems(chkANCMPA.get(opt.getKey()),opt.getKey().replace("_CMPA", ""));
}

/**
 * The listener used to response to select level CMPA channel.
 *
 * @param opt The entry of Option.
 */
protected void optcmbCMPALevel(Entry<String, IOption> opt) {
	// Key "ANx00_CMPALEVEL" gives "ANx00", whose error decoration is "ANx00_CMPAERR".
	String anKey=opt.getKey().replace("_CMPALEVEL", "");
	String comboItem=opt.getValue().getSelection().getName();
	refreshCompareLevel(comboItem,cmbANCMPALevel.get(opt.getKey()),
			ctlCMPAERR.get(anKey+"_CMPAERR"));
}

/**
 * The listener used to response to a change of a clock source.
 *
 * @param inputClock Input socket clock source
 */
protected void inputClockValueupdate(IInputSocket inputClock){
	// A null socket value changes nothing.
	if (inputClock.getValue()!=null){
	Double frequency=(Double)inputClock.getValue();
		// A zero frequency is ignored, so the stored clocks, adclk and sampling ranges keep their
		// last values and no range is computed from this zero.
		if (Double.compare(frequency, 0.0)!= 0){
			if (inputClock.equals(inputSocketClockB)) {
    		  // The frequency is scaled by 1,000,000, so 60000000.0 becomes 60.0.
    		  pclkb= frequency/1000000;
    	  } else if (inputClock.equals(inputSocketClockC)) {
    		  pclkc=frequency/1000000;
          } else if (inputClock.equals(inputSocketClockD)) {
        	  pclkd= frequency/1000000;
          }
			// adclk follows PCLKC on channel "0" and PCLKD on channel "1". It is recomputed from
			// the stored values whichever socket changed, and any other channel value leaves adclk
			// as it was.
			if ("0".equals(channel)) {
				adclk = pclkc;
			}else if ("1".equals(channel)){
				adclk = pclkd;
			}
			checkS12ADclocks();
			refreshInputsamplingtimeRange();
			// sampletimeInputs is null until the sampling controls exist. Only then are the stored
			// sampling times revalidated against the new range.
			if (null!=sampletimeInputs) {
				for (Entry<String, IDynamicItem>inputitem:valSamplingtime.entrySet()) {
					checkValidation(inputitem);
				}
			}
			displayTotalconvertiotime();
		}
	}
}

/**
 * Calculate the temperature sensor wait time from ICLK
 * and set it to the option value and the tag.
 */
protected void setTempwaitTime(){
  	// Nothing happens while valTempWait is null. The tag "tTSTBL" must exist.
  	if (null !=valTempWait){
  		IAllocatableTagSource tags = getAllocatable().getAdapter(IAllocatableTagSource.class);
  		TagBinding tag=(TagBinding) tags.getTag("tTSTBL");
		// Register value is the rounded-up (30 × iclk + 1) / 5. For example, with iclk at 120.0
		// this is 3601 / 5 = 720.2, so 721 is stored in the option and "02D1" in the tag.
		int value=Double.valueOf( Math.ceil((30*iclk+1)/5)).intValue();
	      String regValue = String.format(Locale.ENGLISH, "%04X", value);

  	      // Set the option value
  	      valTempWait.setValue(value);
  	      tag.setValue(regValue);
  	}
}

/**
 * Check the compare items
 */
protected void refreshCompareALevel(){

  for (Entry<String, Combo> ad_CMPALevel:cmbANCMPALevel.entrySet()){
	  String adKey=ad_CMPALevel.getKey().replace("_CMPALEVEL", "");
	  // Each combo's current text is the selection kept through the refresh.
	  refreshCompareLevel(cmbANCMPALevel.get(ad_CMPALevel.getKey()).getText(),
			  cmbANCMPALevel.get(ad_CMPALevel.getKey()),ctlCMPAERR.get(adKey+"_CMPAERR"));
  }
}

/**check the validation of input sampling time
*
* @param inputitem input item of sampling time
*/
protected void checkValidation(Entry<String, IDynamicItem>inputitem){
	for (Entry<String, InputSamletimeInfo>inputsampling:sampletimeInputs.entrySet()){
		// An item matches a sampling input when its key contains the input's key. The first match
		// in map order is used and later ones are skipped.
		if (inputitem.getKey().contains(inputsampling.getKey())){
			validateSamplingtime(inputitem,inputsampling);
			break;
		}
	}
}

/**check the validation of sampling time
 * set and show tags
*
*/
protected void validateSamplingtime(Entry<String, IDynamicItem>inputitem,Entry<String, InputSamletimeInfo>inputsampling ){
	double minValue=0,maxValue=0;
	String input;
	minValue=minSampleState;
	maxValue=maxSampleState;
  	input=inputitem.getValue().getInput().trim();
    //keep the sampling time text in sync with the option input
	if (!inputsampling.getValue().getSamplingTime().getText().trim().equals(input)){
		sampletimeInputs.get(inputsampling.getKey()).getSamplingTime().setText(input);
	}
	// DSH sampling uses the lower minDSHSampleState bound; the upper bound is unchanged.
	if (inputitem.getKey().contains("DSH")){
		minValue=minDSHSampleState;
		enableDSHsampling();
	}
	if (inputitem.getKey().contains("ANx00")){
		refreshANx00SDFsamplingtime();
	}
	setSamplingErrorTag(inputitem,inputsampling,minValue, maxValue);
}
/**set sampling error and tag
 * 
 * @param inputitem input item of sampling time
 * @param inputsampling input value of sampling time
 * @param minValue minimum value of sampling time
 * @param maxValue maximum value of sampling time
 */
protected void setSamplingErrorTag(Entry<String, IDynamicItem>inputitem,Entry<String, 
	  InputSamletimeInfo>inputsampling,double minValue,double maxValue ){
	TextErrorType errType = checInput.refreshInputValue(inputsampling.getKey(),
	  sampletimeInputs.get(inputsampling.getKey()), minValue, maxValue);
  // On success the option gets getAdsstr and the tag gets the same value as two hex digits, e.g.
  // 13 becomes "0D". On error the value is reset to 0, and the option and tag keep their previous
  // values.
  if (TextErrorType.NOERROR == errType) {
      // Display the tag
	  String regValue = String.format(Locale.ENGLISH, "%02X",
	          sampletimeInputs.get(inputsampling.getKey()).getAdsstr());
	  IAllocatableTagSource tags = getAllocatable().getAdapter(IAllocatableTagSource.class);
	  TagBinding tag=(TagBinding) tags.getTag(inputitem.getKey()+"_Tag");
	  valSamplingtime.get(inputitem.getKey()).setValue(sampletimeInputs.get(inputsampling.getKey()).getAdsstr());
      tag.setValue(regValue);
      sampletimeInputs.get(inputsampling.getKey()).getActualTime().setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
  }else{
	  sampletimeInputs.get(inputsampling.getKey()).getActualTime().setText(Messages.errInputinvalid);
	  sampletimeInputs.get(inputsampling.getKey()).setAdsstr(0);
	  sampletimeInputs.get(inputsampling.getKey()).getActualTime().setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
  }
}
/**
 * Add option listeners for channel 0
 * @param options the options
 */
protected void addCh0optionListeners(IAllocatableOptionSource options) {
	if ("0".equals(channel)) {
		optchkDSHAN000 =options.getOption("AN000DSHcheck");
		optchkDSHAN000.addSelectionListener(optchkDSHAN000SelectionListener);
		optchkDSHAN001 =options.getOption("AN001DSHcheck");
		optchkDSHAN001.addSelectionListener(optchkDSHAN001SelectionListener);
		optchkDSHAN002 =options.getOption("AN002DSHcheck");
		optchkDSHAN002.addSelectionListener(optchkDSHAN002SelectionListener);
      String samplingItemID = "DSH_Sampling";
	  IOption tempoptSampling = options.getOption(samplingItemID);
	  IDynamicItem item = (IDynamicItem) tempoptSampling.getSelection();
	  item.addInputListener(valSamplingtimeInputListener);
	  valSamplingtime.put(samplingItemID, item);
	  optSamplingtime.put(samplingItemID, tempoptSampling);
      
	  }
  }

/**
 * Remove option listeners for channel 0
 */
protected void removeCh0optionListeners(){
	if ("0".equals(channel)){
		optchkDSHAN000.removeSelectionListener(optchkDSHAN000SelectionListener);
		optchkDSHAN001.removeSelectionListener(optchkDSHAN001SelectionListener);
		optchkDSHAN002.removeSelectionListener(optchkDSHAN002SelectionListener);
	}
}

/**
 * De initialize the listeners of the dynamic options: AN input channel, addition, CMPA, CMPA level and sampling time
 */
private void removeDynamicOptionListeners(){
	  for(Entry<String, IOption> opt:optrdoANChanInput.entrySet()){
		  optrdoANChanInput.get(opt.getKey()).removeSelectionListener(optrdoANInputchanSelectionListener);
	  }
	  for(Entry<String, IOption> opt:optionAncheckAdd.entrySet()){
		  optionAncheckAdd.get(opt.getKey()).removeSelectionListener(optionAnChanAddSelectionListener);
	  }
	  for(Entry<String, IOption> opt:optchkCMPA.entrySet()){
		  optchkCMPA.get(opt.getKey()).removeSelectionListener(optchkCMPASelectionListener);
	  }
	  for(Entry<String, IOption> opt:optcmbCMPA.entrySet()){
		 optcmbCMPA.get(opt.getKey()).removeSelectionListener(optcmbCMPASelectionListener);
	  }
	  for(Entry<String, IDynamicItem> opt:valSamplingtime.entrySet()){
		  valSamplingtime.get(opt.getKey()).removeInputListener(valSamplingtimeInputListener);
	  }
}

/**
 * Refresh the S12AD page.
 */
protected boolean refreshS12adpage() {
 	// Returns whether double trigger mode moved channels to unused.
 	boolean needRefresh=doublemodeRefresh();
	refreshComparisonFunctions();
	
	for(Entry<String, Button> adUnused:rdoANUnused.entrySet()){
	  refreshADItems( adUnused.getValue(),adUnused.getKey());
	}
	refreshDDSitems();
    displayTotalconvertiotime();
	return needRefresh;
}

/**
 * check double mode setting
 */
protected boolean doublemodeRefresh(){
	boolean refresh=false;
	// Double trigger mode disables SDF and moves Temperature and Internal out of group A into
	// unused. The return value reports whether such a move happened. Internal is assumed present
	// whenever Temperature is.
	if (chkDBTmode.getSelection()){
		setgroupitemsenabel(grpSFD, false);
		// rdoANGrpA is null before the radio buttons exist, and there may be no Temperature
		// channel.
		if (null!=rdoANGrpA && null!=rdoANGrpA.get("Temperature")){
			rdoANGrpA.get("Temperature").setEnabled(false);
			if (rdoANGrpA.get("Temperature").getSelection()){
				rdoANGrpA.get("Temperature").setSelection(false);
				rdoANUnused.get("Temperature").setSelection(true);
				refresh=true;
			}
			rdoANGrpA.get("Internal").setEnabled(false);
			if (rdoANGrpA.get("Internal").getSelection()){
				rdoANGrpA.get("Internal").setSelection(false);
				rdoANUnused.get("Internal").setSelection(true);
				refresh=true;
			}
		}
		lblDDcharge.setEnabled(true);
		cmbDDcharge.setEnabled(true);
	}else{
		if (null!=rdoANGrpA && null!=rdoANGrpA.get("Temperature")){
			rdoANGrpA.get("Temperature").setEnabled(true);
			rdoANGrpA.get("Internal").setEnabled(true);
		}
		grpSFD.setEnabled(true);
		lblSDFmode.setEnabled(true);
		cmbSFDmode.setEnabled(true);
		refreshSDFitems();
		refreshDDSitems();
	}
	return refresh;
}
/**
 *check SDF setting
 */
protected void refreshSDFitems() {
	int index=cmbSFDmode.getSelectionIndex();
	// The voltage setting is enabled only for SDF mode index 2 while the mode combo is enabled.
	lblSFDvoltage.setEnabled(cmbSFDmode.getEnabled()&&(index==2));
	cmbSFDvoltage.setEnabled(cmbSFDmode.getEnabled()&&(index==2));
	refreshComparisonFunctions();
	refreshANx00SDFsamplingtime();
	
	for (Entry<String, InputSamletimeInfo>sampling:sampletimeInputs.entrySet()){
		if (sampling.getValue().getChannels().contains("ANx00")){
			checkSamplingtime(sampling);
			break;
		}
	}
}

/**
 * check the compare function
 */
protected void refreshComparisonFunctions(){
	if (compareFunctionEnable()){
		grpWindowFun.setEnabled(true);
		rdoWDFdisable.setEnabled(true);
		rdoWDFenable.setEnabled(true);
		enableWindowA(true);
		enableWDFitems();
		enableAdvanceinterrupt();
		
     }else{
	  setgroupitemsenabel(grpWindowFun, false);
	  setgroupitemsenabel(grpCMPA, false);
	  setgroupitemsenabel(grpINTAdvance, false);
    }
}

/**
 * Enable the advanced interrupt items
 */
protected void enableAdvanceinterrupt(){
	grpINTAdvance.setEnabled(true);
	chkS12CMPAI.setEnabled(true);
	// The priority controls follow the interrupt box: they are enabled only when it is both
	// checked and enabled.
	lblPriorityGrpBL1.setEnabled(chkS12CMPAI.getSelection()&&chkS12CMPAI.getEnabled());
    cmbGrpBL1priority.setEnabled(chkS12CMPAI.getSelection()&&chkS12CMPAI.getEnabled());
}
/**
 * Enable reference data 1 of compare A depending on the window function
 */
protected void enableWDFitems() {
	lblRefdata1A.setEnabled(rdoWDFenable.getSelection());
	txtWNDdata1A.setEnabled(rdoWDFenable.getSelection());
	setCompareRefData(txtWNDdata1A);
}

/**
 * Show an error for channels selected in both group A and group B
 */
protected void checkChanForConverter(){
	 if (null != rdoANUnused ) {
		 for (Entry<String, Button> anchan:rdoANUnused.entrySet()){
			 // A channel is an error only when it is enabled and selected in both group A and
			 // group B. All others have their error hidden. The placeholder "xx" in the message is
			 // replaced by "2".
			 if (rdoANUnused.get(anchan.getKey()).getEnabled()&&rdoANGrpA.get(anchan.getKey()).getSelection() 
					 && rdoANGrpB.get(anchan.getKey()).getSelection()){
				 String errMsg = Messages.notSingleGroup.replace("xx", "2");
				 ctlANERR.get(anchan.getKey()).setDescriptionText(errMsg); 
     	         seterror(ctlANERR.get(anchan.getKey()),true);
     	       }else{
     	    	  seterror(ctlANERR.get(anchan.getKey()),false);
     	       }
		 }
	 }
}

/**
 * The listener used to response to select the group of an AN input channel.
 *
 * @param opt The entry of Option.
 */
protected void optrdoANInputchan(Entry<String, IOption> opt){
	rdoANGrpA.get(opt.getKey()).setSelection(opt.getValue().isActive("GroupA"));
	rdoANGrpB.get(opt.getKey()).setSelection(opt.getValue().isActive("GroupB"));
	rdoANUnused.get(opt.getKey()).setSelection(opt.getValue().isActive("Unuse"));
	refreshADItems( rdoANUnused.get(opt.getKey()),opt.getKey());
	// DSH controls exist only on channel "0".
	if ("0".equals(channel)){
		refreshDSHchannel();
		checkDSHsampling();
	}
}
/**
 * Refresh the addition, compare and sampling items of an AN channel.
 */
protected void refreshADItems(Button anunused,String name){
	refreshANAddchan(anunused,name);
	checkMuliplechannel();
	if (grpCMPA.getEnabled()){
		refreshCMPA(anunused, name);
	}
	refreshANSampling(name);
}
/**
 * Check trigger setting
 */
protected void checkSametrigger() {
	String triggerA=cmbTriggerA.getText();
	String triggerB=cmbTriggerB.getText();
	String errMessage = Messages.errSametrigger.replace("xx", "A");
    errMessage = errMessage.replace("yy", "B");
	// Identical trigger texts are an error, compared exactly and case-sensitively. The description
	// is always set; only the decoration's visibility changes.
	boolean haserror = triggerA.equals(triggerB);
  	ctlERRTriggerA.setDescriptionText(errMessage);
    seterror(ctlERRTriggerA,haserror);
}
/**
 * check the advance function
 */
protected void refreshAdvancePriority(){
	lblPriorityGrpBL1.setEnabled(chkS12CMPAI.getSelection()&&chkS12CMPAI.getEnabled());
	cmbGrpBL1priority.setEnabled(chkS12CMPAI.getSelection()&&chkS12CMPAI.getEnabled());
}


/**
 * check the GRP priority
 */
protected void refreshGRPPriorityItems(){
	// The action is enabled only when the priority option has valuesGRPpriority[1] active.
	lblGRPAction.setEnabled(optcmbGRPPriority.isActive(valuesGRPpriority[1]));
	cmbGRPAction.setEnabled(optcmbGRPPriority.isActive(valuesGRPpriority[1]));
}

/**
 * Refresh the reference data range and validate the reference data
 */
protected void refreshRefrangeValidation(){
	refreshRefDatarange();
	setCompareRefData(txtWNDdata0A);
	setCompareRefData(txtWNDdata1A);
}

/**
 * Refresh the value count items depending on the count mode and check the selected value count
 * 
 * @param valueCount the value count
 * @param valueCountItem the value count item
 */
protected void checkValuecount(String valueCount,String valueCountItem){
	boolean haserror=false;
  // Only count mode index 0 or no selection (-1) keeps the addition items. With another mode,
  // "3times" is flagged as an error but the addition items stay in the list so the stored value
  // can still be shown. Every other value switches to the average items.
  if (cmbCountmode.getSelectionIndex()>0){
      if (valueCount.equals("3times")){
     	 haserror=true;
     	 refreshValucount(valueCountItem, addCountItems);
      }else{
    	 refreshValucount(valueCountItem,averageCountItems);
     }
	}else{
    	 refreshValucount(valueCountItem,addCountItems);
	}
	seterror(ctlERRValuecount,haserror);
}
/**
 * Set the value count items and select the given item
 * 
 * @param item The option value count item selected
 * @param valuecountitems The available items for value count
 */
protected void refreshValucount(String item,List<String> valuecountitems) {
	// Replacing the items clears the combo's selection, so if item is not in the list nothing is
	// selected afterwards. Only the first equal entry is selected.
	cmbValueCount.setItems(valuecountitems.toArray(new String[0]));
	for (int i=0;i<valuecountitems.size();i++){
		 if (valuecountitems.get(i).equals(item)){
			 cmbValueCount.select(i);
			 break;
		}
	 }
}
/**
 * set reference data value 0,1 of group
 * 
 * @param txt the txt
 */
protected void setCompareRefData(Text txt){
  IAllocatableTagSource tags =getAllocatable().getAdapter( IAllocatableTagSource.class);
	 // Validation happens inside the condition. The option and tag are written only when the text
	 // validates as NOERROR within minRefData to maxRefData. The tag holds four hex digits, e.g.
	 // 4095 becomes "0FFF". A text other than the two data fields is ignored.
	 if (txt.equals(txtWNDdata0A)
	  		&&TextErrorType.NOERROR == checInput.refreshInputRefvalue(txt, ctlERRCmpAData0,minRefData,maxRefData)){
		 	// Data 1 is rechecked after data 0 changes, so the order error follows both fields.
		 	checkRefData1(txt);
	        String regValue = String.format(Locale.ENGLISH, "%04X", refData0A);
	        // Set the option value
	        valData0A.setValue(refData0A.intValue());
	        TagBinding tag=(TagBinding) tags.getTag("Data0AValue");
	        tag.setValue(regValue);
    }else if (txt.equals(txtWNDdata1A) 
     		&&TextErrorType.NOERROR == checInput.refreshInputRefvalue(txt, ctlERRCmpAData1,minRefData,maxRefData)){
    	    checkRefData1(txt);
	        String regValue = String.format(Locale.ENGLISH, "%04X", refData1A);
	        valData1A.setValue(refData1A.intValue());
	        TagBinding tag=(TagBinding) tags.getTag("Data1AValue");
	        tag.setValue(regValue);
    }
}
/**
 * Check that reference data 1 is not lower than reference data 0
 * 
 * @param txt the txt
 */
protected void checkRefData1(Text txt){
	// Data 1 is validated again whichever text changed. Equal values pass, and a lower data 1 is
	// an error only while its field is enabled.
	if ((txt.equals(txtWNDdata0A)||txt.equals(txtWNDdata1A))
	     &&TextErrorType.NOERROR == checInput.refreshInputRefvalue(txtWNDdata1A, ctlERRCmpAData1,minRefData,maxRefData)){
		if ((refData1A.intValue() < refData0A.intValue())&&txtWNDdata1A.getEnabled()){
			txtWNDdata1A.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			ctlERRCmpAData1.setDescriptionText(Messages.ERROR_LOWREFDATA1);
	    	seterror(ctlERRCmpAData1, true);
		} else {
			txtWNDdata1A.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
	    	seterror(ctlERRCmpAData1, false);
	    } 
	}
}
/**
 * call all option listeners to refresh option value.
 */
protected void callAllOptionsListeners(){
	  // All listeners are called with null, so each must work without an event and read the
	  // current option state. This runs last in initializeOption to bring the controls in line
	  // with the stored options.
	  inputSocketClockBValueListener.valueChanged(null);
	  inputSocketClockDValueListener.valueChanged(null);
	  inputSocketClockIValueListener.valueChanged(null);
	  calloptDSHListener();
	  calloptSamplingListener();
	  calloptcmbCMPAListener();
	  calloptchkCMPAListener();
	  calloptANaddchantListener();  
	  calloptANinputchantListener();
	  optWindowFunSelectionListener.selectionChanged(null);
	  optDoublemodeSelectionListener.selectionChanged(null);
	  optStarttriggerASelectionListener.selectionChanged(null);
	  optStarttriggerBSelectionListener.selectionChanged(null);
	  optchkS12ADIinterruptSelectionListener.selectionChanged(null);
	  optcmbS12ADIprioritySelectionListener.selectionChanged(null);
	  optchkS12GBADIinterruptSelectionListener.selectionChanged(null);
	  optcmbS12GBADIprioritySelectionListener.selectionChanged(null);
	  optcmbSDFmodeSelectionListener.selectionChanged(null);
	  optcmbSDFvoltageSelectionListener.selectionChanged(null);
	  optcmbDDchargeSelectionListener.selectionChanged(null);
	  optcmbDDperiodSelectionListener.selectionChanged(null);
	  optcmbGRPPrioritySelectionListener.selectionChanged(null);
	  optcmbGRPActionSelectionListener.selectionChanged(null);
	  optcmbDataplacementSelectionListener.selectionChanged(null);
	  optcmbAutocleanSelectionListener.selectionChanged(null);
	  optcmbCountmodeSelectionListener.selectionChanged(null);
	  optcmbValuecountSelectionListener.selectionChanged(null);
	  valData0AInputListener.inputChanged(null);
	  valData1AInputListener.inputChanged(null);
  }
/**
 * Call Opt AddListener.
 */
private void calloptANaddchantListener(){
	  // The dynamic maps and controls may still be null; their listener is called only once both
	  // exist.
	  if (null != optionAncheckAdd && null !=chkANinAdd) {
		  optionAnChanAddSelectionListener.selectionChanged(null);
	  }
}
/**
 * Call opt input channel Listener.
 */
private void calloptANinputchantListener(){
	  if (null != optrdoANChanInput && null !=rdoANGrpA) {
		  optrdoANInputchanSelectionListener.selectionChanged(null);
	  }
}
/**
 * Call Opt chk CMPA Listener.
 */
private void calloptchkCMPAListener(){
	  if (null != optchkCMPA && null !=chkANCMPA) {
		  optchkCMPASelectionListener.selectionChanged(null);
	  }
}
/**
 * Call Opt cmb CMPA Listener.
 */
private void calloptcmbCMPAListener(){
	  if (null != optcmbCMPA && null !=cmbANCMPALevel) {
		  optcmbCMPASelectionListener.selectionChanged(null);
	  }
}
/**
 * Call Opt Sampling Listener.
 */
private void calloptSamplingListener(){
	  if (null != valSamplingtime  && null !=sampletimeInputs) {
		  valSamplingtimeInputListener.inputChanged(null);
	  }
}
/**
 * Call opt DSH Listener.
 */
protected void calloptDSHListener(){
	// Only channel "0" has DSH options, fetched in addCh0optionListeners.
	if ("0".equals(channel)) {
		optchkDSHAN000SelectionListener.selectionChanged(null);
		optchkDSHAN001SelectionListener.selectionChanged(null);
		optchkDSHAN002SelectionListener.selectionChanged(null);
	}
}
/**
 * Update total convert time
 * 
 */
protected void displayTotalconvertiotime(){
	return ;
}

/**
 * Enable or disable a group and its children; clear its errors when disabled
 * 
 * @param group The group
 * @param enable The enable
 */
protected void setgroupitemsenabel(Group group, boolean enable){
  group.setEnabled(enable);
  for (Control temp:group.getChildren()){
       temp.setEnabled(enable);
  }
  // Only direct children are toggled. Disabling the compare A or B group also hides its error
  // decorations, so no error stays shown on a disabled group.
  if (!enable){
	  if (group.equals(grpCMPA)){
		  seterror(ctlERRCmpAData0,false);
		  seterror(ctlERRCmpAData1,false); 
		  for (Entry<String,MyControlDecoration> ctl:ctlCMPAERR.entrySet()){
			  seterror(ctl.getValue(),false);
		  }
	  }
	  if (group.equals(grpCMPB)){
		  seterror(ctlERRCmpBData0,false);
		  seterror(ctlERRCmpBData1,false);  
    	  seterror(ctlCMPBChanERR,false);
	      seterror(ctlCMPBLevelERR,false); 
	  }
  }
}

/**
 * Check whether the item selected for comparator B is an AN input channel marked unused
 */
protected boolean checkANandCMPBerror(String selectItem){
  boolean haserror=false;
  // An error arises when the selected comparator B item matches the label of a channel marked
  // unused. Only the description is set here; showing it is left to the caller. Without an enabled
  // combo or radio buttons, false is returned.
  if (cmbCMPBchannel.getEnabled()&&null!=rdoANUnused){
	   for (Entry<String,Button> anunuse:rdoANUnused.entrySet()){
		   if (anunuse.getValue().getSelection()
			   &&selectItem.equals(lblANInChan.get(anunuse.getKey()).getText())){
			   haserror=true;
			   String errMsg = Messages.errNotvalidbcsOthers.replace("xxxx", grpInputCHLsetting.getText());
			   ctlCMPBChanERR.setDescriptionText(errMsg);
		   } 
	   }
	   return haserror;
   }
   return haserror;
}

/**
 * Cheking the clock source rages.
 */
protected void checkS12ADclocks(){
	List<String> clkMsg = new ArrayList<String>();
	// The message names PCLKC for channel "0" and PCLKD for "1", otherwise only ">=1". An adclk
	// below 1.0, e.g. 0.5, raises the error.
	if ("0".equals(channel)) {
		clkMsg.add("PCLKC");
	}else if ("1".equals(channel)) {
		clkMsg.add("PCLKD");
	}
			
	clkMsg.add(">=1");
	if (adclk < 1.0) {
		messageService.sendMessage(messageService.getErrorMessage("textE_ValidClockSource", clkMsg.toArray(new String[0])));
	}
}

/**
 * Enable the DSH check boxes of AN000 to AN002 depending on whether the channels are used
 */
protected void refreshDSHchannel(){
	// rdoANGrpA is null until the channel radio buttons exist. After that, each DSH box is enabled
	// only while its channel is used.
	if (null!=rdoANGrpA){
		chkDSHAN000.setEnabled(!rdoANUnused.get("ANx00").getSelection());
		chkDSHAN001.setEnabled(!rdoANUnused.get("ANx01").getSelection());
		chkDSHAN002.setEnabled(!rdoANUnused.get("ANx02").getSelection());
	}
	enableDSHsampling();
}

/**
 * Display the lblSAMPtime according to state of the DSH.
 */
protected void enableDSHsampling(){
	boolean dshAN000=false,dshAN001=false,dshAN002=false, dshEnable=false;
	// Needs ANx00, ANx01 and ANx02 in optrdoANChanInput and the DSH options, which are fetched
	// only by addCh0optionListeners on channel "0". DSH sampling is enabled when at least one of
	// the three is used and has DSH set to "Use".
	dshAN000=!optrdoANChanInput.get("ANx00").isActive("Unuse")&& optchkDSHAN000.isActive("Use");
	dshAN001=!optrdoANChanInput.get("ANx01").isActive("Unuse")&& optchkDSHAN001.isActive("Use");
	dshAN002=!optrdoANChanInput.get("ANx02").isActive("Unuse")&& optchkDSHAN002.isActive("Use");
	dshEnable=dshAN000||dshAN001||dshAN002;
	inputSamplingtimeDCH.getChan().setEnabled(dshEnable);
	inputSamplingtimeDCH.getSamplingTime().setEnabled(dshEnable);
	inputSamplingtimeDCH.getUnit().setEnabled(dshEnable);
	inputSamplingtimeDCH.getActualTime().setEnabled(dshEnable);
	if (null!=lblNoteSAMPtime){
		lblNoteSAMPtime.setEnabled(dshEnable);
	}
}


/**
 * Display the sampling time for DSH setting
 */
protected void checkDSHsampling(){
	TextErrorType errType = checInput.refreshInputValue(
			"DSH_Sampling", inputSamplingtimeDCH,minDSHSampleState, maxSampleState);
	if (TextErrorType.NOERROR == errType) {
	   inputSamplingtimeDCH.getActualTime().setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
	}else{
		inputSamplingtimeDCH.getActualTime().setText(Messages.errInputinvalid);
		inputSamplingtimeDCH.getActualTime().setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
	}
}

/**
 * Display the sampling time for according channels.
 *
 * @param name The channel name
 */
protected void refreshANSampling(String name){
	for (Entry<String, InputSamletimeInfo>sampling:sampletimeInputs.entrySet()){
		// Only the first sampling input whose channel list holds name is refreshed; the others are
		// skipped.
		if (!sampletimeInputs.get(sampling.getKey()).getChannels().contains(name)
				){
			continue;
		}
		
		if ("ANx00".equals(name)){
			refreshANx00SDFsamplingtime();
		}else if (name.contains("DSH")){
			enableDSHsampling();
		}else{
		    setSamplingEnable(sampling);
		}
		checkSamplingtime(sampling);
	    break;
	}
}
/**
 * Set sampling enable
 * 
 * @param sampling sampling
 */
protected void setSamplingEnable(Entry<String, InputSamletimeInfo> sampling) {
    boolean enable = false;
    String chanNo;

	  // The input is enabled when any of its channels is not "Unuse". Each listed channel needs an
	  // entry in optrdoANChanInput.
	  for (int i=0; i< sampletimeInputs.get(sampling.getKey()).getChannels().size(); i++ ){
		chanNo = sampletimeInputs.get(sampling.getKey()).getChannels().get(i);
	    if (!optrdoANChanInput.get(chanNo).isActive("Unuse")){
	        enable = true;
	        break;
	    }
	  }
		sampletimeInputs.get(sampling.getKey()).getChan().setEnabled(enable);
		sampletimeInputs.get(sampling.getKey()).getSamplingTime().setEnabled(enable);
		sampletimeInputs.get(sampling.getKey()).getActualTime().setEnabled(enable);
		sampletimeInputs.get(sampling.getKey()).getUnit().setEnabled(enable);
}

/**
 * Display range the sampling time for according channels.
 *
 * @param sampling the sampling time input
 */
protected void checkSamplingtime(Entry<String, InputSamletimeInfo>sampling){
	TextErrorType errType = checInput.refreshInputValue(
	    sampling.getKey(), sampletimeInputs.get(sampling.getKey()),minSampleState, maxSampleState);
	if (TextErrorType.NOERROR == errType) {
	   sampletimeInputs.get(sampling.getKey()).getActualTime().setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
	}else{
	    sampletimeInputs.get(sampling.getKey()).getActualTime().setText(Messages.errInputinvalid);
	    sampletimeInputs.get(sampling.getKey()).getActualTime().setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
	}
}

/**
 * Adjust the size of the additional channel
 * 
 */
protected void refreshANAddchan(Button anunused, String name){
	for (Entry<String,Button> ad_add:chkANinAdd.entrySet()){
		// Keys are matched by substring, e.g. "ANx00_Add" for "ANx00", and only the first match is
		// updated. The addition box is enabled only when the channel is used and its unused button
		// is enabled.
		if (ad_add.getKey().contains(name)){
			chkANinAdd.get(ad_add.getKey()).setEnabled(!anunused.getSelection()&&anunused.getEnabled());
			break;
		}
	}
}

/**
 * Show a note for the timer of the selected trigger.
 *
 * @param combo the trigger combo
 * @param label the note label
 */
public void refreshTriggerNote(Combo combo,Label label) {
	String trigger=combo.getText();
	// The first matching name wins, checked in the order MTU, GPT, TMR, TPU, ELC. Other triggers
	// hide the note.
	if (trigger.contains("MTU")){
		label.setText(Messages.TriggerHotTraclabel.replace("ooooo", "MTU"));
		label.setVisible(true);
	}else if(trigger.contains("GPT")){
		label.setText(Messages.TriggerHotTraclabel.replace("ooooo", "GPT"));
	    label.setVisible(true);
	}else if(trigger.contains("TMR")){
		label.setText(Messages.TriggerHotTraclabel.replace("ooooo", "TMR"));
	    label.setVisible(true);
	}else if(trigger.contains("TPU")){
		label.setText(Messages.TriggerHotTraclabel.replace("ooooo", "TPU"));
	    label.setVisible(true);
	}else if(trigger.contains("ELC")){
		label.setText(Messages.TriggerHotTraclabel.replace("ooooo", "ELC"));
	    label.setVisible(true);
    }else{
    	label.setVisible(false);
    }
}

/**
 * Compare function enable.
 *
 * @return true, if successful
 */
protected boolean compareFunctionEnable() {
	// Comparison needs double trigger mode off and the SDF combo enabled at index 0. No selection
	// (-1) also passes.
	boolean compareEnable = !chkDBTmode.getSelection();
	compareEnable = compareEnable && cmbSFDmode.getEnabled()
       && cmbSFDmode.getSelectionIndex() < 1;
	
	return compareEnable;
}
/**
 * Enable Window A
 * 
 * @param enable the enable
 */
public void enableWindowA(boolean enable) {
	if (enable) {
		grpCMPA.setEnabled(true);
		lblRefdata0A.setEnabled(true);
		txtWNDdata0A.setEnabled(true);
		lblRefdata1A.setEnabled(rdoWDFenable.getSelection());
	    txtWNDdata1A.setEnabled(rdoWDFenable.getSelection());
 	    setCompareRefData(txtWNDdata0A);
 	    setCompareRefData(txtWNDdata1A);
 	    // Every channel's compare A box is re-evaluated, since the group was just enabled.
 	    for (Entry<String, Button> adunuse:rdoANUnused.entrySet()) {
          refreshCMPA(adunuse.getValue(), adunuse.getKey());
		}
		
	}else{
   	    setgroupitemsenabel(grpCMPA, false);
	}
}

/**
 * Refresh the compare A check box of a channel depending on whether the channel is used
 */
protected void refreshCMPA(Button anunused,String name){ 
	for (Entry<String,Button> ad_CMPA:chkANCMPA.entrySet()){
		if (ad_CMPA.getKey().contains(name)){
			chkANCMPA.get(ad_CMPA.getKey()).setEnabled(!anunused.getSelection()&&anunused.getEnabled());
			refreshCMPAitems(chkANCMPA.get(ad_CMPA.getKey()),name);
			break;
		}
    }
}
/**
 * Refresh compare items.
 *
 * @param button the compare A check box
 * @param name the name
 */
protected void refreshCMPAitems(Button button,String name){
	  for (Entry<String,Combo> ad_CMPAlevel:cmbANCMPALevel.entrySet()){
		 if (ad_CMPAlevel.getKey().contains(name)){
			 // The level combo is enabled only when its compare box is checked and enabled.
			 cmbANCMPALevel.get(ad_CMPAlevel.getKey()).setEnabled(button.getSelection()&&button.getEnabled());
			 refreshCompareLevel(cmbANCMPALevel.get(ad_CMPAlevel.getKey()).getText(),
			 cmbANCMPALevel.get(ad_CMPAlevel.getKey()),ctlCMPAERR.get(name+"_CMPAERR"));
			 break;
		 }
	  }
}


/**
 * Update the compare level items depending on the window function.
 *
 * @param comboItem the selected item
 * @param combo the level combo
 * @param cmperror the error decoration
 */
public void refreshCompareLevel(String comboItem,Combo combo,MyControlDecoration cmperror){
	ArrayList<String> cItems = new ArrayList<String>();
    boolean haserror=false;
	 // The description is set on every call but shown only when haserror is true.
	 String message=Messages.errNotvalidbcsOthers.replace("xxxx", grpWindowFun.getText());
	 cmperror.setDescriptionText(message);
	 // compareItems 0 and 1 are valid only without the window function, 2 and 3 only with it. A
	 // selection from the other pair is kept at the head of the list so it stays visible, and it
	 // counts as an error only while the combo is enabled.
	 if (optWindowFun.isActive("WDFUnuse")){
	      // Window function unused: keep an invalid selection as an error, offer the first two levels
		  if (comboItem.equals(compareItems[2])||comboItem.equals(compareItems[3])){
			  cItems.add(comboItem);
			  if (combo.getEnabled()){
				  haserror=true;
			  }
		  }
		   cItems.add(compareItems[0]);
		   cItems.add(compareItems[1]);	 
	    }else{
	      // Window function used: keep an invalid selection as an error, offer the last two levels
		  if (comboItem.equals(compareItems[0])||comboItem.equals(compareItems[1])){
			cItems.add(comboItem);
	        if (combo.getEnabled()){
			   haserror=true;
	        }
		  } 
	      cItems.add(compareItems[2]);
	      cItems.add(compareItems[3]);
		}
	    combo.setItems(cItems.toArray(new String[0]));
	    // indexOf returns -1 for text not in the new list, such as an empty selection, and SWT
	    // ignores select(-1), leaving the combo unselected.
	    combo.select(combo.indexOf(comboItem));
	    seterror(cmperror,haserror);
}
/**
 * Set error icon at the end of error controls
 * 
 * @param ctlerror the error decoration
 * @param haserror the haserror
 */
protected void seterror(MyControlDecoration ctlerror,boolean haserror){
	if (haserror){
		ctlerror.show();
	}else{
		ctlerror.hide();
	}
}
/**
* Change View from  the group depending on the selection of the Disconnection Detection Assist Charge
*/
protected void refreshDDSitems() {
  // The disconnection detection group is disabled when the SDF combo is enabled with an index
  // above 0, or when Temperature or Internal is assigned to a group. If there is no Temperature
  // radio button, only the SDF mode decides.
  boolean ddsDisable=(cmbSFDmode.getEnabled()&&(cmbSFDmode.getSelectionIndex()>0));
  if (rdoANUnused.get("Temperature")!=null){
	  ddsDisable =ddsDisable ||!rdoANUnused.get("Temperature").getSelection()
			  || !rdoANUnused.get("Internal").getSelection();
  }
	if (ddsDisable){
		setgroupitemsenabel(grpDisconDetect,false);
	}else{
		grpDisconDetect.setEnabled(true);
		lblDDcharge.setEnabled(true);
		cmbDDcharge.setEnabled(true);
		// The period is enabled only when the charge index is above 0.
		lblDDperiod.setEnabled(cmbDDcharge.getSelectionIndex()>0);
		cmbDDperiod.setEnabled(cmbDDcharge.getSelectionIndex()>0);
	}   
}
/**
 * Display the sampling time for SDF channel.
 */
protected void refreshANx00SDFsamplingtime(){
	IOption anx00Opt= optrdoANChanInput.get("ANx00");
	boolean rdoANx00enable=false;
	if (null!=anx00Opt){
		rdoANx00enable = !anx00Opt.isActive("Unuse");
	}
	// ANx00SDF sampling is enabled if ANx00 is used, or if SDF is not "Unused" while double
	// trigger mode is at "Unuse". sampletimeInputs must hold an "ANx00SDF" entry.
	boolean sdfUsed=!optcmbSDFmode.isActive("Unused")&&optchkDoublemode.isActive("Unuse");
	sampletimeInputs.get("ANx00SDF").getChan().setEnabled(rdoANx00enable||sdfUsed);
	sampletimeInputs.get("ANx00SDF").getSamplingTime().setEnabled(rdoANx00enable||sdfUsed);
	sampletimeInputs.get("ANx00SDF").getUnit().setEnabled(rdoANx00enable||sdfUsed);
	sampletimeInputs.get("ANx00SDF").getActualTime().setEnabled(rdoANx00enable||sdfUsed);
}
/**
 * Check the multiple channel in DBTmode.
 */
protected void checkMuliplechannel(){
	boolean haserror=false;
	// In double trigger mode at most one enabled group A channel is allowed; two or more show
	// ctlERRDBTmode. Outside that mode the error is hidden.
	if (chkDBTmode.getSelection()){
		int count=0;
		for (Entry<String, Button> adchan:rdoANGrpA.entrySet()){
			if (adchan.getValue().getEnabled()&&adchan.getValue().getSelection()){
				count++;
			}
		}
		if (count>1&&chkDBTmode.getSelection()){
			haserror=true;
		}
	}
	seterror(ctlERRDBTmode,haserror);
}

/**
 * refresh ref data 
 */
protected void refreshRefDatarange(){
	// maxRefData depends on count mode, addition use and accuracy. Count mode index 0 with an
	// addition channel gives 65535 for the 16-times count or 16383 at accuracy 0, 4095 at 1 and
	// 1023 at 2. Otherwise it is 4095, 1023 or 255. An accuracy index outside 0 to 2, such as -1
	// with no selection, leaves maxRefData unchanged.
	int indexmode=cmbCountmode.getSelectionIndex();
	int indexAccuary=cmbDataAccuary.getSelectionIndex();
	String countValue=cmbValueCount.getText();
	if (indexmode==0&&adAddChanUse()){
		if (indexAccuary==0){
			if (countValue.equals(Messages.item16time)){
			  maxRefData=65535;
			} else {
			  maxRefData=16383;		
			}
		}else if (indexAccuary==1){
			maxRefData=4095;	
		}else if (indexAccuary==2){
			maxRefData=1023;
		}
	}else{
		if (indexAccuary==0){
			maxRefData=4095;
		}else if (indexAccuary==1){
			maxRefData=1023;	
		}else if (indexAccuary==2){
			maxRefData=255;	
		}
	}	
}

/**
 * Whether an enabled channel has the addition mode selected
 *
 * @return true, if successful
 */
protected boolean adAddChanUse(){
	boolean addUse=false;

	for (Entry<String, Button> addChan:chkANinAdd.entrySet()){
		// Checked boxes that are disabled do not count.
		if (addChan.getValue().getEnabled()&&addChan.getValue().getSelection()){
			addUse=true;
			break;
		}
	}
	return addUse;
}

/**
 * Refresh input sampling state.
 *
 */
protected void refreshInputsamplingtimeRange(){ 
	 // Should formatting produce text that Double.valueOf cannot parse, the exception is swallowed
	 // and all three ranges keep their previous values.
	 try {
	    // All three ranges divide by adclk. With adclk at 60.0 the minimum is 5 / 60 ≈ 0.083, the
	    // DSH bound 4 / 60 ≈ 0.067 is raised to 0.4, and the maximum is 255 / 60 = 4.25, each
	    // before formatting.
	    minSampleState = Double.valueOf(df.format(5 / adclk));
		// The DSH minimum never goes below 0.4. The comparison uses the formatted value, so it
		// matches what is stored.
		if (Double.valueOf(df.format(4 / adclk))< 0.4){
	    	 minDSHSampleState = 0.4;
	    } else {
	    	minDSHSampleState= Double.valueOf(df.format(4 / adclk));
	    }
	    maxSampleState=Double.valueOf(df.format(255 / adclk));	  
	 } catch(NumberFormatException e) {
	 }
}
/**
 * Set reference data value of group A/B CMPA/CMPB
 * 
 * @param txt the txt
 * @param value the reference value
 */
protected void setRefdataValue(Text txt, int value){
	  // Texts other than the four data fields are ignored.
	  if (txt.equals(txtWNDdata0A)){
	    	refData0A=value;
	  }else if (txt.equals(txtWNDdata1A)){
		    refData1A=value;
	  }else if (txt.equals(txtWNDdata0B)){
		    refData0B=value;
	  }else if (txt.equals(txtWNDdata1B)){
		    refData1B=value;
	  }
}


}
