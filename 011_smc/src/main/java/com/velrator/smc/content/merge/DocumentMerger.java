package com.velrator.smc.content.merge;

import com.velrator.smc.SMCPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.compare.rangedifferencer.RangeDifference;
import org.eclipse.compare.rangedifferencer.RangeDifferencer;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.BadPositionCategoryException;
import org.eclipse.jface.text.DefaultPositionUpdater;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IPositionUpdater;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.TextUtilities;

@SuppressWarnings("restriction")
public class DocumentMerger {
	
	/**
	 * Diff position category
	 */
	public final static String DOCUMENT_DIFF_CATEGORY = "com.velrator.smc.DOCUMENT_DIFF_CATEGORY";
	
	/**
	 * Right side
	 */
	public final static char RIGHT_CONTRIBUTOR = 'R';
	
	/**
	 * Left side
	 */
	public final static char LEFT_CONTRIBUTOR = 'L';

	/**
	 * Document input
	 */
	private IDocumentMergerInput docMergerInput;
	
	/**
	 * Changes contain the difference of both documents.
	 */
	private List<DocDifference> changeDiffs;
	
	/**
	 * Use to update position
	 */
	private IPositionUpdater positionUpdater;
	
	/**
	 * Merge result
	 */
	private String mergeResult;
	
	/**
	 * Confliction exists or not
	 */
	private boolean hasConflict;

	/**
	 * Interface input.
	 * Supplies the documents to be merged.
	 */
	public interface IDocumentMergerInput {

		/**
		 * Get document from character contributor.
		 * L or R. 
		 * @param contributor contributor
		 * @return document
		 */
		public IDocument getDocument(char contributor);
	}
	
	/**
	 * Constructor.
	 * @param docMergerInput doc input.
	 */
	public DocumentMerger(IDocumentMergerInput docMergerInput)
	{
		this.docMergerInput = docMergerInput;
		this.positionUpdater = new DefaultPositionUpdater(DOCUMENT_DIFF_CATEGORY);
		// The whole merge runs once, here; the right document is already modified when the
		// constructor returns.
		mergeResult = compareAndmerge();
	}
	
	/**
	 * Compare and merge.
	 * @return merge result
	 */
	private String compareAndmerge()
	{
		IDocument leftDoc = getDocument(LEFT_CONTRIBUTOR);
		IDocument rightDoc = getDocument(RIGHT_CONTRIBUTOR);
		
		// Diff positions are registered under this category, and the updater shifts them as the
		// right document is edited. Later replacements still hit the right offsets after earlier
		// ones changed the length.
		connectDocument(leftDoc);
		connectDocument(rightDoc);
		
		parseChanges(leftDoc, rightDoc);
		mergeChanges();
		
		// Removing the category drops every position recorded during the merge, so it must come
		// after mergeChanges, which still reads them.
		disconnectDocument(leftDoc);
		disconnectDocument(rightDoc);
		
		// The right document was edited in place, so its text is the result. If a merge step
		// failed, the edits made before it are kept.
		return rightDoc.get();
	}
	
	/**
	 * Get merge result
	 * @return result
	 */
	public String getMergeResult()
	{
		return mergeResult;
	}
	
	/**
	 * Confliction or not
	 * @return confliction
	 */
	public boolean hasConflict()
	{
		return hasConflict;
	}
	
	/**
	 * Merge the change list.
	 */
	private void mergeChanges() {
		try
		{
			// Replacements run in list order on the same document, and each one moves the offsets
			// of the differences after it. That is why positions are read back from the document
			// instead of being kept as plain ints.
			for(DocDifference difference : changeDiffs)
			{
				if (difference.isConflict())
				{
					hasConflict = true;
					// Conflict means the right side has non-blank text. Both versions are kept
					// between markers, left above and right below, using the right document's line
					// delimiter.
					String ls = TextUtilities.getDefaultLineDelimiter(difference.getDocument(RIGHT_CONTRIBUTOR));
					StringBuilder conflictionCodeBuffer = new StringBuilder();
					conflictionCodeBuffer.append("<<<<<<<Last Time Generated Code");
					conflictionCodeBuffer.append(ls);
					String leftText = difference.extract(LEFT_CONTRIBUTOR, false);
					conflictionCodeBuffer.append(leftText);
					// A side whose last line has no delimiter, at the end of the document, needs
					// one here so the next marker starts on its own line.
					if(difference.enterInConflict(LEFT_CONTRIBUTOR)) conflictionCodeBuffer.append(ls);
					
					conflictionCodeBuffer.append("=======");
					conflictionCodeBuffer.append(ls);
					String rightText = difference.extract(RIGHT_CONTRIBUTOR, false);
					conflictionCodeBuffer.append(rightText);
					if(difference.enterInConflict(RIGHT_CONTRIBUTOR)) conflictionCodeBuffer.append(ls);
					
					conflictionCodeBuffer.append(">>>>>>>This Time Generated Code");
					// Add a delimiter after the closing marker only when the replaced right text
					// ended with one, so a document that ended without a delimiter still does.
					if(!difference.enterInConflict(RIGHT_CONTRIBUTOR)) conflictionCodeBuffer.append(ls);

					int rightStart = difference.getOffset(RIGHT_CONTRIBUTOR);
					int rightLength = difference.getLength(RIGHT_CONTRIBUTOR);
					difference.getDocument(RIGHT_CONTRIBUTOR).replace(rightStart, rightLength, conflictionCodeBuffer.toString());
				}
				else 
				{
					// No conflict, since the right range is empty or blank. Only the multi-line
					// tagged blocks from the left are copied in; single left lines are dropped.
					String leftText = difference.extract(LEFT_CONTRIBUTOR, true);
					int rightStart = difference.getOffset(RIGHT_CONTRIBUTOR);
					int rightLength = difference.getLength(RIGHT_CONTRIBUTOR);
					difference.getDocument(RIGHT_CONTRIBUTOR).replace(rightStart, rightLength, leftText);
				}
			}
		}catch(Exception e)
		{
			// Any failure stops the loop, and the remaining differences are left unmerged.
			SMCPlugin.logException("Fail to merge code", e);
		}
	}

	/**
	 * Disconnect resource from document.
	 * @param document document
	 */
	private void disconnectDocument(IDocument document)
	{
		try
		{
			document.removePositionCategory(DOCUMENT_DIFF_CATEGORY);
			document.removePositionUpdater(positionUpdater);
		}catch(BadPositionCategoryException ex)
		{
			SMCPlugin.logException("Fail to remove position category", ex);
		}
	}
	
	/**
	 * Connect resource to document.
	 * @param document document
	 */
	private void connectDocument(IDocument document)
	{
		document.addPositionCategory(DOCUMENT_DIFF_CATEGORY);
		document.addPositionUpdater(this.positionUpdater);
	}
	
	/**
	 * Parse the changes between both documents.
	 * @param leftDoc leftDoc
	 * @param rightDoc rightDoc
	 */
	private void parseChanges(IDocument leftDoc, IDocument rightDoc) {
		changeDiffs = new ArrayList<DocDifference>();
		
		DocumentMultiLineComparator leftComparator = new DocumentMultiLineComparator(leftDoc);
		DocumentMultiLineComparator rightComparator = new DocumentMultiLineComparator(rightDoc);
		
		// A null ancestor makes this a two-way comparison. Ranges count blocks, not lines, so a
		// tagged block is one range.
		RangeDifference[] rangeDifferences = RangeDifferencer.findRanges(new NullProgressMonitor(),
				null, leftComparator, rightComparator);

		for (RangeDifference rangeDifference : rangeDifferences) {
			if (validChange(leftComparator, rangeDifference)) {
				DocDifference diff = new DocDifference(rangeDifference, leftComparator, rightComparator);
				changeDiffs.add(diff);
			}
		}
	}

	/**
	 * Check whether the difference is a change touching a merge block of the left document.
	 */
	private boolean validChange(DocumentMultiLineComparator leftComparator, RangeDifference rangeDifference) {
		// Only differences whose left range holds a tagged block of two or more lines are merged;
		// everywhere else the right text stands. A pure insertion on the right has left length 0
		// and is skipped.
		if (rangeDifference.kind() == RangeDifference.NOCHANGE)
			return false;
		return leftComparator.isInMergeBlock(rangeDifference.leftStart(),rangeDifference.leftLength());
	}

	private IDocument getDocument(char contributor)
	{
		return docMergerInput.getDocument(contributor);
	}
	
	/**
	 * Differnece data structure.
	 *
	 */
	private static class DocDifference
	{
		/**
		 * Position
		 */
		private List<BlockPosition> rightPos;
		
		/**
		 * Position
		 */
		private List<BlockPosition> leftPos;
		
		/**
		 * Left document
		 */
		private IDocument leftDocument;

		/**
		 * Right document
		 */
		private IDocument rightDocument;
		
		/**
		 * Left text does not end with a line delimiter.
		 */
		private boolean leftEnterInConflict;
		/**
		 * Right text does not end with a line delimiter.
		 */
		private boolean rightEnterInConflict;
		
		/**
		 * Confliction
		 */
		private boolean conflict;
		
		/**
		 * One difference, held as one tracked position per block on each side, in document order.
		 * Blocks in a range are contiguous, so the first start plus the summed lengths covers the
		 * whole range.
		 */
		public DocDifference(RangeDifference rangeDifference, IDocBlockComparator leftComparator, IDocBlockComparator rightComparator)
		{
			rightPos = new ArrayList<BlockPosition>();
			leftPos = new ArrayList<BlockPosition>();
			this.leftDocument = leftComparator.getDocument();
			this.rightDocument = rightComparator.getDocument();
			this.leftEnterInConflict = false;
			this.rightEnterInConflict = false;
			this.conflict = false;
			parseDifference(rangeDifference, leftComparator, rightComparator);
		}
		
		/**
		 * Parse difference
		 * @param rangeDifference rangeDifference
		 * @param leftComparator leftComparator
		 * @param rightComparator rightComparator
		 */
		private void parseDifference(RangeDifference rangeDifference, IDocBlockComparator leftComparator, IDocBlockComparator rightComparator)
		{
			// Append left blocks
			if(rangeDifference.leftLength() > 0)
			{
				for(int leftStart = rangeDifference.leftStart(), leftEnd = rangeDifference.leftEnd(); leftStart < leftEnd; leftStart++)
				{
					int startPosition = leftComparator.getOffset(leftStart);
					int endPosition = startPosition + leftComparator.getLength(leftStart);
					// Only a tagged block spans two or more lines.
					boolean mergeBlock = leftComparator.getLineLength(leftStart) > 1; 
					leftPos.add(new BlockPosition(leftComparator.getDocument(), startPosition, endPosition, mergeBlock));
				}

				leftEnterInConflict = !endWithEnter(leftComparator, rangeDifference.leftEnd() - 1);
				
			}else // Empty left range: record an empty position at its start
			{
				int leftStart = rangeDifference.leftStart();
				int startPosition = leftComparator.getOffset(leftStart);
				leftPos.add(new BlockPosition(leftComparator.getDocument(), startPosition, startPosition, false));
				leftEnterInConflict = false;
			}
			
			// Append right block
			if(rangeDifference.rightLength() > 0)
			{
				for(int rightStart = rangeDifference.rightStart(), rightEnd = rangeDifference.rightEnd(); rightStart < rightEnd; rightStart++)
				{
					int startPosition = rightComparator.getOffset(rightStart);
					int endPosition = startPosition + rightComparator.getLength(rightStart);
					boolean mergeBlock = rightComparator.getLineLength(rightStart) > 1; 
					rightPos.add(new BlockPosition(rightComparator.getDocument(), startPosition, endPosition, mergeBlock));
				}
				
				// Whitespace-only right text is not a conflict and is simply overwritten. The
				// right positions were added above, so extract can already read them.
				String rightText = extract(RIGHT_CONTRIBUTOR, false).trim();
				if(rightText.length() > 0)
				{
					rightEnterInConflict = !endWithEnter(rightComparator, rangeDifference.rightEnd() - 1);
					this.conflict = true;
				}
				
			}else // Empty right range: record an empty position at its start
			{
				// A zero-length position keeps the offset defined, so the later replace becomes an
				// insertion.
				int rightStart = rangeDifference.rightStart();
				int startPosition = rightComparator.getOffset(rightStart);
				rightPos.add(new BlockPosition(rightComparator.getDocument(), startPosition, startPosition, false));
				rightEnterInConflict = false;
			}
		}
		
		/**
		 * Check whether the last line of the block ends with a line delimiter.
		 * @param comparator comparator
		 * @param blockIndex block index
		 * @return true if the last line has a line delimiter
		 */
		private boolean endWithEnter(IDocBlockComparator comparator, int blockIndex)
		{
			try {
				// This is the last line of the block: a block at line 10 spanning 3 lines gives
				// line 12. A null delimiter means the document ends on that line.
				int lineIndex = comparator.getLineOffset(blockIndex) + comparator.getLineLength(blockIndex) - 1;
				if(null == comparator.getDocument().getLineDelimiter(lineIndex))
				{
					return false;
				}
				return true;
			} catch (BadLocationException e) {
				SMCPlugin.logException("Fail to read block from document", e);
				// A read failure counts as a missing delimiter, so the caller adds one.
				return false;
			}
		}
		
		/**
		 * Get document.
		 * @param contributor contributor contains L,R. 
		 * @return {@link #leftDocument} or {@link #rightDocument}
		 */
		public IDocument getDocument(char contributor)
		{
			// Any contributor other than R selects the left side.
			if(RIGHT_CONTRIBUTOR == contributor) return rightDocument;
			return leftDocument;
		}
		
		/**
		 * Get offset
		 * @param contributor L,R.
		 * @return
		 */
		public int getOffset(char contributor)
		{
			List<BlockPosition> positions = leftPos; 
			if(RIGHT_CONTRIBUTOR == contributor) positions = rightPos;
			// Each side always holds at least one position, because parseDifference adds one even
			// for an empty range.
			return positions.get(0).getStart();
		}
		
		/**
		 * Get length
		 * @param contributor L,R.
		 * @return
		 */
		public int getLength(char contributor)
		{
			List<BlockPosition> positions = leftPos;
			if(RIGHT_CONTRIBUTOR == contributor) positions = rightPos;
			int length = 0;
			for(BlockPosition position : positions)
			{
				// The positions are contiguous, so the sum runs from the first start to the end of
				// the last block.
				length += position.getLength();
			}
			return length;
		}
		
		/**
		 * Get confliction.
		 * @return boolean
		 */
		public boolean isConflict()
		{
			return this.conflict;
		}
		
		/**
		 * Extract contents between start and end.
		 * @param contributor L, R. right and left contributor.
		 * @param onlyMergeBlcok only merge block are extracted.
		 * @return
		 */
		public String extract(char contributor, boolean onlyMergeBlcok)
		{
			String result = "";
			List<BlockPosition> positions = leftPos;
			if(RIGHT_CONTRIBUTOR == contributor) positions = rightPos;
			for(BlockPosition position : positions)
			{
				if(onlyMergeBlcok)
				{
					if(position.mergeBlock()) result += position.extract();
				}else
				result += position.extract();
			}
			return result;
		}
		
		/**
		 * Check whether the end of line of contributor is confliction or not.
		 * @param contributor L, R. right and left contributor.
		 * @return boolean
		 */
		public boolean enterInConflict(char contributor)
		{
			if (RIGHT_CONTRIBUTOR == contributor) return rightEnterInConflict;
			return leftEnterInConflict;
		}
	}

	/**
	 * Value object.
	 *
	 */
	private static class BlockPosition
	{
		/**
		 * Document
		 */
		private IDocument document;
		
		/**
		 * Position in the document
		 */
		private Position position;
		
		/**
		 * Merge block: the block spans more than one line.
		 */
		private boolean mergeBlock;
		
		/**
		 * Constructor.
		 * @param document document
		 * @param start start
		 * @param end end
		 */
		public BlockPosition(IDocument document, int start, int end, boolean mergeBlock)
		{
			this.document = document;
			this.mergeBlock = mergeBlock;
			this.position = createPosition(document, start, end);
		}
		
		/**
		 * Create position
		 * @param doc document
		 * @param start start
		 * @param end end
		 * @return
		 */
		private Position createPosition(IDocument doc, int start, int end)
		{
			int l = end - start;
			int dl = doc.getLength();
			
			// Clamp so the position never reaches past the document end. For example, length 100,
			// start 90 and end 105 give length 10.
			if(start + l > dl)
			{
				l = dl - start;
			}
			
			Position p = null;
				
				p = new Position(start, l);
			
			try
			{
				doc.addPosition(DOCUMENT_DIFF_CATEGORY, p);
			}catch(BadLocationException ex)
			{
				// If adding fails, the position is still returned but is not tracked, so it will
				// not move with later edits.
				SMCPlugin.logException("Fail to add diff position to document", ex);
			}catch(BadPositionCategoryException ex)
			{
				SMCPlugin.logException("Fail to add diff position to document", ex);
			}
			return p;
		}
		
		public int getStart()
		{
			return this.position.getOffset();
		}
		
		public int getLength()
		{
			return this.position.getLength();
		}
		
        /**
         * Extract text of the position
         * @return extract text.
         */
        public String extract() {
            try {
                return document.get(position.getOffset(), position.getLength());
            } catch (BadLocationException e) {
            	SMCPlugin.logException("Fail to extract position", e);
            }
            return "";
        }
        
        /**
         * Merge block.
         * @return merge block.
         */
        public boolean mergeBlock()
        {
        	return this.mergeBlock;
        }
	}
}
