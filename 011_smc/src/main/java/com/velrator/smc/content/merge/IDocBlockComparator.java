package com.velrator.smc.content.merge;

import org.eclipse.compare.rangedifferencer.IRangeComparator;
import org.eclipse.jface.text.IDocument;

/**
 * Range comparator over blocks of whole lines of one document. Offsets and lengths are in
 * characters, while line offsets and line lengths count lines.
 */
@SuppressWarnings("restriction")
public interface IDocBlockComparator extends IRangeComparator {
	
	/**
	 * Get doc.
	 * @return
	 */
	public IDocument getDocument();
	
	/**
	 * Get model object offset.
	 */
	public int getOffset(int blockIndex);

	/**
	 * Get model length.
	 */
	public int getLength(int blockIndex);

	/**
	 * Get model's line start index.
	 * @param blockIndex
	 * @return
	 */
	public int getLineOffset(int blockIndex);
	
	/**
	 * Get model's line length;
	 * @param blockIndex 
	 * @return
	 */
	public int getLineLength(int blockIndex);
	
	/**
	 * Get model line is in merge block or not.
	 * @param blockIndex blockIndex
	 * @param blockCount blockCount
	 * @return
	 */
	public boolean isInMergeBlock(int blockIndex, int blockCount);

}
