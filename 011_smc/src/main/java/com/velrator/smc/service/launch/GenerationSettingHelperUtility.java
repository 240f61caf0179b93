/*
 * Static helpers that read and write per-project code generation settings through an
 * ILaunchService reached by ServiceReader or ServiceWriter. Each method wraps its work in an
 * anonymous ServiceReader or ServiceWriter, whose operation asks the service for an
 * IGenerationSettingHelper adapter and delegates to it. When the adapter is null, readers return
 * fallbacks (ContentUtility's default generation path, EncodeType.SYSTEM's key, or false) and
 * writers do nothing. AbstractLaunchService always returns null from getAdapter, so its subclasses
 * that keep that method get the fallbacks.
 */
package com.velrator.smc.service.launch;

import com.velrator.smc.common.utility.EncodeType;
import com.velrator.smc.content.ContentUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import org.eclipse.core.runtime.IPath;

public class GenerationSettingHelperUtility {
  /**
   * Private so the class is used only through its static methods.
   */
  private GenerationSettingHelperUtility() {

  }

  /**
   * ILaunchServiceのIGenerationSettingHelperからコード生成先パスを取得する。
   *
   * IGenerationSettingHelperが無い場合は、デフォルトパスを返す。
   *
   * @param project
   *          対象のプロジェクト
   *
   * @return コード生成先パス
   */
  public static IPath getPreGeneationPath(final ISMCProject project) {
    final ServiceReader<ILaunchService, IPath> loadPreGenerationPath = new ServiceReader<ILaunchService, IPath>(
        ILaunchService.class) {
      @Override
      protected IPath operation(final ILaunchService service) {
        // This relies on the IAdaptable contract that getAdapter returns an instance of the
        // requested type or null.
        final IGenerationSettingHelper helper = service
            .getAdapter(IGenerationSettingHelper.class);
        if (helper != null) {
          return helper.loadPreGenerationPath(project);
        } else {
          // Fallback used when the service exposes no helper, e.g. a launch service inheriting
          // AbstractLaunchService.getAdapter.
          return ContentUtility.getDefaultGenerationPath();
        }
      }
    };
    return loadPreGenerationPath.run();
  }

  static public String getEncode(final ISMCProject project) {
    final ServiceReader<ILaunchService, String> getEncoding = new ServiceReader<ILaunchService, String>(
        ILaunchService.class) {
      @Override
      protected String operation(final ILaunchService service) {
        final IGenerationSettingHelper helper = service
            .getAdapter(IGenerationSettingHelper.class);
        if (helper != null) {
          return helper.getEncode(project);
        } else {
          // Fallback encoding when no helper exists; getEncode has no interface default, so every
          // helper supplies its own.
          return EncodeType.SYSTEM.getKey();
        }
      }
    };
    return getEncoding.run();
  }

  static public void savePreGeneationPath(final ISMCProject project, final IPath path) {
    final ServiceWriter<ILaunchService> savePreGenerationPath = new ServiceWriter<ILaunchService>(
        ILaunchService.class) {
      @Override
      protected void operation(final ILaunchService service) {
        final IGenerationSettingHelper helper = service
            .getAdapter(IGenerationSettingHelper.class);
        // Without a helper the path is silently dropped, so a later getPreGeneationPath returns
        // the default path instead.
        if (helper != null) {
          helper.savePreGenerationPath(project, path);
        }
      }
    };
    savePreGenerationPath.run();
  }

  /**
   * 初回生成かどうかを取得する。 <br>
   * IGenerationSettingHelperが無い場合はfalseを返す。
   *
   * @param project
   *          対象のプロジェクト
   * @return 初回生成であればtrue
   */
  static public boolean getFirstGeneration(final ISMCProject project) {
    final ServiceReader<ILaunchService, Boolean> loadFirstGeneration = new ServiceReader<ILaunchService, Boolean>(
        ILaunchService.class) {

      @Override
      protected Boolean operation(final ILaunchService service) {
        final IGenerationSettingHelper helper = service
            .getAdapter(IGenerationSettingHelper.class);

        if (helper != null) {
          // The interface default loadFirstGeneration also returns false, so only helpers that
          // override it can report true.
          return helper.loadFirstGeneration(project);
        } else {
          return false;
        }

      }

    };

    return loadFirstGeneration.run();
  }

  static public void saveFirstGeneration(final ISMCProject project, final boolean firstGeneration) {
    final ServiceWriter<ILaunchService> saveFirstGeneration = new ServiceWriter<ILaunchService>(
        ILaunchService.class) {

      @Override
      protected void operation(final ILaunchService service) {
        final IGenerationSettingHelper helper = service
            .getAdapter(IGenerationSettingHelper.class);

        if (helper != null) {
          // saveFirstGeneration's interface default is empty, so a helper that doesn't override it
          // discards the flag too.
          helper.saveFirstGeneration(project, firstGeneration);
        }

      }

    };

    saveFirstGeneration.run();
  }

  static public boolean getIsDual(final ISMCProject project) {
    final ServiceReader<ILaunchService, Boolean> loadIsDual = new ServiceReader<ILaunchService, Boolean>(
        ILaunchService.class) {
      @Override
      protected Boolean operation(final ILaunchService service) {
        final IGenerationSettingHelper helper = service
            .getAdapter(IGenerationSettingHelper.class);
        if (helper != null) {
          // getDual defaults to false in the interface; both this path and the fallback give false
          // unless a helper overrides it.
          return helper.getDual(project);
        } else {
          return false;
        }
      }
    };
    return loadIsDual.run();
  }

}
