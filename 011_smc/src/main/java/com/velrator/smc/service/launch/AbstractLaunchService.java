/*
 * Base launch service reporting STDANDALONE with no adapters, so GenerationSettingHelperUtility
 * uses its fallback settings.
 */
package com.velrator.smc.service.launch;

/**
 * LaunchServiceを実装するための抽象クラス。
 */
public abstract class AbstractLaunchService implements ILaunchService {

  @Override
  public LauncherType getType() {
    return LauncherType.STDANDALONE;
  }

  @Override
  public <T> T getAdapter(final Class<T> adapter) {
    return null;
  }
}
