/*
 * Lists the kinds of diagram data with their stored names. getType maps a name back by exact match
 * and gives null for null or unknown input; NULL is a real constant.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

/**
 * @description 图形化数据类型
 * @scope public
 */
public enum DiagramDataType {
	VARIABLE("variable"),
	LABEL("label"),
	NULL("NULL");
	
	private String typeName;
	
	private DiagramDataType(String typeName) {
		this.typeName = typeName;
	}

	public static DiagramDataType getType(String typeName) {
		if(typeName == null){
			return null;
		}
		
		for (DiagramDataType type : values()) {
			if(type.toString().equals(typeName)){
				return type;
			}
		}
		return null;
	}
	
	@Override
	public String toString() {
		return typeName;
	}
}
