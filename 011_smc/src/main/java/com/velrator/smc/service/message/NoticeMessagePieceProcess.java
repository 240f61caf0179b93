package com.velrator.smc.service.message;

import java.util.List;

/**
 * NoticeMessagePieceProcess
 */
public class NoticeMessagePieceProcess extends AbstractMessagePieceBase {

  /**
   * Constructor
   *
   * @param message
   *          String
   */
  public NoticeMessagePieceProcess(final String message){
    super(message);
  }

  /**
   * Constructor
   *
   * @param message
   *          String
   * @param linkoffset
   *          int
   * @param linkLength
   *          int
   * @param path
   *          String
   */
  public NoticeMessagePieceProcess(final String message, final int linkoffset, final int linkLength,
      final String path) {
    // Forwards unchanged, and the base stores the link as element 0 of its three lists.
    super(message, linkoffset, linkLength, path);
  }

  /**
   * Constructor
   *
   * @param message
   *          String
   * @param offsets
   *          List<Integer>
   * @param lengths
   *          List<Integer>
   * @param path
   *          List<String>
   */
  public NoticeMessagePieceProcess(final String message, final List<Integer> offsets, final List<Integer> lengths,
      final List<String> path) {
    super(message, offsets, lengths, path);
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * com.velrator.smc.service.message.AbstractMessagePieceBase#getCoreMessagePieceBaseType
   * ()
   */
  @Override
  public CoreMessagePieceBaseType getCoreMessagePieceBaseType() {
    // Reports Notice, not Process. The type is the only thing that differs from
    // MessagePieceProcess, since the constructors are identical.
    return CoreMessagePieceBaseType.Notice;
  }

}
