/*
 * Checks the ITL operation-clock selection against the state of the clock it names, and reports a
 * single issue for the item. registerCalculateTriggers stores the four TML32 clock sockets from
 * the peer options, plus the item's own option. It registers all five, so a change to a socket or
 * to the selection starts a recalculation. calculateInput then maps the selected id to its socket
 * and either sets an InputDisabledIssue that points to the clock page or clears the issue. No
 * register value or actual input is produced.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.ip1;

import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.INPUTSOCKET_TML32HCLK;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.INPUTSOCKET_TML32LCLK_TML32SCLK;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.INPUTSOCKET_TML32MCLK;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.INPUTSOCKET_TML32MOCLK;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * The calculator of the ITL operation clock
 * 
 */
public class ITLOperationClockCalculator extends AbstractItemValueCalculator {

  private IOption optOperationClock;
  
  private IInputSocket TML32HCLK;
  
  private IInputSocket TML32MOCLK;
  
  private IInputSocket TML32MCLK;
  
  private IInputSocket TML32LCLK_TML32SCLK;

  /**
   * {@inheritDoc}
   */
  @Override
  protected void registerCalculateTriggers() {

    super.registerCalculateTriggers();
    IAllocatableOptionSource source = getItem().getOption().getPeers();
    TML32HCLK = source.getInputSocket(INPUTSOCKET_TML32HCLK);
    registerCalculateTrigger(TML32HCLK);
    
    TML32MOCLK = source.getInputSocket(INPUTSOCKET_TML32MOCLK);
    registerCalculateTrigger(TML32MOCLK);
    
    TML32MCLK = source.getInputSocket(INPUTSOCKET_TML32MCLK);
    registerCalculateTrigger(TML32MCLK);

    TML32LCLK_TML32SCLK = source.getInputSocket(INPUTSOCKET_TML32LCLK_TML32SCLK);
    registerCalculateTrigger(TML32LCLK_TML32SCLK);
    
    // The selection is held by the item's own option, not by a peer. Registering it makes a
    // selection change run calculateInput again.
    optOperationClock = getItem().getOption();
    registerCalculateTrigger(optOperationClock);
    
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void calculateInput() {


    // change the error info from selection to choice on clock configuration page
    
     String selectClock = optOperationClock.getSelection().getId();
     
     // Ids are compared ignoring case, so "tml32hclk" also selects this branch. When the socket
     // has an issue, that issue is not passed on. A new InputDisabledIssue naming the socket and
     // the clock-page message replaces it, which points the user to the clock configuration page.
     if(selectClock.equalsIgnoreCase(IP1Constants.INPUTSOCKET_TML32HCLK)){
       if(checkIssue(TML32HCLK) !=null){
          final InputDisabledIssue issue = new InputDisabledIssue();
          issue.setInput(INPUTSOCKET_TML32HCLK, MessagesIP1.clockPage);
          setIssue(issue);
       }
       else{
         // Clearing with null stops an issue set by an earlier selection or socket state from
         // staying on the item.
         setIssue(null);
       }
     }
     else if(selectClock.equalsIgnoreCase(IP1Constants.INPUTSOCKET_TML32MOCLK)){
       if(checkIssue(TML32MOCLK) !=null){
          final InputDisabledIssue issue = new InputDisabledIssue();
          issue.setInput(INPUTSOCKET_TML32MOCLK, MessagesIP1.clockPage);
          setIssue(issue);
       }
       else{
         setIssue(null);
       }
     }
     else if(selectClock.equalsIgnoreCase(IP1Constants.INPUTSOCKET_TML32MCLK)){
       if(checkIssue(TML32MCLK) !=null){
          final InputDisabledIssue issue = new InputDisabledIssue();
          issue.setInput(INPUTSOCKET_TML32MCLK, MessagesIP1.clockPage);
          setIssue(issue);
       }
       else{
         setIssue(null);
       }
     }
     else if(selectClock.equalsIgnoreCase(IP1Constants.INPUTSOCKET_TML32LCLK_TML32SCLK)){
       if(checkIssue(TML32LCLK_TML32SCLK) !=null){
          final InputDisabledIssue issue = new InputDisabledIssue();
          issue.setInput(INPUTSOCKET_TML32LCLK_TML32SCLK, MessagesIP1.clockPage);
          setIssue(issue);
       }
       else{
         setIssue(null);
       }
     }
     else{
       // Any other selection, such as ELC, has no clock socket to check, so any earlier issue is
       // cleared.
       setIssue(null);
     }

  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void calculateRegisterValue() {

    // nothing

  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void calculateActualInput() {

    // nothing

  }

}
