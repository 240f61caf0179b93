/*
 * Draws a two-column memory map on a canvas, with virtual blocks on the left, physical areas and
 * mappings on the right, and optionally an arrow linking one virtual block to its mapping.
 * setModel, or fireContentChanged after the model changes, rebuilds row lists and lookup maps in
 * unscaled units, one row per BLOCK_HEIGHT. draw turns those rows into screen coordinates with the
 * inherited scale and offsets and skips shapes outside the parent size it was last given.
 * drawLink(x, y) maps a canvas point back to a virtual row, repaints everything and overlays
 * highlights and an arrow. A model, the graphics context from initialize and a prior draw are all
 * needed first.
 */
package com.velrator.smc.tools.mmu.view.ui;

import com.velrator.smc.tools.mmu.BundleUtils;
import com.velrator.smc.tools.mmu.view.model.Area;
import com.velrator.smc.tools.mmu.view.model.Block;
import com.velrator.smc.tools.mmu.view.model.Mapping;
import com.velrator.smc.tools.mmu.view.model.MmuGraphicModel.CombinedBlockData;
import com.velrator.smc.tools.mmu.view.model.MmuGraphicModel.EmptyPhysicalBlockData;
import com.velrator.smc.tools.mmu.view.model.MmuGraphicModel.EmptyVirtualBlockData;
import com.velrator.smc.tools.mmu.view.model.MmuGraphicModel.PhysicalAreaData;
import com.velrator.smc.tools.mmu.view.model.MmuGraphicModel.PhysicalBlockData;
import com.velrator.smc.tools.mmu.view.model.MmuGraphicModel.VirtualBlockData;
import com.velrator.smc.tools.mmu.view.model.MmuGraphicModelHelper;
import com.velrator.smc.tools.mmu.view.model.MmuModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javafx.geometry.VPos;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.TextAlignment;
import javafx.scene.transform.Affine;
import javafx.scene.transform.Transform;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.FontData;

public class MmuContent extends AbstractScrollableCanvasContent {

	/**
	 * Bit flags that choose which address labels drawAddress prints. TOP is the end address at the
	 * upper edge, BOTTOM is the start address at the lower edge, and NORMAL is both. Any value
	 * with the NONE bit prints nothing, and so does 0, which is what NORMAL becomes with both bits
	 * cleared.
	 */
	static class AddressStyle {

		public static final int NONE = 0b001;
		public static final int TOP = 0b010;
		public static final int BOTTOM = 0b100;
		public static final int NORMAL = 0b110;

		private AddressStyle() {
		}
	}

	/**
	 * Layout constants are in unscaled units, and every drawing call goes through the getScaled
	 * helpers. Rows start at TOP_OFFSET + TITLE_HEIGHT = 45 and each is BLOCK_HEIGHT tall, so row
	 * 2 begins at 145 before scaling.
	 */
	private static final double TITLE_HEIGHT = 15;
	private static final double BLOCK_HEIGHT = 50;
	private static final double BLOCK_WIDTH = 130;
	private static final double ADDRESS_OFFSET = 5;
	private static final double ADDRESS_WIDTH = 85;
	private static final double ADDRESS_MARGIN = 1;
	private static final double TOP_OFFSET = 30;
	private static final double BOTTOM_OFFSET = 10;
	/**
	 * With the canvas width of 562 and its centre at 281, the virtual column spans 86 to 216 and
	 * the physical column spans 346 to 476.
	 */
	private static final double CENTER_OFFSET = BLOCK_WIDTH / 2;
	private static final double LINE_WIDTH = 1.8;
	private static final double ARROW_WIDTH = 7;
	private static final double ARROW_HEIGHT = 7;

	private static final Color BLACK = Color.web("#000000");
	private static final Color GRAY = Color.web("#cccccc");
	private static final Color BLUE = Color.web("#0000ff");
	private static final Color WHITE = Color.web("#ffffff");
	private static final String MONO_FONT = MmuContent.getMonoFont();

	private Font cachedTextFont = Font.font(12 * scale);
	private Font cachedMonospacedFont = Font.font(MONO_FONT, 11 * scale);

	private double parentWidth = 0, parentHeight = 0;

	/**
	 * A double because block positions can be fractional. It holds the largest end position, which
	 * getHeight uses as the physical column's row count.
	 */
	private double physicalBlocksCount = 0;
	private int virtualBlocksCount = 0;

	private MmuModel model;

	private List<PhysicalAreaData> physicalAreasData = new ArrayList<>();
	private List<PhysicalBlockData> physicalBlocksData = new ArrayList<>();
	private List<VirtualBlockData> virtualBlocksData = new ArrayList<>();

	/**
	 * mappingToPos gives the span each mapping is linked at. blockToPos and posToBlock pair
	 * virtual blocks with row indexes and have no entries for empty rows.
	 */
	private HashMap<Mapping, PhysicalBlockData> mappingToPos = new HashMap<>();
	private HashMap<Block, Integer> blockToPos = new HashMap<>();
	private HashMap<Integer, Block> posToBlock = new HashMap<>();

	@Override
	public double getHeight() {
		// Example: 4 physical rows and 6 virtual rows give 30 + 15 + 6 * 50 + 10 = 355 unscaled
		// units.
		return TOP_OFFSET + TITLE_HEIGHT + Math.max(physicalBlocksCount, virtualBlocksCount) * BLOCK_HEIGHT + BOTTOM_OFFSET;
	}

	@Override
	public double getWidth() {
		// Symmetric about the centre: 2 * (65 + 130 + 85 + 1) = 562, which leaves room for address
		// labels outside each column.
		return 2 * (CENTER_OFFSET + BLOCK_WIDTH + ADDRESS_WIDTH + ADDRESS_MARGIN);
	}

	@Override
	public void setScale(double scale) {
		super.setScale(scale);
		cacheScaleDependentData();
	}

	/**
	 * Fonts depend only on scale, so they are rebuilt once per scale change instead of on every
	 * draw.
	 */
	private void cacheScaleDependentData() {
		cachedTextFont = Font.font(12 * scale);
		cachedMonospacedFont = Font.font(MONO_FONT, 11 * scale);
	}

	public void setModel(MmuModel model) {
		this.model = model;

		// Rebuilds at once, so getHeight reflects the new model before the next draw.
		fireContentChanged();
	}

	/**
	 * Rebuilds both columns from the current model. draw only reads the lists and maps produced
	 * here.
	 */
	public void fireContentChanged() {
		createPhysicalModel();
		createVirtualModel();
	}

	private void createPhysicalModel() {
		List<Mapping> mappings = model.getPhysicalMemory().getMappings();
		List<PhysicalBlockData> blocksData = MmuGraphicModelHelper.getOptimizedBlockData(mappings);

		// Index of the first block not yet placed, so each area's scan resumes where the previous
		// area stopped.
		int k = 0;

		physicalAreasData.clear();
		physicalBlocksData.clear();

		// The walk runs downward from the top of the 32-bit space, with lastAddress as the highest
		// address not yet placed. Each uncovered range above a block, or below an area's last
		// block, becomes an empty block. Example: area 0x2000–0x2FFF holding block 0x2400–0x27FF
		// yields empty 0x2800–0x2FFF, then the block, then empty 0x2000–0x23FF.
		long lastAddress = 0XFFFFFFFFL;

		List<Area> areas = model.getPhysicalMemory().getAreas();

		for (Area area : areas) {
			// Caps the walk at this area's top so that a gap never extends above the area.
			lastAddress = Math.min(lastAddress, area.getEndAddress());

			int i = k;
			while (i < blocksData.size()) {
				PhysicalBlockData block = blocksData.get(i);

				// A block belongs to the current area while it ends above the area's start. The
				// first block that does not ends the scan.
				if (area.getStartAddress() < block.getEndAddress()) {
					if (lastAddress > block.getEndAddress()) {
						physicalBlocksData.add(new EmptyPhysicalBlockData(block.getEndAddress() + 1, lastAddress));
					}

					physicalBlocksData.add(block);

					// lastAddress only moves down. If it is already below this block's start, it
					// is left as it is.
					if (lastAddress >= block.getStartAddress()) {
						lastAddress = block.getStartAddress();
						lastAddress--;
					}

					i++;
					k++;
				}

				else {
					// Cancels the k++ after the loop, so the next area starts again from this
					// block.
					k--;
					break;
				}
			}

			k++;

			if (lastAddress >= area.getStartAddress()) {
				physicalBlocksData.add(new EmptyPhysicalBlockData(area.getStartAddress(), lastAddress));
			}

			physicalAreasData.add(new PhysicalAreaData(area));
		}

		// Fills in start and end positions, which the mapping spans below and the drawing code
		// read, so it must run before them.
		MmuGraphicModelHelper.assignPositions(physicalAreasData, physicalBlocksData);

		physicalBlocksCount = 0;
		mappingToPos.clear();

		for (PhysicalBlockData block : physicalBlocksData) {
			if (block instanceof CombinedBlockData) {
				// A mapping matching both ends gets the whole block. One sharing only the end
				// address gets the top row, one sharing only the start gets the bottom row, and
				// any other gets the middle piece. These are the spans drawCombinedPhysicalBlock
				// draws.
				for (Mapping mapping : block.getMappings()) {
					PhysicalBlockData data = new PhysicalBlockData(mapping.getStartAddress(), mapping.getEndAddress());

					if (mapping.getEndAddress() == block.getEndAddress() && mapping.getStartAddress() == block.getStartAddress()) {
						data.setStartPosition(block.getStartPosition());
						data.setEndPosition(block.getEndPosition());
					}

					else if (mapping.getEndAddress() == block.getEndAddress()) {
						data.setStartPosition(block.getStartPosition());
						data.setEndPosition(block.getStartPosition() + 1);
					}

					else if (mapping.getStartAddress() == block.getStartAddress()) {
						data.setStartPosition(block.getEndPosition() - 1);
						data.setEndPosition(block.getEndPosition());
					}

					else {
						data.setStartPosition(block.getStartPosition() + 0.75);
						data.setEndPosition(block.getEndPosition() - 0.75);
					}

					mappingToPos.put(mapping, data);
				}
			}

			else {
				// An ordinary block gives every one of its mappings the block's own span.
				for (Mapping mapping : block.getMappings()) {
					mappingToPos.put(mapping, block);
				}
			}

			physicalBlocksCount = Math.max(physicalBlocksCount, block.getEndPosition());
		}
	}

	private void createVirtualModel() {
		virtualBlocksCount = 0;
		virtualBlocksData.clear();
		blockToPos.clear();
		posToBlock.clear();

		// Each virtual block takes exactly one row, and each gap takes one empty row whatever its
		// size. Example: a single block 0x1000–0x1FFF gives an empty row 0, the block at row 1,
		// and an empty row 2 for the space below it. With no blocks, only one empty row is
		// produced.
		long lastAddress = 0XFFFFFFFFL;

		for (Block block : model.getVirtualMemory().getBlocks()) {
			if (lastAddress > block.getEndAddress()) {
				// The pre-increment inside the argument list gives start = old count and end =
				// count + 1, advancing the row counter by one.
				virtualBlocksData.add(new EmptyVirtualBlockData(virtualBlocksCount, ++virtualBlocksCount));
			}

			blockToPos.put(block, virtualBlocksCount);
			posToBlock.put(virtualBlocksCount, block);

			virtualBlocksData.add(new VirtualBlockData(virtualBlocksCount, ++virtualBlocksCount, block));

			lastAddress = block.getStartAddress();
			// lastAddress is a long, so a block starting at 0 makes it -1 and no trailing empty
			// row is added.
			lastAddress--;
		}

		if (lastAddress >= 0) {
			virtualBlocksData.add(new EmptyVirtualBlockData(virtualBlocksCount, ++virtualBlocksCount));
		}
	}

	@Override
	public void draw(double width, double height) {
		// The pane lays out, and asks for a drawing, as soon as the view's scene is set, before the
		// controller hands over the model.
		if (model == null) {
			return;
		}
		parentWidth = width;
		parentHeight = height;

		// Clears the whole parent area in screen space, so any earlier arrow or highlight
		// disappears before the full repaint.
		gc.clearRect(0, 0, parentWidth, parentHeight);

		drawPhysicalMemory();
		drawVirtualMemory();
	}

	public void drawLink(double x, double y) {
		// A point outside the parent area returns without repainting, so an earlier link stays on
		// screen.
		if (!isPointInsideScene(x, y)) {
			return;
		}

		Mapping mapping = null;
		Block block = null;

		double virtualMinX = getScaledX(getWidth() / 2 - CENTER_OFFSET - BLOCK_WIDTH);
		double virtualMaxX = virtualMinX + getScaled(BLOCK_WIDTH);

		if (x >= virtualMinX &&
			x <= virtualMaxX) {

			// Reverses getScaledY. With scale 1 and yOffset 0, y = 120 gives (120 - 45) / 50 =
			// 1.5, floored to row 1. Rows above the first, empty rows and rows past the end find
			// no block.
			int position = (int) Math.floor(((y + yOffset) / scale - TOP_OFFSET - TITLE_HEIGHT) / BLOCK_HEIGHT);
			block = posToBlock.get(position);

			if (block != null) {
				mapping = model.getPhysicalMemory().findMapping(block);
			}
		}

		// Repaints first, which also removes the previous link when the point is not over a mapped
		// block.
		draw(parentWidth, parentHeight);

		if (mapping != null) {
			drawLink(mapping, block);
		}
	}

	/**
	 * The arrow runs from the virtual block's right edge at mid-row to the physical column's left
	 * edge at the middle of the mapping's span, each end inset by half a line width. The
	 * highlights are stroked before the arrow so the arrow lies on top.
	 */
	private void drawLink(Mapping mapping, Block block) {
		double mappingStartPos = mappingToPos.get(mapping).getStartPosition();
		double mappingEndPos = mappingToPos.get(mapping).getEndPosition();
		double mappingSize = mappingEndPos - mappingStartPos;
		int blockPos = blockToPos.get(block);

		double mappingX = getScaledX(getWidth() / 2 + CENTER_OFFSET - LINE_WIDTH / 2);
		double mappingY = getScaledY(TOP_OFFSET + TITLE_HEIGHT + mappingStartPos * BLOCK_HEIGHT + mappingSize * BLOCK_HEIGHT / 2);

		double blockX = getScaledX(getWidth() / 2 - CENTER_OFFSET + LINE_WIDTH / 2);
		double blockY = getScaledY(TOP_OFFSET + TITLE_HEIGHT + blockPos * BLOCK_HEIGHT + BLOCK_HEIGHT / 2);

		highlightPhysicalBlock(mappingStartPos, mappingSize * BLOCK_HEIGHT);
		highlightVirtualBlock(blockPos);
		drawArrow(blockX, blockY, mappingX, mappingY);
	}

	private void drawArrow(double x1, double y1, double x2, double y2) {
		gc.setStroke(BLACK);
		gc.setFill(BLACK);

		double dx = x2 - x1;
		double dy = y2 - y1;

		// Draws in a rotated frame: translate to the start, then rotate by the line's angle. The
		// shaft becomes a horizontal line of length len, and the head is a triangle whose tip sits
		// 2.3 units past the end and whose base is 9.3 units back, ARROW_HEIGHT wide.
		double angle = Math.atan2(dy, dx);
		double len = Math.sqrt(dx * dx + dy * dy);

		Transform transform = Transform.translate(x1, y1);
		transform = transform.createConcatenation(Transform.rotate(Math.toDegrees(angle), 0, 0));

		gc.setTransform(new Affine(transform));
		gc.strokeLine(0, 0, len, 0);

		double[] xPoints = new double[] { len + getScaled(2.3),
										  len - getScaled(9.3),
										  len - getScaled(9.3),
										  len + getScaled(2.3) };

		double[] yPoints = new double[] { 0,
										  -getScaled(ARROW_HEIGHT / 2),
										  getScaled(ARROW_HEIGHT / 2),
										  0 };

		gc.fillPolygon(xPoints, yPoints, 4);
		// Resets to identity so later drawing is not rotated. This replaces any earlier transform
		// rather than restoring it.
		gc.setTransform(new Affine());
	}

	private void drawPhysicalMemory() {
		drawPhysicalTitle(model.getPhysicalMemory().getType());

		for (int i = 0; i < physicalBlocksData.size(); i++) {
			PhysicalBlockData block = physicalBlocksData.get(i);
			// The label style starts with both labels and loses them by neighbour rules. A block
			// with hasOverlap loses its end label, and also its start label when the previous row
			// starts lower. Any block loses its start label when the next row has hasOverlap and
			// starts lower.
			int style = AddressStyle.NORMAL;

			if (block.hasOverlap()) {
				style &= ~AddressStyle.TOP;

				if (i > 0) {
					PhysicalBlockData preBlock = physicalBlocksData.get(i - 1);

					if (block.getStartAddress() > preBlock.getStartAddress()) {
						style &= ~AddressStyle.BOTTOM;
					}
				}
			}

			if (i < physicalBlocksData.size() - 1) {
				PhysicalBlockData nextBlock = physicalBlocksData.get(i + 1);

				if (nextBlock.hasOverlap() && block.getStartAddress() > nextBlock.getStartAddress()) {
					style &= ~AddressStyle.BOTTOM;
				}
			}

			if (block instanceof EmptyPhysicalBlockData) {
				drawPhysicalEmptyBlock(block.getStartAddress(), block.getEndAddress(), block.getStartPosition(), block.getEndPosition());
			}

			else if (block instanceof CombinedBlockData) {
					drawCombinedPhysicalBlock(block.getStartAddress(), block.getEndAddress(), block.getStartPosition(), block.getEndPosition(), style);
			}

			else {
				// The first mapping's colour fills the block through drawPhysicalBlock. Each
				// further mapping repaints the same rectangle in its own colour, in list order,
				// without address labels.
				gc.setFill(block.getMappings().get(0).getColor());
				drawPhysicalBlock(block.getStartAddress(), block.getEndAddress(), block.getStartPosition(), block.getEndPosition(), style);

				for (int k = 1; k < block.getMappings().size(); k++) {
					gc.setFill(block.getMappings().get(k).getColor());

					double height = block.getEndPosition() - block.getStartPosition();
					double x = getScaledX(getWidth() / 2 + CENTER_OFFSET);
					double y = getScaledY(TOP_OFFSET + TITLE_HEIGHT + block.getStartPosition() * BLOCK_HEIGHT);

					drawBlock(x, y, height * BLOCK_HEIGHT);
				}
			}
		}

		// Areas are drawn after all blocks so that their black outlines and centred names lie over
		// the block borders.
		for (PhysicalAreaData area : physicalAreasData) {
			drawPhysicalArea(area.getArea(), area.getStartPosition(), area.getEndPosition());
		}
	}

	private void drawVirtualMemory() {
		drawVirtualTitle(model.getVirtualMemory().getType());

		for (VirtualBlockData block : virtualBlocksData) {
			if (block instanceof EmptyVirtualBlockData) {
				drawVirtualEmptyBlock(block.getStartPosition());
			}

			else {
				drawVirtualBlock(block.getBlock(), block.getStartPosition());
			}
		}
	}

	private void drawPhysicalTitle(String text) {
		double x = getScaledX(getWidth() / 2 + CENTER_OFFSET);
		// The title text is vertically centred on TOP_OFFSET, above the first row at 45.
		double y = getScaledY(TOP_OFFSET);

		if (!isRectInsideScene(x, y, x + getScaled(BLOCK_WIDTH), y + getScaled(TITLE_HEIGHT))) {
			return;
		}

		drawTitle(text, x, y);
	}

	private void drawVirtualTitle(String text) {
		double x = getScaledX(getWidth() / 2 - CENTER_OFFSET - BLOCK_WIDTH);
		double y = getScaledY(TOP_OFFSET);

		if (!isRectInsideScene(x, y, x + getScaled(BLOCK_WIDTH), y + getScaled(TITLE_HEIGHT))) {
			return;
		}

		drawTitle(text, x, y);
	}

	private void drawPhysicalArea(Area area, double startPosition, double endPosition) {
		double height = endPosition - startPosition;

		double x = getScaledX(getWidth() / 2 + CENTER_OFFSET);
		double y = getScaledY(TOP_OFFSET + TITLE_HEIGHT + startPosition * BLOCK_HEIGHT);

		if (!isRectInsideScene(x, y, x + getScaled(BLOCK_WIDTH), y + getScaled(height * BLOCK_HEIGHT))) {
			return;
		}

		drawArea(x, y, height);
		drawAreaName(area.getFullName(), x, y, height);
	}

	private void drawArea(double x, double y, double height) {
		gc.setStroke(BLACK);
		gc.setLineWidth(getScaled(LINE_WIDTH));
		gc.strokeRect(x, y, getScaled(BLOCK_WIDTH), getScaled(height * BLOCK_HEIGHT));
	}

	private void drawAreaName(String name, double x, double y, double blocksCount) {
		gc.setFont(cachedTextFont);
		gc.setFill(BLACK);
		gc.setTextAlign(TextAlignment.CENTER);
		gc.setTextBaseline(VPos.CENTER);
		gc.fillText(name, x + getScaled(BLOCK_WIDTH / 2), y + getScaled(blocksCount * BLOCK_HEIGHT / 2));
	}

	/**
	 * Draws a tall block in three pieces: a one-row top piece with the end address, a label-free
	 * middle, and a one-row bottom piece with the start address. For positions 2 to 6 the pieces
	 * span 2–3, 2.75–5.25 and 5–6, so the middle overlaps each end by a quarter row. The zero
	 * addresses passed in are never printed, because each mask keeps only the other label.
	 */
	private void drawCombinedPhysicalBlock(long startAddress, long endAddress, double startPosition, double endPosition, int style) {
		drawPhysicalBlock(0, endAddress, startPosition, startPosition + 1, style & AddressStyle.TOP);
		drawPhysicalBlock(0, 0, startPosition + 0.75, endPosition - 0.75, AddressStyle.NONE);
		drawPhysicalBlock(startAddress, 0, endPosition - 1, endPosition, style & AddressStyle.BOTTOM);
	}

	private void drawPhysicalBlock(long startAddress, long endAddress, double startPosition, double endPosition, int style) {
		double height = endPosition - startPosition;

		double x = getScaledX(getWidth() / 2 + CENTER_OFFSET);
		double y = getScaledY(TOP_OFFSET + TITLE_HEIGHT + startPosition * BLOCK_HEIGHT);

		// The test includes the address column on the right, so the labels of a block whose body
		// is off-screen are still drawn.
		if (!isRectInsideScene(x, y, x + getScaled(BLOCK_WIDTH + ADDRESS_WIDTH), y + getScaled(height * BLOCK_HEIGHT))) {
			return;
		}

		gc.setStroke(GRAY);
		drawBlock(x, y, height * BLOCK_HEIGHT);
		drawPhysicalAddress(startAddress, endAddress, x, y, height * BLOCK_HEIGHT, style);
	}

	private void drawVirtualBlock(Block block, double position) {
		double x = getScaledX(getWidth() / 2 - CENTER_OFFSET - BLOCK_WIDTH);
		double y = getScaledY(TOP_OFFSET + TITLE_HEIGHT + position * BLOCK_HEIGHT);

		// The test extends left by ADDRESS_WIDTH, where the right-aligned virtual addresses sit.
		if (!isRectInsideScene(x - getScaled(ADDRESS_WIDTH), y, x + getScaled(BLOCK_WIDTH), y + getScaled(BLOCK_HEIGHT))) {
			return;
		}

		gc.setFill(block.getColor());
		gc.setStroke(BLACK);
		drawBlock(x, y, BLOCK_HEIGHT);
		drawName(block.getFullName(), x, y);
		drawVirtualAddress(block.getStartAddress(), block.getEndAddress(), x, y);
	}

	private void drawPhysicalEmptyBlock(long startAddress, long endAddress, double startPosition, double endPosition) {
		double height = endPosition - startPosition;

		double x = getScaledX(getWidth() / 2 + CENTER_OFFSET);
		double y = getScaledY(TOP_OFFSET + TITLE_HEIGHT + startPosition * BLOCK_HEIGHT);

		if (!isRectInsideScene(x, y, x + getScaled(BLOCK_WIDTH), y + getScaled(height * BLOCK_HEIGHT))) {
			return;
		}

		gc.setFill(WHITE);
		gc.setStroke(GRAY);
		drawBlock(x, y, height * BLOCK_HEIGHT);
		drawPhysicalAddress(startAddress, endAddress, x, y, height * BLOCK_HEIGHT, AddressStyle.NORMAL);
	}

	private void drawVirtualEmptyBlock(double position) {
		double x = getScaledX(getWidth() / 2 - CENTER_OFFSET - BLOCK_WIDTH);
		double y = getScaledY(TOP_OFFSET + TITLE_HEIGHT + position * BLOCK_HEIGHT);

		if (!isRectInsideScene(x, y, x + getScaled(BLOCK_WIDTH), y + getScaled(BLOCK_HEIGHT))) {
			return;
		}

		gc.setFill(WHITE);
		gc.setStroke(BLACK);
		drawBlock(x, y, BLOCK_HEIGHT);
	}

	/**
	 * Outline only, with no fill, so the block's colour and labels stay visible under the blue
	 * border.
	 */
	private void highlightPhysicalBlock(double position, double size) {
		double x = getScaledX(getWidth() / 2 + CENTER_OFFSET);
		double y = getScaledY(TOP_OFFSET + TITLE_HEIGHT + position * BLOCK_HEIGHT);

		if (!isRectInsideScene(x, y, x + getScaled(BLOCK_WIDTH), y + getScaled(size))) {
			return;
		}

		gc.setStroke(BLUE);
		gc.setLineWidth(getScaled(LINE_WIDTH));
		gc.strokeRect(x, y, getScaled(BLOCK_WIDTH), getScaled(size));
	}

	private void highlightVirtualBlock(double position) {
		double x = getScaledX(getWidth() / 2 - CENTER_OFFSET - BLOCK_WIDTH);
		double y = getScaledY(TOP_OFFSET + TITLE_HEIGHT + position * BLOCK_HEIGHT);

		if (!isRectInsideScene(x, y, x + getScaled(BLOCK_WIDTH), y + getScaled(BLOCK_HEIGHT))) {
			return;
		}

		gc.setStroke(BLUE);
		gc.setLineWidth(getScaled(LINE_WIDTH));
		gc.strokeRect(x, y, getScaled(BLOCK_WIDTH), getScaled(BLOCK_HEIGHT));
	}

	private void drawTitle(String text, double x, double y) {
		gc.setFont(cachedTextFont);
		gc.setFill(BLACK);
		gc.setTextAlign(TextAlignment.LEFT);
		gc.setTextBaseline(VPos.CENTER);
		gc.fillText(text, x, y);
	}

	/**
	 * Fill comes before stroke so the border lies on top. Both colours come from whatever the
	 * caller set.
	 */
	private void drawBlock(double x, double y, double height) {
		gc.setLineWidth(getScaled(LINE_WIDTH));
		gc.fillRect(x, y, getScaled(BLOCK_WIDTH), getScaled(height));
		gc.strokeRect(x, y, getScaled(BLOCK_WIDTH), getScaled(height));
	}

	private void drawName(String name, double x, double y) {
		gc.setFont(cachedTextFont);
		gc.setFill(BLACK);
		gc.setTextAlign(TextAlignment.CENTER);
		gc.setTextBaseline(VPos.CENTER);
		gc.fillText(name, x + getScaled(BLOCK_WIDTH / 2), y + getScaled(BLOCK_HEIGHT / 2));
	}

	private void drawPhysicalAddress(long startAddress, long endAddress, double x, double y, double height, int style) {
		gc.setTextAlign(TextAlignment.LEFT);
		// Physical labels start 6.5 units right of their block, left-aligned. Virtual labels end
		// 6.5 units left of theirs, right-aligned.
		drawAddress(startAddress, endAddress, x + getScaled(BLOCK_WIDTH + 6.5), y, height, style);
	}

	private void drawVirtualAddress(long startAddress, long endAddress, double x, double y) {
		gc.setTextAlign(TextAlignment.RIGHT);
		drawAddress(startAddress, endAddress, x - getScaled(6.5), y, BLOCK_HEIGHT, AddressStyle.NORMAL);
	}

	/**
	 * height is in unscaled units. The start address sits with its bottom 5 units above the lower
	 * edge, and the end address with its top 5 units below the upper edge. %08X pads to eight
	 * uppercase hex digits, so 4096 prints as 0x00001000.
	 */
	private void drawAddress(long startAddress, long endAddress, double x, double y, double height, int style) {
		if ((style & AddressStyle.NONE) != 0) {
			return;
		}

		gc.setFont(cachedMonospacedFont);
		gc.setFill(BLACK);

		if ((style & AddressStyle.BOTTOM) != 0) {
			gc.setTextBaseline(VPos.BOTTOM);
			gc.fillText(String.format("0x%08X", startAddress), x, y + getScaled(height - ADDRESS_OFFSET));
		}

		if ((style & AddressStyle.TOP) != 0) {
			gc.setTextBaseline(VPos.TOP);
			gc.fillText(String.format("0x%08X", endAddress), x, y + getScaled(ADDRESS_OFFSET));
		}
	}

	/**
	 * Inclusive bounds against the size passed to the last draw. Before any draw both bounds are
	 * 0.
	 */
	private boolean isPointInsideScene(double x, double y) {
		if (x < 0 || x > parentWidth ||
			y < 0 || y > parentHeight) {

			return false;
		}

		return true;
	}

	private boolean isRectInsideScene(double x1, double y1, double x2, double y2) {
		// && binds tighter than ||, so the rectangle counts as visible in three cases. It can span
		// the full width whatever its y, span the full height whatever its x, or have one x edge
		// and one y edge inside the parent.
		if ((x1 < 0 && x2 > parentWidth) ||
			(y1 < 0 && y2 > parentHeight) ||
			((x1 >= 0 && x1 <= parentWidth) ||
			(x2 >= 0 && x2 <= parentWidth)) &&
			((y1 >= 0 && y1 <= parentHeight) ||
			(y2 >= 0 && y2 <= parentHeight))) {

			return true;
		}

		return false;
	}

	private double getScaledX(double x) {
		// Unscaled to screen: with scale 2 and xOffset 100, the physical column's left edge at 346
		// maps to 592.
		return x * scale - xOffset;
	}

	private double getScaledY(double y) {
		return y * scale - yOffset;
	}

	private double getScaled(double value) {
		return value * scale;
	}

	/**
	 * Runs once at class load to set MONO_FONT. It takes the name of the first entry in JFace's
	 * text font. It falls back to JavaFX's logical "Monospaced" family when there is none, or when
	 * the lookup throws, after logging the exception.
	 */
	private static String getMonoFont() {
		try {
			FontData[] data = JFaceResources.getTextFont().getFontData();
			if (data == null || data.length <= 0) {
				return "Monospaced";
			}

			return data[0].getName();
		} catch (Exception e) {
			BundleUtils.logException(e);
		}

		return "Monospaced";
	}
}
