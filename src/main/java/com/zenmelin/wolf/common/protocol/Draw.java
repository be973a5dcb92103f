/*
 * Defines twenty protobuf-lite message types, each a final class paired with an OrBuilder
 * interface and a nested Builder, that turn field values into the protobuf wire format and back.
 * Every message keeps its values in private fields and records which optional fields are set in a
 * bit mask named bitField0_; writeTo and getSerializedSize emit only the set fields, in
 * field-number order, followed by any unknown fields kept from parsing. Parsing enters through
 * parseFrom or parser() into the library, which calls back into each class's dynamicMethod, whose
 * MERGE_FROM_STREAM case decodes the input tag by tag. Setters are private, so values change only
 * through a Builder, which copies its wrapped instance before the first write. Some messages nest
 * others: SRoomInfo holds Player entries and one SDrawAction, SWordSelect holds Word entries, and
 * SGameReview holds a list of Defined.Picture messages.
 */
package com.zenmelin.wolf.common.protocol;

/**
 * Outer container only: it holds no state, and every message class inside it is paired with an
 * OrBuilder interface that both the message and its Builder implement, so read-only code can
 * accept either one.
 */
public final class Draw {
  /**
   * Private and empty, so no Draw object can be created; the class exists only to group the nested
   * types.
   */
  private Draw() {}
  /**
   * Takes an extension registry and adds nothing to it, so calling it leaves the registry exactly
   * as it was.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Message with three optional fields: gameId (int64, field 1), act (int32, field 2) and roomNo
   * (string, field 3). Instances come from a Builder or from parsing; the frozen DEFAULT_INSTANCE
   * is both the shared empty value and the template that parsing and building start from.
   */
  public  static final class CDrawAction extends
      com.google.protobuf.GeneratedMessageLite<
          CDrawAction, CDrawAction.Builder> implements
      CDrawActionOrBuilder {
    /**
     * Only the string needs a start value: the primitive fields already begin at zero, while
     * roomNo_ would otherwise be null, so an unset roomNo reads back as an empty string rather
     * than null.
     */
    private CDrawAction() {
      roomNo_ = "";
    }
    /**
     * Presence mask for the optional fields: bit 0x1 marks gameId as set, 0x2 marks act and 0x4
     * marks roomNo. A field can hold its zero value and still count as set, and writeTo decides
     * what to emit from these bits, never by comparing a value with its default.
     */
    private int bitField0_;
    /**
     * Field number 1 with varint wire type 0 gives the tag 1 << 3 | 0 = 8 that MERGE_FROM_STREAM
     * matches below.
     */
    public static final int GAME_ID_FIELD_NUMBER = 1;
    private long gameId_;
    /**
     * True only after setGameId, a parse or a merge has set bit 0x1; getGameId returns 0 both for
     * an unset field and for an explicit 0, so this is the only way to tell them apart.
     */
    public boolean hasGameId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getGameId() {
      return gameId_;
    }
    /**
     * Private, reached only through Builder.setGameId, which copies the instance first so a
     * message already built is not changed. Any long is accepted, including negatives, which cost
     * ten varint bytes on the wire.
     */
    private void setGameId(long value) {
      bitField0_ |= 0x00000001;
      gameId_ = value;
    }

    /**
     * Field number 2 with varint wire type gives tag 2 << 3 = 16.
     */
    public static final int ACT_FIELD_NUMBER = 2;
    private int act_;
    public boolean hasAct() {
      // Checks bit 0x2; an explicit act of 0 still reports true here and is still written out.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getAct() {
      return act_;
    }
    /**
     * Sets presence bit 0x2 and stores the value; no range check, so any int, negative included,
     * is accepted.
     */
    private void setAct(int value) {
      bitField0_ |= 0x00000002;
      act_ = value;
    }

    /**
     * Field number 3 is a length-delimited string (wire type 2), so its tag is 3 << 3 | 2 = 26.
     */
    public static final int ROOM_NO_FIELD_NUMBER = 3;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      // Bit 0x4; an empty string passed to setRoomNo still sets it, so an empty roomNo can be
      // present and is then written as a zero-length string.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    /**
     * Rejects null with a NullPointerException before touching the mask, so a failed call leaves
     * both the bit and the old value unchanged.
     */
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      roomNo_ = value;
    }

    /**
     * Writes each set field in ascending field-number order, then the unknown fields kept from
     * parsing. Example: gameId 5 and act 3 set with roomNo unset produce the bytes 08 05 10 03 and
     * nothing for field 3.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, act_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Uses the getter rather than the field, which for this class returns the same string.
        output.writeString(3, getRoomNo());
      }
      // Unknown fields go last so tags this class does not recognise survive a parse-and-write
      // round trip.
      unknownFields.writeTo(output);
    }

    /**
     * Computes the encoded length once and caches it in memoizedSerializedSize, where -1 means not
     * yet computed. Example: gameId 1, act 2 and roomNo "ab" give 2 + 2 + (1 tag + 1 length + 2
     * bytes) = 8; a negative act alone costs 11, since a negative int32 is written as a ten-byte
     * varint.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached value on later calls; it stays correct because a built message's fields
      // are only changed on a builder's own copy.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, act_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getRoomNo());
      }
      // Unknown fields are counted too, because writeTo emits them after the known ones.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses one complete message from the bytes through the library, with DEFAULT_INSTANCE as the
     * template; malformed input raises InvalidProtocolBufferException instead of returning a
     * partial message.
     */
    public static Draw.CDrawAction parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Same as the ByteString overload, for a plain byte array.
     */
    public static Draw.CDrawAction parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Starts from the empty default instance; toBuilder reaches the NEW_BUILDER case of
     * dynamicMethod.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges prototype's set fields into a fresh builder, so the builder starts as a copy; fields
     * the prototype lacks stay unset.
     */
    public static Builder newBuilder(Draw.CDrawAction prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Draw.CDrawAction}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Draw.CDrawAction, Builder> implements
        Draw.CDrawActionOrBuilder {
      // Construct using Draw.CDrawAction.newBuilder()
      private Builder() {
        // The builder begins by wrapping DEFAULT_INSTANCE; the first setter's copyOnWrite replaces
        // it with a private mutable copy before any change is made.
        super(DEFAULT_INSTANCE);
      }

      /**
       * Reads go straight to the wrapped instance and need no copy, since nothing is changed.
       */
      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      /**
       * copyOnWrite must come first: without it the private setter could write into
       * DEFAULT_INSTANCE or into a message already returned by build().
       */
      public Builder setGameId(long value) {
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

      public boolean hasAct() {
        return instance.hasAct();
      }
      public int getAct() {
        return instance.getAct();
      }
      /**
       * Same copy-then-set order as setGameId; returns this so calls can be chained.
       */
      public Builder setAct(int value) {
        copyOnWrite();
        instance.setAct(value);
        return this;
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
      /**
       * A null value throws NullPointerException from the instance setter, after copyOnWrite has
       * already run, so the builder keeps its previous roomNo.
       */
      public Builder setRoomNo(java.lang.String value) {
        copyOnWrite();
        instance.setRoomNo(value);
        return this;
      }

    }
    /**
     * Single dispatch point through which the lite base class performs every per-type operation:
     * creating instances and builders, freezing, merging or comparing via VISIT, parsing, and
     * handing out the default instance and parser. Any operation not matched ends in
     * UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // Fresh, unfrozen instance used as the target for parsing and for builder copies.
        case NEW_MUTABLE_INSTANCE: {
          return new Draw.CDrawAction();
        }
        // No field here is required, so a non-null value (the default instance) is returned to
        // report the message as initialized.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Nothing to freeze: this message has no list fields, and its strings and primitives need
        // no extra step.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Walks every field with the visitor. When merging, this instance keeps its own value
        // unless other has the field set, in which case other's value is taken; other visitors,
        // such as an equality check, use the same presence and value pairs.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Draw.CDrawAction other = (Draw.CDrawAction) arg1;
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          act_ = visitor.visitInt(
              hasAct(), act_,
              other.hasAct(), other.act_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          // Presence bits are combined only for the merge visitor, so after a merge a field counts
          // as set if either side had it; any other visitor leaves the mask alone.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Decodes fields tag by tag into this instance until the input ends. A scalar field that
        // appears more than once is simply overwritten, so the last occurrence wins.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // readTag returns 0 when the input is exhausted, which case 0 turns into the end of
              // the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tags not matched below, including a known field number sent with an unexpected
                // wire type, are stored by parseUnknownField so writeTo can emit them again; a
                // false result, as for an end-group tag, stops the loop.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 as a varint; the bit is set before reading, so a read failure
                // still leaves gameId marked in the partial message.
                case 8: {
                  bitField0_ |= 0x00000001;
                  gameId_ = input.readInt64();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  act_ = input.readInt32();
                  break;
                }
                case 26: {
                  // The string is read before the bit is set, so if readString throws, the partial
                  // message does not claim a roomNo.
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  roomNo_ = s;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so parse errors are wrapped in
              // RuntimeException; setUnfinishedMessage attaches whatever had been decoded so far.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // Plain I/O failures are first turned into InvalidProtocolBufferException so callers
              // see one exception type, again carrying the partial message.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // After the parse loop, control falls through into this case, which is why fallthrough
        // warnings are suppressed, and the default instance is returned.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Creates the parser lazily with double-checked locking: the volatile PARSER is read
        // without a lock, then checked again while holding the class lock so only one parser is
        // ever created.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Draw.CDrawAction.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CDrawAction>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Shared empty message with every field unset; the static block freezes it. It is the template
     * for parsing and building and the value getDefaultInstance returns.
     */
    private static final Draw.CDrawAction DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CDrawAction();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Draw.CDrawAction getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile so a thread that reads a non-null value also sees the fully constructed parser.
     */
    private static volatile com.google.protobuf.Parser<CDrawAction> PARSER;

    /**
     * Goes through getParserForType, which ends in the GET_PARSER case and so shares the one
     * lazily created parser.
     */
    public static com.google.protobuf.Parser<CDrawAction> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of CDrawAction shared by the message and its Builder.
   */
  public interface CDrawActionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    /**
     * Returns 0 when the field is unset; use hasGameId to tell that apart from a real 0.
     */
    long getGameId();

    boolean hasAct();
    int getAct();

    boolean hasRoomNo();
    /**
     * Never null: an unset roomNo reads as the empty string set in the constructor.
     */
    java.lang.String getRoomNo();

  }
  /**
   * Message with two optional numeric fields: gameId (int64, field 1) and number (int32, field 2).
   * With no string or list fields, its default instance needs no set-up beyond zeroed primitives.
   */
  public  static final class CDrawPraise extends
      com.google.protobuf.GeneratedMessageLite<
          CDrawPraise, CDrawPraise.Builder> implements
      CDrawPraiseOrBuilder {
    /**
     * Empty because both fields are primitives that already start at 0 and need no start value.
     */
    private CDrawPraise() {
    }
    /**
     * Bit 0x1 marks gameId as set and 0x2 marks number; only these two bits are ever used.
     */
    private int bitField0_;
    /**
     * Field 1 as a varint gives the tag 8 handled in MERGE_FROM_STREAM.
     */
    public static final int GAME_ID_FIELD_NUMBER = 1;
    private long gameId_;
    public boolean hasGameId() {
      // True only once bit 0x1 is set; getGameId returns 0 whether unset or explicitly zero.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getGameId() {
      return gameId_;
    }
    /**
     * Private; callers go through Builder.setGameId, which copies the instance before this runs.
     */
    private void setGameId(long value) {
      bitField0_ |= 0x00000001;
      gameId_ = value;
    }

    /**
     * Field 2 as a varint gives tag 16.
     */
    public static final int NUMBER_FIELD_NUMBER = 2;
    private int number_;
    public boolean hasNumber() {
      // Bit 0x2, set by setNumber, parsing or merging.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getNumber() {
      return number_;
    }
    /**
     * Any int is accepted; a negative value costs ten bytes on the wire, so eleven with its tag.
     */
    private void setNumber(int value) {
      bitField0_ |= 0x00000002;
      number_ = value;
    }

    /**
     * Emits gameId then number, each only if its bit is set, followed by unknown fields. Example:
     * only number 7 set gives the two bytes 10 07.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, number_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Caches the total after the first call. Example: gameId 300 and number 1 give (1 tag + 2
     * varint) + (1 + 1) = 5 bytes, since 300 needs two varint bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // The cached size is reused; it stays valid because the fields of a built message are not
      // changed afterwards.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, number_);
      }
      // Adds the bytes of unknown fields kept from parsing, which writeTo also emits.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a complete CDrawPraise through the library; bad input raises
     * InvalidProtocolBufferException.
     */
    public static Draw.CDrawPraise parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array variant of the same parse.
     */
    public static Draw.CDrawPraise parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Fresh builder wrapping the empty default instance.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder pre-filled with the prototype's set fields through a merge into the empty instance.
     */
    public static Builder newBuilder(Draw.CDrawPraise prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Draw.CDrawPraise}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Draw.CDrawPraise, Builder> implements
        Draw.CDrawPraiseOrBuilder {
      // Construct using Draw.CDrawPraise.newBuilder()
      private Builder() {
        // Starts on DEFAULT_INSTANCE; the first setter swaps in a private copy through
        // copyOnWrite.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      /**
       * Copy before writing, so DEFAULT_INSTANCE and earlier build() results keep their values.
       */
      public Builder setGameId(long value) {
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

      public boolean hasNumber() {
        return instance.hasNumber();
      }
      public int getNumber() {
        return instance.getNumber();
      }
      /**
       * Same copy-then-set pattern; returns this for chaining.
       */
      public Builder setNumber(int value) {
        copyOnWrite();
        instance.setNumber(value);
        return this;
      }

    }
    /**
     * Dispatch for the lite base class: creation, freezing, merging or comparing, parsing and
     * parser access for CDrawPraise. Unmatched operations throw UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // New mutable instance for parsing into or for a builder to copy.
        case NEW_MUTABLE_INSTANCE: {
          return new Draw.CDrawPraise();
        }
        // No required fields, so a non-null answer marks the message as initialized.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // No lists to freeze, so this step does nothing.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Pairs each field of this and other with its presence flag; when merging, other's value
        // replaces this one only where other has the field set.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Draw.CDrawPraise other = (Draw.CDrawPraise) arg1;
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          number_ = visitor.visitInt(
              hasNumber(), number_,
              other.hasNumber(), other.number_);
          // Only a merge copies other's presence bits into this mask; comparisons leave it
          // unchanged.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads fields until readTag returns 0; repeated scalar tags overwrite, so the last value
        // in the input is kept.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unrecognised tags are saved as unknown fields for writeTo; a false return from
                // parseUnknownField ends parsing.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8: field 1, read as a signed 64-bit varint.
                case 8: {
                  bitField0_ |= 0x00000001;
                  gameId_ = input.readInt64();
                  break;
                }
                // Tag 16: field 2, read as a 32-bit varint.
                case 16: {
                  bitField0_ |= 0x00000002;
                  number_ = input.readInt32();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Wrapped because dynamicMethod cannot throw checked exceptions; the partial message
              // travels with the exception.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // I/O errors become InvalidProtocolBufferException first, so callers handle a single
              // exception type.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Reached directly, or by falling through after parsing, and returns the shared default
        // instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Double-checked lazy creation: an unlocked volatile read, then a second check under the
        // class lock so two threads cannot each install a parser.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Draw.CDrawPraise.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CDrawPraise>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Frozen empty instance used as the template for builders and parsing.
     */
    private static final Draw.CDrawPraise DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CDrawPraise();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Draw.CDrawPraise getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Lazily filled in by GET_PARSER; volatile so the unlocked first check sees a fully built
     * parser.
     */
    private static volatile com.google.protobuf.Parser<CDrawPraise> PARSER;

    /**
     * Returns the one parser created in GET_PARSER via getParserForType.
     */
    public static com.google.protobuf.Parser<CDrawPraise> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of CDrawPraise implemented by both the message and its Builder.
   */
  public interface CDrawPraiseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    boolean hasNumber();
    /**
     * Returns 0 when unset; hasNumber distinguishes that from an explicit 0.
     */
    int getNumber();

  }
  /**
   * Message with two optional fields: gameId (int64, field 1) and roomNo (string, field 2).
   */
  public  static final class CGameReview extends
      com.google.protobuf.GeneratedMessageLite<
          CGameReview, CGameReview.Builder> implements
      CGameReviewOrBuilder {
    /**
     * The string starts empty rather than null, so getRoomNo never returns null even before it is
     * set.
     */
    private CGameReview() {
      roomNo_ = "";
    }
    /**
     * Bit 0x1 marks gameId as set and 0x2 marks roomNo.
     */
    private int bitField0_;
    /**
     * Field 1 varint tag is 8.
     */
    public static final int GAME_ID_FIELD_NUMBER = 1;
    private long gameId_;
    public boolean hasGameId() {
      // Only a set bit 0x1 makes this true; the getter cannot tell unset from zero.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getGameId() {
      return gameId_;
    }
    /**
     * Private setter reached through the Builder after its copyOnWrite.
     */
    private void setGameId(long value) {
      bitField0_ |= 0x00000001;
      gameId_ = value;
    }

    /**
     * Field 2 is length-delimited, so its tag is 2 << 3 | 2 = 18.
     */
    public static final int ROOM_NO_FIELD_NUMBER = 2;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      // Bit 0x2; an explicitly set empty string still counts as present and is written with length
      // 0.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    /**
     * Null is refused with NullPointerException before the mask changes, so a failed call keeps
     * the old state.
     */
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      roomNo_ = value;
    }

    /**
     * Writes gameId then roomNo if set, then unknown fields. Example: roomNo "x" alone gives 12 01
     * 78 (tag, length 1, one byte).
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getRoomNo());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached total of the encoded length. Example: gameId 1 and roomNo "room" give 2 + (1 tag + 1
     * length + 4) = 8 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Reuses the cached value; correct as long as the fields of a built message stay unchanged.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getRoomNo());
      }
      // Unknown fields add their own length, matching what writeTo emits.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a whole CGameReview with DEFAULT_INSTANCE as template; malformed bytes raise
     * InvalidProtocolBufferException.
     */
    public static Draw.CGameReview parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same parse.
     */
    public static Draw.CGameReview parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Builder starting from the empty default.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder starting as a copy of the prototype's set fields.
     */
    public static Builder newBuilder(Draw.CGameReview prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Draw.CGameReview}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Draw.CGameReview, Builder> implements
        Draw.CGameReviewOrBuilder {
      // Construct using Draw.CGameReview.newBuilder()
      private Builder() {
        // Wraps DEFAULT_INSTANCE until the first setter triggers copyOnWrite.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      /**
       * The copy happens before the write, so earlier build() results keep their gameId.
       */
      public Builder setGameId(long value) {
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
      /**
       * Null throws from the instance setter after the copy; the builder's previous roomNo stays
       * in place.
       */
      public Builder setRoomNo(java.lang.String value) {
        copyOnWrite();
        instance.setRoomNo(value);
        return this;
      }

    }
    /**
     * Dispatch for CGameReview's lite operations; anything unmatched throws
     * UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // Mutable instance used by parsing and builder copies.
        case NEW_MUTABLE_INSTANCE: {
          return new Draw.CGameReview();
        }
        // Without required fields, a non-null result reports the message as initialized.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // No lists, so freezing needs no work.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merge keeps this value unless other has the field set; other visitors compare the same
        // pairs.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Draw.CGameReview other = (Draw.CGameReview) arg1;
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          // Presence bits are merged with OR only for the merge visitor.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Tag loop filling this instance; input ends when readTag yields 0.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unknown tags, or field numbers arriving with the wrong wire type, are kept for
                // re-emission; a false return stops the loop.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8: gameId as a 64-bit varint.
                case 8: {
                  bitField0_ |= 0x00000001;
                  gameId_ = input.readInt64();
                  break;
                }
                // Tag 18: roomNo; the bit is set only after the string has been read successfully.
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  roomNo_ = s;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse errors are wrapped to pass through dynamicMethod and carry the partial
              // message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // I/O errors are converted to InvalidProtocolBufferException with the partial
              // message attached.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Returns the shared default; also the landing point after the parse loop falls through.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Single parser created on first request using an unlocked check followed by a locked
        // recheck.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Draw.CGameReview.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CGameReview>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Frozen empty template instance shared by all builders and parses of this type.
     */
    private static final Draw.CGameReview DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CGameReview();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Draw.CGameReview getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Holds the lazily created parser; volatile for the unlocked read in GET_PARSER.
     */
    private static volatile com.google.protobuf.Parser<CGameReview> PARSER;

    /**
     * Parser access through getParserForType, ending in GET_PARSER.
     */
    public static com.google.protobuf.Parser<CGameReview> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only accessors of CGameReview shared with its Builder.
   */
  public interface CGameReviewOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    boolean hasRoomNo();
    /**
     * Returns "" when unset, never null.
     */
    java.lang.String getRoomNo();

  }
  /**
   * Message with two optional fields: gameId (int64, field 1) and voteType (int32, field 2).
   */
  public  static final class CVoteEnd extends
      com.google.protobuf.GeneratedMessageLite<
          CVoteEnd, CVoteEnd.Builder> implements
      CVoteEndOrBuilder {
    /**
     * Empty: both fields are primitives starting at 0.
     */
    private CVoteEnd() {
    }
    /**
     * Bit 0x1 marks gameId as set, 0x2 marks voteType.
     */
    private int bitField0_;
    /**
     * Field 1 with varint wire type, tag 8.
     */
    public static final int GAME_ID_FIELD_NUMBER = 1;
    private long gameId_;
    public boolean hasGameId() {
      // True only if bit 0x1 is set; a zero gameId alone does not make it true.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getGameId() {
      return gameId_;
    }
    /**
     * Reached through the Builder, which copies before calling this.
     */
    private void setGameId(long value) {
      bitField0_ |= 0x00000001;
      gameId_ = value;
    }

    /**
     * Field 2 as a varint gives tag 16.
     */
    public static final int VOTE_TYPE_FIELD_NUMBER = 2;
    private int voteType_;
    public boolean hasVoteType() {
      // Bit 0x2; an explicit voteType of 0 is still present and is written out.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getVoteType() {
      return voteType_;
    }
    /**
     * Stores any int without a range check; negatives take ten bytes on the wire.
     */
    private void setVoteType(int value) {
      bitField0_ |= 0x00000002;
      voteType_ = value;
    }

    /**
     * Writes set fields in field order, then unknown fields. Example: gameId 2 and voteType 1 give
     * 08 02 10 01.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, voteType_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached encoded length. Example: gameId 2 and voteType 1 give 2 + 2 = 4 bytes; voteType -1
     * alone gives 1 + 10 = 11.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Early return of the cached size after the first computation.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, voteType_);
      }
      // Includes unknown fields so the size matches writeTo's output.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Library parse of one CVoteEnd from a ByteString; malformed data raises
     * InvalidProtocolBufferException.
     */
    public static Draw.CVoteEnd parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same parse.
     */
    public static Draw.CVoteEnd parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Empty builder over the default instance.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder copying the prototype's set fields.
     */
    public static Builder newBuilder(Draw.CVoteEnd prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Draw.CVoteEnd}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Draw.CVoteEnd, Builder> implements
        Draw.CVoteEndOrBuilder {
      // Construct using Draw.CVoteEnd.newBuilder()
      private Builder() {
        // Starts wrapping the default instance; copyOnWrite makes a private copy on the first set.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      /**
       * Copy first, then set, so no shared instance is changed.
       */
      public Builder setGameId(long value) {
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

      public boolean hasVoteType() {
        return instance.hasVoteType();
      }
      public int getVoteType() {
        return instance.getVoteType();
      }
      /**
       * Same pattern for voteType; returns this for chaining.
       */
      public Builder setVoteType(int value) {
        copyOnWrite();
        instance.setVoteType(value);
        return this;
      }

    }
    /**
     * Dispatch for CVoteEnd's lite operations; unknown operations throw
     * UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // New mutable target for parses and builder copies.
        case NEW_MUTABLE_INSTANCE: {
          return new Draw.CVoteEnd();
        }
        // Reported as initialized through a non-null return; no field is required.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // No lists, so freezing does nothing.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merge takes other's value for each field other has set and keeps this one otherwise.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Draw.CVoteEnd other = (Draw.CVoteEnd) arg1;
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          voteType_ = visitor.visitInt(
              hasVoteType(), voteType_,
              other.hasVoteType(), other.voteType_);
          // OR the presence bits only when merging; other visitors leave them alone.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads tags until the end of input, overwriting on repeats so the last occurrence wins.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unknown tags are preserved for writeTo; a false return ends the loop.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8: gameId, signed 64-bit varint.
                case 8: {
                  bitField0_ |= 0x00000001;
                  gameId_ = input.readInt64();
                  break;
                }
                // Tag 16: voteType, 32-bit varint.
                case 16: {
                  bitField0_ |= 0x00000002;
                  voteType_ = input.readInt32();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Wrapped because dynamicMethod has no throws clause; the partial message is
              // attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // Converts I/O failure into InvalidProtocolBufferException carrying the partial
              // message.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Default instance, also returned when the parse case falls through.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Lazy parser creation guarded by an unlocked check and a locked recheck, so only one
        // parser exists.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Draw.CVoteEnd.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CVoteEnd>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Frozen empty template for this type.
     */
    private static final Draw.CVoteEnd DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CVoteEnd();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Draw.CVoteEnd getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile holder of the parser created in GET_PARSER.
     */
    private static volatile com.google.protobuf.Parser<CVoteEnd> PARSER;

    /**
     * Parser obtained through getParserForType, which hits GET_PARSER.
     */
    public static com.google.protobuf.Parser<CVoteEnd> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only accessors for CVoteEnd implemented by both message and Builder.
   */
  public interface CVoteEndOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    boolean hasVoteType();
    int getVoteType();

  }
  /**
   * Message with two optional fields: select (int32, field 1) and gameId (int64, field 2). Unlike
   * most messages here, gameId is field 2, so its tag is 16 and its presence bit 0x2.
   */
  public  static final class CWordSelect extends
      com.google.protobuf.GeneratedMessageLite<
          CWordSelect, CWordSelect.Builder> implements
      CWordSelectOrBuilder {
    /**
     * Empty: both fields are primitives that start at 0.
     */
    private CWordSelect() {
    }
    /**
     * Bit 0x1 marks select as set, 0x2 marks gameId.
     */
    private int bitField0_;
    /**
     * Field 1 as a varint gives tag 8.
     */
    public static final int SELECT_FIELD_NUMBER = 1;
    private int select_;
    public boolean hasSelect() {
      // Only bit 0x1 tells whether select was set; getSelect returns 0 either way.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getSelect() {
      return select_;
    }
    /**
     * Stores any int; the Builder copies the instance before this private setter runs.
     */
    private void setSelect(int value) {
      bitField0_ |= 0x00000001;
      select_ = value;
    }

    /**
     * Field 2 with varint wire type gives tag 16.
     */
    public static final int GAME_ID_FIELD_NUMBER = 2;
    private long gameId_;
    public boolean hasGameId() {
      // Bit 0x2, not 0x1: bits follow field order within this message.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getGameId() {
      return gameId_;
    }
    /**
     * Sets bit 0x2 and stores the long; called via Builder.setGameId.
     */
    private void setGameId(long value) {
      bitField0_ |= 0x00000002;
      gameId_ = value;
    }

    /**
     * select is written before gameId because field numbers are emitted in ascending order.
     * Example: select 1 and gameId 9 give 08 01 10 09.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, select_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, gameId_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached size. Example: select 1 and gameId 9 give 2 + 2 = 4 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Reuses the cached size computed earlier.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, select_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, gameId_);
      }
      // Adds unknown fields, which writeTo also emits.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Library parse of one CWordSelect; malformed input raises InvalidProtocolBufferException.
     */
    public static Draw.CWordSelect parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same parse.
     */
    public static Draw.CWordSelect parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Empty builder based on the default instance.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder pre-filled by merging the prototype's set fields.
     */
    public static Builder newBuilder(Draw.CWordSelect prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Draw.CWordSelect}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Draw.CWordSelect, Builder> implements
        Draw.CWordSelectOrBuilder {
      // Construct using Draw.CWordSelect.newBuilder()
      private Builder() {
        // Wraps the default instance until copyOnWrite replaces it.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasSelect() {
        return instance.hasSelect();
      }
      public int getSelect() {
        return instance.getSelect();
      }
      /**
       * Copy before writing so built messages keep their select value.
       */
      public Builder setSelect(int value) {
        copyOnWrite();
        instance.setSelect(value);
        return this;
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      /**
       * Same copy-then-set order for gameId.
       */
      public Builder setGameId(long value) {
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

    }
    /**
     * Dispatch for CWordSelect's lite operations; unmatched operations throw
     * UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // Mutable instance for parsing or copying.
        case NEW_MUTABLE_INSTANCE: {
          return new Draw.CWordSelect();
        }
        // Non-null return marks the message as initialized; there are no required fields.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Nothing to freeze without list fields.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merges select then gameId, taking other's value where other has it set.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Draw.CWordSelect other = (Draw.CWordSelect) arg1;
          select_ = visitor.visitInt(
              hasSelect(), select_,
              other.hasSelect(), other.select_);
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          // Presence bits combine only for merges.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Decodes tags into this instance until the end marker 0.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unknown or mismatched tags go to unknownFields; a false return stops the loop.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is select, a 32-bit varint.
                case 8: {
                  bitField0_ |= 0x00000001;
                  select_ = input.readInt32();
                  break;
                }
                // Tag 16 is gameId, a 64-bit varint.
                case 16: {
                  bitField0_ |= 0x00000002;
                  gameId_ = input.readInt64();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Wrapped to cross dynamicMethod's signature with the partial message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // I/O failures become InvalidProtocolBufferException with the partial message.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Default instance, also reached by fallthrough after parsing.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // One lazily made parser, checked without a lock and then again under the class lock.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Draw.CWordSelect.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CWordSelect>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Frozen empty instance used as the template.
     */
    private static final Draw.CWordSelect DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CWordSelect();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Draw.CWordSelect getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile parser reference filled by GET_PARSER.
     */
    private static volatile com.google.protobuf.Parser<CWordSelect> PARSER;

    /**
     * Delegates to getParserForType, ending in GET_PARSER.
     */
    public static com.google.protobuf.Parser<CWordSelect> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only interface for CWordSelect and its Builder.
   */
  public interface CWordSelectOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasSelect();
    int getSelect();

    boolean hasGameId();
    long getGameId();

  }
  /**
   * Message with ten optional fields: playNum (int32, 1), gameId (int64, 2), cmd (Defined.PenCmd
   * enum, 3), color (int32, 4), penMode (int32, 5), pointX and pointY (float, 6 and 7), finger
   * (Defined.FingerStatus enum, 8) and canvasW and canvasH (int32, 9 and 10). The enums are stored
   * as raw ints and converted in the getters.
   */
  public  static final class DrawPaint extends
      com.google.protobuf.GeneratedMessageLite<
          DrawPaint, DrawPaint.Builder> implements
      DrawPaintOrBuilder {
    /**
     * Sets the two enum fields explicitly to 0, the same value the int fields already start with.
     */
    private DrawPaint() {
      cmd_ = 0;
      finger_ = 0;
    }
    /**
     * One bit per field in field order: 0x1 playNum up to 0x200 canvasH, using ten of the 32 bits.
     */
    private int bitField0_;
    /**
     * Field 1 as a varint gives tag 8.
     */
    public static final int PLAY_NUM_FIELD_NUMBER = 1;
    private int playNum_;
    public boolean hasPlayNum() {
      // Bit 0x1; getPlayNum returns 0 when unset.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getPlayNum() {
      return playNum_;
    }
    /**
     * Private setter used through Builder.setPlayNum after copyOnWrite.
     */
    private void setPlayNum(int value) {
      bitField0_ |= 0x00000001;
      playNum_ = value;
    }

    /**
     * Field 2 as a varint gives tag 16.
     */
    public static final int GAME_ID_FIELD_NUMBER = 2;
    private long gameId_;
    public boolean hasGameId() {
      // Bit 0x2 reports whether gameId was set.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getGameId() {
      return gameId_;
    }
    /**
     * Sets bit 0x2 and stores the long.
     */
    private void setGameId(long value) {
      bitField0_ |= 0x00000002;
      gameId_ = value;
    }

    /**
     * Field 3, an enum sent as a varint, so its tag is 24.
     */
    public static final int CMD_FIELD_NUMBER = 3;
    private int cmd_;
    public boolean hasCmd() {
      // Bit 0x4; it stays clear when a parsed number is not a known PenCmd, since that value goes
      // to unknown fields.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Converts the stored number with forNumber; a number with no matching constant yields null
     * and is reported as PEN instead of null.
     */
    public Defined.PenCmd getCmd() {
      Defined.PenCmd result = Defined.PenCmd.forNumber(cmd_);
      return result == null ? Defined.PenCmd.PEN : result;
    }
    /**
     * Null is refused; otherwise the enum's number is stored, so the field always holds a value
     * that maps back to a constant.
     */
    private void setCmd(Defined.PenCmd value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      cmd_ = value.getNumber();
    }

    /**
     * Field 4 as a varint gives tag 32.
     */
    public static final int COLOR_FIELD_NUMBER = 4;
    private int color_;
    public boolean hasColor() {
      // Bit 0x8 reports whether color was set.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getColor() {
      return color_;
    }
    /**
     * Stores any int; a negative color costs ten bytes on the wire.
     */
    private void setColor(int value) {
      bitField0_ |= 0x00000008;
      color_ = value;
    }

    /**
     * Field 5 as a varint gives tag 40.
     */
    public static final int PEN_MODE_FIELD_NUMBER = 5;
    private int penMode_;
    public boolean hasPenMode() {
      // Bit 0x10 reports whether penMode was set.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getPenMode() {
      return penMode_;
    }
    /**
     * Sets bit 0x10 and stores the value.
     */
    private void setPenMode(int value) {
      bitField0_ |= 0x00000010;
      penMode_ = value;
    }

    /**
     * Field 6 is a 32-bit fixed value (wire type 5), so its tag is 6 << 3 | 5 = 53.
     */
    public static final int POINT_X_FIELD_NUMBER = 6;
    private float pointX_;
    public boolean hasPointX() {
      // Bit 0x20; a set pointX of 0.0 still reports true here.
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public float getPointX() {
      return pointX_;
    }
    /**
     * Any float, including NaN, is stored and written as four bytes.
     */
    private void setPointX(float value) {
      bitField0_ |= 0x00000020;
      pointX_ = value;
    }

    /**
     * Field 7 as fixed32 gives tag 7 << 3 | 5 = 61.
     */
    public static final int POINT_Y_FIELD_NUMBER = 7;
    private float pointY_;
    public boolean hasPointY() {
      // Bit 0x40 reports whether pointY was set.
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public float getPointY() {
      return pointY_;
    }
    /**
     * Sets bit 0x40 and stores the float.
     */
    private void setPointY(float value) {
      bitField0_ |= 0x00000040;
      pointY_ = value;
    }

    /**
     * Field 8, an enum varint, tag 64.
     */
    public static final int FINGER_FIELD_NUMBER = 8;
    private int finger_;
    public boolean hasFinger() {
      // Bit 0x80; stays clear when a parsed number has no FingerStatus constant.
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * Maps the stored number through forNumber and falls back to START when no constant matches.
     */
    public Defined.FingerStatus getFinger() {
      Defined.FingerStatus result = Defined.FingerStatus.forNumber(finger_);
      return result == null ? Defined.FingerStatus.START : result;
    }
    /**
     * Null throws NullPointerException; otherwise the constant's number is stored and bit 0x80
     * set.
     */
    private void setFinger(Defined.FingerStatus value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000080;
      finger_ = value.getNumber();
    }

    /**
     * Field 9 as a varint gives tag 72.
     */
    public static final int CANVAS_W_FIELD_NUMBER = 9;
    private int canvasW_;
    public boolean hasCanvasW() {
      // Bit 0x100 reports whether canvasW was set.
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public int getCanvasW() {
      return canvasW_;
    }
    /**
     * Sets bit 0x100 and stores the width.
     */
    private void setCanvasW(int value) {
      bitField0_ |= 0x00000100;
      canvasW_ = value;
    }

    /**
     * Field 10 as a varint gives tag 80, which still fits in one byte.
     */
    public static final int CANVAS_H_FIELD_NUMBER = 10;
    private int canvasH_;
    public boolean hasCanvasH() {
      // Bit 0x200 reports whether canvasH was set.
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public int getCanvasH() {
      return canvasH_;
    }
    /**
     * Sets bit 0x200 and stores the height.
     */
    private void setCanvasH(int value) {
      bitField0_ |= 0x00000200;
      canvasH_ = value;
    }

    /**
     * Emits set fields from 1 to 10, then unknown fields. Enums are written from their stored ints
     * and floats as four little-endian bytes after their tag.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, playNum_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, gameId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Writes the raw int, which setCmd and parsing only ever fill with a known PenCmd number.
        output.writeEnum(3, cmd_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, color_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, penMode_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        // Fixed four bytes regardless of value, unlike the varint fields.
        output.writeFloat(6, pointX_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeFloat(7, pointY_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeEnum(8, finger_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt32(9, canvasW_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeInt32(10, canvasH_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Caches the total length. Example: playNum 1, pointX 1.5 and canvasW 720 give (1 + 1) + (1 +
     * 4) + (1 + 2) = 10 bytes, since 720 needs two varint bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached size; recomputed only for an instance that has never been sized.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, playNum_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, gameId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Enum size follows the int32 varint rule for the stored number.
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, cmd_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, color_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, penMode_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        // A float always costs 1 tag byte plus 4 value bytes, 5 in all.
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(6, pointX_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(7, pointY_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(8, finger_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(9, canvasW_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(10, canvasH_);
      }
      // Unknown fields, including enum numbers that did not match a constant, add to the size.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Library parse of one DrawPaint; malformed input raises InvalidProtocolBufferException.
     */
    public static Draw.DrawPaint parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same parse.
     */
    public static Draw.DrawPaint parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Builder over the empty default instance.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder copying every set field of the prototype.
     */
    public static Builder newBuilder(Draw.DrawPaint prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Draw.DrawPaint}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Draw.DrawPaint, Builder> implements
        Draw.DrawPaintOrBuilder {
      // Construct using Draw.DrawPaint.newBuilder()
      private Builder() {
        // Starts on DEFAULT_INSTANCE; the first setter makes a private copy.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasPlayNum() {
        return instance.hasPlayNum();
      }
      public int getPlayNum() {
        return instance.getPlayNum();
      }
      /**
       * Copy then set; returns this for chaining.
       */
      public Builder setPlayNum(int value) {
        copyOnWrite();
        instance.setPlayNum(value);
        return this;
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      public Builder setGameId(long value) {
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

      public boolean hasCmd() {
        return instance.hasCmd();
      }
      /**
       * Shows the same PEN fallback as the message getter for an unmatched stored number.
       */
      public Defined.PenCmd getCmd() {
        return instance.getCmd();
      }
      /**
       * A null PenCmd throws after the copy, leaving the builder's cmd as it was.
       */
      public Builder setCmd(Defined.PenCmd value) {
        copyOnWrite();
        instance.setCmd(value);
        return this;
      }

      public boolean hasColor() {
        return instance.hasColor();
      }
      public int getColor() {
        return instance.getColor();
      }
      public Builder setColor(int value) {
        copyOnWrite();
        instance.setColor(value);
        return this;
      }

      public boolean hasPenMode() {
        return instance.hasPenMode();
      }
      public int getPenMode() {
        return instance.getPenMode();
      }
      public Builder setPenMode(int value) {
        copyOnWrite();
        instance.setPenMode(value);
        return this;
      }

      public boolean hasPointX() {
        return instance.hasPointX();
      }
      public float getPointX() {
        return instance.getPointX();
      }
      /**
       * Copies before storing so earlier build() results keep their pointX.
       */
      public Builder setPointX(float value) {
        copyOnWrite();
        instance.setPointX(value);
        return this;
      }

      public boolean hasPointY() {
        return instance.hasPointY();
      }
      public float getPointY() {
        return instance.getPointY();
      }
      public Builder setPointY(float value) {
        copyOnWrite();
        instance.setPointY(value);
        return this;
      }

      public boolean hasFinger() {
        return instance.hasFinger();
      }
      public Defined.FingerStatus getFinger() {
        return instance.getFinger();
      }
      /**
       * A null FingerStatus throws from the instance setter; the builder keeps its old finger
       * value.
       */
      public Builder setFinger(Defined.FingerStatus value) {
        copyOnWrite();
        instance.setFinger(value);
        return this;
      }

      public boolean hasCanvasW() {
        return instance.hasCanvasW();
      }
      public int getCanvasW() {
        return instance.getCanvasW();
      }
      public Builder setCanvasW(int value) {
        copyOnWrite();
        instance.setCanvasW(value);
        return this;
      }

      public boolean hasCanvasH() {
        return instance.hasCanvasH();
      }
      public int getCanvasH() {
        return instance.getCanvasH();
      }
      public Builder setCanvasH(int value) {
        copyOnWrite();
        instance.setCanvasH(value);
        return this;
      }

    }
    /**
     * Dispatch for DrawPaint's lite operations; unmatched operations throw
     * UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // Mutable instance for parsing or copying.
        case NEW_MUTABLE_INSTANCE: {
          return new Draw.DrawPaint();
        }
        // No required fields, so non-null means initialized.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // No list fields, so freezing has nothing to do.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merges all ten fields: where other has a field set, its value replaces this one. The
        // enums are merged as plain ints, together with their presence bits.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Draw.DrawPaint other = (Draw.DrawPaint) arg1;
          playNum_ = visitor.visitInt(
              hasPlayNum(), playNum_,
              other.hasPlayNum(), other.playNum_);
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          cmd_ = visitor.visitInt(
              hasCmd(), cmd_,
              other.hasCmd(), other.cmd_);
          color_ = visitor.visitInt(
              hasColor(), color_,
              other.hasColor(), other.color_);
          penMode_ = visitor.visitInt(
              hasPenMode(), penMode_,
              other.hasPenMode(), other.penMode_);
          pointX_ = visitor.visitFloat(
              hasPointX(), pointX_,
              other.hasPointX(), other.pointX_);
          pointY_ = visitor.visitFloat(
              hasPointY(), pointY_,
              other.hasPointY(), other.pointY_);
          finger_ = visitor.visitInt(
              hasFinger(), finger_,
              other.hasFinger(), other.finger_);
          canvasW_ = visitor.visitInt(
              hasCanvasW(), canvasW_,
              other.hasCanvasW(), other.canvasW_);
          canvasH_ = visitor.visitInt(
              hasCanvasH(), canvasH_,
              other.hasCanvasH(), other.canvasH_);
          // Presence bits combine only for the merge visitor.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads tags until the end marker; repeated scalar fields keep the last value read.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unknown tags and wire-type mismatches are kept for writeTo; a false return stops
                // parsing.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8: playNum as a 32-bit varint.
                case 8: {
                  bitField0_ |= 0x00000001;
                  playNum_ = input.readInt32();
                  break;
                }
                // Tag 16: gameId as a 64-bit varint.
                case 16: {
                  bitField0_ |= 0x00000002;
                  gameId_ = input.readInt64();
                  break;
                }
                // Tag 24: cmd. A number with no PenCmd constant is not stored in cmd_; it goes
                // into unknown fields under field 3, so hasCmd stays false yet writeTo still emits
                // the number.
                case 24: {
                  int rawValue = input.readEnum();
                  Defined.PenCmd value = Defined.PenCmd.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(3, rawValue);
                  } else {
                    bitField0_ |= 0x00000004;
                    cmd_ = rawValue;
                  }
                  break;
                }
                // Tag 32: color.
                case 32: {
                  bitField0_ |= 0x00000008;
                  color_ = input.readInt32();
                  break;
                }
                // Tag 40: penMode.
                case 40: {
                  bitField0_ |= 0x00000010;
                  penMode_ = input.readInt32();
                  break;
                }
                // Tag 53: pointX as four fixed bytes.
                case 53: {
                  bitField0_ |= 0x00000020;
                  pointX_ = input.readFloat();
                  break;
                }
                // Tag 61: pointY as four fixed bytes.
                case 61: {
                  bitField0_ |= 0x00000040;
                  pointY_ = input.readFloat();
                  break;
                }
                // Tag 64: finger; unmatched numbers go to unknown fields under field 8 instead of
                // finger_, leaving hasFinger false.
                case 64: {
                  int rawValue = input.readEnum();
                  Defined.FingerStatus value = Defined.FingerStatus.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(8, rawValue);
                  } else {
                    bitField0_ |= 0x00000080;
                    finger_ = rawValue;
                  }
                  break;
                }
                // Tag 72: canvasW.
                case 72: {
                  bitField0_ |= 0x00000100;
                  canvasW_ = input.readInt32();
                  break;
                }
                // Tag 80: canvasH.
                case 80: {
                  bitField0_ |= 0x00000200;
                  canvasH_ = input.readInt32();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Wrapped because dynamicMethod declares no checked exceptions; carries the partial
              // message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // I/O errors are turned into InvalidProtocolBufferException with the partial
              // message.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Default instance, also reached by fallthrough from the parse case.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Creates the parser once, with an unlocked check and a locked recheck.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Draw.DrawPaint.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<DrawPaint>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Frozen empty template; getCmd on it yields PEN and getFinger yields START through the
     * fallbacks.
     */
    private static final Draw.DrawPaint DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new DrawPaint();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Draw.DrawPaint getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile parser reference for the unlocked check.
     */
    private static volatile com.google.protobuf.Parser<DrawPaint> PARSER;

    /**
     * Delegates to getParserForType and so to GET_PARSER.
     */
    public static com.google.protobuf.Parser<DrawPaint> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only DrawPaint accessors shared with its Builder.
   */
  public interface DrawPaintOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasPlayNum();
    int getPlayNum();

    boolean hasGameId();
    long getGameId();

    boolean hasCmd();
    /**
     * Never null: an unmatched stored number maps to PEN.
     */
    Defined.PenCmd getCmd();

    boolean hasColor();
    int getColor();

    boolean hasPenMode();
    int getPenMode();

    boolean hasPointX();
    float getPointX();

    boolean hasPointY();
    float getPointY();

    boolean hasFinger();
    /**
     * Never null: an unmatched stored number maps to START.
     */
    Defined.FingerStatus getFinger();

    boolean hasCanvasW();
    int getCanvasW();

    boolean hasCanvasH();
    int getCanvasH();

  }
  /**
   * Message with four optional fields: roomNo (string, 1), gameId (int64, 2), actType
   * (Defined.DrawType enum, 3) and actNumber (int32, 4).
   */
  public  static final class SActionFinished extends
      com.google.protobuf.GeneratedMessageLite<
          SActionFinished, SActionFinished.Builder> implements
      SActionFinishedOrBuilder {
    /**
     * roomNo starts empty so its getter never returns null; actType starts at number 0.
     */
    private SActionFinished() {
      roomNo_ = "";
      actType_ = 0;
    }
    /**
     * Bits 0x1 roomNo, 0x2 gameId, 0x4 actType, 0x8 actNumber.
     */
    private int bitField0_;
    /**
     * Field 1 is a length-delimited string, tag 1 << 3 | 2 = 10.
     */
    public static final int ROOM_NO_FIELD_NUMBER = 1;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      // Bit 0x1; an explicitly set empty string still counts as present.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    /**
     * Refuses null before the mask changes, keeping the old state on failure.
     */
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    /**
     * Field 2 varint, tag 16.
     */
    public static final int GAME_ID_FIELD_NUMBER = 2;
    private long gameId_;
    public boolean hasGameId() {
      // Bit 0x2; getGameId returns 0 when unset.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getGameId() {
      return gameId_;
    }
    /**
     * Sets bit 0x2 and stores the value.
     */
    private void setGameId(long value) {
      bitField0_ |= 0x00000002;
      gameId_ = value;
    }

    /**
     * Field 3 enum varint, tag 24.
     */
    public static final int ACT_TYPE_FIELD_NUMBER = 3;
    private int actType_;
    public boolean hasActType() {
      // Bit 0x4, left clear when parsing meets a number with no DrawType constant.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Converts the stored number through forNumber and falls back to WAITING when no constant
     * matches.
     */
    public Defined.DrawType getActType() {
      Defined.DrawType result = Defined.DrawType.forNumber(actType_);
      return result == null ? Defined.DrawType.WAITING : result;
    }
    /**
     * Null throws; otherwise stores the constant's number and sets bit 0x4.
     */
    private void setActType(Defined.DrawType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      actType_ = value.getNumber();
    }

    /**
     * Field 4 varint, tag 32.
     */
    public static final int ACT_NUMBER_FIELD_NUMBER = 4;
    private int actNumber_;
    public boolean hasActNumber() {
      // Bit 0x8 reports whether actNumber was set.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getActNumber() {
      return actNumber_;
    }
    /**
     * Stores any int and sets bit 0x8.
     */
    private void setActNumber(int value) {
      bitField0_ |= 0x00000008;
      actNumber_ = value;
    }

    /**
     * Writes roomNo, gameId, actType and actNumber in that order when set, then unknown fields.
     * Example: roomNo "r" and actNumber 2 give 0A 01 72 20 02.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, gameId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeEnum(3, actType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, actNumber_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Caches the encoded length. Example: roomNo "r" and actNumber 2 give (1 + 1 + 1) + (1 + 1) =
     * 5 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Reuses the size worked out on an earlier call.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, gameId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, actType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, actNumber_);
      }
      // Unknown fields, including unmatched enum numbers, are added.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Library parse of one SActionFinished; malformed bytes raise InvalidProtocolBufferException.
     */
    public static Draw.SActionFinished parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same parse.
     */
    public static Draw.SActionFinished parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Builder over the empty default.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder copying the prototype's set fields.
     */
    public static Builder newBuilder(Draw.SActionFinished prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Draw.SActionFinished}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Draw.SActionFinished, Builder> implements
        Draw.SActionFinishedOrBuilder {
      // Construct using Draw.SActionFinished.newBuilder()
      private Builder() {
        // Wraps the default instance until the first set copies it.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
      /**
       * Copies first; a null value then throws without changing the builder's roomNo.
       */
      public Builder setRoomNo(java.lang.String value) {
        copyOnWrite();
        instance.setRoomNo(value);
        return this;
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      public Builder setGameId(long value) {
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

      public boolean hasActType() {
        return instance.hasActType();
      }
      public Defined.DrawType getActType() {
        return instance.getActType();
      }
      /**
       * Copy then set; a null DrawType throws from the instance setter.
       */
      public Builder setActType(Defined.DrawType value) {
        copyOnWrite();
        instance.setActType(value);
        return this;
      }

      public boolean hasActNumber() {
        return instance.hasActNumber();
      }
      public int getActNumber() {
        return instance.getActNumber();
      }
      public Builder setActNumber(int value) {
        copyOnWrite();
        instance.setActNumber(value);
        return this;
      }

    }
    /**
     * Dispatch for SActionFinished's lite operations; unmatched operations throw
     * UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // Mutable parse or copy target.
        case NEW_MUTABLE_INSTANCE: {
          return new Draw.SActionFinished();
        }
        // Non-null return reports initialized; nothing is required.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // No lists to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merges each field, taking other's value wherever other has it set; actType is merged as
        // a raw int.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Draw.SActionFinished other = (Draw.SActionFinished) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          actType_ = visitor.visitInt(
              hasActType(), actType_,
              other.hasActType(), other.actType_);
          actNumber_ = visitor.visitInt(
              hasActNumber(), actNumber_,
              other.hasActNumber(), other.actNumber_);
          // Presence bits are ORed only when merging.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Tag loop over the input until readTag returns 0.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unknown tags are kept for writeTo; a false return ends parsing.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10: roomNo; the bit is set only after the read succeeds.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                // Tag 16: gameId.
                case 16: {
                  bitField0_ |= 0x00000002;
                  gameId_ = input.readInt64();
                  break;
                }
                // Tag 24: actType. Numbers with no DrawType constant go to unknown fields under
                // field 3, so hasActType stays false but the number is still written back out.
                case 24: {
                  int rawValue = input.readEnum();
                  Defined.DrawType value = Defined.DrawType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(3, rawValue);
                  } else {
                    bitField0_ |= 0x00000004;
                    actType_ = rawValue;
                  }
                  break;
                }
                // Tag 32: actNumber.
                case 32: {
                  bitField0_ |= 0x00000008;
                  actNumber_ = input.readInt32();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Wrapped with the partial message because dynamicMethod cannot throw checked
              // exceptions.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // I/O failures become InvalidProtocolBufferException with the partial message.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Default instance, also the fallthrough result after parsing.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Parser built once under double-checked locking on the class.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Draw.SActionFinished.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SActionFinished>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Frozen empty template; getActType on it reports WAITING.
     */
    private static final Draw.SActionFinished DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SActionFinished();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Draw.SActionFinished getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile parser field read without a lock in GET_PARSER.
     */
    private static volatile com.google.protobuf.Parser<SActionFinished> PARSER;

    /**
     * Parser access through getParserForType.
     */
    public static com.google.protobuf.Parser<SActionFinished> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only SActionFinished accessors shared with its Builder.
   */
  public interface SActionFinishedOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasGameId();
    long getGameId();

    boolean hasActType();
    /**
     * Never null; unmatched stored numbers read as WAITING.
     */
    Defined.DrawType getActType();

    boolean hasActNumber();
    int getActNumber();

  }
  /**
   * Message with eight optional fields: roomNo (string, 1), gameId (int64, 2), firstNumber (int32,
   * 3), sysMsg (string, 4), endTime (int64, 5), currentNumber (int32, 6), currentAction
   * (Defined.DrawType enum, 7) and word (string, 8). SRoomInfo embeds one of these as its
   * drawAction field.
   */
  public  static final class SDrawAction extends
      com.google.protobuf.GeneratedMessageLite<
          SDrawAction, SDrawAction.Builder> implements
      SDrawActionOrBuilder {
    /**
     * All three strings start empty so their getters never return null; the enum starts at number
     * 0.
     */
    private SDrawAction() {
      roomNo_ = "";
      sysMsg_ = "";
      currentAction_ = 0;
      word_ = "";
    }
    /**
     * Bits 0x1 to 0x80 follow field order: roomNo, gameId, firstNumber, sysMsg, endTime,
     * currentNumber, currentAction, word.
     */
    private int bitField0_;
    /**
     * Field 1 string, tag 10.
     */
    public static final int ROOM_NO_FIELD_NUMBER = 1;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      // Bit 0x1; an empty string that was set still reports true.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    /**
     * Null is refused before the bit or value changes.
     */
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    /**
     * Field 2 varint, tag 16.
     */
    public static final int GAME_ID_FIELD_NUMBER = 2;
    private long gameId_;
    public boolean hasGameId() {
      // Bit 0x2 reports whether gameId was set.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getGameId() {
      return gameId_;
    }
    /**
     * Sets bit 0x2 and stores the long.
     */
    private void setGameId(long value) {
      bitField0_ |= 0x00000002;
      gameId_ = value;
    }

    /**
     * Field 3 varint, tag 24.
     */
    public static final int FIRST_NUMBER_FIELD_NUMBER = 3;
    private int firstNumber_;
    public boolean hasFirstNumber() {
      // Bit 0x4; getFirstNumber gives 0 when unset.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getFirstNumber() {
      return firstNumber_;
    }
    /**
     * Sets bit 0x4 and stores any int.
     */
    private void setFirstNumber(int value) {
      bitField0_ |= 0x00000004;
      firstNumber_ = value;
    }

    /**
     * Field 4 string, tag 4 << 3 | 2 = 34.
     */
    public static final int SYS_MSG_FIELD_NUMBER = 4;
    private java.lang.String sysMsg_;
    public boolean hasSysMsg() {
      // Bit 0x8 reports whether sysMsg was set.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getSysMsg() {
      return sysMsg_;
    }
    /**
     * Null throws before the mask changes.
     */
    private void setSysMsg(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      sysMsg_ = value;
    }

    /**
     * Field 5 varint, tag 40.
     */
    public static final int END_TIME_FIELD_NUMBER = 5;
    private long endTime_;
    public boolean hasEndTime() {
      // Bit 0x10; getEndTime is 0 when unset.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public long getEndTime() {
      return endTime_;
    }
    /**
     * Sets bit 0x10 and stores the long without any check.
     */
    private void setEndTime(long value) {
      bitField0_ |= 0x00000010;
      endTime_ = value;
    }

    /**
     * Field 6 varint, tag 48.
     */
    public static final int CURRENT_NUMBER_FIELD_NUMBER = 6;
    private int currentNumber_;
    public boolean hasCurrentNumber() {
      // Bit 0x20 reports whether currentNumber was set.
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getCurrentNumber() {
      return currentNumber_;
    }
    /**
     * Sets bit 0x20 and stores the int.
     */
    private void setCurrentNumber(int value) {
      bitField0_ |= 0x00000020;
      currentNumber_ = value;
    }

    /**
     * Field 7 enum varint, tag 56.
     */
    public static final int CURRENT_ACTION_FIELD_NUMBER = 7;
    private int currentAction_;
    public boolean hasCurrentAction() {
      // Bit 0x40, left clear when parsing meets a number that is not a DrawType constant.
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * Converts via forNumber and falls back to WAITING for a number without a constant.
     */
    public Defined.DrawType getCurrentAction() {
      Defined.DrawType result = Defined.DrawType.forNumber(currentAction_);
      return result == null ? Defined.DrawType.WAITING : result;
    }
    /**
     * Null throws; otherwise stores the constant's number and sets bit 0x40.
     */
    private void setCurrentAction(Defined.DrawType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000040;
      currentAction_ = value.getNumber();
    }

    /**
     * Field 8 string, tag 66.
     */
    public static final int WORD_FIELD_NUMBER = 8;
    private java.lang.String word_;
    public boolean hasWord() {
      // Bit 0x80 reports whether word was set.
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public java.lang.String getWord() {
      return word_;
    }
    /**
     * Null throws before the bit or value changes.
     */
    private void setWord(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000080;
      word_ = value;
    }

    /**
     * Emits the set fields in numbers 1 to 8, then unknown fields; strings are written through
     * their getters.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, gameId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, firstNumber_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getSysMsg());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt64(5, endTime_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, currentNumber_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeEnum(7, currentAction_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeString(8, getWord());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Caches the length. Example: roomNo "a", endTime 1 and word "ab" give (1 + 1 + 1) + (1 + 1) +
     * (1 + 1 + 2) = 9 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached size on later calls.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, gameId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, firstNumber_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getSysMsg());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(5, endTime_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, currentNumber_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(7, currentAction_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getWord());
      }
      // Unknown fields, such as unmatched currentAction numbers, add their bytes.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Library parse of one SDrawAction; malformed bytes raise InvalidProtocolBufferException.
     */
    public static Draw.SDrawAction parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same parse.
     */
    public static Draw.SDrawAction parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Builder over the empty default.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder copying the prototype's set fields.
     */
    public static Builder newBuilder(Draw.SDrawAction prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Draw.SDrawAction}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Draw.SDrawAction, Builder> implements
        Draw.SDrawActionOrBuilder {
      // Construct using Draw.SDrawAction.newBuilder()
      private Builder() {
        // Wraps the default instance until copyOnWrite swaps in a copy.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
      /**
       * Copy first; a null roomNo then throws without altering the builder.
       */
      public Builder setRoomNo(java.lang.String value) {
        copyOnWrite();
        instance.setRoomNo(value);
        return this;
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      public Builder setGameId(long value) {
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

      public boolean hasFirstNumber() {
        return instance.hasFirstNumber();
      }
      public int getFirstNumber() {
        return instance.getFirstNumber();
      }
      public Builder setFirstNumber(int value) {
        copyOnWrite();
        instance.setFirstNumber(value);
        return this;
      }

      public boolean hasSysMsg() {
        return instance.hasSysMsg();
      }
      public java.lang.String getSysMsg() {
        return instance.getSysMsg();
      }
      /**
       * Copy then set sysMsg; null throws from the instance setter.
       */
      public Builder setSysMsg(java.lang.String value) {
        copyOnWrite();
        instance.setSysMsg(value);
        return this;
      }

      public boolean hasEndTime() {
        return instance.hasEndTime();
      }
      public long getEndTime() {
        return instance.getEndTime();
      }
      public Builder setEndTime(long value) {
        copyOnWrite();
        instance.setEndTime(value);
        return this;
      }

      public boolean hasCurrentNumber() {
        return instance.hasCurrentNumber();
      }
      public int getCurrentNumber() {
        return instance.getCurrentNumber();
      }
      public Builder setCurrentNumber(int value) {
        copyOnWrite();
        instance.setCurrentNumber(value);
        return this;
      }

      public boolean hasCurrentAction() {
        return instance.hasCurrentAction();
      }
      public Defined.DrawType getCurrentAction() {
        return instance.getCurrentAction();
      }
      /**
       * Copy then set; a null DrawType throws NullPointerException.
       */
      public Builder setCurrentAction(Defined.DrawType value) {
        copyOnWrite();
        instance.setCurrentAction(value);
        return this;
      }

      public boolean hasWord() {
        return instance.hasWord();
      }
      public java.lang.String getWord() {
        return instance.getWord();
      }
      /**
       * Copy then set word; null is refused by the instance setter.
       */
      public Builder setWord(java.lang.String value) {
        copyOnWrite();
        instance.setWord(value);
        return this;
      }

    }
    /**
     * Dispatch for SDrawAction's lite operations; unmatched operations throw
     * UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // Mutable target for parsing, copies, and nested parsing from SRoomInfo.
        case NEW_MUTABLE_INSTANCE: {
          return new Draw.SDrawAction();
        }
        // No required fields; non-null means initialized.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // No lists, so nothing to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merges all eight fields; each takes other's value where other has it set. currentAction
        // is merged as its raw int.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Draw.SDrawAction other = (Draw.SDrawAction) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          firstNumber_ = visitor.visitInt(
              hasFirstNumber(), firstNumber_,
              other.hasFirstNumber(), other.firstNumber_);
          sysMsg_ = visitor.visitString(
              hasSysMsg(), sysMsg_,
              other.hasSysMsg(), other.sysMsg_);
          endTime_ = visitor.visitLong(
              hasEndTime(), endTime_,
              other.hasEndTime(), other.endTime_);
          currentNumber_ = visitor.visitInt(
              hasCurrentNumber(), currentNumber_,
              other.hasCurrentNumber(), other.currentNumber_);
          currentAction_ = visitor.visitInt(
              hasCurrentAction(), currentAction_,
              other.hasCurrentAction(), other.currentAction_);
          word_ = visitor.visitString(
              hasWord(), word_,
              other.hasWord(), other.word_);
          // Presence bits combine only for the merge visitor.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Tag loop until readTag yields 0; repeated tags overwrite earlier values.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unknown tags are preserved; a false return ends the loop.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10: roomNo, marked only after a successful read.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                // Tag 16: gameId.
                case 16: {
                  bitField0_ |= 0x00000002;
                  gameId_ = input.readInt64();
                  break;
                }
                // Tag 24: firstNumber.
                case 24: {
                  bitField0_ |= 0x00000004;
                  firstNumber_ = input.readInt32();
                  break;
                }
                // Tag 34: sysMsg.
                case 34: {
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  sysMsg_ = s;
                  break;
                }
                // Tag 40: endTime.
                case 40: {
                  bitField0_ |= 0x00000010;
                  endTime_ = input.readInt64();
                  break;
                }
                // Tag 48: currentNumber.
                case 48: {
                  bitField0_ |= 0x00000020;
                  currentNumber_ = input.readInt32();
                  break;
                }
                // Tag 56: currentAction. A number without a DrawType constant is kept in unknown
                // fields under field 7 and currentAction_ keeps its old value.
                case 56: {
                  int rawValue = input.readEnum();
                  Defined.DrawType value = Defined.DrawType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(7, rawValue);
                  } else {
                    bitField0_ |= 0x00000040;
                    currentAction_ = rawValue;
                  }
                  break;
                }
                // Tag 66: word.
                case 66: {
                  String s = input.readString();
                  bitField0_ |= 0x00000080;
                  word_ = s;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Wrapped to pass through dynamicMethod, with the partial message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // I/O errors are converted to InvalidProtocolBufferException with the partial
              // message.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Default instance; also the fallthrough result after parsing.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Single parser made on first use under a locked recheck.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Draw.SDrawAction.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SDrawAction>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Frozen empty template; SRoomInfo.getDrawAction returns it when no drawAction is held.
     */
    private static final Draw.SDrawAction DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SDrawAction();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Draw.SDrawAction getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile parser reference.
     */
    private static volatile com.google.protobuf.Parser<SDrawAction> PARSER;

    /**
     * Parser through getParserForType; SRoomInfo uses it for its nested field.
     */
    public static com.google.protobuf.Parser<SDrawAction> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only SDrawAction accessors shared with its Builder.
   */
  public interface SDrawActionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasGameId();
    long getGameId();

    boolean hasFirstNumber();
    int getFirstNumber();

    boolean hasSysMsg();
    java.lang.String getSysMsg();

    boolean hasEndTime();
    long getEndTime();

    boolean hasCurrentNumber();
    int getCurrentNumber();

    boolean hasCurrentAction();
    /**
     * Never null; unmatched numbers read as WAITING.
     */
    Defined.DrawType getCurrentAction();

    boolean hasWord();
    java.lang.String getWord();

  }
  /**
   * Message with four optional fields: gameId (int64, 1), number (int32, 2), praiseCnt (int32, 3)
   * and roomNo (string, 4).
   */
  public  static final class SDrawPraise extends
      com.google.protobuf.GeneratedMessageLite<
          SDrawPraise, SDrawPraise.Builder> implements
      SDrawPraiseOrBuilder {
    /**
     * roomNo starts empty so it never reads as null; the numbers start at 0.
     */
    private SDrawPraise() {
      roomNo_ = "";
    }
    /**
     * Bits 0x1 gameId, 0x2 number, 0x4 praiseCnt, 0x8 roomNo.
     */
    private int bitField0_;
    /**
     * Field 1 varint, tag 8.
     */
    public static final int GAME_ID_FIELD_NUMBER = 1;
    private long gameId_;
    public boolean hasGameId() {
      // Bit 0x1; getGameId is 0 when unset.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getGameId() {
      return gameId_;
    }
    /**
     * Sets bit 0x1 and stores the value.
     */
    private void setGameId(long value) {
      bitField0_ |= 0x00000001;
      gameId_ = value;
    }

    /**
     * Field 2 varint, tag 16.
     */
    public static final int NUMBER_FIELD_NUMBER = 2;
    private int number_;
    public boolean hasNumber() {
      // Bit 0x2 reports whether number was set.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getNumber() {
      return number_;
    }
    /**
     * Sets bit 0x2 and stores any int.
     */
    private void setNumber(int value) {
      bitField0_ |= 0x00000002;
      number_ = value;
    }

    /**
     * Field 3 varint, tag 24.
     */
    public static final int PRAISE_CNT_FIELD_NUMBER = 3;
    private int praiseCnt_;
    public boolean hasPraiseCnt() {
      // Bit 0x4 reports whether praiseCnt was set.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getPraiseCnt() {
      return praiseCnt_;
    }
    /**
     * Any int is accepted, negatives included.
     */
    private void setPraiseCnt(int value) {
      bitField0_ |= 0x00000004;
      praiseCnt_ = value;
    }

    /**
     * Field 4 string, tag 34.
     */
    public static final int ROOM_NO_FIELD_NUMBER = 4;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      // Bit 0x8; a set empty string still reports true.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    /**
     * Null throws before anything changes.
     */
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      roomNo_ = value;
    }

    /**
     * Writes gameId, number, praiseCnt and roomNo if set, then unknown fields. Example: praiseCnt
     * 3 alone gives 18 03.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, number_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, praiseCnt_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getRoomNo());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached length. Example: number 2, praiseCnt 3 and roomNo "ab" give 2 + 2 + (1 + 1 + 2) = 8
     * bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Cached size is returned after the first computation.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, number_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, praiseCnt_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getRoomNo());
      }
      // Unknown fields are included.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Library parse of one SDrawPraise; malformed bytes raise InvalidProtocolBufferException.
     */
    public static Draw.SDrawPraise parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same parse.
     */
    public static Draw.SDrawPraise parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Builder over the empty default.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder copying the prototype's set fields.
     */
    public static Builder newBuilder(Draw.SDrawPraise prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Draw.SDrawPraise}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Draw.SDrawPraise, Builder> implements
        Draw.SDrawPraiseOrBuilder {
      // Construct using Draw.SDrawPraise.newBuilder()
      private Builder() {
        // Wraps the default instance until the first setter copies it.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      /**
       * Copy then set so built messages keep their values.
       */
      public Builder setGameId(long value) {
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

      public boolean hasNumber() {
        return instance.hasNumber();
      }
      public int getNumber() {
        return instance.getNumber();
      }
      public Builder setNumber(int value) {
        copyOnWrite();
        instance.setNumber(value);
        return this;
      }

      public boolean hasPraiseCnt() {
        return instance.hasPraiseCnt();
      }
      public int getPraiseCnt() {
        return instance.getPraiseCnt();
      }
      /**
       * Copy then set praiseCnt; returns this for chaining.
       */
      public Builder setPraiseCnt(int value) {
        copyOnWrite();
        instance.setPraiseCnt(value);
        return this;
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
      /**
       * Copy then set; a null roomNo throws without changing the builder.
       */
      public Builder setRoomNo(java.lang.String value) {
        copyOnWrite();
        instance.setRoomNo(value);
        return this;
      }

    }
    /**
     * Dispatch for SDrawPraise's lite operations; unmatched operations throw
     * UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // Mutable target for parsing or copying.
        case NEW_MUTABLE_INSTANCE: {
          return new Draw.SDrawPraise();
        }
        // Non-null return means initialized.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Nothing to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merge takes other's values for fields other has set.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Draw.SDrawPraise other = (Draw.SDrawPraise) arg1;
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          number_ = visitor.visitInt(
              hasNumber(), number_,
              other.hasNumber(), other.number_);
          praiseCnt_ = visitor.visitInt(
              hasPraiseCnt(), praiseCnt_,
              other.hasPraiseCnt(), other.praiseCnt_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          // Presence bits are ORed only for merges.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Tag loop until the end marker.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unknown tags are kept; a false return stops parsing.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8: gameId.
                case 8: {
                  bitField0_ |= 0x00000001;
                  gameId_ = input.readInt64();
                  break;
                }
                // Tag 16: number.
                case 16: {
                  bitField0_ |= 0x00000002;
                  number_ = input.readInt32();
                  break;
                }
                // Tag 24: praiseCnt.
                case 24: {
                  bitField0_ |= 0x00000004;
                  praiseCnt_ = input.readInt32();
                  break;
                }
                // Tag 34: roomNo, marked after a successful read.
                case 34: {
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  roomNo_ = s;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Wrapped with the partial message for dynamicMethod's signature.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // I/O failure becomes InvalidProtocolBufferException with the partial message.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Default instance; fallthrough result after parsing.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Lazy single parser with double-checked locking.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Draw.SDrawPraise.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SDrawPraise>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Frozen empty template instance.
     */
    private static final Draw.SDrawPraise DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SDrawPraise();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Draw.SDrawPraise getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile parser holder.
     */
    private static volatile com.google.protobuf.Parser<SDrawPraise> PARSER;

    /**
     * Parser via getParserForType.
     */
    public static com.google.protobuf.Parser<SDrawPraise> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only SDrawPraise accessors shared with its Builder.
   */
  public interface SDrawPraiseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    boolean hasNumber();
    int getNumber();

    boolean hasPraiseCnt();
    int getPraiseCnt();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

  }
  /**
   * Message with four optional fields: roomNo (string, 1), gameId (int64, 2), text (string, 3) and
   * tipsType (int32, 4).
   */
  public  static final class SDrawTips extends
      com.google.protobuf.GeneratedMessageLite<
          SDrawTips, SDrawTips.Builder> implements
      SDrawTipsOrBuilder {
    /**
     * Both strings start empty so neither getter returns null.
     */
    private SDrawTips() {
      roomNo_ = "";
      text_ = "";
    }
    /**
     * Bits 0x1 roomNo, 0x2 gameId, 0x4 text, 0x8 tipsType.
     */
    private int bitField0_;
    /**
     * Field 1 string, tag 10.
     */
    public static final int ROOM_NO_FIELD_NUMBER = 1;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      // Bit 0x1 reports whether roomNo was set.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    /**
     * Null throws before the mask changes.
     */
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    /**
     * Field 2 varint, tag 16.
     */
    public static final int GAME_ID_FIELD_NUMBER = 2;
    private long gameId_;
    public boolean hasGameId() {
      // Bit 0x2; getGameId is 0 when unset.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getGameId() {
      return gameId_;
    }
    /**
     * Sets bit 0x2 and stores the long.
     */
    private void setGameId(long value) {
      bitField0_ |= 0x00000002;
      gameId_ = value;
    }

    /**
     * Field 3 string, tag 26.
     */
    public static final int TEXT_FIELD_NUMBER = 3;
    private java.lang.String text_;
    public boolean hasText() {
      // Bit 0x4; a set empty text still reports true.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getText() {
      return text_;
    }
    /**
     * Null throws before anything changes.
     */
    private void setText(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      text_ = value;
    }

    /**
     * Field 4 varint, tag 32.
     */
    public static final int TIPS_TYPE_FIELD_NUMBER = 4;
    private int tipsType_;
    public boolean hasTipsType() {
      // Bit 0x8 reports whether tipsType was set.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getTipsType() {
      return tipsType_;
    }
    /**
     * Sets bit 0x8 and stores any int.
     */
    private void setTipsType(int value) {
      bitField0_ |= 0x00000008;
      tipsType_ = value;
    }

    /**
     * Writes roomNo, gameId, text and tipsType in that order when set, then unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, gameId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getText());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, tipsType_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached length. Example: text "hi" and tipsType 1 give (1 + 1 + 2) + (1 + 1) = 6 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached size after the first call.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, gameId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getText());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, tipsType_);
      }
      // Unknown fields add to the size.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Library parse of one SDrawTips; malformed bytes raise InvalidProtocolBufferException.
     */
    public static Draw.SDrawTips parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same parse.
     */
    public static Draw.SDrawTips parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Builder over the empty default.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder copying the prototype's set fields.
     */
    public static Builder newBuilder(Draw.SDrawTips prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Draw.SDrawTips}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Draw.SDrawTips, Builder> implements
        Draw.SDrawTipsOrBuilder {
      // Construct using Draw.SDrawTips.newBuilder()
      private Builder() {
        // Wraps the default instance until copyOnWrite runs.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
      /**
       * Copy then set; null throws from the instance setter.
       */
      public Builder setRoomNo(java.lang.String value) {
        copyOnWrite();
        instance.setRoomNo(value);
        return this;
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      public Builder setGameId(long value) {
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

      public boolean hasText() {
        return instance.hasText();
      }
      public java.lang.String getText() {
        return instance.getText();
      }
      /**
       * Copy then set text; null is refused.
       */
      public Builder setText(java.lang.String value) {
        copyOnWrite();
        instance.setText(value);
        return this;
      }

      public boolean hasTipsType() {
        return instance.hasTipsType();
      }
      public int getTipsType() {
        return instance.getTipsType();
      }
      /**
       * Copy then set tipsType; returns this.
       */
      public Builder setTipsType(int value) {
        copyOnWrite();
        instance.setTipsType(value);
        return this;
      }

    }
    /**
     * Dispatch for SDrawTips' lite operations; unmatched operations throw
     * UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // Mutable target for parsing or copying.
        case NEW_MUTABLE_INSTANCE: {
          return new Draw.SDrawTips();
        }
        // Non-null means initialized; no required fields.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // No lists to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merge keeps this value unless other has the field set.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Draw.SDrawTips other = (Draw.SDrawTips) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          text_ = visitor.visitString(
              hasText(), text_,
              other.hasText(), other.text_);
          tipsType_ = visitor.visitInt(
              hasTipsType(), tipsType_,
              other.hasTipsType(), other.tipsType_);
          // Presence bits are ORed only for merges.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Tag loop until readTag yields 0.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unknown tags are kept for writeTo; a false return stops the loop.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10: roomNo.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                // Tag 16: gameId.
                case 16: {
                  bitField0_ |= 0x00000002;
                  gameId_ = input.readInt64();
                  break;
                }
                // Tag 26: text, marked after a successful read.
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  text_ = s;
                  break;
                }
                // Tag 32: tipsType.
                case 32: {
                  bitField0_ |= 0x00000008;
                  tipsType_ = input.readInt32();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Wrapped with the partial message to pass through dynamicMethod.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // I/O failures become InvalidProtocolBufferException with the partial message.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Default instance; fallthrough target after parsing.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Lazily builds one parser with an unlocked check and a locked recheck.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Draw.SDrawTips.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SDrawTips>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Frozen empty template.
     */
    private static final Draw.SDrawTips DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SDrawTips();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Draw.SDrawTips getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile parser holder.
     */
    private static volatile com.google.protobuf.Parser<SDrawTips> PARSER;

    /**
     * Parser via getParserForType.
     */
    public static com.google.protobuf.Parser<SDrawTips> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only SDrawTips accessors shared with its Builder.
   */
  public interface SDrawTipsOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasGameId();
    long getGameId();

    boolean hasText();
    java.lang.String getText();

    boolean hasTipsType();
    int getTipsType();

  }
  /**
   * Message with two optional fields: roomNo (string, 1) and gameId (int64, 2). It has the same
   * field layout as SGameStart, so their bytes are interchangeable, though the Java types differ.
   */
  public  static final class SGameEnd extends
      com.google.protobuf.GeneratedMessageLite<
          SGameEnd, SGameEnd.Builder> implements
      SGameEndOrBuilder {
    /**
     * roomNo starts empty so it never reads as null.
     */
    private SGameEnd() {
      roomNo_ = "";
    }
    /**
     * Bit 0x1 roomNo, 0x2 gameId.
     */
    private int bitField0_;
    /**
     * Field 1 string, tag 10.
     */
    public static final int ROOM_NO_FIELD_NUMBER = 1;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      // Bit 0x1 reports whether roomNo was set.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    /**
     * Null throws before the bit or value changes.
     */
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    /**
     * Field 2 varint, tag 16.
     */
    public static final int GAME_ID_FIELD_NUMBER = 2;
    private long gameId_;
    public boolean hasGameId() {
      // Bit 0x2; getGameId is 0 when unset.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getGameId() {
      return gameId_;
    }
    /**
     * Sets bit 0x2 and stores the long.
     */
    private void setGameId(long value) {
      bitField0_ |= 0x00000002;
      gameId_ = value;
    }

    /**
     * Writes roomNo then gameId when set, then unknown fields. Example: roomNo "1" and gameId 1
     * give 0A 01 31 10 01.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, gameId_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached length. Example: roomNo "1" and gameId 1 give 3 + 2 = 5 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Cached size reused after the first call.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, gameId_);
      }
      // Includes unknown fields.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Library parse of one SGameEnd; malformed bytes raise InvalidProtocolBufferException.
     */
    public static Draw.SGameEnd parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same parse.
     */
    public static Draw.SGameEnd parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Builder over the empty default.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder copying the prototype's set fields.
     */
    public static Builder newBuilder(Draw.SGameEnd prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Draw.SGameEnd}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Draw.SGameEnd, Builder> implements
        Draw.SGameEndOrBuilder {
      // Construct using Draw.SGameEnd.newBuilder()
      private Builder() {
        // Wraps the default instance until the first setter copies it.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
      /**
       * Copy then set; null throws without changing the builder's roomNo.
       */
      public Builder setRoomNo(java.lang.String value) {
        copyOnWrite();
        instance.setRoomNo(value);
        return this;
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      /**
       * Copy then set gameId.
       */
      public Builder setGameId(long value) {
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

    }
    /**
     * Dispatch for SGameEnd's lite operations; unmatched operations throw
     * UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // Mutable target for parsing or copying.
        case NEW_MUTABLE_INSTANCE: {
          return new Draw.SGameEnd();
        }
        // Non-null means initialized.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // No lists, nothing to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merge takes other's values for set fields.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Draw.SGameEnd other = (Draw.SGameEnd) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          // Presence bits are ORed only for merges.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Tag loop until the end marker.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unknown tags are kept; a false return ends parsing.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10: roomNo.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                // Tag 16: gameId.
                case 16: {
                  bitField0_ |= 0x00000002;
                  gameId_ = input.readInt64();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Wrapped with the partial message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // I/O errors become InvalidProtocolBufferException with the partial message.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Default instance; fallthrough result.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Single parser made on first use with double-checked locking.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Draw.SGameEnd.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SGameEnd>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Frozen empty template.
     */
    private static final Draw.SGameEnd DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SGameEnd();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Draw.SGameEnd getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile parser holder.
     */
    private static volatile com.google.protobuf.Parser<SGameEnd> PARSER;

    /**
     * Parser via getParserForType.
     */
    public static com.google.protobuf.Parser<SGameEnd> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only SGameEnd accessors shared with its Builder.
   */
  public interface SGameEndOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasGameId();
    long getGameId();

  }
  /**
   * Message with six optional scalar fields and one repeated field: guessWord (string, 1), gameId
   * (int64, 2), pics (repeated Defined.Picture messages, 3), gameResult (int32, 4), endTime
   * (int64, 5), roomNo (string, 6) and firstNumber (int32, 7). The repeated field has no presence
   * bit; it is written once per element.
   */
  public  static final class SGameReview extends
      com.google.protobuf.GeneratedMessageLite<
          SGameReview, SGameReview.Builder> implements
      SGameReviewOrBuilder {
    /**
     * Strings start empty and pics starts as the library's shared empty list, which cannot be
     * changed and is replaced by a mutable copy on the first add.
     */
    private SGameReview() {
      guessWord_ = "";
      pics_ = emptyProtobufList();
      roomNo_ = "";
    }
    /**
     * Presence bits skip the list: 0x1 guessWord, 0x2 gameId, 0x4 gameResult, 0x8 endTime, 0x10
     * roomNo, 0x20 firstNumber. So the bit numbers no longer match field numbers from gameResult
     * on.
     */
    private int bitField0_;
    /**
     * Field 1 string, tag 10.
     */
    public static final int GUESS_WORD_FIELD_NUMBER = 1;
    private java.lang.String guessWord_;
    public boolean hasGuessWord() {
      // Bit 0x1; a set empty guessWord still reports true.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getGuessWord() {
      return guessWord_;
    }
    /**
     * Null throws before the mask changes.
     */
    private void setGuessWord(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      guessWord_ = value;
    }

    /**
     * Field 2 varint, tag 16.
     */
    public static final int GAME_ID_FIELD_NUMBER = 2;
    private long gameId_;
    public boolean hasGameId() {
      // Bit 0x2 reports whether gameId was set.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getGameId() {
      return gameId_;
    }
    /**
     * Sets bit 0x2 and stores the long.
     */
    private void setGameId(long value) {
      bitField0_ |= 0x00000002;
      gameId_ = value;
    }

    /**
     * Field 3 holds embedded messages, so each element uses tag 26.
     */
    public static final int PICS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<Defined.Picture> pics_;
    /**
     * Returns the internal list directly; once MAKE_IMMUTABLE has run on it, attempts to change it
     * through this reference are rejected.
     */
    public java.util.List<Defined.Picture> getPicsList() {
      return pics_;
    }
    /**
     * Element count; 0 for a message with no pictures.
     */
    public int getPicsCount() {
      return pics_.size();
    }
    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to count - 1.
     */
    public Defined.Picture getPics(int index) {
      return pics_.get(index);
    }
    /**
     * The shared empty list and frozen lists report not modifiable; they are replaced by a mutable
     * copy once, so later adds reuse that copy.
     */
    private void ensurePicsIsMutable() {
      if (!pics_.isModifiable()) {
        pics_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(pics_);
       }
    }

    /**
     * Replaces an existing element; the index must already exist, since set does not grow the
     * list.
     */
    private void setPics(
        int index, Defined.Picture value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePicsIsMutable();
      pics_.set(index, value);
    }
    /**
     * Null is refused before the list is copied or changed.
     */
    private void addPics(Defined.Picture value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePicsIsMutable();
      pics_.add(value);
    }
    /**
     * Builds the element at call time, so later changes to that builder do not reach this list.
     */
    private void addPics(
        Defined.Picture.Builder builderForValue) {
      ensurePicsIsMutable();
      pics_.add(builderForValue.build());
    }
    /**
     * Copies the list first if needed, then appends every value from the iterable through the
     * library helper.
     */
    private void addAllPics(
        java.lang.Iterable<? extends Defined.Picture> values) {
      ensurePicsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, pics_);
    }

    /**
     * Field 4 varint, tag 32.
     */
    public static final int GAME_RESULT_FIELD_NUMBER = 4;
    private int gameResult_;
    public boolean hasGameResult() {
      // Bit 0x4, not 0x8, because the list takes no bit.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getGameResult() {
      return gameResult_;
    }
    /**
     * Sets bit 0x4 and stores any int.
     */
    private void setGameResult(int value) {
      bitField0_ |= 0x00000004;
      gameResult_ = value;
    }

    /**
     * Field 5 varint, tag 40.
     */
    public static final int END_TIME_FIELD_NUMBER = 5;
    private long endTime_;
    public boolean hasEndTime() {
      // Bit 0x8 reports whether endTime was set.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public long getEndTime() {
      return endTime_;
    }
    /**
     * Sets bit 0x8 and stores the long.
     */
    private void setEndTime(long value) {
      bitField0_ |= 0x00000008;
      endTime_ = value;
    }

    /**
     * Field 6 string, tag 50.
     */
    public static final int ROOM_NO_FIELD_NUMBER = 6;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      // Bit 0x10 reports whether roomNo was set.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    /**
     * Null throws before the bit or value changes.
     */
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      roomNo_ = value;
    }

    /**
     * Field 7 varint, tag 56.
     */
    public static final int FIRST_NUMBER_FIELD_NUMBER = 7;
    private int firstNumber_;
    public boolean hasFirstNumber() {
      // Bit 0x20 reports whether firstNumber was set.
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getFirstNumber() {
      return firstNumber_;
    }
    /**
     * Sets bit 0x20 and stores the int.
     */
    private void setFirstNumber(int value) {
      bitField0_ |= 0x00000020;
      firstNumber_ = value;
    }

    /**
     * Writes fields in number order, placing the pictures between gameId and gameResult as one
     * tag-26 entry per element; an empty list writes nothing.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getGuessWord());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, gameId_);
      }
      // One length-prefixed message per element, in list order, so order survives a round trip.
      for (int i = 0; i < pics_.size(); i++) {
        output.writeMessage(3, pics_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(4, gameResult_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(5, endTime_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeString(6, getRoomNo());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(7, firstNumber_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached length. Example: guessWord "a", two pictures of 3 bytes each, and gameResult 1 give
     * (1 + 1 + 1) + 2 × (1 + 1 + 3) + 2 = 15 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached size once computed.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getGuessWord());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, gameId_);
      }
      // Each element adds its tag, its length prefix and its own serialized size.
      for (int i = 0; i < pics_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, pics_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, gameResult_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(5, endTime_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getRoomNo());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(7, firstNumber_);
      }
      // Unknown fields add their bytes.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Library parse of one SGameReview, including nested pictures; malformed bytes raise
     * InvalidProtocolBufferException.
     */
    public static Draw.SGameReview parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same parse.
     */
    public static Draw.SGameReview parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Builder over the empty default.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder pre-filled by merging the prototype, whose pictures are appended to the builder's
     * empty list.
     */
    public static Builder newBuilder(Draw.SGameReview prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Draw.SGameReview}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Draw.SGameReview, Builder> implements
        Draw.SGameReviewOrBuilder {
      // Construct using Draw.SGameReview.newBuilder()
      private Builder() {
        // Wraps the default instance until the first change copies it.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasGuessWord() {
        return instance.hasGuessWord();
      }
      public java.lang.String getGuessWord() {
        return instance.getGuessWord();
      }
      /**
       * Copy then set; null throws from the instance setter.
       */
      public Builder setGuessWord(java.lang.String value) {
        copyOnWrite();
        instance.setGuessWord(value);
        return this;
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      /**
       * Copy then set gameId.
       */
      public Builder setGameId(long value) {
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

      /**
       * Wrapped read-only so callers cannot change the builder's list without going through
       * copyOnWrite.
       */
      public java.util.List<Defined.Picture> getPicsList() {
        return java.util.Collections.unmodifiableList(
            instance.getPicsList());
      }
      public int getPicsCount() {
        return instance.getPicsCount();
      }
      public Defined.Picture getPics(int index) {
        return instance.getPics(index);
      }
      /**
       * Copy then replace; a bad index or null value throws from the instance method.
       */
      public Builder setPics(
          int index, Defined.Picture value) {
        copyOnWrite();
        instance.setPics(index, value);
        return this;
      }
      /**
       * Copy then append one picture; null is refused.
       */
      public Builder addPics(Defined.Picture value) {
        copyOnWrite();
        instance.addPics(value);
        return this;
      }
      /**
       * Copy then append the picture built from the given builder.
       */
      public Builder addPics(
          Defined.Picture.Builder builderForValue) {
        copyOnWrite();
        instance.addPics(builderForValue);
        return this;
      }
      /**
       * Copy then append every picture in the iterable.
       */
      public Builder addAllPics(
          java.lang.Iterable<? extends Defined.Picture> values) {
        copyOnWrite();
        instance.addAllPics(values);
        return this;
      }

      public boolean hasGameResult() {
        return instance.hasGameResult();
      }
      public int getGameResult() {
        return instance.getGameResult();
      }
      /**
       * Copy then set gameResult.
       */
      public Builder setGameResult(int value) {
        copyOnWrite();
        instance.setGameResult(value);
        return this;
      }

      public boolean hasEndTime() {
        return instance.hasEndTime();
      }
      public long getEndTime() {
        return instance.getEndTime();
      }
      /**
       * Copy then set endTime.
       */
      public Builder setEndTime(long value) {
        copyOnWrite();
        instance.setEndTime(value);
        return this;
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
      /**
       * Copy then set roomNo; null throws.
       */
      public Builder setRoomNo(java.lang.String value) {
        copyOnWrite();
        instance.setRoomNo(value);
        return this;
      }

      public boolean hasFirstNumber() {
        return instance.hasFirstNumber();
      }
      public int getFirstNumber() {
        return instance.getFirstNumber();
      }
      /**
       * Copy then set firstNumber.
       */
      public Builder setFirstNumber(int value) {
        copyOnWrite();
        instance.setFirstNumber(value);
        return this;
      }

    }
    /**
     * Dispatch for SGameReview's lite operations; unmatched operations throw
     * UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // Mutable target for parsing or copying.
        case NEW_MUTABLE_INSTANCE: {
          return new Draw.SGameReview();
        }
        // Non-null means initialized; there are no required fields to check.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes the pictures list so a built or parsed message cannot have its list changed
        // through getPicsList.
        case MAKE_IMMUTABLE: {
          pics_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merges scalars by presence; for the pictures list the merge visitor combines both lists
        // rather than choosing one, so merging two messages gathers the pictures of both.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Draw.SGameReview other = (Draw.SGameReview) arg1;
          guessWord_ = visitor.visitString(
              hasGuessWord(), guessWord_,
              other.hasGuessWord(), other.guessWord_);
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          pics_= visitor.visitList(pics_, other.pics_);
          gameResult_ = visitor.visitInt(
              hasGameResult(), gameResult_,
              other.hasGameResult(), other.gameResult_);
          endTime_ = visitor.visitLong(
              hasEndTime(), endTime_,
              other.hasEndTime(), other.endTime_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          firstNumber_ = visitor.visitInt(
              hasFirstNumber(), firstNumber_,
              other.hasFirstNumber(), other.firstNumber_);
          // Only scalar presence bits are combined; the list has no bit.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Tag loop until the end marker; pictures accumulate in read order.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unknown tags are kept for writeTo; a false return ends parsing.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10: guessWord.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  guessWord_ = s;
                  break;
                }
                // Tag 16: gameId.
                case 16: {
                  bitField0_ |= 0x00000002;
                  gameId_ = input.readInt64();
                  break;
                }
                // Tag 26: one picture. The list is copied to a mutable form on the first element,
                // then each element is parsed with the Picture parser and appended.
                case 26: {
                  if (!pics_.isModifiable()) {
                    pics_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(pics_);
                  }
                  pics_.add(
                      input.readMessage(Defined.Picture.parser(), extensionRegistry));
                  break;
                }
                // Tag 32: gameResult, presence bit 0x4.
                case 32: {
                  bitField0_ |= 0x00000004;
                  gameResult_ = input.readInt32();
                  break;
                }
                // Tag 40: endTime, bit 0x8.
                case 40: {
                  bitField0_ |= 0x00000008;
                  endTime_ = input.readInt64();
                  break;
                }
                // Tag 50: roomNo, bit 0x10.
                case 50: {
                  String s = input.readString();
                  bitField0_ |= 0x00000010;
                  roomNo_ = s;
                  break;
                }
                // Tag 56: firstNumber, bit 0x20.
                case 56: {
                  bitField0_ |= 0x00000020;
                  firstNumber_ = input.readInt32();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Wrapped with the partial message, including any pictures read so far.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // I/O failures become InvalidProtocolBufferException with the partial message.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Default instance; fallthrough target after parsing.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Lazy single parser with double-checked locking on the class.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Draw.SGameReview.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SGameReview>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Frozen empty template; the static block's makeImmutable freezes its empty list too.
     */
    private static final Draw.SGameReview DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SGameReview();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Draw.SGameReview getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile parser holder.
     */
    private static volatile com.google.protobuf.Parser<SGameReview> PARSER;

    /**
     * Parser via getParserForType.
     */
    public static com.google.protobuf.Parser<SGameReview> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only SGameReview accessors, including list access, shared with its Builder.
   */
  public interface SGameReviewOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGuessWord();
    java.lang.String getGuessWord();

    boolean hasGameId();
    long getGameId();

    /**
     * On the Builder this list is wrapped read-only; on the message it is the internal list.
     */
    java.util.List<Defined.Picture> 
        getPicsList();
    Defined.Picture getPics(int index);
    int getPicsCount();

    boolean hasGameResult();
    int getGameResult();

    boolean hasEndTime();
    long getEndTime();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasFirstNumber();
    int getFirstNumber();

  }
  /**
   * Message with two optional fields: roomNo (string, 1) and gameId (int64, 2), laid out exactly
   * like SGameEnd on the wire.
   */
  public  static final class SGameStart extends
      com.google.protobuf.GeneratedMessageLite<
          SGameStart, SGameStart.Builder> implements
      SGameStartOrBuilder {
    /**
     * roomNo starts empty so it never reads as null.
     */
    private SGameStart() {
      roomNo_ = "";
    }
    /**
     * Bit 0x1 roomNo, 0x2 gameId.
     */
    private int bitField0_;
    /**
     * Field 1 string, tag 10.
     */
    public static final int ROOM_NO_FIELD_NUMBER = 1;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      // Bit 0x1 reports whether roomNo was set.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    /**
     * Null throws before the bit or value changes.
     */
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    /**
     * Field 2 varint, tag 16.
     */
    public static final int GAME_ID_FIELD_NUMBER = 2;
    private long gameId_;
    public boolean hasGameId() {
      // Bit 0x2; getGameId is 0 when unset.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getGameId() {
      return gameId_;
    }
    /**
     * Sets bit 0x2 and stores the long.
     */
    private void setGameId(long value) {
      bitField0_ |= 0x00000002;
      gameId_ = value;
    }

    /**
     * Writes roomNo then gameId when set, then unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, gameId_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached length. Example: roomNo "ab" and gameId 128 give (1 + 1 + 2) + (1 + 2) = 7 bytes,
     * since 128 needs two varint bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Cached size reused after the first call.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, gameId_);
      }
      // Includes unknown fields.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Library parse of one SGameStart; malformed bytes raise InvalidProtocolBufferException.
     */
    public static Draw.SGameStart parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same parse.
     */
    public static Draw.SGameStart parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Builder over the empty default.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder copying the prototype's set fields.
     */
    public static Builder newBuilder(Draw.SGameStart prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Draw.SGameStart}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Draw.SGameStart, Builder> implements
        Draw.SGameStartOrBuilder {
      // Construct using Draw.SGameStart.newBuilder()
      private Builder() {
        // Wraps the default instance until copyOnWrite.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
      /**
       * Copy then set; null throws without altering the builder.
       */
      public Builder setRoomNo(java.lang.String value) {
        copyOnWrite();
        instance.setRoomNo(value);
        return this;
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      /**
       * Copy then set gameId.
       */
      public Builder setGameId(long value) {
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

    }
    /**
     * Dispatch for SGameStart's lite operations; unmatched operations throw
     * UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // Mutable target for parsing or copying.
        case NEW_MUTABLE_INSTANCE: {
          return new Draw.SGameStart();
        }
        // Non-null means initialized.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // No lists, nothing to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merge takes other's values where set.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Draw.SGameStart other = (Draw.SGameStart) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          // Presence bits are ORed only for merges.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Tag loop until the end marker.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unknown tags are kept; a false return ends parsing.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10: roomNo.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                // Tag 16: gameId.
                case 16: {
                  bitField0_ |= 0x00000002;
                  gameId_ = input.readInt64();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Wrapped with the partial message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // I/O errors become InvalidProtocolBufferException with the partial message.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Default instance; fallthrough result.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // One parser built on first use under a locked recheck.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Draw.SGameStart.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SGameStart>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Frozen empty template.
     */
    private static final Draw.SGameStart DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SGameStart();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Draw.SGameStart getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile parser holder.
     */
    private static volatile com.google.protobuf.Parser<SGameStart> PARSER;

    /**
     * Parser via getParserForType.
     */
    public static com.google.protobuf.Parser<SGameStart> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only SGameStart accessors shared with its Builder.
   */
  public interface SGameStartOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasGameId();
    long getGameId();

  }
  /**
   * Message with three optional fields: roomNo (string, 1), number (int32, 2) and kickTime (int64,
   * 3).
   */
  public  static final class SReadyKick extends
      com.google.protobuf.GeneratedMessageLite<
          SReadyKick, SReadyKick.Builder> implements
      SReadyKickOrBuilder {
    /**
     * roomNo starts empty so it never reads as null.
     */
    private SReadyKick() {
      roomNo_ = "";
    }
    /**
     * Bits 0x1 roomNo, 0x2 number, 0x4 kickTime.
     */
    private int bitField0_;
    /**
     * Field 1 string, tag 10.
     */
    public static final int ROOM_NO_FIELD_NUMBER = 1;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      // Bit 0x1 reports whether roomNo was set.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    /**
     * Null throws before anything changes.
     */
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    /**
     * Field 2 varint, tag 16.
     */
    public static final int NUMBER_FIELD_NUMBER = 2;
    private int number_;
    public boolean hasNumber() {
      // Bit 0x2; getNumber is 0 when unset.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getNumber() {
      return number_;
    }
    /**
     * Sets bit 0x2 and stores any int.
     */
    private void setNumber(int value) {
      bitField0_ |= 0x00000002;
      number_ = value;
    }

    /**
     * Field 3 varint, tag 24.
     */
    public static final int KICK_TIME_FIELD_NUMBER = 3;
    private long kickTime_;
    public boolean hasKickTime() {
      // Bit 0x4 reports whether kickTime was set.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getKickTime() {
      return kickTime_;
    }
    /**
     * Sets bit 0x4 and stores the long.
     */
    private void setKickTime(long value) {
      bitField0_ |= 0x00000004;
      kickTime_ = value;
    }

    /**
     * Writes roomNo, number and kickTime in that order when set, then unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, number_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(3, kickTime_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached length. Example: number 1 and kickTime 1000 give 2 + (1 + 2) = 5 bytes, since 1000
     * needs two varint bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Reuses the cached size.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, number_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, kickTime_);
      }
      // Unknown fields add their bytes.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Library parse of one SReadyKick; malformed bytes raise InvalidProtocolBufferException.
     */
    public static Draw.SReadyKick parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same parse.
     */
    public static Draw.SReadyKick parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Builder over the empty default.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder copying the prototype's set fields.
     */
    public static Builder newBuilder(Draw.SReadyKick prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Draw.SReadyKick}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Draw.SReadyKick, Builder> implements
        Draw.SReadyKickOrBuilder {
      // Construct using Draw.SReadyKick.newBuilder()
      private Builder() {
        // Wraps the default instance until the first setter copies it.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
      /**
       * Copy then set; null throws.
       */
      public Builder setRoomNo(java.lang.String value) {
        copyOnWrite();
        instance.setRoomNo(value);
        return this;
      }

      public boolean hasNumber() {
        return instance.hasNumber();
      }
      public int getNumber() {
        return instance.getNumber();
      }
      /**
       * Copy then set number.
       */
      public Builder setNumber(int value) {
        copyOnWrite();
        instance.setNumber(value);
        return this;
      }

      public boolean hasKickTime() {
        return instance.hasKickTime();
      }
      public long getKickTime() {
        return instance.getKickTime();
      }
      /**
       * Copy then set kickTime.
       */
      public Builder setKickTime(long value) {
        copyOnWrite();
        instance.setKickTime(value);
        return this;
      }

    }
    /**
     * Dispatch for SReadyKick's lite operations; unmatched operations throw
     * UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // Mutable target for parsing or copying.
        case NEW_MUTABLE_INSTANCE: {
          return new Draw.SReadyKick();
        }
        // Non-null means initialized.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Nothing to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merge takes other's values where other has them set.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Draw.SReadyKick other = (Draw.SReadyKick) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          number_ = visitor.visitInt(
              hasNumber(), number_,
              other.hasNumber(), other.number_);
          kickTime_ = visitor.visitLong(
              hasKickTime(), kickTime_,
              other.hasKickTime(), other.kickTime_);
          // Presence bits are ORed only for merges.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Tag loop until readTag yields 0.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unknown tags are kept; a false return ends parsing.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10: roomNo.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                // Tag 16: number.
                case 16: {
                  bitField0_ |= 0x00000002;
                  number_ = input.readInt32();
                  break;
                }
                // Tag 24: kickTime.
                case 24: {
                  bitField0_ |= 0x00000004;
                  kickTime_ = input.readInt64();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Wrapped with the partial message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // I/O failures become InvalidProtocolBufferException with the partial message.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Default instance; fallthrough target.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Lazy single parser with double-checked locking.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Draw.SReadyKick.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SReadyKick>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Frozen empty template.
     */
    private static final Draw.SReadyKick DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SReadyKick();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Draw.SReadyKick getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile parser holder.
     */
    private static volatile com.google.protobuf.Parser<SReadyKick> PARSER;

    /**
     * Parser via getParserForType.
     */
    public static com.google.protobuf.Parser<SReadyKick> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only SReadyKick accessors shared with its Builder.
   */
  public interface SReadyKickOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasNumber();
    int getNumber();

    boolean hasKickTime();
    long getKickTime();

  }
  /**
   * Message with eight optional scalar or nested fields and one repeated field: roomNo (string,
   * 1), gameId (int64, 2), channelKey (string, 3), players (repeated Player, 4), yourNumber
   * (int32, 5), roomStatus (int32, 6), drawAction (an embedded SDrawAction, 7), viewerCount
   * (int32, 8) and pwd (string, 9).
   */
  public  static final class SRoomInfo extends
      com.google.protobuf.GeneratedMessageLite<
          SRoomInfo, SRoomInfo.Builder> implements
      SRoomInfoOrBuilder {
    /**
     * Strings start empty and players starts as the shared empty list; drawAction_ is left null,
     * and its getter maps that to the SDrawAction default.
     */
    private SRoomInfo() {
      roomNo_ = "";
      channelKey_ = "";
      players_ = emptyProtobufList();
      pwd_ = "";
    }
    /**
     * Nested message for one entry of players: number (int32, 1), userId (string, 2), nickName
     * (string, 3), avatar (string, 4), online (bool, 5) and ready (bool, 6). It has its own
     * presence mask, default instance and parser.
     */
    public  static final class Player extends
        com.google.protobuf.GeneratedMessageLite<
            Player, Player.Builder> implements
        PlayerOrBuilder {
      /**
       * The three strings start empty so their getters never return null.
       */
      private Player() {
        userId_ = "";
        nickName_ = "";
        avatar_ = "";
      }
      /**
       * Bits 0x1 number, 0x2 userId, 0x4 nickName, 0x8 avatar, 0x10 online, 0x20 ready.
       */
      private int bitField0_;
      /**
       * Field 1 varint, tag 8.
       */
      public static final int NUMBER_FIELD_NUMBER = 1;
      private int number_;
      public boolean hasNumber() {
        // Bit 0x1; getNumber is 0 when unset.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getNumber() {
        return number_;
      }
      /**
       * Sets bit 0x1 and stores any int.
       */
      private void setNumber(int value) {
        bitField0_ |= 0x00000001;
        number_ = value;
      }

      /**
       * Field 2 string, tag 18.
       */
      public static final int USER_ID_FIELD_NUMBER = 2;
      private java.lang.String userId_;
      public boolean hasUserId() {
        // Bit 0x2 reports whether userId was set.
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getUserId() {
        return userId_;
      }
      /**
       * Null throws before the bit or value changes.
       */
      private void setUserId(
          java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        userId_ = value;
      }

      /**
       * Field 3 string, tag 26.
       */
      public static final int NICK_NAME_FIELD_NUMBER = 3;
      private java.lang.String nickName_;
      public boolean hasNickName() {
        // Bit 0x4 reports whether nickName was set.
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getNickName() {
        return nickName_;
      }
      /**
       * Null throws before anything changes.
       */
      private void setNickName(
          java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        nickName_ = value;
      }

      /**
       * Field 4 string, tag 34.
       */
      public static final int AVATAR_FIELD_NUMBER = 4;
      private java.lang.String avatar_;
      public boolean hasAvatar() {
        // Bit 0x8 reports whether avatar was set.
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getAvatar() {
        return avatar_;
      }
      /**
       * Null throws before anything changes.
       */
      private void setAvatar(
          java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        avatar_ = value;
      }

      /**
       * Field 5 bool varint, tag 40.
       */
      public static final int ONLINE_FIELD_NUMBER = 5;
      private boolean online_;
      /**
       * Bit 0x10; getOnline returns false both when unset and when set to false, so only this
       * tells them apart.
       */
      public boolean hasOnline() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public boolean getOnline() {
        return online_;
      }
      /**
       * Sets bit 0x10; an explicit false is still written out.
       */
      private void setOnline(boolean value) {
        bitField0_ |= 0x00000010;
        online_ = value;
      }

      /**
       * Field 6 bool varint, tag 48.
       */
      public static final int READY_FIELD_NUMBER = 6;
      private boolean ready_;
      /**
       * Bit 0x20 separates an unset ready from an explicit false.
       */
      public boolean hasReady() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public boolean getReady() {
        return ready_;
      }
      /**
       * Sets bit 0x20 and stores the flag.
       */
      private void setReady(boolean value) {
        bitField0_ |= 0x00000020;
        ready_ = value;
      }

      /**
       * Writes the set fields 1 to 6, then unknown fields. Example: number 2 and ready true give
       * 08 02 30 01.
       */
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeInt32(1, number_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeString(2, getUserId());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeString(3, getNickName());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          output.writeString(4, getAvatar());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          output.writeBool(5, online_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          output.writeBool(6, ready_);
        }
        unknownFields.writeTo(output);
      }

      /**
       * Cached length. Example: number 2, userId "u1" and online true give 2 + (1 + 1 + 2) + 2 = 8
       * bytes; a bool always costs 2 bytes with its tag.
       */
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // Returns the cached size.
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(1, number_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(2, getUserId());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(3, getNickName());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(4, getAvatar());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          size += com.google.protobuf.CodedOutputStream
            .computeBoolSize(5, online_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          size += com.google.protobuf.CodedOutputStream
            .computeBoolSize(6, ready_);
        }
        // Unknown fields add their bytes.
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Parses one Player on its own; inside SRoomInfo, entries are read through parser() instead.
       */
      public static Draw.SRoomInfo.Player parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      /**
       * Byte-array form of the same parse.
       */
      public static Draw.SRoomInfo.Player parseFrom(
          byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }

      /**
       * Builder over the empty Player default.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Builder copying the prototype Player's set fields.
       */
      public static Builder newBuilder(Draw.SRoomInfo.Player prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Protobuf type {@code Draw.SRoomInfo.Player}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            Draw.SRoomInfo.Player, Builder> implements
          Draw.SRoomInfo.PlayerOrBuilder {
        // Construct using Draw.SRoomInfo.Player.newBuilder()
        private Builder() {
          // Wraps the Player default until the first setter copies it.
          super(DEFAULT_INSTANCE);
        }

        public boolean hasNumber() {
          return instance.hasNumber();
        }
        public int getNumber() {
          return instance.getNumber();
        }
        /**
         * Copy then set number.
         */
        public Builder setNumber(int value) {
          copyOnWrite();
          instance.setNumber(value);
          return this;
        }

        public boolean hasUserId() {
          return instance.hasUserId();
        }
        public java.lang.String getUserId() {
          return instance.getUserId();
        }
        /**
         * Copy then set userId; null throws.
         */
        public Builder setUserId(java.lang.String value) {
          copyOnWrite();
          instance.setUserId(value);
          return this;
        }

        public boolean hasNickName() {
          return instance.hasNickName();
        }
        public java.lang.String getNickName() {
          return instance.getNickName();
        }
        /**
         * Copy then set nickName; null throws.
         */
        public Builder setNickName(java.lang.String value) {
          copyOnWrite();
          instance.setNickName(value);
          return this;
        }

        public boolean hasAvatar() {
          return instance.hasAvatar();
        }
        public java.lang.String getAvatar() {
          return instance.getAvatar();
        }
        /**
         * Copy then set avatar; null throws.
         */
        public Builder setAvatar(java.lang.String value) {
          copyOnWrite();
          instance.setAvatar(value);
          return this;
        }

        public boolean hasOnline() {
          return instance.hasOnline();
        }
        public boolean getOnline() {
          return instance.getOnline();
        }
        /**
         * Copy then set online.
         */
        public Builder setOnline(boolean value) {
          copyOnWrite();
          instance.setOnline(value);
          return this;
        }

        public boolean hasReady() {
          return instance.hasReady();
        }
        public boolean getReady() {
          return instance.getReady();
        }
        /**
         * Copy then set ready.
         */
        public Builder setReady(boolean value) {
          copyOnWrite();
          instance.setReady(value);
          return this;
        }

      }
      /**
       * Dispatch for Player's lite operations; unmatched operations throw
       * UnsupportedOperationException.
       */
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      protected final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          // Mutable target, used also when SRoomInfo parses each player entry.
          case NEW_MUTABLE_INSTANCE: {
            return new Draw.SRoomInfo.Player();
          }
          // Non-null means initialized.
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          // No lists, nothing to freeze.
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          // Merges the six fields by presence; booleans are merged like the other scalars.
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            Draw.SRoomInfo.Player other = (Draw.SRoomInfo.Player) arg1;
            number_ = visitor.visitInt(
                hasNumber(), number_,
                other.hasNumber(), other.number_);
            userId_ = visitor.visitString(
                hasUserId(), userId_,
                other.hasUserId(), other.userId_);
            nickName_ = visitor.visitString(
                hasNickName(), nickName_,
                other.hasNickName(), other.nickName_);
            avatar_ = visitor.visitString(
                hasAvatar(), avatar_,
                other.hasAvatar(), other.avatar_);
            online_ = visitor.visitBoolean(
                hasOnline(), online_,
                other.hasOnline(), other.online_);
            ready_ = visitor.visitBoolean(
                hasReady(), ready_,
                other.hasReady(), other.ready_);
            // Presence bits are ORed only for merges.
            if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                .INSTANCE) {
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          // Tag loop over one Player's bytes; inside SRoomInfo the input is limited to this
          // entry's length.
          case MERGE_FROM_STREAM: {
            com.google.protobuf.CodedInputStream input =
                (com.google.protobuf.CodedInputStream) arg0;
            com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                (com.google.protobuf.ExtensionRegistryLite) arg1;
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Unknown tags are kept; a false return ends parsing.
                  default: {
                    if (!parseUnknownField(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                  // Tag 8: number.
                  case 8: {
                    bitField0_ |= 0x00000001;
                    number_ = input.readInt32();
                    break;
                  }
                  // Tag 18: userId.
                  case 18: {
                    String s = input.readString();
                    bitField0_ |= 0x00000002;
                    userId_ = s;
                    break;
                  }
                  // Tag 26: nickName.
                  case 26: {
                    String s = input.readString();
                    bitField0_ |= 0x00000004;
                    nickName_ = s;
                    break;
                  }
                  // Tag 34: avatar.
                  case 34: {
                    String s = input.readString();
                    bitField0_ |= 0x00000008;
                    avatar_ = s;
                    break;
                  }
                  // Tag 40: online.
                  case 40: {
                    bitField0_ |= 0x00000010;
                    online_ = input.readBool();
                    break;
                  }
                  // Tag 48: ready.
                  case 48: {
                    bitField0_ |= 0x00000020;
                    ready_ = input.readBool();
                    break;
                  }
                }
              } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Wrapped with the partial Player.
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (java.io.IOException e) {
                // I/O failures become InvalidProtocolBufferException with the partial Player.
                throw new RuntimeException(
                    new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              }
            }
          }
          // Player default instance; fallthrough target.
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          // Lazy single Player parser with double-checked locking on the Player class.
          case GET_PARSER: {
            if (PARSER == null) {    synchronized (Draw.SRoomInfo.Player.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<Player>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }

      /**
       * Frozen empty Player template.
       */
      private static final Draw.SRoomInfo.Player DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Player();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Draw.SRoomInfo.Player getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Volatile Player parser holder.
       */
      private static volatile com.google.protobuf.Parser<Player> PARSER;

      /**
       * Player parser, also used by SRoomInfo's tag-34 case.
       */
      public static com.google.protobuf.Parser<Player> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Read-only Player accessors shared with the Player Builder.
     */
    public interface PlayerOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      boolean hasNumber();
      int getNumber();

      boolean hasUserId();
      java.lang.String getUserId();

      boolean hasNickName();
      java.lang.String getNickName();

      boolean hasAvatar();
      java.lang.String getAvatar();

      boolean hasOnline();
      boolean getOnline();

      boolean hasReady();
      boolean getReady();

    }
    /**
     * Presence mask for SRoomInfo's own fields: 0x1 roomNo, 0x2 gameId, 0x4 channelKey, 0x8
     * yourNumber, 0x10 roomStatus, 0x20 drawAction, 0x40 viewerCount, 0x80 pwd. The players list
     * takes no bit.
     */
    private int bitField0_;
    /**
     * Field 1 string, tag 10.
     */
    public static final int ROOM_NO_FIELD_NUMBER = 1;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      // Bit 0x1 reports whether roomNo was set.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    /**
     * Null throws before anything changes.
     */
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    /**
     * Field 2 varint, tag 16.
     */
    public static final int GAME_ID_FIELD_NUMBER = 2;
    private long gameId_;
    public boolean hasGameId() {
      // Bit 0x2; getGameId is 0 when unset.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getGameId() {
      return gameId_;
    }
    /**
     * Sets bit 0x2 and stores the long.
     */
    private void setGameId(long value) {
      bitField0_ |= 0x00000002;
      gameId_ = value;
    }

    /**
     * Field 3 string, tag 26.
     */
    public static final int CHANNEL_KEY_FIELD_NUMBER = 3;
    private java.lang.String channelKey_;
    public boolean hasChannelKey() {
      // Bit 0x4 reports whether channelKey was set.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getChannelKey() {
      return channelKey_;
    }
    /**
     * Null throws before the bit or value changes.
     */
    private void setChannelKey(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      channelKey_ = value;
    }

    /**
     * Field 4 of embedded Player messages, one tag-34 entry per element.
     */
    public static final int PLAYERS_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<Draw.SRoomInfo.Player> players_;
    /**
     * Returns the internal list; once frozen by MAKE_IMMUTABLE it rejects changes.
     */
    public java.util.List<Draw.SRoomInfo.Player> getPlayersList() {
      return players_;
    }
    /**
     * Number of players; 0 when none were added or parsed.
     */
    public int getPlayersCount() {
      return players_.size();
    }
    /**
     * Throws IndexOutOfBoundsException outside 0 to count - 1.
     */
    public Draw.SRoomInfo.Player getPlayers(int index) {
      return players_.get(index);
    }
    /**
     * Replaces the shared empty or frozen list with a mutable copy once, before the first change.
     */
    private void ensurePlayersIsMutable() {
      if (!players_.isModifiable()) {
        players_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(players_);
       }
    }

    /**
     * Replaces an existing entry; the index must already exist.
     */
    private void setPlayers(
        int index, Draw.SRoomInfo.Player value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePlayersIsMutable();
      players_.set(index, value);
    }
    /**
     * Null is refused before the list is copied or changed.
     */
    private void addPlayers(Draw.SRoomInfo.Player value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePlayersIsMutable();
      players_.add(value);
    }
    /**
     * Builds the Player now, so later builder changes do not reach the list.
     */
    private void addPlayers(
        Draw.SRoomInfo.Player.Builder builderForValue) {
      ensurePlayersIsMutable();
      players_.add(builderForValue.build());
    }
    /**
     * Copies if needed, then appends every Player from the iterable.
     */
    private void addAllPlayers(
        java.lang.Iterable<? extends Draw.SRoomInfo.Player> values) {
      ensurePlayersIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, players_);
    }

    /**
     * Field 5 varint, tag 40.
     */
    public static final int YOUR_NUMBER_FIELD_NUMBER = 5;
    private int yourNumber_;
    public boolean hasYourNumber() {
      // Bit 0x8, since the players list takes no bit.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getYourNumber() {
      return yourNumber_;
    }
    /**
     * Sets bit 0x8 and stores any int.
     */
    private void setYourNumber(int value) {
      bitField0_ |= 0x00000008;
      yourNumber_ = value;
    }

    /**
     * Field 6 varint, tag 48.
     */
    public static final int ROOM_STATUS_FIELD_NUMBER = 6;
    private int roomStatus_;
    public boolean hasRoomStatus() {
      // Bit 0x10 reports whether roomStatus was set.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getRoomStatus() {
      return roomStatus_;
    }
    /**
     * Sets bit 0x10 and stores the value.
     */
    private void setRoomStatus(int value) {
      bitField0_ |= 0x00000010;
      roomStatus_ = value;
    }

    /**
     * Field 7 is an embedded SDrawAction, tag 58.
     */
    public static final int DRAW_ACTION_FIELD_NUMBER = 7;
    private Draw.SDrawAction drawAction_;
    public boolean hasDrawAction() {
      // Bit 0x20; with it clear, getDrawAction still returns a non-null empty message.
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * Never null: an absent message reads as SDrawAction's default instance, whose fields are all
     * unset.
     */
    public Draw.SDrawAction getDrawAction() {
      return drawAction_ == null ? Draw.SDrawAction.getDefaultInstance() : drawAction_;
    }
    /**
     * Stores the given message, then sets the bit; null throws first, so the field is left
     * untouched.
     */
    private void setDrawAction(Draw.SDrawAction value) {
      if (value == null) {
        throw new NullPointerException();
      }
      drawAction_ = value;
      bitField0_ |= 0x00000020;
      }
    /**
     * Builds the message from the builder at call time and marks it present; no null check before
     * build.
     */
    private void setDrawAction(
        Draw.SDrawAction.Builder builderForValue) {
      drawAction_ = builderForValue.build();
      bitField0_ |= 0x00000020;
    }

    /**
     * Field 8 varint, tag 64.
     */
    public static final int VIEWER_COUNT_FIELD_NUMBER = 8;
    private int viewerCount_;
    public boolean hasViewerCount() {
      // Bit 0x40 reports whether viewerCount was set.
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getViewerCount() {
      return viewerCount_;
    }
    /**
     * Sets bit 0x40 and stores the count.
     */
    private void setViewerCount(int value) {
      bitField0_ |= 0x00000040;
      viewerCount_ = value;
    }

    /**
     * Field 9 string, tag 74.
     */
    public static final int PWD_FIELD_NUMBER = 9;
    private java.lang.String pwd_;
    public boolean hasPwd() {
      // Bit 0x80 reports whether pwd was set.
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public java.lang.String getPwd() {
      return pwd_;
    }
    /**
     * Null throws before the bit or value changes.
     */
    private void setPwd(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000080;
      pwd_ = value;
    }

    /**
     * Writes fields in number order, with one tag-34 entry per player between channelKey and
     * yourNumber, and the embedded drawAction as a length-prefixed message.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, gameId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getChannelKey());
      }
      // Players go out in list order, each with its own length prefix.
      for (int i = 0; i < players_.size(); i++) {
        output.writeMessage(4, players_.get(i));
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(5, yourNumber_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(6, roomStatus_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        // Uses the getter, so the bit alone decides; a set drawAction is written even when all its
        // fields are unset, as 3A 00.
        output.writeMessage(7, getDrawAction());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(8, viewerCount_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeString(9, getPwd());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached length. Example: roomNo "r", two players of 4 bytes each and an empty drawAction give
     * 3 + 2 × (1 + 1 + 4) + (1 + 1 + 0) = 17 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached size.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, gameId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getChannelKey());
      }
      // Each player adds tag, length prefix and its own size.
      for (int i = 0; i < players_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, players_.get(i));
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, yourNumber_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, roomStatus_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        // The nested size comes from SDrawAction's own cached getSerializedSize.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, getDrawAction());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(8, viewerCount_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getPwd());
      }
      // Unknown fields add their bytes.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Library parse of one SRoomInfo with all nested players and drawAction; malformed bytes raise
     * InvalidProtocolBufferException.
     */
    public static Draw.SRoomInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same parse.
     */
    public static Draw.SRoomInfo parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Builder over the empty default.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder merging the prototype: its players are appended and its drawAction merged into the
     * builder's.
     */
    public static Builder newBuilder(Draw.SRoomInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Draw.SRoomInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Draw.SRoomInfo, Builder> implements
        Draw.SRoomInfoOrBuilder {
      // Construct using Draw.SRoomInfo.newBuilder()
      private Builder() {
        // Wraps the default instance until the first change copies it.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
      /**
       * Copy then set roomNo; null throws.
       */
      public Builder setRoomNo(java.lang.String value) {
        copyOnWrite();
        instance.setRoomNo(value);
        return this;
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      /**
       * Copy then set gameId.
       */
      public Builder setGameId(long value) {
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

      public boolean hasChannelKey() {
        return instance.hasChannelKey();
      }
      public java.lang.String getChannelKey() {
        return instance.getChannelKey();
      }
      /**
       * Copy then set channelKey; null throws.
       */
      public Builder setChannelKey(java.lang.String value) {
        copyOnWrite();
        instance.setChannelKey(value);
        return this;
      }

      /**
       * Read-only wrapper so the builder's list is changed only through copying setters.
       */
      public java.util.List<Draw.SRoomInfo.Player> getPlayersList() {
        return java.util.Collections.unmodifiableList(
            instance.getPlayersList());
      }
      public int getPlayersCount() {
        return instance.getPlayersCount();
      }
      public Draw.SRoomInfo.Player getPlayers(int index) {
        return instance.getPlayers(index);
      }
      /**
       * Copy then replace an entry; a bad index or null throws.
       */
      public Builder setPlayers(
          int index, Draw.SRoomInfo.Player value) {
        copyOnWrite();
        instance.setPlayers(index, value);
        return this;
      }
      /**
       * Copy then append one Player; null is refused.
       */
      public Builder addPlayers(Draw.SRoomInfo.Player value) {
        copyOnWrite();
        instance.addPlayers(value);
        return this;
      }
      /**
       * Copy then append a Player built from the given builder.
       */
      public Builder addPlayers(
          Draw.SRoomInfo.Player.Builder builderForValue) {
        copyOnWrite();
        instance.addPlayers(builderForValue);
        return this;
      }
      /**
       * Copy then append all given players.
       */
      public Builder addAllPlayers(
          java.lang.Iterable<? extends Draw.SRoomInfo.Player> values) {
        copyOnWrite();
        instance.addAllPlayers(values);
        return this;
      }

      public boolean hasYourNumber() {
        return instance.hasYourNumber();
      }
      public int getYourNumber() {
        return instance.getYourNumber();
      }
      /**
       * Copy then set yourNumber.
       */
      public Builder setYourNumber(int value) {
        copyOnWrite();
        instance.setYourNumber(value);
        return this;
      }

      public boolean hasRoomStatus() {
        return instance.hasRoomStatus();
      }
      public int getRoomStatus() {
        return instance.getRoomStatus();
      }
      /**
       * Copy then set roomStatus.
       */
      public Builder setRoomStatus(int value) {
        copyOnWrite();
        instance.setRoomStatus(value);
        return this;
      }

      public boolean hasDrawAction() {
        return instance.hasDrawAction();
      }
      public Draw.SDrawAction getDrawAction() {
        return instance.getDrawAction();
      }
      /**
       * Copy then replace drawAction wholesale; unlike a merge, nothing of the old value is kept.
       */
      public Builder setDrawAction(Draw.SDrawAction value) {
        copyOnWrite();
        instance.setDrawAction(value);
        return this;
      }
      /**
       * Copy then store the message built from the given builder.
       */
      public Builder setDrawAction(
          Draw.SDrawAction.Builder builderForValue) {
        copyOnWrite();
        instance.setDrawAction(builderForValue);
        return this;
      }

      public boolean hasViewerCount() {
        return instance.hasViewerCount();
      }
      public int getViewerCount() {
        return instance.getViewerCount();
      }
      /**
       * Copy then set viewerCount.
       */
      public Builder setViewerCount(int value) {
        copyOnWrite();
        instance.setViewerCount(value);
        return this;
      }

      public boolean hasPwd() {
        return instance.hasPwd();
      }
      public java.lang.String getPwd() {
        return instance.getPwd();
      }
      /**
       * Copy then set pwd; null throws.
       */
      public Builder setPwd(java.lang.String value) {
        copyOnWrite();
        instance.setPwd(value);
        return this;
      }

    }
    /**
     * Dispatch for SRoomInfo's lite operations; unmatched operations throw
     * UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // Mutable target for parsing or copying.
        case NEW_MUTABLE_INSTANCE: {
          return new Draw.SRoomInfo();
        }
        // Non-null means initialized; neither this message nor its nested ones declare required
        // fields.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes the players list; the embedded drawAction needs no step here.
        case MAKE_IMMUTABLE: {
          players_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merges scalars by presence, appends other's players to this list, and merges the two
        // drawAction messages field by field rather than replacing one with the other.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Draw.SRoomInfo other = (Draw.SRoomInfo) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          channelKey_ = visitor.visitString(
              hasChannelKey(), channelKey_,
              other.hasChannelKey(), other.channelKey_);
          players_= visitor.visitList(players_, other.players_);
          yourNumber_ = visitor.visitInt(
              hasYourNumber(), yourNumber_,
              other.hasYourNumber(), other.yourNumber_);
          roomStatus_ = visitor.visitInt(
              hasRoomStatus(), roomStatus_,
              other.hasRoomStatus(), other.roomStatus_);
          drawAction_ = visitor.visitMessage(drawAction_, other.drawAction_);
          viewerCount_ = visitor.visitInt(
              hasViewerCount(), viewerCount_,
              other.hasViewerCount(), other.viewerCount_);
          pwd_ = visitor.visitString(
              hasPwd(), pwd_,
              other.hasPwd(), other.pwd_);
          // Scalar presence bits, including drawAction's, are ORed only for merges.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Tag loop until the end marker; nested messages are read within length limits set by
        // readMessage.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unknown tags are kept; a false return ends parsing.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10: roomNo.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                // Tag 16: gameId.
                case 16: {
                  bitField0_ |= 0x00000002;
                  gameId_ = input.readInt64();
                  break;
                }
                // Tag 26: channelKey.
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  channelKey_ = s;
                  break;
                }
                // Tag 34: one Player. The list becomes mutable on the first entry, then each entry
                // is parsed with the Player parser and appended.
                case 34: {
                  if (!players_.isModifiable()) {
                    players_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(players_);
                  }
                  players_.add(
                      input.readMessage(Draw.SRoomInfo.Player.parser(), extensionRegistry));
                  break;
                }
                // Tag 40: yourNumber, bit 0x8.
                case 40: {
                  bitField0_ |= 0x00000008;
                  yourNumber_ = input.readInt32();
                  break;
                }
                // Tag 48: roomStatus, bit 0x10.
                case 48: {
                  bitField0_ |= 0x00000010;
                  roomStatus_ = input.readInt32();
                  break;
                }
                // Tag 58: drawAction. If one was already read, the new occurrence is merged into
                // it rather than replacing it, so split occurrences combine: a first with roomNo
                // "a" and a second with gameId 5 leave both set.
                case 58: {
                  Draw.SDrawAction.Builder subBuilder = null;
                  // Only a previously set drawAction is merged; otherwise the freshly parsed
                  // message is used as is.
                  if (((bitField0_ & 0x00000020) == 0x00000020)) {
                    subBuilder = drawAction_.toBuilder();
                  }
                  drawAction_ = input.readMessage(Draw.SDrawAction.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    // Fields set in the newer occurrence win; others keep the earlier values.
                    subBuilder.mergeFrom(drawAction_);
                    drawAction_ = subBuilder.buildPartial();
                  }
                  // Marks drawAction present in both paths.
                  bitField0_ |= 0x00000020;
                  break;
                }
                // Tag 64: viewerCount, bit 0x40.
                case 64: {
                  bitField0_ |= 0x00000040;
                  viewerCount_ = input.readInt32();
                  break;
                }
                // Tag 74: pwd, bit 0x80.
                case 74: {
                  String s = input.readString();
                  bitField0_ |= 0x00000080;
                  pwd_ = s;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Wrapped with the partial message, including nested entries read so far.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // I/O failures become InvalidProtocolBufferException with the partial message.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Default instance; fallthrough target.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Lazy single parser with double-checked locking.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Draw.SRoomInfo.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SRoomInfo>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Frozen empty template; its players list is frozen and its drawAction absent.
     */
    private static final Draw.SRoomInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SRoomInfo();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Draw.SRoomInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile parser holder.
     */
    private static volatile com.google.protobuf.Parser<SRoomInfo> PARSER;

    /**
     * Parser via getParserForType.
     */
    public static com.google.protobuf.Parser<SRoomInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only SRoomInfo accessors shared with its Builder.
   */
  public interface SRoomInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasGameId();
    long getGameId();

    boolean hasChannelKey();
    java.lang.String getChannelKey();

    java.util.List<Draw.SRoomInfo.Player> 
        getPlayersList();
    Draw.SRoomInfo.Player getPlayers(int index);
    int getPlayersCount();

    boolean hasYourNumber();
    int getYourNumber();

    boolean hasRoomStatus();
    int getRoomStatus();

    boolean hasDrawAction();
    /**
     * Never null; an absent value reads as SDrawAction's default instance.
     */
    Draw.SDrawAction getDrawAction();

    boolean hasViewerCount();
    int getViewerCount();

    boolean hasPwd();
    java.lang.String getPwd();

  }
  /**
   * Message with five optional fields: endTime (int64, 1), leaveNumber (int32, 2), voteNum (int32,
   * 3), roomNo (string, 4) and gameId (int64, 5).
   */
  public  static final class SVoteAllow extends
      com.google.protobuf.GeneratedMessageLite<
          SVoteAllow, SVoteAllow.Builder> implements
      SVoteAllowOrBuilder {
    /**
     * roomNo starts empty so it never reads as null.
     */
    private SVoteAllow() {
      roomNo_ = "";
    }
    /**
     * Bits 0x1 endTime, 0x2 leaveNumber, 0x4 voteNum, 0x8 roomNo, 0x10 gameId.
     */
    private int bitField0_;
    /**
     * Field 1 varint, tag 8.
     */
    public static final int END_TIME_FIELD_NUMBER = 1;
    private long endTime_;
    public boolean hasEndTime() {
      // Bit 0x1; getEndTime is 0 when unset.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getEndTime() {
      return endTime_;
    }
    /**
     * Sets bit 0x1 and stores the long.
     */
    private void setEndTime(long value) {
      bitField0_ |= 0x00000001;
      endTime_ = value;
    }

    /**
     * Field 2 varint, tag 16.
     */
    public static final int LEAVE_NUMBER_FIELD_NUMBER = 2;
    private int leaveNumber_;
    public boolean hasLeaveNumber() {
      // Bit 0x2 reports whether leaveNumber was set.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getLeaveNumber() {
      return leaveNumber_;
    }
    /**
     * Sets bit 0x2 and stores any int.
     */
    private void setLeaveNumber(int value) {
      bitField0_ |= 0x00000002;
      leaveNumber_ = value;
    }

    /**
     * Field 3 varint, tag 24.
     */
    public static final int VOTE_NUM_FIELD_NUMBER = 3;
    private int voteNum_;
    public boolean hasVoteNum() {
      // Bit 0x4 reports whether voteNum was set.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getVoteNum() {
      return voteNum_;
    }
    /**
     * Sets bit 0x4 and stores the value.
     */
    private void setVoteNum(int value) {
      bitField0_ |= 0x00000004;
      voteNum_ = value;
    }

    /**
     * Field 4 string, tag 34.
     */
    public static final int ROOM_NO_FIELD_NUMBER = 4;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      // Bit 0x8 reports whether roomNo was set.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    /**
     * Null throws before anything changes.
     */
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      roomNo_ = value;
    }

    /**
     * Field 5 varint, tag 40.
     */
    public static final int GAME_ID_FIELD_NUMBER = 5;
    private long gameId_;
    public boolean hasGameId() {
      // Bit 0x10 reports whether gameId was set.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public long getGameId() {
      return gameId_;
    }
    /**
     * Sets bit 0x10 and stores the long.
     */
    private void setGameId(long value) {
      bitField0_ |= 0x00000010;
      gameId_ = value;
    }

    /**
     * Writes the set fields 1 to 5 in order, then unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, endTime_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, leaveNumber_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, voteNum_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getRoomNo());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt64(5, gameId_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached length. Example: leaveNumber 3, voteNum 2 and gameId 7 give 2 + 2 + 2 = 6 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached size.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, endTime_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, leaveNumber_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, voteNum_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getRoomNo());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(5, gameId_);
      }
      // Unknown fields add their bytes.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Library parse of one SVoteAllow; malformed bytes raise InvalidProtocolBufferException.
     */
    public static Draw.SVoteAllow parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same parse.
     */
    public static Draw.SVoteAllow parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Builder over the empty default.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder copying the prototype's set fields.
     */
    public static Builder newBuilder(Draw.SVoteAllow prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Draw.SVoteAllow}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Draw.SVoteAllow, Builder> implements
        Draw.SVoteAllowOrBuilder {
      // Construct using Draw.SVoteAllow.newBuilder()
      private Builder() {
        // Wraps the default instance until the first setter copies it.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasEndTime() {
        return instance.hasEndTime();
      }
      public long getEndTime() {
        return instance.getEndTime();
      }
      /**
       * Copy then set endTime.
       */
      public Builder setEndTime(long value) {
        copyOnWrite();
        instance.setEndTime(value);
        return this;
      }

      public boolean hasLeaveNumber() {
        return instance.hasLeaveNumber();
      }
      public int getLeaveNumber() {
        return instance.getLeaveNumber();
      }
      /**
       * Copy then set leaveNumber.
       */
      public Builder setLeaveNumber(int value) {
        copyOnWrite();
        instance.setLeaveNumber(value);
        return this;
      }

      public boolean hasVoteNum() {
        return instance.hasVoteNum();
      }
      public int getVoteNum() {
        return instance.getVoteNum();
      }
      /**
       * Copy then set voteNum.
       */
      public Builder setVoteNum(int value) {
        copyOnWrite();
        instance.setVoteNum(value);
        return this;
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
      /**
       * Copy then set roomNo; null throws.
       */
      public Builder setRoomNo(java.lang.String value) {
        copyOnWrite();
        instance.setRoomNo(value);
        return this;
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      /**
       * Copy then set gameId.
       */
      public Builder setGameId(long value) {
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

    }
    /**
     * Dispatch for SVoteAllow's lite operations; unmatched operations throw
     * UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // Mutable target for parsing or copying.
        case NEW_MUTABLE_INSTANCE: {
          return new Draw.SVoteAllow();
        }
        // Non-null means initialized.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // No lists, nothing to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merge takes other's values where other has them set.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Draw.SVoteAllow other = (Draw.SVoteAllow) arg1;
          endTime_ = visitor.visitLong(
              hasEndTime(), endTime_,
              other.hasEndTime(), other.endTime_);
          leaveNumber_ = visitor.visitInt(
              hasLeaveNumber(), leaveNumber_,
              other.hasLeaveNumber(), other.leaveNumber_);
          voteNum_ = visitor.visitInt(
              hasVoteNum(), voteNum_,
              other.hasVoteNum(), other.voteNum_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          // Presence bits are ORed only for merges.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Tag loop until the end marker.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unknown tags are kept; a false return ends parsing.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8: endTime.
                case 8: {
                  bitField0_ |= 0x00000001;
                  endTime_ = input.readInt64();
                  break;
                }
                // Tag 16: leaveNumber.
                case 16: {
                  bitField0_ |= 0x00000002;
                  leaveNumber_ = input.readInt32();
                  break;
                }
                // Tag 24: voteNum.
                case 24: {
                  bitField0_ |= 0x00000004;
                  voteNum_ = input.readInt32();
                  break;
                }
                // Tag 34: roomNo.
                case 34: {
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  roomNo_ = s;
                  break;
                }
                // Tag 40: gameId.
                case 40: {
                  bitField0_ |= 0x00000010;
                  gameId_ = input.readInt64();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Wrapped with the partial message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // I/O failures become InvalidProtocolBufferException with the partial message.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Default instance; fallthrough target.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Lazy single parser with double-checked locking.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Draw.SVoteAllow.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SVoteAllow>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Frozen empty template.
     */
    private static final Draw.SVoteAllow DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SVoteAllow();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Draw.SVoteAllow getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile parser holder.
     */
    private static volatile com.google.protobuf.Parser<SVoteAllow> PARSER;

    /**
     * Parser via getParserForType.
     */
    public static com.google.protobuf.Parser<SVoteAllow> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only SVoteAllow accessors shared with its Builder.
   */
  public interface SVoteAllowOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasEndTime();
    long getEndTime();

    boolean hasLeaveNumber();
    int getLeaveNumber();

    boolean hasVoteNum();
    int getVoteNum();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasGameId();
    long getGameId();

  }
  /**
   * Message with a repeated int32 field votes (1) and two optional fields, roomNo (string, 2) and
   * gameId (int64, 3). Votes are written one tag per value, but parsing accepts both that form and
   * the packed form.
   */
  public  static final class SVoteEnd extends
      com.google.protobuf.GeneratedMessageLite<
          SVoteEnd, SVoteEnd.Builder> implements
      SVoteEndOrBuilder {
    /**
     * votes starts as the shared empty int list, replaced by a mutable copy on the first add;
     * roomNo starts empty.
     */
    private SVoteEnd() {
      votes_ = emptyIntList();
      roomNo_ = "";
    }
    /**
     * Only the scalars have bits: 0x1 roomNo, 0x2 gameId. Bit 0x1 here belongs to field 2.
     */
    private int bitField0_;
    /**
     * Field 1: tag 8 per unpacked value, or tag 10 for a packed run.
     */
    public static final int VOTES_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.IntList votes_;
    /**
     * Returns the internal list boxed as Integers; once frozen it rejects changes.
     */
    public java.util.List<java.lang.Integer>
        getVotesList() {
      return votes_;
    }
    /**
     * Number of votes; 0 when none.
     */
    public int getVotesCount() {
      return votes_.size();
    }
    /**
     * Reads the int at index without boxing; throws outside 0 to count - 1.
     */
    public int getVotes(int index) {
      return votes_.getInt(index);
    }
    /**
     * Replaces the shared empty or frozen list with a mutable copy once, before the first change.
     */
    private void ensureVotesIsMutable() {
      if (!votes_.isModifiable()) {
        votes_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(votes_);
       }
    }
    /**
     * Replaces an existing vote; the index must already exist.
     */
    private void setVotes(
        int index, int value) {
      ensureVotesIsMutable();
      votes_.setInt(index, value);
    }
    /**
     * Copies if needed, then appends; ints need no null check.
     */
    private void addVotes(int value) {
      ensureVotesIsMutable();
      votes_.addInt(value);
    }
    /**
     * Copies if needed, then appends each value from the iterable.
     */
    private void addAllVotes(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      ensureVotesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, votes_);
    }

    /**
     * Field 2 string, tag 18.
     */
    public static final int ROOM_NO_FIELD_NUMBER = 2;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      // Bit 0x1 reports whether roomNo was set.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    /**
     * Null throws before the bit or value changes.
     */
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    /**
     * Field 3 varint, tag 24.
     */
    public static final int GAME_ID_FIELD_NUMBER = 3;
    private long gameId_;
    public boolean hasGameId() {
      // Bit 0x2 reports whether gameId was set.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getGameId() {
      return gameId_;
    }
    /**
     * Sets bit 0x2 and stores the long.
     */
    private void setGameId(long value) {
      bitField0_ |= 0x00000002;
      gameId_ = value;
    }

    /**
     * Writes each vote with its own tag 8, in list order, then roomNo and gameId if set, then
     * unknown fields. Example: votes [1, 2] give 08 01 08 02.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      for (int i = 0; i < votes_.size(); i++) {
        output.writeInt32(1, votes_.getInt(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(2, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(3, gameId_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached length. The votes block sums each value's varint size and adds one tag byte per
     * value. Example: votes [1, 300] give data 1 + 2 = 3, plus 2 tag bytes, 5 in all.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached size.
      if (size != -1) return size;

      size = 0;
      {
        // Value bytes only; the tags are added separately below.
        int dataSize = 0;
        for (int i = 0; i < votes_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(votes_.getInt(i));
        }
        size += dataSize;
        // Tag 8 fits in one byte, so each element costs exactly one tag byte; a negative vote
        // costs 10 value bytes.
        size += 1 * votes_.size();
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, gameId_);
      }
      // Unknown fields add their bytes.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Library parse of one SVoteEnd, in either votes encoding; malformed bytes raise
     * InvalidProtocolBufferException.
     */
    public static Draw.SVoteEnd parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same parse.
     */
    public static Draw.SVoteEnd parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Builder over the empty default.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder merging the prototype, whose votes are appended to the builder's empty list.
     */
    public static Builder newBuilder(Draw.SVoteEnd prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Draw.SVoteEnd}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Draw.SVoteEnd, Builder> implements
        Draw.SVoteEndOrBuilder {
      // Construct using Draw.SVoteEnd.newBuilder()
      private Builder() {
        // Wraps the default instance until the first change copies it.
        super(DEFAULT_INSTANCE);
      }

      /**
       * Read-only wrapper so the builder's votes change only through copying setters.
       */
      public java.util.List<java.lang.Integer> 
          getVotesList() {
        return java.util.Collections.unmodifiableList(
            instance.getVotesList());
      }
      public int getVotesCount() {
        return instance.getVotesCount();
      }
      public int getVotes(int index) {
        return instance.getVotes(index);
      }
      /**
       * Copy then replace a vote; a bad index throws.
       */
      public Builder setVotes(
          int index, int value) {
        copyOnWrite();
        instance.setVotes(index, value);
        return this;
      }
      /**
       * Copy then append one vote.
       */
      public Builder addVotes(int value) {
        copyOnWrite();
        instance.addVotes(value);
        return this;
      }
      /**
       * Copy then append all given votes.
       */
      public Builder addAllVotes(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllVotes(values);
        return this;
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
      /**
       * Copy then set roomNo; null throws.
       */
      public Builder setRoomNo(java.lang.String value) {
        copyOnWrite();
        instance.setRoomNo(value);
        return this;
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      /**
       * Copy then set gameId.
       */
      public Builder setGameId(long value) {
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

    }
    /**
     * Dispatch for SVoteEnd's lite operations; unmatched operations throw
     * UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // Mutable target for parsing or copying.
        case NEW_MUTABLE_INSTANCE: {
          return new Draw.SVoteEnd();
        }
        // Non-null means initialized.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes the votes list so a built or parsed message's list cannot be changed.
        case MAKE_IMMUTABLE: {
          votes_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merging appends other's votes to this list and takes other's scalars where set.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Draw.SVoteEnd other = (Draw.SVoteEnd) arg1;
          votes_= visitor.visitIntList(votes_, other.votes_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          // Presence bits for roomNo and gameId are ORed only for merges.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Tag loop until the end marker; votes accumulate in input order whether sent singly or
        // packed.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unknown tags are kept; a false return ends parsing.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8: one unpacked vote, appended after making the list mutable if needed.
                case 8: {
                  if (!votes_.isModifiable()) {
                    votes_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(votes_);
                  }
                  votes_.addInt(input.readInt32());
                  break;
                }
                // Tag 10: a packed run. The length is read, a limit is pushed so reads stop at the
                // run's end, and values are appended until no bytes remain; popLimit restores the
                // outer limit. Example: 0A 03 01 AC 02 appends 1 and 300.
                case 10: {
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  // An empty run leaves the list untouched, so no copy is made for it.
                  if (!votes_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    votes_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(votes_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    votes_.addInt(input.readInt32());
                  }
                  input.popLimit(limit);
                  break;
                }
                // Tag 18: roomNo, bit 0x1.
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                // Tag 24: gameId, bit 0x2.
                case 24: {
                  bitField0_ |= 0x00000002;
                  gameId_ = input.readInt64();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Wrapped with the partial message, including votes read so far.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // I/O failures become InvalidProtocolBufferException with the partial message.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Default instance; fallthrough target.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Lazy single parser with double-checked locking.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Draw.SVoteEnd.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SVoteEnd>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Frozen empty template whose votes list is frozen too.
     */
    private static final Draw.SVoteEnd DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SVoteEnd();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Draw.SVoteEnd getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile parser holder.
     */
    private static volatile com.google.protobuf.Parser<SVoteEnd> PARSER;

    /**
     * Parser via getParserForType.
     */
    public static com.google.protobuf.Parser<SVoteEnd> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only SVoteEnd accessors shared with its Builder.
   */
  public interface SVoteEndOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<java.lang.Integer> getVotesList();
    int getVotesCount();
    int getVotes(int index);

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasGameId();
    long getGameId();

  }
  /**
   * Message with three optional fields and one repeated field: roomNo (string, 1), gameId (int64,
   * 2), endTime (int64, 3) and words (repeated Word, 4).
   */
  public  static final class SWordSelect extends
      com.google.protobuf.GeneratedMessageLite<
          SWordSelect, SWordSelect.Builder> implements
      SWordSelectOrBuilder {
    /**
     * roomNo starts empty and words starts as the shared empty list, copied on the first add.
     */
    private SWordSelect() {
      roomNo_ = "";
      words_ = emptyProtobufList();
    }
    /**
     * Nested message for one entry of words: number (int32, 1) and content (string, 2), with its
     * own mask, default instance and parser.
     */
    public  static final class Word extends
        com.google.protobuf.GeneratedMessageLite<
            Word, Word.Builder> implements
        WordOrBuilder {
      /**
       * content starts empty so getContent never returns null.
       */
      private Word() {
        content_ = "";
      }
      /**
       * Bit 0x1 number, 0x2 content.
       */
      private int bitField0_;
      /**
       * Field 1 varint, tag 8.
       */
      public static final int NUMBER_FIELD_NUMBER = 1;
      private int number_;
      public boolean hasNumber() {
        // Bit 0x1; getNumber is 0 when unset.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getNumber() {
        return number_;
      }
      /**
       * Sets bit 0x1 and stores any int.
       */
      private void setNumber(int value) {
        bitField0_ |= 0x00000001;
        number_ = value;
      }

      /**
       * Field 2 string, tag 18.
       */
      public static final int CONTENT_FIELD_NUMBER = 2;
      private java.lang.String content_;
      public boolean hasContent() {
        // Bit 0x2; a set empty content still reports true.
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getContent() {
        return content_;
      }
      /**
       * Null throws before the bit or value changes.
       */
      private void setContent(
          java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        content_ = value;
      }

      /**
       * Writes number then content when set, then unknown fields. Example: number 1 and content
       * "a" give 08 01 12 01 61.
       */
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeInt32(1, number_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeString(2, getContent());
        }
        unknownFields.writeTo(output);
      }

      /**
       * Cached length. Example: number 1 and content "a" give 2 + 3 = 5 bytes.
       */
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // Returns the cached size.
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(1, number_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(2, getContent());
        }
        // Unknown fields add their bytes.
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Parses one Word on its own; inside SWordSelect, entries are read through parser().
       */
      public static Draw.SWordSelect.Word parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      /**
       * Byte-array form of the same parse.
       */
      public static Draw.SWordSelect.Word parseFrom(
          byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }

      /**
       * Builder over the empty Word default.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Builder copying the prototype Word's set fields.
       */
      public static Builder newBuilder(Draw.SWordSelect.Word prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Protobuf type {@code Draw.SWordSelect.Word}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            Draw.SWordSelect.Word, Builder> implements
          Draw.SWordSelect.WordOrBuilder {
        // Construct using Draw.SWordSelect.Word.newBuilder()
        private Builder() {
          // Wraps the Word default until the first setter copies it.
          super(DEFAULT_INSTANCE);
        }

        public boolean hasNumber() {
          return instance.hasNumber();
        }
        public int getNumber() {
          return instance.getNumber();
        }
        /**
         * Copy then set number.
         */
        public Builder setNumber(int value) {
          copyOnWrite();
          instance.setNumber(value);
          return this;
        }

        public boolean hasContent() {
          return instance.hasContent();
        }
        public java.lang.String getContent() {
          return instance.getContent();
        }
        /**
         * Copy then set content; null throws.
         */
        public Builder setContent(java.lang.String value) {
          copyOnWrite();
          instance.setContent(value);
          return this;
        }

      }
      /**
       * Dispatch for Word's lite operations; unmatched operations throw
       * UnsupportedOperationException.
       */
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      protected final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          // Mutable target, also used when SWordSelect parses each entry.
          case NEW_MUTABLE_INSTANCE: {
            return new Draw.SWordSelect.Word();
          }
          // Non-null means initialized.
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          // No lists, nothing to freeze.
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          // Merge takes other's values where other has them set.
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            Draw.SWordSelect.Word other = (Draw.SWordSelect.Word) arg1;
            number_ = visitor.visitInt(
                hasNumber(), number_,
                other.hasNumber(), other.number_);
            content_ = visitor.visitString(
                hasContent(), content_,
                other.hasContent(), other.content_);
            // Presence bits are ORed only for merges.
            if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                .INSTANCE) {
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          // Tag loop over one Word's bytes, bounded by the entry length when nested.
          case MERGE_FROM_STREAM: {
            com.google.protobuf.CodedInputStream input =
                (com.google.protobuf.CodedInputStream) arg0;
            com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                (com.google.protobuf.ExtensionRegistryLite) arg1;
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Unknown tags are kept; a false return ends parsing.
                  default: {
                    if (!parseUnknownField(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                  // Tag 8: number.
                  case 8: {
                    bitField0_ |= 0x00000001;
                    number_ = input.readInt32();
                    break;
                  }
                  // Tag 18: content.
                  case 18: {
                    String s = input.readString();
                    bitField0_ |= 0x00000002;
                    content_ = s;
                    break;
                  }
                }
              } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Wrapped with the partial Word.
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (java.io.IOException e) {
                // I/O failures become InvalidProtocolBufferException with the partial Word.
                throw new RuntimeException(
                    new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              }
            }
          }
          // Word default instance; fallthrough target.
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          // Lazy single Word parser with double-checked locking on the Word class.
          case GET_PARSER: {
            if (PARSER == null) {    synchronized (Draw.SWordSelect.Word.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<Word>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }

      /**
       * Frozen empty Word template.
       */
      private static final Draw.SWordSelect.Word DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Word();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Draw.SWordSelect.Word getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Volatile Word parser holder.
       */
      private static volatile com.google.protobuf.Parser<Word> PARSER;

      /**
       * Word parser, also used by SWordSelect's tag-34 case.
       */
      public static com.google.protobuf.Parser<Word> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Read-only Word accessors shared with the Word Builder.
     */
    public interface WordOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      boolean hasNumber();
      int getNumber();

      boolean hasContent();
      java.lang.String getContent();

    }
    /**
     * Presence mask for SWordSelect's scalars: 0x1 roomNo, 0x2 gameId, 0x4 endTime; the words list
     * takes no bit.
     */
    private int bitField0_;
    /**
     * Field 1 string, tag 10.
     */
    public static final int ROOM_NO_FIELD_NUMBER = 1;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      // Bit 0x1 reports whether roomNo was set.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    /**
     * Null throws before anything changes.
     */
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    /**
     * Field 2 varint, tag 16.
     */
    public static final int GAME_ID_FIELD_NUMBER = 2;
    private long gameId_;
    public boolean hasGameId() {
      // Bit 0x2; getGameId is 0 when unset.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getGameId() {
      return gameId_;
    }
    /**
     * Sets bit 0x2 and stores the long.
     */
    private void setGameId(long value) {
      bitField0_ |= 0x00000002;
      gameId_ = value;
    }

    /**
     * Field 3 varint, tag 24.
     */
    public static final int END_TIME_FIELD_NUMBER = 3;
    private long endTime_;
    public boolean hasEndTime() {
      // Bit 0x4 reports whether endTime was set.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getEndTime() {
      return endTime_;
    }
    /**
     * Sets bit 0x4 and stores the long.
     */
    private void setEndTime(long value) {
      bitField0_ |= 0x00000004;
      endTime_ = value;
    }

    /**
     * Field 4 of embedded Word messages, one tag-34 entry per element.
     */
    public static final int WORDS_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<Draw.SWordSelect.Word> words_;
    /**
     * Returns the internal list; once frozen it rejects changes.
     */
    public java.util.List<Draw.SWordSelect.Word> getWordsList() {
      return words_;
    }
    /**
     * Number of words; 0 when none.
     */
    public int getWordsCount() {
      return words_.size();
    }
    /**
     * Throws IndexOutOfBoundsException outside 0 to count - 1.
     */
    public Draw.SWordSelect.Word getWords(int index) {
      return words_.get(index);
    }
    /**
     * Replaces the shared empty or frozen list with a mutable copy once, before the first change.
     */
    private void ensureWordsIsMutable() {
      if (!words_.isModifiable()) {
        words_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(words_);
       }
    }

    /**
     * Replaces an existing entry; the index must already exist.
     */
    private void setWords(
        int index, Draw.SWordSelect.Word value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureWordsIsMutable();
      words_.set(index, value);
    }
    /**
     * Null is refused before the list is copied or changed.
     */
    private void addWords(Draw.SWordSelect.Word value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureWordsIsMutable();
      words_.add(value);
    }
    /**
     * Builds the Word now, so later builder changes do not reach the list.
     */
    private void addWords(
        Draw.SWordSelect.Word.Builder builderForValue) {
      ensureWordsIsMutable();
      words_.add(builderForValue.build());
    }
    /**
     * Copies if needed, then appends every Word from the iterable.
     */
    private void addAllWords(
        java.lang.Iterable<? extends Draw.SWordSelect.Word> values) {
      ensureWordsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, words_);
    }

    /**
     * Writes roomNo, gameId and endTime when set, then one tag-34 entry per word in list order,
     * then unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, gameId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(3, endTime_);
      }
      // Each word is written as a length-prefixed nested message.
      for (int i = 0; i < words_.size(); i++) {
        output.writeMessage(4, words_.get(i));
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached length. Example: gameId 1 and two words of 5 bytes each give 2 + 2 × (1 + 1 + 5) = 16
     * bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached size.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, gameId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, endTime_);
      }
      // Each word adds its tag, length prefix and own size.
      for (int i = 0; i < words_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, words_.get(i));
      }
      // Unknown fields add their bytes.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Library parse of one SWordSelect with its nested words; malformed bytes raise
     * InvalidProtocolBufferException.
     */
    public static Draw.SWordSelect parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same parse.
     */
    public static Draw.SWordSelect parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Builder over the empty default.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder merging the prototype, whose words are appended to the builder's empty list.
     */
    public static Builder newBuilder(Draw.SWordSelect prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Draw.SWordSelect}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Draw.SWordSelect, Builder> implements
        Draw.SWordSelectOrBuilder {
      // Construct using Draw.SWordSelect.newBuilder()
      private Builder() {
        // Wraps the default instance until the first change copies it.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
      /**
       * Copy then set roomNo; null throws.
       */
      public Builder setRoomNo(java.lang.String value) {
        copyOnWrite();
        instance.setRoomNo(value);
        return this;
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      /**
       * Copy then set gameId.
       */
      public Builder setGameId(long value) {
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

      public boolean hasEndTime() {
        return instance.hasEndTime();
      }
      public long getEndTime() {
        return instance.getEndTime();
      }
      /**
       * Copy then set endTime.
       */
      public Builder setEndTime(long value) {
        copyOnWrite();
        instance.setEndTime(value);
        return this;
      }

      /**
       * Read-only wrapper so the builder's list changes only through copying setters.
       */
      public java.util.List<Draw.SWordSelect.Word> getWordsList() {
        return java.util.Collections.unmodifiableList(
            instance.getWordsList());
      }
      public int getWordsCount() {
        return instance.getWordsCount();
      }
      public Draw.SWordSelect.Word getWords(int index) {
        return instance.getWords(index);
      }
      /**
       * Copy then replace an entry; a bad index or null throws.
       */
      public Builder setWords(
          int index, Draw.SWordSelect.Word value) {
        copyOnWrite();
        instance.setWords(index, value);
        return this;
      }
      /**
       * Copy then append one Word; null is refused.
       */
      public Builder addWords(Draw.SWordSelect.Word value) {
        copyOnWrite();
        instance.addWords(value);
        return this;
      }
      /**
       * Copy then append a Word built from the given builder.
       */
      public Builder addWords(
          Draw.SWordSelect.Word.Builder builderForValue) {
        copyOnWrite();
        instance.addWords(builderForValue);
        return this;
      }
      /**
       * Copy then append all given words.
       */
      public Builder addAllWords(
          java.lang.Iterable<? extends Draw.SWordSelect.Word> values) {
        copyOnWrite();
        instance.addAllWords(values);
        return this;
      }

    }
    /**
     * Dispatch for SWordSelect's lite operations; unmatched operations throw
     * UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // Mutable target for parsing or copying.
        case NEW_MUTABLE_INSTANCE: {
          return new Draw.SWordSelect();
        }
        // Non-null means initialized.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes the words list so a built or parsed message's list cannot be changed.
        case MAKE_IMMUTABLE: {
          words_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merges scalars by presence and appends other's words to this list.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Draw.SWordSelect other = (Draw.SWordSelect) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          endTime_ = visitor.visitLong(
              hasEndTime(), endTime_,
              other.hasEndTime(), other.endTime_);
          words_= visitor.visitList(words_, other.words_);
          // Scalar presence bits are ORed only for merges.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Tag loop until the end marker; words accumulate in read order.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unknown tags are kept; a false return ends parsing.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10: roomNo.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                // Tag 16: gameId.
                case 16: {
                  bitField0_ |= 0x00000002;
                  gameId_ = input.readInt64();
                  break;
                }
                // Tag 24: endTime.
                case 24: {
                  bitField0_ |= 0x00000004;
                  endTime_ = input.readInt64();
                  break;
                }
                // Tag 34: one Word. The list becomes mutable on the first entry, then each entry
                // is parsed with the Word parser and appended.
                case 34: {
                  if (!words_.isModifiable()) {
                    words_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(words_);
                  }
                  words_.add(
                      input.readMessage(Draw.SWordSelect.Word.parser(), extensionRegistry));
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Wrapped with the partial message, including words read so far.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // I/O failures become InvalidProtocolBufferException with the partial message.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Default instance; fallthrough target.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Lazy single parser with double-checked locking.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Draw.SWordSelect.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SWordSelect>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Frozen empty template whose words list is frozen too.
     */
    private static final Draw.SWordSelect DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SWordSelect();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Draw.SWordSelect getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile parser holder.
     */
    private static volatile com.google.protobuf.Parser<SWordSelect> PARSER;

    /**
     * Parser via getParserForType.
     */
    public static com.google.protobuf.Parser<SWordSelect> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only SWordSelect accessors, including list access, shared with its Builder.
   */
  public interface SWordSelectOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasGameId();
    long getGameId();

    boolean hasEndTime();
    long getEndTime();

    /**
     * On the Builder this list is wrapped read-only; on the message it is the internal list.
     */
    java.util.List<Draw.SWordSelect.Word> 
        getWordsList();
    Draw.SWordSelect.Word getWords(int index);
    int getWordsCount();

  }

  static {
  }

}
