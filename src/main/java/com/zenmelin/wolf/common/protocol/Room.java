package com.zenmelin.wolf.common.protocol;

public final class Room {
  private Room() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public  static final class CChangePosition extends
      com.google.protobuf.GeneratedMessageLite<
          CChangePosition, CChangePosition.Builder> implements
      CChangePositionOrBuilder {
    private CChangePosition() {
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

    public static final int TO_NUM_FIELD_NUMBER = 2;
    private int toNum_;
    public boolean hasToNum() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getToNum() {
      return toNum_;
    }
    private void setToNum(int value) {
      bitField0_ |= 0x00000002;
      toNum_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, toNum_);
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
          .computeInt32Size(2, toNum_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Room.CChangePosition parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.CChangePosition parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.CChangePosition prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.CChangePosition}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.CChangePosition, Builder> implements
        Room.CChangePositionOrBuilder {
      // Construct using Room.CChangePosition.newBuilder()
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

      public boolean hasToNum() {
        return instance.hasToNum();
      }
      public int getToNum() {
        return instance.getToNum();
      }
      public Builder setToNum(int value) {
        copyOnWrite();
        instance.setToNum(value);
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
          return new Room.CChangePosition();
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
          Room.CChangePosition other = (Room.CChangePosition) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          toNum_ = visitor.visitInt(
              hasToNum(), toNum_,
              other.hasToNum(), other.toNum_);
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
                  toNum_ = input.readInt32();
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
          if (PARSER == null) {    synchronized (Room.CChangePosition.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CChangePosition>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Room.CChangePosition DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CChangePosition();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.CChangePosition getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CChangePosition> PARSER;

    public static com.google.protobuf.Parser<CChangePosition> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CChangePositionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasToNum();
    int getToNum();

  }
  public  static final class CCreateRoom extends
      com.google.protobuf.GeneratedMessageLite<
          CCreateRoom, CCreateRoom.Builder> implements
      CCreateRoomOrBuilder {
    private CCreateRoom() {
      numType_ = 0;
      gameType_ = 0;
      name_ = "";
      passwd_ = "";
      cover_ = "";
      tag_ = "";
      liveSubType_ = 0;
    }
    private int bitField0_;
    public static final int NUM_TYPE_FIELD_NUMBER = 1;
    private int numType_;
    public boolean hasNumType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Defined.NumType getNumType() {
      Defined.NumType result = Defined.NumType.forNumber(numType_);
      return result == null ? Defined.NumType.UNKNOWN_NUM_TYPE : result;
    }
    private void setNumType(Defined.NumType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      numType_ = value.getNumber();
    }

    public static final int ALLOW_CREDIT_FIELD_NUMBER = 2;
    private int allowCredit_;
    public boolean hasAllowCredit() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getAllowCredit() {
      return allowCredit_;
    }
    private void setAllowCredit(int value) {
      bitField0_ |= 0x00000002;
      allowCredit_ = value;
    }

    public static final int ALLOW_LVL_FIELD_NUMBER = 3;
    private int allowLvl_;
    public boolean hasAllowLvl() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getAllowLvl() {
      return allowLvl_;
    }
    private void setAllowLvl(int value) {
      bitField0_ |= 0x00000004;
      allowLvl_ = value;
    }

    public static final int GAME_TYPE_FIELD_NUMBER = 4;
    private int gameType_;
    public boolean hasGameType() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public Defined.GameType getGameType() {
      Defined.GameType result = Defined.GameType.forNumber(gameType_);
      return result == null ? Defined.GameType.UNKNOWN_GAME_TYPE : result;
    }
    private void setGameType(Defined.GameType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      gameType_ = value.getNumber();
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

    public static final int PASSWD_FIELD_NUMBER = 6;
    private java.lang.String passwd_;
    public boolean hasPasswd() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getPasswd() {
      return passwd_;
    }
    private void setPasswd(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      passwd_ = value;
    }

    public static final int COVER_FIELD_NUMBER = 7;
    private java.lang.String cover_;
    public boolean hasCover() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getCover() {
      return cover_;
    }
    private void setCover(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000040;
      cover_ = value;
    }

    public static final int TAG_FIELD_NUMBER = 8;
    private java.lang.String tag_;
    public boolean hasTag() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public java.lang.String getTag() {
      return tag_;
    }
    private void setTag(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000080;
      tag_ = value;
    }

    public static final int PUSH_FIELD_NUMBER = 9;
    private boolean push_;
    public boolean hasPush() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public boolean getPush() {
      return push_;
    }
    private void setPush(boolean value) {
      bitField0_ |= 0x00000100;
      push_ = value;
    }

    public static final int LIVE_SUB_TYPE_FIELD_NUMBER = 10;
    private int liveSubType_;
    public boolean hasLiveSubType() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public Defined.LiveSubType getLiveSubType() {
      Defined.LiveSubType result = Defined.LiveSubType.forNumber(liveSubType_);
      return result == null ? Defined.LiveSubType.LIVE_COMMON : result;
    }
    private void setLiveSubType(Defined.LiveSubType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000200;
      liveSubType_ = value.getNumber();
    }

    public static final int HAS_PASS_FIELD_NUMBER = 11;
    private boolean hasPass_;
    public boolean hasHasPass() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public boolean getHasPass() {
      return hasPass_;
    }
    private void setHasPass(boolean value) {
      bitField0_ |= 0x00000400;
      hasPass_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, numType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, allowCredit_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, allowLvl_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeEnum(4, gameType_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeString(5, getName());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeString(6, getPasswd());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeString(7, getCover());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeString(8, getTag());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBool(9, push_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeEnum(10, liveSubType_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeBool(11, hasPass_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, numType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, allowCredit_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, allowLvl_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(4, gameType_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getName());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getPasswd());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getCover());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getTag());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(9, push_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(10, liveSubType_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(11, hasPass_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Room.CCreateRoom parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.CCreateRoom parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.CCreateRoom prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.CCreateRoom}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.CCreateRoom, Builder> implements
        Room.CCreateRoomOrBuilder {
      // Construct using Room.CCreateRoom.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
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

      public boolean hasAllowCredit() {
        return instance.hasAllowCredit();
      }
      public int getAllowCredit() {
        return instance.getAllowCredit();
      }
      public Builder setAllowCredit(int value) {
        copyOnWrite();
        instance.setAllowCredit(value);
        return this;
      }

      public boolean hasAllowLvl() {
        return instance.hasAllowLvl();
      }
      public int getAllowLvl() {
        return instance.getAllowLvl();
      }
      public Builder setAllowLvl(int value) {
        copyOnWrite();
        instance.setAllowLvl(value);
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

      public boolean hasPasswd() {
        return instance.hasPasswd();
      }
      public java.lang.String getPasswd() {
        return instance.getPasswd();
      }
      public Builder setPasswd(java.lang.String value) {
        copyOnWrite();
        instance.setPasswd(value);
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

      public boolean hasPush() {
        return instance.hasPush();
      }
      public boolean getPush() {
        return instance.getPush();
      }
      public Builder setPush(boolean value) {
        copyOnWrite();
        instance.setPush(value);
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

      public boolean hasHasPass() {
        return instance.hasHasPass();
      }
      public boolean getHasPass() {
        return instance.getHasPass();
      }
      public Builder setHasPass(boolean value) {
        copyOnWrite();
        instance.setHasPass(value);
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
          return new Room.CCreateRoom();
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
          Room.CCreateRoom other = (Room.CCreateRoom) arg1;
          numType_ = visitor.visitInt(
              hasNumType(), numType_,
              other.hasNumType(), other.numType_);
          allowCredit_ = visitor.visitInt(
              hasAllowCredit(), allowCredit_,
              other.hasAllowCredit(), other.allowCredit_);
          allowLvl_ = visitor.visitInt(
              hasAllowLvl(), allowLvl_,
              other.hasAllowLvl(), other.allowLvl_);
          gameType_ = visitor.visitInt(
              hasGameType(), gameType_,
              other.hasGameType(), other.gameType_);
          name_ = visitor.visitString(
              hasName(), name_,
              other.hasName(), other.name_);
          passwd_ = visitor.visitString(
              hasPasswd(), passwd_,
              other.hasPasswd(), other.passwd_);
          cover_ = visitor.visitString(
              hasCover(), cover_,
              other.hasCover(), other.cover_);
          tag_ = visitor.visitString(
              hasTag(), tag_,
              other.hasTag(), other.tag_);
          push_ = visitor.visitBoolean(
              hasPush(), push_,
              other.hasPush(), other.push_);
          liveSubType_ = visitor.visitInt(
              hasLiveSubType(), liveSubType_,
              other.hasLiveSubType(), other.liveSubType_);
          hasPass_ = visitor.visitBoolean(
              hasHasPass(), hasPass_,
              other.hasHasPass(), other.hasPass_);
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
                  Defined.NumType value = Defined.NumType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(1, rawValue);
                  } else {
                    bitField0_ |= 0x00000001;
                    numType_ = rawValue;
                  }
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  allowCredit_ = input.readInt32();
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  allowLvl_ = input.readInt32();
                  break;
                }
                case 32: {
                  int rawValue = input.readEnum();
                  Defined.GameType value = Defined.GameType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(4, rawValue);
                  } else {
                    bitField0_ |= 0x00000008;
                    gameType_ = rawValue;
                  }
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
                  passwd_ = s;
                  break;
                }
                case 58: {
                  String s = input.readString();
                  bitField0_ |= 0x00000040;
                  cover_ = s;
                  break;
                }
                case 66: {
                  String s = input.readString();
                  bitField0_ |= 0x00000080;
                  tag_ = s;
                  break;
                }
                case 72: {
                  bitField0_ |= 0x00000100;
                  push_ = input.readBool();
                  break;
                }
                case 80: {
                  int rawValue = input.readEnum();
                  Defined.LiveSubType value = Defined.LiveSubType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(10, rawValue);
                  } else {
                    bitField0_ |= 0x00000200;
                    liveSubType_ = rawValue;
                  }
                  break;
                }
                case 88: {
                  bitField0_ |= 0x00000400;
                  hasPass_ = input.readBool();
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
          if (PARSER == null) {    synchronized (Room.CCreateRoom.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CCreateRoom>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Room.CCreateRoom DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CCreateRoom();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.CCreateRoom getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CCreateRoom> PARSER;

    public static com.google.protobuf.Parser<CCreateRoom> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CCreateRoomOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasNumType();
    Defined.NumType getNumType();

    boolean hasAllowCredit();
    int getAllowCredit();

    boolean hasAllowLvl();
    int getAllowLvl();

    boolean hasGameType();
    Defined.GameType getGameType();

    boolean hasName();
    java.lang.String getName();

    boolean hasPasswd();
    java.lang.String getPasswd();

    boolean hasCover();
    java.lang.String getCover();

    boolean hasTag();
    java.lang.String getTag();

    boolean hasPush();
    boolean getPush();

    boolean hasLiveSubType();
    Defined.LiveSubType getLiveSubType();

  }
  public  static final class CGameConfirm extends
      com.google.protobuf.GeneratedMessageLite<
          CGameConfirm, CGameConfirm.Builder> implements
      CGameConfirmOrBuilder {
    private CGameConfirm() {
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

    public static Room.CGameConfirm parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.CGameConfirm parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.CGameConfirm prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.CGameConfirm}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.CGameConfirm, Builder> implements
        Room.CGameConfirmOrBuilder {
      // Construct using Room.CGameConfirm.newBuilder()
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
          return new Room.CGameConfirm();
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
          Room.CGameConfirm other = (Room.CGameConfirm) arg1;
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
          if (PARSER == null) {    synchronized (Room.CGameConfirm.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CGameConfirm>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Room.CGameConfirm DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CGameConfirm();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.CGameConfirm getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CGameConfirm> PARSER;

    public static com.google.protobuf.Parser<CGameConfirm> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CGameConfirmOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

  }
  public  static final class CGameStart extends
      com.google.protobuf.GeneratedMessageLite<
          CGameStart, CGameStart.Builder> implements
      CGameStartOrBuilder {
    private CGameStart() {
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

    public static Room.CGameStart parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.CGameStart parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.CGameStart prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.CGameStart}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.CGameStart, Builder> implements
        Room.CGameStartOrBuilder {
      // Construct using Room.CGameStart.newBuilder()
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
          return new Room.CGameStart();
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
          Room.CGameStart other = (Room.CGameStart) arg1;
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
          if (PARSER == null) {    synchronized (Room.CGameStart.class) {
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

    private static final Room.CGameStart DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CGameStart();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.CGameStart getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CGameStart> PARSER;

    public static com.google.protobuf.Parser<CGameStart> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CGameStartOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

  }
  public  static final class CInputPwd extends
      com.google.protobuf.GeneratedMessageLite<
          CInputPwd, CInputPwd.Builder> implements
      CInputPwdOrBuilder {
    private CInputPwd() {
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

    public static Room.CInputPwd parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.CInputPwd parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.CInputPwd prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.CInputPwd}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.CInputPwd, Builder> implements
        Room.CInputPwdOrBuilder {
      // Construct using Room.CInputPwd.newBuilder()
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
          return new Room.CInputPwd();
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
          Room.CInputPwd other = (Room.CInputPwd) arg1;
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
          if (PARSER == null) {    synchronized (Room.CInputPwd.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CInputPwd>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Room.CInputPwd DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CInputPwd();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.CInputPwd getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CInputPwd> PARSER;

    public static com.google.protobuf.Parser<CInputPwd> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CInputPwdOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

  }
  public  static final class CInviteFriend extends
      com.google.protobuf.GeneratedMessageLite<
          CInviteFriend, CInviteFriend.Builder> implements
      CInviteFriendOrBuilder {
    private CInviteFriend() {
      gameType_ = 0;
      roomNo_ = "";
      userId_ = "";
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

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, gameType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getRoomNo());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getUserId());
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
          .computeStringSize(3, getUserId());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Room.CInviteFriend parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.CInviteFriend parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.CInviteFriend prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.CInviteFriend}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.CInviteFriend, Builder> implements
        Room.CInviteFriendOrBuilder {
      // Construct using Room.CInviteFriend.newBuilder()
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

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Room.CInviteFriend();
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
          Room.CInviteFriend other = (Room.CInviteFriend) arg1;
          gameType_ = visitor.visitInt(
              hasGameType(), gameType_,
              other.hasGameType(), other.gameType_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          userId_ = visitor.visitString(
              hasUserId(), userId_,
              other.hasUserId(), other.userId_);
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
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  userId_ = s;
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
          if (PARSER == null) {    synchronized (Room.CInviteFriend.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CInviteFriend>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Room.CInviteFriend DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CInviteFriend();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.CInviteFriend getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CInviteFriend> PARSER;

    public static com.google.protobuf.Parser<CInviteFriend> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CInviteFriendOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameType();
    Defined.GameType getGameType();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasUserId();
    java.lang.String getUserId();

  }
  public  static final class CLeaveRoom extends
      com.google.protobuf.GeneratedMessageLite<
          CLeaveRoom, CLeaveRoom.Builder> implements
      CLeaveRoomOrBuilder {
    private CLeaveRoom() {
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

    public static Room.CLeaveRoom parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.CLeaveRoom parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.CLeaveRoom prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.CLeaveRoom}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.CLeaveRoom, Builder> implements
        Room.CLeaveRoomOrBuilder {
      // Construct using Room.CLeaveRoom.newBuilder()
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
          return new Room.CLeaveRoom();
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
          Room.CLeaveRoom other = (Room.CLeaveRoom) arg1;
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
          if (PARSER == null) {    synchronized (Room.CLeaveRoom.class) {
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

    private static final Room.CLeaveRoom DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CLeaveRoom();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.CLeaveRoom getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CLeaveRoom> PARSER;

    public static com.google.protobuf.Parser<CLeaveRoom> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CLeaveRoomOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

  }
  public  static final class CMatchRoom extends
      com.google.protobuf.GeneratedMessageLite<
          CMatchRoom, CMatchRoom.Builder> implements
      CMatchRoomOrBuilder {
    private CMatchRoom() {
      gameType_ = 0;
      numType_ = 0;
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

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, gameType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, numType_);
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
          .computeEnumSize(2, numType_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Room.CMatchRoom parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.CMatchRoom parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.CMatchRoom prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.CMatchRoom}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.CMatchRoom, Builder> implements
        Room.CMatchRoomOrBuilder {
      // Construct using Room.CMatchRoom.newBuilder()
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

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Room.CMatchRoom();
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
          Room.CMatchRoom other = (Room.CMatchRoom) arg1;
          gameType_ = visitor.visitInt(
              hasGameType(), gameType_,
              other.hasGameType(), other.gameType_);
          numType_ = visitor.visitInt(
              hasNumType(), numType_,
              other.hasNumType(), other.numType_);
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
          if (PARSER == null) {    synchronized (Room.CMatchRoom.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CMatchRoom>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Room.CMatchRoom DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CMatchRoom();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.CMatchRoom getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CMatchRoom> PARSER;

    public static com.google.protobuf.Parser<CMatchRoom> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CMatchRoomOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameType();
    Defined.GameType getGameType();

    boolean hasNumType();
    Defined.NumType getNumType();

  }
  public  static final class CReadyOne extends
      com.google.protobuf.GeneratedMessageLite<
          CReadyOne, CReadyOne.Builder> implements
      CReadyOneOrBuilder {
    private CReadyOne() {
      roomNo_ = "";
    }
    private int bitField0_;
    public static final int ACTION_FIELD_NUMBER = 1;
    private boolean action_;
    public boolean hasAction() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public boolean getAction() {
      return action_;
    }
    private void setAction(boolean value) {
      bitField0_ |= 0x00000001;
      action_ = value;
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
        output.writeBool(1, action_);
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
          .computeBoolSize(1, action_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getRoomNo());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Room.CReadyOne parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.CReadyOne parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.CReadyOne prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.CReadyOne}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.CReadyOne, Builder> implements
        Room.CReadyOneOrBuilder {
      // Construct using Room.CReadyOne.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasAction() {
        return instance.hasAction();
      }
      public boolean getAction() {
        return instance.getAction();
      }
      public Builder setAction(boolean value) {
        copyOnWrite();
        instance.setAction(value);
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
          return new Room.CReadyOne();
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
          Room.CReadyOne other = (Room.CReadyOne) arg1;
          action_ = visitor.visitBoolean(
              hasAction(), action_,
              other.hasAction(), other.action_);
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
                  bitField0_ |= 0x00000001;
                  action_ = input.readBool();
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
          if (PARSER == null) {    synchronized (Room.CReadyOne.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CReadyOne>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Room.CReadyOne DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CReadyOne();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.CReadyOne getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CReadyOne> PARSER;

    public static com.google.protobuf.Parser<CReadyOne> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CReadyOneOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasAction();
    boolean getAction();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

  }
  public  static final class CRoomKick extends
      com.google.protobuf.GeneratedMessageLite<
          CRoomKick, CRoomKick.Builder> implements
      CRoomKickOrBuilder {
    private CRoomKick() {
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

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, number_);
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
          .computeInt32Size(2, number_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Room.CRoomKick parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.CRoomKick parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.CRoomKick prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.CRoomKick}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.CRoomKick, Builder> implements
        Room.CRoomKickOrBuilder {
      // Construct using Room.CRoomKick.newBuilder()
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

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Room.CRoomKick();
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
          Room.CRoomKick other = (Room.CRoomKick) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          number_ = visitor.visitInt(
              hasNumber(), number_,
              other.hasNumber(), other.number_);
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
                  number_ = input.readInt32();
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
          if (PARSER == null) {    synchronized (Room.CRoomKick.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CRoomKick>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Room.CRoomKick DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CRoomKick();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.CRoomKick getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CRoomKick> PARSER;

    public static com.google.protobuf.Parser<CRoomKick> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CRoomKickOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasNumber();
    int getNumber();

  }
  public  static final class CRoomMessage extends
      com.google.protobuf.GeneratedMessageLite<
          CRoomMessage, CRoomMessage.Builder> implements
      CRoomMessageOrBuilder {
    private CRoomMessage() {
      roomNo_ = "";
      text_ = "";
      gameType_ = 0;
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

    public static final int TEXT_FIELD_NUMBER = 2;
    private java.lang.String text_;
    public boolean hasText() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getText() {
      return text_;
    }
    private void setText(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      text_ = value;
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

    public static final int TYPE_FIELD_NUMBER = 4;
    private int type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public Room.RoomMessageType getType() {
      Room.RoomMessageType result = Room.RoomMessageType.forNumber(type_);
      return result == null ? Room.RoomMessageType.PLAIN : result;
    }
    private void setType(Room.RoomMessageType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      type_ = value.getNumber();
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getText());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeEnum(3, gameType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeEnum(4, type_);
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
          .computeStringSize(2, getText());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, gameType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(4, type_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Room.CRoomMessage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.CRoomMessage parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.CRoomMessage prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.CRoomMessage}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.CRoomMessage, Builder> implements
        Room.CRoomMessageOrBuilder {
      // Construct using Room.CRoomMessage.newBuilder()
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

      public boolean hasType() {
        return instance.hasType();
      }
      public Room.RoomMessageType getType() {
        return instance.getType();
      }
      public Builder setType(Room.RoomMessageType value) {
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
          return new Room.CRoomMessage();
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
          Room.CRoomMessage other = (Room.CRoomMessage) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          text_ = visitor.visitString(
              hasText(), text_,
              other.hasText(), other.text_);
          gameType_ = visitor.visitInt(
              hasGameType(), gameType_,
              other.hasGameType(), other.gameType_);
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
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  text_ = s;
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
                  int rawValue = input.readEnum();
                  Room.RoomMessageType value = Room.RoomMessageType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(4, rawValue);
                  } else {
                    bitField0_ |= 0x00000008;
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
          if (PARSER == null) {    synchronized (Room.CRoomMessage.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CRoomMessage>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Room.CRoomMessage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CRoomMessage();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.CRoomMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CRoomMessage> PARSER;

    public static com.google.protobuf.Parser<CRoomMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CRoomMessageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasText();
    java.lang.String getText();

    boolean hasGameType();
    Defined.GameType getGameType();

    boolean hasType();
    Room.RoomMessageType getType();

  }
  public  static final class CRoomPwd extends
      com.google.protobuf.GeneratedMessageLite<
          CRoomPwd, CRoomPwd.Builder> implements
      CRoomPwdOrBuilder {
    private CRoomPwd() {
      roomNo_ = "";
      pwd_ = "";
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

    public static final int PWD_FIELD_NUMBER = 2;
    private java.lang.String pwd_;
    public boolean hasPwd() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getPwd() {
      return pwd_;
    }
    private void setPwd(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      pwd_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getPwd());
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
          .computeStringSize(2, getPwd());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Room.CRoomPwd parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.CRoomPwd parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.CRoomPwd prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.CRoomPwd}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.CRoomPwd, Builder> implements
        Room.CRoomPwdOrBuilder {
      // Construct using Room.CRoomPwd.newBuilder()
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

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Room.CRoomPwd();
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
          Room.CRoomPwd other = (Room.CRoomPwd) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          pwd_ = visitor.visitString(
              hasPwd(), pwd_,
              other.hasPwd(), other.pwd_);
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
          if (PARSER == null) {    synchronized (Room.CRoomPwd.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CRoomPwd>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Room.CRoomPwd DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CRoomPwd();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.CRoomPwd getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CRoomPwd> PARSER;

    public static com.google.protobuf.Parser<CRoomPwd> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CRoomPwdOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasPwd();
    java.lang.String getPwd();

  }
  public  static final class CSearchRoom extends
      com.google.protobuf.GeneratedMessageLite<
          CSearchRoom, CSearchRoom.Builder> implements
      CSearchRoomOrBuilder {
    private CSearchRoom() {
      roomNo_ = "";
      type_ = 0;
      pwd_ = "";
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

    public static final int TYPE_FIELD_NUMBER = 2;
    private int type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Defined.GameType getType() {
      Defined.GameType result = Defined.GameType.forNumber(type_);
      return result == null ? Defined.GameType.UNKNOWN_GAME_TYPE : result;
    }
    private void setType(Defined.GameType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      type_ = value.getNumber();
    }

    public static final int PWD_FIELD_NUMBER = 3;
    private java.lang.String pwd_;
    public boolean hasPwd() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getPwd() {
      return pwd_;
    }
    private void setPwd(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      pwd_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, type_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getPwd());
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
          .computeEnumSize(2, type_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getPwd());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Room.CSearchRoom parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.CSearchRoom parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.CSearchRoom prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.CSearchRoom}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.CSearchRoom, Builder> implements
        Room.CSearchRoomOrBuilder {
      // Construct using Room.CSearchRoom.newBuilder()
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

      public boolean hasType() {
        return instance.hasType();
      }
      public Defined.GameType getType() {
        return instance.getType();
      }
      public Builder setType(Defined.GameType value) {
        copyOnWrite();
        instance.setType(value);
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

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Room.CSearchRoom();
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
          Room.CSearchRoom other = (Room.CSearchRoom) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          type_ = visitor.visitInt(
              hasType(), type_,
              other.hasType(), other.type_);
          pwd_ = visitor.visitString(
              hasPwd(), pwd_,
              other.hasPwd(), other.pwd_);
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
                    type_ = rawValue;
                  }
                  break;
                }
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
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
          if (PARSER == null) {    synchronized (Room.CSearchRoom.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CSearchRoom>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Room.CSearchRoom DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CSearchRoom();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.CSearchRoom getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CSearchRoom> PARSER;

    public static com.google.protobuf.Parser<CSearchRoom> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CSearchRoomOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasType();
    Defined.GameType getType();

    boolean hasPwd();
    java.lang.String getPwd();

  }
  public  static final class CViewerInfo extends
      com.google.protobuf.GeneratedMessageLite<
          CViewerInfo, CViewerInfo.Builder> implements
      CViewerInfoOrBuilder {
    private CViewerInfo() {
      roomNo_ = "";
    }
    private int bitField0_;
    public static final int LIMIT_FIELD_NUMBER = 1;
    private int limit_;
    public boolean hasLimit() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getLimit() {
      return limit_;
    }
    private void setLimit(int value) {
      bitField0_ |= 0x00000001;
      limit_ = value;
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

    public static final int VIEWER_START_INDEX_FIELD_NUMBER = 3;
    private int viewerStartIndex_;
    public boolean hasViewerStartIndex() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getViewerStartIndex() {
      return viewerStartIndex_;
    }
    private void setViewerStartIndex(int value) {
      bitField0_ |= 0x00000004;
      viewerStartIndex_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, limit_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getRoomNo());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, viewerStartIndex_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, limit_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getRoomNo());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, viewerStartIndex_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Room.CViewerInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.CViewerInfo parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.CViewerInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.CViewerInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.CViewerInfo, Builder> implements
        Room.CViewerInfoOrBuilder {
      // Construct using Room.CViewerInfo.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasLimit() {
        return instance.hasLimit();
      }
      public int getLimit() {
        return instance.getLimit();
      }
      public Builder setLimit(int value) {
        copyOnWrite();
        instance.setLimit(value);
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

      public boolean hasViewerStartIndex() {
        return instance.hasViewerStartIndex();
      }
      public int getViewerStartIndex() {
        return instance.getViewerStartIndex();
      }
      public Builder setViewerStartIndex(int value) {
        copyOnWrite();
        instance.setViewerStartIndex(value);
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
          return new Room.CViewerInfo();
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
          Room.CViewerInfo other = (Room.CViewerInfo) arg1;
          limit_ = visitor.visitInt(
              hasLimit(), limit_,
              other.hasLimit(), other.limit_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          viewerStartIndex_ = visitor.visitInt(
              hasViewerStartIndex(), viewerStartIndex_,
              other.hasViewerStartIndex(), other.viewerStartIndex_);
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
                  limit_ = input.readInt32();
                  break;
                }
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  roomNo_ = s;
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  viewerStartIndex_ = input.readInt32();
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
          if (PARSER == null) {    synchronized (Room.CViewerInfo.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CViewerInfo>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Room.CViewerInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CViewerInfo();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.CViewerInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CViewerInfo> PARSER;

    public static com.google.protobuf.Parser<CViewerInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CViewerInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasLimit();
    int getLimit();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasViewerStartIndex();
    int getViewerStartIndex();

  }
  public  static final class CWelcome extends
      com.google.protobuf.GeneratedMessageLite<
          CWelcome, CWelcome.Builder> implements
      CWelcomeOrBuilder {
    private CWelcome() {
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

    public static Room.CWelcome parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.CWelcome parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.CWelcome prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.CWelcome}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.CWelcome, Builder> implements
        Room.CWelcomeOrBuilder {
      // Construct using Room.CWelcome.newBuilder()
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
          return new Room.CWelcome();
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
          Room.CWelcome other = (Room.CWelcome) arg1;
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
          if (PARSER == null) {    synchronized (Room.CWelcome.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CWelcome>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Room.CWelcome DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CWelcome();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.CWelcome getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CWelcome> PARSER;

    public static com.google.protobuf.Parser<CWelcome> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CWelcomeOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

  }
  public enum RoomMessageType
      implements com.google.protobuf.Internal.EnumLite {
    PLAIN(0),
    EMOJI(1),
    PICTURE(2),
    ;

    public static final int PLAIN_VALUE = 0;
    public static final int EMOJI_VALUE = 1;
    public static final int PICTURE_VALUE = 2;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static RoomMessageType valueOf(int value) {
      return forNumber(value);
    }

    public static RoomMessageType forNumber(int value) {
      switch (value) {
        case 0: return PLAIN;
        case 1: return EMOJI;
        case 2: return PICTURE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<RoomMessageType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        RoomMessageType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<RoomMessageType>() {
            public RoomMessageType findValueByNumber(int number) {
              return RoomMessageType.forNumber(number);
            }
          };

    private final int value;

    private RoomMessageType(int value) {
      this.value = value;
    }
  }

  public  static final class SChangePosition extends
      com.google.protobuf.GeneratedMessageLite<
          SChangePosition, SChangePosition.Builder> implements
      SChangePositionOrBuilder {
    private SChangePosition() {
      roomNo_ = "";
    }
    public  static final class Player extends
        com.google.protobuf.GeneratedMessageLite<
            Player, Player.Builder> implements
        PlayerOrBuilder {
      private Player() {
        avatar_ = "";
        nickName_ = "";
        userId_ = "";
        microphone_ = "";
      }
      private int bitField0_;
      public static final int AVATAR_FIELD_NUMBER = 1;
      private java.lang.String avatar_;
      public boolean hasAvatar() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getAvatar() {
        return avatar_;
      }
      private void setAvatar(
          java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        avatar_ = value;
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

      public static final int MICROPHONE_FIELD_NUMBER = 4;
      private java.lang.String microphone_;
      public boolean hasMicrophone() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getMicrophone() {
        return microphone_;
      }
      private void setMicrophone(
          java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        microphone_ = value;
      }

      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeString(1, getAvatar());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeString(2, getNickName());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeString(3, getUserId());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          output.writeString(4, getMicrophone());
        }
        unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(1, getAvatar());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(2, getNickName());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(3, getUserId());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(4, getMicrophone());
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      public static Room.SChangePosition.Player parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Room.SChangePosition.Player parseFrom(
          byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Room.SChangePosition.Player prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Protobuf type {@code Room.SChangePosition.Player}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            Room.SChangePosition.Player, Builder> implements
          Room.SChangePosition.PlayerOrBuilder {
        // Construct using Room.SChangePosition.Player.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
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

      }
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      protected final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Room.SChangePosition.Player();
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
            Room.SChangePosition.Player other = (Room.SChangePosition.Player) arg1;
            avatar_ = visitor.visitString(
                hasAvatar(), avatar_,
                other.hasAvatar(), other.avatar_);
            nickName_ = visitor.visitString(
                hasNickName(), nickName_,
                other.hasNickName(), other.nickName_);
            userId_ = visitor.visitString(
                hasUserId(), userId_,
                other.hasUserId(), other.userId_);
            microphone_ = visitor.visitString(
                hasMicrophone(), microphone_,
                other.hasMicrophone(), other.microphone_);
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
                    avatar_ = s;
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
                    userId_ = s;
                    break;
                  }
                  case 34: {
                    String s = input.readString();
                    bitField0_ |= 0x00000008;
                    microphone_ = s;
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
            if (PARSER == null) {    synchronized (Room.SChangePosition.Player.class) {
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

      private static final Room.SChangePosition.Player DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Player();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Room.SChangePosition.Player getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<Player> PARSER;

      public static com.google.protobuf.Parser<Player> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface PlayerOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      boolean hasAvatar();
      java.lang.String getAvatar();

      boolean hasNickName();
      java.lang.String getNickName();

      boolean hasUserId();
      java.lang.String getUserId();

      boolean hasMicrophone();
      java.lang.String getMicrophone();

    }
    private int bitField0_;
    public static final int FROM_NUM_FIELD_NUMBER = 1;
    private int fromNum_;
    public boolean hasFromNum() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getFromNum() {
      return fromNum_;
    }
    private void setFromNum(int value) {
      bitField0_ |= 0x00000001;
      fromNum_ = value;
    }

    public static final int TO_NUM_FIELD_NUMBER = 2;
    private int toNum_;
    public boolean hasToNum() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getToNum() {
      return toNum_;
    }
    private void setToNum(int value) {
      bitField0_ |= 0x00000002;
      toNum_ = value;
    }

    public static final int FROM_PLAYER_FIELD_NUMBER = 3;
    private Room.SChangePosition.Player fromPlayer_;
    public boolean hasFromPlayer() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public Room.SChangePosition.Player getFromPlayer() {
      return fromPlayer_ == null ? Room.SChangePosition.Player.getDefaultInstance() : fromPlayer_;
    }
    private void setFromPlayer(Room.SChangePosition.Player value) {
      if (value == null) {
        throw new NullPointerException();
      }
      fromPlayer_ = value;
      bitField0_ |= 0x00000004;
      }
    private void setFromPlayer(
        Room.SChangePosition.Player.Builder builderForValue) {
      fromPlayer_ = builderForValue.build();
      bitField0_ |= 0x00000004;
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

    public static final int TIMEOUT_FIELD_NUMBER = 5;
    private boolean timeout_;
    public boolean hasTimeout() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public boolean getTimeout() {
      return timeout_;
    }
    private void setTimeout(boolean value) {
      bitField0_ |= 0x00000010;
      timeout_ = value;
    }

    public static final int MASTER_NUM_FIELD_NUMBER = 6;
    private int masterNum_;
    public boolean hasMasterNum() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getMasterNum() {
      return masterNum_;
    }
    private void setMasterNum(int value) {
      bitField0_ |= 0x00000020;
      masterNum_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, fromNum_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, toNum_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, getFromPlayer());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getRoomNo());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBool(5, timeout_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, masterNum_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, fromNum_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, toNum_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getFromPlayer());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getRoomNo());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(5, timeout_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, masterNum_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Room.SChangePosition parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.SChangePosition parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.SChangePosition prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.SChangePosition}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.SChangePosition, Builder> implements
        Room.SChangePositionOrBuilder {
      // Construct using Room.SChangePosition.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasFromNum() {
        return instance.hasFromNum();
      }
      public int getFromNum() {
        return instance.getFromNum();
      }
      public Builder setFromNum(int value) {
        copyOnWrite();
        instance.setFromNum(value);
        return this;
      }

      public boolean hasToNum() {
        return instance.hasToNum();
      }
      public int getToNum() {
        return instance.getToNum();
      }
      public Builder setToNum(int value) {
        copyOnWrite();
        instance.setToNum(value);
        return this;
      }

      public boolean hasFromPlayer() {
        return instance.hasFromPlayer();
      }
      public Room.SChangePosition.Player getFromPlayer() {
        return instance.getFromPlayer();
      }
      public Builder setFromPlayer(Room.SChangePosition.Player value) {
        copyOnWrite();
        instance.setFromPlayer(value);
        return this;
      }
      public Builder setFromPlayer(
          Room.SChangePosition.Player.Builder builderForValue) {
        copyOnWrite();
        instance.setFromPlayer(builderForValue);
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

      public boolean hasTimeout() {
        return instance.hasTimeout();
      }
      public boolean getTimeout() {
        return instance.getTimeout();
      }
      public Builder setTimeout(boolean value) {
        copyOnWrite();
        instance.setTimeout(value);
        return this;
      }

      public boolean hasMasterNum() {
        return instance.hasMasterNum();
      }
      public int getMasterNum() {
        return instance.getMasterNum();
      }
      public Builder setMasterNum(int value) {
        copyOnWrite();
        instance.setMasterNum(value);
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
          return new Room.SChangePosition();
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
          Room.SChangePosition other = (Room.SChangePosition) arg1;
          fromNum_ = visitor.visitInt(
              hasFromNum(), fromNum_,
              other.hasFromNum(), other.fromNum_);
          toNum_ = visitor.visitInt(
              hasToNum(), toNum_,
              other.hasToNum(), other.toNum_);
          fromPlayer_ = visitor.visitMessage(fromPlayer_, other.fromPlayer_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          timeout_ = visitor.visitBoolean(
              hasTimeout(), timeout_,
              other.hasTimeout(), other.timeout_);
          masterNum_ = visitor.visitInt(
              hasMasterNum(), masterNum_,
              other.hasMasterNum(), other.masterNum_);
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
                  fromNum_ = input.readInt32();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  toNum_ = input.readInt32();
                  break;
                }
                case 26: {
                  Room.SChangePosition.Player.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    subBuilder = fromPlayer_.toBuilder();
                  }
                  fromPlayer_ = input.readMessage(Room.SChangePosition.Player.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(fromPlayer_);
                    fromPlayer_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000004;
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
                  timeout_ = input.readBool();
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000020;
                  masterNum_ = input.readInt32();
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
          if (PARSER == null) {    synchronized (Room.SChangePosition.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SChangePosition>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Room.SChangePosition DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SChangePosition();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.SChangePosition getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SChangePosition> PARSER;

    public static com.google.protobuf.Parser<SChangePosition> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SChangePositionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasFromNum();
    int getFromNum();

    boolean hasToNum();
    int getToNum();

    boolean hasFromPlayer();
    Room.SChangePosition.Player getFromPlayer();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasTimeout();
    boolean getTimeout();

    boolean hasMasterNum();
    int getMasterNum();

  }
  public  static final class SGameStart extends
      com.google.protobuf.GeneratedMessageLite<
          SGameStart, SGameStart.Builder> implements
      SGameStartOrBuilder {
    private SGameStart() {
      roomNo_ = "";
      yourId_ = emptyProtobufList();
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

    public static final int YOUR_NUMBER_FIELD_NUMBER = 3;
    private int yourNumber_;
    public boolean hasYourNumber() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getYourNumber() {
      return yourNumber_;
    }
    private void setYourNumber(int value) {
      bitField0_ |= 0x00000004;
      yourNumber_ = value;
    }

    public static final int YOUR_ID_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<Defined.IdCard> yourId_;
    public java.util.List<Defined.IdCard> getYourIdList() {
      return yourId_;
    }
    public int getYourIdCount() {
      return yourId_.size();
    }
    public Defined.IdCard getYourId(int index) {
      return yourId_.get(index);
    }
    private void ensureYourIdIsMutable() {
      if (!yourId_.isModifiable()) {
        yourId_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(yourId_);
       }
    }

    private void setYourId(
        int index, Defined.IdCard value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureYourIdIsMutable();
      yourId_.set(index, value);
    }
    private void addYourId(Defined.IdCard value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureYourIdIsMutable();
      yourId_.add(value);
    }
    private void addYourId(
        Defined.IdCard.Builder builderForValue) {
      ensureYourIdIsMutable();
      yourId_.add(builderForValue.build());
    }
    private void addAllYourId(
        java.lang.Iterable<? extends Defined.IdCard> values) {
      ensureYourIdIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, yourId_);
    }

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

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, gameId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, yourNumber_);
      }
      for (int i = 0; i < yourId_.size(); i++) {
        output.writeMessage(4, yourId_.get(i));
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(5, startTime_);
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
          .computeInt32Size(3, yourNumber_);
      }
      for (int i = 0; i < yourId_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, yourId_.get(i));
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(5, startTime_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Room.SGameStart parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.SGameStart parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.SGameStart prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.SGameStart}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.SGameStart, Builder> implements
        Room.SGameStartOrBuilder {
      // Construct using Room.SGameStart.newBuilder()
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

      public java.util.List<Defined.IdCard> getYourIdList() {
        return java.util.Collections.unmodifiableList(
            instance.getYourIdList());
      }
      public int getYourIdCount() {
        return instance.getYourIdCount();
      }
      public Defined.IdCard getYourId(int index) {
        return instance.getYourId(index);
      }
      public Builder setYourId(
          int index, Defined.IdCard value) {
        copyOnWrite();
        instance.setYourId(index, value);
        return this;
      }
      public Builder addYourId(Defined.IdCard value) {
        copyOnWrite();
        instance.addYourId(value);
        return this;
      }
      public Builder addYourId(
          Defined.IdCard.Builder builderForValue) {
        copyOnWrite();
        instance.addYourId(builderForValue);
        return this;
      }
      public Builder addAllYourId(
          java.lang.Iterable<? extends Defined.IdCard> values) {
        copyOnWrite();
        instance.addAllYourId(values);
        return this;
      }

      public boolean hasStartTime() {
        return instance.hasStartTime();
      }
      public long getStartTime() {
        return instance.getStartTime();
      }
      public Builder setStartTime(long value) {
        copyOnWrite();
        instance.setStartTime(value);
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
          return new Room.SGameStart();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          yourId_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Room.SGameStart other = (Room.SGameStart) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          yourNumber_ = visitor.visitInt(
              hasYourNumber(), yourNumber_,
              other.hasYourNumber(), other.yourNumber_);
          yourId_= visitor.visitList(yourId_, other.yourId_);
          startTime_ = visitor.visitLong(
              hasStartTime(), startTime_,
              other.hasStartTime(), other.startTime_);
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
                  gameId_ = input.readInt64();
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  yourNumber_ = input.readInt32();
                  break;
                }
                case 34: {
                  if (!yourId_.isModifiable()) {
                    yourId_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(yourId_);
                  }
                  yourId_.add(
                      input.readMessage(Defined.IdCard.parser(), extensionRegistry));
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000008;
                  startTime_ = input.readInt64();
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
          if (PARSER == null) {    synchronized (Room.SGameStart.class) {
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

    private static final Room.SGameStart DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SGameStart();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.SGameStart getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SGameStart> PARSER;

    public static com.google.protobuf.Parser<SGameStart> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SGameStartOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasGameId();
    long getGameId();

    boolean hasYourNumber();
    int getYourNumber();

    java.util.List<Defined.IdCard> 
        getYourIdList();
    Defined.IdCard getYourId(int index);
    int getYourIdCount();

    boolean hasStartTime();
    long getStartTime();

  }
  public  static final class SJoinRoom extends
      com.google.protobuf.GeneratedMessageLite<
          SJoinRoom, SJoinRoom.Builder> implements
      SJoinRoomOrBuilder {
    private SJoinRoom() {
      avatar_ = "";
      nickName_ = "";
      userId_ = "";
      microphone_ = "";
      roomNo_ = "";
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
    private void setNickName(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      nickName_ = value;
    }

    public static final int NUMBER_FIELD_NUMBER = 4;
    private int number_;
    public boolean hasNumber() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getNumber() {
      return number_;
    }
    private void setNumber(int value) {
      bitField0_ |= 0x00000008;
      number_ = value;
    }

    public static final int USER_ID_FIELD_NUMBER = 5;
    private java.lang.String userId_;
    public boolean hasUserId() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getUserId() {
      return userId_;
    }
    private void setUserId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      userId_ = value;
    }

    public static final int MICROPHONE_FIELD_NUMBER = 6;
    private java.lang.String microphone_;
    public boolean hasMicrophone() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getMicrophone() {
      return microphone_;
    }
    private void setMicrophone(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      microphone_ = value;
    }

    public static final int ONLINE_FIELD_NUMBER = 7;
    private boolean online_;
    public boolean hasOnline() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public boolean getOnline() {
      return online_;
    }
    private void setOnline(boolean value) {
      bitField0_ |= 0x00000040;
      online_ = value;
    }

    public static final int ROOM_NO_FIELD_NUMBER = 8;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000080;
      roomNo_ = value;
    }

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
        output.writeInt32(4, number_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeString(5, getUserId());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeString(6, getMicrophone());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBool(7, online_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeString(8, getRoomNo());
      }
      unknownFields.writeTo(output);
    }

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
          .computeInt32Size(4, number_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getUserId());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getMicrophone());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(7, online_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getRoomNo());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Room.SJoinRoom parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.SJoinRoom parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.SJoinRoom prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.SJoinRoom}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.SJoinRoom, Builder> implements
        Room.SJoinRoomOrBuilder {
      // Construct using Room.SJoinRoom.newBuilder()
      private Builder() {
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
          return new Room.SJoinRoom();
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
          Room.SJoinRoom other = (Room.SJoinRoom) arg1;
          master_ = visitor.visitBoolean(
              hasMaster(), master_,
              other.hasMaster(), other.master_);
          avatar_ = visitor.visitString(
              hasAvatar(), avatar_,
              other.hasAvatar(), other.avatar_);
          nickName_ = visitor.visitString(
              hasNickName(), nickName_,
              other.hasNickName(), other.nickName_);
          number_ = visitor.visitInt(
              hasNumber(), number_,
              other.hasNumber(), other.number_);
          userId_ = visitor.visitString(
              hasUserId(), userId_,
              other.hasUserId(), other.userId_);
          microphone_ = visitor.visitString(
              hasMicrophone(), microphone_,
              other.hasMicrophone(), other.microphone_);
          online_ = visitor.visitBoolean(
              hasOnline(), online_,
              other.hasOnline(), other.online_);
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
                  bitField0_ |= 0x00000001;
                  master_ = input.readBool();
                  break;
                }
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  avatar_ = s;
                  break;
                }
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  nickName_ = s;
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  number_ = input.readInt32();
                  break;
                }
                case 42: {
                  String s = input.readString();
                  bitField0_ |= 0x00000010;
                  userId_ = s;
                  break;
                }
                case 50: {
                  String s = input.readString();
                  bitField0_ |= 0x00000020;
                  microphone_ = s;
                  break;
                }
                case 56: {
                  bitField0_ |= 0x00000040;
                  online_ = input.readBool();
                  break;
                }
                case 66: {
                  String s = input.readString();
                  bitField0_ |= 0x00000080;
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
          if (PARSER == null) {    synchronized (Room.SJoinRoom.class) {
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

    private static final Room.SJoinRoom DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SJoinRoom();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.SJoinRoom getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SJoinRoom> PARSER;

    public static com.google.protobuf.Parser<SJoinRoom> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SJoinRoomOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasMaster();
    boolean getMaster();

    boolean hasAvatar();
    java.lang.String getAvatar();

    boolean hasNickName();
    java.lang.String getNickName();

    boolean hasNumber();
    int getNumber();

    boolean hasUserId();
    java.lang.String getUserId();

    boolean hasMicrophone();
    java.lang.String getMicrophone();

    boolean hasOnline();
    boolean getOnline();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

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
    public static final int LEAVE_NUM_FIELD_NUMBER = 1;
    private int leaveNum_;
    public boolean hasLeaveNum() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getLeaveNum() {
      return leaveNum_;
    }
    private void setLeaveNum(int value) {
      bitField0_ |= 0x00000001;
      leaveNum_ = value;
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

    public static final int MASTER_NUM_FIELD_NUMBER = 4;
    private int masterNum_;
    public boolean hasMasterNum() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getMasterNum() {
      return masterNum_;
    }
    private void setMasterNum(int value) {
      bitField0_ |= 0x00000008;
      masterNum_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, leaveNum_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getUserId());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getRoomNo());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, masterNum_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, leaveNum_);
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
          .computeInt32Size(4, masterNum_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Room.SLeaveRoom parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.SLeaveRoom parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.SLeaveRoom prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.SLeaveRoom}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.SLeaveRoom, Builder> implements
        Room.SLeaveRoomOrBuilder {
      // Construct using Room.SLeaveRoom.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasLeaveNum() {
        return instance.hasLeaveNum();
      }
      public int getLeaveNum() {
        return instance.getLeaveNum();
      }
      public Builder setLeaveNum(int value) {
        copyOnWrite();
        instance.setLeaveNum(value);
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

      public boolean hasMasterNum() {
        return instance.hasMasterNum();
      }
      public int getMasterNum() {
        return instance.getMasterNum();
      }
      public Builder setMasterNum(int value) {
        copyOnWrite();
        instance.setMasterNum(value);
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
          return new Room.SLeaveRoom();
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
          Room.SLeaveRoom other = (Room.SLeaveRoom) arg1;
          leaveNum_ = visitor.visitInt(
              hasLeaveNum(), leaveNum_,
              other.hasLeaveNum(), other.leaveNum_);
          userId_ = visitor.visitString(
              hasUserId(), userId_,
              other.hasUserId(), other.userId_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          masterNum_ = visitor.visitInt(
              hasMasterNum(), masterNum_,
              other.hasMasterNum(), other.masterNum_);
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
                  leaveNum_ = input.readInt32();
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
                  masterNum_ = input.readInt32();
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
          if (PARSER == null) {    synchronized (Room.SLeaveRoom.class) {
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

    private static final Room.SLeaveRoom DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SLeaveRoom();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.SLeaveRoom getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SLeaveRoom> PARSER;

    public static com.google.protobuf.Parser<SLeaveRoom> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SLeaveRoomOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasLeaveNum();
    int getLeaveNum();

    boolean hasUserId();
    java.lang.String getUserId();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasMasterNum();
    int getMasterNum();

  }
  public  static final class SReadyPlayers extends
      com.google.protobuf.GeneratedMessageLite<
          SReadyPlayers, SReadyPlayers.Builder> implements
      SReadyPlayersOrBuilder {
    private SReadyPlayers() {
      roomNo_ = "";
      players_ = emptyProtobufList();
    }
    public  static final class Player extends
        com.google.protobuf.GeneratedMessageLite<
            Player, Player.Builder> implements
        PlayerOrBuilder {
      private Player() {
      }
      private int bitField0_;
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

      public static final int READY_FIELD_NUMBER = 2;
      private boolean ready_;
      public boolean hasReady() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public boolean getReady() {
        return ready_;
      }
      private void setReady(boolean value) {
        bitField0_ |= 0x00000002;
        ready_ = value;
      }

      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeInt32(1, number_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeBool(2, ready_);
        }
        unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(1, number_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += com.google.protobuf.CodedOutputStream
            .computeBoolSize(2, ready_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      public static Room.SReadyPlayers.Player parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Room.SReadyPlayers.Player parseFrom(
          byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Room.SReadyPlayers.Player prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Protobuf type {@code Room.SReadyPlayers.Player}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            Room.SReadyPlayers.Player, Builder> implements
          Room.SReadyPlayers.PlayerOrBuilder {
        // Construct using Room.SReadyPlayers.Player.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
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

      }
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      protected final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Room.SReadyPlayers.Player();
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
            Room.SReadyPlayers.Player other = (Room.SReadyPlayers.Player) arg1;
            number_ = visitor.visitInt(
                hasNumber(), number_,
                other.hasNumber(), other.number_);
            ready_ = visitor.visitBoolean(
                hasReady(), ready_,
                other.hasReady(), other.ready_);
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
                    number_ = input.readInt32();
                    break;
                  }
                  case 16: {
                    bitField0_ |= 0x00000002;
                    ready_ = input.readBool();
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
            if (PARSER == null) {    synchronized (Room.SReadyPlayers.Player.class) {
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

      private static final Room.SReadyPlayers.Player DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Player();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Room.SReadyPlayers.Player getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<Player> PARSER;

      public static com.google.protobuf.Parser<Player> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface PlayerOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      boolean hasNumber();
      int getNumber();

      boolean hasReady();
      boolean getReady();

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

    public static final int PLAYERS_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<Room.SReadyPlayers.Player> players_;
    public java.util.List<Room.SReadyPlayers.Player> getPlayersList() {
      return players_;
    }
    public int getPlayersCount() {
      return players_.size();
    }
    public Room.SReadyPlayers.Player getPlayers(int index) {
      return players_.get(index);
    }
    private void ensurePlayersIsMutable() {
      if (!players_.isModifiable()) {
        players_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(players_);
       }
    }

    private void setPlayers(
        int index, Room.SReadyPlayers.Player value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePlayersIsMutable();
      players_.set(index, value);
    }
    private void addPlayers(Room.SReadyPlayers.Player value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePlayersIsMutable();
      players_.add(value);
    }
    private void addPlayers(
        Room.SReadyPlayers.Player.Builder builderForValue) {
      ensurePlayersIsMutable();
      players_.add(builderForValue.build());
    }
    private void addAllPlayers(
        java.lang.Iterable<? extends Room.SReadyPlayers.Player> values) {
      ensurePlayersIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, players_);
    }

    public static final int KICK_NUMBER_FIELD_NUMBER = 3;
    private int kickNumber_;
    public boolean hasKickNumber() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getKickNumber() {
      return kickNumber_;
    }
    private void setKickNumber(int value) {
      bitField0_ |= 0x00000002;
      kickNumber_ = value;
    }

    public static final int KICK_TIME_FIELD_NUMBER = 4;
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
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      for (int i = 0; i < players_.size(); i++) {
        output.writeMessage(2, players_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(3, kickNumber_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(4, kickTime_);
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
      for (int i = 0; i < players_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, players_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, kickNumber_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, kickTime_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Room.SReadyPlayers parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.SReadyPlayers parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.SReadyPlayers prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.SReadyPlayers}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.SReadyPlayers, Builder> implements
        Room.SReadyPlayersOrBuilder {
      // Construct using Room.SReadyPlayers.newBuilder()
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

      public java.util.List<Room.SReadyPlayers.Player> getPlayersList() {
        return java.util.Collections.unmodifiableList(
            instance.getPlayersList());
      }
      public int getPlayersCount() {
        return instance.getPlayersCount();
      }
      public Room.SReadyPlayers.Player getPlayers(int index) {
        return instance.getPlayers(index);
      }
      public Builder setPlayers(
          int index, Room.SReadyPlayers.Player value) {
        copyOnWrite();
        instance.setPlayers(index, value);
        return this;
      }
      public Builder addPlayers(Room.SReadyPlayers.Player value) {
        copyOnWrite();
        instance.addPlayers(value);
        return this;
      }
      public Builder addPlayers(
          Room.SReadyPlayers.Player.Builder builderForValue) {
        copyOnWrite();
        instance.addPlayers(builderForValue);
        return this;
      }
      public Builder addAllPlayers(
          java.lang.Iterable<? extends Room.SReadyPlayers.Player> values) {
        copyOnWrite();
        instance.addAllPlayers(values);
        return this;
      }

      public boolean hasKickNumber() {
        return instance.hasKickNumber();
      }
      public int getKickNumber() {
        return instance.getKickNumber();
      }
      public Builder setKickNumber(int value) {
        copyOnWrite();
        instance.setKickNumber(value);
        return this;
      }

      public boolean hasKickTime() {
        return instance.hasKickTime();
      }
      public long getKickTime() {
        return instance.getKickTime();
      }
      public Builder setKickTime(long value) {
        copyOnWrite();
        instance.setKickTime(value);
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
          return new Room.SReadyPlayers();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          players_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Room.SReadyPlayers other = (Room.SReadyPlayers) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          players_= visitor.visitList(players_, other.players_);
          kickNumber_ = visitor.visitInt(
              hasKickNumber(), kickNumber_,
              other.hasKickNumber(), other.kickNumber_);
          kickTime_ = visitor.visitLong(
              hasKickTime(), kickTime_,
              other.hasKickTime(), other.kickTime_);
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
                  if (!players_.isModifiable()) {
                    players_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(players_);
                  }
                  players_.add(
                      input.readMessage(Room.SReadyPlayers.Player.parser(), extensionRegistry));
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000002;
                  kickNumber_ = input.readInt32();
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000004;
                  kickTime_ = input.readInt64();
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
          if (PARSER == null) {    synchronized (Room.SReadyPlayers.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SReadyPlayers>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Room.SReadyPlayers DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SReadyPlayers();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.SReadyPlayers getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SReadyPlayers> PARSER;

    public static com.google.protobuf.Parser<SReadyPlayers> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SReadyPlayersOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    java.util.List<Room.SReadyPlayers.Player> 
        getPlayersList();
    Room.SReadyPlayers.Player getPlayers(int index);
    int getPlayersCount();

    boolean hasKickNumber();
    int getKickNumber();

    boolean hasKickTime();
    long getKickTime();

  }
  public  static final class SRobIdentity extends
      com.google.protobuf.GeneratedMessageLite<
          SRobIdentity, SRobIdentity.Builder> implements
      SRobIdentityOrBuilder {
    private SRobIdentity() {
      items_ = emptyProtobufList();
    }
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

    public static final int YOUR_NUMBER_FIELD_NUMBER = 3;
    private int yourNumber_;
    public boolean hasYourNumber() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getYourNumber() {
      return yourNumber_;
    }
    private void setYourNumber(int value) {
      bitField0_ |= 0x00000004;
      yourNumber_ = value;
    }

    public static final int ITEMS_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<Defined.Item> items_;
    public java.util.List<Defined.Item> getItemsList() {
      return items_;
    }
    public int getItemsCount() {
      return items_.size();
    }
    public Defined.Item getItems(int index) {
      return items_.get(index);
    }
    private void ensureItemsIsMutable() {
      if (!items_.isModifiable()) {
        items_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(items_);
       }
    }

    private void setItems(
        int index, Defined.Item value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsIsMutable();
      items_.set(index, value);
    }
    private void addItems(Defined.Item value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsIsMutable();
      items_.add(value);
    }
    private void addItems(
        Defined.Item.Builder builderForValue) {
      ensureItemsIsMutable();
      items_.add(builderForValue.build());
    }
    private void addAllItems(
        java.lang.Iterable<? extends Defined.Item> values) {
      ensureItemsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, items_);
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, endTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, yourNumber_);
      }
      for (int i = 0; i < items_.size(); i++) {
        output.writeMessage(4, items_.get(i));
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, endTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, yourNumber_);
      }
      for (int i = 0; i < items_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, items_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Room.SRobIdentity parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.SRobIdentity parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.SRobIdentity prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.SRobIdentity}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.SRobIdentity, Builder> implements
        Room.SRobIdentityOrBuilder {
      // Construct using Room.SRobIdentity.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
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

      public java.util.List<Defined.Item> getItemsList() {
        return java.util.Collections.unmodifiableList(
            instance.getItemsList());
      }
      public int getItemsCount() {
        return instance.getItemsCount();
      }
      public Defined.Item getItems(int index) {
        return instance.getItems(index);
      }
      public Builder setItems(
          int index, Defined.Item value) {
        copyOnWrite();
        instance.setItems(index, value);
        return this;
      }
      public Builder addItems(Defined.Item value) {
        copyOnWrite();
        instance.addItems(value);
        return this;
      }
      public Builder addItems(
          Defined.Item.Builder builderForValue) {
        copyOnWrite();
        instance.addItems(builderForValue);
        return this;
      }
      public Builder addAllItems(
          java.lang.Iterable<? extends Defined.Item> values) {
        copyOnWrite();
        instance.addAllItems(values);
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
          return new Room.SRobIdentity();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          items_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Room.SRobIdentity other = (Room.SRobIdentity) arg1;
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          endTime_ = visitor.visitLong(
              hasEndTime(), endTime_,
              other.hasEndTime(), other.endTime_);
          yourNumber_ = visitor.visitInt(
              hasYourNumber(), yourNumber_,
              other.hasYourNumber(), other.yourNumber_);
          items_= visitor.visitList(items_, other.items_);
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
                  gameId_ = input.readInt64();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  endTime_ = input.readInt64();
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  yourNumber_ = input.readInt32();
                  break;
                }
                case 34: {
                  if (!items_.isModifiable()) {
                    items_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(items_);
                  }
                  items_.add(
                      input.readMessage(Defined.Item.parser(), extensionRegistry));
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
          if (PARSER == null) {    synchronized (Room.SRobIdentity.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SRobIdentity>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Room.SRobIdentity DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SRobIdentity();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.SRobIdentity getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SRobIdentity> PARSER;

    public static com.google.protobuf.Parser<SRobIdentity> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SRobIdentityOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    boolean hasEndTime();
    long getEndTime();

    boolean hasYourNumber();
    int getYourNumber();

    java.util.List<Defined.Item> 
        getItemsList();
    Defined.Item getItems(int index);
    int getItemsCount();

  }
  public  static final class SRoomInfo extends
      com.google.protobuf.GeneratedMessageLite<
          SRoomInfo, SRoomInfo.Builder> implements
      SRoomInfoOrBuilder {
    private SRoomInfo() {
      gameType_ = 0;
      numType_ = 0;
      players_ = emptyProtobufList();
      roomNo_ = "";
      channelKey_ = "";
      handsUp_ = emptyIntList();
      couple_ = emptyIntList();
      pwd_ = "";
      eventType_ = 0;
      protectedUid_ = "";
    }
    public  static final class Player extends
        com.google.protobuf.GeneratedMessageLite<
            Player, Player.Builder> implements
        PlayerOrBuilder {
      private Player() {
        avatar_ = "";
        nickName_ = "";
        microphone_ = "";
        userId_ = "";
        idCard_ = emptyProtobufList();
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
      private void setUserId(
          java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        userId_ = value;
      }

      public static final int ID_CARD_FIELD_NUMBER = 7;
      private com.google.protobuf.Internal.ProtobufList<Defined.IdCard> idCard_;
      public java.util.List<Defined.IdCard> getIdCardList() {
        return idCard_;
      }
      public int getIdCardCount() {
        return idCard_.size();
      }
      public Defined.IdCard getIdCard(int index) {
        return idCard_.get(index);
      }
      private void ensureIdCardIsMutable() {
        if (!idCard_.isModifiable()) {
          idCard_ =
              com.google.protobuf.GeneratedMessageLite.mutableCopy(idCard_);
         }
      }

      private void setIdCard(
          int index, Defined.IdCard value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureIdCardIsMutable();
        idCard_.set(index, value);
      }
      private void addIdCard(Defined.IdCard value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureIdCardIsMutable();
        idCard_.add(value);
      }
      private void addIdCard(
          Defined.IdCard.Builder builderForValue) {
        ensureIdCardIsMutable();
        idCard_.add(builderForValue.build());
      }
      private void addAllIdCard(
          java.lang.Iterable<? extends Defined.IdCard> values) {
        ensureIdCardIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
            values, idCard_);
      }

      public static final int ONLINE_FIELD_NUMBER = 8;
      private boolean online_;
      public boolean hasOnline() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public boolean getOnline() {
        return online_;
      }
      private void setOnline(boolean value) {
        bitField0_ |= 0x00000040;
        online_ = value;
      }

      public static final int READY_FIELD_NUMBER = 9;
      private boolean ready_;
      public boolean hasReady() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public boolean getReady() {
        return ready_;
      }
      private void setReady(boolean value) {
        bitField0_ |= 0x00000080;
        ready_ = value;
      }

      public static final int IS_SERGEANT_FIELD_NUMBER = 10;
      private boolean isSergeant_;
      public boolean hasIsSergeant() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public boolean getIsSergeant() {
        return isSergeant_;
      }
      private void setIsSergeant(boolean value) {
        bitField0_ |= 0x00000100;
        isSergeant_ = value;
      }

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
        for (int i = 0; i < idCard_.size(); i++) {
          output.writeMessage(7, idCard_.get(i));
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
          output.writeBool(8, online_);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
          output.writeBool(9, ready_);
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
          output.writeBool(10, isSergeant_);
        }
        unknownFields.writeTo(output);
      }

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
        for (int i = 0; i < idCard_.size(); i++) {
          size += com.google.protobuf.CodedOutputStream
            .computeMessageSize(7, idCard_.get(i));
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
          size += com.google.protobuf.CodedOutputStream
            .computeBoolSize(8, online_);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
          size += com.google.protobuf.CodedOutputStream
            .computeBoolSize(9, ready_);
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
          size += com.google.protobuf.CodedOutputStream
            .computeBoolSize(10, isSergeant_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      public static Room.SRoomInfo.Player parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Room.SRoomInfo.Player parseFrom(
          byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Room.SRoomInfo.Player prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Protobuf type {@code Room.SRoomInfo.Player}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            Room.SRoomInfo.Player, Builder> implements
          Room.SRoomInfo.PlayerOrBuilder {
        // Construct using Room.SRoomInfo.Player.newBuilder()
        private Builder() {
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

        public java.util.List<Defined.IdCard> getIdCardList() {
          return java.util.Collections.unmodifiableList(
              instance.getIdCardList());
        }
        public int getIdCardCount() {
          return instance.getIdCardCount();
        }
        public Defined.IdCard getIdCard(int index) {
          return instance.getIdCard(index);
        }
        public Builder setIdCard(
            int index, Defined.IdCard value) {
          copyOnWrite();
          instance.setIdCard(index, value);
          return this;
        }
        public Builder addIdCard(Defined.IdCard value) {
          copyOnWrite();
          instance.addIdCard(value);
          return this;
        }
        public Builder addIdCard(
            Defined.IdCard.Builder builderForValue) {
          copyOnWrite();
          instance.addIdCard(builderForValue);
          return this;
        }
        public Builder addAllIdCard(
            java.lang.Iterable<? extends Defined.IdCard> values) {
          copyOnWrite();
          instance.addAllIdCard(values);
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

        public boolean hasIsSergeant() {
          return instance.hasIsSergeant();
        }
        public boolean getIsSergeant() {
          return instance.getIsSergeant();
        }
        public Builder setIsSergeant(boolean value) {
          copyOnWrite();
          instance.setIsSergeant(value);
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
            return new Room.SRoomInfo.Player();
          }
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            idCard_.makeImmutable();
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            Room.SRoomInfo.Player other = (Room.SRoomInfo.Player) arg1;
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
            idCard_= visitor.visitList(idCard_, other.idCard_);
            online_ = visitor.visitBoolean(
                hasOnline(), online_,
                other.hasOnline(), other.online_);
            ready_ = visitor.visitBoolean(
                hasReady(), ready_,
                other.hasReady(), other.ready_);
            isSergeant_ = visitor.visitBoolean(
                hasIsSergeant(), isSergeant_,
                other.hasIsSergeant(), other.isSergeant_);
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
                    master_ = input.readBool();
                    break;
                  }
                  case 18: {
                    String s = input.readString();
                    bitField0_ |= 0x00000002;
                    avatar_ = s;
                    break;
                  }
                  case 26: {
                    String s = input.readString();
                    bitField0_ |= 0x00000004;
                    nickName_ = s;
                    break;
                  }
                  case 34: {
                    String s = input.readString();
                    bitField0_ |= 0x00000008;
                    microphone_ = s;
                    break;
                  }
                  case 40: {
                    bitField0_ |= 0x00000010;
                    number_ = input.readInt32();
                    break;
                  }
                  case 50: {
                    String s = input.readString();
                    bitField0_ |= 0x00000020;
                    userId_ = s;
                    break;
                  }
                  case 58: {
                    if (!idCard_.isModifiable()) {
                      idCard_ =
                          com.google.protobuf.GeneratedMessageLite.mutableCopy(idCard_);
                    }
                    idCard_.add(
                        input.readMessage(Defined.IdCard.parser(), extensionRegistry));
                    break;
                  }
                  case 64: {
                    bitField0_ |= 0x00000040;
                    online_ = input.readBool();
                    break;
                  }
                  case 72: {
                    bitField0_ |= 0x00000080;
                    ready_ = input.readBool();
                    break;
                  }
                  case 80: {
                    bitField0_ |= 0x00000100;
                    isSergeant_ = input.readBool();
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
            if (PARSER == null) {    synchronized (Room.SRoomInfo.Player.class) {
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

      private static final Room.SRoomInfo.Player DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Player();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Room.SRoomInfo.Player getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<Player> PARSER;

      public static com.google.protobuf.Parser<Player> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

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

      java.util.List<Defined.IdCard> 
          getIdCardList();
      Defined.IdCard getIdCard(int index);
      int getIdCardCount();

      boolean hasOnline();
      boolean getOnline();

      boolean hasReady();
      boolean getReady();

      boolean hasIsSergeant();
      boolean getIsSergeant();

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

    public static final int YOUR_NUMBER_FIELD_NUMBER = 3;
    private int yourNumber_;
    public boolean hasYourNumber() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getYourNumber() {
      return yourNumber_;
    }
    private void setYourNumber(int value) {
      bitField0_ |= 0x00000004;
      yourNumber_ = value;
    }

    public static final int PLAYERS_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<Room.SRoomInfo.Player> players_;
    public java.util.List<Room.SRoomInfo.Player> getPlayersList() {
      return players_;
    }
    public int getPlayersCount() {
      return players_.size();
    }
    public Room.SRoomInfo.Player getPlayers(int index) {
      return players_.get(index);
    }
    private void ensurePlayersIsMutable() {
      if (!players_.isModifiable()) {
        players_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(players_);
       }
    }

    private void setPlayers(
        int index, Room.SRoomInfo.Player value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePlayersIsMutable();
      players_.set(index, value);
    }
    private void addPlayers(Room.SRoomInfo.Player value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePlayersIsMutable();
      players_.add(value);
    }
    private void addPlayers(
        Room.SRoomInfo.Player.Builder builderForValue) {
      ensurePlayersIsMutable();
      players_.add(builderForValue.build());
    }
    private void addAllPlayers(
        java.lang.Iterable<? extends Room.SRoomInfo.Player> values) {
      ensurePlayersIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, players_);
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

    public static final int GAME_ID_FIELD_NUMBER = 6;
    private long gameId_;
    public boolean hasGameId() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public long getGameId() {
      return gameId_;
    }
    private void setGameId(long value) {
      bitField0_ |= 0x00000010;
      gameId_ = value;
    }

    public static final int CHANNEL_KEY_FIELD_NUMBER = 7;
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

    public static final int HANDS_UP_FIELD_NUMBER = 9;
    private com.google.protobuf.Internal.IntList handsUp_;
    public java.util.List<java.lang.Integer>
        getHandsUpList() {
      return handsUp_;
    }
    public int getHandsUpCount() {
      return handsUp_.size();
    }
    public int getHandsUp(int index) {
      return handsUp_.getInt(index);
    }
    private void ensureHandsUpIsMutable() {
      if (!handsUp_.isModifiable()) {
        handsUp_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(handsUp_);
       }
    }
    private void setHandsUp(
        int index, int value) {
      ensureHandsUpIsMutable();
      handsUp_.setInt(index, value);
    }
    private void addHandsUp(int value) {
      ensureHandsUpIsMutable();
      handsUp_.addInt(value);
    }
    private void addAllHandsUp(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      ensureHandsUpIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, handsUp_);
    }

    public static final int ROOM_STATUS_FIELD_NUMBER = 10;
    private int roomStatus_;
    public boolean hasRoomStatus() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getRoomStatus() {
      return roomStatus_;
    }
    private void setRoomStatus(int value) {
      bitField0_ |= 0x00000040;
      roomStatus_ = value;
    }

    public static final int NIGHT_FIELD_NUMBER = 11;
    private boolean night_;
    public boolean hasNight() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public boolean getNight() {
      return night_;
    }
    private void setNight(boolean value) {
      bitField0_ |= 0x00000080;
      night_ = value;
    }

    public static final int DAY_NUM_FIELD_NUMBER = 12;
    private int dayNum_;
    public boolean hasDayNum() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public int getDayNum() {
      return dayNum_;
    }
    private void setDayNum(int value) {
      bitField0_ |= 0x00000100;
      dayNum_ = value;
    }

    public static final int COUPLE_FIELD_NUMBER = 13;
    private com.google.protobuf.Internal.IntList couple_;
    public java.util.List<java.lang.Integer>
        getCoupleList() {
      return couple_;
    }
    public int getCoupleCount() {
      return couple_.size();
    }
    public int getCouple(int index) {
      return couple_.getInt(index);
    }
    private void ensureCoupleIsMutable() {
      if (!couple_.isModifiable()) {
        couple_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(couple_);
       }
    }
    private void setCouple(
        int index, int value) {
      ensureCoupleIsMutable();
      couple_.setInt(index, value);
    }
    private void addCouple(int value) {
      ensureCoupleIsMutable();
      couple_.addInt(value);
    }
    private void addAllCouple(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      ensureCoupleIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, couple_);
    }

    public static final int IDIOCY_NUM_FIELD_NUMBER = 14;
    private int idiocyNum_;
    public boolean hasIdiocyNum() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public int getIdiocyNum() {
      return idiocyNum_;
    }
    private void setIdiocyNum(int value) {
      bitField0_ |= 0x00000200;
      idiocyNum_ = value;
    }

    public static final int PWD_FIELD_NUMBER = 15;
    private java.lang.String pwd_;
    public boolean hasPwd() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public java.lang.String getPwd() {
      return pwd_;
    }
    private void setPwd(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000400;
      pwd_ = value;
    }

    public static final int VIEWER_COUNT_FIELD_NUMBER = 16;
    private int viewerCount_;
    public boolean hasViewerCount() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public int getViewerCount() {
      return viewerCount_;
    }
    private void setViewerCount(int value) {
      bitField0_ |= 0x00000800;
      viewerCount_ = value;
    }

    public static final int EVENT_TYPE_FIELD_NUMBER = 17;
    private int eventType_;
    public boolean hasEventType() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public Defined.EventType getEventType() {
      Defined.EventType result = Defined.EventType.forNumber(eventType_);
      return result == null ? Defined.EventType.EVENT_VOTE : result;
    }
    private void setEventType(Defined.EventType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00001000;
      eventType_ = value.getNumber();
    }

    public static final int PROTECTED_UID_FIELD_NUMBER = 18;
    private java.lang.String protectedUid_;
    public boolean hasProtectedUid() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public java.lang.String getProtectedUid() {
      return protectedUid_;
    }
    private void setProtectedUid(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00002000;
      protectedUid_ = value;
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
        output.writeInt32(3, yourNumber_);
      }
      for (int i = 0; i < players_.size(); i++) {
        output.writeMessage(4, players_.get(i));
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(5, getRoomNo());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt64(6, gameId_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeString(7, getChannelKey());
      }
      for (int i = 0; i < handsUp_.size(); i++) {
        output.writeInt32(9, handsUp_.getInt(i));
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(10, roomStatus_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBool(11, night_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt32(12, dayNum_);
      }
      for (int i = 0; i < couple_.size(); i++) {
        output.writeInt32(13, couple_.getInt(i));
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeInt32(14, idiocyNum_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeString(15, getPwd());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeInt32(16, viewerCount_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeEnum(17, eventType_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeString(18, getProtectedUid());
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
          .computeEnumSize(2, numType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, yourNumber_);
      }
      for (int i = 0; i < players_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, players_.get(i));
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getRoomNo());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(6, gameId_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getChannelKey());
      }
      {
        int dataSize = 0;
        for (int i = 0; i < handsUp_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(handsUp_.getInt(i));
        }
        size += dataSize;
        size += 1 * handsUp_.size();
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(10, roomStatus_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(11, night_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(12, dayNum_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < couple_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(couple_.getInt(i));
        }
        size += dataSize;
        size += 1 * couple_.size();
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(14, idiocyNum_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(15, getPwd());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(16, viewerCount_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(17, eventType_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(18, getProtectedUid());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Room.SRoomInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.SRoomInfo parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.SRoomInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.SRoomInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.SRoomInfo, Builder> implements
        Room.SRoomInfoOrBuilder {
      // Construct using Room.SRoomInfo.newBuilder()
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

      public java.util.List<Room.SRoomInfo.Player> getPlayersList() {
        return java.util.Collections.unmodifiableList(
            instance.getPlayersList());
      }
      public int getPlayersCount() {
        return instance.getPlayersCount();
      }
      public Room.SRoomInfo.Player getPlayers(int index) {
        return instance.getPlayers(index);
      }
      public Builder setPlayers(
          int index, Room.SRoomInfo.Player value) {
        copyOnWrite();
        instance.setPlayers(index, value);
        return this;
      }
      public Builder addPlayers(Room.SRoomInfo.Player value) {
        copyOnWrite();
        instance.addPlayers(value);
        return this;
      }
      public Builder addPlayers(
          Room.SRoomInfo.Player.Builder builderForValue) {
        copyOnWrite();
        instance.addPlayers(builderForValue);
        return this;
      }
      public Builder addAllPlayers(
          java.lang.Iterable<? extends Room.SRoomInfo.Player> values) {
        copyOnWrite();
        instance.addAllPlayers(values);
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

      public java.util.List<java.lang.Integer> 
          getHandsUpList() {
        return java.util.Collections.unmodifiableList(
            instance.getHandsUpList());
      }
      public int getHandsUpCount() {
        return instance.getHandsUpCount();
      }
      public int getHandsUp(int index) {
        return instance.getHandsUp(index);
      }
      public Builder setHandsUp(
          int index, int value) {
        copyOnWrite();
        instance.setHandsUp(index, value);
        return this;
      }
      public Builder addHandsUp(int value) {
        copyOnWrite();
        instance.addHandsUp(value);
        return this;
      }
      public Builder addAllHandsUp(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllHandsUp(values);
        return this;
      }

      public boolean hasRoomStatus() {
        return instance.hasRoomStatus();
      }
      public int getRoomStatus() {
        return instance.getRoomStatus();
      }
      public Builder setRoomStatus(int value) {
        copyOnWrite();
        instance.setRoomStatus(value);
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

      public java.util.List<java.lang.Integer> 
          getCoupleList() {
        return java.util.Collections.unmodifiableList(
            instance.getCoupleList());
      }
      public int getCoupleCount() {
        return instance.getCoupleCount();
      }
      public int getCouple(int index) {
        return instance.getCouple(index);
      }
      public Builder setCouple(
          int index, int value) {
        copyOnWrite();
        instance.setCouple(index, value);
        return this;
      }
      public Builder addCouple(int value) {
        copyOnWrite();
        instance.addCouple(value);
        return this;
      }
      public Builder addAllCouple(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllCouple(values);
        return this;
      }

      public boolean hasIdiocyNum() {
        return instance.hasIdiocyNum();
      }
      public int getIdiocyNum() {
        return instance.getIdiocyNum();
      }
      public Builder setIdiocyNum(int value) {
        copyOnWrite();
        instance.setIdiocyNum(value);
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

      public boolean hasEventType() {
        return instance.hasEventType();
      }
      public Defined.EventType getEventType() {
        return instance.getEventType();
      }
      public Builder setEventType(Defined.EventType value) {
        copyOnWrite();
        instance.setEventType(value);
        return this;
      }

      public boolean hasProtectedUid() {
        return instance.hasProtectedUid();
      }
      public java.lang.String getProtectedUid() {
        return instance.getProtectedUid();
      }
      public Builder setProtectedUid(java.lang.String value) {
        copyOnWrite();
        instance.setProtectedUid(value);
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
          return new Room.SRoomInfo();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          players_.makeImmutable();
          handsUp_.makeImmutable();
          couple_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Room.SRoomInfo other = (Room.SRoomInfo) arg1;
          gameType_ = visitor.visitInt(
              hasGameType(), gameType_,
              other.hasGameType(), other.gameType_);
          numType_ = visitor.visitInt(
              hasNumType(), numType_,
              other.hasNumType(), other.numType_);
          yourNumber_ = visitor.visitInt(
              hasYourNumber(), yourNumber_,
              other.hasYourNumber(), other.yourNumber_);
          players_= visitor.visitList(players_, other.players_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          channelKey_ = visitor.visitString(
              hasChannelKey(), channelKey_,
              other.hasChannelKey(), other.channelKey_);
          handsUp_= visitor.visitIntList(handsUp_, other.handsUp_);
          roomStatus_ = visitor.visitInt(
              hasRoomStatus(), roomStatus_,
              other.hasRoomStatus(), other.roomStatus_);
          night_ = visitor.visitBoolean(
              hasNight(), night_,
              other.hasNight(), other.night_);
          dayNum_ = visitor.visitInt(
              hasDayNum(), dayNum_,
              other.hasDayNum(), other.dayNum_);
          couple_= visitor.visitIntList(couple_, other.couple_);
          idiocyNum_ = visitor.visitInt(
              hasIdiocyNum(), idiocyNum_,
              other.hasIdiocyNum(), other.idiocyNum_);
          pwd_ = visitor.visitString(
              hasPwd(), pwd_,
              other.hasPwd(), other.pwd_);
          viewerCount_ = visitor.visitInt(
              hasViewerCount(), viewerCount_,
              other.hasViewerCount(), other.viewerCount_);
          eventType_ = visitor.visitInt(
              hasEventType(), eventType_,
              other.hasEventType(), other.eventType_);
          protectedUid_ = visitor.visitString(
              hasProtectedUid(), protectedUid_,
              other.hasProtectedUid(), other.protectedUid_);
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
                case 24: {
                  bitField0_ |= 0x00000004;
                  yourNumber_ = input.readInt32();
                  break;
                }
                case 34: {
                  if (!players_.isModifiable()) {
                    players_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(players_);
                  }
                  players_.add(
                      input.readMessage(Room.SRoomInfo.Player.parser(), extensionRegistry));
                  break;
                }
                case 42: {
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  roomNo_ = s;
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000010;
                  gameId_ = input.readInt64();
                  break;
                }
                case 58: {
                  String s = input.readString();
                  bitField0_ |= 0x00000020;
                  channelKey_ = s;
                  break;
                }
                case 72: {
                  if (!handsUp_.isModifiable()) {
                    handsUp_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(handsUp_);
                  }
                  handsUp_.addInt(input.readInt32());
                  break;
                }
                case 74: {
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  if (!handsUp_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    handsUp_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(handsUp_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    handsUp_.addInt(input.readInt32());
                  }
                  input.popLimit(limit);
                  break;
                }
                case 80: {
                  bitField0_ |= 0x00000040;
                  roomStatus_ = input.readInt32();
                  break;
                }
                case 88: {
                  bitField0_ |= 0x00000080;
                  night_ = input.readBool();
                  break;
                }
                case 96: {
                  bitField0_ |= 0x00000100;
                  dayNum_ = input.readInt32();
                  break;
                }
                case 104: {
                  if (!couple_.isModifiable()) {
                    couple_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(couple_);
                  }
                  couple_.addInt(input.readInt32());
                  break;
                }
                case 106: {
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  if (!couple_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    couple_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(couple_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    couple_.addInt(input.readInt32());
                  }
                  input.popLimit(limit);
                  break;
                }
                case 112: {
                  bitField0_ |= 0x00000200;
                  idiocyNum_ = input.readInt32();
                  break;
                }
                case 122: {
                  String s = input.readString();
                  bitField0_ |= 0x00000400;
                  pwd_ = s;
                  break;
                }
                case 128: {
                  bitField0_ |= 0x00000800;
                  viewerCount_ = input.readInt32();
                  break;
                }
                case 136: {
                  int rawValue = input.readEnum();
                  Defined.EventType value = Defined.EventType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(17, rawValue);
                  } else {
                    bitField0_ |= 0x00001000;
                    eventType_ = rawValue;
                  }
                  break;
                }
                case 146: {
                  String s = input.readString();
                  bitField0_ |= 0x00002000;
                  protectedUid_ = s;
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
          if (PARSER == null) {    synchronized (Room.SRoomInfo.class) {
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

    private static final Room.SRoomInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SRoomInfo();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.SRoomInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SRoomInfo> PARSER;

    public static com.google.protobuf.Parser<SRoomInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SRoomInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameType();
    Defined.GameType getGameType();

    boolean hasNumType();
    Defined.NumType getNumType();

    boolean hasYourNumber();
    int getYourNumber();

    java.util.List<Room.SRoomInfo.Player> 
        getPlayersList();
    Room.SRoomInfo.Player getPlayers(int index);
    int getPlayersCount();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasGameId();
    long getGameId();

    boolean hasChannelKey();
    java.lang.String getChannelKey();

    java.util.List<java.lang.Integer> getHandsUpList();
    int getHandsUpCount();
    int getHandsUp(int index);

    boolean hasRoomStatus();
    int getRoomStatus();

    boolean hasNight();
    boolean getNight();

    boolean hasDayNum();
    int getDayNum();

    java.util.List<java.lang.Integer> getCoupleList();
    int getCoupleCount();
    int getCouple(int index);

    boolean hasIdiocyNum();
    int getIdiocyNum();

    boolean hasPwd();
    java.lang.String getPwd();

    boolean hasViewerCount();
    int getViewerCount();

    boolean hasEventType();
    Defined.EventType getEventType();

    boolean hasProtectedUid();
    java.lang.String getProtectedUid();

  }
  public  static final class SRoomMessage extends
      com.google.protobuf.GeneratedMessageLite<
          SRoomMessage, SRoomMessage.Builder> implements
      SRoomMessageOrBuilder {
    private SRoomMessage() {
      userid_ = "";
      avatar_ = "";
      nickname_ = "";
      text_ = "";
      bubble_ = "";
      roomNo_ = "";
      type_ = 0;
      status_ = 0;
    }
    private int bitField0_;
    public static final int USERID_FIELD_NUMBER = 1;
    private java.lang.String userid_;
    public boolean hasUserid() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getUserid() {
      return userid_;
    }
    private void setUserid(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      userid_ = value;
    }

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

    public static final int NICKNAME_FIELD_NUMBER = 4;
    private java.lang.String nickname_;
    public boolean hasNickname() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getNickname() {
      return nickname_;
    }
    private void setNickname(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      nickname_ = value;
    }

    public static final int TEXT_FIELD_NUMBER = 5;
    private java.lang.String text_;
    public boolean hasText() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getText() {
      return text_;
    }
    private void setText(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      text_ = value;
    }

    public static final int BUBBLE_FIELD_NUMBER = 6;
    private java.lang.String bubble_;
    public boolean hasBubble() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getBubble() {
      return bubble_;
    }
    private void setBubble(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      bubble_ = value;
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

    public static final int TYPE_FIELD_NUMBER = 8;
    private int type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public Room.RoomMessageType getType() {
      Room.RoomMessageType result = Room.RoomMessageType.forNumber(type_);
      return result == null ? Room.RoomMessageType.PLAIN : result;
    }
    private void setType(Room.RoomMessageType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000080;
      type_ = value.getNumber();
    }

    public static final int STATUS_FIELD_NUMBER = 9;
    private int status_;
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public Defined.LiveUserStatus getStatus() {
      Defined.LiveUserStatus result = Defined.LiveUserStatus.forNumber(status_);
      return result == null ? Defined.LiveUserStatus.OWNER : result;
    }
    private void setStatus(Defined.LiveUserStatus value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000100;
      status_ = value.getNumber();
    }

    public static final int LEVEL_FIELD_NUMBER = 10;
    private int level_;
    public boolean hasLevel() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public int getLevel() {
      return level_;
    }
    private void setLevel(int value) {
      bitField0_ |= 0x00000200;
      level_ = value;
    }

    public static final int RANDOM_FIELD_NUMBER = 11;
    private int random_;
    public boolean hasRandom() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public int getRandom() {
      return random_;
    }
    private void setRandom(int value) {
      bitField0_ |= 0x00000400;
      random_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getUserid());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, number_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getAvatar());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getNickname());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeString(5, getText());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeString(6, getBubble());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeString(7, getRoomNo());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeEnum(8, type_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeEnum(9, status_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeInt32(10, level_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeInt32(11, random_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getUserid());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, number_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getAvatar());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getNickname());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getText());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getBubble());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getRoomNo());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(8, type_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(9, status_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(10, level_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(11, random_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Room.SRoomMessage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.SRoomMessage parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.SRoomMessage prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.SRoomMessage}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.SRoomMessage, Builder> implements
        Room.SRoomMessageOrBuilder {
      // Construct using Room.SRoomMessage.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasUserid() {
        return instance.hasUserid();
      }
      public java.lang.String getUserid() {
        return instance.getUserid();
      }
      public Builder setUserid(java.lang.String value) {
        copyOnWrite();
        instance.setUserid(value);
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

      public boolean hasType() {
        return instance.hasType();
      }
      public Room.RoomMessageType getType() {
        return instance.getType();
      }
      public Builder setType(Room.RoomMessageType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }

      public boolean hasStatus() {
        return instance.hasStatus();
      }
      public Defined.LiveUserStatus getStatus() {
        return instance.getStatus();
      }
      public Builder setStatus(Defined.LiveUserStatus value) {
        copyOnWrite();
        instance.setStatus(value);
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

      public boolean hasRandom() {
        return instance.hasRandom();
      }
      public int getRandom() {
        return instance.getRandom();
      }
      public Builder setRandom(int value) {
        copyOnWrite();
        instance.setRandom(value);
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
          return new Room.SRoomMessage();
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
          Room.SRoomMessage other = (Room.SRoomMessage) arg1;
          userid_ = visitor.visitString(
              hasUserid(), userid_,
              other.hasUserid(), other.userid_);
          number_ = visitor.visitInt(
              hasNumber(), number_,
              other.hasNumber(), other.number_);
          avatar_ = visitor.visitString(
              hasAvatar(), avatar_,
              other.hasAvatar(), other.avatar_);
          nickname_ = visitor.visitString(
              hasNickname(), nickname_,
              other.hasNickname(), other.nickname_);
          text_ = visitor.visitString(
              hasText(), text_,
              other.hasText(), other.text_);
          bubble_ = visitor.visitString(
              hasBubble(), bubble_,
              other.hasBubble(), other.bubble_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          type_ = visitor.visitInt(
              hasType(), type_,
              other.hasType(), other.type_);
          status_ = visitor.visitInt(
              hasStatus(), status_,
              other.hasStatus(), other.status_);
          level_ = visitor.visitInt(
              hasLevel(), level_,
              other.hasLevel(), other.level_);
          random_ = visitor.visitInt(
              hasRandom(), random_,
              other.hasRandom(), other.random_);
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
                  userid_ = s;
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  number_ = input.readInt32();
                  break;
                }
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  avatar_ = s;
                  break;
                }
                case 34: {
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  nickname_ = s;
                  break;
                }
                case 42: {
                  String s = input.readString();
                  bitField0_ |= 0x00000010;
                  text_ = s;
                  break;
                }
                case 50: {
                  String s = input.readString();
                  bitField0_ |= 0x00000020;
                  bubble_ = s;
                  break;
                }
                case 58: {
                  String s = input.readString();
                  bitField0_ |= 0x00000040;
                  roomNo_ = s;
                  break;
                }
                case 64: {
                  int rawValue = input.readEnum();
                  Room.RoomMessageType value = Room.RoomMessageType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(8, rawValue);
                  } else {
                    bitField0_ |= 0x00000080;
                    type_ = rawValue;
                  }
                  break;
                }
                case 72: {
                  int rawValue = input.readEnum();
                  Defined.LiveUserStatus value = Defined.LiveUserStatus.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(9, rawValue);
                  } else {
                    bitField0_ |= 0x00000100;
                    status_ = rawValue;
                  }
                  break;
                }
                case 80: {
                  bitField0_ |= 0x00000200;
                  level_ = input.readInt32();
                  break;
                }
                case 88: {
                  bitField0_ |= 0x00000400;
                  random_ = input.readInt32();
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
          if (PARSER == null) {    synchronized (Room.SRoomMessage.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SRoomMessage>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Room.SRoomMessage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SRoomMessage();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.SRoomMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SRoomMessage> PARSER;

    public static com.google.protobuf.Parser<SRoomMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SRoomMessageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasUserid();
    java.lang.String getUserid();

    boolean hasNumber();
    int getNumber();

    boolean hasAvatar();
    java.lang.String getAvatar();

    boolean hasNickname();
    java.lang.String getNickname();

    boolean hasText();
    java.lang.String getText();

    boolean hasBubble();
    java.lang.String getBubble();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasType();
    Room.RoomMessageType getType();

    boolean hasStatus();
    Defined.LiveUserStatus getStatus();

    boolean hasLevel();
    int getLevel();

    boolean hasRandom();
    int getRandom();

  }
  public  static final class SRoomPwd extends
      com.google.protobuf.GeneratedMessageLite<
          SRoomPwd, SRoomPwd.Builder> implements
      SRoomPwdOrBuilder {
    private SRoomPwd() {
      roomNo_ = "";
      pwd_ = "";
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

    public static final int PWD_FIELD_NUMBER = 2;
    private java.lang.String pwd_;
    public boolean hasPwd() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getPwd() {
      return pwd_;
    }
    private void setPwd(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      pwd_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getPwd());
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
          .computeStringSize(2, getPwd());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Room.SRoomPwd parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.SRoomPwd parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.SRoomPwd prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.SRoomPwd}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.SRoomPwd, Builder> implements
        Room.SRoomPwdOrBuilder {
      // Construct using Room.SRoomPwd.newBuilder()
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

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Room.SRoomPwd();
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
          Room.SRoomPwd other = (Room.SRoomPwd) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          pwd_ = visitor.visitString(
              hasPwd(), pwd_,
              other.hasPwd(), other.pwd_);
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
          if (PARSER == null) {    synchronized (Room.SRoomPwd.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SRoomPwd>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Room.SRoomPwd DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SRoomPwd();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.SRoomPwd getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SRoomPwd> PARSER;

    public static com.google.protobuf.Parser<SRoomPwd> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SRoomPwdOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasPwd();
    java.lang.String getPwd();

  }
  public  static final class SRoomSearch extends
      com.google.protobuf.GeneratedMessageLite<
          SRoomSearch, SRoomSearch.Builder> implements
      SRoomSearchOrBuilder {
    private SRoomSearch() {
      pwd_ = "";
      roomNo_ = "";
      type_ = 0;
    }
    private int bitField0_;
    public static final int PWD_FIELD_NUMBER = 1;
    private java.lang.String pwd_;
    public boolean hasPwd() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getPwd() {
      return pwd_;
    }
    private void setPwd(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      pwd_ = value;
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

    public static final int TYPE_FIELD_NUMBER = 3;
    private int type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public Defined.GameType getType() {
      Defined.GameType result = Defined.GameType.forNumber(type_);
      return result == null ? Defined.GameType.UNKNOWN_GAME_TYPE : result;
    }
    private void setType(Defined.GameType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      type_ = value.getNumber();
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getPwd());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getRoomNo());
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
          .computeStringSize(1, getPwd());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getRoomNo());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, type_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Room.SRoomSearch parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.SRoomSearch parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.SRoomSearch prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.SRoomSearch}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.SRoomSearch, Builder> implements
        Room.SRoomSearchOrBuilder {
      // Construct using Room.SRoomSearch.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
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

      public boolean hasType() {
        return instance.hasType();
      }
      public Defined.GameType getType() {
        return instance.getType();
      }
      public Builder setType(Defined.GameType value) {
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
          return new Room.SRoomSearch();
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
          Room.SRoomSearch other = (Room.SRoomSearch) arg1;
          pwd_ = visitor.visitString(
              hasPwd(), pwd_,
              other.hasPwd(), other.pwd_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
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
                  pwd_ = s;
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
                  Defined.GameType value = Defined.GameType.forNumber(rawValue);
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
          if (PARSER == null) {    synchronized (Room.SRoomSearch.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SRoomSearch>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Room.SRoomSearch DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SRoomSearch();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.SRoomSearch getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SRoomSearch> PARSER;

    public static com.google.protobuf.Parser<SRoomSearch> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SRoomSearchOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasPwd();
    java.lang.String getPwd();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasType();
    Defined.GameType getType();

  }
  public  static final class SSystemMessageCommon extends
      com.google.protobuf.GeneratedMessageLite<
          SSystemMessageCommon, SSystemMessageCommon.Builder> implements
      SSystemMessageCommonOrBuilder {
    private SSystemMessageCommon() {
      text_ = emptyProtobufList();
      roomNo_ = "";
    }
    private int bitField0_;
    public static final int TEXT_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> text_;
    public java.util.List<java.lang.String> getTextList() {
      return text_;
    }
    public int getTextCount() {
      return text_.size();
    }
    public java.lang.String getText(int index) {
      return text_.get(index);
    }
    private void ensureTextIsMutable() {
      if (!text_.isModifiable()) {
        text_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(text_);
       }
    }

    private void setText(
        int index, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureTextIsMutable();
      text_.set(index, value);
    }
    private void addText(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureTextIsMutable();
      text_.add(value);
    }
    private void addAllText(
        java.lang.Iterable<? extends java.lang.String> values) {
      ensureTextIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, text_);
    }

    public static final int ROOM_NO_FIELD_NUMBER = 2;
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
      for (int i = 0; i < text_.size(); i++) {
        output.writeString(1, text_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(2, getRoomNo());
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      {
        int dataSize = 0;
        for (int i = 0; i < text_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(text_.get(i));
        }
        size += dataSize;
        size += 1 * text_.size();
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getRoomNo());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Room.SSystemMessageCommon parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.SSystemMessageCommon parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.SSystemMessageCommon prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.SSystemMessageCommon}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.SSystemMessageCommon, Builder> implements
        Room.SSystemMessageCommonOrBuilder {
      // Construct using Room.SSystemMessageCommon.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public java.util.List<java.lang.String> getTextList() {
        return java.util.Collections.unmodifiableList(
            instance.getTextList());
      }
      public int getTextCount() {
        return instance.getTextCount();
      }
      public java.lang.String getText(int index) {
        return instance.getText(index);
      }
      public Builder setText(
          int index, java.lang.String value) {
        copyOnWrite();
        instance.setText(index, value);
        return this;
      }
      public Builder addText(java.lang.String value) {
        copyOnWrite();
        instance.addText(value);
        return this;
      }
      public Builder addAllText(
          java.lang.Iterable<? extends java.lang.String> values) {
        copyOnWrite();
        instance.addAllText(values);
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
          return new Room.SSystemMessageCommon();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          text_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Room.SSystemMessageCommon other = (Room.SSystemMessageCommon) arg1;
          text_= visitor.visitList(text_, other.text_);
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
                  if (!text_.isModifiable()) {
                    text_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(text_);
                  }
                  text_.add(s);
                  break;
                }
                case 18: {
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
          if (PARSER == null) {    synchronized (Room.SSystemMessageCommon.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SSystemMessageCommon>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Room.SSystemMessageCommon DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SSystemMessageCommon();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.SSystemMessageCommon getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SSystemMessageCommon> PARSER;

    public static com.google.protobuf.Parser<SSystemMessageCommon> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SSystemMessageCommonOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<java.lang.String>
        getTextList();
    int getTextCount();
    java.lang.String getText(int index);

    boolean hasRoomNo();
    java.lang.String getRoomNo();

  }
  public  static final class SViewerCount extends
      com.google.protobuf.GeneratedMessageLite<
          SViewerCount, SViewerCount.Builder> implements
      SViewerCountOrBuilder {
    private SViewerCount() {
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

    public static final int COUNT_FIELD_NUMBER = 2;
    private int count_;
    public boolean hasCount() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getCount() {
      return count_;
    }
    private void setCount(int value) {
      bitField0_ |= 0x00000002;
      count_ = value;
    }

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

    public static Room.SViewerCount parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.SViewerCount parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.SViewerCount prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.SViewerCount}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.SViewerCount, Builder> implements
        Room.SViewerCountOrBuilder {
      // Construct using Room.SViewerCount.newBuilder()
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

      public boolean hasCount() {
        return instance.hasCount();
      }
      public int getCount() {
        return instance.getCount();
      }
      public Builder setCount(int value) {
        copyOnWrite();
        instance.setCount(value);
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
          return new Room.SViewerCount();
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
          Room.SViewerCount other = (Room.SViewerCount) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          count_ = visitor.visitInt(
              hasCount(), count_,
              other.hasCount(), other.count_);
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
                  count_ = input.readInt32();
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
          if (PARSER == null) {    synchronized (Room.SViewerCount.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SViewerCount>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Room.SViewerCount DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SViewerCount();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.SViewerCount getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SViewerCount> PARSER;

    public static com.google.protobuf.Parser<SViewerCount> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SViewerCountOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasCount();
    int getCount();

  }
  public  static final class SViewerInfo extends
      com.google.protobuf.GeneratedMessageLite<
          SViewerInfo, SViewerInfo.Builder> implements
      SViewerInfoOrBuilder {
    private SViewerInfo() {
      roomNo_ = "";
      players_ = emptyProtobufList();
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

    public static final int PLAYERS_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<Defined.PlayerBrief> players_;
    public java.util.List<Defined.PlayerBrief> getPlayersList() {
      return players_;
    }
    public int getPlayersCount() {
      return players_.size();
    }
    public Defined.PlayerBrief getPlayers(int index) {
      return players_.get(index);
    }
    private void ensurePlayersIsMutable() {
      if (!players_.isModifiable()) {
        players_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(players_);
       }
    }

    private void setPlayers(
        int index, Defined.PlayerBrief value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePlayersIsMutable();
      players_.set(index, value);
    }
    private void addPlayers(Defined.PlayerBrief value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePlayersIsMutable();
      players_.add(value);
    }
    private void addPlayers(
        Defined.PlayerBrief.Builder builderForValue) {
      ensurePlayersIsMutable();
      players_.add(builderForValue.build());
    }
    private void addAllPlayers(
        java.lang.Iterable<? extends Defined.PlayerBrief> values) {
      ensurePlayersIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, players_);
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      for (int i = 0; i < players_.size(); i++) {
        output.writeMessage(2, players_.get(i));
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
      for (int i = 0; i < players_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, players_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Room.SViewerInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.SViewerInfo parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.SViewerInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.SViewerInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.SViewerInfo, Builder> implements
        Room.SViewerInfoOrBuilder {
      // Construct using Room.SViewerInfo.newBuilder()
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

      public java.util.List<Defined.PlayerBrief> getPlayersList() {
        return java.util.Collections.unmodifiableList(
            instance.getPlayersList());
      }
      public int getPlayersCount() {
        return instance.getPlayersCount();
      }
      public Defined.PlayerBrief getPlayers(int index) {
        return instance.getPlayers(index);
      }
      public Builder setPlayers(
          int index, Defined.PlayerBrief value) {
        copyOnWrite();
        instance.setPlayers(index, value);
        return this;
      }
      public Builder addPlayers(Defined.PlayerBrief value) {
        copyOnWrite();
        instance.addPlayers(value);
        return this;
      }
      public Builder addPlayers(
          Defined.PlayerBrief.Builder builderForValue) {
        copyOnWrite();
        instance.addPlayers(builderForValue);
        return this;
      }
      public Builder addAllPlayers(
          java.lang.Iterable<? extends Defined.PlayerBrief> values) {
        copyOnWrite();
        instance.addAllPlayers(values);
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
          return new Room.SViewerInfo();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          players_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Room.SViewerInfo other = (Room.SViewerInfo) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          players_= visitor.visitList(players_, other.players_);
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
                  if (!players_.isModifiable()) {
                    players_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(players_);
                  }
                  players_.add(
                      input.readMessage(Defined.PlayerBrief.parser(), extensionRegistry));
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
          if (PARSER == null) {    synchronized (Room.SViewerInfo.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SViewerInfo>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Room.SViewerInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SViewerInfo();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.SViewerInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SViewerInfo> PARSER;

    public static com.google.protobuf.Parser<SViewerInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SViewerInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    java.util.List<Defined.PlayerBrief> 
        getPlayersList();
    Defined.PlayerBrief getPlayers(int index);
    int getPlayersCount();

  }
  public  static final class TopNotify extends
      com.google.protobuf.GeneratedMessageLite<
          TopNotify, TopNotify.Builder> implements
      TopNotifyOrBuilder {
    private TopNotify() {
      roomNo_ = "";
      content_ = "";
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

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getContent());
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
          .computeStringSize(2, getContent());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Room.TopNotify parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Room.TopNotify parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Room.TopNotify prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Room.TopNotify}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Room.TopNotify, Builder> implements
        Room.TopNotifyOrBuilder {
      // Construct using Room.TopNotify.newBuilder()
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
          return new Room.TopNotify();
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
          Room.TopNotify other = (Room.TopNotify) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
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
          if (PARSER == null) {    synchronized (Room.TopNotify.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<TopNotify>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Room.TopNotify DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new TopNotify();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Room.TopNotify getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<TopNotify> PARSER;

    public static com.google.protobuf.Parser<TopNotify> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface TopNotifyOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasContent();
    java.lang.String getContent();

  }

  static {
  }

}
