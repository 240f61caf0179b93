package com.velrator.smc.service.launch;

import com.velrator.smc.service.project.ISMCProject;

import org.eclipse.core.runtime.IPath;

/**
 * Adapter obtained through ILaunchService.getAdapter. Only the path and encoding methods must be
 * implemented, and the rest have defaults.
 */
public interface IGenerationSettingHelper {
  /**
   * 指定したプロジェクトに対応する生成先パスを取得する。
   *
   * @param project
   *          Projectが指定される。
   * @return 指定したプロジェクトに対応するPreGenerationPath
   */
  IPath loadPreGenerationPath(ISMCProject project);

  /**
   * 指定したプロジェクトに対応する生成先パスを保存する。
   *
   * @param project
   *          Projectが指定される。
   * @param preGenerationPath
   *          保存する値。
   *
   */
  void savePreGenerationPath(ISMCProject project, IPath preGenerationPath);

  /**
   * Encoding key for generated code. GenerationSettingHelperUtility uses EncodeType.SYSTEM when no
   * helper is available.
   */
  String getEncode(ISMCProject project);

  /**
   * If the returned value is true, C++ language will be generated <br>
   * If the returned value is false, C language will be generated
   *
   * @param project
   *          SMCProject
   * @return whether C++ language is generated
   */
  default boolean getCPPLanguage(final ISMCProject project) {
    return false;
  }

  /**
   * Default false, so helpers without persistence never report a first generation.
   */
  default boolean loadFirstGeneration(final ISMCProject smcProject) {
    return false;
  }

  /**
   * The default discards the value, which matches loadFirstGeneration always returning false.
   */
  default void saveFirstGeneration(final ISMCProject smcProject, final boolean firstGeneration) {
  }

  /**
   * Judge the dual generation is required or not.
   *
   * @param project
   *          SMCProject
   * @return It returns the result to execute dual generation or not.
   */
  default boolean getDual(final ISMCProject project) {
    return false;
  }
}
