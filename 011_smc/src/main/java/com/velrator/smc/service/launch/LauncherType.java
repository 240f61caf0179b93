/*
 * Environment kinds a launch service reports; AbstractLaunchService defaults to STDANDALONE.
 */
package com.velrator.smc.service.launch;

/**
 * 「コード生成の支援設定値の保存先」の区分を示す。
 *
 * E2STUDIO:E2Studio環境に設定を保持<br>
 * STDANDALONE:standalone環境に設定を保持<br>
 * CUBESUITE:Cubesuite環境に設定を保持<br>
 */
public enum LauncherType {
  E2STUDIO, STDANDALONE, CUBESUITE;
}
