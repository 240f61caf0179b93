/*
 * Builds and dispatches an OSGi event announcing that interrupt bindings were added to an SMC
 * project, passed to EventAdminUtility.sendEvent on the syn topic, in contrast to the asyn
 * variant's postEvent. sendEvent is the sole public entry; it calls createEvent, which fills the
 * bindings, the project and a project id string before the private constructor runs. Handlers cast
 * the received Event to this class to read the payload through getInterrupt and getProject.
 */
package com.velrator.smc.service.interrupt.event;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynInterruptAddedEvent extends Event {

  /** SMC_Topic SYNで登録 */
  public static final String topic = "com/velrator/smc/syn/InterruptAdded"; //$NON-NLS-1$

  /** Property SMCでの追加された割込み情報 */
  public static final String addedInterrupt = "AddedInterrupt"; //$NON-NLS-1$

  /** SMCプロジェクトキー */
  public static final String smcProject = "Project"; //$NON-NLS-1$

  /**
   * Stores project.hashCode() as a decimal string, e.g. 123 becomes "123"; no accessor here
   * returns it.
   */
  private static final String smcProjectId = "ProjectId"; //$NON-NLS-1$

  /**
   * SynInterruptAddedEvent プライベートコンストラクタ
   *
   * @param topic
   *          トピック
   * @param properties
   *          プロパティ
   */
  private SynInterruptAddedEvent(final String topic, final Map<String, ?> properties){
    super(topic, properties);
  }

  /**
   * 割込み追加イベントを同期で送信する。
   *
   * @param project
   *          プロジェクト
   * @param addedInterrupt
   *          追加された割込み
   */
  public static void sendEvent(final ISMCProject project,
      final Collection<IInterruptBinding> addedInterrupt) {
    // A null project throws NullPointerException inside createEvent, so no event is sent.
    final Event event = SynInterruptAddedEvent.createEvent(project, addedInterrupt);
    EventAdminUtility.sendEvent(event);
  }

  /**
   * イベント作成
   *
   * @param project
   *          プロジェクト
   * @param addedInterrupt
   *          追加割込み
   * @return イベント
   */
  private static Event createEvent(final ISMCProject project,
      final Collection<IInterruptBinding> addedInterrupt) {
    final Map<String, Object> map = new HashMap<>();
    map.put(SynInterruptAddedEvent.addedInterrupt, addedInterrupt);
    map.put(SynInterruptAddedEvent.smcProject, project);

    final Integer projectHash = project.hashCode();
    map.put(SynInterruptAddedEvent.smcProjectId, projectHash.toString());
    return new SynInterruptAddedEvent(SynInterruptAddedEvent.topic, map);
  }

  /**
   * 割込み取得メソッド
   *
   * @return 割込み情報
   */
  public Collection<IInterruptBinding> getInterrupt() {
    // Unchecked cast of the property back to the collection passed to sendEvent.
    return (Collection<IInterruptBinding>) this
        .getProperty(SynInterruptAddedEvent.addedInterrupt);
  }

  /**
   * SMCのprojectを取得。
   *
   * @return project project
   */
  public ISMCProject getProject() {
    return ((ISMCProject) this.getProperty(SynInterruptAddedEvent.smcProject));
  }
}
