package com.velrator.smc.service.launch;

import org.eclipse.core.runtime.IAdaptable;

/**
 * コード生成の実行環境に依存する設定値を扱う。
 */
public interface ILaunchService extends IAdaptable {

	/**
	 * サービスを提供するコード生成環境のタイプを取得する。
	 *
	 * @return コード生成環境のタイプ
	 */
	LauncherType getType();

}
