package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g23;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.PortUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g23.ui.G23PortCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.Port;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * This class is the Port implementation for RL78/G23 Platform.
 * 
 */
public class G23Port extends Port {

	/**
	 * This function is to get UI composite source for port in order to draw port
	 * information on SMC UI
	 * 
	 * @return AbstractCompositeSource
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G23PortCompositeSource( this );
	}

	/**
	 * This function is to get all children of G23Port object G23Port compositon of
	 * G23PortChan and G23PortnCheckbox G23PortnCheckbox : This is check box to show
	 * port available or not G23PortChan : This is Port Channel
	 * 
	 */
	@Override
	protected void addPortChildren() {
		PortChan portn;
		G23PortnCheckbox portncheck;
		// With no pin information, no children are added. Each map entry yields a checkbox
		// followed by its channel, in the map's iteration order.
		if (portinfor != null) {
			Iterator<Entry<String, ArrayList<PortPin>>> iterator = portinfor
					.entrySet( ).iterator( );
			while (iterator.hasNext( )) {
				Map.Entry<String, ArrayList<PortPin>> port = iterator
						.next( );
				portncheck = new G23PortnCheckbox( );
				// substring(4) drops the first four characters of the key, so a key "PORT6"
				// becomes channel "6". A key shorter than four characters throws.
				portncheck.setChannel( ChannelLevel.Level1, port.getKey( )
						.substring( 4 ) );
				addChild( portncheck );
				portn = addNewPortChan( port.getKey( ) );
				portn.setChannel( ChannelLevel.Level1,
						port.getKey( ).substring( 4 ) );
				portn.setPinpack( pinpack );
				addChild( portn );
			}
		}
	}

	/**
	 * Create new G23PortChan for portpin key
	 * 
	 * @param portPinKey
	 * @return
	 */
	@Override
	protected G23PortChan addNewPortChan(String portPinKey) {
		// The same key selects the pin list and the PMC and PM defaults passed to the channel.
		return new G23PortChan( portinfor.get( portPinKey ),
				pmcdefaultValue.get( portPinKey ),
				pmdefaultValue.get( portPinKey ) );
	}

	/**
	 * Overrides initializeCode API used to set the code templates for
	 * port.h, port.c and port_user.c
	 * 
	 * @param AllocatableCodeSource
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code;

		// Sets the wait count tag before any code template is added.
		getWaitTimeTag( );
		// Header code template
		code = new ConfigurationCHeadCode( this );
		code.setTempleate( PortUtility.getBundle( ).getEntry(
				"resource/template/RL78G23/port.h" ) );
		codeSource.addCode( code );

		// Body code template
		code = new PortConfigCBodyCode( this );
		code.setTempleate( PortUtility.getBundle( ).getEntry(
				"resource/template/RL78G23/port.c" ) );
		codeSource.addCode( code );

		// User code template
		code = new ConfigurationCUserCode( this );
		code.setTempleate( PortUtility.getBundle( ).getEntry(
				"resource/template/RL78G23/port_user.c" ) );
		codeSource.addCode( code );
	}

	/**
	 * Overrides getPortInformation API to use the pin information file for
	 * devices with at most 64 pins and at most 128KB ROM
	 */
	@Override
	protected void getPortInformation() {
		ISMCProject smcProject = this.getAllocator( ).getContext( ).getProject( );
		IPlatform platform = getPlatform( smcProject );
		// pinpack must parse as an int, or NumberFormatException is thrown. Both limits are
		// inclusive, so 64 pins with ROM size 128 switches to the reduced file. Otherwise the
		// existing path is kept.
		if ((Integer.parseInt( this.pinpack ) <= 64 ) && (platform.getRomSize( ) <= 128 )) {
			// For example, device "D" with pinpack "48" gives
			// resource/PortInformation/D/PinInfo_D_48pinLess128KB.xml.
			this.pininforPath = "resource/PortInformation/" + this.devicename + "/PinInfo_" + this.devicename + "_" + this.pinpack + "pinLess128KB.xml";
		}
		super.getPortInformation( );
	}

	/**
	 * Writes the wait count into the tag "Wait_Count_10" as a decimal string. The count is always
	 * computed for waitTime 10.
	 */
	protected void getWaitTimeTag() {
		int waitTime = 10;
		IAllocatableTagSource tags = getAdapter( IAllocatableTagSource.class );
		TagBinding tagWaitTime = (TagBinding) tags.getTag( "Wait_Count_" + 10 );
		int value = getWaitTimeValue( waitTime );

		tagWaitTime.setValue( String.format( "%d", value ) );
	}

	/**
	 * It get value of Wait Time
	 * 
	 * @param waitTime
	 *            : time that need calculate COUNTING NUMBER
	 * @return
	 */
	protected int getWaitTimeValue(int waitTime) {
		Double frequencys;
		double stableTime = 0;
		int returnFrequencys = 0;

		IAllocatableOptionSource options = getAdapter( IAllocatableOptionSource.class );
		IInputSocket clockSocket = options.getInputSocket( "CountingClock" );

		frequencys = (Double) clockSocket.getValue( );

		// A missing clock value, or one equal to zero, falls back to the socket's default value.
		if ((null == frequencys) || (Double.compare( frequencys, 0 ) == 0)) {
			frequencys = (Double) clockSocket.getDefaultValue( );
		}

		// Scaled down by 1,000,000, so 32,000,000 becomes 32.
		frequencys = frequencys / 1000000;

		// count = ceil((f * waitTime - 8) / 12). For example, f = 32 and waitTime 10 give (320 -
		// 8) / 12 = 26, while f = 24 gives 232 / 12 = 19.33, rounded up to 20.
		stableTime = Math.ceil( ((frequencys * waitTime) - 8) / 12 );

		returnFrequencys = (int) stableTime;
		// A count at or below zero is raised to 1, so the result is never less than 1. For
		// example, f = 0.5 gives ceil(-0.25), which is 0.
		if ((returnFrequencys < 0) || (returnFrequencys == 0)) {
			returnFrequencys = 1;
		}

		return returnFrequencys;
	}

	/**
	 * Overrides getBindingId API Used to get BindingId of G23 Platform
	 */
	@Override
	protected String getBindingId() {
		return G23Constants.PORT_BINDINGID;
	}
}
