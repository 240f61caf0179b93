package com.velrator.smc.service.launch;

/**
 * 製品情報を扱う。
 */
public interface IProductInfoService {

  /**
   * 指定された製品のバージョンを返す。
   *
   * @param productPrefix
   *          製品のプレフィックス
   * @return 対応するバージョン
   */
  public String getProdectVersionNum(final String productPrefix);

  /**
   * 指定された製品のフルバージョンを返す。
   *
   * @param productPrefix
   *          製品のプレフィックス
   * @return 対応するフルバージョン
   */
  public String getProdectVersion(final String productPrefix);

}
