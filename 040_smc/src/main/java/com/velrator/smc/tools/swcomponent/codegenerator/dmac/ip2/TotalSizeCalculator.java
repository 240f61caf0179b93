/*
 * Computes the total number of bytes a DMAC transfer moves and shows it as the item's actual
 * input. It watches the peer TransferMode and TransferSize options plus the selected TransferCount
 * and BlockCount items. When any of them changes, it recomputes from their current inputs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

public class TotalSizeCalculator extends AbstractItemValueCalculator {

	private IOption optMode;
	private IOption optSize;
	private IOption optTransferCount;
	private IOption optBlockCount;
	
	 @Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		 IOption option = getItem().getOption();
		    IAllocatableOptionSource options = option.getPeers();

		    optMode=options.getOption("TransferMode");
			registerCalculateTrigger(optMode);
			
			optSize=options.getOption("TransferSize");
			registerCalculateTrigger(optSize);
			
			
			optTransferCount=options.getOption("TransferCount");
			registerCalculateTrigger(optTransferCount.getSelection());
			
			optBlockCount=options.getOption("BlockCount");
			registerCalculateTrigger(optBlockCount.getSelection());

	}
	

	
	protected void calculateInput() {

	}

	
	protected void calculateRegisterValue() {
		

	}

	
   @Override
protected void calculateActualInput() {
	   // The unit size in bytes is 1 unless TransferSize is 16bits (2) or 32bits (4); a mode other
	   // than those handled below leaves totalSize at 1.
	   long size=1;
	   long totalSize=1;
	   
	   if(optSize.isActive("16bits")){
		   size=2;
		   }
	   else if(optSize.isActive("32bits")){
			size=4;
		}
	   
	   if(optMode.isActive("NormalMode")){
		   
	      
		totalSize = (size*
				getInputValue(optTransferCount.getSelection().getInput()));
		
		}
	
	   else if(optMode.isActive("RepeatMode")||optMode.isActive("BlockMode")){
		   // Repeat and block modes also multiply by the block count; for example, 32bits, count
		   // 16 and 4 blocks gives 4*16*4 = 256.
		   totalSize = (size*getInputValue(optTransferCount.getSelection().getInput())
				                         *getInputValue(optBlockCount.getSelection().getInput()));
	   }
	   
	
	      // The text is left empty in FreeMode, or when a count is 0 or unparsable (read as 0), so
	      // the display never shows 0.
	      if(optMode.isActive("FreeMode")||totalSize==0){
	    	  setActualInput("");
	      }
	      else{
	    	  setActualInput(Long.toString(totalSize));
	      }
	
	
}
	/**
	 * Accepts decimal or 0x-prefixed hex after trimming; unparsable text yields 0, which blanks
	 * the total.
	 */
	private long getInputValue(String input){
		long val;
		try {
			 
			if(input.trim().toLowerCase(Locale.ENGLISH).startsWith("0x")){
		    	    val = Long.parseLong(input.trim().substring(2),16);
		    	}
		    	else{
		    	    val = Long.parseLong(input.trim());
		    	}
		    } 
		    catch (NumberFormatException e) {
		    	val=0;
		    }
		return val;
	}
	



}
