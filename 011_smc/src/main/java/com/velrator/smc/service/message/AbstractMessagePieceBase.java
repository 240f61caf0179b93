package com.velrator.smc.service.message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of a message piece: a message with link offsets, lengths and paths.<br>
 * The arguments of the constructors are not checked; they are just copied.
 */
public abstract class AbstractMessagePieceBase {

  /** String message */
  private String message;

  /** List<Integer> offsets */
  private List<Integer> offsets = new ArrayList<>();

  /** List<Integer> lengths */
  private List<Integer> lengths = new ArrayList<>();

  /** List<String> paths */
  private List<String> paths = new ArrayList<>();

  /**
   * Constructor with message attribute only<br>
   * message argument is just copied not checked.
   *
   * @param message
   *          String
   */
  public AbstractMessagePieceBase(final String message){
    // Stored as given, and null is accepted.
    this.message = message;
  }

  /**
   * Constructor
   *
   * @param message
   *          String
   * @param linkOffset
   *          int
   * @param linkLength
   *          int
   * @param path
   *          String
   */
  public AbstractMessagePieceBase(final String message, final int linkOffset, final int linkLength,
      final String path) {
    // The single link becomes element 0 of each list. Index i of offsets, lengths and paths
    // together describe one link.
    this(message);

    this.offsets.add(linkOffset);
    this.lengths.add(linkLength);
    this.paths.add(path);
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
   * @param paths
   *          List<String>
   */
  public AbstractMessagePieceBase(final String message, final List<Integer> offsets,
      final List<Integer> lengths, final List<String> paths) {
    this(message);

    // Elements are copied, so later changes to the caller's lists do not show here. A null list
    // throws NullPointerException. Sizes are not compared, so mismatched lists are kept as they
    // are.
    this.offsets.addAll(offsets);
    this.lengths.addAll(lengths);
    this.paths.addAll(paths);
  }

  public String getMessage() {
    return this.message;
  }

  /**
   * Returns a view of the list in message.
   *
   * @return List'<Integer>
   */
  public List<Integer> getOffsets() {
    // Read-only view. The lists change only inside the constructors, so the view is stable after
    // construction.
    return (Collections.unmodifiableList(this.offsets));
  }

  /**
   * Returns a view of the list in message
   *
   * @return List'<Integer>
   */
  public List<Integer> getLenghts() {
    // The method name is spelled getLenghts, and callers depend on it.
    return (Collections.unmodifiableList(this.lengths));
  }

  /**
   * Returns a view of the list in message
   *
   * @return List'<String>
   */
  public List<String> getPaths() {
    return (Collections.unmodifiableList(this.paths));
  }

  /**
   * Returns the type of this message piece.
   *
   * @return CoreMessagePieceBaseType of object
   */
  abstract public CoreMessagePieceBaseType getCoreMessagePieceBaseType();
}
