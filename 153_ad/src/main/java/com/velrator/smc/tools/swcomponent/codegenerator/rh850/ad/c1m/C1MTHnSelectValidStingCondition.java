package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractTHnSelectValidStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;

/**
 * C1M THn Select Valid Stinger Condition.
 */
public class C1MTHnSelectValidStingCondition extends AbstractTHnSelectValidStingCondition {

  /**
   * @param thnId
   *          THn item ID
   * @param thnEnableId
   *          THn enable item ID
   * @param phyChan
   *          VirChan options
   */
  public C1MTHnSelectValidStingCondition(String thnId, String thnEnableId, String phyChan) {
    super(thnId, thnEnableId, phyChan);
  }
  
  /**
   * @param thnId
   *          THn item ID
   * @param thnEnableId
   *          THn enable item ID
   * @param thnConflictId
   *          THn Conflict item ID
   * @param phyChan
   *          VirChan options
   */
  public C1MTHnSelectValidStingCondition(String thnId, String thnEnableId, String thnConflictId, String phyChan) {
    super(thnId, thnEnableId, thnConflictId, phyChan);
  }

  @Override
  protected void addTHnEnableCondition(AndCondition andCondition) {
    // The enable check is built from the C1M valid condition and forwards thnConflictId, which
    // keeps the base's value when the three-argument constructor is used. Its getCondition()
    // result is attached, not the wrapper itself.
    andCondition.addChild(new C1MTHnValidStingCondition(this.thnEnableId, this.thnConflictId, phyChan).getCondition());
  }
}
