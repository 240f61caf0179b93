/*
 * Holds the shared display-to-value tables and behaviour for a single-scan settings page built on
 * SinglescanLayout. Widget listeners turn each checkbox, radio, combo or text change into a string
 * selection on an IOption, or raw input on an IDynamicItem, while the refresh methods work out
 * which widgets are enabled. refreshS12adpage is the top-level pass: it sets input-channel
 * enablement from the double and extended mode checkboxes, rebuilds the trigger list, then
 * cascades through the SDF, window A/B and CMPB logic, so later steps read enabled states set by
 * earlier ones. Validated sampling-time and reference-data inputs are also written as hex strings
 * into TagBinding tags taken from the allocatable's IAllocatableTagSource. setCMPBchannelItems
 * must fill cmpbChannelItems before refreshCMPBchan or the CMPB listener reads it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ADinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ui.IP1SinglescanConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ui.InputsamplingtimeInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ui.SinglescanLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public abstract class AbstractSSM2Composite extends SinglescanLayout {
	
	/**
	 * Each values* array pairs by index with the display array next to it; setComboOptionValue
	 * finds the shown text's index in the display array and stores the value at that same index,
	 * so the two arrays must keep the same order.
	 */
	protected static final String[] valuesSDFmode = { "Unused", "Rotation", "Fixed" };
	protected static final String[] selfDFmodeItems = {Messages.itemUnused, Messages.itemRotation, Messages.itemFixed};
	
	/**
	 * The 3-item voltage lists below are subsets of selfDFvoltageItems; the voltage listener
	 * always maps through the full 5-item list, so "AVCC1 x 1/2" shown for unit 1 still resolves
	 * to index 3, "AVCC11_2".
	 */
	protected static final String[] valuesSDFvoltage = { "VREFHAVCC0V", "VREFH01_2", "VREFH0", "AVCC11_2", "AVCC1" };
	protected String[] selfDFvoltageItems = { "0V", "VREFH0 \u00d7 1/2", "VREFH0", "AVCC1 x 1/2", "AVCC1" };
	protected String[] selfDFvoltageItemsAd0 = { "0V", "VREFH0 \u00d7 1/2", "VREFH0" };
	protected static final String[] selfDFvoltageItems_ad1 = { "0V", "AVCC1 x 1/2", "AVCC1" };
	
	protected static final String[] valuesDDcharge = { "Unused", "Precharge", "Discharge" };
	protected static final String[] DDchargeItems = { Messages.itemUnused, Messages.itemPrecharge, Messages.itemDischarge };
	
	/**
	 * Fourteen period values from 2 to 15 ADCLK; DDSperiodItems holds the same entries with a
	 * space for display.
	 */
	protected static final String[] valuesDDSperiod = { "2ADCLK", "3ADCLK", "4ADCLK", "5ADCLK", "6ADCLK", "7ADCLK",
			"8ADCLK", "9ADCLK", "10ADCLK", "11ADCLK", "12ADCLK", "13ADCLK", "14ADCLK", "15ADCLK" };
	protected static final String[] DDSperiodItems = { "2 ADCLK", "3 ADCLK", "4 ADCLK", "5 ADCLK", "6 ADCLK",
			"7 ADCLK", "8 ADCLK", "9 ADCLK", "10 ADCLK", "11 ADCLK", "12 ADCLK", "13 ADCLK", "14 ADCLK",
			"15 ADCLK" };
	
	protected static final String[] valuesDataplacement = { "Right", "Left" };
	protected static final String[] dataAlignmentItems = { Messages.itemRight, Messages.itemLeft };
	
	protected static final String[] valuesAutoclean = { "DisAutoclean", "EnAutoclean" };
	protected static final String[] autoCleanItems = { Messages.itemDisableAutoclean, Messages.itemEnableAutoclean };
	
	protected static final String[] valuesCountmode = { "Addition", "Average" };
	protected static final String[] countModeItems = { Messages.itemAddition, Messages.itemAverage };
	
	/**
	 * Five stored counts matched by index against addCountItems.
	 */
	protected static final String[] valuesValuecount = { "1time", "2times", "3times", "4times", "16times" };   
	protected static final String[] addCountItems = { Messages.item1time, Messages.item2time, Messages.item3time, Messages.item4time,
			Messages.item16time };
	/**
	 * Never used as the mapping table; when the combo shows these, the count listener still maps
	 * through addCountItems, so "2 times" lands on index 1 ("2times") and "4 times" on index 3
	 * ("4times").
	 */
	protected static final String[] averageCountItems = { Messages.item2time, Messages.item4time };
	
	protected static final String[] valueABComplex = { "AORB", "AEXORB", "AANDB" };
	protected String[] cmbABComplexItems = { Messages.itemAORB, Messages.itemAEXORB, Messages.itemAANDB };
	
	/**
	 * Four comparison levels, shared by the CMPA level combos and the CMPB level combo;
	 * setCMPBLevelItems offers only the first two for CMPB.
	 */
	protected static final String[] valueCMPLevel = { "Ref0Larger", "Ref0Smaller", "OutofRef0Ref1", "BetweenRef0Ref1" };   
	protected static final String[] compareItems = { Messages.itemComparelevel00, Messages.itemComparelevel01,
			Messages.itemComparelevel10, Messages.itemComparelevel11 };
	
	/**
	 * Sixteen priority values paired by index with priorityItems for the S12ADI priority combo.
	 */
	protected String[] valuesPriority = new String[] { "Level0", "Level1", "Level2", "Level3", "Level4", "Level5",
			"Level6", "Level7", "Level8", "Level9", "Level10", "Level11", "Level12", "Level13", "Level14",
			"Level15" };
	protected String[] priorityItems = new String[] { Messages.itemLevel0, Messages.itemLevel1, Messages.itemLevel2, Messages.itemLevel3,
			Messages.itemLevel4, Messages.itemLevel5, Messages.itemLevel6, Messages.itemLevel7, Messages.itemLevel8,
			Messages.itemLevel9, Messages.itemLevel10, Messages.itemLevel11, Messages.itemLevel12, Messages.itemLevel13,
			Messages.itemLevel14, Messages.itemLevel15 };
	
	/**
	 * Built by setCMPBchannelItems: display labels and the matching channel IDs, with "Unused" at
	 * index 0 in both lists; cmpbChannelItems also fixes the display order used by
	 * arrangeCMPBchan.
	 */
	protected List<String> cmpbChannelItems; 
	protected List<String> valueCMPBchannels;
	/**
	 * Keys of the input channels that stay enabled while extended mode is on; setExtmodeChanEnable
	 * reads it, so it must be set before that runs.
	 */
	protected List<String> extModeChan;
	
	/**
	 * Channel descriptions whose order and IDs define the CMPB channel list.
	 */
	protected ArrayList<ADinformation> s12adchannelinfor;
	
	protected IInputSocket inputSocketClockB;
	protected IInputSocket inputSocketClockC;
	protected IInputSocket inputSocketClockD;
	
	protected IOption optchkDoublemode;
	protected IOption optcmbStarttrigger;
	protected IOption optchkS12ADIinterrupt;
	protected IOption optcmbS12ADIpriority;
	
	protected IOption optcmbSDFmode;
	protected IOption optcmbSDFvoltage;
	
	protected IOption optcmbDDcharge;
	protected IOption optcmbDDperiod;
	
	protected IOption optcmbDataplacement;
	protected IOption optcmbAutoclean;
	protected IOption optcmbCountmode;
	protected IOption optcmbValuecount;
	protected IOption optWindowFun;
	protected IOption optchkWindowA;
	protected IOption optchkWindowB;
	protected IOption optcmbABComplex;
	protected IOption optcmbCMPBchannel;
	protected IOption optcmbCMPBLevel;
	
	protected IDynamicItem valData0A;
	protected IDynamicItem valData1A;
	protected IDynamicItem valData0B;
	protected IDynamicItem valData1B;
	
	/**
	 * Keyed by the same channel keys as the matching checkbox maps, because each listener looks up
	 * the option with the key of the checkbox that fired.
	 */
	protected SortedMap<String, IOption> optchkANchannels = new TreeMap<String, IOption>();
	protected SortedMap<String, IOption> optionchkANAdd = new TreeMap<String, IOption>();
	protected SortedMap<String, IOption> optchkCMPA = new TreeMap<String, IOption>();
	protected SortedMap<String, IOption> optcmbCMPA = new TreeMap<String, IOption>();
	
	protected SortedMap<String, IOption> optSamplingtime = new TreeMap<String, IOption>();
	/**
	 * Keys are a sampling channel key plus "_Sampling", as built in txtInputsamplingtimeListener;
	 * checkValidation matches them back to channels by substring.
	 */
	protected SortedMap<String, IDynamicItem> valSamplingtime = new TreeMap<String, IDynamicItem>();
	
	protected MyControlDecoration ctlTemp;
	protected MyControlDecoration ctlIRF;
	
	/**
	 * True when the JVM default locale's language code is "ja".
	 */
	protected boolean isJa = "ja".equals(Locale.getDefault().getLanguage());
	protected String emptySpace = "";
	
	
	public AbstractSSM2Composite(Composite parent, int style) {
		super(parent, style);
	}
	
	/**
	 * Only units "0" and "1" are handled: unit 0 offers the VREFH0-based voltages and takes pclkc
	 * as pclk, unit 1 offers the AVCC1-based ones and takes pclkd; any other channel leaves the
	 * items and pclk unchanged.
	 */
	protected void setSDFVoltageItems() {
		if(("0").equals(channel))
		{
			cmbSFDvoltage.setItems(selfDFvoltageItemsAd0);
			pclk = pclkc;  
		}
		else if(("1").equals(channel))
		{
			cmbSFDvoltage.setItems(selfDFvoltageItems_ad1);
			pclk = pclkd;
		}	
	}
	
	/**
	 * chkS12CMPAI gets a fresh message text first so it carries the "xx" placeholder; the other
	 * two checkboxes are edited in place, so once their "xx" has been replaced a later call
	 * changes nothing on them.
	 */
	protected void modifyInterruptText() {
		chkS12CMPAI.setText(Messages.S12CMPIACheckbox_SSM2);
		
		// Unit 0 drops the placeholder, so no number is shown; any other unit puts its channel
		// string in its place.
		if(("0").equals(channel))
		{
			chkS12ADI.setText(chkS12ADI.getText().replace("xx", ""));
			chkS12CMPAI.setText(chkS12CMPAI.getText().replace("xx", ""));
			chkS12CMPBI.setText(chkS12CMPBI.getText().replace("xx", ""));	
		}
		else
		{
			chkS12ADI.setText(chkS12ADI.getText().replace("xx", channel));
			chkS12CMPAI.setText(chkS12CMPAI.getText().replace("xx", channel));
			chkS12CMPBI.setText(chkS12CMPBI.getText().replace("xx", channel));
		}	
	}

	protected void addTotalTimeLabel() {
		// An empty label fills the first grid cell so the total-time label below starts in the
		// next column and spans 3 columns.
		new Label(grpInputSamplingTime, SWT.NONE);
		
		lblTotaltime = new Label(grpInputSamplingTime, SWT.NONE);
		lblTotaltime.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		lblTotaltime.setText(Messages.TotalConvertTimeLabel);
		lblTotaltime.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
	}
	
	protected void setAdditionCountItems() {	
		cmbValueCount.setItems(addCountItems);
	}
	
	protected void setCMPBchannelItems(){
		// Both lists are rebuilt from scratch, so calling this again does not add duplicate
		// entries.
		cmpbChannelItems = new ArrayList<String>();
		valueCMPBchannels = new ArrayList<String>();
		 
		cmpbChannelItems.add(Messages.itemUnused);
		valueCMPBchannels.add("Unused");
		for(int i = 0; i<s12adchannelinfor.size(); i++){
			// Temperature and Internal channels get localized checkbox labels; every other channel
			// shows its channelname, while the value list always stores channelID at the same
			// index.
			if(s12adchannelinfor.get(i).channelID.equalsIgnoreCase("Temperature")){
				 cmpbChannelItems.add(Messages.TempCheckbox);

			}else if(s12adchannelinfor.get(i).channelID.equalsIgnoreCase("Internal")){
				 cmpbChannelItems.add(Messages.InternalCheckbox);

			}
			else{
				cmpbChannelItems.add(s12adchannelinfor.get(i).channelname);
			
			}
			valueCMPBchannels.add(s12adchannelinfor.get(i).channelID);
		}
		cmbCMPBchannel.setItems(cmpbChannelItems.toArray(new String[0]));
	}
	
	protected void setCMPBLevelItems() {		
		// Only the first two compare levels are offered for CMPB, unlike the four-entry
		// compareItems used by the CMPA combos.
		itemsLevel =  new ArrayList<String>();
		itemsLevel.add(IP1SinglescanConstants.compareItems[0]);
		itemsLevel.add(IP1SinglescanConstants.compareItems[1]);
		cmbCMPBLevel.setItems(itemsLevel.toArray(new String[0])); 
	}
	
	protected void initTempIRFerror() { 
		// The message's "xxx" placeholder becomes the clock name and "yyy" the range text "<=51".
		String errMsgTempIRF = Messages.errNotvalidClock.replace("xxx", "PCLKD");
		String pclk_Range = "<=51";    	
		errMsgTempIRF = errMsgTempIRF.replace("yyy", pclk_Range);
		

		// The decorations are created only when a Temperature checkbox exists, and the code then
		// expects an Internal checkbox too; both start hidden so callers can show them when the
		// clock check fails.
		if(chkANInputchan.get("Temperature") != null ){ 
			ctlTemp = new MyControlDecoration(chkANInputchan.get("Temperature"), SWT.RIGHT | SWT.CENTER, grpInputCHLsetting);
			ctlTemp.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode",
        	"resource/icons/icon_error.png"));
			ctlTemp.setDescriptionText(errMsgTempIRF); 
			ctlTemp.hide();
			
			ctlIRF = new MyControlDecoration(chkANInputchan.get("Internal"), SWT.RIGHT | SWT.CENTER, grpInputCHLsetting);
			ctlIRF.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode",
		     "resource/icons/icon_error.png"));
			ctlIRF.setDescriptionText(errMsgTempIRF);
			ctlIRF.hide();
		}	 
	}
	

	@Override
	protected void refreshS12adpage(String adTrigger) {

		// Channel enablement is set first because the later per-channel and CMPB refreshes read
		// each checkbox's enabled state.
		refreshDoubleExtmodeChan();
		refreshTriggerItems(adTrigger);
		// Double mode turns off SDF, window comparison and both windows; extended mode counts only
		// while its checkbox is visible and turns off just the SDF group; otherwise only the SDF
		// group, label and combo are enabled again, and refreshSDFitems decides the rest.
		if (chkDBTmode.getSelection()) {
			setgroupitemsenabel(grpSFDsetting, false);
			setgroupitemsenabel(grpWDFsetting, false);
			setgroupitemsenabel(grpWindowABOperation, false);
			enableWindowA(false);
			enableWindowB(false);
		} else if (chkExtendmode.getSelection() && chkExtendmode.getVisible()) {

			setgroupitemsenabel(grpSFDsetting, false);
		} else {
			grpSFDsetting.setEnabled(true);
			lblSDFmode.setEnabled(true);
			cmbSFDmode.setEnabled(true);
		}
		// Must follow the block above, since refreshSDFitems reads whether cmbSFDmode is enabled.
		refreshSDFitems();
		refreshDDSitems();
		for (final Entry<String, Button> adchan : chkANInputchan.entrySet()) {
			refreshADItems(adchan.getValue(), adchan.getKey());
		}
		// Runs last so the total time reflects every channel refreshed above.
		displayTotalconvertiotime();
	}

	@Override
	protected void refreshSDFitems() {
		// Index follows valuesSDFmode order: 0 Unused, 1 Rotation, 2 Fixed, or -1 with no
		// selection.
		final int index = cmbSFDmode.getSelectionIndex();
		// The voltage choice applies only to Fixed (index 2) on an enabled combo.
		lblSFDvoltage.setEnabled(cmbSFDmode.getEnabled() && index == 2);
		cmbSFDvoltage.setEnabled(cmbSFDmode.getEnabled() && index == 2);
		// Any index other than 0, including -1, turns off window comparison while the combo is
		// enabled; a disabled combo or Unused defers to refreshComparisonFunctions.
		if (cmbSFDmode.getEnabled() && index != 0) {
			setgroupitemsenabel(grpWDFsetting, false);
			setgroupitemsenabel(grpWindowABOperation, false);
			enableWindowA(false);
			enableWindowB(false);
		} else {
			refreshComparisonFunctions();
		}
		refreshANx00SDFsamplingtime();
	}

	/**
	 * When allowed, the group controls and both window checkboxes are enabled first, and each
	 * window is then enabled only if its checkbox is both enabled and selected.
	 */
	protected void refreshComparisonFunctions() {
		if (compareFunctionEnable()) {
			grpWDFsetting.setEnabled(true);
			rdoWDFdisable.setEnabled(true);
			rdoWDFenable.setEnabled(true);
			grpWindowABOperation.setEnabled(true);
			chkWindowA.setEnabled(true);
			chkWindowB.setEnabled(true);
			refreshABComplexItems();
			enableWindowA(chkWindowA.getEnabled() && chkWindowA.getSelection());
			enableWindowB(chkWindowB.getEnabled() && chkWindowB.getSelection());
		} else {
			setgroupitemsenabel(grpWDFsetting, false);
			setgroupitemsenabel(grpWindowABOperation, false);
			enableWindowA(false);
			enableWindowB(false);
		}
	}

	/**
	 * Allowed only outside double mode, and only when the SDF combo is disabled or its index is 0
	 * or -1; for example Fixed (2) on an enabled combo returns false.
	 */
	protected boolean compareFunctionEnable() {
		boolean compareEnable = !chkDBTmode.getSelection();
		compareEnable = compareEnable && (!cmbSFDmode.getEnabled() || cmbSFDmode.getSelectionIndex() <= 0);
		return compareEnable;
	}

	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ui.SinglescanLayout#refreshADItems(org.eclipse.swt.widgets.Button, java.lang.String)
	 */
	@Override
	protected void refreshADItems(final Button ancheck, final String name) {
		super.refreshADItems(ancheck, name);
		// A channel's selection or enablement may have changed, so the CMPB channel list is
		// rebuilt to match.
		refreshCMPBchan();
	}

	@Override
	protected void enableWindowoperation() {
		boolean winAenable = chkWindowA.getEnabled() && chkWindowA.getSelection();
		boolean winBenable = chkWindowB.getEnabled() && chkWindowB.getSelection();
		// The second reference value is used only with the WDF enable radio on, so its labels need
		// both that and an active window; both second fields are then revalidated against their
		// first values.
		lblRefdata1A.setEnabled(winAenable && rdoWDFenable.getSelection());
		lblRefdata1B.setEnabled(winBenable && rdoWDFenable.getSelection());
		setCompareRefData(txtWNDdata1A);
		setCompareRefData(txtWNDdata1B);
	}

	protected void refreshTriggerItems(String adTrigger) {
		// In double mode only the synchronous trigger sources are offered; if the current trigger
		// is one of the first two normal sources it is put at the front so it stays selected, and
		// the dependency error is shown with the checkbox text in place of "xxxx".
		if (chkDBTmode.getSelection()) {
			final ArrayList<String> itemsTrigger = new ArrayList<String>();
			for (int i = 0; i < triggerSourceItems_Sync.length; i++) {
				itemsTrigger.add(triggerSourceItems_Sync[i]);
			}
			if (adTrigger.equals(triggerSourceItems[0])
					|| adTrigger.equals(triggerSourceItems[1])) {
				itemsTrigger.add(0, adTrigger);
				ctlERRTrigger.show();
				ctlERRTrigger.setDescriptionText(IP1SinglescanConstants.errDependent.replace("xxxx", chkDBTmode.getText()));
			} else {
				ctlERRTrigger.hide();
			}
			refreshTrigger(adTrigger, itemsTrigger.toArray(new String[0]));
		} else {
			refreshTrigger(adTrigger, triggerSourceItems);
			ctlERRTrigger.hide();
		}
		// The trigger note is refreshed on both paths, after the item list is set.
		refreshTriggerNote();
	}

	protected void refreshDoubleExtmodeChan() {
		// Extended mode wins over double mode; with neither on, every channel is enabled and the
		// method returns early.
		if (chkExtendmode.getSelection() && chkExtendmode.getVisible()) {
			setExtmodeChanEnable();
		} else {
			if (!chkDBTmode.getSelection()) {
				for (final Entry<String, Button> adchan : chkANInputchan.entrySet()) {
					chkANInputchan.get(adchan.getKey()).setEnabled(true);
				}
				return;
			}
			setDoublemodeChanEnable();
		}
	}

	protected void setDoublemodeChanEnable() {
		for (final Entry<String, Button> adchan : chkANInputchan.entrySet()) {
			boolean anEnable = true;

			// The Temperature and Internal channels are disabled in double mode only when a
			// Temperature checkbox exists; all other channels are enabled.
			if (chkANInputchan.get("Temperature") != null) {
				if (adchan.getKey().equals("Temperature") || adchan.getKey().equals("Internal")) {
					anEnable = false;
				}
			}

			chkANInputchan.get(adchan.getKey()).setEnabled(anEnable);
		}
	}

	protected void setExtmodeChanEnable() {
		for (final Entry<String, Button> adchan : chkANInputchan.entrySet()) {
			// A channel is enabled only if its key appears in extModeChan; for example, with
			// extModeChan holding just "AN000", every other checkbox is disabled.
			boolean anEnable = false;
			for (int i = 0; i < extModeChan.size(); i++) {
				if (adchan.getKey().equals(extModeChan.get(i))) {
					anEnable = true;
					break;
				}
			}
			chkANInputchan.get(adchan.getKey()).setEnabled(anEnable);
		}
	}

	protected void checkS12ADclocks() {
		List<String> clkMsg = new ArrayList<String>();
		// The message arguments are the unit's clock name and ">=1"; for a unit other than "0" or
		// "1" only ">=1" is passed.
		if (("0").equals(channel)) {
			clkMsg.add("PCLKC");
		} else if (("1").equals(channel)) {
			clkMsg.add("PCLKD");
		}
		clkMsg.add(">=1");
		// A clock below 1 posts the invalid-clock-source error through the message service.
		if (pclk < 1) {
			messageService.sendMessage(messageService.getErrorMessage("textE_ValidClockSource",
					clkMsg.toArray(new String[0])));
		}
	}

	protected void checkValidation(Entry<String, IDynamicItem> inputitem) {
		// Takes the first channel, in map order, whose key occurs within the item key (so "AN000"
		// matches "AN000_Sampling"), handles only that one and stops.
		for (final Entry<String, InputsamplingtimeInfo> inputsampling : inputSamplingtimechannels.entrySet()) {

			if (!inputitem.getKey().contains(inputsampling.getKey())) {
				continue;
			}

			double minValue = minSamplingState;
			double maxValue = maxSamplingState;
			// Copies the stored input back into the text field when they differ, so the widget
			// shows what the dynamic item holds before validation.
			if (!inputsampling.getValue().samplingtime.getText().trim()
					.equals(valSamplingtime.get(inputitem.getKey()).getInput().trim())) {
				inputSamplingtimechannels.get(inputsampling.getKey()).samplingtime.setText(valSamplingtime
						.get(inputitem.getKey()).getInput().trim());
			}
			// ANx00 channels also refresh the SDF-related sampling time; DSH channels use the
			// lower DSH minimum and refresh DSH enablement.
			if (inputitem.getKey().contains("ANx00")) {
				refreshANx00SDFsamplingtime();
			}
			if (inputitem.getKey().contains("DSH")) {
				minValue = minDSHSamplingState;
				enableDSHsampling();
			}
			setSamplingTagAndError(inputitem, inputsampling, minValue, maxValue);
			break;
		}
	}

	protected void setSamplingTagAndError(Entry<String, IDynamicItem> inputitem,
			Entry<String, InputsamplingtimeInfo> inputsampling, double minValue, double maxValue) {
		// Reads the trimmed field text, validates it against the given range, and only for a valid
		// value updates the actual-time display, the dynamic item value and the register tag.
		String input;
		input = inputSamplingtimechannels.get(inputsampling.getKey()).samplingtime.getText().trim();
		if (TextErrorType.NoError == refreshInputValue(
				inputSamplingtimechannels.get(inputsampling.getKey()).samplingtime,
				inputSamplingtimechannels.get(inputsampling.getKey()).errorIn, minValue, maxValue)) {
			// Safe to parse here because refreshInputValue has just reported no error for this
			// text.
			double inputvalue = convertToNumber(input);
			refreshActualValue(inputvalue, inputSamplingtimechannels.get(inputsampling.getKey()));
			inputSamplingtimechannels.get(inputsampling.getKey()).actualtime
					.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

			// adsstr is read only after refreshActualValue has run; it is written as at least two
			// uppercase hex digits in English locale, for example 13 becomes "0D".
			final String regValue = String.format(Locale.ENGLISH, "%02X",
					inputSamplingtimechannels.get(inputsampling.getKey()).adsstr);

			final IAllocatableTagSource tags = getAllocatable()
					.getAdapter(IAllocatableTagSource.class);
			// The register tag for an item is found by its item key plus "_Tag".
			TagBinding tag = (TagBinding) tags.getTag(inputitem.getKey() + "_Tag");

			valSamplingtime.get(inputitem.getKey())
			.setValue(inputSamplingtimechannels.get(inputsampling.getKey()).adsstr);

			tag.setValue(regValue);
		} else {
			// An invalid input leaves the tag and stored value as they were and marks the
			// actual-time label with the invalid message in red.
			inputSamplingtimechannels.get(inputsampling.getKey()).actualtime.setText(Messages.errInputinvalid);
			inputSamplingtimechannels.get(inputsampling.getKey()).actualtime
					.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		}
	}

	protected void setTempIRFRangeMsg() {
		// Posts the normal sampling range, also used for the Temperature and Internal fields.
		String[] rangMsg = { Double.toString(minSamplingState), Double.toString(maxSamplingState) };
		messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange", rangMsg));
	}

	/**
	 * Text with a "0x" or "0X" prefix goes through Long.decode, so "0x1A" gives 26.0; anything
	 * else through Double.parseDouble, so "12.5" gives 12.5. Callers pass trimmed text, since
	 * Long.decode does not skip leading spaces.
	 */
	protected double convertToNumber(String input) {
		double inputvalue;
		if (input.trim().startsWith("0x") || input.trim().startsWith("0X")) {
			inputvalue = Long.decode(input).doubleValue();
		} else {
			inputvalue = Double.parseDouble(input);
		}
		return inputvalue;
	}

	/**
	 * Only the branch whose field matches txtRef and whose text passes the range check writes
	 * anything; each such branch cross-checks the second value, stores the value as an int and
	 * writes it to the tag as at least four hex digits, for example 1000 as "03E8".
	 */
	protected void setCompareRefData(Text txtRef) {
		IAllocatableTagSource tags = getAllocatable().getAdapter(IAllocatableTagSource.class);
		if (txtRef.equals(txtWNDdata0A) && TextErrorType.NoError == refreshInputRefvalue(txtRef, ctlERRCmpAData0,
				minRefData, maxRefData)) {
			checkRefData1(txtRef);
			String regValue = String.format(Locale.ENGLISH, "%04X", RefData0A);
			valData0A.setValue(RefData0A.intValue());
			TagBinding tag = (TagBinding) tags.getTag("Cmp0A");
			tag.setValue(regValue);
		} else if (txtRef.equals(txtWNDdata1A) && TextErrorType.NoError == refreshInputRefvalue(txtRef,
				ctlERRCmpAData1, minRefData, maxRefData)) {
			checkRefData1(txtRef);
			String regValue = String.format(Locale.ENGLISH, "%04X", RefData1A);
			valData1A.setValue(RefData1A.intValue());
			TagBinding tag = (TagBinding) tags.getTag("Cmp1A");
			tag.setValue(regValue);
		} else if (txtRef.equals(txtWNDdata0B) && TextErrorType.NoError == refreshInputRefvalue(txtRef,
				ctlERRCmpBData0, minRefData, maxRefData)) {
			checkRefData1(txtRef);
			String regValue = String.format(Locale.ENGLISH, "%04X", RefData0B);
			valData0B.setValue(RefData0B.intValue());
			TagBinding tag = (TagBinding) tags.getTag("Cmp0B");
			tag.setValue(regValue);
		} else if (txtRef.equals(txtWNDdata1B) && TextErrorType.NoError == refreshInputRefvalue(txtRef,
				ctlERRCmpBData1, minRefData, maxRefData)) {
			checkRefData1(txtRef);
			String regValue = String.format(Locale.ENGLISH, "%04X", RefData1B);
			valData1B.setValue(RefData1B.intValue());
			TagBinding tag = (TagBinding) tags.getTag("Cmp1B");
			tag.setValue(regValue);
		}
	}

	/**
	 * Editing either field of a window revalidates that window's second value; it is flagged in
	 * red only while its field is enabled and it is below the first, so 0A=2000 with 1A=1000
	 * errors but equal values pass.
	 */
	protected void checkRefData1(Text txt) {
		if ((txt.equals(txtWNDdata0A) || txt.equals(txtWNDdata1A)) && TextErrorType.NoError == refreshInputRefvalue(
				txtWNDdata1A, ctlERRCmpAData1, minRefData, maxRefData)) {
			if (RefData1A < RefData0A && txtWNDdata1A.getEnabled()) {
				txtWNDdata1A.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				ctlERRCmpAData1.setDescriptionText(Messages.ERROR_LOWREFDATA1);
				seterror(ctlERRCmpAData1, true);
			} else {
				txtWNDdata1A.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				seterror(ctlERRCmpAData1, false);
			}
		} else if ((txt.equals(txtWNDdata0B) || txt.equals(txtWNDdata1B)) && TextErrorType.NoError == refreshInputRefvalue(
				txtWNDdata1B, ctlERRCmpBData1, minRefData, maxRefData)) {
			if (RefData1B < RefData0B && txtWNDdata1B.getEnabled()) {
				txtWNDdata1B.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				ctlERRCmpBData1.setDescriptionText(Messages.ERROR_LOWREFDATA1);
				seterror(ctlERRCmpBData1, true);
			} else {
				txtWNDdata1B.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				seterror(ctlERRCmpBData1, false);
			}
		}
	}

	/**
	 * Enabling turns on the first reference field always and the second only with WDF enabled,
	 * revalidates both, and refreshes each channel's CMPA checkbox; disabling switches off the
	 * whole group. Either way the advanced interrupt state is recomputed.
	 */
	protected void enableWindowA(boolean enable) {
		if (enable) {
			grpAdComparisonFunction_A.setEnabled(true);
			lblRefdata0A.setEnabled(true);
			txtWNDdata0A.setEnabled(true);
			lblRefdata1A.setEnabled(rdoWDFenable.getSelection());
			txtWNDdata1A.setEnabled(rdoWDFenable.getSelection());
			setCompareRefData(txtWNDdata0A);
			setCompareRefData(txtWNDdata1A);
			for (final Entry<String, Button> anChan : chkANInputchan.entrySet()) {
				refreshCMPA(anChan.getValue(), anChan.getKey());
			}
		} else {
			setgroupitemsenabel(grpAdComparisonFunction_A, false);
		}
		enableAdvanceinterrupt();
	}

	/**
	 * The first CMPA checkbox whose key contains the channel name is enabled only while that input
	 * channel is both selected and enabled, then its level items are refreshed.
	 */
	protected void refreshCMPA(final Button anChan, final String name) {
		for (final Entry<String, Button> ad_CMPA : chkANCMPAchan.entrySet()) {
			if (ad_CMPA.getKey().contains(name)) {
				chkANCMPAchan.get(ad_CMPA.getKey()).setEnabled(anChan.getSelection() && anChan.getEnabled());
				refreshCMPAitems(chkANCMPAchan.get(ad_CMPA.getKey()), name);
				break;
			}
		}
	}

	/**
	 * Besides the reference fields, window B enables the CMPB channel combo, then updates its
	 * level combo and channel error before revalidating the reference data.
	 */
	protected void enableWindowB(boolean enable) {
		if (enable) {
			grpAdComparisonFunction_B.setEnabled(true);
			lblRefdata0B.setEnabled(true);
			txtWNDdata0B.setEnabled(true);
			lblRefdata1B.setEnabled(rdoWDFenable.getSelection());
			txtWNDdata1B.setEnabled(rdoWDFenable.getSelection());
			lblCMPB.setEnabled(true);
			cmbCMPBchannel.setEnabled(true);
			enableCMPBLevel();
			checkCMPBchanError();
			setCompareRefData(txtWNDdata0B);
			setCompareRefData(txtWNDdata1B);
		} else {
			setgroupitemsenabel(grpAdComparisonFunction_B, false);
		}
		enableAdvanceinterrupt();
	}

	/**
	 * The list holds "Unused", every channel that is selected and enabled, and the current
	 * selection even if its channel is no longer active, so the choice is kept and flagged instead
	 * of silently lost.
	 */
	protected void refreshCMPBchan() {
		List<String> items = new ArrayList<String>();
		String selectItem = cmbCMPBchannel.getText();

		items.add(Messages.itemUnused);
		if (chkANInputchan != null) {
			for (final Entry<String, Button> anChan : chkANInputchan.entrySet()) {
				if ((anChan.getValue().getSelection() && anChan.getValue().getEnabled())
						|| selectItem.equals(anChan.getValue().getText())) {
					items.add(anChan.getValue().getText());
				}
			}
		}
		// Puts entries into cmpbChannelItems order; labels not found there are dropped.
		items = arrangeCMPBchan(items);
		cmbCMPBchannel.setItems(items.toArray(new String[0]));
		// setItems clears the selection, so the old text is selected again by index; an index of
		// -1 leaves the combo unselected.
		cmbCMPBchannel.select(cmbCMPBchannel.indexOf(selectItem));
		checkCMPBchanError();
		enableCMPBLevel();
	}

	/**
	 * Walks cmpbChannelItems and keeps each label that also appears in items, so the result
	 * follows the master order and holds each label at most once.
	 */
	private List<String> arrangeCMPBchan(List<String> items) {
		List<String> newitems = new ArrayList<String>();
		for (int i = 0; i < cmpbChannelItems.size(); i++) {
			for (String item : items) {
				if (item.equals(cmpbChannelItems.get(i))) {
					newitems.add(item);
					break;
				}
			}
		}
		return newitems;
	}

	protected void refreshABComplexItems() {
		boolean winAenable = chkWindowA.getEnabled() && chkWindowA.getSelection();
		boolean winBenable = chkWindowB.getEnabled() && chkWindowB.getSelection();
		// The A/B combination setting is meaningful only while both windows are active.
		lblABComplex.setEnabled(winAenable && winBenable);
		cmbABComplex.setEnabled(winAenable && winBenable);
	}

	private void enableCMPBLevel() {
		// Index 0 is "Unused", so the level combo is enabled only for a real channel; otherwise
		// its error decoration is also hidden.
		if (cmbCMPBchannel.getSelectionIndex() > 0 && cmbCMPBchannel.getEnabled()) {
			cmbCMPBLevel.setEnabled(true);
			refreshCMPALevel(cmbCMPBLevel, cmbCMPBLevel.getText(), ctlCMPBLevelERR);
		} else {
			cmbCMPBLevel.setEnabled(false);
			ctlCMPBLevelERR.hide();
		}
	}

	private void checkCMPBchanError() {
		String selectItem = cmbCMPBchannel.getText();
		// The input-channel check runs first; the CMPA conflict check runs only if it finds
		// nothing, so its message never overwrites the first one.
		boolean haserror = checkANandCMPBerror(selectItem);
		if (!haserror) {
			haserror = checkCMPACMPBchan(selectItem);
		}
		seterror(ctlCMPBChanERR, haserror);
	}

	protected boolean checkANandCMPBerror(String selectItem) {
		boolean haserror = false;
		if (cmbCMPBchannel.getEnabled() && chkANInputchan != null) {
			for (final Entry<String, Button> adChan : chkANInputchan.entrySet()) {
				// An error is raised when the CMPB choice names a channel whose input checkbox is
				// unselected or disabled; active channels and non-matching labels are skipped.
				if ((adChan.getValue().getSelection() && adChan.getValue().getEnabled())
						|| !selectItem.equals(adChan.getValue().getText())) {
					continue;
				}
				haserror = true;
				String errMsg = Messages.errNotvalidbcsOthers.replace("xxxx", grpInputCHLsetting.getText());
				ctlCMPBChanERR.setDescriptionText(errMsg);
			}
			return haserror;
		} else {
			return haserror;
		}
	}

	private boolean checkCMPACMPBchan(String selectItem) {
		boolean haserror = false;
		// Any enabled and selected CMPA checkbox whose label contains the CMPB label counts as the
		// same channel used by both windows.
		if (chkANCMPAchan != null && cmbCMPBchannel.getEnabled()) {
			for (final Entry<String, Button> chkCMPA : chkANCMPAchan.entrySet()) {
				if (chkCMPA.getValue().getEnabled() && chkCMPA.getValue().getSelection()
						&& chkCMPA.getValue().getText().contains(selectItem)) {
					haserror = true;
					String errMsg = Messages.errSameChan.replace("xx", "A");
					errMsg = errMsg.replace("yy", "B");
					ctlCMPBChanERR.setDescriptionText(errMsg);
				}
			}
			return haserror;
		} else {
			return haserror;
		}
	}

	protected void setCheckOptionValue(Button check, IOption optCheck) {
		if (check.getSelection()) {
			optCheck.setSelection("Use");
		} else {
			optCheck.setSelection("Unuse");
		}
	}

	/**
	 * Selected and enabled gives "Use", selected but disabled "ANusedisable", unselected and
	 * enabled "ANunuse"; an unselected, disabled checkbox leaves the option unchanged.
	 */
	protected void setANCheckOptionValue(final Button check, final IOption optCheck) {
		if (check.getSelection()) {
			if (check.getEnabled()) {
				optCheck.setSelection("Use");
			} else {
				optCheck.setSelection("ANusedisable");
			}
		} else if (check.getEnabled()) {
			if (check.getEnabled()) {
				optCheck.setSelection("ANunuse");
			} else {
				optCheck.setSelection("ANunusedisable");
			}
		}
	}

	protected void setANCheckOtherOptionValue(final Button check, final IOption optCheck) {
		if (check.getSelection()) {
			optCheck.setSelection("Use");
		} else {
			optCheck.setSelection("ANunuse");
		}
	}

	/**
	 * Loops over optionItems, so comboItems needs at least as many entries; text matching no
	 * display entry leaves the option unchanged.
	 */
	protected void setComboOptionValue(Combo combo, final String[] comboItems, final IOption optCombo, final String[] optionItems) {
		for (int i = 0; i < optionItems.length; i++) {
			if (combo.getText().equals(comboItems[i])) {
				optCombo.setSelection(optionItems[i]);
				break;
			}
		}
	}

	protected void seterror(MyControlDecoration ctlerror, boolean haserror) {
		if (haserror) {
			ctlerror.show();
		} else {
			ctlerror.hide();
		}
	}
	
	/**
	 * The listeners below copy widget state into the matching IOption or IDynamicItem.
	 */
	protected SelectionAdapter chkDBTmodeListerner = new SelectionAdapter() {
		public void widgetSelected(final SelectionEvent e) {
			setCheckOptionValue(chkDBTmode, optchkDoublemode);
		};
	};

	protected SelectionAdapter chkANInputchanListerner = new SelectionAdapter() {
		public void widgetSelected(final SelectionEvent e) {
			// The firing checkbox is found by identity and its key is reused for optchkANchannels,
			// so both maps must share keys.
			for (Entry<String, Button> ancheck : chkANInputchan.entrySet()) {
				if (e.getSource().equals(ancheck.getValue())) {
					setANCheckOptionValue(ancheck.getValue(), optchkANchannels.get(ancheck.getKey()));
					break;
				}
			}
		}
	};

	
	protected SelectionAdapter cmbTriggerListerner = new SelectionAdapter() {
		public void widgetSelected(final SelectionEvent e) {
			setComboOptionValue(cmbTrigger, triggerSourceItems, optcmbStarttrigger, valuetriggerSource);
		}
	};
	
	protected SelectionAdapter chkS12ADIListerner = new SelectionAdapter() {
		public void widgetSelected(final SelectionEvent e) {
			setCheckOptionValue(chkS12ADI, optchkS12ADIinterrupt); 
		}
	};
	
	protected SelectionAdapter cmbS12ADIPriorityListerner = new SelectionAdapter() {
		public void widgetSelected(final SelectionEvent e) {
			setComboOptionValue(cmbS12ADIPriority, priorityItems, optcmbS12ADIpriority, valuesPriority); 
		}
	};
	
	protected SelectionAdapter chkANAddListerner = new SelectionAdapter() {
		public void widgetSelected(final SelectionEvent e) {
			for (Entry<String, Button> ancheck : chkANInputchan_add.entrySet()) {
				if (e.getSource().equals(ancheck.getValue())) {
					setANCheckOtherOptionValue(ancheck.getValue(), optionchkANAdd.get(ancheck.getKey()));
					break;
				}
			}
		};
	};

	protected SelectionAdapter cmbSDFmodeListerner = new SelectionAdapter() {
		public void widgetSelected(final SelectionEvent e) {
			// The combo's own current items act as the display table, so the mapping holds
			// whatever localized text it shows, as long as the order matches valuesSDFmode.
			setComboOptionValue(cmbSFDmode, cmbSFDmode.getItems(), optcmbSDFmode, valuesSDFmode);
		}
	};
	
	protected SelectionAdapter cmbSFDvoltageListerner = new SelectionAdapter() {
		public void widgetSelected(final SelectionEvent e) {
			
			// Always maps through the full 5-item voltage list, whichever unit subset the combo
			// shows; see selfDFvoltageItems.
			setComboOptionValue(cmbSFDvoltage, selfDFvoltageItems, optcmbSDFvoltage, valuesSDFvoltage);
		}
	};
	
	protected SelectionAdapter cmbDDchargeListerner = new SelectionAdapter() {
        public void widgetSelected(final SelectionEvent e) {
        	setComboOptionValue(cmbDDcharge, DDchargeItems, optcmbDDcharge, valuesDDcharge);
        }
    };
    
 	protected SelectionAdapter cmbDDperiodListerner = new SelectionAdapter() {
		public void widgetSelected(final SelectionEvent e) {
			setComboOptionValue(cmbDDperiod, DDSperiodItems, optcmbDDperiod, valuesDDSperiod);
		}
	};
	
	protected SelectionAdapter cmbDataplacementListerner = new SelectionAdapter() {
		public void widgetSelected(final SelectionEvent e) {
			setComboOptionValue(cmbDataplacement, dataAlignmentItems, optcmbDataplacement, valuesDataplacement);
		}
	};
	
	protected SelectionAdapter cmbAutocleanListerner = new SelectionAdapter() {
		public void widgetSelected(final SelectionEvent e) {
			setComboOptionValue(cmbAutoclean, autoCleanItems, optcmbAutoclean, valuesAutoclean);
		}
	};
	
	protected SelectionAdapter cmbCountmodeListerner = new SelectionAdapter() {
		public void widgetSelected(final SelectionEvent e) {
			setComboOptionValue(cmbCountmode, countModeItems, optcmbCountmode, valuesCountmode);
		}
	};
	
	protected SelectionAdapter cmbValueCountListerner = new SelectionAdapter() {
		public void widgetSelected(final SelectionEvent e) {
			// Maps through addCountItems even when the combo shows averageCountItems; see
			// averageCountItems.
			setComboOptionValue(cmbValueCount, addCountItems, optcmbValuecount, valuesValuecount);
		}
	};
	
	protected SelectionAdapter rdoWDFListerner = new SelectionAdapter() {
		public void widgetSelected(final SelectionEvent e) {
			if (rdoWDFenable.getSelection()) {
				optWindowFun.setSelection("WDFUse");
			} else {
				optWindowFun.setSelection("WDFUnuse");
			}
		}
	};
	
	protected SelectionAdapter chkWindowAListerner = new SelectionAdapter() {
		public void widgetSelected(final SelectionEvent e) {
			setCheckOptionValue(chkWindowA, optchkWindowA);
		}
	};
	
	protected SelectionAdapter chkWindowBListerner = new SelectionAdapter() {
        public void widgetSelected(final SelectionEvent e) {
        	setCheckOptionValue(chkWindowB, optchkWindowB);
        }
    };
    
    protected SelectionAdapter cmbABComplexListerner = new SelectionAdapter() {
        public void widgetSelected(final SelectionEvent e) {
        	setComboOptionValue(cmbABComplex, cmbABComplexItems, optcmbABComplex, valueABComplex);
        }
    };
    
    protected MouseAdapter txtWNDdataMouseListener = new MouseAdapter() {
		@Override
		public void mouseDoubleClick(final MouseEvent e) {
			// Double-clicking a reference field posts its allowed range as a message.
			String[] refrangMsg = { Integer.toString(minRefData), Integer.toString(maxRefData) };
			messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange", refrangMsg));
		}
	};
	
	protected ModifyListener txtWNDdataModifyListener = new ModifyListener() {
		@Override
		public void modifyText(final ModifyEvent e) {
			// Stores the raw trimmed text only; range checks and tag writes happen in
			// setCompareRefData.
			if (e.getSource().equals(txtWNDdata0A)) {
				valData0A.setInput(txtWNDdata0A.getText().trim());
			} else if (e.getSource().equals(txtWNDdata1A)) {
				valData1A.setInput(txtWNDdata1A.getText().trim());
			} else if (e.getSource().equals(txtWNDdata0B)) {
				valData0B.setInput(txtWNDdata0B.getText().trim());
			} else if (e.getSource().equals(txtWNDdata1B)) {
				valData1B.setInput(txtWNDdata1B.getText().trim());
			}
		}
	};
	
	protected SelectionAdapter cmbCMPBchanListerner = new SelectionAdapter() {
		public void widgetSelected(final SelectionEvent e) {
			// The combo shows a subset of cmpbChannelItems, and matching by text against the full
			// list gives the channel ID at the same index.
			setComboOptionValue(cmbCMPBchannel, cmpbChannelItems.toArray(new String[0]), optcmbCMPBchannel,
					valueCMPBchannels.toArray(new String[0]));
		}
	};

	protected SelectionAdapter cmbCMPBLevelListerner = new SelectionAdapter() {
		public void widgetSelected(final SelectionEvent e) {
			setComboOptionValue(cmbCMPBLevel, compareItems, optcmbCMPBLevel, valueCMPLevel);
		}
	};
	
	protected SelectionAdapter chkANCMPAchanListerner = new SelectionAdapter() {
		public void widgetSelected(final SelectionEvent e) {  
			for (Entry<String, Button> ancheck : chkANCMPAchan.entrySet()) {
				if (e.getSource().equals(ancheck.getValue())) {
					setANCheckOtherOptionValue(ancheck.getValue(), optchkCMPA.get(ancheck.getKey()));
					break;
				}
			}
		}
	};
	
	protected SelectionAdapter cmbANCMPAlEVELListerner = new SelectionAdapter() {
		public void widgetSelected(final SelectionEvent e) { 
			// No break here, so every level combo is compared with the event source.
			for (Entry<String, Combo> cmbCMPAlevel : cmbANCMPAchan_level.entrySet()) {
				if (e.getSource().equals(cmbCMPAlevel.getValue())) {
					setComboOptionValue(cmbCMPAlevel.getValue(), compareItems, optcmbCMPA.get(cmbCMPAlevel.getKey()),
							valueCMPLevel);
				}
			}
		}
	};
	protected ModifyListener txtInputsamplingtimeListener = new ModifyListener() {
		@Override
		public void modifyText(ModifyEvent e) {
			// A null event is ignored; otherwise the changed field is found by identity and its
			// text is stored under the channel key plus "_Sampling".
			if (e != null) { 
				for (Iterator<Entry<String, InputsamplingtimeInfo>> iterator = inputSamplingtimechannels.entrySet()
						.iterator(); iterator.hasNext();) {
					Map.Entry<String, InputsamplingtimeInfo> textinput = iterator.next();
					if (e.getSource().equals(textinput.getValue().samplingtime)) {
						String input = textinput.getValue().samplingtime.getText().trim();
						String valueKey = textinput.getKey() + "_Sampling";
						valSamplingtime.get(valueKey).setInput(input); 
						break;
					}
				}
			}
		}
	};
	
	protected MouseAdapter txtInputsamplingMouseListener = new MouseAdapter() {
		@Override
		public void mouseDoubleClick(final MouseEvent e) {
			// The DSH field reports the range starting at its own lower minimum; when a
			// Temperature field exists, it and the Internal field use setTempIRFRangeMsg, which
			// requires an Internal entry as well.
			if(inputSamplingtimeDCH != null && e.getSource().equals(inputSamplingtimeDCH.samplingtime))
			{
				String[] rangMsg = { Double.toString(minDSHSamplingState), Double.toString(maxSamplingState) };
				messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange", rangMsg));
			}
			else if(inputSamplingtimechannels.get("Temperature") != null
					&& (e.getSource().equals(inputSamplingtimechannels.get("Temperature").samplingtime) || 
							e.getSource().equals(inputSamplingtimechannels.get("Internal").samplingtime)))
			{
				setTempIRFRangeMsg();
			}
			else
			{
				String[] rangMsg = { Double.toString(minSamplingState), Double.toString(maxSamplingState) };
				messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange", rangMsg));
			}
		}
	};
 
}
