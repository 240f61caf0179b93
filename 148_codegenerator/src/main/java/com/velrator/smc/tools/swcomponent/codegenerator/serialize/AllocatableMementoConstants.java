/*
 * Holds the element and attribute names shared by the allocatable serializers, deserializer and
 * match tracker; the private constructor keeps the class from being instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

public class AllocatableMementoConstants {

	private AllocatableMementoConstants() {
		
	}
	
	public static final String Ele_Allocatable = "allocatable";

	public static final String Att_Allocatable_Id = "id";
	public static final String Att_Allocatable_Name = "name";
	
	public static final String Att_Allocatable_FunctionId = "functionId";

}
