/*
 * Builds and dispatches an OSGi event announcing that interrupt bindings were added to an SMC
 * project, delivered through EventAdminUtility.postEvent on the asyn topic. Callers use only
 * postEvent, which routes through the private createEvent and constructor, so every instance
 * carries the added bindings, the project and a project id string. Subscribers cast the received
 * Event to this class and read the payload back with getInterrupt and getProject.
 */
package com.velrator.smc.service.interrupt.event;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynInterruptAddedEvent extends Event {
  /** SMC_Topic. Asynで登録. */
  public static final String topic = "com/velrator/smc/asyn/InterruptAdded"; //$NON-NLS-1$

  /** 追加された割込み情報のキー */
  public static final String addedInterrupt = "AddedInterrupt"; //$NON-NLS-1$

  /** SMCプロジェクトキー. */
  public static final String smcProject = "Project"; //$NON-NLS-1$

  /**
   * Key of the project's hashCode as a decimal string, for example hash 42 becomes "42"; no getter
   * here reads it back.
   */
  private static final String smcProjectId = "ProjectId"; //$NON-NLS-1$

  /**
   *
   * @param topic
   *          トピック
   * @param properties
   *          プロパティ(割込み情報、プロジェクトが含まれる。)
   */
  private AsynInterruptAddedEvent(final String topic, final Map<String, ?> properties) {
    super(topic, properties);
  }

  /**
   * 割込み追加イベントを非同期で送信する。
   *
   * @param project
   *          プロジェクト
   * @param addedInterrupt
   *          追加された割込み
   */
  public static void postEvent(final ISMCProject project,
      final Collection<IInterruptBinding> addedInterrupt) {
    // Building first means a null project fails with NullPointerException at hashCode before
    // anything is dispatched.
    final Event event = AsynInterruptAddedEvent.createEvent(project, addedInterrupt);
    EventAdminUtility.postEvent(event);
  }

  /**
   * 割込み追加イベントを作成する。
   *
   * @param project
   *          プロジェクト
   * @param addedInterrupt
   *          追加された割込み
   * @return 作成したイベント
   */
  private static Event createEvent(final ISMCProject project,
      final Collection<IInterruptBinding> addedInterrupt) {
    final Map<String, Object> map = new HashMap<>();
    map.put(AsynInterruptAddedEvent.addedInterrupt, addedInterrupt);
    map.put(AsynInterruptAddedEvent.smcProject, project);

    final Integer projectHash = project.hashCode();
    map.put(AsynInterruptAddedEvent.smcProjectId, projectHash.toString());
    return new AsynInterruptAddedEvent(AsynInterruptAddedEvent.topic, map);
  }

  /**
   * 追加された割込み情報を取得する。
   *
   * @return AddedInterrupt
   */
  public Collection<IInterruptBinding> getInterrupt() {
    // Unchecked cast: returns the collection object passed to postEvent, not a copy made here.
    return (Collection<IInterruptBinding>) this.getProperty(AsynInterruptAddedEvent.addedInterrupt);
  }

  /**
   * SMCのprojectを取得.
   *
   * @return project.
   */
  public ISMCProject getProject() {
    return ((ISMCProject) this.getProperty(AsynInterruptAddedEvent.smcProject));
  }

}
