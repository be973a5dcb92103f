/*
 * Defines the Csi protocol-buffer lite messages and two enums, ACT_TYPE and CSIActor, and converts
 * each message to and from the protobuf wire format. The messages describe rooms, players, clues,
 * cards and game actions. Each message with optional fields keeps its values in plain Java fields
 * plus a bitField0_ word, whose bits record which fields were set, so has-methods can tell an
 * explicit zero from an absent field. Setters are private, so outside the Csi class every change
 * goes through a nested Builder, which calls copyOnWrite before delegating to them. Creating,
 * freezing, merging, parsing and parser creation all run through one dynamicMethod switch per
 * class, and one frozen DEFAULT_INSTANCE per class is the starting point for builders, parsers and
 * getDefaultInstance. Messages nest: Player holds Allege entries, SViewClues holds Clue entries,
 * and the room, start and review messages hold Player, MurderInfo, SCSIAction and SViewClues
 * values.
 */
package com.zenmelin.wolf.common.protocol;

public final class Csi {
  private Csi() {}
  /**
   * Has an empty body, so calling it leaves the registry unchanged. The parse paths below take an
   * ExtensionRegistryLite only to pass it on to nested readMessage calls.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Maps three action kinds to the fixed wire numbers 0, 1 and 2. CSelectAction keeps the number,
   * not the constant, in its actType_ field and converts it through forNumber when read.
   * Renumbering a constant would therefore change how data already encoded with the old number is
   * read back.
   */
  public enum ACT_TYPE
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * Number 0 is also the value an unset int field holds. CSelectAction.getActType() therefore
     * reports MURDER_KILL both when it was sent explicitly and when the field is absent, and only
     * hasActType() tells the two apart.
     */
    MURDER_KILL(0),
    ALLEGE(1),
    SNIPE(2),
    ;

    /**
     * Plain int copies of the wire numbers, for code that has a raw number rather than a constant,
     * for example a switch over an int read from a stream. They must stay equal to the arguments
     * passed to the constants above.
     */
    public static final int MURDER_KILL_VALUE = 0;
    public static final int ALLEGE_VALUE = 1;
    public static final int SNIPE_VALUE = 2;


    /**
     * Returns the number fixed at construction. setActType stores this value and writeEnum later
     * writes it as a varint, so MURDER_KILL goes out as the single byte 0 after its tag.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ACT_TYPE valueOf(int value) {
      // Delegates straight to forNumber, so it returns null for the same numbers outside 0..2.
      return forNumber(value);
    }

    /**
     * Looks a wire number up by switch and returns null, without throwing, for anything outside
     * 0..2 such as 3 or -1. Callers must handle null: CSelectAction's getter substitutes
     * MURDER_KILL, and its parser moves such numbers into the unknown fields.
     */
    public static ACT_TYPE forNumber(int value) {
      switch (value) {
        case 0: return MURDER_KILL;
        case 1: return ALLEGE;
        case 2: return SNIPE;
        default: return null;
      }
    }

    /**
     * Hands out the shared lookup object through which library code resolves numbers for this enum
     * without knowing its concrete type.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<ACT_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * One anonymous map created once per class load. findValueByNumber just calls forNumber, so
     * its answers, null for unknown numbers included, always agree with it.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ACT_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ACT_TYPE>() {
            public ACT_TYPE findValueByNumber(int number) {
              return ACT_TYPE.forNumber(number);
            }
          };

    /**
     * Wire number of the constant, assigned once in the private constructor and never changed
     * afterwards.
     */
    private final int value;

    private ACT_TYPE(int value) {
      this.value = value;
    }
  }

  /**
   * Holds one record of four optional int32 values: blue card, red card, a from number and a to
   * number. Player stores a repeated list of these under its field 7, and each entry travels as
   * its own length-delimited nested message.
   */
  public  static final class Allege extends
      com.google.protobuf.GeneratedMessageLite<
          Allege, Allege.Builder> implements
      AllegeOrBuilder {
    /**
     * Leaves every int at 0 and bitField0_ at 0, so no field reports as present. The constructor
     * is private, so instances come only from the static block and the NEW_MUTABLE_INSTANCE case,
     * which the builder and the parser use.
     */
    private Allege() {
    }
    /**
     * Presence bits, one per field: 0x1 blueCard, 0x2 redCard, 0x4 fromNumber, 0x8 toNum. Example:
     * after setBlueCard(3) and setToNum(7) the word is 0x9. hasRedCard() then computes 0x9 & 0x2 =
     * 0 and answers false, and hasToNum() computes 0x9 & 0x8 = 0x8 and answers true.
     */
    private int bitField0_;
    /**
     * Field number 1. With wire type 0 (varint) it yields the tag (1 << 3) | 0 = 8 that
     * MERGE_FROM_STREAM matches. The number here and the case label must change together, or the
     * parser would file the field as unknown data.
     */
    public static final int BLUE_CARD_FIELD_NUMBER = 1;
    private int blueCard_;
    /**
     * Needed because getBlueCard() returns 0 both for an absent field and for an explicit 0; only
     * this bit test tells the two apart.
     */
    public boolean hasBlueCard() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getBlueCard() {
      return blueCard_;
    }
    /**
     * Sets the presence bit, then the value, so writeTo emits the field even when the value is 0.
     * The setter is private, so outside Csi a change must go through Builder.setBlueCard, which
     * copies first.
     */
    private void setBlueCard(int value) {
      bitField0_ |= 0x00000001;
      blueCard_ = value;
    }

    /**
     * Field number 2, tag (2 << 3) | 0 = 16, tracked by bit 0x2.
     */
    public static final int RED_CARD_FIELD_NUMBER = 2;
    private int redCard_;
    public boolean hasRedCard() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getRedCard() {
      return redCard_;
    }
    private void setRedCard(int value) {
      bitField0_ |= 0x00000002;
      redCard_ = value;
    }

    /**
     * Field number 3, tag (3 << 3) | 0 = 24, tracked by bit 0x4.
     */
    public static final int FROM_NUMBER_FIELD_NUMBER = 3;
    private int fromNumber_;
    public boolean hasFromNumber() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getFromNumber() {
      return fromNumber_;
    }
    private void setFromNumber(int value) {
      bitField0_ |= 0x00000004;
      fromNumber_ = value;
    }

    /**
     * Field number 4, tag (4 << 3) | 0 = 32, tracked by bit 0x8.
     */
    public static final int TO_NUM_FIELD_NUMBER = 4;
    private int toNum_;
    public boolean hasToNum() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getToNum() {
      return toNum_;
    }
    private void setToNum(int value) {
      bitField0_ |= 0x00000008;
      toNum_ = value;
    }

    /**
     * Writes each field whose bit is set, in ascending field-number order, then the unknown fields
     * kept from an earlier parse. Example: with only redCard = 5 set, the known part is the two
     * bytes 16, 5. A field whose bit is clear is skipped even if its int is non-zero.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, blueCard_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, redCard_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, fromNumber_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, toNum_);
      }
      // Unknown fields go last. They are tags this class has no case for, kept during parsing, so
      // a message that is read and encoded again here still carries them.
      unknownFields.writeTo(output);
    }

    /**
     * Counts exactly the bytes writeTo produces, using the same bit tests in the same order. If
     * one of the two methods gains a field the other must gain it too, or buffers sized from this
     * value will be wrong.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // A value other than -1 is a size computed by an earlier call and is returned at once. The
      // memo assumes the message no longer changes once it has been sized, which holds for built
      // instances because the setters are private and reached only through a copying builder.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // computeInt32Size counts one tag byte plus the varint of the value. blueCard = 5 costs 1
        // + 1 = 2 bytes and 300 costs 1 + 2 = 3. A negative value such as -1 is sign-extended to
        // 64 bits and costs 1 + 10 = 11.
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, blueCard_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, redCard_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, fromNumber_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, toNum_);
      }
      // Adds the kept unknown bytes so the total matches what writeTo ends with.
      size += unknownFields.getSerializedSize();
      // Stores the total so later calls return it without recounting.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Decodes a complete buffer into a new Allege through the parser that DEFAULT_INSTANCE
     * supplies. Malformed input surfaces as InvalidProtocolBufferException, and fields missing
     * from the data keep their bits clear.
     */
    public static Csi.Allege parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Array form of the same decode. An empty array holds no tags, so readTag returns 0 at once
     * and the result has no field set.
     */
    public static Csi.Allege parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Returns a builder whose working instance starts from DEFAULT_INSTANCE, so no field is set
     * yet.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Csi.Allege prototype) {
      // Starts from the defaults and merges the prototype in. Every field the prototype has set is
      // copied together with its presence bit, and fields it lacks stay unset.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Csi.Allege}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Csi.Allege, Builder> implements
        Csi.AllegeOrBuilder {
      // Construct using Csi.Allege.newBuilder()
      private Builder() {
        // The working instance starts from DEFAULT_INSTANCE. copyOnWrite in each setter keeps that
        // shared default from ever being changed.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasBlueCard() {
        // Reads straight through to the working instance, so it reflects every setter called on
        // this builder so far.
        return instance.hasBlueCard();
      }
      public int getBlueCard() {
        return instance.getBlueCard();
      }
      public Builder setBlueCard(int value) {
        // copyOnWrite() runs before the private setter, so a message already handed out by build()
        // does not change when this builder is used again. The method returns this so calls can be
        // chained.
        copyOnWrite();
        instance.setBlueCard(value);
        return this;
      }

      public boolean hasRedCard() {
        return instance.hasRedCard();
      }
      public int getRedCard() {
        return instance.getRedCard();
      }
      public Builder setRedCard(int value) {
        // Same copy-then-set sequence as setBlueCard, for redCard and bit 0x2.
        copyOnWrite();
        instance.setRedCard(value);
        return this;
      }

      public boolean hasFromNumber() {
        return instance.hasFromNumber();
      }
      public int getFromNumber() {
        return instance.getFromNumber();
      }
      public Builder setFromNumber(int value) {
        // Same sequence for fromNumber and bit 0x4.
        copyOnWrite();
        instance.setFromNumber(value);
        return this;
      }

      public boolean hasToNum() {
        return instance.hasToNum();
      }
      public int getToNum() {
        return instance.getToNum();
      }
      public Builder setToNum(int value) {
        // Same sequence for toNum and bit 0x8.
        copyOnWrite();
        instance.setToNum(value);
        return this;
      }

    }
    /**
     * Single dispatch point through which the GeneratedMessageLite base creates instances, freezes
     * them, merges or compares them, parses streams and supplies the parser. Each case returns a
     * different kind of object. Any MethodToInvoke value not listed falls out of the switch into
     * UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a blank instance with no field set, which the builder or the parser then fills
          // in.
          return new Csi.Allege();
        }
        case IS_INITIALIZED: {
          // No field is required, so nothing is checked, and every call returns the non-null
          // default instance.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing needs freezing: Allege holds only ints, with no lists or nested messages.
          return null;
        }
        case NEW_BUILDER: {
          // Supplies a new Builder for this type when the base class needs one, for example for
          // toBuilder().
          return new Builder();
        }
        case VISIT: {
          // Combines this message with other, field by field, through the visitor; the visitor
          // object decides whether that means comparing or merging. Each visitInt call gets both
          // presence flags, so in a merge a field unset in other leaves this one's value in place.
          Visitor visitor = (Visitor) arg0;
          Csi.Allege other = (Csi.Allege) arg1;
          blueCard_ = visitor.visitInt(
              hasBlueCard(), blueCard_,
              other.hasBlueCard(), other.blueCard_);
          redCard_ = visitor.visitInt(
              hasRedCard(), redCard_,
              other.hasRedCard(), other.redCard_);
          fromNumber_ = visitor.visitInt(
              hasFromNumber(), fromNumber_,
              other.hasFromNumber(), other.fromNumber_);
          toNum_ = visitor.visitInt(
              hasToNum(), toNum_,
              other.hasToNum(), other.toNum_);
          // Presence bits are ORed in only when the visitor is the merge visitor; any other
          // visitor leaves the bits alone. Example: this has 0x1 and other has 0x6. After a merge
          // this has 0x7, with redCard and fromNumber taken from other.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          // Reads tag after tag until the end of input (tag 0) or until parseUnknownField returns
          // false. Each known field is stored and its bit set. A field seen twice keeps the last
          // value, because each case simply assigns.
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // A tag packs field number and wire type: 24 is (3 << 3) | 0, that is fromNumber as
              // a varint. readTag returns 0 at the end of the input, which the first case uses to
              // stop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Any tag without a case goes to parseUnknownField, which keeps it in
                  // unknownFields; this includes a known field number with another wire type, such
                  // as 10 for field 1. A false return stops the loop. The default label sits
                  // before the numbered cases, which Java allows and which does not change which
                  // case runs.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 8: {
                  // Tag 8 is field 1 as a varint; the value read replaces any earlier one, and bit
                  // 0x1 is set.
                  bitField0_ |= 0x00000001;
                  blueCard_ = input.readInt32();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  redCard_ = input.readInt32();
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  fromNumber_ = input.readInt32();
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  toNum_ = input.readInt32();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so the parse error travels wrapped
              // in a RuntimeException. setUnfinishedMessage(this) attaches the fields read before
              // the failure.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // Other I/O failures are first turned into an InvalidProtocolBufferException with
              // the same message, so callers find one exception type inside the wrapper whatever
              // went wrong.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // The stream case has no return of its own. Once its loop ends, control falls through into
        // this case and returns DEFAULT_INSTANCE, while the parsed values stay in this object. The
        // suppressed fallthrough warning on the method covers this.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked creation. The first null test skips the lock once PARSER exists, and
          // the second test, inside the lock on the class, keeps two threads from each creating a
          // parser. PARSER is volatile, so a thread that sees it non-null also sees a fully built
          // parser.
          if (PARSER == null) {    synchronized (Csi.Allege.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<Allege>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached only for a MethodToInvoke value that none of the cases above handles.
      throw new UnsupportedOperationException();
    }

    /**
     * Shared empty instance. newBuilder, parseFrom, parser() and getDefaultInstance all start from
     * it, so it must never be written to.
     */
    private static final Csi.Allege DEFAULT_INSTANCE;
    static {
      // Built and frozen once during class initialisation, before any builder or parser can reach
      // it; makeImmutable routes to the MAKE_IMMUTABLE case above.
      DEFAULT_INSTANCE = new Allege();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Csi.Allege getDefaultInstance() {
      // Always the same frozen object: every getter on it returns 0 and every has-method returns
      // false.
      return DEFAULT_INSTANCE;
    }

    /**
     * Stays null until the GET_PARSER case creates it; after that it is reused for every parse of
     * this type.
     */
    private static volatile com.google.protobuf.Parser<Allege> PARSER;

    public static com.google.protobuf.Parser<Allege> parser() {
      // Reaches PARSER through getParserForType, which asks dynamicMethod for GET_PARSER, so the
      // parser is created on first use.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view implemented by both Allege and Allege.Builder, so code that only reads values
   * can accept either one.
   */
  public interface AllegeOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * Each getter here returns 0 when its field is absent; check the matching has-method when 0 is
     * a meaningful value.
     */
    boolean hasBlueCard();
    int getBlueCard();

    boolean hasRedCard();
    int getRedCard();

    boolean hasFromNumber();
    int getFromNumber();

    boolean hasToNum();
    int getToNum();

  }
  /**
   * Carries a single optional int64 game id under field 1. CViewClues and SGameEnd have the same
   * shape and differ only in type, so each must be parsed with its own parser.
   */
  public  static final class CCSIActionEnd extends
      com.google.protobuf.GeneratedMessageLite<
          CCSIActionEnd, CCSIActionEnd.Builder> implements
      CCSIActionEndOrBuilder {
    /**
     * Starts with gameId_ at 0 and no presence bit set.
     */
    private CCSIActionEnd() {
    }
    /**
     * Only bit 0x1 is in use, for gameId.
     */
    private int bitField0_;
    public static final int GAME_ID_FIELD_NUMBER = 1;
    /**
     * Held as a long because the field is int64 on the wire and goes through writeInt64 and
     * readInt64.
     */
    private long gameId_;
    public boolean hasGameId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getGameId() {
      return gameId_;
    }
    /**
     * Private; sets bit 0x1, then the value. From outside Csi the route is Builder.setGameId.
     */
    private void setGameId(long value) {
      bitField0_ |= 0x00000001;
      gameId_ = value;
    }

    /**
     * Emits the game id only if bit 0x1 is set. Example: gameId = 300 is written as tag 8 followed
     * by the varint bytes 172, 2. Since 300 = 2 * 128 + 44, the low group 44 carries the
     * continuation bit (44 + 128 = 172) and the high group is 2.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, gameId_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Memoised like the other messages, where -1 means not yet computed. computeInt64Size(1, 300)
     * is 1 tag byte plus 2 varint bytes = 3, and any negative id costs 1 + 10 = 11.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, gameId_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Decodes a whole ByteString into a new message; malformed bytes raise
     * InvalidProtocolBufferException.
     */
    public static Csi.CCSIActionEnd parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form. An empty array gives a message whose hasGameId() is false.
     */
    public static Csi.CCSIActionEnd parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Fresh builder with nothing set.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's game id, with its bit, when the prototype has it set.
     */
    public static Builder newBuilder(Csi.CCSIActionEnd prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Csi.CCSIActionEnd}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Csi.CCSIActionEnd, Builder> implements
        Csi.CCSIActionEndOrBuilder {
      // Construct using Csi.CCSIActionEnd.newBuilder()
      private Builder() {
        // The working instance starts from the shared default, and the first setter copies before
        // it writes.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      public Builder setGameId(long value) {
        // Copies the working instance first if build() has already handed it out, then sets bit
        // 0x1 and the value.
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

    }
    /**
     * Same dispatch scheme as in Allege, for the single int64 field.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // New blank instance for the builder or parser to fill.
          return new Csi.CCSIActionEnd();
        }
        case IS_INITIALIZED: {
          // Nothing is required, so every call returns the non-null default instance.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No lists or nested messages to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Csi.CCSIActionEnd other = (Csi.CCSIActionEnd) arg1;
          // visitLong treats the 64-bit field the way visitInt treats ints: a merge takes other's
          // value only when other has the field.
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          // Bits are ORed in only for the merge visitor, so a comparing visitor leaves presence
          // unchanged.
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
          // Loops until tag 0 (end of input) or until parseUnknownField returns false.
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Tags without a case are kept in unknownFields and written back later by
                  // writeTo.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 8: {
                  // Tag 8 is field 1 as a varint; a repeated occurrence overwrites the earlier id.
                  bitField0_ |= 0x00000001;
                  gameId_ = input.readInt64();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Checked parse errors are wrapped because dynamicMethod cannot declare them; the
              // partial message goes along with the error.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // The stream case falls through to here after its loop and returns the default instance;
          // the parsed data stays in this object.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Created lazily once, under the class lock; the volatile field makes the finished
          // parser visible to other threads.
          if (PARSER == null) {    synchronized (Csi.CCSIActionEnd.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CCSIActionEnd>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Shared frozen default from which builders and parsers start.
     */
    private static final Csi.CCSIActionEnd DEFAULT_INSTANCE;
    static {
      // Frozen during class initialisation, before any other code can reach it.
      DEFAULT_INSTANCE = new CCSIActionEnd();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Csi.CCSIActionEnd getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until the first GET_PARSER request.
     */
    private static volatile com.google.protobuf.Parser<CCSIActionEnd> PARSER;

    public static com.google.protobuf.Parser<CCSIActionEnd> parser() {
      // Returns the shared parser, creating it on the first call.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by the message and its builder.
   */
  public interface CCSIActionEndOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

  }
  /**
   * Declares no fields. An instance holds only the unknown fields a parse kept, and writeTo sends
   * those back unchanged, so a freshly built instance encodes to zero bytes. The class has no
   * bitField0_, because no field needs a presence bit.
   */
  public  static final class CGameReview extends
      com.google.protobuf.GeneratedMessageLite<
          CGameReview, CGameReview.Builder> implements
      CGameReviewOrBuilder {
    /**
     * Nothing to initialise.
     */
    private CGameReview() {
    }
    /**
     * Writes only unknown fields, which for an instance built from scratch means nothing at all.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      unknownFields.writeTo(output);
    }

    /**
     * The size equals the unknown fields' size, 0 for a fresh instance; it is memoised after the
     * first call.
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
     * Parses a buffer; since this type has no fields of its own, every tag in it becomes an
     * unknown field.
     */
    public static Csi.CGameReview parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same parse.
     */
    public static Csi.CGameReview parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Returns a builder with no setters; build() is what it is used for.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges the prototype into fresh defaults; the VISIT case below has no field to copy.
     */
    public static Builder newBuilder(Csi.CGameReview prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Csi.CGameReview}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Csi.CGameReview, Builder> implements
        Csi.CGameReviewOrBuilder {
      // Construct using Csi.CGameReview.newBuilder()
      private Builder() {
        // The working instance starts from the shared default.
        super(DEFAULT_INSTANCE);
      }

    }
    /**
     * Dispatch for a field-less message. Only MERGE_FROM_STREAM does real work, and it routes
     * every tag to the unknown fields.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // New blank instance.
          return new Csi.CGameReview();
        }
        case IS_INITIALIZED: {
          // Nothing to check, so every call returns the default instance.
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
          Csi.CGameReview other = (Csi.CGameReview) arg1;
          // No field to visit, so this is returned as it was; the casts are the only work done.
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
              // Every non-zero tag goes to parseUnknownField, and the loop stops on tag 0 or on a
              // false return.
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
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse errors are wrapped with the partial message attached, as in the other types.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // Reached by fallthrough from the stream case once its loop ends.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, double-checked creation of the shared parser.
          if (PARSER == null) {    synchronized (Csi.CGameReview.class) {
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
     * Shared frozen default.
     */
    private static final Csi.CGameReview DEFAULT_INSTANCE;
    static {
      // Frozen during class initialisation.
      DEFAULT_INSTANCE = new CGameReview();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Csi.CGameReview getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until first requested.
     */
    private static volatile com.google.protobuf.Parser<CGameReview> PARSER;

    public static com.google.protobuf.Parser<CGameReview> parser() {
      // Creates the parser on first call.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Adds nothing to MessageLiteOrBuilder, because the message has no fields.
   */
  public interface CGameReviewOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

  }
  /**
   * Carries one optional string, a room number, under field 1. SKickPlayer, SOnline, CKickPlayer
   * and several server-side room messages begin with the same field, but each type has its own
   * parser.
   */
  public  static final class CGameStart extends
      com.google.protobuf.GeneratedMessageLite<
          CGameStart, CGameStart.Builder> implements
      CGameStartOrBuilder {
    private CGameStart() {
      // The string starts as a non-null constant, so getRoomNo() never returns null, even while
      // hasRoomNo() is false.
      roomNo_ = "";
    }
    /**
     * Only bit 0x1 is used, for roomNo.
     */
    private int bitField0_;
    public static final int ROOM_NO_FIELD_NUMBER = 1;
    private java.lang.String roomNo_;
    /**
     * Tells a room number that was set apart from the initial value, which getRoomNo() alone
     * cannot do.
     */
    public boolean hasRoomNo() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    /**
     * Rejects null with NullPointerException before touching the bit, so a failed call leaves the
     * message unchanged. Otherwise it sets bit 0x1 and stores the given reference.
     */
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes tag 10 = (1 << 3) | 2, which marks a length-delimited field, then a length prefix
      // and the UTF-8 bytes, but only when bit 0x1 is set.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // computeStringSize counts tag, length prefix and UTF-8 bytes, so room number "A12" costs 1
      // + 1 + 3 = 5 bytes. A string of 128 or more UTF-8 bytes needs a 2-byte length prefix.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getRoomNo());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Decodes a complete buffer into a new CGameStart.
     */
    public static Csi.CGameStart parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same decode.
     */
    public static Csi.CGameStart parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Fresh builder with no room number set.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's room number and bit when set.
     */
    public static Builder newBuilder(Csi.CGameStart prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Csi.CGameStart}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Csi.CGameStart, Builder> implements
        Csi.CGameStartOrBuilder {
      // Construct using Csi.CGameStart.newBuilder()
      private Builder() {
        // The working instance starts from the shared default.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
      public Builder setRoomNo(java.lang.String value) {
        // Copies first, then calls the private setter, which throws NullPointerException for null.
        copyOnWrite();
        instance.setRoomNo(value);
        return this;
      }

    }
    /**
     * Same dispatch scheme as the other messages; the only field is a string.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Csi.CGameStart();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Csi.CGameStart other = (Csi.CGameStart) arg1;
          // visitString takes other's room number in a merge when other has it set; otherwise this
          // one's value stays.
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          // Presence bits are combined only when merging.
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
          // Reads tags until tag 0. Tag 10 is the room number; everything else is kept as unknown
          // data.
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
                case 10: {
                  // The string is read first and the bit set after it, so a readString that throws
                  // leaves hasRoomNo() as it was.
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Wrapped with the partial message attached, as elsewhere.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // Fallthrough target of the stream case.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, double-checked parser creation under the class lock.
          if (PARSER == null) {    synchronized (Csi.CGameStart.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CGameStart>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Shared frozen default.
     */
    private static final Csi.CGameStart DEFAULT_INSTANCE;
    static {
      // Frozen during class initialisation.
      DEFAULT_INSTANCE = new CGameStart();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Csi.CGameStart getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until first requested.
     */
    private static volatile com.google.protobuf.Parser<CGameStart> PARSER;

    public static com.google.protobuf.Parser<CGameStart> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by CGameStart and its builder.
   */
  public interface CGameStartOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

  }
  /**
   * Carries two optional strings, a room number (field 1) and a user id (field 2). Both follow the
   * null-rejecting setter pattern and are written in field order.
   */
  public  static final class CKickPlayer extends
      com.google.protobuf.GeneratedMessageLite<
          CKickPlayer, CKickPlayer.Builder> implements
      CKickPlayerOrBuilder {
    /**
     * Both strings start as non-null constants, so neither getter ever returns null.
     */
    private CKickPlayer() {
      roomNo_ = "";
      userId_ = "";
    }
    /**
     * Bit 0x1 tracks roomNo and bit 0x2 tracks userId. Example: a message with only userId set has
     * bitField0_ = 0x2, so writeTo emits only tag 18 and its string.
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
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    /**
     * Field 2 with wire type 2 gives the tag (2 << 3) | 2 = 18.
     */
    public static final int USER_ID_FIELD_NUMBER = 2;
    private java.lang.String userId_;
    public boolean hasUserId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getUserId() {
      return userId_;
    }
    /**
     * Throws NullPointerException for null before changing anything; otherwise sets bit 0x2 and
     * the reference.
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
     * Room number first (tag 10), then user id (tag 18), each only when its bit is set, then the
     * unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getUserId());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Sum of the set string fields plus unknown bytes. Example: roomNo "R1" and userId "u7" cost
     * (1 + 1 + 2) * 2 = 8 bytes.
     */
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
          .computeStringSize(2, getUserId());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Decodes a whole buffer into a new CKickPlayer.
     */
    public static Csi.CKickPlayer parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same decode.
     */
    public static Csi.CKickPlayer parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Fresh builder with neither string set.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies whichever of the two strings the prototype has set.
     */
    public static Builder newBuilder(Csi.CKickPlayer prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Csi.CKickPlayer}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Csi.CKickPlayer, Builder> implements
        Csi.CKickPlayerOrBuilder {
      // Construct using Csi.CKickPlayer.newBuilder()
      private Builder() {
        // The working instance starts from the shared default.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
      public Builder setRoomNo(java.lang.String value) {
        // Copy-on-write, then the null-checking private setter.
        copyOnWrite();
        instance.setRoomNo(value);
        return this;
      }

      public boolean hasUserId() {
        return instance.hasUserId();
      }
      public java.lang.String getUserId() {
        return instance.getUserId();
      }
      public Builder setUserId(java.lang.String value) {
        // Same sequence for userId and bit 0x2.
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }

    }
    /**
     * Same dispatch scheme, here for two string fields.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Csi.CKickPlayer();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Csi.CKickPlayer other = (Csi.CKickPlayer) arg1;
          // Each string is merged independently: in a merge, other's value wins only where other
          // has that field set.
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          userId_ = visitor.visitString(
              hasUserId(), userId_,
              other.hasUserId(), other.userId_);
          // Presence bits are combined only for the merge visitor.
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
          // Reads tags until tag 0 or until parseUnknownField stops the loop.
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
                case 10: {
                  // Tag 10 is the room number; the string is read before bit 0x1 is set.
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                case 18: {
                  // Tag 18 is the user id; the string is read before bit 0x2 is set.
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  userId_ = s;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse errors are wrapped with the partial message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // Fallthrough target of the stream case.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, double-checked parser creation.
          if (PARSER == null) {    synchronized (Csi.CKickPlayer.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CKickPlayer>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Shared frozen default.
     */
    private static final Csi.CKickPlayer DEFAULT_INSTANCE;
    static {
      // Frozen during class initialisation.
      DEFAULT_INSTANCE = new CKickPlayer();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Csi.CKickPlayer getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until first requested.
     */
    private static volatile com.google.protobuf.Parser<CKickPlayer> PARSER;

    public static com.google.protobuf.Parser<CKickPlayer> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by the message and its builder.
   */
  public interface CKickPlayerOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasUserId();
    java.lang.String getUserId();

  }
  /**
   * Carries a repeated list of Clue messages (field 1) and an optional int64 game id (field 2).
   * The list has no presence bit; an empty list means no clues, and each clue is encoded as its
   * own tag-10 entry.
   */
  public  static final class CProvideClues extends
      com.google.protobuf.GeneratedMessageLite<
          CProvideClues, CProvideClues.Builder> implements
      CProvideCluesOrBuilder {
    private CProvideClues() {
      // emptyProtobufList() supplies a frozen empty list; the first write swaps it for a
      // modifiable copy through ensureClueListIsMutable.
      clueList_ = emptyProtobufList();
    }
    /**
     * Only bit 0x1 is used, for gameId. The repeated list needs no bit, because its size alone
     * says whether it holds anything.
     */
    private int bitField0_;
    public static final int CLUE_LIST_FIELD_NUMBER = 1;
    /**
     * Holds the clues in wire order; parsing appends in arrival order and writeTo emits in list
     * order.
     */
    private com.google.protobuf.Internal.ProtobufList<Csi.Clue> clueList_;
    public java.util.List<Csi.Clue> getClueListList() {
      // Returns the backing list itself. On a built message it has been frozen by MAKE_IMMUTABLE,
      // so callers cannot change it through this reference.
      return clueList_;
    }
    public int getClueListCount() {
      return clueList_.size();
    }
    public Csi.Clue getClueList(int index) {
      // Plain list access, so an index outside 0..count-1 throws from the list's get.
      return clueList_.get(index);
    }
    private void ensureClueListIsMutable() {
      // Replaces a frozen list, either the initial shared one or one frozen by MAKE_IMMUTABLE,
      // with a modifiable copy before any write. A list that is already modifiable is kept as it
      // is.
      if (!clueList_.isModifiable()) {
        clueList_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(clueList_);
       }
    }

    private void setClueList(
        int index, Csi.Clue value) {
      // Rejects null before anything changes, then replaces the entry at an existing index.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureClueListIsMutable();
      clueList_.set(index, value);
    }
    private void addClueList(Csi.Clue value) {
      // Rejects null, then appends the clue at the end of the list.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureClueListIsMutable();
      clueList_.add(value);
    }
    private void addClueList(
        Csi.Clue.Builder builderForValue) {
      // Builds the given builder at call time, so later changes to that builder do not reach this
      // list. There is no separate null check, so a null builder fails with NullPointerException
      // when build() is called on it.
      ensureClueListIsMutable();
      clueList_.add(builderForValue.build());
    }
    private void addAllClueList(
        java.lang.Iterable<? extends Csi.Clue> values) {
      // Makes the list modifiable, then hands values to AbstractMessageLite.addAll, which appends
      // them in iteration order.
      ensureClueListIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, clueList_);
    }

    /**
     * Field 2, tag (2 << 3) | 0 = 16, tracked by bit 0x1 because the list above uses no bit.
     */
    public static final int GAME_ID_FIELD_NUMBER = 2;
    private long gameId_;
    public boolean hasGameId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getGameId() {
      return gameId_;
    }
    private void setGameId(long value) {
      bitField0_ |= 0x00000001;
      gameId_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Each clue goes out as its own tag-10 length-delimited entry, in list order and before the
      // game id; an empty list writes nothing for field 1.
      for (int i = 0; i < clueList_.size(); i++) {
        output.writeMessage(1, clueList_.get(i));
      }
      // The game id follows the clues only when bit 0x1 is set.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(2, gameId_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < clueList_.size(); i++) {
        // computeMessageSize adds tag, length prefix and the clue's own size for each entry.
        // Example: a Clue with only clueType = 1 set is 2 bytes long, so its entry costs 1 + 1 + 2
        // = 4.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, clueList_.get(i));
      }
      // computeInt64Size(2, gameId) is added only when the game id is present.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, gameId_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Decodes a buffer into a new CProvideClues, parsing each nested clue with Clue's parser.
     */
    public static Csi.CProvideClues parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same decode.
     */
    public static Csi.CProvideClues parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Fresh builder with an empty clue list and no game id.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges the prototype in, which for the list appends its clues and for the game id copies it
     * when set.
     */
    public static Builder newBuilder(Csi.CProvideClues prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Csi.CProvideClues}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Csi.CProvideClues, Builder> implements
        Csi.CProvideCluesOrBuilder {
      // Construct using Csi.CProvideClues.newBuilder()
      private Builder() {
        // The working instance starts from the shared default.
        super(DEFAULT_INSTANCE);
      }

      public java.util.List<Csi.Clue> getClueListList() {
        // Wraps the list as unmodifiable, so changes have to go through the builder's own methods,
        // where copyOnWrite runs first.
        return java.util.Collections.unmodifiableList(
            instance.getClueListList());
      }
      public int getClueListCount() {
        return instance.getClueListCount();
      }
      public Csi.Clue getClueList(int index) {
        return instance.getClueList(index);
      }
      public Builder setClueList(
          int index, Csi.Clue value) {
        // Copy-on-write, then replacement at an existing index.
        copyOnWrite();
        instance.setClueList(index, value);
        return this;
      }
      public Builder addClueList(Csi.Clue value) {
        // Copy-on-write, then append; the private method rejects null.
        copyOnWrite();
        instance.addClueList(value);
        return this;
      }
      public Builder addClueList(
          Csi.Clue.Builder builderForValue) {
        // Copy-on-write, then append the built result of the given builder.
        copyOnWrite();
        instance.addClueList(builderForValue);
        return this;
      }
      public Builder addAllClueList(
          java.lang.Iterable<? extends Csi.Clue> values) {
        // Copy-on-write, then append every value in order.
        copyOnWrite();
        instance.addAllClueList(values);
        return this;
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      public Builder setGameId(long value) {
        // Copy-on-write, then set bit 0x1 and the id.
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

    }
    /**
     * Same dispatch scheme; this type adds a list to freeze and to merge.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // New blank instance with a frozen empty list and no game id.
          return new Csi.CProvideClues();
        }
        case IS_INITIALIZED: {
          // No required fields, so no check runs.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the clue list so that getClueListList() on a built message cannot be used to
          // change it.
          clueList_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Csi.CProvideClues other = (Csi.CProvideClues) arg1;
          // visitList receives both lists; in a merge, other's clues end up after this one's.
          clueList_= visitor.visitList(clueList_, other.clueList_);
          // The game id is merged like any other scalar, taking other's value only when other has
          // it.
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          // Only gameId's bit exists, so this OR touches only 0x1.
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
          // Reads tags until tag 0; tag 10 appends a clue, tag 16 sets the game id.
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
                case 10: {
                  // Each tag-10 entry adds one clue, so three clues arrive as three separate
                  // tag-10 entries. The list is copied to a modifiable one only on the first of
                  // them.
                  if (!clueList_.isModifiable()) {
                    clueList_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(clueList_);
                  }
                  // readMessage parses the length-delimited bytes with Clue.parser() and passes on
                  // the same extension registry.
                  clueList_.add(
                      input.readMessage(Csi.Clue.parser(), extensionRegistry));
                  break;
                }
                case 16: {
                  // Tag 16 is the int64 game id, field 2.
                  bitField0_ |= 0x00000001;
                  gameId_ = input.readInt64();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse errors are wrapped with the partial message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // Fallthrough target of the stream case.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, double-checked parser creation.
          if (PARSER == null) {    synchronized (Csi.CProvideClues.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CProvideClues>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Shared frozen default, whose list is frozen as well.
     */
    private static final Csi.CProvideClues DEFAULT_INSTANCE;
    static {
      // MAKE_IMMUTABLE runs here, freezing the default's list.
      DEFAULT_INSTANCE = new CProvideClues();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Csi.CProvideClues getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until first requested.
     */
    private static volatile com.google.protobuf.Parser<CProvideClues> PARSER;

    public static com.google.protobuf.Parser<CProvideClues> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view offering the list, a count and indexed access for the clues, plus the game id pair.
   */
  public interface CProvideCluesOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<Csi.Clue> 
        getClueListList();
    Csi.Clue getClueList(int index);
    int getClueListCount();

    boolean hasGameId();
    long getGameId();

  }
  /**
   * Five roles with the wire numbers 0..4. Player.actor_, SGameStart.yourActor_ and
   * SRoomInfo.yourActor_ all store these numbers rather than the constants.
   */
  public enum CSIActor
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * Number 0 is the getters' fallback: they return WITNESS when the stored number has no
     * constant. An unset role field also holds 0 and so also reads as WITNESS; only the has-method
     * separates the cases.
     */
    WITNESS(0),
    MURDER(1),
    DETECTIVE(2),
    ACCOMPLICE(3),
    BODYGUARD(4),
    ;

    /**
     * Plain int copies of the five wire numbers for code that works with raw values.
     */
    public static final int WITNESS_VALUE = 0;
    public static final int MURDER_VALUE = 1;
    public static final int DETECTIVE_VALUE = 2;
    public static final int ACCOMPLICE_VALUE = 3;
    public static final int BODYGUARD_VALUE = 4;


    /**
     * Returns the number given at construction, which setters store and writeEnum emits.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static CSIActor valueOf(int value) {
      // Delegates to forNumber, so it returns null for the same unknown numbers.
      return forNumber(value);
    }

    /**
     * Returns null, without throwing, for any number outside 0..4, for example 5. Parsers use that
     * null to move the value into the unknown fields.
     */
    public static CSIActor forNumber(int value) {
      switch (value) {
        case 0: return WITNESS;
        case 1: return MURDER;
        case 2: return DETECTIVE;
        case 3: return ACCOMPLICE;
        case 4: return BODYGUARD;
        default: return null;
      }
    }

    /**
     * Shared lookup object for library code that resolves enum numbers generically.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<CSIActor>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Answers exactly as forNumber does, null included.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        CSIActor> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<CSIActor>() {
            public CSIActor findValueByNumber(int number) {
              return CSIActor.forNumber(number);
            }
          };

    /**
     * Wire number of the constant, fixed at construction.
     */
    private final int value;

    private CSIActor(int value) {
      this.value = value;
    }
  }

  /**
   * Carries six optional fields describing a chosen action: room number, game id, target number,
   * action kind as an ACT_TYPE, and two card values. The action kind is stored as a raw int and
   * converted by its getter and setter.
   */
  public  static final class CSelectAction extends
      com.google.protobuf.GeneratedMessageLite<
          CSelectAction, CSelectAction.Builder> implements
      CSelectActionOrBuilder {
    private CSelectAction() {
      roomNo_ = "";
      // actType_ starts at 0, which getActType() reads as MURDER_KILL until a value is set.
      actType_ = 0;
    }
    /**
     * Presence bits: 0x1 roomNo, 0x2 gameId, 0x4 toNumber, 0x8 actType, 0x10 blueCard, 0x20
     * redCard. Example: roomNo plus SNIPE set gives 0x9.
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
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    /**
     * Field 2, the int64 game id, read from tag 16.
     */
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

    /**
     * Field 3, read from tag 24 and tracked by bit 0x4.
     */
    public static final int TO_NUMBER_FIELD_NUMBER = 3;
    private int toNumber_;
    public boolean hasToNumber() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getToNumber() {
      return toNumber_;
    }
    private void setToNumber(int value) {
      bitField0_ |= 0x00000004;
      toNumber_ = value;
    }

    /**
     * Field 4, an enum carried as a varint under tag (4 << 3) | 0 = 32.
     */
    public static final int ACT_TYPE_FIELD_NUMBER = 4;
    /**
     * Holds the raw wire number rather than the constant, so conversion happens in getActType and
     * setActType.
     */
    private int actType_;
    public boolean hasActType() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public Csi.ACT_TYPE getActType() {
      // Converts through forNumber and falls back to MURDER_KILL when the stored number has no
      // constant. An unset field holds 0, which also maps to MURDER_KILL, so use hasActType() to
      // tell that case apart.
      Csi.ACT_TYPE result = Csi.ACT_TYPE.forNumber(actType_);
      return result == null ? Csi.ACT_TYPE.MURDER_KILL : result;
    }
    private void setActType(Csi.ACT_TYPE value) {
      // Rejects null, sets bit 0x8 and stores value.getNumber(), so SNIPE is kept as 2.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      actType_ = value.getNumber();
    }

    /**
     * Field 5, tag 40, bit 0x10.
     */
    public static final int BLUE_CARD_FIELD_NUMBER = 5;
    private int blueCard_;
    public boolean hasBlueCard() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getBlueCard() {
      return blueCard_;
    }
    private void setBlueCard(int value) {
      bitField0_ |= 0x00000010;
      blueCard_ = value;
    }

    /**
     * Field 6, tag 48, bit 0x20.
     */
    public static final int RED_CARD_FIELD_NUMBER = 6;
    private int redCard_;
    public boolean hasRedCard() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getRedCard() {
      return redCard_;
    }
    private void setRedCard(int value) {
      bitField0_ |= 0x00000020;
      redCard_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes the six fields in field-number order, each only when its bit is set, then the
      // unknown fields.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, gameId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, toNumber_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // writeEnum writes the stored number as a varint; with actType = ALLEGE the bytes are 32,
        // 1.
        output.writeEnum(4, actType_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, blueCard_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, redCard_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Memoised; -1 means the size is not yet known.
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
          .computeInt32Size(3, toNumber_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // computeEnumSize(4, 2) for SNIPE is 1 tag byte plus 1 value byte = 2.
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(4, actType_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, blueCard_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, redCard_);
      }
      // Unknown fields, including enum numbers the parser did not recognise, count towards the
      // total.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Decodes a buffer into a new CSelectAction.
     */
    public static Csi.CSelectAction parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same decode.
     */
    public static Csi.CSelectAction parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Fresh builder with none of the six fields set.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies each field the prototype has set, with its bit.
     */
    public static Builder newBuilder(Csi.CSelectAction prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Csi.CSelectAction}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Csi.CSelectAction, Builder> implements
        Csi.CSelectActionOrBuilder {
      // Construct using Csi.CSelectAction.newBuilder()
      private Builder() {
        // The working instance starts from the shared default.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
      public Builder setRoomNo(java.lang.String value) {
        // Copy-on-write, then the null-rejecting string setter.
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
        // Copy-on-write, then set bit 0x2 and the id.
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

      public boolean hasToNumber() {
        return instance.hasToNumber();
      }
      public int getToNumber() {
        return instance.getToNumber();
      }
      public Builder setToNumber(int value) {
        // Copy-on-write, then set bit 0x4 and the target number.
        copyOnWrite();
        instance.setToNumber(value);
        return this;
      }

      public boolean hasActType() {
        return instance.hasActType();
      }
      public Csi.ACT_TYPE getActType() {
        return instance.getActType();
      }
      public Builder setActType(Csi.ACT_TYPE value) {
        // Copy-on-write, then the private setter, which throws NullPointerException for a null
        // constant.
        copyOnWrite();
        instance.setActType(value);
        return this;
      }

      public boolean hasBlueCard() {
        return instance.hasBlueCard();
      }
      public int getBlueCard() {
        return instance.getBlueCard();
      }
      public Builder setBlueCard(int value) {
        // Copy-on-write, then set bit 0x10.
        copyOnWrite();
        instance.setBlueCard(value);
        return this;
      }

      public boolean hasRedCard() {
        return instance.hasRedCard();
      }
      public int getRedCard() {
        return instance.getRedCard();
      }
      public Builder setRedCard(int value) {
        // Copy-on-write, then set bit 0x20.
        copyOnWrite();
        instance.setRedCard(value);
        return this;
      }

    }
    /**
     * Same dispatch scheme; the enum field is merged and parsed as a raw int.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Csi.CSelectAction();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Csi.CSelectAction other = (Csi.CSelectAction) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          toNumber_ = visitor.visitInt(
              hasToNumber(), toNumber_,
              other.hasToNumber(), other.toNumber_);
          // The enum is merged as its raw int, the same way as the other int fields, so no
          // conversion happens during a merge.
          actType_ = visitor.visitInt(
              hasActType(), actType_,
              other.hasActType(), other.actType_);
          blueCard_ = visitor.visitInt(
              hasBlueCard(), blueCard_,
              other.hasBlueCard(), other.blueCard_);
          redCard_ = visitor.visitInt(
              hasRedCard(), redCard_,
              other.hasRedCard(), other.redCard_);
          // Bits are combined only for the merge visitor.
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
          // Reads tags until tag 0, assigning fields by tag: 10, 16, 24, 32, 40 and 48.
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
                case 10: {
                  // Tag 10: room number string, read before bit 0x1 is set.
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                case 16: {
                  // Tag 16: int64 game id.
                  bitField0_ |= 0x00000002;
                  gameId_ = input.readInt64();
                  break;
                }
                case 24: {
                  // Tag 24: int32 target number.
                  bitField0_ |= 0x00000004;
                  toNumber_ = input.readInt32();
                  break;
                }
                case 32: {
                  // Reads the raw number and checks it against ACT_TYPE before storing it.
                  int rawValue = input.readEnum();
                  Csi.ACT_TYPE value = Csi.ACT_TYPE.forNumber(rawValue);
                  if (value == null) {
                    // A number the enum lacks, for example 9, is kept among the unknown fields
                    // under field 4. hasActType() stays false and actType_ keeps its previous
                    // value, and writeTo later re-emits the number from the unknown fields.
                    super.mergeVarintField(4, rawValue);
                  } else {
                    // Only recognised numbers reach here; the bit is set and the raw number
                    // stored.
                    bitField0_ |= 0x00000008;
                    actType_ = rawValue;
                  }
                  break;
                }
                case 40: {
                  // Tag 40: blue card, bit 0x10.
                  bitField0_ |= 0x00000010;
                  blueCard_ = input.readInt32();
                  break;
                }
                case 48: {
                  // Tag 48: red card, bit 0x20.
                  bitField0_ |= 0x00000020;
                  redCard_ = input.readInt32();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse errors are wrapped with the partial message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // Fallthrough target of the stream case.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, double-checked parser creation.
          if (PARSER == null) {    synchronized (Csi.CSelectAction.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CSelectAction>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Shared frozen default.
     */
    private static final Csi.CSelectAction DEFAULT_INSTANCE;
    static {
      // Frozen during class initialisation.
      DEFAULT_INSTANCE = new CSelectAction();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Csi.CSelectAction getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until first requested.
     */
    private static volatile com.google.protobuf.Parser<CSelectAction> PARSER;

    public static com.google.protobuf.Parser<CSelectAction> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view; getActType() here returns a constant, never null.
   */
  public interface CSelectActionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasGameId();
    long getGameId();

    boolean hasToNumber();
    int getToNumber();

    boolean hasActType();
    Csi.ACT_TYPE getActType();

    boolean hasBlueCard();
    int getBlueCard();

    boolean hasRedCard();
    int getRedCard();

  }
  /**
   * Carries a single optional int64 game id under field 1, the same layout as CCSIActionEnd and
   * SGameEnd.
   */
  public  static final class CViewClues extends
      com.google.protobuf.GeneratedMessageLite<
          CViewClues, CViewClues.Builder> implements
      CViewCluesOrBuilder {
    /**
     * Starts with no bit set and gameId_ at 0.
     */
    private CViewClues() {
    }
    /**
     * Only bit 0x1, for gameId.
     */
    private int bitField0_;
    public static final int GAME_ID_FIELD_NUMBER = 1;
    private long gameId_;
    public boolean hasGameId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getGameId() {
      return gameId_;
    }
    /**
     * Private; sets bit 0x1, then stores the id.
     */
    private void setGameId(long value) {
      bitField0_ |= 0x00000001;
      gameId_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Tag 8, then the varint id, only when set. A game id of 1 encodes as the two bytes 8, 1.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, gameId_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Memoised size: 0 plus unknown bytes when the id is absent, 2 for a one-byte id.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, gameId_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Decodes a buffer into a new CViewClues.
     */
    public static Csi.CViewClues parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same decode.
     */
    public static Csi.CViewClues parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Fresh builder with no id.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's id when set.
     */
    public static Builder newBuilder(Csi.CViewClues prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Csi.CViewClues}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Csi.CViewClues, Builder> implements
        Csi.CViewCluesOrBuilder {
      // Construct using Csi.CViewClues.newBuilder()
      private Builder() {
        // The working instance starts from the shared default.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      public Builder setGameId(long value) {
        // Copy-on-write, then set the id and bit 0x1.
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

    }
    /**
     * Same dispatch scheme for one int64 field.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Csi.CViewClues();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Csi.CViewClues other = (Csi.CViewClues) arg1;
          // In a merge, other's id replaces this one only when other has it set.
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          // Bits are combined only for the merge visitor.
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
          // Reads tags until tag 0; tag 8 is the game id.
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
                case 8: {
                  // Field 1 as a varint; the last occurrence wins.
                  bitField0_ |= 0x00000001;
                  gameId_ = input.readInt64();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse errors are wrapped with the partial message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // Fallthrough target of the stream case.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, double-checked parser creation.
          if (PARSER == null) {    synchronized (Csi.CViewClues.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CViewClues>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Shared frozen default.
     */
    private static final Csi.CViewClues DEFAULT_INSTANCE;
    static {
      // Frozen during class initialisation.
      DEFAULT_INSTANCE = new CViewClues();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Csi.CViewClues getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until first requested.
     */
    private static volatile com.google.protobuf.Parser<CViewClues> PARSER;

    public static com.google.protobuf.Parser<CViewClues> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view for the game id.
   */
  public interface CViewCluesOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

  }
  /**
   * Holds three optional int32 values: a clue type, a clue id and a select index. CProvideClues
   * and SViewClues carry these as nested messages, one length-delimited entry per clue.
   */
  public  static final class Clue extends
      com.google.protobuf.GeneratedMessageLite<
          Clue, Clue.Builder> implements
      ClueOrBuilder {
    /**
     * No field set initially.
     */
    private Clue() {
    }
    /**
     * Presence bits: 0x1 clueType, 0x2 clueId, 0x4 selectIndex.
     */
    private int bitField0_;
    /**
     * Field 1, tag 8.
     */
    public static final int CLUE_TYPE_FIELD_NUMBER = 1;
    private int clueType_;
    public boolean hasClueType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getClueType() {
      return clueType_;
    }
    private void setClueType(int value) {
      bitField0_ |= 0x00000001;
      clueType_ = value;
    }

    /**
     * Field 2, tag 16.
     */
    public static final int CLUE_ID_FIELD_NUMBER = 2;
    private int clueId_;
    public boolean hasClueId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getClueId() {
      return clueId_;
    }
    private void setClueId(int value) {
      bitField0_ |= 0x00000002;
      clueId_ = value;
    }

    /**
     * Field 3, tag 24.
     */
    public static final int SELECT_INDEX_FIELD_NUMBER = 3;
    private int selectIndex_;
    public boolean hasSelectIndex() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getSelectIndex() {
      return selectIndex_;
    }
    private void setSelectIndex(int value) {
      bitField0_ |= 0x00000004;
      selectIndex_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes the set fields in order 1, 2, 3. Example: clueType = 2 and selectIndex = 0 give 8,
      // 2, 24, 0; the explicit 0 is still written because its bit is set.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, clueType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, clueId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, selectIndex_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Memoised; in the example above the size is 4 bytes.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, clueType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, clueId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, selectIndex_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Decodes a buffer into a new Clue.
     */
    public static Csi.Clue parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same decode.
     */
    public static Csi.Clue parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Fresh builder with no field set.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies whichever fields the prototype has set.
     */
    public static Builder newBuilder(Csi.Clue prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Csi.Clue}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Csi.Clue, Builder> implements
        Csi.ClueOrBuilder {
      // Construct using Csi.Clue.newBuilder()
      private Builder() {
        // The working instance starts from the shared default.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasClueType() {
        return instance.hasClueType();
      }
      public int getClueType() {
        return instance.getClueType();
      }
      public Builder setClueType(int value) {
        // Copy-on-write, then set bit 0x1.
        copyOnWrite();
        instance.setClueType(value);
        return this;
      }

      public boolean hasClueId() {
        return instance.hasClueId();
      }
      public int getClueId() {
        return instance.getClueId();
      }
      public Builder setClueId(int value) {
        // Copy-on-write, then set bit 0x2.
        copyOnWrite();
        instance.setClueId(value);
        return this;
      }

      public boolean hasSelectIndex() {
        return instance.hasSelectIndex();
      }
      public int getSelectIndex() {
        return instance.getSelectIndex();
      }
      public Builder setSelectIndex(int value) {
        // Copy-on-write, then set bit 0x4.
        copyOnWrite();
        instance.setSelectIndex(value);
        return this;
      }

    }
    /**
     * Same dispatch scheme for three int fields.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Csi.Clue();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Csi.Clue other = (Csi.Clue) arg1;
          // Each field is merged independently by its own presence flag.
          clueType_ = visitor.visitInt(
              hasClueType(), clueType_,
              other.hasClueType(), other.clueType_);
          clueId_ = visitor.visitInt(
              hasClueId(), clueId_,
              other.hasClueId(), other.clueId_);
          selectIndex_ = visitor.visitInt(
              hasSelectIndex(), selectIndex_,
              other.hasSelectIndex(), other.selectIndex_);
          // Bits are combined only for the merge visitor.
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
          // Reads tags until tag 0, matching 8, 16 and 24.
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
                case 8: {
                  // Tag 8: clue type.
                  bitField0_ |= 0x00000001;
                  clueType_ = input.readInt32();
                  break;
                }
                case 16: {
                  // Tag 16: clue id.
                  bitField0_ |= 0x00000002;
                  clueId_ = input.readInt32();
                  break;
                }
                case 24: {
                  // Tag 24: select index.
                  bitField0_ |= 0x00000004;
                  selectIndex_ = input.readInt32();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse errors are wrapped with the partial message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // Fallthrough target of the stream case.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, double-checked parser creation.
          if (PARSER == null) {    synchronized (Csi.Clue.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<Clue>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Shared frozen default, also what getDeath() and getLocation() in SViewClues return when
     * their field is null.
     */
    private static final Csi.Clue DEFAULT_INSTANCE;
    static {
      // Frozen during class initialisation.
      DEFAULT_INSTANCE = new Clue();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Csi.Clue getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until first requested.
     */
    private static volatile com.google.protobuf.Parser<Clue> PARSER;

    public static com.google.protobuf.Parser<Clue> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view for the three clue values.
   */
  public interface ClueOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasClueType();
    int getClueType();

    boolean hasClueId();
    int getClueId();

    boolean hasSelectIndex();
    int getSelectIndex();

  }
  /**
   * Holds three optional int32 values: a number and a red and a blue card id. SCSIAction,
   * SGameReview and SRoomInfo each hold one as a nested field, and their getters return this
   * class's default instance when none is stored.
   */
  public  static final class MurderInfo extends
      com.google.protobuf.GeneratedMessageLite<
          MurderInfo, MurderInfo.Builder> implements
      MurderInfoOrBuilder {
    /**
     * No field set initially.
     */
    private MurderInfo() {
    }
    /**
     * Presence bits: 0x1 number, 0x2 redCardId, 0x4 blueCardId.
     */
    private int bitField0_;
    /**
     * Field 1, tag 8.
     */
    public static final int NUMBER_FIELD_NUMBER = 1;
    private int number_;
    public boolean hasNumber() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Returns field 1. It is an ordinary field getter and not the enum getNumber() found on
     * ACT_TYPE and CSIActor.
     */
    public int getNumber() {
      return number_;
    }
    private void setNumber(int value) {
      bitField0_ |= 0x00000001;
      number_ = value;
    }

    /**
     * Field 2, tag 16.
     */
    public static final int RED_CARD_ID_FIELD_NUMBER = 2;
    private int redCardId_;
    public boolean hasRedCardId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getRedCardId() {
      return redCardId_;
    }
    private void setRedCardId(int value) {
      bitField0_ |= 0x00000002;
      redCardId_ = value;
    }

    /**
     * Field 3, tag 24.
     */
    public static final int BLUE_CARD_ID_FIELD_NUMBER = 3;
    private int blueCardId_;
    public boolean hasBlueCardId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getBlueCardId() {
      return blueCardId_;
    }
    private void setBlueCardId(int value) {
      bitField0_ |= 0x00000004;
      blueCardId_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes the set fields in order, then the unknown fields.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, number_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, redCardId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, blueCardId_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Memoised size. Example: number 4, redCardId 10 and blueCardId 11 cost 2 + 2 + 2 = 6 bytes.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, number_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, redCardId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, blueCardId_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Decodes a buffer into a new MurderInfo.
     */
    public static Csi.MurderInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same decode.
     */
    public static Csi.MurderInfo parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Fresh builder with no field set.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's set fields.
     */
    public static Builder newBuilder(Csi.MurderInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Csi.MurderInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Csi.MurderInfo, Builder> implements
        Csi.MurderInfoOrBuilder {
      // Construct using Csi.MurderInfo.newBuilder()
      private Builder() {
        // The working instance starts from the shared default.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasNumber() {
        return instance.hasNumber();
      }
      public int getNumber() {
        return instance.getNumber();
      }
      public Builder setNumber(int value) {
        // Copy-on-write, then set bit 0x1.
        copyOnWrite();
        instance.setNumber(value);
        return this;
      }

      public boolean hasRedCardId() {
        return instance.hasRedCardId();
      }
      public int getRedCardId() {
        return instance.getRedCardId();
      }
      public Builder setRedCardId(int value) {
        // Copy-on-write, then set bit 0x2.
        copyOnWrite();
        instance.setRedCardId(value);
        return this;
      }

      public boolean hasBlueCardId() {
        return instance.hasBlueCardId();
      }
      public int getBlueCardId() {
        return instance.getBlueCardId();
      }
      public Builder setBlueCardId(int value) {
        // Copy-on-write, then set bit 0x4.
        copyOnWrite();
        instance.setBlueCardId(value);
        return this;
      }

    }
    /**
     * Same dispatch scheme for three int fields.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Csi.MurderInfo();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Csi.MurderInfo other = (Csi.MurderInfo) arg1;
          // Fields are merged independently by their presence flags, which is what lets a parent
          // merge a second MurderInfo into a first field by field.
          number_ = visitor.visitInt(
              hasNumber(), number_,
              other.hasNumber(), other.number_);
          redCardId_ = visitor.visitInt(
              hasRedCardId(), redCardId_,
              other.hasRedCardId(), other.redCardId_);
          blueCardId_ = visitor.visitInt(
              hasBlueCardId(), blueCardId_,
              other.hasBlueCardId(), other.blueCardId_);
          // Bits are combined only for the merge visitor.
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
          // Reads tags until tag 0, matching 8, 16 and 24.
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
                case 8: {
                  // Tag 8: number.
                  bitField0_ |= 0x00000001;
                  number_ = input.readInt32();
                  break;
                }
                case 16: {
                  // Tag 16: red card id.
                  bitField0_ |= 0x00000002;
                  redCardId_ = input.readInt32();
                  break;
                }
                case 24: {
                  // Tag 24: blue card id.
                  bitField0_ |= 0x00000004;
                  blueCardId_ = input.readInt32();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse errors are wrapped with the partial message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // Fallthrough target of the stream case.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, double-checked parser creation.
          if (PARSER == null) {    synchronized (Csi.MurderInfo.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<MurderInfo>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Shared frozen default, returned by the parents' getters when no MurderInfo is stored.
     */
    private static final Csi.MurderInfo DEFAULT_INSTANCE;
    static {
      // Frozen during class initialisation.
      DEFAULT_INSTANCE = new MurderInfo();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Csi.MurderInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until first requested.
     */
    private static volatile com.google.protobuf.Parser<MurderInfo> PARSER;

    public static com.google.protobuf.Parser<MurderInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view for the three values.
   */
  public interface MurderInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasNumber();
    int getNumber();

    boolean hasRedCardId();
    int getRedCardId();

    boolean hasBlueCardId();
    int getBlueCardId();

  }
  /**
   * Describes one player: number, user id, nickname, avatar, two repeated int lists of card ids, a
   * repeated list of Allege records, a role as a CSIActor, three boolean flags and a microphone
   * string. The repeated fields have no presence bits; the scalar and string fields use bits 0x1
   * through 0x100.
   */
  public  static final class Player extends
      com.google.protobuf.GeneratedMessageLite<
          Player, Player.Builder> implements
      PlayerOrBuilder {
    /**
     * Four strings start as non-null constants, the three lists start as frozen empty lists that
     * are swapped for copies on first write, and actor_ = 0 reads as WITNESS.
     */
    private Player() {
      userId_ = "";
      nickName_ = "";
      avatar_ = "";
      redCardIds_ = emptyIntList();
      blueCardIds_ = emptyIntList();
      allegeList_ = emptyProtobufList();
      actor_ = 0;
      microphone_ = "";
    }
    /**
     * Presence bits: number 0x1, userId 0x2, nickName 0x4, avatar 0x8, actor 0x10, online 0x20,
     * ready 0x40, master 0x80, microphone 0x100. The repeated fields 5, 6 and 7 take no bits, so
     * bit positions do not follow field numbers.
     */
    private int bitField0_;
    /**
     * Field 1, tag 8.
     */
    public static final int NUMBER_FIELD_NUMBER = 1;
    private int number_;
    public boolean hasNumber() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getNumber() {
      return number_;
    }
    private void setNumber(int value) {
      bitField0_ |= 0x00000001;
      number_ = value;
    }

    /**
     * Field 2, string, tag 18.
     */
    public static final int USER_ID_FIELD_NUMBER = 2;
    private java.lang.String userId_;
    public boolean hasUserId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getUserId() {
      return userId_;
    }
    private void setUserId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      userId_ = value;
    }

    /**
     * Field 3, string, tag 26.
     */
    public static final int NICK_NAME_FIELD_NUMBER = 3;
    private java.lang.String nickName_;
    public boolean hasNickName() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getNickName() {
      return nickName_;
    }
    private void setNickName(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      nickName_ = value;
    }

    /**
     * Field 4, string, tag 34.
     */
    public static final int AVATAR_FIELD_NUMBER = 4;
    private java.lang.String avatar_;
    public boolean hasAvatar() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getAvatar() {
      return avatar_;
    }
    private void setAvatar(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      avatar_ = value;
    }

    /**
     * Field 5. The parser accepts it as tag 40 (one varint per entry) or tag 42 (packed run), but
     * writeTo always emits separate tag-40 entries.
     */
    public static final int RED_CARD_IDS_FIELD_NUMBER = 5;
    /**
     * Stores primitive ints, so getRedCardIds(i) avoids boxing while getRedCardIdsList() offers an
     * Integer view.
     */
    private com.google.protobuf.Internal.IntList redCardIds_;
    public java.util.List<java.lang.Integer>
        getRedCardIdsList() {
      // Returns the backing IntList; on a built message MAKE_IMMUTABLE has frozen it.
      return redCardIds_;
    }
    public int getRedCardIdsCount() {
      return redCardIds_.size();
    }
    public int getRedCardIds(int index) {
      // Plain indexed read; an index outside 0..count-1 throws.
      return redCardIds_.getInt(index);
    }
    private void ensureRedCardIdsIsMutable() {
      // Copies the list to a modifiable one only when it is frozen; a list that is already
      // modifiable is kept.
      if (!redCardIds_.isModifiable()) {
        redCardIds_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(redCardIds_);
       }
    }
    private void setRedCardIds(
        int index, int value) {
      // Replaces the entry at an existing index after making the list modifiable.
      ensureRedCardIdsIsMutable();
      redCardIds_.setInt(index, value);
    }
    private void addRedCardIds(int value) {
      // Appends one card id after making the list modifiable.
      ensureRedCardIdsIsMutable();
      redCardIds_.addInt(value);
    }
    private void addAllRedCardIds(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      // Appends every value in iteration order through AbstractMessageLite.addAll.
      ensureRedCardIdsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, redCardIds_);
    }

    /**
     * Field 6, parsed from tag 48 (unpacked) or 50 (packed) and written as tag-48 entries.
     */
    public static final int BLUE_CARD_IDS_FIELD_NUMBER = 6;
    /**
     * Same primitive-int storage as the red list.
     */
    private com.google.protobuf.Internal.IntList blueCardIds_;
    public java.util.List<java.lang.Integer>
        getBlueCardIdsList() {
      return blueCardIds_;
    }
    public int getBlueCardIdsCount() {
      return blueCardIds_.size();
    }
    public int getBlueCardIds(int index) {
      return blueCardIds_.getInt(index);
    }
    private void ensureBlueCardIdsIsMutable() {
      // Copies the blue list only when it is frozen.
      if (!blueCardIds_.isModifiable()) {
        blueCardIds_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(blueCardIds_);
       }
    }
    private void setBlueCardIds(
        int index, int value) {
      // Replaces the entry at an existing index.
      ensureBlueCardIdsIsMutable();
      blueCardIds_.setInt(index, value);
    }
    private void addBlueCardIds(int value) {
      // Appends one blue card id.
      ensureBlueCardIdsIsMutable();
      blueCardIds_.addInt(value);
    }
    private void addAllBlueCardIds(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      // Appends all values in order.
      ensureBlueCardIdsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, blueCardIds_);
    }

    /**
     * Field 7, tag 58; each Allege is its own length-delimited entry.
     */
    public static final int ALLEGE_LIST_FIELD_NUMBER = 7;
    /**
     * Holds the Allege records in wire order.
     */
    private com.google.protobuf.Internal.ProtobufList<Csi.Allege> allegeList_;
    public java.util.List<Csi.Allege> getAllegeListList() {
      return allegeList_;
    }
    public int getAllegeListCount() {
      return allegeList_.size();
    }
    public Csi.Allege getAllegeList(int index) {
      return allegeList_.get(index);
    }
    private void ensureAllegeListIsMutable() {
      // Copies the list only when it is frozen.
      if (!allegeList_.isModifiable()) {
        allegeList_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(allegeList_);
       }
    }

    private void setAllegeList(
        int index, Csi.Allege value) {
      // Rejects null, then replaces the entry at an existing index.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAllegeListIsMutable();
      allegeList_.set(index, value);
    }
    private void addAllegeList(Csi.Allege value) {
      // Rejects null, then appends.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAllegeListIsMutable();
      allegeList_.add(value);
    }
    private void addAllegeList(
        Csi.Allege.Builder builderForValue) {
      // Builds now and appends the result; a null builder fails at build().
      ensureAllegeListIsMutable();
      allegeList_.add(builderForValue.build());
    }
    private void addAllAllegeList(
        java.lang.Iterable<? extends Csi.Allege> values) {
      // Appends all values in order.
      ensureAllegeListIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, allegeList_);
    }

    /**
     * Field 8, enum, tag 64, bit 0x10.
     */
    public static final int ACTOR_FIELD_NUMBER = 8;
    /**
     * Raw CSIActor number.
     */
    private int actor_;
    public boolean hasActor() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public Csi.CSIActor getActor() {
      // Converts through forNumber and falls back to WITNESS for a number with no constant; an
      // unset field also reads as WITNESS.
      Csi.CSIActor result = Csi.CSIActor.forNumber(actor_);
      return result == null ? Csi.CSIActor.WITNESS : result;
    }
    private void setActor(Csi.CSIActor value) {
      // Rejects null, sets bit 0x10 and stores the constant's number, so BODYGUARD is kept as 4.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      actor_ = value.getNumber();
    }

    /**
     * Field 9, bool, tag 72, bit 0x20.
     */
    public static final int ONLINE_FIELD_NUMBER = 9;
    private boolean online_;
    public boolean hasOnline() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * false both when sent as false and when absent; hasOnline() tells them apart.
     */
    public boolean getOnline() {
      return online_;
    }
    private void setOnline(boolean value) {
      bitField0_ |= 0x00000020;
      online_ = value;
    }

    /**
     * Field 10, bool, tag 80, bit 0x40.
     */
    public static final int READY_FIELD_NUMBER = 10;
    private boolean ready_;
    public boolean hasReady() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public boolean getReady() {
      return ready_;
    }
    private void setReady(boolean value) {
      bitField0_ |= 0x00000040;
      ready_ = value;
    }

    /**
     * Field 11, bool, tag 88, bit 0x80.
     */
    public static final int MASTER_FIELD_NUMBER = 11;
    private boolean master_;
    public boolean hasMaster() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public boolean getMaster() {
      return master_;
    }
    private void setMaster(boolean value) {
      bitField0_ |= 0x00000080;
      master_ = value;
    }

    /**
     * Field 12, string, tag (12 << 3) | 2 = 98, bit 0x100.
     */
    public static final int MICROPHONE_FIELD_NUMBER = 12;
    private java.lang.String microphone_;
    public boolean hasMicrophone() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public java.lang.String getMicrophone() {
      return microphone_;
    }
    private void setMicrophone(
        java.lang.String value) {
      // Rejects null before touching bit 0x100.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000100;
      microphone_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fields 1 to 12 are written in ascending order, each scalar only when its bit is set and
      // each list entry by entry.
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
      // Each red card id gets its own tag, so [1, 2] is written as 40, 1, 40, 2; an empty list
      // writes nothing.
      for (int i = 0; i < redCardIds_.size(); i++) {
        output.writeInt32(5, redCardIds_.getInt(i));
      }
      // Blue card ids follow the same unpacked form under tag 48.
      for (int i = 0; i < blueCardIds_.size(); i++) {
        output.writeInt32(6, blueCardIds_.getInt(i));
      }
      // Each Allege becomes one tag-58 length-delimited entry.
      for (int i = 0; i < allegeList_.size(); i++) {
        output.writeMessage(7, allegeList_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // The role is written as its raw number under tag 64.
        output.writeEnum(8, actor_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBool(9, online_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBool(10, ready_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBool(11, master_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeString(12, getMicrophone());
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Memoised size; -1 means not yet computed.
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
      {
        // dataSize counts only the varints of the red card ids.
        int dataSize = 0;
        for (int i = 0; i < redCardIds_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(redCardIds_.getInt(i));
        }
        size += dataSize;
        // One tag byte per element is enough because tag 40 is below 128. Example: [1, 300] gives
        // dataSize 1 + 2 = 3, plus 2 tag bytes = 5.
        size += 1 * redCardIds_.size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < blueCardIds_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(blueCardIds_.getInt(i));
        }
        size += dataSize;
        // Same sum for blue card ids; tag 48 also fits in one byte.
        size += 1 * blueCardIds_.size();
      }
      for (int i = 0; i < allegeList_.size(); i++) {
        // Each Allege adds tag, length prefix and its own size; an Allege with only toNum = 1 set
        // costs 1 + 1 + 2 = 4.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, allegeList_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(8, actor_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        // computeBoolSize is always 2 here: one tag byte and one value byte.
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(9, online_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(10, ready_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(11, master_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(12, getMicrophone());
      }
      // Unknown fields, including unrecognised role numbers, are counted last.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Decodes a buffer into a new Player, parsing nested Allege entries with their own parser.
     */
    public static Csi.Player parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same decode.
     */
    public static Csi.Player parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Fresh builder with empty lists and no field set.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges the prototype: scalars copied when set, lists appended.
     */
    public static Builder newBuilder(Csi.Player prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Csi.Player}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Csi.Player, Builder> implements
        Csi.PlayerOrBuilder {
      // Construct using Csi.Player.newBuilder()
      private Builder() {
        // The working instance starts from the shared default.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasNumber() {
        return instance.hasNumber();
      }
      public int getNumber() {
        return instance.getNumber();
      }
      public Builder setNumber(int value) {
        // Copy-on-write, then set bit 0x1.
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
        // Copy-on-write, then the null-rejecting setter.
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
      public Builder setNickName(java.lang.String value) {
        // Copy-on-write, then the null-rejecting setter for the nickname.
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
      public Builder setAvatar(java.lang.String value) {
        // Copy-on-write, then the null-rejecting setter for the avatar.
        copyOnWrite();
        instance.setAvatar(value);
        return this;
      }

      public java.util.List<java.lang.Integer> 
          getRedCardIdsList() {
        // Unmodifiable wrapper, so changes must go through the builder methods, which copy first.
        return java.util.Collections.unmodifiableList(
            instance.getRedCardIdsList());
      }
      public int getRedCardIdsCount() {
        return instance.getRedCardIdsCount();
      }
      public int getRedCardIds(int index) {
        return instance.getRedCardIds(index);
      }
      public Builder setRedCardIds(
          int index, int value) {
        // Copy-on-write, then replacement at an existing index.
        copyOnWrite();
        instance.setRedCardIds(index, value);
        return this;
      }
      public Builder addRedCardIds(int value) {
        // Copy-on-write, then append one id.
        copyOnWrite();
        instance.addRedCardIds(value);
        return this;
      }
      public Builder addAllRedCardIds(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        // Copy-on-write, then append all ids in order.
        copyOnWrite();
        instance.addAllRedCardIds(values);
        return this;
      }

      public java.util.List<java.lang.Integer> 
          getBlueCardIdsList() {
        // Unmodifiable wrapper over the blue list.
        return java.util.Collections.unmodifiableList(
            instance.getBlueCardIdsList());
      }
      public int getBlueCardIdsCount() {
        return instance.getBlueCardIdsCount();
      }
      public int getBlueCardIds(int index) {
        return instance.getBlueCardIds(index);
      }
      public Builder setBlueCardIds(
          int index, int value) {
        // Copy-on-write, then replacement at an existing index.
        copyOnWrite();
        instance.setBlueCardIds(index, value);
        return this;
      }
      public Builder addBlueCardIds(int value) {
        // Copy-on-write, then append.
        copyOnWrite();
        instance.addBlueCardIds(value);
        return this;
      }
      public Builder addAllBlueCardIds(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        // Copy-on-write, then append all.
        copyOnWrite();
        instance.addAllBlueCardIds(values);
        return this;
      }

      public java.util.List<Csi.Allege> getAllegeListList() {
        // Unmodifiable wrapper over the Allege list.
        return java.util.Collections.unmodifiableList(
            instance.getAllegeListList());
      }
      public int getAllegeListCount() {
        return instance.getAllegeListCount();
      }
      public Csi.Allege getAllegeList(int index) {
        return instance.getAllegeList(index);
      }
      public Builder setAllegeList(
          int index, Csi.Allege value) {
        // Copy-on-write, then replacement; null is rejected.
        copyOnWrite();
        instance.setAllegeList(index, value);
        return this;
      }
      public Builder addAllegeList(Csi.Allege value) {
        // Copy-on-write, then append; null is rejected.
        copyOnWrite();
        instance.addAllegeList(value);
        return this;
      }
      public Builder addAllegeList(
          Csi.Allege.Builder builderForValue) {
        // Copy-on-write, then append the built Allege.
        copyOnWrite();
        instance.addAllegeList(builderForValue);
        return this;
      }
      public Builder addAllAllegeList(
          java.lang.Iterable<? extends Csi.Allege> values) {
        // Copy-on-write, then append all.
        copyOnWrite();
        instance.addAllAllegeList(values);
        return this;
      }

      public boolean hasActor() {
        return instance.hasActor();
      }
      public Csi.CSIActor getActor() {
        return instance.getActor();
      }
      public Builder setActor(Csi.CSIActor value) {
        // Copy-on-write, then the private setter, which rejects a null constant.
        copyOnWrite();
        instance.setActor(value);
        return this;
      }

      public boolean hasOnline() {
        return instance.hasOnline();
      }
      public boolean getOnline() {
        return instance.getOnline();
      }
      public Builder setOnline(boolean value) {
        // Copy-on-write, then set bit 0x20.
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
        // Copy-on-write, then set bit 0x40.
        copyOnWrite();
        instance.setReady(value);
        return this;
      }

      public boolean hasMaster() {
        return instance.hasMaster();
      }
      public boolean getMaster() {
        return instance.getMaster();
      }
      public Builder setMaster(boolean value) {
        // Copy-on-write, then set bit 0x80.
        copyOnWrite();
        instance.setMaster(value);
        return this;
      }

      public boolean hasMicrophone() {
        return instance.hasMicrophone();
      }
      public java.lang.String getMicrophone() {
        return instance.getMicrophone();
      }
      public Builder setMicrophone(java.lang.String value) {
        // Copy-on-write, then the null-rejecting microphone setter.
        copyOnWrite();
        instance.setMicrophone(value);
        return this;
      }

    }
    /**
     * Same dispatch scheme; this type has three lists to freeze and merge and an enum read through
     * a range check.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // New blank instance with frozen empty lists.
          return new Csi.Player();
        }
        case IS_INITIALIZED: {
          // No required fields, so no check runs.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes all three lists; strings, flags and ints need no freezing.
          redCardIds_.makeImmutable();
          blueCardIds_.makeImmutable();
          allegeList_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Csi.Player other = (Csi.Player) arg1;
          // Scalars and strings are merged by presence flag, and lists by visitIntList or
          // visitList.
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
          // visitIntList combines the int lists; in a merge, other's ids end up after this one's.
          redCardIds_= visitor.visitIntList(redCardIds_, other.redCardIds_);
          blueCardIds_= visitor.visitIntList(blueCardIds_, other.blueCardIds_);
          // visitList does the same for the Allege records.
          allegeList_= visitor.visitList(allegeList_, other.allegeList_);
          // The role is merged as its raw int.
          actor_ = visitor.visitInt(
              hasActor(), actor_,
              other.hasActor(), other.actor_);
          online_ = visitor.visitBoolean(
              hasOnline(), online_,
              other.hasOnline(), other.online_);
          ready_ = visitor.visitBoolean(
              hasReady(), ready_,
              other.hasReady(), other.ready_);
          master_ = visitor.visitBoolean(
              hasMaster(), master_,
              other.hasMaster(), other.master_);
          microphone_ = visitor.visitString(
              hasMicrophone(), microphone_,
              other.hasMicrophone(), other.microphone_);
          // Only scalar bits exist, so this OR never marks a list.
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
          // Reads tags until tag 0, matching every field's tag and the packed forms 42 and 50.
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
                case 8: {
                  // Tag 8: player number.
                  bitField0_ |= 0x00000001;
                  number_ = input.readInt32();
                  break;
                }
                case 18: {
                  // Tag 18: user id, read before bit 0x2 is set.
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  userId_ = s;
                  break;
                }
                case 26: {
                  // Tag 26: nickname.
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  nickName_ = s;
                  break;
                }
                case 34: {
                  // Tag 34: avatar.
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  avatar_ = s;
                  break;
                }
                case 40: {
                  // Unpacked form: one red card id per tag, appended in arrival order.
                  if (!redCardIds_.isModifiable()) {
                    redCardIds_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(redCardIds_);
                  }
                  redCardIds_.addInt(input.readInt32());
                  break;
                }
                case 42: {
                  // Packed form: a byte length, then varints back to back. Example: 42, 3, 1, 2, 3
                  // reads length 3 and appends 1, 2 and 3.
                  int length = input.readRawVarint32();
                  // pushLimit stops reads at the end of the run; the previous limit it returns is
                  // restored by popLimit below.
                  int limit = input.pushLimit(length);
                  // The list is copied only when at least one byte follows, so a packed run of
                  // length 0 leaves a frozen list untouched.
                  if (!redCardIds_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    redCardIds_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(redCardIds_);
                  }
                  // Reads until the run is used up, so an id split across the limit fails as a
                  // parse error.
                  while (input.getBytesUntilLimit() > 0) {
                    redCardIds_.addInt(input.readInt32());
                  }
                  // Restores the outer limit so the following tags are read from the rest of the
                  // message.
                  input.popLimit(limit);
                  break;
                }
                case 48: {
                  // Unpacked blue card id, appended.
                  if (!blueCardIds_.isModifiable()) {
                    blueCardIds_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(blueCardIds_);
                  }
                  blueCardIds_.addInt(input.readInt32());
                  break;
                }
                case 50: {
                  // Packed blue run, read the same way as the red one.
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  // Copies only when the run is non-empty.
                  if (!blueCardIds_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    blueCardIds_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(blueCardIds_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    blueCardIds_.addInt(input.readInt32());
                  }
                  // Restores the outer limit.
                  input.popLimit(limit);
                  break;
                }
                case 58: {
                  // Tag 58: one Allege, parsed with Allege.parser() and appended.
                  if (!allegeList_.isModifiable()) {
                    allegeList_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(allegeList_);
                  }
                  allegeList_.add(
                      input.readMessage(Csi.Allege.parser(), extensionRegistry));
                  break;
                }
                case 64: {
                  // Tag 64: the raw role number is range-checked before it is stored.
                  int rawValue = input.readEnum();
                  Csi.CSIActor value = Csi.CSIActor.forNumber(rawValue);
                  if (value == null) {
                    // A number outside 0..4 is kept as an unknown field under field 8; hasActor()
                    // stays false.
                    super.mergeVarintField(8, rawValue);
                  } else {
                    bitField0_ |= 0x00000010;
                    actor_ = rawValue;
                  }
                  break;
                }
                case 72: {
                  // Tag 72: online flag.
                  bitField0_ |= 0x00000020;
                  online_ = input.readBool();
                  break;
                }
                case 80: {
                  // Tag 80: ready flag.
                  bitField0_ |= 0x00000040;
                  ready_ = input.readBool();
                  break;
                }
                case 88: {
                  // Tag 88: master flag.
                  bitField0_ |= 0x00000080;
                  master_ = input.readBool();
                  break;
                }
                case 98: {
                  // Tag 98: microphone string.
                  String s = input.readString();
                  bitField0_ |= 0x00000100;
                  microphone_ = s;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse errors are wrapped with the partial message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // Fallthrough target of the stream case.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, double-checked parser creation.
          if (PARSER == null) {    synchronized (Csi.Player.class) {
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
     * Shared frozen default with frozen empty lists.
     */
    private static final Csi.Player DEFAULT_INSTANCE;
    static {
      // MAKE_IMMUTABLE runs here and freezes the default's three lists.
      DEFAULT_INSTANCE = new Player();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Csi.Player getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until first requested.
     */
    private static volatile com.google.protobuf.Parser<Player> PARSER;

    public static com.google.protobuf.Parser<Player> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view; the repeated fields offer list, count and indexed access instead of has-methods.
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

    /**
     * An empty list means no red card ids; there is no has-method for repeated fields.
     */
    java.util.List<java.lang.Integer> getRedCardIdsList();
    int getRedCardIdsCount();
    int getRedCardIds(int index);

    java.util.List<java.lang.Integer> getBlueCardIdsList();
    int getBlueCardIdsCount();
    int getBlueCardIds(int index);

    java.util.List<Csi.Allege> 
        getAllegeListList();
    Csi.Allege getAllegeList(int index);
    int getAllegeListCount();

    boolean hasActor();
    Csi.CSIActor getActor();

    boolean hasOnline();
    boolean getOnline();

    boolean hasReady();
    boolean getReady();

    boolean hasMaster();
    boolean getMaster();

    boolean hasMicrophone();
    java.lang.String getMicrophone();

  }
  /**
   * Carries six optional fields: an int64 game id, a player number, a target number, a boolean
   * result and two card values.
   */
  public  static final class SAllegeEvent extends
      com.google.protobuf.GeneratedMessageLite<
          SAllegeEvent, SAllegeEvent.Builder> implements
      SAllegeEventOrBuilder {
    /**
     * No field set initially.
     */
    private SAllegeEvent() {
    }
    /**
     * Presence bits: 0x1 gameId, 0x2 playerNum, 0x4 toNum, 0x8 result, 0x10 blueCard, 0x20
     * redCard.
     */
    private int bitField0_;
    /**
     * Field 1, int64, tag 8.
     */
    public static final int GAME_ID_FIELD_NUMBER = 1;
    private long gameId_;
    public boolean hasGameId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getGameId() {
      return gameId_;
    }
    private void setGameId(long value) {
      bitField0_ |= 0x00000001;
      gameId_ = value;
    }

    /**
     * Field 2, tag 16.
     */
    public static final int PLAYER_NUM_FIELD_NUMBER = 2;
    private int playerNum_;
    public boolean hasPlayerNum() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getPlayerNum() {
      return playerNum_;
    }
    private void setPlayerNum(int value) {
      bitField0_ |= 0x00000002;
      playerNum_ = value;
    }

    /**
     * Field 3, tag 24.
     */
    public static final int TO_NUM_FIELD_NUMBER = 3;
    private int toNum_;
    public boolean hasToNum() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getToNum() {
      return toNum_;
    }
    private void setToNum(int value) {
      bitField0_ |= 0x00000004;
      toNum_ = value;
    }

    /**
     * Field 4, bool, tag 32.
     */
    public static final int RESULT_FIELD_NUMBER = 4;
    private boolean result_;
    public boolean hasResult() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public boolean getResult() {
      // false both when sent as false and when absent; hasResult() tells them apart.
      return result_;
    }
    private void setResult(boolean value) {
      bitField0_ |= 0x00000008;
      result_ = value;
    }

    /**
     * Field 5, tag 40.
     */
    public static final int BLUE_CARD_FIELD_NUMBER = 5;
    private int blueCard_;
    public boolean hasBlueCard() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getBlueCard() {
      return blueCard_;
    }
    private void setBlueCard(int value) {
      bitField0_ |= 0x00000010;
      blueCard_ = value;
    }

    /**
     * Field 6, tag 48.
     */
    public static final int RED_CARD_FIELD_NUMBER = 6;
    private int redCard_;
    public boolean hasRedCard() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getRedCard() {
      return redCard_;
    }
    private void setRedCard(int value) {
      bitField0_ |= 0x00000020;
      redCard_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes the set fields in order 1 to 6, then the unknown fields.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, playerNum_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, toNum_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // A true result goes out as 32, 1 and a set false result as 32, 0.
        output.writeBool(4, result_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, blueCard_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, redCard_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Memoised; -1 means not yet computed.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, playerNum_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, toNum_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // computeBoolSize(4, b) is 2 bytes whatever the value.
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(4, result_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, blueCard_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, redCard_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Decodes a buffer into a new SAllegeEvent.
     */
    public static Csi.SAllegeEvent parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same decode.
     */
    public static Csi.SAllegeEvent parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Fresh builder with no field set.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's set fields.
     */
    public static Builder newBuilder(Csi.SAllegeEvent prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Csi.SAllegeEvent}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Csi.SAllegeEvent, Builder> implements
        Csi.SAllegeEventOrBuilder {
      // Construct using Csi.SAllegeEvent.newBuilder()
      private Builder() {
        // The working instance starts from the shared default.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      public Builder setGameId(long value) {
        // Copy-on-write, then set bit 0x1.
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

      public boolean hasPlayerNum() {
        return instance.hasPlayerNum();
      }
      public int getPlayerNum() {
        return instance.getPlayerNum();
      }
      public Builder setPlayerNum(int value) {
        // Copy-on-write, then set bit 0x2.
        copyOnWrite();
        instance.setPlayerNum(value);
        return this;
      }

      public boolean hasToNum() {
        return instance.hasToNum();
      }
      public int getToNum() {
        return instance.getToNum();
      }
      public Builder setToNum(int value) {
        // Copy-on-write, then set bit 0x4.
        copyOnWrite();
        instance.setToNum(value);
        return this;
      }

      public boolean hasResult() {
        return instance.hasResult();
      }
      public boolean getResult() {
        return instance.getResult();
      }
      public Builder setResult(boolean value) {
        // Copy-on-write, then set bit 0x8.
        copyOnWrite();
        instance.setResult(value);
        return this;
      }

      public boolean hasBlueCard() {
        return instance.hasBlueCard();
      }
      public int getBlueCard() {
        return instance.getBlueCard();
      }
      public Builder setBlueCard(int value) {
        // Copy-on-write, then set bit 0x10.
        copyOnWrite();
        instance.setBlueCard(value);
        return this;
      }

      public boolean hasRedCard() {
        return instance.hasRedCard();
      }
      public int getRedCard() {
        return instance.getRedCard();
      }
      public Builder setRedCard(int value) {
        // Copy-on-write, then set bit 0x20.
        copyOnWrite();
        instance.setRedCard(value);
        return this;
      }

    }
    /**
     * Same dispatch scheme for six scalar fields.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Csi.SAllegeEvent();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Csi.SAllegeEvent other = (Csi.SAllegeEvent) arg1;
          // Each field is merged independently by its presence flag.
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          playerNum_ = visitor.visitInt(
              hasPlayerNum(), playerNum_,
              other.hasPlayerNum(), other.playerNum_);
          toNum_ = visitor.visitInt(
              hasToNum(), toNum_,
              other.hasToNum(), other.toNum_);
          result_ = visitor.visitBoolean(
              hasResult(), result_,
              other.hasResult(), other.result_);
          blueCard_ = visitor.visitInt(
              hasBlueCard(), blueCard_,
              other.hasBlueCard(), other.blueCard_);
          redCard_ = visitor.visitInt(
              hasRedCard(), redCard_,
              other.hasRedCard(), other.redCard_);
          // Bits are combined only for the merge visitor.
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
          // Reads tags until tag 0, matching 8 through 48 in steps of 8.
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
                case 8: {
                  bitField0_ |= 0x00000001;
                  // Tag 8: int64 game id.
                  gameId_ = input.readInt64();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  // Tag 16: player number.
                  playerNum_ = input.readInt32();
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  // Tag 24: target number.
                  toNum_ = input.readInt32();
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  // Tag 32: result flag.
                  result_ = input.readBool();
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000010;
                  // Tag 40: blue card.
                  blueCard_ = input.readInt32();
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000020;
                  // Tag 48: red card.
                  redCard_ = input.readInt32();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse errors are wrapped with the partial message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // Fallthrough target of the stream case.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, double-checked parser creation.
          if (PARSER == null) {    synchronized (Csi.SAllegeEvent.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SAllegeEvent>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Shared frozen default.
     */
    private static final Csi.SAllegeEvent DEFAULT_INSTANCE;
    static {
      // Frozen during class initialisation.
      DEFAULT_INSTANCE = new SAllegeEvent();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Csi.SAllegeEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until first requested.
     */
    private static volatile com.google.protobuf.Parser<SAllegeEvent> PARSER;

    public static com.google.protobuf.Parser<SAllegeEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view for the six values.
   */
  public interface SAllegeEventOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    boolean hasPlayerNum();
    int getPlayerNum();

    boolean hasToNum();
    int getToNum();

    boolean hasResult();
    boolean getResult();

    boolean hasBlueCard();
    int getBlueCard();

    boolean hasRedCard();
    int getRedCard();

  }
  /**
   * Carries eleven optional fields: game id, action type as a Defined.CSIActionType, current
   * number, night flag, end time, board text, day number, system message, a nested MurderInfo, an
   * ext string and a nested SViewClues. SRoomInfo embeds one as its current action.
   */
  public  static final class SCSIAction extends
      com.google.protobuf.GeneratedMessageLite<
          SCSIAction, SCSIAction.Builder> implements
      SCSIActionOrBuilder {
    /**
     * actionType_ starts at 0 and the three strings start as non-null constants; the two nested
     * messages start as null references.
     */
    private SCSIAction() {
      actionType_ = 0;
      board_ = "";
      sysMsg_ = "";
      ext_ = "";
    }
    /**
     * Presence bits: 0x1 gameId, 0x2 actionType, 0x4 currentNumber, 0x8 night, 0x10 endTime, 0x20
     * board, 0x40 dayNum, 0x80 sysMsg, 0x100 murderInfo, 0x200 ext, 0x400 clues.
     */
    private int bitField0_;
    public static final int GAME_ID_FIELD_NUMBER = 1;
    private long gameId_;
    public boolean hasGameId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getGameId() {
      return gameId_;
    }
    private void setGameId(long value) {
      bitField0_ |= 0x00000001;
      gameId_ = value;
    }

    /**
     * Field 2, enum, tag 16.
     */
    public static final int ACTION_TYPE_FIELD_NUMBER = 2;
    /**
     * Raw number of a Defined.CSIActionType constant.
     */
    private int actionType_;
    public boolean hasActionType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Defined.CSIActionType getActionType() {
      // Converts through forNumber and falls back to CSI_NO_ACTION when the number has no
      // constant; an unset field also goes through the same lookup with 0.
      Defined.CSIActionType result = Defined.CSIActionType.forNumber(actionType_);
      return result == null ? Defined.CSIActionType.CSI_NO_ACTION : result;
    }
    private void setActionType(Defined.CSIActionType value) {
      // Rejects null, sets bit 0x2 and stores the constant's number.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      actionType_ = value.getNumber();
    }

    /**
     * Field 3, tag 24.
     */
    public static final int CURRENT_NUMBER_FIELD_NUMBER = 3;
    private int currentNumber_;
    public boolean hasCurrentNumber() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getCurrentNumber() {
      return currentNumber_;
    }
    private void setCurrentNumber(int value) {
      bitField0_ |= 0x00000004;
      currentNumber_ = value;
    }

    /**
     * Field 4, bool, tag 32.
     */
    public static final int NIGHT_FIELD_NUMBER = 4;
    private boolean night_;
    public boolean hasNight() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public boolean getNight() {
      return night_;
    }
    private void setNight(boolean value) {
      bitField0_ |= 0x00000008;
      night_ = value;
    }

    /**
     * Field 5, int64, tag 40.
     */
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

    /**
     * Field 6, string, tag 50.
     */
    public static final int BOARD_FIELD_NUMBER = 6;
    private java.lang.String board_;
    public boolean hasBoard() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getBoard() {
      return board_;
    }
    private void setBoard(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      board_ = value;
    }

    /**
     * Field 7, tag 56.
     */
    public static final int DAY_NUM_FIELD_NUMBER = 7;
    private int dayNum_;
    public boolean hasDayNum() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getDayNum() {
      return dayNum_;
    }
    private void setDayNum(int value) {
      bitField0_ |= 0x00000040;
      dayNum_ = value;
    }

    /**
     * Field 8, string, tag 66.
     */
    public static final int SYS_MSG_FIELD_NUMBER = 8;
    private java.lang.String sysMsg_;
    public boolean hasSysMsg() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public java.lang.String getSysMsg() {
      return sysMsg_;
    }
    private void setSysMsg(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000080;
      sysMsg_ = value;
    }

    /**
     * Field 9, nested message, tag 74.
     */
    public static final int MURDER_INFO_FIELD_NUMBER = 9;
    /**
     * Null until set or parsed; getMurderInfo() substitutes MurderInfo's default instance so
     * callers never receive null.
     */
    private Csi.MurderInfo murderInfo_;
    public boolean hasMurderInfo() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public Csi.MurderInfo getMurderInfo() {
      return murderInfo_ == null ? Csi.MurderInfo.getDefaultInstance() : murderInfo_;
    }
    private void setMurderInfo(Csi.MurderInfo value) {
      // Rejects null, then keeps a reference to the given message and sets bit 0x100.
      if (value == null) {
        throw new NullPointerException();
      }
      murderInfo_ = value;
      bitField0_ |= 0x00000100;
      }
    private void setMurderInfo(
        Csi.MurderInfo.Builder builderForValue) {
      // Calls build() now, so later changes to the builder do not reach this field; a null builder
      // fails at build().
      murderInfo_ = builderForValue.build();
      bitField0_ |= 0x00000100;
    }

    /**
     * Field 10, string, tag 82.
     */
    public static final int EXT_FIELD_NUMBER = 10;
    private java.lang.String ext_;
    public boolean hasExt() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public java.lang.String getExt() {
      return ext_;
    }
    private void setExt(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000200;
      ext_ = value;
    }

    /**
     * Field 11, nested SViewClues, tag 90.
     */
    public static final int CLUES_FIELD_NUMBER = 11;
    /**
     * Null until set or parsed; getClues() substitutes the default instance.
     */
    private Csi.SViewClues clues_;
    public boolean hasClues() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public Csi.SViewClues getClues() {
      return clues_ == null ? Csi.SViewClues.getDefaultInstance() : clues_;
    }
    private void setClues(Csi.SViewClues value) {
      // Rejects null, then stores the reference and sets bit 0x400.
      if (value == null) {
        throw new NullPointerException();
      }
      clues_ = value;
      bitField0_ |= 0x00000400;
      }
    private void setClues(
        Csi.SViewClues.Builder builderForValue) {
      // Builds now and stores the result.
      clues_ = builderForValue.build();
      bitField0_ |= 0x00000400;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes fields 1 to 11 in order, each only when its bit is set, then the unknown fields.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // The action type goes out as its raw number.
        output.writeEnum(2, actionType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, currentNumber_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBool(4, night_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt64(5, endTime_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeString(6, getBoard());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, dayNum_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeString(8, getSysMsg());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        // Nested messages are written through their getters, with a length prefix computed from
        // the nested size.
        output.writeMessage(9, getMurderInfo());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeString(10, getExt());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeMessage(11, getClues());
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Memoised; -1 means not yet computed.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, actionType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, currentNumber_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(4, night_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(5, endTime_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getBoard());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(7, dayNum_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getSysMsg());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        // computeMessageSize adds tag, length prefix and the nested size. A MurderInfo with only
        // number = 1 costs 1 + 1 + 2 = 4.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, getMurderInfo());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(10, getExt());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        // The nested clues' size includes their own list entries.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(11, getClues());
      }
      // Unknown fields, including unrecognised action numbers, come last.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Decodes a buffer into a new SCSIAction, parsing nested messages with their own parsers.
     */
    public static Csi.SCSIAction parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same decode.
     */
    public static Csi.SCSIAction parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Fresh builder with no field set.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges the prototype in; a nested message set in both is combined rather than replaced.
     */
    public static Builder newBuilder(Csi.SCSIAction prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Csi.SCSIAction}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Csi.SCSIAction, Builder> implements
        Csi.SCSIActionOrBuilder {
      // Construct using Csi.SCSIAction.newBuilder()
      private Builder() {
        // The working instance starts from the shared default.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      public Builder setGameId(long value) {
        // Copy-on-write, then set bit 0x1.
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

      public boolean hasActionType() {
        return instance.hasActionType();
      }
      public Defined.CSIActionType getActionType() {
        return instance.getActionType();
      }
      public Builder setActionType(Defined.CSIActionType value) {
        // Copy-on-write, then the null-rejecting enum setter.
        copyOnWrite();
        instance.setActionType(value);
        return this;
      }

      public boolean hasCurrentNumber() {
        return instance.hasCurrentNumber();
      }
      public int getCurrentNumber() {
        return instance.getCurrentNumber();
      }
      public Builder setCurrentNumber(int value) {
        // Copy-on-write, then set bit 0x4.
        copyOnWrite();
        instance.setCurrentNumber(value);
        return this;
      }

      public boolean hasNight() {
        return instance.hasNight();
      }
      public boolean getNight() {
        return instance.getNight();
      }
      public Builder setNight(boolean value) {
        // Copy-on-write, then set bit 0x8.
        copyOnWrite();
        instance.setNight(value);
        return this;
      }

      public boolean hasEndTime() {
        return instance.hasEndTime();
      }
      public long getEndTime() {
        return instance.getEndTime();
      }
      public Builder setEndTime(long value) {
        // Copy-on-write, then set bit 0x10.
        copyOnWrite();
        instance.setEndTime(value);
        return this;
      }

      public boolean hasBoard() {
        return instance.hasBoard();
      }
      public java.lang.String getBoard() {
        return instance.getBoard();
      }
      public Builder setBoard(java.lang.String value) {
        // Copy-on-write, then the null-rejecting board setter.
        copyOnWrite();
        instance.setBoard(value);
        return this;
      }

      public boolean hasDayNum() {
        return instance.hasDayNum();
      }
      public int getDayNum() {
        return instance.getDayNum();
      }
      public Builder setDayNum(int value) {
        // Copy-on-write, then set bit 0x40.
        copyOnWrite();
        instance.setDayNum(value);
        return this;
      }

      public boolean hasSysMsg() {
        return instance.hasSysMsg();
      }
      public java.lang.String getSysMsg() {
        return instance.getSysMsg();
      }
      public Builder setSysMsg(java.lang.String value) {
        // Copy-on-write, then the null-rejecting system-message setter.
        copyOnWrite();
        instance.setSysMsg(value);
        return this;
      }

      public boolean hasMurderInfo() {
        return instance.hasMurderInfo();
      }
      public Csi.MurderInfo getMurderInfo() {
        return instance.getMurderInfo();
      }
      public Builder setMurderInfo(Csi.MurderInfo value) {
        // Copy-on-write, then store the given MurderInfo.
        copyOnWrite();
        instance.setMurderInfo(value);
        return this;
      }
      public Builder setMurderInfo(
          Csi.MurderInfo.Builder builderForValue) {
        // Copy-on-write, then build and store.
        copyOnWrite();
        instance.setMurderInfo(builderForValue);
        return this;
      }

      public boolean hasExt() {
        return instance.hasExt();
      }
      public java.lang.String getExt() {
        return instance.getExt();
      }
      public Builder setExt(java.lang.String value) {
        // Copy-on-write, then the null-rejecting ext setter.
        copyOnWrite();
        instance.setExt(value);
        return this;
      }

      public boolean hasClues() {
        return instance.hasClues();
      }
      public Csi.SViewClues getClues() {
        return instance.getClues();
      }
      public Builder setClues(Csi.SViewClues value) {
        // Copy-on-write, then store the given clues.
        copyOnWrite();
        instance.setClues(value);
        return this;
      }
      public Builder setClues(
          Csi.SViewClues.Builder builderForValue) {
        // Copy-on-write, then build and store.
        copyOnWrite();
        instance.setClues(builderForValue);
        return this;
      }

    }
    /**
     * Same dispatch scheme; it adds visitMessage for the two nested fields and a merge step when a
     * nested field is read twice.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Csi.SCSIAction();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Csi.SCSIAction other = (Csi.SCSIAction) arg1;
          // Scalars and strings are merged by their presence flags.
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          actionType_ = visitor.visitInt(
              hasActionType(), actionType_,
              other.hasActionType(), other.actionType_);
          currentNumber_ = visitor.visitInt(
              hasCurrentNumber(), currentNumber_,
              other.hasCurrentNumber(), other.currentNumber_);
          night_ = visitor.visitBoolean(
              hasNight(), night_,
              other.hasNight(), other.night_);
          endTime_ = visitor.visitLong(
              hasEndTime(), endTime_,
              other.hasEndTime(), other.endTime_);
          board_ = visitor.visitString(
              hasBoard(), board_,
              other.hasBoard(), other.board_);
          dayNum_ = visitor.visitInt(
              hasDayNum(), dayNum_,
              other.hasDayNum(), other.dayNum_);
          sysMsg_ = visitor.visitString(
              hasSysMsg(), sysMsg_,
              other.hasSysMsg(), other.sysMsg_);
          // For nested messages the visitor gets the two references; when merging and both are
          // present, other's MurderInfo is merged into this one's rather than replacing it.
          murderInfo_ = visitor.visitMessage(murderInfo_, other.murderInfo_);
          ext_ = visitor.visitString(
              hasExt(), ext_,
              other.hasExt(), other.ext_);
          // The nested clues are combined the same way.
          clues_ = visitor.visitMessage(clues_, other.clues_);
          // Bits are combined only for the merge visitor.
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
          // Reads tags until tag 0, matching the eleven field tags.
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
                case 8: {
                  bitField0_ |= 0x00000001;
                  // Tag 8: int64 game id.
                  gameId_ = input.readInt64();
                  break;
                }
                case 16: {
                  int rawValue = input.readEnum();
                  // Tag 16: raw action number checked with Defined.CSIActionType.forNumber.
                  Defined.CSIActionType value = Defined.CSIActionType.forNumber(rawValue);
                  if (value == null) {
                    // An unrecognised number is kept as an unknown field under field 2, and
                    // hasActionType() stays false.
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    actionType_ = rawValue;
                  }
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  // Tag 24: current number.
                  currentNumber_ = input.readInt32();
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  // Tag 32: night flag.
                  night_ = input.readBool();
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000010;
                  // Tag 40: int64 end time.
                  endTime_ = input.readInt64();
                  break;
                }
                case 50: {
                  // Tag 50: board string.
                  String s = input.readString();
                  bitField0_ |= 0x00000020;
                  board_ = s;
                  break;
                }
                case 56: {
                  bitField0_ |= 0x00000040;
                  // Tag 56: day number.
                  dayNum_ = input.readInt32();
                  break;
                }
                case 66: {
                  // Tag 66: system message.
                  String s = input.readString();
                  bitField0_ |= 0x00000080;
                  sysMsg_ = s;
                  break;
                }
                case 74: {
                  Csi.MurderInfo.Builder subBuilder = null;
                  // If a MurderInfo is already present, the new one is merged into it field by
                  // field instead of replacing it. Example: {number 3} followed by {redCardId 5}
                  // gives {number 3, redCardId 5}.
                  if (((bitField0_ & 0x00000100) == 0x00000100)) {
                    subBuilder = murderInfo_.toBuilder();
                  }
                  // Parses the length-delimited bytes with MurderInfo's parser.
                  murderInfo_ = input.readMessage(Csi.MurderInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(murderInfo_);
                    // buildPartial finishes the merged value without an initialisation check.
                    murderInfo_ = subBuilder.buildPartial();
                  }
                  // The bit is set in both the first-read and the merge path.
                  bitField0_ |= 0x00000100;
                  break;
                }
                case 82: {
                  // Tag 82: ext string.
                  String s = input.readString();
                  bitField0_ |= 0x00000200;
                  ext_ = s;
                  break;
                }
                case 90: {
                  Csi.SViewClues.Builder subBuilder = null;
                  // A second clues entry is merged into the first in the same way.
                  if (((bitField0_ & 0x00000400) == 0x00000400)) {
                    subBuilder = clues_.toBuilder();
                  }
                  // Parses with SViewClues' parser, which in turn parses its own Clue entries.
                  clues_ = input.readMessage(Csi.SViewClues.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(clues_);
                    // Keeps the merged result.
                    clues_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000400;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse errors are wrapped with the partial message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // Fallthrough target of the stream case.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, double-checked parser creation.
          if (PARSER == null) {    synchronized (Csi.SCSIAction.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SCSIAction>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Shared frozen default, returned by SRoomInfo.getCurrentAction() when no action is stored.
     */
    private static final Csi.SCSIAction DEFAULT_INSTANCE;
    static {
      // Frozen during class initialisation.
      DEFAULT_INSTANCE = new SCSIAction();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Csi.SCSIAction getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until first requested.
     */
    private static volatile com.google.protobuf.Parser<SCSIAction> PARSER;

    public static com.google.protobuf.Parser<SCSIAction> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view; both nested getters return a default instance, never null.
   */
  public interface SCSIActionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    boolean hasActionType();
    Defined.CSIActionType getActionType();

    boolean hasCurrentNumber();
    int getCurrentNumber();

    boolean hasNight();
    boolean getNight();

    boolean hasEndTime();
    long getEndTime();

    boolean hasBoard();
    java.lang.String getBoard();

    boolean hasDayNum();
    int getDayNum();

    boolean hasSysMsg();
    java.lang.String getSysMsg();

    boolean hasMurderInfo();
    Csi.MurderInfo getMurderInfo();

    boolean hasExt();
    java.lang.String getExt();

    boolean hasClues();
    Csi.SViewClues getClues();

  }
  /**
   * Carries four optional fields: game id, action type as a Defined.CSIActionType, a system
   * message string and a current number.
   */
  public  static final class SCSIActionEnd extends
      com.google.protobuf.GeneratedMessageLite<
          SCSIActionEnd, SCSIActionEnd.Builder> implements
      SCSIActionEndOrBuilder {
    private SCSIActionEnd() {
      // actionType_ starts at 0 and the message string as a non-null constant.
      actionType_ = 0;
      sysMsg_ = "";
    }
    /**
     * Presence bits: 0x1 gameId, 0x2 actionType, 0x4 sysMsg, 0x8 currentNumber.
     */
    private int bitField0_;
    public static final int GAME_ID_FIELD_NUMBER = 1;
    private long gameId_;
    public boolean hasGameId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getGameId() {
      return gameId_;
    }
    private void setGameId(long value) {
      bitField0_ |= 0x00000001;
      gameId_ = value;
    }

    /**
     * Field 2, enum, tag 16.
     */
    public static final int ACTION_TYPE_FIELD_NUMBER = 2;
    private int actionType_;
    public boolean hasActionType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Defined.CSIActionType getActionType() {
      // Falls back to CSI_NO_ACTION when the stored number has no constant.
      Defined.CSIActionType result = Defined.CSIActionType.forNumber(actionType_);
      return result == null ? Defined.CSIActionType.CSI_NO_ACTION : result;
    }
    private void setActionType(Defined.CSIActionType value) {
      // Rejects null, sets bit 0x2 and stores the number.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      actionType_ = value.getNumber();
    }

    /**
     * Field 3, string, tag 26.
     */
    public static final int SYS_MSG_FIELD_NUMBER = 3;
    private java.lang.String sysMsg_;
    public boolean hasSysMsg() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getSysMsg() {
      return sysMsg_;
    }
    private void setSysMsg(
        java.lang.String value) {
      // Rejects null before touching bit 0x4.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      sysMsg_ = value;
    }

    /**
     * Field 4, tag 32.
     */
    public static final int CURRENT_NUMBER_FIELD_NUMBER = 4;
    private int currentNumber_;
    public boolean hasCurrentNumber() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getCurrentNumber() {
      return currentNumber_;
    }
    private void setCurrentNumber(int value) {
      bitField0_ |= 0x00000008;
      currentNumber_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes the set fields in order 1 to 4, then the unknown fields.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, actionType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getSysMsg());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, currentNumber_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Memoised; -1 means not yet computed.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, actionType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getSysMsg());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, currentNumber_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Decodes a buffer into a new SCSIActionEnd.
     */
    public static Csi.SCSIActionEnd parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same decode.
     */
    public static Csi.SCSIActionEnd parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Fresh builder with no field set.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's set fields.
     */
    public static Builder newBuilder(Csi.SCSIActionEnd prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Csi.SCSIActionEnd}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Csi.SCSIActionEnd, Builder> implements
        Csi.SCSIActionEndOrBuilder {
      // Construct using Csi.SCSIActionEnd.newBuilder()
      private Builder() {
        // The working instance starts from the shared default.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      public Builder setGameId(long value) {
        // Copy-on-write, then set bit 0x1.
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

      public boolean hasActionType() {
        return instance.hasActionType();
      }
      public Defined.CSIActionType getActionType() {
        return instance.getActionType();
      }
      public Builder setActionType(Defined.CSIActionType value) {
        // Copy-on-write, then the null-rejecting enum setter.
        copyOnWrite();
        instance.setActionType(value);
        return this;
      }

      public boolean hasSysMsg() {
        return instance.hasSysMsg();
      }
      public java.lang.String getSysMsg() {
        return instance.getSysMsg();
      }
      public Builder setSysMsg(java.lang.String value) {
        // Copy-on-write, then the null-rejecting string setter.
        copyOnWrite();
        instance.setSysMsg(value);
        return this;
      }

      public boolean hasCurrentNumber() {
        return instance.hasCurrentNumber();
      }
      public int getCurrentNumber() {
        return instance.getCurrentNumber();
      }
      public Builder setCurrentNumber(int value) {
        // Copy-on-write, then set bit 0x8.
        copyOnWrite();
        instance.setCurrentNumber(value);
        return this;
      }

    }
    /**
     * Same dispatch scheme for four fields.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Csi.SCSIActionEnd();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Csi.SCSIActionEnd other = (Csi.SCSIActionEnd) arg1;
          // Each field is merged by its presence flag; the enum moves as its raw int.
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          actionType_ = visitor.visitInt(
              hasActionType(), actionType_,
              other.hasActionType(), other.actionType_);
          sysMsg_ = visitor.visitString(
              hasSysMsg(), sysMsg_,
              other.hasSysMsg(), other.sysMsg_);
          currentNumber_ = visitor.visitInt(
              hasCurrentNumber(), currentNumber_,
              other.hasCurrentNumber(), other.currentNumber_);
          // Bits are combined only for the merge visitor.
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
          // Reads tags until tag 0, matching 8, 16, 26 and 32.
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
                case 8: {
                  bitField0_ |= 0x00000001;
                  // Tag 8: int64 game id.
                  gameId_ = input.readInt64();
                  break;
                }
                case 16: {
                  int rawValue = input.readEnum();
                  // Tag 16: raw action number, range-checked before storing.
                  Defined.CSIActionType value = Defined.CSIActionType.forNumber(rawValue);
                  if (value == null) {
                    // An unrecognised number goes to the unknown fields under field 2.
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    actionType_ = rawValue;
                  }
                  break;
                }
                case 26: {
                  // Tag 26: system message, read before bit 0x4 is set.
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  sysMsg_ = s;
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  // Tag 32: current number.
                  currentNumber_ = input.readInt32();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse errors are wrapped with the partial message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // Fallthrough target of the stream case.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, double-checked parser creation.
          if (PARSER == null) {    synchronized (Csi.SCSIActionEnd.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SCSIActionEnd>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Shared frozen default.
     */
    private static final Csi.SCSIActionEnd DEFAULT_INSTANCE;
    static {
      // Frozen during class initialisation.
      DEFAULT_INSTANCE = new SCSIActionEnd();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Csi.SCSIActionEnd getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until first requested.
     */
    private static volatile com.google.protobuf.Parser<SCSIActionEnd> PARSER;

    public static com.google.protobuf.Parser<SCSIActionEnd> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view for the four values.
   */
  public interface SCSIActionEndOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    boolean hasActionType();
    Defined.CSIActionType getActionType();

    boolean hasSysMsg();
    java.lang.String getSysMsg();

    boolean hasCurrentNumber();
    int getCurrentNumber();

  }
  /**
   * Carries a single optional int64 game id under field 1; its layout matches CCSIActionEnd and
   * CViewClues.
   */
  public  static final class SGameEnd extends
      com.google.protobuf.GeneratedMessageLite<
          SGameEnd, SGameEnd.Builder> implements
      SGameEndOrBuilder {
    /**
     * No field set initially.
     */
    private SGameEnd() {
    }
    /**
     * Only bit 0x1, for gameId.
     */
    private int bitField0_;
    public static final int GAME_ID_FIELD_NUMBER = 1;
    private long gameId_;
    public boolean hasGameId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getGameId() {
      return gameId_;
    }
    /**
     * Private; sets bit 0x1 and the id.
     */
    private void setGameId(long value) {
      bitField0_ |= 0x00000001;
      gameId_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Tag 8 and the varint id, only when set.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, gameId_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Memoised; -1 means not yet computed.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, gameId_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Decodes a buffer into a new SGameEnd.
     */
    public static Csi.SGameEnd parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same decode.
     */
    public static Csi.SGameEnd parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Fresh builder with no id.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's id when set.
     */
    public static Builder newBuilder(Csi.SGameEnd prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Csi.SGameEnd}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Csi.SGameEnd, Builder> implements
        Csi.SGameEndOrBuilder {
      // Construct using Csi.SGameEnd.newBuilder()
      private Builder() {
        // The working instance starts from the shared default.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      public Builder setGameId(long value) {
        // Copy-on-write, then set the id.
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

    }
    /**
     * Same dispatch scheme for one int64 field.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Csi.SGameEnd();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Csi.SGameEnd other = (Csi.SGameEnd) arg1;
          // In a merge, other's id replaces this one only when other has it.
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          // Bits are combined only for the merge visitor.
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
          // Reads tags until tag 0; tag 8 is the game id.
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
                case 8: {
                  // Field 1 as a varint; the last occurrence wins.
                  bitField0_ |= 0x00000001;
                  gameId_ = input.readInt64();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse errors are wrapped with the partial message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // Fallthrough target of the stream case.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, double-checked parser creation.
          if (PARSER == null) {    synchronized (Csi.SGameEnd.class) {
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
     * Shared frozen default.
     */
    private static final Csi.SGameEnd DEFAULT_INSTANCE;
    static {
      // Frozen during class initialisation.
      DEFAULT_INSTANCE = new SGameEnd();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Csi.SGameEnd getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until first requested.
     */
    private static volatile com.google.protobuf.Parser<SGameEnd> PARSER;

    public static com.google.protobuf.Parser<SGameEnd> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view for the game id.
   */
  public interface SGameEndOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

  }
  /**
   * Carries a game id, an int game result, a repeated list of Player messages and one nested
   * MurderInfo.
   */
  public  static final class SGameReview extends
      com.google.protobuf.GeneratedMessageLite<
          SGameReview, SGameReview.Builder> implements
      SGameReviewOrBuilder {
    private SGameReview() {
      // The player list starts as a frozen empty list and is copied on first write.
      players_ = emptyProtobufList();
    }
    /**
     * Presence bits: 0x1 gameId, 0x2 gameResult, 0x4 murderInfo; the player list has no bit.
     */
    private int bitField0_;
    public static final int GAME_ID_FIELD_NUMBER = 1;
    private long gameId_;
    public boolean hasGameId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getGameId() {
      return gameId_;
    }
    private void setGameId(long value) {
      bitField0_ |= 0x00000001;
      gameId_ = value;
    }

    /**
     * Field 2, tag 16.
     */
    public static final int GAME_RESULT_FIELD_NUMBER = 2;
    private int gameResult_;
    public boolean hasGameResult() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getGameResult() {
      return gameResult_;
    }
    private void setGameResult(int value) {
      bitField0_ |= 0x00000002;
      gameResult_ = value;
    }

    /**
     * Field 3, tag 26; each player is one length-delimited entry.
     */
    public static final int PLAYERS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<Csi.Player> players_;
    public java.util.List<Csi.Player> getPlayersList() {
      // Backing list, frozen on a built message.
      return players_;
    }
    public int getPlayersCount() {
      return players_.size();
    }
    public Csi.Player getPlayers(int index) {
      // Plain indexed read; an index outside 0..count-1 throws.
      return players_.get(index);
    }
    private void ensurePlayersIsMutable() {
      // Copies the list only when it is frozen.
      if (!players_.isModifiable()) {
        players_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(players_);
       }
    }

    private void setPlayers(
        int index, Csi.Player value) {
      // Rejects null, then replaces the entry at an existing index.
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePlayersIsMutable();
      players_.set(index, value);
    }
    private void addPlayers(Csi.Player value) {
      // Rejects null, then appends.
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePlayersIsMutable();
      players_.add(value);
    }
    private void addPlayers(
        Csi.Player.Builder builderForValue) {
      // Builds now and appends the result.
      ensurePlayersIsMutable();
      players_.add(builderForValue.build());
    }
    private void addAllPlayers(
        java.lang.Iterable<? extends Csi.Player> values) {
      // Appends all values in iteration order.
      ensurePlayersIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, players_);
    }

    /**
     * Field 4, nested message, tag 34.
     */
    public static final int MURDER_INFO_FIELD_NUMBER = 4;
    /**
     * Null until set; getMurderInfo() substitutes the default instance.
     */
    private Csi.MurderInfo murderInfo_;
    public boolean hasMurderInfo() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public Csi.MurderInfo getMurderInfo() {
      return murderInfo_ == null ? Csi.MurderInfo.getDefaultInstance() : murderInfo_;
    }
    private void setMurderInfo(Csi.MurderInfo value) {
      // Rejects null, then stores the reference and sets bit 0x4.
      if (value == null) {
        throw new NullPointerException();
      }
      murderInfo_ = value;
      bitField0_ |= 0x00000004;
      }
    private void setMurderInfo(
        Csi.MurderInfo.Builder builderForValue) {
      // Builds now and stores the result.
      murderInfo_ = builderForValue.build();
      bitField0_ |= 0x00000004;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Game id, result, each player in list order, then the MurderInfo, then the unknown fields.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, gameResult_);
      }
      for (int i = 0; i < players_.size(); i++) {
        // Each Player becomes one tag-26 entry holding its full encoding.
        output.writeMessage(3, players_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(4, getMurderInfo());
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Memoised; -1 means not yet computed.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, gameResult_);
      }
      for (int i = 0; i < players_.size(); i++) {
        // Each player adds tag, length prefix and its own memoised size.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, players_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getMurderInfo());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Decodes a buffer into a new SGameReview.
     */
    public static Csi.SGameReview parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same decode.
     */
    public static Csi.SGameReview parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Fresh builder with an empty player list.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges the prototype: players appended, scalars copied when set, MurderInfo merged.
     */
    public static Builder newBuilder(Csi.SGameReview prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Csi.SGameReview}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Csi.SGameReview, Builder> implements
        Csi.SGameReviewOrBuilder {
      // Construct using Csi.SGameReview.newBuilder()
      private Builder() {
        // The working instance starts from the shared default.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      public Builder setGameId(long value) {
        // Copy-on-write, then set bit 0x1.
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

      public boolean hasGameResult() {
        return instance.hasGameResult();
      }
      public int getGameResult() {
        return instance.getGameResult();
      }
      public Builder setGameResult(int value) {
        // Copy-on-write, then set bit 0x2.
        copyOnWrite();
        instance.setGameResult(value);
        return this;
      }

      public java.util.List<Csi.Player> getPlayersList() {
        // Unmodifiable wrapper, so changes must go through the builder.
        return java.util.Collections.unmodifiableList(
            instance.getPlayersList());
      }
      public int getPlayersCount() {
        return instance.getPlayersCount();
      }
      public Csi.Player getPlayers(int index) {
        return instance.getPlayers(index);
      }
      public Builder setPlayers(
          int index, Csi.Player value) {
        // Copy-on-write, then replacement at an existing index.
        copyOnWrite();
        instance.setPlayers(index, value);
        return this;
      }
      public Builder addPlayers(Csi.Player value) {
        // Copy-on-write, then append.
        copyOnWrite();
        instance.addPlayers(value);
        return this;
      }
      public Builder addPlayers(
          Csi.Player.Builder builderForValue) {
        // Copy-on-write, then append the built player.
        copyOnWrite();
        instance.addPlayers(builderForValue);
        return this;
      }
      public Builder addAllPlayers(
          java.lang.Iterable<? extends Csi.Player> values) {
        // Copy-on-write, then append all.
        copyOnWrite();
        instance.addAllPlayers(values);
        return this;
      }

      public boolean hasMurderInfo() {
        return instance.hasMurderInfo();
      }
      public Csi.MurderInfo getMurderInfo() {
        return instance.getMurderInfo();
      }
      public Builder setMurderInfo(Csi.MurderInfo value) {
        // Copy-on-write, then store the given MurderInfo.
        copyOnWrite();
        instance.setMurderInfo(value);
        return this;
      }
      public Builder setMurderInfo(
          Csi.MurderInfo.Builder builderForValue) {
        // Copy-on-write, then build and store.
        copyOnWrite();
        instance.setMurderInfo(builderForValue);
        return this;
      }

    }
    /**
     * Same dispatch scheme, with a list to freeze and a nested message to merge.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Csi.SGameReview();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the player list.
          players_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Csi.SGameReview other = (Csi.SGameReview) arg1;
          // Scalars merge by presence flag.
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          gameResult_ = visitor.visitInt(
              hasGameResult(), gameResult_,
              other.hasGameResult(), other.gameResult_);
          // In a merge, other's players end up after this one's.
          players_= visitor.visitList(players_, other.players_);
          // A MurderInfo present in both is merged rather than replaced.
          murderInfo_ = visitor.visitMessage(murderInfo_, other.murderInfo_);
          // Bits are combined only for the merge visitor.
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
          // Reads tags until tag 0, matching 8, 16, 26 and 34.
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
                case 8: {
                  bitField0_ |= 0x00000001;
                  // Tag 8: int64 game id.
                  gameId_ = input.readInt64();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  // Tag 16: game result.
                  gameResult_ = input.readInt32();
                  break;
                }
                case 26: {
                  // Tag 26: one player, copied into a modifiable list on first add.
                  if (!players_.isModifiable()) {
                    players_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(players_);
                  }
                  // Parsed with Player.parser(), which handles that player's own lists.
                  players_.add(
                      input.readMessage(Csi.Player.parser(), extensionRegistry));
                  break;
                }
                case 34: {
                  Csi.MurderInfo.Builder subBuilder = null;
                  // A second MurderInfo entry is merged into the first rather than replacing it.
                  if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    subBuilder = murderInfo_.toBuilder();
                  }
                  murderInfo_ = input.readMessage(Csi.MurderInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(murderInfo_);
                    // Keeps the merged result.
                    murderInfo_ = subBuilder.buildPartial();
                  }
                  // The bit is set in both paths.
                  bitField0_ |= 0x00000004;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse errors are wrapped with the partial message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // Fallthrough target of the stream case.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, double-checked parser creation.
          if (PARSER == null) {    synchronized (Csi.SGameReview.class) {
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
     * Shared frozen default.
     */
    private static final Csi.SGameReview DEFAULT_INSTANCE;
    static {
      // MAKE_IMMUTABLE freezes the default's player list here.
      DEFAULT_INSTANCE = new SGameReview();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Csi.SGameReview getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until first requested.
     */
    private static volatile com.google.protobuf.Parser<SGameReview> PARSER;

    public static com.google.protobuf.Parser<SGameReview> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view; the list has no has-method.
   */
  public interface SGameReviewOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    boolean hasGameResult();
    int getGameResult();

    java.util.List<Csi.Player> 
        getPlayersList();
    Csi.Player getPlayers(int index);
    int getPlayersCount();

    boolean hasMurderInfo();
    Csi.MurderInfo getMurderInfo();

  }
  /**
   * Carries a room number, a game id, a repeated Player list, a role as a CSIActor (yourActor), an
   * int64 start time and a murder number.
   */
  public  static final class SGameStart extends
      com.google.protobuf.GeneratedMessageLite<
          SGameStart, SGameStart.Builder> implements
      SGameStartOrBuilder {
    private SGameStart() {
      roomNo_ = "";
      players_ = emptyProtobufList();
      // yourActor_ = 0 reads as WITNESS until set.
      yourActor_ = 0;
    }
    /**
     * Presence bits: 0x1 roomNo, 0x2 gameId, 0x4 yourActor, 0x8 startTime, 0x10 murderNumber; the
     * player list has no bit.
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
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    /**
     * Field 2, tag 16.
     */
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

    /**
     * Field 3, tag 26.
     */
    public static final int PLAYERS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<Csi.Player> players_;
    public java.util.List<Csi.Player> getPlayersList() {
      // Backing list, frozen on a built message.
      return players_;
    }
    public int getPlayersCount() {
      return players_.size();
    }
    public Csi.Player getPlayers(int index) {
      // Plain indexed read.
      return players_.get(index);
    }
    private void ensurePlayersIsMutable() {
      // Copies the list only when it is frozen.
      if (!players_.isModifiable()) {
        players_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(players_);
       }
    }

    private void setPlayers(
        int index, Csi.Player value) {
      // Rejects null, then replaces the entry at an existing index.
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePlayersIsMutable();
      players_.set(index, value);
    }
    private void addPlayers(Csi.Player value) {
      // Rejects null, then appends.
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePlayersIsMutable();
      players_.add(value);
    }
    private void addPlayers(
        Csi.Player.Builder builderForValue) {
      // Builds now and appends.
      ensurePlayersIsMutable();
      players_.add(builderForValue.build());
    }
    private void addAllPlayers(
        java.lang.Iterable<? extends Csi.Player> values) {
      // Appends all values in order.
      ensurePlayersIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, players_);
    }

    /**
     * Field 4, enum, tag 32.
     */
    public static final int YOUR_ACTOR_FIELD_NUMBER = 4;
    private int yourActor_;
    public boolean hasYourActor() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public Csi.CSIActor getYourActor() {
      // Falls back to WITNESS when the stored number has no constant.
      Csi.CSIActor result = Csi.CSIActor.forNumber(yourActor_);
      return result == null ? Csi.CSIActor.WITNESS : result;
    }
    private void setYourActor(Csi.CSIActor value) {
      // Rejects null, sets bit 0x4 and stores the number.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      yourActor_ = value.getNumber();
    }

    /**
     * Field 5, int64, tag 40.
     */
    public static final int START_TIME_FIELD_NUMBER = 5;
    private long startTime_;
    public boolean hasStartTime() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public long getStartTime() {
      return startTime_;
    }
    private void setStartTime(long value) {
      bitField0_ |= 0x00000008;
      startTime_ = value;
    }

    /**
     * Field 6, tag 48.
     */
    public static final int MURDER_NUMBER_FIELD_NUMBER = 6;
    private int murderNumber_;
    public boolean hasMurderNumber() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getMurderNumber() {
      return murderNumber_;
    }
    private void setMurderNumber(int value) {
      bitField0_ |= 0x00000010;
      murderNumber_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes the fields in order 1 to 6, players entry by entry.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, gameId_);
      }
      for (int i = 0; i < players_.size(); i++) {
        output.writeMessage(3, players_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeEnum(4, yourActor_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(5, startTime_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(6, murderNumber_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Memoised; -1 means not yet computed.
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
      for (int i = 0; i < players_.size(); i++) {
        // Each player adds tag, length and its own size.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, players_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(4, yourActor_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(5, startTime_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, murderNumber_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Decodes a buffer into a new SGameStart.
     */
    public static Csi.SGameStart parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same decode.
     */
    public static Csi.SGameStart parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Fresh builder with no field set and an empty list.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges the prototype: scalars copied when set, players appended.
     */
    public static Builder newBuilder(Csi.SGameStart prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Csi.SGameStart}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Csi.SGameStart, Builder> implements
        Csi.SGameStartOrBuilder {
      // Construct using Csi.SGameStart.newBuilder()
      private Builder() {
        // The working instance starts from the shared default.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
      public Builder setRoomNo(java.lang.String value) {
        // Copy-on-write, then the null-rejecting room setter.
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
        // Copy-on-write, then set bit 0x2.
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

      public java.util.List<Csi.Player> getPlayersList() {
        // Unmodifiable wrapper over the player list.
        return java.util.Collections.unmodifiableList(
            instance.getPlayersList());
      }
      public int getPlayersCount() {
        return instance.getPlayersCount();
      }
      public Csi.Player getPlayers(int index) {
        return instance.getPlayers(index);
      }
      public Builder setPlayers(
          int index, Csi.Player value) {
        // Copy-on-write, then replacement.
        copyOnWrite();
        instance.setPlayers(index, value);
        return this;
      }
      public Builder addPlayers(Csi.Player value) {
        // Copy-on-write, then append.
        copyOnWrite();
        instance.addPlayers(value);
        return this;
      }
      public Builder addPlayers(
          Csi.Player.Builder builderForValue) {
        // Copy-on-write, then append the built player.
        copyOnWrite();
        instance.addPlayers(builderForValue);
        return this;
      }
      public Builder addAllPlayers(
          java.lang.Iterable<? extends Csi.Player> values) {
        // Copy-on-write, then append all.
        copyOnWrite();
        instance.addAllPlayers(values);
        return this;
      }

      public boolean hasYourActor() {
        return instance.hasYourActor();
      }
      public Csi.CSIActor getYourActor() {
        return instance.getYourActor();
      }
      public Builder setYourActor(Csi.CSIActor value) {
        // Copy-on-write, then the null-rejecting role setter.
        copyOnWrite();
        instance.setYourActor(value);
        return this;
      }

      public boolean hasStartTime() {
        return instance.hasStartTime();
      }
      public long getStartTime() {
        return instance.getStartTime();
      }
      public Builder setStartTime(long value) {
        // Copy-on-write, then set bit 0x8.
        copyOnWrite();
        instance.setStartTime(value);
        return this;
      }

      public boolean hasMurderNumber() {
        return instance.hasMurderNumber();
      }
      public int getMurderNumber() {
        return instance.getMurderNumber();
      }
      public Builder setMurderNumber(int value) {
        // Copy-on-write, then set bit 0x10.
        copyOnWrite();
        instance.setMurderNumber(value);
        return this;
      }

    }
    /**
     * Same dispatch scheme, with one list and one range-checked enum.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Csi.SGameStart();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the player list.
          players_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Csi.SGameStart other = (Csi.SGameStart) arg1;
          // Scalars merge by flag; the role moves as its raw int.
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          // In a merge, other's players end up after this one's.
          players_= visitor.visitList(players_, other.players_);
          yourActor_ = visitor.visitInt(
              hasYourActor(), yourActor_,
              other.hasYourActor(), other.yourActor_);
          startTime_ = visitor.visitLong(
              hasStartTime(), startTime_,
              other.hasStartTime(), other.startTime_);
          murderNumber_ = visitor.visitInt(
              hasMurderNumber(), murderNumber_,
              other.hasMurderNumber(), other.murderNumber_);
          // Bits are combined only for the merge visitor.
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
          // Reads tags until tag 0, matching 10, 16, 26, 32, 40 and 48.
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
                case 10: {
                  // Tag 10: room number.
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                case 16: {
                  // Tag 16: game id.
                  bitField0_ |= 0x00000002;
                  gameId_ = input.readInt64();
                  break;
                }
                case 26: {
                  // Tag 26: one player appended.
                  if (!players_.isModifiable()) {
                    players_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(players_);
                  }
                  players_.add(
                      input.readMessage(Csi.Player.parser(), extensionRegistry));
                  break;
                }
                case 32: {
                  // Tag 32: raw role number, range-checked before it is stored.
                  int rawValue = input.readEnum();
                  Csi.CSIActor value = Csi.CSIActor.forNumber(rawValue);
                  if (value == null) {
                    // A number outside 0..4 is kept as an unknown field under field 4.
                    super.mergeVarintField(4, rawValue);
                  } else {
                    bitField0_ |= 0x00000004;
                    yourActor_ = rawValue;
                  }
                  break;
                }
                case 40: {
                  // Tag 40: start time.
                  bitField0_ |= 0x00000008;
                  startTime_ = input.readInt64();
                  break;
                }
                case 48: {
                  // Tag 48: murder number.
                  bitField0_ |= 0x00000010;
                  murderNumber_ = input.readInt32();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse errors are wrapped with the partial message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // Fallthrough target of the stream case.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, double-checked parser creation.
          if (PARSER == null) {    synchronized (Csi.SGameStart.class) {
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
     * Shared frozen default.
     */
    private static final Csi.SGameStart DEFAULT_INSTANCE;
    static {
      // MAKE_IMMUTABLE freezes the default's list here.
      DEFAULT_INSTANCE = new SGameStart();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Csi.SGameStart getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until first requested.
     */
    private static volatile com.google.protobuf.Parser<SGameStart> PARSER;

    public static com.google.protobuf.Parser<SGameStart> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view for the start data.
   */
  public interface SGameStartOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasGameId();
    long getGameId();

    java.util.List<Csi.Player> 
        getPlayersList();
    Csi.Player getPlayers(int index);
    int getPlayersCount();

    boolean hasYourActor();
    Csi.CSIActor getYourActor();

    boolean hasStartTime();
    long getStartTime();

    boolean hasMurderNumber();
    int getMurderNumber();

  }
  /**
   * Carries a game id, a repeated list of system message strings, a user number and an int64
   * increment.
   */
  public  static final class SIncrSpeakTime extends
      com.google.protobuf.GeneratedMessageLite<
          SIncrSpeakTime, SIncrSpeakTime.Builder> implements
      SIncrSpeakTimeOrBuilder {
    private SIncrSpeakTime() {
      // The message list starts frozen and is copied on first write.
      sysMsg_ = emptyProtobufList();
    }
    /**
     * Presence bits: 0x1 gameId, 0x2 userNum, 0x4 incrSec; the string list has no bit.
     */
    private int bitField0_;
    public static final int GAME_ID_FIELD_NUMBER = 1;
    private long gameId_;
    public boolean hasGameId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getGameId() {
      return gameId_;
    }
    private void setGameId(long value) {
      bitField0_ |= 0x00000001;
      gameId_ = value;
    }

    /**
     * Field 2, repeated string, tag 18.
     */
    public static final int SYS_MSG_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> sysMsg_;
    public java.util.List<java.lang.String> getSysMsgList() {
      // Backing list, frozen on a built message.
      return sysMsg_;
    }
    public int getSysMsgCount() {
      return sysMsg_.size();
    }
    public java.lang.String getSysMsg(int index) {
      // Plain indexed read.
      return sysMsg_.get(index);
    }
    private void ensureSysMsgIsMutable() {
      // Copies the list only when it is frozen.
      if (!sysMsg_.isModifiable()) {
        sysMsg_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(sysMsg_);
       }
    }

    private void setSysMsg(
        int index, java.lang.String value) {
      // Rejects null, then replaces the entry at an existing index.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSysMsgIsMutable();
      sysMsg_.set(index, value);
    }
    private void addSysMsg(java.lang.String value) {
      // Rejects null, then appends.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSysMsgIsMutable();
      sysMsg_.add(value);
    }
    private void addAllSysMsg(
        java.lang.Iterable<? extends java.lang.String> values) {
      // Appends all values in order.
      ensureSysMsgIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, sysMsg_);
    }

    /**
     * Field 3, tag 24.
     */
    public static final int USER_NUM_FIELD_NUMBER = 3;
    private int userNum_;
    public boolean hasUserNum() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getUserNum() {
      return userNum_;
    }
    private void setUserNum(int value) {
      bitField0_ |= 0x00000002;
      userNum_ = value;
    }

    /**
     * Field 4, int64, tag 32.
     */
    public static final int INCR_SEC_FIELD_NUMBER = 4;
    private long incrSec_;
    public boolean hasIncrSec() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getIncrSec() {
      return incrSec_;
    }
    private void setIncrSec(long value) {
      bitField0_ |= 0x00000004;
      incrSec_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Game id, each message string as its own tag-18 entry, then user number and increment.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, gameId_);
      }
      for (int i = 0; i < sysMsg_.size(); i++) {
        output.writeString(2, sysMsg_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(3, userNum_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(4, incrSec_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Memoised; -1 means not yet computed.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, gameId_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < sysMsg_.size(); i++) {
          // computeStringSizeNoTag counts a length prefix plus the UTF-8 bytes for each string.
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(sysMsg_.get(i));
        }
        size += dataSize;
        // One tag byte per string, since tag 18 is below 128. Example: ["ab", "xyz"] gives (1 + 2)
        // + (1 + 3) = 7, plus 2 tag bytes = 9.
        size += 1 * sysMsg_.size();
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, userNum_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, incrSec_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Decodes a buffer into a new SIncrSpeakTime.
     */
    public static Csi.SIncrSpeakTime parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same decode.
     */
    public static Csi.SIncrSpeakTime parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Fresh builder with no field set.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges the prototype: strings appended, scalars copied when set.
     */
    public static Builder newBuilder(Csi.SIncrSpeakTime prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Csi.SIncrSpeakTime}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Csi.SIncrSpeakTime, Builder> implements
        Csi.SIncrSpeakTimeOrBuilder {
      // Construct using Csi.SIncrSpeakTime.newBuilder()
      private Builder() {
        // The working instance starts from the shared default.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      public Builder setGameId(long value) {
        // Copy-on-write, then set bit 0x1.
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

      public java.util.List<java.lang.String> getSysMsgList() {
        // Unmodifiable wrapper over the strings.
        return java.util.Collections.unmodifiableList(
            instance.getSysMsgList());
      }
      public int getSysMsgCount() {
        return instance.getSysMsgCount();
      }
      public java.lang.String getSysMsg(int index) {
        return instance.getSysMsg(index);
      }
      public Builder setSysMsg(
          int index, java.lang.String value) {
        // Copy-on-write, then replacement; null is rejected.
        copyOnWrite();
        instance.setSysMsg(index, value);
        return this;
      }
      public Builder addSysMsg(java.lang.String value) {
        // Copy-on-write, then append; null is rejected.
        copyOnWrite();
        instance.addSysMsg(value);
        return this;
      }
      public Builder addAllSysMsg(
          java.lang.Iterable<? extends java.lang.String> values) {
        // Copy-on-write, then append all.
        copyOnWrite();
        instance.addAllSysMsg(values);
        return this;
      }

      public boolean hasUserNum() {
        return instance.hasUserNum();
      }
      public int getUserNum() {
        return instance.getUserNum();
      }
      public Builder setUserNum(int value) {
        // Copy-on-write, then set bit 0x2.
        copyOnWrite();
        instance.setUserNum(value);
        return this;
      }

      public boolean hasIncrSec() {
        return instance.hasIncrSec();
      }
      public long getIncrSec() {
        return instance.getIncrSec();
      }
      public Builder setIncrSec(long value) {
        // Copy-on-write, then set bit 0x4.
        copyOnWrite();
        instance.setIncrSec(value);
        return this;
      }

    }
    /**
     * Same dispatch scheme, with a string list to freeze and merge.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Csi.SIncrSpeakTime();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the message list.
          sysMsg_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Csi.SIncrSpeakTime other = (Csi.SIncrSpeakTime) arg1;
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          // In a merge, other's strings end up after this one's.
          sysMsg_= visitor.visitList(sysMsg_, other.sysMsg_);
          userNum_ = visitor.visitInt(
              hasUserNum(), userNum_,
              other.hasUserNum(), other.userNum_);
          incrSec_ = visitor.visitLong(
              hasIncrSec(), incrSec_,
              other.hasIncrSec(), other.incrSec_);
          // Bits are combined only for the merge visitor.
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
          // Reads tags until tag 0, matching 8, 18, 24 and 32.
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
                case 8: {
                  bitField0_ |= 0x00000001;
                  // Tag 8: int64 game id.
                  gameId_ = input.readInt64();
                  break;
                }
                case 18: {
                  // Tag 18: each occurrence appends one string. The string is read before the list
                  // is made modifiable, so a failed read leaves the list as it was.
                  String s = input.readString();
                  if (!sysMsg_.isModifiable()) {
                    sysMsg_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(sysMsg_);
                  }
                  sysMsg_.add(s);
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000002;
                  // Tag 24: user number.
                  userNum_ = input.readInt32();
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000004;
                  // Tag 32: int64 increment.
                  incrSec_ = input.readInt64();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse errors are wrapped with the partial message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // Fallthrough target of the stream case.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, double-checked parser creation.
          if (PARSER == null) {    synchronized (Csi.SIncrSpeakTime.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SIncrSpeakTime>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Shared frozen default.
     */
    private static final Csi.SIncrSpeakTime DEFAULT_INSTANCE;
    static {
      // MAKE_IMMUTABLE freezes the default's list here.
      DEFAULT_INSTANCE = new SIncrSpeakTime();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Csi.SIncrSpeakTime getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until first requested.
     */
    private static volatile com.google.protobuf.Parser<SIncrSpeakTime> PARSER;

    public static com.google.protobuf.Parser<SIncrSpeakTime> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view; the strings come with list, count and indexed access.
   */
  public interface SIncrSpeakTimeOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    java.util.List<java.lang.String>
        getSysMsgList();
    int getSysMsgCount();
    java.lang.String getSysMsg(int index);

    boolean hasUserNum();
    int getUserNum();

    boolean hasIncrSec();
    long getIncrSec();

  }
  /**
   * Carries a room number, a player number and an int64 kick time.
   */
  public  static final class SKickPlayer extends
      com.google.protobuf.GeneratedMessageLite<
          SKickPlayer, SKickPlayer.Builder> implements
      SKickPlayerOrBuilder {
    private SKickPlayer() {
      // The room number starts as a non-null constant.
      roomNo_ = "";
    }
    /**
     * Presence bits: 0x1 roomNo, 0x2 number, 0x4 kickTime.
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
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    /**
     * Field 2, tag 16.
     */
    public static final int NUMBER_FIELD_NUMBER = 2;
    private int number_;
    public boolean hasNumber() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getNumber() {
      return number_;
    }
    private void setNumber(int value) {
      bitField0_ |= 0x00000002;
      number_ = value;
    }

    /**
     * Field 3, int64, tag 24.
     */
    public static final int KICK_TIME_FIELD_NUMBER = 3;
    private long kickTime_;
    public boolean hasKickTime() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getKickTime() {
      return kickTime_;
    }
    private void setKickTime(long value) {
      bitField0_ |= 0x00000004;
      kickTime_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes the set fields in order, then the unknown fields.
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

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Memoised; -1 means not yet computed.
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
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Decodes a buffer into a new SKickPlayer.
     */
    public static Csi.SKickPlayer parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same decode.
     */
    public static Csi.SKickPlayer parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Fresh builder with no field set.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's set fields.
     */
    public static Builder newBuilder(Csi.SKickPlayer prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Csi.SKickPlayer}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Csi.SKickPlayer, Builder> implements
        Csi.SKickPlayerOrBuilder {
      // Construct using Csi.SKickPlayer.newBuilder()
      private Builder() {
        // The working instance starts from the shared default.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
      public Builder setRoomNo(java.lang.String value) {
        // Copy-on-write, then the null-rejecting setter.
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
      public Builder setNumber(int value) {
        // Copy-on-write, then set bit 0x2.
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
      public Builder setKickTime(long value) {
        // Copy-on-write, then set bit 0x4.
        copyOnWrite();
        instance.setKickTime(value);
        return this;
      }

    }
    /**
     * Same dispatch scheme for three fields.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Csi.SKickPlayer();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Csi.SKickPlayer other = (Csi.SKickPlayer) arg1;
          // Each field is merged by its presence flag.
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          number_ = visitor.visitInt(
              hasNumber(), number_,
              other.hasNumber(), other.number_);
          kickTime_ = visitor.visitLong(
              hasKickTime(), kickTime_,
              other.hasKickTime(), other.kickTime_);
          // Bits are combined only for the merge visitor.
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
          // Reads tags until tag 0, matching 10, 16 and 24.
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
                case 10: {
                  // Tag 10: room number.
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                case 16: {
                  // Tag 16: player number.
                  bitField0_ |= 0x00000002;
                  number_ = input.readInt32();
                  break;
                }
                case 24: {
                  // Tag 24: int64 kick time.
                  bitField0_ |= 0x00000004;
                  kickTime_ = input.readInt64();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse errors are wrapped with the partial message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // Fallthrough target of the stream case.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, double-checked parser creation.
          if (PARSER == null) {    synchronized (Csi.SKickPlayer.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SKickPlayer>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Shared frozen default.
     */
    private static final Csi.SKickPlayer DEFAULT_INSTANCE;
    static {
      // Frozen during class initialisation.
      DEFAULT_INSTANCE = new SKickPlayer();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Csi.SKickPlayer getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until first requested.
     */
    private static volatile com.google.protobuf.Parser<SKickPlayer> PARSER;

    public static com.google.protobuf.Parser<SKickPlayer> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view for the three values.
   */
  public interface SKickPlayerOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasNumber();
    int getNumber();

    boolean hasKickTime();
    long getKickTime();

  }
  /**
   * Carries a room number, a player number, a user id and an online flag.
   */
  public  static final class SOnline extends
      com.google.protobuf.GeneratedMessageLite<
          SOnline, SOnline.Builder> implements
      SOnlineOrBuilder {
    private SOnline() {
      // Both strings start as non-null constants.
      roomNo_ = "";
      userId_ = "";
    }
    /**
     * Presence bits: 0x1 roomNo, 0x2 number, 0x4 userId, 0x8 online.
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
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    /**
     * Field 2, tag 16.
     */
    public static final int NUMBER_FIELD_NUMBER = 2;
    private int number_;
    public boolean hasNumber() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getNumber() {
      return number_;
    }
    private void setNumber(int value) {
      bitField0_ |= 0x00000002;
      number_ = value;
    }

    /**
     * Field 3, string, tag 26.
     */
    public static final int USER_ID_FIELD_NUMBER = 3;
    private java.lang.String userId_;
    public boolean hasUserId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getUserId() {
      return userId_;
    }
    private void setUserId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      userId_ = value;
    }

    /**
     * Field 4, bool, tag 32.
     */
    public static final int ONLINE_FIELD_NUMBER = 4;
    private boolean online_;
    public boolean hasOnline() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public boolean getOnline() {
      // false both when sent as false and when absent; hasOnline() tells them apart.
      return online_;
    }
    private void setOnline(boolean value) {
      bitField0_ |= 0x00000008;
      online_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes the set fields in order 1 to 4, then the unknown fields.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, number_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getUserId());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBool(4, online_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Memoised; -1 means not yet computed.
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
          .computeStringSize(3, getUserId());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(4, online_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Decodes a buffer into a new SOnline.
     */
    public static Csi.SOnline parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same decode.
     */
    public static Csi.SOnline parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Fresh builder with no field set.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's set fields.
     */
    public static Builder newBuilder(Csi.SOnline prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Csi.SOnline}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Csi.SOnline, Builder> implements
        Csi.SOnlineOrBuilder {
      // Construct using Csi.SOnline.newBuilder()
      private Builder() {
        // The working instance starts from the shared default.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
      public Builder setRoomNo(java.lang.String value) {
        // Copy-on-write, then the null-rejecting room setter.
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
      public Builder setNumber(int value) {
        // Copy-on-write, then set bit 0x2.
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
        // Copy-on-write, then the null-rejecting user setter.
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
        // Copy-on-write, then set bit 0x8.
        copyOnWrite();
        instance.setOnline(value);
        return this;
      }

    }
    /**
     * Same dispatch scheme for four fields.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Csi.SOnline();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Csi.SOnline other = (Csi.SOnline) arg1;
          // Each field is merged by its presence flag.
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          number_ = visitor.visitInt(
              hasNumber(), number_,
              other.hasNumber(), other.number_);
          userId_ = visitor.visitString(
              hasUserId(), userId_,
              other.hasUserId(), other.userId_);
          online_ = visitor.visitBoolean(
              hasOnline(), online_,
              other.hasOnline(), other.online_);
          // Bits are combined only for the merge visitor.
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
          // Reads tags until tag 0, matching 10, 16, 26 and 32.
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
                case 10: {
                  // Tag 10: room number.
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                case 16: {
                  // Tag 16: player number.
                  bitField0_ |= 0x00000002;
                  number_ = input.readInt32();
                  break;
                }
                case 26: {
                  // Tag 26: user id.
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  userId_ = s;
                  break;
                }
                case 32: {
                  // Tag 32: online flag.
                  bitField0_ |= 0x00000008;
                  online_ = input.readBool();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse errors are wrapped with the partial message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // Fallthrough target of the stream case.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, double-checked parser creation.
          if (PARSER == null) {    synchronized (Csi.SOnline.class) {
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

    /**
     * Shared frozen default.
     */
    private static final Csi.SOnline DEFAULT_INSTANCE;
    static {
      // Frozen during class initialisation.
      DEFAULT_INSTANCE = new SOnline();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Csi.SOnline getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until first requested.
     */
    private static volatile com.google.protobuf.Parser<SOnline> PARSER;

    public static com.google.protobuf.Parser<SOnline> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view for the four values.
   */
  public interface SOnlineOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasNumber();
    int getNumber();

    boolean hasUserId();
    java.lang.String getUserId();

    boolean hasOnline();
    boolean getOnline();

  }
  /**
   * Carries a room's state: room number, game id, channel key, yourNumber, a nested SCSIAction as
   * the current action, a repeated Player list, a yourActor role, a nested MurderInfo, room size,
   * a nested SViewClues, viewer count and a pwd string.
   */
  public  static final class SRoomInfo extends
      com.google.protobuf.GeneratedMessageLite<
          SRoomInfo, SRoomInfo.Builder> implements
      SRoomInfoOrBuilder {
    /**
     * Three strings start as non-null constants, the player list starts frozen and empty, and
     * yourActor_ = 0 reads as WITNESS.
     */
    private SRoomInfo() {
      roomNo_ = "";
      channelKey_ = "";
      players_ = emptyProtobufList();
      yourActor_ = 0;
      pwd_ = "";
    }
    /**
     * Presence bits: roomNo 0x1, gameId 0x2, channelKey 0x4, yourNumber 0x8, currentAction 0x10,
     * yourActor 0x20, murderInfo 0x40, roomSize 0x80, clues 0x100, viewerCount 0x200, pwd 0x400.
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
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    /**
     * Field 2, int64, tag 16.
     */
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

    /**
     * Field 3, string, tag 26.
     */
    public static final int CHANNEL_KEY_FIELD_NUMBER = 3;
    private java.lang.String channelKey_;
    public boolean hasChannelKey() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getChannelKey() {
      return channelKey_;
    }
    private void setChannelKey(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      channelKey_ = value;
    }

    /**
     * Field 4, tag 32.
     */
    public static final int YOUR_NUMBER_FIELD_NUMBER = 4;
    private int yourNumber_;
    public boolean hasYourNumber() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getYourNumber() {
      return yourNumber_;
    }
    private void setYourNumber(int value) {
      bitField0_ |= 0x00000008;
      yourNumber_ = value;
    }

    /**
     * Field 5, nested SCSIAction, tag 42.
     */
    public static final int CURRENT_ACTION_FIELD_NUMBER = 5;
    /**
     * Null until set; getCurrentAction() substitutes SCSIAction's default instance.
     */
    private Csi.SCSIAction currentAction_;
    public boolean hasCurrentAction() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public Csi.SCSIAction getCurrentAction() {
      return currentAction_ == null ? Csi.SCSIAction.getDefaultInstance() : currentAction_;
    }
    private void setCurrentAction(Csi.SCSIAction value) {
      // Rejects null, then stores the reference and sets bit 0x10.
      if (value == null) {
        throw new NullPointerException();
      }
      currentAction_ = value;
      bitField0_ |= 0x00000010;
      }
    private void setCurrentAction(
        Csi.SCSIAction.Builder builderForValue) {
      // Builds now and stores the result.
      currentAction_ = builderForValue.build();
      bitField0_ |= 0x00000010;
    }

    /**
     * Field numbers go from 5 straight to 7; with no field 6 here, a tag 48 or 50 in the input
     * falls to the default branch and is kept as unknown data.
     */
    public static final int PLAYERS_FIELD_NUMBER = 7;
    /**
     * Backing player list, frozen on a built message.
     */
    private com.google.protobuf.Internal.ProtobufList<Csi.Player> players_;
    public java.util.List<Csi.Player> getPlayersList() {
      return players_;
    }
    public int getPlayersCount() {
      return players_.size();
    }
    public Csi.Player getPlayers(int index) {
      return players_.get(index);
    }
    private void ensurePlayersIsMutable() {
      // Copies the list only when it is frozen.
      if (!players_.isModifiable()) {
        players_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(players_);
       }
    }

    private void setPlayers(
        int index, Csi.Player value) {
      // Rejects null, then replaces the entry at an existing index.
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePlayersIsMutable();
      players_.set(index, value);
    }
    private void addPlayers(Csi.Player value) {
      // Rejects null, then appends.
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePlayersIsMutable();
      players_.add(value);
    }
    private void addPlayers(
        Csi.Player.Builder builderForValue) {
      // Builds now and appends.
      ensurePlayersIsMutable();
      players_.add(builderForValue.build());
    }
    private void addAllPlayers(
        java.lang.Iterable<? extends Csi.Player> values) {
      // Appends all values in order.
      ensurePlayersIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, players_);
    }

    /**
     * Field 8, enum, tag 64.
     */
    public static final int YOUR_ACTOR_FIELD_NUMBER = 8;
    private int yourActor_;
    public boolean hasYourActor() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public Csi.CSIActor getYourActor() {
      // Falls back to WITNESS when the stored number has no constant.
      Csi.CSIActor result = Csi.CSIActor.forNumber(yourActor_);
      return result == null ? Csi.CSIActor.WITNESS : result;
    }
    private void setYourActor(Csi.CSIActor value) {
      // Rejects null, sets bit 0x20 and stores the number.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      yourActor_ = value.getNumber();
    }

    /**
     * Field 9, nested MurderInfo, tag 74.
     */
    public static final int MURDER_INFO_FIELD_NUMBER = 9;
    private Csi.MurderInfo murderInfo_;
    public boolean hasMurderInfo() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public Csi.MurderInfo getMurderInfo() {
      return murderInfo_ == null ? Csi.MurderInfo.getDefaultInstance() : murderInfo_;
    }
    private void setMurderInfo(Csi.MurderInfo value) {
      // Rejects null, then stores the reference and sets bit 0x40.
      if (value == null) {
        throw new NullPointerException();
      }
      murderInfo_ = value;
      bitField0_ |= 0x00000040;
      }
    private void setMurderInfo(
        Csi.MurderInfo.Builder builderForValue) {
      // Builds now and stores.
      murderInfo_ = builderForValue.build();
      bitField0_ |= 0x00000040;
    }

    /**
     * Field 10, tag 80.
     */
    public static final int ROOM_SIZE_FIELD_NUMBER = 10;
    private int roomSize_;
    public boolean hasRoomSize() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public int getRoomSize() {
      return roomSize_;
    }
    private void setRoomSize(int value) {
      bitField0_ |= 0x00000080;
      roomSize_ = value;
    }

    /**
     * Field 11, nested SViewClues, tag 90.
     */
    public static final int CLUES_FIELD_NUMBER = 11;
    private Csi.SViewClues clues_;
    public boolean hasClues() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public Csi.SViewClues getClues() {
      return clues_ == null ? Csi.SViewClues.getDefaultInstance() : clues_;
    }
    private void setClues(Csi.SViewClues value) {
      // Rejects null, then stores the reference and sets bit 0x100.
      if (value == null) {
        throw new NullPointerException();
      }
      clues_ = value;
      bitField0_ |= 0x00000100;
      }
    private void setClues(
        Csi.SViewClues.Builder builderForValue) {
      // Builds now and stores.
      clues_ = builderForValue.build();
      bitField0_ |= 0x00000100;
    }

    /**
     * Field 12, tag 96.
     */
    public static final int VIEWER_COUNT_FIELD_NUMBER = 12;
    private int viewerCount_;
    public boolean hasViewerCount() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public int getViewerCount() {
      return viewerCount_;
    }
    private void setViewerCount(int value) {
      bitField0_ |= 0x00000200;
      viewerCount_ = value;
    }

    /**
     * Field 13, string, tag (13 << 3) | 2 = 106, which is still below 128, so its tag takes one
     * byte like every other tag in this file.
     */
    public static final int PWD_FIELD_NUMBER = 13;
    private java.lang.String pwd_;
    public boolean hasPwd() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public java.lang.String getPwd() {
      return pwd_;
    }
    private void setPwd(
        java.lang.String value) {
      // Rejects null before touching bit 0x400.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000400;
      pwd_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes fields in ascending order, skipping the unused number 6, then the unknown fields.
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
        output.writeInt32(4, yourNumber_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // The current action is written in full, including its own nested MurderInfo and clues.
        output.writeMessage(5, getCurrentAction());
      }
      for (int i = 0; i < players_.size(); i++) {
        // Each player is one tag-58 entry.
        output.writeMessage(7, players_.get(i));
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeEnum(8, yourActor_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeMessage(9, getMurderInfo());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(10, roomSize_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeMessage(11, getClues());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeInt32(12, viewerCount_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeString(13, getPwd());
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Memoised; -1 means not yet computed.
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
          .computeInt32Size(4, yourNumber_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // The nested action's size, which includes its own nested messages, plus tag and length
        // prefix.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, getCurrentAction());
      }
      for (int i = 0; i < players_.size(); i++) {
        // Each player adds tag, length and its own size.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, players_.get(i));
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(8, yourActor_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, getMurderInfo());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(10, roomSize_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(11, getClues());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(12, viewerCount_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(13, getPwd());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Decodes a buffer into a new SRoomInfo, parsing every nested message with its own parser.
     */
    public static Csi.SRoomInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same decode.
     */
    public static Csi.SRoomInfo parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Fresh builder with no field set and an empty list.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges the prototype: scalars copied when set, players appended, nested messages merged.
     */
    public static Builder newBuilder(Csi.SRoomInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Csi.SRoomInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Csi.SRoomInfo, Builder> implements
        Csi.SRoomInfoOrBuilder {
      // Construct using Csi.SRoomInfo.newBuilder()
      private Builder() {
        // The working instance starts from the shared default.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
      public Builder setRoomNo(java.lang.String value) {
        // Copy-on-write, then the null-rejecting room setter.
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
        // Copy-on-write, then set bit 0x2.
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
        // Copy-on-write, then the null-rejecting channel-key setter.
        copyOnWrite();
        instance.setChannelKey(value);
        return this;
      }

      public boolean hasYourNumber() {
        return instance.hasYourNumber();
      }
      public int getYourNumber() {
        return instance.getYourNumber();
      }
      public Builder setYourNumber(int value) {
        // Copy-on-write, then set bit 0x8.
        copyOnWrite();
        instance.setYourNumber(value);
        return this;
      }

      public boolean hasCurrentAction() {
        return instance.hasCurrentAction();
      }
      public Csi.SCSIAction getCurrentAction() {
        return instance.getCurrentAction();
      }
      public Builder setCurrentAction(Csi.SCSIAction value) {
        // Copy-on-write, then store the given action.
        copyOnWrite();
        instance.setCurrentAction(value);
        return this;
      }
      public Builder setCurrentAction(
          Csi.SCSIAction.Builder builderForValue) {
        // Copy-on-write, then build and store.
        copyOnWrite();
        instance.setCurrentAction(builderForValue);
        return this;
      }

      public java.util.List<Csi.Player> getPlayersList() {
        // Unmodifiable wrapper over the player list.
        return java.util.Collections.unmodifiableList(
            instance.getPlayersList());
      }
      public int getPlayersCount() {
        return instance.getPlayersCount();
      }
      public Csi.Player getPlayers(int index) {
        return instance.getPlayers(index);
      }
      public Builder setPlayers(
          int index, Csi.Player value) {
        // Copy-on-write, then replacement.
        copyOnWrite();
        instance.setPlayers(index, value);
        return this;
      }
      public Builder addPlayers(Csi.Player value) {
        // Copy-on-write, then append.
        copyOnWrite();
        instance.addPlayers(value);
        return this;
      }
      public Builder addPlayers(
          Csi.Player.Builder builderForValue) {
        // Copy-on-write, then append the built player.
        copyOnWrite();
        instance.addPlayers(builderForValue);
        return this;
      }
      public Builder addAllPlayers(
          java.lang.Iterable<? extends Csi.Player> values) {
        // Copy-on-write, then append all.
        copyOnWrite();
        instance.addAllPlayers(values);
        return this;
      }

      public boolean hasYourActor() {
        return instance.hasYourActor();
      }
      public Csi.CSIActor getYourActor() {
        return instance.getYourActor();
      }
      public Builder setYourActor(Csi.CSIActor value) {
        // Copy-on-write, then the null-rejecting role setter.
        copyOnWrite();
        instance.setYourActor(value);
        return this;
      }

      public boolean hasMurderInfo() {
        return instance.hasMurderInfo();
      }
      public Csi.MurderInfo getMurderInfo() {
        return instance.getMurderInfo();
      }
      public Builder setMurderInfo(Csi.MurderInfo value) {
        // Copy-on-write, then store the given MurderInfo.
        copyOnWrite();
        instance.setMurderInfo(value);
        return this;
      }
      public Builder setMurderInfo(
          Csi.MurderInfo.Builder builderForValue) {
        // Copy-on-write, then build and store.
        copyOnWrite();
        instance.setMurderInfo(builderForValue);
        return this;
      }

      public boolean hasRoomSize() {
        return instance.hasRoomSize();
      }
      public int getRoomSize() {
        return instance.getRoomSize();
      }
      public Builder setRoomSize(int value) {
        // Copy-on-write, then set bit 0x80.
        copyOnWrite();
        instance.setRoomSize(value);
        return this;
      }

      public boolean hasClues() {
        return instance.hasClues();
      }
      public Csi.SViewClues getClues() {
        return instance.getClues();
      }
      public Builder setClues(Csi.SViewClues value) {
        // Copy-on-write, then store the given clues.
        copyOnWrite();
        instance.setClues(value);
        return this;
      }
      public Builder setClues(
          Csi.SViewClues.Builder builderForValue) {
        // Copy-on-write, then build and store.
        copyOnWrite();
        instance.setClues(builderForValue);
        return this;
      }

      public boolean hasViewerCount() {
        return instance.hasViewerCount();
      }
      public int getViewerCount() {
        return instance.getViewerCount();
      }
      public Builder setViewerCount(int value) {
        // Copy-on-write, then set bit 0x200.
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
      public Builder setPwd(java.lang.String value) {
        // Copy-on-write, then the null-rejecting pwd setter.
        copyOnWrite();
        instance.setPwd(value);
        return this;
      }

    }
    /**
     * Same dispatch scheme, here with three nested messages, one list and one range-checked enum.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Csi.SRoomInfo();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Only the player list needs freezing; the nested messages are built instances.
          players_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Csi.SRoomInfo other = (Csi.SRoomInfo) arg1;
          // Scalars and strings merge by presence flag.
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          channelKey_ = visitor.visitString(
              hasChannelKey(), channelKey_,
              other.hasChannelKey(), other.channelKey_);
          yourNumber_ = visitor.visitInt(
              hasYourNumber(), yourNumber_,
              other.hasYourNumber(), other.yourNumber_);
          // A current action present in both is merged into this one's rather than replaced.
          currentAction_ = visitor.visitMessage(currentAction_, other.currentAction_);
          // In a merge, other's players end up after this one's.
          players_= visitor.visitList(players_, other.players_);
          yourActor_ = visitor.visitInt(
              hasYourActor(), yourActor_,
              other.hasYourActor(), other.yourActor_);
          // MurderInfo is merged the same way as the current action.
          murderInfo_ = visitor.visitMessage(murderInfo_, other.murderInfo_);
          roomSize_ = visitor.visitInt(
              hasRoomSize(), roomSize_,
              other.hasRoomSize(), other.roomSize_);
          // Clues are merged the same way.
          clues_ = visitor.visitMessage(clues_, other.clues_);
          viewerCount_ = visitor.visitInt(
              hasViewerCount(), viewerCount_,
              other.hasViewerCount(), other.viewerCount_);
          pwd_ = visitor.visitString(
              hasPwd(), pwd_,
              other.hasPwd(), other.pwd_);
          // Bits are combined only for the merge visitor.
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
          // Reads tags until tag 0, matching the tags of fields 1 to 5 and 7 to 13.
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
                case 10: {
                  // Tag 10: room number.
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                case 16: {
                  // Tag 16: game id.
                  bitField0_ |= 0x00000002;
                  gameId_ = input.readInt64();
                  break;
                }
                case 26: {
                  // Tag 26: channel key.
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  channelKey_ = s;
                  break;
                }
                case 32: {
                  // Tag 32: yourNumber.
                  bitField0_ |= 0x00000008;
                  yourNumber_ = input.readInt32();
                  break;
                }
                case 42: {
                  Csi.SCSIAction.Builder subBuilder = null;
                  // A second current-action entry is merged into the first rather than replacing
                  // it.
                  if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    subBuilder = currentAction_.toBuilder();
                  }
                  // Parsed with SCSIAction's parser.
                  currentAction_ = input.readMessage(Csi.SCSIAction.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(currentAction_);
                    // Keeps the merged result.
                    currentAction_ = subBuilder.buildPartial();
                  }
                  // The bit is set in both paths.
                  bitField0_ |= 0x00000010;
                  break;
                }
                case 58: {
                  // Tag 58: one player appended, with the list copied on first add.
                  if (!players_.isModifiable()) {
                    players_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(players_);
                  }
                  players_.add(
                      input.readMessage(Csi.Player.parser(), extensionRegistry));
                  break;
                }
                case 64: {
                  // Tag 64: raw role number, range-checked.
                  int rawValue = input.readEnum();
                  Csi.CSIActor value = Csi.CSIActor.forNumber(rawValue);
                  if (value == null) {
                    // A number outside 0..4 is kept as an unknown field under field 8.
                    super.mergeVarintField(8, rawValue);
                  } else {
                    bitField0_ |= 0x00000020;
                    yourActor_ = rawValue;
                  }
                  break;
                }
                case 74: {
                  Csi.MurderInfo.Builder subBuilder = null;
                  // A second MurderInfo entry is merged into the first.
                  if (((bitField0_ & 0x00000040) == 0x00000040)) {
                    subBuilder = murderInfo_.toBuilder();
                  }
                  murderInfo_ = input.readMessage(Csi.MurderInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(murderInfo_);
                    // Keeps the merged result.
                    murderInfo_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000040;
                  break;
                }
                case 80: {
                  // Tag 80: room size.
                  bitField0_ |= 0x00000080;
                  roomSize_ = input.readInt32();
                  break;
                }
                case 90: {
                  Csi.SViewClues.Builder subBuilder = null;
                  // A second clues entry is merged into the first.
                  if (((bitField0_ & 0x00000100) == 0x00000100)) {
                    subBuilder = clues_.toBuilder();
                  }
                  clues_ = input.readMessage(Csi.SViewClues.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(clues_);
                    // Keeps the merged result.
                    clues_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000100;
                  break;
                }
                case 96: {
                  // Tag 96: viewer count.
                  bitField0_ |= 0x00000200;
                  viewerCount_ = input.readInt32();
                  break;
                }
                case 106: {
                  // Tag 106: pwd string.
                  String s = input.readString();
                  bitField0_ |= 0x00000400;
                  pwd_ = s;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse errors are wrapped with the partial message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // Fallthrough target of the stream case.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, double-checked parser creation.
          if (PARSER == null) {    synchronized (Csi.SRoomInfo.class) {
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
     * Shared frozen default.
     */
    private static final Csi.SRoomInfo DEFAULT_INSTANCE;
    static {
      // MAKE_IMMUTABLE freezes the default's list here.
      DEFAULT_INSTANCE = new SRoomInfo();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Csi.SRoomInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until first requested.
     */
    private static volatile com.google.protobuf.Parser<SRoomInfo> PARSER;

    public static com.google.protobuf.Parser<SRoomInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view; every nested getter returns a default instance rather than null.
   */
  public interface SRoomInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasGameId();
    long getGameId();

    boolean hasChannelKey();
    java.lang.String getChannelKey();

    boolean hasYourNumber();
    int getYourNumber();

    boolean hasCurrentAction();
    Csi.SCSIAction getCurrentAction();

    java.util.List<Csi.Player> 
        getPlayersList();
    Csi.Player getPlayers(int index);
    int getPlayersCount();

    boolean hasYourActor();
    Csi.CSIActor getYourActor();

    boolean hasMurderInfo();
    Csi.MurderInfo getMurderInfo();

    boolean hasRoomSize();
    int getRoomSize();

    boolean hasClues();
    Csi.SViewClues getClues();

    boolean hasViewerCount();
    int getViewerCount();

    boolean hasPwd();
    java.lang.String getPwd();

  }
  /**
   * Carries a death Clue (field 1), a location Clue (field 2), a repeated list of Clue (field 3)
   * and a game id (field 4). SCSIAction and SRoomInfo embed it as their clues field.
   */
  public  static final class SViewClues extends
      com.google.protobuf.GeneratedMessageLite<
          SViewClues, SViewClues.Builder> implements
      SViewCluesOrBuilder {
    private SViewClues() {
      // The clue list starts frozen and empty; the two single clues start as null references.
      clueList_ = emptyProtobufList();
    }
    /**
     * Presence bits: 0x1 death, 0x2 location, 0x4 gameId; the list has no bit.
     */
    private int bitField0_;
    /**
     * Field 1, nested Clue, tag 10.
     */
    public static final int DEATH_FIELD_NUMBER = 1;
    /**
     * Null until set; getDeath() substitutes Clue's default instance.
     */
    private Csi.Clue death_;
    public boolean hasDeath() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Csi.Clue getDeath() {
      return death_ == null ? Csi.Clue.getDefaultInstance() : death_;
    }
    private void setDeath(Csi.Clue value) {
      // Rejects null, then stores the reference and sets bit 0x1.
      if (value == null) {
        throw new NullPointerException();
      }
      death_ = value;
      bitField0_ |= 0x00000001;
      }
    private void setDeath(
        Csi.Clue.Builder builderForValue) {
      // Builds now and stores.
      death_ = builderForValue.build();
      bitField0_ |= 0x00000001;
    }

    /**
     * Field 2, nested Clue, tag 18.
     */
    public static final int LOCATION_FIELD_NUMBER = 2;
    /**
     * Null until set; getLocation() substitutes the default instance.
     */
    private Csi.Clue location_;
    public boolean hasLocation() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Csi.Clue getLocation() {
      return location_ == null ? Csi.Clue.getDefaultInstance() : location_;
    }
    private void setLocation(Csi.Clue value) {
      // Rejects null, then stores and sets bit 0x2.
      if (value == null) {
        throw new NullPointerException();
      }
      location_ = value;
      bitField0_ |= 0x00000002;
      }
    private void setLocation(
        Csi.Clue.Builder builderForValue) {
      // Builds now and stores.
      location_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }

    /**
     * Field 3, repeated Clue, tag 26.
     */
    public static final int CLUE_LIST_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<Csi.Clue> clueList_;
    public java.util.List<Csi.Clue> getClueListList() {
      // Backing list, frozen on a built message.
      return clueList_;
    }
    public int getClueListCount() {
      return clueList_.size();
    }
    public Csi.Clue getClueList(int index) {
      // Plain indexed read.
      return clueList_.get(index);
    }
    private void ensureClueListIsMutable() {
      // Copies the list only when it is frozen.
      if (!clueList_.isModifiable()) {
        clueList_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(clueList_);
       }
    }

    private void setClueList(
        int index, Csi.Clue value) {
      // Rejects null, then replaces the entry at an existing index.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureClueListIsMutable();
      clueList_.set(index, value);
    }
    private void addClueList(Csi.Clue value) {
      // Rejects null, then appends.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureClueListIsMutable();
      clueList_.add(value);
    }
    private void addClueList(
        Csi.Clue.Builder builderForValue) {
      // Builds now and appends.
      ensureClueListIsMutable();
      clueList_.add(builderForValue.build());
    }
    private void addAllClueList(
        java.lang.Iterable<? extends Csi.Clue> values) {
      // Appends all values in order.
      ensureClueListIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, clueList_);
    }

    /**
     * Field 4, int64, tag 32, tracked by bit 0x4.
     */
    public static final int GAME_ID_FIELD_NUMBER = 4;
    private long gameId_;
    public boolean hasGameId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getGameId() {
      return gameId_;
    }
    private void setGameId(long value) {
      bitField0_ |= 0x00000004;
      gameId_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Death, location, each listed clue, then the game id, each only when present.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, getDeath());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, getLocation());
      }
      for (int i = 0; i < clueList_.size(); i++) {
        output.writeMessage(3, clueList_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(4, gameId_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Memoised; -1 means not yet computed.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // A death Clue with only clueId = 7 costs 1 + 1 + 2 = 4 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getDeath());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getLocation());
      }
      for (int i = 0; i < clueList_.size(); i++) {
        // Each listed clue adds tag, length and its own size.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, clueList_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, gameId_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Decodes a buffer into a new SViewClues.
     */
    public static Csi.SViewClues parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same decode.
     */
    public static Csi.SViewClues parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Fresh builder with no field set.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges the prototype: single clues merged, listed clues appended, id copied when set.
     */
    public static Builder newBuilder(Csi.SViewClues prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Csi.SViewClues}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Csi.SViewClues, Builder> implements
        Csi.SViewCluesOrBuilder {
      // Construct using Csi.SViewClues.newBuilder()
      private Builder() {
        // The working instance starts from the shared default.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasDeath() {
        return instance.hasDeath();
      }
      public Csi.Clue getDeath() {
        return instance.getDeath();
      }
      public Builder setDeath(Csi.Clue value) {
        // Copy-on-write, then store the death clue.
        copyOnWrite();
        instance.setDeath(value);
        return this;
      }
      public Builder setDeath(
          Csi.Clue.Builder builderForValue) {
        // Copy-on-write, then build and store.
        copyOnWrite();
        instance.setDeath(builderForValue);
        return this;
      }

      public boolean hasLocation() {
        return instance.hasLocation();
      }
      public Csi.Clue getLocation() {
        return instance.getLocation();
      }
      public Builder setLocation(Csi.Clue value) {
        // Copy-on-write, then store the location clue.
        copyOnWrite();
        instance.setLocation(value);
        return this;
      }
      public Builder setLocation(
          Csi.Clue.Builder builderForValue) {
        // Copy-on-write, then build and store.
        copyOnWrite();
        instance.setLocation(builderForValue);
        return this;
      }

      public java.util.List<Csi.Clue> getClueListList() {
        // Unmodifiable wrapper over the clue list.
        return java.util.Collections.unmodifiableList(
            instance.getClueListList());
      }
      public int getClueListCount() {
        return instance.getClueListCount();
      }
      public Csi.Clue getClueList(int index) {
        return instance.getClueList(index);
      }
      public Builder setClueList(
          int index, Csi.Clue value) {
        // Copy-on-write, then replacement.
        copyOnWrite();
        instance.setClueList(index, value);
        return this;
      }
      public Builder addClueList(Csi.Clue value) {
        // Copy-on-write, then append.
        copyOnWrite();
        instance.addClueList(value);
        return this;
      }
      public Builder addClueList(
          Csi.Clue.Builder builderForValue) {
        // Copy-on-write, then append the built clue.
        copyOnWrite();
        instance.addClueList(builderForValue);
        return this;
      }
      public Builder addAllClueList(
          java.lang.Iterable<? extends Csi.Clue> values) {
        // Copy-on-write, then append all.
        copyOnWrite();
        instance.addAllClueList(values);
        return this;
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      public Builder setGameId(long value) {
        // Copy-on-write, then set bit 0x4.
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

    }
    /**
     * Same dispatch scheme, with two nested clues and one clue list.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Csi.SViewClues();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the clue list.
          clueList_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Csi.SViewClues other = (Csi.SViewClues) arg1;
          // Single clues present in both are merged rather than replaced.
          death_ = visitor.visitMessage(death_, other.death_);
          location_ = visitor.visitMessage(location_, other.location_);
          // In a merge, other's listed clues end up after this one's.
          clueList_= visitor.visitList(clueList_, other.clueList_);
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          // Bits are combined only for the merge visitor.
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
          // Reads tags until tag 0, matching 10, 18, 26 and 32.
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
                case 10: {
                  Csi.Clue.Builder subBuilder = null;
                  // A second death entry is merged into the first rather than replacing it.
                  if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    subBuilder = death_.toBuilder();
                  }
                  death_ = input.readMessage(Csi.Clue.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(death_);
                    // Keeps the merged result.
                    death_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000001;
                  break;
                }
                case 18: {
                  Csi.Clue.Builder subBuilder = null;
                  // A second location entry is merged into the first.
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = location_.toBuilder();
                  }
                  location_ = input.readMessage(Csi.Clue.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(location_);
                    // Keeps the merged result.
                    location_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
                case 26: {
                  // Tag 26: one clue appended, with the list copied on first add.
                  if (!clueList_.isModifiable()) {
                    clueList_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(clueList_);
                  }
                  clueList_.add(
                      input.readMessage(Csi.Clue.parser(), extensionRegistry));
                  break;
                }
                case 32: {
                  // Tag 32: int64 game id.
                  bitField0_ |= 0x00000004;
                  gameId_ = input.readInt64();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse errors are wrapped with the partial message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // Fallthrough target of the stream case.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, double-checked parser creation.
          if (PARSER == null) {    synchronized (Csi.SViewClues.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SViewClues>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Shared frozen default, returned by SCSIAction.getClues() and SRoomInfo.getClues() when
     * nothing is stored.
     */
    private static final Csi.SViewClues DEFAULT_INSTANCE;
    static {
      // MAKE_IMMUTABLE freezes the default's list here.
      DEFAULT_INSTANCE = new SViewClues();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Csi.SViewClues getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until first requested.
     */
    private static volatile com.google.protobuf.Parser<SViewClues> PARSER;

    public static com.google.protobuf.Parser<SViewClues> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view; the single clues never come back null.
   */
  public interface SViewCluesOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasDeath();
    Csi.Clue getDeath();

    boolean hasLocation();
    Csi.Clue getLocation();

    java.util.List<Csi.Clue> 
        getClueListList();
    Csi.Clue getClueList(int index);
    int getClueListCount();

    boolean hasGameId();
    long getGameId();

  }
  /**
   * Carries a game id, a card type and a card index.
   */
  public  static final class SelectCard extends
      com.google.protobuf.GeneratedMessageLite<
          SelectCard, SelectCard.Builder> implements
      SelectCardOrBuilder {
    /**
     * No field set initially.
     */
    private SelectCard() {
    }
    /**
     * Presence bits: 0x1 gameId, 0x2 cardType, 0x4 cardIndex.
     */
    private int bitField0_;
    public static final int GAME_ID_FIELD_NUMBER = 1;
    private long gameId_;
    public boolean hasGameId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getGameId() {
      return gameId_;
    }
    private void setGameId(long value) {
      bitField0_ |= 0x00000001;
      gameId_ = value;
    }

    /**
     * Field 2, tag 16.
     */
    public static final int CARD_TYPE_FIELD_NUMBER = 2;
    private int cardType_;
    public boolean hasCardType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getCardType() {
      return cardType_;
    }
    private void setCardType(int value) {
      bitField0_ |= 0x00000002;
      cardType_ = value;
    }

    /**
     * Field 3, tag 24.
     */
    public static final int CARD_INDEX_FIELD_NUMBER = 3;
    private int cardIndex_;
    public boolean hasCardIndex() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getCardIndex() {
      return cardIndex_;
    }
    private void setCardIndex(int value) {
      bitField0_ |= 0x00000004;
      cardIndex_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes the set fields in order, then the unknown fields.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, cardType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, cardIndex_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Memoised; -1 means not yet computed.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, cardType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, cardIndex_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Decodes a buffer into a new SelectCard.
     */
    public static Csi.SelectCard parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same decode.
     */
    public static Csi.SelectCard parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Fresh builder with no field set.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's set fields.
     */
    public static Builder newBuilder(Csi.SelectCard prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Csi.SelectCard}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Csi.SelectCard, Builder> implements
        Csi.SelectCardOrBuilder {
      // Construct using Csi.SelectCard.newBuilder()
      private Builder() {
        // The working instance starts from the shared default.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      public Builder setGameId(long value) {
        // Copy-on-write, then set bit 0x1.
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

      public boolean hasCardType() {
        return instance.hasCardType();
      }
      public int getCardType() {
        return instance.getCardType();
      }
      public Builder setCardType(int value) {
        // Copy-on-write, then set bit 0x2.
        copyOnWrite();
        instance.setCardType(value);
        return this;
      }

      public boolean hasCardIndex() {
        return instance.hasCardIndex();
      }
      public int getCardIndex() {
        return instance.getCardIndex();
      }
      public Builder setCardIndex(int value) {
        // Copy-on-write, then set bit 0x4.
        copyOnWrite();
        instance.setCardIndex(value);
        return this;
      }

    }
    /**
     * Same dispatch scheme for three scalar fields.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Csi.SelectCard();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Csi.SelectCard other = (Csi.SelectCard) arg1;
          // Each field is merged by its presence flag.
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          cardType_ = visitor.visitInt(
              hasCardType(), cardType_,
              other.hasCardType(), other.cardType_);
          cardIndex_ = visitor.visitInt(
              hasCardIndex(), cardIndex_,
              other.hasCardIndex(), other.cardIndex_);
          // Bits are combined only for the merge visitor.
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
          // Reads tags until tag 0, matching 8, 16 and 24.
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
                case 8: {
                  bitField0_ |= 0x00000001;
                  // Tag 8: int64 game id.
                  gameId_ = input.readInt64();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  // Tag 16: card type.
                  cardType_ = input.readInt32();
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  // Tag 24: card index.
                  cardIndex_ = input.readInt32();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse errors are wrapped with the partial message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // Fallthrough target of the stream case.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, double-checked parser creation.
          if (PARSER == null) {    synchronized (Csi.SelectCard.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SelectCard>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Shared frozen default.
     */
    private static final Csi.SelectCard DEFAULT_INSTANCE;
    static {
      // Frozen during class initialisation.
      DEFAULT_INSTANCE = new SelectCard();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Csi.SelectCard getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until first requested.
     */
    private static volatile com.google.protobuf.Parser<SelectCard> PARSER;

    public static com.google.protobuf.Parser<SelectCard> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view for the three values.
   */
  public interface SelectCardOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    boolean hasCardType();
    int getCardType();

    boolean hasCardIndex();
    int getCardIndex();

  }
  /**
   * Carries a game id, a clue id, a select index and a replace id.
   */
  public  static final class SelectClue extends
      com.google.protobuf.GeneratedMessageLite<
          SelectClue, SelectClue.Builder> implements
      SelectClueOrBuilder {
    /**
     * No field set initially.
     */
    private SelectClue() {
    }
    /**
     * Presence bits: 0x1 gameId, 0x2 clueId, 0x4 selectIndex, 0x8 replaceId.
     */
    private int bitField0_;
    public static final int GAME_ID_FIELD_NUMBER = 1;
    private long gameId_;
    public boolean hasGameId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getGameId() {
      return gameId_;
    }
    private void setGameId(long value) {
      bitField0_ |= 0x00000001;
      gameId_ = value;
    }

    /**
     * Field 2, tag 16.
     */
    public static final int CLUE_ID_FIELD_NUMBER = 2;
    private int clueId_;
    public boolean hasClueId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getClueId() {
      return clueId_;
    }
    private void setClueId(int value) {
      bitField0_ |= 0x00000002;
      clueId_ = value;
    }

    /**
     * Field 3, tag 24.
     */
    public static final int SELECT_INDEX_FIELD_NUMBER = 3;
    private int selectIndex_;
    public boolean hasSelectIndex() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getSelectIndex() {
      return selectIndex_;
    }
    private void setSelectIndex(int value) {
      bitField0_ |= 0x00000004;
      selectIndex_ = value;
    }

    /**
     * Field 4, tag 32.
     */
    public static final int REPLACE_ID_FIELD_NUMBER = 4;
    private int replaceId_;
    public boolean hasReplaceId() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getReplaceId() {
      return replaceId_;
    }
    private void setReplaceId(int value) {
      bitField0_ |= 0x00000008;
      replaceId_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes the set fields in order 1 to 4, then the unknown fields.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, clueId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, selectIndex_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, replaceId_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Memoised; -1 means not yet computed.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, clueId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, selectIndex_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, replaceId_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Decodes a buffer into a new SelectClue.
     */
    public static Csi.SelectClue parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array form of the same decode.
     */
    public static Csi.SelectClue parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Fresh builder with no field set.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's set fields.
     */
    public static Builder newBuilder(Csi.SelectClue prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Csi.SelectClue}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Csi.SelectClue, Builder> implements
        Csi.SelectClueOrBuilder {
      // Construct using Csi.SelectClue.newBuilder()
      private Builder() {
        // The working instance starts from the shared default.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      public Builder setGameId(long value) {
        // Copy-on-write, then set bit 0x1.
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

      public boolean hasClueId() {
        return instance.hasClueId();
      }
      public int getClueId() {
        return instance.getClueId();
      }
      public Builder setClueId(int value) {
        // Copy-on-write, then set bit 0x2.
        copyOnWrite();
        instance.setClueId(value);
        return this;
      }

      public boolean hasSelectIndex() {
        return instance.hasSelectIndex();
      }
      public int getSelectIndex() {
        return instance.getSelectIndex();
      }
      public Builder setSelectIndex(int value) {
        // Copy-on-write, then set bit 0x4.
        copyOnWrite();
        instance.setSelectIndex(value);
        return this;
      }

      public boolean hasReplaceId() {
        return instance.hasReplaceId();
      }
      public int getReplaceId() {
        return instance.getReplaceId();
      }
      public Builder setReplaceId(int value) {
        // Copy-on-write, then set bit 0x8.
        copyOnWrite();
        instance.setReplaceId(value);
        return this;
      }

    }
    /**
     * Same dispatch scheme for four scalar fields.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Csi.SelectClue();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Csi.SelectClue other = (Csi.SelectClue) arg1;
          // Each field is merged by its presence flag.
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          clueId_ = visitor.visitInt(
              hasClueId(), clueId_,
              other.hasClueId(), other.clueId_);
          selectIndex_ = visitor.visitInt(
              hasSelectIndex(), selectIndex_,
              other.hasSelectIndex(), other.selectIndex_);
          replaceId_ = visitor.visitInt(
              hasReplaceId(), replaceId_,
              other.hasReplaceId(), other.replaceId_);
          // Bits are combined only for the merge visitor.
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
          // Reads tags until tag 0, matching 8, 16, 24 and 32.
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
                case 8: {
                  bitField0_ |= 0x00000001;
                  // Tag 8: int64 game id.
                  gameId_ = input.readInt64();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  // Tag 16: clue id.
                  clueId_ = input.readInt32();
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  // Tag 24: select index.
                  selectIndex_ = input.readInt32();
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  // Tag 32: replace id.
                  replaceId_ = input.readInt32();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse errors are wrapped with the partial message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // Fallthrough target of the stream case.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, double-checked parser creation.
          if (PARSER == null) {    synchronized (Csi.SelectClue.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SelectClue>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Shared frozen default.
     */
    private static final Csi.SelectClue DEFAULT_INSTANCE;
    static {
      // Frozen during class initialisation.
      DEFAULT_INSTANCE = new SelectClue();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Csi.SelectClue getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until first requested.
     */
    private static volatile com.google.protobuf.Parser<SelectClue> PARSER;

    public static com.google.protobuf.Parser<SelectClue> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view for the four values.
   */
  public interface SelectClueOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    boolean hasClueId();
    int getClueId();

    boolean hasSelectIndex();
    int getSelectIndex();

    boolean hasReplaceId();
    int getReplaceId();

  }

  static {
  }

}
