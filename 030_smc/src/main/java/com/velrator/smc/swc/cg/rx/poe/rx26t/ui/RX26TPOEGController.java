package com.velrator.smc.swc.cg.rx.poe.rx26t.ui;

import com.velrator.smc.swc.cg.rx.poe.ip2a.ui.LineFromSouceToDest;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.AbstractPOEPOEG;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui.AbstractPOEGIP2Controller;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.input.MouseEvent;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Rectangle;

/**
 * The Class RX26T POEG Controller
 */
public class RX26TPOEGController extends AbstractPOEGIP2Controller
{

	/** The cmb sam combo box */
	@FXML
	protected ComboBox<String> cmbsamA;

	/** The cmb sam combo box */
	@FXML
	protected ComboBox<String> cmbsamB;

	/** The cmb sam combo box */
	@FXML
	protected ComboBox<String> cmbsamC;

	/** The cmb sam combo box */
	@FXML
	protected ComboBox<String> cmbsamD;

	/** The cmbdetection combo box */
	@FXML
	protected ComboBox<String> cmbdetectionA;

	/** The cmbdetection combo box */
	@FXML
	protected ComboBox<String> cmbdetectionB;

	/** The cmbdetection combo box */
	@FXML
	protected ComboBox<String> cmbdetectionC;

	/** The cmbdetection combo box */
	@FXML
	protected ComboBox<String> cmbdetectionD;

	/** The cmboutput combo box */
	@FXML
	protected ComboBox<String> cmboutputA;

	/** The cmboutput combo box */
	@FXML
	protected ComboBox<String> cmboutputB;

	/** The cmboutput combo box */
	@FXML
	protected ComboBox<String> cmboutputC;

	/** The cmboutput combo box */
	@FXML
	protected ComboBox<String> cmboutputD;

	/** The cmbnegate combo box */
	@FXML
	protected ComboBox<String> cmbnegateA;

	/** The cmbnegate combo box */
	@FXML
	protected ComboBox<String> cmbnegateB;

	/** The cmbnegate combo box */
	@FXML
	protected ComboBox<String> cmbnegateC;

	/** The cmbnegate combo box */
	@FXML
	protected ComboBox<String> cmbnegateD;

	/** The enableb rectangle component */
	@FXML
	protected Rectangle enableb;

	/** The boxoutputb rectangle component */
	@FXML
	protected Rectangle boxoutputb;

	/** The label lbgpB */
	@FXML
	protected Label lbgpB;

	/** The label lbSampB */
	@FXML
	protected Label lbSampB;

	/** The Label lbdetectionB */
	@FXML
	protected Label lbdetectionB;

	/** The label lbldisGPTA1 */
	@FXML
	protected Label lbldisGPTA1;

	/** The label lbnegateB */
	@FXML
	protected Label lbnegateB;

	/** The line enableb_0 */
	@FXML
	protected Line enableb_0;

	@FXML
	protected Line enableb_0_boxinterruptb;
	@FXML
	protected Line enableb_0_1;
	@FXML
	protected Line enableb_0_1_boxoutputb;
	@FXML
	protected Circle dotenableb;
	@FXML
	protected Polygon arrowPOEGGBI;
	@FXML
	protected Polygon arrowdirStpB;

	/** The enabled rectangle component */
	@FXML
	protected Rectangle enabled;

	/** The boxoutputd rectangle component */
	@FXML
	protected Rectangle boxoutputd;

	/** The label lbgpD */
	@FXML
	protected Label lbgpD;

	/** The label lbSampD */
	@FXML
	protected Label lbSampD;

	/** The label lbdetectionD */
	@FXML
	protected Label lbdetectionD;

	/** The label lbldisGPTA111 */
	@FXML
	protected Label lbldisGPTA111;

	/** The label lbnegateD */
	@FXML
	protected Label lbnegateD;

	/** The line enabled_0 */
	@FXML
	protected Line enabled_0;

	/** The line enabled_0_boxinterruptd */
	@FXML
	protected Line enabled_0_boxinterruptd;

	/** The line enabled_0_1 */
	@FXML
	protected Line enabled_0_1;

	/** The line enabled_0_1_boxoutputd */
	@FXML
	protected Line enabled_0_1_boxoutputd;

	/** The circle dotenabled */
	@FXML
	protected Circle dotenabled;

	/** The polygon arrowPOEGGDI */
	@FXML
	protected Polygon arrowPOEGGDI;

	/** The polygon arrowdirStpD */
	@FXML
	protected Polygon arrowdirStpD;

	/**
	 * The Class MouseMoveEventListener
	 */
	private class MouseMoveEventListener implements EventHandler<MouseEvent>
	{
		private boolean isExited = false;
		private String mouseId;

		/**
		 * MouseMoveEventListener
		 *
		 * @param isExited check mouse is exited
		 * @param mouseId  the mouse id
		 */
		public MouseMoveEventListener(boolean isExited, String mouseId)
		{
			super();
			this.isExited = isExited;
			this.mouseId = mouseId;
		}

		/* (non-Javadoc)
		 * @see javafx.event.EventHandler#handle(javafx.event.Event)
		 */
		@Override
		public void handle(MouseEvent event)
		{
			// The enter listener is built with isExited false, so routes are highlighted (true) on
			// enter and reset (false) on exit.
			mouseMoveHanlder(mouseId, !isExited);
		}

	}

	/**
	 * Keyed by fx:id; only Line nodes whose ids contain "_" take part in routes.
	 */
	private Map<String, Line> lineMap = new HashMap<String, Line>();

	/**
	 * Maps a node id to every route that ends at or starts from it; a list is never left empty
	 * once created.
	 */
	private Map<String, List<LineFromSouceToDest>> routeMap = new HashMap<>();

	@Override
	public void initializeUI(IAllocatableOptionSource options)
	{
		// pinNo is assigned before super.initializeUI, so it is already set while the base class
		// initializes.
		pinNo = ((AbstractPOEPOEG) options.getAllocatable()).getPinNo();
		super.initializeUI(options);

		new ComboBindingOption(cmbsamA, options.getOption("samA"));
		new ComboBindingOption(cmbsamB, options.getOption("samB"));
		new ComboBindingOption(cmbsamC, options.getOption("samC"));
		new ComboBindingOption(cmbsamD, options.getOption("samD"));

		new ComboBindingOption(cmbdetectionA, options.getOption("detectionA"));
		new ComboBindingOption(cmbdetectionB, options.getOption("detectionB"));
		new ComboBindingOption(cmbdetectionC, options.getOption("detectionC"));
		new ComboBindingOption(cmbdetectionD, options.getOption("detectionD"));

		new ComboBindingOption(cmboutputA, options.getOption("outputA"));
		new ComboBindingOption(cmboutputB, options.getOption("outputB"));
		new ComboBindingOption(cmboutputC, options.getOption("outputC"));
		new ComboBindingOption(cmboutputD, options.getOption("outputD"));

		new ComboBindingOption(cmbnegateA, options.getOption("negateA"));
		new ComboBindingOption(cmbnegateB, options.getOption("negateB"));
		new ComboBindingOption(cmbnegateC, options.getOption("negateC"));
		new ComboBindingOption(cmbnegateD, options.getOption("negateD"));

		// Routes and listeners are built for all nodes, including the B and D ones hidden just
		// below.
		initialLines();

		if (pinNo == 32)
		{
			enableb.setVisible(false);
			cbGTETRGB.setVisible(false);
			cbinvertB.setVisible(false);
			cbnsfB.setVisible(false);
			cmbnsfClkB.setVisible(false);
			cmbsamB.setVisible(false);
			cmbdetectionB.setVisible(false);
			cbfromB.setVisible(false);
			enableb_0.setVisible(false);
			enableb_0_boxinterruptb.setVisible(false);
			enableb_0_1.setVisible(false);
			enableb_0_1_boxoutputb.setVisible(false);
			lbSampB.setVisible(false);
			lbdetectionB.setVisible(false);
			dotenableb.setVisible(false);
			arrowPOEGGBI.setVisible(false);
			lbldisGPTA1.setVisible(false);
			boxoutputb.setVisible(false);
			cbdirStpB.setVisible(false);
			lblReqSelB.setVisible(false);
			cmbReqSelB.setVisible(false);
			lblActSnsB.setVisible(false);
			cmbActSnsB.setVisible(false);
			lbnegateB.setVisible(false);
			cmbnegateB.setVisible(false);
			arrowdirStpB.setVisible(false);
			// lbgpB stays visible and moves to cbfromB's vertical position.
			lbgpB.setLayoutY(cbfromB.getLayoutY());

			enabled.setVisible(false);
			cbGTETRGD.setVisible(false);
			cbinvertD.setVisible(false);
			cbnsfD.setVisible(false);
			cmbnsfClkD.setVisible(false);
			cmbsamD.setVisible(false);
			cmbdetectionD.setVisible(false);
			cbfromD.setVisible(false);
			enabled_0.setVisible(false);
			enabled_0_boxinterruptd.setVisible(false);
			enabled_0_1.setVisible(false);
			enabled_0_1_boxoutputd.setVisible(false);
			lbSampD.setVisible(false);
			lbdetectionD.setVisible(false);
			dotenabled.setVisible(false);
			arrowPOEGGDI.setVisible(false);
			lbldisGPTA111.setVisible(false);
			boxoutputd.setVisible(false);
			cbdirStpD.setVisible(false);
			lblReqSelD.setVisible(false);
			cmbReqSelD.setVisible(false);
			lblActSnsD.setVisible(false);
			cmbActSnsD.setVisible(false);
			lbnegateD.setVisible(false);
			cmbnegateD.setVisible(false);
			arrowdirStpD.setVisible(false);
			lbgpD.setLayoutY(cbfromD.getLayoutY());
		}
	}

	/**
	 * Initial all lines in UI
	 */
	protected void initialLines()
	{
		Map<String, Node> nodeMap = new HashMap<String, Node>();
		// Only direct children of poegparent with an id are mapped; with duplicate ids the last
		// one wins.
		for (Node node : poegparent.getChildrenUnmodifiable())
		{
			if (node.getId() != null)
			{
				nodeMap.put(node.getId(), node);
				if (node instanceof Line)
				{
					lineMap.put(node.getId(), (Line) node);
				}
			}
		}

		initLineListener(nodeMap);
		// This must follow initLineListener, which fills routeMap.
		initRightLines();
	}

	/**
	 * Adds each line to the first route of the node its id starts with
	 */
	private void initRightLines()
	{
		for (Map.Entry<String, Line> entry : lineMap.entrySet())
		{
			String key = entry.getKey();
			// The source id is the part before the first "_", e.g. "enableb_0_1" gives "enableb".
			String fromId = key.split("_")[0];

			if (routeMap.containsKey(fromId))
			{
				// Only the first route is extended; which route is first depends on the HashMap
				// iteration order of lineMap.
				LineFromSouceToDest item = routeMap.get(fromId).get(0);
				item.addRightLine(entry.getValue());
			}
		}
	}

	/**
	 * Initialize line listener.
	 *
	 * @param nodeMap the node map
	 */
	private void initLineListener(Map<String, Node> nodeMap)
	{
		List<String> listenerList = new ArrayList<>();
		List<String> rightNodeList = new ArrayList<>();

		for (Map.Entry<String, Line> entry : lineMap.entrySet())
		{
			String key = entry.getKey();
			String[] temp = key.split("_");
			// An id with no "_" names a single node, not a route, and is skipped.
			if (temp.length > 1)
			{
				/*
				* line id is start_..._end; the end node gets the listener
				*/
				String startId = temp[0];
				String endId = temp[temp.length - 1];
				// A line whose end node is not a mapped child gets no route or listener.
				if (!(nodeMap.containsKey(endId)))
					continue;
				LineFromSouceToDest lineFromSouceToDest = getPrevLines(key);
				addLinetoMap(endId, lineFromSouceToDest);

				listenerList.add(endId);
				if (nodeMap.get(startId) != null)
				{
					rightNodeList.add(startId);
				}

				initMouseMoveEvent(nodeMap, endId);
			}
		}

		// Start nodes that end no route get a listener and a route with no lines, so hovering them
		// colours only the lines added in initRightLines.
		for (String rightid : rightNodeList)
		{
			if (!(listenerList.contains(rightid)))
			{
				initMouseMoveEvent(nodeMap, rightid);
				LineFromSouceToDest newlineFromSouceToDest = new LineFromSouceToDest(null, rightid, null);
				addLinetoMap(rightid, newlineFromSouceToDest);
			}

		}
	}

	/**
	 * Add line to map.
	 *
	 * @param key the key
	 * @param line the line
	 */
	private void addLinetoMap(String key, LineFromSouceToDest line)
	{
		// A node can collect several routes, one per line that ends at it.
		routeMap.computeIfAbsent(key, k -> new ArrayList<LineFromSouceToDest>());
		routeMap.get(key).add(line);
	}

	/**
	 * Gets the prev lines.
	 *
	 * @param key the key
	 * @return the prev lines
	 */
	private LineFromSouceToDest getPrevLines(String key)
	{
		List<Line> lines = new ArrayList<Line>();

		String next = key;
		// Walks from the full id back to its prefixes, e.g. "enableb_0_1_boxoutputb" checks
		// itself, "enableb_0_1" and "enableb_0", then stops at "enableb"; prefixes that are not
		// lines are skipped.
		while (next.contains("_"))
		{
			if (lineMap.containsKey(next))
			{
				lines.add(lineMap.get(next));
			}

			next = next.substring(0, next.lastIndexOf("_"));
		}

		String[] temp = key.split("_");
		// The last id segment is passed as the destination and the first as the source.
		return new LineFromSouceToDest(lines, temp[temp.length - 1], temp[0]);
	}

	/**
	 * Inits the mouse move event.
	 *
	 * @param nodeMaps the node maps
	 * @param key the key
	 */
	private void initMouseMoveEvent(Map<String, Node> nodeMaps, String key)
	{
		// The id must be in nodeMaps or this throws; callers check that first.
		Node node = nodeMaps.get(key);
		MouseMoveEventListener enterlistener = new MouseMoveEventListener(false, key);
		// Calling this again for the same id replaces the earlier handlers instead of adding more.
		node.setOnMouseEntered(enterlistener);

		MouseMoveEventListener exitedlistener = new MouseMoveEventListener(true, key);
		node.setOnMouseExited(exitedlistener);
	}

	/**
	 * Updates the colors of all routes of the hovered node.
	 *
	 * @param mouseId the id of the hovered node
	 * @param status true on mouse enter, false on mouse exit
	 */
	protected void mouseMoveHanlder(String mouseId, boolean status)
	{
		// The lookup is never null here, because listeners are installed only on ids that were
		// given a route.
		for (LineFromSouceToDest item : routeMap.get(mouseId))
		{
			item.updateLeftColor(status);
			item.updateRightColor(status);
		}
	}

}
