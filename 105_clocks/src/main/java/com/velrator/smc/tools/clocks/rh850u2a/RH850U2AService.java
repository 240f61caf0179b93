/*
 * Reads two options from an OptionService: the ckdivmd option gives the HSB and LSB dividers, and
 * rlinswitcher tells whether the RLIN source is the ppllck connection. setOptionService must come
 * first. initialCkdivmdMode must then find its option, or the selection getters, setters and
 * dividers throw NullPointerException.
 */
package com.velrator.smc.tools.clocks.rh850u2a;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;

import javafx.scene.Parent;

public class RH850U2AService extends Parent {
	private OptionItem ckdivmdMode;
	private OptionService optionService;

	public void setOptionService(OptionService optionService) {
		this.optionService = optionService; 
	}
	
	public void initialCkdivmdMode(String id, IOptionSelectionListener optionSelectionListener){
		ckdivmdMode = optionService.getOptionItem(id); 
		if(ckdivmdMode != null){  
			// Fires the listener once with a null event before registering it, so it handles the
			// current selection and not only later changes.
			optionSelectionListener.selectionChanged(null);  
			ckdivmdMode.addSelectionListener(optionSelectionListener);
		}
	}


	public String getCkDivmdModeSelection(){ 
		return ckdivmdMode.getSelection();
	}
	
	public void setCkDivmdModeSelection(String id){
		ckdivmdMode.setSelection(id);
	}
	
	public double getHSBDivider(){ 
		// Maps the mode to a fixed divider, and getLSBDivider returns twice this value in each
		// mode: ckdivmd_10 gives 8 here and 16 there. Any other selection gives 0.
		if("ckdivmd_11".equals(ckdivmdMode.getSelection())){   
			return 10;
		} else if("ckdivmd_10".equals(ckdivmdMode.getSelection())){ 
			return 8;
		} else if("ckdivmd_0X".equals(ckdivmdMode.getSelection())){ 
			return 6;
		}
		return 0;
	}


	public double getLSBDivider(){
		if("ckdivmd_11".equals(ckdivmdMode.getSelection())){
			return 20;
		} else if("ckdivmd_10".equals(ckdivmdMode.getSelection())){
			return 16;
		} else if("ckdivmd_0X".equals(ckdivmdMode.getSelection())){
			return 12;
		}
		return 0;
	}
	
	public boolean getRlincSourceIsHsb(){
	    
	    OptionItem optionItem = optionService.getOptionItem("rlinswitcher");
	    // Returns true only for that exact selection; if the option service has no rlinswitcher
	    // item, getSelection throws NullPointerException.
	    if("ppllckswitcher_rlinswitcher".equals(optionItem.getSelection())){
	        return true;
	    }
	    return false;
	}
}
