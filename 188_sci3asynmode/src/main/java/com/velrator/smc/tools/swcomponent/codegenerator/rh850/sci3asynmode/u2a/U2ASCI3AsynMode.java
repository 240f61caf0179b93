/*
 * Describes one SCI3 asynchronous-mode channel for the U2A device: it names itself after the
 * level-0 channel, registers three code templates, and adjusts pins, interrupts and tags from the
 * context filter's "Mode" selection. Each of those hooks reads the filter options through the
 * allocator's context and matches the selected item id by substring against "Trans", "Recv" and
 * "Multi". Tag setup ends by deriving four interrupt numbers from the channel, and option setup
 * masks drive-strength items after the inherited setup has run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.SCI3AsynUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1.AbstractSCI3AsynMode;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.u2a.ui.U2ASCI3AsynModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Collection;

/**
 * The Class U2ASCI3AsynMode.
 */
public class U2ASCI3AsynMode extends AbstractSCI3AsynMode {
	
	/**
	 * Item ids masked on both the SCK and TXD drive-strength options in initializeOptionSource; an
	 * id the option lacks is skipped, not treated as an error.
	 */
	private String[] driveStrengthMaskedItems = new String[]{
			"driveStrengthHigh","driveStrengthLow","driveStrengthMid"
	};
	
	  @Override
	  protected String getBindingId() {
	    return U2ASCI3AsynModeConstants.BINDINGID;
	  }
	  
	  @Override
	  protected AbstractCompositeSource initializeComposite() {
	    return new U2ASCI3AsynModeCompositeSource(this);
	  }
	  
	  @Override
	  public String getId() {
	    // Example: a level-0 channel "2" gives "SCI32"; getName builds the same string, so id and
	    // display name stay equal.
	    return "SCI3" + getChannel(ChannelLevel.Level0);
	  }
	  
	  @Override
	  public String getName() {
	    return "SCI3" +  getChannel(ChannelLevel.Level0);
	  }

	  @Override
	  public String getType() {
	    return "SCI3";
	  }
	  
	  /** {@inheritDoc} */
	  @Override
	  protected void initializeCode(AllocatableCodeSource codeSource) {
	      // Registers header, body and user-code templates from the SCI3AsynUtility bundle in that
	      // order, each wrapped in a code object tied to this allocatable.
	      ICode code = new ConfigurationCHeadCode(this);
	      code.setTempleate(SCI3AsynUtility.getBundle().getEntry(
	    		  "resource/template/RH850U2A/sci3.h"));
				codeSource.addCode(code);

	    code = new ConfigurationCBodyCode(this);
	    code.setTempleate(SCI3AsynUtility.getBundle().getEntry(
				"resource/template/RH850U2A/sci3.c"));
	    codeSource.addCode(code);
	    
	      code = new ConfigurationCUserCode(this);
    		code.setTempleate(SCI3AsynUtility.getBundle().getEntry(
    				"resource/template/RH850U2A/sci3_user.c"));
    		codeSource.addCode(code);
	  }
	  
	  /** {@inheritDoc} */
	  @Override
	  protected void initializePinSource(AllocatablePinSource pinSource) {

    // Only the "Mode" option matters here. "TransMode" and "MultiTransMode" enable TXD and disable
    // RXD, "RecvMode" and "MultiRecvMode" do the reverse, and "BothMode" and "MultiBothMode" match
    // neither check, so both bindings keep their current conditions.
    Collection<FilterOption> filterOptions = pinSource.getAllocatable().getAllocator()
        .getContext().getFilter().getOptions();
    for (FilterOption filterOption : filterOptions) {
      if ("Mode".equals(filterOption.getId())
          && filterOption.getSelection().getId().contains("Trans")) {
        pinSource.getBinding(U2ASCI3AsynModeConstants.TXDPIN).setCondition(new TrueCondition());
        pinSource.getBinding(U2ASCI3AsynModeConstants.RXDPIN).setCondition(new FalseCondition());
      }
      if ("Mode".equals(filterOption.getId())
          && filterOption.getSelection().getId().contains("Recv")) {
        pinSource.getBinding(U2ASCI3AsynModeConstants.TXDPIN).setCondition(new FalseCondition());
        pinSource.getBinding(U2ASCI3AsynModeConstants.RXDPIN).setCondition(new TrueCondition());
      }
    }

	  }

	  /** {@inheritDoc} */
	  @Override
	  protected void initializeIntSource(AllocatableInterruptSource interruptSource) {

    // Transmit-only modes switch off the receive and error interrupts, receive-only modes switch
    // off the transmit and transmit-end interrupts; in both-direction modes no binding is touched,
    // so all four keep their existing conditions.
    Collection<FilterOption> filterOptions = interruptSource.getAllocatable().getAllocator()
        .getContext().getFilter().getOptions();
    for (FilterOption filterOption : filterOptions) {
      if ("Mode".equals(filterOption.getId())
          && filterOption.getSelection().getId().contains("Trans")) {
        interruptSource.getBinding(U2ASCI3AsynModeConstants.RXIINTERRUPT)
            .setCondition(new FalseCondition());
        interruptSource.getBinding(U2ASCI3AsynModeConstants.ERIINTERRUPT)
            .setCondition(new FalseCondition());
      }
      if ("Mode".equals(filterOption.getId())
          && filterOption.getSelection().getId().contains("Recv")) {
        interruptSource.getBinding(U2ASCI3AsynModeConstants.TXIINTERRUPT)
            .setCondition(new FalseCondition());
        interruptSource.getBinding(U2ASCI3AsynModeConstants.TEIINTERRUPT)
            .setCondition(new FalseCondition());
      }
    }
	  }

	  /** {@inheritDoc} */
	  @Override
	  protected void initializeTagSource(AllocatableTagSource tagSource) {
    // Reads the same filter options as the pin and interrupt setup, so the tags follow the current
    // Mode choice.
    Collection<FilterOption> filterOptions = tagSource.getAllocatalbe().getAllocator().getContext()
        .getFilter().getOptions();
    /*
     * In UI,the filter options changed sometime, Dynamic modify tag value according the filter
     * option
     */
    for (FilterOption filterOption : filterOptions) {
      if ("Mode".equals(filterOption.getId())) {
      	// A Multi selection enables the multi-mode and multi-interrupt tags and disables the
      	// plain-mode tag; otherwise the plain-mode tag is enabled and the multi-mode tag disabled.
      	if (filterOption.getSelection().getId().contains("Multi")) {
      		tagSource.getTag(U2ASCI3AsynModeConstants.MULTI_MODE).setCondition(new TrueCondition());
      		tagSource.getTag(U2ASCI3AsynModeConstants.NO_MULTI_MODE).setCondition(new FalseCondition());
            tagSource.getTag(U2ASCI3AsynModeConstants.MULTI_INT).setCondition(new TrueCondition());
          }else{
        	 tagSource.getTag(U2ASCI3AsynModeConstants.NO_MULTI_MODE).setCondition(new TrueCondition());
        	 tagSource.getTag(U2ASCI3AsynModeConstants.MULTI_MODE).setCondition(new FalseCondition());
          }
      
        // This direction check is independent of the Multi check, so "MultiRecvMode" passes
        // through both the multi branch and the receive branch. A transmit mode disables the
        // receive tags and the ERI/RXI number tags, a receive mode disables the transmit tags and
        // the TXI/TEI number tags, and both-direction modes skip both branches.
        if (filterOption.getSelection().getId().contains("Trans")) {
          tagSource.getTag(U2ASCI3AsynModeConstants.TRANS_MODE).setCondition(new TrueCondition());
          tagSource.getTag(U2ASCI3AsynModeConstants.RECV_MODE).setCondition(new FalseCondition());
          tagSource.getTag(U2ASCI3AsynModeConstants.TXI_INT).setCondition(new TrueCondition());
          tagSource.getTag(U2ASCI3AsynModeConstants.TEI_INT).setCondition(new TrueCondition());
          tagSource.getTag(U2ASCI3AsynModeConstants.RXI_INT).setCondition(new FalseCondition());
          tagSource.getTag(U2ASCI3AsynModeConstants.ERI_NUM).setCondition(new FalseCondition());
          tagSource.getTag(U2ASCI3AsynModeConstants.RXI_NUM).setCondition(new FalseCondition());
        } else if (filterOption.getSelection().getId().contains("Recv")) {
          tagSource.getTag(U2ASCI3AsynModeConstants.TRANS_MODE).setCondition(new FalseCondition());
          tagSource.getTag(U2ASCI3AsynModeConstants.RECV_MODE).setCondition(new TrueCondition());
          tagSource.getTag(U2ASCI3AsynModeConstants.TXI_INT).setCondition(new FalseCondition());
          tagSource.getTag(U2ASCI3AsynModeConstants.TEI_INT).setCondition(new FalseCondition());
          tagSource.getTag(U2ASCI3AsynModeConstants.RXI_INT).setCondition(new TrueCondition());
          tagSource.getTag(U2ASCI3AsynModeConstants.TXI_NUM).setCondition(new FalseCondition());
          tagSource.getTag(U2ASCI3AsynModeConstants.TEI_NUM).setCondition(new FalseCondition());
        }
      }

    }
	    
    // Runs after the conditions are set and fills all four number tags, including those whose
    // conditions were just set to false.
    caculateInterruptNum(tagSource);
    
  }


	/**
	 * Needs the level-0 channel as a decimal string; Integer.parseInt throws NumberFormatException
	 * for anything else, null included.
	 */
	private void caculateInterruptNum(AllocatableTagSource tagSource){
		String channel = tagSource.getAllocatalbe().getChannel(ChannelLevel.Level0);
		TagBinding interruptERI = tagSource.getTag(U2ASCI3AsynModeConstants.ERI_NUM);
		TagBinding interruptRXI = tagSource.getTag(U2ASCI3AsynModeConstants.RXI_NUM);
		TagBinding interruptTXI = tagSource.getTag(U2ASCI3AsynModeConstants.TXI_NUM);
		TagBinding interruptTEI = tagSource.getTag(U2ASCI3AsynModeConstants.TEI_NUM);
		
		// Interrupt numbers of channel 0 start at 348, four per channel (ERI, RXI, TXI, TEI)
		int x = 348;
		int ch = Integer.parseInt(channel);

		// Example: channel 1 gives ERI 352, RXI 353, TXI 354 and TEI 355; channel 3 starts at 360.
		interruptERI.setValue(String.valueOf(x + ch * 4));
		interruptRXI.setValue(String.valueOf(x + ch * 4 + 1));
		interruptTXI.setValue(String.valueOf(x + ch * 4 + 2));
		interruptTEI.setValue(String.valueOf(x + ch * 4 + 3));
	}
	
	  @Override
	  protected void initializeOptionSource(
	      AllocatableOptionSource optionSource) {
	    // The inherited option setup runs first; the masking below then works on the options it
	    // leaves in the source.
	    super.initializeOptionSource(optionSource);
	    
	    // A null lookup skips masking for that option; when present, each of the three listed
	    // items it has is marked masked.
	    Option optSCI3nSCKDriveStrength = optionSource.getAnyOption("SCI3nSCKDriveStrength");
	    if(optSCI3nSCKDriveStrength != null){
	    	for(String maskItemId : driveStrengthMaskedItems){
	    		Item subItem = optSCI3nSCKDriveStrength.getAnyItem(maskItemId);
	    		if (subItem != null) {
	    			subItem.setMasked(true);
	    		}
	    	}
	    }
	    
	    // Same masking for the TXD drive-strength option, independent of whether the SCK option
	    // was found.
	    Option optSCI3nTXDDriveStrength = optionSource.getAnyOption("SCI3nTXDDriveStrength");
	    if(optSCI3nTXDDriveStrength != null){
	    	for(String maskItemId : driveStrengthMaskedItems){
	    		Item subItem = optSCI3nTXDDriveStrength.getAnyItem(maskItemId);
	    		if (subItem != null) {
	    			subItem.setMasked(true);
	    		}
	    	}
	    }else
	    	return;
	  }
}
