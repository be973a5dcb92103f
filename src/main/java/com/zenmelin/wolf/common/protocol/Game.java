package com.zenmelin.wolf.common.protocol;

public final class Game {
  private Game() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public  static final class CActionStart extends
      com.google.protobuf.GeneratedMessageLite<
          CActionStart, CActionStart.Builder> implements
      CActionStartOrBuilder {
    private CActionStart() {
      roomNo_ = "";
      actType_ = 1;
    }
    public enum ActType
        implements com.google.protobuf.Internal.EnumLite {
      END(1),
      ;

      public static final int END_VALUE = 1;


      public final int getNumber() {
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static ActType valueOf(int value) {
        return forNumber(value);
      }

      public static ActType forNumber(int value) {
        switch (value) {
          case 1: return END;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<ActType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          ActType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ActType>() {
              public ActType findValueByNumber(int number) {
                return ActType.forNumber(number);
              }
            };

      private final int value;

      private ActType(int value) {
        this.value = value;
      }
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

    public static final int ACT_TYPE_FIELD_NUMBER = 3;
    private int actType_;
    public boolean hasActType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public Game.CActionStart.ActType getActType() {
      Game.CActionStart.ActType result = Game.CActionStart.ActType.forNumber(actType_);
      return result == null ? Game.CActionStart.ActType.END : result;
    }
    private void setActType(Game.CActionStart.ActType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      actType_ = value.getNumber();
    }

    public static final int CAT_FIELD_NUMBER = 4;
    private int cat_;
    public boolean hasCat() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getCat() {
      return cat_;
    }
    private void setCat(int value) {
      bitField0_ |= 0x00000008;
      cat_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getRoomNo());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeEnum(3, actType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, cat_);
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
          .computeStringSize(2, getRoomNo());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, actType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, cat_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Game.CActionStart parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Game.CActionStart parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Game.CActionStart prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Game.CActionStart}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Game.CActionStart, Builder> implements
        Game.CActionStartOrBuilder {
      // Construct using Game.CActionStart.newBuilder()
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

      public boolean hasActType() {
        return instance.hasActType();
      }
      public Game.CActionStart.ActType getActType() {
        return instance.getActType();
      }
      public Builder setActType(Game.CActionStart.ActType value) {
        copyOnWrite();
        instance.setActType(value);
        return this;
      }

      public boolean hasCat() {
        return instance.hasCat();
      }
      public int getCat() {
        return instance.getCat();
      }
      public Builder setCat(int value) {
        copyOnWrite();
        instance.setCat(value);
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
          return new Game.CActionStart();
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
          Game.CActionStart other = (Game.CActionStart) arg1;
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          actType_ = visitor.visitInt(
              hasActType(), actType_,
              other.hasActType(), other.actType_);
          cat_ = visitor.visitInt(
              hasCat(), cat_,
              other.hasCat(), other.cat_);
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
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  roomNo_ = s;
                  break;
                }
                case 24: {
                  int rawValue = input.readEnum();
                  Game.CActionStart.ActType value = Game.CActionStart.ActType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(3, rawValue);
                  } else {
                    bitField0_ |= 0x00000004;
                    actType_ = rawValue;
                  }
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  cat_ = input.readInt32();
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
          if (PARSER == null) {    synchronized (Game.CActionStart.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CActionStart>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Game.CActionStart DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CActionStart();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Game.CActionStart getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CActionStart> PARSER;

    public static com.google.protobuf.Parser<CActionStart> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CActionStartOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasActType();
    Game.CActionStart.ActType getActType();

    boolean hasCat();
    int getCat();

  }
  public  static final class CGameElect extends
      com.google.protobuf.GeneratedMessageLite<
          CGameElect, CGameElect.Builder> implements
      CGameElectOrBuilder {
    private CGameElect() {
      roomNo_ = "";
      actorNums_ = emptyIntList();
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
    public int getType() {
      return type_;
    }
    private void setType(int value) {
      bitField0_ |= 0x00000004;
      type_ = value;
    }

    public static final int ELECT_TYPE_FIELD_NUMBER = 4;
    private int electType_;
    public boolean hasElectType() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getElectType() {
      return electType_;
    }
    private void setElectType(int value) {
      bitField0_ |= 0x00000008;
      electType_ = value;
    }

    public static final int ACTOR_NUM_FIELD_NUMBER = 5;
    private int actorNum_;
    public boolean hasActorNum() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getActorNum() {
      return actorNum_;
    }
    private void setActorNum(int value) {
      bitField0_ |= 0x00000010;
      actorNum_ = value;
    }

    public static final int ACTOR_NUMS_FIELD_NUMBER = 6;
    private com.google.protobuf.Internal.IntList actorNums_;
    public java.util.List<java.lang.Integer>
        getActorNumsList() {
      return actorNums_;
    }
    public int getActorNumsCount() {
      return actorNums_.size();
    }
    public int getActorNums(int index) {
      return actorNums_.getInt(index);
    }
    private void ensureActorNumsIsMutable() {
      if (!actorNums_.isModifiable()) {
        actorNums_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(actorNums_);
       }
    }
    private void setActorNums(
        int index, int value) {
      ensureActorNumsIsMutable();
      actorNums_.setInt(index, value);
    }
    private void addActorNums(int value) {
      ensureActorNumsIsMutable();
      actorNums_.addInt(value);
    }
    private void addAllActorNums(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      ensureActorNumsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, actorNums_);
    }

    public static final int SAVE_FIELD_NUMBER = 7;
    private boolean save_;
    public boolean hasSave() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public boolean getSave() {
      return save_;
    }
    private void setSave(boolean value) {
      bitField0_ |= 0x00000020;
      save_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getRoomNo());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, type_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, electType_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, actorNum_);
      }
      for (int i = 0; i < actorNums_.size(); i++) {
        output.writeInt32(6, actorNums_.getInt(i));
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBool(7, save_);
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
          .computeStringSize(2, getRoomNo());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, type_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, electType_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, actorNum_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < actorNums_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(actorNums_.getInt(i));
        }
        size += dataSize;
        size += 1 * actorNums_.size();
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(7, save_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Game.CGameElect parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Game.CGameElect parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Game.CGameElect prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Game.CGameElect}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Game.CGameElect, Builder> implements
        Game.CGameElectOrBuilder {
      // Construct using Game.CGameElect.newBuilder()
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
      public int getType() {
        return instance.getType();
      }
      public Builder setType(int value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }

      public boolean hasElectType() {
        return instance.hasElectType();
      }
      public int getElectType() {
        return instance.getElectType();
      }
      public Builder setElectType(int value) {
        copyOnWrite();
        instance.setElectType(value);
        return this;
      }

      public boolean hasActorNum() {
        return instance.hasActorNum();
      }
      public int getActorNum() {
        return instance.getActorNum();
      }
      public Builder setActorNum(int value) {
        copyOnWrite();
        instance.setActorNum(value);
        return this;
      }

      public java.util.List<java.lang.Integer> 
          getActorNumsList() {
        return java.util.Collections.unmodifiableList(
            instance.getActorNumsList());
      }
      public int getActorNumsCount() {
        return instance.getActorNumsCount();
      }
      public int getActorNums(int index) {
        return instance.getActorNums(index);
      }
      public Builder setActorNums(
          int index, int value) {
        copyOnWrite();
        instance.setActorNums(index, value);
        return this;
      }
      public Builder addActorNums(int value) {
        copyOnWrite();
        instance.addActorNums(value);
        return this;
      }
      public Builder addAllActorNums(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllActorNums(values);
        return this;
      }

      public boolean hasSave() {
        return instance.hasSave();
      }
      public boolean getSave() {
        return instance.getSave();
      }
      public Builder setSave(boolean value) {
        copyOnWrite();
        instance.setSave(value);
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
          return new Game.CGameElect();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          actorNums_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Game.CGameElect other = (Game.CGameElect) arg1;
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          type_ = visitor.visitInt(
              hasType(), type_,
              other.hasType(), other.type_);
          electType_ = visitor.visitInt(
              hasElectType(), electType_,
              other.hasElectType(), other.electType_);
          actorNum_ = visitor.visitInt(
              hasActorNum(), actorNum_,
              other.hasActorNum(), other.actorNum_);
          actorNums_= visitor.visitIntList(actorNums_, other.actorNums_);
          save_ = visitor.visitBoolean(
              hasSave(), save_,
              other.hasSave(), other.save_);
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
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  roomNo_ = s;
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  type_ = input.readInt32();
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  electType_ = input.readInt32();
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000010;
                  actorNum_ = input.readInt32();
                  break;
                }
                case 48: {
                  if (!actorNums_.isModifiable()) {
                    actorNums_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(actorNums_);
                  }
                  actorNums_.addInt(input.readInt32());
                  break;
                }
                case 50: {
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  if (!actorNums_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    actorNums_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(actorNums_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    actorNums_.addInt(input.readInt32());
                  }
                  input.popLimit(limit);
                  break;
                }
                case 56: {
                  bitField0_ |= 0x00000020;
                  save_ = input.readBool();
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
          if (PARSER == null) {    synchronized (Game.CGameElect.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CGameElect>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Game.CGameElect DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CGameElect();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Game.CGameElect getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CGameElect> PARSER;

    public static com.google.protobuf.Parser<CGameElect> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CGameElectOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    boolean hasType();
    int getType();

    boolean hasElectType();
    int getElectType();

    boolean hasActorNum();
    int getActorNum();

    java.util.List<java.lang.Integer> getActorNumsList();
    int getActorNumsCount();
    int getActorNums(int index);

    boolean hasSave();
    boolean getSave();

  }
  public  static final class CGameReview extends
      com.google.protobuf.GeneratedMessageLite<
          CGameReview, CGameReview.Builder> implements
      CGameReviewOrBuilder {
    private CGameReview() {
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

    public static Game.CGameReview parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Game.CGameReview parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Game.CGameReview prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Game.CGameReview}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Game.CGameReview, Builder> implements
        Game.CGameReviewOrBuilder {
      // Construct using Game.CGameReview.newBuilder()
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
          return new Game.CGameReview();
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
          Game.CGameReview other = (Game.CGameReview) arg1;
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
          if (PARSER == null) {    synchronized (Game.CGameReview.class) {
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

    private static final Game.CGameReview DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CGameReview();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Game.CGameReview getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CGameReview> PARSER;

    public static com.google.protobuf.Parser<CGameReview> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CGameReviewOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

  }
  public  static final class CUseItem extends
      com.google.protobuf.GeneratedMessageLite<
          CUseItem, CUseItem.Builder> implements
      CUseItemOrBuilder {
    private CUseItem() {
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

    public static Game.CUseItem parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Game.CUseItem parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Game.CUseItem prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Game.CUseItem}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Game.CUseItem, Builder> implements
        Game.CUseItemOrBuilder {
      // Construct using Game.CUseItem.newBuilder()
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
          return new Game.CUseItem();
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
          Game.CUseItem other = (Game.CUseItem) arg1;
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
          if (PARSER == null) {    synchronized (Game.CUseItem.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<CUseItem>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Game.CUseItem DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CUseItem();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Game.CUseItem getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CUseItem> PARSER;

    public static com.google.protobuf.Parser<CUseItem> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CUseItemOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

  }
  public  static final class SActionFinished extends
      com.google.protobuf.GeneratedMessageLite<
          SActionFinished, SActionFinished.Builder> implements
      SActionFinishedOrBuilder {
    private SActionFinished() {
      sysMsg_ = emptyProtobufList();
      actionType_ = 0;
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

    public static final int SYS_MSG_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> sysMsg_;
    public java.util.List<java.lang.String> getSysMsgList() {
      return sysMsg_;
    }
    public int getSysMsgCount() {
      return sysMsg_.size();
    }
    public java.lang.String getSysMsg(int index) {
      return sysMsg_.get(index);
    }
    private void ensureSysMsgIsMutable() {
      if (!sysMsg_.isModifiable()) {
        sysMsg_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(sysMsg_);
       }
    }

    private void setSysMsg(
        int index, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSysMsgIsMutable();
      sysMsg_.set(index, value);
    }
    private void addSysMsg(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSysMsgIsMutable();
      sysMsg_.add(value);
    }
    private void addAllSysMsg(
        java.lang.Iterable<? extends java.lang.String> values) {
      ensureSysMsgIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, sysMsg_);
    }

    public static final int ACTION_TYPE_FIELD_NUMBER = 3;
    private int actionType_;
    public boolean hasActionType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Defined.ActionType getActionType() {
      Defined.ActionType result = Defined.ActionType.forNumber(actionType_);
      return result == null ? Defined.ActionType.NO_ACTION : result;
    }
    private void setActionType(Defined.ActionType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      actionType_ = value.getNumber();
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, gameId_);
      }
      for (int i = 0; i < sysMsg_.size(); i++) {
        output.writeString(2, sysMsg_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(3, actionType_);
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
      {
        int dataSize = 0;
        for (int i = 0; i < sysMsg_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(sysMsg_.get(i));
        }
        size += dataSize;
        size += 1 * sysMsg_.size();
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, actionType_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Game.SActionFinished parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Game.SActionFinished parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Game.SActionFinished prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Game.SActionFinished}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Game.SActionFinished, Builder> implements
        Game.SActionFinishedOrBuilder {
      // Construct using Game.SActionFinished.newBuilder()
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

      public java.util.List<java.lang.String> getSysMsgList() {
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
        copyOnWrite();
        instance.setSysMsg(index, value);
        return this;
      }
      public Builder addSysMsg(java.lang.String value) {
        copyOnWrite();
        instance.addSysMsg(value);
        return this;
      }
      public Builder addAllSysMsg(
          java.lang.Iterable<? extends java.lang.String> values) {
        copyOnWrite();
        instance.addAllSysMsg(values);
        return this;
      }

      public boolean hasActionType() {
        return instance.hasActionType();
      }
      public Defined.ActionType getActionType() {
        return instance.getActionType();
      }
      public Builder setActionType(Defined.ActionType value) {
        copyOnWrite();
        instance.setActionType(value);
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
          return new Game.SActionFinished();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          sysMsg_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Game.SActionFinished other = (Game.SActionFinished) arg1;
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          sysMsg_= visitor.visitList(sysMsg_, other.sysMsg_);
          actionType_ = visitor.visitInt(
              hasActionType(), actionType_,
              other.hasActionType(), other.actionType_);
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
                case 18: {
                  String s = input.readString();
                  if (!sysMsg_.isModifiable()) {
                    sysMsg_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(sysMsg_);
                  }
                  sysMsg_.add(s);
                  break;
                }
                case 24: {
                  int rawValue = input.readEnum();
                  Defined.ActionType value = Defined.ActionType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(3, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    actionType_ = rawValue;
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
          if (PARSER == null) {    synchronized (Game.SActionFinished.class) {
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

    private static final Game.SActionFinished DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SActionFinished();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Game.SActionFinished getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SActionFinished> PARSER;

    public static com.google.protobuf.Parser<SActionFinished> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SActionFinishedOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    java.util.List<java.lang.String>
        getSysMsgList();
    int getSysMsgCount();
    java.lang.String getSysMsg(int index);

    boolean hasActionType();
    Defined.ActionType getActionType();

  }
  public  static final class SActorAction extends
      com.google.protobuf.GeneratedMessageLite<
          SActorAction, SActorAction.Builder> implements
      SActorActionOrBuilder {
    private SActorAction() {
      roomNo_ = "";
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

    public static final int ACTION_TYPE_FIELD_NUMBER = 2;
    private int actionType_;
    public boolean hasActionType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getActionType() {
      return actionType_;
    }
    private void setActionType(int value) {
      bitField0_ |= 0x00000002;
      actionType_ = value;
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

    public static final int LAST_WORD_FIELD_NUMBER = 5;
    private boolean lastWord_;
    public boolean hasLastWord() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public boolean getLastWord() {
      return lastWord_;
    }
    private void setLastWord(boolean value) {
      bitField0_ |= 0x00000010;
      lastWord_ = value;
    }

    public static final int ACTION_TIME_FIELD_NUMBER = 6;
    private long actionTime_;
    public boolean hasActionTime() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public long getActionTime() {
      return actionTime_;
    }
    private void setActionTime(long value) {
      bitField0_ |= 0x00000020;
      actionTime_ = value;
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
        output.writeInt64(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, actionType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(3, endTime_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, number_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBool(5, lastWord_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt64(6, actionTime_);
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
          .computeInt64Size(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, actionType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, endTime_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, number_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(5, lastWord_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(6, actionTime_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getRoomNo());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Game.SActorAction parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Game.SActorAction parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Game.SActorAction prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Game.SActorAction}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Game.SActorAction, Builder> implements
        Game.SActorActionOrBuilder {
      // Construct using Game.SActorAction.newBuilder()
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

      public boolean hasActionType() {
        return instance.hasActionType();
      }
      public int getActionType() {
        return instance.getActionType();
      }
      public Builder setActionType(int value) {
        copyOnWrite();
        instance.setActionType(value);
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

      public boolean hasLastWord() {
        return instance.hasLastWord();
      }
      public boolean getLastWord() {
        return instance.getLastWord();
      }
      public Builder setLastWord(boolean value) {
        copyOnWrite();
        instance.setLastWord(value);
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
          return new Game.SActorAction();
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
          Game.SActorAction other = (Game.SActorAction) arg1;
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          actionType_ = visitor.visitInt(
              hasActionType(), actionType_,
              other.hasActionType(), other.actionType_);
          endTime_ = visitor.visitLong(
              hasEndTime(), endTime_,
              other.hasEndTime(), other.endTime_);
          number_ = visitor.visitInt(
              hasNumber(), number_,
              other.hasNumber(), other.number_);
          lastWord_ = visitor.visitBoolean(
              hasLastWord(), lastWord_,
              other.hasLastWord(), other.lastWord_);
          actionTime_ = visitor.visitLong(
              hasActionTime(), actionTime_,
              other.hasActionTime(), other.actionTime_);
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
                  gameId_ = input.readInt64();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  actionType_ = input.readInt32();
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  endTime_ = input.readInt64();
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  number_ = input.readInt32();
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000010;
                  lastWord_ = input.readBool();
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000020;
                  actionTime_ = input.readInt64();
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
          if (PARSER == null) {    synchronized (Game.SActorAction.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SActorAction>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Game.SActorAction DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SActorAction();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Game.SActorAction getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SActorAction> PARSER;

    public static com.google.protobuf.Parser<SActorAction> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SActorActionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    boolean hasActionType();
    int getActionType();

    boolean hasEndTime();
    long getEndTime();

    boolean hasNumber();
    int getNumber();

    boolean hasLastWord();
    boolean getLastWord();

    boolean hasActionTime();
    long getActionTime();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

  }
  public  static final class SActorDead extends
      com.google.protobuf.GeneratedMessageLite<
          SActorDead, SActorDead.Builder> implements
      SActorDeadOrBuilder {
    private SActorDead() {
      sysMsg_ = emptyProtobufList();
      deadNum_ = emptyIntList();
      protectedUid_ = "";
      identities_ = emptyProtobufList();
      roomNo_ = "";
    }
    public  static final class IdentityEntry extends
        com.google.protobuf.GeneratedMessageLite<
            IdentityEntry, IdentityEntry.Builder> implements
        IdentityEntryOrBuilder {
      private IdentityEntry() {
        actorType_ = 0;
      }
      private int bitField0_;
      public static final int ACTOR_NUM_FIELD_NUMBER = 1;
      private int actorNum_;
      public boolean hasActorNum() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getActorNum() {
        return actorNum_;
      }
      private void setActorNum(int value) {
        bitField0_ |= 0x00000001;
        actorNum_ = value;
      }

      public static final int ACTOR_TYPE_FIELD_NUMBER = 2;
      private int actorType_;
      public boolean hasActorType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public Defined.ActorType getActorType() {
        Defined.ActorType result = Defined.ActorType.forNumber(actorType_);
        return result == null ? Defined.ActorType.UNKNOW : result;
      }
      private void setActorType(Defined.ActorType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        actorType_ = value.getNumber();
      }

      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeInt32(1, actorNum_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeEnum(2, actorType_);
        }
        unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(1, actorNum_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += com.google.protobuf.CodedOutputStream
            .computeEnumSize(2, actorType_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      public static Game.SActorDead.IdentityEntry parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Game.SActorDead.IdentityEntry parseFrom(
          byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Game.SActorDead.IdentityEntry prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Protobuf type {@code Game.SActorDead.IdentityEntry}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            Game.SActorDead.IdentityEntry, Builder> implements
          Game.SActorDead.IdentityEntryOrBuilder {
        // Construct using Game.SActorDead.IdentityEntry.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public boolean hasActorNum() {
          return instance.hasActorNum();
        }
        public int getActorNum() {
          return instance.getActorNum();
        }
        public Builder setActorNum(int value) {
          copyOnWrite();
          instance.setActorNum(value);
          return this;
        }

        public boolean hasActorType() {
          return instance.hasActorType();
        }
        public Defined.ActorType getActorType() {
          return instance.getActorType();
        }
        public Builder setActorType(Defined.ActorType value) {
          copyOnWrite();
          instance.setActorType(value);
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
            return new Game.SActorDead.IdentityEntry();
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
            Game.SActorDead.IdentityEntry other = (Game.SActorDead.IdentityEntry) arg1;
            actorNum_ = visitor.visitInt(
                hasActorNum(), actorNum_,
                other.hasActorNum(), other.actorNum_);
            actorType_ = visitor.visitInt(
                hasActorType(), actorType_,
                other.hasActorType(), other.actorType_);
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
                    actorNum_ = input.readInt32();
                    break;
                  }
                  case 16: {
                    int rawValue = input.readEnum();
                    Defined.ActorType value = Defined.ActorType.forNumber(rawValue);
                    if (value == null) {
                      super.mergeVarintField(2, rawValue);
                    } else {
                      bitField0_ |= 0x00000002;
                      actorType_ = rawValue;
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
            if (PARSER == null) {    synchronized (Game.SActorDead.IdentityEntry.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<IdentityEntry>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }

      private static final Game.SActorDead.IdentityEntry DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new IdentityEntry();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Game.SActorDead.IdentityEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<IdentityEntry> PARSER;

      public static com.google.protobuf.Parser<IdentityEntry> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface IdentityEntryOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      boolean hasActorNum();
      int getActorNum();

      boolean hasActorType();
      Defined.ActorType getActorType();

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

    public static final int ACTION_TYPE_FIELD_NUMBER = 3;
    private int actionType_;
    public boolean hasActionType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getActionType() {
      return actionType_;
    }
    private void setActionType(int value) {
      bitField0_ |= 0x00000004;
      actionType_ = value;
    }

    public static final int SYS_MSG_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> sysMsg_;
    public java.util.List<java.lang.String> getSysMsgList() {
      return sysMsg_;
    }
    public int getSysMsgCount() {
      return sysMsg_.size();
    }
    public java.lang.String getSysMsg(int index) {
      return sysMsg_.get(index);
    }
    private void ensureSysMsgIsMutable() {
      if (!sysMsg_.isModifiable()) {
        sysMsg_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(sysMsg_);
       }
    }

    private void setSysMsg(
        int index, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSysMsgIsMutable();
      sysMsg_.set(index, value);
    }
    private void addSysMsg(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSysMsgIsMutable();
      sysMsg_.add(value);
    }
    private void addAllSysMsg(
        java.lang.Iterable<? extends java.lang.String> values) {
      ensureSysMsgIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, sysMsg_);
    }

    public static final int DEAD_NUM_FIELD_NUMBER = 5;
    private com.google.protobuf.Internal.IntList deadNum_;
    public java.util.List<java.lang.Integer>
        getDeadNumList() {
      return deadNum_;
    }
    public int getDeadNumCount() {
      return deadNum_.size();
    }
    public int getDeadNum(int index) {
      return deadNum_.getInt(index);
    }
    private void ensureDeadNumIsMutable() {
      if (!deadNum_.isModifiable()) {
        deadNum_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(deadNum_);
       }
    }
    private void setDeadNum(
        int index, int value) {
      ensureDeadNumIsMutable();
      deadNum_.setInt(index, value);
    }
    private void addDeadNum(int value) {
      ensureDeadNumIsMutable();
      deadNum_.addInt(value);
    }
    private void addAllDeadNum(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      ensureDeadNumIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, deadNum_);
    }

    public static final int KILLER_FIELD_NUMBER = 6;
    private int killer_;
    public boolean hasKiller() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getKiller() {
      return killer_;
    }
    private void setKiller(int value) {
      bitField0_ |= 0x00000008;
      killer_ = value;
    }

    public static final int PROTECTED_UID_FIELD_NUMBER = 7;
    private java.lang.String protectedUid_;
    public boolean hasProtectedUid() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getProtectedUid() {
      return protectedUid_;
    }
    private void setProtectedUid(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      protectedUid_ = value;
    }

    public static final int IDENTITIES_FIELD_NUMBER = 8;
    private com.google.protobuf.Internal.ProtobufList<Game.SActorDead.IdentityEntry> identities_;
    public java.util.List<Game.SActorDead.IdentityEntry> getIdentitiesList() {
      return identities_;
    }
    public int getIdentitiesCount() {
      return identities_.size();
    }
    public Game.SActorDead.IdentityEntry getIdentities(int index) {
      return identities_.get(index);
    }
    private void ensureIdentitiesIsMutable() {
      if (!identities_.isModifiable()) {
        identities_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(identities_);
       }
    }

    private void setIdentities(
        int index, Game.SActorDead.IdentityEntry value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureIdentitiesIsMutable();
      identities_.set(index, value);
    }
    private void addIdentities(Game.SActorDead.IdentityEntry value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureIdentitiesIsMutable();
      identities_.add(value);
    }
    private void addIdentities(
        Game.SActorDead.IdentityEntry.Builder builderForValue) {
      ensureIdentitiesIsMutable();
      identities_.add(builderForValue.build());
    }
    private void addAllIdentities(
        java.lang.Iterable<? extends Game.SActorDead.IdentityEntry> values) {
      ensureIdentitiesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, identities_);
    }

    public static final int ROOM_NO_FIELD_NUMBER = 9;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      roomNo_ = value;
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
        output.writeInt32(3, actionType_);
      }
      for (int i = 0; i < sysMsg_.size(); i++) {
        output.writeString(4, sysMsg_.get(i));
      }
      for (int i = 0; i < deadNum_.size(); i++) {
        output.writeInt32(5, deadNum_.getInt(i));
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(6, killer_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeString(7, getProtectedUid());
      }
      for (int i = 0; i < identities_.size(); i++) {
        output.writeMessage(8, identities_.get(i));
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeString(9, getRoomNo());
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
          .computeInt32Size(3, actionType_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < sysMsg_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(sysMsg_.get(i));
        }
        size += dataSize;
        size += 1 * sysMsg_.size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < deadNum_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(deadNum_.getInt(i));
        }
        size += dataSize;
        size += 1 * deadNum_.size();
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, killer_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getProtectedUid());
      }
      for (int i = 0; i < identities_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, identities_.get(i));
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getRoomNo());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Game.SActorDead parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Game.SActorDead parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Game.SActorDead prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Game.SActorDead}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Game.SActorDead, Builder> implements
        Game.SActorDeadOrBuilder {
      // Construct using Game.SActorDead.newBuilder()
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

      public boolean hasActionType() {
        return instance.hasActionType();
      }
      public int getActionType() {
        return instance.getActionType();
      }
      public Builder setActionType(int value) {
        copyOnWrite();
        instance.setActionType(value);
        return this;
      }

      public java.util.List<java.lang.String> getSysMsgList() {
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
        copyOnWrite();
        instance.setSysMsg(index, value);
        return this;
      }
      public Builder addSysMsg(java.lang.String value) {
        copyOnWrite();
        instance.addSysMsg(value);
        return this;
      }
      public Builder addAllSysMsg(
          java.lang.Iterable<? extends java.lang.String> values) {
        copyOnWrite();
        instance.addAllSysMsg(values);
        return this;
      }

      public java.util.List<java.lang.Integer> 
          getDeadNumList() {
        return java.util.Collections.unmodifiableList(
            instance.getDeadNumList());
      }
      public int getDeadNumCount() {
        return instance.getDeadNumCount();
      }
      public int getDeadNum(int index) {
        return instance.getDeadNum(index);
      }
      public Builder setDeadNum(
          int index, int value) {
        copyOnWrite();
        instance.setDeadNum(index, value);
        return this;
      }
      public Builder addDeadNum(int value) {
        copyOnWrite();
        instance.addDeadNum(value);
        return this;
      }
      public Builder addAllDeadNum(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllDeadNum(values);
        return this;
      }

      public boolean hasKiller() {
        return instance.hasKiller();
      }
      public int getKiller() {
        return instance.getKiller();
      }
      public Builder setKiller(int value) {
        copyOnWrite();
        instance.setKiller(value);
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

      public java.util.List<Game.SActorDead.IdentityEntry> getIdentitiesList() {
        return java.util.Collections.unmodifiableList(
            instance.getIdentitiesList());
      }
      public int getIdentitiesCount() {
        return instance.getIdentitiesCount();
      }
      public Game.SActorDead.IdentityEntry getIdentities(int index) {
        return instance.getIdentities(index);
      }
      public Builder setIdentities(
          int index, Game.SActorDead.IdentityEntry value) {
        copyOnWrite();
        instance.setIdentities(index, value);
        return this;
      }
      public Builder addIdentities(Game.SActorDead.IdentityEntry value) {
        copyOnWrite();
        instance.addIdentities(value);
        return this;
      }
      public Builder addIdentities(
          Game.SActorDead.IdentityEntry.Builder builderForValue) {
        copyOnWrite();
        instance.addIdentities(builderForValue);
        return this;
      }
      public Builder addAllIdentities(
          java.lang.Iterable<? extends Game.SActorDead.IdentityEntry> values) {
        copyOnWrite();
        instance.addAllIdentities(values);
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
          return new Game.SActorDead();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          sysMsg_.makeImmutable();
          deadNum_.makeImmutable();
          identities_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Game.SActorDead other = (Game.SActorDead) arg1;
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          endTime_ = visitor.visitLong(
              hasEndTime(), endTime_,
              other.hasEndTime(), other.endTime_);
          actionType_ = visitor.visitInt(
              hasActionType(), actionType_,
              other.hasActionType(), other.actionType_);
          sysMsg_= visitor.visitList(sysMsg_, other.sysMsg_);
          deadNum_= visitor.visitIntList(deadNum_, other.deadNum_);
          killer_ = visitor.visitInt(
              hasKiller(), killer_,
              other.hasKiller(), other.killer_);
          protectedUid_ = visitor.visitString(
              hasProtectedUid(), protectedUid_,
              other.hasProtectedUid(), other.protectedUid_);
          identities_= visitor.visitList(identities_, other.identities_);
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
                  actionType_ = input.readInt32();
                  break;
                }
                case 34: {
                  String s = input.readString();
                  if (!sysMsg_.isModifiable()) {
                    sysMsg_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(sysMsg_);
                  }
                  sysMsg_.add(s);
                  break;
                }
                case 40: {
                  if (!deadNum_.isModifiable()) {
                    deadNum_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(deadNum_);
                  }
                  deadNum_.addInt(input.readInt32());
                  break;
                }
                case 42: {
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  if (!deadNum_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    deadNum_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(deadNum_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    deadNum_.addInt(input.readInt32());
                  }
                  input.popLimit(limit);
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000008;
                  killer_ = input.readInt32();
                  break;
                }
                case 58: {
                  String s = input.readString();
                  bitField0_ |= 0x00000010;
                  protectedUid_ = s;
                  break;
                }
                case 66: {
                  if (!identities_.isModifiable()) {
                    identities_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(identities_);
                  }
                  identities_.add(
                      input.readMessage(Game.SActorDead.IdentityEntry.parser(), extensionRegistry));
                  break;
                }
                case 74: {
                  String s = input.readString();
                  bitField0_ |= 0x00000020;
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
          if (PARSER == null) {    synchronized (Game.SActorDead.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SActorDead>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Game.SActorDead DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SActorDead();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Game.SActorDead getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SActorDead> PARSER;

    public static com.google.protobuf.Parser<SActorDead> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SActorDeadOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    boolean hasEndTime();
    long getEndTime();

    boolean hasActionType();
    int getActionType();

    java.util.List<java.lang.String>
        getSysMsgList();
    int getSysMsgCount();
    java.lang.String getSysMsg(int index);

    java.util.List<java.lang.Integer> getDeadNumList();
    int getDeadNumCount();
    int getDeadNum(int index);

    boolean hasKiller();
    int getKiller();

    boolean hasProtectedUid();
    java.lang.String getProtectedUid();

    java.util.List<Game.SActorDead.IdentityEntry> 
        getIdentitiesList();
    Game.SActorDead.IdentityEntry getIdentities(int index);
    int getIdentitiesCount();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

  }
  public  static final class SCreateCouple extends
      com.google.protobuf.GeneratedMessageLite<
          SCreateCouple, SCreateCouple.Builder> implements
      SCreateCoupleOrBuilder {
    private SCreateCouple() {
      userNums_ = emptyIntList();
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

    public static final int USER_NUMS_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.IntList userNums_;
    public java.util.List<java.lang.Integer>
        getUserNumsList() {
      return userNums_;
    }
    public int getUserNumsCount() {
      return userNums_.size();
    }
    public int getUserNums(int index) {
      return userNums_.getInt(index);
    }
    private void ensureUserNumsIsMutable() {
      if (!userNums_.isModifiable()) {
        userNums_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(userNums_);
       }
    }
    private void setUserNums(
        int index, int value) {
      ensureUserNumsIsMutable();
      userNums_.setInt(index, value);
    }
    private void addUserNums(int value) {
      ensureUserNumsIsMutable();
      userNums_.addInt(value);
    }
    private void addAllUserNums(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      ensureUserNumsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, userNums_);
    }

    public static final int END_TIME_FIELD_NUMBER = 3;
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
        output.writeInt64(1, gameId_);
      }
      for (int i = 0; i < userNums_.size(); i++) {
        output.writeInt32(2, userNums_.getInt(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(3, endTime_);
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
      {
        int dataSize = 0;
        for (int i = 0; i < userNums_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(userNums_.getInt(i));
        }
        size += dataSize;
        size += 1 * userNums_.size();
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, endTime_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Game.SCreateCouple parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Game.SCreateCouple parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Game.SCreateCouple prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Game.SCreateCouple}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Game.SCreateCouple, Builder> implements
        Game.SCreateCoupleOrBuilder {
      // Construct using Game.SCreateCouple.newBuilder()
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

      public java.util.List<java.lang.Integer> 
          getUserNumsList() {
        return java.util.Collections.unmodifiableList(
            instance.getUserNumsList());
      }
      public int getUserNumsCount() {
        return instance.getUserNumsCount();
      }
      public int getUserNums(int index) {
        return instance.getUserNums(index);
      }
      public Builder setUserNums(
          int index, int value) {
        copyOnWrite();
        instance.setUserNums(index, value);
        return this;
      }
      public Builder addUserNums(int value) {
        copyOnWrite();
        instance.addUserNums(value);
        return this;
      }
      public Builder addAllUserNums(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllUserNums(values);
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
          return new Game.SCreateCouple();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          userNums_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Game.SCreateCouple other = (Game.SCreateCouple) arg1;
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          userNums_= visitor.visitIntList(userNums_, other.userNums_);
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
                  bitField0_ |= 0x00000001;
                  gameId_ = input.readInt64();
                  break;
                }
                case 16: {
                  if (!userNums_.isModifiable()) {
                    userNums_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(userNums_);
                  }
                  userNums_.addInt(input.readInt32());
                  break;
                }
                case 18: {
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  if (!userNums_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    userNums_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(userNums_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    userNums_.addInt(input.readInt32());
                  }
                  input.popLimit(limit);
                  break;
                }
                case 24: {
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
          if (PARSER == null) {    synchronized (Game.SCreateCouple.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SCreateCouple>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Game.SCreateCouple DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SCreateCouple();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Game.SCreateCouple getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SCreateCouple> PARSER;

    public static com.google.protobuf.Parser<SCreateCouple> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SCreateCoupleOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    java.util.List<java.lang.Integer> getUserNumsList();
    int getUserNumsCount();
    int getUserNums(int index);

    boolean hasEndTime();
    long getEndTime();

  }
  public  static final class SEventAction extends
      com.google.protobuf.GeneratedMessageLite<
          SEventAction, SEventAction.Builder> implements
      SEventActionOrBuilder {
    private SEventAction() {
      sysMsg_ = emptyProtobufList();
      board_ = "";
      eventType_ = 0;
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

    public static final int SYS_MSG_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> sysMsg_;
    public java.util.List<java.lang.String> getSysMsgList() {
      return sysMsg_;
    }
    public int getSysMsgCount() {
      return sysMsg_.size();
    }
    public java.lang.String getSysMsg(int index) {
      return sysMsg_.get(index);
    }
    private void ensureSysMsgIsMutable() {
      if (!sysMsg_.isModifiable()) {
        sysMsg_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(sysMsg_);
       }
    }

    private void setSysMsg(
        int index, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSysMsgIsMutable();
      sysMsg_.set(index, value);
    }
    private void addSysMsg(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSysMsgIsMutable();
      sysMsg_.add(value);
    }
    private void addAllSysMsg(
        java.lang.Iterable<? extends java.lang.String> values) {
      ensureSysMsgIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, sysMsg_);
    }

    public static final int END_TIME_FIELD_NUMBER = 3;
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

    public static final int BOARD_FIELD_NUMBER = 4;
    private java.lang.String board_;
    public boolean hasBoard() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getBoard() {
      return board_;
    }
    private void setBoard(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      board_ = value;
    }

    public static final int EVENT_TYPE_FIELD_NUMBER = 5;
    private int eventType_;
    public boolean hasEventType() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public Defined.EventType getEventType() {
      Defined.EventType result = Defined.EventType.forNumber(eventType_);
      return result == null ? Defined.EventType.EVENT_VOTE : result;
    }
    private void setEventType(Defined.EventType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      eventType_ = value.getNumber();
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, gameId_);
      }
      for (int i = 0; i < sysMsg_.size(); i++) {
        output.writeString(2, sysMsg_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(3, endTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(4, getBoard());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeEnum(5, eventType_);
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
      {
        int dataSize = 0;
        for (int i = 0; i < sysMsg_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(sysMsg_.get(i));
        }
        size += dataSize;
        size += 1 * sysMsg_.size();
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, endTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getBoard());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(5, eventType_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Game.SEventAction parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Game.SEventAction parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Game.SEventAction prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Game.SEventAction}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Game.SEventAction, Builder> implements
        Game.SEventActionOrBuilder {
      // Construct using Game.SEventAction.newBuilder()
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

      public java.util.List<java.lang.String> getSysMsgList() {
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
        copyOnWrite();
        instance.setSysMsg(index, value);
        return this;
      }
      public Builder addSysMsg(java.lang.String value) {
        copyOnWrite();
        instance.addSysMsg(value);
        return this;
      }
      public Builder addAllSysMsg(
          java.lang.Iterable<? extends java.lang.String> values) {
        copyOnWrite();
        instance.addAllSysMsg(values);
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

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Game.SEventAction();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          sysMsg_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Game.SEventAction other = (Game.SEventAction) arg1;
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          sysMsg_= visitor.visitList(sysMsg_, other.sysMsg_);
          endTime_ = visitor.visitLong(
              hasEndTime(), endTime_,
              other.hasEndTime(), other.endTime_);
          board_ = visitor.visitString(
              hasBoard(), board_,
              other.hasBoard(), other.board_);
          eventType_ = visitor.visitInt(
              hasEventType(), eventType_,
              other.hasEventType(), other.eventType_);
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
                case 18: {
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
                  endTime_ = input.readInt64();
                  break;
                }
                case 34: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  board_ = s;
                  break;
                }
                case 40: {
                  int rawValue = input.readEnum();
                  Defined.EventType value = Defined.EventType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(5, rawValue);
                  } else {
                    bitField0_ |= 0x00000008;
                    eventType_ = rawValue;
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
          if (PARSER == null) {    synchronized (Game.SEventAction.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SEventAction>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Game.SEventAction DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SEventAction();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Game.SEventAction getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SEventAction> PARSER;

    public static com.google.protobuf.Parser<SEventAction> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SEventActionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    java.util.List<java.lang.String>
        getSysMsgList();
    int getSysMsgCount();
    java.lang.String getSysMsg(int index);

    boolean hasEndTime();
    long getEndTime();

    boolean hasBoard();
    java.lang.String getBoard();

    boolean hasEventType();
    Defined.EventType getEventType();

  }
  public  static final class SGameAction extends
      com.google.protobuf.GeneratedMessageLite<
          SGameAction, SGameAction.Builder> implements
      SGameActionOrBuilder {
    private SGameAction() {
      sysMsg_ = emptyProtobufList();
      notElect_ = emptyIntList();
      actionType_ = 0;
      deadNum_ = emptyIntList();
      board_ = "";
      ext_ = "";
      roomNo_ = "";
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

    public static final int SYS_MSG_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> sysMsg_;
    public java.util.List<java.lang.String> getSysMsgList() {
      return sysMsg_;
    }
    public int getSysMsgCount() {
      return sysMsg_.size();
    }
    public java.lang.String getSysMsg(int index) {
      return sysMsg_.get(index);
    }
    private void ensureSysMsgIsMutable() {
      if (!sysMsg_.isModifiable()) {
        sysMsg_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(sysMsg_);
       }
    }

    private void setSysMsg(
        int index, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSysMsgIsMutable();
      sysMsg_.set(index, value);
    }
    private void addSysMsg(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSysMsgIsMutable();
      sysMsg_.add(value);
    }
    private void addAllSysMsg(
        java.lang.Iterable<? extends java.lang.String> values) {
      ensureSysMsgIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, sysMsg_);
    }

    public static final int DAY_NUM_FIELD_NUMBER = 4;
    private int dayNum_;
    public boolean hasDayNum() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getDayNum() {
      return dayNum_;
    }
    private void setDayNum(int value) {
      bitField0_ |= 0x00000004;
      dayNum_ = value;
    }

    public static final int NIGHT_FIELD_NUMBER = 5;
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

    public static final int NOT_ELECT_FIELD_NUMBER = 6;
    private com.google.protobuf.Internal.IntList notElect_;
    public java.util.List<java.lang.Integer>
        getNotElectList() {
      return notElect_;
    }
    public int getNotElectCount() {
      return notElect_.size();
    }
    public int getNotElect(int index) {
      return notElect_.getInt(index);
    }
    private void ensureNotElectIsMutable() {
      if (!notElect_.isModifiable()) {
        notElect_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(notElect_);
       }
    }
    private void setNotElect(
        int index, int value) {
      ensureNotElectIsMutable();
      notElect_.setInt(index, value);
    }
    private void addNotElect(int value) {
      ensureNotElectIsMutable();
      notElect_.addInt(value);
    }
    private void addAllNotElect(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      ensureNotElectIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, notElect_);
    }

    public static final int ACTION_TYPE_FIELD_NUMBER = 7;
    private int actionType_;
    public boolean hasActionType() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public Defined.ActionType getActionType() {
      Defined.ActionType result = Defined.ActionType.forNumber(actionType_);
      return result == null ? Defined.ActionType.NO_ACTION : result;
    }
    private void setActionType(Defined.ActionType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      actionType_ = value.getNumber();
    }

    public static final int DEAD_NUM_FIELD_NUMBER = 8;
    private com.google.protobuf.Internal.IntList deadNum_;
    public java.util.List<java.lang.Integer>
        getDeadNumList() {
      return deadNum_;
    }
    public int getDeadNumCount() {
      return deadNum_.size();
    }
    public int getDeadNum(int index) {
      return deadNum_.getInt(index);
    }
    private void ensureDeadNumIsMutable() {
      if (!deadNum_.isModifiable()) {
        deadNum_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(deadNum_);
       }
    }
    private void setDeadNum(
        int index, int value) {
      ensureDeadNumIsMutable();
      deadNum_.setInt(index, value);
    }
    private void addDeadNum(int value) {
      ensureDeadNumIsMutable();
      deadNum_.addInt(value);
    }
    private void addAllDeadNum(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      ensureDeadNumIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, deadNum_);
    }

    public static final int BOARD_FIELD_NUMBER = 9;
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

    public static final int EXT_FIELD_NUMBER = 10;
    private java.lang.String ext_;
    public boolean hasExt() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getExt() {
      return ext_;
    }
    private void setExt(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000040;
      ext_ = value;
    }

    public static final int ACTION_TIME_FIELD_NUMBER = 11;
    private int actionTime_;
    public boolean hasActionTime() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public int getActionTime() {
      return actionTime_;
    }
    private void setActionTime(int value) {
      bitField0_ |= 0x00000080;
      actionTime_ = value;
    }

    public static final int ROOM_NO_FIELD_NUMBER = 12;
    private java.lang.String roomNo_;
    public boolean hasRoomNo() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public java.lang.String getRoomNo() {
      return roomNo_;
    }
    private void setRoomNo(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000100;
      roomNo_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, endTime_);
      }
      for (int i = 0; i < sysMsg_.size(); i++) {
        output.writeString(3, sysMsg_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(4, dayNum_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBool(5, night_);
      }
      for (int i = 0; i < notElect_.size(); i++) {
        output.writeInt32(6, notElect_.getInt(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeEnum(7, actionType_);
      }
      for (int i = 0; i < deadNum_.size(); i++) {
        output.writeInt32(8, deadNum_.getInt(i));
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeString(9, getBoard());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeString(10, getExt());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(11, actionTime_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeString(12, getRoomNo());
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
      {
        int dataSize = 0;
        for (int i = 0; i < sysMsg_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(sysMsg_.get(i));
        }
        size += dataSize;
        size += 1 * sysMsg_.size();
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, dayNum_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(5, night_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < notElect_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(notElect_.getInt(i));
        }
        size += dataSize;
        size += 1 * notElect_.size();
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(7, actionType_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < deadNum_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(deadNum_.getInt(i));
        }
        size += dataSize;
        size += 1 * deadNum_.size();
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getBoard());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(10, getExt());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(11, actionTime_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(12, getRoomNo());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Game.SGameAction parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Game.SGameAction parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Game.SGameAction prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Game.SGameAction}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Game.SGameAction, Builder> implements
        Game.SGameActionOrBuilder {
      // Construct using Game.SGameAction.newBuilder()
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

      public java.util.List<java.lang.String> getSysMsgList() {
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
        copyOnWrite();
        instance.setSysMsg(index, value);
        return this;
      }
      public Builder addSysMsg(java.lang.String value) {
        copyOnWrite();
        instance.addSysMsg(value);
        return this;
      }
      public Builder addAllSysMsg(
          java.lang.Iterable<? extends java.lang.String> values) {
        copyOnWrite();
        instance.addAllSysMsg(values);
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

      public java.util.List<java.lang.Integer> 
          getNotElectList() {
        return java.util.Collections.unmodifiableList(
            instance.getNotElectList());
      }
      public int getNotElectCount() {
        return instance.getNotElectCount();
      }
      public int getNotElect(int index) {
        return instance.getNotElect(index);
      }
      public Builder setNotElect(
          int index, int value) {
        copyOnWrite();
        instance.setNotElect(index, value);
        return this;
      }
      public Builder addNotElect(int value) {
        copyOnWrite();
        instance.addNotElect(value);
        return this;
      }
      public Builder addAllNotElect(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllNotElect(values);
        return this;
      }

      public boolean hasActionType() {
        return instance.hasActionType();
      }
      public Defined.ActionType getActionType() {
        return instance.getActionType();
      }
      public Builder setActionType(Defined.ActionType value) {
        copyOnWrite();
        instance.setActionType(value);
        return this;
      }

      public java.util.List<java.lang.Integer> 
          getDeadNumList() {
        return java.util.Collections.unmodifiableList(
            instance.getDeadNumList());
      }
      public int getDeadNumCount() {
        return instance.getDeadNumCount();
      }
      public int getDeadNum(int index) {
        return instance.getDeadNum(index);
      }
      public Builder setDeadNum(
          int index, int value) {
        copyOnWrite();
        instance.setDeadNum(index, value);
        return this;
      }
      public Builder addDeadNum(int value) {
        copyOnWrite();
        instance.addDeadNum(value);
        return this;
      }
      public Builder addAllDeadNum(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllDeadNum(values);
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

      public boolean hasExt() {
        return instance.hasExt();
      }
      public java.lang.String getExt() {
        return instance.getExt();
      }
      public Builder setExt(java.lang.String value) {
        copyOnWrite();
        instance.setExt(value);
        return this;
      }

      public boolean hasActionTime() {
        return instance.hasActionTime();
      }
      public int getActionTime() {
        return instance.getActionTime();
      }
      public Builder setActionTime(int value) {
        copyOnWrite();
        instance.setActionTime(value);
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
          return new Game.SGameAction();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          sysMsg_.makeImmutable();
          notElect_.makeImmutable();
          deadNum_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Game.SGameAction other = (Game.SGameAction) arg1;
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          endTime_ = visitor.visitLong(
              hasEndTime(), endTime_,
              other.hasEndTime(), other.endTime_);
          sysMsg_= visitor.visitList(sysMsg_, other.sysMsg_);
          dayNum_ = visitor.visitInt(
              hasDayNum(), dayNum_,
              other.hasDayNum(), other.dayNum_);
          night_ = visitor.visitBoolean(
              hasNight(), night_,
              other.hasNight(), other.night_);
          notElect_= visitor.visitIntList(notElect_, other.notElect_);
          actionType_ = visitor.visitInt(
              hasActionType(), actionType_,
              other.hasActionType(), other.actionType_);
          deadNum_= visitor.visitIntList(deadNum_, other.deadNum_);
          board_ = visitor.visitString(
              hasBoard(), board_,
              other.hasBoard(), other.board_);
          ext_ = visitor.visitString(
              hasExt(), ext_,
              other.hasExt(), other.ext_);
          actionTime_ = visitor.visitInt(
              hasActionTime(), actionTime_,
              other.hasActionTime(), other.actionTime_);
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
                  gameId_ = input.readInt64();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  endTime_ = input.readInt64();
                  break;
                }
                case 26: {
                  String s = input.readString();
                  if (!sysMsg_.isModifiable()) {
                    sysMsg_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(sysMsg_);
                  }
                  sysMsg_.add(s);
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000004;
                  dayNum_ = input.readInt32();
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000008;
                  night_ = input.readBool();
                  break;
                }
                case 48: {
                  if (!notElect_.isModifiable()) {
                    notElect_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(notElect_);
                  }
                  notElect_.addInt(input.readInt32());
                  break;
                }
                case 50: {
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  if (!notElect_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    notElect_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(notElect_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    notElect_.addInt(input.readInt32());
                  }
                  input.popLimit(limit);
                  break;
                }
                case 56: {
                  int rawValue = input.readEnum();
                  Defined.ActionType value = Defined.ActionType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(7, rawValue);
                  } else {
                    bitField0_ |= 0x00000010;
                    actionType_ = rawValue;
                  }
                  break;
                }
                case 64: {
                  if (!deadNum_.isModifiable()) {
                    deadNum_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(deadNum_);
                  }
                  deadNum_.addInt(input.readInt32());
                  break;
                }
                case 66: {
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  if (!deadNum_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    deadNum_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(deadNum_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    deadNum_.addInt(input.readInt32());
                  }
                  input.popLimit(limit);
                  break;
                }
                case 74: {
                  String s = input.readString();
                  bitField0_ |= 0x00000020;
                  board_ = s;
                  break;
                }
                case 82: {
                  String s = input.readString();
                  bitField0_ |= 0x00000040;
                  ext_ = s;
                  break;
                }
                case 88: {
                  bitField0_ |= 0x00000080;
                  actionTime_ = input.readInt32();
                  break;
                }
                case 98: {
                  String s = input.readString();
                  bitField0_ |= 0x00000100;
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
          if (PARSER == null) {    synchronized (Game.SGameAction.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SGameAction>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Game.SGameAction DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SGameAction();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Game.SGameAction getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SGameAction> PARSER;

    public static com.google.protobuf.Parser<SGameAction> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SGameActionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    boolean hasEndTime();
    long getEndTime();

    java.util.List<java.lang.String>
        getSysMsgList();
    int getSysMsgCount();
    java.lang.String getSysMsg(int index);

    boolean hasDayNum();
    int getDayNum();

    boolean hasNight();
    boolean getNight();

    java.util.List<java.lang.Integer> getNotElectList();
    int getNotElectCount();
    int getNotElect(int index);

    boolean hasActionType();
    Defined.ActionType getActionType();

    java.util.List<java.lang.Integer> getDeadNumList();
    int getDeadNumCount();
    int getDeadNum(int index);

    boolean hasBoard();
    java.lang.String getBoard();

    boolean hasExt();
    java.lang.String getExt();

    boolean hasActionTime();
    int getActionTime();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

  }
  public  static final class SGameResult extends
      com.google.protobuf.GeneratedMessageLite<
          SGameResult, SGameResult.Builder> implements
      SGameResultOrBuilder {
    private SGameResult() {
      sysMsg_ = "";
      roomNo_ = "";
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

    public static final int SYS_MSG_FIELD_NUMBER = 2;
    private java.lang.String sysMsg_;
    public boolean hasSysMsg() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getSysMsg() {
      return sysMsg_;
    }
    private void setSysMsg(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      sysMsg_ = value;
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
        output.writeInt64(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getSysMsg());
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
          .computeInt64Size(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getSysMsg());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getRoomNo());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Game.SGameResult parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Game.SGameResult parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Game.SGameResult prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Game.SGameResult}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Game.SGameResult, Builder> implements
        Game.SGameResultOrBuilder {
      // Construct using Game.SGameResult.newBuilder()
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
          return new Game.SGameResult();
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
          Game.SGameResult other = (Game.SGameResult) arg1;
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          sysMsg_ = visitor.visitString(
              hasSysMsg(), sysMsg_,
              other.hasSysMsg(), other.sysMsg_);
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
                  gameId_ = input.readInt64();
                  break;
                }
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  sysMsg_ = s;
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
          if (PARSER == null) {    synchronized (Game.SGameResult.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SGameResult>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Game.SGameResult DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SGameResult();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Game.SGameResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SGameResult> PARSER;

    public static com.google.protobuf.Parser<SGameResult> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SGameResultOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    boolean hasSysMsg();
    java.lang.String getSysMsg();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

  }
  public  static final class SGameReview extends
      com.google.protobuf.GeneratedMessageLite<
          SGameReview, SGameReview.Builder> implements
      SGameReviewOrBuilder {
    private SGameReview() {
      records_ = emptyProtobufList();
      trueLove_ = emptyIntList();
      actors_ = emptyProtobufList();
      roomNo_ = "";
    }
    public  static final class Actor extends
        com.google.protobuf.GeneratedMessageLite<
            Actor, Actor.Builder> implements
        ActorOrBuilder {
      private Actor() {
        idCard_ = emptyProtobufList();
        userId_ = "";
        avatar_ = "";
      }
      private int bitField0_;
      public static final int ID_CARD_FIELD_NUMBER = 1;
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

      public static final int NUMBER_FIELD_NUMBER = 2;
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

      public static final int USER_ID_FIELD_NUMBER = 3;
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

      public static final int AVATAR_FIELD_NUMBER = 4;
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

      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        for (int i = 0; i < idCard_.size(); i++) {
          output.writeMessage(1, idCard_.get(i));
        }
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeInt32(2, number_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeString(3, getUserId());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeString(4, getAvatar());
        }
        unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < idCard_.size(); i++) {
          size += com.google.protobuf.CodedOutputStream
            .computeMessageSize(1, idCard_.get(i));
        }
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(2, number_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(3, getUserId());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(4, getAvatar());
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      public static Game.SGameReview.Actor parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Game.SGameReview.Actor parseFrom(
          byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Game.SGameReview.Actor prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Protobuf type {@code Game.SGameReview.Actor}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            Game.SGameReview.Actor, Builder> implements
          Game.SGameReview.ActorOrBuilder {
        // Construct using Game.SGameReview.Actor.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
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

      }
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      protected final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Game.SGameReview.Actor();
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
            Game.SGameReview.Actor other = (Game.SGameReview.Actor) arg1;
            idCard_= visitor.visitList(idCard_, other.idCard_);
            number_ = visitor.visitInt(
                hasNumber(), number_,
                other.hasNumber(), other.number_);
            userId_ = visitor.visitString(
                hasUserId(), userId_,
                other.hasUserId(), other.userId_);
            avatar_ = visitor.visitString(
                hasAvatar(), avatar_,
                other.hasAvatar(), other.avatar_);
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
                    if (!idCard_.isModifiable()) {
                      idCard_ =
                          com.google.protobuf.GeneratedMessageLite.mutableCopy(idCard_);
                    }
                    idCard_.add(
                        input.readMessage(Defined.IdCard.parser(), extensionRegistry));
                    break;
                  }
                  case 16: {
                    bitField0_ |= 0x00000001;
                    number_ = input.readInt32();
                    break;
                  }
                  case 26: {
                    String s = input.readString();
                    bitField0_ |= 0x00000002;
                    userId_ = s;
                    break;
                  }
                  case 34: {
                    String s = input.readString();
                    bitField0_ |= 0x00000004;
                    avatar_ = s;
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
            if (PARSER == null) {    synchronized (Game.SGameReview.Actor.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<Actor>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }

      private static final Game.SGameReview.Actor DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Actor();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Game.SGameReview.Actor getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<Actor> PARSER;

      public static com.google.protobuf.Parser<Actor> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface ActorOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      java.util.List<Defined.IdCard> 
          getIdCardList();
      Defined.IdCard getIdCard(int index);
      int getIdCardCount();

      boolean hasNumber();
      int getNumber();

      boolean hasUserId();
      java.lang.String getUserId();

      boolean hasAvatar();
      java.lang.String getAvatar();

    }
    public  static final class GRecord extends
        com.google.protobuf.GeneratedMessageLite<
            GRecord, GRecord.Builder> implements
        GRecordOrBuilder {
      private GRecord() {
        actions_ = emptyProtobufList();
      }
      public  static final class Action extends
          com.google.protobuf.GeneratedMessageLite<
              Action, Action.Builder> implements
          ActionOrBuilder {
        private Action() {
          fromActor_ = emptyProtobufList();
          toActors_ = emptyProtobufList();
        }
        private int bitField0_;
        public static final int FROM_ACTOR_FIELD_NUMBER = 1;
        private com.google.protobuf.Internal.ProtobufList<Game.SGameReview.Actor> fromActor_;
        public java.util.List<Game.SGameReview.Actor> getFromActorList() {
          return fromActor_;
        }
        public int getFromActorCount() {
          return fromActor_.size();
        }
        public Game.SGameReview.Actor getFromActor(int index) {
          return fromActor_.get(index);
        }
        private void ensureFromActorIsMutable() {
          if (!fromActor_.isModifiable()) {
            fromActor_ =
                com.google.protobuf.GeneratedMessageLite.mutableCopy(fromActor_);
           }
        }

        private void setFromActor(
            int index, Game.SGameReview.Actor value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFromActorIsMutable();
          fromActor_.set(index, value);
        }
        private void addFromActor(Game.SGameReview.Actor value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFromActorIsMutable();
          fromActor_.add(value);
        }
        private void addFromActor(
            Game.SGameReview.Actor.Builder builderForValue) {
          ensureFromActorIsMutable();
          fromActor_.add(builderForValue.build());
        }
        private void addAllFromActor(
            java.lang.Iterable<? extends Game.SGameReview.Actor> values) {
          ensureFromActorIsMutable();
          com.google.protobuf.AbstractMessageLite.addAll(
              values, fromActor_);
        }

        public static final int OPERATE_FIELD_NUMBER = 2;
        private int operate_;
        public boolean hasOperate() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public int getOperate() {
          return operate_;
        }
        private void setOperate(int value) {
          bitField0_ |= 0x00000001;
          operate_ = value;
        }

        public static final int TO_ACTOR_FIELD_NUMBER = 3;
        private Game.SGameReview.Actor toActor_;
        public boolean hasToActor() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public Game.SGameReview.Actor getToActor() {
          return toActor_ == null ? Game.SGameReview.Actor.getDefaultInstance() : toActor_;
        }
        private void setToActor(Game.SGameReview.Actor value) {
          if (value == null) {
            throw new NullPointerException();
          }
          toActor_ = value;
          bitField0_ |= 0x00000002;
          }
        private void setToActor(
            Game.SGameReview.Actor.Builder builderForValue) {
          toActor_ = builderForValue.build();
          bitField0_ |= 0x00000002;
        }

        public static final int TO_ACTORS_FIELD_NUMBER = 4;
        private com.google.protobuf.Internal.ProtobufList<Game.SGameReview.Actor> toActors_;
        public java.util.List<Game.SGameReview.Actor> getToActorsList() {
          return toActors_;
        }
        public int getToActorsCount() {
          return toActors_.size();
        }
        public Game.SGameReview.Actor getToActors(int index) {
          return toActors_.get(index);
        }
        private void ensureToActorsIsMutable() {
          if (!toActors_.isModifiable()) {
            toActors_ =
                com.google.protobuf.GeneratedMessageLite.mutableCopy(toActors_);
           }
        }

        private void setToActors(
            int index, Game.SGameReview.Actor value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureToActorsIsMutable();
          toActors_.set(index, value);
        }
        private void addToActors(Game.SGameReview.Actor value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureToActorsIsMutable();
          toActors_.add(value);
        }
        private void addToActors(
            Game.SGameReview.Actor.Builder builderForValue) {
          ensureToActorsIsMutable();
          toActors_.add(builderForValue.build());
        }
        private void addAllToActors(
            java.lang.Iterable<? extends Game.SGameReview.Actor> values) {
          ensureToActorsIsMutable();
          com.google.protobuf.AbstractMessageLite.addAll(
              values, toActors_);
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                            throws java.io.IOException {
          for (int i = 0; i < fromActor_.size(); i++) {
            output.writeMessage(1, fromActor_.get(i));
          }
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(2, operate_);
          }
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeMessage(3, getToActor());
          }
          for (int i = 0; i < toActors_.size(); i++) {
            output.writeMessage(4, toActors_.get(i));
          }
          unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
          int size = memoizedSerializedSize;
          if (size != -1) return size;

          size = 0;
          for (int i = 0; i < fromActor_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
              .computeMessageSize(1, fromActor_.get(i));
          }
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.CodedOutputStream
              .computeInt32Size(2, operate_);
          }
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
              .computeMessageSize(3, getToActor());
          }
          for (int i = 0; i < toActors_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
              .computeMessageSize(4, toActors_.get(i));
          }
          size += unknownFields.getSerializedSize();
          memoizedSerializedSize = size;
          return size;
        }

        public static Game.SGameReview.GRecord.Action parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
        }
        public static Game.SGameReview.GRecord.Action parseFrom(
            byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
          return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Game.SGameReview.GRecord.Action prototype) {
          return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code Game.SGameReview.GRecord.Action}
         */
        public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
              Game.SGameReview.GRecord.Action, Builder> implements
            Game.SGameReview.GRecord.ActionOrBuilder {
          // Construct using Game.SGameReview.GRecord.Action.newBuilder()
          private Builder() {
            super(DEFAULT_INSTANCE);
          }

          public java.util.List<Game.SGameReview.Actor> getFromActorList() {
            return java.util.Collections.unmodifiableList(
                instance.getFromActorList());
          }
          public int getFromActorCount() {
            return instance.getFromActorCount();
          }
          public Game.SGameReview.Actor getFromActor(int index) {
            return instance.getFromActor(index);
          }
          public Builder setFromActor(
              int index, Game.SGameReview.Actor value) {
            copyOnWrite();
            instance.setFromActor(index, value);
            return this;
          }
          public Builder addFromActor(Game.SGameReview.Actor value) {
            copyOnWrite();
            instance.addFromActor(value);
            return this;
          }
          public Builder addFromActor(
              Game.SGameReview.Actor.Builder builderForValue) {
            copyOnWrite();
            instance.addFromActor(builderForValue);
            return this;
          }
          public Builder addAllFromActor(
              java.lang.Iterable<? extends Game.SGameReview.Actor> values) {
            copyOnWrite();
            instance.addAllFromActor(values);
            return this;
          }

          public boolean hasOperate() {
            return instance.hasOperate();
          }
          public int getOperate() {
            return instance.getOperate();
          }
          public Builder setOperate(int value) {
            copyOnWrite();
            instance.setOperate(value);
            return this;
          }

          public boolean hasToActor() {
            return instance.hasToActor();
          }
          public Game.SGameReview.Actor getToActor() {
            return instance.getToActor();
          }
          public Builder setToActor(Game.SGameReview.Actor value) {
            copyOnWrite();
            instance.setToActor(value);
            return this;
          }
          public Builder setToActor(
              Game.SGameReview.Actor.Builder builderForValue) {
            copyOnWrite();
            instance.setToActor(builderForValue);
            return this;
          }

          public java.util.List<Game.SGameReview.Actor> getToActorsList() {
            return java.util.Collections.unmodifiableList(
                instance.getToActorsList());
          }
          public int getToActorsCount() {
            return instance.getToActorsCount();
          }
          public Game.SGameReview.Actor getToActors(int index) {
            return instance.getToActors(index);
          }
          public Builder setToActors(
              int index, Game.SGameReview.Actor value) {
            copyOnWrite();
            instance.setToActors(index, value);
            return this;
          }
          public Builder addToActors(Game.SGameReview.Actor value) {
            copyOnWrite();
            instance.addToActors(value);
            return this;
          }
          public Builder addToActors(
              Game.SGameReview.Actor.Builder builderForValue) {
            copyOnWrite();
            instance.addToActors(builderForValue);
            return this;
          }
          public Builder addAllToActors(
              java.lang.Iterable<? extends Game.SGameReview.Actor> values) {
            copyOnWrite();
            instance.addAllToActors(values);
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
              return new Game.SGameReview.GRecord.Action();
            }
            case IS_INITIALIZED: {
              return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
              fromActor_.makeImmutable();
              toActors_.makeImmutable();
              return null;
            }
            case NEW_BUILDER: {
              return new Builder();
            }
            case VISIT: {
              Visitor visitor = (Visitor) arg0;
              Game.SGameReview.GRecord.Action other = (Game.SGameReview.GRecord.Action) arg1;
              fromActor_= visitor.visitList(fromActor_, other.fromActor_);
              operate_ = visitor.visitInt(
                  hasOperate(), operate_,
                  other.hasOperate(), other.operate_);
              toActor_ = visitor.visitMessage(toActor_, other.toActor_);
              toActors_= visitor.visitList(toActors_, other.toActors_);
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
                      if (!fromActor_.isModifiable()) {
                        fromActor_ =
                            com.google.protobuf.GeneratedMessageLite.mutableCopy(fromActor_);
                      }
                      fromActor_.add(
                          input.readMessage(Game.SGameReview.Actor.parser(), extensionRegistry));
                      break;
                    }
                    case 16: {
                      bitField0_ |= 0x00000001;
                      operate_ = input.readInt32();
                      break;
                    }
                    case 26: {
                      Game.SGameReview.Actor.Builder subBuilder = null;
                      if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        subBuilder = toActor_.toBuilder();
                      }
                      toActor_ = input.readMessage(Game.SGameReview.Actor.parser(), extensionRegistry);
                      if (subBuilder != null) {
                        subBuilder.mergeFrom(toActor_);
                        toActor_ = subBuilder.buildPartial();
                      }
                      bitField0_ |= 0x00000002;
                      break;
                    }
                    case 34: {
                      if (!toActors_.isModifiable()) {
                        toActors_ =
                            com.google.protobuf.GeneratedMessageLite.mutableCopy(toActors_);
                      }
                      toActors_.add(
                          input.readMessage(Game.SGameReview.Actor.parser(), extensionRegistry));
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
              if (PARSER == null) {    synchronized (Game.SGameReview.GRecord.Action.class) {
                  if (PARSER == null) {
                    PARSER = new DefaultInstanceBasedParser<Action>(DEFAULT_INSTANCE);
                  }
                }
              }
              return PARSER;
            }
          }
          throw new UnsupportedOperationException();
        }

        private static final Game.SGameReview.GRecord.Action DEFAULT_INSTANCE;
        static {
          DEFAULT_INSTANCE = new Action();
          DEFAULT_INSTANCE.makeImmutable();
        }

        public static Game.SGameReview.GRecord.Action getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Action> PARSER;

        public static com.google.protobuf.Parser<Action> parser() {
          return DEFAULT_INSTANCE.getParserForType();
        }
      }

      public interface ActionOrBuilder extends
          com.google.protobuf.MessageLiteOrBuilder {

        java.util.List<Game.SGameReview.Actor> 
            getFromActorList();
        Game.SGameReview.Actor getFromActor(int index);
        int getFromActorCount();

        boolean hasOperate();
        int getOperate();

        boolean hasToActor();
        Game.SGameReview.Actor getToActor();

        java.util.List<Game.SGameReview.Actor> 
            getToActorsList();
        Game.SGameReview.Actor getToActors(int index);
        int getToActorsCount();

      }
      private int bitField0_;
      public static final int DAY_NUM_FIELD_NUMBER = 1;
      private int dayNum_;
      public boolean hasDayNum() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getDayNum() {
        return dayNum_;
      }
      private void setDayNum(int value) {
        bitField0_ |= 0x00000001;
        dayNum_ = value;
      }

      public static final int NIGHT_FIELD_NUMBER = 2;
      private boolean night_;
      public boolean hasNight() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public boolean getNight() {
        return night_;
      }
      private void setNight(boolean value) {
        bitField0_ |= 0x00000002;
        night_ = value;
      }

      public static final int ACTIONS_FIELD_NUMBER = 3;
      private com.google.protobuf.Internal.ProtobufList<Game.SGameReview.GRecord.Action> actions_;
      public java.util.List<Game.SGameReview.GRecord.Action> getActionsList() {
        return actions_;
      }
      public int getActionsCount() {
        return actions_.size();
      }
      public Game.SGameReview.GRecord.Action getActions(int index) {
        return actions_.get(index);
      }
      private void ensureActionsIsMutable() {
        if (!actions_.isModifiable()) {
          actions_ =
              com.google.protobuf.GeneratedMessageLite.mutableCopy(actions_);
         }
      }

      private void setActions(
          int index, Game.SGameReview.GRecord.Action value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureActionsIsMutable();
        actions_.set(index, value);
      }
      private void addActions(Game.SGameReview.GRecord.Action value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureActionsIsMutable();
        actions_.add(value);
      }
      private void addActions(
          Game.SGameReview.GRecord.Action.Builder builderForValue) {
        ensureActionsIsMutable();
        actions_.add(builderForValue.build());
      }
      private void addAllActions(
          java.lang.Iterable<? extends Game.SGameReview.GRecord.Action> values) {
        ensureActionsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
            values, actions_);
      }

      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeInt32(1, dayNum_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeBool(2, night_);
        }
        for (int i = 0; i < actions_.size(); i++) {
          output.writeMessage(3, actions_.get(i));
        }
        unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(1, dayNum_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += com.google.protobuf.CodedOutputStream
            .computeBoolSize(2, night_);
        }
        for (int i = 0; i < actions_.size(); i++) {
          size += com.google.protobuf.CodedOutputStream
            .computeMessageSize(3, actions_.get(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      public static Game.SGameReview.GRecord parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Game.SGameReview.GRecord parseFrom(
          byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Game.SGameReview.GRecord prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Protobuf type {@code Game.SGameReview.GRecord}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            Game.SGameReview.GRecord, Builder> implements
          Game.SGameReview.GRecordOrBuilder {
        // Construct using Game.SGameReview.GRecord.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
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

        public java.util.List<Game.SGameReview.GRecord.Action> getActionsList() {
          return java.util.Collections.unmodifiableList(
              instance.getActionsList());
        }
        public int getActionsCount() {
          return instance.getActionsCount();
        }
        public Game.SGameReview.GRecord.Action getActions(int index) {
          return instance.getActions(index);
        }
        public Builder setActions(
            int index, Game.SGameReview.GRecord.Action value) {
          copyOnWrite();
          instance.setActions(index, value);
          return this;
        }
        public Builder addActions(Game.SGameReview.GRecord.Action value) {
          copyOnWrite();
          instance.addActions(value);
          return this;
        }
        public Builder addActions(
            Game.SGameReview.GRecord.Action.Builder builderForValue) {
          copyOnWrite();
          instance.addActions(builderForValue);
          return this;
        }
        public Builder addAllActions(
            java.lang.Iterable<? extends Game.SGameReview.GRecord.Action> values) {
          copyOnWrite();
          instance.addAllActions(values);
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
            return new Game.SGameReview.GRecord();
          }
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            actions_.makeImmutable();
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            Game.SGameReview.GRecord other = (Game.SGameReview.GRecord) arg1;
            dayNum_ = visitor.visitInt(
                hasDayNum(), dayNum_,
                other.hasDayNum(), other.dayNum_);
            night_ = visitor.visitBoolean(
                hasNight(), night_,
                other.hasNight(), other.night_);
            actions_= visitor.visitList(actions_, other.actions_);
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
                    dayNum_ = input.readInt32();
                    break;
                  }
                  case 16: {
                    bitField0_ |= 0x00000002;
                    night_ = input.readBool();
                    break;
                  }
                  case 26: {
                    if (!actions_.isModifiable()) {
                      actions_ =
                          com.google.protobuf.GeneratedMessageLite.mutableCopy(actions_);
                    }
                    actions_.add(
                        input.readMessage(Game.SGameReview.GRecord.Action.parser(), extensionRegistry));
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
            if (PARSER == null) {    synchronized (Game.SGameReview.GRecord.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<GRecord>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }

      private static final Game.SGameReview.GRecord DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new GRecord();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Game.SGameReview.GRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<GRecord> PARSER;

      public static com.google.protobuf.Parser<GRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface GRecordOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      boolean hasDayNum();
      int getDayNum();

      boolean hasNight();
      boolean getNight();

      java.util.List<Game.SGameReview.GRecord.Action> 
          getActionsList();
      Game.SGameReview.GRecord.Action getActions(int index);
      int getActionsCount();

    }
    private int bitField0_;
    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;
    public boolean hasResult() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getResult() {
      return result_;
    }
    private void setResult(int value) {
      bitField0_ |= 0x00000001;
      result_ = value;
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

    public static final int RECORDS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<Game.SGameReview.GRecord> records_;
    public java.util.List<Game.SGameReview.GRecord> getRecordsList() {
      return records_;
    }
    public int getRecordsCount() {
      return records_.size();
    }
    public Game.SGameReview.GRecord getRecords(int index) {
      return records_.get(index);
    }
    private void ensureRecordsIsMutable() {
      if (!records_.isModifiable()) {
        records_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(records_);
       }
    }

    private void setRecords(
        int index, Game.SGameReview.GRecord value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureRecordsIsMutable();
      records_.set(index, value);
    }
    private void addRecords(Game.SGameReview.GRecord value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureRecordsIsMutable();
      records_.add(value);
    }
    private void addRecords(
        Game.SGameReview.GRecord.Builder builderForValue) {
      ensureRecordsIsMutable();
      records_.add(builderForValue.build());
    }
    private void addAllRecords(
        java.lang.Iterable<? extends Game.SGameReview.GRecord> values) {
      ensureRecordsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, records_);
    }

    public static final int TRUE_LOVE_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.IntList trueLove_;
    public java.util.List<java.lang.Integer>
        getTrueLoveList() {
      return trueLove_;
    }
    public int getTrueLoveCount() {
      return trueLove_.size();
    }
    public int getTrueLove(int index) {
      return trueLove_.getInt(index);
    }
    private void ensureTrueLoveIsMutable() {
      if (!trueLove_.isModifiable()) {
        trueLove_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(trueLove_);
       }
    }
    private void setTrueLove(
        int index, int value) {
      ensureTrueLoveIsMutable();
      trueLove_.setInt(index, value);
    }
    private void addTrueLove(int value) {
      ensureTrueLoveIsMutable();
      trueLove_.addInt(value);
    }
    private void addAllTrueLove(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      ensureTrueLoveIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, trueLove_);
    }

    public static final int ACTORS_FIELD_NUMBER = 5;
    private com.google.protobuf.Internal.ProtobufList<Game.SGameReview.Actor> actors_;
    public java.util.List<Game.SGameReview.Actor> getActorsList() {
      return actors_;
    }
    public int getActorsCount() {
      return actors_.size();
    }
    public Game.SGameReview.Actor getActors(int index) {
      return actors_.get(index);
    }
    private void ensureActorsIsMutable() {
      if (!actors_.isModifiable()) {
        actors_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(actors_);
       }
    }

    private void setActors(
        int index, Game.SGameReview.Actor value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureActorsIsMutable();
      actors_.set(index, value);
    }
    private void addActors(Game.SGameReview.Actor value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureActorsIsMutable();
      actors_.add(value);
    }
    private void addActors(
        Game.SGameReview.Actor.Builder builderForValue) {
      ensureActorsIsMutable();
      actors_.add(builderForValue.build());
    }
    private void addAllActors(
        java.lang.Iterable<? extends Game.SGameReview.Actor> values) {
      ensureActorsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, actors_);
    }

    public static final int GAME_EXP_FIELD_NUMBER = 6;
    private int gameExp_;
    public boolean hasGameExp() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getGameExp() {
      return gameExp_;
    }
    private void setGameExp(int value) {
      bitField0_ |= 0x00000004;
      gameExp_ = value;
    }

    public static final int IS_TOP_FIELD_NUMBER = 7;
    private boolean isTop_;
    public boolean hasIsTop() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public boolean getIsTop() {
      return isTop_;
    }
    private void setIsTop(boolean value) {
      bitField0_ |= 0x00000008;
      isTop_ = value;
    }

    public static final int ROOM_NO_FIELD_NUMBER = 8;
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
        output.writeInt32(1, result_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, gameId_);
      }
      for (int i = 0; i < records_.size(); i++) {
        output.writeMessage(3, records_.get(i));
      }
      for (int i = 0; i < trueLove_.size(); i++) {
        output.writeInt32(4, trueLove_.getInt(i));
      }
      for (int i = 0; i < actors_.size(); i++) {
        output.writeMessage(5, actors_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(6, gameExp_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBool(7, isTop_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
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
          .computeInt32Size(1, result_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, gameId_);
      }
      for (int i = 0; i < records_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, records_.get(i));
      }
      {
        int dataSize = 0;
        for (int i = 0; i < trueLove_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(trueLove_.getInt(i));
        }
        size += dataSize;
        size += 1 * trueLove_.size();
      }
      for (int i = 0; i < actors_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, actors_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, gameExp_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(7, isTop_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getRoomNo());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Game.SGameReview parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Game.SGameReview parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Game.SGameReview prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Game.SGameReview}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Game.SGameReview, Builder> implements
        Game.SGameReviewOrBuilder {
      // Construct using Game.SGameReview.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public boolean hasResult() {
        return instance.hasResult();
      }
      public int getResult() {
        return instance.getResult();
      }
      public Builder setResult(int value) {
        copyOnWrite();
        instance.setResult(value);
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

      public java.util.List<Game.SGameReview.GRecord> getRecordsList() {
        return java.util.Collections.unmodifiableList(
            instance.getRecordsList());
      }
      public int getRecordsCount() {
        return instance.getRecordsCount();
      }
      public Game.SGameReview.GRecord getRecords(int index) {
        return instance.getRecords(index);
      }
      public Builder setRecords(
          int index, Game.SGameReview.GRecord value) {
        copyOnWrite();
        instance.setRecords(index, value);
        return this;
      }
      public Builder addRecords(Game.SGameReview.GRecord value) {
        copyOnWrite();
        instance.addRecords(value);
        return this;
      }
      public Builder addRecords(
          Game.SGameReview.GRecord.Builder builderForValue) {
        copyOnWrite();
        instance.addRecords(builderForValue);
        return this;
      }
      public Builder addAllRecords(
          java.lang.Iterable<? extends Game.SGameReview.GRecord> values) {
        copyOnWrite();
        instance.addAllRecords(values);
        return this;
      }

      public java.util.List<java.lang.Integer> 
          getTrueLoveList() {
        return java.util.Collections.unmodifiableList(
            instance.getTrueLoveList());
      }
      public int getTrueLoveCount() {
        return instance.getTrueLoveCount();
      }
      public int getTrueLove(int index) {
        return instance.getTrueLove(index);
      }
      public Builder setTrueLove(
          int index, int value) {
        copyOnWrite();
        instance.setTrueLove(index, value);
        return this;
      }
      public Builder addTrueLove(int value) {
        copyOnWrite();
        instance.addTrueLove(value);
        return this;
      }
      public Builder addAllTrueLove(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllTrueLove(values);
        return this;
      }

      public java.util.List<Game.SGameReview.Actor> getActorsList() {
        return java.util.Collections.unmodifiableList(
            instance.getActorsList());
      }
      public int getActorsCount() {
        return instance.getActorsCount();
      }
      public Game.SGameReview.Actor getActors(int index) {
        return instance.getActors(index);
      }
      public Builder setActors(
          int index, Game.SGameReview.Actor value) {
        copyOnWrite();
        instance.setActors(index, value);
        return this;
      }
      public Builder addActors(Game.SGameReview.Actor value) {
        copyOnWrite();
        instance.addActors(value);
        return this;
      }
      public Builder addActors(
          Game.SGameReview.Actor.Builder builderForValue) {
        copyOnWrite();
        instance.addActors(builderForValue);
        return this;
      }
      public Builder addAllActors(
          java.lang.Iterable<? extends Game.SGameReview.Actor> values) {
        copyOnWrite();
        instance.addAllActors(values);
        return this;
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
          return new Game.SGameReview();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          records_.makeImmutable();
          trueLove_.makeImmutable();
          actors_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Game.SGameReview other = (Game.SGameReview) arg1;
          result_ = visitor.visitInt(
              hasResult(), result_,
              other.hasResult(), other.result_);
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          records_= visitor.visitList(records_, other.records_);
          trueLove_= visitor.visitIntList(trueLove_, other.trueLove_);
          actors_= visitor.visitList(actors_, other.actors_);
          gameExp_ = visitor.visitInt(
              hasGameExp(), gameExp_,
              other.hasGameExp(), other.gameExp_);
          isTop_ = visitor.visitBoolean(
              hasIsTop(), isTop_,
              other.hasIsTop(), other.isTop_);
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
                  result_ = input.readInt32();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  gameId_ = input.readInt64();
                  break;
                }
                case 26: {
                  if (!records_.isModifiable()) {
                    records_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(records_);
                  }
                  records_.add(
                      input.readMessage(Game.SGameReview.GRecord.parser(), extensionRegistry));
                  break;
                }
                case 32: {
                  if (!trueLove_.isModifiable()) {
                    trueLove_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(trueLove_);
                  }
                  trueLove_.addInt(input.readInt32());
                  break;
                }
                case 34: {
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  if (!trueLove_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    trueLove_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(trueLove_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    trueLove_.addInt(input.readInt32());
                  }
                  input.popLimit(limit);
                  break;
                }
                case 42: {
                  if (!actors_.isModifiable()) {
                    actors_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(actors_);
                  }
                  actors_.add(
                      input.readMessage(Game.SGameReview.Actor.parser(), extensionRegistry));
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000004;
                  gameExp_ = input.readInt32();
                  break;
                }
                case 56: {
                  bitField0_ |= 0x00000008;
                  isTop_ = input.readBool();
                  break;
                }
                case 66: {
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
          if (PARSER == null) {    synchronized (Game.SGameReview.class) {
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

    private static final Game.SGameReview DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SGameReview();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Game.SGameReview getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SGameReview> PARSER;

    public static com.google.protobuf.Parser<SGameReview> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SGameReviewOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasResult();
    int getResult();

    boolean hasGameId();
    long getGameId();

    java.util.List<Game.SGameReview.GRecord> 
        getRecordsList();
    Game.SGameReview.GRecord getRecords(int index);
    int getRecordsCount();

    java.util.List<java.lang.Integer> getTrueLoveList();
    int getTrueLoveCount();
    int getTrueLove(int index);

    java.util.List<Game.SGameReview.Actor> 
        getActorsList();
    Game.SGameReview.Actor getActors(int index);
    int getActorsCount();

    boolean hasGameExp();
    int getGameExp();

    boolean hasIsTop();
    boolean getIsTop();

    boolean hasRoomNo();
    java.lang.String getRoomNo();

  }
  public  static final class SGameWolfElect extends
      com.google.protobuf.GeneratedMessageLite<
          SGameWolfElect, SGameWolfElect.Builder> implements
      SGameWolfElectOrBuilder {
    private SGameWolfElect() {
      electList_ = emptyProtobufList();
    }
    public  static final class Elect extends
        com.google.protobuf.GeneratedMessageLite<
            Elect, Elect.Builder> implements
        ElectOrBuilder {
      private Elect() {
      }
      private int bitField0_;
      public static final int TO_ACTOR_NUM_FIELD_NUMBER = 1;
      private int toActorNum_;
      public boolean hasToActorNum() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getToActorNum() {
        return toActorNum_;
      }
      private void setToActorNum(int value) {
        bitField0_ |= 0x00000001;
        toActorNum_ = value;
      }

      public static final int FROM_ACTOR_NUM_FIELD_NUMBER = 2;
      private int fromActorNum_;
      public boolean hasFromActorNum() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getFromActorNum() {
        return fromActorNum_;
      }
      private void setFromActorNum(int value) {
        bitField0_ |= 0x00000002;
        fromActorNum_ = value;
      }

      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeInt32(1, toActorNum_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeInt32(2, fromActorNum_);
        }
        unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(1, toActorNum_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(2, fromActorNum_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      public static Game.SGameWolfElect.Elect parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Game.SGameWolfElect.Elect parseFrom(
          byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Game.SGameWolfElect.Elect prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Protobuf type {@code Game.SGameWolfElect.Elect}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            Game.SGameWolfElect.Elect, Builder> implements
          Game.SGameWolfElect.ElectOrBuilder {
        // Construct using Game.SGameWolfElect.Elect.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public boolean hasToActorNum() {
          return instance.hasToActorNum();
        }
        public int getToActorNum() {
          return instance.getToActorNum();
        }
        public Builder setToActorNum(int value) {
          copyOnWrite();
          instance.setToActorNum(value);
          return this;
        }

        public boolean hasFromActorNum() {
          return instance.hasFromActorNum();
        }
        public int getFromActorNum() {
          return instance.getFromActorNum();
        }
        public Builder setFromActorNum(int value) {
          copyOnWrite();
          instance.setFromActorNum(value);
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
            return new Game.SGameWolfElect.Elect();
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
            Game.SGameWolfElect.Elect other = (Game.SGameWolfElect.Elect) arg1;
            toActorNum_ = visitor.visitInt(
                hasToActorNum(), toActorNum_,
                other.hasToActorNum(), other.toActorNum_);
            fromActorNum_ = visitor.visitInt(
                hasFromActorNum(), fromActorNum_,
                other.hasFromActorNum(), other.fromActorNum_);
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
                    toActorNum_ = input.readInt32();
                    break;
                  }
                  case 16: {
                    bitField0_ |= 0x00000002;
                    fromActorNum_ = input.readInt32();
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
            if (PARSER == null) {    synchronized (Game.SGameWolfElect.Elect.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<Elect>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }

      private static final Game.SGameWolfElect.Elect DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Elect();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Game.SGameWolfElect.Elect getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<Elect> PARSER;

      public static com.google.protobuf.Parser<Elect> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface ElectOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      boolean hasToActorNum();
      int getToActorNum();

      boolean hasFromActorNum();
      int getFromActorNum();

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

    public static final int ELECT_LIST_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<Game.SGameWolfElect.Elect> electList_;
    public java.util.List<Game.SGameWolfElect.Elect> getElectListList() {
      return electList_;
    }
    public int getElectListCount() {
      return electList_.size();
    }
    public Game.SGameWolfElect.Elect getElectList(int index) {
      return electList_.get(index);
    }
    private void ensureElectListIsMutable() {
      if (!electList_.isModifiable()) {
        electList_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(electList_);
       }
    }

    private void setElectList(
        int index, Game.SGameWolfElect.Elect value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureElectListIsMutable();
      electList_.set(index, value);
    }
    private void addElectList(Game.SGameWolfElect.Elect value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureElectListIsMutable();
      electList_.add(value);
    }
    private void addElectList(
        Game.SGameWolfElect.Elect.Builder builderForValue) {
      ensureElectListIsMutable();
      electList_.add(builderForValue.build());
    }
    private void addAllElectList(
        java.lang.Iterable<? extends Game.SGameWolfElect.Elect> values) {
      ensureElectListIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, electList_);
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, gameId_);
      }
      for (int i = 0; i < electList_.size(); i++) {
        output.writeMessage(2, electList_.get(i));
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
      for (int i = 0; i < electList_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, electList_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Game.SGameWolfElect parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Game.SGameWolfElect parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Game.SGameWolfElect prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Game.SGameWolfElect}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Game.SGameWolfElect, Builder> implements
        Game.SGameWolfElectOrBuilder {
      // Construct using Game.SGameWolfElect.newBuilder()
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

      public java.util.List<Game.SGameWolfElect.Elect> getElectListList() {
        return java.util.Collections.unmodifiableList(
            instance.getElectListList());
      }
      public int getElectListCount() {
        return instance.getElectListCount();
      }
      public Game.SGameWolfElect.Elect getElectList(int index) {
        return instance.getElectList(index);
      }
      public Builder setElectList(
          int index, Game.SGameWolfElect.Elect value) {
        copyOnWrite();
        instance.setElectList(index, value);
        return this;
      }
      public Builder addElectList(Game.SGameWolfElect.Elect value) {
        copyOnWrite();
        instance.addElectList(value);
        return this;
      }
      public Builder addElectList(
          Game.SGameWolfElect.Elect.Builder builderForValue) {
        copyOnWrite();
        instance.addElectList(builderForValue);
        return this;
      }
      public Builder addAllElectList(
          java.lang.Iterable<? extends Game.SGameWolfElect.Elect> values) {
        copyOnWrite();
        instance.addAllElectList(values);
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
          return new Game.SGameWolfElect();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          electList_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Game.SGameWolfElect other = (Game.SGameWolfElect) arg1;
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          electList_= visitor.visitList(electList_, other.electList_);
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
                case 18: {
                  if (!electList_.isModifiable()) {
                    electList_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(electList_);
                  }
                  electList_.add(
                      input.readMessage(Game.SGameWolfElect.Elect.parser(), extensionRegistry));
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
          if (PARSER == null) {    synchronized (Game.SGameWolfElect.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SGameWolfElect>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Game.SGameWolfElect DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SGameWolfElect();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Game.SGameWolfElect getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SGameWolfElect> PARSER;

    public static com.google.protobuf.Parser<SGameWolfElect> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SGameWolfElectOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    java.util.List<Game.SGameWolfElect.Elect> 
        getElectListList();
    Game.SGameWolfElect.Elect getElectList(int index);
    int getElectListCount();

  }
  public  static final class SIncrSpeakTime extends
      com.google.protobuf.GeneratedMessageLite<
          SIncrSpeakTime, SIncrSpeakTime.Builder> implements
      SIncrSpeakTimeOrBuilder {
    private SIncrSpeakTime() {
      roomNo_ = "";
      sysMsg_ = emptyProtobufList();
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

    public static final int SYS_MSG_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> sysMsg_;
    public java.util.List<java.lang.String> getSysMsgList() {
      return sysMsg_;
    }
    public int getSysMsgCount() {
      return sysMsg_.size();
    }
    public java.lang.String getSysMsg(int index) {
      return sysMsg_.get(index);
    }
    private void ensureSysMsgIsMutable() {
      if (!sysMsg_.isModifiable()) {
        sysMsg_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(sysMsg_);
       }
    }

    private void setSysMsg(
        int index, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSysMsgIsMutable();
      sysMsg_.set(index, value);
    }
    private void addSysMsg(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSysMsgIsMutable();
      sysMsg_.add(value);
    }
    private void addAllSysMsg(
        java.lang.Iterable<? extends java.lang.String> values) {
      ensureSysMsgIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, sysMsg_);
    }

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
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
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
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getRoomNo());
      }
      {
        int dataSize = 0;
        for (int i = 0; i < sysMsg_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(sysMsg_.get(i));
        }
        size += dataSize;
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

    public static Game.SIncrSpeakTime parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Game.SIncrSpeakTime parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Game.SIncrSpeakTime prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Game.SIncrSpeakTime}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Game.SIncrSpeakTime, Builder> implements
        Game.SIncrSpeakTimeOrBuilder {
      // Construct using Game.SIncrSpeakTime.newBuilder()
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

      public java.util.List<java.lang.String> getSysMsgList() {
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
        copyOnWrite();
        instance.setSysMsg(index, value);
        return this;
      }
      public Builder addSysMsg(java.lang.String value) {
        copyOnWrite();
        instance.addSysMsg(value);
        return this;
      }
      public Builder addAllSysMsg(
          java.lang.Iterable<? extends java.lang.String> values) {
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
          return new Game.SIncrSpeakTime();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          sysMsg_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Game.SIncrSpeakTime other = (Game.SIncrSpeakTime) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          sysMsg_= visitor.visitList(sysMsg_, other.sysMsg_);
          userNum_ = visitor.visitInt(
              hasUserNum(), userNum_,
              other.hasUserNum(), other.userNum_);
          incrSec_ = visitor.visitLong(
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
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  roomNo_ = s;
                  break;
                }
                case 18: {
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
                  userNum_ = input.readInt32();
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000004;
                  incrSec_ = input.readInt64();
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
          if (PARSER == null) {    synchronized (Game.SIncrSpeakTime.class) {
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

    private static final Game.SIncrSpeakTime DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SIncrSpeakTime();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Game.SIncrSpeakTime getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SIncrSpeakTime> PARSER;

    public static com.google.protobuf.Parser<SIncrSpeakTime> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SIncrSpeakTimeOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    java.util.List<java.lang.String>
        getSysMsgList();
    int getSysMsgCount();
    java.lang.String getSysMsg(int index);

    boolean hasUserNum();
    int getUserNum();

    boolean hasIncrSec();
    long getIncrSec();

  }
  public  static final class SOnline extends
      com.google.protobuf.GeneratedMessageLite<
          SOnline, SOnline.Builder> implements
      SOnlineOrBuilder {
    private SOnline() {
      userId_ = "";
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

    public static final int ONLINE_FIELD_NUMBER = 3;
    private boolean online_;
    public boolean hasOnline() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public boolean getOnline() {
      return online_;
    }
    private void setOnline(boolean value) {
      bitField0_ |= 0x00000004;
      online_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, number_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getUserId());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBool(3, online_);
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
          .computeStringSize(2, getUserId());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(3, online_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Game.SOnline parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Game.SOnline parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Game.SOnline prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Game.SOnline}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Game.SOnline, Builder> implements
        Game.SOnlineOrBuilder {
      // Construct using Game.SOnline.newBuilder()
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

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Game.SOnline();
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
          Game.SOnline other = (Game.SOnline) arg1;
          number_ = visitor.visitInt(
              hasNumber(), number_,
              other.hasNumber(), other.number_);
          userId_ = visitor.visitString(
              hasUserId(), userId_,
              other.hasUserId(), other.userId_);
          online_ = visitor.visitBoolean(
              hasOnline(), online_,
              other.hasOnline(), other.online_);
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
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  userId_ = s;
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  online_ = input.readBool();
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
          if (PARSER == null) {    synchronized (Game.SOnline.class) {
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

    private static final Game.SOnline DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SOnline();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Game.SOnline getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SOnline> PARSER;

    public static com.google.protobuf.Parser<SOnline> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SOnlineOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasNumber();
    int getNumber();

    boolean hasUserId();
    java.lang.String getUserId();

    boolean hasOnline();
    boolean getOnline();

  }
  public  static final class SPK extends
      com.google.protobuf.GeneratedMessageLite<
          SPK, SPK.Builder> implements
      SPKOrBuilder {
    private SPK() {
      sysMsg_ = emptyProtobufList();
      pkNum_ = emptyIntList();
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

    public static final int SYS_MSG_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> sysMsg_;
    public java.util.List<java.lang.String> getSysMsgList() {
      return sysMsg_;
    }
    public int getSysMsgCount() {
      return sysMsg_.size();
    }
    public java.lang.String getSysMsg(int index) {
      return sysMsg_.get(index);
    }
    private void ensureSysMsgIsMutable() {
      if (!sysMsg_.isModifiable()) {
        sysMsg_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(sysMsg_);
       }
    }

    private void setSysMsg(
        int index, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSysMsgIsMutable();
      sysMsg_.set(index, value);
    }
    private void addSysMsg(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSysMsgIsMutable();
      sysMsg_.add(value);
    }
    private void addAllSysMsg(
        java.lang.Iterable<? extends java.lang.String> values) {
      ensureSysMsgIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, sysMsg_);
    }

    public static final int PK_NUM_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.IntList pkNum_;
    public java.util.List<java.lang.Integer>
        getPkNumList() {
      return pkNum_;
    }
    public int getPkNumCount() {
      return pkNum_.size();
    }
    public int getPkNum(int index) {
      return pkNum_.getInt(index);
    }
    private void ensurePkNumIsMutable() {
      if (!pkNum_.isModifiable()) {
        pkNum_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(pkNum_);
       }
    }
    private void setPkNum(
        int index, int value) {
      ensurePkNumIsMutable();
      pkNum_.setInt(index, value);
    }
    private void addPkNum(int value) {
      ensurePkNumIsMutable();
      pkNum_.addInt(value);
    }
    private void addAllPkNum(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      ensurePkNumIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, pkNum_);
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, gameId_);
      }
      for (int i = 0; i < sysMsg_.size(); i++) {
        output.writeString(2, sysMsg_.get(i));
      }
      for (int i = 0; i < pkNum_.size(); i++) {
        output.writeInt32(3, pkNum_.getInt(i));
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
      {
        int dataSize = 0;
        for (int i = 0; i < sysMsg_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(sysMsg_.get(i));
        }
        size += dataSize;
        size += 1 * sysMsg_.size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < pkNum_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(pkNum_.getInt(i));
        }
        size += dataSize;
        size += 1 * pkNum_.size();
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Game.SPK parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Game.SPK parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Game.SPK prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Game.SPK}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Game.SPK, Builder> implements
        Game.SPKOrBuilder {
      // Construct using Game.SPK.newBuilder()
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

      public java.util.List<java.lang.String> getSysMsgList() {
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
        copyOnWrite();
        instance.setSysMsg(index, value);
        return this;
      }
      public Builder addSysMsg(java.lang.String value) {
        copyOnWrite();
        instance.addSysMsg(value);
        return this;
      }
      public Builder addAllSysMsg(
          java.lang.Iterable<? extends java.lang.String> values) {
        copyOnWrite();
        instance.addAllSysMsg(values);
        return this;
      }

      public java.util.List<java.lang.Integer> 
          getPkNumList() {
        return java.util.Collections.unmodifiableList(
            instance.getPkNumList());
      }
      public int getPkNumCount() {
        return instance.getPkNumCount();
      }
      public int getPkNum(int index) {
        return instance.getPkNum(index);
      }
      public Builder setPkNum(
          int index, int value) {
        copyOnWrite();
        instance.setPkNum(index, value);
        return this;
      }
      public Builder addPkNum(int value) {
        copyOnWrite();
        instance.addPkNum(value);
        return this;
      }
      public Builder addAllPkNum(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllPkNum(values);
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
          return new Game.SPK();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          sysMsg_.makeImmutable();
          pkNum_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Game.SPK other = (Game.SPK) arg1;
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          sysMsg_= visitor.visitList(sysMsg_, other.sysMsg_);
          pkNum_= visitor.visitIntList(pkNum_, other.pkNum_);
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
                case 18: {
                  String s = input.readString();
                  if (!sysMsg_.isModifiable()) {
                    sysMsg_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(sysMsg_);
                  }
                  sysMsg_.add(s);
                  break;
                }
                case 24: {
                  if (!pkNum_.isModifiable()) {
                    pkNum_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(pkNum_);
                  }
                  pkNum_.addInt(input.readInt32());
                  break;
                }
                case 26: {
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  if (!pkNum_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    pkNum_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(pkNum_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    pkNum_.addInt(input.readInt32());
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
          if (PARSER == null) {    synchronized (Game.SPK.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SPK>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Game.SPK DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SPK();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Game.SPK getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SPK> PARSER;

    public static com.google.protobuf.Parser<SPK> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SPKOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    java.util.List<java.lang.String>
        getSysMsgList();
    int getSysMsgCount();
    java.lang.String getSysMsg(int index);

    java.util.List<java.lang.Integer> getPkNumList();
    int getPkNumCount();
    int getPkNum(int index);

  }
  public  static final class SPlayerOut extends
      com.google.protobuf.GeneratedMessageLite<
          SPlayerOut, SPlayerOut.Builder> implements
      SPlayerOutOrBuilder {
    private SPlayerOut() {
      sysMsg_ = emptyProtobufList();
      identities_ = emptyProtobufList();
    }
    public  static final class IdentityV2 extends
        com.google.protobuf.GeneratedMessageLite<
            IdentityV2, IdentityV2.Builder> implements
        IdentityV2OrBuilder {
      private IdentityV2() {
        actorType_ = 0;
      }
      private int bitField0_;
      public static final int ACTOR_NUM_FIELD_NUMBER = 1;
      private int actorNum_;
      public boolean hasActorNum() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getActorNum() {
        return actorNum_;
      }
      private void setActorNum(int value) {
        bitField0_ |= 0x00000001;
        actorNum_ = value;
      }

      public static final int ACTOR_TYPE_FIELD_NUMBER = 2;
      private int actorType_;
      public boolean hasActorType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public Defined.ActorType getActorType() {
        Defined.ActorType result = Defined.ActorType.forNumber(actorType_);
        return result == null ? Defined.ActorType.UNKNOW : result;
      }
      private void setActorType(Defined.ActorType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        actorType_ = value.getNumber();
      }

      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeInt32(1, actorNum_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeEnum(2, actorType_);
        }
        unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(1, actorNum_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += com.google.protobuf.CodedOutputStream
            .computeEnumSize(2, actorType_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      public static Game.SPlayerOut.IdentityV2 parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Game.SPlayerOut.IdentityV2 parseFrom(
          byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Game.SPlayerOut.IdentityV2 prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Protobuf type {@code Game.SPlayerOut.IdentityV2}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            Game.SPlayerOut.IdentityV2, Builder> implements
          Game.SPlayerOut.IdentityV2OrBuilder {
        // Construct using Game.SPlayerOut.IdentityV2.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public boolean hasActorNum() {
          return instance.hasActorNum();
        }
        public int getActorNum() {
          return instance.getActorNum();
        }
        public Builder setActorNum(int value) {
          copyOnWrite();
          instance.setActorNum(value);
          return this;
        }

        public boolean hasActorType() {
          return instance.hasActorType();
        }
        public Defined.ActorType getActorType() {
          return instance.getActorType();
        }
        public Builder setActorType(Defined.ActorType value) {
          copyOnWrite();
          instance.setActorType(value);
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
            return new Game.SPlayerOut.IdentityV2();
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
            Game.SPlayerOut.IdentityV2 other = (Game.SPlayerOut.IdentityV2) arg1;
            actorNum_ = visitor.visitInt(
                hasActorNum(), actorNum_,
                other.hasActorNum(), other.actorNum_);
            actorType_ = visitor.visitInt(
                hasActorType(), actorType_,
                other.hasActorType(), other.actorType_);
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
                    actorNum_ = input.readInt32();
                    break;
                  }
                  case 16: {
                    int rawValue = input.readEnum();
                    Defined.ActorType value = Defined.ActorType.forNumber(rawValue);
                    if (value == null) {
                      super.mergeVarintField(2, rawValue);
                    } else {
                      bitField0_ |= 0x00000002;
                      actorType_ = rawValue;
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
            if (PARSER == null) {    synchronized (Game.SPlayerOut.IdentityV2.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<IdentityV2>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }

      private static final Game.SPlayerOut.IdentityV2 DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new IdentityV2();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Game.SPlayerOut.IdentityV2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<IdentityV2> PARSER;

      public static com.google.protobuf.Parser<IdentityV2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface IdentityV2OrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      boolean hasActorNum();
      int getActorNum();

      boolean hasActorType();
      Defined.ActorType getActorType();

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

    public static final int USER_NUM_FIELD_NUMBER = 3;
    private int userNum_;
    public boolean hasUserNum() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getUserNum() {
      return userNum_;
    }
    private void setUserNum(int value) {
      bitField0_ |= 0x00000004;
      userNum_ = value;
    }

    public static final int ACTION_TYPE_FIELD_NUMBER = 4;
    private int actionType_;
    public boolean hasActionType() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getActionType() {
      return actionType_;
    }
    private void setActionType(int value) {
      bitField0_ |= 0x00000008;
      actionType_ = value;
    }

    public static final int SYS_MSG_FIELD_NUMBER = 5;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> sysMsg_;
    public java.util.List<java.lang.String> getSysMsgList() {
      return sysMsg_;
    }
    public int getSysMsgCount() {
      return sysMsg_.size();
    }
    public java.lang.String getSysMsg(int index) {
      return sysMsg_.get(index);
    }
    private void ensureSysMsgIsMutable() {
      if (!sysMsg_.isModifiable()) {
        sysMsg_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(sysMsg_);
       }
    }

    private void setSysMsg(
        int index, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSysMsgIsMutable();
      sysMsg_.set(index, value);
    }
    private void addSysMsg(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSysMsgIsMutable();
      sysMsg_.add(value);
    }
    private void addAllSysMsg(
        java.lang.Iterable<? extends java.lang.String> values) {
      ensureSysMsgIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, sysMsg_);
    }

    public static final int IDENTITIES_FIELD_NUMBER = 6;
    private com.google.protobuf.Internal.ProtobufList<Game.SPlayerOut.IdentityV2> identities_;
    public java.util.List<Game.SPlayerOut.IdentityV2> getIdentitiesList() {
      return identities_;
    }
    public int getIdentitiesCount() {
      return identities_.size();
    }
    public Game.SPlayerOut.IdentityV2 getIdentities(int index) {
      return identities_.get(index);
    }
    private void ensureIdentitiesIsMutable() {
      if (!identities_.isModifiable()) {
        identities_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(identities_);
       }
    }

    private void setIdentities(
        int index, Game.SPlayerOut.IdentityV2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureIdentitiesIsMutable();
      identities_.set(index, value);
    }
    private void addIdentities(Game.SPlayerOut.IdentityV2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureIdentitiesIsMutable();
      identities_.add(value);
    }
    private void addIdentities(
        Game.SPlayerOut.IdentityV2.Builder builderForValue) {
      ensureIdentitiesIsMutable();
      identities_.add(builderForValue.build());
    }
    private void addAllIdentities(
        java.lang.Iterable<? extends Game.SPlayerOut.IdentityV2> values) {
      ensureIdentitiesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, identities_);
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
        output.writeInt32(3, userNum_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, actionType_);
      }
      for (int i = 0; i < sysMsg_.size(); i++) {
        output.writeString(5, sysMsg_.get(i));
      }
      for (int i = 0; i < identities_.size(); i++) {
        output.writeMessage(6, identities_.get(i));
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
          .computeInt32Size(3, userNum_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, actionType_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < sysMsg_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(sysMsg_.get(i));
        }
        size += dataSize;
        size += 1 * sysMsg_.size();
      }
      for (int i = 0; i < identities_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, identities_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Game.SPlayerOut parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Game.SPlayerOut parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Game.SPlayerOut prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Game.SPlayerOut}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Game.SPlayerOut, Builder> implements
        Game.SPlayerOutOrBuilder {
      // Construct using Game.SPlayerOut.newBuilder()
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

      public boolean hasUserNum() {
        return instance.hasUserNum();
      }
      public int getUserNum() {
        return instance.getUserNum();
      }
      public Builder setUserNum(int value) {
        copyOnWrite();
        instance.setUserNum(value);
        return this;
      }

      public boolean hasActionType() {
        return instance.hasActionType();
      }
      public int getActionType() {
        return instance.getActionType();
      }
      public Builder setActionType(int value) {
        copyOnWrite();
        instance.setActionType(value);
        return this;
      }

      public java.util.List<java.lang.String> getSysMsgList() {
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
        copyOnWrite();
        instance.setSysMsg(index, value);
        return this;
      }
      public Builder addSysMsg(java.lang.String value) {
        copyOnWrite();
        instance.addSysMsg(value);
        return this;
      }
      public Builder addAllSysMsg(
          java.lang.Iterable<? extends java.lang.String> values) {
        copyOnWrite();
        instance.addAllSysMsg(values);
        return this;
      }

      public java.util.List<Game.SPlayerOut.IdentityV2> getIdentitiesList() {
        return java.util.Collections.unmodifiableList(
            instance.getIdentitiesList());
      }
      public int getIdentitiesCount() {
        return instance.getIdentitiesCount();
      }
      public Game.SPlayerOut.IdentityV2 getIdentities(int index) {
        return instance.getIdentities(index);
      }
      public Builder setIdentities(
          int index, Game.SPlayerOut.IdentityV2 value) {
        copyOnWrite();
        instance.setIdentities(index, value);
        return this;
      }
      public Builder addIdentities(Game.SPlayerOut.IdentityV2 value) {
        copyOnWrite();
        instance.addIdentities(value);
        return this;
      }
      public Builder addIdentities(
          Game.SPlayerOut.IdentityV2.Builder builderForValue) {
        copyOnWrite();
        instance.addIdentities(builderForValue);
        return this;
      }
      public Builder addAllIdentities(
          java.lang.Iterable<? extends Game.SPlayerOut.IdentityV2> values) {
        copyOnWrite();
        instance.addAllIdentities(values);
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
          return new Game.SPlayerOut();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          sysMsg_.makeImmutable();
          identities_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Game.SPlayerOut other = (Game.SPlayerOut) arg1;
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          endTime_ = visitor.visitLong(
              hasEndTime(), endTime_,
              other.hasEndTime(), other.endTime_);
          userNum_ = visitor.visitInt(
              hasUserNum(), userNum_,
              other.hasUserNum(), other.userNum_);
          actionType_ = visitor.visitInt(
              hasActionType(), actionType_,
              other.hasActionType(), other.actionType_);
          sysMsg_= visitor.visitList(sysMsg_, other.sysMsg_);
          identities_= visitor.visitList(identities_, other.identities_);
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
                  userNum_ = input.readInt32();
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  actionType_ = input.readInt32();
                  break;
                }
                case 42: {
                  String s = input.readString();
                  if (!sysMsg_.isModifiable()) {
                    sysMsg_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(sysMsg_);
                  }
                  sysMsg_.add(s);
                  break;
                }
                case 50: {
                  if (!identities_.isModifiable()) {
                    identities_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(identities_);
                  }
                  identities_.add(
                      input.readMessage(Game.SPlayerOut.IdentityV2.parser(), extensionRegistry));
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
          if (PARSER == null) {    synchronized (Game.SPlayerOut.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SPlayerOut>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Game.SPlayerOut DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SPlayerOut();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Game.SPlayerOut getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SPlayerOut> PARSER;

    public static com.google.protobuf.Parser<SPlayerOut> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SPlayerOutOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    boolean hasEndTime();
    long getEndTime();

    boolean hasUserNum();
    int getUserNum();

    boolean hasActionType();
    int getActionType();

    java.util.List<java.lang.String>
        getSysMsgList();
    int getSysMsgCount();
    java.lang.String getSysMsg(int index);

    java.util.List<Game.SPlayerOut.IdentityV2> 
        getIdentitiesList();
    Game.SPlayerOut.IdentityV2 getIdentities(int index);
    int getIdentitiesCount();

  }
  public  static final class SPoliceElect extends
      com.google.protobuf.GeneratedMessageLite<
          SPoliceElect, SPoliceElect.Builder> implements
      SPoliceElectOrBuilder {
    private SPoliceElect() {
      sysMsg_ = emptyProtobufList();
      actors_ = emptyProtobufList();
    }
    public  static final class Actor extends
        com.google.protobuf.GeneratedMessageLite<
            Actor, Actor.Builder> implements
        ActorOrBuilder {
      private Actor() {
      }
      private int bitField0_;
      public static final int ACTOR_NUM_FIELD_NUMBER = 1;
      private int actorNum_;
      public boolean hasActorNum() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getActorNum() {
        return actorNum_;
      }
      private void setActorNum(int value) {
        bitField0_ |= 0x00000001;
        actorNum_ = value;
      }

      public static final int HAND_FIELD_NUMBER = 2;
      private boolean hand_;
      public boolean hasHand() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public boolean getHand() {
        return hand_;
      }
      private void setHand(boolean value) {
        bitField0_ |= 0x00000002;
        hand_ = value;
      }

      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeInt32(1, actorNum_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeBool(2, hand_);
        }
        unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(1, actorNum_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += com.google.protobuf.CodedOutputStream
            .computeBoolSize(2, hand_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      public static Game.SPoliceElect.Actor parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Game.SPoliceElect.Actor parseFrom(
          byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Game.SPoliceElect.Actor prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Protobuf type {@code Game.SPoliceElect.Actor}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            Game.SPoliceElect.Actor, Builder> implements
          Game.SPoliceElect.ActorOrBuilder {
        // Construct using Game.SPoliceElect.Actor.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public boolean hasActorNum() {
          return instance.hasActorNum();
        }
        public int getActorNum() {
          return instance.getActorNum();
        }
        public Builder setActorNum(int value) {
          copyOnWrite();
          instance.setActorNum(value);
          return this;
        }

        public boolean hasHand() {
          return instance.hasHand();
        }
        public boolean getHand() {
          return instance.getHand();
        }
        public Builder setHand(boolean value) {
          copyOnWrite();
          instance.setHand(value);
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
            return new Game.SPoliceElect.Actor();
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
            Game.SPoliceElect.Actor other = (Game.SPoliceElect.Actor) arg1;
            actorNum_ = visitor.visitInt(
                hasActorNum(), actorNum_,
                other.hasActorNum(), other.actorNum_);
            hand_ = visitor.visitBoolean(
                hasHand(), hand_,
                other.hasHand(), other.hand_);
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
                    actorNum_ = input.readInt32();
                    break;
                  }
                  case 16: {
                    bitField0_ |= 0x00000002;
                    hand_ = input.readBool();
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
            if (PARSER == null) {    synchronized (Game.SPoliceElect.Actor.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<Actor>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }

      private static final Game.SPoliceElect.Actor DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Actor();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Game.SPoliceElect.Actor getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<Actor> PARSER;

      public static com.google.protobuf.Parser<Actor> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface ActorOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      boolean hasActorNum();
      int getActorNum();

      boolean hasHand();
      boolean getHand();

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

    public static final int SYS_MSG_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> sysMsg_;
    public java.util.List<java.lang.String> getSysMsgList() {
      return sysMsg_;
    }
    public int getSysMsgCount() {
      return sysMsg_.size();
    }
    public java.lang.String getSysMsg(int index) {
      return sysMsg_.get(index);
    }
    private void ensureSysMsgIsMutable() {
      if (!sysMsg_.isModifiable()) {
        sysMsg_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(sysMsg_);
       }
    }

    private void setSysMsg(
        int index, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSysMsgIsMutable();
      sysMsg_.set(index, value);
    }
    private void addSysMsg(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSysMsgIsMutable();
      sysMsg_.add(value);
    }
    private void addAllSysMsg(
        java.lang.Iterable<? extends java.lang.String> values) {
      ensureSysMsgIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, sysMsg_);
    }

    public static final int ACTORS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<Game.SPoliceElect.Actor> actors_;
    public java.util.List<Game.SPoliceElect.Actor> getActorsList() {
      return actors_;
    }
    public int getActorsCount() {
      return actors_.size();
    }
    public Game.SPoliceElect.Actor getActors(int index) {
      return actors_.get(index);
    }
    private void ensureActorsIsMutable() {
      if (!actors_.isModifiable()) {
        actors_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(actors_);
       }
    }

    private void setActors(
        int index, Game.SPoliceElect.Actor value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureActorsIsMutable();
      actors_.set(index, value);
    }
    private void addActors(Game.SPoliceElect.Actor value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureActorsIsMutable();
      actors_.add(value);
    }
    private void addActors(
        Game.SPoliceElect.Actor.Builder builderForValue) {
      ensureActorsIsMutable();
      actors_.add(builderForValue.build());
    }
    private void addAllActors(
        java.lang.Iterable<? extends Game.SPoliceElect.Actor> values) {
      ensureActorsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, actors_);
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, gameId_);
      }
      for (int i = 0; i < sysMsg_.size(); i++) {
        output.writeString(2, sysMsg_.get(i));
      }
      for (int i = 0; i < actors_.size(); i++) {
        output.writeMessage(3, actors_.get(i));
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
      {
        int dataSize = 0;
        for (int i = 0; i < sysMsg_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(sysMsg_.get(i));
        }
        size += dataSize;
        size += 1 * sysMsg_.size();
      }
      for (int i = 0; i < actors_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, actors_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Game.SPoliceElect parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Game.SPoliceElect parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Game.SPoliceElect prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Game.SPoliceElect}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Game.SPoliceElect, Builder> implements
        Game.SPoliceElectOrBuilder {
      // Construct using Game.SPoliceElect.newBuilder()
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

      public java.util.List<java.lang.String> getSysMsgList() {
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
        copyOnWrite();
        instance.setSysMsg(index, value);
        return this;
      }
      public Builder addSysMsg(java.lang.String value) {
        copyOnWrite();
        instance.addSysMsg(value);
        return this;
      }
      public Builder addAllSysMsg(
          java.lang.Iterable<? extends java.lang.String> values) {
        copyOnWrite();
        instance.addAllSysMsg(values);
        return this;
      }

      public java.util.List<Game.SPoliceElect.Actor> getActorsList() {
        return java.util.Collections.unmodifiableList(
            instance.getActorsList());
      }
      public int getActorsCount() {
        return instance.getActorsCount();
      }
      public Game.SPoliceElect.Actor getActors(int index) {
        return instance.getActors(index);
      }
      public Builder setActors(
          int index, Game.SPoliceElect.Actor value) {
        copyOnWrite();
        instance.setActors(index, value);
        return this;
      }
      public Builder addActors(Game.SPoliceElect.Actor value) {
        copyOnWrite();
        instance.addActors(value);
        return this;
      }
      public Builder addActors(
          Game.SPoliceElect.Actor.Builder builderForValue) {
        copyOnWrite();
        instance.addActors(builderForValue);
        return this;
      }
      public Builder addAllActors(
          java.lang.Iterable<? extends Game.SPoliceElect.Actor> values) {
        copyOnWrite();
        instance.addAllActors(values);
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
          return new Game.SPoliceElect();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          sysMsg_.makeImmutable();
          actors_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Game.SPoliceElect other = (Game.SPoliceElect) arg1;
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          sysMsg_= visitor.visitList(sysMsg_, other.sysMsg_);
          actors_= visitor.visitList(actors_, other.actors_);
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
                case 18: {
                  String s = input.readString();
                  if (!sysMsg_.isModifiable()) {
                    sysMsg_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(sysMsg_);
                  }
                  sysMsg_.add(s);
                  break;
                }
                case 26: {
                  if (!actors_.isModifiable()) {
                    actors_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(actors_);
                  }
                  actors_.add(
                      input.readMessage(Game.SPoliceElect.Actor.parser(), extensionRegistry));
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
          if (PARSER == null) {    synchronized (Game.SPoliceElect.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SPoliceElect>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Game.SPoliceElect DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SPoliceElect();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Game.SPoliceElect getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SPoliceElect> PARSER;

    public static com.google.protobuf.Parser<SPoliceElect> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SPoliceElectOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    java.util.List<java.lang.String>
        getSysMsgList();
    int getSysMsgCount();
    java.lang.String getSysMsg(int index);

    java.util.List<Game.SPoliceElect.Actor> 
        getActorsList();
    Game.SPoliceElect.Actor getActors(int index);
    int getActorsCount();

  }
  public  static final class SPoliceInsignia extends
      com.google.protobuf.GeneratedMessageLite<
          SPoliceInsignia, SPoliceInsignia.Builder> implements
      SPoliceInsigniaOrBuilder {
    private SPoliceInsignia() {
      sysMsg_ = emptyProtobufList();
      board_ = "";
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

    public static final int SYS_MSG_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> sysMsg_;
    public java.util.List<java.lang.String> getSysMsgList() {
      return sysMsg_;
    }
    public int getSysMsgCount() {
      return sysMsg_.size();
    }
    public java.lang.String getSysMsg(int index) {
      return sysMsg_.get(index);
    }
    private void ensureSysMsgIsMutable() {
      if (!sysMsg_.isModifiable()) {
        sysMsg_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(sysMsg_);
       }
    }

    private void setSysMsg(
        int index, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSysMsgIsMutable();
      sysMsg_.set(index, value);
    }
    private void addSysMsg(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSysMsgIsMutable();
      sysMsg_.add(value);
    }
    private void addAllSysMsg(
        java.lang.Iterable<? extends java.lang.String> values) {
      ensureSysMsgIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, sysMsg_);
    }

    public static final int OLD_SERGEANT_NUM_FIELD_NUMBER = 3;
    private int oldSergeantNum_;
    public boolean hasOldSergeantNum() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getOldSergeantNum() {
      return oldSergeantNum_;
    }
    private void setOldSergeantNum(int value) {
      bitField0_ |= 0x00000002;
      oldSergeantNum_ = value;
    }

    public static final int END_TIME_FIELD_NUMBER = 4;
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

    public static final int BOARD_FIELD_NUMBER = 5;
    private java.lang.String board_;
    public boolean hasBoard() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getBoard() {
      return board_;
    }
    private void setBoard(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      board_ = value;
    }

    public static final int SERGEANT_NUM_FIELD_NUMBER = 6;
    private int sergeantNum_;
    public boolean hasSergeantNum() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getSergeantNum() {
      return sergeantNum_;
    }
    private void setSergeantNum(int value) {
      bitField0_ |= 0x00000010;
      sergeantNum_ = value;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, gameId_);
      }
      for (int i = 0; i < sysMsg_.size(); i++) {
        output.writeString(2, sysMsg_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(3, oldSergeantNum_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(4, endTime_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(5, getBoard());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(6, sergeantNum_);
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
      {
        int dataSize = 0;
        for (int i = 0; i < sysMsg_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(sysMsg_.get(i));
        }
        size += dataSize;
        size += 1 * sysMsg_.size();
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, oldSergeantNum_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, endTime_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getBoard());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, sergeantNum_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Game.SPoliceInsignia parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Game.SPoliceInsignia parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Game.SPoliceInsignia prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Game.SPoliceInsignia}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Game.SPoliceInsignia, Builder> implements
        Game.SPoliceInsigniaOrBuilder {
      // Construct using Game.SPoliceInsignia.newBuilder()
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

      public java.util.List<java.lang.String> getSysMsgList() {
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
        copyOnWrite();
        instance.setSysMsg(index, value);
        return this;
      }
      public Builder addSysMsg(java.lang.String value) {
        copyOnWrite();
        instance.addSysMsg(value);
        return this;
      }
      public Builder addAllSysMsg(
          java.lang.Iterable<? extends java.lang.String> values) {
        copyOnWrite();
        instance.addAllSysMsg(values);
        return this;
      }

      public boolean hasOldSergeantNum() {
        return instance.hasOldSergeantNum();
      }
      public int getOldSergeantNum() {
        return instance.getOldSergeantNum();
      }
      public Builder setOldSergeantNum(int value) {
        copyOnWrite();
        instance.setOldSergeantNum(value);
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

      public boolean hasSergeantNum() {
        return instance.hasSergeantNum();
      }
      public int getSergeantNum() {
        return instance.getSergeantNum();
      }
      public Builder setSergeantNum(int value) {
        copyOnWrite();
        instance.setSergeantNum(value);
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
          return new Game.SPoliceInsignia();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          sysMsg_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Game.SPoliceInsignia other = (Game.SPoliceInsignia) arg1;
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          sysMsg_= visitor.visitList(sysMsg_, other.sysMsg_);
          oldSergeantNum_ = visitor.visitInt(
              hasOldSergeantNum(), oldSergeantNum_,
              other.hasOldSergeantNum(), other.oldSergeantNum_);
          endTime_ = visitor.visitLong(
              hasEndTime(), endTime_,
              other.hasEndTime(), other.endTime_);
          board_ = visitor.visitString(
              hasBoard(), board_,
              other.hasBoard(), other.board_);
          sergeantNum_ = visitor.visitInt(
              hasSergeantNum(), sergeantNum_,
              other.hasSergeantNum(), other.sergeantNum_);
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
                case 18: {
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
                  oldSergeantNum_ = input.readInt32();
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000004;
                  endTime_ = input.readInt64();
                  break;
                }
                case 42: {
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  board_ = s;
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000010;
                  sergeantNum_ = input.readInt32();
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
          if (PARSER == null) {    synchronized (Game.SPoliceInsignia.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SPoliceInsignia>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Game.SPoliceInsignia DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SPoliceInsignia();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Game.SPoliceInsignia getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SPoliceInsignia> PARSER;

    public static com.google.protobuf.Parser<SPoliceInsignia> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SPoliceInsigniaOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    java.util.List<java.lang.String>
        getSysMsgList();
    int getSysMsgCount();
    java.lang.String getSysMsg(int index);

    boolean hasOldSergeantNum();
    int getOldSergeantNum();

    boolean hasEndTime();
    long getEndTime();

    boolean hasBoard();
    java.lang.String getBoard();

    boolean hasSergeantNum();
    int getSergeantNum();

  }
  public  static final class SSeerCheck extends
      com.google.protobuf.GeneratedMessageLite<
          SSeerCheck, SSeerCheck.Builder> implements
      SSeerCheckOrBuilder {
    private SSeerCheck() {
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

    public static final int ACTOR_NUM_FIELD_NUMBER = 3;
    private int actorNum_;
    public boolean hasActorNum() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getActorNum() {
      return actorNum_;
    }
    private void setActorNum(int value) {
      bitField0_ |= 0x00000004;
      actorNum_ = value;
    }

    public static final int ID_CARD_NUM_FIELD_NUMBER = 4;
    private int idCardNum_;
    public boolean hasIdCardNum() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getIdCardNum() {
      return idCardNum_;
    }
    private void setIdCardNum(int value) {
      bitField0_ |= 0x00000008;
      idCardNum_ = value;
    }

    public static final int IDEN_TYPE_FIELD_NUMBER = 5;
    private int idenType_;
    public boolean hasIdenType() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getIdenType() {
      return idenType_;
    }
    private void setIdenType(int value) {
      bitField0_ |= 0x00000010;
      idenType_ = value;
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
        output.writeInt32(3, actorNum_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, idCardNum_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, idenType_);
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
          .computeInt32Size(3, actorNum_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, idCardNum_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, idenType_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Game.SSeerCheck parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Game.SSeerCheck parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Game.SSeerCheck prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Game.SSeerCheck}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Game.SSeerCheck, Builder> implements
        Game.SSeerCheckOrBuilder {
      // Construct using Game.SSeerCheck.newBuilder()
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

      public boolean hasActorNum() {
        return instance.hasActorNum();
      }
      public int getActorNum() {
        return instance.getActorNum();
      }
      public Builder setActorNum(int value) {
        copyOnWrite();
        instance.setActorNum(value);
        return this;
      }

      public boolean hasIdCardNum() {
        return instance.hasIdCardNum();
      }
      public int getIdCardNum() {
        return instance.getIdCardNum();
      }
      public Builder setIdCardNum(int value) {
        copyOnWrite();
        instance.setIdCardNum(value);
        return this;
      }

      public boolean hasIdenType() {
        return instance.hasIdenType();
      }
      public int getIdenType() {
        return instance.getIdenType();
      }
      public Builder setIdenType(int value) {
        copyOnWrite();
        instance.setIdenType(value);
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
          return new Game.SSeerCheck();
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
          Game.SSeerCheck other = (Game.SSeerCheck) arg1;
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          endTime_ = visitor.visitLong(
              hasEndTime(), endTime_,
              other.hasEndTime(), other.endTime_);
          actorNum_ = visitor.visitInt(
              hasActorNum(), actorNum_,
              other.hasActorNum(), other.actorNum_);
          idCardNum_ = visitor.visitInt(
              hasIdCardNum(), idCardNum_,
              other.hasIdCardNum(), other.idCardNum_);
          idenType_ = visitor.visitInt(
              hasIdenType(), idenType_,
              other.hasIdenType(), other.idenType_);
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
                  actorNum_ = input.readInt32();
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  idCardNum_ = input.readInt32();
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000010;
                  idenType_ = input.readInt32();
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
          if (PARSER == null) {    synchronized (Game.SSeerCheck.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SSeerCheck>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Game.SSeerCheck DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SSeerCheck();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Game.SSeerCheck getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SSeerCheck> PARSER;

    public static com.google.protobuf.Parser<SSeerCheck> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SSeerCheckOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    boolean hasEndTime();
    long getEndTime();

    boolean hasActorNum();
    int getActorNum();

    boolean hasIdCardNum();
    int getIdCardNum();

    boolean hasIdenType();
    int getIdenType();

  }
  public  static final class SSystemMsg extends
      com.google.protobuf.GeneratedMessageLite<
          SSystemMsg, SSystemMsg.Builder> implements
      SSystemMsgOrBuilder {
    private SSystemMsg() {
      roomNo_ = "";
      text_ = emptyProtobufList();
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

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getRoomNo());
      }
      for (int i = 0; i < text_.size(); i++) {
        output.writeString(2, text_.get(i));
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
      {
        int dataSize = 0;
        for (int i = 0; i < text_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(text_.get(i));
        }
        size += dataSize;
        size += 1 * text_.size();
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Game.SSystemMsg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Game.SSystemMsg parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Game.SSystemMsg prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Game.SSystemMsg}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Game.SSystemMsg, Builder> implements
        Game.SSystemMsgOrBuilder {
      // Construct using Game.SSystemMsg.newBuilder()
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

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Game.SSystemMsg();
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
          Game.SSystemMsg other = (Game.SSystemMsg) arg1;
          roomNo_ = visitor.visitString(
              hasRoomNo(), roomNo_,
              other.hasRoomNo(), other.roomNo_);
          text_= visitor.visitList(text_, other.text_);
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
                  if (!text_.isModifiable()) {
                    text_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(text_);
                  }
                  text_.add(s);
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
          if (PARSER == null) {    synchronized (Game.SSystemMsg.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SSystemMsg>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Game.SSystemMsg DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SSystemMsg();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Game.SSystemMsg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SSystemMsg> PARSER;

    public static com.google.protobuf.Parser<SSystemMsg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SSystemMsgOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRoomNo();
    java.lang.String getRoomNo();

    java.util.List<java.lang.String>
        getTextList();
    int getTextCount();
    java.lang.String getText(int index);

  }
  public  static final class SVoteResult extends
      com.google.protobuf.GeneratedMessageLite<
          SVoteResult, SVoteResult.Builder> implements
      SVoteResultOrBuilder {
    private SVoteResult() {
      board_ = "";
      electList_ = emptyProtobufList();
      sysMsg_ = emptyProtobufList();
      roomNo_ = "";
    }
    public  static final class Elect extends
        com.google.protobuf.GeneratedMessageLite<
            Elect, Elect.Builder> implements
        ElectOrBuilder {
      private Elect() {
      }
      private int bitField0_;
      public static final int TO_ACTOR_NUM_FIELD_NUMBER = 1;
      private int toActorNum_;
      public boolean hasToActorNum() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getToActorNum() {
        return toActorNum_;
      }
      private void setToActorNum(int value) {
        bitField0_ |= 0x00000001;
        toActorNum_ = value;
      }

      public static final int FROM_ACTOR_NUM_FIELD_NUMBER = 2;
      private int fromActorNum_;
      public boolean hasFromActorNum() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getFromActorNum() {
        return fromActorNum_;
      }
      private void setFromActorNum(int value) {
        bitField0_ |= 0x00000002;
        fromActorNum_ = value;
      }

      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeInt32(1, toActorNum_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeInt32(2, fromActorNum_);
        }
        unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(1, toActorNum_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(2, fromActorNum_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      public static Game.SVoteResult.Elect parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Game.SVoteResult.Elect parseFrom(
          byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Game.SVoteResult.Elect prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Protobuf type {@code Game.SVoteResult.Elect}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            Game.SVoteResult.Elect, Builder> implements
          Game.SVoteResult.ElectOrBuilder {
        // Construct using Game.SVoteResult.Elect.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public boolean hasToActorNum() {
          return instance.hasToActorNum();
        }
        public int getToActorNum() {
          return instance.getToActorNum();
        }
        public Builder setToActorNum(int value) {
          copyOnWrite();
          instance.setToActorNum(value);
          return this;
        }

        public boolean hasFromActorNum() {
          return instance.hasFromActorNum();
        }
        public int getFromActorNum() {
          return instance.getFromActorNum();
        }
        public Builder setFromActorNum(int value) {
          copyOnWrite();
          instance.setFromActorNum(value);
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
            return new Game.SVoteResult.Elect();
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
            Game.SVoteResult.Elect other = (Game.SVoteResult.Elect) arg1;
            toActorNum_ = visitor.visitInt(
                hasToActorNum(), toActorNum_,
                other.hasToActorNum(), other.toActorNum_);
            fromActorNum_ = visitor.visitInt(
                hasFromActorNum(), fromActorNum_,
                other.hasFromActorNum(), other.fromActorNum_);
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
                    toActorNum_ = input.readInt32();
                    break;
                  }
                  case 16: {
                    bitField0_ |= 0x00000002;
                    fromActorNum_ = input.readInt32();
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
            if (PARSER == null) {    synchronized (Game.SVoteResult.Elect.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<Elect>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }

      private static final Game.SVoteResult.Elect DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Elect();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Game.SVoteResult.Elect getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<Elect> PARSER;

      public static com.google.protobuf.Parser<Elect> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface ElectOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      boolean hasToActorNum();
      int getToActorNum();

      boolean hasFromActorNum();
      int getFromActorNum();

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

    public static final int BOARD_FIELD_NUMBER = 3;
    private java.lang.String board_;
    public boolean hasBoard() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getBoard() {
      return board_;
    }
    private void setBoard(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      board_ = value;
    }

    public static final int ELECT_LIST_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<Game.SVoteResult.Elect> electList_;
    public java.util.List<Game.SVoteResult.Elect> getElectListList() {
      return electList_;
    }
    public int getElectListCount() {
      return electList_.size();
    }
    public Game.SVoteResult.Elect getElectList(int index) {
      return electList_.get(index);
    }
    private void ensureElectListIsMutable() {
      if (!electList_.isModifiable()) {
        electList_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(electList_);
       }
    }

    private void setElectList(
        int index, Game.SVoteResult.Elect value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureElectListIsMutable();
      electList_.set(index, value);
    }
    private void addElectList(Game.SVoteResult.Elect value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureElectListIsMutable();
      electList_.add(value);
    }
    private void addElectList(
        Game.SVoteResult.Elect.Builder builderForValue) {
      ensureElectListIsMutable();
      electList_.add(builderForValue.build());
    }
    private void addAllElectList(
        java.lang.Iterable<? extends Game.SVoteResult.Elect> values) {
      ensureElectListIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, electList_);
    }

    public static final int SYS_MSG_FIELD_NUMBER = 5;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> sysMsg_;
    public java.util.List<java.lang.String> getSysMsgList() {
      return sysMsg_;
    }
    public int getSysMsgCount() {
      return sysMsg_.size();
    }
    public java.lang.String getSysMsg(int index) {
      return sysMsg_.get(index);
    }
    private void ensureSysMsgIsMutable() {
      if (!sysMsg_.isModifiable()) {
        sysMsg_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(sysMsg_);
       }
    }

    private void setSysMsg(
        int index, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSysMsgIsMutable();
      sysMsg_.set(index, value);
    }
    private void addSysMsg(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSysMsgIsMutable();
      sysMsg_.add(value);
    }
    private void addAllSysMsg(
        java.lang.Iterable<? extends java.lang.String> values) {
      ensureSysMsgIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, sysMsg_);
    }

    public static final int ROOM_NO_FIELD_NUMBER = 6;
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
        output.writeInt64(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, endTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getBoard());
      }
      for (int i = 0; i < electList_.size(); i++) {
        output.writeMessage(4, electList_.get(i));
      }
      for (int i = 0; i < sysMsg_.size(); i++) {
        output.writeString(5, sysMsg_.get(i));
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
          .computeInt64Size(1, gameId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, endTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getBoard());
      }
      for (int i = 0; i < electList_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, electList_.get(i));
      }
      {
        int dataSize = 0;
        for (int i = 0; i < sysMsg_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(sysMsg_.get(i));
        }
        size += dataSize;
        size += 1 * sysMsg_.size();
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getRoomNo());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Game.SVoteResult parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Game.SVoteResult parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Game.SVoteResult prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code Game.SVoteResult}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Game.SVoteResult, Builder> implements
        Game.SVoteResultOrBuilder {
      // Construct using Game.SVoteResult.newBuilder()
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

      public java.util.List<Game.SVoteResult.Elect> getElectListList() {
        return java.util.Collections.unmodifiableList(
            instance.getElectListList());
      }
      public int getElectListCount() {
        return instance.getElectListCount();
      }
      public Game.SVoteResult.Elect getElectList(int index) {
        return instance.getElectList(index);
      }
      public Builder setElectList(
          int index, Game.SVoteResult.Elect value) {
        copyOnWrite();
        instance.setElectList(index, value);
        return this;
      }
      public Builder addElectList(Game.SVoteResult.Elect value) {
        copyOnWrite();
        instance.addElectList(value);
        return this;
      }
      public Builder addElectList(
          Game.SVoteResult.Elect.Builder builderForValue) {
        copyOnWrite();
        instance.addElectList(builderForValue);
        return this;
      }
      public Builder addAllElectList(
          java.lang.Iterable<? extends Game.SVoteResult.Elect> values) {
        copyOnWrite();
        instance.addAllElectList(values);
        return this;
      }

      public java.util.List<java.lang.String> getSysMsgList() {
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
        copyOnWrite();
        instance.setSysMsg(index, value);
        return this;
      }
      public Builder addSysMsg(java.lang.String value) {
        copyOnWrite();
        instance.addSysMsg(value);
        return this;
      }
      public Builder addAllSysMsg(
          java.lang.Iterable<? extends java.lang.String> values) {
        copyOnWrite();
        instance.addAllSysMsg(values);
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
          return new Game.SVoteResult();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          electList_.makeImmutable();
          sysMsg_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Game.SVoteResult other = (Game.SVoteResult) arg1;
          gameId_ = visitor.visitLong(
              hasGameId(), gameId_,
              other.hasGameId(), other.gameId_);
          endTime_ = visitor.visitLong(
              hasEndTime(), endTime_,
              other.hasEndTime(), other.endTime_);
          board_ = visitor.visitString(
              hasBoard(), board_,
              other.hasBoard(), other.board_);
          electList_= visitor.visitList(electList_, other.electList_);
          sysMsg_= visitor.visitList(sysMsg_, other.sysMsg_);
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
                  gameId_ = input.readInt64();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  endTime_ = input.readInt64();
                  break;
                }
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  board_ = s;
                  break;
                }
                case 34: {
                  if (!electList_.isModifiable()) {
                    electList_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(electList_);
                  }
                  electList_.add(
                      input.readMessage(Game.SVoteResult.Elect.parser(), extensionRegistry));
                  break;
                }
                case 42: {
                  String s = input.readString();
                  if (!sysMsg_.isModifiable()) {
                    sysMsg_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(sysMsg_);
                  }
                  sysMsg_.add(s);
                  break;
                }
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
          if (PARSER == null) {    synchronized (Game.SVoteResult.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SVoteResult>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Game.SVoteResult DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SVoteResult();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Game.SVoteResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SVoteResult> PARSER;

    public static com.google.protobuf.Parser<SVoteResult> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SVoteResultOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGameId();
    long getGameId();

    boolean hasEndTime();
    long getEndTime();

    boolean hasBoard();
    java.lang.String getBoard();

    java.util.List<Game.SVoteResult.Elect> 
        getElectListList();
    Game.SVoteResult.Elect getElectList(int index);
    int getElectListCount();

    java.util.List<java.lang.String>
        getSysMsgList();
    int getSysMsgCount();
    java.lang.String getSysMsg(int index);

    boolean hasRoomNo();
    java.lang.String getRoomNo();

  }

  static {
  }

}
