/*
 * Base for checkers bound to one item that hold its current issue and tell listeners when it is
 * set. setIssue skips notification only when both the old and the new issue are null, so setting
 * the same issue again still notifies. A listener that throws is logged and the remaining
 * listeners still run.
 */
package com.velrator.smc.tools.swcomponent.sms.issue;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractItemIssueChecker implements IItemIssueChecker {
  private IItem item;
  private IIssue issue;
  /**
   * Created lazily on first add. As a HashSet it ignores duplicate listeners and notifies them in
   * no fixed order.
   */
  private Set<IItemIssueCheckerListener> listeners;
  
  public void attachTo(IItem item) {
    this.item = item;
  }
  
  public IItem getItem() {
    return item;
  }

  public void setIssue(IIssue newIssue) {
    if (issue == null && newIssue == null) return;
    this.issue = newIssue;
    notifyIssueUpdated();
  }
  
  public IIssue getIssue() {
    return issue;
  }
  
  private void notifyIssueUpdated() {
    if (listeners == null) return;
    
    ItemIssueEvent event = new ItemIssueEvent(this);
    for (IItemIssueCheckerListener listener : listeners) {
      try {
        listener.issueUpdated(event);
      } catch (Exception ex) {
        SMSPlugin.logException(ex);
      }
    }
  }
  
  
  public void addIssueListener(IItemIssueCheckerListener listener) {
    if (listeners == null) listeners = new HashSet<IItemIssueCheckerListener>();
    listeners.add(listener);
  }
  
  
  public void removeIssueListener(IItemIssueCheckerListener listener) {
    if (listeners == null) return;
    listeners.remove(listener);
  }
}
