/*
 * Defines the protocol-buffer lite messages and enums used to encode actions, game state, room
 * data and game reviews, all nested as static members of the Avalon holder. Each message class
 * keeps its singular fields beside a bitField0_ mask whose bits record presence. writeTo emits
 * only present fields, in field-number order, and dynamicMethod rebuilds an instance by switching
 * on raw wire tags. Each Builder calls copyOnWrite before a private setter, so outside code never
 * mutates a message directly. Messages nest: SGameReview holds Player and DayRecord lists,
 * DayRecord holds ProposalRecord entries, GameInfo holds one ProposalRecord, and SRoomInfo holds a
 * GameInfo plus Players.
 */
package com.zenmelin.wolf.common.protocol;

/**
 * Acts only as a namespace for the nested enums, messages, builders and read-only interfaces.
 * Callers refer to them as Avalon.Player, Avalon.GameStatus and so on.
 */
public final class Avalon {
  /**
   * Private so the holder can never be instantiated; every member is static.
   */
  private Avalon() {}
  /**
   * The body is empty: no extension is declared for any of these messages. The registry passed in
   * is left exactly as it was, so calling this is harmless and has no effect on parsing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Kinds of action carried by CAction.act_type, written on the wire as the numbers 0 to 4 given
   * to the constants. Implementing EnumLite lets the protobuf runtime ask any constant for its
   * wire number through getNumber without knowing the concrete enum type.
   */
  public enum ActType
      implements com.google.protobuf.Internal.EnumLite {
    AVALON_ACT_PROPOSAL(0),
    AVALON_ACT_VOTE(1),
    AVALON_ACT_DISTURBER(2),
    AVALON_ACT_PRAY_FOR_PEACE(3),
    AVALON_ACT_SNIPE(4),
    ;

    /**
     * Compile-time copies of the constructor numbers. Being constant ints, they can serve as case
     * labels when switching over a raw wire value; for example, case AVALON_ACT_SNIPE_VALUE
     * matches 4.
     */
    public static final int AVALON_ACT_PROPOSAL_VALUE = 0;
    public static final int AVALON_ACT_VOTE_VALUE = 1;
    public static final int AVALON_ACT_DISTURBER_VALUE = 2;
    public static final int AVALON_ACT_PRAY_FOR_PEACE_VALUE = 3;
    public static final int AVALON_ACT_SNIPE_VALUE = 4;


    /**
     * Returns the number the constant is written as on the wire. CAction stores this int in
     * actType_ rather than the constant itself.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ActType valueOf(int value) {
      // Gives exactly the result of forNumber, including null for numbers that have no constant.
      // It takes an int, unlike the valueOf(String) that Java adds to every enum.
      return forNumber(value);
    }

    /**
     * Maps a wire number back to a constant. Numbers outside 0 to 4 give null rather than an
     * exception; forNumber(5), for example, returns null. CAction's parser uses that null to move
     * such a value into its unknown fields, and getActType uses it to fall back to
     * AVALON_ACT_PROPOSAL.
     */
    public static ActType forNumber(int value) {
      switch (value) {
        case 0: return AVALON_ACT_PROPOSAL;
        case 1: return AVALON_ACT_VOTE;
        case 2: return AVALON_ACT_DISTURBER;
        case 3: return AVALON_ACT_PRAY_FOR_PEACE;
        case 4: return AVALON_ACT_SNIPE;
        default: return null;
      }
    }

    /**
     * Hands the protobuf runtime a lookup object for this enum, so it can turn numbers into
     * constants generically.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<ActType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Single shared lookup instance that delegates to forNumber, so it also answers null for
     * unknown numbers.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ActType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ActType>() {
            public ActType findValueByNumber(int number) {
              return ActType.forNumber(number);
            }
          };

    /**
     * Wire number fixed by each constant's constructor argument. It is final, so a constant's
     * number can never change at run time.
     */
    private final int value;

    /**
     * Runs once per constant during enum initialisation and records its wire number.
     */
    private ActType(int value) {
      this.value = value;
    }
  }

  /**
   * Role values used by IdConfirm.your_actor, Player.actor and SRoomInfo.your_actor, numbered 0 to
   * 2. Number 0 is AVALON_VILLAGE. Each of those getters returns AVALON_VILLAGE when its field is
   * unset or holds a number this enum does not know.
   */
  public enum Actor
      implements com.google.protobuf.Internal.EnumLite {
    AVALON_VILLAGE(0),
    AVALON_WITNESS(1),
    AVALON_DISTURBER(2),
    ;

    /**
     * Constant copies of the three numbers for use in switch statements over raw ints;
     * AVALON_DISTURBER_VALUE is 2.
     */
    public static final int AVALON_VILLAGE_VALUE = 0;
    public static final int AVALON_WITNESS_VALUE = 1;
    public static final int AVALON_DISTURBER_VALUE = 2;


    /**
     * Returns the wire number. The messages that use Actor store this int, not the constant.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Actor valueOf(int value) {
      // Same result as forNumber, null included for unknown numbers.
      return forNumber(value);
    }

    /**
     * Returns null for any number other than 0, 1 or 2, for example forNumber(3) or forNumber(-1).
     * The parsers route such a value to unknown fields instead of storing it in the role field.
     */
    public static Actor forNumber(int value) {
      switch (value) {
        case 0: return AVALON_VILLAGE;
        case 1: return AVALON_WITNESS;
        case 2: return AVALON_DISTURBER;
        default: return null;
      }
    }

    /**
     * Lookup object for the runtime; it resolves numbers through forNumber.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<Actor>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Shared lookup instance created once with the enum class; it delegates to forNumber.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Actor> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Actor>() {
            public Actor findValueByNumber(int number) {
              return Actor.forNumber(number);
            }
          };

    /**
     * Wire number of the constant, set once by the constructor.
     */
    private final int value;

    private Actor(int value) {
      this.value = value;
    }
  }

  /**
   * Message with five fields: act_type (ActType, field 1), approval (bool, 2), room_no (string,
   * 3), game_id (int64, 4) and to_number (repeated int32, 5). The four singular fields keep
   * presence bits in bitField0_; to_number has no bit and counts as present whenever it has
   * elements. Setters are private, and Builder reaches them only after copyOnWrite.
   */
  public  static final class CAction extends
      com.google.protobuf.GeneratedMessageLite<
          CAction, CAction.Builder> implements
      CActionOrBuilder {
    /**
     * Puts every field at its protobuf default: enum number 0, the empty string, and the shared
     * empty int list, which must be copied before its first element is added. approval_ and
     * gameId_ rely on Java's own false and 0.
     */
    private CAction() {
      actType_ = 0;
      roomNo_ = "";
      toNumber_ = emptyIntList();
    }
    /**
     * Presence mask for the singular fields: 0x1 act_type, 0x2 approval, 0x4 room_no, 0x8 game_id.
     * A bit is set by the matching setter or when parsing reads the field. Only a set bit makes
     * writeTo emit the field, so a value equal to the default can still be sent explicitly.
     */
    private int bitField0_;
    public static final int ACT_TYPE_FIELD_NUMBER = 1;
    private int actType_;
    /**
     * True only after act_type was set or parsed, even when the value is 0. getActType alone
     * cannot tell an explicit AVALON_ACT_PROPOSAL from an unset field, because both read the same.
     */
    public boolean hasActType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Converts the stored number back to a constant. A number without a constant yields
     * AVALON_ACT_PROPOSAL, not null, so callers of this getter never receive null.
     */
    public Avalon.ActType getActType() {
      Avalon.ActType result = Avalon.ActType.forNumber(actType_);
      return result == null ? Avalon.ActType.AVALON_ACT_PROPOSAL : result;
    }
    /**
     * Rejects null before touching any state, so a failed call leaves both the bit and the old
     * value in place. Otherwise it records presence and stores the constant's number.
     */
    private void setActType(Avalon.ActType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      actType_ = value.getNumber();
    }

    public static final int APPROVAL_FIELD_NUMBER = 2;
    private boolean approval_;
    /**
     * Reports whether approval was set or parsed. getApproval returns false both when it is unset
     * and when false was sent.
     */
    public boolean hasApproval() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public boolean getApproval() {
      return approval_;
    }
    /**
     * Marks approval present even when the value is false, so false then goes out on the wire as
     * an explicit value.
     */
    private void setApproval(boolean value) {
      bitField0_ |= 0x00000002;
      approval_ = value;
    }

    public static final int ROOM_NO_FIELD_NUMBER = 3;
    private java.lang.String roomNo_;
    /**
     * Checks bit 0x4; this is the only way to tell an unset room_no from one explicitly set to the
     * empty string.
     */
    public boolean hasRoomNo() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Returns the stored string, which is the empty string when room_no was never set or parsed.
     */
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    /**
     * Null is refused with NullPointerException before the presence bit is set, so the field
     * cannot end up present but null.
     */
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      roomNo_ = value;
    }

    public static final int GAME_ID_FIELD_NUMBER = 4;
    private long gameId_;
    public boolean hasGameId() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * Returns 0 while game_id is unset; hasGameId tells that apart from an explicit 0.
     */
    public long getGameId() {
      return gameId_;
    }
    /**
     * Accepts any long, negative values included. Presence comes from the bit, not from the value
     * being non-zero.
     */
    private void setGameId(long value) {
      bitField0_ |= 0x00000008;
      gameId_ = value;
    }

    public static final int TO_NUMBER_FIELD_NUMBER = 5;
    /**
     * Holds the to_number elements. It starts as the shared empty list and may be frozen by
     * MAKE_IMMUTABLE, so every writer goes through ensureToNumberIsMutable first.
     */
    private com.google.protobuf.Internal.IntList toNumber_;
    public java.util.List<java.lang.Integer>
        getToNumberList() {
      // Returns the internal list itself, not a copy. On a finished message it has been frozen, so
      // the list refuses attempts to change it.
      return toNumber_;
    }
    /**
     * Element count; 0 means to_number is absent and writeTo emits nothing for field 5.
     */
    public int getToNumberCount() {
      return toNumber_.size();
    }
    /**
     * index must lie between 0 and getToNumberCount() - 1; otherwise the list's own bounds check
     * fails the call.
     */
    public int getToNumber(int index) {
      return toNumber_.getInt(index);
    }
    /**
     * Before the first write, swaps a frozen or shared list for a private modifiable copy. The
     * default instance's empty list and the lists of finished messages are therefore never
     * changed. Once the copy exists, later writes reuse it without copying again.
     */
    private void ensureToNumberIsMutable() {
      if (!toNumber_.isModifiable()) {
        toNumber_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(toNumber_);
       }
    }
    /**
     * Replaces an element that already exists. The index must be in range, because this never
     * grows the list.
     */
    private void setToNumber(
        int index, int value) {
      ensureToNumberIsMutable();
      toNumber_.setInt(index, value);
    }
    /**
     * Appends one element after making sure the list is writable. Duplicates are kept as separate
     * elements.
     */
    private void addToNumber(int value) {
      ensureToNumberIsMutable();
      toNumber_.addInt(value);
    }
    /**
     * Appends every value of the iterable, in order, through the library helper, after the same
     * copy step.
     */
    private void addAllToNumber(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      ensureToNumberIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, toNumber_);
    }

    /**
     * Emits present fields in ascending field-number order: act_type, approval, room_no, game_id,
     * then each to_number element, then any unknown fields kept from parsing. Unset singular
     * fields produce no bytes at all, so an untouched instance writes nothing.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // writeEnum sends the stored raw number rather than a constant, so the value that was
        // parsed is what comes back out.
        output.writeEnum(1, actType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Booleans encode as a one-byte varint after the one-byte tag, two bytes in all whether
        // true or false.
        output.writeBool(2, approval_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // The writer adds a length prefix before the UTF-8 bytes of getRoomNo.
        output.writeString(3, getRoomNo());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // int64 goes out as a plain varint; a negative game_id takes the full 10-byte varint.
        output.writeInt64(4, gameId_);
      }
      // Writes each element as its own field-5 varint (unpacked). For example, [7, 8] becomes the
      // bytes 40 7 40 8. The parser accepts this form and the packed one.
      for (int i = 0; i < toNumber_.size(); i++) {
        output.writeInt32(5, toNumber_.getInt(i));
      }
      // Re-emits fields this class does not recognise, such as an unknown act_type number parked
      // there by the parser, so such data passes through unchanged.
      unknownFields.writeTo(output);
    }

    /**
     * Computes the exact byte count writeTo will produce and caches it in memoizedSerializedSize,
     * where -1 means not yet computed.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // A cached count is returned at once, without walking the fields again.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // One tag byte plus the varint length of the stored number; act_type 4 costs 2 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, actType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // A present bool costs 2 bytes: the tag and a one-byte value.
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(2, approval_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Adds the tag, the length varint and the UTF-8 bytes; room_no "ab" costs 1 + 1 + 2 = 4
        // bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getRoomNo());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // Depends on the magnitude of game_id: 300 costs 1 + 2 = 3 bytes, while any negative value
        // costs 1 + 10.
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, gameId_);
      }
      {
        // Sums the untagged varint sizes of the elements. For [3, 300] that is 1 + 2 = 3 bytes; a
        // negative element counts 10 bytes.
        int dataSize = 0;
        for (int i = 0; i < toNumber_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(toNumber_.getInt(i));
        }
        size += dataSize;
        // Adds one tag byte per element, because the field-5 tag value 40 fits in a single varint
        // byte. For [3, 300] the field costs 3 + 2 = 5 bytes.
        size += 1 * toNumber_.size();
      }
      // Unknown fields kept from parsing count toward the total, matching what writeTo re-emits.
      size += unknownFields.getSerializedSize();
      // Caches the result so later calls return it immediately.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a complete CAction from a ByteString through the library, which drives dynamicMethod
     * with MERGE_FROM_STREAM. Malformed input surfaces as InvalidProtocolBufferException.
     */
    public static Avalon.CAction parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Same parse as the ByteString overload, reading from a byte array instead.
     */
    public static Avalon.CAction parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Returns a builder started from the default instance, so every field begins unset and
     * to_number empty.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Avalon.CAction prototype) {
      // Returns a builder pre-filled by merging the prototype into the default. Fields present in
      // the prototype become present in the builder, and its to_number elements are appended to an
      // empty list.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Avalon.CAction}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Avalon.CAction, Builder> implements
        Avalon.CActionOrBuilder {
      // Construct using Avalon.CAction.newBuilder()
      private Builder() {
        // Passes the default instance to the base builder, which takes it as the starting state
        // for the message being built.
        super(DEFAULT_INSTANCE);
      }

      /**
       * Reads go straight to the working instance; no copy is needed for a read.
       */
      public boolean hasActType() {
        return instance.hasActType();
      }
      public Avalon.ActType getActType() {
        return instance.getActType();
      }
      /**
       * copyOnWrite runs before the private setter, so the builder never writes into a message it
       * has already handed out. A null value still throws from setActType.
       */
      public Builder setActType(Avalon.ActType value) {
        copyOnWrite();
        instance.setActType(value);
        return this;
      }

      public boolean hasApproval() {
        return instance.hasApproval();
      }
      public boolean getApproval() {
        return instance.getApproval();
      }
      /**
       * Same copy-then-set sequence as the other setters; false is stored as an explicitly present
       * value.
       */
      public Builder setApproval(boolean value) {
        copyOnWrite();
        instance.setApproval(value);
        return this;
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
      /**
       * A null room_no throws from the instance method after copyOnWrite has run; the working
       * instance keeps its previous value.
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
       * Copies if needed, then stores the long and sets bit 0x8.
       */
      public Builder setGameId(long value) {
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

      public java.util.List<java.lang.Integer> 
          getToNumberList() {
        // Wraps the working list read-only, so callers cannot add elements that would skip
        // copyOnWrite.
        return java.util.Collections.unmodifiableList(
            instance.getToNumberList());
      }
      public int getToNumberCount() {
        return instance.getToNumberCount();
      }
      public int getToNumber(int index) {
        return instance.getToNumber(index);
      }
      /**
       * Replaces the element at index; an index outside the current list fails inside the list.
       */
      public Builder setToNumber(
          int index, int value) {
        copyOnWrite();
        instance.setToNumber(index, value);
        return this;
      }
      /**
       * Each call runs copyOnWrite and appends a single element.
       */
      public Builder addToNumber(int value) {
        copyOnWrite();
        instance.addToNumber(value);
        return this;
      }
      /**
       * Appends all values in one step after a single copyOnWrite.
       */
      public Builder addAllToNumber(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllToNumber(values);
        return this;
      }

    }
    /**
     * Single entry point through which the GeneratedMessageLite base class creates instances,
     * freezes them, makes builders, merges, parses and finds the default instance or parser. Each
     * case handles one MethodToInvoke value. arg0 and arg1 are read only by VISIT and
     * MERGE_FROM_STREAM.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Fresh instance with all defaults, used as a writable target for building and parsing.
          return new Avalon.CAction();
        }
        case IS_INITIALIZED: {
          // Returns a non-null value without inspecting any field. No field of CAction is checked
          // for completeness, so every instance gets the same answer.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes to_number so the list of a finished message cannot change through
          // getToNumberList. The singular fields need no freezing because only private setters
          // write them.
          toNumber_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          // New builder, used when the base class needs one for this type.
          return new Builder();
        }
        case VISIT: {
          // Combines this instance with other field by field. The visitor passed in chooses each
          // result from the two presence flags and values, so one code path serves every visitor
          // kind.
          Visitor visitor = (Visitor) arg0;
          Avalon.CAction other = (Avalon.CAction) arg1;
          // The enum is visited as its raw int, so a number copied from other keeps its exact
          // value.
          actType_ = visitor.visitInt(
              hasActType(), actType_,
              other.hasActType(), other.actType_);
          approval_ = visitor.visitBoolean(
              hasApproval(), approval_,
              other.hasApproval(), other.approval_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          // The visitor combines the two lists as a whole; presence bits play no part for repeated
          // fields.
          toNumber_= visitor.visitIntList(toNumber_, other.toNumber_);
          // Only a merge adds other's presence bits, so each field set in other counts as set here
          // afterwards. For example, a mask of 0x1 merged with other's 0x4 ends as 0x5. Other
          // visitors leave the mask alone.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          // Returns this, so the caller receives the combined instance.
          return this;
        }
        case MERGE_FROM_STREAM: {
          // Reads fields from the stream into this instance until the input ends or an end-group
          // tag appears. A singular field seen twice keeps the later value, while to_number keeps
          // appending.
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          // Taken from arg1 like in the other messages; none of CAction's fields is a nested
          // message, so no case here passes it on.
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          // Set by tag 0 or when parseUnknownField reports that parsing must stop.
          boolean done = false;
          while (!done) {
            try {
              // Each tag packs the field number and wire type as number * 8 + type; readTag
              // returns 0 once the input is exhausted.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Any tag without its own case is stored as an unknown field and later re-emitted
                // by writeTo. That includes a known field number arriving with an unexpected wire
                // type. A false result, given for an end-group tag, stops the loop. Placing
                // default before the numbered cases changes nothing in a Java switch.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Field 1 as a varint: 1 * 8 + 0 = 8.
                case 8: {
                  int rawValue = input.readEnum();
                  // Resolves the number before storing it, so a number without a constant never
                  // reaches actType_.
                  Avalon.ActType value = Avalon.ActType.forNumber(rawValue);
                  if (value == null) {
                    // An unknown number such as 9 is kept as an unknown varint under field 1 and
                    // hasActType stays false. writeTo still sends it back out.
                    super.mergeVarintField(1, rawValue);
                  } else {
                    // A known number sets bit 0x1 and is stored raw; a later occurrence overwrites
                    // it.
                    bitField0_ |= 0x00000001;
                    actType_ = rawValue;
                  }
                  break;
                }
                // Field 2 varint (tag 16). Any non-zero varint reads as true.
                case 16: {
                  bitField0_ |= 0x00000002;
                  approval_ = input.readBool();
                  break;
                }
                // Field 3 length-delimited: 3 * 8 + 2 = 26. The string is read before the bit is
                // set, so a truncated string throws without marking room_no present.
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  roomNo_ = s;
                  break;
                }
                // Field 4 varint (tag 32): game_id as a signed 64-bit value.
                case 32: {
                  bitField0_ |= 0x00000008;
                  gameId_ = input.readInt64();
                  break;
                }
                // Field 5 as a single unpacked varint (5 * 8 + 0 = 40). A shared or frozen list is
                // copied before the first add.
                case 40: {
                  if (!toNumber_.isModifiable()) {
                    toNumber_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(toNumber_);
                  }
                  toNumber_.addInt(input.readInt32());
                  break;
                }
                // Field 5 in packed form (5 * 8 + 2 = 42): a byte length followed by back-to-back
                // varints. pushLimit confines reads to that length, so the bytes 42 3 1 2 3 yield
                // elements 1, 2 and 3.
                case 42: {
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  // The list is copied only when the packed block has at least one byte, so an
                  // empty block leaves the shared empty list untouched.
                  if (!toNumber_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    toNumber_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(toNumber_);
                  }
                  // Reads elements until the limit is reached; a varint that runs past the limit
                  // makes the stream throw.
                  while (input.getBytesUntilLimit() > 0) {
                    toNumber_.addInt(input.readInt32());
                  }
                  // Restores the enclosing limit so the loop continues with the bytes after the
                  // packed block.
                  input.popLimit(limit);
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so the parse error travels as the
              // cause of a RuntimeException. It carries this partly filled instance as the
              // unfinished message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // Other I/O failures are first turned into an InvalidProtocolBufferException with
              // the same message, then wrapped the same way.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Also reached by falling through: the MERGE_FROM_STREAM case has no return or break after
        // its loop, which the suppressed fallthrough warning covers. That path therefore returns
        // DEFAULT_INSTANCE once parsing completes.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Creates the shared parser lazily with double-checked locking. The unsynchronised test
        // skips the lock once PARSER exists, and the second test inside the lock stops two threads
        // that both saw null from each creating a parser.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Avalon.CAction.class) {
              if (PARSER == null) {
                // The parser produces new instances from DEFAULT_INSTANCE and fills them through
                // MERGE_FROM_STREAM.
                PARSER = new DefaultInstanceBasedParser<CAction>(DEFAULT_INSTANCE);
              }
            }
          }
          // PARSER is volatile, so a thread that reads it as non-null also sees a fully
          // constructed parser.
          return PARSER;
        }
      }
      // Rejects any MethodToInvoke value that has no case above.
      throw new UnsupportedOperationException();
    }

    /**
     * Immutable instance with every field unset; builders and parsers start from it.
     */
    private static final Avalon.CAction DEFAULT_INSTANCE;
    static {
      // Built in the static initialiser and frozen immediately, so its empty to_number list can
      // never gain elements.
      DEFAULT_INSTANCE = new CAction();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the shared object itself. All its has-methods return false and its getters return
     * defaults.
     */
    public static Avalon.CAction getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until the first GET_PARSER request; volatile for the double-checked locking above.
     */
    private static volatile com.google.protobuf.Parser<CAction> PARSER;

    public static com.google.protobuf.Parser<CAction> parser() {
      // Asks the default instance for its parser, which leads to the GET_PARSER case and its
      // lazily built parser.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by CAction and its Builder, so code that only reads can accept either
   * one.
   */
  public interface CActionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasActType();
    Avalon.ActType getActType();

    boolean hasApproval();
    boolean getApproval();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasGameId();
    long getGameId();

    java.util.List<java.lang.Integer> getToNumberList();
    int getToNumberCount();
    int getToNumber(int index);

  }
  /**
   * Message with a single optional field, game_id (int64, field 1), whose presence is bit 0x1 of
   * bitField0_.
   */
  public  static final class CGameReview extends
      com.google.protobuf.GeneratedMessageLite<
          CGameReview, CGameReview.Builder> implements
      CGameReviewOrBuilder {
    /**
     * Nothing needs initialising: gameId_ starts at Java's 0, which equals the protobuf default.
     */
    private CGameReview() {
    }
    private int bitField0_;
    public static final int GAME_ID_FIELD_NUMBER = 1;
    private long gameId_;
    /**
     * Distinguishes an explicit game_id of 0 from one that was never set.
     */
    public boolean hasGameId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getGameId() {
      return gameId_;
    }
    /**
     * Sets bit 0x1 for any value, so even 0 is written once set.
     */
    private void setGameId(long value) {
      bitField0_ |= 0x00000001;
      gameId_ = value;
    }

    /**
     * Writes game_id only when its bit is set, followed by unknown fields. With game_id 300 the
     * output is 08 AC 02, three bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, gameId_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Size is 0 when game_id is unset and no unknown fields exist. Otherwise it is one tag byte
     * plus the varint length, for example 3 bytes for 300.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // A negative game_id costs the full 10-byte varint plus the tag.
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, gameId_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a CGameReview from a ByteString via MERGE_FROM_STREAM; malformed bytes throw
     * InvalidProtocolBufferException.
     */
    public static Avalon.CGameReview parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Avalon.CGameReview parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder seeded by merging the prototype into the default, which copies game_id and its bit
     * when set.
     */
    public static Builder newBuilder(Avalon.CGameReview prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Avalon.CGameReview}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Avalon.CGameReview, Builder> implements
        Avalon.CGameReviewOrBuilder {
      // Construct using Avalon.CGameReview.newBuilder()
      private Builder() {
        // Starts the builder from the default instance, with game_id unset.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      /**
       * copyOnWrite runs before the private setter, so a message already returned by build() keeps
       * its value.
       */
      public Builder setGameId(long value) {
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Avalon.CGameReview();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // There is no repeated field, so nothing needs freezing.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Avalon.CGameReview other = (Avalon.CGameReview) arg1;
          // The visitor decides the outcome from both presence flags and both values.
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          // Merging ORs in other's single bit, so a game_id set on either side ends up present.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Parses game_id; anything else becomes an unknown field.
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
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Field 1 varint (tag 8). A later occurrence replaces an earlier one.
                case 8: {
                  bitField0_ |= 0x00000001;
                  gameId_ = input.readInt64();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse failures are wrapped unchecked together with the partial instance, because
              // dynamicMethod cannot throw checked exceptions.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Also the fall-through target once the parse loop above ends.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy double-checked creation of the shared parser under the class lock.
          if (PARSER == null) {    synchronized (Avalon.CGameReview.class) {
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

    private static final Avalon.CGameReview DEFAULT_INSTANCE;
    static {
      // The default has game_id unset and is frozen at class initialisation.
      DEFAULT_INSTANCE = new CGameReview();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Avalon.CGameReview getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CGameReview> PARSER;

    public static com.google.protobuf.Parser<CGameReview> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by the message and its builder.
   */
  public interface CGameReviewOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

  }
  /**
   * Message with is_peace (bool, field 1), day_num (int32, 2), proposals (repeated ProposalRecord,
   * 3) and finished (bool, 4). The presence bits are 0x1 is_peace, 0x2 day_num and 0x4 finished.
   * proposals has no bit, since it counts as present whenever the list is non-empty.
   */
  public  static final class DayRecord extends
      com.google.protobuf.GeneratedMessageLite<
          DayRecord, DayRecord.Builder> implements
      DayRecordOrBuilder {
    private DayRecord() {
      // Starts proposals from the shared empty message list; the bools and day_num keep Java
      // defaults.
      proposals_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int IS_PEACE_FIELD_NUMBER = 1;
    private boolean isPeace_;
    /**
     * Tells an explicit false for is_peace apart from an unset field.
     */
    public boolean hasIsPeace() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public boolean getIsPeace() {
      return isPeace_;
    }
    /**
     * Sets bit 0x1 whatever the value, so false is written once set.
     */
    private void setIsPeace(boolean value) {
      bitField0_ |= 0x00000001;
      isPeace_ = value;
    }

    public static final int DAY_NUM_FIELD_NUMBER = 2;
    private int dayNum_;
    public boolean hasDayNum() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getDayNum() {
      return dayNum_;
    }
    /**
     * Stores any int. A negative day number is allowed and encodes as a 10-byte varint.
     */
    private void setDayNum(int value) {
      bitField0_ |= 0x00000002;
      dayNum_ = value;
    }

    public static final int PROPOSALS_FIELD_NUMBER = 3;
    /**
     * ProposalRecord elements in insertion or wire order; the list holds the message objects it
     * was given.
     */
    private com.google.protobuf.Internal.ProtobufList<Avalon.ProposalRecord> proposals_;
    public java.util.List<Avalon.ProposalRecord> getProposalsList() {
      return proposals_;
    }
    /**
     * 0 means no proposal is recorded and nothing is written for field 3.
     */
    public int getProposalsCount() {
      return proposals_.size();
    }
    /**
     * The index must be between 0 and getProposalsCount() - 1, or the list rejects it.
     */
    public Avalon.ProposalRecord getProposals(int index) {
      return proposals_.get(index);
    }
    /**
     * Same copy-before-write rule as the int lists, applied here to message elements.
     */
    private void ensureProposalsIsMutable() {
      if (!proposals_.isModifiable()) {
        proposals_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(proposals_);
       }
    }

    /**
     * Null elements are refused before the list is copied, so a failed call leaves the list
     * unchanged.
     */
    private void setProposals(
        int index, Avalon.ProposalRecord value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureProposalsIsMutable();
      proposals_.set(index, value);
    }
    /**
     * Null-checked append after making the list writable.
     */
    private void addProposals(Avalon.ProposalRecord value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureProposalsIsMutable();
      proposals_.add(value);
    }
    /**
     * Calls build() on the given builder at once, so later changes to that builder do not reach
     * this list.
     */
    private void addProposals(
        Avalon.ProposalRecord.Builder builderForValue) {
      ensureProposalsIsMutable();
      proposals_.add(builderForValue.build());
    }
    /**
     * Appends all values through the library helper after making the list writable.
     */
    private void addAllProposals(
        java.lang.Iterable<? extends Avalon.ProposalRecord> values) {
      ensureProposalsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, proposals_);
    }

    public static final int FINISHED_FIELD_NUMBER = 4;
    private boolean finished_;
    public boolean hasFinished() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public boolean getFinished() {
      return finished_;
    }
    /**
     * Uses bit 0x4 although the field number is 4, because bits are handed out only to singular
     * fields, in declaration order.
     */
    private void setFinished(boolean value) {
      bitField0_ |= 0x00000004;
      finished_ = value;
    }

    /**
     * Writes is_peace and day_num, then each proposal as a length-delimited sub-message with tag
     * 26, then finished. The output follows ascending field numbers.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBool(1, isPeace_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, dayNum_);
      }
      for (int i = 0; i < proposals_.size(); i++) {
        // Each element is serialised in full behind its own length prefix. An empty ProposalRecord
        // still costs 2 bytes: the tag and a zero length.
        output.writeMessage(3, proposals_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // finished comes after the proposals because its field number, 4, is the highest.
        output.writeBool(4, finished_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(1, isPeace_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, dayNum_);
      }
      // computeMessageSize counts the tag, the length prefix and the element's own serialised
      // size.
      for (int i = 0; i < proposals_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, proposals_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // A present bool costs two bytes whatever its value.
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(4, finished_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a DayRecord, including each nested ProposalRecord, from a ByteString.
     */
    public static Avalon.DayRecord parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Avalon.DayRecord parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder seeded from a prototype: present singular fields are copied and proposals are
     * appended to an empty list.
     */
    public static Builder newBuilder(Avalon.DayRecord prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Avalon.DayRecord}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Avalon.DayRecord, Builder> implements
        Avalon.DayRecordOrBuilder {
      // Construct using Avalon.DayRecord.newBuilder()
      private Builder() {
        // Builder starts from the default instance: no bits set, no proposals.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasIsPeace() {
        return instance.hasIsPeace();
      }
      public boolean getIsPeace() {
        return instance.getIsPeace();
      }
      public Builder setIsPeace(boolean value) {
        copyOnWrite();
        instance.setIsPeace(value);
        return this;
      }

      public boolean hasDayNum() {
        return instance.hasDayNum();
      }
      public int getDayNum() {
        return instance.getDayNum();
      }
      public Builder setDayNum(int value) {
        copyOnWrite();
        instance.setDayNum(value);
        return this;
      }

      /**
       * Read-only view of the working list; changes must go through setProposals or the add
       * methods so copyOnWrite runs.
       */
      public java.util.List<Avalon.ProposalRecord> getProposalsList() {
        return java.util.Collections.unmodifiableList(
            instance.getProposalsList());
      }
      public int getProposalsCount() {
        return instance.getProposalsCount();
      }
      public Avalon.ProposalRecord getProposals(int index) {
        return instance.getProposals(index);
      }
      /**
       * Replaces an existing element; null is rejected inside the instance method.
       */
      public Builder setProposals(
          int index, Avalon.ProposalRecord value) {
        copyOnWrite();
        instance.setProposals(index, value);
        return this;
      }
      public Builder addProposals(Avalon.ProposalRecord value) {
        copyOnWrite();
        instance.addProposals(value);
        return this;
      }
      /**
       * Builder variant: the given builder is built immediately, inside the instance method.
       */
      public Builder addProposals(
          Avalon.ProposalRecord.Builder builderForValue) {
        copyOnWrite();
        instance.addProposals(builderForValue);
        return this;
      }
      /**
       * Bulk append after a single copyOnWrite.
       */
      public Builder addAllProposals(
          java.lang.Iterable<? extends Avalon.ProposalRecord> values) {
        copyOnWrite();
        instance.addAllProposals(values);
        return this;
      }

      public boolean hasFinished() {
        return instance.hasFinished();
      }
      public boolean getFinished() {
        return instance.getFinished();
      }
      public Builder setFinished(boolean value) {
        copyOnWrite();
        instance.setFinished(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Avalon.DayRecord();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the proposals list; the ProposalRecord elements need nothing further here.
          proposals_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Avalon.DayRecord other = (Avalon.DayRecord) arg1;
          isPeace_ = visitor.visitBoolean(
              hasIsPeace(), isPeace_,
              other.hasIsPeace(), other.isPeace_);
          dayNum_ = visitor.visitInt(
              hasDayNum(), dayNum_,
              other.hasDayNum(), other.dayNum_);
          // visitList combines the two lists as a whole.
          proposals_= visitor.visitList(proposals_, other.proposals_);
          finished_ = visitor.visitBoolean(
              hasFinished(), finished_,
              other.hasFinished(), other.finished_);
          // Only a merge ORs other's bits into this mask.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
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
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Field 1 varint (tag 8): is_peace, where any non-zero value reads as true.
                case 8: {
                  bitField0_ |= 0x00000001;
                  isPeace_ = input.readBool();
                  break;
                }
                // Field 2 varint (tag 16): day_num.
                case 16: {
                  bitField0_ |= 0x00000002;
                  dayNum_ = input.readInt32();
                  break;
                }
                // Field 3 length-delimited (tag 26). Each occurrence is parsed into a new
                // ProposalRecord with that type's parser and appended, so proposals keep wire
                // order.
                case 26: {
                  if (!proposals_.isModifiable()) {
                    proposals_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(proposals_);
                  }
                  proposals_.add(
                      input.readMessage(Avalon.ProposalRecord.parser(), extensionRegistry));
                  break;
                }
                // Field 4 varint (tag 32): finished, recorded in bit 0x4.
                case 32: {
                  bitField0_ |= 0x00000004;
                  finished_ = input.readBool();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Errors, including those from nested ProposalRecord parsing, surface as a
              // RuntimeException carrying this partial instance.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy shared parser, created at most once under the class lock.
          if (PARSER == null) {    synchronized (Avalon.DayRecord.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<DayRecord>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Avalon.DayRecord DEFAULT_INSTANCE;
    static {
      // The frozen default has all bits clear and an empty, immutable proposals list.
      DEFAULT_INSTANCE = new DayRecord();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Avalon.DayRecord getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DayRecord> PARSER;

    public static com.google.protobuf.Parser<DayRecord> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by DayRecord and its Builder.
   */
  public interface DayRecordOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasIsPeace();
    boolean getIsPeace();

    boolean hasDayNum();
    int getDayNum();

    java.util.List<Avalon.ProposalRecord> 
        getProposalsList();
    Avalon.ProposalRecord getProposals(int index);
    int getProposalsCount();

    boolean hasFinished();
    boolean getFinished();

  }
  /**
   * Message with twelve fields: status_type (GameStatus, 1), action_time and end_time (int64, 2
   * and 3), sys_msg (string, 4), day_num (int32, 5), board (string, 6), night (bool, 7),
   * current_number (repeated int32, 8), ext (bytes, 9), good_point and bad_point (int32, 10 and
   * 11) and proposal_record (ProposalRecord, 12). SRoomInfo embeds it as its game_info field.
   */
  public  static final class GameInfo extends
      com.google.protobuf.GeneratedMessageLite<
          GameInfo, GameInfo.Builder> implements
      GameInfoOrBuilder {
    /**
     * Defaults: status number 0, empty strings, the shared empty int list and the empty
     * ByteString. proposalRecord_ stays null and reads substitute the default instance.
     */
    private GameInfo() {
      statusType_ = 0;
      sysMsg_ = "";
      board_ = "";
      currentNumber_ = emptyIntList();
      ext_ = com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * Presence bits: 0x1 status_type, 0x2 action_time, 0x4 end_time, 0x8 sys_msg, 0x10 day_num,
     * 0x20 board, 0x40 night, 0x80 ext, 0x100 good_point, 0x200 bad_point, 0x400 proposal_record.
     * current_number is repeated and gets no bit, which is why ext at field 9 uses 0x80.
     */
    private int bitField0_;
    public static final int STATUS_TYPE_FIELD_NUMBER = 1;
    private int statusType_;
    public boolean hasStatusType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * A stored number without a constant maps to AVALON_STATUS_GAME_START, the number-0 constant,
     * rather than null.
     */
    public Avalon.GameStatus getStatusType() {
      Avalon.GameStatus result = Avalon.GameStatus.forNumber(statusType_);
      return result == null ? Avalon.GameStatus.AVALON_STATUS_GAME_START : result;
    }
    /**
     * Rejects null first, then stores the constant's number and sets bit 0x1.
     */
    private void setStatusType(Avalon.GameStatus value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      statusType_ = value.getNumber();
    }

    public static final int ACTION_TIME_FIELD_NUMBER = 2;
    private long actionTime_;
    public boolean hasActionTime() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * action_time is kept as a raw long; nothing in this class interprets its unit.
     */
    public long getActionTime() {
      return actionTime_;
    }
    private void setActionTime(long value) {
      bitField0_ |= 0x00000002;
      actionTime_ = value;
    }

    public static final int END_TIME_FIELD_NUMBER = 3;
    private long endTime_;
    public boolean hasEndTime() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Returns 0 when end_time is unset; check hasEndTime to tell the cases apart.
     */
    public long getEndTime() {
      return endTime_;
    }
    private void setEndTime(long value) {
      bitField0_ |= 0x00000004;
      endTime_ = value;
    }

    public static final int SYS_MSG_FIELD_NUMBER = 4;
    private java.lang.String sysMsg_;
    public boolean hasSysMsg() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * Returns the empty string when unset. hasSysMsg separates unset from an explicitly sent empty
     * string.
     */
    public java.lang.String getSysMsg() {
      return sysMsg_;
    }
    /**
     * Null is rejected; an empty string is the way to send an explicit empty message text.
     */
    private void setSysMsg(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      sysMsg_ = value;
    }

    public static final int DAY_NUM_FIELD_NUMBER = 5;
    private int dayNum_;
    public boolean hasDayNum() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getDayNum() {
      return dayNum_;
    }
    /**
     * Bit 0x10 marks day_num present even for 0.
     */
    private void setDayNum(int value) {
      bitField0_ |= 0x00000010;
      dayNum_ = value;
    }

    public static final int BOARD_FIELD_NUMBER = 6;
    private java.lang.String board_;
    public boolean hasBoard() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getBoard() {
      return board_;
    }
    /**
     * Null is refused before bit 0x20 is set.
     */
    private void setBoard(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      board_ = value;
    }

    public static final int NIGHT_FIELD_NUMBER = 7;
    private boolean night_;
    public boolean hasNight() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public boolean getNight() {
      return night_;
    }
    /**
     * Sets bit 0x40; false is written explicitly once set.
     */
    private void setNight(boolean value) {
      bitField0_ |= 0x00000040;
      night_ = value;
    }

    public static final int CURRENT_NUMBER_FIELD_NUMBER = 8;
    /**
     * current_number elements. The list stays shared or frozen until ensureCurrentNumberIsMutable
     * copies it.
     */
    private com.google.protobuf.Internal.IntList currentNumber_;
    public java.util.List<java.lang.Integer>
        getCurrentNumberList() {
      return currentNumber_;
    }
    public int getCurrentNumberCount() {
      return currentNumber_.size();
    }
    public int getCurrentNumber(int index) {
      return currentNumber_.getInt(index);
    }
    /**
     * Copy-before-write guard for current_number, used by all three writers below.
     */
    private void ensureCurrentNumberIsMutable() {
      if (!currentNumber_.isModifiable()) {
        currentNumber_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(currentNumber_);
       }
    }
    /**
     * Replaces an existing element; the list never grows through this call.
     */
    private void setCurrentNumber(
        int index, int value) {
      ensureCurrentNumberIsMutable();
      currentNumber_.setInt(index, value);
    }
    private void addCurrentNumber(int value) {
      ensureCurrentNumberIsMutable();
      currentNumber_.addInt(value);
    }
    /**
     * Appends in iteration order after one copy step.
     */
    private void addAllCurrentNumber(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      ensureCurrentNumberIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, currentNumber_);
    }

    public static final int EXT_FIELD_NUMBER = 9;
    /**
     * Raw bytes held as an immutable ByteString, so getExt can hand out the same object.
     */
    private com.google.protobuf.ByteString ext_;
    public boolean hasExt() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public com.google.protobuf.ByteString getExt() {
      return ext_;
    }
    /**
     * Null is rejected; ByteString.EMPTY is the way to send an explicit empty value.
     */
    private void setExt(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000080;
      ext_ = value;
    }

    public static final int GOOD_POINT_FIELD_NUMBER = 10;
    private int goodPoint_;
    public boolean hasGoodPoint() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public int getGoodPoint() {
      return goodPoint_;
    }
    /**
     * Bit 0x100 marks good_point present.
     */
    private void setGoodPoint(int value) {
      bitField0_ |= 0x00000100;
      goodPoint_ = value;
    }

    public static final int BAD_POINT_FIELD_NUMBER = 11;
    private int badPoint_;
    public boolean hasBadPoint() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public int getBadPoint() {
      return badPoint_;
    }
    /**
     * Bit 0x200 marks bad_point present.
     */
    private void setBadPoint(int value) {
      bitField0_ |= 0x00000200;
      badPoint_ = value;
    }

    public static final int PROPOSAL_RECORD_FIELD_NUMBER = 12;
    /**
     * Null until set or parsed. Presence is decided by bit 0x400, not by the reference.
     */
    private Avalon.ProposalRecord proposalRecord_;
    public boolean hasProposalRecord() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public Avalon.ProposalRecord getProposalRecord() {
      // Never returns null: an unset field yields ProposalRecord's default instance, whose lists
      // are empty and whose proposer is 0.
      return proposalRecord_ == null ? Avalon.ProposalRecord.getDefaultInstance() : proposalRecord_;
    }
    /**
     * Stores the given message by reference and then sets bit 0x400. The null check comes first,
     * so a failed call leaves the field unchanged.
     */
    private void setProposalRecord(Avalon.ProposalRecord value) {
      if (value == null) {
        throw new NullPointerException();
      }
      proposalRecord_ = value;
      bitField0_ |= 0x00000400;
      }
    private void setProposalRecord(
        Avalon.ProposalRecord.Builder builderForValue) {
      // Builds the sub-builder now, so later edits to that builder do not affect this field.
      proposalRecord_ = builderForValue.build();
      bitField0_ |= 0x00000400;
    }

    /**
     * Emits each singular field whose bit is set and current_number unpacked, all in field-number
     * order, then unknown fields. proposal_record goes last as a length-delimited sub-message.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // The raw status number is written, even one without a GameStatus constant.
        output.writeEnum(1, statusType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, actionTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(3, endTime_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getSysMsg());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, dayNum_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeString(6, getBoard());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBool(7, night_);
      }
      for (int i = 0; i < currentNumber_.size(); i++) {
        // Unpacked: tag 64 precedes every element.
        output.writeInt32(8, currentNumber_.getInt(i));
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        // Length-prefixed raw bytes; an ext of three bytes costs 1 + 1 + 3 = 5 bytes.
        output.writeBytes(9, ext_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt32(10, goodPoint_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeInt32(11, badPoint_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        // Goes through getProposalRecord, so whenever bit 0x400 is set the field is written from
        // the stored message.
        output.writeMessage(12, getProposalRecord());
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Accumulates the same fields writeTo emits, in the same order.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, statusType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, actionTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, endTime_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getSysMsg());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, dayNum_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getBoard());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(7, night_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < currentNumber_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(currentNumber_.getInt(i));
        }
        size += dataSize;
        // Tag 64 for field 8 fits in one byte, so each element adds one tag byte. Elements [1, 2]
        // cost 2 + 2 = 4 bytes.
        size += 1 * currentNumber_.size();
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, ext_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(10, goodPoint_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(11, badPoint_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        // Counts the tag, the length prefix and the nested message's own size.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(12, getProposalRecord());
      }
      // Unknown fields add their stored size, so the total matches writeTo exactly.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a GameInfo, including its nested ProposalRecord, from a ByteString.
     */
    public static Avalon.GameInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Avalon.GameInfo parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder seeded by merging the prototype into the default instance.
     */
    public static Builder newBuilder(Avalon.GameInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Avalon.GameInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Avalon.GameInfo, Builder> implements
        Avalon.GameInfoOrBuilder {
      // Construct using Avalon.GameInfo.newBuilder()
      private Builder() {
        // Starts with every field unset and proposal_record null.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasStatusType() {
        return instance.hasStatusType();
      }
      public Avalon.GameStatus getStatusType() {
        return instance.getStatusType();
      }
      /**
       * Null makes the instance method throw after copyOnWrite has run. The enum's number, not the
       * constant, is what gets stored.
       */
      public Builder setStatusType(Avalon.GameStatus value) {
        copyOnWrite();
        instance.setStatusType(value);
        return this;
      }

      public boolean hasActionTime() {
        return instance.hasActionTime();
      }
      public long getActionTime() {
        return instance.getActionTime();
      }
      public Builder setActionTime(long value) {
        copyOnWrite();
        instance.setActionTime(value);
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

      public boolean hasSysMsg() {
        return instance.hasSysMsg();
      }
      public java.lang.String getSysMsg() {
        return instance.getSysMsg();
      }
      public Builder setSysMsg(java.lang.String value) {
        copyOnWrite();
        instance.setSysMsg(value);
        return this;
      }

      public boolean hasDayNum() {
        return instance.hasDayNum();
      }
      public int getDayNum() {
        return instance.getDayNum();
      }
      public Builder setDayNum(int value) {
        copyOnWrite();
        instance.setDayNum(value);
        return this;
      }

      public boolean hasBoard() {
        return instance.hasBoard();
      }
      public java.lang.String getBoard() {
        return instance.getBoard();
      }
      public Builder setBoard(java.lang.String value) {
        copyOnWrite();
        instance.setBoard(value);
        return this;
      }

      public boolean hasNight() {
        return instance.hasNight();
      }
      public boolean getNight() {
        return instance.getNight();
      }
      public Builder setNight(boolean value) {
        copyOnWrite();
        instance.setNight(value);
        return this;
      }

      public java.util.List<java.lang.Integer> 
          getCurrentNumberList() {
        // Read-only wrapper over the working current_number list.
        return java.util.Collections.unmodifiableList(
            instance.getCurrentNumberList());
      }
      public int getCurrentNumberCount() {
        return instance.getCurrentNumberCount();
      }
      public int getCurrentNumber(int index) {
        return instance.getCurrentNumber(index);
      }
      /**
       * Replaces an element after copyOnWrite; an out-of-range index fails in the list.
       */
      public Builder setCurrentNumber(
          int index, int value) {
        copyOnWrite();
        instance.setCurrentNumber(index, value);
        return this;
      }
      public Builder addCurrentNumber(int value) {
        copyOnWrite();
        instance.addCurrentNumber(value);
        return this;
      }
      public Builder addAllCurrentNumber(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllCurrentNumber(values);
        return this;
      }

      public boolean hasExt() {
        return instance.hasExt();
      }
      public com.google.protobuf.ByteString getExt() {
        return instance.getExt();
      }
      /**
       * Null is refused by the instance method after the copy.
       */
      public Builder setExt(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setExt(value);
        return this;
      }

      public boolean hasGoodPoint() {
        return instance.hasGoodPoint();
      }
      public int getGoodPoint() {
        return instance.getGoodPoint();
      }
      public Builder setGoodPoint(int value) {
        copyOnWrite();
        instance.setGoodPoint(value);
        return this;
      }

      public boolean hasBadPoint() {
        return instance.hasBadPoint();
      }
      public int getBadPoint() {
        return instance.getBadPoint();
      }
      public Builder setBadPoint(int value) {
        copyOnWrite();
        instance.setBadPoint(value);
        return this;
      }

      public boolean hasProposalRecord() {
        return instance.hasProposalRecord();
      }
      public Avalon.ProposalRecord getProposalRecord() {
        return instance.getProposalRecord();
      }
      /**
       * Stores the given ProposalRecord by reference once copyOnWrite has run.
       */
      public Builder setProposalRecord(Avalon.ProposalRecord value) {
        copyOnWrite();
        instance.setProposalRecord(value);
        return this;
      }
      /**
       * Builds the given ProposalRecord builder at once and stores the result.
       */
      public Builder setProposalRecord(
          Avalon.ProposalRecord.Builder builderForValue) {
        copyOnWrite();
        instance.setProposalRecord(builderForValue);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Avalon.GameInfo();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Only current_number needs freezing here; the other fields change only through private
          // setters.
          currentNumber_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Avalon.GameInfo other = (Avalon.GameInfo) arg1;
          // The enum is visited as a raw int with both presence flags, like the other scalars.
          statusType_ = visitor.visitInt(
              hasStatusType(), statusType_,
              other.hasStatusType(), other.statusType_);
          actionTime_ = visitor.visitLong(
              hasActionTime(), actionTime_,
              other.hasActionTime(), other.actionTime_);
          endTime_ = visitor.visitLong(
              hasEndTime(), endTime_,
              other.hasEndTime(), other.endTime_);
          sysMsg_ = visitor.visitString(
              hasSysMsg(), sysMsg_,
              other.hasSysMsg(), other.sysMsg_);
          dayNum_ = visitor.visitInt(
              hasDayNum(), dayNum_,
              other.hasDayNum(), other.dayNum_);
          board_ = visitor.visitString(
              hasBoard(), board_,
              other.hasBoard(), other.board_);
          night_ = visitor.visitBoolean(
              hasNight(), night_,
              other.hasNight(), other.night_);
          // How the two current_number lists combine is left to the visitor.
          currentNumber_= visitor.visitIntList(currentNumber_, other.currentNumber_);
          ext_ = visitor.visitByteString(
              hasExt(), ext_,
              other.hasExt(), other.ext_);
          goodPoint_ = visitor.visitInt(
              hasGoodPoint(), goodPoint_,
              other.hasGoodPoint(), other.goodPoint_);
          badPoint_ = visitor.visitInt(
              hasBadPoint(), badPoint_,
              other.hasBadPoint(), other.badPoint_);
          // The nested message goes to visitMessage with both references, either of which may be
          // null.
          proposalRecord_ = visitor.visitMessage(proposalRecord_, other.proposalRecord_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            // Only a merge ORs other's eleven bits into this mask.
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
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
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Field 1 varint (tag 8): the status number, checked against GameStatus. An
                // unknown number such as 20 goes to unknown fields under field 1 instead.
                case 8: {
                  int rawValue = input.readEnum();
                  Avalon.GameStatus value = Avalon.GameStatus.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(1, rawValue);
                  } else {
                    bitField0_ |= 0x00000001;
                    statusType_ = rawValue;
                  }
                  break;
                }
                // Field 2 varint (tag 16): action_time.
                case 16: {
                  bitField0_ |= 0x00000002;
                  actionTime_ = input.readInt64();
                  break;
                }
                // Field 3 varint (tag 24): end_time.
                case 24: {
                  bitField0_ |= 0x00000004;
                  endTime_ = input.readInt64();
                  break;
                }
                // Field 4 length-delimited (tag 34): sys_msg, read before its bit is set.
                case 34: {
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  sysMsg_ = s;
                  break;
                }
                // Field 5 varint (tag 40): day_num.
                case 40: {
                  bitField0_ |= 0x00000010;
                  dayNum_ = input.readInt32();
                  break;
                }
                // Field 6 length-delimited (tag 50): board.
                case 50: {
                  String s = input.readString();
                  bitField0_ |= 0x00000020;
                  board_ = s;
                  break;
                }
                // Field 7 varint (tag 56): night.
                case 56: {
                  bitField0_ |= 0x00000040;
                  night_ = input.readBool();
                  break;
                }
                // Field 8 unpacked (tag 64): one current_number element per tag.
                case 64: {
                  if (!currentNumber_.isModifiable()) {
                    currentNumber_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(currentNumber_);
                  }
                  currentNumber_.addInt(input.readInt32());
                  break;
                }
                // Field 8 packed (tag 66): a length followed by varints, all read within the
                // pushed limit.
                case 66: {
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  if (!currentNumber_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    currentNumber_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(currentNumber_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    currentNumber_.addInt(input.readInt32());
                  }
                  input.popLimit(limit);
                  break;
                }
                // Field 9 length-delimited (tag 74): ext, taken as raw bytes.
                case 74: {
                  bitField0_ |= 0x00000080;
                  ext_ = input.readBytes();
                  break;
                }
                // Field 10 varint (tag 80): good_point.
                case 80: {
                  bitField0_ |= 0x00000100;
                  goodPoint_ = input.readInt32();
                  break;
                }
                // Field 11 varint (tag 88): bad_point.
                case 88: {
                  bitField0_ |= 0x00000200;
                  badPoint_ = input.readInt32();
                  break;
                }
                // Field 12 length-delimited (12 * 8 + 2 = 98): proposal_record. If the field is
                // already present, the existing value is first turned into a builder, so a second
                // occurrence merges into the first instead of replacing it.
                case 98: {
                  Avalon.ProposalRecord.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000400) == 0x00000400)) {
                    subBuilder = proposalRecord_.toBuilder();
                  }
                  // Parses this occurrence on its own with ProposalRecord's parser.
                  proposalRecord_ = input.readMessage(Avalon.ProposalRecord.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    // Merges the new occurrence over the old one: its present singular fields win
                    // and its list elements are appended.
                    subBuilder.mergeFrom(proposalRecord_);
                    // buildPartial finishes the merged message without an initialisation check.
                    proposalRecord_ = subBuilder.buildPartial();
                  }
                  // Set once the message is in place, on the first occurrence and on later ones.
                  bitField0_ |= 0x00000400;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, lock-guarded creation of the shared GameInfo parser.
          if (PARSER == null) {    synchronized (Avalon.GameInfo.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<GameInfo>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Avalon.GameInfo DEFAULT_INSTANCE;
    static {
      // The frozen default has an empty current_number list and a null proposalRecord_.
      DEFAULT_INSTANCE = new GameInfo();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Avalon.GameInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GameInfo> PARSER;

    public static com.google.protobuf.Parser<GameInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by GameInfo and its Builder.
   */
  public interface GameInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasStatusType();
    Avalon.GameStatus getStatusType();

    boolean hasActionTime();
    long getActionTime();

    boolean hasEndTime();
    long getEndTime();

    boolean hasSysMsg();
    java.lang.String getSysMsg();

    boolean hasDayNum();
    int getDayNum();

    boolean hasBoard();
    java.lang.String getBoard();

    boolean hasNight();
    boolean getNight();

    java.util.List<java.lang.Integer> getCurrentNumberList();
    int getCurrentNumberCount();
    int getCurrentNumber(int index);

    boolean hasExt();
    com.google.protobuf.ByteString getExt();

    boolean hasGoodPoint();
    int getGoodPoint();

    boolean hasBadPoint();
    int getBadPoint();

    boolean hasProposalRecord();
    Avalon.ProposalRecord getProposalRecord();

  }
  /**
   * Outcome values for SGameEnd and SGameReview, numbered 1 to 3, with no constant for 0. Because
   * there is no number-0 constant, both messages start gameResult_ at 1, and their getters fall
   * back to AVALON_GAME_RESULT_GOOD.
   */
  public enum GameResult
      implements com.google.protobuf.Internal.EnumLite {
    AVALON_GAME_RESULT_GOOD(1),
    AVALON_GAME_RESULT_BAD(2),
    AVALON_GAME_RESULT_KIDNAP(3),
    ;

    /**
     * Constant copies of the numbers 1, 2 and 3 for switch statements.
     */
    public static final int AVALON_GAME_RESULT_GOOD_VALUE = 1;
    public static final int AVALON_GAME_RESULT_BAD_VALUE = 2;
    public static final int AVALON_GAME_RESULT_KIDNAP_VALUE = 3;


    /**
     * Returns the wire number that the result fields store.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static GameResult valueOf(int value) {
      // Same result as forNumber, including null for 0 and for numbers above 3.
      return forNumber(value);
    }

    /**
     * Returns null for 0 and for anything above 3. forNumber(0) in particular is null, unlike in
     * the other enums of the holder.
     */
    public static GameResult forNumber(int value) {
      switch (value) {
        case 1: return AVALON_GAME_RESULT_GOOD;
        case 2: return AVALON_GAME_RESULT_BAD;
        case 3: return AVALON_GAME_RESULT_KIDNAP;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<GameResult>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Shared lookup object that delegates to forNumber.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        GameResult> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<GameResult>() {
            public GameResult findValueByNumber(int number) {
              return GameResult.forNumber(number);
            }
          };

    private final int value;

    private GameResult(int value) {
      this.value = value;
    }
  }

  /**
   * Phase values for GameInfo.status_type and SGameStatusStart.status_type, numbered 0 to 12 in
   * declaration order. Number 0, AVALON_STATUS_GAME_START, is the fallback both getters use.
   */
  public enum GameStatus
      implements com.google.protobuf.Internal.EnumLite {
    AVALON_STATUS_GAME_START(0),
    AVALON_STATUS_ID_CONFIRM(1),
    AVALON_STATUS_NIGHT(2),
    AVALON_STATUS_NIGHT_ACTION(3),
    AVALON_STATUS_NIGHT_RESULT(4),
    AVALON_STATUS_MORNING(5),
    AVALON_STATUS_PROPOSAL(6),
    AVALON_STATUS_PROPOSAL_RESULT(7),
    AVALON_STATUS_VOTE(8),
    AVALON_STATUS_VOTE_RESULT(9),
    AVALON_STATUS_VOTE_RECORD(10),
    AVALON_STATUS_SNIPE(11),
    AVALON_STATUS_SNIPE_RESULT(12),
    ;

    /**
     * Constant copies of all thirteen numbers; AVALON_STATUS_SNIPE_RESULT_VALUE is 12.
     */
    public static final int AVALON_STATUS_GAME_START_VALUE = 0;
    public static final int AVALON_STATUS_ID_CONFIRM_VALUE = 1;
    public static final int AVALON_STATUS_NIGHT_VALUE = 2;
    public static final int AVALON_STATUS_NIGHT_ACTION_VALUE = 3;
    public static final int AVALON_STATUS_NIGHT_RESULT_VALUE = 4;
    public static final int AVALON_STATUS_MORNING_VALUE = 5;
    public static final int AVALON_STATUS_PROPOSAL_VALUE = 6;
    public static final int AVALON_STATUS_PROPOSAL_RESULT_VALUE = 7;
    public static final int AVALON_STATUS_VOTE_VALUE = 8;
    public static final int AVALON_STATUS_VOTE_RESULT_VALUE = 9;
    public static final int AVALON_STATUS_VOTE_RECORD_VALUE = 10;
    public static final int AVALON_STATUS_SNIPE_VALUE = 11;
    public static final int AVALON_STATUS_SNIPE_RESULT_VALUE = 12;


    /**
     * Returns the number stored in statusType_ for this constant.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static GameStatus valueOf(int value) {
      // Same as forNumber, null included.
      return forNumber(value);
    }

    /**
     * Thirteen numbers, 0 to 12, map to constants; any other number, negatives included, gives
     * null.
     */
    public static GameStatus forNumber(int value) {
      switch (value) {
        case 0: return AVALON_STATUS_GAME_START;
        case 1: return AVALON_STATUS_ID_CONFIRM;
        case 2: return AVALON_STATUS_NIGHT;
        case 3: return AVALON_STATUS_NIGHT_ACTION;
        case 4: return AVALON_STATUS_NIGHT_RESULT;
        case 5: return AVALON_STATUS_MORNING;
        case 6: return AVALON_STATUS_PROPOSAL;
        case 7: return AVALON_STATUS_PROPOSAL_RESULT;
        case 8: return AVALON_STATUS_VOTE;
        case 9: return AVALON_STATUS_VOTE_RESULT;
        case 10: return AVALON_STATUS_VOTE_RECORD;
        case 11: return AVALON_STATUS_SNIPE;
        case 12: return AVALON_STATUS_SNIPE_RESULT;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<GameStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Shared lookup object that delegates to forNumber.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        GameStatus> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<GameStatus>() {
            public GameStatus findValueByNumber(int number) {
              return GameStatus.forNumber(number);
            }
          };

    private final int value;

    private GameStatus(int value) {
      this.value = value;
    }
  }

  /**
   * Message with your_num (int32, field 1), your_actor (Actor, 2) and disturbs (repeated int32,
   * 3). Bits 0x1 and 0x2 cover the two singular fields; disturbs is present whenever it has
   * elements.
   */
  public  static final class IdConfirm extends
      com.google.protobuf.GeneratedMessageLite<
          IdConfirm, IdConfirm.Builder> implements
      IdConfirmOrBuilder {
    private IdConfirm() {
      // your_actor starts at number 0, and disturbs starts as the shared empty list.
      yourActor_ = 0;
      disturbs_ = emptyIntList();
    }
    private int bitField0_;
    public static final int YOUR_NUM_FIELD_NUMBER = 1;
    private int yourNum_;
    /**
     * True once your_num was set or parsed, 0 included.
     */
    public boolean hasYourNum() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getYourNum() {
      return yourNum_;
    }
    private void setYourNum(int value) {
      bitField0_ |= 0x00000001;
      yourNum_ = value;
    }

    public static final int YOUR_ACTOR_FIELD_NUMBER = 2;
    private int yourActor_;
    public boolean hasYourActor() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * A stored number without a constant falls back to AVALON_VILLAGE.
     */
    public Avalon.Actor getYourActor() {
      Avalon.Actor result = Avalon.Actor.forNumber(yourActor_);
      return result == null ? Avalon.Actor.AVALON_VILLAGE : result;
    }
    /**
     * Rejects null, then stores the role's number and sets bit 0x2.
     */
    private void setYourActor(Avalon.Actor value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      yourActor_ = value.getNumber();
    }

    public static final int DISTURBS_FIELD_NUMBER = 3;
    /**
     * disturbs elements; like the other int lists, the list is copied before its first write.
     */
    private com.google.protobuf.Internal.IntList disturbs_;
    public java.util.List<java.lang.Integer>
        getDisturbsList() {
      return disturbs_;
    }
    public int getDisturbsCount() {
      return disturbs_.size();
    }
    public int getDisturbs(int index) {
      return disturbs_.getInt(index);
    }
    /**
     * Replaces a shared or frozen disturbs list with a modifiable copy before any write.
     */
    private void ensureDisturbsIsMutable() {
      if (!disturbs_.isModifiable()) {
        disturbs_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(disturbs_);
       }
    }
    /**
     * Replaces an existing element; the index must already exist.
     */
    private void setDisturbs(
        int index, int value) {
      ensureDisturbsIsMutable();
      disturbs_.setInt(index, value);
    }
    private void addDisturbs(int value) {
      ensureDisturbsIsMutable();
      disturbs_.addInt(value);
    }
    private void addAllDisturbs(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      ensureDisturbsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, disturbs_);
    }

    /**
     * Writes your_num, then your_actor, then each disturbs element under tag 24, then unknown
     * fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, yourNum_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, yourActor_);
      }
      for (int i = 0; i < disturbs_.size(); i++) {
        // Unpacked: every element carries its own tag 24.
        output.writeInt32(3, disturbs_.getInt(i));
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, yourNum_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, yourActor_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < disturbs_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(disturbs_.getInt(i));
        }
        size += dataSize;
        // Tag 24 is one byte, so the field costs one byte per element plus the element varints.
        size += 1 * disturbs_.size();
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses an IdConfirm from a ByteString; unknown role numbers end up among unknown fields.
     */
    public static Avalon.IdConfirm parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Avalon.IdConfirm parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Avalon.IdConfirm prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Avalon.IdConfirm}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Avalon.IdConfirm, Builder> implements
        Avalon.IdConfirmOrBuilder {
      // Construct using Avalon.IdConfirm.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * Builder reads delegate to the working instance.
       */
      public boolean hasYourNum() {
        return instance.hasYourNum();
      }
      public int getYourNum() {
        return instance.getYourNum();
      }
      public Builder setYourNum(int value) {
        copyOnWrite();
        instance.setYourNum(value);
        return this;
      }

      public boolean hasYourActor() {
        return instance.hasYourActor();
      }
      public Avalon.Actor getYourActor() {
        return instance.getYourActor();
      }
      /**
       * copyOnWrite, then the null-checked private setter.
       */
      public Builder setYourActor(Avalon.Actor value) {
        copyOnWrite();
        instance.setYourActor(value);
        return this;
      }

      public java.util.List<java.lang.Integer> 
          getDisturbsList() {
        // Read-only wrapper; writes must use the setter or add methods below.
        return java.util.Collections.unmodifiableList(
            instance.getDisturbsList());
      }
      public int getDisturbsCount() {
        return instance.getDisturbsCount();
      }
      public int getDisturbs(int index) {
        return instance.getDisturbs(index);
      }
      public Builder setDisturbs(
          int index, int value) {
        copyOnWrite();
        instance.setDisturbs(index, value);
        return this;
      }
      public Builder addDisturbs(int value) {
        copyOnWrite();
        instance.addDisturbs(value);
        return this;
      }
      public Builder addAllDisturbs(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllDisturbs(values);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Avalon.IdConfirm();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes disturbs; the two singular fields need no freezing.
          disturbs_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Avalon.IdConfirm other = (Avalon.IdConfirm) arg1;
          yourNum_ = visitor.visitInt(
              hasYourNum(), yourNum_,
              other.hasYourNum(), other.yourNum_);
          // your_actor is merged as its raw int.
          yourActor_ = visitor.visitInt(
              hasYourActor(), yourActor_,
              other.hasYourActor(), other.yourActor_);
          // The two disturbs lists are combined by the visitor.
          disturbs_= visitor.visitIntList(disturbs_, other.disturbs_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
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
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Field 1 varint (tag 8): your_num.
                case 8: {
                  bitField0_ |= 0x00000001;
                  yourNum_ = input.readInt32();
                  break;
                }
                // Field 2 varint (tag 16): the Actor number, kept only if Actor knows it.
                case 16: {
                  int rawValue = input.readEnum();
                  Avalon.Actor value = Avalon.Actor.forNumber(rawValue);
                  if (value == null) {
                    // An unknown role number goes to unknown fields under field 2, and bit 0x2
                    // stays clear.
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    yourActor_ = rawValue;
                  }
                  break;
                }
                // Field 3 unpacked (tag 24): appends one element.
                case 24: {
                  if (!disturbs_.isModifiable()) {
                    disturbs_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(disturbs_);
                  }
                  disturbs_.addInt(input.readInt32());
                  break;
                }
                // Field 3 packed (tag 26): the block length bounds the element reads.
                case 26: {
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  if (!disturbs_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    disturbs_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(disturbs_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    disturbs_.addInt(input.readInt32());
                  }
                  input.popLimit(limit);
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, lock-guarded creation of the shared parser.
          if (PARSER == null) {    synchronized (Avalon.IdConfirm.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<IdConfirm>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Avalon.IdConfirm DEFAULT_INSTANCE;
    static {
      // The frozen default has an empty, immutable disturbs list.
      DEFAULT_INSTANCE = new IdConfirm();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Avalon.IdConfirm getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<IdConfirm> PARSER;

    public static com.google.protobuf.Parser<IdConfirm> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by IdConfirm and its Builder.
   */
  public interface IdConfirmOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasYourNum();
    int getYourNum();

    boolean hasYourActor();
    Avalon.Actor getYourActor();

    java.util.List<java.lang.Integer> getDisturbsList();
    int getDisturbsCount();
    int getDisturbs(int index);

  }
  /**
   * Message with disturb (bool, field 1), good_point (int32, 2) and bad_point (int32, 3), tracked
   * by bits 0x1, 0x2 and 0x4.
   */
  public  static final class NightResult extends
      com.google.protobuf.GeneratedMessageLite<
          NightResult, NightResult.Builder> implements
      NightResultOrBuilder {
    /**
     * All three fields keep Java defaults, which equal the protobuf defaults.
     */
    private NightResult() {
    }
    private int bitField0_;
    public static final int DISTURB_FIELD_NUMBER = 1;
    private boolean disturb_;
    public boolean hasDisturb() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public boolean getDisturb() {
      return disturb_;
    }
    /**
     * Sets bit 0x1, so false becomes an explicit value.
     */
    private void setDisturb(boolean value) {
      bitField0_ |= 0x00000001;
      disturb_ = value;
    }

    public static final int GOOD_POINT_FIELD_NUMBER = 2;
    private int goodPoint_;
    public boolean hasGoodPoint() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getGoodPoint() {
      return goodPoint_;
    }
    /**
     * Bit 0x2; negative points are allowed and cost 10 bytes on the wire.
     */
    private void setGoodPoint(int value) {
      bitField0_ |= 0x00000002;
      goodPoint_ = value;
    }

    public static final int BAD_POINT_FIELD_NUMBER = 3;
    private int badPoint_;
    public boolean hasBadPoint() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getBadPoint() {
      return badPoint_;
    }
    private void setBadPoint(int value) {
      bitField0_ |= 0x00000004;
      badPoint_ = value;
    }

    /**
     * A fully set instance with disturb true and both points 1 writes 6 bytes: three tags and
     * three one-byte values.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBool(1, disturb_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, goodPoint_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, badPoint_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached size; for the fully set example above it is 6.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(1, disturb_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, goodPoint_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, badPoint_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a NightResult from a ByteString through MERGE_FROM_STREAM.
     */
    public static Avalon.NightResult parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Avalon.NightResult parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Avalon.NightResult prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Avalon.NightResult}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Avalon.NightResult, Builder> implements
        Avalon.NightResultOrBuilder {
      // Construct using Avalon.NightResult.newBuilder()
      private Builder() {
        // Builder starts from the default instance with no bit set.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasDisturb() {
        return instance.hasDisturb();
      }
      public boolean getDisturb() {
        return instance.getDisturb();
      }
      /**
       * copyOnWrite keeps messages already built from this builder unchanged.
       */
      public Builder setDisturb(boolean value) {
        copyOnWrite();
        instance.setDisturb(value);
        return this;
      }

      public boolean hasGoodPoint() {
        return instance.hasGoodPoint();
      }
      public int getGoodPoint() {
        return instance.getGoodPoint();
      }
      public Builder setGoodPoint(int value) {
        copyOnWrite();
        instance.setGoodPoint(value);
        return this;
      }

      public boolean hasBadPoint() {
        return instance.hasBadPoint();
      }
      public int getBadPoint() {
        return instance.getBadPoint();
      }
      public Builder setBadPoint(int value) {
        copyOnWrite();
        instance.setBadPoint(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Avalon.NightResult();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Nothing to freeze, because NightResult has no repeated field.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Avalon.NightResult other = (Avalon.NightResult) arg1;
          // Each of the three fields is combined from both presence flags.
          disturb_ = visitor.visitBoolean(
              hasDisturb(), disturb_,
              other.hasDisturb(), other.disturb_);
          goodPoint_ = visitor.visitInt(
              hasGoodPoint(), goodPoint_,
              other.hasGoodPoint(), other.goodPoint_);
          badPoint_ = visitor.visitInt(
              hasBadPoint(), badPoint_,
              other.hasBadPoint(), other.badPoint_);
          // Only a merge ORs other's bits in.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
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
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Field 1 varint (tag 8): disturb.
                case 8: {
                  bitField0_ |= 0x00000001;
                  disturb_ = input.readBool();
                  break;
                }
                // Field 2 varint (tag 16): good_point.
                case 16: {
                  bitField0_ |= 0x00000002;
                  goodPoint_ = input.readInt32();
                  break;
                }
                // Field 3 varint (tag 24): bad_point.
                case 24: {
                  bitField0_ |= 0x00000004;
                  badPoint_ = input.readInt32();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy creation of the shared parser under the class lock.
          if (PARSER == null) {    synchronized (Avalon.NightResult.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<NightResult>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Avalon.NightResult DEFAULT_INSTANCE;
    static {
      // The frozen default has all three fields unset.
      DEFAULT_INSTANCE = new NightResult();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Avalon.NightResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<NightResult> PARSER;

    public static com.google.protobuf.Parser<NightResult> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by NightResult and its Builder.
   */
  public interface NightResultOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasDisturb();
    boolean getDisturb();

    boolean hasGoodPoint();
    int getGoodPoint();

    boolean hasBadPoint();
    int getBadPoint();

  }
  /**
   * Message with master (bool, 1), avatar (string, 2), nick_name (string, 3), microphone (string,
   * 4), number (int32, 5), user_id (string, 6), online and ready (bool, 7 and 8) and actor (Actor,
   * 9). Its presence bits run from 0x1 to 0x100 in that order. SGameReview and SRoomInfo keep
   * lists of it.
   */
  public  static final class Player extends
      com.google.protobuf.GeneratedMessageLite<
          Player, Player.Builder> implements
      PlayerOrBuilder {
    /**
     * Strings start empty and actor starts at number 0; the bools and number keep Java defaults.
     */
    private Player() {
      avatar_ = "";
      nickName_ = "";
      microphone_ = "";
      userId_ = "";
      actor_ = 0;
    }
    private int bitField0_;
    public static final int MASTER_FIELD_NUMBER = 1;
    private boolean master_;
    public boolean hasMaster() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public boolean getMaster() {
      return master_;
    }
    /**
     * Bit 0x1 marks master present even when false.
     */
    private void setMaster(boolean value) {
      bitField0_ |= 0x00000001;
      master_ = value;
    }

    public static final int AVATAR_FIELD_NUMBER = 2;
    private java.lang.String avatar_;
    public boolean hasAvatar() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getAvatar() {
      return avatar_;
    }
    /**
     * Null is rejected before bit 0x2 is set.
     */
    private void setAvatar(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      avatar_ = value;
    }

    public static final int NICK_NAME_FIELD_NUMBER = 3;
    private java.lang.String nickName_;
    public boolean hasNickName() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getNickName() {
      return nickName_;
    }
    /**
     * Null is rejected before bit 0x4 is set.
     */
    private void setNickName(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      nickName_ = value;
    }

    public static final int MICROPHONE_FIELD_NUMBER = 4;
    private java.lang.String microphone_;
    public boolean hasMicrophone() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getMicrophone() {
      return microphone_;
    }
    /**
     * Null is rejected before bit 0x8 is set.
     */
    private void setMicrophone(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      microphone_ = value;
    }

    public static final int NUMBER_FIELD_NUMBER = 5;
    private int number_;
    public boolean hasNumber() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * Returns the int32 number field (field 5). It is unrelated to the getNumber methods of the
     * enums.
     */
    public int getNumber() {
      return number_;
    }
    private void setNumber(int value) {
      bitField0_ |= 0x00000010;
      number_ = value;
    }

    public static final int USER_ID_FIELD_NUMBER = 6;
    private java.lang.String userId_;
    public boolean hasUserId() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getUserId() {
      return userId_;
    }
    /**
     * Null is rejected before bit 0x20 is set.
     */
    private void setUserId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      userId_ = value;
    }

    public static final int ONLINE_FIELD_NUMBER = 7;
    private boolean online_;
    public boolean hasOnline() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public boolean getOnline() {
      return online_;
    }
    /**
     * Bit 0x40 marks online present.
     */
    private void setOnline(boolean value) {
      bitField0_ |= 0x00000040;
      online_ = value;
    }

    public static final int READY_FIELD_NUMBER = 8;
    private boolean ready_;
    public boolean hasReady() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public boolean getReady() {
      return ready_;
    }
    /**
     * Bit 0x80 marks ready present.
     */
    private void setReady(boolean value) {
      bitField0_ |= 0x00000080;
      ready_ = value;
    }

    public static final int ACTOR_FIELD_NUMBER = 9;
    private int actor_;
    public boolean hasActor() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * A stored number without a constant falls back to AVALON_VILLAGE.
     */
    public Avalon.Actor getActor() {
      Avalon.Actor result = Avalon.Actor.forNumber(actor_);
      return result == null ? Avalon.Actor.AVALON_VILLAGE : result;
    }
    /**
     * Stores the role's number and sets bit 0x100 once null is ruled out.
     */
    private void setActor(Avalon.Actor value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000100;
      actor_ = value.getNumber();
    }

    /**
     * Writes each of the nine singular fields only when its bit is set, in field order 1 to 9,
     * then unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBool(1, master_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getAvatar());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getNickName());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getMicrophone());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, number_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeString(6, getUserId());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBool(7, online_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBool(8, ready_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        // The raw role number is written, unchanged from what was parsed or set.
        output.writeEnum(9, actor_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * With only nick_name "ab" set, the size is 1 + 1 + 2 = 4 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(1, master_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getAvatar());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getNickName());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getMicrophone());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, number_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getUserId());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(7, online_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(8, ready_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        // The tag for field 9 is 72, still a single byte.
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(9, actor_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a Player from a ByteString; SGameReview and SRoomInfo also reach this type's parser
     * for their lists.
     */
    public static Avalon.Player parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Avalon.Player parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Avalon.Player prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Avalon.Player}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Avalon.Player, Builder> implements
        Avalon.PlayerOrBuilder {
      // Construct using Avalon.Player.newBuilder()
      private Builder() {
        // Builder starts from the default instance with every bit clear.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasMaster() {
        return instance.hasMaster();
      }
      public boolean getMaster() {
        return instance.getMaster();
      }
      public Builder setMaster(boolean value) {
        copyOnWrite();
        instance.setMaster(value);
        return this;
      }

      public boolean hasAvatar() {
        return instance.hasAvatar();
      }
      public java.lang.String getAvatar() {
        return instance.getAvatar();
      }
      public Builder setAvatar(java.lang.String value) {
        copyOnWrite();
        instance.setAvatar(value);
        return this;
      }

      public boolean hasNickName() {
        return instance.hasNickName();
      }
      public java.lang.String getNickName() {
        return instance.getNickName();
      }
      public Builder setNickName(java.lang.String value) {
        copyOnWrite();
        instance.setNickName(value);
        return this;
      }

      public boolean hasMicrophone() {
        return instance.hasMicrophone();
      }
      public java.lang.String getMicrophone() {
        return instance.getMicrophone();
      }
      public Builder setMicrophone(java.lang.String value) {
        copyOnWrite();
        instance.setMicrophone(value);
        return this;
      }

      public boolean hasNumber() {
        return instance.hasNumber();
      }
      public int getNumber() {
        return instance.getNumber();
      }
      /**
       * copyOnWrite, then the instance's setNumber for field 5.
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
      public Builder setUserId(java.lang.String value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }

      public boolean hasOnline() {
        return instance.hasOnline();
      }
      public boolean getOnline() {
        return instance.getOnline();
      }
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
      public Builder setReady(boolean value) {
        copyOnWrite();
        instance.setReady(value);
        return this;
      }

      public boolean hasActor() {
        return instance.hasActor();
      }
      public Avalon.Actor getActor() {
        return instance.getActor();
      }
      /**
       * copyOnWrite, then the null-checked setActor.
       */
      public Builder setActor(Avalon.Actor value) {
        copyOnWrite();
        instance.setActor(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Avalon.Player();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No repeated field, so nothing to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Avalon.Player other = (Avalon.Player) arg1;
          master_ = visitor.visitBoolean(
              hasMaster(), master_,
              other.hasMaster(), other.master_);
          avatar_ = visitor.visitString(
              hasAvatar(), avatar_,
              other.hasAvatar(), other.avatar_);
          nickName_ = visitor.visitString(
              hasNickName(), nickName_,
              other.hasNickName(), other.nickName_);
          microphone_ = visitor.visitString(
              hasMicrophone(), microphone_,
              other.hasMicrophone(), other.microphone_);
          number_ = visitor.visitInt(
              hasNumber(), number_,
              other.hasNumber(), other.number_);
          userId_ = visitor.visitString(
              hasUserId(), userId_,
              other.hasUserId(), other.userId_);
          online_ = visitor.visitBoolean(
              hasOnline(), online_,
              other.hasOnline(), other.online_);
          ready_ = visitor.visitBoolean(
              hasReady(), ready_,
              other.hasReady(), other.ready_);
          // actor is merged as its raw int.
          actor_ = visitor.visitInt(
              hasActor(), actor_,
              other.hasActor(), other.actor_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            // Only a merge ORs in other's nine bits.
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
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
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Field 1 varint (tag 8): master.
                case 8: {
                  bitField0_ |= 0x00000001;
                  master_ = input.readBool();
                  break;
                }
                // Field 2 length-delimited (tag 18): avatar, read before bit 0x2 is set.
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  avatar_ = s;
                  break;
                }
                // Field 3 length-delimited (tag 26): nick_name.
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  nickName_ = s;
                  break;
                }
                // Field 4 length-delimited (tag 34): microphone.
                case 34: {
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  microphone_ = s;
                  break;
                }
                // Field 5 varint (tag 40): number.
                case 40: {
                  bitField0_ |= 0x00000010;
                  number_ = input.readInt32();
                  break;
                }
                // Field 6 length-delimited (tag 50): user_id.
                case 50: {
                  String s = input.readString();
                  bitField0_ |= 0x00000020;
                  userId_ = s;
                  break;
                }
                // Field 7 varint (tag 56): online.
                case 56: {
                  bitField0_ |= 0x00000040;
                  online_ = input.readBool();
                  break;
                }
                // Field 8 varint (tag 64): ready.
                case 64: {
                  bitField0_ |= 0x00000080;
                  ready_ = input.readBool();
                  break;
                }
                // Field 9 varint (tag 72): the actor number, stored only if Actor has a constant
                // for it.
                case 72: {
                  int rawValue = input.readEnum();
                  Avalon.Actor value = Avalon.Actor.forNumber(rawValue);
                  if (value == null) {
                    // An unknown number is parked among unknown fields under field 9, and bit
                    // 0x100 stays clear.
                    super.mergeVarintField(9, rawValue);
                  } else {
                    bitField0_ |= 0x00000100;
                    actor_ = rawValue;
                  }
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, lock-guarded creation of the shared parser.
          if (PARSER == null) {    synchronized (Avalon.Player.class) {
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

    private static final Avalon.Player DEFAULT_INSTANCE;
    static {
      // The frozen default has empty strings and all bits clear.
      DEFAULT_INSTANCE = new Player();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Avalon.Player getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Player> PARSER;

    public static com.google.protobuf.Parser<Player> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by Player and its Builder.
   */
  public interface PlayerOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasMaster();
    boolean getMaster();

    boolean hasAvatar();
    java.lang.String getAvatar();

    boolean hasNickName();
    java.lang.String getNickName();

    boolean hasMicrophone();
    java.lang.String getMicrophone();

    boolean hasNumber();
    int getNumber();

    boolean hasUserId();
    java.lang.String getUserId();

    boolean hasOnline();
    boolean getOnline();

    boolean hasReady();
    boolean getReady();

    boolean hasActor();
    Avalon.Actor getActor();

  }
  /**
   * Message with one optional int32, lock_num (field 1), tracked by bit 0x1.
   */
  public  static final class ProposalExt extends
      com.google.protobuf.GeneratedMessageLite<
          ProposalExt, ProposalExt.Builder> implements
      ProposalExtOrBuilder {
    /**
     * lockNum_ starts at Java's 0, the protobuf default.
     */
    private ProposalExt() {
    }
    private int bitField0_;
    public static final int LOCK_NUM_FIELD_NUMBER = 1;
    private int lockNum_;
    public boolean hasLockNum() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getLockNum() {
      return lockNum_;
    }
    /**
     * Bit 0x1 is set even for 0, so an explicit 0 is written.
     */
    private void setLockNum(int value) {
      bitField0_ |= 0x00000001;
      lockNum_ = value;
    }

    /**
     * Writes lock_num only when its bit is set; lock_num 2 gives the two bytes 8 2.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, lockNum_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Size is 0 for an unset field; otherwise one tag byte plus the varint.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, lockNum_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a ProposalExt from a ByteString through MERGE_FROM_STREAM.
     */
    public static Avalon.ProposalExt parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Avalon.ProposalExt parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Avalon.ProposalExt prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Avalon.ProposalExt}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Avalon.ProposalExt, Builder> implements
        Avalon.ProposalExtOrBuilder {
      // Construct using Avalon.ProposalExt.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasLockNum() {
        return instance.hasLockNum();
      }
      public int getLockNum() {
        return instance.getLockNum();
      }
      /**
       * copyOnWrite, then set bit 0x1 and the value.
       */
      public Builder setLockNum(int value) {
        copyOnWrite();
        instance.setLockNum(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Avalon.ProposalExt();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No list to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Avalon.ProposalExt other = (Avalon.ProposalExt) arg1;
          // Combined from both presence flags and values.
          lockNum_ = visitor.visitInt(
              hasLockNum(), lockNum_,
              other.hasLockNum(), other.lockNum_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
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
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Field 1 varint (tag 8): lock_num; a later occurrence replaces an earlier one.
                case 8: {
                  bitField0_ |= 0x00000001;
                  lockNum_ = input.readInt32();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy creation of the shared parser under the class lock.
          if (PARSER == null) {    synchronized (Avalon.ProposalExt.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<ProposalExt>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Avalon.ProposalExt DEFAULT_INSTANCE;
    static {
      // The frozen default has lock_num unset.
      DEFAULT_INSTANCE = new ProposalExt();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Avalon.ProposalExt getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ProposalExt> PARSER;

    public static com.google.protobuf.Parser<ProposalExt> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by ProposalExt and its Builder.
   */
  public interface ProposalExtOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasLockNum();
    int getLockNum();

  }
  /**
   * Message with three repeated int32 lists, disapproval (field 1), approval (2) and locked_list
   * (3), plus proposer (int32, 4). Only proposer has a presence bit, so it takes 0x1. GameInfo
   * carries one of these, and DayRecord holds a list of them.
   */
  public  static final class ProposalRecord extends
      com.google.protobuf.GeneratedMessageLite<
          ProposalRecord, ProposalRecord.Builder> implements
      ProposalRecordOrBuilder {
    /**
     * All three lists start as the shared empty list and are copied before their first write.
     */
    private ProposalRecord() {
      disapproval_ = emptyIntList();
      approval_ = emptyIntList();
      lockedList_ = emptyIntList();
    }
    private int bitField0_;
    public static final int DISAPPROVAL_FIELD_NUMBER = 1;
    /**
     * disapproval elements; like the other lists, it is shared or frozen until copied.
     */
    private com.google.protobuf.Internal.IntList disapproval_;
    public java.util.List<java.lang.Integer>
        getDisapprovalList() {
      return disapproval_;
    }
    public int getDisapprovalCount() {
      return disapproval_.size();
    }
    public int getDisapproval(int index) {
      return disapproval_.getInt(index);
    }
    /**
     * Copy-before-write guard for disapproval.
     */
    private void ensureDisapprovalIsMutable() {
      if (!disapproval_.isModifiable()) {
        disapproval_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(disapproval_);
       }
    }
    private void setDisapproval(
        int index, int value) {
      ensureDisapprovalIsMutable();
      disapproval_.setInt(index, value);
    }
    private void addDisapproval(int value) {
      ensureDisapprovalIsMutable();
      disapproval_.addInt(value);
    }
    private void addAllDisapproval(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      ensureDisapprovalIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, disapproval_);
    }

    public static final int APPROVAL_FIELD_NUMBER = 2;
    /**
     * approval elements, handled exactly like disapproval.
     */
    private com.google.protobuf.Internal.IntList approval_;
    public java.util.List<java.lang.Integer>
        getApprovalList() {
      return approval_;
    }
    public int getApprovalCount() {
      return approval_.size();
    }
    public int getApproval(int index) {
      return approval_.getInt(index);
    }
    /**
     * Copy-before-write guard for approval.
     */
    private void ensureApprovalIsMutable() {
      if (!approval_.isModifiable()) {
        approval_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(approval_);
       }
    }
    private void setApproval(
        int index, int value) {
      ensureApprovalIsMutable();
      approval_.setInt(index, value);
    }
    private void addApproval(int value) {
      ensureApprovalIsMutable();
      approval_.addInt(value);
    }
    private void addAllApproval(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      ensureApprovalIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, approval_);
    }

    public static final int LOCKED_LIST_FIELD_NUMBER = 3;
    /**
     * The accessor names double the suffix because the field itself is called locked_list:
     * getLockedListList returns the list, and getLockedList(index) returns one element.
     */
    private com.google.protobuf.Internal.IntList lockedList_;
    public java.util.List<java.lang.Integer>
        getLockedListList() {
      return lockedList_;
    }
    public int getLockedListCount() {
      return lockedList_.size();
    }
    public int getLockedList(int index) {
      return lockedList_.getInt(index);
    }
    /**
     * Copy-before-write guard for locked_list.
     */
    private void ensureLockedListIsMutable() {
      if (!lockedList_.isModifiable()) {
        lockedList_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(lockedList_);
       }
    }
    private void setLockedList(
        int index, int value) {
      ensureLockedListIsMutable();
      lockedList_.setInt(index, value);
    }
    private void addLockedList(int value) {
      ensureLockedListIsMutable();
      lockedList_.addInt(value);
    }
    private void addAllLockedList(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      ensureLockedListIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, lockedList_);
    }

    public static final int PROPOSER_FIELD_NUMBER = 4;
    private int proposer_;
    /**
     * Checks bit 0x1, the only presence bit here; the lists need none.
     */
    public boolean hasProposer() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getProposer() {
      return proposer_;
    }
    /**
     * Sets bit 0x1, so proposer 0 is still written.
     */
    private void setProposer(int value) {
      bitField0_ |= 0x00000001;
      proposer_ = value;
    }

    /**
     * Writes all three lists unpacked, under tags 8, 16 and 24 per element, then proposer, then
     * unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      for (int i = 0; i < disapproval_.size(); i++) {
        output.writeInt32(1, disapproval_.getInt(i));
      }
      for (int i = 0; i < approval_.size(); i++) {
        output.writeInt32(2, approval_.getInt(i));
      }
      for (int i = 0; i < lockedList_.size(); i++) {
        output.writeInt32(3, lockedList_.getInt(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(4, proposer_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      {
        int dataSize = 0;
        for (int i = 0; i < disapproval_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(disapproval_.getInt(i));
        }
        size += dataSize;
        // Tag 8 is one byte, so each disapproval element adds one tag byte.
        size += 1 * disapproval_.size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < approval_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(approval_.getInt(i));
        }
        size += dataSize;
        // Tag 16 is also one byte per approval element.
        size += 1 * approval_.size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < lockedList_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(lockedList_.getInt(i));
        }
        size += dataSize;
        // Tag 24 is one byte per locked_list element. Lists [1], [2, 3] and [] sum to 2 + 4 + 0 =
        // 6 bytes.
        size += 1 * lockedList_.size();
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Adds the tag plus proposer's varint when bit 0x1 is set.
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, proposer_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a ProposalRecord from a ByteString; GameInfo and DayRecord reach this type's parser
     * for their nested data.
     */
    public static Avalon.ProposalRecord parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Avalon.ProposalRecord parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Avalon.ProposalRecord prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Avalon.ProposalRecord}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Avalon.ProposalRecord, Builder> implements
        Avalon.ProposalRecordOrBuilder {
      // Construct using Avalon.ProposalRecord.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * Read-only wrapper over the working disapproval list.
       */
      public java.util.List<java.lang.Integer> 
          getDisapprovalList() {
        return java.util.Collections.unmodifiableList(
            instance.getDisapprovalList());
      }
      public int getDisapprovalCount() {
        return instance.getDisapprovalCount();
      }
      public int getDisapproval(int index) {
        return instance.getDisapproval(index);
      }
      /**
       * Replaces an existing element after copyOnWrite.
       */
      public Builder setDisapproval(
          int index, int value) {
        copyOnWrite();
        instance.setDisapproval(index, value);
        return this;
      }
      public Builder addDisapproval(int value) {
        copyOnWrite();
        instance.addDisapproval(value);
        return this;
      }
      public Builder addAllDisapproval(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllDisapproval(values);
        return this;
      }

      /**
       * Read-only wrapper over the working approval list.
       */
      public java.util.List<java.lang.Integer> 
          getApprovalList() {
        return java.util.Collections.unmodifiableList(
            instance.getApprovalList());
      }
      public int getApprovalCount() {
        return instance.getApprovalCount();
      }
      public int getApproval(int index) {
        return instance.getApproval(index);
      }
      public Builder setApproval(
          int index, int value) {
        copyOnWrite();
        instance.setApproval(index, value);
        return this;
      }
      public Builder addApproval(int value) {
        copyOnWrite();
        instance.addApproval(value);
        return this;
      }
      public Builder addAllApproval(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllApproval(values);
        return this;
      }

      /**
       * Read-only wrapper over the working locked_list.
       */
      public java.util.List<java.lang.Integer> 
          getLockedListList() {
        return java.util.Collections.unmodifiableList(
            instance.getLockedListList());
      }
      public int getLockedListCount() {
        return instance.getLockedListCount();
      }
      public int getLockedList(int index) {
        return instance.getLockedList(index);
      }
      public Builder setLockedList(
          int index, int value) {
        copyOnWrite();
        instance.setLockedList(index, value);
        return this;
      }
      public Builder addLockedList(int value) {
        copyOnWrite();
        instance.addLockedList(value);
        return this;
      }
      public Builder addAllLockedList(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllLockedList(values);
        return this;
      }

      public boolean hasProposer() {
        return instance.hasProposer();
      }
      public int getProposer() {
        return instance.getProposer();
      }
      /**
       * copyOnWrite, then store proposer and set bit 0x1.
       */
      public Builder setProposer(int value) {
        copyOnWrite();
        instance.setProposer(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Avalon.ProposalRecord();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes all three lists, so a finished record cannot change through its list getters.
          disapproval_.makeImmutable();
          approval_.makeImmutable();
          lockedList_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Avalon.ProposalRecord other = (Avalon.ProposalRecord) arg1;
          // The visitor combines each list pair as a whole.
          disapproval_= visitor.visitIntList(disapproval_, other.disapproval_);
          approval_= visitor.visitIntList(approval_, other.approval_);
          lockedList_= visitor.visitIntList(lockedList_, other.lockedList_);
          // proposer is combined from both presence flags.
          proposer_ = visitor.visitInt(
              hasProposer(), proposer_,
              other.hasProposer(), other.proposer_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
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
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Field 1 unpacked (tag 8): appends to disapproval.
                case 8: {
                  if (!disapproval_.isModifiable()) {
                    disapproval_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(disapproval_);
                  }
                  disapproval_.addInt(input.readInt32());
                  break;
                }
                // Field 1 packed (tag 10): the length-bounded block appends to disapproval.
                case 10: {
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  if (!disapproval_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    disapproval_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(disapproval_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    disapproval_.addInt(input.readInt32());
                  }
                  input.popLimit(limit);
                  break;
                }
                // Field 2 unpacked (tag 16): appends to approval.
                case 16: {
                  if (!approval_.isModifiable()) {
                    approval_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(approval_);
                  }
                  approval_.addInt(input.readInt32());
                  break;
                }
                // Field 2 packed (tag 18); an empty block leaves approval untouched.
                case 18: {
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  if (!approval_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    approval_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(approval_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    approval_.addInt(input.readInt32());
                  }
                  input.popLimit(limit);
                  break;
                }
                // Field 3 unpacked (tag 24): appends to locked_list.
                case 24: {
                  if (!lockedList_.isModifiable()) {
                    lockedList_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(lockedList_);
                  }
                  lockedList_.addInt(input.readInt32());
                  break;
                }
                // Field 3 packed (tag 26): reads locked_list elements up to the pushed limit.
                case 26: {
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  if (!lockedList_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    lockedList_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(lockedList_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    lockedList_.addInt(input.readInt32());
                  }
                  input.popLimit(limit);
                  break;
                }
                // Field 4 varint (tag 32): proposer, recorded in bit 0x1.
                case 32: {
                  bitField0_ |= 0x00000001;
                  proposer_ = input.readInt32();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, lock-guarded creation of the shared parser.
          if (PARSER == null) {    synchronized (Avalon.ProposalRecord.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<ProposalRecord>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Avalon.ProposalRecord DEFAULT_INSTANCE;
    static {
      // The frozen default has three empty, immutable lists and proposer unset.
      DEFAULT_INSTANCE = new ProposalRecord();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Avalon.ProposalRecord getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ProposalRecord> PARSER;

    public static com.google.protobuf.Parser<ProposalRecord> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by ProposalRecord and its Builder.
   */
  public interface ProposalRecordOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<java.lang.Integer> getDisapprovalList();
    int getDisapprovalCount();
    int getDisapproval(int index);

    java.util.List<java.lang.Integer> getApprovalList();
    int getApprovalCount();
    int getApproval(int index);

    java.util.List<java.lang.Integer> getLockedListList();
    int getLockedListCount();
    int getLockedList(int index);

    boolean hasProposer();
    int getProposer();

  }
  /**
   * Message with a single repeated int32 field, locked (field 1).
   */
  public  static final class ProposalResult extends
      com.google.protobuf.GeneratedMessageLite<
          ProposalResult, ProposalResult.Builder> implements
      ProposalResultOrBuilder {
    private ProposalResult() {
      // locked starts as the shared empty list and is copied before the first write.
      locked_ = emptyIntList();
    }
    private int bitField0_;
    public static final int LOCKED_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.IntList locked_;
    /**
     * Returns the internal list, which is frozen on a finished message.
     */
    public java.util.List<java.lang.Integer>
        getLockedList() {
      return locked_;
    }
    public int getLockedCount() {
      return locked_.size();
    }
    public int getLocked(int index) {
      return locked_.getInt(index);
    }
    /**
     * Copy-before-write guard for locked.
     */
    private void ensureLockedIsMutable() {
      if (!locked_.isModifiable()) {
        locked_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(locked_);
       }
    }
    private void setLocked(
        int index, int value) {
      ensureLockedIsMutable();
      locked_.setInt(index, value);
    }
    private void addLocked(int value) {
      ensureLockedIsMutable();
      locked_.addInt(value);
    }
    private void addAllLocked(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      ensureLockedIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, locked_);
    }

    /**
     * Writes each element under tag 8 (unpacked), then unknown fields; an empty list writes
     * nothing.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      for (int i = 0; i < locked_.size(); i++) {
        output.writeInt32(1, locked_.getInt(i));
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      {
        int dataSize = 0;
        for (int i = 0; i < locked_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(locked_.getInt(i));
        }
        size += dataSize;
        // One tag byte per element; [5, 6, 7] costs 3 + 3 = 6 bytes.
        size += 1 * locked_.size();
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a ProposalResult from a ByteString.
     */
    public static Avalon.ProposalResult parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Avalon.ProposalResult parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Avalon.ProposalResult prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Avalon.ProposalResult}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Avalon.ProposalResult, Builder> implements
        Avalon.ProposalResultOrBuilder {
      // Construct using Avalon.ProposalResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public java.util.List<java.lang.Integer> 
          getLockedList() {
        // Read-only wrapper over the working list.
        return java.util.Collections.unmodifiableList(
            instance.getLockedList());
      }
      public int getLockedCount() {
        return instance.getLockedCount();
      }
      public int getLocked(int index) {
        return instance.getLocked(index);
      }
      public Builder setLocked(
          int index, int value) {
        copyOnWrite();
        instance.setLocked(index, value);
        return this;
      }
      public Builder addLocked(int value) {
        copyOnWrite();
        instance.addLocked(value);
        return this;
      }
      public Builder addAllLocked(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllLocked(values);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Avalon.ProposalResult();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes locked, the only field.
          locked_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Avalon.ProposalResult other = (Avalon.ProposalResult) arg1;
          // The two locked lists are combined by the visitor.
          locked_= visitor.visitIntList(locked_, other.locked_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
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
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Field 1 unpacked (tag 8): appends one element.
                case 8: {
                  if (!locked_.isModifiable()) {
                    locked_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(locked_);
                  }
                  locked_.addInt(input.readInt32());
                  break;
                }
                // Field 1 packed (tag 10): appends every varint in the block.
                case 10: {
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  if (!locked_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    locked_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(locked_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    locked_.addInt(input.readInt32());
                  }
                  input.popLimit(limit);
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy creation of the shared parser under the class lock.
          if (PARSER == null) {    synchronized (Avalon.ProposalResult.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<ProposalResult>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Avalon.ProposalResult DEFAULT_INSTANCE;
    static {
      // The frozen default has an empty, immutable locked list.
      DEFAULT_INSTANCE = new ProposalResult();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Avalon.ProposalResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ProposalResult> PARSER;

    public static com.google.protobuf.Parser<ProposalResult> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by ProposalResult and its Builder.
   */
  public interface ProposalResultOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<java.lang.Integer> getLockedList();
    int getLockedCount();
    int getLocked(int index);

  }
  /**
   * Message with game_result (GameResult, field 1) and game_id (int64, 2), tracked by bits 0x1 and
   * 0x2.
   */
  public  static final class SGameEnd extends
      com.google.protobuf.GeneratedMessageLite<
          SGameEnd, SGameEnd.Builder> implements
      SGameEndOrBuilder {
    private SGameEnd() {
      // Starts at 1 because GameResult has no constant for 0; the first constant,
      // AVALON_GAME_RESULT_GOOD, is the default.
      gameResult_ = 1;
    }
    private int bitField0_;
    public static final int GAME_RESULT_FIELD_NUMBER = 1;
    private int gameResult_;
    public boolean hasGameResult() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * A stored number without a constant also yields AVALON_GAME_RESULT_GOOD, never null.
     */
    public Avalon.GameResult getGameResult() {
      Avalon.GameResult result = Avalon.GameResult.forNumber(gameResult_);
      return result == null ? Avalon.GameResult.AVALON_GAME_RESULT_GOOD : result;
    }
    /**
     * Rejects null, then stores the result's number and sets bit 0x1.
     */
    private void setGameResult(Avalon.GameResult value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      gameResult_ = value.getNumber();
    }

    public static final int GAME_ID_FIELD_NUMBER = 2;
    private long gameId_;
    public boolean hasGameId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getGameId() {
      return gameId_;
    }
    /**
     * Bit 0x2 marks game_id present.
     */
    private void setGameId(long value) {
      bitField0_ |= 0x00000002;
      gameId_ = value;
    }

    /**
     * Writes game_result, then game_id, each only when set, then unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, gameResult_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, gameId_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * With both fields set, result 2 and id 5, the size is 4 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, gameResult_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, gameId_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses an SGameEnd from a ByteString.
     */
    public static Avalon.SGameEnd parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Avalon.SGameEnd parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Avalon.SGameEnd prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Avalon.SGameEnd}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Avalon.SGameEnd, Builder> implements
        Avalon.SGameEndOrBuilder {
      // Construct using Avalon.SGameEnd.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasGameResult() {
        return instance.hasGameResult();
      }
      public Avalon.GameResult getGameResult() {
        return instance.getGameResult();
      }
      /**
       * copyOnWrite, then the null-checked setter.
       */
      public Builder setGameResult(Avalon.GameResult value) {
        copyOnWrite();
        instance.setGameResult(value);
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

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Avalon.SGameEnd();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No list to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Avalon.SGameEnd other = (Avalon.SGameEnd) arg1;
          // The result is merged as its raw int.
          gameResult_ = visitor.visitInt(
              hasGameResult(), gameResult_,
              other.hasGameResult(), other.gameResult_);
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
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
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Field 1 varint (tag 8): the result number, kept only if GameResult knows it.
                case 8: {
                  int rawValue = input.readEnum();
                  Avalon.GameResult value = Avalon.GameResult.forNumber(rawValue);
                  if (value == null) {
                    // Numbers such as 0 or 4 land in unknown fields under field 1, and bit 0x1
                    // stays clear.
                    super.mergeVarintField(1, rawValue);
                  } else {
                    bitField0_ |= 0x00000001;
                    gameResult_ = rawValue;
                  }
                  break;
                }
                // Field 2 varint (tag 16): game_id.
                case 16: {
                  bitField0_ |= 0x00000002;
                  gameId_ = input.readInt64();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, lock-guarded creation of the shared parser.
          if (PARSER == null) {    synchronized (Avalon.SGameEnd.class) {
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

    private static final Avalon.SGameEnd DEFAULT_INSTANCE;
    static {
      // The frozen default has both fields unset and gameResult_ holding 1.
      DEFAULT_INSTANCE = new SGameEnd();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Avalon.SGameEnd getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SGameEnd> PARSER;

    public static com.google.protobuf.Parser<SGameEnd> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by SGameEnd and its Builder.
   */
  public interface SGameEndOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameResult();
    Avalon.GameResult getGameResult();

    boolean hasGameId();
    long getGameId();

  }
  /**
   * Message with game_exp (int32, 1), is_top (bool, 2), players (repeated Player, 3), day_record
   * (repeated DayRecord, 4), game_result (GameResult, 5) and room_no (string, 6). The bits are 0x1
   * game_exp, 0x2 is_top, 0x4 game_result and 0x8 room_no; the two lists have none.
   */
  public  static final class SGameReview extends
      com.google.protobuf.GeneratedMessageLite<
          SGameReview, SGameReview.Builder> implements
      SGameReviewOrBuilder {
    private SGameReview() {
      players_ = emptyProtobufList();
      dayRecord_ = emptyProtobufList();
      // gameResult_ starts at 1 because GameResult has no number 0; the strings and lists start
      // empty.
      gameResult_ = 1;
      roomNo_ = "";
    }
    private int bitField0_;
    public static final int GAME_EXP_FIELD_NUMBER = 1;
    private int gameExp_;
    public boolean hasGameExp() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getGameExp() {
      return gameExp_;
    }
    /**
     * Bit 0x1 marks game_exp present.
     */
    private void setGameExp(int value) {
      bitField0_ |= 0x00000001;
      gameExp_ = value;
    }

    public static final int IS_TOP_FIELD_NUMBER = 2;
    private boolean isTop_;
    public boolean hasIsTop() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public boolean getIsTop() {
      return isTop_;
    }
    /**
     * Bit 0x2 marks is_top present, false included.
     */
    private void setIsTop(boolean value) {
      bitField0_ |= 0x00000002;
      isTop_ = value;
    }

    public static final int PLAYERS_FIELD_NUMBER = 3;
    /**
     * Player messages in insertion or wire order.
     */
    private com.google.protobuf.Internal.ProtobufList<Avalon.Player> players_;
    public java.util.List<Avalon.Player> getPlayersList() {
      return players_;
    }
    public int getPlayersCount() {
      return players_.size();
    }
    public Avalon.Player getPlayers(int index) {
      return players_.get(index);
    }
    /**
     * Copy-before-write guard for players.
     */
    private void ensurePlayersIsMutable() {
      if (!players_.isModifiable()) {
        players_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(players_);
       }
    }

    /**
     * Null is refused before the list is copied.
     */
    private void setPlayers(
        int index, Avalon.Player value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePlayersIsMutable();
      players_.set(index, value);
    }
    private void addPlayers(Avalon.Player value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePlayersIsMutable();
      players_.add(value);
    }
    /**
     * The builder is built immediately, so later edits to it are not seen.
     */
    private void addPlayers(
        Avalon.Player.Builder builderForValue) {
      ensurePlayersIsMutable();
      players_.add(builderForValue.build());
    }
    private void addAllPlayers(
        java.lang.Iterable<? extends Avalon.Player> values) {
      ensurePlayersIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, players_);
    }

    public static final int DAY_RECORD_FIELD_NUMBER = 4;
    /**
     * DayRecord messages, each carrying its own proposals.
     */
    private com.google.protobuf.Internal.ProtobufList<Avalon.DayRecord> dayRecord_;
    public java.util.List<Avalon.DayRecord> getDayRecordList() {
      return dayRecord_;
    }
    public int getDayRecordCount() {
      return dayRecord_.size();
    }
    public Avalon.DayRecord getDayRecord(int index) {
      return dayRecord_.get(index);
    }
    /**
     * Copy-before-write guard for day_record.
     */
    private void ensureDayRecordIsMutable() {
      if (!dayRecord_.isModifiable()) {
        dayRecord_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(dayRecord_);
       }
    }

    /**
     * Null is refused before the list is copied.
     */
    private void setDayRecord(
        int index, Avalon.DayRecord value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureDayRecordIsMutable();
      dayRecord_.set(index, value);
    }
    private void addDayRecord(Avalon.DayRecord value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureDayRecordIsMutable();
      dayRecord_.add(value);
    }
    private void addDayRecord(
        Avalon.DayRecord.Builder builderForValue) {
      ensureDayRecordIsMutable();
      dayRecord_.add(builderForValue.build());
    }
    private void addAllDayRecord(
        java.lang.Iterable<? extends Avalon.DayRecord> values) {
      ensureDayRecordIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, dayRecord_);
    }

    public static final int GAME_RESULT_FIELD_NUMBER = 5;
    private int gameResult_;
    public boolean hasGameResult() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Falls back to AVALON_GAME_RESULT_GOOD for numbers without a constant.
     */
    public Avalon.GameResult getGameResult() {
      Avalon.GameResult result = Avalon.GameResult.forNumber(gameResult_);
      return result == null ? Avalon.GameResult.AVALON_GAME_RESULT_GOOD : result;
    }
    /**
     * Uses bit 0x4 even though the field number is 5, because the two lists take no bits.
     */
    private void setGameResult(Avalon.GameResult value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      gameResult_ = value.getNumber();
    }

    public static final int ROOM_NO_FIELD_NUMBER = 6;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    /**
     * Null is rejected before bit 0x8 is set.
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
     * Writes game_exp and is_top, then each player (tag 26) and each day record (tag 34) as
     * sub-messages, then game_result and room_no, then unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, gameExp_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(2, isTop_);
      }
      for (int i = 0; i < players_.size(); i++) {
        // Each player is written behind its own length prefix.
        output.writeMessage(3, players_.get(i));
      }
      for (int i = 0; i < dayRecord_.size(); i++) {
        // Each day record is written in full, nested proposals included.
        output.writeMessage(4, dayRecord_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeEnum(5, gameResult_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(6, getRoomNo());
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, gameExp_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(2, isTop_);
      }
      for (int i = 0; i < players_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, players_.get(i));
      }
      for (int i = 0; i < dayRecord_.size(); i++) {
        // Each day record's size includes its nested proposals.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, dayRecord_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(5, gameResult_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getRoomNo());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses an SGameReview, with every nested Player, DayRecord and ProposalRecord, from a
     * ByteString.
     */
    public static Avalon.SGameReview parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Avalon.SGameReview parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Avalon.SGameReview prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Avalon.SGameReview}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Avalon.SGameReview, Builder> implements
        Avalon.SGameReviewOrBuilder {
      // Construct using Avalon.SGameReview.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasGameExp() {
        return instance.hasGameExp();
      }
      public int getGameExp() {
        return instance.getGameExp();
      }
      public Builder setGameExp(int value) {
        copyOnWrite();
        instance.setGameExp(value);
        return this;
      }

      public boolean hasIsTop() {
        return instance.hasIsTop();
      }
      public boolean getIsTop() {
        return instance.getIsTop();
      }
      public Builder setIsTop(boolean value) {
        copyOnWrite();
        instance.setIsTop(value);
        return this;
      }

      /**
       * Read-only wrapper over the working players list.
       */
      public java.util.List<Avalon.Player> getPlayersList() {
        return java.util.Collections.unmodifiableList(
            instance.getPlayersList());
      }
      public int getPlayersCount() {
        return instance.getPlayersCount();
      }
      public Avalon.Player getPlayers(int index) {
        return instance.getPlayers(index);
      }
      public Builder setPlayers(
          int index, Avalon.Player value) {
        copyOnWrite();
        instance.setPlayers(index, value);
        return this;
      }
      public Builder addPlayers(Avalon.Player value) {
        copyOnWrite();
        instance.addPlayers(value);
        return this;
      }
      /**
       * The instance method builds the given Player builder.
       */
      public Builder addPlayers(
          Avalon.Player.Builder builderForValue) {
        copyOnWrite();
        instance.addPlayers(builderForValue);
        return this;
      }
      public Builder addAllPlayers(
          java.lang.Iterable<? extends Avalon.Player> values) {
        copyOnWrite();
        instance.addAllPlayers(values);
        return this;
      }

      /**
       * Read-only wrapper over the working day_record list.
       */
      public java.util.List<Avalon.DayRecord> getDayRecordList() {
        return java.util.Collections.unmodifiableList(
            instance.getDayRecordList());
      }
      public int getDayRecordCount() {
        return instance.getDayRecordCount();
      }
      public Avalon.DayRecord getDayRecord(int index) {
        return instance.getDayRecord(index);
      }
      public Builder setDayRecord(
          int index, Avalon.DayRecord value) {
        copyOnWrite();
        instance.setDayRecord(index, value);
        return this;
      }
      public Builder addDayRecord(Avalon.DayRecord value) {
        copyOnWrite();
        instance.addDayRecord(value);
        return this;
      }
      /**
       * The instance method builds the given DayRecord builder.
       */
      public Builder addDayRecord(
          Avalon.DayRecord.Builder builderForValue) {
        copyOnWrite();
        instance.addDayRecord(builderForValue);
        return this;
      }
      public Builder addAllDayRecord(
          java.lang.Iterable<? extends Avalon.DayRecord> values) {
        copyOnWrite();
        instance.addAllDayRecord(values);
        return this;
      }

      public boolean hasGameResult() {
        return instance.hasGameResult();
      }
      public Avalon.GameResult getGameResult() {
        return instance.getGameResult();
      }
      public Builder setGameResult(Avalon.GameResult value) {
        copyOnWrite();
        instance.setGameResult(value);
        return this;
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
      public Builder setRoomNo(java.lang.String value) {
        copyOnWrite();
        instance.setRoomNo(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Avalon.SGameReview();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes both lists; their elements need nothing more here.
          players_.makeImmutable();
          dayRecord_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Avalon.SGameReview other = (Avalon.SGameReview) arg1;
          gameExp_ = visitor.visitInt(
              hasGameExp(), gameExp_,
              other.hasGameExp(), other.gameExp_);
          isTop_ = visitor.visitBoolean(
              hasIsTop(), isTop_,
              other.hasIsTop(), other.isTop_);
          // Both lists are combined by the visitor as wholes.
          players_= visitor.visitList(players_, other.players_);
          dayRecord_= visitor.visitList(dayRecord_, other.dayRecord_);
          gameResult_ = visitor.visitInt(
              hasGameResult(), gameResult_,
              other.hasGameResult(), other.gameResult_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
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
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Field 1 varint (tag 8): game_exp.
                case 8: {
                  bitField0_ |= 0x00000001;
                  gameExp_ = input.readInt32();
                  break;
                }
                // Field 2 varint (tag 16): is_top.
                case 16: {
                  bitField0_ |= 0x00000002;
                  isTop_ = input.readBool();
                  break;
                }
                // Field 3 length-delimited (tag 26): each occurrence is parsed as a Player and
                // appended.
                case 26: {
                  if (!players_.isModifiable()) {
                    players_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(players_);
                  }
                  players_.add(
                      input.readMessage(Avalon.Player.parser(), extensionRegistry));
                  break;
                }
                // Field 4 length-delimited (tag 34): each occurrence is parsed as a DayRecord,
                // which in turn parses its own ProposalRecord list.
                case 34: {
                  if (!dayRecord_.isModifiable()) {
                    dayRecord_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(dayRecord_);
                  }
                  dayRecord_.add(
                      input.readMessage(Avalon.DayRecord.parser(), extensionRegistry));
                  break;
                }
                // Field 5 varint (tag 40): the result number, stored only if GameResult knows it.
                case 40: {
                  int rawValue = input.readEnum();
                  Avalon.GameResult value = Avalon.GameResult.forNumber(rawValue);
                  if (value == null) {
                    // An unknown number is kept under field 5 among unknown fields.
                    super.mergeVarintField(5, rawValue);
                  } else {
                    bitField0_ |= 0x00000004;
                    gameResult_ = rawValue;
                  }
                  break;
                }
                // Field 6 length-delimited (tag 50): room_no.
                case 50: {
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  roomNo_ = s;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy creation of the shared parser under the class lock.
          if (PARSER == null) {    synchronized (Avalon.SGameReview.class) {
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

    private static final Avalon.SGameReview DEFAULT_INSTANCE;
    static {
      // The frozen default has both lists empty and immutable.
      DEFAULT_INSTANCE = new SGameReview();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Avalon.SGameReview getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SGameReview> PARSER;

    public static com.google.protobuf.Parser<SGameReview> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by SGameReview and its Builder.
   */
  public interface SGameReviewOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameExp();
    int getGameExp();

    boolean hasIsTop();
    boolean getIsTop();

    java.util.List<Avalon.Player> 
        getPlayersList();
    Avalon.Player getPlayers(int index);
    int getPlayersCount();

    java.util.List<Avalon.DayRecord> 
        getDayRecordList();
    Avalon.DayRecord getDayRecord(int index);
    int getDayRecordCount();

    boolean hasGameResult();
    Avalon.GameResult getGameResult();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

  }
  /**
   * Message with a single string, room_no (field 1, bit 0x1).
   */
  public  static final class SGameStatusEnd extends
      com.google.protobuf.GeneratedMessageLite<
          SGameStatusEnd, SGameStatusEnd.Builder> implements
      SGameStatusEndOrBuilder {
    private SGameStatusEnd() {
      // room_no starts empty; hasRoomNo separates that from an explicit empty string.
      roomNo_ = "";
    }
    private int bitField0_;
    public static final int ROOM_NO_FIELD_NUMBER = 1;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    /**
     * Null is refused before the bit is set.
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
     * Writes room_no only when its bit is set; "ab" gives 10 2 followed by the two characters.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Tag, length and UTF-8 bytes; "ab" costs 4 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getRoomNo());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses an SGameStatusEnd from a ByteString.
     */
    public static Avalon.SGameStatusEnd parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Avalon.SGameStatusEnd parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Avalon.SGameStatusEnd prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Avalon.SGameStatusEnd}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Avalon.SGameStatusEnd, Builder> implements
        Avalon.SGameStatusEndOrBuilder {
      // Construct using Avalon.SGameStatusEnd.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
      /**
       * copyOnWrite, then the null-checked setter.
       */
      public Builder setRoomNo(java.lang.String value) {
        copyOnWrite();
        instance.setRoomNo(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Avalon.SGameStatusEnd();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No list to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Avalon.SGameStatusEnd other = (Avalon.SGameStatusEnd) arg1;
          // Combined from both presence flags.
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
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
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Field 1 length-delimited: 1 * 8 + 2 = 10. The string is read before the bit is
                // set.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, lock-guarded creation of the shared parser.
          if (PARSER == null) {    synchronized (Avalon.SGameStatusEnd.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SGameStatusEnd>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Avalon.SGameStatusEnd DEFAULT_INSTANCE;
    static {
      // The frozen default has room_no unset.
      DEFAULT_INSTANCE = new SGameStatusEnd();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Avalon.SGameStatusEnd getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SGameStatusEnd> PARSER;

    public static com.google.protobuf.Parser<SGameStatusEnd> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by SGameStatusEnd and its Builder.
   */
  public interface SGameStatusEndOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

  }
  /**
   * Message with action_time (int64, 1), day_num (int32, 2), night (bool, 3), board (string, 4),
   * end_time (int64, 5), status_type (GameStatus, 6), current_number (repeated int32, 7), game_id
   * (int64, 8), ext (bytes, 9), room_no (string, 10) and sys_msg (string, 11). Several names match
   * GameInfo's fields but carry different numbers; status_type is 1 there and 6 here, so the two
   * encodings do not mix.
   */
  public  static final class SGameStatusStart extends
      com.google.protobuf.GeneratedMessageLite<
          SGameStatusStart, SGameStatusStart.Builder> implements
      SGameStatusStartOrBuilder {
    /**
     * Strings start empty, the status number at 0, ext at ByteString.EMPTY and current_number as
     * the shared empty list.
     */
    private SGameStatusStart() {
      board_ = "";
      statusType_ = 0;
      currentNumber_ = emptyIntList();
      ext_ = com.google.protobuf.ByteString.EMPTY;
      roomNo_ = "";
      sysMsg_ = "";
    }
    /**
     * Presence bits: 0x1 action_time, 0x2 day_num, 0x4 night, 0x8 board, 0x10 end_time, 0x20
     * status_type, 0x40 game_id, 0x80 ext, 0x100 room_no, 0x200 sys_msg. current_number has no
     * bit, so game_id at field 8 takes 0x40.
     */
    private int bitField0_;
    public static final int ACTION_TIME_FIELD_NUMBER = 1;
    private long actionTime_;
    public boolean hasActionTime() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getActionTime() {
      return actionTime_;
    }
    /**
     * Bit 0x1 marks action_time present.
     */
    private void setActionTime(long value) {
      bitField0_ |= 0x00000001;
      actionTime_ = value;
    }

    public static final int DAY_NUM_FIELD_NUMBER = 2;
    private int dayNum_;
    public boolean hasDayNum() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getDayNum() {
      return dayNum_;
    }
    private void setDayNum(int value) {
      bitField0_ |= 0x00000002;
      dayNum_ = value;
    }

    public static final int NIGHT_FIELD_NUMBER = 3;
    private boolean night_;
    public boolean hasNight() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public boolean getNight() {
      return night_;
    }
    private void setNight(boolean value) {
      bitField0_ |= 0x00000004;
      night_ = value;
    }

    public static final int BOARD_FIELD_NUMBER = 4;
    private java.lang.String board_;
    public boolean hasBoard() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getBoard() {
      return board_;
    }
    /**
     * Null is refused before bit 0x8 is set.
     */
    private void setBoard(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      board_ = value;
    }

    public static final int END_TIME_FIELD_NUMBER = 5;
    private long endTime_;
    public boolean hasEndTime() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public long getEndTime() {
      return endTime_;
    }
    private void setEndTime(long value) {
      bitField0_ |= 0x00000010;
      endTime_ = value;
    }

    public static final int STATUS_TYPE_FIELD_NUMBER = 6;
    private int statusType_;
    public boolean hasStatusType() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * Unknown numbers fall back to AVALON_STATUS_GAME_START.
     */
    public Avalon.GameStatus getStatusType() {
      Avalon.GameStatus result = Avalon.GameStatus.forNumber(statusType_);
      return result == null ? Avalon.GameStatus.AVALON_STATUS_GAME_START : result;
    }
    /**
     * Bit 0x20 and the constant's number, once null is ruled out.
     */
    private void setStatusType(Avalon.GameStatus value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      statusType_ = value.getNumber();
    }

    public static final int CURRENT_NUMBER_FIELD_NUMBER = 7;
    /**
     * current_number elements, copied before the first write.
     */
    private com.google.protobuf.Internal.IntList currentNumber_;
    public java.util.List<java.lang.Integer>
        getCurrentNumberList() {
      return currentNumber_;
    }
    public int getCurrentNumberCount() {
      return currentNumber_.size();
    }
    public int getCurrentNumber(int index) {
      return currentNumber_.getInt(index);
    }
    /**
     * Copy-before-write guard for current_number.
     */
    private void ensureCurrentNumberIsMutable() {
      if (!currentNumber_.isModifiable()) {
        currentNumber_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(currentNumber_);
       }
    }
    private void setCurrentNumber(
        int index, int value) {
      ensureCurrentNumberIsMutable();
      currentNumber_.setInt(index, value);
    }
    private void addCurrentNumber(int value) {
      ensureCurrentNumberIsMutable();
      currentNumber_.addInt(value);
    }
    private void addAllCurrentNumber(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      ensureCurrentNumberIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, currentNumber_);
    }

    public static final int GAME_ID_FIELD_NUMBER = 8;
    private long gameId_;
    public boolean hasGameId() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public long getGameId() {
      return gameId_;
    }
    /**
     * Bit 0x40 marks game_id present.
     */
    private void setGameId(long value) {
      bitField0_ |= 0x00000040;
      gameId_ = value;
    }

    public static final int EXT_FIELD_NUMBER = 9;
    private com.google.protobuf.ByteString ext_;
    public boolean hasExt() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public com.google.protobuf.ByteString getExt() {
      return ext_;
    }
    /**
     * Null is rejected; ByteString.EMPTY sends an explicit empty value.
     */
    private void setExt(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000080;
      ext_ = value;
    }

    public static final int ROOM_NO_FIELD_NUMBER = 10;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    /**
     * Null is refused before bit 0x100 is set.
     */
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000100;
      roomNo_ = value;
    }

    public static final int SYS_MSG_FIELD_NUMBER = 11;
    private java.lang.String sysMsg_;
    public boolean hasSysMsg() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public java.lang.String getSysMsg() {
      return sysMsg_;
    }
    /**
     * Null is refused before bit 0x200 is set.
     */
    private void setSysMsg(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000200;
      sysMsg_ = value;
    }

    /**
     * Writes present fields in order 1 to 11, with current_number unpacked under tag 56 between
     * status_type and game_id, then unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, actionTime_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, dayNum_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBool(3, night_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getBoard());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt64(5, endTime_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeEnum(6, statusType_);
      }
      for (int i = 0; i < currentNumber_.size(); i++) {
        // Every current_number element carries its own tag 56.
        output.writeInt32(7, currentNumber_.getInt(i));
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt64(8, gameId_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(9, ext_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeString(10, getRoomNo());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeString(11, getSysMsg());
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, actionTime_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, dayNum_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(3, night_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getBoard());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(5, endTime_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(6, statusType_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < currentNumber_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(currentNumber_.getInt(i));
        }
        size += dataSize;
        // The field-7 tag, 56, is one byte per element.
        size += 1 * currentNumber_.size();
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(8, gameId_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, ext_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(10, getRoomNo());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(11, getSysMsg());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses an SGameStatusStart from a ByteString.
     */
    public static Avalon.SGameStatusStart parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Avalon.SGameStatusStart parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Avalon.SGameStatusStart prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Avalon.SGameStatusStart}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Avalon.SGameStatusStart, Builder> implements
        Avalon.SGameStatusStartOrBuilder {
      // Construct using Avalon.SGameStatusStart.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasActionTime() {
        return instance.hasActionTime();
      }
      public long getActionTime() {
        return instance.getActionTime();
      }
      public Builder setActionTime(long value) {
        copyOnWrite();
        instance.setActionTime(value);
        return this;
      }

      public boolean hasDayNum() {
        return instance.hasDayNum();
      }
      public int getDayNum() {
        return instance.getDayNum();
      }
      public Builder setDayNum(int value) {
        copyOnWrite();
        instance.setDayNum(value);
        return this;
      }

      public boolean hasNight() {
        return instance.hasNight();
      }
      public boolean getNight() {
        return instance.getNight();
      }
      public Builder setNight(boolean value) {
        copyOnWrite();
        instance.setNight(value);
        return this;
      }

      public boolean hasBoard() {
        return instance.hasBoard();
      }
      public java.lang.String getBoard() {
        return instance.getBoard();
      }
      public Builder setBoard(java.lang.String value) {
        copyOnWrite();
        instance.setBoard(value);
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

      public boolean hasStatusType() {
        return instance.hasStatusType();
      }
      public Avalon.GameStatus getStatusType() {
        return instance.getStatusType();
      }
      /**
       * copyOnWrite, then the null-checked setter.
       */
      public Builder setStatusType(Avalon.GameStatus value) {
        copyOnWrite();
        instance.setStatusType(value);
        return this;
      }

      public java.util.List<java.lang.Integer> 
          getCurrentNumberList() {
        // Read-only wrapper over the working list.
        return java.util.Collections.unmodifiableList(
            instance.getCurrentNumberList());
      }
      public int getCurrentNumberCount() {
        return instance.getCurrentNumberCount();
      }
      public int getCurrentNumber(int index) {
        return instance.getCurrentNumber(index);
      }
      public Builder setCurrentNumber(
          int index, int value) {
        copyOnWrite();
        instance.setCurrentNumber(index, value);
        return this;
      }
      public Builder addCurrentNumber(int value) {
        copyOnWrite();
        instance.addCurrentNumber(value);
        return this;
      }
      public Builder addAllCurrentNumber(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllCurrentNumber(values);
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

      public boolean hasExt() {
        return instance.hasExt();
      }
      public com.google.protobuf.ByteString getExt() {
        return instance.getExt();
      }
      public Builder setExt(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setExt(value);
        return this;
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
      public Builder setRoomNo(java.lang.String value) {
        copyOnWrite();
        instance.setRoomNo(value);
        return this;
      }

      public boolean hasSysMsg() {
        return instance.hasSysMsg();
      }
      public java.lang.String getSysMsg() {
        return instance.getSysMsg();
      }
      public Builder setSysMsg(java.lang.String value) {
        copyOnWrite();
        instance.setSysMsg(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Avalon.SGameStatusStart();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Only current_number needs freezing.
          currentNumber_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Avalon.SGameStatusStart other = (Avalon.SGameStatusStart) arg1;
          actionTime_ = visitor.visitLong(
              hasActionTime(), actionTime_,
              other.hasActionTime(), other.actionTime_);
          dayNum_ = visitor.visitInt(
              hasDayNum(), dayNum_,
              other.hasDayNum(), other.dayNum_);
          night_ = visitor.visitBoolean(
              hasNight(), night_,
              other.hasNight(), other.night_);
          board_ = visitor.visitString(
              hasBoard(), board_,
              other.hasBoard(), other.board_);
          endTime_ = visitor.visitLong(
              hasEndTime(), endTime_,
              other.hasEndTime(), other.endTime_);
          // The status is merged as its raw int.
          statusType_ = visitor.visitInt(
              hasStatusType(), statusType_,
              other.hasStatusType(), other.statusType_);
          currentNumber_= visitor.visitIntList(currentNumber_, other.currentNumber_);
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          ext_ = visitor.visitByteString(
              hasExt(), ext_,
              other.hasExt(), other.ext_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          sysMsg_ = visitor.visitString(
              hasSysMsg(), sysMsg_,
              other.hasSysMsg(), other.sysMsg_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            // Only a merge ORs in other's ten bits.
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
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
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Field 1 varint (tag 8): action_time.
                case 8: {
                  bitField0_ |= 0x00000001;
                  actionTime_ = input.readInt64();
                  break;
                }
                // Field 2 varint (tag 16): day_num.
                case 16: {
                  bitField0_ |= 0x00000002;
                  dayNum_ = input.readInt32();
                  break;
                }
                // Field 3 varint (tag 24): night.
                case 24: {
                  bitField0_ |= 0x00000004;
                  night_ = input.readBool();
                  break;
                }
                // Field 4 length-delimited (tag 34): board.
                case 34: {
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  board_ = s;
                  break;
                }
                // Field 5 varint (tag 40): end_time.
                case 40: {
                  bitField0_ |= 0x00000010;
                  endTime_ = input.readInt64();
                  break;
                }
                // Field 6 varint (tag 48): the status number, stored only if GameStatus knows it.
                case 48: {
                  int rawValue = input.readEnum();
                  Avalon.GameStatus value = Avalon.GameStatus.forNumber(rawValue);
                  if (value == null) {
                    // Unknown numbers go to unknown fields under field 6, leaving bit 0x20 clear.
                    super.mergeVarintField(6, rawValue);
                  } else {
                    bitField0_ |= 0x00000020;
                    statusType_ = rawValue;
                  }
                  break;
                }
                // Field 7 unpacked (tag 56).
                case 56: {
                  if (!currentNumber_.isModifiable()) {
                    currentNumber_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(currentNumber_);
                  }
                  currentNumber_.addInt(input.readInt32());
                  break;
                }
                // Field 7 packed (tag 58), bounded by its length prefix.
                case 58: {
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  if (!currentNumber_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    currentNumber_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(currentNumber_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    currentNumber_.addInt(input.readInt32());
                  }
                  input.popLimit(limit);
                  break;
                }
                // Field 8 varint (tag 64): game_id.
                case 64: {
                  bitField0_ |= 0x00000040;
                  gameId_ = input.readInt64();
                  break;
                }
                // Field 9 length-delimited (tag 74): ext.
                case 74: {
                  bitField0_ |= 0x00000080;
                  ext_ = input.readBytes();
                  break;
                }
                // Field 10 length-delimited (tag 82): room_no.
                case 82: {
                  String s = input.readString();
                  bitField0_ |= 0x00000100;
                  roomNo_ = s;
                  break;
                }
                // Field 11 length-delimited (tag 90): sys_msg.
                case 90: {
                  String s = input.readString();
                  bitField0_ |= 0x00000200;
                  sysMsg_ = s;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, lock-guarded creation of the shared parser.
          if (PARSER == null) {    synchronized (Avalon.SGameStatusStart.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SGameStatusStart>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Avalon.SGameStatusStart DEFAULT_INSTANCE;
    static {
      // The frozen default has all ten bits clear and an immutable empty list.
      DEFAULT_INSTANCE = new SGameStatusStart();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Avalon.SGameStatusStart getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SGameStatusStart> PARSER;

    public static com.google.protobuf.Parser<SGameStatusStart> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by SGameStatusStart and its Builder.
   */
  public interface SGameStatusStartOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasActionTime();
    long getActionTime();

    boolean hasDayNum();
    int getDayNum();

    boolean hasNight();
    boolean getNight();

    boolean hasBoard();
    java.lang.String getBoard();

    boolean hasEndTime();
    long getEndTime();

    boolean hasStatusType();
    Avalon.GameStatus getStatusType();

    java.util.List<java.lang.Integer> getCurrentNumberList();
    int getCurrentNumberCount();
    int getCurrentNumber(int index);

    boolean hasGameId();
    long getGameId();

    boolean hasExt();
    com.google.protobuf.ByteString getExt();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasSysMsg();
    java.lang.String getSysMsg();

  }
  /**
   * Message with no fields. Only unknown fields read from the wire are kept and written back.
   */
  public  static final class SOnline extends
      com.google.protobuf.GeneratedMessageLite<
          SOnline, SOnline.Builder> implements
      SOnlineOrBuilder {
    private SOnline() {
    }
    /**
     * Writes nothing but unknown fields, so a default instance serialises to zero bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      unknownFields.writeTo(output);
    }

    /**
     * The size is just the unknown fields' size, 0 for a fresh instance.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses an SOnline; whatever bytes arrive are held as unknown fields.
     */
    public static Avalon.SOnline parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Avalon.SOnline parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Avalon.SOnline prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Avalon.SOnline}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Avalon.SOnline, Builder> implements
        Avalon.SOnlineOrBuilder {
      // Construct using Avalon.SOnline.newBuilder()
      private Builder() {
        // The builder has no setters, so it can only build an empty message.
        super(DEFAULT_INSTANCE);
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Avalon.SOnline();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Avalon.SOnline other = (Avalon.SOnline) arg1;
          // With no fields to combine, this is returned unchanged.
          return this;
        }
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
                default: {
                  // Every tag goes through the default branch, so all content becomes unknown
                  // fields.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy creation of the shared parser under the class lock.
          if (PARSER == null) {    synchronized (Avalon.SOnline.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SOnline>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Avalon.SOnline DEFAULT_INSTANCE;
    static {
      // The frozen default carries no unknown fields.
      DEFAULT_INSTANCE = new SOnline();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Avalon.SOnline getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SOnline> PARSER;

    public static com.google.protobuf.Parser<SOnline> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Empty read-only view; it adds nothing to MessageLiteOrBuilder.
   */
  public interface SOnlineOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

  }
  /**
   * Message with room_no (string, 1), game_id (int64, 2), channel_key (string, 3), pwd (string,
   * 4), your_number (int32, 5), your_actor (Actor, 6), first_game (bool, 7), game_info (GameInfo,
   * 8), players (repeated Player, 10) and viewer_count (int32, 11).
   */
  public  static final class SRoomInfo extends
      com.google.protobuf.GeneratedMessageLite<
          SRoomInfo, SRoomInfo.Builder> implements
      SRoomInfoOrBuilder {
    /**
     * Strings start empty, your_actor at number 0 and players as the shared empty list; gameInfo_
     * stays null until set.
     */
    private SRoomInfo() {
      roomNo_ = "";
      channelKey_ = "";
      pwd_ = "";
      yourActor_ = 0;
      players_ = emptyProtobufList();
    }
    /**
     * Presence bits: 0x1 room_no, 0x2 game_id, 0x4 channel_key, 0x8 pwd, 0x10 your_number, 0x20
     * your_actor, 0x40 first_game, 0x80 game_info, 0x100 viewer_count.
     */
    private int bitField0_;
    public static final int ROOM_NO_FIELD_NUMBER = 1;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    /**
     * Null is refused before bit 0x1 is set.
     */
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    public static final int GAME_ID_FIELD_NUMBER = 2;
    private long gameId_;
    public boolean hasGameId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getGameId() {
      return gameId_;
    }
    private void setGameId(long value) {
      bitField0_ |= 0x00000002;
      gameId_ = value;
    }

    public static final int CHANNEL_KEY_FIELD_NUMBER = 3;
    private java.lang.String channelKey_;
    public boolean hasChannelKey() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getChannelKey() {
      return channelKey_;
    }
    /**
     * Null is refused before bit 0x4 is set.
     */
    private void setChannelKey(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      channelKey_ = value;
    }

    public static final int PWD_FIELD_NUMBER = 4;
    private java.lang.String pwd_;
    public boolean hasPwd() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getPwd() {
      return pwd_;
    }
    /**
     * Null is refused before bit 0x8 is set.
     */
    private void setPwd(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      pwd_ = value;
    }

    public static final int YOUR_NUMBER_FIELD_NUMBER = 5;
    private int yourNumber_;
    public boolean hasYourNumber() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getYourNumber() {
      return yourNumber_;
    }
    /**
     * Bit 0x10 marks your_number present.
     */
    private void setYourNumber(int value) {
      bitField0_ |= 0x00000010;
      yourNumber_ = value;
    }

    public static final int YOUR_ACTOR_FIELD_NUMBER = 6;
    private int yourActor_;
    public boolean hasYourActor() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * Unknown numbers fall back to AVALON_VILLAGE.
     */
    public Avalon.Actor getYourActor() {
      Avalon.Actor result = Avalon.Actor.forNumber(yourActor_);
      return result == null ? Avalon.Actor.AVALON_VILLAGE : result;
    }
    /**
     * Bit 0x20 and the role's number, once null is ruled out.
     */
    private void setYourActor(Avalon.Actor value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      yourActor_ = value.getNumber();
    }
    /**
     * Drops your_actor: clears bit 0x20 and resets the number to 0. hasYourActor then reports
     * false and writeTo stops sending the field. It is the only clear method among these messages.
     */
    private void clearYourActor() {
      bitField0_ = (bitField0_ & ~0x00000020);
      yourActor_ = 0;
    }

    public static final int FIRST_GAME_FIELD_NUMBER = 7;
    private boolean firstGame_;
    public boolean hasFirstGame() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public boolean getFirstGame() {
      return firstGame_;
    }
    /**
     * Bit 0x40 marks first_game present, false included.
     */
    private void setFirstGame(boolean value) {
      bitField0_ |= 0x00000040;
      firstGame_ = value;
    }

    public static final int GAME_INFO_FIELD_NUMBER = 8;
    /**
     * Null until set or parsed; bit 0x80 decides presence.
     */
    private Avalon.GameInfo gameInfo_;
    public boolean hasGameInfo() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public Avalon.GameInfo getGameInfo() {
      // Never returns null: an unset game_info yields GameInfo's default instance.
      return gameInfo_ == null ? Avalon.GameInfo.getDefaultInstance() : gameInfo_;
    }
    /**
     * Stores the given GameInfo by reference, then sets bit 0x80; null is refused first.
     */
    private void setGameInfo(Avalon.GameInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      gameInfo_ = value;
      bitField0_ |= 0x00000080;
      }
    private void setGameInfo(
        Avalon.GameInfo.Builder builderForValue) {
      // Builds the given builder now; later edits to that builder are not seen.
      gameInfo_ = builderForValue.build();
      bitField0_ |= 0x00000080;
    }

    /**
     * The field numbers skip 9, so players is field 10 and viewer_count 11. A field-9 entry on the
     * wire is kept as an unknown field.
     */
    public static final int PLAYERS_FIELD_NUMBER = 10;
    private com.google.protobuf.Internal.ProtobufList<Avalon.Player> players_;
    public java.util.List<Avalon.Player> getPlayersList() {
      return players_;
    }
    public int getPlayersCount() {
      return players_.size();
    }
    public Avalon.Player getPlayers(int index) {
      return players_.get(index);
    }
    /**
     * Copy-before-write guard for players.
     */
    private void ensurePlayersIsMutable() {
      if (!players_.isModifiable()) {
        players_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(players_);
       }
    }

    /**
     * Null is refused before the list is copied.
     */
    private void setPlayers(
        int index, Avalon.Player value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePlayersIsMutable();
      players_.set(index, value);
    }
    private void addPlayers(Avalon.Player value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePlayersIsMutable();
      players_.add(value);
    }
    private void addPlayers(
        Avalon.Player.Builder builderForValue) {
      ensurePlayersIsMutable();
      players_.add(builderForValue.build());
    }
    private void addAllPlayers(
        java.lang.Iterable<? extends Avalon.Player> values) {
      ensurePlayersIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, players_);
    }

    public static final int VIEWER_COUNT_FIELD_NUMBER = 11;
    private int viewerCount_;
    public boolean hasViewerCount() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public int getViewerCount() {
      return viewerCount_;
    }
    /**
     * Bit 0x100 marks viewer_count present.
     */
    private void setViewerCount(int value) {
      bitField0_ |= 0x00000100;
      viewerCount_ = value;
    }

    /**
     * Writes present fields from 1 to 8, each player under tag 82, then viewer_count, then unknown
     * fields.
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
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getPwd());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, yourNumber_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeEnum(6, yourActor_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBool(7, firstGame_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        // Written through getGameInfo from the stored message, including its own nested
        // ProposalRecord.
        output.writeMessage(8, getGameInfo());
      }
      for (int i = 0; i < players_.size(); i++) {
        // Each player gets tag 82 and a length prefix.
        output.writeMessage(10, players_.get(i));
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt32(11, viewerCount_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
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
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getPwd());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, yourNumber_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(6, yourActor_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(7, firstGame_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        // Counts the tag, the length and GameInfo's own cached size.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, getGameInfo());
      }
      for (int i = 0; i < players_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(10, players_.get(i));
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(11, viewerCount_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses an SRoomInfo, with its GameInfo and Players, from a ByteString.
     */
    public static Avalon.SRoomInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Avalon.SRoomInfo parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Avalon.SRoomInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Avalon.SRoomInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Avalon.SRoomInfo, Builder> implements
        Avalon.SRoomInfoOrBuilder {
      // Construct using Avalon.SRoomInfo.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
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

      public boolean hasChannelKey() {
        return instance.hasChannelKey();
      }
      public java.lang.String getChannelKey() {
        return instance.getChannelKey();
      }
      public Builder setChannelKey(java.lang.String value) {
        copyOnWrite();
        instance.setChannelKey(value);
        return this;
      }

      public boolean hasPwd() {
        return instance.hasPwd();
      }
      public java.lang.String getPwd() {
        return instance.getPwd();
      }
      public Builder setPwd(java.lang.String value) {
        copyOnWrite();
        instance.setPwd(value);
        return this;
      }

      public boolean hasYourNumber() {
        return instance.hasYourNumber();
      }
      public int getYourNumber() {
        return instance.getYourNumber();
      }
      public Builder setYourNumber(int value) {
        copyOnWrite();
        instance.setYourNumber(value);
        return this;
      }

      public boolean hasYourActor() {
        return instance.hasYourActor();
      }
      public Avalon.Actor getYourActor() {
        return instance.getYourActor();
      }
      /**
       * copyOnWrite, then the null-checked setter.
       */
      public Builder setYourActor(Avalon.Actor value) {
        copyOnWrite();
        instance.setYourActor(value);
        return this;
      }
      /**
       * copyOnWrite, then clearYourActor on the working instance; messages built earlier keep
       * their value.
       */
      public Builder clearYourActor() {
        copyOnWrite();
        instance.clearYourActor();
        return this;
      }

      public boolean hasFirstGame() {
        return instance.hasFirstGame();
      }
      public boolean getFirstGame() {
        return instance.getFirstGame();
      }
      public Builder setFirstGame(boolean value) {
        copyOnWrite();
        instance.setFirstGame(value);
        return this;
      }

      public boolean hasGameInfo() {
        return instance.hasGameInfo();
      }
      public Avalon.GameInfo getGameInfo() {
        return instance.getGameInfo();
      }
      /**
       * Stores a GameInfo that is already built.
       */
      public Builder setGameInfo(Avalon.GameInfo value) {
        copyOnWrite();
        instance.setGameInfo(value);
        return this;
      }
      /**
       * The instance method builds the given builder.
       */
      public Builder setGameInfo(
          Avalon.GameInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setGameInfo(builderForValue);
        return this;
      }

      public java.util.List<Avalon.Player> getPlayersList() {
        // Read-only wrapper over the working players list.
        return java.util.Collections.unmodifiableList(
            instance.getPlayersList());
      }
      public int getPlayersCount() {
        return instance.getPlayersCount();
      }
      public Avalon.Player getPlayers(int index) {
        return instance.getPlayers(index);
      }
      public Builder setPlayers(
          int index, Avalon.Player value) {
        copyOnWrite();
        instance.setPlayers(index, value);
        return this;
      }
      public Builder addPlayers(Avalon.Player value) {
        copyOnWrite();
        instance.addPlayers(value);
        return this;
      }
      public Builder addPlayers(
          Avalon.Player.Builder builderForValue) {
        copyOnWrite();
        instance.addPlayers(builderForValue);
        return this;
      }
      public Builder addAllPlayers(
          java.lang.Iterable<? extends Avalon.Player> values) {
        copyOnWrite();
        instance.addAllPlayers(values);
        return this;
      }

      public boolean hasViewerCount() {
        return instance.hasViewerCount();
      }
      public int getViewerCount() {
        return instance.getViewerCount();
      }
      public Builder setViewerCount(int value) {
        copyOnWrite();
        instance.setViewerCount(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Avalon.SRoomInfo();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes players; game_info needs no freezing here.
          players_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Avalon.SRoomInfo other = (Avalon.SRoomInfo) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          channelKey_ = visitor.visitString(
              hasChannelKey(), channelKey_,
              other.hasChannelKey(), other.channelKey_);
          pwd_ = visitor.visitString(
              hasPwd(), pwd_,
              other.hasPwd(), other.pwd_);
          yourNumber_ = visitor.visitInt(
              hasYourNumber(), yourNumber_,
              other.hasYourNumber(), other.yourNumber_);
          // your_actor is merged as its raw int.
          yourActor_ = visitor.visitInt(
              hasYourActor(), yourActor_,
              other.hasYourActor(), other.yourActor_);
          firstGame_ = visitor.visitBoolean(
              hasFirstGame(), firstGame_,
              other.hasFirstGame(), other.firstGame_);
          // The nested game_info goes to visitMessage; either side may be null.
          gameInfo_ = visitor.visitMessage(gameInfo_, other.gameInfo_);
          // The two players lists are combined by the visitor.
          players_= visitor.visitList(players_, other.players_);
          viewerCount_ = visitor.visitInt(
              hasViewerCount(), viewerCount_,
              other.hasViewerCount(), other.viewerCount_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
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
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Field 1 length-delimited (tag 10): room_no.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                // Field 2 varint (tag 16): game_id.
                case 16: {
                  bitField0_ |= 0x00000002;
                  gameId_ = input.readInt64();
                  break;
                }
                // Field 3 length-delimited (tag 26): channel_key.
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  channelKey_ = s;
                  break;
                }
                // Field 4 length-delimited (tag 34): pwd_.
                case 34: {
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  pwd_ = s;
                  break;
                }
                // Field 5 varint (tag 40): your_number.
                case 40: {
                  bitField0_ |= 0x00000010;
                  yourNumber_ = input.readInt32();
                  break;
                }
                // Field 6 varint (tag 48): the role number, stored only if Actor knows it.
                case 48: {
                  int rawValue = input.readEnum();
                  Avalon.Actor value = Avalon.Actor.forNumber(rawValue);
                  if (value == null) {
                    // An unknown role goes to unknown fields under field 6.
                    super.mergeVarintField(6, rawValue);
                  } else {
                    bitField0_ |= 0x00000020;
                    yourActor_ = rawValue;
                  }
                  break;
                }
                // Field 7 varint (tag 56): first_game.
                case 56: {
                  bitField0_ |= 0x00000040;
                  firstGame_ = input.readBool();
                  break;
                }
                // Field 8 length-delimited (tag 66): game_info. When it is already present, the
                // existing value becomes a builder and the new occurrence merges into it.
                case 66: {
                  Avalon.GameInfo.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000080) == 0x00000080)) {
                    subBuilder = gameInfo_.toBuilder();
                  }
                  gameInfo_ = input.readMessage(Avalon.GameInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    // Present fields of the new GameInfo win, and its current_number elements are
                    // appended to the old ones.
                    subBuilder.mergeFrom(gameInfo_);
                    gameInfo_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000080;
                  break;
                }
                // Field 10 length-delimited (10 * 8 + 2 = 82): each occurrence is parsed as a
                // Player and appended.
                case 82: {
                  if (!players_.isModifiable()) {
                    players_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(players_);
                  }
                  players_.add(
                      input.readMessage(Avalon.Player.parser(), extensionRegistry));
                  break;
                }
                // Field 11 varint (tag 88): viewer_count.
                case 88: {
                  bitField0_ |= 0x00000100;
                  viewerCount_ = input.readInt32();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, lock-guarded creation of the shared parser.
          if (PARSER == null) {    synchronized (Avalon.SRoomInfo.class) {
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

    private static final Avalon.SRoomInfo DEFAULT_INSTANCE;
    static {
      // The frozen default has no bits set, a null gameInfo_ and an empty players list.
      DEFAULT_INSTANCE = new SRoomInfo();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Avalon.SRoomInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SRoomInfo> PARSER;

    public static com.google.protobuf.Parser<SRoomInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by SRoomInfo and its Builder.
   */
  public interface SRoomInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasGameId();
    long getGameId();

    boolean hasChannelKey();
    java.lang.String getChannelKey();

    boolean hasPwd();
    java.lang.String getPwd();

    boolean hasYourNumber();
    int getYourNumber();

    boolean hasYourActor();
    Avalon.Actor getYourActor();

    boolean hasFirstGame();
    boolean getFirstGame();

    boolean hasGameInfo();
    Avalon.GameInfo getGameInfo();

    java.util.List<Avalon.Player> 
        getPlayersList();
    Avalon.Player getPlayers(int index);
    int getPlayersCount();

    boolean hasViewerCount();
    int getViewerCount();

  }
  /**
   * Message with victim (int32, field 1) and succeed (bool, 2), tracked by bits 0x1 and 0x2.
   */
  public  static final class SnipeResult extends
      com.google.protobuf.GeneratedMessageLite<
          SnipeResult, SnipeResult.Builder> implements
      SnipeResultOrBuilder {
    /**
     * Both fields keep Java defaults.
     */
    private SnipeResult() {
    }
    private int bitField0_;
    public static final int VICTIM_FIELD_NUMBER = 1;
    private int victim_;
    public boolean hasVictim() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getVictim() {
      return victim_;
    }
    /**
     * Bit 0x1 marks victim present, 0 included.
     */
    private void setVictim(int value) {
      bitField0_ |= 0x00000001;
      victim_ = value;
    }

    public static final int SUCCEED_FIELD_NUMBER = 2;
    private boolean succeed_;
    public boolean hasSucceed() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public boolean getSucceed() {
      return succeed_;
    }
    /**
     * Bit 0x2 marks succeed present, false included.
     */
    private void setSucceed(boolean value) {
      bitField0_ |= 0x00000002;
      succeed_ = value;
    }

    /**
     * Writes victim, then succeed, each only when set; victim 3 with succeed true gives 8 3 16 1.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, victim_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(2, succeed_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * For the example above, four bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, victim_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(2, succeed_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a SnipeResult from a ByteString.
     */
    public static Avalon.SnipeResult parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Avalon.SnipeResult parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Avalon.SnipeResult prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Avalon.SnipeResult}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Avalon.SnipeResult, Builder> implements
        Avalon.SnipeResultOrBuilder {
      // Construct using Avalon.SnipeResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasVictim() {
        return instance.hasVictim();
      }
      public int getVictim() {
        return instance.getVictim();
      }
      /**
       * copyOnWrite, then store victim and set bit 0x1.
       */
      public Builder setVictim(int value) {
        copyOnWrite();
        instance.setVictim(value);
        return this;
      }

      public boolean hasSucceed() {
        return instance.hasSucceed();
      }
      public boolean getSucceed() {
        return instance.getSucceed();
      }
      public Builder setSucceed(boolean value) {
        copyOnWrite();
        instance.setSucceed(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Avalon.SnipeResult();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No list to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Avalon.SnipeResult other = (Avalon.SnipeResult) arg1;
          victim_ = visitor.visitInt(
              hasVictim(), victim_,
              other.hasVictim(), other.victim_);
          succeed_ = visitor.visitBoolean(
              hasSucceed(), succeed_,
              other.hasSucceed(), other.succeed_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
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
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Field 1 varint (tag 8): victim.
                case 8: {
                  bitField0_ |= 0x00000001;
                  victim_ = input.readInt32();
                  break;
                }
                // Field 2 varint (tag 16): succeed.
                case 16: {
                  bitField0_ |= 0x00000002;
                  succeed_ = input.readBool();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy creation of the shared parser under the class lock.
          if (PARSER == null) {    synchronized (Avalon.SnipeResult.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SnipeResult>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Avalon.SnipeResult DEFAULT_INSTANCE;
    static {
      // The frozen default has both bits clear.
      DEFAULT_INSTANCE = new SnipeResult();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Avalon.SnipeResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SnipeResult> PARSER;

    public static com.google.protobuf.Parser<SnipeResult> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by SnipeResult and its Builder.
   */
  public interface SnipeResultOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasVictim();
    int getVictim();

    boolean hasSucceed();
    boolean getSucceed();

  }
  /**
   * Message with two repeated int32 lists, approval (field 1) and disapproval (field 2). This is
   * the reverse of ProposalRecord, where disapproval is field 1, so bytes of one cannot be read as
   * the other.
   */
  public  static final class VoteRecord extends
      com.google.protobuf.GeneratedMessageLite<
          VoteRecord, VoteRecord.Builder> implements
      VoteRecordOrBuilder {
    /**
     * Both lists start as the shared empty list and are copied before their first write.
     */
    private VoteRecord() {
      approval_ = emptyIntList();
      disapproval_ = emptyIntList();
    }
    private int bitField0_;
    public static final int APPROVAL_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.IntList approval_;
    public java.util.List<java.lang.Integer>
        getApprovalList() {
      return approval_;
    }
    public int getApprovalCount() {
      return approval_.size();
    }
    public int getApproval(int index) {
      return approval_.getInt(index);
    }
    /**
     * Copy-before-write guard for approval.
     */
    private void ensureApprovalIsMutable() {
      if (!approval_.isModifiable()) {
        approval_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(approval_);
       }
    }
    private void setApproval(
        int index, int value) {
      ensureApprovalIsMutable();
      approval_.setInt(index, value);
    }
    private void addApproval(int value) {
      ensureApprovalIsMutable();
      approval_.addInt(value);
    }
    private void addAllApproval(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      ensureApprovalIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, approval_);
    }

    public static final int DISAPPROVAL_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.IntList disapproval_;
    public java.util.List<java.lang.Integer>
        getDisapprovalList() {
      return disapproval_;
    }
    public int getDisapprovalCount() {
      return disapproval_.size();
    }
    public int getDisapproval(int index) {
      return disapproval_.getInt(index);
    }
    /**
     * Copy-before-write guard for disapproval.
     */
    private void ensureDisapprovalIsMutable() {
      if (!disapproval_.isModifiable()) {
        disapproval_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(disapproval_);
       }
    }
    private void setDisapproval(
        int index, int value) {
      ensureDisapprovalIsMutable();
      disapproval_.setInt(index, value);
    }
    private void addDisapproval(int value) {
      ensureDisapprovalIsMutable();
      disapproval_.addInt(value);
    }
    private void addAllDisapproval(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      ensureDisapprovalIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, disapproval_);
    }

    /**
     * Writes approval elements under tag 8, then disapproval elements under tag 16, then unknown
     * fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      for (int i = 0; i < approval_.size(); i++) {
        output.writeInt32(1, approval_.getInt(i));
      }
      for (int i = 0; i < disapproval_.size(); i++) {
        output.writeInt32(2, disapproval_.getInt(i));
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      {
        int dataSize = 0;
        for (int i = 0; i < approval_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(approval_.getInt(i));
        }
        size += dataSize;
        // One tag byte per approval element.
        size += 1 * approval_.size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < disapproval_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(disapproval_.getInt(i));
        }
        size += dataSize;
        // One tag byte per disapproval element; [1] and [2] together cost 4 bytes.
        size += 1 * disapproval_.size();
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a VoteRecord from a ByteString.
     */
    public static Avalon.VoteRecord parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Avalon.VoteRecord parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Avalon.VoteRecord prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Avalon.VoteRecord}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Avalon.VoteRecord, Builder> implements
        Avalon.VoteRecordOrBuilder {
      // Construct using Avalon.VoteRecord.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public java.util.List<java.lang.Integer> 
          getApprovalList() {
        // Read-only wrapper over the working approval list.
        return java.util.Collections.unmodifiableList(
            instance.getApprovalList());
      }
      public int getApprovalCount() {
        return instance.getApprovalCount();
      }
      public int getApproval(int index) {
        return instance.getApproval(index);
      }
      public Builder setApproval(
          int index, int value) {
        copyOnWrite();
        instance.setApproval(index, value);
        return this;
      }
      public Builder addApproval(int value) {
        copyOnWrite();
        instance.addApproval(value);
        return this;
      }
      public Builder addAllApproval(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllApproval(values);
        return this;
      }

      public java.util.List<java.lang.Integer> 
          getDisapprovalList() {
        // Read-only wrapper over the working disapproval list.
        return java.util.Collections.unmodifiableList(
            instance.getDisapprovalList());
      }
      public int getDisapprovalCount() {
        return instance.getDisapprovalCount();
      }
      public int getDisapproval(int index) {
        return instance.getDisapproval(index);
      }
      public Builder setDisapproval(
          int index, int value) {
        copyOnWrite();
        instance.setDisapproval(index, value);
        return this;
      }
      public Builder addDisapproval(int value) {
        copyOnWrite();
        instance.addDisapproval(value);
        return this;
      }
      public Builder addAllDisapproval(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllDisapproval(values);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Avalon.VoteRecord();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes both lists so a finished record cannot change.
          approval_.makeImmutable();
          disapproval_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Avalon.VoteRecord other = (Avalon.VoteRecord) arg1;
          // Each list pair is combined by the visitor.
          approval_= visitor.visitIntList(approval_, other.approval_);
          disapproval_= visitor.visitIntList(disapproval_, other.disapproval_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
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
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Field 1 unpacked (tag 8): appends to approval.
                case 8: {
                  if (!approval_.isModifiable()) {
                    approval_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(approval_);
                  }
                  approval_.addInt(input.readInt32());
                  break;
                }
                // Field 1 packed (tag 10): appends each varint in the block.
                case 10: {
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  if (!approval_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    approval_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(approval_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    approval_.addInt(input.readInt32());
                  }
                  input.popLimit(limit);
                  break;
                }
                // Field 2 unpacked (tag 16): appends to disapproval.
                case 16: {
                  if (!disapproval_.isModifiable()) {
                    disapproval_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(disapproval_);
                  }
                  disapproval_.addInt(input.readInt32());
                  break;
                }
                // Field 2 packed (tag 18), bounded by its length prefix.
                case 18: {
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  if (!disapproval_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    disapproval_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(disapproval_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    disapproval_.addInt(input.readInt32());
                  }
                  input.popLimit(limit);
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, lock-guarded creation of the shared parser.
          if (PARSER == null) {    synchronized (Avalon.VoteRecord.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<VoteRecord>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Avalon.VoteRecord DEFAULT_INSTANCE;
    static {
      // The frozen default has two empty, immutable lists.
      DEFAULT_INSTANCE = new VoteRecord();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Avalon.VoteRecord getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<VoteRecord> PARSER;

    public static com.google.protobuf.Parser<VoteRecord> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by VoteRecord and its Builder.
   */
  public interface VoteRecordOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<java.lang.Integer> getApprovalList();
    int getApprovalCount();
    int getApproval(int index);

    java.util.List<java.lang.Integer> getDisapprovalList();
    int getDisapprovalCount();
    int getDisapproval(int index);

  }
  /**
   * Message with a single bool, result (field 1, bit 0x1).
   */
  public  static final class VoteResult extends
      com.google.protobuf.GeneratedMessageLite<
          VoteResult, VoteResult.Builder> implements
      VoteResultOrBuilder {
    private VoteResult() {
    }
    private int bitField0_;
    public static final int RESULT_FIELD_NUMBER = 1;
    private boolean result_;
    public boolean hasResult() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public boolean getResult() {
      return result_;
    }
    /**
     * Sets bit 0x1, so false is sent explicitly.
     */
    private void setResult(boolean value) {
      bitField0_ |= 0x00000001;
      result_ = value;
    }

    /**
     * Writes result only when set; true gives the bytes 8 1.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBool(1, result_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Two bytes when set, 0 otherwise, plus any unknown fields.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(1, result_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a VoteResult from a ByteString.
     */
    public static Avalon.VoteResult parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Avalon.VoteResult parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Avalon.VoteResult prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Avalon.VoteResult}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Avalon.VoteResult, Builder> implements
        Avalon.VoteResultOrBuilder {
      // Construct using Avalon.VoteResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasResult() {
        return instance.hasResult();
      }
      public boolean getResult() {
        return instance.getResult();
      }
      /**
       * copyOnWrite, then store the value and set the bit.
       */
      public Builder setResult(boolean value) {
        copyOnWrite();
        instance.setResult(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Avalon.VoteResult();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No list to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Avalon.VoteResult other = (Avalon.VoteResult) arg1;
          result_ = visitor.visitBoolean(
              hasResult(), result_,
              other.hasResult(), other.result_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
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
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Field 1 varint (tag 8): any non-zero value reads as true.
                case 8: {
                  bitField0_ |= 0x00000001;
                  result_ = input.readBool();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy creation of the shared parser under the class lock.
          if (PARSER == null) {    synchronized (Avalon.VoteResult.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<VoteResult>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Avalon.VoteResult DEFAULT_INSTANCE;
    static {
      // The frozen default has result unset.
      DEFAULT_INSTANCE = new VoteResult();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Avalon.VoteResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<VoteResult> PARSER;

    public static com.google.protobuf.Parser<VoteResult> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by VoteResult and its Builder.
   */
  public interface VoteResultOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasResult();
    boolean getResult();

  }

  static {
  }

}
