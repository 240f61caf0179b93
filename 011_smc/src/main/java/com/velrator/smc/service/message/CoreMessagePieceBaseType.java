package com.velrator.smc.service.message;

/**
 * Type of a message piece.
 */
public enum CoreMessagePieceBaseType {

  /** Notice MessagePiece */
  Notice,

  /** Process MessagePiece */
  Process,

  /** Progress MessagePiece */
  Progress,

  /** Question MessagePiece */
  Question,

  /** Status MessagePiece */
  Status
}
