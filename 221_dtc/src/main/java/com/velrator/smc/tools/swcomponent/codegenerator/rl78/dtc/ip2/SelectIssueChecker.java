package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * select issue checker.
 * 
 * 
 */
public class SelectIssueChecker extends AbstractItemIssueChecker {

  /** relate option. */
  private IOption relateOption;

  /** actsource Map. */
  private Set<IOption> actSrcMap = new HashSet<IOption>();

  /**
   * Instantiates a new select issue checker
   * 
   * @param relateOption the related option
   */
  public SelectIssueChecker(IOption relateOption) {
    // The selection of this option is compared against every collected source option.
    this.relateOption = relateOption;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IIssueChecker
   * #attachTo(com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem)
   */
  public void attachTo(IItem item) {
    super.attachTo(item);

    // get selection option
    IOption option = item.getOption();

    // initialize int source option
    IAllocatableOptionSource options = option.getPeers().getAllocatable().getParent()
        .getChild("DTCD").getAdapter(IAllocatableOptionSource.class);
    IAllocatableOptionSource source = option.getPeers().getAllocatable().getParent()
        .getChild("DTCH").getAdapter(IAllocatableOptionSource.class);


	    // Collects actsrc0 to actsrc23 from DTCD and aHtsrc0 to aHtsrc1 from DTCH. That is 26
	    // options, held in one set, so a repeated option is kept once.
	    for(int i=0;i<24;i++){
	    	actSrcMap.add(options.getOption("actsrc"+i));
	    }
	    for(int j=0;j<2;j++){
	       	actSrcMap.add(source.getOption("aHtsrc"+j));
	    }


    
    
    // add enable and select listener
    Iterator<IOption> it = actSrcMap.iterator();
    // Any selection or enable change on a source option re-runs the check, so the issue follows
    // edits made on other channels.
    while (it.hasNext()) {
      IOption opt = it.next();
      opt.addSelectionListener(new IOptionSelectionListener() {
        public void selectionChanged(OptionSelectionEvent event) {
          checkIssue();
        }
      });
      opt.addEnableListener(new IOptionEnableListener() {
        public void enableChanged(OptionEnableEvent event) {
          checkIssue();
        }
      });
    }

    // check issue
    checkIssue();
  }

  /**
   * check issue once.
   */
  private void checkIssue() {
    // get related selected ID of related ones.
    String selectitem = relateOption.getSelection().getId();

    // if any of the source addresses is using the same item,show reject issue.
    String actStr = "";

    // 複数選択時の繰り返し処理
    Iterator<IOption> it = actSrcMap.iterator();

    // A conflict is another enabled option that has the same item active. This option itself is
    // skipped by id, so it never conflicts with its own selection.
    while (it.hasNext()) {
      IOption option = it.next();
      if (option.isActive(selectitem) && option.getEnabled()
          && !relateOption.getId().equals(option.getId())) {
        actStr = Messages.SameChannel_Conflict;
      }
    }

    // An empty message means no conflict was found, and any earlier issue is cleared.
    if (actStr.isEmpty()) {
      // no issue
      setIssue(null);
    } else {
      // create issue for invalid.
      InvalidSelectionIssue issue = new InvalidSelectionIssue();
      issue.setMessage(actStr);
      issue.generateDescription(actStr);
      setIssue(issue);
    }

  }

}
