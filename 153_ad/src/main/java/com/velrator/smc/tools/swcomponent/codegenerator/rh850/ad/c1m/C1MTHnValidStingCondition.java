package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractTHnValidStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;

/**
 * C1M THn Valid Stinger Condition.
 */
public class C1MTHnValidStingCondition extends AbstractTHnValidStingCondition {

  /**
   * Constructor.
   * 
   * @param thnEnableId
   *          THn enable item ID
   * @param phyChan
   *          VirChan options
   */
  public C1MTHnValidStingCondition(String thnEnableId, String phyChan) {
    super(thnEnableId, phyChan);
  }
  
  /**
   * Constructor.
   * 
   * @param thnEnableId
   *          THn enable item ID
   * @param thnConflictId
   *          THn Conflict item ID
   * @param phyChan
   *          VirChan options
   */
  public C1MTHnValidStingCondition(String thnEnableId, String thnConflictId, String phyChan) {
    super(thnEnableId, thnConflictId, phyChan);
  }

  @Override
  protected void addTHnEnableValidCondition(AndCondition andCondition) {
    // Only phyChan is forwarded, so the single-channel constructor is used and thnEnableId and
    // thnConflictId have no effect on this child.
    andCondition.addChild(new C1MTHnEnableValidStingCondition(phyChan).getCondition());
  }

}
