/*
 * Encodes and decodes seven small record types (string IDs, counts, game and room values, gift and
 * effect text, balances) to and from the protobuf wire format with the lite runtime. Each record
 * is an immutable message class paired with a copy-on-write Builder and an OrBuilder read
 * interface that both implement. Presence of each optional field is tracked in a per-message bit
 * mask; writeTo and getSerializedSize emit only the present fields in ascending field-number
 * order, followed by any unknown fields kept from parsing. The library drives creation, merging,
 * stream parsing and freezing through each class's dynamicMethod switch. Parsers are created
 * lazily and bound to a frozen default instance, and every builder starts from that same default.
 */
package com.zenmelin.wolf.common.protocol;

/**
 * Holder class: it is never instantiated and only groups the message classes and their read
 * interfaces as static members.
 */
public final class Item {
  private Item() {}
  /**
   * Left empty because none of the messages here declares extensions, so there is nothing to add
   * to the registry; callers may still pass a registry to parsing calls.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Message with four optional fields: a string as field 1, an int32 as field 2, an int64 as field
   * 3 and a string as field 4. Presence is decided by bits, not by comparing against defaults, so
   * a field explicitly set to 0 or "" still counts as present and is written out.
   */
  public  static final class CGameItemUse extends
      com.google.protobuf.GeneratedMessageLite<
          CGameItemUse, CGameItemUse.Builder> implements
      CGameItemUseOrBuilder {
    /**
     * Strings start as "" so getters return an empty string rather than null before anything is
     * set; bitField0_ stays 0, meaning no field is present yet.
     */
    private CGameItemUse() {
      itemId_ = "";
      roomNo_ = "";
    }
    /**
     * Presence mask: 0x1 marks field 1, 0x2 field 2, 0x4 field 3, 0x8 field 4. Setters and parse
     * cases only OR bits in; nothing in this class clears a bit once it is on.
     */
    private int bitField0_;
    /**
     * Field numbers feed the wire tag as (number << 3) | wire type; for this string field that is
     * (1 << 3) | 2 = 10, the value matched in the parse loop below.
     */
    public static final int ITEM_ID_FIELD_NUMBER = 1;
    private java.lang.String itemId_;
    /**
     * True only after a setter, a parse of tag 10 or a merge has set bit 0x1; the stored value
     * itself does not matter.
     */
    public boolean hasItemId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getItemId() {
      return itemId_;
    }
    /**
     * Private, so only the Builder reaches it, after copyOnWrite. The null check runs before the
     * bit is set, so a rejected null leaves both the bit and the old value untouched.
     */
    private void setItemId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      itemId_ = value;
    }

    /**
     * An int32 is sent as a varint, wire type 0, so its tag is (2 << 3) | 0 = 16.
     */
    public static final int USER_NUM_FIELD_NUMBER = 2;
    private int userNum_;
    public boolean hasUserNum() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getUserNum() {
      return userNum_;
    }
    /**
     * Any int is accepted, including negatives; a negative int32 is sign-extended on the wire and
     * takes ten bytes instead of one to five.
     */
    private void setUserNum(int value) {
      bitField0_ |= 0x00000002;
      userNum_ = value;
    }

    /**
     * The int64 is also a varint, so its tag is (3 << 3) | 0 = 24.
     */
    public static final int GAME_ID_FIELD_NUMBER = 3;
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

    /**
     * Second string field, tag (4 << 3) | 2 = 34.
     */
    public static final int ROOM_NO_FIELD_NUMBER = 4;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      roomNo_ = value;
    }

    /**
     * Writes only the fields whose bits are set, in field-number order, then replays unknownFields
     * so that fields this class does not recognise, kept during parsing, survive a parse and
     * re-serialize round trip.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getItemId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, userNum_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(3, gameId_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getRoomNo());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Result is cached in memoizedSerializedSize, where -1 means not yet computed. Example: itemId
     * "ab" plus userNum 5 gives (1 tag + 1 length + 2 chars) + (1 tag + 1 varint) = 6 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getItemId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, userNum_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, gameId_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getRoomNo());
      }
      size += unknownFields.getSerializedSize();
      // The cache is never reset in this class, so the figure is only right if this instance does
      // not change afterwards; Builder edits go through copyOnWrite, which works on a separate
      // instance.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a full buffer using DEFAULT_INSTANCE as the prototype, which routes into the
     * MERGE_FROM_STREAM case below; malformed bytes surface as InvalidProtocolBufferException.
     */
    public static Item.CGameItemUse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Item.CGameItemUse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Starts from the frozen default, so the builder holds no present fields until a setter is
     * called.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges the prototype into a fresh builder: fields present in the prototype are copied over,
     * absent ones keep their defaults and stay absent.
     */
    public static Builder newBuilder(Item.CGameItemUse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Item.CGameItemUse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Item.CGameItemUse, Builder> implements
        Item.CGameItemUseOrBuilder {
      // Construct using Item.CGameItemUse.newBuilder()
      private Builder() {
        // The base Builder is seeded with DEFAULT_INSTANCE; instance is the message under
        // construction that the getters and setters below forward to.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasItemId() {
        return instance.hasItemId();
      }
      /**
       * Reads straight from the message under construction, so the value reflects every setter
       * called so far on this builder.
       */
      public java.lang.String getItemId() {
        return instance.getItemId();
      }
      public Builder setItemId(java.lang.String value) {
        // copyOnWrite runs before each change so that a message already returned from this builder
        // is not altered by later setter calls.
        copyOnWrite();
        instance.setItemId(value);
        return this;
      }

      /**
       * Presence of field 2 is read from the instance's bit 0x2, so a userNum of 0 still reports
       * true once set.
       */
      public boolean hasUserNum() {
        return instance.hasUserNum();
      }
      public int getUserNum() {
        return instance.getUserNum();
      }
      public Builder setUserNum(int value) {
        // Same copy-before-write step as for the string setters; the int value itself needs no
        // validation.
        copyOnWrite();
        instance.setUserNum(value);
        return this;
      }

      public boolean hasGameId() {
        return instance.hasGameId();
      }
      public long getGameId() {
        return instance.getGameId();
      }
      /**
       * The long is stored unchanged; no range check applies to field 3.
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
      public Builder setRoomNo(java.lang.String value) {
        // A null value makes the instance setter throw NullPointerException after the copy,
        // leaving the earlier value in place.
        copyOnWrite();
        instance.setRoomNo(value);
        return this;
      }

    }
    /**
     * Single entry point the library uses for lifecycle operations; each case returns its result,
     * and any operation not listed ends in UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // A fresh, mutable, empty message used by the library as a parse or build target.
        case NEW_MUTABLE_INSTANCE: {
          return new Item.CGameItemUse();
        }
        // Returns a non-null object without checking any field, so every instance of this message
        // is treated as initialized.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Nothing to freeze: this message has no repeated fields, so there are no lists to mark
        // read-only.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // The visitor receives both presence flags and both values per field; for a merge, fields
        // present in other overwrite the values here, and absent ones leave them as they are.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Item.CGameItemUse other = (Item.CGameItemUse) arg1;
          itemId_ = visitor.visitString(
              hasItemId(), itemId_,
              other.hasItemId(), other.itemId_);
          userNum_ = visitor.visitInt(
              hasUserNum(), userNum_,
              other.hasUserNum(), other.userNum_);
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          // Only the merge visitor unions the presence bits, so after merging this message reports
          // every field set on either side; other visitors leave bitField0_ alone.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads tag after tag until the end of input; each known tag stores its value and sets its
        // bit, and a field seen twice keeps the last value read.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // A tag of 0 is returned at the end of input and is handled by case 0 to stop the
              // loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Though listed before the known cases, default only catches tags with no exact
                // match. parseUnknownField keeps the field in unknownFields and returns false on
                // an end-group tag, which also stops the loop.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  // The string is read into a local first, so if the read throws, bit 0x1 and
                  // itemId_ are left unchanged.
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  itemId_ = s;
                  break;
                }
                case 16: {
                  // Tag 16: field 2 as a varint int32; the bit is set before the read, so a failed
                  // read here leaves the bit on with the old value.
                  bitField0_ |= 0x00000002;
                  userNum_ = input.readInt32();
                  break;
                }
                case 24: {
                  // Tag 24 carries field 3 as a varint int64.
                  bitField0_ |= 0x00000004;
                  gameId_ = input.readInt64();
                  break;
                }
                case 34: {
                  // Tag 34 is field 4, read and stored the same way as field 1.
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  roomNo_ = s;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Wrapped in an unchecked exception because dynamicMethod declares no checked
              // exceptions; setUnfinishedMessage attaches this partly filled message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // Plain I/O errors are converted to InvalidProtocolBufferException carrying the same
              // message text, then wrapped the same way.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Also reached by fall-through when the MERGE_FROM_STREAM loop ends, so that case returns
        // DEFAULT_INSTANCE; the parsed values live in this instance, not in the return value.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the unsynchronized read keeps later calls cheap, and the
          // second check inside the class lock ensures only one parser is ever assigned.
          if (PARSER == null) {    synchronized (Item.CGameItemUse.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CGameItemUse>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Shared frozen prototype used by parseFrom, newBuilder, the Builder constructor and the
     * parser.
     */
    private static final Item.CGameItemUse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CGameItemUse();
      // Freezing here goes through the MAKE_IMMUTABLE case above before the instance is published
      // to any caller.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Item.CGameItemUse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * volatile so a parser assigned under the lock is seen fully built by threads that read it
     * without locking.
     */
    private static volatile com.google.protobuf.Parser<CGameItemUse> PARSER;

    /**
     * getParserForType ends in the GET_PARSER case, so the first call here creates the shared
     * parser.
     */
    public static com.google.protobuf.Parser<CGameItemUse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by the message and its Builder, letting callers read either without
   * caring which they hold.
   */
  public interface CGameItemUseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasItemId();
    java.lang.String getItemId();

    boolean hasUserNum();
    int getUserNum();

    boolean hasGameId();
    long getGameId();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

  }
  /**
   * Message with string fields 1, 3 and 4, an int32 field 2, a repeated string field 5 and an enum
   * field 6. The repeated field has no presence bit; it is present when the list is non-empty.
   */
  public  static final class CGiftGive extends
      com.google.protobuf.GeneratedMessageLite<
          CGiftGive, CGiftGive.Builder> implements
      CGiftGiveOrBuilder {
    /**
     * receiveIds_ starts as the library's shared empty list, which is read-only, so the first
     * addition must swap in a mutable copy; gameType_ 0 is the starting enum number.
     */
    private CGiftGive() {
      giftId_ = "";
      roomNo_ = "";
      receiveId_ = "";
      receiveIds_ = emptyProtobufList();
      gameType_ = 0;
    }
    /**
     * Bits: 0x1 field 1, 0x2 field 2, 0x4 field 3, 0x8 field 4, 0x10 field 6. Field 5 uses no bit,
     * so bit 0x10 belongs to the sixth field, not the fifth.
     */
    private int bitField0_;
    /**
     * String field, tag (1 << 3) | 2 = 10.
     */
    public static final int GIFT_ID_FIELD_NUMBER = 1;
    private java.lang.String giftId_;
    public boolean hasGiftId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getGiftId() {
      return giftId_;
    }
    /**
     * Rejects null before touching state, then marks field 1 present.
     */
    private void setGiftId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      giftId_ = value;
    }

    /**
     * int32 as varint, tag (2 << 3) | 0 = 16.
     */
    public static final int GIFT_NUM_FIELD_NUMBER = 2;
    private int giftNum_;
    public boolean hasGiftNum() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getGiftNum() {
      return giftNum_;
    }
    private void setGiftNum(int value) {
      bitField0_ |= 0x00000002;
      giftNum_ = value;
    }

    /**
     * Third field, a string, tag 26.
     */
    public static final int ROOM_NO_FIELD_NUMBER = 3;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      roomNo_ = value;
    }

    /**
     * Fourth field, a single string, tag 34; it is separate from the repeated field 5 that
     * follows.
     */
    public static final int RECEIVE_ID_FIELD_NUMBER = 4;
    private java.lang.String receiveId_;
    public boolean hasReceiveId() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getReceiveId() {
      return receiveId_;
    }
    private void setReceiveId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      receiveId_ = value;
    }

    /**
     * Each list element is written with its own tag (5 << 3) | 2 = 42.
     */
    public static final int RECEIVE_IDS_FIELD_NUMBER = 5;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> receiveIds_;
    /**
     * Returns the internal list itself; once the message is built it is frozen, and the Builder
     * wraps it in an unmodifiable view before handing it out.
     */
    public java.util.List<java.lang.String> getReceiveIdsList() {
      return receiveIds_;
    }
    public int getReceiveIdsCount() {
      return receiveIds_.size();
    }
    /**
     * Index is checked by the list, which throws IndexOutOfBoundsException per the List contract
     * when out of range.
     */
    public java.lang.String getReceiveIds(int index) {
      return receiveIds_.get(index);
    }
    /**
     * Copies the list only when it is frozen, for example the shared empty list or a list
     * inherited from a built message, so repeated additions after the first copy reuse the same
     * mutable list.
     */
    private void ensureReceiveIdsIsMutable() {
      if (!receiveIds_.isModifiable()) {
        receiveIds_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(receiveIds_);
       }
    }

    /**
     * Replaces an existing element; the index must already exist, since set cannot grow the list.
     */
    private void setReceiveIds(
        int index, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureReceiveIdsIsMutable();
      receiveIds_.set(index, value);
    }
    /**
     * Null is refused before the list is copied or changed.
     */
    private void addReceiveIds(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureReceiveIdsIsMutable();
      receiveIds_.add(value);
    }
    /**
     * Appends every element of values after making the list mutable; elements keep the order in
     * which values iterates them.
     */
    private void addAllReceiveIds(
        java.lang.Iterable<? extends java.lang.String> values) {
      ensureReceiveIdsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, receiveIds_);
    }

    /**
     * Enum sent as a varint, tag (6 << 3) | 0 = 48.
     */
    public static final int GAME_TYPE_FIELD_NUMBER = 6;
    /**
     * Raw enum number rather than the enum object, so the stored value stays an int for writeTo
     * and getSerializedSize.
     */
    private int gameType_;
    public boolean hasGameType() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * Maps the stored number back to the enum; a number that forNumber does not know yields
     * UNKNOWN_GAME_TYPE instead of null.
     */
    public Defined.GameType getGameType() {
      Defined.GameType result = Defined.GameType.forNumber(gameType_);
      return result == null ? Defined.GameType.UNKNOWN_GAME_TYPE : result;
    }
    /**
     * Stores value.getNumber(), so the enum constant itself is not kept; null is rejected first.
     */
    private void setGameType(Defined.GameType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      gameType_ = value.getNumber();
    }

    /**
     * Fields 1 to 4 when present, then every list element in list order, then field 6, then
     * unknown fields; an empty list writes nothing for field 5.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getGiftId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, giftNum_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getRoomNo());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getReceiveId());
      }
      for (int i = 0; i < receiveIds_.size(); i++) {
        output.writeString(5, receiveIds_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeEnum(6, gameType_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached like the other messages. List example: elements "a" and "bc" give dataSize (1+1) +
     * (1+2) = 5, plus one tag byte each for 2, so field 5 adds 7 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getGiftId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, giftNum_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getRoomNo());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getReceiveId());
      }
      {
        int dataSize = 0;
        for (int i = 0; i < receiveIds_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(receiveIds_.get(i));
        }
        size += dataSize;
        // One byte per element suffices because tag 42 is below 128 and fits in a single varint
        // byte.
        size += 1 * receiveIds_.size();
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // computeEnumSize measures the raw stored number, which matches what writeTo emits for
        // field 6.
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(6, gameType_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Same parse path as the other messages, so repeated tag-42 entries are appended in arrival
     * order.
     */
    public static Item.CGiftGive parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Item.CGiftGive parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merging appends the prototype's list elements to the builder's list, which starts empty, so
     * the result holds the same elements in the same order.
     */
    public static Builder newBuilder(Item.CGiftGive prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Item.CGiftGive}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Item.CGiftGive, Builder> implements
        Item.CGiftGiveOrBuilder {
      // Construct using Item.CGiftGive.newBuilder()
      private Builder() {
        // Seeds the builder from DEFAULT_INSTANCE, whose list is frozen, so the first list edit
        // takes a copy.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasGiftId() {
        return instance.hasGiftId();
      }
      public java.lang.String getGiftId() {
        return instance.getGiftId();
      }
      public Builder setGiftId(java.lang.String value) {
        copyOnWrite();
        instance.setGiftId(value);
        return this;
      }

      public boolean hasGiftNum() {
        return instance.hasGiftNum();
      }
      public int getGiftNum() {
        return instance.getGiftNum();
      }
      public Builder setGiftNum(int value) {
        copyOnWrite();
        instance.setGiftNum(value);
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

      public boolean hasReceiveId() {
        return instance.hasReceiveId();
      }
      public java.lang.String getReceiveId() {
        return instance.getReceiveId();
      }
      public Builder setReceiveId(java.lang.String value) {
        copyOnWrite();
        instance.setReceiveId(value);
        return this;
      }

      /**
       * Wraps the list so callers holding the result cannot change the builder's state behind
       * copyOnWrite.
       */
      public java.util.List<java.lang.String> getReceiveIdsList() {
        return java.util.Collections.unmodifiableList(
            instance.getReceiveIdsList());
      }
      public int getReceiveIdsCount() {
        return instance.getReceiveIdsCount();
      }
      public java.lang.String getReceiveIds(int index) {
        return instance.getReceiveIds(index);
      }
      /**
       * Replaces one element; copyOnWrite runs first, then the instance makes its list mutable
       * before setting.
       */
      public Builder setReceiveIds(
          int index, java.lang.String value) {
        copyOnWrite();
        instance.setReceiveIds(index, value);
        return this;
      }
      /**
       * Each addition is one element; a null element throws from the instance method.
       */
      public Builder addReceiveIds(java.lang.String value) {
        copyOnWrite();
        instance.addReceiveIds(value);
        return this;
      }
      /**
       * Bulk append, forwarded to the instance after the copy step.
       */
      public Builder addAllReceiveIds(
          java.lang.Iterable<? extends java.lang.String> values) {
        copyOnWrite();
        instance.addAllReceiveIds(values);
        return this;
      }

      public boolean hasGameType() {
        return instance.hasGameType();
      }
      public Defined.GameType getGameType() {
        return instance.getGameType();
      }
      /**
       * Takes the enum constant; null throws NullPointerException from the instance setter.
       */
      public Builder setGameType(Defined.GameType value) {
        copyOnWrite();
        instance.setGameType(value);
        return this;
      }

    }
    /**
     * Lifecycle switch for this message; unlike the others, MAKE_IMMUTABLE here has a list to
     * freeze.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // The new instance starts with the shared empty list, like every other instance.
        case NEW_MUTABLE_INSTANCE: {
          return new Item.CGiftGive();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the list so a built message refuses further changes; later builder edits
          // therefore go through ensureReceiveIdsIsMutable and work on a copy.
          receiveIds_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Singular fields merge by presence flags as in the other messages; the list goes through
        // visitList instead.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Item.CGiftGive other = (Item.CGiftGive) arg1;
          giftId_ = visitor.visitString(
              hasGiftId(), giftId_,
              other.hasGiftId(), other.giftId_);
          giftNum_ = visitor.visitInt(
              hasGiftNum(), giftNum_,
              other.hasGiftNum(), other.giftNum_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          receiveId_ = visitor.visitString(
              hasReceiveId(), receiveId_,
              other.hasReceiveId(), other.receiveId_);
          // For a merge, the other message's elements are added after this message's, as protobuf
          // merge semantics require for repeated fields.
          receiveIds_= visitor.visitList(receiveIds_, other.receiveIds_);
          gameType_ = visitor.visitInt(
              hasGameType(), gameType_,
              other.hasGameType(), other.gameType_);
          // Bit 0x10 from other is united here along with the rest; field 5 has no bit to copy.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads tags until end of input or an end-group tag; list elements accumulate and singular
        // fields keep the last value seen.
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
                // Tag 10, field 1 string.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  giftId_ = s;
                  break;
                }
                // Tag 16, field 2 varint int32.
                case 16: {
                  bitField0_ |= 0x00000002;
                  giftNum_ = input.readInt32();
                  break;
                }
                // Tag 26, field 3 string.
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  roomNo_ = s;
                  break;
                }
                // Tag 34, field 4 string.
                case 34: {
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  receiveId_ = s;
                  break;
                }
                // Tag 42 adds one element; each occurrence on the wire adds another, so three
                // tag-42 entries give a three-element list.
                case 42: {
                  String s = input.readString();
                  // Same copy-when-frozen step as ensureReceiveIdsIsMutable, done inline before
                  // adding.
                  if (!receiveIds_.isModifiable()) {
                    receiveIds_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(receiveIds_);
                  }
                  receiveIds_.add(s);
                  break;
                }
                // Tag 48, field 6 enum.
                case 48: {
                  int rawValue = input.readEnum();
                  Defined.GameType value = Defined.GameType.forNumber(rawValue);
                  // An enum number forNumber does not recognise is kept as an unknown varint for
                  // field 6, so it is written back out; gameType_ and bit 0x10 stay as they were.
                  if (value == null) {
                    super.mergeVarintField(6, rawValue);
                  } else {
                    bitField0_ |= 0x00000010;
                    gameType_ = rawValue;
                  }
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Partial message attached to the wrapped parse error, as in the other parse loops.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // I/O failures become InvalidProtocolBufferException with the original message text.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Also reached by fall-through after the parse loop ends.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Same double-checked lazy parser creation, locked on this class.
          if (PARSER == null) {    synchronized (Item.CGiftGive.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CGiftGive>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Frozen shared prototype; its list is the frozen empty list.
     */
    private static final Item.CGiftGive DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CGiftGive();
      // Runs MAKE_IMMUTABLE, which freezes the default's list before the instance can be shared.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Item.CGiftGive getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * volatile for safe publication of the lazily created parser.
     */
    private static volatile com.google.protobuf.Parser<CGiftGive> PARSER;

    /**
     * First call creates the parser through GET_PARSER.
     */
    public static com.google.protobuf.Parser<CGiftGive> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read methods common to the message and its Builder; the list getter has no has-method because
   * presence means a non-empty list.
   */
  public interface CGiftGiveOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGiftId();
    java.lang.String getGiftId();

    boolean hasGiftNum();
    int getGiftNum();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasReceiveId();
    java.lang.String getReceiveId();

    java.util.List<java.lang.String>
        getReceiveIdsList();
    int getReceiveIdsCount();
    java.lang.String getReceiveIds(int index);

    boolean hasGameType();
    Defined.GameType getGameType();

  }
  /**
   * Message with an enum as field 1 and strings as fields 2 to 4. Unlike CGiftGive, the enum comes
   * first, so its bit is 0x1 and its tag is 8.
   */
  public  static final class CLuckyGift extends
      com.google.protobuf.GeneratedMessageLite<
          CLuckyGift, CLuckyGift.Builder> implements
      CLuckyGiftOrBuilder {
    /**
     * The enum starts at number 0, the strings at "", and no bits are set.
     */
    private CLuckyGift() {
      gameType_ = 0;
      giftId_ = "";
      receiveId_ = "";
      roomNo_ = "";
    }
    /**
     * Bits: 0x1 field 1 enum, 0x2 field 2, 0x4 field 3, 0x8 field 4.
     */
    private int bitField0_;
    /**
     * Enum as varint, tag (1 << 3) | 0 = 8.
     */
    public static final int GAME_TYPE_FIELD_NUMBER = 1;
    private int gameType_;
    public boolean hasGameType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Numbers forNumber does not recognise fall back to UNKNOWN_GAME_TYPE, so this getter never
     * returns null.
     */
    public Defined.GameType getGameType() {
      Defined.GameType result = Defined.GameType.forNumber(gameType_);
      return result == null ? Defined.GameType.UNKNOWN_GAME_TYPE : result;
    }
    /**
     * Stores the constant's number and marks bit 0x1; null is rejected first.
     */
    private void setGameType(Defined.GameType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      gameType_ = value.getNumber();
    }

    /**
     * String, tag (2 << 3) | 2 = 18.
     */
    public static final int GIFT_ID_FIELD_NUMBER = 2;
    private java.lang.String giftId_;
    public boolean hasGiftId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getGiftId() {
      return giftId_;
    }
    private void setGiftId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      giftId_ = value;
    }

    /**
     * String, tag 26.
     */
    public static final int RECEIVE_ID_FIELD_NUMBER = 3;
    private java.lang.String receiveId_;
    public boolean hasReceiveId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getReceiveId() {
      return receiveId_;
    }
    private void setReceiveId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      receiveId_ = value;
    }

    /**
     * String, tag 34.
     */
    public static final int ROOM_NO_FIELD_NUMBER = 4;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      roomNo_ = value;
    }

    /**
     * Writes the enum first because it has the lowest field number, then fields 2 to 4 if present,
     * then unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, gameType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getGiftId());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getReceiveId());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getRoomNo());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached size. Example: enum number 1 plus giftId "xy" gives (1 tag + 1 varint) + (1 tag + 1
     * length + 2) = 6 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, gameType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getGiftId());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getReceiveId());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getRoomNo());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Both overloads end in the MERGE_FROM_STREAM case via the default instance.
     */
    public static Item.CLuckyGift parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Item.CLuckyGift parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies present fields from the prototype into a builder started from the default.
     */
    public static Builder newBuilder(Item.CLuckyGift prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Item.CLuckyGift}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Item.CLuckyGift, Builder> implements
        Item.CLuckyGiftOrBuilder {
      // Construct using Item.CLuckyGift.newBuilder()
      private Builder() {
        // Builder begins on the frozen default; setters copy before writing.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasGameType() {
        return instance.hasGameType();
      }
      public Defined.GameType getGameType() {
        return instance.getGameType();
      }
      /**
       * Null is refused by the instance setter after copyOnWrite.
       */
      public Builder setGameType(Defined.GameType value) {
        copyOnWrite();
        instance.setGameType(value);
        return this;
      }

      public boolean hasGiftId() {
        return instance.hasGiftId();
      }
      public java.lang.String getGiftId() {
        return instance.getGiftId();
      }
      public Builder setGiftId(java.lang.String value) {
        copyOnWrite();
        instance.setGiftId(value);
        return this;
      }

      public boolean hasReceiveId() {
        return instance.hasReceiveId();
      }
      public java.lang.String getReceiveId() {
        return instance.getReceiveId();
      }
      public Builder setReceiveId(java.lang.String value) {
        copyOnWrite();
        instance.setReceiveId(value);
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
    /**
     * Lifecycle switch; no repeated fields, so MAKE_IMMUTABLE has nothing to do.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Item.CLuckyGift();
        }
        // Non-null return with no field checks, so every instance counts as initialized.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merge overwrites fields present in other; the enum is merged as its raw int.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Item.CLuckyGift other = (Item.CLuckyGift) arg1;
          gameType_ = visitor.visitInt(
              hasGameType(), gameType_,
              other.hasGameType(), other.gameType_);
          giftId_ = visitor.visitString(
              hasGiftId(), giftId_,
              other.hasGiftId(), other.giftId_);
          receiveId_ = visitor.visitString(
              hasReceiveId(), receiveId_,
              other.hasReceiveId(), other.receiveId_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          // Presence bits are united only for the merge visitor.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Parse loop; tag 8 is the enum, then 18, 26 and 34 are the three strings.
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
                // Unmatched tags are preserved as unknown fields; an end-group tag stops the loop.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8: field 1 enum.
                case 8: {
                  int rawValue = input.readEnum();
                  Defined.GameType value = Defined.GameType.forNumber(rawValue);
                  // Unrecognised numbers go to unknown fields for field 1, leaving gameType_ and
                  // bit 0x1 unchanged.
                  if (value == null) {
                    super.mergeVarintField(1, rawValue);
                  } else {
                    bitField0_ |= 0x00000001;
                    gameType_ = rawValue;
                  }
                  break;
                }
                // Tag 18: field 2 string, read before the bit is set.
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  giftId_ = s;
                  break;
                }
                // Tag 26: field 3 string.
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  receiveId_ = s;
                  break;
                }
                // Tag 34: field 4 string.
                case 34: {
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  roomNo_ = s;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // The parse error carries the partly filled message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Also the landing point after the parse loop finishes.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, locked parser creation with a re-check inside the lock.
          if (PARSER == null) {    synchronized (Item.CLuckyGift.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CLuckyGift>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Shared frozen default instance for this message.
     */
    private static final Item.CLuckyGift DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CLuckyGift();
      // Freezing runs before the default can be handed out.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Item.CLuckyGift getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * volatile so an unlocked read sees a fully built parser.
     */
    private static volatile com.google.protobuf.Parser<CLuckyGift> PARSER;

    /**
     * Returns the shared parser, creating it on the first call.
     */
    public static com.google.protobuf.Parser<CLuckyGift> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read interface shared by CLuckyGift and its Builder.
   */
  public interface CLuckyGiftOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameType();
    Defined.GameType getGameType();

    boolean hasGiftId();
    java.lang.String getGiftId();

    boolean hasReceiveId();
    java.lang.String getReceiveId();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

  }
  /**
   * Message with six optional fields: strings at 1, 3 and 6, an int64 at 2 and int32 values at 4
   * and 5.
   */
  public  static final class SGameItemUse extends
      com.google.protobuf.GeneratedMessageLite<
          SGameItemUse, SGameItemUse.Builder> implements
      SGameItemUseOrBuilder {
    /**
     * The three string fields start as ""; the numeric fields start at 0 and are absent until set.
     */
    private SGameItemUse() {
      roomNo_ = "";
      consumeId_ = "";
      useItemId_ = "";
    }
    /**
     * Bits: 0x1 field 1 through 0x20 field 6, one per field in field-number order.
     */
    private int bitField0_;
    /**
     * String, tag 10.
     */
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
     * int64 as varint, tag (2 << 3) | 0 = 16.
     */
    public static final int GAME_ID_FIELD_NUMBER = 2;
    private long gameId_;
    public boolean hasGameId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getGameId() {
      return gameId_;
    }
    /**
     * Any long is stored; no range or sign check.
     */
    private void setGameId(long value) {
      bitField0_ |= 0x00000002;
      gameId_ = value;
    }

    /**
     * String, tag 26.
     */
    public static final int CONSUME_ID_FIELD_NUMBER = 3;
    private java.lang.String consumeId_;
    public boolean hasConsumeId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getConsumeId() {
      return consumeId_;
    }
    private void setConsumeId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      consumeId_ = value;
    }

    /**
     * int32 as varint, tag (4 << 3) | 0 = 32.
     */
    public static final int CONSUME_NUM_FIELD_NUMBER = 4;
    private int consumeNum_;
    public boolean hasConsumeNum() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getConsumeNum() {
      return consumeNum_;
    }
    /**
     * Negative counts are accepted here and would take ten bytes on the wire.
     */
    private void setConsumeNum(int value) {
      bitField0_ |= 0x00000008;
      consumeNum_ = value;
    }

    /**
     * int32, tag (5 << 3) | 0 = 40.
     */
    public static final int USER_NUM_FIELD_NUMBER = 5;
    private int userNum_;
    public boolean hasUserNum() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getUserNum() {
      return userNum_;
    }
    private void setUserNum(int value) {
      bitField0_ |= 0x00000010;
      userNum_ = value;
    }

    /**
     * String, tag (6 << 3) | 2 = 50.
     */
    public static final int USE_ITEM_ID_FIELD_NUMBER = 6;
    private java.lang.String useItemId_;
    public boolean hasUseItemId() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getUseItemId() {
      return useItemId_;
    }
    private void setUseItemId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      useItemId_ = value;
    }

    /**
     * Emits present fields 1 to 6 in order, then unknown fields.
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
        output.writeString(3, getConsumeId());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, consumeNum_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, userNum_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeString(6, getUseItemId());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached size. Example: roomNo "r1", gameId 300 and consumeNum 2 give (1+1+2) + (1+2) + (1+1)
     * = 9 bytes, since 300 needs a two-byte varint.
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
          .computeInt64Size(2, gameId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getConsumeId());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, consumeNum_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, userNum_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getUseItemId());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses through the default instance and the MERGE_FROM_STREAM case.
     */
    public static Item.SGameItemUse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Item.SGameItemUse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder seeded with the prototype's present fields merged onto the default.
     */
    public static Builder newBuilder(Item.SGameItemUse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Item.SGameItemUse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Item.SGameItemUse, Builder> implements
        Item.SGameItemUseOrBuilder {
      // Construct using Item.SGameItemUse.newBuilder()
      private Builder() {
        // Starts on the frozen default; every setter copies before writing.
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
      /**
       * Stores gameId after the copy step; no validation.
       */
      public Builder setGameId(long value) {
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }

      public boolean hasConsumeId() {
        return instance.hasConsumeId();
      }
      public java.lang.String getConsumeId() {
        return instance.getConsumeId();
      }
      public Builder setConsumeId(java.lang.String value) {
        copyOnWrite();
        instance.setConsumeId(value);
        return this;
      }

      public boolean hasConsumeNum() {
        return instance.hasConsumeNum();
      }
      public int getConsumeNum() {
        return instance.getConsumeNum();
      }
      /**
       * Stores consumeNum after the copy step.
       */
      public Builder setConsumeNum(int value) {
        copyOnWrite();
        instance.setConsumeNum(value);
        return this;
      }

      public boolean hasUserNum() {
        return instance.hasUserNum();
      }
      public int getUserNum() {
        return instance.getUserNum();
      }
      /**
       * Stores userNum after the copy step.
       */
      public Builder setUserNum(int value) {
        copyOnWrite();
        instance.setUserNum(value);
        return this;
      }

      public boolean hasUseItemId() {
        return instance.hasUseItemId();
      }
      public java.lang.String getUseItemId() {
        return instance.getUseItemId();
      }
      /**
       * Null is refused by the instance setter, leaving useItemId unchanged.
       */
      public Builder setUseItemId(java.lang.String value) {
        copyOnWrite();
        instance.setUseItemId(value);
        return this;
      }

    }
    /**
     * Lifecycle switch for this message; no lists to freeze.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Item.SGameItemUse();
        }
        // Every instance counts as initialized; no field is checked.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Per-field merge by presence, with bits united afterwards for the merge visitor.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Item.SGameItemUse other = (Item.SGameItemUse) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          consumeId_ = visitor.visitString(
              hasConsumeId(), consumeId_,
              other.hasConsumeId(), other.consumeId_);
          consumeNum_ = visitor.visitInt(
              hasConsumeNum(), consumeNum_,
              other.hasConsumeNum(), other.consumeNum_);
          userNum_ = visitor.visitInt(
              hasUserNum(), userNum_,
              other.hasUserNum(), other.userNum_);
          useItemId_ = visitor.visitString(
              hasUseItemId(), useItemId_,
              other.hasUseItemId(), other.useItemId_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Parse loop over tags 10, 16, 26, 32, 40 and 50; any other tag is kept as unknown.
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
                // Unmatched tags are preserved; an end-group tag stops the loop.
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
                // Tag 16: field 2 int64.
                case 16: {
                  bitField0_ |= 0x00000002;
                  gameId_ = input.readInt64();
                  break;
                }
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  consumeId_ = s;
                  break;
                }
                // Tag 32: field 4 int32.
                case 32: {
                  bitField0_ |= 0x00000008;
                  consumeNum_ = input.readInt32();
                  break;
                }
                // Tag 40: field 5 int32.
                case 40: {
                  bitField0_ |= 0x00000010;
                  userNum_ = input.readInt32();
                  break;
                }
                // Tag 50: field 6 string.
                case 50: {
                  String s = input.readString();
                  bitField0_ |= 0x00000020;
                  useItemId_ = s;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // The partly filled message is attached to the wrapped error.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Also reached by fall-through after parsing ends.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy parser creation.
          if (PARSER == null) {    synchronized (Item.SGameItemUse.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SGameItemUse>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Shared frozen default instance.
     */
    private static final Item.SGameItemUse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SGameItemUse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Item.SGameItemUse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * volatile for safe publication.
     */
    private static volatile com.google.protobuf.Parser<SGameItemUse> PARSER;

    /**
     * Creates the parser on first use through GET_PARSER.
     */
    public static com.google.protobuf.Parser<SGameItemUse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read interface shared by the message and its Builder.
   */
  public interface SGameItemUseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasGameId();
    long getGameId();

    boolean hasConsumeId();
    java.lang.String getConsumeId();

    boolean hasConsumeNum();
    int getConsumeNum();

    boolean hasUserNum();
    int getUserNum();

    boolean hasUseItemId();
    java.lang.String getUseItemId();

  }
  /**
   * Message with fourteen optional fields: strings at 1 to 6 and 8 to 13, int32 values at 7 and
   * 14. All of them fit in bitField0_, using bits 0x1 through 0x2000.
   */
  public  static final class SGiftReceive extends
      com.google.protobuf.GeneratedMessageLite<
          SGiftReceive, SGiftReceive.Builder> implements
      SGiftReceiveOrBuilder {
    /**
     * All twelve string fields start as ""; the two int fields start at 0, and nothing is present.
     */
    private SGiftReceive() {
      giverId_ = "";
      giverAvatar_ = "";
      giverNick_ = "";
      receiveNick_ = "";
      giftName_ = "";
      giftId_ = "";
      giftIcon_ = "";
      bubble_ = "";
      roomNo_ = "";
      receiveId_ = "";
      effectFile_ = "";
      recAvatar_ = "";
    }
    /**
     * Bit for field n is 1 << (n - 1): field 1 is 0x1, field 7 is 0x40, field 14 is 0x2000.
     */
    private int bitField0_;
    /**
     * String, tag 10.
     */
    public static final int GIVER_ID_FIELD_NUMBER = 1;
    private java.lang.String giverId_;
    public boolean hasGiverId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getGiverId() {
      return giverId_;
    }
    private void setGiverId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      giverId_ = value;
    }

    /**
     * String, tag 18.
     */
    public static final int GIVER_AVATAR_FIELD_NUMBER = 2;
    private java.lang.String giverAvatar_;
    public boolean hasGiverAvatar() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getGiverAvatar() {
      return giverAvatar_;
    }
    private void setGiverAvatar(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      giverAvatar_ = value;
    }

    /**
     * String, tag 26.
     */
    public static final int GIVER_NICK_FIELD_NUMBER = 3;
    private java.lang.String giverNick_;
    public boolean hasGiverNick() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getGiverNick() {
      return giverNick_;
    }
    private void setGiverNick(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      giverNick_ = value;
    }

    /**
     * String, tag 34.
     */
    public static final int RECEIVE_NICK_FIELD_NUMBER = 4;
    private java.lang.String receiveNick_;
    public boolean hasReceiveNick() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getReceiveNick() {
      return receiveNick_;
    }
    private void setReceiveNick(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      receiveNick_ = value;
    }

    /**
     * String, tag 42.
     */
    public static final int GIFT_NAME_FIELD_NUMBER = 5;
    private java.lang.String giftName_;
    public boolean hasGiftName() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getGiftName() {
      return giftName_;
    }
    private void setGiftName(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      giftName_ = value;
    }

    /**
     * String, tag 50.
     */
    public static final int GIFT_ID_FIELD_NUMBER = 6;
    private java.lang.String giftId_;
    public boolean hasGiftId() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getGiftId() {
      return giftId_;
    }
    private void setGiftId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      giftId_ = value;
    }

    /**
     * int32 as varint, tag (7 << 3) | 0 = 56.
     */
    public static final int GIFT_NUM_FIELD_NUMBER = 7;
    private int giftNum_;
    public boolean hasGiftNum() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getGiftNum() {
      return giftNum_;
    }
    /**
     * Any int is stored; bit 0x40 marks it present.
     */
    private void setGiftNum(int value) {
      bitField0_ |= 0x00000040;
      giftNum_ = value;
    }

    /**
     * String, tag 66.
     */
    public static final int GIFT_ICON_FIELD_NUMBER = 8;
    private java.lang.String giftIcon_;
    public boolean hasGiftIcon() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public java.lang.String getGiftIcon() {
      return giftIcon_;
    }
    private void setGiftIcon(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000080;
      giftIcon_ = value;
    }

    /**
     * String, tag 74.
     */
    public static final int BUBBLE_FIELD_NUMBER = 9;
    private java.lang.String bubble_;
    public boolean hasBubble() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public java.lang.String getBubble() {
      return bubble_;
    }
    private void setBubble(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000100;
      bubble_ = value;
    }

    /**
     * String, tag 82.
     */
    public static final int ROOM_NO_FIELD_NUMBER = 10;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000200;
      roomNo_ = value;
    }

    /**
     * String, tag 90.
     */
    public static final int RECEIVE_ID_FIELD_NUMBER = 11;
    private java.lang.String receiveId_;
    public boolean hasReceiveId() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public java.lang.String getReceiveId() {
      return receiveId_;
    }
    private void setReceiveId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000400;
      receiveId_ = value;
    }

    /**
     * String, tag 98.
     */
    public static final int EFFECT_FILE_FIELD_NUMBER = 12;
    private java.lang.String effectFile_;
    public boolean hasEffectFile() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public java.lang.String getEffectFile() {
      return effectFile_;
    }
    private void setEffectFile(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000800;
      effectFile_ = value;
    }

    /**
     * String, tag (13 << 3) | 2 = 106.
     */
    public static final int REC_AVATAR_FIELD_NUMBER = 13;
    private java.lang.String recAvatar_;
    public boolean hasRecAvatar() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public java.lang.String getRecAvatar() {
      return recAvatar_;
    }
    private void setRecAvatar(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00001000;
      recAvatar_ = value;
    }

    /**
     * int32, tag (14 << 3) | 0 = 112, still a single tag byte because it is below 128.
     */
    public static final int EFFECT_TYPE_FIELD_NUMBER = 14;
    private int effectType_;
    public boolean hasEffectType() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public int getEffectType() {
      return effectType_;
    }
    /**
     * Stores the value with bit 0x2000; no range check.
     */
    private void setEffectType(int value) {
      bitField0_ |= 0x00002000;
      effectType_ = value;
    }

    /**
     * Present fields are written in field-number order 1 to 14, then unknown fields; absent fields
     * add no bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getGiverId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getGiverAvatar());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getGiverNick());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getReceiveNick());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeString(5, getGiftName());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeString(6, getGiftId());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, giftNum_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeString(8, getGiftIcon());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeString(9, getBubble());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeString(10, getRoomNo());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeString(11, getReceiveId());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeString(12, getEffectFile());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeString(13, getRecAvatar());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeInt32(14, effectType_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached size. Each present string adds 1 tag byte, plus its length varint, plus its UTF-8
     * bytes; for example, giverNick "ab" and giftNum 3 add 4 + 2 = 6 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getGiverId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getGiverAvatar());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getGiverNick());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getReceiveNick());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getGiftName());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getGiftId());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(7, giftNum_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getGiftIcon());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getBubble());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(10, getRoomNo());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(11, getReceiveId());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(12, getEffectFile());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(13, getRecAvatar());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(14, effectType_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses through the default instance into the MERGE_FROM_STREAM case.
     */
    public static Item.SGiftReceive parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Item.SGiftReceive parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's present fields into a builder seeded from the default.
     */
    public static Builder newBuilder(Item.SGiftReceive prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Item.SGiftReceive}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Item.SGiftReceive, Builder> implements
        Item.SGiftReceiveOrBuilder {
      // Construct using Item.SGiftReceive.newBuilder()
      private Builder() {
        // Builder begins on the frozen default; each setter copies before writing.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasGiverId() {
        return instance.hasGiverId();
      }
      public java.lang.String getGiverId() {
        return instance.getGiverId();
      }
      /**
       * Null is refused, and the giverId value and its bit stay unchanged.
       */
      public Builder setGiverId(java.lang.String value) {
        copyOnWrite();
        instance.setGiverId(value);
        return this;
      }

      public boolean hasGiverAvatar() {
        return instance.hasGiverAvatar();
      }
      public java.lang.String getGiverAvatar() {
        return instance.getGiverAvatar();
      }
      public Builder setGiverAvatar(java.lang.String value) {
        copyOnWrite();
        instance.setGiverAvatar(value);
        return this;
      }

      public boolean hasGiverNick() {
        return instance.hasGiverNick();
      }
      public java.lang.String getGiverNick() {
        return instance.getGiverNick();
      }
      public Builder setGiverNick(java.lang.String value) {
        copyOnWrite();
        instance.setGiverNick(value);
        return this;
      }

      public boolean hasReceiveNick() {
        return instance.hasReceiveNick();
      }
      public java.lang.String getReceiveNick() {
        return instance.getReceiveNick();
      }
      public Builder setReceiveNick(java.lang.String value) {
        copyOnWrite();
        instance.setReceiveNick(value);
        return this;
      }

      public boolean hasGiftName() {
        return instance.hasGiftName();
      }
      public java.lang.String getGiftName() {
        return instance.getGiftName();
      }
      public Builder setGiftName(java.lang.String value) {
        copyOnWrite();
        instance.setGiftName(value);
        return this;
      }

      public boolean hasGiftId() {
        return instance.hasGiftId();
      }
      public java.lang.String getGiftId() {
        return instance.getGiftId();
      }
      public Builder setGiftId(java.lang.String value) {
        copyOnWrite();
        instance.setGiftId(value);
        return this;
      }

      public boolean hasGiftNum() {
        return instance.hasGiftNum();
      }
      public int getGiftNum() {
        return instance.getGiftNum();
      }
      /**
       * Stores giftNum with bit 0x40 after the copy step.
       */
      public Builder setGiftNum(int value) {
        copyOnWrite();
        instance.setGiftNum(value);
        return this;
      }

      public boolean hasGiftIcon() {
        return instance.hasGiftIcon();
      }
      public java.lang.String getGiftIcon() {
        return instance.getGiftIcon();
      }
      public Builder setGiftIcon(java.lang.String value) {
        copyOnWrite();
        instance.setGiftIcon(value);
        return this;
      }

      public boolean hasBubble() {
        return instance.hasBubble();
      }
      public java.lang.String getBubble() {
        return instance.getBubble();
      }
      public Builder setBubble(java.lang.String value) {
        copyOnWrite();
        instance.setBubble(value);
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

      public boolean hasReceiveId() {
        return instance.hasReceiveId();
      }
      public java.lang.String getReceiveId() {
        return instance.getReceiveId();
      }
      public Builder setReceiveId(java.lang.String value) {
        copyOnWrite();
        instance.setReceiveId(value);
        return this;
      }

      public boolean hasEffectFile() {
        return instance.hasEffectFile();
      }
      public java.lang.String getEffectFile() {
        return instance.getEffectFile();
      }
      public Builder setEffectFile(java.lang.String value) {
        copyOnWrite();
        instance.setEffectFile(value);
        return this;
      }

      public boolean hasRecAvatar() {
        return instance.hasRecAvatar();
      }
      public java.lang.String getRecAvatar() {
        return instance.getRecAvatar();
      }
      public Builder setRecAvatar(java.lang.String value) {
        copyOnWrite();
        instance.setRecAvatar(value);
        return this;
      }

      public boolean hasEffectType() {
        return instance.hasEffectType();
      }
      public int getEffectType() {
        return instance.getEffectType();
      }
      /**
       * Stores effectType with bit 0x2000 after the copy step.
       */
      public Builder setEffectType(int value) {
        copyOnWrite();
        instance.setEffectType(value);
        return this;
      }

    }
    /**
     * Lifecycle switch; no repeated fields, so freezing needs no work.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Item.SGiftReceive();
        }
        // Every instance is treated as initialized without checking fields.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // All fourteen fields merge by presence; present fields in other overwrite the values
        // here.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Item.SGiftReceive other = (Item.SGiftReceive) arg1;
          giverId_ = visitor.visitString(
              hasGiverId(), giverId_,
              other.hasGiverId(), other.giverId_);
          giverAvatar_ = visitor.visitString(
              hasGiverAvatar(), giverAvatar_,
              other.hasGiverAvatar(), other.giverAvatar_);
          giverNick_ = visitor.visitString(
              hasGiverNick(), giverNick_,
              other.hasGiverNick(), other.giverNick_);
          receiveNick_ = visitor.visitString(
              hasReceiveNick(), receiveNick_,
              other.hasReceiveNick(), other.receiveNick_);
          giftName_ = visitor.visitString(
              hasGiftName(), giftName_,
              other.hasGiftName(), other.giftName_);
          giftId_ = visitor.visitString(
              hasGiftId(), giftId_,
              other.hasGiftId(), other.giftId_);
          giftNum_ = visitor.visitInt(
              hasGiftNum(), giftNum_,
              other.hasGiftNum(), other.giftNum_);
          giftIcon_ = visitor.visitString(
              hasGiftIcon(), giftIcon_,
              other.hasGiftIcon(), other.giftIcon_);
          bubble_ = visitor.visitString(
              hasBubble(), bubble_,
              other.hasBubble(), other.bubble_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          receiveId_ = visitor.visitString(
              hasReceiveId(), receiveId_,
              other.hasReceiveId(), other.receiveId_);
          effectFile_ = visitor.visitString(
              hasEffectFile(), effectFile_,
              other.hasEffectFile(), other.effectFile_);
          recAvatar_ = visitor.visitString(
              hasRecAvatar(), recAvatar_,
              other.hasRecAvatar(), other.recAvatar_);
          effectType_ = visitor.visitInt(
              hasEffectType(), effectType_,
              other.hasEffectType(), other.effectType_);
          // Bits are united only for the merge visitor, so presence from both sides survives.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Parse loop over tags 10, 18, 26, 34, 42, 50, 56, 66, 74, 82, 90, 98, 106 and 112;
        // anything else is kept as unknown.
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
                // Unmatched tags are stored as unknown fields; an end-group tag stops the loop.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  giverId_ = s;
                  break;
                }
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  giverAvatar_ = s;
                  break;
                }
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  giverNick_ = s;
                  break;
                }
                case 34: {
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  receiveNick_ = s;
                  break;
                }
                case 42: {
                  String s = input.readString();
                  bitField0_ |= 0x00000010;
                  giftName_ = s;
                  break;
                }
                case 50: {
                  String s = input.readString();
                  bitField0_ |= 0x00000020;
                  giftId_ = s;
                  break;
                }
                // Tag 56: field 7 int32 varint.
                case 56: {
                  bitField0_ |= 0x00000040;
                  giftNum_ = input.readInt32();
                  break;
                }
                case 66: {
                  String s = input.readString();
                  bitField0_ |= 0x00000080;
                  giftIcon_ = s;
                  break;
                }
                case 74: {
                  String s = input.readString();
                  bitField0_ |= 0x00000100;
                  bubble_ = s;
                  break;
                }
                case 82: {
                  String s = input.readString();
                  bitField0_ |= 0x00000200;
                  roomNo_ = s;
                  break;
                }
                case 90: {
                  String s = input.readString();
                  bitField0_ |= 0x00000400;
                  receiveId_ = s;
                  break;
                }
                case 98: {
                  String s = input.readString();
                  bitField0_ |= 0x00000800;
                  effectFile_ = s;
                  break;
                }
                case 106: {
                  String s = input.readString();
                  bitField0_ |= 0x00001000;
                  recAvatar_ = s;
                  break;
                }
                // Tag 112: field 14 int32 varint.
                case 112: {
                  bitField0_ |= 0x00002000;
                  effectType_ = input.readInt32();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Attaches the partial message to the wrapped error.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Also the landing point of the parse loop's fall-through.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy parser creation with a re-check under the class lock.
          if (PARSER == null) {    synchronized (Item.SGiftReceive.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SGiftReceive>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Shared frozen default instance.
     */
    private static final Item.SGiftReceive DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SGiftReceive();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Item.SGiftReceive getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * volatile for safe publication of the lazy parser.
     */
    private static volatile com.google.protobuf.Parser<SGiftReceive> PARSER;

    /**
     * Creates the parser on first use.
     */
    public static com.google.protobuf.Parser<SGiftReceive> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read interface shared by the message and its Builder, one has and get pair per field.
   */
  public interface SGiftReceiveOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGiverId();
    java.lang.String getGiverId();

    boolean hasGiverAvatar();
    java.lang.String getGiverAvatar();

    boolean hasGiverNick();
    java.lang.String getGiverNick();

    boolean hasReceiveNick();
    java.lang.String getReceiveNick();

    boolean hasGiftName();
    java.lang.String getGiftName();

    boolean hasGiftId();
    java.lang.String getGiftId();

    boolean hasGiftNum();
    int getGiftNum();

    boolean hasGiftIcon();
    java.lang.String getGiftIcon();

    boolean hasBubble();
    java.lang.String getBubble();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasReceiveId();
    java.lang.String getReceiveId();

    boolean hasEffectFile();
    java.lang.String getEffectFile();

    boolean hasRecAvatar();
    java.lang.String getRecAvatar();

    boolean hasEffectType();
    int getEffectType();

  }
  /**
   * Message with only two numeric fields: an int32 as field 1 and an int64 as field 2.
   */
  public  static final class SItemChange extends
      com.google.protobuf.GeneratedMessageLite<
          SItemChange, SItemChange.Builder> implements
      SItemChangeOrBuilder {
    /**
     * Empty because there are no string fields to set to ""; the ints start at 0 with no bits set.
     */
    private SItemChange() {
    }
    /**
     * Bits: 0x1 field 1, 0x2 field 2.
     */
    private int bitField0_;
    /**
     * Note this itemId is an int32 varint, tag (1 << 3) | 0 = 8, unlike the string itemId in
     * CGameItemUse.
     */
    public static final int ITEM_ID_FIELD_NUMBER = 1;
    private int itemId_;
    public boolean hasItemId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getItemId() {
      return itemId_;
    }
    /**
     * Any int is stored, and bit 0x1 is set.
     */
    private void setItemId(int value) {
      bitField0_ |= 0x00000001;
      itemId_ = value;
    }

    /**
     * int64 varint, tag 16.
     */
    public static final int AFTER_BALANCE_FIELD_NUMBER = 2;
    private long afterBalance_;
    public boolean hasAfterBalance() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getAfterBalance() {
      return afterBalance_;
    }
    /**
     * Any long is stored, negative values included; no check relates it to other fields.
     */
    private void setAfterBalance(long value) {
      bitField0_ |= 0x00000002;
      afterBalance_ = value;
    }

    /**
     * Writes field 1, then field 2 when present, then unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, itemId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, afterBalance_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached size. Example: itemId 3 and afterBalance 300 give (1+1) + (1+2) = 5 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, itemId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, afterBalance_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses through the default instance.
     */
    public static Item.SItemChange parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Item.SItemChange parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's present fields into a fresh builder.
     */
    public static Builder newBuilder(Item.SItemChange prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Item.SItemChange}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Item.SItemChange, Builder> implements
        Item.SItemChangeOrBuilder {
      // Construct using Item.SItemChange.newBuilder()
      private Builder() {
        // Builder seeded from the frozen default.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasItemId() {
        return instance.hasItemId();
      }
      public int getItemId() {
        return instance.getItemId();
      }
      /**
       * Copies before writing, then stores itemId.
       */
      public Builder setItemId(int value) {
        copyOnWrite();
        instance.setItemId(value);
        return this;
      }

      public boolean hasAfterBalance() {
        return instance.hasAfterBalance();
      }
      public long getAfterBalance() {
        return instance.getAfterBalance();
      }
      /**
       * Copies before writing, then stores afterBalance.
       */
      public Builder setAfterBalance(long value) {
        copyOnWrite();
        instance.setAfterBalance(value);
        return this;
      }

    }
    /**
     * Lifecycle switch; there is nothing to freeze.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Item.SItemChange();
        }
        // Always reports initialized; no field is checked.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Both fields merge by presence flags.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Item.SItemChange other = (Item.SItemChange) arg1;
          itemId_ = visitor.visitInt(
              hasItemId(), itemId_,
              other.hasItemId(), other.itemId_);
          afterBalance_ = visitor.visitLong(
              hasAfterBalance(), afterBalance_,
              other.hasAfterBalance(), other.afterBalance_);
          // Bits are united for the merge visitor only.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Parse loop over tags 8 and 16; other tags are kept as unknown fields.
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
                // Unmatched tags are preserved; an end-group tag stops the loop.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8: field 1 int32.
                case 8: {
                  bitField0_ |= 0x00000001;
                  itemId_ = input.readInt32();
                  break;
                }
                // Tag 16: field 2 int64.
                case 16: {
                  bitField0_ |= 0x00000002;
                  afterBalance_ = input.readInt64();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Attaches the partial message to the wrapped error.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Also reached by fall-through after parsing.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy parser creation under the class lock.
          if (PARSER == null) {    synchronized (Item.SItemChange.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SItemChange>(DEFAULT_INSTANCE);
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
    private static final Item.SItemChange DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SItemChange();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Item.SItemChange getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * volatile for safe publication.
     */
    private static volatile com.google.protobuf.Parser<SItemChange> PARSER;

    /**
     * Creates the parser on first use.
     */
    public static com.google.protobuf.Parser<SItemChange> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read interface for SItemChange and its Builder.
   */
  public interface SItemChangeOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasItemId();
    int getItemId();

    boolean hasAfterBalance();
    long getAfterBalance();

  }
  /**
   * Message with fifteen optional fields: strings at 1 to 3, 5 to 13 and 15, int32 values at 4 and
   * 14, using bits 0x1 through 0x4000.
   */
  public  static final class SLuckyReceive extends
      com.google.protobuf.GeneratedMessageLite<
          SLuckyReceive, SLuckyReceive.Builder> implements
      SLuckyReceiveOrBuilder {
    /**
     * Thirteen string fields start as ""; giftNum and effectType start at 0, and no field is
     * present.
     */
    private SLuckyReceive() {
      roomNo_ = "";
      luckyEfFile_ = "";
      giftId_ = "";
      giverId_ = "";
      giverNick_ = "";
      giverAvatar_ = "";
      receiveId_ = "";
      receiveNick_ = "";
      recAvatar_ = "";
      giftIcon_ = "";
      giftName_ = "";
      bubble_ = "";
      effectFile_ = "";
    }
    /**
     * Bit for field n is 1 << (n - 1); field 15 is 0x4000, the highest bit used here.
     */
    private int bitField0_;
    /**
     * String, tag 10.
     */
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
     * String, tag 18.
     */
    public static final int LUCKY_EF_FILE_FIELD_NUMBER = 2;
    private java.lang.String luckyEfFile_;
    public boolean hasLuckyEfFile() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getLuckyEfFile() {
      return luckyEfFile_;
    }
    private void setLuckyEfFile(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      luckyEfFile_ = value;
    }

    /**
     * String, tag 26.
     */
    public static final int GIFT_ID_FIELD_NUMBER = 3;
    private java.lang.String giftId_;
    public boolean hasGiftId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getGiftId() {
      return giftId_;
    }
    private void setGiftId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      giftId_ = value;
    }

    /**
     * int32 varint, tag (4 << 3) | 0 = 32.
     */
    public static final int GIFT_NUM_FIELD_NUMBER = 4;
    private int giftNum_;
    public boolean hasGiftNum() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getGiftNum() {
      return giftNum_;
    }
    /**
     * Stores any int with bit 0x8.
     */
    private void setGiftNum(int value) {
      bitField0_ |= 0x00000008;
      giftNum_ = value;
    }

    /**
     * String, tag 42.
     */
    public static final int GIVER_ID_FIELD_NUMBER = 5;
    private java.lang.String giverId_;
    public boolean hasGiverId() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getGiverId() {
      return giverId_;
    }
    private void setGiverId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      giverId_ = value;
    }

    /**
     * String, tag 50.
     */
    public static final int GIVER_NICK_FIELD_NUMBER = 6;
    private java.lang.String giverNick_;
    public boolean hasGiverNick() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getGiverNick() {
      return giverNick_;
    }
    private void setGiverNick(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      giverNick_ = value;
    }

    /**
     * String, tag 58.
     */
    public static final int GIVER_AVATAR_FIELD_NUMBER = 7;
    private java.lang.String giverAvatar_;
    public boolean hasGiverAvatar() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getGiverAvatar() {
      return giverAvatar_;
    }
    private void setGiverAvatar(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000040;
      giverAvatar_ = value;
    }

    /**
     * String, tag 66.
     */
    public static final int RECEIVE_ID_FIELD_NUMBER = 8;
    private java.lang.String receiveId_;
    public boolean hasReceiveId() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public java.lang.String getReceiveId() {
      return receiveId_;
    }
    private void setReceiveId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000080;
      receiveId_ = value;
    }

    /**
     * String, tag 74.
     */
    public static final int RECEIVE_NICK_FIELD_NUMBER = 9;
    private java.lang.String receiveNick_;
    public boolean hasReceiveNick() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public java.lang.String getReceiveNick() {
      return receiveNick_;
    }
    private void setReceiveNick(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000100;
      receiveNick_ = value;
    }

    /**
     * String, tag 82.
     */
    public static final int REC_AVATAR_FIELD_NUMBER = 10;
    private java.lang.String recAvatar_;
    public boolean hasRecAvatar() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public java.lang.String getRecAvatar() {
      return recAvatar_;
    }
    private void setRecAvatar(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000200;
      recAvatar_ = value;
    }

    /**
     * String, tag 90.
     */
    public static final int GIFT_ICON_FIELD_NUMBER = 11;
    private java.lang.String giftIcon_;
    public boolean hasGiftIcon() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public java.lang.String getGiftIcon() {
      return giftIcon_;
    }
    private void setGiftIcon(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000400;
      giftIcon_ = value;
    }

    /**
     * String, tag 98.
     */
    public static final int GIFT_NAME_FIELD_NUMBER = 12;
    private java.lang.String giftName_;
    public boolean hasGiftName() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public java.lang.String getGiftName() {
      return giftName_;
    }
    private void setGiftName(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000800;
      giftName_ = value;
    }

    /**
     * String, tag 106.
     */
    public static final int BUBBLE_FIELD_NUMBER = 13;
    private java.lang.String bubble_;
    public boolean hasBubble() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public java.lang.String getBubble() {
      return bubble_;
    }
    private void setBubble(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00001000;
      bubble_ = value;
    }

    /**
     * int32 varint, tag 112.
     */
    public static final int EFFECT_TYPE_FIELD_NUMBER = 14;
    private int effectType_;
    public boolean hasEffectType() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public int getEffectType() {
      return effectType_;
    }
    /**
     * Stores any int with bit 0x2000.
     */
    private void setEffectType(int value) {
      bitField0_ |= 0x00002000;
      effectType_ = value;
    }

    /**
     * String, tag (15 << 3) | 2 = 122; field 15 is the last field number whose tag fits in one
     * byte.
     */
    public static final int EFFECT_FILE_FIELD_NUMBER = 15;
    private java.lang.String effectFile_;
    public boolean hasEffectFile() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public java.lang.String getEffectFile() {
      return effectFile_;
    }
    private void setEffectFile(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00004000;
      effectFile_ = value;
    }

    /**
     * Present fields are written in order 1 to 15, then unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getLuckyEfFile());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getGiftId());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, giftNum_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeString(5, getGiverId());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeString(6, getGiverNick());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeString(7, getGiverAvatar());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeString(8, getReceiveId());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeString(9, getReceiveNick());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeString(10, getRecAvatar());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeString(11, getGiftIcon());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeString(12, getGiftName());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeString(13, getBubble());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeInt32(14, effectType_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeString(15, getEffectFile());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached size. Example: roomNo "ab" and effectFile "c" give (1+1+2) + (1+1+1) = 7 bytes.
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
          .computeStringSize(2, getLuckyEfFile());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getGiftId());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, giftNum_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getGiverId());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getGiverNick());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getGiverAvatar());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getReceiveId());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getReceiveNick());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(10, getRecAvatar());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(11, getGiftIcon());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(12, getGiftName());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(13, getBubble());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(14, effectType_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(15, getEffectFile());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses through the default instance.
     */
    public static Item.SLuckyReceive parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Item.SLuckyReceive parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's present fields into a builder from the default.
     */
    public static Builder newBuilder(Item.SLuckyReceive prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Item.SLuckyReceive}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Item.SLuckyReceive, Builder> implements
        Item.SLuckyReceiveOrBuilder {
      // Construct using Item.SLuckyReceive.newBuilder()
      private Builder() {
        // Builder begins on the frozen default; setters copy before writing.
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

      public boolean hasLuckyEfFile() {
        return instance.hasLuckyEfFile();
      }
      public java.lang.String getLuckyEfFile() {
        return instance.getLuckyEfFile();
      }
      public Builder setLuckyEfFile(java.lang.String value) {
        copyOnWrite();
        instance.setLuckyEfFile(value);
        return this;
      }

      public boolean hasGiftId() {
        return instance.hasGiftId();
      }
      public java.lang.String getGiftId() {
        return instance.getGiftId();
      }
      public Builder setGiftId(java.lang.String value) {
        copyOnWrite();
        instance.setGiftId(value);
        return this;
      }

      public boolean hasGiftNum() {
        return instance.hasGiftNum();
      }
      public int getGiftNum() {
        return instance.getGiftNum();
      }
      /**
       * Copies before writing, then stores giftNum.
       */
      public Builder setGiftNum(int value) {
        copyOnWrite();
        instance.setGiftNum(value);
        return this;
      }

      public boolean hasGiverId() {
        return instance.hasGiverId();
      }
      public java.lang.String getGiverId() {
        return instance.getGiverId();
      }
      public Builder setGiverId(java.lang.String value) {
        copyOnWrite();
        instance.setGiverId(value);
        return this;
      }

      public boolean hasGiverNick() {
        return instance.hasGiverNick();
      }
      public java.lang.String getGiverNick() {
        return instance.getGiverNick();
      }
      public Builder setGiverNick(java.lang.String value) {
        copyOnWrite();
        instance.setGiverNick(value);
        return this;
      }

      public boolean hasGiverAvatar() {
        return instance.hasGiverAvatar();
      }
      public java.lang.String getGiverAvatar() {
        return instance.getGiverAvatar();
      }
      public Builder setGiverAvatar(java.lang.String value) {
        copyOnWrite();
        instance.setGiverAvatar(value);
        return this;
      }

      public boolean hasReceiveId() {
        return instance.hasReceiveId();
      }
      public java.lang.String getReceiveId() {
        return instance.getReceiveId();
      }
      public Builder setReceiveId(java.lang.String value) {
        copyOnWrite();
        instance.setReceiveId(value);
        return this;
      }

      public boolean hasReceiveNick() {
        return instance.hasReceiveNick();
      }
      public java.lang.String getReceiveNick() {
        return instance.getReceiveNick();
      }
      public Builder setReceiveNick(java.lang.String value) {
        copyOnWrite();
        instance.setReceiveNick(value);
        return this;
      }

      public boolean hasRecAvatar() {
        return instance.hasRecAvatar();
      }
      public java.lang.String getRecAvatar() {
        return instance.getRecAvatar();
      }
      public Builder setRecAvatar(java.lang.String value) {
        copyOnWrite();
        instance.setRecAvatar(value);
        return this;
      }

      public boolean hasGiftIcon() {
        return instance.hasGiftIcon();
      }
      public java.lang.String getGiftIcon() {
        return instance.getGiftIcon();
      }
      public Builder setGiftIcon(java.lang.String value) {
        copyOnWrite();
        instance.setGiftIcon(value);
        return this;
      }

      public boolean hasGiftName() {
        return instance.hasGiftName();
      }
      public java.lang.String getGiftName() {
        return instance.getGiftName();
      }
      public Builder setGiftName(java.lang.String value) {
        copyOnWrite();
        instance.setGiftName(value);
        return this;
      }

      public boolean hasBubble() {
        return instance.hasBubble();
      }
      public java.lang.String getBubble() {
        return instance.getBubble();
      }
      public Builder setBubble(java.lang.String value) {
        copyOnWrite();
        instance.setBubble(value);
        return this;
      }

      public boolean hasEffectType() {
        return instance.hasEffectType();
      }
      public int getEffectType() {
        return instance.getEffectType();
      }
      /**
       * Copies before writing, then stores effectType.
       */
      public Builder setEffectType(int value) {
        copyOnWrite();
        instance.setEffectType(value);
        return this;
      }

      public boolean hasEffectFile() {
        return instance.hasEffectFile();
      }
      public java.lang.String getEffectFile() {
        return instance.getEffectFile();
      }
      /**
       * Null is refused after the copy, leaving effectFile unchanged.
       */
      public Builder setEffectFile(java.lang.String value) {
        copyOnWrite();
        instance.setEffectFile(value);
        return this;
      }

    }
    /**
     * Lifecycle switch; no lists to freeze.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Item.SLuckyReceive();
        }
        // Always reports initialized; no field is checked.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // All fifteen fields merge by presence flags.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Item.SLuckyReceive other = (Item.SLuckyReceive) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          luckyEfFile_ = visitor.visitString(
              hasLuckyEfFile(), luckyEfFile_,
              other.hasLuckyEfFile(), other.luckyEfFile_);
          giftId_ = visitor.visitString(
              hasGiftId(), giftId_,
              other.hasGiftId(), other.giftId_);
          giftNum_ = visitor.visitInt(
              hasGiftNum(), giftNum_,
              other.hasGiftNum(), other.giftNum_);
          giverId_ = visitor.visitString(
              hasGiverId(), giverId_,
              other.hasGiverId(), other.giverId_);
          giverNick_ = visitor.visitString(
              hasGiverNick(), giverNick_,
              other.hasGiverNick(), other.giverNick_);
          giverAvatar_ = visitor.visitString(
              hasGiverAvatar(), giverAvatar_,
              other.hasGiverAvatar(), other.giverAvatar_);
          receiveId_ = visitor.visitString(
              hasReceiveId(), receiveId_,
              other.hasReceiveId(), other.receiveId_);
          receiveNick_ = visitor.visitString(
              hasReceiveNick(), receiveNick_,
              other.hasReceiveNick(), other.receiveNick_);
          recAvatar_ = visitor.visitString(
              hasRecAvatar(), recAvatar_,
              other.hasRecAvatar(), other.recAvatar_);
          giftIcon_ = visitor.visitString(
              hasGiftIcon(), giftIcon_,
              other.hasGiftIcon(), other.giftIcon_);
          giftName_ = visitor.visitString(
              hasGiftName(), giftName_,
              other.hasGiftName(), other.giftName_);
          bubble_ = visitor.visitString(
              hasBubble(), bubble_,
              other.hasBubble(), other.bubble_);
          effectType_ = visitor.visitInt(
              hasEffectType(), effectType_,
              other.hasEffectType(), other.effectType_);
          effectFile_ = visitor.visitString(
              hasEffectFile(), effectFile_,
              other.hasEffectFile(), other.effectFile_);
          // Bits are united for the merge visitor only.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Parse loop over tags 10, 18, 26, 32, then 42 through 106 in steps of 8, then 112 and
        // 122; anything else is kept as unknown.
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
                // Unmatched tags are preserved; an end-group tag ends parsing.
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
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  luckyEfFile_ = s;
                  break;
                }
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  giftId_ = s;
                  break;
                }
                // Tag 32: field 4 int32.
                case 32: {
                  bitField0_ |= 0x00000008;
                  giftNum_ = input.readInt32();
                  break;
                }
                case 42: {
                  String s = input.readString();
                  bitField0_ |= 0x00000010;
                  giverId_ = s;
                  break;
                }
                case 50: {
                  String s = input.readString();
                  bitField0_ |= 0x00000020;
                  giverNick_ = s;
                  break;
                }
                case 58: {
                  String s = input.readString();
                  bitField0_ |= 0x00000040;
                  giverAvatar_ = s;
                  break;
                }
                case 66: {
                  String s = input.readString();
                  bitField0_ |= 0x00000080;
                  receiveId_ = s;
                  break;
                }
                case 74: {
                  String s = input.readString();
                  bitField0_ |= 0x00000100;
                  receiveNick_ = s;
                  break;
                }
                case 82: {
                  String s = input.readString();
                  bitField0_ |= 0x00000200;
                  recAvatar_ = s;
                  break;
                }
                case 90: {
                  String s = input.readString();
                  bitField0_ |= 0x00000400;
                  giftIcon_ = s;
                  break;
                }
                case 98: {
                  String s = input.readString();
                  bitField0_ |= 0x00000800;
                  giftName_ = s;
                  break;
                }
                case 106: {
                  String s = input.readString();
                  bitField0_ |= 0x00001000;
                  bubble_ = s;
                  break;
                }
                // Tag 112: field 14 int32.
                case 112: {
                  bitField0_ |= 0x00002000;
                  effectType_ = input.readInt32();
                  break;
                }
                // Tag 122: field 15 string.
                case 122: {
                  String s = input.readString();
                  bitField0_ |= 0x00004000;
                  effectFile_ = s;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Attaches the partial message to the wrapped error.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Also reached by fall-through when parsing finishes.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy parser creation with a re-check under the lock.
          if (PARSER == null) {    synchronized (Item.SLuckyReceive.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SLuckyReceive>(DEFAULT_INSTANCE);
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
    private static final Item.SLuckyReceive DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SLuckyReceive();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Item.SLuckyReceive getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * volatile so the lazily built parser is published safely.
     */
    private static volatile com.google.protobuf.Parser<SLuckyReceive> PARSER;

    /**
     * Creates the parser on first use.
     */
    public static com.google.protobuf.Parser<SLuckyReceive> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read interface shared by SLuckyReceive and its Builder, one has and get pair for each of the
   * fifteen fields.
   */
  public interface SLuckyReceiveOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasLuckyEfFile();
    java.lang.String getLuckyEfFile();

    boolean hasGiftId();
    java.lang.String getGiftId();

    boolean hasGiftNum();
    int getGiftNum();

    boolean hasGiverId();
    java.lang.String getGiverId();

    boolean hasGiverNick();
    java.lang.String getGiverNick();

    boolean hasGiverAvatar();
    java.lang.String getGiverAvatar();

    boolean hasReceiveId();
    java.lang.String getReceiveId();

    boolean hasReceiveNick();
    java.lang.String getReceiveNick();

    boolean hasRecAvatar();
    java.lang.String getRecAvatar();

    boolean hasGiftIcon();
    java.lang.String getGiftIcon();

    boolean hasGiftName();
    java.lang.String getGiftName();

    boolean hasBubble();
    java.lang.String getBubble();

    boolean hasEffectType();
    int getEffectType();

    boolean hasEffectFile();
    java.lang.String getEffectFile();

  }

  static {
  }

}
