/*
 * Configures one SCI3 channel in synchronous mode for the code generator. It names the channel
 * "SCI3" plus its level-0 channel number and attaches the header, body and user C templates. It
 * reads the "Mode" option from the context's filter to switch interrupt bindings, pin bindings and
 * tags on or off. A selection id containing "Trans" turns off the receive side, and one containing
 * "Recv" turns off the transmit side, while "BothMode" matches neither and leaves every default
 * condition in place. Tag setup also writes the four interrupt numbers for the channel, and option
 * setup masks the drive-strength items.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.u2a;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.SCI3SynUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1.AbstractSCI3SynMode;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.u2a.ui.U2ASCI3SynModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Collection;

public class U2ASCI3SynMode extends AbstractSCI3SynMode{

  //driver strength items can be masked
  private String[] driveStrengthMaskedItems = new String[] { "driveStrengthHigh", "driveStrengthLow", "driveStrengthMid" };
  
  @Override
  protected String getBindingId() {
    return U2ASCI3SynModeConstants.BINDINGID;
  }
  
  @Override
  protected AbstractCompositeSource initializeComposite() {
    return new U2ASCI3SynModeCompositeSource(this);
  }
  
  /**
   * The id and the name are the same string, so channel "2" gives "SCI32" for both.
   */
  @Override
  public String getId() {
    return "SCI3"+getChannel(ChannelLevel.Level0);
  }

  @Override
  public String getName() {
    return "SCI3"+getChannel(ChannelLevel.Level0);
  }

  @Override
  public String getType() {
    return "SCI3";
  }
  
  @Override
  protected void initializeCode(AllocatableCodeSource codeSource) {

    // Each of the three codes takes its template from the SCI3 bundle's RH850U2A folder and is
    // added in the order header, body, user.
    ICode code = new ConfigurationCHeadCode(this);
    code.setTempleate(SCI3SynUtility.getBundle().getEntry("resource/template/RH850U2A/sci3.h"));
    codeSource.addCode(code);

    code = new ConfigurationCBodyCode(this);
    code.setTempleate(SCI3SynUtility.getBundle().getEntry("resource/template/RH850U2A/sci3.c"));
    codeSource.addCode(code);

    code = new ConfigurationCUserCode(this);
    code.setTempleate(SCI3SynUtility.getBundle().getEntry("resource/template/RH850U2A/sci3_user.c"));
    codeSource.addCode(code);
  }
  

  /**
   * Reads the "Mode" selection from the allocator context's filter. Transmit-only mode turns off
   * the RXI and ERI bindings, receive-only mode turns off TXI and TEI, and "BothMode" changes
   * nothing.
   */
  protected void initializeIntSource(AllocatableInterruptSource interruptSource) {
    Collection<FilterOption> options = interruptSource.getAllocatable().getAllocator().getContext().getFilter()
        .getOptions();
    for (FilterOption option : options) {
      if ("Mode".equals(option.getId())) {
        // This is a substring match: "TransMode" matches here and "RecvMode" matches below, while
        // "BothMode" matches neither check.
        if (option.getSelection().getId().contains("Trans")) {
        	interruptSource.getBinding(U2ASCI3SynModeConstants.RXIINTERRUPT)
        		.setCondition(new FalseCondition());
        	interruptSource.getBinding(U2ASCI3SynModeConstants.ERIINTERRUPT)
	          .setCondition(new FalseCondition());
        }
      }
      if ("Mode".equals(option.getId())) {
        if (option.getSelection().getId().contains("Recv")) {
          interruptSource.getBinding(U2ASCI3SynModeConstants.TXIINTERRUPT)
          .setCondition(new FalseCondition());
          interruptSource.getBinding(U2ASCI3SynModeConstants.TEIINTERRUPT)
          .setCondition(new FalseCondition());
        }
      }
    }
  }
  
  /**
   * Uses the same Mode check as the interrupt setup, but both pins are set explicitly: TXD true
   * and RXD false for transmit, and the reverse for receive. With "BothMode", both bindings keep
   * their defaults.
   */
  @Override
  protected void initializePinSource(AllocatablePinSource pinSource) {
    // filter message
    Collection<FilterOption> options = pinSource.getAllocatable().getAllocator().getContext().getFilter().getOptions();
    for (FilterOption option : options) {
      if ("Mode".equals(option.getId())) {
        if (option.getSelection().getId().contains("Trans")) {
          pinSource.getBinding(U2ASCI3SynModeConstants.TXDPIN).setCondition(new TrueCondition());
          pinSource.getBinding(U2ASCI3SynModeConstants.RXDPIN).setCondition(new FalseCondition());
        }
      }
      if ("Mode".equals(option.getId())) {
        if (option.getSelection().getId().contains("Recv")) {
          pinSource.getBinding(U2ASCI3SynModeConstants.TXDPIN).setCondition(new FalseCondition());
          pinSource.getBinding(U2ASCI3SynModeConstants.RXDPIN).setCondition(new TrueCondition());
        }
      }
    }
  }
  
  /**
   * Sets each mode's tag conditions before the interrupt numbers are computed; when "BothMode" is
   * selected, every tag condition is left as it is.
   */
  @Override
  protected void initializeTagSource(AllocatableTagSource tagSource) {
    Collection<FilterOption> options = tagSource.getAllocatalbe().getAllocator().getContext()
        .getFilter().getOptions();
    for (FilterOption option : options) {
      if ("Mode".equals(option.getId())) {
        if (option.getSelection().getId().contains("Trans")) {
          tagSource.getTag(U2ASCI3SynModeConstants.TRANS_MODE).setCondition(new TrueCondition());
          tagSource.getTag(U2ASCI3SynModeConstants.RECV_MODE).setCondition(new FalseCondition());
          tagSource.getTag(U2ASCI3SynModeConstants.TXI_INT).setCondition(new TrueCondition());
          tagSource.getTag(U2ASCI3SynModeConstants.TEI_INT).setCondition(new TrueCondition());
          tagSource.getTag(U2ASCI3SynModeConstants.RXI_INT).setCondition(new FalseCondition());
          // In transmit mode the ERI and RXI number tags are turned off, while TXI_NUM and TEI_NUM
          // keep their defaults.
          tagSource.getTag(U2ASCI3SynModeConstants.ERI_NUM).setCondition(new FalseCondition());
          tagSource.getTag(U2ASCI3SynModeConstants.RXI_NUM).setCondition(new FalseCondition());
          // Skips the receive check for this option; the two ids cannot both match anyway.
          continue;
        }
      }
      if ("Mode".equals(option.getId())) {
        if (option.getSelection().getId().contains("Recv")) {
          tagSource.getTag(U2ASCI3SynModeConstants.TRANS_MODE).setCondition(new FalseCondition());
          tagSource.getTag(U2ASCI3SynModeConstants.RECV_MODE).setCondition(new TrueCondition());
          tagSource.getTag(U2ASCI3SynModeConstants.TXI_INT).setCondition(new FalseCondition());
          tagSource.getTag(U2ASCI3SynModeConstants.TEI_INT).setCondition(new FalseCondition());
          tagSource.getTag(U2ASCI3SynModeConstants.RXI_INT).setCondition(new TrueCondition());
          // Receive mode mirrors the transmit case: the TXI and TEI number tags are turned off.
          tagSource.getTag(U2ASCI3SynModeConstants.TXI_NUM).setCondition(new FalseCondition());
          tagSource.getTag(U2ASCI3SynModeConstants.TEI_NUM).setCondition(new FalseCondition());
        }
      }
    }
    // Runs after the loop and writes values into all four number tags whatever the mode; only the
    // conditions set above differ between modes.
    caculateInterruptNum(tagSource);
  }
  
  /**
   * Each channel takes four consecutive numbers from base 348, in the order ERI, RXI, TXI, TEI;
   * for example, channel 2 gives 356, 357, 358 and 359.
   */
  private void caculateInterruptNum(AllocatableTagSource tagSource) {
	  String channel = tagSource.getAllocatalbe().getChannel(ChannelLevel.Level0);
	  TagBinding tagERINum = tagSource.getTag(U2ASCI3SynModeConstants.ERI_NUM);
	  TagBinding tagRXINum = tagSource.getTag(U2ASCI3SynModeConstants.RXI_NUM);
	  TagBinding tagTXINum = tagSource.getTag(U2ASCI3SynModeConstants.TXI_NUM);
	  TagBinding tagTEINum = tagSource.getTag(U2ASCI3SynModeConstants.TEI_NUM);
	  
	  // The level-0 channel must be a decimal integer string; any other string makes
	  // Integer.parseInt throw NumberFormatException.
	  int channelNum = Integer.parseInt(channel);
	  int baseInterrupt = 348;
	  
	  int eriValue = (baseInterrupt + channelNum * 4);
	  int rxiValue = baseInterrupt + channelNum * 4 +1;
	  int txiValue = baseInterrupt + channelNum * 4 + 2;
	  int teiValue = baseInterrupt + channelNum * 4 + 3;
	  tagERINum.setValue(String.valueOf(eriValue));
	  tagRXINum.setValue(String.valueOf(rxiValue));
	  tagTXINum.setValue(String.valueOf(txiValue));
	  tagTEINum.setValue(String.valueOf(teiValue));
  }
  
  protected void initializeOptionSource(AllocatableOptionSource optionSource) {
  	// This call runs before the masking below, so the lookups see whatever options the superclass
  	// set up.
  	super.initializeOptionSource(optionSource);
  	
  	//initialize SCI3 SCK Drive Strength options
    Option optSCI3nSCKDriveStrength = optionSource.getAnyOption("SCI3nSCKDriveStrength");
    if(optSCI3nSCKDriveStrength != null) 
    {
        for(String maskItemId : driveStrengthMaskedItems) 
        {
            Item subItem = optSCI3nSCKDriveStrength.getAnyItem(maskItemId);
            if(subItem != null) 
            {
                subItem.setMasked(true);
            }
        }
    }


    //initialize SCI3 TXD Drive Strength options
    Option optSCI3nTXDDriveStrength = optionSource.getAnyOption("SCI3nTXDDriveStrength");
    if(optSCI3nTXDDriveStrength != null) 
    {
        for(String maskItemId : driveStrengthMaskedItems) 
        {
            Item subItem = optSCI3nTXDDriveStrength.getAnyItem(maskItemId);
            if(subItem != null) 
            {
                subItem.setMasked(true);
            }
        }
    }
  }

}
