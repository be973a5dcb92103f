/*
 * Defines ten protobuf-lite message types nested in Home; two of them declare no fields of their
 * own. Each message keeps plain int, long or String fields plus an int bitField0_ whose bits
 * record which fields were set. writeTo, getSerializedSize and the stream parser all consult those
 * bits, so only present fields travel on the wire. Values are set through each Builder, which
 * forwards to the private setters of its instance, and are read through the getters declared in
 * the matching OrBuilder interface. Parsing enters dynamicMethod with MERGE_FROM_STREAM, and tags
 * not handled there are kept as unknown fields and written back out. Each type holds one immutable
 * DEFAULT_INSTANCE that seeds its builders and its lazily created PARSER.
 */
package com.zenmelin.wolf.common.protocol;

/**
 * Serves only as a namespace for the nested message types and their OrBuilder interfaces. The
 * private constructor below means it is never instantiated, and every member is static.
 */
public final class Home {
  private Home() {}
  /**
   * Has an empty body, so passing any registry changes nothing. No message in Home declares
   * extensions, and the parse loops below receive an ExtensionRegistryLite but never read it.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Carries two enum-valued fields, a Defined.GameType as field 1 and a Defined.NumType as field
   * 2. Each is stored as its raw int number rather than as the enum object. Keeping the number
   * lets writeTo and the parser work with plain ints, while the getters translate it back and fall
   * back to an UNKNOWN constant when the stored number has no match.
   */
  public  static final class CJoinGame extends
      com.google.protobuf.GeneratedMessageLite<
          CJoinGame, CJoinGame.Builder> implements
      CJoinGameOrBuilder {
    /**
     * Starts both raw numbers at 0 with no presence bit set. A fresh instance therefore writes no
     * bytes for its own fields, even though the getters still return whatever forNumber(0) maps
     * to, or the UNKNOWN constant.
     */
    private CJoinGame() {
      gameType_ = 0;
      roomType_ = 0;
    }
    /**
     * Presence bits shared by every accessor, writeTo, getSerializedSize and the parser: 0x1 means
     * gameType_ was set and 0x2 means roomType_ was set. The stored values never decide presence,
     * so a field explicitly set to the enum whose number is 0 still has its bit on and is still
     * written.
     */
    private int bitField0_;
    public static final int GAME_TYPE_FIELD_NUMBER = 1;
    private int gameType_;
    /**
     * Reads bit 0x1 only. It becomes true after setGameType, after a parsed tag 8 whose number
     * maps to a GameType, or after a merge from a message that had the field.
     */
    public boolean hasGameType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Maps the stored number back through Defined.GameType.forNumber. If that returns null,
     * UNKNOWN_GAME_TYPE is returned instead, so callers never need a null check but also cannot
     * tell an unmapped number from that constant. Use hasGameType to learn whether the field was
     * set at all.
     */
    public Defined.GameType getGameType() {
      Defined.GameType result = Defined.GameType.forNumber(gameType_);
      return result == null ? Defined.GameType.UNKNOWN_GAME_TYPE : result;
    }
    /**
     * Rejects null with a NullPointerException before touching any state, so a failed call leaves
     * both the bit and the old value as they were. On success it turns on bit 0x1 and keeps only
     * the enum's number.
     */
    private void setGameType(Defined.GameType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      gameType_ = value.getNumber();
    }

    public static final int ROOM_TYPE_FIELD_NUMBER = 2;
    private int roomType_;
    public boolean hasRoomType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Named for the room type but typed as Defined.NumType, matching field 2 on the wire. The same
     * null-to-UNKNOWN_NUM_TYPE fallback as in getGameType applies.
     */
    public Defined.NumType getRoomType() {
      Defined.NumType result = Defined.NumType.forNumber(roomType_);
      return result == null ? Defined.NumType.UNKNOWN_NUM_TYPE : result;
    }
    private void setRoomType(Defined.NumType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      roomType_ = value.getNumber();
    }

    /**
     * Writes only fields whose presence bit is on, in field-number order. The byte count produced
     * must match getSerializedSize, which checks the same bits.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, gameType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, roomType_);
      }
      // Unknown fields are appended after the known ones. These include enum numbers the parser
      // could not map, so a parse-and-write round trip keeps those bytes even though the getters
      // never expose them.
      unknownFields.writeTo(output);
    }

    /**
     * Caches its result in memoizedSerializedSize, where -1 means not yet computed, so later calls
     * skip the sums. Example: with gameType set to a number below 128 and roomType unset,
     * computeEnumSize gives 1 tag byte plus 1 value byte, so the size is 2 plus the unknown
     * fields' size.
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
          .computeEnumSize(2, roomType_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Both overloads hand the bytes and DEFAULT_INSTANCE to the library, which fills a new mutable
     * instance through the MERGE_FROM_STREAM case below. Malformed input surfaces as
     * InvalidProtocolBufferException.
     */
    public static Home.CJoinGame parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Home.CJoinGame parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Every builder begins from the immutable default instance, so a new builder reports no field
     * as present until a setter runs.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's present fields into a fresh builder through the merge path of the
     * VISIT case. Fields the prototype never set stay unset in the builder.
     */
    public static Builder newBuilder(Home.CJoinGame prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Home.CJoinGame}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Home.CJoinGame, Builder> implements
        Home.CJoinGameOrBuilder {
      // Construct using Home.CJoinGame.newBuilder()
      private Builder() {
        // The builder starts out pointing at the shared default instance. The copyOnWrite call in
        // each setter is what keeps later changes off that shared object.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasGameType() {
        return instance.hasGameType();
      }
      public Defined.GameType getGameType() {
        return instance.getGameType();
      }
      /**
       * copyOnWrite runs before the private setter so the change lands on the builder's own
       * instance rather than on DEFAULT_INSTANCE. The setter still throws NullPointerException for
       * null, and returning this lets calls be chained.
       */
      public Builder setGameType(Defined.GameType value) {
        copyOnWrite();
        instance.setGameType(value);
        return this;
      }

      public boolean hasRoomType() {
        return instance.hasRoomType();
      }
      public Defined.NumType getRoomType() {
        return instance.getRoomType();
      }
      public Builder setRoomType(Defined.NumType value) {
        copyOnWrite();
        instance.setRoomType(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Central dispatch that the lite base class calls for creation, merging, parsing and parser
      // lookup. Each case either returns or, for MERGE_FROM_STREAM, falls through into
      // GET_DEFAULT_INSTANCE. A method value with no case ends in UnsupportedOperationException.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Home.CJoinGame();
        }
        // No field is checked here. The same default instance comes back whatever this message
        // holds, so an instance with nothing set is handled like any other.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Nothing needs freezing, because every field is an int or a String with no nested lists
        // or messages. The step just returns null.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merges field by field from other. Each visitInt call receives both presence flags and
        // both values and returns the value to keep; the merge visitor takes other's value when
        // other has the field set.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Home.CJoinGame other = (Home.CJoinGame) arg1;
          gameType_ = visitor.visitInt(
              hasGameType(), gameType_,
              other.hasGameType(), other.gameType_);
          roomType_ = visitor.visitInt(
              hasRoomType(), roomType_,
              other.hasRoomType(), other.roomType_);
          // Presence bits are combined only for the merge visitor, so after a merge a field counts
          // as set if it was set on either side. Example: this holds 0x1 and other holds 0x2, so
          // the result holds 0x3.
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
          // Reads tags until the input ends or the unknown-field reader reports a stop. Each
          // matched tag updates one field, and a field seen twice keeps the last value read.
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              // The default branch is written before the numbered cases, but Java still matches
              // exact labels first, so only tags other than 0, 8 and 16 reach it. A known field
              // sent with another wire type, such as field 1 with tag 10, also lands in default
              // and is kept as unknown.
              switch (tag) {
                // readTag returns 0 when the input is exhausted, which ends the loop normally.
                case 0:
                  done = true;
                  break;
                default: {
                  // Stores the unrecognized field in unknownFields so that writeTo can emit it
                  // again. A false result ends the loop, as an end-group tag does.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 with wire type 0, a varint: 1 shifted left by 3 is 8, and ORing
                // 0 leaves 8.
                case 8: {
                  int rawValue = input.readEnum();
                  Defined.GameType value = Defined.GameType.forNumber(rawValue);
                  // A number that forNumber cannot map is not dropped. It goes into the unknown
                  // fields under field number 1, bit 0x1 stays off and gameType_ keeps its old
                  // value, so hasGameType stays false while writeTo still emits the raw number.
                  if (value == null) {
                    super.mergeVarintField(1, rawValue);
                  } else {
                    bitField0_ |= 0x00000001;
                    gameType_ = rawValue;
                  }
                  break;
                }
                // Tag 16 is field 2 as a varint (2 << 3 = 16). Unmapped numbers are handled as for
                // tag 8, but filed under field 2.
                case 16: {
                  int rawValue = input.readEnum();
                  Defined.NumType value = Defined.NumType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    roomType_ = rawValue;
                  }
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse errors leave as a RuntimeException wrapping the
              // InvalidProtocolBufferException. That exception carries this partly filled instance
              // as its unfinished message, so a caller can see what was read before the failure.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // Any other IOException is first turned into an InvalidProtocolBufferException
              // holding only the original message text, then wrapped the same way.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Reached directly and also by fall-through from MERGE_FROM_STREAM, which has no return of
        // its own once its loop ends. Both paths return the shared default instance, while the
        // parsed values remain in this.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the class: the unsynchronized read keeps the common path
          // lock-free, and the second check inside the lock stops two threads from each creating a
          // parser.
          if (PARSER == null) {    synchronized (Home.CJoinGame.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CJoinGame>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Only reached for a MethodToInvoke value that none of the cases above handles.
      throw new UnsupportedOperationException();
    }

    private static final Home.CJoinGame DEFAULT_INSTANCE;
    static {
      // Created once when the class loads and made immutable immediately. Builders, parsers and
      // parseFrom all start from it, so nothing may change it afterwards.
      DEFAULT_INSTANCE = new CJoinGame();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the shared instance, in which no field is present. Its getters return the values
     * assigned in the constructor, mapped through the enum fallbacks.
     */
    public static Home.CJoinGame getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Declared volatile so that a parser written inside the locked block of GET_PARSER is visible
     * to threads that read the field without taking the lock.
     */
    private static volatile com.google.protobuf.Parser<CJoinGame> PARSER;

    /**
     * Goes through getParserForType, which reaches the GET_PARSER case and so returns the lazily
     * created PARSER.
     */
    public static com.google.protobuf.Parser<CJoinGame> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by the message and its Builder, so code that only inspects values can
   * accept either one.
   */
  public interface CJoinGameOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameType();
    Defined.GameType getGameType();

    boolean hasRoomType();
    Defined.NumType getRoomType();

  }
  /**
   * Holds a single String in field 1, with presence tracked by bit 0x1 of bitField0_ in the same
   * way as the other messages.
   */
  public  static final class SBroadcast extends
      com.google.protobuf.GeneratedMessageLite<
          SBroadcast, SBroadcast.Builder> implements
      SBroadcastOrBuilder {
    /**
     * content_ starts as a non-null String, so getContent on an unset message returns a String
     * rather than null. hasContent is the only way to tell whether the field was actually set.
     */
    private SBroadcast() {
      content_ = "";
    }
    private int bitField0_;
    public static final int CONTENT_FIELD_NUMBER = 1;
    private java.lang.String content_;
    public boolean hasContent() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getContent() {
      return content_;
    }
    private void setContent(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      content_ = value;
    }

    /**
     * writeString encodes the text as UTF-8 behind a length prefix, and only when bit 0x1 is on.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getContent());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Example: content "abc" costs 1 tag byte, 1 length byte and 3 UTF-8 bytes, 5 in all. A
     * 200-byte string needs a 2-byte length, giving 203. Non-ASCII characters count by their UTF-8
     * bytes, so "é" alone costs 4.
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

    public static Home.SBroadcast parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Home.SBroadcast parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Home.SBroadcast prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Home.SBroadcast}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Home.SBroadcast, Builder> implements
        Home.SBroadcastOrBuilder {
      // Construct using Home.SBroadcast.newBuilder()
      private Builder() {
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
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Home.SBroadcast();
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
          Home.SBroadcast other = (Home.SBroadcast) arg1;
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
                // Tag 10 is field 1 with wire type 2, length-delimited: 1 << 3 | 2. The string is
                // read in full before the bit is set, so a read failure leaves the bit as it was.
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
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Home.SBroadcast.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SBroadcast>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Home.SBroadcast DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SBroadcast();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Home.SBroadcast getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SBroadcast> PARSER;

    public static com.google.protobuf.Parser<SBroadcast> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SBroadcastOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasContent();
    java.lang.String getContent();

  }
  /**
   * Declares no fields and no bitField0_. Its only content is whatever unknown fields were kept
   * from parsing.
   */
  public  static final class SClanNotification extends
      com.google.protobuf.GeneratedMessageLite<
          SClanNotification, SClanNotification.Builder> implements
      SClanNotificationOrBuilder {
    private SClanNotification() {
    }
    /**
     * Writes only the retained unknown fields, so an instance made through its Builder writes
     * nothing.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      unknownFields.writeTo(output);
    }

    /**
     * With nothing but unknown fields to count, the cached size of an instance that was never
     * parsed from bytes is 0.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Home.SClanNotification parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Home.SClanNotification parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Home.SClanNotification prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Home.SClanNotification}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Home.SClanNotification, Builder> implements
        Home.SClanNotificationOrBuilder {
      // Construct using Home.SClanNotification.newBuilder()
      private Builder() {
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
          return new Home.SClanNotification();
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
        // There are no fields to merge, so the visitor goes unused and this is returned unchanged.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Home.SClanNotification other = (Home.SClanNotification) arg1;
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
              // Each nonzero tag goes to the unknown-field path, so bytes with well-formed tags
              // are kept and written back out by writeTo.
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
          if (PARSER == null) {    synchronized (Home.SClanNotification.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SClanNotification>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Home.SClanNotification DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SClanNotification();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Home.SClanNotification getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SClanNotification> PARSER;

    public static com.google.protobuf.Parser<SClanNotification> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SClanNotificationOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

  }
  /**
   * Carries an int32 named currency as field 1 and an int64 named blance as field 2. Both are
   * plain numbers that this code does not range-check.
   */
  public  static final class SDiamondRecharge extends
      com.google.protobuf.GeneratedMessageLite<
          SDiamondRecharge, SDiamondRecharge.Builder> implements
      SDiamondRechargeOrBuilder {
    private SDiamondRecharge() {
    }
    /**
     * Bit 0x1 marks currency_ and bit 0x2 marks blance_. Both numbers default to 0, so these bits
     * are what separate an explicit 0 from an unset field.
     */
    private int bitField0_;
    public static final int CURRENCY_FIELD_NUMBER = 1;
    private int currency_;
    public boolean hasCurrency() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getCurrency() {
      return currency_;
    }
    /**
     * Accepts any int, including negatives, and cannot fail, unlike the String and enum setters.
     */
    private void setCurrency(int value) {
      bitField0_ |= 0x00000001;
      currency_ = value;
    }

    public static final int BLANCE_FIELD_NUMBER = 2;
    private long blance_;
    public boolean hasBlance() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getBlance() {
      return blance_;
    }
    private void setBlance(long value) {
      bitField0_ |= 0x00000002;
      blance_ = value;
    }

    /**
     * writeInt32 sign-extends negative values, so a negative currency takes 10 value bytes plus
     * the tag. writeInt64 likewise takes 10 value bytes for any negative blance.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, currency_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, blance_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Example: currency 1 costs 2 bytes (tag plus one varint byte). blance 300 costs 3 bytes (tag
     * plus two varint bytes, since 300 exceeds 127). The total is 5 before unknown fields.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, currency_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, blance_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Home.SDiamondRecharge parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Home.SDiamondRecharge parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Home.SDiamondRecharge prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Home.SDiamondRecharge}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Home.SDiamondRecharge, Builder> implements
        Home.SDiamondRechargeOrBuilder {
      // Construct using Home.SDiamondRecharge.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasCurrency() {
        return instance.hasCurrency();
      }
      public int getCurrency() {
        return instance.getCurrency();
      }
      public Builder setCurrency(int value) {
        copyOnWrite();
        instance.setCurrency(value);
        return this;
      }

      public boolean hasBlance() {
        return instance.hasBlance();
      }
      public long getBlance() {
        return instance.getBlance();
      }
      public Builder setBlance(long value) {
        copyOnWrite();
        instance.setBlance(value);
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
          return new Home.SDiamondRecharge();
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
          Home.SDiamondRecharge other = (Home.SDiamondRecharge) arg1;
          currency_ = visitor.visitInt(
              hasCurrency(), currency_,
              other.hasCurrency(), other.currency_);
          // visitLong is the 64-bit counterpart of visitInt and makes the same presence-based
          // choice between this and other.
          blance_ = visitor.visitLong(
              hasBlance(), blance_,
              other.hasBlance(), other.blance_);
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
                // Tag 8 is field 1 as a varint. A repeated occurrence overwrites currency_, so the
                // last value in the stream wins.
                case 8: {
                  bitField0_ |= 0x00000001;
                  currency_ = input.readInt32();
                  break;
                }
                // Tag 16 is field 2 as a varint, read as a full 64-bit value into blance_.
                case 16: {
                  bitField0_ |= 0x00000002;
                  blance_ = input.readInt64();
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
          if (PARSER == null) {    synchronized (Home.SDiamondRecharge.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SDiamondRecharge>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Home.SDiamondRecharge DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SDiamondRecharge();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Home.SDiamondRecharge getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SDiamondRecharge> PARSER;

    public static com.google.protobuf.Parser<SDiamondRecharge> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SDiamondRechargeOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasCurrency();
    int getCurrency();

    boolean hasBlance();
    long getBlance();

  }
  /**
   * Combines two enum fields, a GameType and a NumType, with four Strings named nickname, avatar,
   * roomNo and pwd, numbered 1 to 6 in that order.
   */
  public  static final class SInviteMsg extends
      com.google.protobuf.GeneratedMessageLite<
          SInviteMsg, SInviteMsg.Builder> implements
      SInviteMsgOrBuilder {
    /**
     * All four Strings start non-null and both enum numbers start at 0, with every presence bit
     * off.
     */
    private SInviteMsg() {
      gameType_ = 0;
      numType_ = 0;
      nickname_ = "";
      avatar_ = "";
      roomNo_ = "";
      pwd_ = "";
    }
    /**
     * Six presence bits, one per field in field-number order: 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20.
     * Example: a message with only nickname and pwd set holds 0x4 | 0x20 = 0x24.
     */
    private int bitField0_;
    public static final int GAME_TYPE_FIELD_NUMBER = 1;
    private int gameType_;
    public boolean hasGameType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Falls back to UNKNOWN_GAME_TYPE when the stored number has no GameType, as in CJoinGame.
     */
    public Defined.GameType getGameType() {
      Defined.GameType result = Defined.GameType.forNumber(gameType_);
      return result == null ? Defined.GameType.UNKNOWN_GAME_TYPE : result;
    }
    private void setGameType(Defined.GameType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      gameType_ = value.getNumber();
    }

    public static final int NUM_TYPE_FIELD_NUMBER = 2;
    private int numType_;
    public boolean hasNumType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Defined.NumType getNumType() {
      Defined.NumType result = Defined.NumType.forNumber(numType_);
      return result == null ? Defined.NumType.UNKNOWN_NUM_TYPE : result;
    }
    private void setNumType(Defined.NumType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      numType_ = value.getNumber();
    }

    public static final int NICKNAME_FIELD_NUMBER = 3;
    private java.lang.String nickname_;
    public boolean hasNickname() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getNickname() {
      return nickname_;
    }
    private void setNickname(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      nickname_ = value;
    }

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

    public static final int ROOM_NO_FIELD_NUMBER = 5;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      roomNo_ = value;
    }

    public static final int PWD_FIELD_NUMBER = 6;
    private java.lang.String pwd_;
    public boolean hasPwd() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getPwd() {
      return pwd_;
    }
    private void setPwd(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      pwd_ = value;
    }

    /**
     * Fields go out in ascending field number whatever order the setters were called in, each
     * guarded by its own bit.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, gameType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, numType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getNickname());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getAvatar());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeString(5, getRoomNo());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeString(6, getPwd());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Example: gameType and numType set to numbers below 128, nickname "abc" and roomNo "42", the
     * rest unset: 2 + 2 + 5 + 4 = 13 bytes before unknown fields. Every field number here is at
     * most 6, so each tag fits in one byte.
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
          .computeEnumSize(2, numType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getNickname());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getAvatar());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getRoomNo());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getPwd());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses through DEFAULT_INSTANCE like the other messages. A field absent from the bytes keeps
     * its constructor value and its presence bit stays off.
     */
    public static Home.SInviteMsg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Home.SInviteMsg parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Home.SInviteMsg prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Home.SInviteMsg}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Home.SInviteMsg, Builder> implements
        Home.SInviteMsgOrBuilder {
      // Construct using Home.SInviteMsg.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasGameType() {
        return instance.hasGameType();
      }
      public Defined.GameType getGameType() {
        return instance.getGameType();
      }
      public Builder setGameType(Defined.GameType value) {
        copyOnWrite();
        instance.setGameType(value);
        return this;
      }

      public boolean hasNumType() {
        return instance.hasNumType();
      }
      public Defined.NumType getNumType() {
        return instance.getNumType();
      }
      public Builder setNumType(Defined.NumType value) {
        copyOnWrite();
        instance.setNumType(value);
        return this;
      }

      public boolean hasNickname() {
        return instance.hasNickname();
      }
      public java.lang.String getNickname() {
        return instance.getNickname();
      }
      public Builder setNickname(java.lang.String value) {
        copyOnWrite();
        instance.setNickname(value);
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

      public boolean hasPwd() {
        return instance.hasPwd();
      }
      public java.lang.String getPwd() {
        return instance.getPwd();
      }
      /**
       * copyOnWrite runs before the null check inside setPwd, so a null argument throws only after
       * that step; the pwd value and bit 0x20 stay as they were.
       */
      public Builder setPwd(java.lang.String value) {
        copyOnWrite();
        instance.setPwd(value);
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
          return new Home.SInviteMsg();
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
        // Merges all six fields the same way. For the Strings, visitString chooses between this
        // and other using both presence flags, just as visitInt does for the enum numbers.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Home.SInviteMsg other = (Home.SInviteMsg) arg1;
          gameType_ = visitor.visitInt(
              hasGameType(), gameType_,
              other.hasGameType(), other.gameType_);
          numType_ = visitor.visitInt(
              hasNumType(), numType_,
              other.hasNumType(), other.numType_);
          nickname_ = visitor.visitString(
              hasNickname(), nickname_,
              other.hasNickname(), other.nickname_);
          avatar_ = visitor.visitString(
              hasAvatar(), avatar_,
              other.hasAvatar(), other.avatar_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          pwd_ = visitor.visitString(
              hasPwd(), pwd_,
              other.hasPwd(), other.pwd_);
          // The bits are ORed only for a merge. Example: 0x03 here and 0x24 in other give 0x27, so
          // all four of those fields count as set.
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
                // Tags 8 and 16 handle unmapped numbers as CJoinGame does: such a number is kept
                // as an unknown varint under its own field number, and the presence bit stays off.
                case 8: {
                  int rawValue = input.readEnum();
                  Defined.GameType value = Defined.GameType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(1, rawValue);
                  } else {
                    bitField0_ |= 0x00000001;
                    gameType_ = rawValue;
                  }
                  break;
                }
                case 16: {
                  int rawValue = input.readEnum();
                  Defined.NumType value = Defined.NumType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    numType_ = rawValue;
                  }
                  break;
                }
                // The four String tags follow field << 3 | 2: field 3 gives 26, 4 gives 34, 5
                // gives 42 and 6 gives 50.
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  nickname_ = s;
                  break;
                }
                case 34: {
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  avatar_ = s;
                  break;
                }
                case 42: {
                  String s = input.readString();
                  bitField0_ |= 0x00000010;
                  roomNo_ = s;
                  break;
                }
                case 50: {
                  String s = input.readString();
                  bitField0_ |= 0x00000020;
                  pwd_ = s;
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
          if (PARSER == null) {    synchronized (Home.SInviteMsg.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SInviteMsg>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Home.SInviteMsg DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SInviteMsg();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Home.SInviteMsg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SInviteMsg> PARSER;

    public static com.google.protobuf.Parser<SInviteMsg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only accessors for the six fields, implemented by both the message and its Builder.
   */
  public interface SInviteMsgOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameType();
    Defined.GameType getGameType();

    boolean hasNumType();
    Defined.NumType getNumType();

    boolean hasNickname();
    java.lang.String getNickname();

    boolean hasAvatar();
    java.lang.String getAvatar();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasPwd();
    java.lang.String getPwd();

  }
  /**
   * Holds a GameType and a NumType as enums, roomNo and roomSvrAddr as Strings, and roomSvrPort as
   * an int32, numbered 1 to 5.
   */
  public  static final class SRoomServer extends
      com.google.protobuf.GeneratedMessageLite<
          SRoomServer, SRoomServer.Builder> implements
      SRoomServerOrBuilder {
    /**
     * roomSvrPort_ is not assigned here, so it starts at Java's default 0 with its bit off.
     */
    private SRoomServer() {
      gameType_ = 0;
      numType_ = 0;
      roomNo_ = "";
      roomSvrAddr_ = "";
    }
    /**
     * Bits 0x1 to 0x10 track the five fields in field-number order, with 0x10 belonging to
     * roomSvrPort_.
     */
    private int bitField0_;
    public static final int GAME_TYPE_FIELD_NUMBER = 1;
    private int gameType_;
    public boolean hasGameType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Defined.GameType getGameType() {
      Defined.GameType result = Defined.GameType.forNumber(gameType_);
      return result == null ? Defined.GameType.UNKNOWN_GAME_TYPE : result;
    }
    private void setGameType(Defined.GameType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      gameType_ = value.getNumber();
    }

    public static final int NUM_TYPE_FIELD_NUMBER = 2;
    private int numType_;
    public boolean hasNumType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Defined.NumType getNumType() {
      Defined.NumType result = Defined.NumType.forNumber(numType_);
      return result == null ? Defined.NumType.UNKNOWN_NUM_TYPE : result;
    }
    private void setNumType(Defined.NumType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      numType_ = value.getNumber();
    }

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

    public static final int ROOM_SVR_ADDR_FIELD_NUMBER = 4;
    private java.lang.String roomSvrAddr_;
    public boolean hasRoomSvrAddr() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getRoomSvrAddr() {
      return roomSvrAddr_;
    }
    private void setRoomSvrAddr(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      roomSvrAddr_ = value;
    }

    public static final int ROOM_SVR_PORT_FIELD_NUMBER = 5;
    private int roomSvrPort_;
    public boolean hasRoomSvrPort() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getRoomSvrPort() {
      return roomSvrPort_;
    }
    /**
     * Accepts any int with no range check, so negative numbers or values above 65535 are stored
     * and sent as given.
     */
    private void setRoomSvrPort(int value) {
      bitField0_ |= 0x00000010;
      roomSvrPort_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, gameType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, numType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getRoomNo());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getRoomSvrAddr());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, roomSvrPort_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Example: a 9-byte roomSvrAddr costs 1 + 1 + 9 = 11. roomSvrPort 8080 needs two varint bytes
     * because it exceeds 127, costing 3. With only these two set, the total is 14.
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
          .computeEnumSize(2, numType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getRoomNo());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getRoomSvrAddr());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, roomSvrPort_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Home.SRoomServer parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Home.SRoomServer parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Home.SRoomServer prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Home.SRoomServer}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Home.SRoomServer, Builder> implements
        Home.SRoomServerOrBuilder {
      // Construct using Home.SRoomServer.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasGameType() {
        return instance.hasGameType();
      }
      public Defined.GameType getGameType() {
        return instance.getGameType();
      }
      public Builder setGameType(Defined.GameType value) {
        copyOnWrite();
        instance.setGameType(value);
        return this;
      }

      public boolean hasNumType() {
        return instance.hasNumType();
      }
      public Defined.NumType getNumType() {
        return instance.getNumType();
      }
      public Builder setNumType(Defined.NumType value) {
        copyOnWrite();
        instance.setNumType(value);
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

      public boolean hasRoomSvrAddr() {
        return instance.hasRoomSvrAddr();
      }
      public java.lang.String getRoomSvrAddr() {
        return instance.getRoomSvrAddr();
      }
      public Builder setRoomSvrAddr(java.lang.String value) {
        copyOnWrite();
        instance.setRoomSvrAddr(value);
        return this;
      }

      public boolean hasRoomSvrPort() {
        return instance.hasRoomSvrPort();
      }
      public int getRoomSvrPort() {
        return instance.getRoomSvrPort();
      }
      public Builder setRoomSvrPort(int value) {
        copyOnWrite();
        instance.setRoomSvrPort(value);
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
          return new Home.SRoomServer();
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
          Home.SRoomServer other = (Home.SRoomServer) arg1;
          gameType_ = visitor.visitInt(
              hasGameType(), gameType_,
              other.hasGameType(), other.gameType_);
          numType_ = visitor.visitInt(
              hasNumType(), numType_,
              other.hasNumType(), other.numType_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          roomSvrAddr_ = visitor.visitString(
              hasRoomSvrAddr(), roomSvrAddr_,
              other.hasRoomSvrAddr(), other.roomSvrAddr_);
          // The port merges with visitInt like the two enum numbers, since all three are stored as
          // ints.
          roomSvrPort_ = visitor.visitInt(
              hasRoomSvrPort(), roomSvrPort_,
              other.hasRoomSvrPort(), other.roomSvrPort_);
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
                case 8: {
                  int rawValue = input.readEnum();
                  Defined.GameType value = Defined.GameType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(1, rawValue);
                  } else {
                    bitField0_ |= 0x00000001;
                    gameType_ = rawValue;
                  }
                  break;
                }
                case 16: {
                  int rawValue = input.readEnum();
                  Defined.NumType value = Defined.NumType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    numType_ = rawValue;
                  }
                  break;
                }
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  roomNo_ = s;
                  break;
                }
                case 34: {
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  roomSvrAddr_ = s;
                  break;
                }
                // Tag 40 is field 5 with wire type 0 (5 << 3 = 40). The preceding tags 26 and 34
                // are fields 3 and 4 as length-delimited Strings.
                case 40: {
                  bitField0_ |= 0x00000010;
                  roomSvrPort_ = input.readInt32();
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
          if (PARSER == null) {    synchronized (Home.SRoomServer.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SRoomServer>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Home.SRoomServer DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SRoomServer();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Home.SRoomServer getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SRoomServer> PARSER;

    public static com.google.protobuf.Parser<SRoomServer> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only accessors for the five fields, implemented by both the message and its Builder.
   */
  public interface SRoomServerOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameType();
    Defined.GameType getGameType();

    boolean hasNumType();
    Defined.NumType getNumType();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasRoomSvrAddr();
    java.lang.String getRoomSvrAddr();

    boolean hasRoomSvrPort();
    int getRoomSvrPort();

  }
  /**
   * Carries one int32 score as field 1. It can hold any int, including negatives.
   */
  public  static final class SScoreChange extends
      com.google.protobuf.GeneratedMessageLite<
          SScoreChange, SScoreChange.Builder> implements
      SScoreChangeOrBuilder {
    private SScoreChange() {
    }
    private int bitField0_;
    public static final int SCORE_FIELD_NUMBER = 1;
    private int score_;
    public boolean hasScore() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getScore() {
      return score_;
    }
    private void setScore(int value) {
      bitField0_ |= 0x00000001;
      score_ = value;
    }

    /**
     * A negative score is sign-extended to 10 varint bytes by writeInt32, so -1 is written as 11
     * bytes including the tag.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, score_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Example: score 5 gives 1 tag byte plus 1 value byte, 2 in all; score -1 gives 11; an unset
     * score contributes nothing.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, score_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Home.SScoreChange parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Home.SScoreChange parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Home.SScoreChange prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Home.SScoreChange}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Home.SScoreChange, Builder> implements
        Home.SScoreChangeOrBuilder {
      // Construct using Home.SScoreChange.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasScore() {
        return instance.hasScore();
      }
      public int getScore() {
        return instance.getScore();
      }
      public Builder setScore(int value) {
        copyOnWrite();
        instance.setScore(value);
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
          return new Home.SScoreChange();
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
          Home.SScoreChange other = (Home.SScoreChange) arg1;
          score_ = visitor.visitInt(
              hasScore(), score_,
              other.hasScore(), other.score_);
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
                // Tag 8 is field 1 as a varint. A repeated field 1 overwrites the earlier value,
                // and the bit is set either way.
                case 8: {
                  bitField0_ |= 0x00000001;
                  score_ = input.readInt32();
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
          if (PARSER == null) {    synchronized (Home.SScoreChange.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SScoreChange>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Home.SScoreChange DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SScoreChange();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Home.SScoreChange getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SScoreChange> PARSER;

    public static com.google.protobuf.Parser<SScoreChange> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SScoreChangeOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasScore();
    int getScore();

  }
  /**
   * Pairs a long endTime in field 1 with a String content in field 2. Nothing here interprets the
   * number, so its unit is fixed only by the sender.
   */
  public  static final class SScorePunish extends
      com.google.protobuf.GeneratedMessageLite<
          SScorePunish, SScorePunish.Builder> implements
      SScorePunishOrBuilder {
    /**
     * Only content_ needs an initial value here, since endTime_ is a primitive that defaults to 0.
     */
    private SScorePunish() {
      content_ = "";
    }
    private int bitField0_;
    public static final int END_TIME_FIELD_NUMBER = 1;
    private long endTime_;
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

    public static final int CONTENT_FIELD_NUMBER = 2;
    private java.lang.String content_;
    public boolean hasContent() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getContent() {
      return content_;
    }
    private void setContent(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      content_ = value;
    }

    /**
     * An explicit endTime of 0 is still written, as 2 bytes, because presence comes from bit 0x1
     * and not from the value.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, endTime_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getContent());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Example: endTime 0 and content "abc" give 2 + 5 = 7 bytes. A negative endTime costs 11 bytes
     * for its field, because writeInt64 uses 10 varint bytes for any negative value.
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
          .computeStringSize(2, getContent());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Home.SScorePunish parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Home.SScorePunish parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Home.SScorePunish prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Home.SScorePunish}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Home.SScorePunish, Builder> implements
        Home.SScorePunishOrBuilder {
      // Construct using Home.SScorePunish.newBuilder()
      private Builder() {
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
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Home.SScorePunish();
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
          Home.SScorePunish other = (Home.SScorePunish) arg1;
          endTime_ = visitor.visitLong(
              hasEndTime(), endTime_,
              other.hasEndTime(), other.endTime_);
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
                // Tag 8 is field 1 as a varint, and tag 18 is field 2 as length-delimited (2 << 3
                // | 2).
                case 8: {
                  bitField0_ |= 0x00000001;
                  endTime_ = input.readInt64();
                  break;
                }
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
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
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Home.SScorePunish.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SScorePunish>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Home.SScorePunish DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SScorePunish();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Home.SScorePunish getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SScorePunish> PARSER;

    public static com.google.protobuf.Parser<SScorePunish> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SScorePunishOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasEndTime();
    long getEndTime();

    boolean hasContent();
    java.lang.String getContent();

  }
  /**
   * Like SClanNotification, it declares no fields, so writeTo and getSerializedSize carry only the
   * unknown fields kept from parsing.
   */
  public  static final class SSocialMsg extends
      com.google.protobuf.GeneratedMessageLite<
          SSocialMsg, SSocialMsg.Builder> implements
      SSocialMsgOrBuilder {
    private SSocialMsg() {
    }
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Home.SSocialMsg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Home.SSocialMsg parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Home.SSocialMsg prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Home.SSocialMsg}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Home.SSocialMsg, Builder> implements
        Home.SSocialMsgOrBuilder {
      // Construct using Home.SSocialMsg.newBuilder()
      private Builder() {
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
          return new Home.SSocialMsg();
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
        // The VISIT step changes nothing, since there are no fields to combine.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Home.SSocialMsg other = (Home.SSocialMsg) arg1;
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
              // Only tag 0 ends the loop directly. Every other tag goes to parseUnknownField,
              // which ends it only by returning false.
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
          if (PARSER == null) {    synchronized (Home.SSocialMsg.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SSocialMsg>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Home.SSocialMsg DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SSocialMsg();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Home.SSocialMsg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SSocialMsg> PARSER;

    public static com.google.protobuf.Parser<SSocialMsg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SSocialMsgOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

  }
  /**
   * Holds three Strings, uid, nickname and enterSpEffectUrl, in fields 1 to 3, each with its own
   * presence bit.
   */
  public  static final class SUserEnter extends
      com.google.protobuf.GeneratedMessageLite<
          SUserEnter, SUserEnter.Builder> implements
      SUserEnterOrBuilder {
    /**
     * All three Strings start non-null, so a getter on an unset field returns a String rather than
     * null.
     */
    private SUserEnter() {
      uid_ = "";
      nickname_ = "";
      enterSpEffectUrl_ = "";
    }
    /**
     * 0x1 marks uid_, 0x2 marks nickname_ and 0x4 marks enterSpEffectUrl_.
     */
    private int bitField0_;
    public static final int UID_FIELD_NUMBER = 1;
    private java.lang.String uid_;
    public boolean hasUid() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getUid() {
      return uid_;
    }
    private void setUid(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      uid_ = value;
    }

    public static final int NICKNAME_FIELD_NUMBER = 2;
    private java.lang.String nickname_;
    public boolean hasNickname() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getNickname() {
      return nickname_;
    }
    private void setNickname(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      nickname_ = value;
    }

    public static final int ENTER_SP_EFFECT_URL_FIELD_NUMBER = 3;
    private java.lang.String enterSpEffectUrl_;
    public boolean hasEnterSpEffectUrl() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getEnterSpEffectUrl() {
      return enterSpEffectUrl_;
    }
    private void setEnterSpEffectUrl(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      enterSpEffectUrl_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getUid());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getNickname());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getEnterSpEffectUrl());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Example: uid "u1" costs 1 + 1 + 2 = 4, and a 20-byte enterSpEffectUrl costs 1 + 1 + 20 = 22.
     * With nickname unset, that gives 26 bytes before unknown fields.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getUid());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getNickname());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getEnterSpEffectUrl());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Home.SUserEnter parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Home.SUserEnter parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Home.SUserEnter prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Home.SUserEnter}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Home.SUserEnter, Builder> implements
        Home.SUserEnterOrBuilder {
      // Construct using Home.SUserEnter.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasUid() {
        return instance.hasUid();
      }
      public java.lang.String getUid() {
        return instance.getUid();
      }
      public Builder setUid(java.lang.String value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }

      public boolean hasNickname() {
        return instance.hasNickname();
      }
      public java.lang.String getNickname() {
        return instance.getNickname();
      }
      public Builder setNickname(java.lang.String value) {
        copyOnWrite();
        instance.setNickname(value);
        return this;
      }

      public boolean hasEnterSpEffectUrl() {
        return instance.hasEnterSpEffectUrl();
      }
      public java.lang.String getEnterSpEffectUrl() {
        return instance.getEnterSpEffectUrl();
      }
      public Builder setEnterSpEffectUrl(java.lang.String value) {
        copyOnWrite();
        instance.setEnterSpEffectUrl(value);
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
          return new Home.SUserEnter();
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
          Home.SUserEnter other = (Home.SUserEnter) arg1;
          // Merges the three String fields. Each one keeps this side's value unless the merge
          // visitor finds the field set on other.
          uid_ = visitor.visitString(
              hasUid(), uid_,
              other.hasUid(), other.uid_);
          nickname_ = visitor.visitString(
              hasNickname(), nickname_,
              other.hasNickname(), other.nickname_);
          enterSpEffectUrl_ = visitor.visitString(
              hasEnterSpEffectUrl(), enterSpEffectUrl_,
              other.hasEnterSpEffectUrl(), other.enterSpEffectUrl_);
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
                // Tags 10, 18 and 26 are fields 1, 2 and 3 as length-delimited values. A String
                // field repeated in the stream keeps the last copy read.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  uid_ = s;
                  break;
                }
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  nickname_ = s;
                  break;
                }
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  enterSpEffectUrl_ = s;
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
          if (PARSER == null) {    synchronized (Home.SUserEnter.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SUserEnter>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Home.SUserEnter DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SUserEnter();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Home.SUserEnter getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SUserEnter> PARSER;

    public static com.google.protobuf.Parser<SUserEnter> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only accessors for the three String fields, implemented by both the message and its
   * Builder.
   */
  public interface SUserEnterOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasUid();
    java.lang.String getUid();

    boolean hasNickname();
    java.lang.String getNickname();

    boolean hasEnterSpEffectUrl();
    java.lang.String getEnterSpEffectUrl();

  }

  static {
  }

}
