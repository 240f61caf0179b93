/*
 * Collects structure members in order and renders them as text, one per line.
 */
package com.velrator.smc.tools.swcomponent.fit.rz.code;

import java.util.ArrayList;
import java.util.List;

public class OutputStructure {
	
	private List<OutputStructureMember> structMembers;
	
	public OutputStructure() {
		structMembers = new ArrayList<OutputStructureMember>();
	}
	
	public void addStructMember(OutputStructureMember structMember) {
		structMembers.add(structMember);
	}
	
	public void insertStructMember(int index, OutputStructureMember structMember) {
		// The index must lie between 0 and the member count, otherwise ArrayList throws
		// IndexOutOfBoundsException.
		structMembers.add(index, structMember);
	}
	
	@Override
	public String toString() {
		StringBuilder outputStruct = new StringBuilder();
		
		// Each member is preceded by a line separator, so two members render as separator, A,
		// separator, B, and an empty structure renders as "".
		for (int i=0; i<structMembers.size(); i++) {
			String structMemberString = structMembers.get(i).toString();
			outputStruct.append(System.lineSeparator());
			outputStruct.append(structMemberString);
		}
				
		return outputStruct.toString();
	}
}
