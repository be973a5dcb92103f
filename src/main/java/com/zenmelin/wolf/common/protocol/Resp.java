/*
 * Defines three protocol-buffer lite message types, CHeartbeat, SHeartbeat and SResponse, nested
 * in a holder class that cannot be instantiated. CHeartbeat holds one optional string, SHeartbeat
 * holds no fields, and SResponse holds two 32-bit ints, a string, a 64-bit long and a byte string.
 * Callers cannot change a message directly. Values are set through each type's Builder, which
 * calls copyOnWrite and then a private setter that stores the value and raises that field's bit in
 * bitField0_. writeTo and getSerializedSize handle only fields whose bit is set, plus any unknown
 * fields kept from parsing. Parsing runs through the MERGE_FROM_STREAM case of dynamicMethod,
 * using a parser that is created lazily from each type's immutable default instance.
 */
package com.zenmelin.wolf.common.protocol;

public final class Resp {
  /**
   * The private constructor means the class only groups the nested message types and interfaces.
   */
  private Resp() {}
  /**
   * None of the nested types declares an extension, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * A message whose only field is an optional string with field number 1.
   */
  public  static final class CHeartbeat extends
      com.google.protobuf.GeneratedMessageLite<
          CHeartbeat, CHeartbeat.Builder> implements
      CHeartbeatOrBuilder {
    private CHeartbeat() {
      // text_ starts as the empty string, so getText never returns null while the field is unset;
      // only hasText tells unset apart from an explicit empty value.
      text_ = "";
    }
    /**
     * Presence bits: 0x1 means text_ was set by the builder or read from input.
     */
    private int bitField0_;
    public static final int TEXT_FIELD_NUMBER = 1;
    private java.lang.String text_;
    public boolean hasText() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getText() {
      return text_;
    }
    /**
     * The null check runs before the bit is raised, so a rejected call leaves the message exactly
     * as it was.
     */
    private void setText(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      text_ = value;
    }

    /**
     * Text is written only when its bit is set. The unknown fields kept by parseUnknownField are
     * written afterwards, so bytes this type cannot interpret survive a parse and re-serialize
     * round trip.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getText());
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      // A memoized value of -1 means the size has not been computed yet; any other value is
      // returned as is.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // For example, text "hi" costs one tag byte, one length byte and two content bytes, 4 in
        // total, and an unset field costs nothing.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getText());
      }
      size += unknownFields.getSerializedSize();
      // Caching is sound because the message is not mutated in place after it is built; builders
      // write through copyOnWrite.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Both overloads parse through the shared default instance, which ends up in dynamicMethod's
     * MERGE_FROM_STREAM case; malformed input surfaces as InvalidProtocolBufferException.
     */
    public static Resp.CHeartbeat parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Resp.CHeartbeat parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Resp.CHeartbeat prototype) {
      // Starts from the empty default and merges the prototype, so only the prototype's set fields
      // are carried over, together with their presence bits.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Resp.CHeartbeat}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Resp.CHeartbeat, Builder> implements
        Resp.CHeartbeatOrBuilder {
      // Construct using Resp.CHeartbeat.newBuilder()
      private Builder() {
        // The builder starts out wrapping the shared immutable default instance.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasText() {
        return instance.hasText();
      }
      public java.lang.String getText() {
        return instance.getText();
      }
      public Builder setText(java.lang.String value) {
        // copyOnWrite runs before every setter, so the default instance and any message already
        // built are never changed through this builder.
        copyOnWrite();
        instance.setText(value);
        return this;
      }

    }
    /**
     * The lite base class routes construction, merging, parsing and parser lookup through this one
     * dispatch method; the fallthrough warning is suppressed because MERGE_FROM_STREAM falls into
     * the case below it.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Resp.CHeartbeat();
        }
        case IS_INITIALIZED: {
          // Returns a non-null value because there is nothing to check.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No field is a collection, so there is nothing to freeze when the message is made
          // immutable.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // The visitor passed in decides, field by field, how this message and other combine, given
        // each side's presence flag and value.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Resp.CHeartbeat other = (Resp.CHeartbeat) arg1;
          text_ = visitor.visitString(
              hasText(), text_,
              other.hasText(), other.text_);
          // The presence bits are ORed only for a merge, so after merging this message reports a
          // field as set if either side had it; other visitors leave the bits alone.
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
          // The loop reads one tag at a time until the end of input or an end-group tag.
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // A tag of 0 is what readTag returns when the input is exhausted.
                case 0:
                  done = true;
                  break;
                default: {
                  // parseUnknownField keeps the field in unknownFields and returns false only on
                  // an end-group tag, which ends this message.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 shifted left by 3 and ORed with wire type 2
                // (length-delimited): (1 << 3) | 2 = 10.
                case 10: {
                  // The string is read before the bit is raised, so a read that throws leaves text
                  // unmarked.
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  text_ = s;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Each failure is wrapped in an unchecked exception that carries the partly filled
              // message, because dynamicMethod declares no checked exceptions; the IOException
              // branch first converts to InvalidProtocolBufferException.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Also reached by fallthrough once the parse loop finishes, so MERGE_FROM_STREAM returns
        // the default instance and not the message being filled.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the unsynchronized read is the fast path, and the second check
          // under the class lock makes sure only one parser is ever created.
          if (PARSER == null) {    synchronized (Resp.CHeartbeat.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CHeartbeat>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Resp.CHeartbeat DEFAULT_INSTANCE;
    static {
      // Built once during class initialization and frozen, so it can be shared as the empty
      // template for builders and parsing.
      DEFAULT_INSTANCE = new CHeartbeat();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Resp.CHeartbeat getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * volatile lets a thread that sees a non-null PARSER also see the fully constructed parser.
     */
    private static volatile com.google.protobuf.Parser<CHeartbeat> PARSER;

    public static com.google.protobuf.Parser<CHeartbeat> parser() {
      // Gets the parser through the base class, which in turn asks dynamicMethod for GET_PARSER.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by the message and its Builder; the Builder answers by reading its
   * wrapped instance.
   */
  public interface CHeartbeatOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasText();
    java.lang.String getText();

  }
  /**
   * A message with no declared fields; the only content it can carry is unknown fields kept from
   * parsing.
   */
  public  static final class SHeartbeat extends
      com.google.protobuf.GeneratedMessageLite<
          SHeartbeat, SHeartbeat.Builder> implements
      SHeartbeatOrBuilder {
    private SHeartbeat() {
    }
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Only unknown fields exist to be written, so a message built fresh serializes to zero
      // bytes.
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // For example, a freshly built instance reports size 0, and one parsed from bytes holding
      // one unknown varint field reports that field's encoded length.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Resp.SHeartbeat parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Resp.SHeartbeat parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Resp.SHeartbeat prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Resp.SHeartbeat}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Resp.SHeartbeat, Builder> implements
        Resp.SHeartbeatOrBuilder {
      // Construct using Resp.SHeartbeat.newBuilder()
      private Builder() {
        // Wraps the shared default instance until copyOnWrite makes a private copy.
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
          return new Resp.SHeartbeat();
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
        // With no declared fields a visit has nothing to combine and returns this message
        // unchanged.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Resp.SHeartbeat other = (Resp.SHeartbeat) arg1;
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          // The loop follows the same rules as the CHeartbeat parser, except that every nonzero
          // tag goes through the default branch.
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Every nonzero tag is kept as unknown, so the data is preserved and not
                  // dropped.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // The exception carries the partly filled message, as in the other parsers.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // MERGE_FROM_STREAM falls through to here once its loop ends.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Same double-checked lazy creation as CHeartbeat, locked on this type's own class.
          if (PARSER == null) {    synchronized (Resp.SHeartbeat.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SHeartbeat>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Resp.SHeartbeat DEFAULT_INSTANCE;
    static {
      // The frozen default is the template for builders and the parser.
      DEFAULT_INSTANCE = new SHeartbeat();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Resp.SHeartbeat getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SHeartbeat> PARSER;

    public static com.google.protobuf.Parser<SHeartbeat> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SHeartbeatOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

  }
  /**
   * A message with five optional fields numbered 1 to 5, each tracked by its own presence bit.
   */
  public  static final class SResponse extends
      com.google.protobuf.GeneratedMessageLite<
          SResponse, SResponse.Builder> implements
      SResponseOrBuilder {
    private SResponse() {
      // The string and byte fields start as empty values, not null, so their getters are always
      // safe to dereference; the int and long fields start at zero.
      desc_ = "";
      data_ = com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * Presence bits: 0x1 protoNum, 0x2 code, 0x4 desc, 0x8 st, 0x10 data.
     */
    private int bitField0_;
    public static final int PROTO_NUM_FIELD_NUMBER = 1;
    private int protoNum_;
    public boolean hasProtoNum() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getProtoNum() {
      return protoNum_;
    }
    /**
     * Primitive setters need no null check, and setting 0 still raises the bit, so hasProtoNum
     * tells an explicit zero apart from an unset field.
     */
    private void setProtoNum(int value) {
      bitField0_ |= 0x00000001;
      protoNum_ = value;
    }

    public static final int CODE_FIELD_NUMBER = 2;
    private int code_;
    public boolean hasCode() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getCode() {
      return code_;
    }
    private void setCode(int value) {
      bitField0_ |= 0x00000002;
      code_ = value;
    }

    public static final int DESC_FIELD_NUMBER = 3;
    private java.lang.String desc_;
    public boolean hasDesc() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getDesc() {
      return desc_;
    }
    /**
     * A null is rejected before the bit changes, which keeps desc_ non-null.
     */
    private void setDesc(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      desc_ = value;
    }

    public static final int ST_FIELD_NUMBER = 4;
    private long st_;
    public boolean hasSt() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public long getSt() {
      return st_;
    }
    private void setSt(long value) {
      bitField0_ |= 0x00000008;
      st_ = value;
    }

    public static final int DATA_FIELD_NUMBER = 5;
    private com.google.protobuf.ByteString data_;
    public boolean hasData() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public com.google.protobuf.ByteString getData() {
      return data_;
    }
    /**
     * Same rule as setDesc: a null value throws and leaves data_ and its bit untouched.
     */
    private void setData(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      data_ = value;
    }

    /**
     * Fields are written in field-number order, each only when its bit is set, followed by the
     * kept unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // int32 is written as a plain varint, so a negative value takes ten bytes on the wire.
        output.writeInt32(1, protoNum_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, code_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getDesc());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(4, st_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, data_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Returns the memoized size when it is not -1; otherwise it sums the encoded size of each
     * present field.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, protoNum_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, code_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getDesc());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // A long such as 1 costs 2 bytes, and larger magnitudes grow by one byte per 7 bits of
        // value.
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, st_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // Byte strings cost a tag, a length varint and the raw bytes, so 3 bytes of data cost 5.
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, data_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Resp.SResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Resp.SResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Resp.SResponse prototype) {
      // Copies only the prototype's set fields, together with their presence bits, onto a fresh
      // copy of the default.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Resp.SResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Resp.SResponse, Builder> implements
        Resp.SResponseOrBuilder {
      // Construct using Resp.SResponse.newBuilder()
      private Builder() {
        // Every getter below reads through the wrapped instance, so it sees the values written by
        // earlier setter calls on this builder.
        super(DEFAULT_INSTANCE);
      }

      public boolean hasProtoNum() {
        return instance.hasProtoNum();
      }
      public int getProtoNum() {
        return instance.getProtoNum();
      }
      public Builder setProtoNum(int value) {
        // copyOnWrite makes sure the instance is private to this builder before the setter changes
        // it.
        copyOnWrite();
        instance.setProtoNum(value);
        return this;
      }

      public boolean hasCode() {
        return instance.hasCode();
      }
      public int getCode() {
        return instance.getCode();
      }
      public Builder setCode(int value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }

      public boolean hasDesc() {
        return instance.hasDesc();
      }
      public java.lang.String getDesc() {
        return instance.getDesc();
      }
      public Builder setDesc(java.lang.String value) {
        copyOnWrite();
        instance.setDesc(value);
        return this;
      }

      public boolean hasSt() {
        return instance.hasSt();
      }
      public long getSt() {
        return instance.getSt();
      }
      public Builder setSt(long value) {
        copyOnWrite();
        instance.setSt(value);
        return this;
      }

      public boolean hasData() {
        return instance.hasData();
      }
      public com.google.protobuf.ByteString getData() {
        return instance.getData();
      }
      public Builder setData(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // The dispatch follows the same cases as CHeartbeat, extended to five fields.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Resp.SResponse();
        }
        case IS_INITIALIZED: {
          // Returns a non-null value; there is nothing to check.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No field is a collection, so there is nothing to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Resp.SResponse other = (Resp.SResponse) arg1;
          // Each field is combined separately from both sides' presence flags; a merge takes the
          // other message's value wherever other has that field set.
          protoNum_ = visitor.visitInt(
              hasProtoNum(), protoNum_,
              other.hasProtoNum(), other.protoNum_);
          code_ = visitor.visitInt(
              hasCode(), code_,
              other.hasCode(), other.code_);
          desc_ = visitor.visitString(
              hasDesc(), desc_,
              other.hasDesc(), other.desc_);
          st_ = visitor.visitLong(
              hasSt(), st_,
              other.hasSt(), other.st_);
          data_ = visitor.visitByteString(
              hasData(), data_,
              other.hasData(), other.data_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            // The OR applies only to a merge, so a field set on either side counts as present
            // afterwards.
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
              // Tags are (field number << 3) | wire type; any tag not listed is kept through
              // parseUnknownField.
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
                // Tag 8 is (1 << 3) | 0: protoNum as a varint.
                case 8: {
                  bitField0_ |= 0x00000001;
                  protoNum_ = input.readInt32();
                  break;
                }
                // Tag 16 is (2 << 3) | 0: code as a varint.
                case 16: {
                  bitField0_ |= 0x00000002;
                  code_ = input.readInt32();
                  break;
                }
                // Tag 26 is (3 << 3) | 2: desc as a length-delimited string, read before its bit
                // is raised.
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  desc_ = s;
                  break;
                }
                // Tag 32 is (4 << 3) | 0: st as a varint.
                case 32: {
                  bitField0_ |= 0x00000008;
                  st_ = input.readInt64();
                  break;
                }
                // Tag 42 is (5 << 3) | 2: data as a length-delimited byte string.
                case 42: {
                  bitField0_ |= 0x00000010;
                  data_ = input.readBytes();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // The unchecked wrapper carries the partly filled message so the caller can inspect
              // what was read.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // The parse loop falls through to this case when it ends.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on this type's class gives at most one parser instance.
          if (PARSER == null) {    synchronized (Resp.SResponse.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SResponse>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Resp.SResponse DEFAULT_INSTANCE;
    static {
      // Frozen at class initialization and shared as the template for builders and parsing.
      DEFAULT_INSTANCE = new SResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Resp.SResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * volatile makes the lazily created parser safely visible to other threads.
     */
    private static volatile com.google.protobuf.Parser<SResponse> PARSER;

    public static com.google.protobuf.Parser<SResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only accessors shared by SResponse and its Builder; each has-method reports the matching
   * presence bit.
   */
  public interface SResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasProtoNum();
    int getProtoNum();

    boolean hasCode();
    int getCode();

    boolean hasDesc();
    java.lang.String getDesc();

    boolean hasSt();
    long getSt();

    boolean hasData();
    com.google.protobuf.ByteString getData();

  }

  static {
  }

}
