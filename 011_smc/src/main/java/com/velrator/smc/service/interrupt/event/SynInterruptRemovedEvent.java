/*
 * Builds and dispatches an OSGi event announcing that interrupt bindings were removed from an SMC
 * project, handed to EventAdminUtility.sendEvent on the syn removal topic rather than posted like
 * the asyn variant. With the constructor private, sendEvent is the only entry; it runs createEvent
 * to fill the removed bindings, the project and a project id string. Receivers cast the Event to
 * this class and call getInterrupt and getProject, which read the same keys createEvent wrote.
 */
package com.velrator.smc.service.interrupt.event;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynInterruptRemovedEvent extends Event {

  /** SMC_Topic SYNで登録 */
  public static final String topic = "com/velrator/smc/syn/InterruptRemoved"; //$NON-NLS-1$

  /**
   * Property 削除された割込み情報のキー
   */
  public static final String removeInterrupt = "RemovedInterrupt"; //$NON-NLS-1$

  /** SMCプロジェクトキー */
  public static final String smcProject = "Project"; //$NON-NLS-1$

  /**
   * Key for project.hashCode() in decimal text, so hash 0 is stored as "0"; this class never reads
   * it back.
   */
  private static final String smcProjectId = "ProjectId"; //$NON-NLS-1$

  /**
   * コンストラクタ.
   *
   * @param topic
   *          トピック
   * @param properties
   *          プロパティ
   */
  private SynInterruptRemovedEvent(final String topic, final Map<String, ?> properties) {
    super(topic, properties);
  }

  /**
   * 割込み削除イベントを同期で送信する。
   *
   * @param project
   *          プロジェクト
   * @param removedInterrupt
   *          削除割込み
   */
  public static void sendEvent(final ISMCProject project,
      final Collection<IInterruptBinding> removedInterrupt) {
    final Event event = SynInterruptRemovedEvent.createEvent(project, removedInterrupt);
    EventAdminUtility.sendEvent(event);
  }

  /**
   * 割込み削除イベントを作成する。
   *
   * @param project
   *          プロジェクト
   * @param removedInterrupt
   *          削除割込み
   * @return 作成したイベント
   */
  private static Event createEvent(final ISMCProject project,
      final Collection<IInterruptBinding> removedInterrupt) {
    final Map<String, Object> map = new HashMap<>();
    map.put(SynInterruptRemovedEvent.removeInterrupt, removedInterrupt);
    map.put(SynInterruptRemovedEvent.smcProject, project);

    // Dereferences project, so a null project throws NullPointerException and sendEvent never
    // reaches EventAdminUtility.
    final Integer projectHash = project.hashCode();
    map.put(SynInterruptRemovedEvent.smcProjectId, projectHash.toString());

    return new SynInterruptRemovedEvent(SynInterruptRemovedEvent.topic, map);
  }

  /**
   * 削除された割込みを取得する。
   *
   * @return the removed interrupt
   */
  public Collection<IInterruptBinding> getInterrupt() {
    // Returns the very collection given to sendEvent, through an unchecked cast.
    return (Collection<IInterruptBinding>) this
        .getProperty(SynInterruptRemovedEvent.removeInterrupt);
  }

  /**
   * SMCのprojectを取得
   *
   * @return project
   */
  public ISMCProject getProject() {
    return ((ISMCProject) this.getProperty(SynInterruptRemovedEvent.smcProject));
  }

}
