/*
 * Holds the protocol buffer lite messages of the login exchange: CLogout with an access token;
 * CValidateLogin with a token, timestamp and signature; SValidateLogin with a UserRecord, a room
 * id and a new-mail flag; and UserRecord with nineteen int32 counters. Each message keeps one
 * presence bit per field in bitField0_, has private setters reached through a Builder that copies
 * before writing, has a writeTo and a memoized size that skip unset fields, and routes creating,
 * merging, parsing and parser lookup through one dynamicMethod switch that the protobuf runtime
 * calls. ParseMap registers these classes through getDefaultInstance and decodes frames with their
 * parsers.
 */
package com.zenmelin.wolf.common.protocol;

public final class Auth {
  /**
   * A holder of nested types only; the private constructor keeps it from being instantiated.
   */
  private Auth() {}
  /**
   * These messages declare no extensions, so this adds nothing to the registry it is given.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * A one-field message carrying an access token: field 1, a string, which travels under wire tag
   * 10.
   */
  public  static final class CLogout extends
      com.google.protobuf.GeneratedMessageLite<
          CLogout, CLogout.Builder> implements
      CLogoutOrBuilder {
    /**
     * The string starts empty, and the setter, parser and merge each store a non-null string, so
     * getAccessToken does not return null; hasAccessToken still reports false until the field is
     * set or read.
     */
    private CLogout() {
      accessToken_ = "";
    }
    /**
     * Bit 0x1 marks field 1 as set. Presence is kept apart from the value, so a token set to the
     * empty string still counts as present and is still written.
     */
    private int bitField0_;
    public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
    private java.lang.String accessToken_;
    public boolean hasAccessToken() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getAccessToken() {
      return accessToken_;
    }
    /**
     * Private: changes go through Builder.setAccessToken, which copies the instance first. A null
     * value throws NullPointerException before the bit or the field is touched, so a failed set
     * leaves the message as it was.
     */
    private void setAccessToken(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      accessToken_ = value;
    }

    /**
     * Writes only fields whose bit is set, then the unknown fields kept while parsing. Example:
     * the token "ab" writes tag byte 10, length byte 2, then the two characters, four bytes in
     * all.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getAccessToken());
      }
      unknownFields.writeTo(output);
    }

    /**
     * memoizedSerializedSize holds -1 until the first call, and then the sum is cached. The cache
     * relies on the message not changing afterwards; its setters are private and reached only
     * through the Builder, which calls copyOnWrite first.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Example: the token "ab" adds computeStringSize(1, "ab") = 1 tag byte + 1 length byte + 2
      // bytes = 4.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getAccessToken());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Both parseFrom overloads parse through the shared default instance; bytes that are not a
     * valid message throw InvalidProtocolBufferException.
     */
    public static Auth.CLogout parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Auth.CLogout parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * A builder starts from the empty default instance; newBuilder(prototype) then merges the
     * prototype's set fields into it, so the result starts as an equal copy that can be changed.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Auth.CLogout prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Auth.CLogout}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Auth.CLogout, Builder> implements
        Auth.CLogoutOrBuilder {
      // Construct using Auth.CLogout.newBuilder()
      private Builder() {
        // The builder's working instance begins as the shared default instance; copyOnWrite swaps
        // in a mutable copy before the first change, so the default instance itself is not written
        // to.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasAccessToken() {
        return instance.hasAccessToken();
      }
      public java.lang.String getAccessToken() {
        return instance.getAccessToken();
      }
      public Builder setAccessToken(java.lang.String value) {
        // copyOnWrite comes first so that the change lands on the builder's own copy rather than
        // on an instance another message or builder may hold.
        copyOnWrite();
        instance.setAccessToken(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // The protobuf runtime calls this one switch for each generic operation. A MethodToInvoke
      // value with no case here falls out of the switch and throws UnsupportedOperationException.
      switch (method) {
        // A fresh, empty, mutable message that the runtime fills while parsing or copying.
        case NEW_MUTABLE_INSTANCE: {
          return new Auth.CLogout();
        }
        // No field is required, so this case answers with the default instance whatever the
        // message holds.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // There are no list or map fields to freeze, so this case does no work and returns null.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // The visitor picks the field's value from both sides' presence flags and strings; arg1 is
        // the other message of the same type.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Auth.CLogout other = (Auth.CLogout) arg1;
          accessToken_ = visitor.visitString(
              hasAccessToken(), accessToken_,
              other.hasAccessToken(), other.accessToken_);
          // Only the merge visitor ORs in the other message's presence bits, so a field set on
          // either side ends up marked as set. Example: this holds 0x0 and other holds 0x1; after
          // the merge bitField0_ is 0x1 and the token is other's.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads tag after tag until the input ends or parseUnknownField reports an end. Each tag
        // is the field number shifted left three bits, plus the wire type.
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
                // readTag gives 0 at the end of the input, which ends the loop normally.
                case 0:
                  done = true;
                  break;
                // A tag with no case here is kept as an unknown field and written back by writeTo
                // after the known fields; a false answer, as for an end-group tag, stops the loop.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is 1 << 3 | 2: field 1 as length-delimited bytes. If field 1 appears
                // twice, the last value read wins.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  accessToken_ = s;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // A parse error leaves this method wrapped in RuntimeException, with the partly
              // filled message attached through setUnfinishedMessage.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // Any other IO failure is turned into InvalidProtocolBufferException with the same
              // text, so both kinds of error arrive inside RuntimeException in the same form.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // The MERGE_FROM_STREAM case has no return after its loop, so once reading ends control
        // falls into this case and returns the default instance; the fallthrough warning is
        // suppressed above for that.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation: PARSER is volatile and checked again under the class
          // lock, so concurrent first calls still make a single parser.
          if (PARSER == null) {    synchronized (Auth.CLogout.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CLogout>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Auth.CLogout DEFAULT_INSTANCE;
    static {
      // Created once at class load and made immutable; every builder, parseFrom and the parser
      // start from it, and reading it gives an unset, empty token.
      DEFAULT_INSTANCE = new CLogout();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Auth.CLogout getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CLogout> PARSER;

    /**
     * Returns the parser that the GET_PARSER case creates; ParseMap reaches the same parser
     * through getParserForType on the default instance.
     */
    public static com.google.protobuf.Parser<CLogout> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view that both the message and its Builder implement, so code can read either one
   * the same way.
   */
  public interface CLogoutOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasAccessToken();
    java.lang.String getAccessToken();

  }
  /**
   * Carries an access token (field 1, string), a timestamp (field 2, int64) and a signature (field
   * 3, string), with presence bits 0x1, 0x2 and 0x4 in field order.
   */
  public  static final class CValidateLogin extends
      com.google.protobuf.GeneratedMessageLite<
          CValidateLogin, CValidateLogin.Builder> implements
      CValidateLoginOrBuilder {
    /**
     * Both strings start empty so their getters do not give null; the timestamp starts at 0 and
     * unset.
     */
    private CValidateLogin() {
      accessToken_ = "";
      sign_ = "";
    }
    private int bitField0_;
    public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
    private java.lang.String accessToken_;
    public boolean hasAccessToken() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getAccessToken() {
      return accessToken_;
    }
    private void setAccessToken(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      accessToken_ = value;
    }

    /**
     * The timestamp's presence is bit 0x2; only hasTimestamp tells an unset timestamp from one set
     * to 0, since both read as 0.
     */
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private long timestamp_;
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getTimestamp() {
      return timestamp_;
    }
    /**
     * A primitive needs no null check; setting 0 still marks the field present, and writeTo then
     * sends it, because it tests the bit and not the value.
     */
    private void setTimestamp(long value) {
      bitField0_ |= 0x00000002;
      timestamp_ = value;
    }

    public static final int SIGN_FIELD_NUMBER = 3;
    private java.lang.String sign_;
    public boolean hasSign() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getSign() {
      return sign_;
    }
    /**
     * As with the token, a null signature throws before any state changes.
     */
    private void setSign(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      sign_ = value;
    }

    /**
     * Writes the token, then the timestamp, then the signature, each only if its bit is set, so
     * fields go out in number order followed by any unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getAccessToken());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // writeInt64 writes a varint of seven bits per byte: a value below 2^35 takes at most 5
        // bytes, and any negative value takes 10.
        output.writeInt64(2, timestamp_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getSign());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached after the first call like the other messages; a message with no field set and no
     * unknown fields has size 0 and writes nothing.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getAccessToken());
      }
      // Example: timestamp 300 adds 1 tag byte + 2 varint bytes = 3, since 300 needs nine bits.
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, timestamp_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getSign());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses through the shared default instance; bytes that are not a valid message throw
     * InvalidProtocolBufferException.
     */
    public static Auth.CValidateLogin parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Auth.CValidateLogin parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * Example: newBuilder().setAccessToken(t).setTimestamp(ts).setSign(s).build() gives a message
     * whose bitField0_ is 0x7.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Auth.CValidateLogin prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Auth.CValidateLogin}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Auth.CValidateLogin, Builder> implements
        Auth.CValidateLoginOrBuilder {
      // Construct using Auth.CValidateLogin.newBuilder()
      private Builder() {
        // Starts on the shared default instance and copies it at the first set.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasAccessToken() {
        return instance.hasAccessToken();
      }
      public java.lang.String getAccessToken() {
        return instance.getAccessToken();
      }
      public Builder setAccessToken(java.lang.String value) {
        copyOnWrite();
        instance.setAccessToken(value);
        return this;
      }

      public boolean hasTimestamp() {
        return instance.hasTimestamp();
      }
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * Copies first, then sets bit 0x2 and the value on the copy, and returns the builder for
       * chaining.
       */
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }

      public boolean hasSign() {
        return instance.hasSign();
      }
      public java.lang.String getSign() {
        return instance.getSign();
      }
      public Builder setSign(java.lang.String value) {
        copyOnWrite();
        instance.setSign(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // The same runtime switch as in CLogout, visiting and parsing three fields instead of one.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Auth.CValidateLogin();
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
          Auth.CValidateLogin other = (Auth.CValidateLogin) arg1;
          accessToken_ = visitor.visitString(
              hasAccessToken(), accessToken_,
              other.hasAccessToken(), other.accessToken_);
          // visitLong receives both presence flags, so merging in a message that has no timestamp
          // keeps this message's timestamp.
          timestamp_ = visitor.visitLong(
              hasTimestamp(), timestamp_,
              other.hasTimestamp(), other.timestamp_);
          sign_ = visitor.visitString(
              hasSign(), sign_,
              other.hasSign(), other.sign_);
          // With the merge visitor the presence bits are ORed: 0x5 merged with 0x2 gives 0x7, all
          // three fields present.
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
              // Reads the next tag; 0 at the end of the input ends the loop.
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
                // Tag 10 is 1 << 3 | 2: the token as length-delimited bytes.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  accessToken_ = s;
                  break;
                }
                // Tag 16 is 2 << 3 | 0: the timestamp as a varint.
                case 16: {
                  bitField0_ |= 0x00000002;
                  timestamp_ = input.readInt64();
                  break;
                }
                // Tag 26 is 3 << 3 | 2: the signature as length-delimited bytes.
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  sign_ = s;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse errors leave wrapped in RuntimeException with the partly filled message
              // attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Reached from the end of the parse loop through fallthrough, as well as when asked
        // directly.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Created once under the class lock, then returned without locking.
          if (PARSER == null) {    synchronized (Auth.CValidateLogin.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CValidateLogin>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Auth.CValidateLogin DEFAULT_INSTANCE;
    static {
      // The shared immutable empty message that builders, parseFrom and the parser start from.
      DEFAULT_INSTANCE = new CValidateLogin();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Auth.CValidateLogin getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CValidateLogin> PARSER;

    public static com.google.protobuf.Parser<CValidateLogin> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view over the three fields, shared by the message and its Builder.
   */
  public interface CValidateLoginOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasAccessToken();
    java.lang.String getAccessToken();

    boolean hasTimestamp();
    long getTimestamp();

    boolean hasSign();
    java.lang.String getSign();

  }
  /**
   * Holds a nested UserRecord (field 1), a room id (field 2, int64) and a new-mail flag (field 3,
   * bool), with presence bits 0x1, 0x2 and 0x4.
   */
  public  static final class SValidateLogin extends
      com.google.protobuf.GeneratedMessageLite<
          SValidateLogin, SValidateLogin.Builder> implements
      SValidateLoginOrBuilder {
    /**
     * With no string fields nothing needs an initial value; userRecord_ stays null until it is set
     * or read.
     */
    private SValidateLogin() {
    }
    private int bitField0_;
    public static final int USER_RECORD_FIELD_NUMBER = 1;
    private Auth.UserRecord userRecord_;
    public boolean hasUserRecord() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * A missing record comes back as the shared UserRecord default instance, so callers can read
     * counters without a null check; only hasUserRecord tells the two cases apart.
     */
    public Auth.UserRecord getUserRecord() {
      return userRecord_ == null ? Auth.UserRecord.getDefaultInstance() : userRecord_;
    }
    /**
     * A null record throws before anything changes; otherwise the record is stored, then bit 0x1
     * is set.
     */
    private void setUserRecord(Auth.UserRecord value) {
      if (value == null) {
        throw new NullPointerException();
      }
      userRecord_ = value;
      bitField0_ |= 0x00000001;
      }
    /**
     * Builds the given builder at once, so later changes to that builder do not reach this
     * message.
     */
    private void setUserRecord(
        Auth.UserRecord.Builder builderForValue) {
      userRecord_ = builderForValue.build();
      bitField0_ |= 0x00000001;
    }

    public static final int ROOM_ID_FIELD_NUMBER = 2;
    private long roomId_;
    public boolean hasRoomId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getRoomId() {
      return roomId_;
    }
    /**
     * Like the other int64 field, the bit is set even for 0, so an explicit room id of 0 is still
     * written.
     */
    private void setRoomId(long value) {
      bitField0_ |= 0x00000002;
      roomId_ = value;
    }

    public static final int NEW_MAIL_FIELD_NUMBER = 3;
    private boolean newMail_;
    public boolean hasNewMail() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public boolean getNewMail() {
      return newMail_;
    }
    /**
     * The bit is set even for false, so an explicit false is written and hasNewMail reports true.
     */
    private void setNewMail(boolean value) {
      bitField0_ |= 0x00000004;
      newMail_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // writeMessage writes tag 10, then the record's size as a varint, then its bytes, so the
        // nested size is taken first through the record's own memoized getSerializedSize.
        output.writeMessage(1, getUserRecord());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, roomId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // A bool takes one byte after its one-byte tag 24.
        output.writeBool(3, newMail_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // computeMessageSize counts the tag, the length prefix and the record itself. Example: a
        // record holding only standardWin 5 is 2 bytes, so field 1 costs 1 + 1 + 2 = 4.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getUserRecord());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, roomId_);
      }
      // Example: newMail set adds 1 tag byte + 1 value byte = 2, whether the flag is true or
      // false.
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(3, newMail_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Auth.SValidateLogin parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Auth.SValidateLogin parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from the default instance and merges the prototype's set fields, including its
     * record.
     */
    public static Builder newBuilder(Auth.SValidateLogin prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Auth.SValidateLogin}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Auth.SValidateLogin, Builder> implements
        Auth.SValidateLoginOrBuilder {
      // Construct using Auth.SValidateLogin.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasUserRecord() {
        return instance.hasUserRecord();
      }
      public Auth.UserRecord getUserRecord() {
        return instance.getUserRecord();
      }
      public Builder setUserRecord(Auth.UserRecord value) {
        copyOnWrite();
        instance.setUserRecord(value);
        return this;
      }
      /**
       * Builder overload that takes a record builder; the record is built at the moment of the
       * set.
       */
      public Builder setUserRecord(
          Auth.UserRecord.Builder builderForValue) {
        copyOnWrite();
        instance.setUserRecord(builderForValue);
        return this;
      }

      public boolean hasRoomId() {
        return instance.hasRoomId();
      }
      public long getRoomId() {
        return instance.getRoomId();
      }
      public Builder setRoomId(long value) {
        copyOnWrite();
        instance.setRoomId(value);
        return this;
      }

      public boolean hasNewMail() {
        return instance.hasNewMail();
      }
      public boolean getNewMail() {
        return instance.getNewMail();
      }
      public Builder setNewMail(boolean value) {
        copyOnWrite();
        instance.setNewMail(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // The same runtime switch as in the other messages, with a nested message among the fields.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Auth.SValidateLogin();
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
          Auth.SValidateLogin other = (Auth.SValidateLogin) arg1;
          // visitMessage receives only the two references and no presence flags; a null reference
          // stands for an unset record.
          userRecord_ = visitor.visitMessage(userRecord_, other.userRecord_);
          roomId_ = visitor.visitLong(
              hasRoomId(), roomId_,
              other.hasRoomId(), other.roomId_);
          newMail_ = visitor.visitBoolean(
              hasNewMail(), newMail_,
              other.hasNewMail(), other.newMail_);
          // The merge visitor ORs in other's presence bits, so a record, room id or flag set on
          // either side stays marked as set.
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
                // Tag 10 is 1 << 3 | 2: the nested record arrives as length-delimited bytes.
                case 10: {
                  Auth.UserRecord.Builder subBuilder = null;
                  // If a record was already read, the new one is merged into it instead of
                  // replacing it. Example: standardWin 3 in one occurrence and godWin 2 in a
                  // second give one record with both counters set.
                  if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    subBuilder = userRecord_.toBuilder();
                  }
                  // readMessage parses the nested bytes with UserRecord's parser and the same
                  // extension registry.
                  userRecord_ = input.readMessage(Auth.UserRecord.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(userRecord_);
                    // buildPartial returns the merged record; UserRecord has no required fields,
                    // so nothing is left unchecked.
                    userRecord_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000001;
                  break;
                }
                // Tag 16 is 2 << 3 | 0: the room id as a varint.
                case 16: {
                  bitField0_ |= 0x00000002;
                  roomId_ = input.readInt64();
                  break;
                }
                // Tag 24 is 3 << 3 | 0: the flag as a varint, one byte for true or false.
                case 24: {
                  bitField0_ |= 0x00000004;
                  newMail_ = input.readBool();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse errors leave wrapped in RuntimeException with the partly filled reply
              // attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Reached from the end of the parse loop through fallthrough, as well as when asked
        // directly.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked under the class lock so that one parser is made even on concurrent
          // first calls.
          if (PARSER == null) {    synchronized (Auth.SValidateLogin.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SValidateLogin>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Auth.SValidateLogin DEFAULT_INSTANCE;
    static {
      // The shared immutable empty reply; getUserRecord on it gives the empty UserRecord.
      DEFAULT_INSTANCE = new SValidateLogin();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Auth.SValidateLogin getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SValidateLogin> PARSER;

    public static com.google.protobuf.Parser<SValidateLogin> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by the message and its Builder.
   */
  public interface SValidateLoginOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasUserRecord();
    Auth.UserRecord getUserRecord();

    boolean hasRoomId();
    long getRoomId();

    boolean hasNewMail();
    boolean getNewMail();

  }
  /**
   * Nineteen optional int32 counters in fields 1 to 19. Field n keeps its presence in bit 1 << (n
   * - 1), from 0x1 for field 1 up to 0x40000 for field 19, all in the one int bitField0_.
   */
  public  static final class UserRecord extends
      com.google.protobuf.GeneratedMessageLite<
          UserRecord, UserRecord.Builder> implements
      UserRecordOrBuilder {
    /**
     * Every counter starts at 0 and unset; an unset counter also reads as 0, so only its
     * has-method tells 0 from absent.
     */
    private UserRecord() {
    }
    private int bitField0_;
    public static final int STANDARD_WIN_FIELD_NUMBER = 1;
    private int standardWin_;
    public boolean hasStandardWin() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getStandardWin() {
      return standardWin_;
    }
    /**
     * Each setter sets its bit, then its value; nothing checks the range, so negative counts are
     * kept as given.
     */
    private void setStandardWin(int value) {
      bitField0_ |= 0x00000001;
      standardWin_ = value;
    }

    public static final int ENTERTAIN_WIN_FIELD_NUMBER = 2;
    private int entertainWin_;
    public boolean hasEntertainWin() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getEntertainWin() {
      return entertainWin_;
    }
    private void setEntertainWin(int value) {
      bitField0_ |= 0x00000002;
      entertainWin_ = value;
    }

    public static final int STANDARD_LOSE_FIELD_NUMBER = 3;
    private int standardLose_;
    public boolean hasStandardLose() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getStandardLose() {
      return standardLose_;
    }
    private void setStandardLose(int value) {
      bitField0_ |= 0x00000004;
      standardLose_ = value;
    }

    public static final int ENTERTAIN_LOSE_FIELD_NUMBER = 4;
    private int entertainLose_;
    public boolean hasEntertainLose() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getEntertainLose() {
      return entertainLose_;
    }
    private void setEntertainLose(int value) {
      bitField0_ |= 0x00000008;
      entertainLose_ = value;
    }

    public static final int LR_TOTAL_FIELD_NUMBER = 5;
    private int lrTotal_;
    public boolean hasLrTotal() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getLrTotal() {
      return lrTotal_;
    }
    private void setLrTotal(int value) {
      bitField0_ |= 0x00000010;
      lrTotal_ = value;
    }

    public static final int SZ_TOTAL_FIELD_NUMBER = 6;
    private int szTotal_;
    public boolean hasSzTotal() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getSzTotal() {
      return szTotal_;
    }
    private void setSzTotal(int value) {
      bitField0_ |= 0x00000020;
      szTotal_ = value;
    }

    public static final int PM_TOTAL_FIELD_NUMBER = 7;
    private int pmTotal_;
    public boolean hasPmTotal() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getPmTotal() {
      return pmTotal_;
    }
    private void setPmTotal(int value) {
      bitField0_ |= 0x00000040;
      pmTotal_ = value;
    }

    /**
     * Field 8 is a counter of its own, apart from field 2: bit 0x80, tag 64.
     */
    public static final int ENTER_WIN_FIELD_NUMBER = 8;
    private int enterWin_;
    public boolean hasEnterWin() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public int getEnterWin() {
      return enterWin_;
    }
    private void setEnterWin(int value) {
      bitField0_ |= 0x00000080;
      enterWin_ = value;
    }

    /**
     * Field 9 is a counter of its own, apart from field 3, with bit 0x100 and tag 72; nothing here
     * computes either one from the other.
     */
    public static final int STANDARD_LOST_FIELD_NUMBER = 9;
    private int standardLost_;
    public boolean hasStandardLost() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public int getStandardLost() {
      return standardLost_;
    }
    private void setStandardLost(int value) {
      bitField0_ |= 0x00000100;
      standardLost_ = value;
    }

    /**
     * Field 10 is a counter of its own, apart from field 4: bit 0x200, tag 80.
     */
    public static final int ENTER_LOST_FIELD_NUMBER = 10;
    private int enterLost_;
    public boolean hasEnterLost() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public int getEnterLost() {
      return enterLost_;
    }
    private void setEnterLost(int value) {
      bitField0_ |= 0x00000200;
      enterLost_ = value;
    }

    /**
     * Fields 11 to 13 hold their counts under bits 0x400, 0x800 and 0x1000; nothing in this class
     * ties them to the win counters in fields 14, 15 and 19.
     */
    public static final int WOLF_ALL_FIELD_NUMBER = 11;
    private int wolfAll_;
    public boolean hasWolfAll() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public int getWolfAll() {
      return wolfAll_;
    }
    private void setWolfAll(int value) {
      bitField0_ |= 0x00000400;
      wolfAll_ = value;
    }

    public static final int GOD_ALL_FIELD_NUMBER = 12;
    private int godAll_;
    public boolean hasGodAll() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public int getGodAll() {
      return godAll_;
    }
    private void setGodAll(int value) {
      bitField0_ |= 0x00000800;
      godAll_ = value;
    }

    public static final int VLG_ALL_FIELD_NUMBER = 13;
    private int vlgAll_;
    public boolean hasVlgAll() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public int getVlgAll() {
      return vlgAll_;
    }
    private void setVlgAll(int value) {
      bitField0_ |= 0x00001000;
      vlgAll_ = value;
    }

    public static final int WOLF_WIN_FIELD_NUMBER = 14;
    private int wolfWin_;
    public boolean hasWolfWin() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public int getWolfWin() {
      return wolfWin_;
    }
    private void setWolfWin(int value) {
      bitField0_ |= 0x00002000;
      wolfWin_ = value;
    }

    public static final int VLG_WIN_FIELD_NUMBER = 15;
    private int vlgWin_;
    public boolean hasVlgWin() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public int getVlgWin() {
      return vlgWin_;
    }
    private void setVlgWin(int value) {
      bitField0_ |= 0x00004000;
      vlgWin_ = value;
    }

    /**
     * Field 16 is the first whose tag, 128, needs two varint bytes, so each of fields 16 to 19
     * costs one byte more on the wire than fields 1 to 15 for the same value.
     */
    public static final int SZ_WIN_FIELD_NUMBER = 16;
    private int szWin_;
    public boolean hasSzWin() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    public int getSzWin() {
      return szWin_;
    }
    private void setSzWin(int value) {
      bitField0_ |= 0x00008000;
      szWin_ = value;
    }

    public static final int PM_WIN_FIELD_NUMBER = 17;
    private int pmWin_;
    public boolean hasPmWin() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    public int getPmWin() {
      return pmWin_;
    }
    private void setPmWin(int value) {
      bitField0_ |= 0x00010000;
      pmWin_ = value;
    }

    public static final int LR_WIN_FIELD_NUMBER = 18;
    private int lrWin_;
    public boolean hasLrWin() {
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    public int getLrWin() {
      return lrWin_;
    }
    private void setLrWin(int value) {
      bitField0_ |= 0x00020000;
      lrWin_ = value;
    }

    /**
     * Field 19 uses bit 0x40000, which is 1 << 18, the highest bit in use.
     */
    public static final int GOD_WIN_FIELD_NUMBER = 19;
    private int godWin_;
    public boolean hasGodWin() {
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    public int getGodWin() {
      return godWin_;
    }
    private void setGodWin(int value) {
      bitField0_ |= 0x00040000;
      godWin_ = value;
    }

    /**
     * Writes the set counters in field order, skipping unset ones, then any unknown fields kept
     * from parsing.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // writeInt32 writes a varint: 0 to 127 take one byte, and a negative count is
        // sign-extended and takes 10 bytes.
        output.writeInt32(1, standardWin_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, entertainWin_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, standardLose_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, entertainLose_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, lrTotal_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, szTotal_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, pmTotal_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(8, enterWin_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt32(9, standardLost_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeInt32(10, enterLost_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeInt32(11, wolfAll_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeInt32(12, godAll_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeInt32(13, vlgAll_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeInt32(14, wolfWin_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeInt32(15, vlgWin_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        // The tag for field 16 goes out as the two bytes 0x80 0x01.
        output.writeInt32(16, szWin_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeInt32(17, pmWin_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.writeInt32(18, lrWin_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        output.writeInt32(19, godWin_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Sums the set counters and caches the result. Example: standardWin 5 and godWin 300 give (1 +
     * 1) + (2 + 2) = 6 bytes, since godWin needs two tag bytes and two value bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, standardWin_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, entertainWin_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, standardLose_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, entertainLose_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, lrTotal_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, szTotal_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(7, pmTotal_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(8, enterWin_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(9, standardLost_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(10, enterLost_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(11, wolfAll_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(12, godAll_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(13, vlgAll_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(14, wolfWin_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(15, vlgWin_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(16, szWin_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(17, pmWin_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(18, lrWin_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(19, godWin_);
      }
      size += unknownFields.getSerializedSize();
      // Cached; the message does not change after this, because its setters are reached only
      // through the Builder's copy.
      memoizedSerializedSize = size;
      return size;
    }

    public static Auth.UserRecord parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Auth.UserRecord parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from the default instance and merges the prototype's set counters, giving an equal
     * copy that can be changed.
     */
    public static Builder newBuilder(Auth.UserRecord prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Auth.UserRecord}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Auth.UserRecord, Builder> implements
        Auth.UserRecordOrBuilder {
      // Construct using Auth.UserRecord.newBuilder()
      private Builder() {
        // Starts on the shared default instance; the first set copies it.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasStandardWin() {
        return instance.hasStandardWin();
      }
      public int getStandardWin() {
        return instance.getStandardWin();
      }
      /**
       * Like every setter on this builder it copies first, sets bit 0x1 and the value, and returns
       * the builder for chaining.
       */
      public Builder setStandardWin(int value) {
        copyOnWrite();
        instance.setStandardWin(value);
        return this;
      }

      public boolean hasEntertainWin() {
        return instance.hasEntertainWin();
      }
      public int getEntertainWin() {
        return instance.getEntertainWin();
      }
      public Builder setEntertainWin(int value) {
        copyOnWrite();
        instance.setEntertainWin(value);
        return this;
      }

      public boolean hasStandardLose() {
        return instance.hasStandardLose();
      }
      public int getStandardLose() {
        return instance.getStandardLose();
      }
      public Builder setStandardLose(int value) {
        copyOnWrite();
        instance.setStandardLose(value);
        return this;
      }

      public boolean hasEntertainLose() {
        return instance.hasEntertainLose();
      }
      public int getEntertainLose() {
        return instance.getEntertainLose();
      }
      public Builder setEntertainLose(int value) {
        copyOnWrite();
        instance.setEntertainLose(value);
        return this;
      }

      public boolean hasLrTotal() {
        return instance.hasLrTotal();
      }
      public int getLrTotal() {
        return instance.getLrTotal();
      }
      public Builder setLrTotal(int value) {
        copyOnWrite();
        instance.setLrTotal(value);
        return this;
      }

      public boolean hasSzTotal() {
        return instance.hasSzTotal();
      }
      public int getSzTotal() {
        return instance.getSzTotal();
      }
      public Builder setSzTotal(int value) {
        copyOnWrite();
        instance.setSzTotal(value);
        return this;
      }

      public boolean hasPmTotal() {
        return instance.hasPmTotal();
      }
      public int getPmTotal() {
        return instance.getPmTotal();
      }
      public Builder setPmTotal(int value) {
        copyOnWrite();
        instance.setPmTotal(value);
        return this;
      }

      public boolean hasEnterWin() {
        return instance.hasEnterWin();
      }
      public int getEnterWin() {
        return instance.getEnterWin();
      }
      public Builder setEnterWin(int value) {
        copyOnWrite();
        instance.setEnterWin(value);
        return this;
      }

      public boolean hasStandardLost() {
        return instance.hasStandardLost();
      }
      public int getStandardLost() {
        return instance.getStandardLost();
      }
      public Builder setStandardLost(int value) {
        copyOnWrite();
        instance.setStandardLost(value);
        return this;
      }

      public boolean hasEnterLost() {
        return instance.hasEnterLost();
      }
      public int getEnterLost() {
        return instance.getEnterLost();
      }
      public Builder setEnterLost(int value) {
        copyOnWrite();
        instance.setEnterLost(value);
        return this;
      }

      public boolean hasWolfAll() {
        return instance.hasWolfAll();
      }
      public int getWolfAll() {
        return instance.getWolfAll();
      }
      public Builder setWolfAll(int value) {
        copyOnWrite();
        instance.setWolfAll(value);
        return this;
      }

      public boolean hasGodAll() {
        return instance.hasGodAll();
      }
      public int getGodAll() {
        return instance.getGodAll();
      }
      public Builder setGodAll(int value) {
        copyOnWrite();
        instance.setGodAll(value);
        return this;
      }

      public boolean hasVlgAll() {
        return instance.hasVlgAll();
      }
      public int getVlgAll() {
        return instance.getVlgAll();
      }
      public Builder setVlgAll(int value) {
        copyOnWrite();
        instance.setVlgAll(value);
        return this;
      }

      public boolean hasWolfWin() {
        return instance.hasWolfWin();
      }
      public int getWolfWin() {
        return instance.getWolfWin();
      }
      public Builder setWolfWin(int value) {
        copyOnWrite();
        instance.setWolfWin(value);
        return this;
      }

      public boolean hasVlgWin() {
        return instance.hasVlgWin();
      }
      public int getVlgWin() {
        return instance.getVlgWin();
      }
      public Builder setVlgWin(int value) {
        copyOnWrite();
        instance.setVlgWin(value);
        return this;
      }

      public boolean hasSzWin() {
        return instance.hasSzWin();
      }
      public int getSzWin() {
        return instance.getSzWin();
      }
      public Builder setSzWin(int value) {
        copyOnWrite();
        instance.setSzWin(value);
        return this;
      }

      public boolean hasPmWin() {
        return instance.hasPmWin();
      }
      public int getPmWin() {
        return instance.getPmWin();
      }
      public Builder setPmWin(int value) {
        copyOnWrite();
        instance.setPmWin(value);
        return this;
      }

      public boolean hasLrWin() {
        return instance.hasLrWin();
      }
      public int getLrWin() {
        return instance.getLrWin();
      }
      public Builder setLrWin(int value) {
        copyOnWrite();
        instance.setLrWin(value);
        return this;
      }

      public boolean hasGodWin() {
        return instance.hasGodWin();
      }
      public int getGodWin() {
        return instance.getGodWin();
      }
      public Builder setGodWin(int value) {
        copyOnWrite();
        instance.setGodWin(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // The same runtime switch as in the other messages, visiting and parsing nineteen counters.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Auth.UserRecord();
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
          Auth.UserRecord other = (Auth.UserRecord) arg1;
          // Each counter is visited with both presence flags, so merging a record that lacks a
          // counter leaves this record's value for it alone.
          standardWin_ = visitor.visitInt(
              hasStandardWin(), standardWin_,
              other.hasStandardWin(), other.standardWin_);
          entertainWin_ = visitor.visitInt(
              hasEntertainWin(), entertainWin_,
              other.hasEntertainWin(), other.entertainWin_);
          standardLose_ = visitor.visitInt(
              hasStandardLose(), standardLose_,
              other.hasStandardLose(), other.standardLose_);
          entertainLose_ = visitor.visitInt(
              hasEntertainLose(), entertainLose_,
              other.hasEntertainLose(), other.entertainLose_);
          lrTotal_ = visitor.visitInt(
              hasLrTotal(), lrTotal_,
              other.hasLrTotal(), other.lrTotal_);
          szTotal_ = visitor.visitInt(
              hasSzTotal(), szTotal_,
              other.hasSzTotal(), other.szTotal_);
          pmTotal_ = visitor.visitInt(
              hasPmTotal(), pmTotal_,
              other.hasPmTotal(), other.pmTotal_);
          enterWin_ = visitor.visitInt(
              hasEnterWin(), enterWin_,
              other.hasEnterWin(), other.enterWin_);
          standardLost_ = visitor.visitInt(
              hasStandardLost(), standardLost_,
              other.hasStandardLost(), other.standardLost_);
          enterLost_ = visitor.visitInt(
              hasEnterLost(), enterLost_,
              other.hasEnterLost(), other.enterLost_);
          wolfAll_ = visitor.visitInt(
              hasWolfAll(), wolfAll_,
              other.hasWolfAll(), other.wolfAll_);
          godAll_ = visitor.visitInt(
              hasGodAll(), godAll_,
              other.hasGodAll(), other.godAll_);
          vlgAll_ = visitor.visitInt(
              hasVlgAll(), vlgAll_,
              other.hasVlgAll(), other.vlgAll_);
          wolfWin_ = visitor.visitInt(
              hasWolfWin(), wolfWin_,
              other.hasWolfWin(), other.wolfWin_);
          vlgWin_ = visitor.visitInt(
              hasVlgWin(), vlgWin_,
              other.hasVlgWin(), other.vlgWin_);
          szWin_ = visitor.visitInt(
              hasSzWin(), szWin_,
              other.hasSzWin(), other.szWin_);
          pmWin_ = visitor.visitInt(
              hasPmWin(), pmWin_,
              other.hasPmWin(), other.pmWin_);
          lrWin_ = visitor.visitInt(
              hasLrWin(), lrWin_,
              other.hasLrWin(), other.lrWin_);
          godWin_ = visitor.visitInt(
              hasGodWin(), godWin_,
              other.hasGodWin(), other.godWin_);
          // The merge visitor ORs in other's presence bits. Example: 0x00001 merged with 0x40000
          // gives 0x40001, so both standardWin and godWin count as set.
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
              // Reads the next tag; 0 at the end of the input ends the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // A tag with no case here is kept as an unknown field and written back after the
                // counters; a false answer stops the loop.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is 1 << 3 | 0: field 1 as a varint. Each counter's tag is its field number
                // times 8, since the wire type is 0.
                case 8: {
                  bitField0_ |= 0x00000001;
                  standardWin_ = input.readInt32();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  entertainWin_ = input.readInt32();
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  standardLose_ = input.readInt32();
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  entertainLose_ = input.readInt32();
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000010;
                  lrTotal_ = input.readInt32();
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000020;
                  szTotal_ = input.readInt32();
                  break;
                }
                case 56: {
                  bitField0_ |= 0x00000040;
                  pmTotal_ = input.readInt32();
                  break;
                }
                case 64: {
                  bitField0_ |= 0x00000080;
                  enterWin_ = input.readInt32();
                  break;
                }
                case 72: {
                  bitField0_ |= 0x00000100;
                  standardLost_ = input.readInt32();
                  break;
                }
                case 80: {
                  bitField0_ |= 0x00000200;
                  enterLost_ = input.readInt32();
                  break;
                }
                case 88: {
                  bitField0_ |= 0x00000400;
                  wolfAll_ = input.readInt32();
                  break;
                }
                case 96: {
                  bitField0_ |= 0x00000800;
                  godAll_ = input.readInt32();
                  break;
                }
                case 104: {
                  bitField0_ |= 0x00001000;
                  vlgAll_ = input.readInt32();
                  break;
                }
                case 112: {
                  bitField0_ |= 0x00002000;
                  wolfWin_ = input.readInt32();
                  break;
                }
                case 120: {
                  bitField0_ |= 0x00004000;
                  vlgWin_ = input.readInt32();
                  break;
                }
                // Tags from 128 up arrive as two-byte varints; readTag returns the decoded value,
                // so these cases still compare against 128 to 152.
                case 128: {
                  bitField0_ |= 0x00008000;
                  szWin_ = input.readInt32();
                  break;
                }
                case 136: {
                  bitField0_ |= 0x00010000;
                  pmWin_ = input.readInt32();
                  break;
                }
                case 144: {
                  bitField0_ |= 0x00020000;
                  lrWin_ = input.readInt32();
                  break;
                }
                // Tag 152 is 19 × 8: godWin, the last counter.
                case 152: {
                  bitField0_ |= 0x00040000;
                  godWin_ = input.readInt32();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse errors leave wrapped in RuntimeException with the partly filled record
              // attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Reached from the end of the parse loop through fallthrough, as well as when asked
        // directly.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Created once under the class lock; later calls return the volatile field without
          // locking.
          if (PARSER == null) {    synchronized (Auth.UserRecord.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<UserRecord>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Auth.UserRecord DEFAULT_INSTANCE;
    static {
      // The shared immutable record with no counter set; SValidateLogin.getUserRecord returns it
      // when no record is present.
      DEFAULT_INSTANCE = new UserRecord();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Auth.UserRecord getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UserRecord> PARSER;

    public static com.google.protobuf.Parser<UserRecord> parser() {
      // The same parser that SValidateLogin's parse step passes to readMessage for the nested
      // record.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view over the nineteen counters, shared by the record and its Builder.
   */
  public interface UserRecordOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasStandardWin();
    int getStandardWin();

    boolean hasEntertainWin();
    int getEntertainWin();

    boolean hasStandardLose();
    int getStandardLose();

    boolean hasEntertainLose();
    int getEntertainLose();

    boolean hasLrTotal();
    int getLrTotal();

    boolean hasSzTotal();
    int getSzTotal();

    boolean hasPmTotal();
    int getPmTotal();

    boolean hasEnterWin();
    int getEnterWin();

    boolean hasStandardLost();
    int getStandardLost();

    boolean hasEnterLost();
    int getEnterLost();

    boolean hasWolfAll();
    int getWolfAll();

    boolean hasGodAll();
    int getGodAll();

    boolean hasVlgAll();
    int getVlgAll();

    boolean hasWolfWin();
    int getWolfWin();

    boolean hasVlgWin();
    int getVlgWin();

    boolean hasSzWin();
    int getSzWin();

    boolean hasPmWin();
    int getPmWin();

    boolean hasLrWin();
    int getLrWin();

    boolean hasGodWin();
    int getGodWin();

  }

  static {
  }

}
