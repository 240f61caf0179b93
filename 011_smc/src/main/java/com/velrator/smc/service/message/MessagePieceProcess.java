package com.velrator.smc.service.message;

import java.util.List;

/**
 * Message piece of type Process. Every constructor forwards unchanged to the base, so its
 * parallel-list rules and lack of checks apply here too.
 */
public class MessagePieceProcess extends AbstractMessagePieceBase {

  /**
   * Constructor
   *
   * @param message
   *          String
   */
  public MessagePieceProcess(final String message){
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
  public MessagePieceProcess(final String message, final int linkoffset, final int linkLength,
      final String path) {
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
  public MessagePieceProcess(final String message, final List<Integer> offsets, final List<Integer> lengths,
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
    // This return value is the only difference from NoticeMessagePieceProcess, which has the same
    // constructors.
    return CoreMessagePieceBaseType.Process;
  }
}
