/*
 * Holds the layout records for drawing a memory map; each record pairs a position span with an
 * address range and an overlap flag. Physical records carry either an Area or the Mappings at an
 * address range, and combined records derive their range from several mappings. Virtual records
 * carry one Block, and the empty variants carry none. Positions and the overlap flag can be set
 * after construction, so builders may fill them in afterwards.
 */
package com.velrator.smc.tools.mmu.view.model;

import java.util.ArrayList;
import java.util.List;

public class MmuGraphicModel {
    /**
     * Only the nested types are meant for use; no instance of the holder is created.
     */
    private MmuGraphicModel() {
        // hide constructor
    }

    public static class BlockData {
        protected double startPosition;
        protected double endPosition;
        protected long startAddress;
        protected long endAddress;
        /**
         * Once set, the flag stays true, since no method clears it.
         */
        protected boolean overlap = false;

        protected BlockData() {
        }

        protected BlockData(double startPosition) {
            this.startPosition = startPosition;
        }

        protected BlockData(double startPosition, double endPosition) {
            this.startPosition = startPosition;
            this.endPosition = endPosition;
        }

        /**
         * Each constructor leaves the fields it does not set at their defaults, 0 or 0.0.
         */
        protected BlockData(long startAddress, long endAddress) {
            this.startAddress = startAddress;
            this.endAddress = endAddress;
        }

        protected BlockData(double startPosition, long startAddress, long endAddress) {
            this.startPosition = startPosition;
            this.startAddress = startAddress;
            this.endAddress = endAddress;
        }

        protected BlockData(double startPosition, double endPosition, long startAddress, long endAddress) {
            this.startPosition = startPosition;
            this.endPosition = endPosition;
            this.startAddress = startAddress;
            this.endAddress = endAddress;
        }

        public double getStartPosition() {
            return startPosition;
        }

        public void setStartPosition(double position) {
            startPosition = position;
        }

        public double getEndPosition() {
            return endPosition;
        }

        public void setEndPosition(double position) {
            endPosition = position;
        }

        public long getStartAddress() {
            return startAddress;
        }

        public long getEndAddress() {
            return endAddress;
        }

        public boolean hasOverlap() {
            return overlap;
        }

        public void setOverlap() {
            overlap = true;
        }
    }

    public static class PhysicalAreaData extends BlockData {
        protected Area area;

        public PhysicalAreaData(Area area) {
            // The addresses are copied once from the area, which has no setters.
            super(area.getStartAddress(), area.getEndAddress());
            this.area = area;
        }

        public Area getArea() {
            return area;
        }
    }

    public static class PhysicalBlockData extends BlockData {
        /**
         * The list is returned as is, so callers add mappings to it directly.
         */
        protected List<Mapping> mappings = new ArrayList<>();

        protected PhysicalBlockData()
        {
            super();
        }

        protected PhysicalBlockData(double startPosition) {
            super(startPosition);
        }

        public PhysicalBlockData(long startAddress, long endAddress) {
            super(startAddress, endAddress);
        }

        public PhysicalBlockData(Mapping mapping) {
            // The addresses are fixed here, so a later setStartAddress on the mapping does not
            // move this record.
            super(mapping.getStartAddress(), mapping.getEndAddress());
            this.mappings.add(mapping);
        }

        public List<Mapping> getMappings() {
            return mappings;
        }
    }

    public static class CombinedBlockData extends PhysicalBlockData {

        @Override
        public long getStartAddress() {
            // Computed on each call over all mappings, ignoring the stored fields; with no
            // mappings, getAsLong throws NoSuchElementException.
            return this.mappings.stream().mapToLong(Mapping::getStartAddress).min().getAsLong();
        }

        @Override
        public long getEndAddress() {
            return this.mappings.stream().mapToLong(Mapping::getEndAddress).max().getAsLong();
        }
    }

    public static class EmptyPhysicalBlockData extends PhysicalBlockData {
        /**
         * An address range whose mapping list starts empty.
         */
        public EmptyPhysicalBlockData(long startAddress, long endAddress) {
            super(startAddress, endAddress);
        }
    }

    /**
     * Virtual records get only positions, so their addresses stay 0.
     */
    public static class VirtualBlockData extends BlockData {
        /**
         * Stays null when built through the two-argument constructor, which EmptyVirtualBlockData
         * uses.
         */
        private Block block;

        protected VirtualBlockData(double startPosition, double endPosition) {
            super(startPosition, endPosition);
        }

        public VirtualBlockData(double startPosition, double endPosition, Block block) {
            super(startPosition, endPosition);
            this.block = block;
        }

        public Block getBlock() {
            return block;
        }
    }

    /**
     * A position span with no block, so getBlock returns null.
     */
    public static class EmptyVirtualBlockData extends VirtualBlockData {
        public EmptyVirtualBlockData(double startPosition, double endPosition) {
            super(startPosition, endPosition);
        }
    }
}
