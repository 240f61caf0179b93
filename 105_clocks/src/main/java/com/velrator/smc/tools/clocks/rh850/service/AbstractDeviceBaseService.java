/*
 * Holds the per-device state behind the clock page and turns it into page highlights, report
 * tables and a summary string. Subclasses register line controllers through putControllerMap and
 * output services in outPutMap, and they implement refreshOutPutValue. refreshpage drives one
 * update pass: it recalculates line highlights and output values and pushes capabilityMap into
 * capabilityBindingService, then runs the issue checker and the pin problem check. The static
 * getBigDataClockInfo reads the same outputs and capability map for any project through its
 * OptionService. dispose clears the tag and macro maps and the binding cache, but it keeps the
 * registered controllers and outputs.
 */
package com.velrator.smc.tools.clocks.rh850.service;

import com.velrator.smc.issue.AbstractIssueChecker;
import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.report.common.CellData;
import com.velrator.smc.report.common.Column;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.report.common.TableX;
import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionEntryService;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.utility.CapabilityBinding;
import com.velrator.smc.tools.clocks.common.utility.CapabilityBindingService;
import com.velrator.smc.tools.clocks.components.common.ClockShareVariable;
import com.velrator.smc.tools.clocks.components.common.DeviceType;
import com.velrator.smc.tools.clocks.page.ClockFxmlController;
import com.velrator.smc.tools.clocks.page.ClockFxmlModel;
import com.velrator.smc.tools.clocks.page.ClockFxmlView;
import com.velrator.smc.tools.clocks.page.Messages;
import com.velrator.smc.tools.clocks.service.AbstractBaseService;
import com.velrator.smc.tools.clocks.service.AbstractLineService;
import com.velrator.smc.tools.clocks.service.AbstractOscillatorService;
import com.velrator.smc.tools.clocks.service.CommonOutputService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractDeviceBaseService extends AbstractBaseService {

	protected AbstractLineService lineViewController;
	private ClockFxmlController clockFxmlController;
	private ClockFxmlModel clockFxmlModel;
	private ClockFxmlView clockFxmlView;
	private ClockShareVariable shareVariable;
	/**
	 * Keys are capability ids and values are the services whose lines get highlighted.
	 * refreshOutPutLine walks every entry on each refresh.
	 */
	private HashMap<String, AbstractBaseService> controllerMap=new HashMap<String, AbstractBaseService>();
	/**
	 * A LinkedHashMap, so getOutputModel iterates outputs in the order subclasses added them. Keys
	 * are capability ids, which generateReport and getBigDataClockInfo match against
	 * ICapability.getId().
	 */
	protected LinkedHashMap<String, CommonOutputService> outPutMap = new LinkedHashMap<String, CommonOutputService>();
	protected Map<String, String> dynamicMarco = new HashMap<String, String>();
	protected Map<String, String> pinTag = new HashMap<>();
	protected Map<String, ICapability> capabilityMap = new HashMap<String, ICapability>();
	private DeviceType type;
	
	
	/**
	 * Sets only the model, view and shared variable. The controller is set separately through
	 * setCLockFxmController.
	 */
	public void setClockControllerLogic(ClockFxmlModel clockFxmlModel,
			ClockFxmlView clockFxmlView, ClockShareVariable shareVariable) {
			this.clockFxmlModel = clockFxmlModel;
			this.clockFxmlView = clockFxmlView;
			this.shareVariable=shareVariable;
	}
	
	/**
	 * Builds "title:value" pairs joined by commas, one for each effective capability that has an
	 * output service with the same id. Two such outputs give, for example, "CPU:80,HSB:40". Pair
	 * order follows the capability map's HashMap iteration, not outPutMap order. The method
	 * returns "" when the project has no OptionService or when no capability qualifies.
	 */
	public static String getBigDataClockInfo(ISMCProject project) {
		OptionService os = OptionEntryService.getOptionService(project);
		
		if(os != null) {
			StringBuilder data = new StringBuilder();
			Map<String, CommonOutputService> outputs = os.getBaseService().getOutputModel();
			Map<String, ICapability> capabilityMap = os.getBaseService().getCapabilityMap();
			
			for(ICapability capability : capabilityMap.values()) {
				if(capability.getEffective()) {
					if(outputs.containsKey(capability.getId())) {
						CommonOutputService outPutService = outputs.get(capability.getId());
						data.append(outPutService.getOutputTitle());
						data.append(":");
						// The Object result selects append(Object), so a missing outputValue is
						// written as "null".
						data.append(capability.getAttribute("outputValue"));
						data.append(",");
					}
				}
			}
			
			// The empty check must come first, because substring(0, length - 1) on an empty
			// builder would be substring(0, -1) and would throw.
			if(data.isEmpty())
				return "";
			else
				return data.substring(0, data.length() - 1);   //去掉最后一个,
		}
		
		return "";
	}

	public void setCLockFxmController(ClockFxmlController controller) {
		clockFxmlController = controller;
	}
	
	public void setCurrentDeviceType(DeviceType type) {
		this.type = type;
	}
	
	public DeviceType getCurrentDeviceType() {
		return type;
	}
	
	public ClockFxmlController getClockFxmlController() {
		return clockFxmlController;
	}
	
	public ClockFxmlModel getClockFxmlModel() {
		return clockFxmlModel;
	}
	
	public ClockFxmlView getClockFxmlView() {
		return clockFxmlView;
	}
		
	public CapabilityBindingService getCapabilityBindingService(){
		return capabilityBindingService;
	}
	
	public void calculateCurrentlyState() {
	}
	public Map<String, CommonOutputService> getOutputModel(){
		return outPutMap;
	}
	
	/**
	 * These default clock getters return null. Device subclasses that have the clock override
	 * them.
	 */
	public String getHVIntOSCClockValue() {return null;};
	public String getLSIntOSCClockValue() {return null;};
	public String getHSIntOSCClockValue() {return null;};
	public String getMainClockValue() {return null;};
	public String getSubClockValue() {return null;};
	public ClockShareVariable getVariable() {
		return shareVariable;
	}
	public String getSSCGClockValue() {return null;};
	public String getSSCG1ClockValue() {return null;};
	/*
	 * Derived services return true for options that should not be inserted into the capability binding.
	 */
	public boolean isSkipOption(String id) { return false; };
	
	protected void putControllerMap(String captability,
			AbstractBaseService abstractBaseService) {
		controllerMap.put(captability, abstractBaseService);
	}
	
	public void checkPinBindings() {
		
	}
	
	/**
	 * A fixed macro maps to at most one user label, and a new call replaces the earlier label.
	 */
	public void setPinTag(String fixedMarco, String userlabel) {
		if(pinTag.containsKey(fixedMarco))
			pinTag.remove(fixedMarco);
		pinTag.put(fixedMarco, userlabel);
	}
	
	public Map<String, String> getDynamicMarco(){
		return this.dynamicMarco;
	}
	
	public Map<String, String> getPinTag(){
		return this.pinTag;
	}
	public Map<String, ICapability> getCapabilityMap(){
		return this.capabilityMap;
	};
	
	public Map<String, AbstractBaseService> getControllerMap() {
		return controllerMap;
	}

	@Override
	public void resetUIStatus() {
	}

	
	protected abstract void refreshOutPutValue();
	
	/**
	 * For each option item that is enabled and whose current selection is a key in the line map,
	 * adds the mapped line name. It then appends every line from outputAlwaysLines. No duplicates
	 * are removed, and both lineViewController and optionService must be set before the call.
	 */
	protected List<String> getActiveLines(){
		List<String> activityLines = new ArrayList<String>();
		Map<String,String> map = lineViewController.getLineMap();
		for (OptionItem item : optionService.getOptionItems()) {
			if(map.containsKey(item.getSelection())&&item.getEnable()){
				activityLines.add(map.get(item.getSelection()));
			}
		}
		for (String line : lineViewController.outputAlwaysLines()) {
			activityLines.add(line);
		}
		return activityLines;
	}
	/**
	 * When the binding service holds capabilities, writes one table row (title, value) per
	 * effective capability that has an output. Otherwise it writes only a message. The title comes
	 * from the capability id, while the value comes from the map key through getOutputValue.
	 */
	public void generateReport(SectionItem sectionItem) {
		if(!capabilityBindingService.getCapabilityMap().isEmpty()){
			sectionItem.addStringTextItem(new StringText(Messages.ClockPage_Message1));
			List<Column> headercolumns = new ArrayList<Column>();
			headercolumns.add(new Column(Messages.ClockPage_ClockSource)); // $NON-NLS-1$
			headercolumns.add(new Column(Messages.ClockPage_SourceFrequency)); // $NON-NLS-1$
			int rowNum = 0;
			HashMap<Integer, List<CellData>> content = new HashMap<Integer, List<CellData>>();
			for (Map.Entry<String, ICapability> output : capabilityBindingService.getCapabilityMap().entrySet()){
				if(output.getValue().getEffective()){
					List<CellData> datas=new ArrayList<CellData>();
					// The row list goes in before the output check. An effective capability
					// without an output leaves an empty list at this index, and the next matching
					// capability overwrites it because rowNum did not advance.
					content.put(rowNum, datas);
					if(outPutMap.containsKey(output.getValue().getId())){
						datas.add(new CellData(outPutMap.get(output.getValue().getId()).getOutputTitle()));
						datas.add(new CellData(getOutputValue(output.getKey())));
						rowNum++;					
					}	
				}
			}
			TableX table = new TableX(headercolumns, content, Messages.Clock_ClockValueSettings, Messages.class.getResource("messages.properties"), Messages.class.getResource("messages_ja.properties")); //$NON-NLS-1$
			sectionItem.addTableItem(table);
			return;
		}
		sectionItem.addStringTextItem(new StringText(Messages.ClockPage_Message));
	}

	/**
	 * Returns "" when no binding exists for the key. When the binding exists but has no
	 * outputValue, String.valueOf returns "null".
	 */
	private String getOutputValue(String key) {
		CapabilityBinding cBinding=(CapabilityBinding) capabilityBindingService.getCapabilityMap().get(key);
		if(cBinding!=null){
			return String.valueOf(cBinding.getAttribute("outputValue"));
		}
		return "";
	}
	/**
	 * The model is recalculated and pushed to capabilityBindingService before the issue and pin
	 * checks run.
	 */
	public void refreshpage(){
		//1.Calculate models status
		calculateModelStatus();
		//2.Refresh issue check status
		refreshIssueStatus();
		//3. Refresh pin bindings status
		refreshPinBindingStatus();
	}
	
	/**
	 * Highlights lines first, then lets the subclass recompute output values. Finally it hands the
	 * resulting capabilityMap to the binding service, so the service receives the values
	 * refreshOutPutValue just wrote.
	 */
	protected void calculateModelStatus() {
		refreshOutPutLine();
		refreshOutPutValue();
		capabilityBindingService.setCapbilityBinding(getCapabilityMap());
	}
	
	private void refreshIssueStatus() {
		// The adapter is cast straight to AbstractIssueChecker and then called, so the option
		// service must supply one.
		AbstractIssueChecker at = (AbstractIssueChecker) optionService.getAdapter(IIssueChecker.class);
		at.check();
	}

	private void refreshPinBindingStatus() {
		// A project without a problem service entry returns null here, and the pin check is then
		// skipped.
		IProblemServiceEntry entry = ClockPlugin.getProblemServiceEntry(optionService.getProject());
		if (entry != null) {
			entry.autoCheck();
		}
	}
	
	protected void refreshOutPutLine() {
		for (Map.Entry<String, AbstractBaseService> controllerM : getControllerMap().entrySet()) {
			// getActiveLines is recomputed for every controller, so each one sees the same
			// active-line list for this pass.
			controllerM.getValue().bindingHightLine(controllerM.getKey(), getActiveLines());
			if(controllerM.getValue() instanceof AbstractOscillatorService ){
				AbstractOscillatorService oscillatorService = (AbstractOscillatorService)controllerM.getValue();
				oscillatorService.judgeDisabledOrEnabled();
			}
		}
	}
	
	@Override
	public void dispose() {
		pinTag.clear();
		dynamicMarco.clear();
		capabilityBindingService.clearCache();
	}
}
