package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.InputSamletimeInfo;

import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;

/**
 * Calculator AD Conversion Time for RX651.
 */

public class CalculateADConverTimeRX651 {

	/**
	 * Running sum of the channel sampling times. gettCONV resets it and calculateEachANchan adds
	 * to it, so calling calculateEachANchan on its own adds to the last total.
	 */
	private double tSPLn;
	
	/**
	 * The t D value.
	 * @param cmbTrigger the cmb trigger
	 * @param cmbSFDvoltage the cmb sfd voltage
	 * @param cmbGRPAction the cmb grp action
	 * @param pclka the pclka
	 * @param pclkb the pclkb
	 * @param adclk the adclk
	 * @return t d value
	 */
	protected double gettDValue(final Combo cmbTrigger,final Combo cmbSFDvoltage,final Combo cmbGRPAction,double pclka,double pclkb,double adclk){
		String trigger=cmbTrigger.getText();
		double tD;
		// The SFD voltage combo takes precedence. While it is enabled, the group action combo is
		// not consulted.
		if(cmbSFDvoltage.getEnabled()){
			tD=gettDSelf(trigger,pclka,pclkb,adclk);
		}
		else if(cmbGRPAction.getEnabled()){
			tD=gettDgroupPriority(trigger, cmbGRPAction, pclka, pclkb,adclk);
		}
		else{
			tD=gettDOthers(trigger,pclka, pclkb, adclk);
		}
		return tD;
	}

	/**
	 * The t SPLSH value.
	 * @param sampletimeInputs the sampletime inputs
	 * @param adclk the adclk
	 * @return t spl h value
	 */
	protected double gettSPLSHValue(final SortedMap<String, InputSamletimeInfo> sampletimeInputs,double adclk){
		// Stays 0 when the DSH_Sampling entry is absent or its actual-time control is disabled.
		double tSH=0.00;
		double tW=0.00;
	    if(sampletimeInputs.get("DSH_Sampling")!=null){
	    	if(sampletimeInputs.get("DSH_Sampling").getActualTime().getEnabled()){
				tSH=(sampletimeInputs.get("DSH_Sampling").getAdsstr()/adclk);
				// Adds a fixed 12 ADCLK cycles. For example, ADSSTR 20 at adclk 60 gives 20/60 +
				// 12/60, about 0.533.
				tW=(12/adclk);
			}
		}
	    double tSPLH=tSH+tW;
		return tSPLH;
	}
	
	/**
	 *The t DIS value.
	 * @param cmbDDperiod the cmb D dperiod
	 * @param adclk the adclk
	 * @return t dis value
	 */
	protected double gettDISValue(Combo cmbDDperiod,double adclk){
		int index;
		double tDIS=0.00;
		if(cmbDDperiod.getEnabled()){
			index=cmbDDperiod.getSelectionIndex();
			// Index 0 gives 2 ADCLK cycles and each later item adds one. No selection (-1) gives 1
			// cycle. The int sum is divided by a double, so nothing is truncated.
			tDIS=((index+2)/adclk);
		}
		return tDIS;
	}
	
	/**
	 *The t DIAG value.
	 * @param sampletimeInputs the sampletime inputs
	 * @param cmbSFDvoltage the cmb sfd voltage
	 * @param cmbDataAccuary the cmb data accuary
	 * @param adness the adness
	 * @param adclk the adclk
	 * @return t diag value
	 */
	protected double gettDIAGValue(SortedMap<String, InputSamletimeInfo> sampletimeInputs,Combo cmbSFDvoltage,Combo cmbDataAccuary,String adness,
			double adclk){
		int index;
		double tSPL=0.00;
		double tSAM=0.00;
		double tDED=0.00;
		if(sampletimeInputs.get("ANx00_Sampling")!=null){
			// Computed only while the SFD voltage combo is enabled. The entry's own actual-time
			// control is not checked.
			if(cmbSFDvoltage.getEnabled()){
				tSPL=(sampletimeInputs.get("ANx00_Sampling").getAdsstr()/adclk);
				index=cmbDataAccuary.getSelectionIndex();
				if(("0").equals(adness)){
					// The cycle count drops by 2 per accuracy index. With index 1, adness "0"
					// gives 11 cycles and any other adness gives 13.
					tSAM=((13-2*index)/adclk);
				}
				else{
					tSAM=((15-2*index)/adclk);
				}
				tDED=(2/adclk);
			}
		}
		double tDIAG=(tSPL+tSAM+tDED);
		return tDIAG;
	}
	
	/**
	 * The t CONV value.
	 * @param angroup the angroup
	 * @param cmbDataAccuary the cmb data accuary
	 * @param sampletimeInputs the sampletime inputs
	 * @param adness the adness
	 * @param adclk the adclk
	 * @return t conv value
	 */
	protected double gettCONV(final SortedMap<String, Button> angroup,Combo cmbDataAccuary,
			final SortedMap<String, InputSamletimeInfo> sampletimeInputs,String adness,
			double adclk){
		int index;
		tSPLn=0.00;
		double tSAM;
		double tCONV;
		index=cmbDataAccuary.getSelectionIndex();
		if(("0").equals(adness)){
			tSAM=((13-2*index)/adclk);
		}
		else{
			tSAM=((15-2*index)/adclk);
		}
		// calculateEachANchan adds into tSPLn and returns the running total. Assigning its result
		// therefore keeps the sum over all enabled entries, not just the last one. DSH_Sampling is
		// left out here and is counted by gettSPLSHValue instead.
		for(Map.Entry<String, InputSamletimeInfo> inputsampling:sampletimeInputs.entrySet()){
			if(inputsampling.getValue().getActualTime().getEnabled()){
				if(!inputsampling.getKey().equals("DSH_Sampling")){
					tSPLn=calculateEachANchan(angroup,inputsampling,adclk);
				}
			}
		}
		tCONV=(tSAM+tSPLn);
		return tCONV;
	}
	
	/**
	 *The t ED value.
	 * @param pclkb the pclkb
	 * @param adclk the adclk
	 * @return t ed value
	 */
	protected double gettED(double pclkb, double adclk){
		// One PCLKB cycle plus three ADCLK cycles.
		double tED=(1/pclkb+3/adclk);
		return tED;
	}

	/**
	 * Group priority process.
	 * @param cmbGRPAction the group action option value.
	 * @param pclka the module frequency.
	 * @param pclkb the module frequency.
	 * @param adclk the AD conversion frequency.
	 * @return t d value.
	 */
	protected double gettDgroupPriority(String trigger,Combo cmbGRPAction,double pclka,double pclkb,double adclk){
		double tD;
		// Index 0 and -1 (no selection) both use the timing without group priority.
		if(cmbGRPAction.getSelectionIndex() > 0){
			tD=tDvaluewithGrppriority(trigger,pclka, pclkb, adclk);
		}
		else{
			tD=tDvaluewithoutGrppriority(trigger,pclka, pclkb, adclk);
		}
		return tD;
	}
	
	/**
	 * t d value with grp priority.
	 * @param trigger the adc trigger option value.
	 * @param pclka the module frequency.
	 * @param pclkb the module frequency.
	 * @param adclk the a d conversion frequency.
	 * @return the t d value with grp priority
	 */
	protected double tDvaluewithGrppriority(String trigger,double pclka,double pclkb,double adclk){
		double tD;
		// Triggers are matched by substring of the displayed text, and MTU is tested first. Any
		// other trigger adds no delay. Compared with the path without priority, group priority
		// adds two ADCLK cycles, plus one PCLKB cycle for MTU.
		if(trigger.contains("MTU")){
			tD=(1/pclka+4/pclkb+6/adclk);
		}
		else if(trigger.contains("TMR") || trigger.contains("TPU") || trigger.contains("ELC")){
			tD=(2/pclkb+6/adclk);
		}
		else{
			tD=0.00;
		}
		return tD;
	}
	
	/**
	 * t d value without grp priority.
	 * @param trigger the adc trigger option value.
	 * @param pclka the module frequency.
	 * @param pclkb the module frequency.
	 * @param adclk the a d conversion frequency.
	 * @return the t d value without grp priority
	 */
	protected double tDvaluewithoutGrppriority(String trigger,double pclka,double pclkb,double adclk){
		double tD;
		if(trigger.contains("MTU")){
			tD=(1/pclka+3/pclkb+4/adclk);
		}
		else if(trigger.contains("TMR") || trigger.contains("TPU") || trigger.contains("ELC")){
			tD=(2/pclkb+4/adclk);
		}
		else{
			tD=0.00;
		}
		return tD;
	}

	/**
	 * t d self.
	 * @param trigger the adc trigger option value.
	 * @param pclka the module frequency.
	 * @param pclkb the module frequency.
	 * @param adclk the AD conversion frequency.
	 * @return the double
	 */
	protected double gettDSelf(String trigger,double pclka,double pclkb,double adclk){
		double tD;
		// Same as tDvaluewithoutGrppriority but with 6 ADCLK cycles instead of 4.
		if(trigger.contains("MTU")){
			tD=(1/pclka+3/pclkb+6/adclk);
		}
		else if(trigger.contains("TMR") || trigger.contains("TPU")|| trigger.contains("ELC")){
			tD=(2/pclkb+6/adclk);
		}
		else{
			tD=0.00;
		}
		return tD;
	}

	/**
	 * t d others.
	 * @param trigger the adc trigger option value.
	 * @param pclka the module frequency.
	 * @param pclkb the module frequency.
	 * @param adclk the AD conversion frequency.
	 * @return double
	 */
	protected double gettDOthers(String trigger,double pclka,double pclkb,double adclk){
		double tD;
		// Same cycle counts as tDvaluewithoutGrppriority.
		if(trigger.contains("MTU")){
			tD=(1/pclka+3/pclkb+4/adclk);
		}
		else if(trigger.contains("TMR") || trigger.contains("TPU")|| trigger.contains("ELC")){
			tD=(2/pclkb+4/adclk);
		}
		else{
			tD=0.00;
		}
		return tD;
	}

	/**
	 * calculate each analog channel.
	 * @param angroup the option selected status.
	 * @param inputsampling the sample time information.
	 * @param adclk the ad conversion frequency.
	 * @return double
	 */
	protected double calculateEachANchan(final SortedMap<String, Button> angroup,final Map.Entry<String, InputSamletimeInfo> inputsampling,double adclk){
		int regvalue;
		String anchan;
		// Every selected channel of the entry adds that entry's single ADSSTR value, and channels
		// absent from angroup are skipped. For example, two selected channels with ADSSTR 20 at
		// adclk 60 add about 0.667.
		for (final Iterator<String> channel = inputsampling.getValue().getChannels().iterator();channel.hasNext();){
			anchan=channel.next();
			regvalue=inputsampling.getValue().getAdsstr();
			if(angroup.get(anchan)!=null){
				if(angroup.get(anchan).getSelection()){
					tSPLn+=(regvalue/adclk);
				}
			}
		}
		return tSPLn;
	}
}
