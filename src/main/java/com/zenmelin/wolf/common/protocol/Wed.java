/*
 * Wed groups the protobuf-lite message classes and enums of one wire protocol: ten message types
 * whose fields are room numbers, counts, coins, texts, booleans, 64-bit times, enum states and one
 * list of uid strings, plus three enums that map wire numbers to constants and back. Each message
 * keeps its scalar fields beside an int bitField0_ whose bits record which fields were set, and
 * only fields with a set bit are written by writeTo and counted by getSerializedSize. Values are
 * built through a nested Builder that edits a private instance under copy-on-write, while parsing
 * creates an empty instance through NEW_MUTABLE_INSTANCE and fills it in the MERGE_FROM_STREAM
 * branch of that class's dynamicMethod. Every message class holds an immutable DEFAULT_INSTANCE
 * made in its static block, which seeds its builders, its parser and both parseFrom overloads.
 */
package com.zenmelin.wolf.common.protocol;

/**
 * Holder only: it keeps no state of its own, just the nested message types, their OrBuilder read
 * interfaces and the three enums those messages use.
 */
public final class Wed {
  /**
   * Private so Wed is never instantiated; every member is a static nested type or a static method.
   */
  private Wed() {}
  /**
   * The body is empty, so the registry passed in is left exactly as it was; none of these messages
   * declares extensions to add.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Message with a roomNo string as field 1 and an int32 count as field 2; presence of each is
   * tracked in bitField0_ bits 0x1 and 0x2, so a count of 0 that was set is still written while an
   * unset count is not.
   */
  public  static final class CRedPocketResult extends
      com.google.protobuf.GeneratedMessageLite<
          CRedPocketResult, CRedPocketResult.Builder> implements
      CRedPocketResultOrBuilder {
    /**
     * Starts roomNo_ at the empty string rather than null so getRoomNo never returns null even
     * when the field is unset; count_ keeps the Java default of 0.
     */
    private CRedPocketResult() {
      roomNo_ = "";
    }
    /**
     * Presence bits: 0x1 for roomNo, 0x2 for count. A bit is set by the private setters, by
     * MERGE_FROM_STREAM when that field's tag is read, and by OR-ing another message's bits during
     * a merge; nothing in this class clears one.
     */
    private int bitField0_;
    public static final int ROOM_NO_FIELD_NUMBER = 1;
    private java.lang.String roomNo_;
    /**
     * True only after roomNo was set or parsed; getRoomNo by itself cannot tell an unset field
     * from one explicitly set to the empty string.
     */
    public boolean hasRoomNo() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    /**
     * Rejects null with NullPointerException before touching the bit, so a failed call leaves both
     * the bit and the old value as they were. Called only from Builder.setRoomNo, after
     * copyOnWrite.
     */
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    public static final int COUNT_FIELD_NUMBER = 2;
    private int count_;
    /**
     * Needed because getCount returns 0 both for a count never sent and for a count explicitly set
     * to 0.
     */
    public boolean hasCount() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getCount() {
      return count_;
    }
    /**
     * No range check: any int, negatives included, is stored and later written as int32; a
     * negative count then costs ten value bytes on the wire because the varint is sign-extended to
     * 64 bits.
     */
    private void setCount(int value) {
      bitField0_ |= 0x00000002;
      count_ = value;
    }

    /**
     * Writes only fields whose bits are set, in field-number order, then replays unknownFields so
     * tags this class did not recognise while parsing survive a round trip. For roomNo "R1" and
     * count 3 the bytes are tag 10, length 2, the two characters, then tag 16 and the value 3.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, count_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Sums exactly what writeTo emits and caches the total in memoizedSerializedSize, where -1
     * means not yet computed. Example: roomNo "R1" takes one tag byte, one length byte and two
     * data bytes, count 3 takes one tag byte and one value byte, so the size is 6 with no unknown
     * fields. The cache assumes the message does not change after the size is first taken.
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
          .computeInt32Size(2, count_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a complete ByteString starting from DEFAULT_INSTANCE; malformed input raises
     * InvalidProtocolBufferException, and empty input yields a message with no presence bit set
     * because the first readTag already returns 0.
     */
    public static Wed.CRedPocketResult parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array counterpart of the ByteString overload; both end up in the MERGE_FROM_STREAM
     * branch of dynamicMethod.
     */
    public static Wed.CRedPocketResult parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Each builder starts from the shared default instance; copyOnWrite inside the builder setters
     * makes a private copy before the first change, so edits land on that copy rather than on
     * DEFAULT_INSTANCE.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges the prototype into a fresh builder: only fields whose presence bit is set in the
     * prototype are copied, so an unset count stays unset instead of becoming an explicit 0.
     */
    public static Builder newBuilder(Wed.CRedPocketResult prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Wed.CRedPocketResult}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Wed.CRedPocketResult, Builder> implements
        Wed.CRedPocketResultOrBuilder {
      // Construct using Wed.CRedPocketResult.newBuilder()
      private Builder() {
        // The Builder wraps one instance of the message; its getters read that instance directly
        // and every setter calls copyOnWrite first, so a message already returned by build() is
        // not altered by later setter calls.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
      /**
       * Returns this so calls can be chained; a null value still passes copyOnWrite and then fails
       * with NullPointerException in the instance setter, leaving the field unchanged.
       */
      public Builder setRoomNo(java.lang.String value) {
        copyOnWrite();
        instance.setRoomNo(value);
        return this;
      }

      public boolean hasCount() {
        return instance.hasCount();
      }
      public int getCount() {
        return instance.getCount();
      }
      /**
       * Any int is accepted, and the chained call marks count present even when the value is 0.
       */
      public Builder setCount(int value) {
        copyOnWrite();
        instance.setCount(value);
        return this;
      }

    }
    /**
     * Single dispatch point the GeneratedMessageLite base calls for creating instances and
     * builders, visitor-driven merging, stream parsing, freezing and parser lookup; an operation
     * without a case here falls to the UnsupportedOperationException at the end.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // Hands the library a fresh, empty, mutable instance, which parsing then fills; its fields
        // start at the constructor's values and no bit is set.
        case NEW_MUTABLE_INSTANCE: {
          return new Wed.CRedPocketResult();
        }
        case IS_INITIALIZED: {
          // No field is required, so this branch answers with the non-null default instance, which
          // the base class takes as initialized whatever is or is not set.
          return DEFAULT_INSTANCE;
        }
        // Nothing to freeze: the fields are an immutable String and a primitive, so there is no
        // collection to lock.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Walks both messages field by field; with the merge visitor each field takes other's
        // value when other's bit is set, and the bits are then OR-ed so presence follows the
        // value. Example: this has count 2 (bit 0x2), other has only roomNo "A" (bit 0x1); after
        // merging roomNo is "A", count stays 2 and bitField0_ is 0x3.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Wed.CRedPocketResult other = (Wed.CRedPocketResult) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          count_ = visitor.visitInt(
              hasCount(), count_,
              other.hasCount(), other.count_);
          // Only the merge visitor changes presence; any other visitor leaves bitField0_
          // untouched, so it cannot mark fields present.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads tags until end of input (tag 0) or until parseUnknownField declines one. A tag is
        // the field number shifted left three bits OR-ed with the wire type, so 10 is field 1
        // length-delimited and 16 is field 2 varint; a later occurrence of the same field
        // overwrites the earlier value.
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
                // Unrecognised tags are stored in unknownFields so writeTo can replay them; a
                // false return from parseUnknownField ends the loop.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // The string is read first and the bit set after, so if readString throws, bit 0x1
                // stays as it was.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                // readInt32 keeps the low 32 bits of the decoded varint, so a negative count
                // written as ten bytes comes back as the same int.
                case 16: {
                  bitField0_ |= 0x00000002;
                  count_ = input.readInt32();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so a parse error is wrapped in
              // RuntimeException with the partly filled message attached through
              // setUnfinishedMessage, letting a caller see what was read before the failure.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // Plain I/O failures are first turned into InvalidProtocolBufferException with the
              // same message text, so one exception type travels out either way.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // MERGE_FROM_STREAM has no return of its own: once its loop ends, control falls through
        // into this case, so a stream merge returns DEFAULT_INSTANCE while the parsed values live
        // in this instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the class object: the volatile PARSER is read without a
          // lock, and only a thread that sees null takes the lock and checks again, so concurrent
          // first calls store a single parser.
          if (PARSER == null) {    synchronized (Wed.CRedPocketResult.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CRedPocketResult>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached for any MethodToInvoke value that has no case above.
      throw new UnsupportedOperationException();
    }

    private static final Wed.CRedPocketResult DEFAULT_INSTANCE;
    static {
      // Built once when the class is initialised and frozen by makeImmutable; newBuilder, both
      // parseFrom overloads and the parser all start from it, and getDefaultInstance hands out
      // this same object.
      DEFAULT_INSTANCE = new CRedPocketResult();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Wed.CRedPocketResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Filled lazily by the GET_PARSER branch; volatile so a parser stored by one thread is fully
     * visible to another that reads it outside the lock.
     */
    private static volatile com.google.protobuf.Parser<CRedPocketResult> PARSER;

    public static com.google.protobuf.Parser<CRedPocketResult> parser() {
      // Asks the default instance for its parser, which goes through the GET_PARSER branch and so
      // creates the parser on first use.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by the message and its Builder, so code can take either one and read
   * roomNo and count together with their presence flags.
   */
  public interface CRedPocketResultOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasCount();
    int getCount();

  }
  /**
   * Carries a single roomNo string as field 1 with presence bit 0x1; an instance with no bit set
   * serialises to nothing but its unknown fields.
   */
  public  static final class CRequestRedPocket extends
      com.google.protobuf.GeneratedMessageLite<
          CRequestRedPocket, CRequestRedPocket.Builder> implements
      CRequestRedPocketOrBuilder {
    /**
     * roomNo_ starts empty rather than null, so getRoomNo is safe to call on the default instance.
     */
    private CRequestRedPocket() {
      roomNo_ = "";
    }
    private int bitField0_;
    public static final int ROOM_NO_FIELD_NUMBER = 1;
    private java.lang.String roomNo_;
    /**
     * Distinguishes a roomNo sent as the empty string (bit set, written as tag 10 and length 0)
     * from one never sent (bit clear, nothing written).
     */
    public boolean hasRoomNo() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    /**
     * Null is refused before the bit is set; reached only through Builder.setRoomNo after
     * copyOnWrite.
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
     * Example: roomNo "7" is written as tag 10, length 1 and one data byte, three bytes in all;
     * with the field unset only unknownFields are written.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      unknownFields.writeTo(output);
    }

    /**
     * For roomNo "7" the total is 3: one tag byte, one length byte and one data byte; a string of
     * 128 or more UTF-8 bytes needs a two-byte length prefix instead.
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
     * Same parse path as the other messages: empty input gives an instance with hasRoomNo false
     * and getRoomNo returning the empty string.
     */
    public static Wed.CRequestRedPocket parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array overload; any trailing field other than roomNo is kept among the unknown fields
     * rather than dropped.
     */
    public static Wed.CRequestRedPocket parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Starts from DEFAULT_INSTANCE, whose roomNo is unset, so a builder that never calls setRoomNo
     * builds a message that serialises to zero bytes.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies roomNo from the prototype only when the prototype has it set.
     */
    public static Builder newBuilder(Wed.CRequestRedPocket prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Wed.CRequestRedPocket}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Wed.CRequestRedPocket, Builder> implements
        Wed.CRequestRedPocketOrBuilder {
      // Construct using Wed.CRequestRedPocket.newBuilder()
      private Builder() {
        // Setters here copy the instance before changing it, so a message already built from this
        // builder is left as it was.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasRoomNo() {
        return instance.hasRoomNo();
      }
      public java.lang.String getRoomNo() {
        return instance.getRoomNo();
      }
      /**
       * Returns this for chaining; a null value throws NullPointerException from the instance
       * setter.
       */
      public Builder setRoomNo(java.lang.String value) {
        copyOnWrite();
        instance.setRoomNo(value);
        return this;
      }

    }
    /**
     * Same dispatch shape as CRedPocketResult, reduced to the one roomNo field.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Wed.CRequestRedPocket();
        }
        // No required field, so the non-null default instance is returned and the check always
        // passes.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Only roomNo is visited; with the merge visitor a set roomNo in other replaces this one,
        // while an unset one leaves it as it was.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Wed.CRequestRedPocket other = (Wed.CRequestRedPocket) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Only tag 10 (field 1, length-delimited) is recognised; a field 1 sent with another wire
        // type, such as tag 8, does not match and is kept as an unknown field.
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
                // Reads the string before setting bit 0x1, so a failed read leaves the bit as it
                // was.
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
        // The stream branch above falls through to here, so a completed parse returns
        // DEFAULT_INSTANCE while this instance holds the data.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, lock-protected creation of the single parser for this type.
          if (PARSER == null) {    synchronized (Wed.CRequestRedPocket.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CRequestRedPocket>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Wed.CRequestRedPocket DEFAULT_INSTANCE;
    static {
      // Frozen default instance; it has no bit set and an empty roomNo.
      DEFAULT_INSTANCE = new CRequestRedPocket();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Wed.CRequestRedPocket getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CRequestRedPocket> PARSER;

    public static com.google.protobuf.Parser<CRequestRedPocket> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read access to roomNo and its presence flag, shared by the message and its Builder.
   */
  public interface CRequestRedPocketOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

  }
  /**
   * Message pairing a roomNo string (field 1) with a WeddingActionType (field 2) and a text string
   * (field 3); the enum is stored as its raw int in actionType_ and turned back into a constant
   * only when read.
   */
  public  static final class CWeddingAction extends
      com.google.protobuf.GeneratedMessageLite<
          CWeddingAction, CWeddingAction.Builder> implements
      CWeddingActionOrBuilder {
    /**
     * actionType_ 0 is the number of WEDDING_ACTION_READY, so an unset action reads as that
     * constant; text_ starts empty rather than null.
     */
    private CWeddingAction() {
      roomNo_ = "";
      actionType_ = 0;
      text_ = "";
    }
    /**
     * Presence bits: 0x1 roomNo, 0x2 actionType, 0x4 text.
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

    public static final int ACTION_TYPE_FIELD_NUMBER = 2;
    /**
     * Holds the enum's wire number, not the constant, so the same int can be written by writeEnum
     * and compared cheaply during a merge.
     */
    private int actionType_;
    public boolean hasActionType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Maps the stored number through forNumber and falls back to WEDDING_ACTION_READY when it is
     * not one of 0 to 8; parsing diverts such numbers elsewhere, and the fallback keeps this
     * getter from ever returning null.
     */
    public Wed.WeddingActionType getActionType() {
      Wed.WeddingActionType result = Wed.WeddingActionType.forNumber(actionType_);
      return result == null ? Wed.WeddingActionType.WEDDING_ACTION_READY : result;
    }
    /**
     * Stores value.getNumber(), so a value set here is always one of the enum's own numbers.
     */
    private void setActionType(Wed.WeddingActionType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      actionType_ = value.getNumber();
    }

    public static final int TEXT_FIELD_NUMBER = 3;
    private java.lang.String text_;
    /**
     * Tells an empty text that was set apart from one never sent; getText returns the empty string
     * in both cases.
     */
    public boolean hasText() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getText() {
      return text_;
    }
    /**
     * Null is refused before the bit or value changes.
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
     * The enum goes out as its number through writeEnum; for example WEDDING_ACTION_BRIDE_VOW_Q
     * becomes tag 16 followed by 3.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, actionType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getText());
      }
      unknownFields.writeTo(output);
    }

    /**
     * computeEnumSize counts the number as a varint, so action 3 costs 2 bytes with its tag; text
     * "hi" adds tag 26, length 2 and two data bytes, 4 more.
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
          .computeEnumSize(2, actionType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getText());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses field 1 as roomNo, field 2 as the action and field 3 as text; an action number
     * outside the enum is not set on the field but kept as unknown data.
     */
    public static Wed.CWeddingAction parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Wed.CWeddingAction parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Starts from the default instance, whose three fields are unset.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Fields unset in the prototype stay unset in the new builder.
     */
    public static Builder newBuilder(Wed.CWeddingAction prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Wed.CWeddingAction}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Wed.CWeddingAction, Builder> implements
        Wed.CWeddingActionOrBuilder {
      // Construct using Wed.CWeddingAction.newBuilder()
      private Builder() {
        // Wraps the instance that setRoomNo, setActionType and setText change after copyOnWrite.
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

      public boolean hasActionType() {
        return instance.hasActionType();
      }
      public Wed.WeddingActionType getActionType() {
        return instance.getActionType();
      }
      /**
       * A null action throws NullPointerException from the instance setter; there is no way to
       * store an unknown number through the builder.
       */
      public Builder setActionType(Wed.WeddingActionType value) {
        copyOnWrite();
        instance.setActionType(value);
        return this;
      }

      public boolean hasText() {
        return instance.hasText();
      }
      public java.lang.String getText() {
        return instance.getText();
      }
      public Builder setText(java.lang.String value) {
        copyOnWrite();
        instance.setText(value);
        return this;
      }

    }
    /**
     * Dispatch for CWeddingAction; the structure matches the other messages, with an enum-checking
     * case in the stream branch.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Wed.CWeddingAction();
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
        // actionType_ is merged as a plain int through visitInt, so the number is copied without
        // being checked against the enum.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Wed.CWeddingAction other = (Wed.CWeddingAction) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          actionType_ = visitor.visitInt(
              hasActionType(), actionType_,
              other.hasActionType(), other.actionType_);
          text_ = visitor.visitString(
              hasText(), text_,
              other.hasText(), other.text_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Tags 10, 16 and 26 are fields 1, 2 and 3; 26 is field 3 shifted left three bits OR-ed
        // with wire type 2.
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                // Reads the raw number and keeps it only if forNumber knows it. Example: 9 is
                // outside 0 to 8, so it goes to unknownFields through mergeVarintField, this tag
                // does not set bit 0x2, getActionType answers WEDDING_ACTION_READY, and writeTo
                // still re-emits the 9 among the unknown fields.
                case 16: {
                  int rawValue = input.readEnum();
                  Wed.WeddingActionType value = Wed.WeddingActionType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    actionType_ = rawValue;
                  }
                  break;
                }
                // Field 3, length-delimited; the bit is set only after the string has been read.
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  text_ = s;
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
        // Reached by falling through from the stream branch as well as directly.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, lock-protected creation of this type's single parser.
          if (PARSER == null) {    synchronized (Wed.CWeddingAction.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CWeddingAction>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Wed.CWeddingAction DEFAULT_INSTANCE;
    static {
      // Frozen default: no bits set, empty strings and action number 0.
      DEFAULT_INSTANCE = new CWeddingAction();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Wed.CWeddingAction getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CWeddingAction> PARSER;

    public static com.google.protobuf.Parser<CWeddingAction> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read access to all three fields; getActionType here always yields a constant, never null.
   */
  public interface CWeddingActionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasActionType();
    Wed.WeddingActionType getActionType();

    boolean hasText();
    java.lang.String getText();

  }
  /**
   * Message with roomNo (field 1) and two booleans, isRequest (field 2) and approval (field 3),
   * each with its own presence bit, so a false that was set is sent while a false never set is
   * omitted.
   */
  public  static final class CWeddingClose extends
      com.google.protobuf.GeneratedMessageLite<
          CWeddingClose, CWeddingClose.Builder> implements
      CWeddingCloseOrBuilder {
    /**
     * Only roomNo_ needs an initial value; both booleans default to false.
     */
    private CWeddingClose() {
      roomNo_ = "";
    }
    /**
     * Presence bits: 0x1 roomNo, 0x2 isRequest, 0x4 approval.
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

    public static final int IS_REQUEST_FIELD_NUMBER = 2;
    private boolean isRequest_;
    /**
     * Needed to tell an explicit false from an absent field, because getIsRequest returns false in
     * both cases.
     */
    public boolean hasIsRequest() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public boolean getIsRequest() {
      return isRequest_;
    }
    private void setIsRequest(boolean value) {
      bitField0_ |= 0x00000002;
      isRequest_ = value;
    }

    public static final int APPROVAL_FIELD_NUMBER = 3;
    private boolean approval_;
    /**
     * Same split as isRequest: getApproval alone returns false whether approval was set to false
     * or never set.
     */
    public boolean hasApproval() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public boolean getApproval() {
      return approval_;
    }
    private void setApproval(boolean value) {
      bitField0_ |= 0x00000004;
      approval_ = value;
    }

    /**
     * Each set boolean takes two bytes, tag then 0 or 1; with isRequest true and approval false,
     * both set, the tail of the output is 16, 1, 24, 0.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(2, isRequest_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBool(3, approval_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * computeBoolSize is 2 for either field: one tag byte and one value byte. roomNo "R1" plus
     * both booleans gives 4 + 2 + 2 = 8 bytes.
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
          .computeBoolSize(2, isRequest_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(3, approval_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses the three fields; any other tag is kept as unknown data and written back by writeTo.
     */
    public static Wed.CWeddingClose parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Wed.CWeddingClose parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Begins with all three fields unset, so build() without setters gives a message with no
     * content bytes.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies only the prototype's set fields; a prototype approval that was never set does not
     * become an explicit false.
     */
    public static Builder newBuilder(Wed.CWeddingClose prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Wed.CWeddingClose}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Wed.CWeddingClose, Builder> implements
        Wed.CWeddingCloseOrBuilder {
      // Construct using Wed.CWeddingClose.newBuilder()
      private Builder() {
        // Setters on this builder copy the instance first, so already built messages keep their
        // values.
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

      public boolean hasIsRequest() {
        return instance.hasIsRequest();
      }
      public boolean getIsRequest() {
        return instance.getIsRequest();
      }
      public Builder setIsRequest(boolean value) {
        copyOnWrite();
        instance.setIsRequest(value);
        return this;
      }

      public boolean hasApproval() {
        return instance.hasApproval();
      }
      public boolean getApproval() {
        return instance.getApproval();
      }
      /**
       * Marks approval present even when the value is false.
       */
      public Builder setApproval(boolean value) {
        copyOnWrite();
        instance.setApproval(value);
        return this;
      }

    }
    /**
     * Dispatch for CWeddingClose, one roomNo string and two booleans.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Wed.CWeddingClose();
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
        // Booleans are merged with visitBoolean; with the merge visitor a set flag in other
        // overwrites this one, including overwriting true with false.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Wed.CWeddingClose other = (Wed.CWeddingClose) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          isRequest_ = visitor.visitBoolean(
              hasIsRequest(), isRequest_,
              other.hasIsRequest(), other.isRequest_);
          approval_ = visitor.visitBoolean(
              hasApproval(), approval_,
              other.hasApproval(), other.approval_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Tags 16 and 24 are fields 2 and 3 as varints; readBool treats any non-zero varint as
        // true, so a value of 2 reads as true and is written back as 1.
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  isRequest_ = input.readBool();
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  approval_ = input.readBool();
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
        // The stream branch falls through to here once its loop ends.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, lock-protected creation of the single parser for this type.
          if (PARSER == null) {    synchronized (Wed.CWeddingClose.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CWeddingClose>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Wed.CWeddingClose DEFAULT_INSTANCE;
    static {
      // Frozen default with no bits set: empty roomNo and both flags false.
      DEFAULT_INSTANCE = new CWeddingClose();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Wed.CWeddingClose getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CWeddingClose> PARSER;

    public static com.google.protobuf.Parser<CWeddingClose> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read access to the three fields and their presence flags.
   */
  public interface CWeddingCloseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasIsRequest();
    boolean getIsRequest();

    boolean hasApproval();
    boolean getApproval();

  }
  /**
   * Enum with two wire numbers, 0 and 1; each constant carries its number in value, and forNumber
   * is the reverse lookup used when reading SRedPocketStatusStart.
   */
  public enum RedPocketStatus
      implements com.google.protobuf.Internal.EnumLite {
    RED_POCKET_RAIN(0),
    CALCULATE(1),
    ;

    /**
     * Plain int copies of the numbers, usable as switch labels over a raw int where enum constants
     * cannot be.
     */
    public static final int RED_POCKET_RAIN_VALUE = 0;
    public static final int CALCULATE_VALUE = 1;


    /**
     * Returns the wire number, which is what setRedPocketStatus stores and writeEnum sends.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static RedPocketStatus valueOf(int value) {
      // Delegates straight to forNumber, so it too returns null for unknown numbers.
      return forNumber(value);
    }

    /**
     * Returns null, not a default, for any number other than 0 or 1; callers here test for null
     * and either route the number to unknown fields or fall back to RED_POCKET_RAIN.
     */
    public static RedPocketStatus forNumber(int value) {
      switch (value) {
        case 0: return RED_POCKET_RAIN;
        case 1: return CALCULATE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<RedPocketStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * EnumLiteMap adapter so library code can look constants up by number through the same
     * forNumber switch.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        RedPocketStatus> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<RedPocketStatus>() {
            public RedPocketStatus findValueByNumber(int number) {
              return RedPocketStatus.forNumber(number);
            }
          };

    /**
     * Fixed per constant by the constructor and never changed.
     */
    private final int value;

    private RedPocketStatus(int value) {
      this.value = value;
    }
  }

  /**
   * Carries one uid string in field 1 with presence bit 0x1; layout and parsing follow
   * CRequestRedPocket with the field named uid.
   */
  public  static final class SReady extends
      com.google.protobuf.GeneratedMessageLite<
          SReady, SReady.Builder> implements
      SReadyOrBuilder {
    /**
     * uid_ starts empty so getUid never returns null.
     */
    private SReady() {
      uid_ = "";
    }
    private int bitField0_;
    public static final int UID_FIELD_NUMBER = 1;
    private java.lang.String uid_;
    /**
     * Distinguishes a uid set to the empty string from one never sent.
     */
    public boolean hasUid() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getUid() {
      return uid_;
    }
    /**
     * Refuses null before touching bit 0x1; reached only from Builder.setUid after copyOnWrite.
     */
    private void setUid(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      uid_ = value;
    }

    /**
     * Example: uid "u1" is tag 10, length 2 and two data bytes; an unset uid writes nothing but
     * the unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getUid());
      }
      unknownFields.writeTo(output);
    }

    /**
     * For uid "u1" the size is 4; the result is cached in memoizedSerializedSize on the first
     * call.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getUid());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Empty input parses to a message whose hasUid is false.
     */
    public static Wed.SReady parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Wed.SReady parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Builders start from the default instance with uid unset.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Wed.SReady prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Wed.SReady}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Wed.SReady, Builder> implements
        Wed.SReadyOrBuilder {
      // Construct using Wed.SReady.newBuilder()
      private Builder() {
        // Each setter on this builder copies the instance before changing it.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasUid() {
        return instance.hasUid();
      }
      public java.lang.String getUid() {
        return instance.getUid();
      }
      /**
       * Returns this; a null uid throws NullPointerException.
       */
      public Builder setUid(java.lang.String value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }

    }
    /**
     * Dispatch for SReady, with a single string field.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Wed.SReady();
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
        // With the merge visitor a set uid in other replaces this one; the bits are then OR-ed.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Wed.SReady other = (Wed.SReady) arg1;
          uid_ = visitor.visitString(
              hasUid(), uid_,
              other.hasUid(), other.uid_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Recognises only tag 10 (field 1, length-delimited); everything else goes to
        // unknownFields.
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  uid_ = s;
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
        // Reached by fall-through from the stream branch.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, lock-protected parser creation.
          if (PARSER == null) {    synchronized (Wed.SReady.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SReady>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Wed.SReady DEFAULT_INSTANCE;
    static {
      // Frozen default instance with uid unset.
      DEFAULT_INSTANCE = new SReady();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Wed.SReady getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SReady> PARSER;

    public static com.google.protobuf.Parser<SReady> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read access to uid and its presence flag.
   */
  public interface SReadyOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasUid();
    java.lang.String getUid();

  }
  /**
   * Holds only coin, an int32 in field 1, with presence bit 0x1.
   */
  public  static final class SRedPocketResult extends
      com.google.protobuf.GeneratedMessageLite<
          SRedPocketResult, SRedPocketResult.Builder> implements
      SRedPocketResultOrBuilder {
    /**
     * Nothing to initialise: coin_ already defaults to 0.
     */
    private SRedPocketResult() {
    }
    private int bitField0_;
    public static final int COIN_FIELD_NUMBER = 1;
    private int coin_;
    /**
     * Lets a reader tell coin 0 that was sent from a coin never sent.
     */
    public boolean hasCoin() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getCoin() {
      return coin_;
    }
    /**
     * Any int is accepted, negative values included; the bit is set even for 0.
     */
    private void setCoin(int value) {
      bitField0_ |= 0x00000001;
      coin_ = value;
    }

    /**
     * Example: coin 300 is tag 8 then a two-byte varint, 3 bytes in all; coin 0 set explicitly is
     * still written as 8, 0.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, coin_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * computeInt32Size gives one tag byte plus 1 value byte for 0 to 127, 2 for 128 to 16383 and
     * 10 for any negative coin.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, coin_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses field 1 as coin; other tags are kept as unknown fields.
     */
    public static Wed.SRedPocketResult parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Wed.SRedPocketResult parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Starts with coin unset, so build() without setCoin gives a message whose hasCoin is false.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Wed.SRedPocketResult prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Wed.SRedPocketResult}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Wed.SRedPocketResult, Builder> implements
        Wed.SRedPocketResultOrBuilder {
      // Construct using Wed.SRedPocketResult.newBuilder()
      private Builder() {
        // Wraps the instance that setCoin changes after copyOnWrite.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasCoin() {
        return instance.hasCoin();
      }
      public int getCoin() {
        return instance.getCoin();
      }
      public Builder setCoin(int value) {
        copyOnWrite();
        instance.setCoin(value);
        return this;
      }

    }
    /**
     * Dispatch for SRedPocketResult, a single int32 field.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Wed.SRedPocketResult();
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
          Wed.SRedPocketResult other = (Wed.SRedPocketResult) arg1;
          // With the merge visitor a set coin in other overwrites this coin; an unset one leaves
          // it.
          coin_ = visitor.visitInt(
              hasCoin(), coin_,
              other.hasCoin(), other.coin_);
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
                // Tag 8 is field 1 with varint wire type; the bit is set, then the value read.
                case 8: {
                  bitField0_ |= 0x00000001;
                  coin_ = input.readInt32();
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
        // Reached by fall-through once the stream loop ends.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, lock-protected parser creation.
          if (PARSER == null) {    synchronized (Wed.SRedPocketResult.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SRedPocketResult>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Wed.SRedPocketResult DEFAULT_INSTANCE;
    static {
      // Frozen default: coin unset and 0.
      DEFAULT_INSTANCE = new SRedPocketResult();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Wed.SRedPocketResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SRedPocketResult> PARSER;

    public static com.google.protobuf.Parser<SRedPocketResult> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read access to coin and its presence flag.
   */
  public interface SRedPocketResultOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasCoin();
    int getCoin();

  }
  /**
   * Pairs an int64 endTime in field 1 with a RedPocketStatus in field 2, the status stored as its
   * number; bits 0x1 and 0x2 track presence.
   */
  public  static final class SRedPocketStatusStart extends
      com.google.protobuf.GeneratedMessageLite<
          SRedPocketStatusStart, SRedPocketStatusStart.Builder> implements
      SRedPocketStatusStartOrBuilder {
    /**
     * redPocketStatus_ 0 is the number of RED_POCKET_RAIN, so an unset status reads as that
     * constant.
     */
    private SRedPocketStatusStart() {
      redPocketStatus_ = 0;
    }
    private int bitField0_;
    public static final int END_TIME_FIELD_NUMBER = 1;
    private long endTime_;
    /**
     * getEndTime returns 0 both when unset and when set to 0, so this flag is the only way to tell
     * them apart.
     */
    public boolean hasEndTime() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getEndTime() {
      return endTime_;
    }
    private void setEndTime(long value) {
      bitField0_ |= 0x00000001;
      endTime_ = value;
    }

    public static final int RED_POCKET_STATUS_FIELD_NUMBER = 2;
    private int redPocketStatus_;
    public boolean hasRedPocketStatus() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Falls back to RED_POCKET_RAIN for a number that forNumber does not know, so the getter never
     * returns null.
     */
    public Wed.RedPocketStatus getRedPocketStatus() {
      Wed.RedPocketStatus result = Wed.RedPocketStatus.forNumber(redPocketStatus_);
      return result == null ? Wed.RedPocketStatus.RED_POCKET_RAIN : result;
    }
    /**
     * Stores value.getNumber(), so only 0 or 1 can be set through here.
     */
    private void setRedPocketStatus(Wed.RedPocketStatus value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      redPocketStatus_ = value.getNumber();
    }

    /**
     * endTime goes out through writeInt64 as a varint, so small values stay short: endTime 100 is
     * tag 8 then one byte, and status CALCULATE adds tag 16 then 1.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, endTime_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, redPocketStatus_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * For endTime 100 and status CALCULATE the size is 2 + 2 = 4; an endTime of 2 to the 35th
     * needs six value bytes, seven bits per byte, plus the tag byte.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, endTime_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, redPocketStatus_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses endTime and status; a status number outside 0 and 1 is kept as unknown data instead
     * of being set.
     */
    public static Wed.SRedPocketStatusStart parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Wed.SRedPocketStatusStart parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Starts with both fields unset.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Wed.SRedPocketStatusStart prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Wed.SRedPocketStatusStart}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Wed.SRedPocketStatusStart, Builder> implements
        Wed.SRedPocketStatusStartOrBuilder {
      // Construct using Wed.SRedPocketStatusStart.newBuilder()
      private Builder() {
        // Setters on this builder run copyOnWrite before changing the wrapped instance.
        super(DEFAULT_INSTANCE);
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

      public boolean hasRedPocketStatus() {
        return instance.hasRedPocketStatus();
      }
      public Wed.RedPocketStatus getRedPocketStatus() {
        return instance.getRedPocketStatus();
      }
      /**
       * A null status throws NullPointerException, so only known constants reach the instance.
       */
      public Builder setRedPocketStatus(Wed.RedPocketStatus value) {
        copyOnWrite();
        instance.setRedPocketStatus(value);
        return this;
      }

    }
    /**
     * Dispatch for SRedPocketStatusStart, one int64 and one enum field.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Wed.SRedPocketStatusStart();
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
          Wed.SRedPocketStatusStart other = (Wed.SRedPocketStatusStart) arg1;
          // endTime is merged with visitLong and the status with visitInt, each only when other
          // has the field set.
          endTime_ = visitor.visitLong(
              hasEndTime(), endTime_,
              other.hasEndTime(), other.endTime_);
          redPocketStatus_ = visitor.visitInt(
              hasRedPocketStatus(), redPocketStatus_,
              other.hasRedPocketStatus(), other.redPocketStatus_);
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
                // Tag 8 is field 1, varint; readInt64 returns the full 64-bit value.
                case 8: {
                  bitField0_ |= 0x00000001;
                  endTime_ = input.readInt64();
                  break;
                }
                // Example: status 5 is unknown to forNumber, so it is stored through
                // mergeVarintField in unknownFields, bit 0x2 is not set by it, getRedPocketStatus
                // answers RED_POCKET_RAIN, and writeTo re-emits the 5.
                case 16: {
                  int rawValue = input.readEnum();
                  Wed.RedPocketStatus value = Wed.RedPocketStatus.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    redPocketStatus_ = rawValue;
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
        // Reached by fall-through from the stream branch.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, lock-protected parser creation.
          if (PARSER == null) {    synchronized (Wed.SRedPocketStatusStart.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SRedPocketStatusStart>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Wed.SRedPocketStatusStart DEFAULT_INSTANCE;
    static {
      // Frozen default with both fields unset.
      DEFAULT_INSTANCE = new SRedPocketStatusStart();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Wed.SRedPocketStatusStart getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SRedPocketStatusStart> PARSER;

    public static com.google.protobuf.Parser<SRedPocketStatusStart> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read access to endTime and the status; getRedPocketStatus never returns null.
   */
  public interface SRedPocketStatusStartOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasEndTime();
    long getEndTime();

    boolean hasRedPocketStatus();
    Wed.RedPocketStatus getRedPocketStatus();

  }
  /**
   * Carries one content string in field 1 with presence bit 0x1.
   */
  public  static final class SWeddingCloseRequest extends
      com.google.protobuf.GeneratedMessageLite<
          SWeddingCloseRequest, SWeddingCloseRequest.Builder> implements
      SWeddingCloseRequestOrBuilder {
    /**
     * content_ starts empty rather than null.
     */
    private SWeddingCloseRequest() {
      content_ = "";
    }
    private int bitField0_;
    public static final int CONTENT_FIELD_NUMBER = 1;
    private java.lang.String content_;
    /**
     * Separates content set to the empty string from content never sent.
     */
    public boolean hasContent() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getContent() {
      return content_;
    }
    /**
     * Refuses null before touching the bit or the value.
     */
    private void setContent(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      content_ = value;
    }

    /**
     * Example: content "ok" is tag 10, length 2 and two data bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getContent());
      }
      unknownFields.writeTo(output);
    }

    /**
     * For content "ok" the size is 4; longer strings add one length byte at 128 UTF-8 bytes and
     * another at 16384.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getContent());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses field 1 as content; other tags are kept as unknown fields.
     */
    public static Wed.SWeddingCloseRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Wed.SWeddingCloseRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Builders start with content unset.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Wed.SWeddingCloseRequest prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Wed.SWeddingCloseRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Wed.SWeddingCloseRequest, Builder> implements
        Wed.SWeddingCloseRequestOrBuilder {
      // Construct using Wed.SWeddingCloseRequest.newBuilder()
      private Builder() {
        // The wrapped instance is copied before the first change made through setContent.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasContent() {
        return instance.hasContent();
      }
      public java.lang.String getContent() {
        return instance.getContent();
      }
      public Builder setContent(java.lang.String value) {
        copyOnWrite();
        instance.setContent(value);
        return this;
      }

    }
    /**
     * Dispatch for SWeddingCloseRequest, a single string field.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Wed.SWeddingCloseRequest();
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
          Wed.SWeddingCloseRequest other = (Wed.SWeddingCloseRequest) arg1;
          // With the merge visitor a set content in other replaces this one.
          content_ = visitor.visitString(
              hasContent(), content_,
              other.hasContent(), other.content_);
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
                // Tag 10 is field 1, length-delimited; the bit follows a successful read.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  content_ = s;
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
        // Reached by fall-through once the stream loop ends.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, lock-protected parser creation.
          if (PARSER == null) {    synchronized (Wed.SWeddingCloseRequest.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SWeddingCloseRequest>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Wed.SWeddingCloseRequest DEFAULT_INSTANCE;
    static {
      // Frozen default with content unset.
      DEFAULT_INSTANCE = new SWeddingCloseRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Wed.SWeddingCloseRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SWeddingCloseRequest> PARSER;

    public static com.google.protobuf.Parser<SWeddingCloseRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read access to content and its presence flag.
   */
  public interface SWeddingCloseRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasContent();
    java.lang.String getContent();

  }
  /**
   * Four fields: roomNo (1, string), endTime (2, int64), weddingStatus (3, WeddingStatus number)
   * and actionTime (4, int64), with presence bits 0x1, 0x2, 0x4 and 0x8 in that order.
   */
  public  static final class SWeddingStatusStart extends
      com.google.protobuf.GeneratedMessageLite<
          SWeddingStatusStart, SWeddingStatusStart.Builder> implements
      SWeddingStatusStartOrBuilder {
    /**
     * weddingStatus_ 0 matches WEDDING_INIT, the getter's fallback; endTime_ and actionTime_ rely
     * on the Java default 0.
     */
    private SWeddingStatusStart() {
      roomNo_ = "";
      weddingStatus_ = 0;
    }
    /**
     * One bit per field, from 0x1 for roomNo to 0x8 for actionTime.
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

    public static final int END_TIME_FIELD_NUMBER = 2;
    private long endTime_;
    public boolean hasEndTime() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getEndTime() {
      return endTime_;
    }
    private void setEndTime(long value) {
      bitField0_ |= 0x00000002;
      endTime_ = value;
    }

    public static final int WEDDING_STATUS_FIELD_NUMBER = 3;
    private int weddingStatus_;
    public boolean hasWeddingStatus() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Numbers outside 0 to 12 read as WEDDING_INIT, so the getter never returns null.
     */
    public Wed.WeddingStatus getWeddingStatus() {
      Wed.WeddingStatus result = Wed.WeddingStatus.forNumber(weddingStatus_);
      return result == null ? Wed.WeddingStatus.WEDDING_INIT : result;
    }
    /**
     * Stores value.getNumber(), so only numbers 0 to 12 can be set here.
     */
    private void setWeddingStatus(Wed.WeddingStatus value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      weddingStatus_ = value.getNumber();
    }

    public static final int ACTION_TIME_FIELD_NUMBER = 4;
    private long actionTime_;
    /**
     * Separates an actionTime of 0 that was sent from one never sent.
     */
    public boolean hasActionTime() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public long getActionTime() {
      return actionTime_;
    }
    private void setActionTime(long value) {
      bitField0_ |= 0x00000008;
      actionTime_ = value;
    }

    /**
     * Fields go out in number order 1 to 4 whatever order the setters were called in, followed by
     * the unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, endTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeEnum(3, weddingStatus_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(4, actionTime_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Example: roomNo "R1" (4 bytes), endTime 1 (2), status WEDDING_START (2) and actionTime 1 (2)
     * give 10 bytes.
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
          .computeInt64Size(2, endTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, weddingStatus_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, actionTime_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses all four fields; a status number outside 0 to 12 is kept as unknown data.
     */
    public static Wed.SWeddingStatusStart parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Wed.SWeddingStatusStart parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Starts with all four fields unset.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Wed.SWeddingStatusStart prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Wed.SWeddingStatusStart}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Wed.SWeddingStatusStart, Builder> implements
        Wed.SWeddingStatusStartOrBuilder {
      // Construct using Wed.SWeddingStatusStart.newBuilder()
      private Builder() {
        // Each setter on this builder copies the instance before changing it.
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

      public boolean hasWeddingStatus() {
        return instance.hasWeddingStatus();
      }
      public Wed.WeddingStatus getWeddingStatus() {
        return instance.getWeddingStatus();
      }
      /**
       * A null status throws NullPointerException after copyOnWrite, leaving the field unchanged.
       */
      public Builder setWeddingStatus(Wed.WeddingStatus value) {
        copyOnWrite();
        instance.setWeddingStatus(value);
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

    }
    /**
     * Dispatch for SWeddingStatusStart, four fields.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Wed.SWeddingStatusStart();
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
        // All four fields are merged independently; merging a message that has only actionTime set
        // changes actionTime and bit 0x8 and leaves the other three as they were.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Wed.SWeddingStatusStart other = (Wed.SWeddingStatusStart) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          endTime_ = visitor.visitLong(
              hasEndTime(), endTime_,
              other.hasEndTime(), other.endTime_);
          weddingStatus_ = visitor.visitInt(
              hasWeddingStatus(), weddingStatus_,
              other.hasWeddingStatus(), other.weddingStatus_);
          actionTime_ = visitor.visitLong(
              hasActionTime(), actionTime_,
              other.hasActionTime(), other.actionTime_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Tags 10, 16, 24 and 32 are fields 1 to 4; 32 is field 4 shifted left three bits with
        // wire type 0.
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  endTime_ = input.readInt64();
                  break;
                }
                // Status numbers that forNumber rejects go to unknownFields through
                // mergeVarintField and leave bit 0x4 as it was.
                case 24: {
                  int rawValue = input.readEnum();
                  Wed.WeddingStatus value = Wed.WeddingStatus.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(3, rawValue);
                  } else {
                    bitField0_ |= 0x00000004;
                    weddingStatus_ = rawValue;
                  }
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  actionTime_ = input.readInt64();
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
        // Reached by fall-through from the stream branch.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, lock-protected parser creation.
          if (PARSER == null) {    synchronized (Wed.SWeddingStatusStart.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SWeddingStatusStart>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Wed.SWeddingStatusStart DEFAULT_INSTANCE;
    static {
      // Frozen default with no bits set.
      DEFAULT_INSTANCE = new SWeddingStatusStart();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Wed.SWeddingStatusStart getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SWeddingStatusStart> PARSER;

    public static com.google.protobuf.Parser<SWeddingStatusStart> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read access to the four fields and their presence flags.
   */
  public interface SWeddingStatusStartOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasEndTime();
    long getEndTime();

    boolean hasWeddingStatus();
    Wed.WeddingStatus getWeddingStatus();

    boolean hasActionTime();
    long getActionTime();

  }
  /**
   * Nine action constants numbered 0 to 8 with no gaps; the number, not the ordinal, is what
   * CWeddingAction stores and sends.
   */
  public enum WeddingActionType
      implements com.google.protobuf.Internal.EnumLite {
    WEDDING_ACTION_READY(0),
    WEDDING_ACTION_GROOM_VOW_Q(1),
    WEDDING_ACTION_GROOM_VOW_A(2),
    WEDDING_ACTION_BRIDE_VOW_Q(3),
    WEDDING_ACTION_BRIDE_VOW_A(4),
    WEDDING_ACTION_GROOM_SHOW_LOVE_Q(5),
    WEDDING_ACTION_GROOM_SHOW_LOVE_A(6),
    WEDDING_ACTION_BRIDE_SHOW_LOVE_Q(7),
    WEDDING_ACTION_BRIDE_SHOW_LOVE_A(8),
    ;

    /**
     * Int copies of the nine numbers for use where a raw int is needed.
     */
    public static final int WEDDING_ACTION_READY_VALUE = 0;
    public static final int WEDDING_ACTION_GROOM_VOW_Q_VALUE = 1;
    public static final int WEDDING_ACTION_GROOM_VOW_A_VALUE = 2;
    public static final int WEDDING_ACTION_BRIDE_VOW_Q_VALUE = 3;
    public static final int WEDDING_ACTION_BRIDE_VOW_A_VALUE = 4;
    public static final int WEDDING_ACTION_GROOM_SHOW_LOVE_Q_VALUE = 5;
    public static final int WEDDING_ACTION_GROOM_SHOW_LOVE_A_VALUE = 6;
    public static final int WEDDING_ACTION_BRIDE_SHOW_LOVE_Q_VALUE = 7;
    public static final int WEDDING_ACTION_BRIDE_SHOW_LOVE_A_VALUE = 8;


    /**
     * Returns the wire number set in the constructor; setActionType stores exactly this.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static WeddingActionType valueOf(int value) {
      // Delegates to forNumber and shares its null result for unknown numbers.
      return forNumber(value);
    }

    /**
     * A dense switch over 0 to 8; anything else, negatives included, gives null.
     */
    public static WeddingActionType forNumber(int value) {
      switch (value) {
        case 0: return WEDDING_ACTION_READY;
        case 1: return WEDDING_ACTION_GROOM_VOW_Q;
        case 2: return WEDDING_ACTION_GROOM_VOW_A;
        case 3: return WEDDING_ACTION_BRIDE_VOW_Q;
        case 4: return WEDDING_ACTION_BRIDE_VOW_A;
        case 5: return WEDDING_ACTION_GROOM_SHOW_LOVE_Q;
        case 6: return WEDDING_ACTION_GROOM_SHOW_LOVE_A;
        case 7: return WEDDING_ACTION_BRIDE_SHOW_LOVE_Q;
        case 8: return WEDDING_ACTION_BRIDE_SHOW_LOVE_A;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<WeddingActionType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * EnumLiteMap adapter that forwards to forNumber for library lookups by number.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        WeddingActionType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<WeddingActionType>() {
            public WeddingActionType findValueByNumber(int number) {
              return WeddingActionType.forNumber(number);
            }
          };

    /**
     * Set once per constant by the constructor.
     */
    private final int value;

    private WeddingActionType(int value) {
      this.value = value;
    }
  }

  /**
   * Thirteen states numbered 0 to 12; SWeddingStatusStart and WeddingStatusInfo both store these
   * numbers in int fields and map them back with forNumber.
   */
  public enum WeddingStatus
      implements com.google.protobuf.Internal.EnumLite {
    WEDDING_INIT(0),
    WEDDING_READY(1),
    WEDDING_START(2),
    WEDDING_GROOM_VOW_Q(3),
    WEDDING_GROOM_VOW_A(4),
    WEDDING_BRIDE_VOW_Q(5),
    WEDDING_BRIDE_VOW_A(6),
    WEDDING_GROOM_SHOW_LOVE_Q(7),
    WEDDING_GROOM_SHOW_LOVE_A(8),
    WEDDING_BRIDE_SHOW_LOVE_Q(9),
    WEDDING_BRIDE_SHOW_LOVE_A(10),
    WEDDING_ENDING(11),
    WEDDING_FINISHED(12),
    ;

    /**
     * Int copies of the thirteen numbers.
     */
    public static final int WEDDING_INIT_VALUE = 0;
    public static final int WEDDING_READY_VALUE = 1;
    public static final int WEDDING_START_VALUE = 2;
    public static final int WEDDING_GROOM_VOW_Q_VALUE = 3;
    public static final int WEDDING_GROOM_VOW_A_VALUE = 4;
    public static final int WEDDING_BRIDE_VOW_Q_VALUE = 5;
    public static final int WEDDING_BRIDE_VOW_A_VALUE = 6;
    public static final int WEDDING_GROOM_SHOW_LOVE_Q_VALUE = 7;
    public static final int WEDDING_GROOM_SHOW_LOVE_A_VALUE = 8;
    public static final int WEDDING_BRIDE_SHOW_LOVE_Q_VALUE = 9;
    public static final int WEDDING_BRIDE_SHOW_LOVE_A_VALUE = 10;
    public static final int WEDDING_ENDING_VALUE = 11;
    public static final int WEDDING_FINISHED_VALUE = 12;


    /**
     * Returns the wire number that the message setters store.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static WeddingStatus valueOf(int value) {
      // Delegates to forNumber, so it returns null outside 0 to 12.
      return forNumber(value);
    }

    /**
     * Returns null outside 0 to 12; both getters that use it fall back to WEDDING_INIT, while the
     * parsers divert such numbers to unknown fields.
     */
    public static WeddingStatus forNumber(int value) {
      switch (value) {
        case 0: return WEDDING_INIT;
        case 1: return WEDDING_READY;
        case 2: return WEDDING_START;
        case 3: return WEDDING_GROOM_VOW_Q;
        case 4: return WEDDING_GROOM_VOW_A;
        case 5: return WEDDING_BRIDE_VOW_Q;
        case 6: return WEDDING_BRIDE_VOW_A;
        case 7: return WEDDING_GROOM_SHOW_LOVE_Q;
        case 8: return WEDDING_GROOM_SHOW_LOVE_A;
        case 9: return WEDDING_BRIDE_SHOW_LOVE_Q;
        case 10: return WEDDING_BRIDE_SHOW_LOVE_A;
        case 11: return WEDDING_ENDING;
        case 12: return WEDDING_FINISHED;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<WeddingStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * EnumLiteMap adapter over forNumber for library lookups.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        WeddingStatus> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<WeddingStatus>() {
            public WeddingStatus findValueByNumber(int number) {
              return WeddingStatus.forNumber(number);
            }
          };

    /**
     * Set once per constant by the constructor.
     */
    private final int value;

    private WeddingStatus(int value) {
      this.value = value;
    }
  }

  /**
   * Message with actionTime (1) and endTime (2) as int64, statusType (3) as a WeddingStatus
   * number, and a repeated string field anchorReadyUid (4). The repeated field has no presence
   * bit; its state is the list itself, empty when nothing was added or parsed.
   */
  public  static final class WeddingStatusInfo extends
      com.google.protobuf.GeneratedMessageLite<
          WeddingStatusInfo, WeddingStatusInfo.Builder> implements
      WeddingStatusInfoOrBuilder {
    private WeddingStatusInfo() {
      statusType_ = 0;
      // emptyProtobufList is a shared, unmodifiable empty list, so the first add must swap in a
      // mutable copy through ensureAnchorReadyUidIsMutable.
      anchorReadyUid_ = emptyProtobufList();
    }
    /**
     * Bits 0x1, 0x2 and 0x4 cover the three scalar fields; the list needs none.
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
    private void setActionTime(long value) {
      bitField0_ |= 0x00000001;
      actionTime_ = value;
    }

    public static final int END_TIME_FIELD_NUMBER = 2;
    private long endTime_;
    public boolean hasEndTime() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getEndTime() {
      return endTime_;
    }
    private void setEndTime(long value) {
      bitField0_ |= 0x00000002;
      endTime_ = value;
    }

    public static final int STATUS_TYPE_FIELD_NUMBER = 3;
    private int statusType_;
    public boolean hasStatusType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Falls back to WEDDING_INIT for a number forNumber does not know.
     */
    public Wed.WeddingStatus getStatusType() {
      Wed.WeddingStatus result = Wed.WeddingStatus.forNumber(statusType_);
      return result == null ? Wed.WeddingStatus.WEDDING_INIT : result;
    }
    private void setStatusType(Wed.WeddingStatus value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      statusType_ = value.getNumber();
    }

    public static final int ANCHOR_READY_UID_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> anchorReadyUid_;
    /**
     * Returns the backing list itself; on a built or default message that list has been frozen in
     * MAKE_IMMUTABLE, so it cannot be changed through this reference.
     */
    public java.util.List<java.lang.String> getAnchorReadyUidList() {
      return anchorReadyUid_;
    }
    /**
     * 0 for an empty list, whether the field was never sent or the list was simply left empty.
     */
    public int getAnchorReadyUidCount() {
      return anchorReadyUid_.size();
    }
    /**
     * The index must lie in 0 to count minus 1; the list's own bounds check decides what happens
     * outside that range.
     */
    public java.lang.String getAnchorReadyUid(int index) {
      return anchorReadyUid_.get(index);
    }
    /**
     * Checks isModifiable instead of keeping a flag: the shared empty list or a frozen list is
     * replaced by a mutable copy, so the frozen one, possibly held by a built message, stays
     * intact.
     */
    private void ensureAnchorReadyUidIsMutable() {
      if (!anchorReadyUid_.isModifiable()) {
        anchorReadyUid_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(anchorReadyUid_);
       }
    }

    /**
     * The null check comes before the copy, so a rejected value leaves the list unchanged; the
     * index must already exist, since set does not grow the list.
     */
    private void setAnchorReadyUid(
        int index, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAnchorReadyUidIsMutable();
      anchorReadyUid_.set(index, value);
    }
    /**
     * Appends at the end, keeping duplicates; null is refused before the list is copied.
     */
    private void addAnchorReadyUid(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAnchorReadyUidIsMutable();
      anchorReadyUid_.add(value);
    }
    /**
     * Appends every element of values in iteration order through the library's addAll helper,
     * after making sure the list can be changed.
     */
    private void addAllAnchorReadyUid(
        java.lang.Iterable<? extends java.lang.String> values) {
      ensureAnchorReadyUidIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, anchorReadyUid_);
    }

    /**
     * Each uid is written as its own tag 34 record in list order, so an empty list writes nothing
     * and a duplicate is written as often as it occurs.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, actionTime_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, endTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeEnum(3, statusType_);
      }
      for (int i = 0; i < anchorReadyUid_.size(); i++) {
        output.writeString(4, anchorReadyUid_.get(i));
      }
      unknownFields.writeTo(output);
    }

    /**
     * The repeated field costs each string's length-prefixed bytes plus one tag byte per element.
     * Example: uids "ab" and "xyz" give 3 + 4 data bytes and 2 tag bytes, 9 in all.
     */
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
          .computeInt64Size(2, endTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, statusType_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < anchorReadyUid_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(anchorReadyUid_.get(i));
        }
        size += dataSize;
        // 1 is the byte length of tag 34; field numbers from 16 upward produce tags of 128 or
        // more, which take two bytes each.
        size += 1 * anchorReadyUid_.size();
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses the scalars and appends one list entry per tag 34 record.
     */
    public static Wed.WeddingStatusInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Wed.WeddingStatusInfo parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Starts with the scalars unset and the list empty.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Wed.WeddingStatusInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Wed.WeddingStatusInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Wed.WeddingStatusInfo, Builder> implements
        Wed.WeddingStatusInfoOrBuilder {
      // Construct using Wed.WeddingStatusInfo.newBuilder()
      private Builder() {
        // Setters and list methods on this builder run copyOnWrite before changing the instance.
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
      public Wed.WeddingStatus getStatusType() {
        return instance.getStatusType();
      }
      public Builder setStatusType(Wed.WeddingStatus value) {
        copyOnWrite();
        instance.setStatusType(value);
        return this;
      }

      /**
       * Wraps the instance's list in an unmodifiable view, since on a builder it may be the
       * mutable copy; changes must go through the add and set methods so copyOnWrite runs first.
       */
      public java.util.List<java.lang.String> getAnchorReadyUidList() {
        return java.util.Collections.unmodifiableList(
            instance.getAnchorReadyUidList());
      }
      public int getAnchorReadyUidCount() {
        return instance.getAnchorReadyUidCount();
      }
      public java.lang.String getAnchorReadyUid(int index) {
        return instance.getAnchorReadyUid(index);
      }
      /**
       * Replaces the entry at index; the index must already exist in the list.
       */
      public Builder setAnchorReadyUid(
          int index, java.lang.String value) {
        copyOnWrite();
        instance.setAnchorReadyUid(index, value);
        return this;
      }
      /**
       * Appends one uid; null throws NullPointerException after copyOnWrite.
       */
      public Builder addAnchorReadyUid(java.lang.String value) {
        copyOnWrite();
        instance.addAnchorReadyUid(value);
        return this;
      }
      /**
       * Appends all values in iteration order; returns this for chaining.
       */
      public Builder addAllAnchorReadyUid(
          java.lang.Iterable<? extends java.lang.String> values) {
        copyOnWrite();
        instance.addAllAnchorReadyUid(values);
        return this;
      }

    }
    /**
     * Dispatch for WeddingStatusInfo, the only message in Wed with a list field.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Wed.WeddingStatusInfo();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // The only MAKE_IMMUTABLE branch in Wed with work to do: freezing the list keeps a built
          // or default message from being edited through getAnchorReadyUidList.
          anchorReadyUid_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Scalars merge as in the other messages; the list is handled separately and has no
        // presence bit to OR.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Wed.WeddingStatusInfo other = (Wed.WeddingStatusInfo) arg1;
          actionTime_ = visitor.visitLong(
              hasActionTime(), actionTime_,
              other.hasActionTime(), other.actionTime_);
          endTime_ = visitor.visitLong(
              hasEndTime(), endTime_,
              other.hasEndTime(), other.endTime_);
          statusType_ = visitor.visitInt(
              hasStatusType(), statusType_,
              other.hasStatusType(), other.statusType_);
          // With the merge visitor, visitList appends other's uids after this message's own, so
          // merging [a] with [b, a] gives [a, b, a] with duplicates kept.
          anchorReadyUid_= visitor.visitList(anchorReadyUid_, other.anchorReadyUid_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Tags 8, 16, 24 and 34 are fields 1 to 4; 34 is field 4 with wire type 2.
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
                case 8: {
                  bitField0_ |= 0x00000001;
                  actionTime_ = input.readInt64();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  endTime_ = input.readInt64();
                  break;
                }
                // Status numbers forNumber rejects go to unknownFields and leave bit 0x4 as it
                // was.
                case 24: {
                  int rawValue = input.readEnum();
                  Wed.WeddingStatus value = Wed.WeddingStatus.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(3, rawValue);
                  } else {
                    bitField0_ |= 0x00000004;
                    statusType_ = rawValue;
                  }
                  break;
                }
                // Each tag 34 record adds one string; three records "x", "y", "x" give the list
                // [x, y, x] in stream order. The list is first copied to a mutable one if it is
                // still the shared empty list or a frozen one.
                case 34: {
                  String s = input.readString();
                  if (!anchorReadyUid_.isModifiable()) {
                    anchorReadyUid_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(anchorReadyUid_);
                  }
                  anchorReadyUid_.add(s);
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
        // Reached by fall-through once the stream loop ends.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, lock-protected parser creation.
          if (PARSER == null) {    synchronized (Wed.WeddingStatusInfo.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<WeddingStatusInfo>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Wed.WeddingStatusInfo DEFAULT_INSTANCE;
    static {
      // The default's empty list is frozen by makeImmutable through the MAKE_IMMUTABLE branch
      // above.
      DEFAULT_INSTANCE = new WeddingStatusInfo();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Wed.WeddingStatusInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<WeddingStatusInfo> PARSER;

    public static com.google.protobuf.Parser<WeddingStatusInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * List access carries no presence flag: an absent field and an empty list look the same to a
   * reader.
   */
  public interface WeddingStatusInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasActionTime();
    long getActionTime();

    boolean hasEndTime();
    long getEndTime();

    boolean hasStatusType();
    Wed.WeddingStatus getStatusType();

    java.util.List<java.lang.String>
        getAnchorReadyUidList();
    int getAnchorReadyUidCount();
    java.lang.String getAnchorReadyUid(int index);

  }

  static {
  }

}
