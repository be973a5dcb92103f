package com.zenmelin.wolf.common.protocol;

public final class Live {
  private Live() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public enum BlindDateOp
      implements com.google.protobuf.Internal.EnumLite {
    BLIND_DATE_OP_NEXT(0),
    BLIND_DATE_OP_CHOOSE_PARTNER(1),
    BLIND_DATE_OP_INCR_TIME(2),
    BLIND_DATE_OP_TEST_INCR_TIME(3),
    BLIND_DATE_OP_END_GAME(4),
    ;

    public static final int BLIND_DATE_OP_NEXT_VALUE = 0;
    public static final int BLIND_DATE_OP_CHOOSE_PARTNER_VALUE = 1;
    public static final int BLIND_DATE_OP_INCR_TIME_VALUE = 2;
    public static final int BLIND_DATE_OP_TEST_INCR_TIME_VALUE = 3;
    public static final int BLIND_DATE_OP_END_GAME_VALUE = 4;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static BlindDateOp valueOf(int value) {
      return forNumber(value);
    }

    public static BlindDateOp forNumber(int value) {
      switch (value) {
        case 0: return BLIND_DATE_OP_NEXT;
        case 1: return BLIND_DATE_OP_CHOOSE_PARTNER;
        case 2: return BLIND_DATE_OP_INCR_TIME;
        case 3: return BLIND_DATE_OP_TEST_INCR_TIME;
        case 4: return BLIND_DATE_OP_END_GAME;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<BlindDateOp>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        BlindDateOp> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<BlindDateOp>() {
            public BlindDateOp findValueByNumber(int number) {
              return BlindDateOp.forNumber(number);
            }
          };

    private final int value;

    private BlindDateOp(int value) {
      this.value = value;
    }
  }

  public  static final class CBlindDateAction extends
      com.google.protobuf.GeneratedMessageLite<
          CBlindDateAction, CBlindDateAction.Builder> implements
      CBlindDateActionOrBuilder {
    private CBlindDateAction() {
      roomNo_ = "";
      op_ = 0;
      targetUid_ = "";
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
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    public static final int OP_FIELD_NUMBER = 2;
    private int op_;
    public boolean hasOp() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Live.BlindDateOp getOp() {
      Live.BlindDateOp result = Live.BlindDateOp.forNumber(op_);
      return result == null ? Live.BlindDateOp.BLIND_DATE_OP_NEXT : result;
    }
    private void setOp(Live.BlindDateOp value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      op_ = value.getNumber();
    }

    public static final int TARGET_UID_FIELD_NUMBER = 3;
    private java.lang.String targetUid_;
    public boolean hasTargetUid() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getTargetUid() {
      return targetUid_;
    }
    private void setTargetUid(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      targetUid_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, op_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getTargetUid());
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
          .computeEnumSize(2, op_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getTargetUid());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.CBlindDateAction parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.CBlindDateAction parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.CBlindDateAction prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.CBlindDateAction}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.CBlindDateAction, Builder> implements
        Live.CBlindDateActionOrBuilder {
      // Construct using Live.CBlindDateAction.newBuilder()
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

      public boolean hasOp() {
        return instance.hasOp();
      }
      public Live.BlindDateOp getOp() {
        return instance.getOp();
      }
      public Builder setOp(Live.BlindDateOp value) {
        copyOnWrite();
        instance.setOp(value);
        return this;
      }

      public boolean hasTargetUid() {
        return instance.hasTargetUid();
      }
      public java.lang.String getTargetUid() {
        return instance.getTargetUid();
      }
      public Builder setTargetUid(java.lang.String value) {
        copyOnWrite();
        instance.setTargetUid(value);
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
          return new Live.CBlindDateAction();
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
          Live.CBlindDateAction other = (Live.CBlindDateAction) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          op_ = visitor.visitInt(
              hasOp(), op_,
              other.hasOp(), other.op_);
          targetUid_ = visitor.visitString(
              hasTargetUid(), targetUid_,
              other.hasTargetUid(), other.targetUid_);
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                case 16: {
                  int rawValue = input.readEnum();
                  Live.BlindDateOp value = Live.BlindDateOp.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    op_ = rawValue;
                  }
                  break;
                }
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  targetUid_ = s;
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
          if (PARSER == null) {    synchronized (Live.CBlindDateAction.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CBlindDateAction>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.CBlindDateAction DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CBlindDateAction();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.CBlindDateAction getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CBlindDateAction> PARSER;

    public static com.google.protobuf.Parser<CBlindDateAction> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CBlindDateActionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasOp();
    Live.BlindDateOp getOp();

    boolean hasTargetUid();
    java.lang.String getTargetUid();

  }
  public  static final class CChangeHost extends
      com.google.protobuf.GeneratedMessageLite<
          CChangeHost, CChangeHost.Builder> implements
      CChangeHostOrBuilder {
    private CChangeHost() {
      roomNo_ = "";
      targetUid_ = "";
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

    public static final int TARGET_UID_FIELD_NUMBER = 3;
    private java.lang.String targetUid_;
    public boolean hasTargetUid() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getTargetUid() {
      return targetUid_;
    }
    private void setTargetUid(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      targetUid_ = value;
    }

    public static final int ENTRY_ID_FIELD_NUMBER = 4;
    private int entryId_;
    public boolean hasEntryId() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getEntryId() {
      return entryId_;
    }
    private void setEntryId(int value) {
      bitField0_ |= 0x00000008;
      entryId_ = value;
    }

    public static final int APPROVAL_FIELD_NUMBER = 5;
    private boolean approval_;
    public boolean hasApproval() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public boolean getApproval() {
      return approval_;
    }
    private void setApproval(boolean value) {
      bitField0_ |= 0x00000010;
      approval_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(2, isRequest_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getTargetUid());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, entryId_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBool(5, approval_);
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
          .computeBoolSize(2, isRequest_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getTargetUid());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, entryId_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(5, approval_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.CChangeHost parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.CChangeHost parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.CChangeHost prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.CChangeHost}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.CChangeHost, Builder> implements
        Live.CChangeHostOrBuilder {
      // Construct using Live.CChangeHost.newBuilder()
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

      public boolean hasTargetUid() {
        return instance.hasTargetUid();
      }
      public java.lang.String getTargetUid() {
        return instance.getTargetUid();
      }
      public Builder setTargetUid(java.lang.String value) {
        copyOnWrite();
        instance.setTargetUid(value);
        return this;
      }

      public boolean hasEntryId() {
        return instance.hasEntryId();
      }
      public int getEntryId() {
        return instance.getEntryId();
      }
      public Builder setEntryId(int value) {
        copyOnWrite();
        instance.setEntryId(value);
        return this;
      }

      public boolean hasApproval() {
        return instance.hasApproval();
      }
      public boolean getApproval() {
        return instance.getApproval();
      }
      public Builder setApproval(boolean value) {
        copyOnWrite();
        instance.setApproval(value);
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
          return new Live.CChangeHost();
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
          Live.CChangeHost other = (Live.CChangeHost) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          isRequest_ = visitor.visitBoolean(
              hasIsRequest(), isRequest_,
              other.hasIsRequest(), other.isRequest_);
          targetUid_ = visitor.visitString(
              hasTargetUid(), targetUid_,
              other.hasTargetUid(), other.targetUid_);
          entryId_ = visitor.visitInt(
              hasEntryId(), entryId_,
              other.hasEntryId(), other.entryId_);
          approval_ = visitor.visitBoolean(
              hasApproval(), approval_,
              other.hasApproval(), other.approval_);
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
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  targetUid_ = s;
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  entryId_ = input.readInt32();
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000010;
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
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Live.CChangeHost.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CChangeHost>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.CChangeHost DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CChangeHost();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.CChangeHost getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CChangeHost> PARSER;

    public static com.google.protobuf.Parser<CChangeHost> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CChangeHostOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasIsRequest();
    boolean getIsRequest();

    boolean hasTargetUid();
    java.lang.String getTargetUid();

    boolean hasEntryId();
    int getEntryId();

    boolean hasApproval();
    boolean getApproval();

  }
  public  static final class CChangeRoom extends
      com.google.protobuf.GeneratedMessageLite<
          CChangeRoom, CChangeRoom.Builder> implements
      CChangeRoomOrBuilder {
    private CChangeRoom() {
      type_ = 0;
      gameType_ = 0;
    }
    private int bitField0_;
    public static final int ROOM_FIELD_NUMBER = 1;
    private Live.RoomBase room_;
    public boolean hasRoom() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Live.RoomBase getRoom() {
      return room_ == null ? Live.RoomBase.getDefaultInstance() : room_;
    }
    private void setRoom(Live.RoomBase value) {
      if (value == null) {
        throw new NullPointerException();
      }
      room_ = value;
      bitField0_ |= 0x00000001;
      }
    private void setRoom(
        Live.RoomBase.Builder builderForValue) {
      room_ = builderForValue.build();
      bitField0_ |= 0x00000001;
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    private int type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Live.RoomChangeType getType() {
      Live.RoomChangeType result = Live.RoomChangeType.forNumber(type_);
      return result == null ? Live.RoomChangeType.ALL_EXCLUDE_NOTICE : result;
    }
    private void setType(Live.RoomChangeType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      type_ = value.getNumber();
    }

    public static final int GAME_TYPE_FIELD_NUMBER = 3;
    private int gameType_;
    public boolean hasGameType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public Defined.GameType getGameType() {
      Defined.GameType result = Defined.GameType.forNumber(gameType_);
      return result == null ? Defined.GameType.UNKNOWN_GAME_TYPE : result;
    }
    private void setGameType(Defined.GameType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      gameType_ = value.getNumber();
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, getRoom());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, type_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeEnum(3, gameType_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getRoom());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, type_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, gameType_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.CChangeRoom parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.CChangeRoom parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.CChangeRoom prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.CChangeRoom}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.CChangeRoom, Builder> implements
        Live.CChangeRoomOrBuilder {
      // Construct using Live.CChangeRoom.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasRoom() {
        return instance.hasRoom();
      }
      public Live.RoomBase getRoom() {
        return instance.getRoom();
      }
      public Builder setRoom(Live.RoomBase value) {
        copyOnWrite();
        instance.setRoom(value);
        return this;
      }
      public Builder setRoom(
          Live.RoomBase.Builder builderForValue) {
        copyOnWrite();
        instance.setRoom(builderForValue);
        return this;
      }

      public boolean hasType() {
        return instance.hasType();
      }
      public Live.RoomChangeType getType() {
        return instance.getType();
      }
      public Builder setType(Live.RoomChangeType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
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

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Live.CChangeRoom();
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
          Live.CChangeRoom other = (Live.CChangeRoom) arg1;
          room_ = visitor.visitMessage(room_, other.room_);
          type_ = visitor.visitInt(
              hasType(), type_,
              other.hasType(), other.type_);
          gameType_ = visitor.visitInt(
              hasGameType(), gameType_,
              other.hasGameType(), other.gameType_);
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
                case 10: {
                  Live.RoomBase.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    subBuilder = room_.toBuilder();
                  }
                  room_ = input.readMessage(Live.RoomBase.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(room_);
                    room_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000001;
                  break;
                }
                case 16: {
                  int rawValue = input.readEnum();
                  Live.RoomChangeType value = Live.RoomChangeType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    type_ = rawValue;
                  }
                  break;
                }
                case 24: {
                  int rawValue = input.readEnum();
                  Defined.GameType value = Defined.GameType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(3, rawValue);
                  } else {
                    bitField0_ |= 0x00000004;
                    gameType_ = rawValue;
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
          if (PARSER == null) {    synchronized (Live.CChangeRoom.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CChangeRoom>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.CChangeRoom DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CChangeRoom();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.CChangeRoom getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CChangeRoom> PARSER;

    public static com.google.protobuf.Parser<CChangeRoom> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CChangeRoomOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoom();
    Live.RoomBase getRoom();

    boolean hasType();
    Live.RoomChangeType getType();

    boolean hasGameType();
    Defined.GameType getGameType();

  }
  public  static final class CCloseRoom extends
      com.google.protobuf.GeneratedMessageLite<
          CCloseRoom, CCloseRoom.Builder> implements
      CCloseRoomOrBuilder {
    private CCloseRoom() {
      roomNo_ = "";
      gameType_ = 0;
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
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    public static final int GAME_TYPE_FIELD_NUMBER = 2;
    private int gameType_;
    public boolean hasGameType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Defined.GameType getGameType() {
      Defined.GameType result = Defined.GameType.forNumber(gameType_);
      return result == null ? Defined.GameType.UNKNOWN_GAME_TYPE : result;
    }
    private void setGameType(Defined.GameType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      gameType_ = value.getNumber();
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, gameType_);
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
          .computeEnumSize(2, gameType_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.CCloseRoom parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.CCloseRoom parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.CCloseRoom prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.CCloseRoom}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.CCloseRoom, Builder> implements
        Live.CCloseRoomOrBuilder {
      // Construct using Live.CCloseRoom.newBuilder()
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

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Live.CCloseRoom();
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
          Live.CCloseRoom other = (Live.CCloseRoom) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          gameType_ = visitor.visitInt(
              hasGameType(), gameType_,
              other.hasGameType(), other.gameType_);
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                case 16: {
                  int rawValue = input.readEnum();
                  Defined.GameType value = Defined.GameType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    gameType_ = rawValue;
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
          if (PARSER == null) {    synchronized (Live.CCloseRoom.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CCloseRoom>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.CCloseRoom DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CCloseRoom();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.CCloseRoom getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CCloseRoom> PARSER;

    public static com.google.protobuf.Parser<CCloseRoom> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CCloseRoomOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasGameType();
    Defined.GameType getGameType();

  }
  public  static final class CGetNotice extends
      com.google.protobuf.GeneratedMessageLite<
          CGetNotice, CGetNotice.Builder> implements
      CGetNoticeOrBuilder {
    private CGetNotice() {
      roomNo_ = "";
      gameType_ = 0;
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
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    public static final int GAME_TYPE_FIELD_NUMBER = 2;
    private int gameType_;
    public boolean hasGameType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Defined.GameType getGameType() {
      Defined.GameType result = Defined.GameType.forNumber(gameType_);
      return result == null ? Defined.GameType.UNKNOWN_GAME_TYPE : result;
    }
    private void setGameType(Defined.GameType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      gameType_ = value.getNumber();
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, gameType_);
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
          .computeEnumSize(2, gameType_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.CGetNotice parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.CGetNotice parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.CGetNotice prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.CGetNotice}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.CGetNotice, Builder> implements
        Live.CGetNoticeOrBuilder {
      // Construct using Live.CGetNotice.newBuilder()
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

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Live.CGetNotice();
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
          Live.CGetNotice other = (Live.CGetNotice) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          gameType_ = visitor.visitInt(
              hasGameType(), gameType_,
              other.hasGameType(), other.gameType_);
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                case 16: {
                  int rawValue = input.readEnum();
                  Defined.GameType value = Defined.GameType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    gameType_ = rawValue;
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
          if (PARSER == null) {    synchronized (Live.CGetNotice.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CGetNotice>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.CGetNotice DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CGetNotice();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.CGetNotice getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CGetNotice> PARSER;

    public static com.google.protobuf.Parser<CGetNotice> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CGetNoticeOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasGameType();
    Defined.GameType getGameType();

  }
  public  static final class CGetSongList extends
      com.google.protobuf.GeneratedMessageLite<
          CGetSongList, CGetSongList.Builder> implements
      CGetSongListOrBuilder {
    private CGetSongList() {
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
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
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
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.CGetSongList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.CGetSongList parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.CGetSongList prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.CGetSongList}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.CGetSongList, Builder> implements
        Live.CGetSongListOrBuilder {
      // Construct using Live.CGetSongList.newBuilder()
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

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Live.CGetSongList();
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
          Live.CGetSongList other = (Live.CGetSongList) arg1;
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
          if (PARSER == null) {    synchronized (Live.CGetSongList.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CGetSongList>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.CGetSongList DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CGetSongList();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.CGetSongList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CGetSongList> PARSER;

    public static com.google.protobuf.Parser<CGetSongList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CGetSongListOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

  }
  public  static final class CJoinRoom extends
      com.google.protobuf.GeneratedMessageLite<
          CJoinRoom, CJoinRoom.Builder> implements
      CJoinRoomOrBuilder {
    private CJoinRoom() {
      gameType_ = 0;
      roomNo_ = "";
    }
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

    public static final int ROOM_NO_FIELD_NUMBER = 2;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      roomNo_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, gameType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getRoomNo());
      }
      unknownFields.writeTo(output);
    }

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
          .computeStringSize(2, getRoomNo());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.CJoinRoom parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.CJoinRoom parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.CJoinRoom prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.CJoinRoom}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.CJoinRoom, Builder> implements
        Live.CJoinRoomOrBuilder {
      // Construct using Live.CJoinRoom.newBuilder()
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
          return new Live.CJoinRoom();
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
          Live.CJoinRoom other = (Live.CJoinRoom) arg1;
          gameType_ = visitor.visitInt(
              hasGameType(), gameType_,
              other.hasGameType(), other.gameType_);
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
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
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
          if (PARSER == null) {    synchronized (Live.CJoinRoom.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CJoinRoom>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.CJoinRoom DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CJoinRoom();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.CJoinRoom getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CJoinRoom> PARSER;

    public static com.google.protobuf.Parser<CJoinRoom> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CJoinRoomOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameType();
    Defined.GameType getGameType();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

  }
  public  static final class CKtvState extends
      com.google.protobuf.GeneratedMessageLite<
          CKtvState, CKtvState.Builder> implements
      CKtvStateOrBuilder {
    private CKtvState() {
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
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    public static final int IS_OPEN_FIELD_NUMBER = 2;
    private boolean isOpen_;
    public boolean hasIsOpen() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public boolean getIsOpen() {
      return isOpen_;
    }
    private void setIsOpen(boolean value) {
      bitField0_ |= 0x00000002;
      isOpen_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(2, isOpen_);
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
          .computeBoolSize(2, isOpen_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.CKtvState parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.CKtvState parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.CKtvState prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.CKtvState}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.CKtvState, Builder> implements
        Live.CKtvStateOrBuilder {
      // Construct using Live.CKtvState.newBuilder()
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

      public boolean hasIsOpen() {
        return instance.hasIsOpen();
      }
      public boolean getIsOpen() {
        return instance.getIsOpen();
      }
      public Builder setIsOpen(boolean value) {
        copyOnWrite();
        instance.setIsOpen(value);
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
          return new Live.CKtvState();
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
          Live.CKtvState other = (Live.CKtvState) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          isOpen_ = visitor.visitBoolean(
              hasIsOpen(), isOpen_,
              other.hasIsOpen(), other.isOpen_);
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  isOpen_ = input.readBool();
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
          if (PARSER == null) {    synchronized (Live.CKtvState.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CKtvState>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.CKtvState DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CKtvState();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.CKtvState getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CKtvState> PARSER;

    public static com.google.protobuf.Parser<CKtvState> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CKtvStateOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasIsOpen();
    boolean getIsOpen();

  }
  public  static final class CLeaveRoom extends
      com.google.protobuf.GeneratedMessageLite<
          CLeaveRoom, CLeaveRoom.Builder> implements
      CLeaveRoomOrBuilder {
    private CLeaveRoom() {
      gameType_ = 0;
      roomNo_ = "";
    }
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

    public static final int ROOM_NO_FIELD_NUMBER = 2;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      roomNo_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, gameType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getRoomNo());
      }
      unknownFields.writeTo(output);
    }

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
          .computeStringSize(2, getRoomNo());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.CLeaveRoom parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.CLeaveRoom parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.CLeaveRoom prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.CLeaveRoom}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.CLeaveRoom, Builder> implements
        Live.CLeaveRoomOrBuilder {
      // Construct using Live.CLeaveRoom.newBuilder()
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
          return new Live.CLeaveRoom();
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
          Live.CLeaveRoom other = (Live.CLeaveRoom) arg1;
          gameType_ = visitor.visitInt(
              hasGameType(), gameType_,
              other.hasGameType(), other.gameType_);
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
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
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
          if (PARSER == null) {    synchronized (Live.CLeaveRoom.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CLeaveRoom>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.CLeaveRoom DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CLeaveRoom();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.CLeaveRoom getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CLeaveRoom> PARSER;

    public static com.google.protobuf.Parser<CLeaveRoom> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CLeaveRoomOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameType();
    Defined.GameType getGameType();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

  }
  public  static final class CMakefun extends
      com.google.protobuf.GeneratedMessageLite<
          CMakefun, CMakefun.Builder> implements
      CMakefunOrBuilder {
    private CMakefun() {
      roomNo_ = "";
      gameType_ = 0;
      toId_ = "";
      itemId_ = "";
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
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    public static final int GAME_TYPE_FIELD_NUMBER = 2;
    private int gameType_;
    public boolean hasGameType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Defined.GameType getGameType() {
      Defined.GameType result = Defined.GameType.forNumber(gameType_);
      return result == null ? Defined.GameType.UNKNOWN_GAME_TYPE : result;
    }
    private void setGameType(Defined.GameType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      gameType_ = value.getNumber();
    }

    public static final int TO_ID_FIELD_NUMBER = 3;
    private java.lang.String toId_;
    public boolean hasToId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getToId() {
      return toId_;
    }
    private void setToId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      toId_ = value;
    }

    public static final int ITEM_ID_FIELD_NUMBER = 4;
    private java.lang.String itemId_;
    public boolean hasItemId() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getItemId() {
      return itemId_;
    }
    private void setItemId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      itemId_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, gameType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getToId());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getItemId());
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
          .computeEnumSize(2, gameType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getToId());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getItemId());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.CMakefun parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.CMakefun parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.CMakefun prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.CMakefun}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.CMakefun, Builder> implements
        Live.CMakefunOrBuilder {
      // Construct using Live.CMakefun.newBuilder()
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

      public boolean hasToId() {
        return instance.hasToId();
      }
      public java.lang.String getToId() {
        return instance.getToId();
      }
      public Builder setToId(java.lang.String value) {
        copyOnWrite();
        instance.setToId(value);
        return this;
      }

      public boolean hasItemId() {
        return instance.hasItemId();
      }
      public java.lang.String getItemId() {
        return instance.getItemId();
      }
      public Builder setItemId(java.lang.String value) {
        copyOnWrite();
        instance.setItemId(value);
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
          return new Live.CMakefun();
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
          Live.CMakefun other = (Live.CMakefun) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          gameType_ = visitor.visitInt(
              hasGameType(), gameType_,
              other.hasGameType(), other.gameType_);
          toId_ = visitor.visitString(
              hasToId(), toId_,
              other.hasToId(), other.toId_);
          itemId_ = visitor.visitString(
              hasItemId(), itemId_,
              other.hasItemId(), other.itemId_);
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                case 16: {
                  int rawValue = input.readEnum();
                  Defined.GameType value = Defined.GameType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    gameType_ = rawValue;
                  }
                  break;
                }
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  toId_ = s;
                  break;
                }
                case 34: {
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  itemId_ = s;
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
          if (PARSER == null) {    synchronized (Live.CMakefun.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CMakefun>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.CMakefun DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CMakefun();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.CMakefun getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CMakefun> PARSER;

    public static com.google.protobuf.Parser<CMakefun> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CMakefunOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasGameType();
    Defined.GameType getGameType();

    boolean hasToId();
    java.lang.String getToId();

    boolean hasItemId();
    java.lang.String getItemId();

  }
  public  static final class CMediaPlayerManage extends
      com.google.protobuf.GeneratedMessageLite<
          CMediaPlayerManage, CMediaPlayerManage.Builder> implements
      CMediaPlayerManageOrBuilder {
    private CMediaPlayerManage() {
      op_ = 0;
      roomNo_ = "";
    }
    private int bitField0_;
    public static final int OP_FIELD_NUMBER = 1;
    private int op_;
    public boolean hasOp() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Live.MediaPlayerOp getOp() {
      Live.MediaPlayerOp result = Live.MediaPlayerOp.forNumber(op_);
      return result == null ? Live.MediaPlayerOp.MEDIA_READY : result;
    }
    private void setOp(Live.MediaPlayerOp value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      op_ = value.getNumber();
    }

    public static final int ID_FIELD_NUMBER = 2;
    private int id_;
    public boolean hasId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getId() {
      return id_;
    }
    private void setId(int value) {
      bitField0_ |= 0x00000002;
      id_ = value;
    }

    public static final int DURATION_FIELD_NUMBER = 3;
    private long duration_;
    public boolean hasDuration() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getDuration() {
      return duration_;
    }
    private void setDuration(long value) {
      bitField0_ |= 0x00000004;
      duration_ = value;
    }

    public static final int PROGRESS_FIELD_NUMBER = 4;
    private long progress_;
    public boolean hasProgress() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public long getProgress() {
      return progress_;
    }
    private void setProgress(long value) {
      bitField0_ |= 0x00000008;
      progress_ = value;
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

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, op_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, id_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(3, duration_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(4, progress_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeString(5, getRoomNo());
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, op_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, id_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, duration_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, progress_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getRoomNo());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.CMediaPlayerManage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.CMediaPlayerManage parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.CMediaPlayerManage prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.CMediaPlayerManage}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.CMediaPlayerManage, Builder> implements
        Live.CMediaPlayerManageOrBuilder {
      // Construct using Live.CMediaPlayerManage.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasOp() {
        return instance.hasOp();
      }
      public Live.MediaPlayerOp getOp() {
        return instance.getOp();
      }
      public Builder setOp(Live.MediaPlayerOp value) {
        copyOnWrite();
        instance.setOp(value);
        return this;
      }

      public boolean hasId() {
        return instance.hasId();
      }
      public int getId() {
        return instance.getId();
      }
      public Builder setId(int value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }

      public boolean hasDuration() {
        return instance.hasDuration();
      }
      public long getDuration() {
        return instance.getDuration();
      }
      public Builder setDuration(long value) {
        copyOnWrite();
        instance.setDuration(value);
        return this;
      }

      public boolean hasProgress() {
        return instance.hasProgress();
      }
      public long getProgress() {
        return instance.getProgress();
      }
      public Builder setProgress(long value) {
        copyOnWrite();
        instance.setProgress(value);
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
          return new Live.CMediaPlayerManage();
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
          Live.CMediaPlayerManage other = (Live.CMediaPlayerManage) arg1;
          op_ = visitor.visitInt(
              hasOp(), op_,
              other.hasOp(), other.op_);
          id_ = visitor.visitInt(
              hasId(), id_,
              other.hasId(), other.id_);
          duration_ = visitor.visitLong(
              hasDuration(), duration_,
              other.hasDuration(), other.duration_);
          progress_ = visitor.visitLong(
              hasProgress(), progress_,
              other.hasProgress(), other.progress_);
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
                case 8: {
                  int rawValue = input.readEnum();
                  Live.MediaPlayerOp value = Live.MediaPlayerOp.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(1, rawValue);
                  } else {
                    bitField0_ |= 0x00000001;
                    op_ = rawValue;
                  }
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  id_ = input.readInt32();
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  duration_ = input.readInt64();
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  progress_ = input.readInt64();
                  break;
                }
                case 42: {
                  String s = input.readString();
                  bitField0_ |= 0x00000010;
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
          if (PARSER == null) {    synchronized (Live.CMediaPlayerManage.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CMediaPlayerManage>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.CMediaPlayerManage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CMediaPlayerManage();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.CMediaPlayerManage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CMediaPlayerManage> PARSER;

    public static com.google.protobuf.Parser<CMediaPlayerManage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CMediaPlayerManageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasOp();
    Live.MediaPlayerOp getOp();

    boolean hasId();
    int getId();

    boolean hasDuration();
    long getDuration();

    boolean hasProgress();
    long getProgress();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

  }
  public  static final class CMicrophoneManage extends
      com.google.protobuf.GeneratedMessageLite<
          CMicrophoneManage, CMicrophoneManage.Builder> implements
      CMicrophoneManageOrBuilder {
    private CMicrophoneManage() {
      roomNo_ = "";
      gameType_ = 0;
      op_ = 0;
      targetUserId_ = "";
      positionType_ = 0;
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
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    public static final int GAME_TYPE_FIELD_NUMBER = 2;
    private int gameType_;
    public boolean hasGameType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Defined.GameType getGameType() {
      Defined.GameType result = Defined.GameType.forNumber(gameType_);
      return result == null ? Defined.GameType.UNKNOWN_GAME_TYPE : result;
    }
    private void setGameType(Defined.GameType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      gameType_ = value.getNumber();
    }

    public static final int OP_FIELD_NUMBER = 3;
    private int op_;
    public boolean hasOp() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public Live.MicrophoneOp getOp() {
      Live.MicrophoneOp result = Live.MicrophoneOp.forNumber(op_);
      return result == null ? Live.MicrophoneOp.REQUEST_FOR_MICROPHONE : result;
    }
    private void setOp(Live.MicrophoneOp value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      op_ = value.getNumber();
    }

    public static final int TARGET_USER_ID_FIELD_NUMBER = 4;
    private java.lang.String targetUserId_;
    public boolean hasTargetUserId() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getTargetUserId() {
      return targetUserId_;
    }
    private void setTargetUserId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      targetUserId_ = value;
    }

    public static final int POSITION_TYPE_FIELD_NUMBER = 5;
    private int positionType_;
    public boolean hasPositionType() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public Live.PositionType getPositionType() {
      Live.PositionType result = Live.PositionType.forNumber(positionType_);
      return result == null ? Live.PositionType.POSITION_AUDIENCE : result;
    }
    private void setPositionType(Live.PositionType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      positionType_ = value.getNumber();
    }

    public static final int POSITION_NUM_FIELD_NUMBER = 6;
    private int positionNum_;
    public boolean hasPositionNum() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getPositionNum() {
      return positionNum_;
    }
    private void setPositionNum(int value) {
      bitField0_ |= 0x00000020;
      positionNum_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, gameType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeEnum(3, op_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getTargetUserId());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeEnum(5, positionType_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, positionNum_);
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
          .computeEnumSize(2, gameType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, op_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getTargetUserId());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(5, positionType_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, positionNum_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.CMicrophoneManage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.CMicrophoneManage parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.CMicrophoneManage prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.CMicrophoneManage}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.CMicrophoneManage, Builder> implements
        Live.CMicrophoneManageOrBuilder {
      // Construct using Live.CMicrophoneManage.newBuilder()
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

      public boolean hasOp() {
        return instance.hasOp();
      }
      public Live.MicrophoneOp getOp() {
        return instance.getOp();
      }
      public Builder setOp(Live.MicrophoneOp value) {
        copyOnWrite();
        instance.setOp(value);
        return this;
      }

      public boolean hasTargetUserId() {
        return instance.hasTargetUserId();
      }
      public java.lang.String getTargetUserId() {
        return instance.getTargetUserId();
      }
      public Builder setTargetUserId(java.lang.String value) {
        copyOnWrite();
        instance.setTargetUserId(value);
        return this;
      }

      public boolean hasPositionType() {
        return instance.hasPositionType();
      }
      public Live.PositionType getPositionType() {
        return instance.getPositionType();
      }
      public Builder setPositionType(Live.PositionType value) {
        copyOnWrite();
        instance.setPositionType(value);
        return this;
      }

      public boolean hasPositionNum() {
        return instance.hasPositionNum();
      }
      public int getPositionNum() {
        return instance.getPositionNum();
      }
      public Builder setPositionNum(int value) {
        copyOnWrite();
        instance.setPositionNum(value);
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
          return new Live.CMicrophoneManage();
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
          Live.CMicrophoneManage other = (Live.CMicrophoneManage) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          gameType_ = visitor.visitInt(
              hasGameType(), gameType_,
              other.hasGameType(), other.gameType_);
          op_ = visitor.visitInt(
              hasOp(), op_,
              other.hasOp(), other.op_);
          targetUserId_ = visitor.visitString(
              hasTargetUserId(), targetUserId_,
              other.hasTargetUserId(), other.targetUserId_);
          positionType_ = visitor.visitInt(
              hasPositionType(), positionType_,
              other.hasPositionType(), other.positionType_);
          positionNum_ = visitor.visitInt(
              hasPositionNum(), positionNum_,
              other.hasPositionNum(), other.positionNum_);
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                case 16: {
                  int rawValue = input.readEnum();
                  Defined.GameType value = Defined.GameType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    gameType_ = rawValue;
                  }
                  break;
                }
                case 24: {
                  int rawValue = input.readEnum();
                  Live.MicrophoneOp value = Live.MicrophoneOp.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(3, rawValue);
                  } else {
                    bitField0_ |= 0x00000004;
                    op_ = rawValue;
                  }
                  break;
                }
                case 34: {
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  targetUserId_ = s;
                  break;
                }
                case 40: {
                  int rawValue = input.readEnum();
                  Live.PositionType value = Live.PositionType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(5, rawValue);
                  } else {
                    bitField0_ |= 0x00000010;
                    positionType_ = rawValue;
                  }
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000020;
                  positionNum_ = input.readInt32();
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
          if (PARSER == null) {    synchronized (Live.CMicrophoneManage.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CMicrophoneManage>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.CMicrophoneManage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CMicrophoneManage();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.CMicrophoneManage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CMicrophoneManage> PARSER;

    public static com.google.protobuf.Parser<CMicrophoneManage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CMicrophoneManageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasGameType();
    Defined.GameType getGameType();

    boolean hasOp();
    Live.MicrophoneOp getOp();

    boolean hasTargetUserId();
    java.lang.String getTargetUserId();

    boolean hasPositionType();
    Live.PositionType getPositionType();

    boolean hasPositionNum();
    int getPositionNum();

  }
  public  static final class CPResult extends
      com.google.protobuf.GeneratedMessageLite<
          CPResult, CPResult.Builder> implements
      CPResultOrBuilder {
    private CPResult() {
      spEffectUrl_ = "";
      uid1_ = "";
      uid2_ = "";
    }
    private int bitField0_;
    public static final int SP_EFFECT_URL_FIELD_NUMBER = 1;
    private java.lang.String spEffectUrl_;
    public boolean hasSpEffectUrl() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getSpEffectUrl() {
      return spEffectUrl_;
    }
    private void setSpEffectUrl(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      spEffectUrl_ = value;
    }

    public static final int LEVEL_FIELD_NUMBER = 2;
    private int level_;
    public boolean hasLevel() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getLevel() {
      return level_;
    }
    private void setLevel(int value) {
      bitField0_ |= 0x00000002;
      level_ = value;
    }

    public static final int UID1_FIELD_NUMBER = 3;
    private java.lang.String uid1_;
    public boolean hasUid1() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getUid1() {
      return uid1_;
    }
    private void setUid1(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      uid1_ = value;
    }

    public static final int UID2_FIELD_NUMBER = 4;
    private java.lang.String uid2_;
    public boolean hasUid2() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getUid2() {
      return uid2_;
    }
    private void setUid2(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      uid2_ = value;
    }

    public static final int P1_FIELD_NUMBER = 5;
    private Live.Position p1_;
    public boolean hasP1() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public Live.Position getP1() {
      return p1_ == null ? Live.Position.getDefaultInstance() : p1_;
    }
    private void setP1(Live.Position value) {
      if (value == null) {
        throw new NullPointerException();
      }
      p1_ = value;
      bitField0_ |= 0x00000010;
      }
    private void setP1(
        Live.Position.Builder builderForValue) {
      p1_ = builderForValue.build();
      bitField0_ |= 0x00000010;
    }

    public static final int P2_FIELD_NUMBER = 6;
    private Live.Position p2_;
    public boolean hasP2() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public Live.Position getP2() {
      return p2_ == null ? Live.Position.getDefaultInstance() : p2_;
    }
    private void setP2(Live.Position value) {
      if (value == null) {
        throw new NullPointerException();
      }
      p2_ = value;
      bitField0_ |= 0x00000020;
      }
    private void setP2(
        Live.Position.Builder builderForValue) {
      p2_ = builderForValue.build();
      bitField0_ |= 0x00000020;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getSpEffectUrl());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, level_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getUid1());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getUid2());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeMessage(5, getP1());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeMessage(6, getP2());
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getSpEffectUrl());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, level_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getUid1());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getUid2());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, getP1());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, getP2());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.CPResult parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.CPResult parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.CPResult prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.CPResult}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.CPResult, Builder> implements
        Live.CPResultOrBuilder {
      // Construct using Live.CPResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasSpEffectUrl() {
        return instance.hasSpEffectUrl();
      }
      public java.lang.String getSpEffectUrl() {
        return instance.getSpEffectUrl();
      }
      public Builder setSpEffectUrl(java.lang.String value) {
        copyOnWrite();
        instance.setSpEffectUrl(value);
        return this;
      }

      public boolean hasLevel() {
        return instance.hasLevel();
      }
      public int getLevel() {
        return instance.getLevel();
      }
      public Builder setLevel(int value) {
        copyOnWrite();
        instance.setLevel(value);
        return this;
      }

      public boolean hasUid1() {
        return instance.hasUid1();
      }
      public java.lang.String getUid1() {
        return instance.getUid1();
      }
      public Builder setUid1(java.lang.String value) {
        copyOnWrite();
        instance.setUid1(value);
        return this;
      }

      public boolean hasUid2() {
        return instance.hasUid2();
      }
      public java.lang.String getUid2() {
        return instance.getUid2();
      }
      public Builder setUid2(java.lang.String value) {
        copyOnWrite();
        instance.setUid2(value);
        return this;
      }

      public boolean hasP1() {
        return instance.hasP1();
      }
      public Live.Position getP1() {
        return instance.getP1();
      }
      public Builder setP1(Live.Position value) {
        copyOnWrite();
        instance.setP1(value);
        return this;
      }
      public Builder setP1(
          Live.Position.Builder builderForValue) {
        copyOnWrite();
        instance.setP1(builderForValue);
        return this;
      }

      public boolean hasP2() {
        return instance.hasP2();
      }
      public Live.Position getP2() {
        return instance.getP2();
      }
      public Builder setP2(Live.Position value) {
        copyOnWrite();
        instance.setP2(value);
        return this;
      }
      public Builder setP2(
          Live.Position.Builder builderForValue) {
        copyOnWrite();
        instance.setP2(builderForValue);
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
          return new Live.CPResult();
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
          Live.CPResult other = (Live.CPResult) arg1;
          spEffectUrl_ = visitor.visitString(
              hasSpEffectUrl(), spEffectUrl_,
              other.hasSpEffectUrl(), other.spEffectUrl_);
          level_ = visitor.visitInt(
              hasLevel(), level_,
              other.hasLevel(), other.level_);
          uid1_ = visitor.visitString(
              hasUid1(), uid1_,
              other.hasUid1(), other.uid1_);
          uid2_ = visitor.visitString(
              hasUid2(), uid2_,
              other.hasUid2(), other.uid2_);
          p1_ = visitor.visitMessage(p1_, other.p1_);
          p2_ = visitor.visitMessage(p2_, other.p2_);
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  spEffectUrl_ = s;
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  level_ = input.readInt32();
                  break;
                }
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  uid1_ = s;
                  break;
                }
                case 34: {
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  uid2_ = s;
                  break;
                }
                case 42: {
                  Live.Position.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    subBuilder = p1_.toBuilder();
                  }
                  p1_ = input.readMessage(Live.Position.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(p1_);
                    p1_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000010;
                  break;
                }
                case 50: {
                  Live.Position.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000020) == 0x00000020)) {
                    subBuilder = p2_.toBuilder();
                  }
                  p2_ = input.readMessage(Live.Position.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(p2_);
                    p2_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000020;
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
          if (PARSER == null) {    synchronized (Live.CPResult.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CPResult>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.CPResult DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CPResult();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.CPResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CPResult> PARSER;

    public static com.google.protobuf.Parser<CPResult> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CPResultOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasSpEffectUrl();
    java.lang.String getSpEffectUrl();

    boolean hasLevel();
    int getLevel();

    boolean hasUid1();
    java.lang.String getUid1();

    boolean hasUid2();
    java.lang.String getUid2();

    boolean hasP1();
    Live.Position getP1();

    boolean hasP2();
    Live.Position getP2();

  }
  public  static final class CPlayProgress extends
      com.google.protobuf.GeneratedMessageLite<
          CPlayProgress, CPlayProgress.Builder> implements
      CPlayProgressOrBuilder {
    private CPlayProgress() {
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
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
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
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.CPlayProgress parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.CPlayProgress parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.CPlayProgress prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.CPlayProgress}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.CPlayProgress, Builder> implements
        Live.CPlayProgressOrBuilder {
      // Construct using Live.CPlayProgress.newBuilder()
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

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Live.CPlayProgress();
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
          Live.CPlayProgress other = (Live.CPlayProgress) arg1;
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
          if (PARSER == null) {    synchronized (Live.CPlayProgress.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CPlayProgress>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.CPlayProgress DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CPlayProgress();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.CPlayProgress getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CPlayProgress> PARSER;

    public static com.google.protobuf.Parser<CPlayProgress> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CPlayProgressOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

  }
  public  static final class CSeatSetting extends
      com.google.protobuf.GeneratedMessageLite<
          CSeatSetting, CSeatSetting.Builder> implements
      CSeatSettingOrBuilder {
    private CSeatSetting() {
      roomNo_ = "";
      type_ = 0;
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
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    public static final int NUM_FIELD_NUMBER = 2;
    private int num_;
    public boolean hasNum() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getNum() {
      return num_;
    }
    private void setNum(int value) {
      bitField0_ |= 0x00000002;
      num_ = value;
    }

    public static final int TYPE_FIELD_NUMBER = 3;
    private int type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public Live.PositionType getType() {
      Live.PositionType result = Live.PositionType.forNumber(type_);
      return result == null ? Live.PositionType.POSITION_AUDIENCE : result;
    }
    private void setType(Live.PositionType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      type_ = value.getNumber();
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, num_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeEnum(3, type_);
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
          .computeInt32Size(2, num_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, type_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.CSeatSetting parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.CSeatSetting parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.CSeatSetting prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.CSeatSetting}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.CSeatSetting, Builder> implements
        Live.CSeatSettingOrBuilder {
      // Construct using Live.CSeatSetting.newBuilder()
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

      public boolean hasNum() {
        return instance.hasNum();
      }
      public int getNum() {
        return instance.getNum();
      }
      public Builder setNum(int value) {
        copyOnWrite();
        instance.setNum(value);
        return this;
      }

      public boolean hasType() {
        return instance.hasType();
      }
      public Live.PositionType getType() {
        return instance.getType();
      }
      public Builder setType(Live.PositionType value) {
        copyOnWrite();
        instance.setType(value);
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
          return new Live.CSeatSetting();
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
          Live.CSeatSetting other = (Live.CSeatSetting) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          num_ = visitor.visitInt(
              hasNum(), num_,
              other.hasNum(), other.num_);
          type_ = visitor.visitInt(
              hasType(), type_,
              other.hasType(), other.type_);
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  num_ = input.readInt32();
                  break;
                }
                case 24: {
                  int rawValue = input.readEnum();
                  Live.PositionType value = Live.PositionType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(3, rawValue);
                  } else {
                    bitField0_ |= 0x00000004;
                    type_ = rawValue;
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
          if (PARSER == null) {    synchronized (Live.CSeatSetting.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CSeatSetting>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.CSeatSetting DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CSeatSetting();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.CSeatSetting getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CSeatSetting> PARSER;

    public static com.google.protobuf.Parser<CSeatSetting> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CSeatSettingOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasNum();
    int getNum();

    boolean hasType();
    Live.PositionType getType();

  }
  public  static final class CSongListManage extends
      com.google.protobuf.GeneratedMessageLite<
          CSongListManage, CSongListManage.Builder> implements
      CSongListManageOrBuilder {
    private CSongListManage() {
      roomNo_ = "";
      op_ = 0;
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
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    public static final int OP_FIELD_NUMBER = 2;
    private int op_;
    public boolean hasOp() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Live.SongListOp getOp() {
      Live.SongListOp result = Live.SongListOp.forNumber(op_);
      return result == null ? Live.SongListOp.SONG_ADD : result;
    }
    private void setOp(Live.SongListOp value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      op_ = value.getNumber();
    }

    public static final int SONG_FIELD_NUMBER = 3;
    private Live.SongItem song_;
    public boolean hasSong() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public Live.SongItem getSong() {
      return song_ == null ? Live.SongItem.getDefaultInstance() : song_;
    }
    private void setSong(Live.SongItem value) {
      if (value == null) {
        throw new NullPointerException();
      }
      song_ = value;
      bitField0_ |= 0x00000004;
      }
    private void setSong(
        Live.SongItem.Builder builderForValue) {
      song_ = builderForValue.build();
      bitField0_ |= 0x00000004;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, op_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, getSong());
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
          .computeEnumSize(2, op_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getSong());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.CSongListManage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.CSongListManage parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.CSongListManage prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.CSongListManage}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.CSongListManage, Builder> implements
        Live.CSongListManageOrBuilder {
      // Construct using Live.CSongListManage.newBuilder()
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

      public boolean hasOp() {
        return instance.hasOp();
      }
      public Live.SongListOp getOp() {
        return instance.getOp();
      }
      public Builder setOp(Live.SongListOp value) {
        copyOnWrite();
        instance.setOp(value);
        return this;
      }

      public boolean hasSong() {
        return instance.hasSong();
      }
      public Live.SongItem getSong() {
        return instance.getSong();
      }
      public Builder setSong(Live.SongItem value) {
        copyOnWrite();
        instance.setSong(value);
        return this;
      }
      public Builder setSong(
          Live.SongItem.Builder builderForValue) {
        copyOnWrite();
        instance.setSong(builderForValue);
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
          return new Live.CSongListManage();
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
          Live.CSongListManage other = (Live.CSongListManage) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          op_ = visitor.visitInt(
              hasOp(), op_,
              other.hasOp(), other.op_);
          song_ = visitor.visitMessage(song_, other.song_);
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                case 16: {
                  int rawValue = input.readEnum();
                  Live.SongListOp value = Live.SongListOp.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    op_ = rawValue;
                  }
                  break;
                }
                case 26: {
                  Live.SongItem.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    subBuilder = song_.toBuilder();
                  }
                  song_ = input.readMessage(Live.SongItem.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(song_);
                    song_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000004;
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
          if (PARSER == null) {    synchronized (Live.CSongListManage.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CSongListManage>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.CSongListManage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CSongListManage();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.CSongListManage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CSongListManage> PARSER;

    public static com.google.protobuf.Parser<CSongListManage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CSongListManageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasOp();
    Live.SongListOp getOp();

    boolean hasSong();
    Live.SongItem getSong();

  }
  public  static final class CUpdateNotice extends
      com.google.protobuf.GeneratedMessageLite<
          CUpdateNotice, CUpdateNotice.Builder> implements
      CUpdateNoticeOrBuilder {
    private CUpdateNotice() {
      roomNo_ = "";
      notice_ = "";
      gameType_ = 0;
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
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    public static final int NOTICE_FIELD_NUMBER = 2;
    private java.lang.String notice_;
    public boolean hasNotice() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getNotice() {
      return notice_;
    }
    private void setNotice(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      notice_ = value;
    }

    public static final int GAME_TYPE_FIELD_NUMBER = 3;
    private int gameType_;
    public boolean hasGameType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public Defined.GameType getGameType() {
      Defined.GameType result = Defined.GameType.forNumber(gameType_);
      return result == null ? Defined.GameType.UNKNOWN_GAME_TYPE : result;
    }
    private void setGameType(Defined.GameType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      gameType_ = value.getNumber();
    }

    public static final int VISIBLE_FIELD_NUMBER = 4;
    private boolean visible_;
    public boolean hasVisible() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public boolean getVisible() {
      return visible_;
    }
    private void setVisible(boolean value) {
      bitField0_ |= 0x00000008;
      visible_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getNotice());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeEnum(3, gameType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBool(4, visible_);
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
          .computeStringSize(2, getNotice());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, gameType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(4, visible_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.CUpdateNotice parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.CUpdateNotice parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.CUpdateNotice prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.CUpdateNotice}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.CUpdateNotice, Builder> implements
        Live.CUpdateNoticeOrBuilder {
      // Construct using Live.CUpdateNotice.newBuilder()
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

      public boolean hasNotice() {
        return instance.hasNotice();
      }
      public java.lang.String getNotice() {
        return instance.getNotice();
      }
      public Builder setNotice(java.lang.String value) {
        copyOnWrite();
        instance.setNotice(value);
        return this;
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

      public boolean hasVisible() {
        return instance.hasVisible();
      }
      public boolean getVisible() {
        return instance.getVisible();
      }
      public Builder setVisible(boolean value) {
        copyOnWrite();
        instance.setVisible(value);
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
          return new Live.CUpdateNotice();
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
          Live.CUpdateNotice other = (Live.CUpdateNotice) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          notice_ = visitor.visitString(
              hasNotice(), notice_,
              other.hasNotice(), other.notice_);
          gameType_ = visitor.visitInt(
              hasGameType(), gameType_,
              other.hasGameType(), other.gameType_);
          visible_ = visitor.visitBoolean(
              hasVisible(), visible_,
              other.hasVisible(), other.visible_);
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  notice_ = s;
                  break;
                }
                case 24: {
                  int rawValue = input.readEnum();
                  Defined.GameType value = Defined.GameType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(3, rawValue);
                  } else {
                    bitField0_ |= 0x00000004;
                    gameType_ = rawValue;
                  }
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  visible_ = input.readBool();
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
          if (PARSER == null) {    synchronized (Live.CUpdateNotice.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CUpdateNotice>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.CUpdateNotice DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CUpdateNotice();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.CUpdateNotice getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CUpdateNotice> PARSER;

    public static com.google.protobuf.Parser<CUpdateNotice> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CUpdateNoticeOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasNotice();
    java.lang.String getNotice();

    boolean hasGameType();
    Defined.GameType getGameType();

    boolean hasVisible();
    boolean getVisible();

  }
  public  static final class CUserList extends
      com.google.protobuf.GeneratedMessageLite<
          CUserList, CUserList.Builder> implements
      CUserListOrBuilder {
    private CUserList() {
      roomNo_ = "";
      type_ = 0;
      gameType_ = 0;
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
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    public static final int PAGE_FIELD_NUMBER = 2;
    private int page_;
    public boolean hasPage() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getPage() {
      return page_;
    }
    private void setPage(int value) {
      bitField0_ |= 0x00000002;
      page_ = value;
    }

    public static final int PAGE_SIZE_FIELD_NUMBER = 3;
    private int pageSize_;
    public boolean hasPageSize() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getPageSize() {
      return pageSize_;
    }
    private void setPageSize(int value) {
      bitField0_ |= 0x00000004;
      pageSize_ = value;
    }

    public static final int TYPE_FIELD_NUMBER = 4;
    private int type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public Live.ListType getType() {
      Live.ListType result = Live.ListType.forNumber(type_);
      return result == null ? Live.ListType.TYPE_ARRANGE : result;
    }
    private void setType(Live.ListType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      type_ = value.getNumber();
    }

    public static final int GAME_TYPE_FIELD_NUMBER = 5;
    private int gameType_;
    public boolean hasGameType() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public Defined.GameType getGameType() {
      Defined.GameType result = Defined.GameType.forNumber(gameType_);
      return result == null ? Defined.GameType.UNKNOWN_GAME_TYPE : result;
    }
    private void setGameType(Defined.GameType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      gameType_ = value.getNumber();
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, page_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, pageSize_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeEnum(4, type_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeEnum(5, gameType_);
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
          .computeInt32Size(2, page_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, pageSize_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(4, type_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(5, gameType_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.CUserList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.CUserList parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.CUserList prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.CUserList}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.CUserList, Builder> implements
        Live.CUserListOrBuilder {
      // Construct using Live.CUserList.newBuilder()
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

      public boolean hasPage() {
        return instance.hasPage();
      }
      public int getPage() {
        return instance.getPage();
      }
      public Builder setPage(int value) {
        copyOnWrite();
        instance.setPage(value);
        return this;
      }

      public boolean hasPageSize() {
        return instance.hasPageSize();
      }
      public int getPageSize() {
        return instance.getPageSize();
      }
      public Builder setPageSize(int value) {
        copyOnWrite();
        instance.setPageSize(value);
        return this;
      }

      public boolean hasType() {
        return instance.hasType();
      }
      public Live.ListType getType() {
        return instance.getType();
      }
      public Builder setType(Live.ListType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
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

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Live.CUserList();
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
          Live.CUserList other = (Live.CUserList) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          page_ = visitor.visitInt(
              hasPage(), page_,
              other.hasPage(), other.page_);
          pageSize_ = visitor.visitInt(
              hasPageSize(), pageSize_,
              other.hasPageSize(), other.pageSize_);
          type_ = visitor.visitInt(
              hasType(), type_,
              other.hasType(), other.type_);
          gameType_ = visitor.visitInt(
              hasGameType(), gameType_,
              other.hasGameType(), other.gameType_);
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  page_ = input.readInt32();
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  pageSize_ = input.readInt32();
                  break;
                }
                case 32: {
                  int rawValue = input.readEnum();
                  Live.ListType value = Live.ListType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(4, rawValue);
                  } else {
                    bitField0_ |= 0x00000008;
                    type_ = rawValue;
                  }
                  break;
                }
                case 40: {
                  int rawValue = input.readEnum();
                  Defined.GameType value = Defined.GameType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(5, rawValue);
                  } else {
                    bitField0_ |= 0x00000010;
                    gameType_ = rawValue;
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
          if (PARSER == null) {    synchronized (Live.CUserList.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CUserList>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.CUserList DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CUserList();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.CUserList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CUserList> PARSER;

    public static com.google.protobuf.Parser<CUserList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CUserListOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasPage();
    int getPage();

    boolean hasPageSize();
    int getPageSize();

    boolean hasType();
    Live.ListType getType();

    boolean hasGameType();
    Defined.GameType getGameType();

  }
  public  static final class CUserManage extends
      com.google.protobuf.GeneratedMessageLite<
          CUserManage, CUserManage.Builder> implements
      CUserManageOrBuilder {
    private CUserManage() {
      gameType_ = 0;
      roomNo_ = "";
      op_ = 0;
      userType_ = 0;
      targetUserIds_ = emptyProtobufList();
      targetUserId_ = "";
    }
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

    public static final int ROOM_NO_FIELD_NUMBER = 2;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      roomNo_ = value;
    }

    public static final int OP_FIELD_NUMBER = 3;
    private int op_;
    public boolean hasOp() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public Live.UserManageOp getOp() {
      Live.UserManageOp result = Live.UserManageOp.forNumber(op_);
      return result == null ? Live.UserManageOp.ADD : result;
    }
    private void setOp(Live.UserManageOp value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      op_ = value.getNumber();
    }

    public static final int USER_TYPE_FIELD_NUMBER = 4;
    private int userType_;
    public boolean hasUserType() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public Live.UserType getUserType() {
      Live.UserType result = Live.UserType.forNumber(userType_);
      return result == null ? Live.UserType.ADMIN : result;
    }
    private void setUserType(Live.UserType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      userType_ = value.getNumber();
    }

    public static final int TARGET_USER_IDS_FIELD_NUMBER = 5;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> targetUserIds_;
    public java.util.List<java.lang.String> getTargetUserIdsList() {
      return targetUserIds_;
    }
    public int getTargetUserIdsCount() {
      return targetUserIds_.size();
    }
    public java.lang.String getTargetUserIds(int index) {
      return targetUserIds_.get(index);
    }
    private void ensureTargetUserIdsIsMutable() {
      if (!targetUserIds_.isModifiable()) {
        targetUserIds_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(targetUserIds_);
       }
    }

    private void setTargetUserIds(
        int index, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureTargetUserIdsIsMutable();
      targetUserIds_.set(index, value);
    }
    private void addTargetUserIds(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureTargetUserIdsIsMutable();
      targetUserIds_.add(value);
    }
    private void addAllTargetUserIds(
        java.lang.Iterable<? extends java.lang.String> values) {
      ensureTargetUserIdsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, targetUserIds_);
    }

    public static final int TARGET_USER_ID_FIELD_NUMBER = 6;
    private java.lang.String targetUserId_;
    public boolean hasTargetUserId() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getTargetUserId() {
      return targetUserId_;
    }
    private void setTargetUserId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      targetUserId_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, gameType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getRoomNo());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeEnum(3, op_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeEnum(4, userType_);
      }
      for (int i = 0; i < targetUserIds_.size(); i++) {
        output.writeString(5, targetUserIds_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeString(6, getTargetUserId());
      }
      unknownFields.writeTo(output);
    }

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
          .computeStringSize(2, getRoomNo());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, op_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(4, userType_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < targetUserIds_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(targetUserIds_.get(i));
        }
        size += dataSize;
        size += 1 * targetUserIds_.size();
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getTargetUserId());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.CUserManage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.CUserManage parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.CUserManage prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.CUserManage}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.CUserManage, Builder> implements
        Live.CUserManageOrBuilder {
      // Construct using Live.CUserManage.newBuilder()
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

      public boolean hasOp() {
        return instance.hasOp();
      }
      public Live.UserManageOp getOp() {
        return instance.getOp();
      }
      public Builder setOp(Live.UserManageOp value) {
        copyOnWrite();
        instance.setOp(value);
        return this;
      }

      public boolean hasUserType() {
        return instance.hasUserType();
      }
      public Live.UserType getUserType() {
        return instance.getUserType();
      }
      public Builder setUserType(Live.UserType value) {
        copyOnWrite();
        instance.setUserType(value);
        return this;
      }

      public java.util.List<java.lang.String> getTargetUserIdsList() {
        return java.util.Collections.unmodifiableList(
            instance.getTargetUserIdsList());
      }
      public int getTargetUserIdsCount() {
        return instance.getTargetUserIdsCount();
      }
      public java.lang.String getTargetUserIds(int index) {
        return instance.getTargetUserIds(index);
      }
      public Builder setTargetUserIds(
          int index, java.lang.String value) {
        copyOnWrite();
        instance.setTargetUserIds(index, value);
        return this;
      }
      public Builder addTargetUserIds(java.lang.String value) {
        copyOnWrite();
        instance.addTargetUserIds(value);
        return this;
      }
      public Builder addAllTargetUserIds(
          java.lang.Iterable<? extends java.lang.String> values) {
        copyOnWrite();
        instance.addAllTargetUserIds(values);
        return this;
      }

      public boolean hasTargetUserId() {
        return instance.hasTargetUserId();
      }
      public java.lang.String getTargetUserId() {
        return instance.getTargetUserId();
      }
      public Builder setTargetUserId(java.lang.String value) {
        copyOnWrite();
        instance.setTargetUserId(value);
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
          return new Live.CUserManage();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          targetUserIds_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Live.CUserManage other = (Live.CUserManage) arg1;
          gameType_ = visitor.visitInt(
              hasGameType(), gameType_,
              other.hasGameType(), other.gameType_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          op_ = visitor.visitInt(
              hasOp(), op_,
              other.hasOp(), other.op_);
          userType_ = visitor.visitInt(
              hasUserType(), userType_,
              other.hasUserType(), other.userType_);
          targetUserIds_= visitor.visitList(targetUserIds_, other.targetUserIds_);
          targetUserId_ = visitor.visitString(
              hasTargetUserId(), targetUserId_,
              other.hasTargetUserId(), other.targetUserId_);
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
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  roomNo_ = s;
                  break;
                }
                case 24: {
                  int rawValue = input.readEnum();
                  Live.UserManageOp value = Live.UserManageOp.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(3, rawValue);
                  } else {
                    bitField0_ |= 0x00000004;
                    op_ = rawValue;
                  }
                  break;
                }
                case 32: {
                  int rawValue = input.readEnum();
                  Live.UserType value = Live.UserType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(4, rawValue);
                  } else {
                    bitField0_ |= 0x00000008;
                    userType_ = rawValue;
                  }
                  break;
                }
                case 42: {
                  String s = input.readString();
                  if (!targetUserIds_.isModifiable()) {
                    targetUserIds_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(targetUserIds_);
                  }
                  targetUserIds_.add(s);
                  break;
                }
                case 50: {
                  String s = input.readString();
                  bitField0_ |= 0x00000010;
                  targetUserId_ = s;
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
          if (PARSER == null) {    synchronized (Live.CUserManage.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CUserManage>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.CUserManage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CUserManage();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.CUserManage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CUserManage> PARSER;

    public static com.google.protobuf.Parser<CUserManage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CUserManageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameType();
    Defined.GameType getGameType();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasOp();
    Live.UserManageOp getOp();

    boolean hasUserType();
    Live.UserType getUserType();

    java.util.List<java.lang.String>
        getTargetUserIdsList();
    int getTargetUserIdsCount();
    java.lang.String getTargetUserIds(int index);

    boolean hasTargetUserId();
    java.lang.String getTargetUserId();

  }
  public enum ListType
      implements com.google.protobuf.Internal.EnumLite {
    TYPE_ARRANGE(0),
    TYPE_BLACK(1),
    TYPE_ADMIN(2),
    TYPE_CONTRIBUTE(3),
    TYPE_HOST_CANDIDATE(4),
    TYPE_FRIENDS_EXCLUDE_CP(5),
    TYPE_ONLINE(6),
    TYPE_COMPERE(7),
    TYPE_GROOMSMAN(8),
    TYPE_BRIDESMAID(9),
    ;

    public static final int TYPE_ARRANGE_VALUE = 0;
    public static final int TYPE_BLACK_VALUE = 1;
    public static final int TYPE_ADMIN_VALUE = 2;
    public static final int TYPE_CONTRIBUTE_VALUE = 3;
    public static final int TYPE_HOST_CANDIDATE_VALUE = 4;
    public static final int TYPE_FRIENDS_EXCLUDE_CP_VALUE = 5;
    public static final int TYPE_ONLINE_VALUE = 6;
    public static final int TYPE_COMPERE_VALUE = 7;
    public static final int TYPE_GROOMSMAN_VALUE = 8;
    public static final int TYPE_BRIDESMAID_VALUE = 9;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ListType valueOf(int value) {
      return forNumber(value);
    }

    public static ListType forNumber(int value) {
      switch (value) {
        case 0: return TYPE_ARRANGE;
        case 1: return TYPE_BLACK;
        case 2: return TYPE_ADMIN;
        case 3: return TYPE_CONTRIBUTE;
        case 4: return TYPE_HOST_CANDIDATE;
        case 5: return TYPE_FRIENDS_EXCLUDE_CP;
        case 6: return TYPE_ONLINE;
        case 7: return TYPE_COMPERE;
        case 8: return TYPE_GROOMSMAN;
        case 9: return TYPE_BRIDESMAID;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ListType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ListType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ListType>() {
            public ListType findValueByNumber(int number) {
              return ListType.forNumber(number);
            }
          };

    private final int value;

    private ListType(int value) {
      this.value = value;
    }
  }

  public enum LiveStatus
      implements com.google.protobuf.Internal.EnumLite {
    LIVE_STATUS_UNKNOWN(0),
    LIVE_STATUS_BLIND_DATE_INIT(1),
    LIVE_STATUS_BLIND_DATE_GUEST_INTERACT(2),
    LIVE_STATUS_BLIND_DATE_CHOOSE_PARTNER(3),
    LIVE_STATUS_BLIND_DATE_ANNOUNCE_PARTNER(4),
    LIVE_STATUS_BLIND_DATE_SHOW_LOVE(5),
    ;

    public static final int LIVE_STATUS_UNKNOWN_VALUE = 0;
    public static final int LIVE_STATUS_BLIND_DATE_INIT_VALUE = 1;
    public static final int LIVE_STATUS_BLIND_DATE_GUEST_INTERACT_VALUE = 2;
    public static final int LIVE_STATUS_BLIND_DATE_CHOOSE_PARTNER_VALUE = 3;
    public static final int LIVE_STATUS_BLIND_DATE_ANNOUNCE_PARTNER_VALUE = 4;
    public static final int LIVE_STATUS_BLIND_DATE_SHOW_LOVE_VALUE = 5;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static LiveStatus valueOf(int value) {
      return forNumber(value);
    }

    public static LiveStatus forNumber(int value) {
      switch (value) {
        case 0: return LIVE_STATUS_UNKNOWN;
        case 1: return LIVE_STATUS_BLIND_DATE_INIT;
        case 2: return LIVE_STATUS_BLIND_DATE_GUEST_INTERACT;
        case 3: return LIVE_STATUS_BLIND_DATE_CHOOSE_PARTNER;
        case 4: return LIVE_STATUS_BLIND_DATE_ANNOUNCE_PARTNER;
        case 5: return LIVE_STATUS_BLIND_DATE_SHOW_LOVE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<LiveStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        LiveStatus> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<LiveStatus>() {
            public LiveStatus findValueByNumber(int number) {
              return LiveStatus.forNumber(number);
            }
          };

    private final int value;

    private LiveStatus(int value) {
      this.value = value;
    }
  }

  public enum MediaPlayerOp
      implements com.google.protobuf.Internal.EnumLite {
    MEDIA_READY(0),
    MEDIA_START(1),
    MEDIA_PAUSE(2),
    MEDIA_RESUME(3),
    MEDIA_STOP(4),
    ;

    public static final int MEDIA_READY_VALUE = 0;
    public static final int MEDIA_START_VALUE = 1;
    public static final int MEDIA_PAUSE_VALUE = 2;
    public static final int MEDIA_RESUME_VALUE = 3;
    public static final int MEDIA_STOP_VALUE = 4;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static MediaPlayerOp valueOf(int value) {
      return forNumber(value);
    }

    public static MediaPlayerOp forNumber(int value) {
      switch (value) {
        case 0: return MEDIA_READY;
        case 1: return MEDIA_START;
        case 2: return MEDIA_PAUSE;
        case 3: return MEDIA_RESUME;
        case 4: return MEDIA_STOP;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<MediaPlayerOp>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        MediaPlayerOp> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<MediaPlayerOp>() {
            public MediaPlayerOp findValueByNumber(int number) {
              return MediaPlayerOp.forNumber(number);
            }
          };

    private final int value;

    private MediaPlayerOp(int value) {
      this.value = value;
    }
  }

  public enum MicrophoneOp
      implements com.google.protobuf.Internal.EnumLite {
    REQUEST_FOR_MICROPHONE(0),
    REQUEST_FOR_AUDIENCE(1),
    OPEN_MICROPHONE(2),
    CLOSE_MICROPHONE(3),
    OPEN_POSITION(4),
    CLOSE_POSITION(5),
    KICK(6),
    START_ARRANGE(7),
    END_ARRANGE(8),
    REQUEST_FOR_ARRANGE(9),
    CANCEL_FOR_ARRANGE(10),
    DELETE_FROM_ARRANGE(11),
    ARRANGE(12),
    ;

    public static final int REQUEST_FOR_MICROPHONE_VALUE = 0;
    public static final int REQUEST_FOR_AUDIENCE_VALUE = 1;
    public static final int OPEN_MICROPHONE_VALUE = 2;
    public static final int CLOSE_MICROPHONE_VALUE = 3;
    public static final int OPEN_POSITION_VALUE = 4;
    public static final int CLOSE_POSITION_VALUE = 5;
    public static final int KICK_VALUE = 6;
    public static final int START_ARRANGE_VALUE = 7;
    public static final int END_ARRANGE_VALUE = 8;
    public static final int REQUEST_FOR_ARRANGE_VALUE = 9;
    public static final int CANCEL_FOR_ARRANGE_VALUE = 10;
    public static final int DELETE_FROM_ARRANGE_VALUE = 11;
    public static final int ARRANGE_VALUE = 12;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static MicrophoneOp valueOf(int value) {
      return forNumber(value);
    }

    public static MicrophoneOp forNumber(int value) {
      switch (value) {
        case 0: return REQUEST_FOR_MICROPHONE;
        case 1: return REQUEST_FOR_AUDIENCE;
        case 2: return OPEN_MICROPHONE;
        case 3: return CLOSE_MICROPHONE;
        case 4: return OPEN_POSITION;
        case 5: return CLOSE_POSITION;
        case 6: return KICK;
        case 7: return START_ARRANGE;
        case 8: return END_ARRANGE;
        case 9: return REQUEST_FOR_ARRANGE;
        case 10: return CANCEL_FOR_ARRANGE;
        case 11: return DELETE_FROM_ARRANGE;
        case 12: return ARRANGE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<MicrophoneOp>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        MicrophoneOp> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<MicrophoneOp>() {
            public MicrophoneOp findValueByNumber(int number) {
              return MicrophoneOp.forNumber(number);
            }
          };

    private final int value;

    private MicrophoneOp(int value) {
      this.value = value;
    }
  }

  public  static final class Position extends
      com.google.protobuf.GeneratedMessageLite<
          Position, Position.Builder> implements
      PositionOrBuilder {
    private Position() {
      type_ = 0;
    }
    private int bitField0_;
    public static final int NUM_FIELD_NUMBER = 1;
    private int num_;
    public boolean hasNum() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getNum() {
      return num_;
    }
    private void setNum(int value) {
      bitField0_ |= 0x00000001;
      num_ = value;
    }

    public static final int USER_FIELD_NUMBER = 2;
    private Live.User user_;
    public boolean hasUser() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Live.User getUser() {
      return user_ == null ? Live.User.getDefaultInstance() : user_;
    }
    private void setUser(Live.User value) {
      if (value == null) {
        throw new NullPointerException();
      }
      user_ = value;
      bitField0_ |= 0x00000002;
      }
    private void setUser(
        Live.User.Builder builderForValue) {
      user_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }

    public static final int TYPE_FIELD_NUMBER = 3;
    private int type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public Live.PositionType getType() {
      Live.PositionType result = Live.PositionType.forNumber(type_);
      return result == null ? Live.PositionType.POSITION_AUDIENCE : result;
    }
    private void setType(Live.PositionType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      type_ = value.getNumber();
    }

    public static final int MICROPHONE_OPEN_FIELD_NUMBER = 4;
    private boolean microphoneOpen_;
    public boolean hasMicrophoneOpen() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public boolean getMicrophoneOpen() {
      return microphoneOpen_;
    }
    private void setMicrophoneOpen(boolean value) {
      bitField0_ |= 0x00000008;
      microphoneOpen_ = value;
    }

    public static final int OPEN_FIELD_NUMBER = 5;
    private boolean open_;
    public boolean hasOpen() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public boolean getOpen() {
      return open_;
    }
    private void setOpen(boolean value) {
      bitField0_ |= 0x00000010;
      open_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, num_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, getUser());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeEnum(3, type_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBool(4, microphoneOpen_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBool(5, open_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, num_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getUser());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, type_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(4, microphoneOpen_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(5, open_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.Position parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.Position parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.Position prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.Position}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.Position, Builder> implements
        Live.PositionOrBuilder {
      // Construct using Live.Position.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasNum() {
        return instance.hasNum();
      }
      public int getNum() {
        return instance.getNum();
      }
      public Builder setNum(int value) {
        copyOnWrite();
        instance.setNum(value);
        return this;
      }

      public boolean hasUser() {
        return instance.hasUser();
      }
      public Live.User getUser() {
        return instance.getUser();
      }
      public Builder setUser(Live.User value) {
        copyOnWrite();
        instance.setUser(value);
        return this;
      }
      public Builder setUser(
          Live.User.Builder builderForValue) {
        copyOnWrite();
        instance.setUser(builderForValue);
        return this;
      }

      public boolean hasType() {
        return instance.hasType();
      }
      public Live.PositionType getType() {
        return instance.getType();
      }
      public Builder setType(Live.PositionType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }

      public boolean hasMicrophoneOpen() {
        return instance.hasMicrophoneOpen();
      }
      public boolean getMicrophoneOpen() {
        return instance.getMicrophoneOpen();
      }
      public Builder setMicrophoneOpen(boolean value) {
        copyOnWrite();
        instance.setMicrophoneOpen(value);
        return this;
      }

      public boolean hasOpen() {
        return instance.hasOpen();
      }
      public boolean getOpen() {
        return instance.getOpen();
      }
      public Builder setOpen(boolean value) {
        copyOnWrite();
        instance.setOpen(value);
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
          return new Live.Position();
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
          Live.Position other = (Live.Position) arg1;
          num_ = visitor.visitInt(
              hasNum(), num_,
              other.hasNum(), other.num_);
          user_ = visitor.visitMessage(user_, other.user_);
          type_ = visitor.visitInt(
              hasType(), type_,
              other.hasType(), other.type_);
          microphoneOpen_ = visitor.visitBoolean(
              hasMicrophoneOpen(), microphoneOpen_,
              other.hasMicrophoneOpen(), other.microphoneOpen_);
          open_ = visitor.visitBoolean(
              hasOpen(), open_,
              other.hasOpen(), other.open_);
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
                  bitField0_ |= 0x00000001;
                  num_ = input.readInt32();
                  break;
                }
                case 18: {
                  Live.User.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = user_.toBuilder();
                  }
                  user_ = input.readMessage(Live.User.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(user_);
                    user_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
                case 24: {
                  int rawValue = input.readEnum();
                  Live.PositionType value = Live.PositionType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(3, rawValue);
                  } else {
                    bitField0_ |= 0x00000004;
                    type_ = rawValue;
                  }
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  microphoneOpen_ = input.readBool();
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000010;
                  open_ = input.readBool();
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
          if (PARSER == null) {    synchronized (Live.Position.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<Position>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.Position DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Position();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.Position getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Position> PARSER;

    public static com.google.protobuf.Parser<Position> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PositionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasNum();
    int getNum();

    boolean hasUser();
    Live.User getUser();

    boolean hasType();
    Live.PositionType getType();

    boolean hasMicrophoneOpen();
    boolean getMicrophoneOpen();

    boolean hasOpen();
    boolean getOpen();

  }
  public enum PositionType
      implements com.google.protobuf.Internal.EnumLite {
    POSITION_AUDIENCE(0),
    POSITION_ANCHOR(1),
    POSITION_SEAT(2),
    POSITION_COMPERE(3),
    ;

    public static final int POSITION_AUDIENCE_VALUE = 0;
    public static final int POSITION_ANCHOR_VALUE = 1;
    public static final int POSITION_SEAT_VALUE = 2;
    public static final int POSITION_COMPERE_VALUE = 3;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static PositionType valueOf(int value) {
      return forNumber(value);
    }

    public static PositionType forNumber(int value) {
      switch (value) {
        case 0: return POSITION_AUDIENCE;
        case 1: return POSITION_ANCHOR;
        case 2: return POSITION_SEAT;
        case 3: return POSITION_COMPERE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<PositionType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        PositionType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PositionType>() {
            public PositionType findValueByNumber(int number) {
              return PositionType.forNumber(number);
            }
          };

    private final int value;

    private PositionType(int value) {
      this.value = value;
    }
  }

  public  static final class RoomBase extends
      com.google.protobuf.GeneratedMessageLite<
          RoomBase, RoomBase.Builder> implements
      RoomBaseOrBuilder {
    private RoomBase() {
      liveSubType_ = 0;
      name_ = "";
      cover_ = "";
      pwd_ = "";
      roomNo_ = "";
      notice_ = "";
      tag_ = "";
      topic_ = "";
    }
    private int bitField0_;
    public static final int ALLOW_MSG_FIELD_NUMBER = 1;
    private boolean allowMsg_;
    public boolean hasAllowMsg() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public boolean getAllowMsg() {
      return allowMsg_;
    }
    private void setAllowMsg(boolean value) {
      bitField0_ |= 0x00000001;
      allowMsg_ = value;
    }

    public static final int ALLOW_STRANGER_FIELD_NUMBER = 2;
    private boolean allowStranger_;
    public boolean hasAllowStranger() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public boolean getAllowStranger() {
      return allowStranger_;
    }
    private void setAllowStranger(boolean value) {
      bitField0_ |= 0x00000002;
      allowStranger_ = value;
    }

    public static final int LIVE_SUB_TYPE_FIELD_NUMBER = 3;
    private int liveSubType_;
    public boolean hasLiveSubType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public Defined.LiveSubType getLiveSubType() {
      Defined.LiveSubType result = Defined.LiveSubType.forNumber(liveSubType_);
      return result == null ? Defined.LiveSubType.LIVE_COMMON : result;
    }
    private void setLiveSubType(Defined.LiveSubType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      liveSubType_ = value.getNumber();
    }

    public static final int BOSS_POSITION_FIELD_NUMBER = 4;
    private boolean bossPosition_;
    public boolean hasBossPosition() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public boolean getBossPosition() {
      return bossPosition_;
    }
    private void setBossPosition(boolean value) {
      bitField0_ |= 0x00000008;
      bossPosition_ = value;
    }

    public static final int NAME_FIELD_NUMBER = 5;
    private java.lang.String name_;
    public boolean hasName() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getName() {
      return name_;
    }
    private void setName(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      name_ = value;
    }

    public static final int COVER_FIELD_NUMBER = 6;
    private java.lang.String cover_;
    public boolean hasCover() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getCover() {
      return cover_;
    }
    private void setCover(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      cover_ = value;
    }

    public static final int LOVE_DEGREE_SWITCH_FIELD_NUMBER = 7;
    private boolean loveDegreeSwitch_;
    public boolean hasLoveDegreeSwitch() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public boolean getLoveDegreeSwitch() {
      return loveDegreeSwitch_;
    }
    private void setLoveDegreeSwitch(boolean value) {
      bitField0_ |= 0x00000040;
      loveDegreeSwitch_ = value;
    }

    public static final int BGM_FIELD_NUMBER = 8;
    private Live.SongItem bgm_;
    public boolean hasBgm() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public Live.SongItem getBgm() {
      return bgm_ == null ? Live.SongItem.getDefaultInstance() : bgm_;
    }
    private void setBgm(Live.SongItem value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bgm_ = value;
      bitField0_ |= 0x00000080;
      }
    private void setBgm(
        Live.SongItem.Builder builderForValue) {
      bgm_ = builderForValue.build();
      bitField0_ |= 0x00000080;
    }

    public static final int PWD_FIELD_NUMBER = 9;
    private java.lang.String pwd_;
    public boolean hasPwd() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public java.lang.String getPwd() {
      return pwd_;
    }
    private void setPwd(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000100;
      pwd_ = value;
    }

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

    public static final int EXCLUSIVE_FIELD_NUMBER = 11;
    private int exclusive_;
    public boolean hasExclusive() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public int getExclusive() {
      return exclusive_;
    }
    private void setExclusive(int value) {
      bitField0_ |= 0x00000400;
      exclusive_ = value;
    }

    public static final int NOTICE_FIELD_NUMBER = 12;
    private java.lang.String notice_;
    public boolean hasNotice() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public java.lang.String getNotice() {
      return notice_;
    }
    private void setNotice(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000800;
      notice_ = value;
    }

    public static final int TAG_FIELD_NUMBER = 13;
    private java.lang.String tag_;
    public boolean hasTag() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public java.lang.String getTag() {
      return tag_;
    }
    private void setTag(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00001000;
      tag_ = value;
    }

    public static final int TOPIC_FIELD_NUMBER = 14;
    private java.lang.String topic_;
    public boolean hasTopic() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public java.lang.String getTopic() {
      return topic_;
    }
    private void setTopic(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00002000;
      topic_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBool(1, allowMsg_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(2, allowStranger_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeEnum(3, liveSubType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBool(4, bossPosition_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeString(5, getName());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeString(6, getCover());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBool(7, loveDegreeSwitch_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeMessage(8, getBgm());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeString(9, getPwd());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeString(10, getRoomNo());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeInt32(11, exclusive_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeString(12, getNotice());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeString(13, getTag());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeString(14, getTopic());
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(1, allowMsg_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(2, allowStranger_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, liveSubType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(4, bossPosition_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getName());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getCover());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(7, loveDegreeSwitch_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, getBgm());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getPwd());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(10, getRoomNo());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(11, exclusive_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(12, getNotice());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(13, getTag());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(14, getTopic());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.RoomBase parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.RoomBase parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.RoomBase prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.RoomBase}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.RoomBase, Builder> implements
        Live.RoomBaseOrBuilder {
      // Construct using Live.RoomBase.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasAllowMsg() {
        return instance.hasAllowMsg();
      }
      public boolean getAllowMsg() {
        return instance.getAllowMsg();
      }
      public Builder setAllowMsg(boolean value) {
        copyOnWrite();
        instance.setAllowMsg(value);
        return this;
      }

      public boolean hasAllowStranger() {
        return instance.hasAllowStranger();
      }
      public boolean getAllowStranger() {
        return instance.getAllowStranger();
      }
      public Builder setAllowStranger(boolean value) {
        copyOnWrite();
        instance.setAllowStranger(value);
        return this;
      }

      public boolean hasLiveSubType() {
        return instance.hasLiveSubType();
      }
      public Defined.LiveSubType getLiveSubType() {
        return instance.getLiveSubType();
      }
      public Builder setLiveSubType(Defined.LiveSubType value) {
        copyOnWrite();
        instance.setLiveSubType(value);
        return this;
      }

      public boolean hasBossPosition() {
        return instance.hasBossPosition();
      }
      public boolean getBossPosition() {
        return instance.getBossPosition();
      }
      public Builder setBossPosition(boolean value) {
        copyOnWrite();
        instance.setBossPosition(value);
        return this;
      }

      public boolean hasName() {
        return instance.hasName();
      }
      public java.lang.String getName() {
        return instance.getName();
      }
      public Builder setName(java.lang.String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }

      public boolean hasCover() {
        return instance.hasCover();
      }
      public java.lang.String getCover() {
        return instance.getCover();
      }
      public Builder setCover(java.lang.String value) {
        copyOnWrite();
        instance.setCover(value);
        return this;
      }

      public boolean hasLoveDegreeSwitch() {
        return instance.hasLoveDegreeSwitch();
      }
      public boolean getLoveDegreeSwitch() {
        return instance.getLoveDegreeSwitch();
      }
      public Builder setLoveDegreeSwitch(boolean value) {
        copyOnWrite();
        instance.setLoveDegreeSwitch(value);
        return this;
      }

      public boolean hasBgm() {
        return instance.hasBgm();
      }
      public Live.SongItem getBgm() {
        return instance.getBgm();
      }
      public Builder setBgm(Live.SongItem value) {
        copyOnWrite();
        instance.setBgm(value);
        return this;
      }
      public Builder setBgm(
          Live.SongItem.Builder builderForValue) {
        copyOnWrite();
        instance.setBgm(builderForValue);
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

      public boolean hasExclusive() {
        return instance.hasExclusive();
      }
      public int getExclusive() {
        return instance.getExclusive();
      }
      public Builder setExclusive(int value) {
        copyOnWrite();
        instance.setExclusive(value);
        return this;
      }

      public boolean hasNotice() {
        return instance.hasNotice();
      }
      public java.lang.String getNotice() {
        return instance.getNotice();
      }
      public Builder setNotice(java.lang.String value) {
        copyOnWrite();
        instance.setNotice(value);
        return this;
      }

      public boolean hasTag() {
        return instance.hasTag();
      }
      public java.lang.String getTag() {
        return instance.getTag();
      }
      public Builder setTag(java.lang.String value) {
        copyOnWrite();
        instance.setTag(value);
        return this;
      }

      public boolean hasTopic() {
        return instance.hasTopic();
      }
      public java.lang.String getTopic() {
        return instance.getTopic();
      }
      public Builder setTopic(java.lang.String value) {
        copyOnWrite();
        instance.setTopic(value);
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
          return new Live.RoomBase();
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
          Live.RoomBase other = (Live.RoomBase) arg1;
          allowMsg_ = visitor.visitBoolean(
              hasAllowMsg(), allowMsg_,
              other.hasAllowMsg(), other.allowMsg_);
          allowStranger_ = visitor.visitBoolean(
              hasAllowStranger(), allowStranger_,
              other.hasAllowStranger(), other.allowStranger_);
          liveSubType_ = visitor.visitInt(
              hasLiveSubType(), liveSubType_,
              other.hasLiveSubType(), other.liveSubType_);
          bossPosition_ = visitor.visitBoolean(
              hasBossPosition(), bossPosition_,
              other.hasBossPosition(), other.bossPosition_);
          name_ = visitor.visitString(
              hasName(), name_,
              other.hasName(), other.name_);
          cover_ = visitor.visitString(
              hasCover(), cover_,
              other.hasCover(), other.cover_);
          loveDegreeSwitch_ = visitor.visitBoolean(
              hasLoveDegreeSwitch(), loveDegreeSwitch_,
              other.hasLoveDegreeSwitch(), other.loveDegreeSwitch_);
          bgm_ = visitor.visitMessage(bgm_, other.bgm_);
          pwd_ = visitor.visitString(
              hasPwd(), pwd_,
              other.hasPwd(), other.pwd_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          exclusive_ = visitor.visitInt(
              hasExclusive(), exclusive_,
              other.hasExclusive(), other.exclusive_);
          notice_ = visitor.visitString(
              hasNotice(), notice_,
              other.hasNotice(), other.notice_);
          tag_ = visitor.visitString(
              hasTag(), tag_,
              other.hasTag(), other.tag_);
          topic_ = visitor.visitString(
              hasTopic(), topic_,
              other.hasTopic(), other.topic_);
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
                  bitField0_ |= 0x00000001;
                  allowMsg_ = input.readBool();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  allowStranger_ = input.readBool();
                  break;
                }
                case 24: {
                  int rawValue = input.readEnum();
                  Defined.LiveSubType value = Defined.LiveSubType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(3, rawValue);
                  } else {
                    bitField0_ |= 0x00000004;
                    liveSubType_ = rawValue;
                  }
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  bossPosition_ = input.readBool();
                  break;
                }
                case 42: {
                  String s = input.readString();
                  bitField0_ |= 0x00000010;
                  name_ = s;
                  break;
                }
                case 50: {
                  String s = input.readString();
                  bitField0_ |= 0x00000020;
                  cover_ = s;
                  break;
                }
                case 56: {
                  bitField0_ |= 0x00000040;
                  loveDegreeSwitch_ = input.readBool();
                  break;
                }
                case 66: {
                  Live.SongItem.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000080) == 0x00000080)) {
                    subBuilder = bgm_.toBuilder();
                  }
                  bgm_ = input.readMessage(Live.SongItem.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(bgm_);
                    bgm_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000080;
                  break;
                }
                case 74: {
                  String s = input.readString();
                  bitField0_ |= 0x00000100;
                  pwd_ = s;
                  break;
                }
                case 82: {
                  String s = input.readString();
                  bitField0_ |= 0x00000200;
                  roomNo_ = s;
                  break;
                }
                case 88: {
                  bitField0_ |= 0x00000400;
                  exclusive_ = input.readInt32();
                  break;
                }
                case 98: {
                  String s = input.readString();
                  bitField0_ |= 0x00000800;
                  notice_ = s;
                  break;
                }
                case 106: {
                  String s = input.readString();
                  bitField0_ |= 0x00001000;
                  tag_ = s;
                  break;
                }
                case 114: {
                  String s = input.readString();
                  bitField0_ |= 0x00002000;
                  topic_ = s;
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
          if (PARSER == null) {    synchronized (Live.RoomBase.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<RoomBase>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.RoomBase DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new RoomBase();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.RoomBase getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RoomBase> PARSER;

    public static com.google.protobuf.Parser<RoomBase> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface RoomBaseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasAllowMsg();
    boolean getAllowMsg();
    boolean hasAllowStranger();
    boolean getAllowStranger();
    boolean hasLiveSubType();
    Defined.LiveSubType getLiveSubType();
    boolean hasBossPosition();
    boolean getBossPosition();
    boolean hasName();
    java.lang.String getName();
    boolean hasCover();
    java.lang.String getCover();
    boolean hasLoveDegreeSwitch();
    boolean getLoveDegreeSwitch();
    boolean hasBgm();
    Live.SongItem getBgm();
    boolean hasPwd();
    java.lang.String getPwd();
    boolean hasRoomNo();
    java.lang.String getRoomNo();
    boolean hasExclusive();
    int getExclusive();
    boolean hasNotice();
    java.lang.String getNotice();
    boolean hasTag();
    java.lang.String getTag();
    boolean hasTopic();
    java.lang.String getTopic();

  }
  public enum RoomChangeType
      implements com.google.protobuf.Internal.EnumLite {
    ALL_EXCLUDE_NOTICE(0),
    WEDDING_NAME(1),
    WEDDING_AVATAR(2),
    WEDDING_BGM(3),
    WEDDING_ALLOW_MSG(4),
    WEDDING_ALLOW_STRANGER(5),
    ;

    public static final int ALL_EXCLUDE_NOTICE_VALUE = 0;
    public static final int WEDDING_NAME_VALUE = 1;
    public static final int WEDDING_AVATAR_VALUE = 2;
    public static final int WEDDING_BGM_VALUE = 3;
    public static final int WEDDING_ALLOW_MSG_VALUE = 4;
    public static final int WEDDING_ALLOW_STRANGER_VALUE = 5;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static RoomChangeType valueOf(int value) {
      return forNumber(value);
    }

    public static RoomChangeType forNumber(int value) {
      switch (value) {
        case 0: return ALL_EXCLUDE_NOTICE;
        case 1: return WEDDING_NAME;
        case 2: return WEDDING_AVATAR;
        case 3: return WEDDING_BGM;
        case 4: return WEDDING_ALLOW_MSG;
        case 5: return WEDDING_ALLOW_STRANGER;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<RoomChangeType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        RoomChangeType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<RoomChangeType>() {
            public RoomChangeType findValueByNumber(int number) {
              return RoomChangeType.forNumber(number);
            }
          };

    private final int value;

    private RoomChangeType(int value) {
      this.value = value;
    }
  }

  public  static final class SCPList extends
      com.google.protobuf.GeneratedMessageLite<
          SCPList, SCPList.Builder> implements
      SCPListOrBuilder {
    private SCPList() {
      cpList_ = emptyProtobufList();
    }
    public static final int CP_LIST_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<Live.CPResult> cpList_;
    public java.util.List<Live.CPResult> getCpListList() {
      return cpList_;
    }
    public int getCpListCount() {
      return cpList_.size();
    }
    public Live.CPResult getCpList(int index) {
      return cpList_.get(index);
    }
    private void ensureCpListIsMutable() {
      if (!cpList_.isModifiable()) {
        cpList_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(cpList_);
       }
    }

    private void setCpList(
        int index, Live.CPResult value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureCpListIsMutable();
      cpList_.set(index, value);
    }
    private void addCpList(Live.CPResult value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureCpListIsMutable();
      cpList_.add(value);
    }
    private void addCpList(
        Live.CPResult.Builder builderForValue) {
      ensureCpListIsMutable();
      cpList_.add(builderForValue.build());
    }
    private void addAllCpList(
        java.lang.Iterable<? extends Live.CPResult> values) {
      ensureCpListIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, cpList_);
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      for (int i = 0; i < cpList_.size(); i++) {
        output.writeMessage(1, cpList_.get(i));
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < cpList_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, cpList_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SCPList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SCPList parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SCPList prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SCPList}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SCPList, Builder> implements
        Live.SCPListOrBuilder {
      // Construct using Live.SCPList.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public java.util.List<Live.CPResult> getCpListList() {
        return java.util.Collections.unmodifiableList(
            instance.getCpListList());
      }
      public int getCpListCount() {
        return instance.getCpListCount();
      }
      public Live.CPResult getCpList(int index) {
        return instance.getCpList(index);
      }
      public Builder setCpList(
          int index, Live.CPResult value) {
        copyOnWrite();
        instance.setCpList(index, value);
        return this;
      }
      public Builder addCpList(Live.CPResult value) {
        copyOnWrite();
        instance.addCpList(value);
        return this;
      }
      public Builder addCpList(
          Live.CPResult.Builder builderForValue) {
        copyOnWrite();
        instance.addCpList(builderForValue);
        return this;
      }
      public Builder addAllCpList(
          java.lang.Iterable<? extends Live.CPResult> values) {
        copyOnWrite();
        instance.addAllCpList(values);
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
          return new Live.SCPList();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          cpList_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Live.SCPList other = (Live.SCPList) arg1;
          cpList_= visitor.visitList(cpList_, other.cpList_);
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
                case 10: {
                  if (!cpList_.isModifiable()) {
                    cpList_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(cpList_);
                  }
                  cpList_.add(
                      input.readMessage(Live.CPResult.parser(), extensionRegistry));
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
          if (PARSER == null) {    synchronized (Live.SCPList.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SCPList>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.SCPList DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SCPList();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SCPList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SCPList> PARSER;

    public static com.google.protobuf.Parser<SCPList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SCPListOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<Live.CPResult> 
        getCpListList();
    Live.CPResult getCpList(int index);
    int getCpListCount();

  }
  public  static final class SCPListChange extends
      com.google.protobuf.GeneratedMessageLite<
          SCPListChange, SCPListChange.Builder> implements
      SCPListChangeOrBuilder {
    private SCPListChange() {
      uid1_ = "";
      uid2_ = "";
    }
    private int bitField0_;
    public static final int UID1_FIELD_NUMBER = 1;
    private java.lang.String uid1_;
    public boolean hasUid1() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getUid1() {
      return uid1_;
    }
    private void setUid1(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      uid1_ = value;
    }

    public static final int UID2_FIELD_NUMBER = 2;
    private java.lang.String uid2_;
    public boolean hasUid2() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getUid2() {
      return uid2_;
    }
    private void setUid2(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      uid2_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getUid1());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getUid2());
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getUid1());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getUid2());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SCPListChange parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SCPListChange parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SCPListChange prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SCPListChange}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SCPListChange, Builder> implements
        Live.SCPListChangeOrBuilder {
      // Construct using Live.SCPListChange.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasUid1() {
        return instance.hasUid1();
      }
      public java.lang.String getUid1() {
        return instance.getUid1();
      }
      public Builder setUid1(java.lang.String value) {
        copyOnWrite();
        instance.setUid1(value);
        return this;
      }

      public boolean hasUid2() {
        return instance.hasUid2();
      }
      public java.lang.String getUid2() {
        return instance.getUid2();
      }
      public Builder setUid2(java.lang.String value) {
        copyOnWrite();
        instance.setUid2(value);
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
          return new Live.SCPListChange();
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
          Live.SCPListChange other = (Live.SCPListChange) arg1;
          uid1_ = visitor.visitString(
              hasUid1(), uid1_,
              other.hasUid1(), other.uid1_);
          uid2_ = visitor.visitString(
              hasUid2(), uid2_,
              other.hasUid2(), other.uid2_);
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  uid1_ = s;
                  break;
                }
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  uid2_ = s;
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
          if (PARSER == null) {    synchronized (Live.SCPListChange.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SCPListChange>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.SCPListChange DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SCPListChange();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SCPListChange getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SCPListChange> PARSER;

    public static com.google.protobuf.Parser<SCPListChange> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SCPListChangeOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasUid1();
    java.lang.String getUid1();

    boolean hasUid2();
    java.lang.String getUid2();

  }
  public  static final class SChangeHost extends
      com.google.protobuf.GeneratedMessageLite<
          SChangeHost, SChangeHost.Builder> implements
      SChangeHostOrBuilder {
    private SChangeHost() {
      roomNo_ = "";
    }
    private int bitField0_;
    public static final int IS_REQUEST_FIELD_NUMBER = 1;
    private boolean isRequest_;
    public boolean hasIsRequest() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public boolean getIsRequest() {
      return isRequest_;
    }
    private void setIsRequest(boolean value) {
      bitField0_ |= 0x00000001;
      isRequest_ = value;
    }

    public static final int APPROVAL_FIELD_NUMBER = 2;
    private boolean approval_;
    public boolean hasApproval() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public boolean getApproval() {
      return approval_;
    }
    private void setApproval(boolean value) {
      bitField0_ |= 0x00000002;
      approval_ = value;
    }

    public static final int END_TIME_FIELD_NUMBER = 3;
    private long endTime_;
    public boolean hasEndTime() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getEndTime() {
      return endTime_;
    }
    private void setEndTime(long value) {
      bitField0_ |= 0x00000004;
      endTime_ = value;
    }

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

    public static final int ENTRY_ID_FIELD_NUMBER = 5;
    private int entryId_;
    public boolean hasEntryId() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getEntryId() {
      return entryId_;
    }
    private void setEntryId(int value) {
      bitField0_ |= 0x00000010;
      entryId_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBool(1, isRequest_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(2, approval_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(3, endTime_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getRoomNo());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, entryId_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(1, isRequest_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(2, approval_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, endTime_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getRoomNo());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, entryId_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SChangeHost parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SChangeHost parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SChangeHost prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SChangeHost}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SChangeHost, Builder> implements
        Live.SChangeHostOrBuilder {
      // Construct using Live.SChangeHost.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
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
      public Builder setApproval(boolean value) {
        copyOnWrite();
        instance.setApproval(value);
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

      public boolean hasEntryId() {
        return instance.hasEntryId();
      }
      public int getEntryId() {
        return instance.getEntryId();
      }
      public Builder setEntryId(int value) {
        copyOnWrite();
        instance.setEntryId(value);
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
          return new Live.SChangeHost();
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
          Live.SChangeHost other = (Live.SChangeHost) arg1;
          isRequest_ = visitor.visitBoolean(
              hasIsRequest(), isRequest_,
              other.hasIsRequest(), other.isRequest_);
          approval_ = visitor.visitBoolean(
              hasApproval(), approval_,
              other.hasApproval(), other.approval_);
          endTime_ = visitor.visitLong(
              hasEndTime(), endTime_,
              other.hasEndTime(), other.endTime_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          entryId_ = visitor.visitInt(
              hasEntryId(), entryId_,
              other.hasEntryId(), other.entryId_);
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
                  bitField0_ |= 0x00000001;
                  isRequest_ = input.readBool();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  approval_ = input.readBool();
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  endTime_ = input.readInt64();
                  break;
                }
                case 34: {
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  roomNo_ = s;
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000010;
                  entryId_ = input.readInt32();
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
          if (PARSER == null) {    synchronized (Live.SChangeHost.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SChangeHost>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.SChangeHost DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SChangeHost();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SChangeHost getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SChangeHost> PARSER;

    public static com.google.protobuf.Parser<SChangeHost> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SChangeHostOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasIsRequest();
    boolean getIsRequest();

    boolean hasApproval();
    boolean getApproval();

    boolean hasEndTime();
    long getEndTime();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasEntryId();
    int getEntryId();

  }
  public  static final class SChangeRoom extends
      com.google.protobuf.GeneratedMessageLite<
          SChangeRoom, SChangeRoom.Builder> implements
      SChangeRoomOrBuilder {
    private SChangeRoom() {
    }
    private int bitField0_;
    public static final int ROOM_FIELD_NUMBER = 1;
    private Live.RoomBase room_;
    public boolean hasRoom() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Live.RoomBase getRoom() {
      return room_ == null ? Live.RoomBase.getDefaultInstance() : room_;
    }
    private void setRoom(Live.RoomBase value) {
      if (value == null) {
        throw new NullPointerException();
      }
      room_ = value;
      bitField0_ |= 0x00000001;
      }
    private void setRoom(
        Live.RoomBase.Builder builderForValue) {
      room_ = builderForValue.build();
      bitField0_ |= 0x00000001;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, getRoom());
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getRoom());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SChangeRoom parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SChangeRoom parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SChangeRoom prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SChangeRoom}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SChangeRoom, Builder> implements
        Live.SChangeRoomOrBuilder {
      // Construct using Live.SChangeRoom.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasRoom() {
        return instance.hasRoom();
      }
      public Live.RoomBase getRoom() {
        return instance.getRoom();
      }
      public Builder setRoom(Live.RoomBase value) {
        copyOnWrite();
        instance.setRoom(value);
        return this;
      }
      public Builder setRoom(
          Live.RoomBase.Builder builderForValue) {
        copyOnWrite();
        instance.setRoom(builderForValue);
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
          return new Live.SChangeRoom();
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
          Live.SChangeRoom other = (Live.SChangeRoom) arg1;
          room_ = visitor.visitMessage(room_, other.room_);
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
                case 10: {
                  Live.RoomBase.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    subBuilder = room_.toBuilder();
                  }
                  room_ = input.readMessage(Live.RoomBase.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(room_);
                    room_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000001;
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
          if (PARSER == null) {    synchronized (Live.SChangeRoom.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SChangeRoom>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.SChangeRoom DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SChangeRoom();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SChangeRoom getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SChangeRoom> PARSER;

    public static com.google.protobuf.Parser<SChangeRoom> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SChangeRoomOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoom();
    Live.RoomBase getRoom();

  }
  public  static final class SChoosePartner extends
      com.google.protobuf.GeneratedMessageLite<
          SChoosePartner, SChoosePartner.Builder> implements
      SChoosePartnerOrBuilder {
    private SChoosePartner() {
      fromUid_ = "";
      toUid_ = "";
      oldToUid_ = "";
    }
    private int bitField0_;
    public static final int FROM_UID_FIELD_NUMBER = 1;
    private java.lang.String fromUid_;
    public boolean hasFromUid() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getFromUid() {
      return fromUid_;
    }
    private void setFromUid(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      fromUid_ = value;
    }

    public static final int TO_UID_FIELD_NUMBER = 2;
    private java.lang.String toUid_;
    public boolean hasToUid() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getToUid() {
      return toUid_;
    }
    private void setToUid(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      toUid_ = value;
    }

    public static final int OLD_TO_UID_FIELD_NUMBER = 3;
    private java.lang.String oldToUid_;
    public boolean hasOldToUid() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getOldToUid() {
      return oldToUid_;
    }
    private void setOldToUid(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      oldToUid_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getFromUid());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getToUid());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getOldToUid());
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getFromUid());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getToUid());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getOldToUid());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SChoosePartner parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SChoosePartner parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SChoosePartner prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SChoosePartner}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SChoosePartner, Builder> implements
        Live.SChoosePartnerOrBuilder {
      // Construct using Live.SChoosePartner.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasFromUid() {
        return instance.hasFromUid();
      }
      public java.lang.String getFromUid() {
        return instance.getFromUid();
      }
      public Builder setFromUid(java.lang.String value) {
        copyOnWrite();
        instance.setFromUid(value);
        return this;
      }

      public boolean hasToUid() {
        return instance.hasToUid();
      }
      public java.lang.String getToUid() {
        return instance.getToUid();
      }
      public Builder setToUid(java.lang.String value) {
        copyOnWrite();
        instance.setToUid(value);
        return this;
      }

      public boolean hasOldToUid() {
        return instance.hasOldToUid();
      }
      public java.lang.String getOldToUid() {
        return instance.getOldToUid();
      }
      public Builder setOldToUid(java.lang.String value) {
        copyOnWrite();
        instance.setOldToUid(value);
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
          return new Live.SChoosePartner();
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
          Live.SChoosePartner other = (Live.SChoosePartner) arg1;
          fromUid_ = visitor.visitString(
              hasFromUid(), fromUid_,
              other.hasFromUid(), other.fromUid_);
          toUid_ = visitor.visitString(
              hasToUid(), toUid_,
              other.hasToUid(), other.toUid_);
          oldToUid_ = visitor.visitString(
              hasOldToUid(), oldToUid_,
              other.hasOldToUid(), other.oldToUid_);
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  fromUid_ = s;
                  break;
                }
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  toUid_ = s;
                  break;
                }
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  oldToUid_ = s;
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
          if (PARSER == null) {    synchronized (Live.SChoosePartner.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SChoosePartner>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.SChoosePartner DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SChoosePartner();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SChoosePartner getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SChoosePartner> PARSER;

    public static com.google.protobuf.Parser<SChoosePartner> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SChoosePartnerOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasFromUid();
    java.lang.String getFromUid();

    boolean hasToUid();
    java.lang.String getToUid();

    boolean hasOldToUid();
    java.lang.String getOldToUid();

  }
  public  static final class SContributionChange extends
      com.google.protobuf.GeneratedMessageLite<
          SContributionChange, SContributionChange.Builder> implements
      SContributionChangeOrBuilder {
    private SContributionChange() {
    }
    private int bitField0_;
    public static final int TOTAL_CONTRIBUTION_FIELD_NUMBER = 1;
    private int totalContribution_;
    public boolean hasTotalContribution() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getTotalContribution() {
      return totalContribution_;
    }
    private void setTotalContribution(int value) {
      bitField0_ |= 0x00000001;
      totalContribution_ = value;
    }

    public static final int PERCENT_FIELD_NUMBER = 2;
    private int percent_;
    public boolean hasPercent() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getPercent() {
      return percent_;
    }
    private void setPercent(int value) {
      bitField0_ |= 0x00000002;
      percent_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, totalContribution_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, percent_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, totalContribution_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, percent_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SContributionChange parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SContributionChange parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SContributionChange prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SContributionChange}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SContributionChange, Builder> implements
        Live.SContributionChangeOrBuilder {
      // Construct using Live.SContributionChange.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasTotalContribution() {
        return instance.hasTotalContribution();
      }
      public int getTotalContribution() {
        return instance.getTotalContribution();
      }
      public Builder setTotalContribution(int value) {
        copyOnWrite();
        instance.setTotalContribution(value);
        return this;
      }

      public boolean hasPercent() {
        return instance.hasPercent();
      }
      public int getPercent() {
        return instance.getPercent();
      }
      public Builder setPercent(int value) {
        copyOnWrite();
        instance.setPercent(value);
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
          return new Live.SContributionChange();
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
          Live.SContributionChange other = (Live.SContributionChange) arg1;
          totalContribution_ = visitor.visitInt(
              hasTotalContribution(), totalContribution_,
              other.hasTotalContribution(), other.totalContribution_);
          percent_ = visitor.visitInt(
              hasPercent(), percent_,
              other.hasPercent(), other.percent_);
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
                  bitField0_ |= 0x00000001;
                  totalContribution_ = input.readInt32();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  percent_ = input.readInt32();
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
          if (PARSER == null) {    synchronized (Live.SContributionChange.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SContributionChange>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.SContributionChange DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SContributionChange();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SContributionChange getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SContributionChange> PARSER;

    public static com.google.protobuf.Parser<SContributionChange> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SContributionChangeOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasTotalContribution();
    int getTotalContribution();

    boolean hasPercent();
    int getPercent();

  }
  public  static final class SCountdown extends
      com.google.protobuf.GeneratedMessageLite<
          SCountdown, SCountdown.Builder> implements
      SCountdownOrBuilder {
    private SCountdown() {
    }
    private int bitField0_;
    public static final int NUM_FIELD_NUMBER = 1;
    private int num_;
    public boolean hasNum() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getNum() {
      return num_;
    }
    private void setNum(int value) {
      bitField0_ |= 0x00000001;
      num_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, num_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, num_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SCountdown parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SCountdown parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SCountdown prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SCountdown}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SCountdown, Builder> implements
        Live.SCountdownOrBuilder {
      // Construct using Live.SCountdown.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasNum() {
        return instance.hasNum();
      }
      public int getNum() {
        return instance.getNum();
      }
      public Builder setNum(int value) {
        copyOnWrite();
        instance.setNum(value);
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
          return new Live.SCountdown();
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
          Live.SCountdown other = (Live.SCountdown) arg1;
          num_ = visitor.visitInt(
              hasNum(), num_,
              other.hasNum(), other.num_);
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
                  bitField0_ |= 0x00000001;
                  num_ = input.readInt32();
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
          if (PARSER == null) {    synchronized (Live.SCountdown.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SCountdown>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.SCountdown DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SCountdown();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SCountdown getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SCountdown> PARSER;

    public static com.google.protobuf.Parser<SCountdown> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SCountdownOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasNum();
    int getNum();

  }
  public  static final class SGetSongList extends
      com.google.protobuf.GeneratedMessageLite<
          SGetSongList, SGetSongList.Builder> implements
      SGetSongListOrBuilder {
    private SGetSongList() {
      songs_ = emptyProtobufList();
    }
    public static final int SONGS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<Live.SongItem> songs_;
    public java.util.List<Live.SongItem> getSongsList() {
      return songs_;
    }
    public int getSongsCount() {
      return songs_.size();
    }
    public Live.SongItem getSongs(int index) {
      return songs_.get(index);
    }
    private void ensureSongsIsMutable() {
      if (!songs_.isModifiable()) {
        songs_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(songs_);
       }
    }

    private void setSongs(
        int index, Live.SongItem value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSongsIsMutable();
      songs_.set(index, value);
    }
    private void addSongs(Live.SongItem value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSongsIsMutable();
      songs_.add(value);
    }
    private void addSongs(
        Live.SongItem.Builder builderForValue) {
      ensureSongsIsMutable();
      songs_.add(builderForValue.build());
    }
    private void addAllSongs(
        java.lang.Iterable<? extends Live.SongItem> values) {
      ensureSongsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, songs_);
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      for (int i = 0; i < songs_.size(); i++) {
        output.writeMessage(1, songs_.get(i));
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < songs_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, songs_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SGetSongList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SGetSongList parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SGetSongList prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SGetSongList}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SGetSongList, Builder> implements
        Live.SGetSongListOrBuilder {
      // Construct using Live.SGetSongList.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public java.util.List<Live.SongItem> getSongsList() {
        return java.util.Collections.unmodifiableList(
            instance.getSongsList());
      }
      public int getSongsCount() {
        return instance.getSongsCount();
      }
      public Live.SongItem getSongs(int index) {
        return instance.getSongs(index);
      }
      public Builder setSongs(
          int index, Live.SongItem value) {
        copyOnWrite();
        instance.setSongs(index, value);
        return this;
      }
      public Builder addSongs(Live.SongItem value) {
        copyOnWrite();
        instance.addSongs(value);
        return this;
      }
      public Builder addSongs(
          Live.SongItem.Builder builderForValue) {
        copyOnWrite();
        instance.addSongs(builderForValue);
        return this;
      }
      public Builder addAllSongs(
          java.lang.Iterable<? extends Live.SongItem> values) {
        copyOnWrite();
        instance.addAllSongs(values);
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
          return new Live.SGetSongList();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          songs_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Live.SGetSongList other = (Live.SGetSongList) arg1;
          songs_= visitor.visitList(songs_, other.songs_);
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
                case 10: {
                  if (!songs_.isModifiable()) {
                    songs_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(songs_);
                  }
                  songs_.add(
                      input.readMessage(Live.SongItem.parser(), extensionRegistry));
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
          if (PARSER == null) {    synchronized (Live.SGetSongList.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SGetSongList>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.SGetSongList DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SGetSongList();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SGetSongList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SGetSongList> PARSER;

    public static com.google.protobuf.Parser<SGetSongList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SGetSongListOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<Live.SongItem> 
        getSongsList();
    Live.SongItem getSongs(int index);
    int getSongsCount();

  }
  public  static final class SIncrTime extends
      com.google.protobuf.GeneratedMessageLite<
          SIncrTime, SIncrTime.Builder> implements
      SIncrTimeOrBuilder {
    private SIncrTime() {
    }
    private int bitField0_;
    public static final int INCR_SEC_FIELD_NUMBER = 1;
    private int incrSec_;
    public boolean hasIncrSec() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getIncrSec() {
      return incrSec_;
    }
    private void setIncrSec(int value) {
      bitField0_ |= 0x00000001;
      incrSec_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, incrSec_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, incrSec_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SIncrTime parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SIncrTime parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SIncrTime prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SIncrTime}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SIncrTime, Builder> implements
        Live.SIncrTimeOrBuilder {
      // Construct using Live.SIncrTime.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasIncrSec() {
        return instance.hasIncrSec();
      }
      public int getIncrSec() {
        return instance.getIncrSec();
      }
      public Builder setIncrSec(int value) {
        copyOnWrite();
        instance.setIncrSec(value);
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
          return new Live.SIncrTime();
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
          Live.SIncrTime other = (Live.SIncrTime) arg1;
          incrSec_ = visitor.visitInt(
              hasIncrSec(), incrSec_,
              other.hasIncrSec(), other.incrSec_);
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
                  bitField0_ |= 0x00000001;
                  incrSec_ = input.readInt32();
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
          if (PARSER == null) {    synchronized (Live.SIncrTime.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SIncrTime>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.SIncrTime DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SIncrTime();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SIncrTime getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SIncrTime> PARSER;

    public static com.google.protobuf.Parser<SIncrTime> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SIncrTimeOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasIncrSec();
    int getIncrSec();

  }
  public  static final class SJoinRoom extends
      com.google.protobuf.GeneratedMessageLite<
          SJoinRoom, SJoinRoom.Builder> implements
      SJoinRoomOrBuilder {
    private SJoinRoom() {
    }
    private int bitField0_;
    public static final int POSITION_FIELD_NUMBER = 1;
    private Live.Position position_;
    public boolean hasPosition() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Live.Position getPosition() {
      return position_ == null ? Live.Position.getDefaultInstance() : position_;
    }
    private void setPosition(Live.Position value) {
      if (value == null) {
        throw new NullPointerException();
      }
      position_ = value;
      bitField0_ |= 0x00000001;
      }
    private void setPosition(
        Live.Position.Builder builderForValue) {
      position_ = builderForValue.build();
      bitField0_ |= 0x00000001;
    }

    public static final int ONLINE_AMOUNT_FIELD_NUMBER = 2;
    private int onlineAmount_;
    public boolean hasOnlineAmount() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getOnlineAmount() {
      return onlineAmount_;
    }
    private void setOnlineAmount(int value) {
      bitField0_ |= 0x00000002;
      onlineAmount_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, getPosition());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, onlineAmount_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getPosition());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, onlineAmount_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SJoinRoom parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SJoinRoom parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SJoinRoom prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SJoinRoom}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SJoinRoom, Builder> implements
        Live.SJoinRoomOrBuilder {
      // Construct using Live.SJoinRoom.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasPosition() {
        return instance.hasPosition();
      }
      public Live.Position getPosition() {
        return instance.getPosition();
      }
      public Builder setPosition(Live.Position value) {
        copyOnWrite();
        instance.setPosition(value);
        return this;
      }
      public Builder setPosition(
          Live.Position.Builder builderForValue) {
        copyOnWrite();
        instance.setPosition(builderForValue);
        return this;
      }

      public boolean hasOnlineAmount() {
        return instance.hasOnlineAmount();
      }
      public int getOnlineAmount() {
        return instance.getOnlineAmount();
      }
      public Builder setOnlineAmount(int value) {
        copyOnWrite();
        instance.setOnlineAmount(value);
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
          return new Live.SJoinRoom();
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
          Live.SJoinRoom other = (Live.SJoinRoom) arg1;
          position_ = visitor.visitMessage(position_, other.position_);
          onlineAmount_ = visitor.visitInt(
              hasOnlineAmount(), onlineAmount_,
              other.hasOnlineAmount(), other.onlineAmount_);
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
                case 10: {
                  Live.Position.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    subBuilder = position_.toBuilder();
                  }
                  position_ = input.readMessage(Live.Position.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(position_);
                    position_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000001;
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  onlineAmount_ = input.readInt32();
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
          if (PARSER == null) {    synchronized (Live.SJoinRoom.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SJoinRoom>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.SJoinRoom DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SJoinRoom();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SJoinRoom getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SJoinRoom> PARSER;

    public static com.google.protobuf.Parser<SJoinRoom> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SJoinRoomOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasPosition();
    Live.Position getPosition();

    boolean hasOnlineAmount();
    int getOnlineAmount();

  }
  public  static final class SKtvState extends
      com.google.protobuf.GeneratedMessageLite<
          SKtvState, SKtvState.Builder> implements
      SKtvStateOrBuilder {
    private SKtvState() {
    }
    private int bitField0_;
    public static final int IS_OPEN_FIELD_NUMBER = 1;
    private boolean isOpen_;
    public boolean hasIsOpen() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public boolean getIsOpen() {
      return isOpen_;
    }
    private void setIsOpen(boolean value) {
      bitField0_ |= 0x00000001;
      isOpen_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBool(1, isOpen_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(1, isOpen_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SKtvState parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SKtvState parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SKtvState prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SKtvState}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SKtvState, Builder> implements
        Live.SKtvStateOrBuilder {
      // Construct using Live.SKtvState.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasIsOpen() {
        return instance.hasIsOpen();
      }
      public boolean getIsOpen() {
        return instance.getIsOpen();
      }
      public Builder setIsOpen(boolean value) {
        copyOnWrite();
        instance.setIsOpen(value);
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
          return new Live.SKtvState();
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
          Live.SKtvState other = (Live.SKtvState) arg1;
          isOpen_ = visitor.visitBoolean(
              hasIsOpen(), isOpen_,
              other.hasIsOpen(), other.isOpen_);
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
                  bitField0_ |= 0x00000001;
                  isOpen_ = input.readBool();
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
          if (PARSER == null) {    synchronized (Live.SKtvState.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SKtvState>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.SKtvState DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SKtvState();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SKtvState getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SKtvState> PARSER;

    public static com.google.protobuf.Parser<SKtvState> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SKtvStateOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasIsOpen();
    boolean getIsOpen();

  }
  public  static final class SLeaveRoom extends
      com.google.protobuf.GeneratedMessageLite<
          SLeaveRoom, SLeaveRoom.Builder> implements
      SLeaveRoomOrBuilder {
    private SLeaveRoom() {
      userId_ = "";
      roomNo_ = "";
    }
    private int bitField0_;
    public static final int POSITION_FIELD_NUMBER = 1;
    private Live.Position position_;
    public boolean hasPosition() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Live.Position getPosition() {
      return position_ == null ? Live.Position.getDefaultInstance() : position_;
    }
    private void setPosition(Live.Position value) {
      if (value == null) {
        throw new NullPointerException();
      }
      position_ = value;
      bitField0_ |= 0x00000001;
      }
    private void setPosition(
        Live.Position.Builder builderForValue) {
      position_ = builderForValue.build();
      bitField0_ |= 0x00000001;
    }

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

    public static final int ONLINE_AMOUNT_FIELD_NUMBER = 4;
    private int onlineAmount_;
    public boolean hasOnlineAmount() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getOnlineAmount() {
      return onlineAmount_;
    }
    private void setOnlineAmount(int value) {
      bitField0_ |= 0x00000008;
      onlineAmount_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, getPosition());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getUserId());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getRoomNo());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, onlineAmount_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getPosition());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getUserId());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getRoomNo());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, onlineAmount_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SLeaveRoom parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SLeaveRoom parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SLeaveRoom prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SLeaveRoom}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SLeaveRoom, Builder> implements
        Live.SLeaveRoomOrBuilder {
      // Construct using Live.SLeaveRoom.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasPosition() {
        return instance.hasPosition();
      }
      public Live.Position getPosition() {
        return instance.getPosition();
      }
      public Builder setPosition(Live.Position value) {
        copyOnWrite();
        instance.setPosition(value);
        return this;
      }
      public Builder setPosition(
          Live.Position.Builder builderForValue) {
        copyOnWrite();
        instance.setPosition(builderForValue);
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

      public boolean hasOnlineAmount() {
        return instance.hasOnlineAmount();
      }
      public int getOnlineAmount() {
        return instance.getOnlineAmount();
      }
      public Builder setOnlineAmount(int value) {
        copyOnWrite();
        instance.setOnlineAmount(value);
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
          return new Live.SLeaveRoom();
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
          Live.SLeaveRoom other = (Live.SLeaveRoom) arg1;
          position_ = visitor.visitMessage(position_, other.position_);
          userId_ = visitor.visitString(
              hasUserId(), userId_,
              other.hasUserId(), other.userId_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          onlineAmount_ = visitor.visitInt(
              hasOnlineAmount(), onlineAmount_,
              other.hasOnlineAmount(), other.onlineAmount_);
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
                case 10: {
                  Live.Position.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    subBuilder = position_.toBuilder();
                  }
                  position_ = input.readMessage(Live.Position.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(position_);
                    position_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000001;
                  break;
                }
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  userId_ = s;
                  break;
                }
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  roomNo_ = s;
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  onlineAmount_ = input.readInt32();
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
          if (PARSER == null) {    synchronized (Live.SLeaveRoom.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SLeaveRoom>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.SLeaveRoom DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SLeaveRoom();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SLeaveRoom getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SLeaveRoom> PARSER;

    public static com.google.protobuf.Parser<SLeaveRoom> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SLeaveRoomOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasPosition();
    Live.Position getPosition();

    boolean hasUserId();
    java.lang.String getUserId();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasOnlineAmount();
    int getOnlineAmount();

  }
  public  static final class SLiveFinish extends
      com.google.protobuf.GeneratedMessageLite<
          SLiveFinish, SLiveFinish.Builder> implements
      SLiveFinishOrBuilder {
    private SLiveFinish() {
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
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    public static final int LIVE_TIME_FIELD_NUMBER = 2;
    private long liveTime_;
    public boolean hasLiveTime() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getLiveTime() {
      return liveTime_;
    }
    private void setLiveTime(long value) {
      bitField0_ |= 0x00000002;
      liveTime_ = value;
    }

    public static final int ENTRY_NUM_FIELD_NUMBER = 3;
    private int entryNum_;
    public boolean hasEntryNum() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getEntryNum() {
      return entryNum_;
    }
    private void setEntryNum(int value) {
      bitField0_ |= 0x00000004;
      entryNum_ = value;
    }

    public static final int PRESENT_NUM_FIELD_NUMBER = 4;
    private int presentNum_;
    public boolean hasPresentNum() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getPresentNum() {
      return presentNum_;
    }
    private void setPresentNum(int value) {
      bitField0_ |= 0x00000008;
      presentNum_ = value;
    }

    public static final int DIAMOND_NUM_FIELD_NUMBER = 5;
    private int diamondNum_;
    public boolean hasDiamondNum() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getDiamondNum() {
      return diamondNum_;
    }
    private void setDiamondNum(int value) {
      bitField0_ |= 0x00000010;
      diamondNum_ = value;
    }

    public static final int COIN_NUM_FIELD_NUMBER = 6;
    private int coinNum_;
    public boolean hasCoinNum() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getCoinNum() {
      return coinNum_;
    }
    private void setCoinNum(int value) {
      bitField0_ |= 0x00000020;
      coinNum_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, liveTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, entryNum_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, presentNum_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, diamondNum_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, coinNum_);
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
          .computeInt64Size(2, liveTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, entryNum_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, presentNum_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, diamondNum_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, coinNum_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SLiveFinish parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SLiveFinish parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SLiveFinish prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SLiveFinish}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SLiveFinish, Builder> implements
        Live.SLiveFinishOrBuilder {
      // Construct using Live.SLiveFinish.newBuilder()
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

      public boolean hasLiveTime() {
        return instance.hasLiveTime();
      }
      public long getLiveTime() {
        return instance.getLiveTime();
      }
      public Builder setLiveTime(long value) {
        copyOnWrite();
        instance.setLiveTime(value);
        return this;
      }

      public boolean hasEntryNum() {
        return instance.hasEntryNum();
      }
      public int getEntryNum() {
        return instance.getEntryNum();
      }
      public Builder setEntryNum(int value) {
        copyOnWrite();
        instance.setEntryNum(value);
        return this;
      }

      public boolean hasPresentNum() {
        return instance.hasPresentNum();
      }
      public int getPresentNum() {
        return instance.getPresentNum();
      }
      public Builder setPresentNum(int value) {
        copyOnWrite();
        instance.setPresentNum(value);
        return this;
      }

      public boolean hasDiamondNum() {
        return instance.hasDiamondNum();
      }
      public int getDiamondNum() {
        return instance.getDiamondNum();
      }
      public Builder setDiamondNum(int value) {
        copyOnWrite();
        instance.setDiamondNum(value);
        return this;
      }

      public boolean hasCoinNum() {
        return instance.hasCoinNum();
      }
      public int getCoinNum() {
        return instance.getCoinNum();
      }
      public Builder setCoinNum(int value) {
        copyOnWrite();
        instance.setCoinNum(value);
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
          return new Live.SLiveFinish();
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
          Live.SLiveFinish other = (Live.SLiveFinish) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          liveTime_ = visitor.visitLong(
              hasLiveTime(), liveTime_,
              other.hasLiveTime(), other.liveTime_);
          entryNum_ = visitor.visitInt(
              hasEntryNum(), entryNum_,
              other.hasEntryNum(), other.entryNum_);
          presentNum_ = visitor.visitInt(
              hasPresentNum(), presentNum_,
              other.hasPresentNum(), other.presentNum_);
          diamondNum_ = visitor.visitInt(
              hasDiamondNum(), diamondNum_,
              other.hasDiamondNum(), other.diamondNum_);
          coinNum_ = visitor.visitInt(
              hasCoinNum(), coinNum_,
              other.hasCoinNum(), other.coinNum_);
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  liveTime_ = input.readInt64();
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  entryNum_ = input.readInt32();
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  presentNum_ = input.readInt32();
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000010;
                  diamondNum_ = input.readInt32();
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000020;
                  coinNum_ = input.readInt32();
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
          if (PARSER == null) {    synchronized (Live.SLiveFinish.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SLiveFinish>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.SLiveFinish DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SLiveFinish();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SLiveFinish getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SLiveFinish> PARSER;

    public static com.google.protobuf.Parser<SLiveFinish> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SLiveFinishOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();
    boolean hasLiveTime();
    long getLiveTime();
    boolean hasEntryNum();
    int getEntryNum();
    boolean hasPresentNum();
    int getPresentNum();
    boolean hasDiamondNum();
    int getDiamondNum();
    boolean hasCoinNum();
    int getCoinNum();

  }
  public  static final class SLiveStatusStart extends
      com.google.protobuf.GeneratedMessageLite<
          SLiveStatusStart, SLiveStatusStart.Builder> implements
      SLiveStatusStartOrBuilder {
    private SLiveStatusStart() {
      status_ = 0;
    }
    private int bitField0_;
    public static final int STATUS_FIELD_NUMBER = 1;
    private int status_;
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Live.LiveStatus getStatus() {
      Live.LiveStatus result = Live.LiveStatus.forNumber(status_);
      return result == null ? Live.LiveStatus.LIVE_STATUS_UNKNOWN : result;
    }
    private void setStatus(Live.LiveStatus value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      status_ = value.getNumber();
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

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, status_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, endTime_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, status_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, endTime_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SLiveStatusStart parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SLiveStatusStart parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SLiveStatusStart prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SLiveStatusStart}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SLiveStatusStart, Builder> implements
        Live.SLiveStatusStartOrBuilder {
      // Construct using Live.SLiveStatusStart.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasStatus() {
        return instance.hasStatus();
      }
      public Live.LiveStatus getStatus() {
        return instance.getStatus();
      }
      public Builder setStatus(Live.LiveStatus value) {
        copyOnWrite();
        instance.setStatus(value);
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

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Live.SLiveStatusStart();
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
          Live.SLiveStatusStart other = (Live.SLiveStatusStart) arg1;
          status_ = visitor.visitInt(
              hasStatus(), status_,
              other.hasStatus(), other.status_);
          endTime_ = visitor.visitLong(
              hasEndTime(), endTime_,
              other.hasEndTime(), other.endTime_);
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
                  Live.LiveStatus value = Live.LiveStatus.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(1, rawValue);
                  } else {
                    bitField0_ |= 0x00000001;
                    status_ = rawValue;
                  }
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  endTime_ = input.readInt64();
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
          if (PARSER == null) {    synchronized (Live.SLiveStatusStart.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SLiveStatusStart>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.SLiveStatusStart DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SLiveStatusStart();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SLiveStatusStart getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SLiveStatusStart> PARSER;

    public static com.google.protobuf.Parser<SLiveStatusStart> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SLiveStatusStartOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasStatus();
    Live.LiveStatus getStatus();

    boolean hasEndTime();
    long getEndTime();

  }
  public  static final class SLoveDegreeChange extends
      com.google.protobuf.GeneratedMessageLite<
          SLoveDegreeChange, SLoveDegreeChange.Builder> implements
      SLoveDegreeChangeOrBuilder {
    private SLoveDegreeChange() {
      uid_ = "";
    }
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

    public static final int TOTAL_FIELD_NUMBER = 2;
    private int total_;
    public boolean hasTotal() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getTotal() {
      return total_;
    }
    private void setTotal(int value) {
      bitField0_ |= 0x00000002;
      total_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getUid());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, total_);
      }
      unknownFields.writeTo(output);
    }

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
          .computeInt32Size(2, total_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SLoveDegreeChange parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SLoveDegreeChange parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SLoveDegreeChange prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SLoveDegreeChange}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SLoveDegreeChange, Builder> implements
        Live.SLoveDegreeChangeOrBuilder {
      // Construct using Live.SLoveDegreeChange.newBuilder()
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

      public boolean hasTotal() {
        return instance.hasTotal();
      }
      public int getTotal() {
        return instance.getTotal();
      }
      public Builder setTotal(int value) {
        copyOnWrite();
        instance.setTotal(value);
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
          return new Live.SLoveDegreeChange();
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
          Live.SLoveDegreeChange other = (Live.SLoveDegreeChange) arg1;
          uid_ = visitor.visitString(
              hasUid(), uid_,
              other.hasUid(), other.uid_);
          total_ = visitor.visitInt(
              hasTotal(), total_,
              other.hasTotal(), other.total_);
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  uid_ = s;
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  total_ = input.readInt32();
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
          if (PARSER == null) {    synchronized (Live.SLoveDegreeChange.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SLoveDegreeChange>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.SLoveDegreeChange DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SLoveDegreeChange();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SLoveDegreeChange getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SLoveDegreeChange> PARSER;

    public static com.google.protobuf.Parser<SLoveDegreeChange> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SLoveDegreeChangeOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasUid();
    java.lang.String getUid();

    boolean hasTotal();
    int getTotal();

  }
  public  static final class SMakefun extends
      com.google.protobuf.GeneratedMessageLite<
          SMakefun, SMakefun.Builder> implements
      SMakefunOrBuilder {
    private SMakefun() {
      fromId_ = "";
      toId_ = "";
      itemId_ = "";
    }
    private int bitField0_;
    public static final int FROM_ID_FIELD_NUMBER = 1;
    private java.lang.String fromId_;
    public boolean hasFromId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getFromId() {
      return fromId_;
    }
    private void setFromId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      fromId_ = value;
    }

    public static final int TO_ID_FIELD_NUMBER = 2;
    private java.lang.String toId_;
    public boolean hasToId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getToId() {
      return toId_;
    }
    private void setToId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      toId_ = value;
    }

    public static final int ITEM_ID_FIELD_NUMBER = 3;
    private java.lang.String itemId_;
    public boolean hasItemId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getItemId() {
      return itemId_;
    }
    private void setItemId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      itemId_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getFromId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getToId());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getItemId());
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getFromId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getToId());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getItemId());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SMakefun parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SMakefun parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SMakefun prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SMakefun}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SMakefun, Builder> implements
        Live.SMakefunOrBuilder {
      // Construct using Live.SMakefun.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasFromId() {
        return instance.hasFromId();
      }
      public java.lang.String getFromId() {
        return instance.getFromId();
      }
      public Builder setFromId(java.lang.String value) {
        copyOnWrite();
        instance.setFromId(value);
        return this;
      }

      public boolean hasToId() {
        return instance.hasToId();
      }
      public java.lang.String getToId() {
        return instance.getToId();
      }
      public Builder setToId(java.lang.String value) {
        copyOnWrite();
        instance.setToId(value);
        return this;
      }

      public boolean hasItemId() {
        return instance.hasItemId();
      }
      public java.lang.String getItemId() {
        return instance.getItemId();
      }
      public Builder setItemId(java.lang.String value) {
        copyOnWrite();
        instance.setItemId(value);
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
          return new Live.SMakefun();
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
          Live.SMakefun other = (Live.SMakefun) arg1;
          fromId_ = visitor.visitString(
              hasFromId(), fromId_,
              other.hasFromId(), other.fromId_);
          toId_ = visitor.visitString(
              hasToId(), toId_,
              other.hasToId(), other.toId_);
          itemId_ = visitor.visitString(
              hasItemId(), itemId_,
              other.hasItemId(), other.itemId_);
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  fromId_ = s;
                  break;
                }
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  toId_ = s;
                  break;
                }
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  itemId_ = s;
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
          if (PARSER == null) {    synchronized (Live.SMakefun.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SMakefun>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.SMakefun DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SMakefun();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SMakefun getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SMakefun> PARSER;

    public static com.google.protobuf.Parser<SMakefun> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SMakefunOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasFromId();
    java.lang.String getFromId();

    boolean hasToId();
    java.lang.String getToId();

    boolean hasItemId();
    java.lang.String getItemId();

  }
  public  static final class SMediaPlayerManage extends
      com.google.protobuf.GeneratedMessageLite<
          SMediaPlayerManage, SMediaPlayerManage.Builder> implements
      SMediaPlayerManageOrBuilder {
    private SMediaPlayerManage() {
      roomNo_ = "";
      op_ = 0;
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
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    public static final int OP_FIELD_NUMBER = 2;
    private int op_;
    public boolean hasOp() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Live.MediaPlayerOp getOp() {
      Live.MediaPlayerOp result = Live.MediaPlayerOp.forNumber(op_);
      return result == null ? Live.MediaPlayerOp.MEDIA_READY : result;
    }
    private void setOp(Live.MediaPlayerOp value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      op_ = value.getNumber();
    }

    public static final int SONG_FIELD_NUMBER = 3;
    private Live.SongItem song_;
    public boolean hasSong() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public Live.SongItem getSong() {
      return song_ == null ? Live.SongItem.getDefaultInstance() : song_;
    }
    private void setSong(Live.SongItem value) {
      if (value == null) {
        throw new NullPointerException();
      }
      song_ = value;
      bitField0_ |= 0x00000004;
      }
    private void setSong(
        Live.SongItem.Builder builderForValue) {
      song_ = builderForValue.build();
      bitField0_ |= 0x00000004;
    }

    public static final int PROGRESS_FIELD_NUMBER = 4;
    private long progress_;
    public boolean hasProgress() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public long getProgress() {
      return progress_;
    }
    private void setProgress(long value) {
      bitField0_ |= 0x00000008;
      progress_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, op_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, getSong());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(4, progress_);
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
          .computeEnumSize(2, op_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getSong());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, progress_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SMediaPlayerManage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SMediaPlayerManage parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SMediaPlayerManage prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SMediaPlayerManage}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SMediaPlayerManage, Builder> implements
        Live.SMediaPlayerManageOrBuilder {
      // Construct using Live.SMediaPlayerManage.newBuilder()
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

      public boolean hasOp() {
        return instance.hasOp();
      }
      public Live.MediaPlayerOp getOp() {
        return instance.getOp();
      }
      public Builder setOp(Live.MediaPlayerOp value) {
        copyOnWrite();
        instance.setOp(value);
        return this;
      }

      public boolean hasSong() {
        return instance.hasSong();
      }
      public Live.SongItem getSong() {
        return instance.getSong();
      }
      public Builder setSong(Live.SongItem value) {
        copyOnWrite();
        instance.setSong(value);
        return this;
      }
      public Builder setSong(
          Live.SongItem.Builder builderForValue) {
        copyOnWrite();
        instance.setSong(builderForValue);
        return this;
      }

      public boolean hasProgress() {
        return instance.hasProgress();
      }
      public long getProgress() {
        return instance.getProgress();
      }
      public Builder setProgress(long value) {
        copyOnWrite();
        instance.setProgress(value);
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
          return new Live.SMediaPlayerManage();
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
          Live.SMediaPlayerManage other = (Live.SMediaPlayerManage) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          op_ = visitor.visitInt(
              hasOp(), op_,
              other.hasOp(), other.op_);
          song_ = visitor.visitMessage(song_, other.song_);
          progress_ = visitor.visitLong(
              hasProgress(), progress_,
              other.hasProgress(), other.progress_);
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                case 16: {
                  int rawValue = input.readEnum();
                  Live.MediaPlayerOp value = Live.MediaPlayerOp.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    op_ = rawValue;
                  }
                  break;
                }
                case 26: {
                  Live.SongItem.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    subBuilder = song_.toBuilder();
                  }
                  song_ = input.readMessage(Live.SongItem.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(song_);
                    song_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000004;
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  progress_ = input.readInt64();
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
          if (PARSER == null) {    synchronized (Live.SMediaPlayerManage.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SMediaPlayerManage>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.SMediaPlayerManage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SMediaPlayerManage();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SMediaPlayerManage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SMediaPlayerManage> PARSER;

    public static com.google.protobuf.Parser<SMediaPlayerManage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SMediaPlayerManageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasOp();
    Live.MediaPlayerOp getOp();

    boolean hasSong();
    Live.SongItem getSong();

    boolean hasProgress();
    long getProgress();

  }
  public  static final class SMicrophoneManage extends
      com.google.protobuf.GeneratedMessageLite<
          SMicrophoneManage, SMicrophoneManage.Builder> implements
      SMicrophoneManageOrBuilder {
    private SMicrophoneManage() {
      op_ = 0;
      fromPositionType_ = 0;
      roomNo_ = "";
    }
    private int bitField0_;
    public static final int OP_FIELD_NUMBER = 1;
    private int op_;
    public boolean hasOp() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Live.MicrophoneOp getOp() {
      Live.MicrophoneOp result = Live.MicrophoneOp.forNumber(op_);
      return result == null ? Live.MicrophoneOp.REQUEST_FOR_MICROPHONE : result;
    }
    private void setOp(Live.MicrophoneOp value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      op_ = value.getNumber();
    }

    public static final int TO_POSITION_FIELD_NUMBER = 2;
    private Live.Position toPosition_;
    public boolean hasToPosition() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Live.Position getToPosition() {
      return toPosition_ == null ? Live.Position.getDefaultInstance() : toPosition_;
    }
    private void setToPosition(Live.Position value) {
      if (value == null) {
        throw new NullPointerException();
      }
      toPosition_ = value;
      bitField0_ |= 0x00000002;
      }
    private void setToPosition(
        Live.Position.Builder builderForValue) {
      toPosition_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }

    public static final int FROM_POSITION_NUM_FIELD_NUMBER = 3;
    private int fromPositionNum_;
    public boolean hasFromPositionNum() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getFromPositionNum() {
      return fromPositionNum_;
    }
    private void setFromPositionNum(int value) {
      bitField0_ |= 0x00000004;
      fromPositionNum_ = value;
    }

    public static final int FROM_POSITION_TYPE_FIELD_NUMBER = 4;
    private int fromPositionType_;
    public boolean hasFromPositionType() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public Live.PositionType getFromPositionType() {
      Live.PositionType result = Live.PositionType.forNumber(fromPositionType_);
      return result == null ? Live.PositionType.POSITION_AUDIENCE : result;
    }
    private void setFromPositionType(Live.PositionType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      fromPositionType_ = value.getNumber();
    }

    public static final int TARGET_USER_FIELD_NUMBER = 5;
    private Live.User targetUser_;
    public boolean hasTargetUser() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public Live.User getTargetUser() {
      return targetUser_ == null ? Live.User.getDefaultInstance() : targetUser_;
    }
    private void setTargetUser(Live.User value) {
      if (value == null) {
        throw new NullPointerException();
      }
      targetUser_ = value;
      bitField0_ |= 0x00000010;
      }
    private void setTargetUser(
        Live.User.Builder builderForValue) {
      targetUser_ = builderForValue.build();
      bitField0_ |= 0x00000010;
    }

    public static final int ARRANGE_NUM_FIELD_NUMBER = 6;
    private int arrangeNum_;
    public boolean hasArrangeNum() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getArrangeNum() {
      return arrangeNum_;
    }
    private void setArrangeNum(int value) {
      bitField0_ |= 0x00000020;
      arrangeNum_ = value;
    }

    public static final int ROOM_NO_FIELD_NUMBER = 7;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000040;
      roomNo_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, op_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, getToPosition());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, fromPositionNum_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeEnum(4, fromPositionType_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeMessage(5, getTargetUser());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, arrangeNum_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeString(7, getRoomNo());
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, op_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getToPosition());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, fromPositionNum_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(4, fromPositionType_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, getTargetUser());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, arrangeNum_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getRoomNo());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SMicrophoneManage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SMicrophoneManage parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SMicrophoneManage prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SMicrophoneManage}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SMicrophoneManage, Builder> implements
        Live.SMicrophoneManageOrBuilder {
      // Construct using Live.SMicrophoneManage.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasOp() {
        return instance.hasOp();
      }
      public Live.MicrophoneOp getOp() {
        return instance.getOp();
      }
      public Builder setOp(Live.MicrophoneOp value) {
        copyOnWrite();
        instance.setOp(value);
        return this;
      }

      public boolean hasToPosition() {
        return instance.hasToPosition();
      }
      public Live.Position getToPosition() {
        return instance.getToPosition();
      }
      public Builder setToPosition(Live.Position value) {
        copyOnWrite();
        instance.setToPosition(value);
        return this;
      }
      public Builder setToPosition(
          Live.Position.Builder builderForValue) {
        copyOnWrite();
        instance.setToPosition(builderForValue);
        return this;
      }

      public boolean hasFromPositionNum() {
        return instance.hasFromPositionNum();
      }
      public int getFromPositionNum() {
        return instance.getFromPositionNum();
      }
      public Builder setFromPositionNum(int value) {
        copyOnWrite();
        instance.setFromPositionNum(value);
        return this;
      }

      public boolean hasFromPositionType() {
        return instance.hasFromPositionType();
      }
      public Live.PositionType getFromPositionType() {
        return instance.getFromPositionType();
      }
      public Builder setFromPositionType(Live.PositionType value) {
        copyOnWrite();
        instance.setFromPositionType(value);
        return this;
      }

      public boolean hasTargetUser() {
        return instance.hasTargetUser();
      }
      public Live.User getTargetUser() {
        return instance.getTargetUser();
      }
      public Builder setTargetUser(Live.User value) {
        copyOnWrite();
        instance.setTargetUser(value);
        return this;
      }
      public Builder setTargetUser(
          Live.User.Builder builderForValue) {
        copyOnWrite();
        instance.setTargetUser(builderForValue);
        return this;
      }

      public boolean hasArrangeNum() {
        return instance.hasArrangeNum();
      }
      public int getArrangeNum() {
        return instance.getArrangeNum();
      }
      public Builder setArrangeNum(int value) {
        copyOnWrite();
        instance.setArrangeNum(value);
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
          return new Live.SMicrophoneManage();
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
          Live.SMicrophoneManage other = (Live.SMicrophoneManage) arg1;
          op_ = visitor.visitInt(
              hasOp(), op_,
              other.hasOp(), other.op_);
          toPosition_ = visitor.visitMessage(toPosition_, other.toPosition_);
          fromPositionNum_ = visitor.visitInt(
              hasFromPositionNum(), fromPositionNum_,
              other.hasFromPositionNum(), other.fromPositionNum_);
          fromPositionType_ = visitor.visitInt(
              hasFromPositionType(), fromPositionType_,
              other.hasFromPositionType(), other.fromPositionType_);
          targetUser_ = visitor.visitMessage(targetUser_, other.targetUser_);
          arrangeNum_ = visitor.visitInt(
              hasArrangeNum(), arrangeNum_,
              other.hasArrangeNum(), other.arrangeNum_);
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
                case 8: {
                  int rawValue = input.readEnum();
                  Live.MicrophoneOp value = Live.MicrophoneOp.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(1, rawValue);
                  } else {
                    bitField0_ |= 0x00000001;
                    op_ = rawValue;
                  }
                  break;
                }
                case 18: {
                  Live.Position.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = toPosition_.toBuilder();
                  }
                  toPosition_ = input.readMessage(Live.Position.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(toPosition_);
                    toPosition_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  fromPositionNum_ = input.readInt32();
                  break;
                }
                case 32: {
                  int rawValue = input.readEnum();
                  Live.PositionType value = Live.PositionType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(4, rawValue);
                  } else {
                    bitField0_ |= 0x00000008;
                    fromPositionType_ = rawValue;
                  }
                  break;
                }
                case 42: {
                  Live.User.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    subBuilder = targetUser_.toBuilder();
                  }
                  targetUser_ = input.readMessage(Live.User.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(targetUser_);
                    targetUser_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000010;
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000020;
                  arrangeNum_ = input.readInt32();
                  break;
                }
                case 58: {
                  String s = input.readString();
                  bitField0_ |= 0x00000040;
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
          if (PARSER == null) {    synchronized (Live.SMicrophoneManage.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SMicrophoneManage>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.SMicrophoneManage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SMicrophoneManage();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SMicrophoneManage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SMicrophoneManage> PARSER;

    public static com.google.protobuf.Parser<SMicrophoneManage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SMicrophoneManageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasOp();
    Live.MicrophoneOp getOp();

    boolean hasToPosition();
    Live.Position getToPosition();

    boolean hasFromPositionNum();
    int getFromPositionNum();

    boolean hasFromPositionType();
    Live.PositionType getFromPositionType();

    boolean hasTargetUser();
    Live.User getTargetUser();

    boolean hasArrangeNum();
    int getArrangeNum();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

  }
  public  static final class SNotice extends
      com.google.protobuf.GeneratedMessageLite<
          SNotice, SNotice.Builder> implements
      SNoticeOrBuilder {
    private SNotice() {
      notice_ = "";
      roomNo_ = "";
    }
    private int bitField0_;
    public static final int NOTICE_FIELD_NUMBER = 1;
    private java.lang.String notice_;
    public boolean hasNotice() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getNotice() {
      return notice_;
    }
    private void setNotice(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      notice_ = value;
    }

    public static final int VISIBLE_FIELD_NUMBER = 2;
    private boolean visible_;
    public boolean hasVisible() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public boolean getVisible() {
      return visible_;
    }
    private void setVisible(boolean value) {
      bitField0_ |= 0x00000002;
      visible_ = value;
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

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getNotice());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(2, visible_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getRoomNo());
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getNotice());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(2, visible_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getRoomNo());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SNotice parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SNotice parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SNotice prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SNotice}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SNotice, Builder> implements
        Live.SNoticeOrBuilder {
      // Construct using Live.SNotice.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasNotice() {
        return instance.hasNotice();
      }
      public java.lang.String getNotice() {
        return instance.getNotice();
      }
      public Builder setNotice(java.lang.String value) {
        copyOnWrite();
        instance.setNotice(value);
        return this;
      }

      public boolean hasVisible() {
        return instance.hasVisible();
      }
      public boolean getVisible() {
        return instance.getVisible();
      }
      public Builder setVisible(boolean value) {
        copyOnWrite();
        instance.setVisible(value);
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
          return new Live.SNotice();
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
          Live.SNotice other = (Live.SNotice) arg1;
          notice_ = visitor.visitString(
              hasNotice(), notice_,
              other.hasNotice(), other.notice_);
          visible_ = visitor.visitBoolean(
              hasVisible(), visible_,
              other.hasVisible(), other.visible_);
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  notice_ = s;
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  visible_ = input.readBool();
                  break;
                }
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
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
          if (PARSER == null) {    synchronized (Live.SNotice.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SNotice>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.SNotice DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SNotice();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SNotice getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SNotice> PARSER;

    public static com.google.protobuf.Parser<SNotice> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SNoticeOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasNotice();
    java.lang.String getNotice();

    boolean hasVisible();
    boolean getVisible();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

  }
  public  static final class SPlayProgress extends
      com.google.protobuf.GeneratedMessageLite<
          SPlayProgress, SPlayProgress.Builder> implements
      SPlayProgressOrBuilder {
    private SPlayProgress() {
    }
    private int bitField0_;
    public static final int SONG_FIELD_NUMBER = 1;
    private Live.SongItem song_;
    public boolean hasSong() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Live.SongItem getSong() {
      return song_ == null ? Live.SongItem.getDefaultInstance() : song_;
    }
    private void setSong(Live.SongItem value) {
      if (value == null) {
        throw new NullPointerException();
      }
      song_ = value;
      bitField0_ |= 0x00000001;
      }
    private void setSong(
        Live.SongItem.Builder builderForValue) {
      song_ = builderForValue.build();
      bitField0_ |= 0x00000001;
    }

    public static final int PROGRESS_FIELD_NUMBER = 2;
    private long progress_;
    public boolean hasProgress() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getProgress() {
      return progress_;
    }
    private void setProgress(long value) {
      bitField0_ |= 0x00000002;
      progress_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, getSong());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, progress_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getSong());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, progress_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SPlayProgress parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SPlayProgress parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SPlayProgress prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SPlayProgress}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SPlayProgress, Builder> implements
        Live.SPlayProgressOrBuilder {
      // Construct using Live.SPlayProgress.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasSong() {
        return instance.hasSong();
      }
      public Live.SongItem getSong() {
        return instance.getSong();
      }
      public Builder setSong(Live.SongItem value) {
        copyOnWrite();
        instance.setSong(value);
        return this;
      }
      public Builder setSong(
          Live.SongItem.Builder builderForValue) {
        copyOnWrite();
        instance.setSong(builderForValue);
        return this;
      }

      public boolean hasProgress() {
        return instance.hasProgress();
      }
      public long getProgress() {
        return instance.getProgress();
      }
      public Builder setProgress(long value) {
        copyOnWrite();
        instance.setProgress(value);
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
          return new Live.SPlayProgress();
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
          Live.SPlayProgress other = (Live.SPlayProgress) arg1;
          song_ = visitor.visitMessage(song_, other.song_);
          progress_ = visitor.visitLong(
              hasProgress(), progress_,
              other.hasProgress(), other.progress_);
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
                case 10: {
                  Live.SongItem.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    subBuilder = song_.toBuilder();
                  }
                  song_ = input.readMessage(Live.SongItem.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(song_);
                    song_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000001;
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  progress_ = input.readInt64();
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
          if (PARSER == null) {    synchronized (Live.SPlayProgress.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SPlayProgress>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.SPlayProgress DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SPlayProgress();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SPlayProgress getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SPlayProgress> PARSER;

    public static com.google.protobuf.Parser<SPlayProgress> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SPlayProgressOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasSong();
    Live.SongItem getSong();

    boolean hasProgress();
    long getProgress();

  }
  public  static final class SRoomInfo extends
      com.google.protobuf.GeneratedMessageLite<
          SRoomInfo, SRoomInfo.Builder> implements
      SRoomInfoOrBuilder {
    private SRoomInfo() {
      anchors_ = emptyProtobufList();
      gameType_ = 0;
      manList_ = emptyProtobufList();
      seats_ = emptyProtobufList();
      channelKey_ = "";
      comperes_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int ROOM_FIELD_NUMBER = 1;
    private Live.RoomBase room_;
    public boolean hasRoom() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Live.RoomBase getRoom() {
      return room_ == null ? Live.RoomBase.getDefaultInstance() : room_;
    }
    private void setRoom(Live.RoomBase value) {
      if (value == null) {
        throw new NullPointerException();
      }
      room_ = value;
      bitField0_ |= 0x00000001;
      }
    private void setRoom(
        Live.RoomBase.Builder builderForValue) {
      room_ = builderForValue.build();
      bitField0_ |= 0x00000001;
    }

    public static final int ANCHORS_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<Live.Position> anchors_;
    public java.util.List<Live.Position> getAnchorsList() {
      return anchors_;
    }
    public int getAnchorsCount() {
      return anchors_.size();
    }
    public Live.Position getAnchors(int index) {
      return anchors_.get(index);
    }
    private void ensureAnchorsIsMutable() {
      if (!anchors_.isModifiable()) {
        anchors_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(anchors_);
       }
    }

    private void setAnchors(
        int index, Live.Position value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAnchorsIsMutable();
      anchors_.set(index, value);
    }
    private void addAnchors(Live.Position value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAnchorsIsMutable();
      anchors_.add(value);
    }
    private void addAnchors(
        Live.Position.Builder builderForValue) {
      ensureAnchorsIsMutable();
      anchors_.add(builderForValue.build());
    }
    private void addAllAnchors(
        java.lang.Iterable<? extends Live.Position> values) {
      ensureAnchorsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, anchors_);
    }

    public static final int GAME_TYPE_FIELD_NUMBER = 3;
    private int gameType_;
    public boolean hasGameType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Defined.GameType getGameType() {
      Defined.GameType result = Defined.GameType.forNumber(gameType_);
      return result == null ? Defined.GameType.UNKNOWN_GAME_TYPE : result;
    }
    private void setGameType(Defined.GameType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      gameType_ = value.getNumber();
    }

    public static final int IS_ARRANGE_FIELD_NUMBER = 4;
    private boolean isArrange_;
    public boolean hasIsArrange() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public boolean getIsArrange() {
      return isArrange_;
    }
    private void setIsArrange(boolean value) {
      bitField0_ |= 0x00000004;
      isArrange_ = value;
    }

    public static final int IS_KTV_FIELD_NUMBER = 5;
    private boolean isKtv_;
    public boolean hasIsKtv() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public boolean getIsKtv() {
      return isKtv_;
    }
    private void setIsKtv(boolean value) {
      bitField0_ |= 0x00000008;
      isKtv_ = value;
    }

    public static final int ONLINE_AMOUNT_FIELD_NUMBER = 6;
    private int onlineAmount_;
    public boolean hasOnlineAmount() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getOnlineAmount() {
      return onlineAmount_;
    }
    private void setOnlineAmount(int value) {
      bitField0_ |= 0x00000010;
      onlineAmount_ = value;
    }

    public static final int MAN_LIST_FIELD_NUMBER = 7;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> manList_;
    public java.util.List<java.lang.String> getManListList() {
      return manList_;
    }
    public int getManListCount() {
      return manList_.size();
    }
    public java.lang.String getManList(int index) {
      return manList_.get(index);
    }
    private void ensureManListIsMutable() {
      if (!manList_.isModifiable()) {
        manList_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(manList_);
       }
    }

    private void setManList(
        int index, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureManListIsMutable();
      manList_.set(index, value);
    }
    private void addManList(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureManListIsMutable();
      manList_.add(value);
    }
    private void addAllManList(
        java.lang.Iterable<? extends java.lang.String> values) {
      ensureManListIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, manList_);
    }

    public static final int SEATS_FIELD_NUMBER = 8;
    private com.google.protobuf.Internal.ProtobufList<Live.Position> seats_;
    public java.util.List<Live.Position> getSeatsList() {
      return seats_;
    }
    public int getSeatsCount() {
      return seats_.size();
    }
    public Live.Position getSeats(int index) {
      return seats_.get(index);
    }
    private void ensureSeatsIsMutable() {
      if (!seats_.isModifiable()) {
        seats_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(seats_);
       }
    }

    private void setSeats(
        int index, Live.Position value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSeatsIsMutable();
      seats_.set(index, value);
    }
    private void addSeats(Live.Position value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSeatsIsMutable();
      seats_.add(value);
    }
    private void addSeats(
        Live.Position.Builder builderForValue) {
      ensureSeatsIsMutable();
      seats_.add(builderForValue.build());
    }
    private void addAllSeats(
        java.lang.Iterable<? extends Live.Position> values) {
      ensureSeatsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, seats_);
    }

    public static final int CHANNEL_KEY_FIELD_NUMBER = 9;
    private java.lang.String channelKey_;
    public boolean hasChannelKey() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getChannelKey() {
      return channelKey_;
    }
    private void setChannelKey(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      channelKey_ = value;
    }

    public static final int CREATE_TS_FIELD_NUMBER = 10;
    private long createTs_;
    public boolean hasCreateTs() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public long getCreateTs() {
      return createTs_;
    }
    private void setCreateTs(long value) {
      bitField0_ |= 0x00000040;
      createTs_ = value;
    }

    public static final int LIVE_STATUS_FIELD_NUMBER = 11;
    private Live.StatusInfo liveStatus_;
    public boolean hasLiveStatus() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public Live.StatusInfo getLiveStatus() {
      return liveStatus_ == null ? Live.StatusInfo.getDefaultInstance() : liveStatus_;
    }
    private void setLiveStatus(Live.StatusInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      liveStatus_ = value;
      bitField0_ |= 0x00000080;
      }
    private void setLiveStatus(
        Live.StatusInfo.Builder builderForValue) {
      liveStatus_ = builderForValue.build();
      bitField0_ |= 0x00000080;
    }

    public static final int ARRANGE_NUM_FIELD_NUMBER = 12;
    private int arrangeNum_;
    public boolean hasArrangeNum() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public int getArrangeNum() {
      return arrangeNum_;
    }
    private void setArrangeNum(int value) {
      bitField0_ |= 0x00000100;
      arrangeNum_ = value;
    }

    public static final int COMPERES_FIELD_NUMBER = 13;
    private com.google.protobuf.Internal.ProtobufList<Live.Position> comperes_;
    public java.util.List<Live.Position> getComperesList() {
      return comperes_;
    }
    public int getComperesCount() {
      return comperes_.size();
    }
    public Live.Position getComperes(int index) {
      return comperes_.get(index);
    }
    private void ensureComperesIsMutable() {
      if (!comperes_.isModifiable()) {
        comperes_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(comperes_);
       }
    }

    private void setComperes(
        int index, Live.Position value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureComperesIsMutable();
      comperes_.set(index, value);
    }
    private void addComperes(Live.Position value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureComperesIsMutable();
      comperes_.add(value);
    }
    private void addComperes(
        Live.Position.Builder builderForValue) {
      ensureComperesIsMutable();
      comperes_.add(builderForValue.build());
    }
    private void addAllComperes(
        java.lang.Iterable<? extends Live.Position> values) {
      ensureComperesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, comperes_);
    }

    public static final int CONTRIBUTION_FIELD_NUMBER = 14;
    private int contribution_;
    public boolean hasContribution() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public int getContribution() {
      return contribution_;
    }
    private void setContribution(int value) {
      bitField0_ |= 0x00000200;
      contribution_ = value;
    }

    public static final int PERCENT_FIELD_NUMBER = 15;
    private int percent_;
    public boolean hasPercent() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public int getPercent() {
      return percent_;
    }
    private void setPercent(int value) {
      bitField0_ |= 0x00000400;
      percent_ = value;
    }

    public static final int WEDDING_STATUS_FIELD_NUMBER = 16;
    private Wed.WeddingStatusInfo weddingStatus_;
    public boolean hasWeddingStatus() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public Wed.WeddingStatusInfo getWeddingStatus() {
      return weddingStatus_ == null ? Wed.WeddingStatusInfo.getDefaultInstance() : weddingStatus_;
    }
    private void setWeddingStatus(Wed.WeddingStatusInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      weddingStatus_ = value;
      bitField0_ |= 0x00000800;
      }
    private void setWeddingStatus(
        Wed.WeddingStatusInfo.Builder builderForValue) {
      weddingStatus_ = builderForValue.build();
      bitField0_ |= 0x00000800;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, getRoom());
      }
      for (int i = 0; i < anchors_.size(); i++) {
        output.writeMessage(2, anchors_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(3, gameType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBool(4, isArrange_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBool(5, isKtv_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(6, onlineAmount_);
      }
      for (int i = 0; i < manList_.size(); i++) {
        output.writeString(7, manList_.get(i));
      }
      for (int i = 0; i < seats_.size(); i++) {
        output.writeMessage(8, seats_.get(i));
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeString(9, getChannelKey());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt64(10, createTs_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeMessage(11, getLiveStatus());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt32(12, arrangeNum_);
      }
      for (int i = 0; i < comperes_.size(); i++) {
        output.writeMessage(13, comperes_.get(i));
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeInt32(14, contribution_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeInt32(15, percent_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeMessage(16, getWeddingStatus());
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getRoom());
      }
      for (int i = 0; i < anchors_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, anchors_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, gameType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(4, isArrange_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(5, isKtv_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, onlineAmount_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < manList_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(manList_.get(i));
        }
        size += dataSize;
        size += 1 * manList_.size();
      }
      for (int i = 0; i < seats_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, seats_.get(i));
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getChannelKey());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(10, createTs_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(11, getLiveStatus());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(12, arrangeNum_);
      }
      for (int i = 0; i < comperes_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(13, comperes_.get(i));
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(14, contribution_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(15, percent_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(16, getWeddingStatus());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SRoomInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SRoomInfo parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SRoomInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SRoomInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SRoomInfo, Builder> implements
        Live.SRoomInfoOrBuilder {
      // Construct using Live.SRoomInfo.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasRoom() {
        return instance.hasRoom();
      }
      public Live.RoomBase getRoom() {
        return instance.getRoom();
      }
      public Builder setRoom(Live.RoomBase value) {
        copyOnWrite();
        instance.setRoom(value);
        return this;
      }
      public Builder setRoom(
          Live.RoomBase.Builder builderForValue) {
        copyOnWrite();
        instance.setRoom(builderForValue);
        return this;
      }

      public java.util.List<Live.Position> getAnchorsList() {
        return java.util.Collections.unmodifiableList(
            instance.getAnchorsList());
      }
      public int getAnchorsCount() {
        return instance.getAnchorsCount();
      }
      public Live.Position getAnchors(int index) {
        return instance.getAnchors(index);
      }
      public Builder setAnchors(
          int index, Live.Position value) {
        copyOnWrite();
        instance.setAnchors(index, value);
        return this;
      }
      public Builder addAnchors(Live.Position value) {
        copyOnWrite();
        instance.addAnchors(value);
        return this;
      }
      public Builder addAnchors(
          Live.Position.Builder builderForValue) {
        copyOnWrite();
        instance.addAnchors(builderForValue);
        return this;
      }
      public Builder addAllAnchors(
          java.lang.Iterable<? extends Live.Position> values) {
        copyOnWrite();
        instance.addAllAnchors(values);
        return this;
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

      public boolean hasIsArrange() {
        return instance.hasIsArrange();
      }
      public boolean getIsArrange() {
        return instance.getIsArrange();
      }
      public Builder setIsArrange(boolean value) {
        copyOnWrite();
        instance.setIsArrange(value);
        return this;
      }

      public boolean hasIsKtv() {
        return instance.hasIsKtv();
      }
      public boolean getIsKtv() {
        return instance.getIsKtv();
      }
      public Builder setIsKtv(boolean value) {
        copyOnWrite();
        instance.setIsKtv(value);
        return this;
      }

      public boolean hasOnlineAmount() {
        return instance.hasOnlineAmount();
      }
      public int getOnlineAmount() {
        return instance.getOnlineAmount();
      }
      public Builder setOnlineAmount(int value) {
        copyOnWrite();
        instance.setOnlineAmount(value);
        return this;
      }

      public java.util.List<java.lang.String> getManListList() {
        return java.util.Collections.unmodifiableList(
            instance.getManListList());
      }
      public int getManListCount() {
        return instance.getManListCount();
      }
      public java.lang.String getManList(int index) {
        return instance.getManList(index);
      }
      public Builder setManList(
          int index, java.lang.String value) {
        copyOnWrite();
        instance.setManList(index, value);
        return this;
      }
      public Builder addManList(java.lang.String value) {
        copyOnWrite();
        instance.addManList(value);
        return this;
      }
      public Builder addAllManList(
          java.lang.Iterable<? extends java.lang.String> values) {
        copyOnWrite();
        instance.addAllManList(values);
        return this;
      }

      public java.util.List<Live.Position> getSeatsList() {
        return java.util.Collections.unmodifiableList(
            instance.getSeatsList());
      }
      public int getSeatsCount() {
        return instance.getSeatsCount();
      }
      public Live.Position getSeats(int index) {
        return instance.getSeats(index);
      }
      public Builder setSeats(
          int index, Live.Position value) {
        copyOnWrite();
        instance.setSeats(index, value);
        return this;
      }
      public Builder addSeats(Live.Position value) {
        copyOnWrite();
        instance.addSeats(value);
        return this;
      }
      public Builder addSeats(
          Live.Position.Builder builderForValue) {
        copyOnWrite();
        instance.addSeats(builderForValue);
        return this;
      }
      public Builder addAllSeats(
          java.lang.Iterable<? extends Live.Position> values) {
        copyOnWrite();
        instance.addAllSeats(values);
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

      public boolean hasCreateTs() {
        return instance.hasCreateTs();
      }
      public long getCreateTs() {
        return instance.getCreateTs();
      }
      public Builder setCreateTs(long value) {
        copyOnWrite();
        instance.setCreateTs(value);
        return this;
      }

      public boolean hasLiveStatus() {
        return instance.hasLiveStatus();
      }
      public Live.StatusInfo getLiveStatus() {
        return instance.getLiveStatus();
      }
      public Builder setLiveStatus(Live.StatusInfo value) {
        copyOnWrite();
        instance.setLiveStatus(value);
        return this;
      }
      public Builder setLiveStatus(
          Live.StatusInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setLiveStatus(builderForValue);
        return this;
      }

      public boolean hasArrangeNum() {
        return instance.hasArrangeNum();
      }
      public int getArrangeNum() {
        return instance.getArrangeNum();
      }
      public Builder setArrangeNum(int value) {
        copyOnWrite();
        instance.setArrangeNum(value);
        return this;
      }

      public java.util.List<Live.Position> getComperesList() {
        return java.util.Collections.unmodifiableList(
            instance.getComperesList());
      }
      public int getComperesCount() {
        return instance.getComperesCount();
      }
      public Live.Position getComperes(int index) {
        return instance.getComperes(index);
      }
      public Builder setComperes(
          int index, Live.Position value) {
        copyOnWrite();
        instance.setComperes(index, value);
        return this;
      }
      public Builder addComperes(Live.Position value) {
        copyOnWrite();
        instance.addComperes(value);
        return this;
      }
      public Builder addComperes(
          Live.Position.Builder builderForValue) {
        copyOnWrite();
        instance.addComperes(builderForValue);
        return this;
      }
      public Builder addAllComperes(
          java.lang.Iterable<? extends Live.Position> values) {
        copyOnWrite();
        instance.addAllComperes(values);
        return this;
      }

      public boolean hasContribution() {
        return instance.hasContribution();
      }
      public int getContribution() {
        return instance.getContribution();
      }
      public Builder setContribution(int value) {
        copyOnWrite();
        instance.setContribution(value);
        return this;
      }

      public boolean hasPercent() {
        return instance.hasPercent();
      }
      public int getPercent() {
        return instance.getPercent();
      }
      public Builder setPercent(int value) {
        copyOnWrite();
        instance.setPercent(value);
        return this;
      }

      public boolean hasWeddingStatus() {
        return instance.hasWeddingStatus();
      }
      public Wed.WeddingStatusInfo getWeddingStatus() {
        return instance.getWeddingStatus();
      }
      public Builder setWeddingStatus(Wed.WeddingStatusInfo value) {
        copyOnWrite();
        instance.setWeddingStatus(value);
        return this;
      }
      public Builder setWeddingStatus(
          Wed.WeddingStatusInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setWeddingStatus(builderForValue);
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
          return new Live.SRoomInfo();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          anchors_.makeImmutable();
          manList_.makeImmutable();
          seats_.makeImmutable();
          comperes_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Live.SRoomInfo other = (Live.SRoomInfo) arg1;
          room_ = visitor.visitMessage(room_, other.room_);
          anchors_= visitor.visitList(anchors_, other.anchors_);
          gameType_ = visitor.visitInt(
              hasGameType(), gameType_,
              other.hasGameType(), other.gameType_);
          isArrange_ = visitor.visitBoolean(
              hasIsArrange(), isArrange_,
              other.hasIsArrange(), other.isArrange_);
          isKtv_ = visitor.visitBoolean(
              hasIsKtv(), isKtv_,
              other.hasIsKtv(), other.isKtv_);
          onlineAmount_ = visitor.visitInt(
              hasOnlineAmount(), onlineAmount_,
              other.hasOnlineAmount(), other.onlineAmount_);
          manList_= visitor.visitList(manList_, other.manList_);
          seats_= visitor.visitList(seats_, other.seats_);
          channelKey_ = visitor.visitString(
              hasChannelKey(), channelKey_,
              other.hasChannelKey(), other.channelKey_);
          createTs_ = visitor.visitLong(
              hasCreateTs(), createTs_,
              other.hasCreateTs(), other.createTs_);
          liveStatus_ = visitor.visitMessage(liveStatus_, other.liveStatus_);
          arrangeNum_ = visitor.visitInt(
              hasArrangeNum(), arrangeNum_,
              other.hasArrangeNum(), other.arrangeNum_);
          comperes_= visitor.visitList(comperes_, other.comperes_);
          contribution_ = visitor.visitInt(
              hasContribution(), contribution_,
              other.hasContribution(), other.contribution_);
          percent_ = visitor.visitInt(
              hasPercent(), percent_,
              other.hasPercent(), other.percent_);
          weddingStatus_ = visitor.visitMessage(weddingStatus_, other.weddingStatus_);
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
                case 10: {
                  Live.RoomBase.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    subBuilder = room_.toBuilder();
                  }
                  room_ = input.readMessage(Live.RoomBase.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(room_);
                    room_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000001;
                  break;
                }
                case 18: {
                  if (!anchors_.isModifiable()) {
                    anchors_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(anchors_);
                  }
                  anchors_.add(
                      input.readMessage(Live.Position.parser(), extensionRegistry));
                  break;
                }
                case 24: {
                  int rawValue = input.readEnum();
                  Defined.GameType value = Defined.GameType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(3, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    gameType_ = rawValue;
                  }
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000004;
                  isArrange_ = input.readBool();
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000008;
                  isKtv_ = input.readBool();
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000010;
                  onlineAmount_ = input.readInt32();
                  break;
                }
                case 58: {
                  String s = input.readString();
                  if (!manList_.isModifiable()) {
                    manList_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(manList_);
                  }
                  manList_.add(s);
                  break;
                }
                case 66: {
                  if (!seats_.isModifiable()) {
                    seats_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(seats_);
                  }
                  seats_.add(
                      input.readMessage(Live.Position.parser(), extensionRegistry));
                  break;
                }
                case 74: {
                  String s = input.readString();
                  bitField0_ |= 0x00000020;
                  channelKey_ = s;
                  break;
                }
                case 80: {
                  bitField0_ |= 0x00000040;
                  createTs_ = input.readInt64();
                  break;
                }
                case 90: {
                  Live.StatusInfo.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000080) == 0x00000080)) {
                    subBuilder = liveStatus_.toBuilder();
                  }
                  liveStatus_ = input.readMessage(Live.StatusInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(liveStatus_);
                    liveStatus_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000080;
                  break;
                }
                case 96: {
                  bitField0_ |= 0x00000100;
                  arrangeNum_ = input.readInt32();
                  break;
                }
                case 106: {
                  if (!comperes_.isModifiable()) {
                    comperes_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(comperes_);
                  }
                  comperes_.add(
                      input.readMessage(Live.Position.parser(), extensionRegistry));
                  break;
                }
                case 112: {
                  bitField0_ |= 0x00000200;
                  contribution_ = input.readInt32();
                  break;
                }
                case 120: {
                  bitField0_ |= 0x00000400;
                  percent_ = input.readInt32();
                  break;
                }
                case 130: {
                  Wed.WeddingStatusInfo.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000800) == 0x00000800)) {
                    subBuilder = weddingStatus_.toBuilder();
                  }
                  weddingStatus_ = input.readMessage(Wed.WeddingStatusInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(weddingStatus_);
                    weddingStatus_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000800;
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
          if (PARSER == null) {    synchronized (Live.SRoomInfo.class) {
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

    private static final Live.SRoomInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SRoomInfo();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SRoomInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SRoomInfo> PARSER;

    public static com.google.protobuf.Parser<SRoomInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SRoomInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoom();
    Live.RoomBase getRoom();

    java.util.List<Live.Position> 
        getAnchorsList();
    Live.Position getAnchors(int index);
    int getAnchorsCount();

    boolean hasGameType();
    Defined.GameType getGameType();

    boolean hasIsArrange();
    boolean getIsArrange();

    boolean hasIsKtv();
    boolean getIsKtv();

    boolean hasOnlineAmount();
    int getOnlineAmount();

    java.util.List<java.lang.String>
        getManListList();
    int getManListCount();
    java.lang.String getManList(int index);

    java.util.List<Live.Position> 
        getSeatsList();
    Live.Position getSeats(int index);
    int getSeatsCount();

    boolean hasChannelKey();
    java.lang.String getChannelKey();

    boolean hasCreateTs();
    long getCreateTs();

    boolean hasLiveStatus();
    Live.StatusInfo getLiveStatus();

    boolean hasArrangeNum();
    int getArrangeNum();

    java.util.List<Live.Position> 
        getComperesList();
    Live.Position getComperes(int index);
    int getComperesCount();

    boolean hasContribution();
    int getContribution();

    boolean hasPercent();
    int getPercent();

    boolean hasWeddingStatus();
    Wed.WeddingStatusInfo getWeddingStatus();

  }
  public  static final class SRoomReset extends
      com.google.protobuf.GeneratedMessageLite<
          SRoomReset, SRoomReset.Builder> implements
      SRoomResetOrBuilder {
    private SRoomReset() {
      anchors_ = emptyProtobufList();
      comperes_ = emptyProtobufList();
      seats_ = emptyProtobufList();
      liveSubType_ = 0;
    }
    private int bitField0_;
    public static final int ANCHORS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<Live.Position> anchors_;
    public java.util.List<Live.Position> getAnchorsList() {
      return anchors_;
    }
    public int getAnchorsCount() {
      return anchors_.size();
    }
    public Live.Position getAnchors(int index) {
      return anchors_.get(index);
    }
    private void ensureAnchorsIsMutable() {
      if (!anchors_.isModifiable()) {
        anchors_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(anchors_);
       }
    }

    private void setAnchors(
        int index, Live.Position value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAnchorsIsMutable();
      anchors_.set(index, value);
    }
    private void addAnchors(Live.Position value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAnchorsIsMutable();
      anchors_.add(value);
    }
    private void addAnchors(
        Live.Position.Builder builderForValue) {
      ensureAnchorsIsMutable();
      anchors_.add(builderForValue.build());
    }
    private void addAllAnchors(
        java.lang.Iterable<? extends Live.Position> values) {
      ensureAnchorsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, anchors_);
    }

    public static final int COMPERES_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<Live.Position> comperes_;
    public java.util.List<Live.Position> getComperesList() {
      return comperes_;
    }
    public int getComperesCount() {
      return comperes_.size();
    }
    public Live.Position getComperes(int index) {
      return comperes_.get(index);
    }
    private void ensureComperesIsMutable() {
      if (!comperes_.isModifiable()) {
        comperes_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(comperes_);
       }
    }

    private void setComperes(
        int index, Live.Position value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureComperesIsMutable();
      comperes_.set(index, value);
    }
    private void addComperes(Live.Position value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureComperesIsMutable();
      comperes_.add(value);
    }
    private void addComperes(
        Live.Position.Builder builderForValue) {
      ensureComperesIsMutable();
      comperes_.add(builderForValue.build());
    }
    private void addAllComperes(
        java.lang.Iterable<? extends Live.Position> values) {
      ensureComperesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, comperes_);
    }

    public static final int SEATS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<Live.Position> seats_;
    public java.util.List<Live.Position> getSeatsList() {
      return seats_;
    }
    public int getSeatsCount() {
      return seats_.size();
    }
    public Live.Position getSeats(int index) {
      return seats_.get(index);
    }
    private void ensureSeatsIsMutable() {
      if (!seats_.isModifiable()) {
        seats_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(seats_);
       }
    }

    private void setSeats(
        int index, Live.Position value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSeatsIsMutable();
      seats_.set(index, value);
    }
    private void addSeats(Live.Position value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSeatsIsMutable();
      seats_.add(value);
    }
    private void addSeats(
        Live.Position.Builder builderForValue) {
      ensureSeatsIsMutable();
      seats_.add(builderForValue.build());
    }
    private void addAllSeats(
        java.lang.Iterable<? extends Live.Position> values) {
      ensureSeatsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, seats_);
    }

    public static final int LIVE_SUB_TYPE_FIELD_NUMBER = 4;
    private int liveSubType_;
    public boolean hasLiveSubType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Defined.LiveSubType getLiveSubType() {
      Defined.LiveSubType result = Defined.LiveSubType.forNumber(liveSubType_);
      return result == null ? Defined.LiveSubType.LIVE_COMMON : result;
    }
    private void setLiveSubType(Defined.LiveSubType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      liveSubType_ = value.getNumber();
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      for (int i = 0; i < anchors_.size(); i++) {
        output.writeMessage(1, anchors_.get(i));
      }
      for (int i = 0; i < comperes_.size(); i++) {
        output.writeMessage(2, comperes_.get(i));
      }
      for (int i = 0; i < seats_.size(); i++) {
        output.writeMessage(3, seats_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(4, liveSubType_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < anchors_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, anchors_.get(i));
      }
      for (int i = 0; i < comperes_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, comperes_.get(i));
      }
      for (int i = 0; i < seats_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, seats_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(4, liveSubType_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SRoomReset parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SRoomReset parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SRoomReset prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SRoomReset}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SRoomReset, Builder> implements
        Live.SRoomResetOrBuilder {
      // Construct using Live.SRoomReset.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public java.util.List<Live.Position> getAnchorsList() {
        return java.util.Collections.unmodifiableList(
            instance.getAnchorsList());
      }
      public int getAnchorsCount() {
        return instance.getAnchorsCount();
      }
      public Live.Position getAnchors(int index) {
        return instance.getAnchors(index);
      }
      public Builder setAnchors(
          int index, Live.Position value) {
        copyOnWrite();
        instance.setAnchors(index, value);
        return this;
      }
      public Builder addAnchors(Live.Position value) {
        copyOnWrite();
        instance.addAnchors(value);
        return this;
      }
      public Builder addAnchors(
          Live.Position.Builder builderForValue) {
        copyOnWrite();
        instance.addAnchors(builderForValue);
        return this;
      }
      public Builder addAllAnchors(
          java.lang.Iterable<? extends Live.Position> values) {
        copyOnWrite();
        instance.addAllAnchors(values);
        return this;
      }

      public java.util.List<Live.Position> getComperesList() {
        return java.util.Collections.unmodifiableList(
            instance.getComperesList());
      }
      public int getComperesCount() {
        return instance.getComperesCount();
      }
      public Live.Position getComperes(int index) {
        return instance.getComperes(index);
      }
      public Builder setComperes(
          int index, Live.Position value) {
        copyOnWrite();
        instance.setComperes(index, value);
        return this;
      }
      public Builder addComperes(Live.Position value) {
        copyOnWrite();
        instance.addComperes(value);
        return this;
      }
      public Builder addComperes(
          Live.Position.Builder builderForValue) {
        copyOnWrite();
        instance.addComperes(builderForValue);
        return this;
      }
      public Builder addAllComperes(
          java.lang.Iterable<? extends Live.Position> values) {
        copyOnWrite();
        instance.addAllComperes(values);
        return this;
      }

      public java.util.List<Live.Position> getSeatsList() {
        return java.util.Collections.unmodifiableList(
            instance.getSeatsList());
      }
      public int getSeatsCount() {
        return instance.getSeatsCount();
      }
      public Live.Position getSeats(int index) {
        return instance.getSeats(index);
      }
      public Builder setSeats(
          int index, Live.Position value) {
        copyOnWrite();
        instance.setSeats(index, value);
        return this;
      }
      public Builder addSeats(Live.Position value) {
        copyOnWrite();
        instance.addSeats(value);
        return this;
      }
      public Builder addSeats(
          Live.Position.Builder builderForValue) {
        copyOnWrite();
        instance.addSeats(builderForValue);
        return this;
      }
      public Builder addAllSeats(
          java.lang.Iterable<? extends Live.Position> values) {
        copyOnWrite();
        instance.addAllSeats(values);
        return this;
      }

      public boolean hasLiveSubType() {
        return instance.hasLiveSubType();
      }
      public Defined.LiveSubType getLiveSubType() {
        return instance.getLiveSubType();
      }
      public Builder setLiveSubType(Defined.LiveSubType value) {
        copyOnWrite();
        instance.setLiveSubType(value);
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
          return new Live.SRoomReset();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          anchors_.makeImmutable();
          comperes_.makeImmutable();
          seats_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Live.SRoomReset other = (Live.SRoomReset) arg1;
          anchors_= visitor.visitList(anchors_, other.anchors_);
          comperes_= visitor.visitList(comperes_, other.comperes_);
          seats_= visitor.visitList(seats_, other.seats_);
          liveSubType_ = visitor.visitInt(
              hasLiveSubType(), liveSubType_,
              other.hasLiveSubType(), other.liveSubType_);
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
                case 10: {
                  if (!anchors_.isModifiable()) {
                    anchors_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(anchors_);
                  }
                  anchors_.add(
                      input.readMessage(Live.Position.parser(), extensionRegistry));
                  break;
                }
                case 18: {
                  if (!comperes_.isModifiable()) {
                    comperes_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(comperes_);
                  }
                  comperes_.add(
                      input.readMessage(Live.Position.parser(), extensionRegistry));
                  break;
                }
                case 26: {
                  if (!seats_.isModifiable()) {
                    seats_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(seats_);
                  }
                  seats_.add(
                      input.readMessage(Live.Position.parser(), extensionRegistry));
                  break;
                }
                case 32: {
                  int rawValue = input.readEnum();
                  Defined.LiveSubType value = Defined.LiveSubType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(4, rawValue);
                  } else {
                    bitField0_ |= 0x00000001;
                    liveSubType_ = rawValue;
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
          if (PARSER == null) {    synchronized (Live.SRoomReset.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SRoomReset>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.SRoomReset DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SRoomReset();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SRoomReset getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SRoomReset> PARSER;

    public static com.google.protobuf.Parser<SRoomReset> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SRoomResetOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<Live.Position> 
        getAnchorsList();
    Live.Position getAnchors(int index);
    int getAnchorsCount();

    java.util.List<Live.Position> 
        getComperesList();
    Live.Position getComperes(int index);
    int getComperesCount();

    java.util.List<Live.Position> 
        getSeatsList();
    Live.Position getSeats(int index);
    int getSeatsCount();

    boolean hasLiveSubType();
    Defined.LiveSubType getLiveSubType();

  }
  public  static final class SSeatSetting extends
      com.google.protobuf.GeneratedMessageLite<
          SSeatSetting, SSeatSetting.Builder> implements
      SSeatSettingOrBuilder {
    private SSeatSetting() {
      type_ = 0;
    }
    private int bitField0_;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Live.PositionType getType() {
      Live.PositionType result = Live.PositionType.forNumber(type_);
      return result == null ? Live.PositionType.POSITION_AUDIENCE : result;
    }
    private void setType(Live.PositionType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      type_ = value.getNumber();
    }

    public static final int NUM_FIELD_NUMBER = 2;
    private int num_;
    public boolean hasNum() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getNum() {
      return num_;
    }
    private void setNum(int value) {
      bitField0_ |= 0x00000002;
      num_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, type_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, num_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, type_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, num_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SSeatSetting parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SSeatSetting parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SSeatSetting prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SSeatSetting}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SSeatSetting, Builder> implements
        Live.SSeatSettingOrBuilder {
      // Construct using Live.SSeatSetting.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasType() {
        return instance.hasType();
      }
      public Live.PositionType getType() {
        return instance.getType();
      }
      public Builder setType(Live.PositionType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }

      public boolean hasNum() {
        return instance.hasNum();
      }
      public int getNum() {
        return instance.getNum();
      }
      public Builder setNum(int value) {
        copyOnWrite();
        instance.setNum(value);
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
          return new Live.SSeatSetting();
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
          Live.SSeatSetting other = (Live.SSeatSetting) arg1;
          type_ = visitor.visitInt(
              hasType(), type_,
              other.hasType(), other.type_);
          num_ = visitor.visitInt(
              hasNum(), num_,
              other.hasNum(), other.num_);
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
                  Live.PositionType value = Live.PositionType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(1, rawValue);
                  } else {
                    bitField0_ |= 0x00000001;
                    type_ = rawValue;
                  }
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  num_ = input.readInt32();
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
          if (PARSER == null) {    synchronized (Live.SSeatSetting.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SSeatSetting>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.SSeatSetting DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SSeatSetting();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SSeatSetting getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SSeatSetting> PARSER;

    public static com.google.protobuf.Parser<SSeatSetting> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SSeatSettingOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasType();
    Live.PositionType getType();

    boolean hasNum();
    int getNum();

  }
  public  static final class SShowLoveResult extends
      com.google.protobuf.GeneratedMessageLite<
          SShowLoveResult, SShowLoveResult.Builder> implements
      SShowLoveResultOrBuilder {
    private SShowLoveResult() {
      results_ = emptyProtobufList();
    }
    public static final int RESULTS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<Live.CPResult> results_;
    public java.util.List<Live.CPResult> getResultsList() {
      return results_;
    }
    public int getResultsCount() {
      return results_.size();
    }
    public Live.CPResult getResults(int index) {
      return results_.get(index);
    }
    private void ensureResultsIsMutable() {
      if (!results_.isModifiable()) {
        results_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(results_);
       }
    }

    private void setResults(
        int index, Live.CPResult value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureResultsIsMutable();
      results_.set(index, value);
    }
    private void addResults(Live.CPResult value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureResultsIsMutable();
      results_.add(value);
    }
    private void addResults(
        Live.CPResult.Builder builderForValue) {
      ensureResultsIsMutable();
      results_.add(builderForValue.build());
    }
    private void addAllResults(
        java.lang.Iterable<? extends Live.CPResult> values) {
      ensureResultsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, results_);
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      for (int i = 0; i < results_.size(); i++) {
        output.writeMessage(1, results_.get(i));
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < results_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, results_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SShowLoveResult parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SShowLoveResult parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SShowLoveResult prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SShowLoveResult}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SShowLoveResult, Builder> implements
        Live.SShowLoveResultOrBuilder {
      // Construct using Live.SShowLoveResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public java.util.List<Live.CPResult> getResultsList() {
        return java.util.Collections.unmodifiableList(
            instance.getResultsList());
      }
      public int getResultsCount() {
        return instance.getResultsCount();
      }
      public Live.CPResult getResults(int index) {
        return instance.getResults(index);
      }
      public Builder setResults(
          int index, Live.CPResult value) {
        copyOnWrite();
        instance.setResults(index, value);
        return this;
      }
      public Builder addResults(Live.CPResult value) {
        copyOnWrite();
        instance.addResults(value);
        return this;
      }
      public Builder addResults(
          Live.CPResult.Builder builderForValue) {
        copyOnWrite();
        instance.addResults(builderForValue);
        return this;
      }
      public Builder addAllResults(
          java.lang.Iterable<? extends Live.CPResult> values) {
        copyOnWrite();
        instance.addAllResults(values);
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
          return new Live.SShowLoveResult();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          results_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Live.SShowLoveResult other = (Live.SShowLoveResult) arg1;
          results_= visitor.visitList(results_, other.results_);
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
                case 10: {
                  if (!results_.isModifiable()) {
                    results_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(results_);
                  }
                  results_.add(
                      input.readMessage(Live.CPResult.parser(), extensionRegistry));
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
          if (PARSER == null) {    synchronized (Live.SShowLoveResult.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SShowLoveResult>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.SShowLoveResult DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SShowLoveResult();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SShowLoveResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SShowLoveResult> PARSER;

    public static com.google.protobuf.Parser<SShowLoveResult> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SShowLoveResultOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<Live.CPResult> 
        getResultsList();
    Live.CPResult getResults(int index);
    int getResultsCount();

  }
  public  static final class SSongListManage extends
      com.google.protobuf.GeneratedMessageLite<
          SSongListManage, SSongListManage.Builder> implements
      SSongListManageOrBuilder {
    private SSongListManage() {
      roomNo_ = "";
      op_ = 0;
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
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      roomNo_ = value;
    }

    public static final int OP_FIELD_NUMBER = 2;
    private int op_;
    public boolean hasOp() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Live.SongListOp getOp() {
      Live.SongListOp result = Live.SongListOp.forNumber(op_);
      return result == null ? Live.SongListOp.SONG_ADD : result;
    }
    private void setOp(Live.SongListOp value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      op_ = value.getNumber();
    }

    public static final int SONG_FIELD_NUMBER = 3;
    private Live.SongItem song_;
    public boolean hasSong() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public Live.SongItem getSong() {
      return song_ == null ? Live.SongItem.getDefaultInstance() : song_;
    }
    private void setSong(Live.SongItem value) {
      if (value == null) {
        throw new NullPointerException();
      }
      song_ = value;
      bitField0_ |= 0x00000004;
      }
    private void setSong(
        Live.SongItem.Builder builderForValue) {
      song_ = builderForValue.build();
      bitField0_ |= 0x00000004;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, op_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, getSong());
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
          .computeEnumSize(2, op_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getSong());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SSongListManage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SSongListManage parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SSongListManage prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SSongListManage}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SSongListManage, Builder> implements
        Live.SSongListManageOrBuilder {
      // Construct using Live.SSongListManage.newBuilder()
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

      public boolean hasOp() {
        return instance.hasOp();
      }
      public Live.SongListOp getOp() {
        return instance.getOp();
      }
      public Builder setOp(Live.SongListOp value) {
        copyOnWrite();
        instance.setOp(value);
        return this;
      }

      public boolean hasSong() {
        return instance.hasSong();
      }
      public Live.SongItem getSong() {
        return instance.getSong();
      }
      public Builder setSong(Live.SongItem value) {
        copyOnWrite();
        instance.setSong(value);
        return this;
      }
      public Builder setSong(
          Live.SongItem.Builder builderForValue) {
        copyOnWrite();
        instance.setSong(builderForValue);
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
          return new Live.SSongListManage();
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
          Live.SSongListManage other = (Live.SSongListManage) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          op_ = visitor.visitInt(
              hasOp(), op_,
              other.hasOp(), other.op_);
          song_ = visitor.visitMessage(song_, other.song_);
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                case 16: {
                  int rawValue = input.readEnum();
                  Live.SongListOp value = Live.SongListOp.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    op_ = rawValue;
                  }
                  break;
                }
                case 26: {
                  Live.SongItem.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    subBuilder = song_.toBuilder();
                  }
                  song_ = input.readMessage(Live.SongItem.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(song_);
                    song_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000004;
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
          if (PARSER == null) {    synchronized (Live.SSongListManage.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SSongListManage>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.SSongListManage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SSongListManage();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SSongListManage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SSongListManage> PARSER;

    public static com.google.protobuf.Parser<SSongListManage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SSongListManageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasOp();
    Live.SongListOp getOp();

    boolean hasSong();
    Live.SongItem getSong();

  }
  public  static final class STestIncrTime extends
      com.google.protobuf.GeneratedMessageLite<
          STestIncrTime, STestIncrTime.Builder> implements
      STestIncrTimeOrBuilder {
    private STestIncrTime() {
    }
    private int bitField0_;
    public static final int AMOUNT_FIELD_NUMBER = 1;
    private int amount_;
    public boolean hasAmount() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getAmount() {
      return amount_;
    }
    private void setAmount(int value) {
      bitField0_ |= 0x00000001;
      amount_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, amount_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, amount_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.STestIncrTime parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.STestIncrTime parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.STestIncrTime prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.STestIncrTime}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.STestIncrTime, Builder> implements
        Live.STestIncrTimeOrBuilder {
      // Construct using Live.STestIncrTime.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasAmount() {
        return instance.hasAmount();
      }
      public int getAmount() {
        return instance.getAmount();
      }
      public Builder setAmount(int value) {
        copyOnWrite();
        instance.setAmount(value);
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
          return new Live.STestIncrTime();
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
          Live.STestIncrTime other = (Live.STestIncrTime) arg1;
          amount_ = visitor.visitInt(
              hasAmount(), amount_,
              other.hasAmount(), other.amount_);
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
                  bitField0_ |= 0x00000001;
                  amount_ = input.readInt32();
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
          if (PARSER == null) {    synchronized (Live.STestIncrTime.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<STestIncrTime>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.STestIncrTime DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new STestIncrTime();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.STestIncrTime getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<STestIncrTime> PARSER;

    public static com.google.protobuf.Parser<STestIncrTime> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface STestIncrTimeOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasAmount();
    int getAmount();

  }
  public  static final class SUserList extends
      com.google.protobuf.GeneratedMessageLite<
          SUserList, SUserList.Builder> implements
      SUserListOrBuilder {
    private SUserList() {
      type_ = 0;
      entries_ = emptyProtobufList();
      roomNo_ = "";
    }
    private int bitField0_;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Live.ListType getType() {
      Live.ListType result = Live.ListType.forNumber(type_);
      return result == null ? Live.ListType.TYPE_ARRANGE : result;
    }
    private void setType(Live.ListType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      type_ = value.getNumber();
    }

    public static final int ENTRIES_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<Live.User> entries_;
    public java.util.List<Live.User> getEntriesList() {
      return entries_;
    }
    public int getEntriesCount() {
      return entries_.size();
    }
    public Live.User getEntries(int index) {
      return entries_.get(index);
    }
    private void ensureEntriesIsMutable() {
      if (!entries_.isModifiable()) {
        entries_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(entries_);
       }
    }

    private void setEntries(
        int index, Live.User value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureEntriesIsMutable();
      entries_.set(index, value);
    }
    private void addEntries(Live.User value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureEntriesIsMutable();
      entries_.add(value);
    }
    private void addEntries(
        Live.User.Builder builderForValue) {
      ensureEntriesIsMutable();
      entries_.add(builderForValue.build());
    }
    private void addAllEntries(
        java.lang.Iterable<? extends Live.User> values) {
      ensureEntriesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, entries_);
    }

    public static final int ROOM_NO_FIELD_NUMBER = 3;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      roomNo_ = value;
    }

    public static final int YOUR_RANGE_FIELD_NUMBER = 4;
    private int yourRange_;
    public boolean hasYourRange() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getYourRange() {
      return yourRange_;
    }
    private void setYourRange(int value) {
      bitField0_ |= 0x00000004;
      yourRange_ = value;
    }

    public static final int YOUR_SCORE_FIELD_NUMBER = 5;
    private int yourScore_;
    public boolean hasYourScore() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getYourScore() {
      return yourScore_;
    }
    private void setYourScore(int value) {
      bitField0_ |= 0x00000008;
      yourScore_ = value;
    }

    public static final int PAGE_FIELD_NUMBER = 6;
    private int page_;
    public boolean hasPage() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getPage() {
      return page_;
    }
    private void setPage(int value) {
      bitField0_ |= 0x00000010;
      page_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, type_);
      }
      for (int i = 0; i < entries_.size(); i++) {
        output.writeMessage(2, entries_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(3, getRoomNo());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(4, yourRange_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(5, yourScore_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(6, page_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, type_);
      }
      for (int i = 0; i < entries_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, entries_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getRoomNo());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, yourRange_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, yourScore_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, page_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SUserList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SUserList parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SUserList prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SUserList}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SUserList, Builder> implements
        Live.SUserListOrBuilder {
      // Construct using Live.SUserList.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasType() {
        return instance.hasType();
      }
      public Live.ListType getType() {
        return instance.getType();
      }
      public Builder setType(Live.ListType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }

      public java.util.List<Live.User> getEntriesList() {
        return java.util.Collections.unmodifiableList(
            instance.getEntriesList());
      }
      public int getEntriesCount() {
        return instance.getEntriesCount();
      }
      public Live.User getEntries(int index) {
        return instance.getEntries(index);
      }
      public Builder setEntries(
          int index, Live.User value) {
        copyOnWrite();
        instance.setEntries(index, value);
        return this;
      }
      public Builder addEntries(Live.User value) {
        copyOnWrite();
        instance.addEntries(value);
        return this;
      }
      public Builder addEntries(
          Live.User.Builder builderForValue) {
        copyOnWrite();
        instance.addEntries(builderForValue);
        return this;
      }
      public Builder addAllEntries(
          java.lang.Iterable<? extends Live.User> values) {
        copyOnWrite();
        instance.addAllEntries(values);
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

      public boolean hasYourRange() {
        return instance.hasYourRange();
      }
      public int getYourRange() {
        return instance.getYourRange();
      }
      public Builder setYourRange(int value) {
        copyOnWrite();
        instance.setYourRange(value);
        return this;
      }

      public boolean hasYourScore() {
        return instance.hasYourScore();
      }
      public int getYourScore() {
        return instance.getYourScore();
      }
      public Builder setYourScore(int value) {
        copyOnWrite();
        instance.setYourScore(value);
        return this;
      }

      public boolean hasPage() {
        return instance.hasPage();
      }
      public int getPage() {
        return instance.getPage();
      }
      public Builder setPage(int value) {
        copyOnWrite();
        instance.setPage(value);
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
          return new Live.SUserList();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          entries_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Live.SUserList other = (Live.SUserList) arg1;
          type_ = visitor.visitInt(
              hasType(), type_,
              other.hasType(), other.type_);
          entries_= visitor.visitList(entries_, other.entries_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          yourRange_ = visitor.visitInt(
              hasYourRange(), yourRange_,
              other.hasYourRange(), other.yourRange_);
          yourScore_ = visitor.visitInt(
              hasYourScore(), yourScore_,
              other.hasYourScore(), other.yourScore_);
          page_ = visitor.visitInt(
              hasPage(), page_,
              other.hasPage(), other.page_);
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
                  Live.ListType value = Live.ListType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(1, rawValue);
                  } else {
                    bitField0_ |= 0x00000001;
                    type_ = rawValue;
                  }
                  break;
                }
                case 18: {
                  if (!entries_.isModifiable()) {
                    entries_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(entries_);
                  }
                  entries_.add(
                      input.readMessage(Live.User.parser(), extensionRegistry));
                  break;
                }
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  roomNo_ = s;
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000004;
                  yourRange_ = input.readInt32();
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000008;
                  yourScore_ = input.readInt32();
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000010;
                  page_ = input.readInt32();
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
          if (PARSER == null) {    synchronized (Live.SUserList.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SUserList>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.SUserList DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SUserList();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SUserList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SUserList> PARSER;

    public static com.google.protobuf.Parser<SUserList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SUserListOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasType();
    Live.ListType getType();

    java.util.List<Live.User> 
        getEntriesList();
    Live.User getEntries(int index);
    int getEntriesCount();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasYourRange();
    int getYourRange();

    boolean hasYourScore();
    int getYourScore();

    boolean hasPage();
    int getPage();

  }
  public  static final class SUserManage extends
      com.google.protobuf.GeneratedMessageLite<
          SUserManage, SUserManage.Builder> implements
      SUserManageOrBuilder {
    private SUserManage() {
      userType_ = 0;
      op_ = 0;
      targetUserIds_ = emptyProtobufList();
      roomNo_ = "";
    }
    private int bitField0_;
    public static final int USER_TYPE_FIELD_NUMBER = 1;
    private int userType_;
    public boolean hasUserType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Live.UserType getUserType() {
      Live.UserType result = Live.UserType.forNumber(userType_);
      return result == null ? Live.UserType.ADMIN : result;
    }
    private void setUserType(Live.UserType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      userType_ = value.getNumber();
    }

    public static final int OP_FIELD_NUMBER = 2;
    private int op_;
    public boolean hasOp() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Live.UserManageOp getOp() {
      Live.UserManageOp result = Live.UserManageOp.forNumber(op_);
      return result == null ? Live.UserManageOp.ADD : result;
    }
    private void setOp(Live.UserManageOp value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      op_ = value.getNumber();
    }

    public static final int TARGET_USER_FIELD_NUMBER = 3;
    private Live.User targetUser_;
    public boolean hasTargetUser() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public Live.User getTargetUser() {
      return targetUser_ == null ? Live.User.getDefaultInstance() : targetUser_;
    }
    private void setTargetUser(Live.User value) {
      if (value == null) {
        throw new NullPointerException();
      }
      targetUser_ = value;
      bitField0_ |= 0x00000004;
      }
    private void setTargetUser(
        Live.User.Builder builderForValue) {
      targetUser_ = builderForValue.build();
      bitField0_ |= 0x00000004;
    }

    public static final int TARGET_USER_IDS_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> targetUserIds_;
    public java.util.List<java.lang.String> getTargetUserIdsList() {
      return targetUserIds_;
    }
    public int getTargetUserIdsCount() {
      return targetUserIds_.size();
    }
    public java.lang.String getTargetUserIds(int index) {
      return targetUserIds_.get(index);
    }
    private void ensureTargetUserIdsIsMutable() {
      if (!targetUserIds_.isModifiable()) {
        targetUserIds_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(targetUserIds_);
       }
    }

    private void setTargetUserIds(
        int index, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureTargetUserIdsIsMutable();
      targetUserIds_.set(index, value);
    }
    private void addTargetUserIds(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureTargetUserIdsIsMutable();
      targetUserIds_.add(value);
    }
    private void addAllTargetUserIds(
        java.lang.Iterable<? extends java.lang.String> values) {
      ensureTargetUserIdsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, targetUserIds_);
    }

    public static final int ROOM_NO_FIELD_NUMBER = 5;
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

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, userType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, op_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, getTargetUser());
      }
      for (int i = 0; i < targetUserIds_.size(); i++) {
        output.writeString(4, targetUserIds_.get(i));
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(5, getRoomNo());
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, userType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, op_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getTargetUser());
      }
      {
        int dataSize = 0;
        for (int i = 0; i < targetUserIds_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(targetUserIds_.get(i));
        }
        size += dataSize;
        size += 1 * targetUserIds_.size();
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getRoomNo());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SUserManage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SUserManage parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SUserManage prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SUserManage}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SUserManage, Builder> implements
        Live.SUserManageOrBuilder {
      // Construct using Live.SUserManage.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasUserType() {
        return instance.hasUserType();
      }
      public Live.UserType getUserType() {
        return instance.getUserType();
      }
      public Builder setUserType(Live.UserType value) {
        copyOnWrite();
        instance.setUserType(value);
        return this;
      }

      public boolean hasOp() {
        return instance.hasOp();
      }
      public Live.UserManageOp getOp() {
        return instance.getOp();
      }
      public Builder setOp(Live.UserManageOp value) {
        copyOnWrite();
        instance.setOp(value);
        return this;
      }

      public boolean hasTargetUser() {
        return instance.hasTargetUser();
      }
      public Live.User getTargetUser() {
        return instance.getTargetUser();
      }
      public Builder setTargetUser(Live.User value) {
        copyOnWrite();
        instance.setTargetUser(value);
        return this;
      }
      public Builder setTargetUser(
          Live.User.Builder builderForValue) {
        copyOnWrite();
        instance.setTargetUser(builderForValue);
        return this;
      }

      public java.util.List<java.lang.String> getTargetUserIdsList() {
        return java.util.Collections.unmodifiableList(
            instance.getTargetUserIdsList());
      }
      public int getTargetUserIdsCount() {
        return instance.getTargetUserIdsCount();
      }
      public java.lang.String getTargetUserIds(int index) {
        return instance.getTargetUserIds(index);
      }
      public Builder setTargetUserIds(
          int index, java.lang.String value) {
        copyOnWrite();
        instance.setTargetUserIds(index, value);
        return this;
      }
      public Builder addTargetUserIds(java.lang.String value) {
        copyOnWrite();
        instance.addTargetUserIds(value);
        return this;
      }
      public Builder addAllTargetUserIds(
          java.lang.Iterable<? extends java.lang.String> values) {
        copyOnWrite();
        instance.addAllTargetUserIds(values);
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
          return new Live.SUserManage();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          targetUserIds_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Live.SUserManage other = (Live.SUserManage) arg1;
          userType_ = visitor.visitInt(
              hasUserType(), userType_,
              other.hasUserType(), other.userType_);
          op_ = visitor.visitInt(
              hasOp(), op_,
              other.hasOp(), other.op_);
          targetUser_ = visitor.visitMessage(targetUser_, other.targetUser_);
          targetUserIds_= visitor.visitList(targetUserIds_, other.targetUserIds_);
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
                case 8: {
                  int rawValue = input.readEnum();
                  Live.UserType value = Live.UserType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(1, rawValue);
                  } else {
                    bitField0_ |= 0x00000001;
                    userType_ = rawValue;
                  }
                  break;
                }
                case 16: {
                  int rawValue = input.readEnum();
                  Live.UserManageOp value = Live.UserManageOp.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    op_ = rawValue;
                  }
                  break;
                }
                case 26: {
                  Live.User.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    subBuilder = targetUser_.toBuilder();
                  }
                  targetUser_ = input.readMessage(Live.User.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(targetUser_);
                    targetUser_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000004;
                  break;
                }
                case 34: {
                  String s = input.readString();
                  if (!targetUserIds_.isModifiable()) {
                    targetUserIds_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(targetUserIds_);
                  }
                  targetUserIds_.add(s);
                  break;
                }
                case 42: {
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
          if (PARSER == null) {    synchronized (Live.SUserManage.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SUserManage>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.SUserManage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SUserManage();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SUserManage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SUserManage> PARSER;

    public static com.google.protobuf.Parser<SUserManage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SUserManageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasUserType();
    Live.UserType getUserType();

    boolean hasOp();
    Live.UserManageOp getOp();

    boolean hasTargetUser();
    Live.User getTargetUser();

    java.util.List<java.lang.String>
        getTargetUserIdsList();
    int getTargetUserIdsCount();
    java.lang.String getTargetUserIds(int index);

    boolean hasRoomNo();
    java.lang.String getRoomNo();

  }
  public  static final class SongItem extends
      com.google.protobuf.GeneratedMessageLite<
          SongItem, SongItem.Builder> implements
      SongItemOrBuilder {
    private SongItem() {
      songName_ = "";
      singer_ = "";
      uploader_ = "";
      songUrl_ = "";
      songId_ = "";
      sourceId_ = "";
      state_ = 0;
    }
    private int bitField0_;
    public static final int SONG_NAME_FIELD_NUMBER = 1;
    private java.lang.String songName_;
    public boolean hasSongName() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getSongName() {
      return songName_;
    }
    private void setSongName(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      songName_ = value;
    }

    public static final int SINGER_FIELD_NUMBER = 2;
    private java.lang.String singer_;
    public boolean hasSinger() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getSinger() {
      return singer_;
    }
    private void setSinger(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      singer_ = value;
    }

    public static final int UPLOADER_FIELD_NUMBER = 3;
    private java.lang.String uploader_;
    public boolean hasUploader() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getUploader() {
      return uploader_;
    }
    private void setUploader(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      uploader_ = value;
    }

    public static final int SONG_URL_FIELD_NUMBER = 4;
    private java.lang.String songUrl_;
    public boolean hasSongUrl() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getSongUrl() {
      return songUrl_;
    }
    private void setSongUrl(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      songUrl_ = value;
    }

    public static final int ID_FIELD_NUMBER = 5;
    private int id_;
    public boolean hasId() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getId() {
      return id_;
    }
    private void setId(int value) {
      bitField0_ |= 0x00000010;
      id_ = value;
    }

    public static final int SONG_ID_FIELD_NUMBER = 6;
    private java.lang.String songId_;
    public boolean hasSongId() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getSongId() {
      return songId_;
    }
    private void setSongId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      songId_ = value;
    }

    public static final int SONG_TYPE_FIELD_NUMBER = 7;
    private int songType_;
    public boolean hasSongType() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getSongType() {
      return songType_;
    }
    private void setSongType(int value) {
      bitField0_ |= 0x00000040;
      songType_ = value;
    }

    public static final int SOURCE_ID_FIELD_NUMBER = 8;
    private java.lang.String sourceId_;
    public boolean hasSourceId() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public java.lang.String getSourceId() {
      return sourceId_;
    }
    private void setSourceId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000080;
      sourceId_ = value;
    }

    public static final int STATE_FIELD_NUMBER = 9;
    private int state_;
    public boolean hasState() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public Live.SongState getState() {
      Live.SongState result = Live.SongState.forNumber(state_);
      return result == null ? Live.SongState.INIT : result;
    }
    private void setState(Live.SongState value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000100;
      state_ = value.getNumber();
    }

    public static final int DURATION_FIELD_NUMBER = 10;
    private long duration_;
    public boolean hasDuration() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public long getDuration() {
      return duration_;
    }
    private void setDuration(long value) {
      bitField0_ |= 0x00000200;
      duration_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getSongName());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getSinger());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getUploader());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getSongUrl());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, id_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeString(6, getSongId());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, songType_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeString(8, getSourceId());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeEnum(9, state_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeInt64(10, duration_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getSongName());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getSinger());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getUploader());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getSongUrl());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, id_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getSongId());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(7, songType_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getSourceId());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(9, state_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(10, duration_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.SongItem parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.SongItem parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.SongItem prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.SongItem}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.SongItem, Builder> implements
        Live.SongItemOrBuilder {
      // Construct using Live.SongItem.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasSongName() {
        return instance.hasSongName();
      }
      public java.lang.String getSongName() {
        return instance.getSongName();
      }
      public Builder setSongName(java.lang.String value) {
        copyOnWrite();
        instance.setSongName(value);
        return this;
      }

      public boolean hasSinger() {
        return instance.hasSinger();
      }
      public java.lang.String getSinger() {
        return instance.getSinger();
      }
      public Builder setSinger(java.lang.String value) {
        copyOnWrite();
        instance.setSinger(value);
        return this;
      }

      public boolean hasUploader() {
        return instance.hasUploader();
      }
      public java.lang.String getUploader() {
        return instance.getUploader();
      }
      public Builder setUploader(java.lang.String value) {
        copyOnWrite();
        instance.setUploader(value);
        return this;
      }

      public boolean hasSongUrl() {
        return instance.hasSongUrl();
      }
      public java.lang.String getSongUrl() {
        return instance.getSongUrl();
      }
      public Builder setSongUrl(java.lang.String value) {
        copyOnWrite();
        instance.setSongUrl(value);
        return this;
      }

      public boolean hasId() {
        return instance.hasId();
      }
      public int getId() {
        return instance.getId();
      }
      public Builder setId(int value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }

      public boolean hasSongId() {
        return instance.hasSongId();
      }
      public java.lang.String getSongId() {
        return instance.getSongId();
      }
      public Builder setSongId(java.lang.String value) {
        copyOnWrite();
        instance.setSongId(value);
        return this;
      }

      public boolean hasSongType() {
        return instance.hasSongType();
      }
      public int getSongType() {
        return instance.getSongType();
      }
      public Builder setSongType(int value) {
        copyOnWrite();
        instance.setSongType(value);
        return this;
      }

      public boolean hasSourceId() {
        return instance.hasSourceId();
      }
      public java.lang.String getSourceId() {
        return instance.getSourceId();
      }
      public Builder setSourceId(java.lang.String value) {
        copyOnWrite();
        instance.setSourceId(value);
        return this;
      }

      public boolean hasState() {
        return instance.hasState();
      }
      public Live.SongState getState() {
        return instance.getState();
      }
      public Builder setState(Live.SongState value) {
        copyOnWrite();
        instance.setState(value);
        return this;
      }

      public boolean hasDuration() {
        return instance.hasDuration();
      }
      public long getDuration() {
        return instance.getDuration();
      }
      public Builder setDuration(long value) {
        copyOnWrite();
        instance.setDuration(value);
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
          return new Live.SongItem();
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
          Live.SongItem other = (Live.SongItem) arg1;
          songName_ = visitor.visitString(
              hasSongName(), songName_,
              other.hasSongName(), other.songName_);
          singer_ = visitor.visitString(
              hasSinger(), singer_,
              other.hasSinger(), other.singer_);
          uploader_ = visitor.visitString(
              hasUploader(), uploader_,
              other.hasUploader(), other.uploader_);
          songUrl_ = visitor.visitString(
              hasSongUrl(), songUrl_,
              other.hasSongUrl(), other.songUrl_);
          id_ = visitor.visitInt(
              hasId(), id_,
              other.hasId(), other.id_);
          songId_ = visitor.visitString(
              hasSongId(), songId_,
              other.hasSongId(), other.songId_);
          songType_ = visitor.visitInt(
              hasSongType(), songType_,
              other.hasSongType(), other.songType_);
          sourceId_ = visitor.visitString(
              hasSourceId(), sourceId_,
              other.hasSourceId(), other.sourceId_);
          state_ = visitor.visitInt(
              hasState(), state_,
              other.hasState(), other.state_);
          duration_ = visitor.visitLong(
              hasDuration(), duration_,
              other.hasDuration(), other.duration_);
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  songName_ = s;
                  break;
                }
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  singer_ = s;
                  break;
                }
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  uploader_ = s;
                  break;
                }
                case 34: {
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  songUrl_ = s;
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000010;
                  id_ = input.readInt32();
                  break;
                }
                case 50: {
                  String s = input.readString();
                  bitField0_ |= 0x00000020;
                  songId_ = s;
                  break;
                }
                case 56: {
                  bitField0_ |= 0x00000040;
                  songType_ = input.readInt32();
                  break;
                }
                case 66: {
                  String s = input.readString();
                  bitField0_ |= 0x00000080;
                  sourceId_ = s;
                  break;
                }
                case 72: {
                  int rawValue = input.readEnum();
                  Live.SongState value = Live.SongState.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(9, rawValue);
                  } else {
                    bitField0_ |= 0x00000100;
                    state_ = rawValue;
                  }
                  break;
                }
                case 80: {
                  bitField0_ |= 0x00000200;
                  duration_ = input.readInt64();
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
          if (PARSER == null) {    synchronized (Live.SongItem.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SongItem>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.SongItem DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SongItem();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.SongItem getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SongItem> PARSER;

    public static com.google.protobuf.Parser<SongItem> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SongItemOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasSongName();
    java.lang.String getSongName();

    boolean hasSinger();
    java.lang.String getSinger();

    boolean hasUploader();
    java.lang.String getUploader();

    boolean hasSongUrl();
    java.lang.String getSongUrl();

    boolean hasId();
    int getId();

    boolean hasSongId();
    java.lang.String getSongId();

    boolean hasSongType();
    int getSongType();

    boolean hasSourceId();
    java.lang.String getSourceId();

    boolean hasState();
    Live.SongState getState();

    boolean hasDuration();
    long getDuration();

  }
  public enum SongListOp
      implements com.google.protobuf.Internal.EnumLite {
    SONG_ADD(0),
    SONG_DELETE(1),
    SONG_TOP(2),
    SONG_OVER(3),
    ;

    public static final int SONG_ADD_VALUE = 0;
    public static final int SONG_DELETE_VALUE = 1;
    public static final int SONG_TOP_VALUE = 2;
    public static final int SONG_OVER_VALUE = 3;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static SongListOp valueOf(int value) {
      return forNumber(value);
    }

    public static SongListOp forNumber(int value) {
      switch (value) {
        case 0: return SONG_ADD;
        case 1: return SONG_DELETE;
        case 2: return SONG_TOP;
        case 3: return SONG_OVER;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<SongListOp>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        SongListOp> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<SongListOp>() {
            public SongListOp findValueByNumber(int number) {
              return SongListOp.forNumber(number);
            }
          };

    private final int value;

    private SongListOp(int value) {
      this.value = value;
    }
  }

  public enum SongState
      implements com.google.protobuf.Internal.EnumLite {
    INIT(0),
    READY_TO_PLAY(1),
    PLAYING(2),
    PAUSE(3),
    STOP(4),
    ;

    public static final int INIT_VALUE = 0;
    public static final int READY_TO_PLAY_VALUE = 1;
    public static final int PLAYING_VALUE = 2;
    public static final int PAUSE_VALUE = 3;
    public static final int STOP_VALUE = 4;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static SongState valueOf(int value) {
      return forNumber(value);
    }

    public static SongState forNumber(int value) {
      switch (value) {
        case 0: return INIT;
        case 1: return READY_TO_PLAY;
        case 2: return PLAYING;
        case 3: return PAUSE;
        case 4: return STOP;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<SongState>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        SongState> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<SongState>() {
            public SongState findValueByNumber(int number) {
              return SongState.forNumber(number);
            }
          };

    private final int value;

    private SongState(int value) {
      this.value = value;
    }
  }

  public  static final class StatusInfo extends
      com.google.protobuf.GeneratedMessageLite<
          StatusInfo, StatusInfo.Builder> implements
      StatusInfoOrBuilder {
    private StatusInfo() {
      statusType_ = 0;
      cpInfos_ = emptyProtobufList();
      maxFascinUid_ = "";
      maxConUid_ = "";
      chooses_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int STATUS_TYPE_FIELD_NUMBER = 1;
    private int statusType_;
    public boolean hasStatusType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Live.LiveStatus getStatusType() {
      Live.LiveStatus result = Live.LiveStatus.forNumber(statusType_);
      return result == null ? Live.LiveStatus.LIVE_STATUS_UNKNOWN : result;
    }
    private void setStatusType(Live.LiveStatus value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      statusType_ = value.getNumber();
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

    public static final int CP_INFOS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<Live.CPResult> cpInfos_;
    public java.util.List<Live.CPResult> getCpInfosList() {
      return cpInfos_;
    }
    public int getCpInfosCount() {
      return cpInfos_.size();
    }
    public Live.CPResult getCpInfos(int index) {
      return cpInfos_.get(index);
    }
    private void ensureCpInfosIsMutable() {
      if (!cpInfos_.isModifiable()) {
        cpInfos_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(cpInfos_);
       }
    }

    private void setCpInfos(
        int index, Live.CPResult value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureCpInfosIsMutable();
      cpInfos_.set(index, value);
    }
    private void addCpInfos(Live.CPResult value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureCpInfosIsMutable();
      cpInfos_.add(value);
    }
    private void addCpInfos(
        Live.CPResult.Builder builderForValue) {
      ensureCpInfosIsMutable();
      cpInfos_.add(builderForValue.build());
    }
    private void addAllCpInfos(
        java.lang.Iterable<? extends Live.CPResult> values) {
      ensureCpInfosIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, cpInfos_);
    }

    public static final int MAX_FASCIN_UID_FIELD_NUMBER = 4;
    private java.lang.String maxFascinUid_;
    public boolean hasMaxFascinUid() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getMaxFascinUid() {
      return maxFascinUid_;
    }
    private void setMaxFascinUid(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      maxFascinUid_ = value;
    }

    public static final int MAX_CON_UID_FIELD_NUMBER = 5;
    private java.lang.String maxConUid_;
    public boolean hasMaxConUid() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getMaxConUid() {
      return maxConUid_;
    }
    private void setMaxConUid(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      maxConUid_ = value;
    }

    public static final int CHOOSES_FIELD_NUMBER = 6;
    private com.google.protobuf.Internal.ProtobufList<Live.SChoosePartner> chooses_;
    public java.util.List<Live.SChoosePartner> getChoosesList() {
      return chooses_;
    }
    public int getChoosesCount() {
      return chooses_.size();
    }
    public Live.SChoosePartner getChooses(int index) {
      return chooses_.get(index);
    }
    private void ensureChoosesIsMutable() {
      if (!chooses_.isModifiable()) {
        chooses_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(chooses_);
       }
    }

    private void setChooses(
        int index, Live.SChoosePartner value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureChoosesIsMutable();
      chooses_.set(index, value);
    }
    private void addChooses(Live.SChoosePartner value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureChoosesIsMutable();
      chooses_.add(value);
    }
    private void addChooses(
        Live.SChoosePartner.Builder builderForValue) {
      ensureChoosesIsMutable();
      chooses_.add(builderForValue.build());
    }
    private void addAllChooses(
        java.lang.Iterable<? extends Live.SChoosePartner> values) {
      ensureChoosesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, chooses_);
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, statusType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, endTime_);
      }
      for (int i = 0; i < cpInfos_.size(); i++) {
        output.writeMessage(3, cpInfos_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(4, getMaxFascinUid());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(5, getMaxConUid());
      }
      for (int i = 0; i < chooses_.size(); i++) {
        output.writeMessage(6, chooses_.get(i));
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, statusType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, endTime_);
      }
      for (int i = 0; i < cpInfos_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, cpInfos_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getMaxFascinUid());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getMaxConUid());
      }
      for (int i = 0; i < chooses_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, chooses_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.StatusInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.StatusInfo parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.StatusInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.StatusInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.StatusInfo, Builder> implements
        Live.StatusInfoOrBuilder {
      // Construct using Live.StatusInfo.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasStatusType() {
        return instance.hasStatusType();
      }
      public Live.LiveStatus getStatusType() {
        return instance.getStatusType();
      }
      public Builder setStatusType(Live.LiveStatus value) {
        copyOnWrite();
        instance.setStatusType(value);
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

      public java.util.List<Live.CPResult> getCpInfosList() {
        return java.util.Collections.unmodifiableList(
            instance.getCpInfosList());
      }
      public int getCpInfosCount() {
        return instance.getCpInfosCount();
      }
      public Live.CPResult getCpInfos(int index) {
        return instance.getCpInfos(index);
      }
      public Builder setCpInfos(
          int index, Live.CPResult value) {
        copyOnWrite();
        instance.setCpInfos(index, value);
        return this;
      }
      public Builder addCpInfos(Live.CPResult value) {
        copyOnWrite();
        instance.addCpInfos(value);
        return this;
      }
      public Builder addCpInfos(
          Live.CPResult.Builder builderForValue) {
        copyOnWrite();
        instance.addCpInfos(builderForValue);
        return this;
      }
      public Builder addAllCpInfos(
          java.lang.Iterable<? extends Live.CPResult> values) {
        copyOnWrite();
        instance.addAllCpInfos(values);
        return this;
      }

      public boolean hasMaxFascinUid() {
        return instance.hasMaxFascinUid();
      }
      public java.lang.String getMaxFascinUid() {
        return instance.getMaxFascinUid();
      }
      public Builder setMaxFascinUid(java.lang.String value) {
        copyOnWrite();
        instance.setMaxFascinUid(value);
        return this;
      }

      public boolean hasMaxConUid() {
        return instance.hasMaxConUid();
      }
      public java.lang.String getMaxConUid() {
        return instance.getMaxConUid();
      }
      public Builder setMaxConUid(java.lang.String value) {
        copyOnWrite();
        instance.setMaxConUid(value);
        return this;
      }

      public java.util.List<Live.SChoosePartner> getChoosesList() {
        return java.util.Collections.unmodifiableList(
            instance.getChoosesList());
      }
      public int getChoosesCount() {
        return instance.getChoosesCount();
      }
      public Live.SChoosePartner getChooses(int index) {
        return instance.getChooses(index);
      }
      public Builder setChooses(
          int index, Live.SChoosePartner value) {
        copyOnWrite();
        instance.setChooses(index, value);
        return this;
      }
      public Builder addChooses(Live.SChoosePartner value) {
        copyOnWrite();
        instance.addChooses(value);
        return this;
      }
      public Builder addChooses(
          Live.SChoosePartner.Builder builderForValue) {
        copyOnWrite();
        instance.addChooses(builderForValue);
        return this;
      }
      public Builder addAllChooses(
          java.lang.Iterable<? extends Live.SChoosePartner> values) {
        copyOnWrite();
        instance.addAllChooses(values);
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
          return new Live.StatusInfo();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          cpInfos_.makeImmutable();
          chooses_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Live.StatusInfo other = (Live.StatusInfo) arg1;
          statusType_ = visitor.visitInt(
              hasStatusType(), statusType_,
              other.hasStatusType(), other.statusType_);
          endTime_ = visitor.visitLong(
              hasEndTime(), endTime_,
              other.hasEndTime(), other.endTime_);
          cpInfos_= visitor.visitList(cpInfos_, other.cpInfos_);
          maxFascinUid_ = visitor.visitString(
              hasMaxFascinUid(), maxFascinUid_,
              other.hasMaxFascinUid(), other.maxFascinUid_);
          maxConUid_ = visitor.visitString(
              hasMaxConUid(), maxConUid_,
              other.hasMaxConUid(), other.maxConUid_);
          chooses_= visitor.visitList(chooses_, other.chooses_);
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
                  Live.LiveStatus value = Live.LiveStatus.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(1, rawValue);
                  } else {
                    bitField0_ |= 0x00000001;
                    statusType_ = rawValue;
                  }
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  endTime_ = input.readInt64();
                  break;
                }
                case 26: {
                  if (!cpInfos_.isModifiable()) {
                    cpInfos_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(cpInfos_);
                  }
                  cpInfos_.add(
                      input.readMessage(Live.CPResult.parser(), extensionRegistry));
                  break;
                }
                case 34: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  maxFascinUid_ = s;
                  break;
                }
                case 42: {
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  maxConUid_ = s;
                  break;
                }
                case 50: {
                  if (!chooses_.isModifiable()) {
                    chooses_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(chooses_);
                  }
                  chooses_.add(
                      input.readMessage(Live.SChoosePartner.parser(), extensionRegistry));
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
          if (PARSER == null) {    synchronized (Live.StatusInfo.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<StatusInfo>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.StatusInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new StatusInfo();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.StatusInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<StatusInfo> PARSER;

    public static com.google.protobuf.Parser<StatusInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface StatusInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasStatusType();
    Live.LiveStatus getStatusType();

    boolean hasEndTime();
    long getEndTime();

    java.util.List<Live.CPResult> 
        getCpInfosList();
    Live.CPResult getCpInfos(int index);
    int getCpInfosCount();

    boolean hasMaxFascinUid();
    java.lang.String getMaxFascinUid();

    boolean hasMaxConUid();
    java.lang.String getMaxConUid();

    java.util.List<Live.SChoosePartner> 
        getChoosesList();
    Live.SChoosePartner getChooses(int index);
    int getChoosesCount();

  }
  public  static final class User extends
      com.google.protobuf.GeneratedMessageLite<
          User, User.Builder> implements
      UserOrBuilder {
    private User() {
      userId_ = "";
      nickName_ = "";
      avatar_ = "";
      userStatus_ = 0;
      head_ = "";
    }
    private int bitField0_;
    public static final int USER_ID_FIELD_NUMBER = 1;
    private java.lang.String userId_;
    public boolean hasUserId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getUserId() {
      return userId_;
    }
    private void setUserId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      userId_ = value;
    }

    public static final int NICK_NAME_FIELD_NUMBER = 2;
    private java.lang.String nickName_;
    public boolean hasNickName() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getNickName() {
      return nickName_;
    }
    private void setNickName(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      nickName_ = value;
    }

    public static final int AVATAR_FIELD_NUMBER = 3;
    private java.lang.String avatar_;
    public boolean hasAvatar() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getAvatar() {
      return avatar_;
    }
    private void setAvatar(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      avatar_ = value;
    }

    public static final int USER_STATUS_FIELD_NUMBER = 4;
    private int userStatus_;
    public boolean hasUserStatus() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public Defined.LiveUserStatus getUserStatus() {
      Defined.LiveUserStatus result = Defined.LiveUserStatus.forNumber(userStatus_);
      return result == null ? Defined.LiveUserStatus.OWNER : result;
    }
    private void setUserStatus(Defined.LiveUserStatus value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      userStatus_ = value.getNumber();
    }

    public static final int SEX_FIELD_NUMBER = 5;
    private int sex_;
    public boolean hasSex() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getSex() {
      return sex_;
    }
    private void setSex(int value) {
      bitField0_ |= 0x00000010;
      sex_ = value;
    }

    public static final int MICROPHONE_FIELD_NUMBER = 6;
    private boolean microphone_;
    public boolean hasMicrophone() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public boolean getMicrophone() {
      return microphone_;
    }
    private void setMicrophone(boolean value) {
      bitField0_ |= 0x00000020;
      microphone_ = value;
    }

    public static final int SCORE_FIELD_NUMBER = 7;
    private int score_;
    public boolean hasScore() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getScore() {
      return score_;
    }
    private void setScore(int value) {
      bitField0_ |= 0x00000040;
      score_ = value;
    }

    public static final int LOVE_DEGREE_FIELD_NUMBER = 8;
    private int loveDegree_;
    public boolean hasLoveDegree() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public int getLoveDegree() {
      return loveDegree_;
    }
    private void setLoveDegree(int value) {
      bitField0_ |= 0x00000080;
      loveDegree_ = value;
    }

    public static final int HEAD_FIELD_NUMBER = 9;
    private java.lang.String head_;
    public boolean hasHead() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public java.lang.String getHead() {
      return head_;
    }
    private void setHead(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000100;
      head_ = value;
    }

    public static final int IN_ROOM_FIELD_NUMBER = 10;
    private boolean inRoom_;
    public boolean hasInRoom() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public boolean getInRoom() {
      return inRoom_;
    }
    private void setInRoom(boolean value) {
      bitField0_ |= 0x00000200;
      inRoom_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getUserId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getNickName());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getAvatar());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeEnum(4, userStatus_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, sex_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBool(6, microphone_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, score_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(8, loveDegree_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeString(9, getHead());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBool(10, inRoom_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getUserId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getNickName());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getAvatar());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(4, userStatus_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, sex_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(6, microphone_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(7, score_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(8, loveDegree_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getHead());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(10, inRoom_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Live.User parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Live.User parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Live.User prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Live.User}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Live.User, Builder> implements
        Live.UserOrBuilder {
      // Construct using Live.User.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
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

      public boolean hasUserStatus() {
        return instance.hasUserStatus();
      }
      public Defined.LiveUserStatus getUserStatus() {
        return instance.getUserStatus();
      }
      public Builder setUserStatus(Defined.LiveUserStatus value) {
        copyOnWrite();
        instance.setUserStatus(value);
        return this;
      }

      public boolean hasSex() {
        return instance.hasSex();
      }
      public int getSex() {
        return instance.getSex();
      }
      public Builder setSex(int value) {
        copyOnWrite();
        instance.setSex(value);
        return this;
      }

      public boolean hasMicrophone() {
        return instance.hasMicrophone();
      }
      public boolean getMicrophone() {
        return instance.getMicrophone();
      }
      public Builder setMicrophone(boolean value) {
        copyOnWrite();
        instance.setMicrophone(value);
        return this;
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

      public boolean hasLoveDegree() {
        return instance.hasLoveDegree();
      }
      public int getLoveDegree() {
        return instance.getLoveDegree();
      }
      public Builder setLoveDegree(int value) {
        copyOnWrite();
        instance.setLoveDegree(value);
        return this;
      }

      public boolean hasHead() {
        return instance.hasHead();
      }
      public java.lang.String getHead() {
        return instance.getHead();
      }
      public Builder setHead(java.lang.String value) {
        copyOnWrite();
        instance.setHead(value);
        return this;
      }

      public boolean hasInRoom() {
        return instance.hasInRoom();
      }
      public boolean getInRoom() {
        return instance.getInRoom();
      }
      public Builder setInRoom(boolean value) {
        copyOnWrite();
        instance.setInRoom(value);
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
          return new Live.User();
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
          Live.User other = (Live.User) arg1;
          userId_ = visitor.visitString(
              hasUserId(), userId_,
              other.hasUserId(), other.userId_);
          nickName_ = visitor.visitString(
              hasNickName(), nickName_,
              other.hasNickName(), other.nickName_);
          avatar_ = visitor.visitString(
              hasAvatar(), avatar_,
              other.hasAvatar(), other.avatar_);
          userStatus_ = visitor.visitInt(
              hasUserStatus(), userStatus_,
              other.hasUserStatus(), other.userStatus_);
          sex_ = visitor.visitInt(
              hasSex(), sex_,
              other.hasSex(), other.sex_);
          microphone_ = visitor.visitBoolean(
              hasMicrophone(), microphone_,
              other.hasMicrophone(), other.microphone_);
          score_ = visitor.visitInt(
              hasScore(), score_,
              other.hasScore(), other.score_);
          loveDegree_ = visitor.visitInt(
              hasLoveDegree(), loveDegree_,
              other.hasLoveDegree(), other.loveDegree_);
          head_ = visitor.visitString(
              hasHead(), head_,
              other.hasHead(), other.head_);
          inRoom_ = visitor.visitBoolean(
              hasInRoom(), inRoom_,
              other.hasInRoom(), other.inRoom_);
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  userId_ = s;
                  break;
                }
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  nickName_ = s;
                  break;
                }
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  avatar_ = s;
                  break;
                }
                case 32: {
                  int rawValue = input.readEnum();
                  Defined.LiveUserStatus value = Defined.LiveUserStatus.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(4, rawValue);
                  } else {
                    bitField0_ |= 0x00000008;
                    userStatus_ = rawValue;
                  }
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000010;
                  sex_ = input.readInt32();
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000020;
                  microphone_ = input.readBool();
                  break;
                }
                case 56: {
                  bitField0_ |= 0x00000040;
                  score_ = input.readInt32();
                  break;
                }
                case 64: {
                  bitField0_ |= 0x00000080;
                  loveDegree_ = input.readInt32();
                  break;
                }
                case 74: {
                  String s = input.readString();
                  bitField0_ |= 0x00000100;
                  head_ = s;
                  break;
                }
                case 80: {
                  bitField0_ |= 0x00000200;
                  inRoom_ = input.readBool();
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
          if (PARSER == null) {    synchronized (Live.User.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<User>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Live.User DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new User();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Live.User getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<User> PARSER;

    public static com.google.protobuf.Parser<User> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface UserOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasUserId();
    java.lang.String getUserId();
    boolean hasNickName();
    java.lang.String getNickName();
    boolean hasAvatar();
    java.lang.String getAvatar();
    boolean hasUserStatus();
    Defined.LiveUserStatus getUserStatus();
    boolean hasSex();
    int getSex();
    boolean hasMicrophone();
    boolean getMicrophone();
    boolean hasScore();
    int getScore();
    boolean hasLoveDegree();
    int getLoveDegree();
    boolean hasHead();
    java.lang.String getHead();
    boolean hasInRoom();
    boolean getInRoom();

  }
  public enum UserManageOp
      implements com.google.protobuf.Internal.EnumLite {
    ADD(0),
    DELETE(1),
    CALL(2),
    REPLACE(3),
    ;

    public static final int ADD_VALUE = 0;
    public static final int DELETE_VALUE = 1;
    public static final int CALL_VALUE = 2;
    public static final int REPLACE_VALUE = 3;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static UserManageOp valueOf(int value) {
      return forNumber(value);
    }

    public static UserManageOp forNumber(int value) {
      switch (value) {
        case 0: return ADD;
        case 1: return DELETE;
        case 2: return CALL;
        case 3: return REPLACE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<UserManageOp>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        UserManageOp> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<UserManageOp>() {
            public UserManageOp findValueByNumber(int number) {
              return UserManageOp.forNumber(number);
            }
          };

    private final int value;

    private UserManageOp(int value) {
      this.value = value;
    }
  }

  public enum UserType
      implements com.google.protobuf.Internal.EnumLite {
    ADMIN(0),
    BLACK(1),
    UT_COMPERE(2),
    UT_GROOMSMAN(3),
    UT_BRIDESMAID(4),
    ;

    public static final int ADMIN_VALUE = 0;
    public static final int BLACK_VALUE = 1;
    public static final int UT_COMPERE_VALUE = 2;
    public static final int UT_GROOMSMAN_VALUE = 3;
    public static final int UT_BRIDESMAID_VALUE = 4;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static UserType valueOf(int value) {
      return forNumber(value);
    }

    public static UserType forNumber(int value) {
      switch (value) {
        case 0: return ADMIN;
        case 1: return BLACK;
        case 2: return UT_COMPERE;
        case 3: return UT_GROOMSMAN;
        case 4: return UT_BRIDESMAID;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<UserType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        UserType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<UserType>() {
            public UserType findValueByNumber(int number) {
              return UserType.forNumber(number);
            }
          };

    private final int value;

    private UserType(int value) {
      this.value = value;
    }
  }


  static {
  }

}
