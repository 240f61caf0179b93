package com.velrator.smc.tools.swcomponent.codegenerator.riscvtokyo5.pinsetprovider;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetValue;

/**
 * TOKYO5のピン設定情報(レジスタ設定)を表します。
 */
public class TOKYO5PinsetValue implements IPinSetValue {

	/**
	 * レジスター名
	 */
	private String regName = "";
	/**
	 * 設定値
	 */
	private String value = "";

	/**
	 * このピン情報が対応するプロジェクトかを返します。
	 * 
	 * @param project
	 *            埋め込むプロジェクト
	 * @return ピン情報を出力する場合はtrue
	 */
	public boolean isSupport(ISMCProject project) {		
		// Always false, so this value never reports itself as supported.
		return false;
	}

	/**
	 * 構築
	 * 
	 * @param reg
	 *            TOKYO5でのレジスタ情報
	 * @param value
	 *            レジスタの値
	 */
	public TOKYO5PinsetValue(String reg, String value) {
		// Stored as given. For PSEL this is the hex text produced by the converting getter.
		this.regName = reg;
		this.value = value;
	}

	/**
	 * レジスタ情報を取得します。
	 * 
	 * @return レジスタ情報
	 */
	public String getRegister() {
		return regName;
	}

	/**
	 * 値を取得します。
	 * 
	 * @return 値
	 */
	public String getValue() {
		return value;
	}
}
