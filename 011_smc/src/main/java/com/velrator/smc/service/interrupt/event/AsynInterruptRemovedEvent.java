/*
 * Builds and dispatches an OSGi event announcing that interrupt bindings were removed from an SMC
 * project, handed to EventAdminUtility.postEvent under the asyn removal topic. The private
 * constructor leaves postEvent as the only way in, and it goes through createEvent, so each event
 * holds the removed bindings, the project and a project id string. A receiver casts the Event to
 * this class and reads getInterrupt and getProject, whose keys match the properties createEvent
 * fills.
 */
package com.velrator.smc.service.interrupt.event;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

/**
 * 割込みの削除情報
 */
public class AsynInterruptRemovedEvent extends Event {
  /**
   * SMC_Topic. Asynで登録.
   */
  public static final String topic = "com/velrator/smc/asyn/InterruptRemoved"; //$NON-NLS-1$

  /**
   * 削除された割込み情報のキー.
   */
  public static final String removeInterrupt = "RemovedInterrupt"; //$NON-NLS-1$

  /**
   * SMCプロジェクトキー
   */
  public static final String smcProject = "Project"; //$NON-NLS-1$

  /**
   * Holds the project's hashCode rendered as decimal text, so a hash of -7 is stored as "-7"; only
   * the raw key reads it.
   */
  private static final String smcProjectId = "ProjectId"; //$NON-NLS-1$

  /**
   *
   * @param topic
   *          トピック
   * @param properties
   *          プロパティ
   */
  private AsynInterruptRemovedEvent(final String topic, final Map<String, ?> properties) {
    super(topic, properties);
  }

  /**
   * 割込み削除イベントを非同期で送信する。
   *
   * @param project
   *          smc-project
   * @param removedInterrupt
   *          removed-interrupt
   */
  public static void postEvent(final ISMCProject project,
      final Collection<IInterruptBinding> removedInterrupt) {
    final Event event = AsynInterruptRemovedEvent.createEvent(project, removedInterrupt);
    EventAdminUtility.postEvent(event);
  }

  /**
   *
   * @param project
   *          smc-project
   * @param removedInterrupt
   *          removed-interrupt
   * @return Event
   */
  private static Event createEvent(final ISMCProject project,
      final Collection<IInterruptBinding> removedInterrupt) {
    final Map<String, Object> map = new HashMap<>();
    map.put(AsynInterruptRemovedEvent.removeInterrupt, removedInterrupt);
    map.put(AsynInterruptRemovedEvent.smcProject, project);

    // project must be non-null; a null project throws NullPointerException here, before postEvent
    // dispatches anything.
    final Integer projectHash = project.hashCode();
    map.put(AsynInterruptRemovedEvent.smcProjectId, projectHash.toString());
    return new AsynInterruptRemovedEvent(AsynInterruptRemovedEvent.topic, map);
  }

  /**
   * 割込みの情報を取得する
   *
   * @return RemovedInterrupt　割込みの情報
   */
  public Collection<IInterruptBinding> getInterrupt() {
    // Returns the same collection object given to postEvent, cast without a check.
    return (Collection<IInterruptBinding>) this
        .getProperty(AsynInterruptRemovedEvent.removeInterrupt);
  }

  /**
   * プロジェクトを取得する
   *
   * @return Project　プロジェクトの情報
   */
  public ISMCProject getProject() {
    return ((ISMCProject) this.getProperty(AsynInterruptRemovedEvent.smcProject));
  }

}
