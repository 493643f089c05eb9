/*
 * Defines three protocol buffer lite messages for LED control, each holding one enum field at
 * field number 1. LedSettingsGet and LedSettingsSet carry a Ledstate, and LedSettingsSetResponse
 * carries a Result. Callers fill a message through its Builder, whose setters copy on write into
 * an internal instance, and then write it with writeTo, which leaves the field out when it holds
 * 0. Incoming bytes go through the static parseFrom and parseDelimitedFrom overloads, which give
 * the library the shared immutable DEFAULT_INSTANCE so it can create a fresh instance through
 * dynamicMethod and fill it in the MERGE_FROM_STREAM loop. Each message type keeps its own default
 * instance and a lazily created parser, and enum numbers with no constant are stored as raw ints
 * while the typed getters report UNRECOGNIZED.
 */
package device;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Acts only as a namespace: the private constructor below prevents instances, and every message
 * and interface sits inside it as a static nested member.
 */
public final class leds {
  private leds() {}
  /**
   * The body is empty, so a registry passed in is left unchanged; nothing in this class is added
   * to it.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view that both LedSettingsGet and its Builder implement, so code that only reads
   * state can accept either one.
   */
  public interface LedSettingsGetOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return The enum numeric value on the wire for state.
     */
    int getStateValue();
    /**
     * @return The state.
     */
    LedSettingsGet.Ledstate getState();
  }
  /**
   * Message with one enum field, state, kept as a raw int so that wire numbers outside Ledstate
   * are kept rather than dropped. The constructor is private, so instances come only from a
   * builder, the parse methods or the runtime hooks in dynamicMethod.
   */
  public  static final class LedSettingsGet extends
      com.google.protobuf.GeneratedMessageLite<
          LedSettingsGet, LedSettingsGet.Builder> implements
      LedSettingsGetOrBuilder {
    private LedSettingsGet() {
    }
    /**
     * Field number placed in the wire tag; with varint wire type 0 the tag is (1 << 3) | 0 = 8,
     * the value matched in MERGE_FROM_STREAM.
     */
    public static final int STATE_FIELD_NUMBER = 1;
    /**
     * Holds the wire number, not the enum constant; 0 (LED_ON) is what a new or cleared message
     * holds.
     */
    private int state_;
    /**
     * @return The enum numeric value on the wire for state.
     */
    @java.lang.Override
    public int getStateValue(){
      return state_;
    }
    /**
     * @return The state.
     */
    @java.lang.Override
    public Ledstate getState() {
      // forNumber returns null for anything other than 0 or 1, so a parsed value of 7 makes this
      // return UNRECOGNIZED while getStateValue still returns 7.
      Ledstate result = Ledstate.forNumber(state_);
      return result == null ? Ledstate.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for state to set.
     */
    private void setStateValue(int value) {
        // Stores the number without checking it against Ledstate, which is how
        // Builder.setStateValue can record a value that has no constant.
        state_ = value;
    }
    /**
     * @param value The state to set.
     */
    private void setState(Ledstate value) {
      // Throws NullPointerException before any assignment, so a null argument leaves state_ as it
      // was.
      Objects.requireNonNull(value);
      state_ = value.getNumber();
    }
    private void clearState() {
      // 0 is LED_ON, so a cleared message writes zero bytes.
      state_ = 0;
    }

    @java.lang.Override
    public void writeTo(final CodedOutputStream output) throws IOException {

      // The field is written only when it differs from 0, so an LED_ON message encodes as an empty
      // byte sequence and a reader falls back to the default. LED_OFF writes tag byte 8 and then
      // varint 1, two bytes in all.
      if (state_ != Ledstate.LED_ON.getNumber()) {
        output.writeEnum(1, state_);
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      // memoizedSerializedSize is -1 until the first computation; after that the stored number is
      // returned directly.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Uses the same condition as writeTo so the reported size matches the bytes written: for
      // LED_OFF computeEnumSize(1, 1) is 1 tag byte plus 1 value byte, 2 in total, and for LED_ON
      // the size stays 0.
      if (state_ != Ledstate.LED_ON.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(1, state_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parse overload delegates to the library with DEFAULT_INSTANCE as the prototype naming
     * the type to build; malformed input surfaces as InvalidProtocolBufferException.
     */
    public static LedSettingsGet parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LedSettingsGet parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LedSettingsGet parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LedSettingsGet parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LedSettingsGet parseFrom(InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LedSettingsGet parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes, so several messages written one after
     * another with their lengths can be read back in turn from one stream.
     */
    public static LedSettingsGet parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LedSettingsGet parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LedSettingsGet parseFrom(
        CodedInputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LedSettingsGet parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the default instance, so state begins at 0 (LED_ON).
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(LedSettingsGet prototype) {
      // A fresh builder already holds 0, so the merge leaves it holding the prototype's state.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front for LedSettingsGet that wraps an internal instance; every setter calls
     * copyOnWrite first, so a message already returned by build() is not changed by later calls on
     * this builder.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          LedSettingsGet, Builder> implements
        LedSettingsGetOrBuilder {
      // Construct using device.leds.LedSettingsGet.newBuilder()
      private Builder() {
        // Hands the default instance to the library so it knows which message type this builder
        // produces and what its starting values are.
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return The enum numeric value on the wire for state.
       */
      @java.lang.Override
      public int getStateValue() {
        return instance.getStateValue();
      }
      /**
       * @param value The enum numeric value on the wire for state to set.
       * @return This builder for chaining.
       */
      public Builder setStateValue(int value) {
        // Has to run before the mutation: when the current instance has already been handed out by
        // build(), this switches to a copy so that earlier result keeps its value.
        copyOnWrite();
        instance.setStateValue(value);
        return this;
      }
      /**
       * @return The state.
       */
      @java.lang.Override
      public Ledstate getState() {
        return instance.getState();
      }
      /**
       * @param value The state to set.
       * @return This builder for chaining.
       */
      public Builder setState(Ledstate value) {
        // Same order as setStateValue; a null value throws from the instance setter after
        // copyOnWrite has run, and the copied state is left as it was.
        copyOnWrite();
        instance.setState(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearState() {
        // Leaves the builder at LED_ON, the value that serializes to nothing.
        copyOnWrite();
        instance.clearState();
        return this;
      }

    }
    /**
     * Hook the lite runtime calls for per-type operations such as creating instances, merging,
     * parsing and fetching the parser; arg0 and arg1 mean different things in each case.
     */
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Blank mutable object the runtime fills while parsing or building.
          return new LedSettingsGet();
        }
        case IS_INITIALIZED: {
          // Answers the initialization query with DEFAULT_INSTANCE without inspecting state_.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // The only field is an int, so there are no nested lists or messages to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // The visitor receives each side's value with a presence flag computed as != 0, so 0
          // (LED_ON) counts as absent. When merging, a nonzero other.state_ replaces this one and
          // a zero leaves it unchanged.
          Visitor visitor = (Visitor) arg0;
          LedSettingsGet other = (LedSettingsGet) arg1;
          state_ = visitor.visitInt(state_ != 0, state_,
              other.state_ != 0, other.state_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          // arg0 is the stream to read and arg1 the extension registry; the loop below never
          // passes the registry on.
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // readTag returns 0 at the end of input, which case 0 turns into the end of the
              // loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1 with varint wire type; readEnum stores the raw number, so
                // values outside Ledstate are kept as they are. If the field appears more than
                // once, the last occurrence wins.
                case 8: {
                  state_ = input.readEnum();
                  break;
                }
                default: {
                  // Fields with any other tag are skipped, not stored; skipField returns false on
                  // an end-group tag, which also ends the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Wraps the parse error in an unchecked exception so it can leave this
            // Object-returning hook, attaching the partly filled message for callers that want
            // what was read.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Plain I/O failures are first turned into InvalidProtocolBufferException with the
            // partial message attached, then wrapped the same way.
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Reached both on a direct request and, by fall-through, after MERGE_FROM_STREAM has
          // read the whole input; in the second case the parsed data lives in this object and the
          // return value is just the default.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation: the volatile read skips locking once PARSER is set, and
          // the second read inside the lock stops two threads from each creating a parser.
          com.google.protobuf.Parser<LedSettingsGet> parser = PARSER;
          if (parser == null) {
            synchronized (LedSettingsGet.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<LedSettingsGet>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      default:
        // Any MethodToInvoke value without a case above ends here.
        throw new UnsupportedOperationException();
      }
    }


    /**
     * Shared prototype behind every parse and newBuilder call of this type, so it must never be
     * mutated.
     */
    private static final LedSettingsGet DEFAULT_INSTANCE;
    static {
      // Built and frozen once, during class initialization, before any other static member can
      // hand it out.
      LedSettingsGet defaultInstance = new LedSettingsGet();
      DEFAULT_INSTANCE = defaultInstance;
      // makeImmutable marks the shared instance read-only, so builders and parses that start from
      // it cannot change the default.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static LedSettingsGet getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Assigned only inside the synchronized block in GET_PARSER; volatile makes the new parser
     * visible to threads that read it without taking the lock.
     */
    private static volatile com.google.protobuf.Parser<LedSettingsGet> PARSER;

    public static com.google.protobuf.Parser<LedSettingsGet> parser() {
      // getParserForType reaches the GET_PARSER case, so the parser is created on first use and
      // reused afterwards.
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Values for state with wire numbers 0 and 1. It is a separate type from
     * LedSettingsSet.Ledstate even though the numbers match, so moving a value between the two
     * goes through getNumber and forNumber.
     */
    public enum Ledstate implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>LED_ON = 0;</code>
       */
      LED_ON(0),
      /**
       * <code>LED_OFF = 1;</code>
       */
      LED_OFF(1),
      /**
       * Returned by getState for any stored number forNumber does not know; its own number is -1.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>LED_ON = 0;</code>
       */
      public static final int LED_ON_VALUE = 0;
      /**
       * <code>LED_OFF = 1;</code>
       */
      public static final int LED_OFF_VALUE = 1;


      @Override
      public final int getNumber() {
        // Returns the number given to the constructor, so UNRECOGNIZED gives -1.
        return value;
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Ledstate valueOf(int value) {
        // Same result as forNumber, including null for unknown numbers.
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static Ledstate forNumber(int value) {
        // Returns null, not UNRECOGNIZED, for inputs such as 2 or -1; callers that need a non-null
        // result go through getState.
        switch (value) {
          case 0: return LED_ON;
          case 1: return LED_OFF;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<Ledstate>
          internalGetValueMap() {
        // Lookup the runtime uses to turn wire numbers into constants; it delegates to forNumber
        // and so returns null for the same unknown numbers.
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          Ledstate> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Ledstate>() {
              @Override
              public Ledstate findValueByNumber(int number) {
                return Ledstate.forNumber(number);
              }
            };

      private final int value;

      private Ledstate(int value) {
        this.value = value;
      }

    }

  }

  /**
   * Read-only view implemented by LedSettingsSet and its Builder.
   */
  public interface LedSettingsSetOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return The enum numeric value on the wire for state.
     */
    int getStateValue();
    /**
     * @return The state.
     */
    LedSettingsSet.Ledstate getState();
  }
  /**
   * Same single-enum layout as LedSettingsGet, with its own Ledstate, default instance and parser.
   * Both put a varint at field 1, so bytes written by one type parse into the other with the same
   * number.
   */
  public  static final class LedSettingsSet extends
      com.google.protobuf.GeneratedMessageLite<
          LedSettingsSet, LedSettingsSet.Builder> implements
      LedSettingsSetOrBuilder {
    private LedSettingsSet() {
    }
    public static final int STATE_FIELD_NUMBER = 1;
    /**
     * Raw wire number; 0 (LED_ON) is the value of a new or cleared message.
     */
    private int state_;
    /**
     * @return The enum numeric value on the wire for state.
     */
    @java.lang.Override
    public int getStateValue(){
      return state_;
    }
    /**
     * @return The state.
     */
    @java.lang.Override
    public Ledstate getState() {
      // An unknown stored number such as 5 comes back as UNRECOGNIZED here, while getStateValue
      // returns 5.
      Ledstate result = Ledstate.forNumber(state_);
      return result == null ? Ledstate.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for state to set.
     */
    private void setStateValue(int value) {
        state_ = value;
    }
    /**
     * @param value The state to set.
     */
    private void setState(Ledstate value) {
      // Throws before assigning, so a null argument leaves state_ as it was.
      Objects.requireNonNull(value);
      state_ = value.getNumber();
    }
    private void clearState() {
      state_ = 0;
    }

    @java.lang.Override
    public void writeTo(final CodedOutputStream output) throws IOException {

      // LED_ON produces no bytes; LED_OFF produces tag 8 and value 1, two bytes.
      if (state_ != Ledstate.LED_ON.getNumber()) {
        output.writeEnum(1, state_);
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      // -1 means not yet computed; any other value is the stored result.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Uses the same condition as writeTo so the size matches: 2 for LED_OFF, 0 for LED_ON.
      if (state_ != Ledstate.LED_ON.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(1, state_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each overload passes DEFAULT_INSTANCE so the library builds a LedSettingsSet; bad bytes
     * raise InvalidProtocolBufferException.
     */
    public static LedSettingsSet parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LedSettingsSet parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LedSettingsSet parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LedSettingsSet parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LedSettingsSet parseFrom(InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LedSettingsSet parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length before the message bytes, which lets several messages share one
     * stream.
     */
    public static LedSettingsSet parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LedSettingsSet parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LedSettingsSet parseFrom(
        CodedInputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LedSettingsSet parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * New builders start at state 0, LED_ON.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(LedSettingsSet prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder whose setters call copyOnWrite before changing the wrapped instance, so messages
     * already built keep their values.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          LedSettingsSet, Builder> implements
        LedSettingsSetOrBuilder {
      // Construct using device.leds.LedSettingsSet.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return The enum numeric value on the wire for state.
       */
      @java.lang.Override
      public int getStateValue() {
        return instance.getStateValue();
      }
      /**
       * @param value The enum numeric value on the wire for state to set.
       * @return This builder for chaining.
       */
      public Builder setStateValue(int value) {
        // Has to come before the write; otherwise a message already returned by build() would see
        // the change.
        copyOnWrite();
        instance.setStateValue(value);
        return this;
      }
      /**
       * @return The state.
       */
      @java.lang.Override
      public Ledstate getState() {
        return instance.getState();
      }
      /**
       * @param value The state to set.
       * @return This builder for chaining.
       */
      public Builder setState(Ledstate value) {
        copyOnWrite();
        instance.setState(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearState() {
        copyOnWrite();
        instance.clearState();
        return this;
      }

    }
    /**
     * Runtime hook with the same cases as in LedSettingsGet, acting on this type's state_ and its
     * own default instance and parser.
     */
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new LedSettingsSet();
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
          LedSettingsSet other = (LedSettingsSet) arg1;
          // Presence is state_ != 0, so when merging only a nonzero state from other replaces this
          // one.
          state_ = visitor.visitInt(state_ != 0, state_,
              other.state_ != 0, other.state_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // A returned tag of 0 marks the end of input and stops the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Field 1 varint; the raw number is stored even when Ledstate has no constant for
                // it, and a later occurrence overwrites an earlier one.
                case 8: {
                  state_ = input.readEnum();
                  break;
                }
                default: {
                  // Other fields are skipped and not kept; an end-group tag makes skipField return
                  // false and ends the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Rethrown unchecked with the partly read message attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Volatile read first, then a second read under the class lock, so exactly one parser
          // gets published.
          com.google.protobuf.Parser<LedSettingsSet> parser = PARSER;
          if (parser == null) {
            synchronized (LedSettingsSet.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<LedSettingsSet>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      default:
        throw new UnsupportedOperationException();
      }
    }


    /**
     * Shared frozen prototype for parsing and new builders; it must not be changed.
     */
    private static final LedSettingsSet DEFAULT_INSTANCE;
    static {
      LedSettingsSet defaultInstance = new LedSettingsSet();
      DEFAULT_INSTANCE = defaultInstance;
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static LedSettingsSet getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Written only under the lock in GET_PARSER and read without it, which the volatile keyword
     * allows.
     */
    private static volatile com.google.protobuf.Parser<LedSettingsSet> PARSER;

    public static com.google.protobuf.Parser<LedSettingsSet> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Separate enum type from LedSettingsGet.Ledstate with the same numbers 0 and 1.
     */
    public enum Ledstate implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>LED_ON = 0;</code>
       */
      LED_ON(0),
      /**
       * <code>LED_OFF = 1;</code>
       */
      LED_OFF(1),
      /**
       * Stands for any stored number other than 0 or 1, and reports -1 itself.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>LED_ON = 0;</code>
       */
      public static final int LED_ON_VALUE = 0;
      /**
       * <code>LED_OFF = 1;</code>
       */
      public static final int LED_OFF_VALUE = 1;


      @Override
      public final int getNumber() {
        return value;
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Ledstate valueOf(int value) {
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static Ledstate forNumber(int value) {
        // Unknown numbers give null here; getState turns that null into UNRECOGNIZED.
        switch (value) {
          case 0: return LED_ON;
          case 1: return LED_OFF;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<Ledstate>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          Ledstate> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Ledstate>() {
              @Override
              public Ledstate findValueByNumber(int number) {
                return Ledstate.forNumber(number);
              }
            };

      private final int value;

      private Ledstate(int value) {
        this.value = value;
      }

    }

  }

  /**
   * Read-only view implemented by LedSettingsSetResponse and its Builder.
   */
  public interface LedSettingsSetResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return The enum numeric value on the wire for result.
     */
    int getResultValue();
    /**
     * @return The result.
     */
    LedSettingsSetResponse.Result getResult();
  }
  /**
   * Reply message with one enum field, result, where 0 means SUCCESS; other numbers are stored
   * raw, as state_ is in the other two messages.
   */
  public  static final class LedSettingsSetResponse extends
      com.google.protobuf.GeneratedMessageLite<
          LedSettingsSetResponse, LedSettingsSetResponse.Builder> implements
      LedSettingsSetResponseOrBuilder {
    private LedSettingsSetResponse() {
    }
    /**
     * Result codes with a gap between 0 and 255; forNumber maps only those two, so any value from
     * 1 to 254 read off the wire comes out of getResult as UNRECOGNIZED.
     */
    public enum Result implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>SUCCESS = 0;</code>
       */
      SUCCESS(0),
      /**
       * <code>UNKNOWN_ERROR = 255;</code>
       */
      UNKNOWN_ERROR(255),
      /**
       * Stands for any stored number other than 0 or 255, and reports -1 itself.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>SUCCESS = 0;</code>
       */
      public static final int SUCCESS_VALUE = 0;
      /**
       * <code>UNKNOWN_ERROR = 255;</code>
       */
      public static final int UNKNOWN_ERROR_VALUE = 255;


      @Override
      public final int getNumber() {
        return value;
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Result valueOf(int value) {
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static Result forNumber(int value) {
        // Exact matches only: 255 gives UNKNOWN_ERROR, while 254 or 256 give null.
        switch (value) {
          case 0: return SUCCESS;
          case 255: return UNKNOWN_ERROR;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<Result>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          Result> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Result>() {
              @Override
              public Result findValueByNumber(int number) {
                return Result.forNumber(number);
              }
            };

      private final int value;

      private Result(int value) {
        this.value = value;
      }

    }

    public static final int RESULT_FIELD_NUMBER = 1;
    /**
     * Starts at 0, so an unset or cleared response reads as SUCCESS.
     */
    private int result_;
    /**
     * @return The enum numeric value on the wire for result.
     */
    @java.lang.Override
    public int getResultValue(){
      return result_;
    }
    /**
     * @return The result.
     */
    @java.lang.Override
    public Result getResult() {
      // result_ of 3 gives UNRECOGNIZED here, while getResultValue returns 3.
      Result result = Result.forNumber(result_);
      return result == null ? Result.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for result to set.
     */
    private void setResultValue(int value) {
        result_ = value;
    }
    /**
     * @param value The result to set.
     */
    private void setResult(Result value) {
      Objects.requireNonNull(value);
      result_ = value.getNumber();
    }
    private void clearResult() {
      result_ = 0;
    }

    @java.lang.Override
    public void writeTo(final CodedOutputStream output) throws IOException {

      // An empty encoding means SUCCESS; UNKNOWN_ERROR writes tag byte 8 followed by 255 as a
      // two-byte varint, three bytes in all.
      if (result_ != Result.SUCCESS.getNumber()) {
        output.writeEnum(1, result_);
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // -1 means not computed yet; otherwise the stored size is returned.
      if (size != -1) return size;

      size = 0;
      // For 255, computeEnumSize(1, 255) is 1 tag byte plus 2 value bytes, giving 3, which matches
      // writeTo; a negative stored number takes ten value bytes.
      if (result_ != Result.SUCCESS.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(1, result_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each overload passes DEFAULT_INSTANCE so the library builds this response type; bad bytes
     * raise InvalidProtocolBufferException.
     */
    public static LedSettingsSetResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LedSettingsSetResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LedSettingsSetResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LedSettingsSetResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LedSettingsSetResponse parseFrom(InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LedSettingsSetResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LedSettingsSetResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LedSettingsSetResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LedSettingsSetResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LedSettingsSetResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builders start at 0, SUCCESS.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(LedSettingsSetResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder for the response; every setter calls copyOnWrite first, so a response already built
     * is not changed afterwards.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          LedSettingsSetResponse, Builder> implements
        LedSettingsSetResponseOrBuilder {
      // Construct using device.leds.LedSettingsSetResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return The enum numeric value on the wire for result.
       */
      @java.lang.Override
      public int getResultValue() {
        return instance.getResultValue();
      }
      /**
       * @param value The enum numeric value on the wire for result to set.
       * @return This builder for chaining.
       */
      public Builder setResultValue(int value) {
        // Has to precede the write so an already built response keeps its value.
        copyOnWrite();
        instance.setResultValue(value);
        return this;
      }
      /**
       * @return The result.
       */
      @java.lang.Override
      public Result getResult() {
        return instance.getResult();
      }
      /**
       * @param value The result to set.
       * @return This builder for chaining.
       */
      public Builder setResult(Result value) {
        copyOnWrite();
        instance.setResult(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearResult() {
        copyOnWrite();
        instance.clearResult();
        return this;
      }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new LedSettingsSetResponse();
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
          LedSettingsSetResponse other = (LedSettingsSetResponse) arg1;
          // Presence is result_ != 0, so SUCCESS counts as absent and a merge only takes a nonzero
          // result from other.
          result_ = visitor.visitInt(result_ != 0, result_,
              other.result_ != 0, other.result_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {
                  // Field 1 varint; numbers with no Result constant, for example 7, are stored
                  // unchanged.
                  result_ = input.readEnum();
                  break;
                }
                default: {
                  // Unknown fields are dropped; a false return from skipField ends the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Unchecked wrapper carrying the partly read response.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, double-checked creation of the single parser for this type.
          com.google.protobuf.Parser<LedSettingsSetResponse> parser = PARSER;
          if (parser == null) {
            synchronized (LedSettingsSetResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<LedSettingsSetResponse>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      default:
        throw new UnsupportedOperationException();
      }
    }


    /**
     * Frozen shared prototype; newBuilder and every parse overload start from it.
     */
    private static final LedSettingsSetResponse DEFAULT_INSTANCE;
    static {
      LedSettingsSetResponse defaultInstance = new LedSettingsSetResponse();
      DEFAULT_INSTANCE = defaultInstance;
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static LedSettingsSetResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile so that a parser published under the lock is seen by readers that skip the lock.
     */
    private static volatile com.google.protobuf.Parser<LedSettingsSetResponse> PARSER;

    public static com.google.protobuf.Parser<LedSettingsSetResponse> parser() {
      // The parser is created on first call through the GET_PARSER case and reused afterwards.
      return DEFAULT_INSTANCE.getParserForType();
    }

  }

}
