/*
 * Defines protocol values as protobuf-lite types: a set of numbered enums and four message types.
 * Each enum turns a constant into its wire number with getNumber and back with forNumber, which
 * returns null for any number it does not list. Each message marks its set fields in a bit mask,
 * bitField0_, and writeTo and getSerializedSize test the same bits so that the bytes written and
 * the size reported agree. Messages change only through a Builder whose setters call copyOnWrite
 * first. Parsing, merging and required-field checks all go through dynamicMethod, starting from a
 * per-class immutable DEFAULT_INSTANCE.
 */
package com.zenmelin.wolf.common.protocol;

/**
 * Only a namespace for the nested enums, messages and OrBuilder interfaces. It holds no state, and
 * being final with a private constructor means it can be neither subclassed nor created.
 */
public final class Defined {
  /**
   * Private so that no Defined object can exist; everything usable is reached through the nested
   * static types.
   */
  private Defined() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * The numbers run from 1 to 3 with nothing at 0, so forNumber(0) returns null rather than a
   * constant. Code that reads a raw value defaulting to 0 must therefore be ready for null here.
   */
  public enum FingerStatus
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 落
     * </pre>
     *
     * <code>START = 1;</code>
     */
    START(1),
    /**
     * <pre>
     * 移动
     * </pre>
     *
     * <code>MOVE = 2;</code>
     */
    MOVE(2),
    /**
     * <pre>
     * 抬起
     * </pre>
     *
     * <code>UP = 3;</code>
     */
    UP(3),
    /**
     * Ends the constant list. Each constant passes its wire number to the private constructor,
     * which is the only place value is ever assigned.
     */
    ;

    /**
     * <code>START = 1;</code>
     */
    public static final int START_VALUE = 1;
    /**
     * <code>MOVE = 2;</code>
     */
    public static final int MOVE_VALUE = 2;
    /**
     * <code>UP = 3;</code>
     */
    public static final int UP_VALUE = 3;


    /**
     * Returns the number given in the constant's declaration, which is independent of ordinal():
     * START has ordinal 0 but getNumber gives 1. Because of this, reordering the constants would
     * not change what goes on the wire.
     */
    public final int getNumber() {
      return value;
    }

    
    /**
     * Deprecated alias that forwards to forNumber, so it shares the null result for unknown
     * numbers. It overloads the built-in valueOf(String), which looks a constant up by name, and
     * does not replace it.
     */
    @Deprecated
    public static FingerStatus valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps a wire number back to a constant with an explicit switch rather than values()[n],
     * because the numbers need not match ordinals. Any number outside 1, 2 and 3, such as 0 or 4,
     * falls to default and yields null.
     */
    public static FingerStatus forNumber(int value) {
      switch (value) {
        case 1: return START;
        case 2: return MOVE;
        case 3: return UP;
        default: return null;
      }
    }

    /**
     * Exposes a shared number-to-constant map that protobuf runtime code can use to resolve this
     * enum without knowing its concrete type. The map holds no data of its own and simply calls
     * forNumber.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<FingerStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Created once per enum class as a stateless anonymous object, so every lookup through it
     * behaves exactly like forNumber, including the null result for unlisted numbers.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        FingerStatus> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<FingerStatus>() {
            public FingerStatus findValueByNumber(int number) {
              return FingerStatus.forNumber(number);
            }
          };

    /**
     * The wire number of this constant, fixed at construction and read only through getNumber.
     */
    private final int value;

    /**
     * Enum constructors are implicitly private; this one only stores the number written next to
     * the constant.
     */
    private FingerStatus(int value) {
      this.value = value;
    }
  }

  /**
   * Numbering starts at 0 here, so forNumber(0) returns WAITING, and the switch covers 0 through 4
   * without gaps. A number of 5, or any negative number, returns null.
   */
  public enum DrawType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     *等待
     * </pre>
     *
     * <code>WAITING = 0;</code>
     */
    WAITING(0),
    /**
     * <pre>
     *选词
     * </pre>
     *
     * <code>SELECT_WORD = 1;</code>
     */
    SELECT_WORD(1),
    /**
     * <pre>
     *画词
     * </pre>
     *
     * <code>DRAWING = 2;</code>
     */
    DRAWING(2),
    /**
     * <pre>
     *猜图
     * </pre>
     *
     * <code>GUESS = 3;</code>
     */
    GUESS(3),
    /**
     * <pre>
     *查看
     * </pre>
     *
     * <code>REVIEW = 4;</code>
     */
    REVIEW(4),
    /**
     * Ends the constant list. The _VALUE ints that follow repeat the same numbers as compile-time
     * constants, so they can serve as case labels when switching on a raw int instead of an enum.
     */
    ;

    /**
     * <pre>
     *等待
     * </pre>
     *
     * <code>WAITING = 0;</code>
     */
    public static final int WAITING_VALUE = 0;
    /**
     * <pre>
     *选词
     * </pre>
     *
     * <code>SELECT_WORD = 1;</code>
     */
    public static final int SELECT_WORD_VALUE = 1;
    /**
     * <pre>
     *画词
     * </pre>
     *
     * <code>DRAWING = 2;</code>
     */
    public static final int DRAWING_VALUE = 2;
    /**
     * <pre>
     *猜图
     * </pre>
     *
     * <code>GUESS = 3;</code>
     */
    public static final int GUESS_VALUE = 3;
    /**
     * <pre>
     *查看
     * </pre>
     *
     * <code>REVIEW = 4;</code>
     */
    public static final int REVIEW_VALUE = 4;


    /**
     * Gives the declared wire number, for example 3 for GUESS.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static DrawType valueOf(int value) {
      // Performs the same lookup as forNumber, so valueOf(7) is null exactly as forNumber(7) is.
      return forNumber(value);
    }

    /**
     * A contiguous table from 0 to 4: forNumber(2) gives DRAWING, while forNumber(-1) gives null.
     */
    public static DrawType forNumber(int value) {
      switch (value) {
        case 0: return WAITING;
        case 1: return SELECT_WORD;
        case 2: return DRAWING;
        case 3: return GUESS;
        case 4: return REVIEW;
        // Every unlisted number reaches this branch. It returns null instead of throwing, which
        // leaves the choice of handling to the caller.
        default: return null;
      }
    }

    /**
     * Hands the stateless lookup map to runtime code that resolves numbers without knowing the
     * concrete enum.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<DrawType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Delegates straight to forNumber, so the map and the static lookup can never disagree.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        DrawType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<DrawType>() {
            public DrawType findValueByNumber(int number) {
              return DrawType.forNumber(number);
            }
          };

    /**
     * Holds the declared number; being final, a constant's number cannot change at run time.
     */
    private final int value;

    private DrawType(int value) {
      this.value = value;
    }
  }

  /**
   * <pre>
   * 游戏类别
   * </pre>
   */
  public enum GameType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>UNKNOWN_GAME_TYPE = 0;</code>
     */
    UNKNOWN_GAME_TYPE(0),
    /**
     * <pre>
     * 单狼
     * </pre>
     *
     * <code>SINGLE = 1;</code>
     */
    SINGLE(1),
    /**
     * <pre>
     * 双狼
     * </pre>
     *
     * <code>DOUBLE = 2;</code>
     */
    DOUBLE(2),
    /**
     * <pre>
     *屠边
     * </pre>
     *
     * <code>WOLF_HUNTER = 3;</code>
     */
    WOLF_HUNTER(3),
    /**
     * <pre>
     * 随机狼
     * </pre>
     *
     * <code>RANDOM = 4;</code>
     */
    RANDOM(4),
    /**
     * <pre>
     * 刑侦
     * </pre>
     *
     * <code>CSI = 5;</code>
     */
    CSI(5),
    /**
     * <pre>
     * 你画我猜
     * </pre>
     *
     * <code>DRAW = 6;</code>
     */
    DRAW(6),
    /**
     * <pre>
     * 本地模拟游戏
     * </pre>
     *
     * <code>SHOW_IDENTITY = 7;</code>
     */
    SHOW_IDENTITY(7),
    /**
     * <pre>
     * 直播
     * </pre>
     *
     * <code>LIVE = 8;</code>
     */
    LIVE(8),
    /**
     * <pre>
     * 白痴上帝
     * </pre>
     *
     * <code>IDIOCY_GOD = 9;</code>
     */
    IDIOCY_GOD(9),
    /**
     * <pre>
     * 白狼王版型
     * </pre>
     *
     * <code>WHITE_WOLF = 10;</code>
     */
    WHITE_WOLF(10),
    /**
     * <pre>
     * 丘比特速配版型
     * </pre>
     *
     * <code>CUPID = 11;</code>
     */
    CUPID(11),
    /**
     * <pre>
     * 阿瓦隆版型
     * </pre>
     *
     * <code>AVALON = 12;</code>
     */
    AVALON(12),
    /**
     * <pre>
     * 婚礼型直播
     * </pre>
     *
     * <code>WEDDING = 13;</code>
     */
    WEDDING(13),
    /**
     * <pre>
     * 交友直播（新建房直播）
     * </pre>
     *
     * <code>CP_LIVE = 14;</code>
     */
    CP_LIVE(14),
    /**
     * Ends the list of constants numbered 0 through 14 with no gaps. UNKNOWN_GAME_TYPE takes 0, so
     * a raw 0 resolves to a real constant rather than to null.
     */
    ;

    /**
     * <code>UNKNOWN_GAME_TYPE = 0;</code>
     */
    public static final int UNKNOWN_GAME_TYPE_VALUE = 0;
    /**
     * <pre>
     * 单狼
     * </pre>
     *
     * <code>SINGLE = 1;</code>
     */
    public static final int SINGLE_VALUE = 1;
    /**
     * <pre>
     * 双狼
     * </pre>
     *
     * <code>DOUBLE = 2;</code>
     */
    public static final int DOUBLE_VALUE = 2;
    /**
     * <pre>
     *屠边
     * </pre>
     *
     * <code>WOLF_HUNTER = 3;</code>
     */
    public static final int WOLF_HUNTER_VALUE = 3;
    /**
     * <pre>
     * 随机狼
     * </pre>
     *
     * <code>RANDOM = 4;</code>
     */
    public static final int RANDOM_VALUE = 4;
    /**
     * <pre>
     * 刑侦
     * </pre>
     *
     * <code>CSI = 5;</code>
     */
    public static final int CSI_VALUE = 5;
    /**
     * <pre>
     * 你画我猜
     * </pre>
     *
     * <code>DRAW = 6;</code>
     */
    public static final int DRAW_VALUE = 6;
    /**
     * <pre>
     * 本地模拟游戏
     * </pre>
     *
     * <code>SHOW_IDENTITY = 7;</code>
     */
    public static final int SHOW_IDENTITY_VALUE = 7;
    /**
     * <pre>
     * 直播
     * </pre>
     *
     * <code>LIVE = 8;</code>
     */
    public static final int LIVE_VALUE = 8;
    /**
     * <pre>
     * 白痴上帝
     * </pre>
     *
     * <code>IDIOCY_GOD = 9;</code>
     */
    public static final int IDIOCY_GOD_VALUE = 9;
    /**
     * <pre>
     * 白狼王版型
     * </pre>
     *
     * <code>WHITE_WOLF = 10;</code>
     */
    public static final int WHITE_WOLF_VALUE = 10;
    /**
     * <pre>
     * 丘比特速配版型
     * </pre>
     *
     * <code>CUPID = 11;</code>
     */
    public static final int CUPID_VALUE = 11;
    /**
     * <pre>
     * 阿瓦隆版型
     * </pre>
     *
     * <code>AVALON = 12;</code>
     */
    public static final int AVALON_VALUE = 12;
    /**
     * <pre>
     * 婚礼型直播
     * </pre>
     *
     * <code>WEDDING = 13;</code>
     */
    public static final int WEDDING_VALUE = 13;
    /**
     * <pre>
     * 交友直播（新建房直播）
     * </pre>
     *
     * <code>CP_LIVE = 14;</code>
     */
    public static final int CP_LIVE_VALUE = 14;


    /**
     * Returns the declared number, for example 6 for DRAW. Here it happens to equal the ordinal
     * because the list is contiguous from 0, but only getNumber is the wire value.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static GameType valueOf(int value) {
      // Forwards to forNumber, so it returns null for 15 or any other unlisted number.
      return forNumber(value);
    }

    /**
     * A switch over 0 to 14: forNumber(14) gives CP_LIVE and forNumber(15) gives null. Adding a
     * constant means adding both the constant above and a matching case here.
     */
    public static GameType forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_GAME_TYPE;
        case 1: return SINGLE;
        case 2: return DOUBLE;
        case 3: return WOLF_HUNTER;
        case 4: return RANDOM;
        case 5: return CSI;
        case 6: return DRAW;
        case 7: return SHOW_IDENTITY;
        case 8: return LIVE;
        case 9: return IDIOCY_GOD;
        case 10: return WHITE_WOLF;
        case 11: return CUPID;
        case 12: return AVALON;
        case 13: return WEDDING;
        case 14: return CP_LIVE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<GameType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * One stateless map per enum, delegating to forNumber.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        GameType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<GameType>() {
            public GameType findValueByNumber(int number) {
              return GameType.forNumber(number);
            }
          };

    /**
     * The wire number of the constant, assigned only by the constructor.
     */
    private final int value;

    private GameType(int value) {
      this.value = value;
    }
  }

  /**
   * <pre>
   *人数
   * </pre>
   */
  public enum NumType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>UNKNOWN_NUM_TYPE = 0;</code>
     */
    UNKNOWN_NUM_TYPE(0),
    /**
     * <pre>
     * 3人平民局
     * </pre>
     *
     * <code>THREE = 3;</code>
     */
    THREE(3),
    /**
     * <pre>
     * 4人
     * </pre>
     *
     * <code>FOUR = 4;</code>
     */
    FOUR(4),
    /**
     * <pre>
     * 5人平民局
     * </pre>
     *
     * <code>FIVE = 5;</code>
     */
    FIVE(5),
    /**
     * <pre>
     * 6人
     * </pre>
     *
     * <code>SIX = 6;</code>
     */
    SIX(6),
    /**
     * <pre>
     * 9人平民局
     * </pre>
     *
     * <code>NINE = 9;</code>
     */
    NINE(9),
    /**
     * <pre>
     * 12人
     * </pre>
     *
     * <code>TWELVE = 12;</code>
     */
    TWELVE(12),
    /**
     * Ends a list whose numbers are not contiguous: 0, 3, 4, 5, 6, 9 and 12. Each constant's
     * number equals the count spelled in its name, for example NINE is 9, and values such as 1, 2,
     * 7, 8, 10 and 11 have no constant at all.
     */
    ;

    /**
     * <code>UNKNOWN_NUM_TYPE = 0;</code>
     */
    public static final int UNKNOWN_NUM_TYPE_VALUE = 0;
    /**
     * <pre>
     * 3人平民局
     * </pre>
     *
     * <code>THREE = 3;</code>
     */
    public static final int THREE_VALUE = 3;
    /**
     * <pre>
     * 4人
     * </pre>
     *
     * <code>FOUR = 4;</code>
     */
    public static final int FOUR_VALUE = 4;
    /**
     * <pre>
     * 5人平民局
     * </pre>
     *
     * <code>FIVE = 5;</code>
     */
    public static final int FIVE_VALUE = 5;
    /**
     * <pre>
     * 6人
     * </pre>
     *
     * <code>SIX = 6;</code>
     */
    public static final int SIX_VALUE = 6;
    /**
     * <pre>
     * 9人平民局
     * </pre>
     *
     * <code>NINE = 9;</code>
     */
    public static final int NINE_VALUE = 9;
    /**
     * <pre>
     * 12人
     * </pre>
     *
     * <code>TWELVE = 12;</code>
     */
    public static final int TWELVE_VALUE = 12;


    /**
     * Returns the declared number, which differs from the ordinal here. TWELVE has ordinal 6 but
     * number 12, so only getNumber gives the value to send.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static NumType valueOf(int value) {
      // Deprecated alias; valueOf(7) is null for the same reason forNumber(7) is.
      return forNumber(value);
    }

    /**
     * Because the numbers have gaps, a lookup by array index would return the wrong constant. The
     * switch names each listed number instead, so forNumber(9) is NINE while forNumber(7) falls to
     * default.
     */
    public static NumType forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_NUM_TYPE;
        case 3: return THREE;
        case 4: return FOUR;
        case 5: return FIVE;
        case 6: return SIX;
        case 9: return NINE;
        case 12: return TWELVE;
        // Every gap in the numbering, every number above 12 and every negative number lands here
        // and yields null.
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<NumType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * A stateless delegate to forNumber, shared by all callers.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        NumType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<NumType>() {
            public NumType findValueByNumber(int number) {
              return NumType.forNumber(number);
            }
          };

    /**
     * The declared number, final once the constant is built.
     */
    private final int value;

    private NumType(int value) {
      this.value = value;
    }
  }

  /**
   * <pre>
   * 直播的定义
   * </pre>
   */
  public enum LiveSubType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 普通直播
     * </pre>
     *
     * <code>LIVE_COMMON = 0;</code>
     */
    LIVE_COMMON(0),
    /**
     * <pre>
     *相亲
     * </pre>
     *
     * <code>LIVE_BLIND_DATE = 1;</code>
     */
    LIVE_BLIND_DATE(1),
    /**
     * Only two numbers exist, 0 and 1. LIVE_COMMON holds 0, so a raw 0 resolves to it rather than
     * to null.
     */
    ;

    /**
     * <pre>
     * 普通直播
     * </pre>
     *
     * <code>LIVE_COMMON = 0;</code>
     */
    public static final int LIVE_COMMON_VALUE = 0;
    /**
     * <pre>
     *相亲
     * </pre>
     *
     * <code>LIVE_BLIND_DATE = 1;</code>
     */
    public static final int LIVE_BLIND_DATE_VALUE = 1;


    /**
     * Returns 0 or 1, the only numbers this enum declares.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static LiveSubType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * forNumber(1) gives LIVE_BLIND_DATE, while forNumber(2) gives null.
     */
    public static LiveSubType forNumber(int value) {
      switch (value) {
        case 0: return LIVE_COMMON;
        case 1: return LIVE_BLIND_DATE;
        // Any number other than 0 or 1 ends here.
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<LiveSubType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Delegates to forNumber, like the maps of the other enums.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        LiveSubType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<LiveSubType>() {
            public LiveSubType findValueByNumber(int number) {
              return LiveSubType.forNumber(number);
            }
          };

    private final int value;

    private LiveSubType(int value) {
      this.value = value;
    }
  }

  /**
   * <pre>
   * 角色
   * </pre>
   */
  public enum ActorType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>UNKNOW = 0;</code>
     */
    UNKNOW(0),
    /**
     * <code>GOOD = 1;</code>
     */
    GOOD(1),
    /**
     * <code>BAD = 2;</code>
     */
    BAD(2),
    /**
     * <code>WOLF = 3;</code>
     */
    WOLF(3),
    /**
     * <code>VILLAGE = 4;</code>
     */
    VILLAGE(4),
    /**
     * <code>SEER = 5;</code>
     */
    SEER(5),
    /**
     * <code>WITCH = 6;</code>
     */
    WITCH(6),
    /**
     * <code>HUNTER = 7;</code>
     */
    HUNTER(7),
    /**
     * <code>GUARD = 8;</code>
     */
    GUARD(8),
    /**
     * <pre>
     * 白狼王
     * </pre>
     *
     * <code>ACTOR_WHITE_WOLF = 9;</code>
     */
    ACTOR_WHITE_WOLF(9),
    /**
     * <pre>
     * 白痴
     * </pre>
     *
     * <code>ACTOR_IDIOCY = 10;</code>
     */
    ACTOR_IDIOCY(10),
    /**
     * <pre>
     * 丘比特
     * </pre>
     *
     * <code>ACTOR_CUPID = 11;</code>
     */
    ACTOR_CUPID(11),
    /**
     * Ends the 0 to 11 list. UNKNOW at 0 is also the constant that IdCard.getActorType falls back
     * to when its stored number names no constant here.
     */
    ;

    /**
     * <code>UNKNOW = 0;</code>
     */
    public static final int UNKNOW_VALUE = 0;
    /**
     * <code>GOOD = 1;</code>
     */
    public static final int GOOD_VALUE = 1;
    /**
     * <code>BAD = 2;</code>
     */
    public static final int BAD_VALUE = 2;
    /**
     * <code>WOLF = 3;</code>
     */
    public static final int WOLF_VALUE = 3;
    /**
     * <code>VILLAGE = 4;</code>
     */
    public static final int VILLAGE_VALUE = 4;
    /**
     * <code>SEER = 5;</code>
     */
    public static final int SEER_VALUE = 5;
    /**
     * <code>WITCH = 6;</code>
     */
    public static final int WITCH_VALUE = 6;
    /**
     * <code>HUNTER = 7;</code>
     */
    public static final int HUNTER_VALUE = 7;
    /**
     * <code>GUARD = 8;</code>
     */
    public static final int GUARD_VALUE = 8;
    /**
     * <pre>
     * 白狼王
     * </pre>
     *
     * <code>ACTOR_WHITE_WOLF = 9;</code>
     */
    public static final int ACTOR_WHITE_WOLF_VALUE = 9;
    /**
     * <pre>
     * 白痴
     * </pre>
     *
     * <code>ACTOR_IDIOCY = 10;</code>
     */
    public static final int ACTOR_IDIOCY_VALUE = 10;
    /**
     * <pre>
     * 丘比特
     * </pre>
     *
     * <code>ACTOR_CUPID = 11;</code>
     */
    public static final int ACTOR_CUPID_VALUE = 11;


    /**
     * The wire number, for example 5 for SEER.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ActorType valueOf(int value) {
      // Alias for forNumber; valueOf(12) is null.
      return forNumber(value);
    }

    /**
     * A switch over 0 to 11. IdCard's stream parser calls this to decide whether a raw number is
     * kept in actor_type or set aside as an unknown field, so a number missing from this switch is
     * treated as unknown there.
     */
    public static ActorType forNumber(int value) {
      switch (value) {
        case 0: return UNKNOW;
        case 1: return GOOD;
        case 2: return BAD;
        case 3: return WOLF;
        case 4: return VILLAGE;
        case 5: return SEER;
        case 6: return WITCH;
        case 7: return HUNTER;
        case 8: return GUARD;
        case 9: return ACTOR_WHITE_WOLF;
        case 10: return ACTOR_IDIOCY;
        case 11: return ACTOR_CUPID;
        // Numbers such as 12 or -1 arrive here and produce null.
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ActorType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * A delegate map whose behavior is identical to forNumber.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ActorType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ActorType>() {
            public ActorType findValueByNumber(int number) {
              return ActorType.forNumber(number);
            }
          };

    /**
     * The declared number, final for the life of the constant.
     */
    private final int value;

    private ActorType(int value) {
      this.value = value;
    }
  }

  /**
   * <pre>
   * 状态,分为系统状态和外界状态
   * </pre>
   */
  public enum ActionType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 无行为
     * </pre>
     *
     * <code>NO_ACTION = 0;</code>
     */
    NO_ACTION(0),
    /**
     * <pre>
     * 刀人[死亡]
     * </pre>
     *
     * <code>WOLF_KILL = 1;</code>
     */
    WOLF_KILL(1),
    /**
     * <pre>
     * 查验[验人]
     * </pre>
     *
     * <code>SEER_CHECK = 2;</code>
     */
    SEER_CHECK(2),
    /**
     * <pre>
     * 用药[救人]
     * </pre>
     *
     * <code>WITCH_DRUG = 3;</code>
     */
    WITCH_DRUG(3),
    /**
     * <pre>
     * 遗言[被毒]
     * </pre>
     *
     * <code>LAST_WORD = 4;</code>
     */
    LAST_WORD(4),
    /**
     * <pre>
     * 开枪[带人]
     * </pre>
     *
     * <code>HUNTER_FIRE = 5;</code>
     */
    HUNTER_FIRE(5),
    /**
     * <pre>
     * 发言
     * </pre>
     *
     * <code>SPEAK = 6;</code>
     */
    SPEAK(6),
    /**
     * <pre>
     * 投票
     * </pre>
     *
     * <code>VOTE = 7;</code>
     */
    VOTE(7),
    /**
     * <pre>
     * 夜间公告
     * </pre>
     *
     * <code>NIGHT_COMMON = 8;</code>
     */
    NIGHT_COMMON(8),
    /**
     * <pre>
     * 白天公告
     * </pre>
     *
     * <code>DAY_COMMON = 9;</code>
     */
    DAY_COMMON(9),
    /**
     * <pre>
     * 使用毒药
     * </pre>
     *
     * <code>WITCH_POSION = 10;</code>
     */
    WITCH_POSION(10),
    /**
     * <pre>
     * 被刀
     * </pre>
     *
     * <code>KILLED = 11;</code>
     */
    KILLED(11),
    /**
     * <pre>
     * 守人
     * </pre>
     *
     * <code>GUARD_ACT = 12;</code>
     */
    GUARD_ACT(12),
    /**
     * <pre>
     * XXX为警长
     * </pre>
     *
     * <code>SERGEANT = 13;</code>
     */
    SERGEANT(13),
    /**
     * <pre>
     * 最后的亡者
     * </pre>
     *
     * <code>LAST_DEAD = 14;</code>
     */
    LAST_DEAD(14),
    /**
     * <pre>
     * 改选警长
     * </pre>
     *
     * <code>CHANGE_POLICE = 15;</code>
     */
    CHANGE_POLICE(15),
    /**
     * <pre>
     * 狼人自爆
     * </pre>
     *
     * <code>WOLF_EXPLODE = 16;</code>
     */
    WOLF_EXPLODE(16),
    /**
     * <pre>
     * 发言顺序
     * </pre>
     *
     * <code>DECIDE_ORDER = 17;</code>
     */
    DECIDE_ORDER(17),
    /**
     * <pre>
     * 警长归票
     * </pre>
     *
     * <code>POLICE_SPEAK = 18;</code>
     */
    POLICE_SPEAK(18),
    /**
     * <pre>
     * 获得警徽
     * </pre>
     *
     * <code>ACQUIRE_POLICE = 19;</code>
     */
    ACQUIRE_POLICE(19),
    /**
     * <pre>
     * 警徽流失
     * </pre>
     *
     * <code>INSIGNIA_DISAPPEAR = 20;</code>
     */
    INSIGNIA_DISAPPEAR(20),
    /**
     * <pre>
     * 死无全尸
     * </pre>
     *
     * <code>NO_BODY_DIE = 21;</code>
     */
    NO_BODY_DIE(21),
    /**
     * <pre>
     * 人死遗志
     * </pre>
     *
     * <code>UP_IDENTITY_DIE = 22;</code>
     */
    UP_IDENTITY_DIE(22),
    /**
     * <pre>
     * 人死发警长
     * </pre>
     *
     * <code>DOWN_IDENTITY_DIE = 23;</code>
     */
    DOWN_IDENTITY_DIE(23),
    /**
     * <pre>
     * 死无全尸
     * </pre>
     *
     * <code>NO_BODY_OUT = 24;</code>
     */
    NO_BODY_OUT(24),
    /**
     * <pre>
     * 人死遗志
     * </pre>
     *
     * <code>UP_IDENTITY_OUT = 25;</code>
     */
    UP_IDENTITY_OUT(25),
    /**
     * <pre>
     * 人死发警长
     * </pre>
     *
     * <code>DOWN_IDENTITY_OUT = 26;</code>
     */
    DOWN_IDENTITY_OUT(26),
    /**
     * <pre>
     * 被撕警徽
     * </pre>
     *
     * <code>NO_INSIGNIA = 27;</code>
     */
    NO_INSIGNIA(27),
    /**
     * <pre>
     * 开枪
     * </pre>
     *
     * <code>EVENT_FIRE = 28;</code>
     */
    EVENT_FIRE(28),
    /**
     * <pre>
     * 随机事件  警徽翻倍投票
     * </pre>
     *
     * <code>RANDOM_EVENT_VOTE = 29;</code>
     */
    RANDOM_EVENT_VOTE(29),
    /**
     * <pre>
     * 随机事件  白狼刀后开枪
     * </pre>
     *
     * <code>RANDOM_EVENT_HUNTER = 30;</code>
     */
    RANDOM_EVENT_HUNTER(30),
    /**
     * <pre>
     * 随机事件  发言时间减少50%
     * </pre>
     *
     * <code>RANDOM_EVENT_LESS_SPEAK_TIME = 31;</code>
     */
    RANDOM_EVENT_LESS_SPEAK_TIME(31),
    /**
     * <pre>
     * 使用道具
     * </pre>
     *
     * <code>USE_ITEM = 32;</code>
     */
    USE_ITEM(32),
    /**
     * <pre>
     * 玩家发言
     * </pre>
     *
     * <code>USER_MESSAGE = 33;</code>
     */
    USER_MESSAGE(33),
    /**
     * <code>GIFT_GIVE = 34;</code>
     */
    GIFT_GIVE(34),
    /**
     * <code>USER_ONLINE = 35;</code>
     */
    USER_ONLINE(35),
    /**
     * <code>USER_OFFLINE = 36;</code>
     */
    USER_OFFLINE(36),
    /**
     * <code>IDIOCY_SWITCH = 37;</code>
     */
    IDIOCY_SWITCH(37),
    /**
     * <code>WHITE_WOLF_FIRE = 38;</code>
     */
    WHITE_WOLF_FIRE(38),
    /**
     * <pre>
     * 丘比特连连看
     * </pre>
     *
     * <code>CUPID_LINK = 39;</code>
     */
    CUPID_LINK(39),
    /**
     * <pre>
     * 殉情发言
     * </pre>
     *
     * <code>DIE_FOR_LOVE = 40;</code>
     */
    DIE_FOR_LOVE(40),
    /**
     * <pre>
     * 游戏开始
     * </pre>
     *
     * <code>GAME_START = 99;</code>
     */
    GAME_START(99),
    /**
     * Ends a list numbered 0 through 40, plus GAME_START at 99. Numbers 41 to 98 have no constant.
     */
    ;

    /**
     * <pre>
     * 无行为
     * </pre>
     *
     * <code>NO_ACTION = 0;</code>
     */
    public static final int NO_ACTION_VALUE = 0;
    /**
     * <pre>
     * 刀人[死亡]
     * </pre>
     *
     * <code>WOLF_KILL = 1;</code>
     */
    public static final int WOLF_KILL_VALUE = 1;
    /**
     * <pre>
     * 查验[验人]
     * </pre>
     *
     * <code>SEER_CHECK = 2;</code>
     */
    public static final int SEER_CHECK_VALUE = 2;
    /**
     * <pre>
     * 用药[救人]
     * </pre>
     *
     * <code>WITCH_DRUG = 3;</code>
     */
    public static final int WITCH_DRUG_VALUE = 3;
    /**
     * <pre>
     * 遗言[被毒]
     * </pre>
     *
     * <code>LAST_WORD = 4;</code>
     */
    public static final int LAST_WORD_VALUE = 4;
    /**
     * <pre>
     * 开枪[带人]
     * </pre>
     *
     * <code>HUNTER_FIRE = 5;</code>
     */
    public static final int HUNTER_FIRE_VALUE = 5;
    /**
     * <pre>
     * 发言
     * </pre>
     *
     * <code>SPEAK = 6;</code>
     */
    public static final int SPEAK_VALUE = 6;
    /**
     * <pre>
     * 投票
     * </pre>
     *
     * <code>VOTE = 7;</code>
     */
    public static final int VOTE_VALUE = 7;
    /**
     * <pre>
     * 夜间公告
     * </pre>
     *
     * <code>NIGHT_COMMON = 8;</code>
     */
    public static final int NIGHT_COMMON_VALUE = 8;
    /**
     * <pre>
     * 白天公告
     * </pre>
     *
     * <code>DAY_COMMON = 9;</code>
     */
    public static final int DAY_COMMON_VALUE = 9;
    /**
     * <pre>
     * 使用毒药
     * </pre>
     *
     * <code>WITCH_POSION = 10;</code>
     */
    public static final int WITCH_POSION_VALUE = 10;
    /**
     * <pre>
     * 被刀
     * </pre>
     *
     * <code>KILLED = 11;</code>
     */
    public static final int KILLED_VALUE = 11;
    /**
     * <pre>
     * 守人
     * </pre>
     *
     * <code>GUARD_ACT = 12;</code>
     */
    public static final int GUARD_ACT_VALUE = 12;
    /**
     * <pre>
     * XXX为警长
     * </pre>
     *
     * <code>SERGEANT = 13;</code>
     */
    public static final int SERGEANT_VALUE = 13;
    /**
     * <pre>
     * 最后的亡者
     * </pre>
     *
     * <code>LAST_DEAD = 14;</code>
     */
    public static final int LAST_DEAD_VALUE = 14;
    /**
     * <pre>
     * 改选警长
     * </pre>
     *
     * <code>CHANGE_POLICE = 15;</code>
     */
    public static final int CHANGE_POLICE_VALUE = 15;
    /**
     * <pre>
     * 狼人自爆
     * </pre>
     *
     * <code>WOLF_EXPLODE = 16;</code>
     */
    public static final int WOLF_EXPLODE_VALUE = 16;
    /**
     * <pre>
     * 发言顺序
     * </pre>
     *
     * <code>DECIDE_ORDER = 17;</code>
     */
    public static final int DECIDE_ORDER_VALUE = 17;
    /**
     * <pre>
     * 警长归票
     * </pre>
     *
     * <code>POLICE_SPEAK = 18;</code>
     */
    public static final int POLICE_SPEAK_VALUE = 18;
    /**
     * <pre>
     * 获得警徽
     * </pre>
     *
     * <code>ACQUIRE_POLICE = 19;</code>
     */
    public static final int ACQUIRE_POLICE_VALUE = 19;
    /**
     * <pre>
     * 警徽流失
     * </pre>
     *
     * <code>INSIGNIA_DISAPPEAR = 20;</code>
     */
    public static final int INSIGNIA_DISAPPEAR_VALUE = 20;
    /**
     * <pre>
     * 死无全尸
     * </pre>
     *
     * <code>NO_BODY_DIE = 21;</code>
     */
    public static final int NO_BODY_DIE_VALUE = 21;
    /**
     * <pre>
     * 人死遗志
     * </pre>
     *
     * <code>UP_IDENTITY_DIE = 22;</code>
     */
    public static final int UP_IDENTITY_DIE_VALUE = 22;
    /**
     * <pre>
     * 人死发警长
     * </pre>
     *
     * <code>DOWN_IDENTITY_DIE = 23;</code>
     */
    public static final int DOWN_IDENTITY_DIE_VALUE = 23;
    /**
     * <pre>
     * 死无全尸
     * </pre>
     *
     * <code>NO_BODY_OUT = 24;</code>
     */
    public static final int NO_BODY_OUT_VALUE = 24;
    /**
     * <pre>
     * 人死遗志
     * </pre>
     *
     * <code>UP_IDENTITY_OUT = 25;</code>
     */
    public static final int UP_IDENTITY_OUT_VALUE = 25;
    /**
     * <pre>
     * 人死发警长
     * </pre>
     *
     * <code>DOWN_IDENTITY_OUT = 26;</code>
     */
    public static final int DOWN_IDENTITY_OUT_VALUE = 26;
    /**
     * <pre>
     * 被撕警徽
     * </pre>
     *
     * <code>NO_INSIGNIA = 27;</code>
     */
    public static final int NO_INSIGNIA_VALUE = 27;
    /**
     * <pre>
     * 开枪
     * </pre>
     *
     * <code>EVENT_FIRE = 28;</code>
     */
    public static final int EVENT_FIRE_VALUE = 28;
    /**
     * <pre>
     * 随机事件  警徽翻倍投票
     * </pre>
     *
     * <code>RANDOM_EVENT_VOTE = 29;</code>
     */
    public static final int RANDOM_EVENT_VOTE_VALUE = 29;
    /**
     * <pre>
     * 随机事件  白狼刀后开枪
     * </pre>
     *
     * <code>RANDOM_EVENT_HUNTER = 30;</code>
     */
    public static final int RANDOM_EVENT_HUNTER_VALUE = 30;
    /**
     * <pre>
     * 随机事件  发言时间减少50%
     * </pre>
     *
     * <code>RANDOM_EVENT_LESS_SPEAK_TIME = 31;</code>
     */
    public static final int RANDOM_EVENT_LESS_SPEAK_TIME_VALUE = 31;
    /**
     * <pre>
     * 使用道具
     * </pre>
     *
     * <code>USE_ITEM = 32;</code>
     */
    public static final int USE_ITEM_VALUE = 32;
    /**
     * <pre>
     * 玩家发言
     * </pre>
     *
     * <code>USER_MESSAGE = 33;</code>
     */
    public static final int USER_MESSAGE_VALUE = 33;
    /**
     * <code>GIFT_GIVE = 34;</code>
     */
    public static final int GIFT_GIVE_VALUE = 34;
    /**
     * <code>USER_ONLINE = 35;</code>
     */
    public static final int USER_ONLINE_VALUE = 35;
    /**
     * <code>USER_OFFLINE = 36;</code>
     */
    public static final int USER_OFFLINE_VALUE = 36;
    /**
     * <code>IDIOCY_SWITCH = 37;</code>
     */
    public static final int IDIOCY_SWITCH_VALUE = 37;
    /**
     * <code>WHITE_WOLF_FIRE = 38;</code>
     */
    public static final int WHITE_WOLF_FIRE_VALUE = 38;
    /**
     * <pre>
     * 丘比特连连看
     * </pre>
     *
     * <code>CUPID_LINK = 39;</code>
     */
    public static final int CUPID_LINK_VALUE = 39;
    /**
     * <pre>
     * 殉情发言
     * </pre>
     *
     * <code>DIE_FOR_LOVE = 40;</code>
     */
    public static final int DIE_FOR_LOVE_VALUE = 40;
    /**
     * <pre>
     * 游戏开始
     * </pre>
     *
     * <code>GAME_START = 99;</code>
     */
    public static final int GAME_START_VALUE = 99;


    /**
     * Returns the declared number. For GAME_START that is 99, even though its ordinal is 41.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ActionType valueOf(int value) {
      // Alias for forNumber, so valueOf(50) is null.
      return forNumber(value);
    }

    /**
     * The explicit switch handles the jump from 40 to 99; indexing values() by number would fail
     * for 99, which lies past the last ordinal.
     */
    public static ActionType forNumber(int value) {
      switch (value) {
        case 0: return NO_ACTION;
        case 1: return WOLF_KILL;
        case 2: return SEER_CHECK;
        case 3: return WITCH_DRUG;
        case 4: return LAST_WORD;
        case 5: return HUNTER_FIRE;
        case 6: return SPEAK;
        case 7: return VOTE;
        case 8: return NIGHT_COMMON;
        case 9: return DAY_COMMON;
        case 10: return WITCH_POSION;
        case 11: return KILLED;
        case 12: return GUARD_ACT;
        case 13: return SERGEANT;
        case 14: return LAST_DEAD;
        case 15: return CHANGE_POLICE;
        case 16: return WOLF_EXPLODE;
        case 17: return DECIDE_ORDER;
        case 18: return POLICE_SPEAK;
        case 19: return ACQUIRE_POLICE;
        case 20: return INSIGNIA_DISAPPEAR;
        case 21: return NO_BODY_DIE;
        case 22: return UP_IDENTITY_DIE;
        case 23: return DOWN_IDENTITY_DIE;
        case 24: return NO_BODY_OUT;
        case 25: return UP_IDENTITY_OUT;
        case 26: return DOWN_IDENTITY_OUT;
        case 27: return NO_INSIGNIA;
        case 28: return EVENT_FIRE;
        case 29: return RANDOM_EVENT_VOTE;
        case 30: return RANDOM_EVENT_HUNTER;
        case 31: return RANDOM_EVENT_LESS_SPEAK_TIME;
        case 32: return USE_ITEM;
        case 33: return USER_MESSAGE;
        case 34: return GIFT_GIVE;
        case 35: return USER_ONLINE;
        case 36: return USER_OFFLINE;
        case 37: return IDIOCY_SWITCH;
        case 38: return WHITE_WOLF_FIRE;
        case 39: return CUPID_LINK;
        case 40: return DIE_FOR_LOVE;
        // The only case above 40: forNumber(99) returns GAME_START.
        case 99: return GAME_START;
        // Catches 41 to 98, anything above 99 and all negatives.
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ActionType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * A stateless map delegating to forNumber.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ActionType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ActionType>() {
            public ActionType findValueByNumber(int number) {
              return ActionType.forNumber(number);
            }
          };

    /**
     * The declared number; final.
     */
    private final int value;

    private ActionType(int value) {
      this.value = value;
    }
  }

  /**
   * Numbered 1 to 3 with nothing at 0, so forNumber(0) returns null. A caller holding a raw 0 gets
   * no constant here.
   */
  public enum EventType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 事件二的投票
     * </pre>
     *
     * <code>EVENT_VOTE = 1;</code>
     */
    EVENT_VOTE(1),
    /**
     * <pre>
     * 事件三的刀后开枪
     * </pre>
     *
     * <code>EVENT_HUNTER = 2;</code>
     */
    EVENT_HUNTER(2),
    /**
     * <code>EVENT_LESS_SPEAK_TIME = 3;</code>
     */
    EVENT_LESS_SPEAK_TIME(3),
    /**
     * Ends the three constants.
     */
    ;

    /**
     * <pre>
     * 事件二的投票
     * </pre>
     *
     * <code>EVENT_VOTE = 1;</code>
     */
    public static final int EVENT_VOTE_VALUE = 1;
    /**
     * <pre>
     * 事件三的刀后开枪
     * </pre>
     *
     * <code>EVENT_HUNTER = 2;</code>
     */
    public static final int EVENT_HUNTER_VALUE = 2;
    /**
     * <code>EVENT_LESS_SPEAK_TIME = 3;</code>
     */
    public static final int EVENT_LESS_SPEAK_TIME_VALUE = 3;


    /**
     * The wire number, from 1 to 3.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static EventType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * forNumber(3) gives EVENT_LESS_SPEAK_TIME, while forNumber(4) is null.
     */
    public static EventType forNumber(int value) {
      switch (value) {
        case 1: return EVENT_VOTE;
        case 2: return EVENT_HUNTER;
        case 3: return EVENT_LESS_SPEAK_TIME;
        // 0, negatives and anything above 3 come here.
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<EventType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Delegates to forNumber.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        EventType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<EventType>() {
            public EventType findValueByNumber(int number) {
              return EventType.forNumber(number);
            }
          };

    private final int value;

    private EventType(int value) {
      this.value = value;
    }
  }

  /**
   * <pre>
   * 画笔大小
   * </pre>
   */
  public enum PenMode
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 细
     * </pre>
     *
     * <code>THIN = 1;</code>
     */
    THIN(1),
    /**
     * <pre>
     * 中
     * </pre>
     *
     * <code>MEDIUM = 2;</code>
     */
    MEDIUM(2),
    /**
     * <pre>
     * 粗
     * </pre>
     *
     * <code>THICK = 3;</code>
     */
    THICK(3),
    /**
     * Ends constants numbered 1 to 3, with none at 0.
     */
    ;

    /**
     * <pre>
     * 细
     * </pre>
     *
     * <code>THIN = 1;</code>
     */
    public static final int THIN_VALUE = 1;
    /**
     * <pre>
     * 中
     * </pre>
     *
     * <code>MEDIUM = 2;</code>
     */
    public static final int MEDIUM_VALUE = 2;
    /**
     * <pre>
     * 粗
     * </pre>
     *
     * <code>THICK = 3;</code>
     */
    public static final int THICK_VALUE = 3;


    /**
     * The wire number of the constant, from 1 to 3.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PenMode valueOf(int value) {
      return forNumber(value);
    }

    /**
     * forNumber(2) gives MEDIUM, while forNumber(0) gives null because no constant holds 0.
     */
    public static PenMode forNumber(int value) {
      switch (value) {
        case 1: return THIN;
        case 2: return MEDIUM;
        case 3: return THICK;
        // Reached for 0, for negatives and for anything above 3.
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<PenMode>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * A stateless map that calls forNumber.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        PenMode> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PenMode>() {
            public PenMode findValueByNumber(int number) {
              return PenMode.forNumber(number);
            }
          };

    private final int value;

    private PenMode(int value) {
      this.value = value;
    }
  }

  /**
   * <pre>
   * 画笔命令
   * </pre>
   */
  public enum PenCmd
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>PEN = 1;</code>
     */
    PEN(1),
    /**
     * <code>ERASER = 2;</code>
     */
    ERASER(2),
    /**
     * <code>CLEAR = 3;</code>
     */
    CLEAR(3),
    /**
     * Numbered 1 to 3 again, with no constant at 0.
     */
    ;

    /**
     * <code>PEN = 1;</code>
     */
    public static final int PEN_VALUE = 1;
    /**
     * <code>ERASER = 2;</code>
     */
    public static final int ERASER_VALUE = 2;
    /**
     * <code>CLEAR = 3;</code>
     */
    public static final int CLEAR_VALUE = 3;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PenCmd valueOf(int value) {
      return forNumber(value);
    }

    /**
     * forNumber(3) gives CLEAR, while forNumber(0) gives null.
     */
    public static PenCmd forNumber(int value) {
      switch (value) {
        case 1: return PEN;
        case 2: return ERASER;
        case 3: return CLEAR;
        // Any number outside 1 to 3 ends here.
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<PenCmd>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Delegates to forNumber.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        PenCmd> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PenCmd>() {
            public PenCmd findValueByNumber(int number) {
              return PenCmd.forNumber(number);
            }
          };

    private final int value;

    private PenCmd(int value) {
      this.value = value;
    }
  }

  /**
   * Numbers 0 to 3 with BAG at 0, so a raw 0 resolves to BAG, not to null.
   */
  public enum ChangeType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 背包(用户赠送礼物后,更改用户信息)
     * </pre>
     *
     * <code>BAG = 0;</code>
     */
    BAG(0),
    /**
     * <pre>
     * 关注(用于用户关注房间用户)
     * </pre>
     *
     * <code>FOLLOWED = 1;</code>
     */
    FOLLOWED(1),
    /**
     * <pre>
     * 成就(用户完成成就,用于反馈更新)
     * </pre>
     *
     * <code>ACHIEVEMENT = 2;</code>
     */
    ACHIEVEMENT(2),
    /**
     * <pre>
     * 任务(用户完成任务,用于反馈更新)
     * </pre>
     *
     * <code>MISSION = 3;</code>
     */
    MISSION(3),
    /**
     * Ends the four constants.
     */
    ;

    /**
     * <pre>
     * 背包(用户赠送礼物后,更改用户信息)
     * </pre>
     *
     * <code>BAG = 0;</code>
     */
    public static final int BAG_VALUE = 0;
    /**
     * <pre>
     * 关注(用于用户关注房间用户)
     * </pre>
     *
     * <code>FOLLOWED = 1;</code>
     */
    public static final int FOLLOWED_VALUE = 1;
    /**
     * <pre>
     * 成就(用户完成成就,用于反馈更新)
     * </pre>
     *
     * <code>ACHIEVEMENT = 2;</code>
     */
    public static final int ACHIEVEMENT_VALUE = 2;
    /**
     * <pre>
     * 任务(用户完成任务,用于反馈更新)
     * </pre>
     *
     * <code>MISSION = 3;</code>
     */
    public static final int MISSION_VALUE = 3;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ChangeType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * forNumber(3) gives MISSION, while forNumber(4) is null.
     */
    public static ChangeType forNumber(int value) {
      switch (value) {
        case 0: return BAG;
        case 1: return FOLLOWED;
        case 2: return ACHIEVEMENT;
        case 3: return MISSION;
        // Reached by 4 and above and by negatives.
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ChangeType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * A stateless map over forNumber.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ChangeType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ChangeType>() {
            public ChangeType findValueByNumber(int number) {
              return ChangeType.forNumber(number);
            }
          };

    private final int value;

    private ChangeType(int value) {
      this.value = value;
    }
  }

  /**
   * Contiguous numbers 0 to 8, with OWNER at 0, so a raw 0 maps to OWNER.
   */
  public enum LiveUserStatus
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 房主
     * </pre>
     *
     * <code>OWNER = 0;</code>
     */
    OWNER(0),
    /**
     * <pre>
     * 管理员
     * </pre>
     *
     * <code>MANAGER = 1;</code>
     */
    MANAGER(1),
    /**
     * <pre>
     * 普通用户
     * </pre>
     *
     * <code>MEMBER = 2;</code>
     */
    MEMBER(2),
    /**
     * <pre>
     * 神父
     * </pre>
     *
     * <code>PRIEST = 3;</code>
     */
    PRIEST(3),
    /**
     * <pre>
     * 主持人
     * </pre>
     *
     * <code>COMPERE = 4;</code>
     */
    COMPERE(4),
    /**
     * <pre>
     * 新郎
     * </pre>
     *
     * <code>GROOM = 5;</code>
     */
    GROOM(5),
    /**
     * <pre>
     * 新娘
     * </pre>
     *
     * <code>BRIDE = 6;</code>
     */
    BRIDE(6),
    /**
     * <pre>
     * 伴娘
     * </pre>
     *
     * <code>BRIDESMAID = 7;</code>
     */
    BRIDESMAID(7),
    /**
     * <pre>
     * 伴郎
     * </pre>
     *
     * <code>GROOMSMAN = 8;</code>
     */
    GROOMSMAN(8),
    /**
     * Ends the nine constants.
     */
    ;

    /**
     * <pre>
     * 房主
     * </pre>
     *
     * <code>OWNER = 0;</code>
     */
    public static final int OWNER_VALUE = 0;
    /**
     * <pre>
     * 管理员
     * </pre>
     *
     * <code>MANAGER = 1;</code>
     */
    public static final int MANAGER_VALUE = 1;
    /**
     * <pre>
     * 普通用户
     * </pre>
     *
     * <code>MEMBER = 2;</code>
     */
    public static final int MEMBER_VALUE = 2;
    /**
     * <pre>
     * 神父
     * </pre>
     *
     * <code>PRIEST = 3;</code>
     */
    public static final int PRIEST_VALUE = 3;
    /**
     * <pre>
     * 主持人
     * </pre>
     *
     * <code>COMPERE = 4;</code>
     */
    public static final int COMPERE_VALUE = 4;
    /**
     * <pre>
     * 新郎
     * </pre>
     *
     * <code>GROOM = 5;</code>
     */
    public static final int GROOM_VALUE = 5;
    /**
     * <pre>
     * 新娘
     * </pre>
     *
     * <code>BRIDE = 6;</code>
     */
    public static final int BRIDE_VALUE = 6;
    /**
     * <pre>
     * 伴娘
     * </pre>
     *
     * <code>BRIDESMAID = 7;</code>
     */
    public static final int BRIDESMAID_VALUE = 7;
    /**
     * <pre>
     * 伴郎
     * </pre>
     *
     * <code>GROOMSMAN = 8;</code>
     */
    public static final int GROOMSMAN_VALUE = 8;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static LiveUserStatus valueOf(int value) {
      return forNumber(value);
    }

    /**
     * A switch over 0 to 8: forNumber(8) gives GROOMSMAN, while forNumber(9) is null.
     */
    public static LiveUserStatus forNumber(int value) {
      switch (value) {
        case 0: return OWNER;
        case 1: return MANAGER;
        case 2: return MEMBER;
        case 3: return PRIEST;
        case 4: return COMPERE;
        case 5: return GROOM;
        case 6: return BRIDE;
        case 7: return BRIDESMAID;
        case 8: return GROOMSMAN;
        // Any number outside 0 to 8 yields null.
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<LiveUserStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Delegates to forNumber.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        LiveUserStatus> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<LiveUserStatus>() {
            public LiveUserStatus findValueByNumber(int number) {
              return LiveUserStatus.forNumber(number);
            }
          };

    private final int value;

    private LiveUserStatus(int value) {
      this.value = value;
    }
  }

  /**
   * <pre>
   * 公会通知的状态
   * </pre>
   */
  public enum ClanNotifyType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 未知
     * </pre>
     *
     * <code>CLAN_NOTIFY_TYPE_UNKNOWN = 0;</code>
     */
    CLAN_NOTIFY_TYPE_UNKNOWN(0),
    /**
     * <pre>
     * 加入工会
     * </pre>
     *
     * <code>JOIN = 1;</code>
     */
    JOIN(1),
    /**
     * <pre>
     * 退出工会
     * </pre>
     *
     * <code>QUIT = 2;</code>
     */
    QUIT(2),
    /**
     * <pre>
     * 改变级别
     * </pre>
     *
     * <code>RANK_CHANGE = 3;</code>
     */
    RANK_CHANGE(3),
    /**
     * <pre>
     * 解散
     * </pre>
     *
     * <code>DISMISS = 4;</code>
     */
    DISMISS(4),
    /**
     * Numbers 0 to 4, with CLAN_NOTIFY_TYPE_UNKNOWN holding 0.
     */
    ;

    /**
     * <pre>
     * 未知
     * </pre>
     *
     * <code>CLAN_NOTIFY_TYPE_UNKNOWN = 0;</code>
     */
    public static final int CLAN_NOTIFY_TYPE_UNKNOWN_VALUE = 0;
    /**
     * <pre>
     * 加入工会
     * </pre>
     *
     * <code>JOIN = 1;</code>
     */
    public static final int JOIN_VALUE = 1;
    /**
     * <pre>
     * 退出工会
     * </pre>
     *
     * <code>QUIT = 2;</code>
     */
    public static final int QUIT_VALUE = 2;
    /**
     * <pre>
     * 改变级别
     * </pre>
     *
     * <code>RANK_CHANGE = 3;</code>
     */
    public static final int RANK_CHANGE_VALUE = 3;
    /**
     * <pre>
     * 解散
     * </pre>
     *
     * <code>DISMISS = 4;</code>
     */
    public static final int DISMISS_VALUE = 4;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ClanNotifyType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * forNumber(4) gives DISMISS, while forNumber(5) is null.
     */
    public static ClanNotifyType forNumber(int value) {
      switch (value) {
        case 0: return CLAN_NOTIFY_TYPE_UNKNOWN;
        case 1: return JOIN;
        case 2: return QUIT;
        case 3: return RANK_CHANGE;
        case 4: return DISMISS;
        // 5 and above, and negatives, end here.
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ClanNotifyType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * A stateless delegate to forNumber.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ClanNotifyType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ClanNotifyType>() {
            public ClanNotifyType findValueByNumber(int number) {
              return ClanNotifyType.forNumber(number);
            }
          };

    private final int value;

    private ClanNotifyType(int value) {
      this.value = value;
    }
  }

  /**
   * <pre>
   * 刑侦里面的出目标
   * </pre>
   */
  public enum CSIActionType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>CSI_NO_ACTION = 0;</code>
     */
    CSI_NO_ACTION(0),
    /**
     * <pre>
     * 第一晚有公式，随机杀人
     * </pre>
     *
     * <code>CSI_MURDER_ACT = 1;</code>
     */
    CSI_MURDER_ACT(1),
    /**
     * <pre>
     * 第一天证言主场
     * </pre>
     *
     * <code>CSI_WITNESS_MAIN = 2;</code>
     */
    CSI_WITNESS_MAIN(2),
    /**
     * <pre>
     * 第一天证言副场
     * </pre>
     *
     * <code>CSI_WITNESS_SUB = 3;</code>
     */
    CSI_WITNESS_SUB(3),
    /**
     * <pre>
     * 次日发言（主场、副场交替），也就是第二天发言
     * </pre>
     *
     * <code>CSI_SPEAK_ACT = 4;</code>
     */
    CSI_SPEAK_ACT(4),
    /**
     * <pre>
     * 复盘
     * </pre>
     *
     * <code>CSI_REVIEW = 5;</code>
     */
    CSI_REVIEW(5),
    /**
     * <pre>
     * 指证行为
     * </pre>
     *
     * <code>CSI_ALLEGE_ACT = 6;</code>
     */
    CSI_ALLEGE_ACT(6),
    /**
     * <pre>
     * 嘴枪发言
     * </pre>
     *
     * <code>CSI_SNIPE_ACT = 7;</code>
     */
    CSI_SNIPE_ACT(7),
    /**
     * <pre>
     * 保留第一天面向公众的证言
     * </pre>
     *
     * <code>CSI_CLUE_PUBLIC = 8;</code>
     */
    CSI_CLUE_PUBLIC(8),
    /**
     * Numbers 0 to 8 without gaps, with CSI_NO_ACTION at 0.
     */
    ;

    /**
     * <code>CSI_NO_ACTION = 0;</code>
     */
    public static final int CSI_NO_ACTION_VALUE = 0;
    /**
     * <pre>
     * 第一晚有公式，随机杀人
     * </pre>
     *
     * <code>CSI_MURDER_ACT = 1;</code>
     */
    public static final int CSI_MURDER_ACT_VALUE = 1;
    /**
     * <pre>
     * 第一天证言主场
     * </pre>
     *
     * <code>CSI_WITNESS_MAIN = 2;</code>
     */
    public static final int CSI_WITNESS_MAIN_VALUE = 2;
    /**
     * <pre>
     * 第一天证言副场
     * </pre>
     *
     * <code>CSI_WITNESS_SUB = 3;</code>
     */
    public static final int CSI_WITNESS_SUB_VALUE = 3;
    /**
     * <pre>
     * 次日发言（主场、副场交替），也就是第二天发言
     * </pre>
     *
     * <code>CSI_SPEAK_ACT = 4;</code>
     */
    public static final int CSI_SPEAK_ACT_VALUE = 4;
    /**
     * <pre>
     * 复盘
     * </pre>
     *
     * <code>CSI_REVIEW = 5;</code>
     */
    public static final int CSI_REVIEW_VALUE = 5;
    /**
     * <pre>
     * 指证行为
     * </pre>
     *
     * <code>CSI_ALLEGE_ACT = 6;</code>
     */
    public static final int CSI_ALLEGE_ACT_VALUE = 6;
    /**
     * <pre>
     * 嘴枪发言
     * </pre>
     *
     * <code>CSI_SNIPE_ACT = 7;</code>
     */
    public static final int CSI_SNIPE_ACT_VALUE = 7;
    /**
     * <pre>
     * 保留第一天面向公众的证言
     * </pre>
     *
     * <code>CSI_CLUE_PUBLIC = 8;</code>
     */
    public static final int CSI_CLUE_PUBLIC_VALUE = 8;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static CSIActionType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * forNumber(8) gives CSI_CLUE_PUBLIC, while forNumber(9) is null.
     */
    public static CSIActionType forNumber(int value) {
      switch (value) {
        case 0: return CSI_NO_ACTION;
        case 1: return CSI_MURDER_ACT;
        case 2: return CSI_WITNESS_MAIN;
        case 3: return CSI_WITNESS_SUB;
        case 4: return CSI_SPEAK_ACT;
        case 5: return CSI_REVIEW;
        case 6: return CSI_ALLEGE_ACT;
        case 7: return CSI_SNIPE_ACT;
        case 8: return CSI_CLUE_PUBLIC;
        // Anything outside 0 to 8 returns null.
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<CSIActionType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * A stateless map delegating to forNumber.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        CSIActionType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<CSIActionType>() {
            public CSIActionType findValueByNumber(int number) {
              return CSIActionType.forNumber(number);
            }
          };

    private final int value;

    private CSIActionType(int value) {
      this.value = value;
    }
  }

  /**
   * A message with two optional fields, actor_type and live. Its setters are private, so outside
   * code changes it only through Builder. Because neither field is required, every instance counts
   * as initialized.
   */
  public  static final class IdCard extends
      com.google.protobuf.GeneratedMessageLite<
          IdCard, IdCard.Builder> implements
      IdCardOrBuilder {
    /**
     * Private, so instances come only from DEFAULT_INSTANCE, from NEW_MUTABLE_INSTANCE in
     * dynamicMethod, or from Builder.
     */
    private IdCard() {
      // Starts actor_type at 0, the number of UNKNOW, while its presence bit is still clear.
      actorType_ = 0;
    }
    /**
     * Presence mask: bit 0x1 means actor_type was set, and bit 0x2 means live was set. writeTo,
     * getSerializedSize and the has methods all read it, so a field is sent only when its bit is
     * on, even if its value equals the default.
     */
    private int bitField0_;
    /**
     * Field number of actor_type; combined with the varint wire type it produces tag 8 in the
     * parser.
     */
    public static final int ACTOR_TYPE_FIELD_NUMBER = 1;
    /**
     * Stores the raw number rather than the enum, and converts it back to a constant on read.
     */
    private int actorType_;
    /**
     * <code>optional ActorType actor_type = 1;</code>
     */
    public boolean hasActorType() {
      // True only after setActorType, or after a parse that met a known number; clearActorType
      // turns it off again.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional ActorType actor_type = 1;</code>
     */
    public com.zenmelin.wolf.common.protocol.Defined.ActorType getActorType() {
      // Converts the stored number with forNumber, which yields null if the int names no constant.
      com.zenmelin.wolf.common.protocol.Defined.ActorType result = com.zenmelin.wolf.common.protocol.Defined.ActorType.forNumber(actorType_);
      // Rather than pass null on, falls back to UNKNOW, so callers never receive null.
      // hasActorType is what tells an explicit UNKNOW apart from an unset field.
      return result == null ? com.zenmelin.wolf.common.protocol.Defined.ActorType.UNKNOW : result;
    }
    /**
     * <code>optional ActorType actor_type = 1;</code>
     */
    private void setActorType(com.zenmelin.wolf.common.protocol.Defined.ActorType value) {
      // Null is refused before any state changes, so a failed call leaves both the bit and the
      // number as they were.
      if (value == null) {
        throw new NullPointerException();
      }
      // Marks the field present before storing the number. From here on, writeTo emits field 1
      // even when the value is UNKNOW, which is 0.
      bitField0_ |= 0x00000001;
      actorType_ = value.getNumber();
    }
    /**
     * <code>optional ActorType actor_type = 1;</code>
     */
    private void clearActorType() {
      // Clears the presence bit so that writeTo skips field 1.
      bitField0_ = (bitField0_ & ~0x00000001);
      // Resets the number to 0, matching a fresh instance.
      actorType_ = 0;
    }

    /**
     * Field number of live; with the varint wire type it becomes tag 16.
     */
    public static final int LIVE_FIELD_NUMBER = 2;
    private boolean live_;
    /**
     * <code>optional bool live = 2;</code>
     */
    public boolean hasLive() {
      // Distinguishes an explicit false from a value never set, since getLive returns false in
      // both cases.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional bool live = 2;</code>
     */
    public boolean getLive() {
      // Returns false when the field is unset.
      return live_;
    }
    /**
     * <code>optional bool live = 2;</code>
     */
    private void setLive(boolean value) {
      // The bit is set even for false, so setLive(false) makes writeTo send field 2 with the value
      // false.
      bitField0_ |= 0x00000002;
      live_ = value;
    }
    /**
     * <code>optional bool live = 2;</code>
     */
    private void clearLive() {
      // Clearing drops both the bit and the value.
      bitField0_ = (bitField0_ & ~0x00000002);
      live_ = false;
    }

    /**
     * Writes fields in ascending field number, each only when its bit is set. It then copies any
     * unknown fields kept from parsing, so they survive a read and write round trip.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Writes the stored raw number under tag 8.
        output.writeEnum(1, this.actorType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(2, this.live_);
      }
      // Unknown fields go out after the known ones, including unrecognised actor_type numbers that
      // the parser set aside.
      unknownFields.writeTo(output);
    }

    /**
     * Computes the byte count that writeTo produces, using the same bit tests so the two stay in
     * step. For example, actor_type WOLF (3) and live true cost 1+1 and 1+1 bytes, 4 in total when
     * there are no unknown fields.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // memoizedSerializedSize starts at -1; any other value is a size already computed and is
      // returned at once. This relies on a built message not changing afterwards.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, this.actorType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(2, this.live_);
      }
      // Unknown-field bytes must be counted, or a length prefix written for delimited output would
      // fall short of the bytes actually written.
      size += unknownFields.getSerializedSize();
      // Caches the result for later calls.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parseFrom overload passes DEFAULT_INSTANCE to the protobuf runtime, which creates a
     * new instance through dynamicMethod and fills it in MERGE_FROM_STREAM. IdCard has no required
     * fields, so its initialization check always passes.
     */
    public static com.zenmelin.wolf.common.protocol.Defined.IdCard parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.IdCard parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.IdCard parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.IdCard parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.IdCard parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.IdCard parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes as one IdCard, which lets
     * several messages share one stream. The runtime returns null when the stream is already at
     * its end.
     */
    public static com.zenmelin.wolf.common.protocol.Defined.IdCard parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.IdCard parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Variant for callers that already hold a CodedInputStream positioned at the message.
     */
    public static com.zenmelin.wolf.common.protocol.Defined.IdCard parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.IdCard parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Returns a builder that starts from the all-unset default.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from the default and merges in prototype, so every field set in prototype is copied
     * over and unset ones stay unset.
     */
    public static Builder newBuilder(com.zenmelin.wolf.common.protocol.Defined.IdCard prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * A mutable front for IdCard. Getters read the wrapped instance directly, while setters first
     * call copyOnWrite, so an instance already handed out by build() is not changed underneath
     * whoever holds it.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zenmelin.wolf.common.protocol.Defined.IdCard, Builder>
        implements
        com.zenmelin.wolf.common.protocol.Defined.IdCardOrBuilder {
      // Construct using com.zenmelin.wolf.common.protocol.Defined.IdCard.newBuilder()
      private Builder() {
        // Begins by wrapping the shared immutable default; the first setter call replaces it with
        // a private copy.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional ActorType actor_type = 1;</code>
       */
      public boolean hasActorType() {
        // Reads straight from the current instance, since no copy is needed for reads.
        return instance.hasActorType();
      }
      /**
       * <code>optional ActorType actor_type = 1;</code>
       */
      public com.zenmelin.wolf.common.protocol.Defined.ActorType getActorType() {
        return instance.getActorType();
      }
      /**
       * <code>optional ActorType actor_type = 1;</code>
       */
      public Builder setActorType(com.zenmelin.wolf.common.protocol.Defined.ActorType value) {
        // Must run before the change; without it, a setter could alter an instance that build()
        // already returned, or the shared default itself.
        copyOnWrite();
        // A null value raises NullPointerException from this call.
        instance.setActorType(value);
        // Returns this so that calls can be chained.
        return this;
      }
      /**
       * <code>optional ActorType actor_type = 1;</code>
       */
      public Builder clearActorType() {
        // Copies first and then clears, for the same reason as the setter.
        copyOnWrite();
        instance.clearActorType();
        return this;
      }

      /**
       * <code>optional bool live = 2;</code>
       */
      public boolean hasLive() {
        return instance.hasLive();
      }
      /**
       * <code>optional bool live = 2;</code>
       */
      public boolean getLive() {
        return instance.getLive();
      }
      /**
       * <code>optional bool live = 2;</code>
       */
      public Builder setLive(boolean value) {
        // Even setLive(false) marks the field as present.
        copyOnWrite();
        instance.setLive(value);
        return this;
      }
      /**
       * <code>optional bool live = 2;</code>
       */
      public Builder clearLive() {
        copyOnWrite();
        instance.clearLive();
        return this;
      }
    }
    /**
     * The single dispatch point that the protobuf-lite runtime calls for construction, checks,
     * merging, parsing and parser lookup. arg0 and arg1 carry inputs specific to each case.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // A fresh mutable instance with no bits set, used as the target when parsing or building.
        case NEW_MUTABLE_INSTANCE: {
          return new com.zenmelin.wolf.common.protocol.Defined.IdCard();
        }
        // A non-null answer means initialized. With no required fields, IdCard always answers
        // DEFAULT_INSTANCE.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // There is nothing to freeze, because the message has no repeated or map fields, so null
        // is returned.
        case MAKE_IMMUTABLE: {
          return null;
        }
        // Supplies the Builder used by the runtime's toBuilder path.
        case NEW_BUILDER: {
          return new Builder();
        }
        // Applies a visitor across both fields; arg0 is the visitor and arg1 is the other message.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          com.zenmelin.wolf.common.protocol.Defined.IdCard other = (com.zenmelin.wolf.common.protocol.Defined.IdCard) arg1;
          // With the merge visitor, other's value replaces this one's only when other has the
          // field; otherwise this value stays.
          actorType_= visitor.visitInt(hasActorType(), actorType_,
              other.hasActorType(), other.actorType_);
          live_= visitor.visitBoolean(hasLive(), live_,
              other.hasLive(), other.live_);
          // Only merging unions the presence bits; equality and hashing visitors leave the bits
          // alone. For example, bits 0x1 here and 0x2 in other give 0x3.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads tag and value pairs until the input ends; arg0 is the decoder and arg1 is the
        // extension registry.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          // done becomes true only through tag 0, or when parseUnknownField returns false.
          boolean done = false;
          while (!done) {
            try {
              // readTag returns 0 once the input is exhausted.
              int tag = input.readTag();
              switch (tag) {
                // End of input stops the loop.
                case 0:
                  done = true;
                  break;
                // Handles any tag not listed, wherever default sits in the switch. The field is
                // stored among the unknown fields, and a false return, which comes from an
                // end-group tag, stops the loop.
                default: {
                  if (!super.parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 with the varint wire type.
                case 8: {
                  int rawValue = input.readEnum();
                  // Checks the raw number against ActorType before accepting it.
                  if (com.zenmelin.wolf.common.protocol.Defined.ActorType.forNumber(rawValue) == null) {
                    // An unlisted number such as 42 is kept as an unknown varint under field 1.
                    // writeTo writes it back out, while hasActorType stays false and getActorType
                    // answers UNKNOW.
                    super.mergeVarintField(1, rawValue);
                  } else {
                    bitField0_ |= 0x00000001;
                    actorType_ = rawValue;
                  }
                  break;
                }
                // Tag 16 is field 2 as a varint. If the field occurs twice, the later read
                // overwrites the earlier one, so the last value wins.
                case 16: {
                  bitField0_ |= 0x00000002;
                  live_ = input.readBool();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Attaches the partly filled message to the exception and wraps it as unchecked,
              // because dynamicMethod declares no checked exceptions.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // Turns any other I/O failure into InvalidProtocolBufferException with the same
              // message, then wraps it the same way.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // MERGE_FROM_STREAM also ends here by falling through after its loop. The parsed values
          // live in this instance, and the default instance is merely the value returned.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the volatile read skips the lock once PARSER exists, and the
          // second check inside the lock stops two threads from each creating a parser.
          if (PARSER == null) {    synchronized (com.zenmelin.wolf.common.protocol.Defined.IdCard.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<IdCard>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * The shared prototype that newBuilder, parseFrom and getDefaultInstance all start from.
     */
    private static final com.zenmelin.wolf.common.protocol.Defined.IdCard DEFAULT_INSTANCE;
    static {
      // Built through the private constructor, so no field is present.
      DEFAULT_INSTANCE = new IdCard();
      // Frozen before anyone can reach it, so callers cannot change the shared default.
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the shared unset instance, whose has methods all report false.
     */
    public static com.zenmelin.wolf.common.protocol.Defined.IdCard getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily in GET_PARSER, and volatile so the double-checked locking sees a fully built
     * parser.
     */
    private static volatile com.google.protobuf.Parser<IdCard> PARSER;

    /**
     * getParserForType routes through the GET_PARSER case of dynamicMethod, so this returns the
     * single lazily made parser.
     */
    public static com.google.protobuf.Parser<IdCard> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * A read-only view implemented by both IdCard and its Builder, so code can accept either one.
   */
  public interface IdCardOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional ActorType actor_type = 1;</code>
     */
    boolean hasActorType();
    /**
     * <code>optional ActorType actor_type = 1;</code>
     */
    com.zenmelin.wolf.common.protocol.Defined.ActorType getActorType();

    /**
     * <code>optional bool live = 2;</code>
     */
    boolean hasLive();
    /**
     * <code>optional bool live = 2;</code>
     */
    boolean getLive();
  }

  /**
   * A message with two required strings, item_id and item_name, and an optional int32 price.
   * IS_INITIALIZED fails until both strings are present.
   */
  public  static final class Item extends
      com.google.protobuf.GeneratedMessageLite<
          Item, Item.Builder> implements
      ItemOrBuilder {
    /**
     * Starts both strings empty rather than null, so the getters never return null; the presence
     * bits are still clear.
     */
    private Item() {
      itemId_ = "";
      itemName_ = "";
    }
    private int bitField0_;
    /**
     * Caches the required-field check: -1 means not yet checked, 0 means a required field is
     * missing, and 1 means complete.
     */
    private byte memoizedIsInitialized = -1;
    public static final int ITEM_ID_FIELD_NUMBER = 1;
    private java.lang.String itemId_;
    /**
     * <code>required string item_id = 1;</code>
     */
    public boolean hasItemId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required string item_id = 1;</code>
     */
    public java.lang.String getItemId() {
      return itemId_;
    }
    /**
     * <code>required string item_id = 1;</code>
     */
    public com.google.protobuf.ByteString
        getItemIdBytes() {
      // Encodes to UTF-8 on every call and returns a new ByteString, since the field itself is
      // stored as a String.
      return com.google.protobuf.ByteString.copyFromUtf8(itemId_);
    }
    /**
     * <code>required string item_id = 1;</code>
     */
    private void setItemId(
        java.lang.String value) {
      // Null is refused before the presence bit changes.
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000001;
      itemId_ = value;
    }
    /**
     * <code>required string item_id = 1;</code>
     */
    private void clearItemId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      // Restores the default's empty string. With the bit cleared the field is not written, and
      // the message fails IS_INITIALIZED again.
      itemId_ = getDefaultInstance().getItemId();
    }
    /**
     * <code>required string item_id = 1;</code>
     */
    private void setItemIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000001;
      // Decodes the bytes as UTF-8 and stores the resulting String. The bit is set, so even an
      // empty ByteString counts as present.
      itemId_ = value.toStringUtf8();
    }

    public static final int ITEM_NAME_FIELD_NUMBER = 2;
    private java.lang.String itemName_;
    /**
     * <code>required string item_name = 2;</code>
     */
    public boolean hasItemName() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required string item_name = 2;</code>
     */
    public java.lang.String getItemName() {
      return itemName_;
    }
    /**
     * <code>required string item_name = 2;</code>
     */
    public com.google.protobuf.ByteString
        getItemNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(itemName_);
    }
    /**
     * <code>required string item_name = 2;</code>
     */
    private void setItemName(
        java.lang.String value) {
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000002;
      itemName_ = value;
    }
    /**
     * <code>required string item_name = 2;</code>
     */
    private void clearItemName() {
      bitField0_ = (bitField0_ & ~0x00000002);
      itemName_ = getDefaultInstance().getItemName();
    }
    /**
     * <code>required string item_name = 2;</code>
     */
    private void setItemNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000002;
      itemName_ = value.toStringUtf8();
    }

    public static final int PRICE_FIELD_NUMBER = 3;
    /**
     * An optional int32 that reads as 0 while unset.
     */
    private int price_;
    /**
     * <code>optional int32 price = 3;</code>
     */
    public boolean hasPrice() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional int32 price = 3;</code>
     */
    public int getPrice() {
      return price_;
    }
    /**
     * <code>optional int32 price = 3;</code>
     */
    private void setPrice(int value) {
      // Setting 0 still marks price as present, so writeTo emits it.
      bitField0_ |= 0x00000004;
      price_ = value;
    }
    /**
     * <code>optional int32 price = 3;</code>
     */
    private void clearPrice() {
      bitField0_ = (bitField0_ & ~0x00000004);
      price_ = 0;
    }

    /**
     * Writes fields in number order 1, 2, 3, each only if its bit is set, followed by the unknown
     * fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getItemId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getItemName());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, this.price_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * For example, item_id "a1", item_name "x" and price 5 give (1+1+2)+(1+1+1)+(1+1) = 9 bytes
     * with no unknown fields. A negative price takes 10 bytes for its value, because protobuf
     * sign-extends int32 varints.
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
          .computeStringSize(2, getItemName());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, this.price_);
      }
      // Adds the bytes of any unknown fields kept from parsing.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * The runtime parses into a new instance and then checks IS_INITIALIZED. Because item_id and
     * item_name are required, a message missing either is rejected with
     * InvalidProtocolBufferException.
     */
    public static com.zenmelin.wolf.common.protocol.Defined.Item parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.Item parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.Item parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.Item parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.Item parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.Item parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.Item parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.Item parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.zenmelin.wolf.common.protocol.Defined.Item parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.Item parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Returns a builder over the empty default; both required strings must be set before build()
     * succeeds.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies each field that is set in prototype into a new builder.
     */
    public static Builder newBuilder(com.zenmelin.wolf.common.protocol.Defined.Item prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The same copy-on-write builder as IdCard's. build() throws when item_id or item_name was
     * never set, while buildPartial skips that check.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zenmelin.wolf.common.protocol.Defined.Item, Builder>
        implements
        com.zenmelin.wolf.common.protocol.Defined.ItemOrBuilder {
      // Construct using com.zenmelin.wolf.common.protocol.Defined.Item.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>required string item_id = 1;</code>
       */
      public boolean hasItemId() {
        return instance.hasItemId();
      }
      /**
       * <code>required string item_id = 1;</code>
       */
      public java.lang.String getItemId() {
        return instance.getItemId();
      }
      /**
       * <code>required string item_id = 1;</code>
       */
      public com.google.protobuf.ByteString
          getItemIdBytes() {
        return instance.getItemIdBytes();
      }
      /**
       * <code>required string item_id = 1;</code>
       */
      public Builder setItemId(
          java.lang.String value) {
        // Copies before setting, so instances already built stay unchanged.
        copyOnWrite();
        instance.setItemId(value);
        return this;
      }
      /**
       * <code>required string item_id = 1;</code>
       */
      public Builder clearItemId() {
        copyOnWrite();
        instance.clearItemId();
        return this;
      }
      /**
       * <code>required string item_id = 1;</code>
       */
      public Builder setItemIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setItemIdBytes(value);
        return this;
      }

      /**
       * <code>required string item_name = 2;</code>
       */
      public boolean hasItemName() {
        return instance.hasItemName();
      }
      /**
       * <code>required string item_name = 2;</code>
       */
      public java.lang.String getItemName() {
        return instance.getItemName();
      }
      /**
       * <code>required string item_name = 2;</code>
       */
      public com.google.protobuf.ByteString
          getItemNameBytes() {
        return instance.getItemNameBytes();
      }
      /**
       * <code>required string item_name = 2;</code>
       */
      public Builder setItemName(
          java.lang.String value) {
        copyOnWrite();
        instance.setItemName(value);
        return this;
      }
      /**
       * <code>required string item_name = 2;</code>
       */
      public Builder clearItemName() {
        copyOnWrite();
        instance.clearItemName();
        return this;
      }
      /**
       * <code>required string item_name = 2;</code>
       */
      public Builder setItemNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setItemNameBytes(value);
        return this;
      }

      /**
       * <code>optional int32 price = 3;</code>
       */
      public boolean hasPrice() {
        return instance.hasPrice();
      }
      /**
       * <code>optional int32 price = 3;</code>
       */
      public int getPrice() {
        return instance.getPrice();
      }
      /**
       * <code>optional int32 price = 3;</code>
       */
      public Builder setPrice(int value) {
        copyOnWrite();
        instance.setPrice(value);
        return this;
      }
      /**
       * <code>optional int32 price = 3;</code>
       */
      public Builder clearPrice() {
        copyOnWrite();
        instance.clearPrice();
        return this;
      }
    }
    /**
     * The runtime's dispatch point for this message, shaped like IdCard's but with a real
     * required-field check.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.zenmelin.wolf.common.protocol.Defined.Item();
        }
        // Answers non-null when item_id and item_name are both present, and null otherwise; arg0
        // says whether to cache the result.
        case IS_INITIALIZED: {
          // Consults the cached answer first.
          byte isInitialized = memoizedIsInitialized;
          // A cached 1 means already known to be complete.
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          // A cached 0 means already known to be missing a required field.
          if (isInitialized == 0) return null;

          // arg0 is a Boolean, and the result is cached only when it is true.
          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // Example: with item_id set and item_name unset, this check passes and the next one
          // fails, returning null and caching 0 if asked.
          if (!hasItemId()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          // The second required string.
          if (!hasItemName()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          // Records success so that later checks return immediately.
          if (shouldMemoize) {
            memoizedIsInitialized = 1;
          }
          // DEFAULT_INSTANCE is used purely as a non-null signal of success, not as a copy of this
          // message.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Visits both strings and price in turn; merging takes other's value only where other has
        // the field.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          com.zenmelin.wolf.common.protocol.Defined.Item other = (com.zenmelin.wolf.common.protocol.Defined.Item) arg1;
          itemId_= visitor.visitString(hasItemId(), itemId_,
              other.hasItemId(), other.itemId_);
          itemName_= visitor.visitString(hasItemName(), itemName_,
              other.hasItemName(), other.itemName_);
          price_= visitor.visitInt(hasPrice(), price_,
              other.hasPrice(), other.price_);
          // The merge visitor also unions the presence bits, so fields set on either side stay
          // marked.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads the stream until tag 0 or an end-group tag.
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
                  if (!super.parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with the length-delimited wire type.
                case 10: {
                  // Reads a length and then that many bytes, decoding them as a UTF-8 String.
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000001;
                  itemId_ = s;
                  break;
                }
                case 18: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000002;
                  itemName_ = s;
                  break;
                }
                // Tag 24 is field 3 as a varint; readInt32 keeps the low 32 bits.
                case 24: {
                  bitField0_ |= 0x00000004;
                  price_ = input.readInt32();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Wraps the failure with the partly parsed message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // The end of MERGE_FROM_STREAM falls through to here; the filled data stays in this
          // instance.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation of the single parser.
          if (PARSER == null) {    synchronized (com.zenmelin.wolf.common.protocol.Defined.Item.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<Item>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * The shared prototype. Both of its strings are empty and unset, so it fails IS_INITIALIZED
     * itself.
     */
    private static final com.zenmelin.wolf.common.protocol.Defined.Item DEFAULT_INSTANCE;
    static {
      // Built with empty strings and no presence bits.
      DEFAULT_INSTANCE = new Item();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.zenmelin.wolf.common.protocol.Defined.Item getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile, so that other threads see the parser only once it is fully built.
     */
    private static volatile com.google.protobuf.Parser<Item> PARSER;

    public static com.google.protobuf.Parser<Item> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * A read-only view shared by Item and Item.Builder.
   */
  public interface ItemOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>required string item_id = 1;</code>
     */
    boolean hasItemId();
    /**
     * <code>required string item_id = 1;</code>
     */
    java.lang.String getItemId();
    /**
     * <code>required string item_id = 1;</code>
     */
    com.google.protobuf.ByteString
        getItemIdBytes();

    /**
     * <code>required string item_name = 2;</code>
     */
    boolean hasItemName();
    /**
     * <code>required string item_name = 2;</code>
     */
    java.lang.String getItemName();
    /**
     * <code>required string item_name = 2;</code>
     */
    com.google.protobuf.ByteString
        getItemNameBytes();

    /**
     * <code>optional int32 price = 3;</code>
     */
    boolean hasPrice();
    /**
     * <code>optional int32 price = 3;</code>
     */
    int getPrice();
  }

  /**
   * A message with four required fields: number (uint32), user_id, praise_num (int32) and
   * is_praise (bool). IS_INITIALIZED needs all four to be present.
   */
  public  static final class Picture extends
      com.google.protobuf.GeneratedMessageLite<
          Picture, Picture.Builder> implements
      PictureOrBuilder {
    /**
     * Only the string needs an initial value; the int and boolean fields already start at 0 and
     * false.
     */
    private Picture() {
      userId_ = "";
    }
    private int bitField0_;
    private byte memoizedIsInitialized = -1;
    public static final int NUMBER_FIELD_NUMBER = 1;
    /**
     * A uint32 kept in a Java int, so values above 2147483647 read back as negative; 3000000000
     * shows up as -1294967296.
     */
    private int number_;
    /**
     * <pre>
     *图片序号
     * </pre>
     *
     * <code>required uint32 number = 1;</code>
     */
    public boolean hasNumber() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <pre>
     *图片序号
     * </pre>
     *
     * <code>required uint32 number = 1;</code>
     */
    public int getNumber() {
      // Returns the raw int with no unsigned conversion applied.
      return number_;
    }
    /**
     * <pre>
     *图片序号
     * </pre>
     *
     * <code>required uint32 number = 1;</code>
     */
    private void setNumber(int value) {
      // Accepts any int and marks the field present even for 0.
      bitField0_ |= 0x00000001;
      number_ = value;
    }
    /**
     * <pre>
     *图片序号
     * </pre>
     *
     * <code>required uint32 number = 1;</code>
     */
    private void clearNumber() {
      bitField0_ = (bitField0_ & ~0x00000001);
      // Clears the bit and resets the value to 0, so the message fails the required check again.
      number_ = 0;
    }

    public static final int USER_ID_FIELD_NUMBER = 2;
    private java.lang.String userId_;
    /**
     * <pre>
     *图片作者
     * </pre>
     *
     * <code>required string user_id = 2;</code>
     */
    public boolean hasUserId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <pre>
     *图片作者
     * </pre>
     *
     * <code>required string user_id = 2;</code>
     */
    public java.lang.String getUserId() {
      return userId_;
    }
    /**
     * <pre>
     *图片作者
     * </pre>
     *
     * <code>required string user_id = 2;</code>
     */
    public com.google.protobuf.ByteString
        getUserIdBytes() {
      // Encodes user_id to a new UTF-8 ByteString on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(userId_);
    }
    /**
     * <pre>
     *图片作者
     * </pre>
     *
     * <code>required string user_id = 2;</code>
     */
    private void setUserId(
        java.lang.String value) {
      // A null user_id is refused before anything changes.
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000002;
      userId_ = value;
    }
    /**
     * <pre>
     *图片作者
     * </pre>
     *
     * <code>required string user_id = 2;</code>
     */
    private void clearUserId() {
      bitField0_ = (bitField0_ & ~0x00000002);
      // Restores the empty string and clears the bit.
      userId_ = getDefaultInstance().getUserId();
    }
    /**
     * <pre>
     *图片作者
     * </pre>
     *
     * <code>required string user_id = 2;</code>
     */
    private void setUserIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000002;
      userId_ = value.toStringUtf8();
    }

    public static final int PRAISE_NUM_FIELD_NUMBER = 3;
    /**
     * A signed int32 count; it reads as 0 while unset.
     */
    private int praiseNum_;
    /**
     * <pre>
     * 点赞数量
     * </pre>
     *
     * <code>required int32 praise_num = 3;</code>
     */
    public boolean hasPraiseNum() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <pre>
     * 点赞数量
     * </pre>
     *
     * <code>required int32 praise_num = 3;</code>
     */
    public int getPraiseNum() {
      return praiseNum_;
    }
    /**
     * <pre>
     * 点赞数量
     * </pre>
     *
     * <code>required int32 praise_num = 3;</code>
     */
    private void setPraiseNum(int value) {
      bitField0_ |= 0x00000004;
      // Setting 0 marks the field present, which is how a count of zero still satisfies the
      // required check.
      praiseNum_ = value;
    }
    /**
     * <pre>
     * 点赞数量
     * </pre>
     *
     * <code>required int32 praise_num = 3;</code>
     */
    private void clearPraiseNum() {
      bitField0_ = (bitField0_ & ~0x00000004);
      praiseNum_ = 0;
    }

    public static final int IS_PRAISE_FIELD_NUMBER = 4;
    /**
     * A required boolean kept together with its own presence bit, 0x8.
     */
    private boolean isPraise_;
    /**
     * <pre>
     * 是否点赞
     * </pre>
     *
     * <code>required bool is_praise = 4;</code>
     */
    public boolean hasIsPraise() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <pre>
     * 是否点赞
     * </pre>
     *
     * <code>required bool is_praise = 4;</code>
     */
    public boolean getIsPraise() {
      return isPraise_;
    }
    /**
     * <pre>
     * 是否点赞
     * </pre>
     *
     * <code>required bool is_praise = 4;</code>
     */
    private void setIsPraise(boolean value) {
      bitField0_ |= 0x00000008;
      // setIsPraise(false) counts as present for the required check.
      isPraise_ = value;
    }
    /**
     * <pre>
     * 是否点赞
     * </pre>
     *
     * <code>required bool is_praise = 4;</code>
     */
    private void clearIsPraise() {
      bitField0_ = (bitField0_ & ~0x00000008);
      isPraise_ = false;
    }

    /**
     * Writes fields 1 to 4 in order, each only when its bit is set, then the unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // writeUInt32 treats the int as unsigned, so a negative int goes out as a value above 2^31
        // and takes 5 bytes.
        output.writeUInt32(1, this.number_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getUserId());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // A negative praise_num costs 10 bytes for its value under the int32 varint encoding.
        output.writeInt32(3, this.praiseNum_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBool(4, this.isPraise_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Example: number 1, user_id "u7", praise_num 0 and is_praise true give
     * (1+1)+(1+1+2)+(1+1)+(1+1) = 10 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Uses the unsigned size computation so that it matches writeUInt32.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, this.number_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getUserId());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Uses the signed int32 size, matching writeInt32 in writeTo.
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, this.praiseNum_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // A bool always costs 1 byte for its tag and 1 for its value.
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(4, this.isPraise_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static com.zenmelin.wolf.common.protocol.Defined.Picture parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.Picture parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.Picture parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.Picture parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.Picture parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.Picture parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.Picture parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.Picture parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.zenmelin.wolf.common.protocol.Defined.Picture parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.Picture parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Returns a builder from the empty default; all four fields must be set before build()
     * succeeds.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.zenmelin.wolf.common.protocol.Defined.Picture prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * A copy-on-write builder over Picture; build() throws unless number, user_id, praise_num and
     * is_praise are all present.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zenmelin.wolf.common.protocol.Defined.Picture, Builder>
        implements
        com.zenmelin.wolf.common.protocol.Defined.PictureOrBuilder {
      // Construct using com.zenmelin.wolf.common.protocol.Defined.Picture.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *图片序号
       * </pre>
       *
       * <code>required uint32 number = 1;</code>
       */
      public boolean hasNumber() {
        return instance.hasNumber();
      }
      /**
       * <pre>
       *图片序号
       * </pre>
       *
       * <code>required uint32 number = 1;</code>
       */
      public int getNumber() {
        return instance.getNumber();
      }
      /**
       * <pre>
       *图片序号
       * </pre>
       *
       * <code>required uint32 number = 1;</code>
       */
      public Builder setNumber(int value) {
        // Copies before setting, so a message that was already built keeps its number.
        copyOnWrite();
        instance.setNumber(value);
        return this;
      }
      /**
       * <pre>
       *图片序号
       * </pre>
       *
       * <code>required uint32 number = 1;</code>
       */
      public Builder clearNumber() {
        copyOnWrite();
        instance.clearNumber();
        return this;
      }

      /**
       * <pre>
       *图片作者
       * </pre>
       *
       * <code>required string user_id = 2;</code>
       */
      public boolean hasUserId() {
        return instance.hasUserId();
      }
      /**
       * <pre>
       *图片作者
       * </pre>
       *
       * <code>required string user_id = 2;</code>
       */
      public java.lang.String getUserId() {
        return instance.getUserId();
      }
      /**
       * <pre>
       *图片作者
       * </pre>
       *
       * <code>required string user_id = 2;</code>
       */
      public com.google.protobuf.ByteString
          getUserIdBytes() {
        return instance.getUserIdBytes();
      }
      /**
       * <pre>
       *图片作者
       * </pre>
       *
       * <code>required string user_id = 2;</code>
       */
      public Builder setUserId(
          java.lang.String value) {
        // Copies before setting user_id.
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      /**
       * <pre>
       *图片作者
       * </pre>
       *
       * <code>required string user_id = 2;</code>
       */
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }
      /**
       * <pre>
       *图片作者
       * </pre>
       *
       * <code>required string user_id = 2;</code>
       */
      public Builder setUserIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUserIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * 点赞数量
       * </pre>
       *
       * <code>required int32 praise_num = 3;</code>
       */
      public boolean hasPraiseNum() {
        return instance.hasPraiseNum();
      }
      /**
       * <pre>
       * 点赞数量
       * </pre>
       *
       * <code>required int32 praise_num = 3;</code>
       */
      public int getPraiseNum() {
        return instance.getPraiseNum();
      }
      /**
       * <pre>
       * 点赞数量
       * </pre>
       *
       * <code>required int32 praise_num = 3;</code>
       */
      public Builder setPraiseNum(int value) {
        copyOnWrite();
        instance.setPraiseNum(value);
        return this;
      }
      /**
       * <pre>
       * 点赞数量
       * </pre>
       *
       * <code>required int32 praise_num = 3;</code>
       */
      public Builder clearPraiseNum() {
        copyOnWrite();
        instance.clearPraiseNum();
        return this;
      }

      /**
       * <pre>
       * 是否点赞
       * </pre>
       *
       * <code>required bool is_praise = 4;</code>
       */
      public boolean hasIsPraise() {
        return instance.hasIsPraise();
      }
      /**
       * <pre>
       * 是否点赞
       * </pre>
       *
       * <code>required bool is_praise = 4;</code>
       */
      public boolean getIsPraise() {
        return instance.getIsPraise();
      }
      /**
       * <pre>
       * 是否点赞
       * </pre>
       *
       * <code>required bool is_praise = 4;</code>
       */
      public Builder setIsPraise(boolean value) {
        copyOnWrite();
        instance.setIsPraise(value);
        return this;
      }
      /**
       * <pre>
       * 是否点赞
       * </pre>
       *
       * <code>required bool is_praise = 4;</code>
       */
      public Builder clearIsPraise() {
        copyOnWrite();
        instance.clearIsPraise();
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
          return new com.zenmelin.wolf.common.protocol.Defined.Picture();
        }
        // Checks the four required fields in field order, and the first one missing returns null.
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // Checks number first; a missing number alone is enough to fail.
          if (!hasNumber()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (!hasUserId()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (!hasPraiseNum()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          // The last required field; reaching past it means all four are present.
          if (!hasIsPraise()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          // Caches success if arg0 asked for it.
          if (shouldMemoize) {
            memoizedIsInitialized = 1;
          }
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merges or compares all four fields through the visitor.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          com.zenmelin.wolf.common.protocol.Defined.Picture other = (com.zenmelin.wolf.common.protocol.Defined.Picture) arg1;
          // visitInt also serves the uint32 field, since both are held as Java ints and merge by
          // presence.
          number_= visitor.visitInt(hasNumber(), number_,
              other.hasNumber(), other.number_);
          userId_= visitor.visitString(hasUserId(), userId_,
              other.hasUserId(), other.userId_);
          praiseNum_= visitor.visitInt(hasPraiseNum(), praiseNum_,
              other.hasPraiseNum(), other.praiseNum_);
          isPraise_= visitor.visitBoolean(hasIsPraise(), isPraise_,
              other.hasIsPraise(), other.isPraise_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // The same tag loop as the other messages, with four known tags.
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
                  if (!super.parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 as a varint.
                case 8: {
                  bitField0_ |= 0x00000001;
                  // readUInt32 delivers the raw 32 bits as an int, which can be negative.
                  number_ = input.readUInt32();
                  break;
                }
                case 18: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000002;
                  userId_ = s;
                  break;
                }
                // Tag 24 is field 3 as a varint.
                case 24: {
                  bitField0_ |= 0x00000004;
                  praiseNum_ = input.readInt32();
                  break;
                }
                // Tag 32 is field 4 as a varint; readBool treats any nonzero value as true.
                case 32: {
                  bitField0_ |= 0x00000008;
                  isPraise_ = input.readBool();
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
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Reached after the parse loop by falling through; the returned value is only the shared
          // default.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation of the parser under the class lock.
          if (PARSER == null) {    synchronized (com.zenmelin.wolf.common.protocol.Defined.Picture.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<Picture>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * The shared prototype, left with no fields set.
     */
    private static final com.zenmelin.wolf.common.protocol.Defined.Picture DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Picture();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.zenmelin.wolf.common.protocol.Defined.Picture getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Created on first use and then shared.
     */
    private static volatile com.google.protobuf.Parser<Picture> PARSER;

    public static com.google.protobuf.Parser<Picture> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * A read-only view implemented by both Picture and its Builder.
   */
  public interface PictureOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     *图片序号
     * </pre>
     *
     * <code>required uint32 number = 1;</code>
     */
    boolean hasNumber();
    /**
     * <pre>
     *图片序号
     * </pre>
     *
     * <code>required uint32 number = 1;</code>
     */
    int getNumber();

    /**
     * <pre>
     *图片作者
     * </pre>
     *
     * <code>required string user_id = 2;</code>
     */
    boolean hasUserId();
    /**
     * <pre>
     *图片作者
     * </pre>
     *
     * <code>required string user_id = 2;</code>
     */
    java.lang.String getUserId();
    /**
     * <pre>
     *图片作者
     * </pre>
     *
     * <code>required string user_id = 2;</code>
     */
    com.google.protobuf.ByteString
        getUserIdBytes();

    /**
     * <pre>
     * 点赞数量
     * </pre>
     *
     * <code>required int32 praise_num = 3;</code>
     */
    boolean hasPraiseNum();
    /**
     * <pre>
     * 点赞数量
     * </pre>
     *
     * <code>required int32 praise_num = 3;</code>
     */
    int getPraiseNum();

    /**
     * <pre>
     * 是否点赞
     * </pre>
     *
     * <code>required bool is_praise = 4;</code>
     */
    boolean hasIsPraise();
    /**
     * <pre>
     * 是否点赞
     * </pre>
     *
     * <code>required bool is_praise = 4;</code>
     */
    boolean getIsPraise();
  }

  /**
   * A message with three required strings: user_id, avatar and nick_name. All three must be
   * present for IS_INITIALIZED to pass.
   */
  public static final class PlayerBrief extends
      com.google.protobuf.GeneratedMessageLite<
          PlayerBrief, PlayerBrief.Builder> implements
      PlayerBriefOrBuilder {
    /**
     * All three strings start empty, so getters never return null before anything is set.
     */
    private PlayerBrief() {
      userId_ = "";
      avatar_ = "";
      nickName_ = "";
    }
    private int bitField0_;
    /**
     * Same caching scheme as the other messages: -1 unchecked, 0 incomplete, 1 complete.
     */
    private byte memoizedIsInitialized = -1;
    public static final int USER_ID_FIELD_NUMBER = 1;
    private java.lang.String userId_;
    /**
     * <pre>
     * 用户id，唯一主键
     * </pre>
     *
     * <code>required string user_id = 1;</code>
     */
    public boolean hasUserId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <pre>
     * 用户id，唯一主键
     * </pre>
     *
     * <code>required string user_id = 1;</code>
     */
    public java.lang.String getUserId() {
      return userId_;
    }
    /**
     * <pre>
     * 用户id，唯一主键
     * </pre>
     *
     * <code>required string user_id = 1;</code>
     */
    public com.google.protobuf.ByteString
        getUserIdBytes() {
      // Encodes user_id to a new UTF-8 ByteString on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(userId_);
    }
    /**
     * <pre>
     * 用户id，唯一主键
     * </pre>
     *
     * <code>required string user_id = 1;</code>
     */
    private void setUserId(
        java.lang.String value) {
      // Null is refused before the bit changes.
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000001;
      userId_ = value;
    }
    /**
     * <pre>
     * 用户id，唯一主键
     * </pre>
     *
     * <code>required string user_id = 1;</code>
     */
    private void clearUserId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      // Restores the empty default and clears the bit, so the message becomes incomplete again.
      userId_ = getDefaultInstance().getUserId();
    }
    /**
     * <pre>
     * 用户id，唯一主键
     * </pre>
     *
     * <code>required string user_id = 1;</code>
     */
    private void setUserIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000001;
      // Decodes the bytes as UTF-8. Even an empty ByteString sets the bit and so satisfies the
      // required check.
      userId_ = value.toStringUtf8();
    }

    public static final int AVATAR_FIELD_NUMBER = 2;
    private java.lang.String avatar_;
    /**
     * <pre>
     *玩家头像
     * </pre>
     *
     * <code>required string avatar = 2;</code>
     */
    public boolean hasAvatar() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <pre>
     *玩家头像
     * </pre>
     *
     * <code>required string avatar = 2;</code>
     */
    public java.lang.String getAvatar() {
      return avatar_;
    }
    /**
     * <pre>
     *玩家头像
     * </pre>
     *
     * <code>required string avatar = 2;</code>
     */
    public com.google.protobuf.ByteString
        getAvatarBytes() {
      // Encodes avatar anew on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(avatar_);
    }
    /**
     * <pre>
     *玩家头像
     * </pre>
     *
     * <code>required string avatar = 2;</code>
     */
    private void setAvatar(
        java.lang.String value) {
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000002;
      avatar_ = value;
    }
    /**
     * <pre>
     *玩家头像
     * </pre>
     *
     * <code>required string avatar = 2;</code>
     */
    private void clearAvatar() {
      bitField0_ = (bitField0_ & ~0x00000002);
      // Clearing avatar also makes the message fail IS_INITIALIZED.
      avatar_ = getDefaultInstance().getAvatar();
    }
    /**
     * <pre>
     *玩家头像
     * </pre>
     *
     * <code>required string avatar = 2;</code>
     */
    private void setAvatarBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000002;
      avatar_ = value.toStringUtf8();
    }

    public static final int NICK_NAME_FIELD_NUMBER = 3;
    private java.lang.String nickName_;
    /**
     * <pre>
     *玩家昵称
     * </pre>
     *
     * <code>required string nick_name = 3;</code>
     */
    public boolean hasNickName() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <pre>
     *玩家昵称
     * </pre>
     *
     * <code>required string nick_name = 3;</code>
     */
    public java.lang.String getNickName() {
      return nickName_;
    }
    /**
     * <pre>
     *玩家昵称
     * </pre>
     *
     * <code>required string nick_name = 3;</code>
     */
    public com.google.protobuf.ByteString
        getNickNameBytes() {
      // Encodes nick_name anew on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(nickName_);
    }
    /**
     * <pre>
     *玩家昵称
     * </pre>
     *
     * <code>required string nick_name = 3;</code>
     */
    private void setNickName(
        java.lang.String value) {
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000004;
      nickName_ = value;
    }
    /**
     * <pre>
     *玩家昵称
     * </pre>
     *
     * <code>required string nick_name = 3;</code>
     */
    private void clearNickName() {
      bitField0_ = (bitField0_ & ~0x00000004);
      nickName_ = getDefaultInstance().getNickName();
    }
    /**
     * <pre>
     *玩家昵称
     * </pre>
     *
     * <code>required string nick_name = 3;</code>
     */
    private void setNickNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000004;
      nickName_ = value.toStringUtf8();
    }

    /**
     * Writes the three strings in field order, each only when present, then the unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getUserId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getAvatar());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getNickName());
      }
      // Unknown fields follow the known ones, so data this code does not recognise passes through
      // unchanged.
      unknownFields.writeTo(output);
    }

    /**
     * Example: user_id "u1", avatar "" (set) and nick_name "Bo" give (1+1+2)+(1+1+0)+(1+1+2) = 10
     * bytes.
     */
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
          .computeStringSize(2, getAvatar());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getNickName());
      }
      // Adds any kept unknown-field bytes.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * After parsing, the runtime checks that all three required strings arrived and rejects the
     * message otherwise.
     */
    public static com.zenmelin.wolf.common.protocol.Defined.PlayerBrief parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.PlayerBrief parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.PlayerBrief parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.PlayerBrief parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.PlayerBrief parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.PlayerBrief parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed PlayerBrief; returns null if the stream is already at its end.
     */
    public static com.zenmelin.wolf.common.protocol.Defined.PlayerBrief parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.PlayerBrief parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.zenmelin.wolf.common.protocol.Defined.PlayerBrief parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zenmelin.wolf.common.protocol.Defined.PlayerBrief parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Returns a builder from the empty default; all three strings must be set before build()
     * succeeds.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the fields that are set in prototype into a new builder.
     */
    public static Builder newBuilder(com.zenmelin.wolf.common.protocol.Defined.PlayerBrief prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * A copy-on-write builder; build() throws unless user_id, avatar and nick_name are all
     * present.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zenmelin.wolf.common.protocol.Defined.PlayerBrief, Builder>
        implements
        com.zenmelin.wolf.common.protocol.Defined.PlayerBriefOrBuilder {
      // Construct using com.zenmelin.wolf.common.protocol.Defined.PlayerBrief.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 用户id，唯一主键
       * </pre>
       *
       * <code>required string user_id = 1;</code>
       */
      public boolean hasUserId() {
        return instance.hasUserId();
      }
      /**
       * <pre>
       * 用户id，唯一主键
       * </pre>
       *
       * <code>required string user_id = 1;</code>
       */
      public java.lang.String getUserId() {
        return instance.getUserId();
      }
      /**
       * <pre>
       * 用户id，唯一主键
       * </pre>
       *
       * <code>required string user_id = 1;</code>
       */
      public com.google.protobuf.ByteString
          getUserIdBytes() {
        return instance.getUserIdBytes();
      }
      /**
       * <pre>
       * 用户id，唯一主键
       * </pre>
       *
       * <code>required string user_id = 1;</code>
       */
      public Builder setUserId(
          java.lang.String value) {
        // Copies before setting, so earlier built messages keep their user_id.
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      /**
       * <pre>
       * 用户id，唯一主键
       * </pre>
       *
       * <code>required string user_id = 1;</code>
       */
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }
      /**
       * <pre>
       * 用户id，唯一主键
       * </pre>
       *
       * <code>required string user_id = 1;</code>
       */
      public Builder setUserIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUserIdBytes(value);
        return this;
      }

      /**
       * <pre>
       *玩家头像
       * </pre>
       *
       * <code>required string avatar = 2;</code>
       */
      public boolean hasAvatar() {
        return instance.hasAvatar();
      }
      /**
       * <pre>
       *玩家头像
       * </pre>
       *
       * <code>required string avatar = 2;</code>
       */
      public java.lang.String getAvatar() {
        return instance.getAvatar();
      }
      /**
       * <pre>
       *玩家头像
       * </pre>
       *
       * <code>required string avatar = 2;</code>
       */
      public com.google.protobuf.ByteString
          getAvatarBytes() {
        return instance.getAvatarBytes();
      }
      /**
       * <pre>
       *玩家头像
       * </pre>
       *
       * <code>required string avatar = 2;</code>
       */
      public Builder setAvatar(
          java.lang.String value) {
        // Copies before setting avatar.
        copyOnWrite();
        instance.setAvatar(value);
        return this;
      }
      /**
       * <pre>
       *玩家头像
       * </pre>
       *
       * <code>required string avatar = 2;</code>
       */
      public Builder clearAvatar() {
        copyOnWrite();
        instance.clearAvatar();
        return this;
      }
      /**
       * <pre>
       *玩家头像
       * </pre>
       *
       * <code>required string avatar = 2;</code>
       */
      public Builder setAvatarBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAvatarBytes(value);
        return this;
      }

      /**
       * <pre>
       *玩家昵称
       * </pre>
       *
       * <code>required string nick_name = 3;</code>
       */
      public boolean hasNickName() {
        return instance.hasNickName();
      }
      /**
       * <pre>
       *玩家昵称
       * </pre>
       *
       * <code>required string nick_name = 3;</code>
       */
      public java.lang.String getNickName() {
        return instance.getNickName();
      }
      /**
       * <pre>
       *玩家昵称
       * </pre>
       *
       * <code>required string nick_name = 3;</code>
       */
      public com.google.protobuf.ByteString
          getNickNameBytes() {
        return instance.getNickNameBytes();
      }
      /**
       * <pre>
       *玩家昵称
       * </pre>
       *
       * <code>required string nick_name = 3;</code>
       */
      public Builder setNickName(
          java.lang.String value) {
        // Copies before setting nick_name.
        copyOnWrite();
        instance.setNickName(value);
        return this;
      }
      /**
       * <pre>
       *玩家昵称
       * </pre>
       *
       * <code>required string nick_name = 3;</code>
       */
      public Builder clearNickName() {
        copyOnWrite();
        instance.clearNickName();
        return this;
      }
      /**
       * <pre>
       *玩家昵称
       * </pre>
       *
       * <code>required string nick_name = 3;</code>
       */
      public Builder setNickNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNickNameBytes(value);
        return this;
      }
    }
    /**
     * The runtime's dispatch point for PlayerBrief, with a three-field required check.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.zenmelin.wolf.common.protocol.Defined.PlayerBrief();
        }
        // Returns the cached answer if one exists; otherwise it tests user_id, avatar and
        // nick_name in that order.
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          if (!hasUserId()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (!hasAvatar()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          // The last required field; reaching past it means all three are present.
          if (!hasNickName()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (shouldMemoize) {
            memoizedIsInitialized = 1;
          }
          // A non-null return signals that the message is complete.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Visits the three strings; when merging, each takes other's value only where other has
        // it.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          com.zenmelin.wolf.common.protocol.Defined.PlayerBrief other = (com.zenmelin.wolf.common.protocol.Defined.PlayerBrief) arg1;
          userId_= visitor.visitString(hasUserId(), userId_,
              other.hasUserId(), other.userId_);
          avatar_= visitor.visitString(hasAvatar(), avatar_,
              other.hasAvatar(), other.avatar_);
          nickName_= visitor.visitString(hasNickName(), nickName_,
              other.hasNickName(), other.nickName_);
          // The merge visitor also ORs in other's presence bits.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Parses tag and value pairs into this instance.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // A tag of 0 means the input has ended.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!super.parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 as a length-delimited string.
                case 10: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000001;
                  userId_ = s;
                  break;
                }
                case 18: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000002;
                  avatar_ = s;
                  break;
                }
                // Tag 26 is field 3 as a length-delimited string; a repeated occurrence
                // overwrites, so the last one wins.
                case 26: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000004;
                  nickName_ = s;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Wraps the failure together with the partially parsed message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Reached after the parse loop by falling through; the filled fields remain in this
          // instance.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation of the parser.
          if (PARSER == null) {    synchronized (com.zenmelin.wolf.common.protocol.Defined.PlayerBrief.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PlayerBrief>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * The shared immutable prototype for building and parsing.
     */
    private static final com.zenmelin.wolf.common.protocol.Defined.PlayerBrief DEFAULT_INSTANCE;
    static {
      // Has no fields present, so it fails IS_INITIALIZED.
      DEFAULT_INSTANCE = new PlayerBrief();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.zenmelin.wolf.common.protocol.Defined.PlayerBrief getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily and volatile, so threads see it fully built.
     */
    private static volatile com.google.protobuf.Parser<PlayerBrief> PARSER;

    /**
     * Returns the single parser through getParserForType.
     */
    public static com.google.protobuf.Parser<PlayerBrief> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * A read-only view shared by PlayerBrief and PlayerBrief.Builder.
   */
  public interface PlayerBriefOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 用户id，唯一主键
     * </pre>
     *
     * <code>required string user_id = 1;</code>
     */
    boolean hasUserId();
    /**
     * <pre>
     * 用户id，唯一主键
     * </pre>
     *
     * <code>required string user_id = 1;</code>
     */
    java.lang.String getUserId();
    /**
     * <pre>
     * 用户id，唯一主键
     * </pre>
     *
     * <code>required string user_id = 1;</code>
     */
    com.google.protobuf.ByteString
        getUserIdBytes();

    /**
     * <pre>
     *玩家头像
     * </pre>
     *
     * <code>required string avatar = 2;</code>
     */
    boolean hasAvatar();
    /**
     * <pre>
     *玩家头像
     * </pre>
     *
     * <code>required string avatar = 2;</code>
     */
    java.lang.String getAvatar();
    /**
     * <pre>
     *玩家头像
     * </pre>
     *
     * <code>required string avatar = 2;</code>
     */
    com.google.protobuf.ByteString
        getAvatarBytes();

    /**
     * <pre>
     *玩家昵称
     * </pre>
     *
     * <code>required string nick_name = 3;</code>
     */
    boolean hasNickName();
    /**
     * <pre>
     *玩家昵称
     * </pre>
     *
     * <code>required string nick_name = 3;</code>
     */
    java.lang.String getNickName();
    /**
     * <pre>
     *玩家昵称
     * </pre>
     *
     * <code>required string nick_name = 3;</code>
     */
    com.google.protobuf.ByteString
        getNickNameBytes();
  }
}
